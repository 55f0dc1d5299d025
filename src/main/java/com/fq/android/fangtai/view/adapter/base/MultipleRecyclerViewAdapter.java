/*
 * Base RecyclerView adapter that keeps its own item list and hands row kinds to a
 * RecyclerviewItemManager: each registered ItemViewModel decides which items it shows, gives the
 * layout to inflate and builds the BaseViewHolder, which then binds its item. Row clicks and long
 * clicks go to one optional listener pair, and a built-in ItemTouchHelper turns a right swipe into
 * an onSlideRemove call. View models must be registered before the list first lays out, since view
 * types are resolved from them. List mutators change dataList and then redraw everything with
 * notifyDataSetChanged.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * ==============================================================
 * intro：RecyclerView适配器的基类
 * <p>
 * ==============================================================
 */

public class MultipleRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final String TAG = MultipleRecyclerViewAdapter.class.getSimpleName();
    /**
     * Indexed by adapter position; getData returns this live list, so outside changes need a
     * notify call to show.
     */
    public List<T> dataList = new ArrayList<>();
    protected RecyclerviewItemManager recyclerviewItemManager;
    protected Context context;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Up and down drag flags are set but onMove refuses every move, so only the right swipe acts.
     */
    protected ItemTouchHelper.Callback mCallBack = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        //recyclerviewitem滑动是删除
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The item stays in dataList until the listener removes it, for example with
            // remove(int).
            int position = viewHolder.getAdapterPosition();
            onSlideRemoveListener.onSlideRemove(position);
        }
    };
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    protected onSlideRemoveListener onSlideRemoveListener; //侧滑删除监听
    protected RecyclerView recyclerView;
    /**
     * Only stored and read back through its accessors in this class.
     */
    private int mParentPosition;
    /**
     * Reads onItemClickListener at click time, so clicks routed through it reach whichever
     * listener is set when they happen.
     */
    public OnItemClickListener mInnerAdapterViewClickListener = new OnItemClickListener() {
        @Override
        public void onViewClick(View view, BaseViewHolder baseViewHolder, int position, Object item) {
            if (onItemClickListener != null) {
                onItemClickListener.onViewClick(view, baseViewHolder, position, item);
            }
        }
    };
    /**
     * Always returns false, whatever the wrapped listener returns.
     */
    public OnItemLongClickListener mInnerAdapterViewLongClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onViewLongClick(View v, BaseViewHolder baseViewHolder, int position, Object item) {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onViewLongClick(v, baseViewHolder, position, item);
            }
            return false;
        }
    };
   private WindowListener mWindowListener;

    /**
     * The touch helper takes effect only once attached to a RecyclerView, which this constructor
     * does not do.
     */
    public MultipleRecyclerViewAdapter(Context context) {
        this.context = context;
        recyclerviewItemManager = new RecyclerviewItemManager<T>();
        itemTouchHelper = new ItemTouchHelper(mCallBack);
    }

    public void setData(List<T> datas) {
        if (datas != null) {
            // Copies first, so datas may be dataList itself; otherwise clear would empty it before
            // addAll. A null list leaves the data unchanged.
            List<T> items = new ArrayList<>(datas);
            this.dataList.clear();
            this.dataList.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return dataList;
    }


    /**
     * Each call takes the next free view type key, so registration order sets the type numbers.
     */
    public void addViewModel(ItemViewModel model) {
        if (recyclerviewItemManager != null) recyclerviewItemManager.addItemViewModel(model);

    }

    /**
     * Replaces only the stored reference; mCallBack stays with the helper built in the
     * constructor.
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is a key produced by getItemViewType, mapped back to its model here.
        ItemViewModel viewModel = recyclerviewItemManager.getItemViewModel(viewType);
        // Uses the parent for layout params but does not attach, since RecyclerView adds the view
        // itself.
        View itemView = LayoutInflater.from(context).inflate(viewModel.getLayoutId(), viewGroup, false);
        final BaseViewHolder viewHolder = viewModel.getViewHolder(context, itemView);
        // Listeners are set once per holder, not per bind, and look up the position when the click
        // happens.
        setItemListener(viewGroup, viewHolder, viewType);
        return viewHolder;
    }

    protected void setItemListener(ViewGroup viewGroup, final BaseViewHolder viewHolder, final int viewType) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // getAdapterPosition reflects pending changes; a row already removed reports
                // NO_POSITION and the callback is skipped.
                int position = viewHolder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    T item = getItem(position);
                    onItemClickListener.onViewClick(v, viewHolder, position, item);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean flag = false;
                if (onItemLongClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    T item = getItem(position);
                    // The listener's result is returned, so false leaves the long press
                    // unconsumed.
                    flag = onItemLongClickListener.onViewLongClick(v, viewHolder, position, item);
                }
                return flag;
            }
        });
    }

    /**
     * Position and item are fixed when this is called, unlike row clicks, which read the position
     * at click time.
     */
    public void setClickListener(View view, BaseViewHolder baseViewHolder, int position, Object item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null) {
                    onItemClickListener.onViewClick(v, baseViewHolder, position, item);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Always consumes the long press, unlike the row long click, which returns the listener's
     * result.
     */
    protected void setLongClickListener(View view, BaseViewHolder baseViewHolder, int position, Object item) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onViewLongClick(v, baseViewHolder, position, item);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With no view models registered, falls back to the default type 0.
        if (recyclerviewItemManager.getItemViewTypeCount() <= 0) {
            return super.getItemViewType(position);
        }
        return recyclerviewItemManager.getItemViewType(dataList.get(position), position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Binding errors are printed and swallowed, so the row keeps whatever it showed before and
        // the list keeps drawing.
        try {
            viewHolder.bindData(dataList.get(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public void remove(List<T> data) {
        if (data != null) {
            // removeAll drops every equal element, duplicates included; a redraw happens only when
            // something was removed.
            if (dataList.removeAll(data)) {
                notifyDataSetChanged();
            }
        }
    }

    public void remove(int postion) {
        if (dataList != null) {
            // An out-of-range position throws IndexOutOfBoundsException.
            dataList.remove(postion);
            notifyDataSetChanged();
        }
    }

    /**
     * Only redraws; the item at position must already be changed in dataList.
     */
    public void updateItem(int position) {
        if (dataList != null) {
            notifyItemChanged(position);
        }
    }

    public void clear() {
        // Passes dataList itself to removeAll, which empties it; nothing is notified when it was
        // already empty.
        remove(dataList);
    }

    public void add(int position, T data) {
        // Null items are ignored; a position equal to the size appends.
        if (dataList != null && data != null) {
            dataList.add(position, data);
            notifyDataSetChanged();
        }
    }

    public void addTop(T data) {
        add(0, data);
    }

    public void addBottom(T data) {
        add(getData().size(), data);
    }

    public void addTop(List<T> data) {
        if (data != null) {
            // addAll returns false for an empty list, so no redraw then.
            if (dataList.addAll(0, data)) {
                notifyDataSetChanged();
            }
        }
    }

    public void addBottom(List<T> data) {
        if (data != null) {
            if (dataList.addAll(data)) {
                notifyDataSetChanged();
            }
        }
    }

    public void add(int position, List<T> data) {
        if (data != null) {
            if (dataList.addAll(position, data)) {
                notifyDataSetChanged();
            }
        }
    }

    public ItemTouchHelper getItemTouchHelper() {
        return this.itemTouchHelper;
    }

    public int getParentPosition() {
        return this.mParentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.mParentPosition = parentPosition;
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside dataList.
        return dataList == null ? null : dataList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setonViewLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnSlideRemoveListener(onSlideRemoveListener onSlideRemoveListener) {
        this.onSlideRemoveListener = onSlideRemoveListener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Only stored; the adapter attaches neither itself nor the touch helper to it.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Called after the base handling; only one WindowListener is kept.
        if (mWindowListener != null)
            mWindowListener.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (mWindowListener != null)
            mWindowListener.onViewDetachedFromWindow(holder);
    }

    /**
     * Replaces any earlier listener rather than adding another.
     */
    public void addWindowListener(WindowListener windowListener) {
        mWindowListener = windowListener;
    }

    /**
     * ==============================================================
     * intro：ViewHolder的接口监听回调接口
     * <p>
     * ==============================================================
     */

    public interface OnItemClickListener {

        /**
         * item is the element of dataList at position, typed as Object so one listener fits any
         * adapter.
         */
        void onViewClick(View view, BaseViewHolder baseViewHolder, int position, Object item);
    }

    public interface OnItemLongClickListener {

        boolean onViewLongClick(View v, BaseViewHolder baseViewHolder, int position, Object item);
    }

    public interface onSlideRemoveListener {
        /**
         * position is the adapter position read when the swipe ends.
         */
        void onSlideRemove(int position);
    }

    public interface WindowListener {
        void onViewAttachedToWindow(BaseViewHolder holder);

        void onViewDetachedFromWindow(BaseViewHolder holder);

    }


}
