/*
 * Wraps an ObservableUserScrollView in PullToRefreshBase, pulling vertically only. Pulling from
 * the start is allowed when the view is scrolled to the top. Pulling from the end is allowed when
 * the view is scrolled to the bottom of its first child.
 */
package com.fq.android.fangtai.view.pullToRefreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.personal.homepage.weiget.ObservableUserScrollView;

/**
 * Pull-to-refresh (down: first page, up: next page) around an ObservableUserScrollView, the
 * scrolling body of the user pages' lists (fragment_user_base_refresh_common's refresh_rcy).
 */
public class ObservableUserPullToRefreshScrollView extends PullToRefreshBase<ObservableUserScrollView> {

    public ObservableUserPullToRefreshScrollView(Context context) {
        super(context);
    }

    public ObservableUserPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ObservableUserScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ObservableUserScrollView scrollView = new ObservableUserScrollView(context, attrs);
        // The created view gets the fixed scrollview id, so it can be looked up by that id.
        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View child = mRefreshableView.getChildAt(0);
        // Example: a child 3000 px tall in a 1200 px view is ready when scrollY ≥ 1800. If the
        // child is shorter than the view, the limit is negative, so the end is ready even at the
        // top. Without a child, the end is never ready.
        return child != null && mRefreshableView.getScrollY() >= (child.getHeight() - getHeight());
    }
}
