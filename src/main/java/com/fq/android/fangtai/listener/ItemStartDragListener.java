/*
 * Callback that starts a drag for the given recycler view holder.
 */
package com.fq.android.fangtai.listener;

import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

public interface ItemStartDragListener {

    void onStartDrag(RecyclerViewHolder holder);

}
