/*
 * Single no-argument callback, handed to LoadMoreHandler's scroll-bottom hook.
 */
package com.fq.android.fangtai.ui.views.recyclerview.cptr.loadmore;

public interface OnScrollBottomListener {

    public void onScorllBootom();
}
