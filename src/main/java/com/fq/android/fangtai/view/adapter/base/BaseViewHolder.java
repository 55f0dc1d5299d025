package com.fq.android.fangtai.view.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder made by an ItemViewModel for MultipleRecyclerViewAdapter: keeps the row view and binds
 * one item into it.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    private final View convertView;
    private MultipleRecyclerViewAdapter adapter;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.convertView = itemView;
    }

    public Context getContext() {
        return context;
    }

    public View getConvertView() {
        return convertView;
    }

    /** The adapter whose view model made this holder; returns this holder. */
    public BaseViewHolder<T> setAdapter(MultipleRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public abstract void bindData(T item, int position);
}
