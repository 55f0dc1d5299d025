// Stand-in for com.shizhefei.mvc (MVCHelper): makes the views shown while loading, on failure, when empty
// and at the list's end (load more).
package com.shizhefei.mvc;

import android.view.View;
import android.view.View.OnClickListener;

public interface ILoadViewFactory {
    ILoadMoreView madeLoadMoreView();

    ILoadView madeLoadView();

    interface ILoadMoreView {
        void init(FootViewAdder footViewHolder, OnClickListener onClickLoadMoreListener);

        void showNormal();

        void showNomore();

        void showLoading();

        void showFail(Exception e);
    }

    interface FootViewAdder {
        View addFootView(View view);

        View addFootView(int layoutId);

        View getContentView();
    }

    interface ILoadView {
        /** switchView is the list, which the load view swaps with its loading/fail/empty views. */
        void init(View switchView, OnClickListener onClickRefreshListener);

        void showLoading();

        void showFail(Exception e);

        void showEmpty();

        /** A failure while data is already shown. */
        void tipFail(Exception e);

        void restore();
    }
}
