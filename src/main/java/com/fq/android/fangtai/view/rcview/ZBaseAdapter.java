/*
 * Adapts a list of items of type T to a RecyclerView and leaves the layout and the binding to a
 * BindCallBack given at construction. onCreateViewHolder inflates the callback's layout into a
 * ZBaseViewHolder that captures the current item-click listener. onBindViewHolder then passes the
 * holder, its position and the matching item back to the callback. Set the listener before holders
 * are created, because each holder reads it only once.
 */
package com.fq.android.fangtai.view.rcview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ZBaseAdapter<T,M extends ZBaseViewHolder> extends RecyclerView.Adapter<M> {


    private Context mContext;
    private BindCallBack mCallBack;
    private List<T> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ZBaseAdapter(Context context, List<T> picList, BindCallBack callback) {
        this.mContext = context;
        // Keeps the caller's own list in place of the empty default, so later edits to it change
        // getItemCount and binding; a null list makes getItemCount throw.
        this.mDataList = picList;
        this.mCallBack = callback;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    @NonNull
    public M onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ZBaseViewHolder vHolder = new ZBaseViewHolder(LayoutInflater.from(mContext).inflate(mCallBack.getViewHolderLayout(),viewGroup,false),mOnItemClickListener);
        return (M) vHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull M picVHolder, final int i) {
        T picBean= mDataList.get(i);
        mCallBack.bindVHolder(picVHolder,i,picBean);
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public interface BindCallBack<T,M extends RecyclerView.ViewHolder> {
        @LayoutRes
        int getViewHolderLayout();

        void bindVHolder(M picVHolder, int i, T item);
    }

}
