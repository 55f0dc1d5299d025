/*
 * Maps each item and position to a view type, and each type to a layout.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.support.annotation.LayoutRes;

public interface MultiItemTypeSupport<T> {
    @LayoutRes
    int getLayoutId(int itemType);

    int getItemViewType(int position, T mT);
}
