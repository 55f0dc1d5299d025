/*
 * Contract for fitting a load-more footer to a content view: it hooks a scroll-bottom listener,
 * installs the footer view while setting the adapter, and adds or removes the footer.
 */
package com.fq.android.fangtai.ui.views.recyclerview.cptr.loadmore;

import android.view.View;

public interface LoadMoreHandler {


    public void setOnScrollBottomListener(View view, OnScrollBottomListener onScrollBottomListener);


    public boolean handleSetAdapter(View contentView,
                                    ILoadMoreViewFactory.ILoadMoreView loadMoreView,
                                    View.OnClickListener onClickLoadMoreListener);


    public void addFooter();

    public void removeFooter();

}
