/*
 * Single no-argument callback that a caller implements to load more.
 */
package com.fq.android.fangtai.ui.views.recyclerview.cptr.loadmore;

public interface OnLoadMoreListener {

    public void loadMore();

}
