package com.fq.android.fangtai.view.adapter.base;

import java.util.ArrayList;
import java.util.List;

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

    /** Wraps each item of data as a row of the given type. */
    public static <T> List<BaseDateForAdapter<T>> convertListToListItem(int type, List<T> data) {
        List<BaseDateForAdapter<T>> rows = new ArrayList<>();
        if (data != null) {
            for (T item : data) {
                rows.add(new BaseDateForAdapter<>(type, item));
            }
        }
        return rows;
    }
}
