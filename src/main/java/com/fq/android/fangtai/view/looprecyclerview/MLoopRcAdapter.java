/*
 * Base adapter for an endlessly looping list. It reports a huge item count and folds every adapter
 * position back onto the real data with a modulo before binding or reporting clicks. Subclasses
 * fill each row in initData and receive the folded index. The click and long-click callbacks also
 * receive folded indices, so callers see only positions within the real list. MLoopRcView pairs
 * with it by starting far into the virtual range.
 */
package com.fq.android.fangtai.view.looprecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class MLoopRcAdapter<T> extends RecyclerView.Adapter {
    /**
     * Held by reference. setData swaps the whole list, while addData and removeData only send
     * notifications, so the caller must change the list first.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected LayoutInflater mInflater;
    protected int layoutId;
    protected Context context;
    protected WeakReference<RecyclerView.ViewHolder> holder;


    /**
     * Keeps the passed list itself, so later changes the caller makes to it show up on the next
     * bind.
     */
    public MLoopRcAdapter(Context context, List<T> girl_imgs, int item_left_head_sale) {
        this.mDatas = girl_imgs;
        this.layoutId = item_left_head_sale;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    private BaseRecycleAdapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(BaseRecycleAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holder.get();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Bound holders are marked non-recyclable, so RecyclerView keeps them rather than reusing
        // them for other positions.
        holder.setIsRecyclable(false);
        // Example: with 3 items, adapter position 7 binds data index 7 % 3 = 1.
        final int poss = position % getItemRawCount();
        if (mOnItemClickLitener != null) {
            //itemView点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, and
                    // NO_POSITION is ignored.
                    int pos = holder.getLayoutPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    pos = pos % getItemRawCount();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            //itemView长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        // Returning false leaves the long press unconsumed when the holder has no
                        // position.
                        return false;
                    }
                    pos = pos % getItemRawCount();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    return true;
                }
            });
        }

        initData(holder, poss);
    }

    protected abstract void initData(RecyclerView.ViewHolder holder, int posss);

    @Override
    public int getItemCount() {
        // Null or empty data gives 0 rows, and a single item gives exactly 1, so one item never
        // loops. Two or more items report Integer.MAX_VALUE, so scrolling seems endless.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() == 1 ? 1 : Integer.MAX_VALUE : 0;
    }

    /**
     * The real data size, used as the modulo base for every folded index; 0 for null data.
     */
    public int getItemRawCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public void addData(int position) {
        notifyItemInserted(position);
    }

    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    public void setData(List<T> girl_imgs) {
        this.mDatas = girl_imgs;
        notifyDataSetChanged();
    }

    public View getView() {
        return holder.get().itemView;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
