/*
 * Defines how a load-more list footer is built: the factory makes a view, which is given a footer
 * adder and a click listener, then switched between normal, loading, fail and no-more states.
 */
package com.fq.android.fangtai.ui.views.recyclerview.cptr.loadmore;

import android.view.View;

public interface ILoadMoreViewFactory {

    public ILoadMoreView madeLoadMoreView();


    public static interface ILoadMoreView {

        public void init(ILoadMoreViewFactory.FootViewAdder adder, View.OnClickListener onClickLoadMoreListner);


        public void showNormal();


        public void showNomore();

        public void showFail(Exception e);

        public void showLoading();


        public void setFooterVisibility(boolean visible);
    }


    public static interface FootViewAdder {

        public View addFootView(int layoutId);

        public View addFootView(View footView);
    }
}
