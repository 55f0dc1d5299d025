/*
 * Holds one layout id and a list. onCreateViewHolder inflates that layout through
 * RecyclerViewHolder.get and passes this adapter, so the holder can call back on presses.
 * onBindViewHolder hands holder, item and position to convert.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list with one item layout. Subclasses bind a row in convert; a tap
 * or long press on a row comes to onItemClick / onItemLongClick, which by default hand it to the
 * AdapterView-style listeners (with a null parent and the item id).
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected int layoutId;
    protected List<T> datas;
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;

    /**
     * The list is given later with setData.
     */
    public CommonAdapter(int layoutId) {
        // Starts with an empty ArrayList, so getItemCount is zero before setData rather than
        // failing.
        this(layoutId, new ArrayList<T>());
    }

    public CommonAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void convert(RecyclerViewHolder holder, T t, int position);

    public T getItem(int position) {
        return datas.get(position);
    }

    public List<T> getData() {
        return datas;
    }

    public void setData(List<T> datas) {
        // Kept by reference. Null is allowed and shows no rows.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout serves every view type. viewType is only stored in the holder and passed
        // back with each press, so a subclass can branch on it in onItemClick.
        return RecyclerViewHolder.get(parent, layoutId, viewType, this);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, getItem(position), position);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public AdapterView.OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void onItemClick(View view, int position, int viewType) {
        if (onItemClickListener != null) {
            // The parent is null because there is no AdapterView. The id is getItemId, which on
            // RecyclerView.Adapter returns RecyclerView.NO_ID unless a subclass overrides it.
            onItemClickListener.onItemClick(null, view, position, getItemId(position));
        }
    }

    public boolean onItemLongClick(View view, int position, int viewType) {
        // Returns false, so the long press is not consumed, when no listener is set or the
        // listener itself returns false.
        return onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(null, view, position, getItemId(position));
    }
}
