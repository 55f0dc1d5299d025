package com.fq.android.fangtai.view.adapter.base;

/**
 * One row of a MultipleRecyclerViewAdapter list: the row type the view models check, and the
 * row's data.
 */
public class BaseDateForAdapter<T> {
    private int type;
    private T data;

    public BaseDateForAdapter() {
    }

    public BaseDateForAdapter(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
