/*
 * Abstract RecyclerView adapter that treats the last adapter position as an add footer and every
 * other position as a content row. The constructor installs a MultiItemTypeSupport that picks the
 * view type by position and maps it to the subclass's content or add layout. convert, onItemClick
 * and onItemLongClick then route each event to the content or add hook for that type. Subclasses
 * supply the two layouts and two bind methods, and may override the click hooks.
 */
package com.fq.android.fangtai.view.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.fq.android.fangtai.view.adapter.base.CommonMultiItemAdapter;
import com.fq.android.fangtai.view.adapter.base.MultiItemTypeSupport;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.List;

public abstract class FootAddAdapter<T> extends CommonMultiItemAdapter<T> {

    /**
     * Only these two view types are valid; getLayoutId throws IllegalArgumentException for any
     * other value.
     */
    private static final int TYPE_ADD = 2;
    private static final int TYPE_CONTENT = 1;

    private AdapterView.OnItemClickListener onContentClickListener;
    private AdapterView.OnItemClickListener onItemClickListener;

    public FootAddAdapter(List<T> datas) {
        super(datas);
        setMultiItemTypeSupport(new MultiItemTypeSupport<T>() {
            @Override
            public int getLayoutId(int viewType) {
                switch (viewType) {
                    case TYPE_CONTENT:
                        return getContentLayoutId();
                    case TYPE_ADD:
                        return getAddLayoutId();
                    default:
                        throw new IllegalArgumentException("error viewType!");
                }
            }

            @Override
            public int getItemViewType(int position, T datas) {
                // Compares against getItemCount at call time, so whichever position is currently
                // last becomes the footer. With a count of 3, position 2 is TYPE_ADD and positions
                // 0 and 1 are TYPE_CONTENT.
                return position == getItemCount() - 1 ? TYPE_ADD : TYPE_CONTENT;
            }
        });
    }

    @Override
    @Deprecated
    public void convert(RecyclerViewHolder holder, T datas, int position) {
        switch (holder.getViewType()) {
            case TYPE_CONTENT:
                convertContent(holder, datas, position);
                break;
            case TYPE_ADD:
                convertAdd(holder, datas, position);
                break;
        }
    }

    public abstract int getContentLayoutId();

    public abstract int getAddLayoutId();

    public abstract void convertContent(RecyclerViewHolder helper, T item, int position);

    public abstract void convertAdd(RecyclerViewHolder helper, T item, int position);

    @Override
    @Deprecated
    public void onItemClick(View view, int position, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                // The registered listener runs before the overridable hook; the parent is passed
                // as null and the position doubles as the id.
                if (onContentClickListener != null) {
                    onContentClickListener.onItemClick(null, view, position, position);
                }
                onContentClick(view, position);
                break;
            case TYPE_ADD:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, view, position, position);
                }
                onAddClick(view, position);
                break;
        }
    }

    @Override
    @Deprecated
    public boolean onItemLongClick(View view, int position, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                return onContentLongClick(view, position);
            case TYPE_ADD:
                return onAddLongClick(view, position);
        }
        // Reached only for a view type other than the two above, which falls back to the base
        // behaviour.
        return super.onItemLongClick(view, position, viewType);
    }

    /**
     * 内容的点击事件do something
     */
    public void onContentClick(View view, int position) {
    }

    /**
     * 添加的点击事件do something
     */
    public void onAddClick(View view, int position) {
    }

    public boolean onContentLongClick(View view, int position) {
        return false;
    }

    public boolean onAddLongClick(View view, int position) {
        return false;
    }

    public void setOnAddClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Overridden so the standard item click listener receives content clicks only; footer clicks
     * go to the listener set through setOnAddClickListener.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onContentClickListener = listener;
    }
}
