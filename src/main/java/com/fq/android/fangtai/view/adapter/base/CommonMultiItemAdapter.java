/*
 * Lets one adapter show several row layouts by asking a MultiItemTypeSupport for each row's view
 * type from its position and item, then for that type's layout id when creating a
 * RecyclerViewHolder. The support must be set, by constructor or setter, before the list asks for
 * types, or both lookups throw IllegalArgumentException.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.view.ViewGroup;

import java.util.List;

public abstract class CommonMultiItemAdapter<T> extends CommonAdapter<T> {
    private MultiItemTypeSupport<T> multiItemTypeSupport;

    public CommonMultiItemAdapter(List<T> datas) {
        // Passes -1 to the base constructor; layouts here come per view type from getLayoutId in
        // onCreateViewHolder.
        super(-1, datas);
    }

    public CommonMultiItemAdapter(List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(-1, datas);
        this.setMultiItemTypeSupport(multiItemTypeSupport);
    }

    public void setMultiItemTypeSupport(MultiItemTypeSupport<T> multiItemTypeSupport) {
        this.multiItemTypeSupport = multiItemTypeSupport;
    }

    public int getItemViewType(int position) {
        if(this.multiItemTypeSupport == null) {
            throw new IllegalArgumentException("the MultiItemTypeSupport<T> can not be null.");
        } else {
            return this.multiItemTypeSupport.getItemViewType(position, this.getItem(position));
        }
    }

    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(this.multiItemTypeSupport == null) {
            throw new IllegalArgumentException("the MultiItemTypeSupport<T> can not be null.");
        } else {
            return RecyclerViewHolder.get(parent, this.multiItemTypeSupport.getLayoutId(viewType), viewType, this);
        }
    }
}
