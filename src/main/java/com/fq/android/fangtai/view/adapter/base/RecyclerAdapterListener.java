/*
 * Package-private callbacks for click and long click that also report the row's view type.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.view.View;

interface RecyclerAdapterListener {

     void onItemClick(View view, int position, int viewType);

     boolean onItemLongClick(View view, int position, int viewType);
}
