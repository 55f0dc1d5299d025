/*
 * Describes one row kind: whether an item at a position belongs to it, its layout, and its holder.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.content.Context;
import android.view.View;

public abstract class ItemViewModel<T> {
    public ItemViewModel() {
    }

    public abstract boolean checkItemViewType(T item, int position);

    public abstract BaseViewHolder getViewHolder(Context context, View itemView);

    public abstract int getLayoutId();
}
