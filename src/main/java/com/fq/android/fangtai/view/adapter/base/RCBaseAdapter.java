/*
 * Base RecyclerView adapter for one layout over a list shared with the caller: subclasses fill
 * each row in initData, and the base sets an optional click and long-click listener on every bind.
 * onCreateViewHolder returns the holder held in mHolder, so a subclass must set that reference
 * before the list creates views. addData and removeData only notify, so the caller changes the
 * list first.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Recyclerview适配器基类
 */

public abstract class RCBaseAdapter<T> extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();
    /**
     * Stored for subclasses; the base class itself inflates nothing with it.
     */
    protected int mLayoutId;
    protected WeakReference<RecyclerView.ViewHolder> mHolder;
    private OnItemClickListener mOnItemClickLitener;


    public RCBaseAdapter(Context ctx, List<T> mData, int LayoutId) {
        this.mContext = ctx;
        // Keeps the caller's list, not a copy, so outside edits show after a notify call; null
        // gives zero items.
        this.mDataList = mData;
        mLayoutId = LayoutId;
        // 得到LayoutInflater用于后面导入布局
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mHolder.get();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Marks the holder non-recyclable, so RecyclerView does not reuse it for another position.
        holder.setIsRecyclable(false);
        // Listeners are set on every bind only while a listener exists; one set later applies from
        // the next bind.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // getLayoutPosition gives the position as currently drawn.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // The long press is always consumed.
                    return true;
                }
            });

        }
        initData(holder, position);
    }

    protected abstract void initData(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void addData(int postion) {
        // Notifies only; the item must already be inserted into the list at postion.
        notifyItemInserted(postion);
    }


    public void removeData(int postion) {
        // Notifies only; the item must already be removed from the list.
        notifyItemRemoved(postion);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setData(List<T> dataList) {
        // Replaces the list reference without copying; null is allowed and shows nothing.
        mDataList = dataList;
        notifyDataSetChanged();
    }


    public List<T> getRCAdapterDataList() {
        return mDataList;
    }

    public View getView() {
        return mHolder.get().itemView;
    }

}
