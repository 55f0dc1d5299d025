// Stand-in for the EasyRecyclerView RecyclerArrayAdapter: a RecyclerView adapter over a list, whose
// subclasses make holders in OnCreateViewHolder; each row gets its item through holder.setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List<T> objects;

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        this(context, new ArrayList<>(Arrays.asList(objects)));
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.context = context;
        this.objects = objects;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public int getViewType(int position) {
        return 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        OnBindViewHolder(holder, position);
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(position);
    }

    /**
     * Counts only the list items; EasyRecyclerView's adapter adds its header and footer rows to
     * this count.
     */
    @Override
    public int getItemCount() {
        return objects.size();
    }

    public int getCount() {
        return objects.size();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    public Context getContext() {
        return context;
    }

    public void add(T object) {
        objects.add(object);
        notifyItemInserted(objects.size() - 1);
    }

    /**
     * A null collection throws here, while EasyRecyclerView's adapter skips a null or empty
     * collection.
     */
    public void addAll(Collection<? extends T> collection) {
        int start = objects.size();
        objects.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }
}
