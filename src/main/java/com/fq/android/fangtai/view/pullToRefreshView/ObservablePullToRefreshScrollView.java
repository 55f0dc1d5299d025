package com.fq.android.fangtai.view.pullToRefreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.personal.homepage.weiget.ObservableScrollView;

/**
 * PullToRefreshScrollView whose scrolling view is an ObservableScrollView, so a screen can follow
 * its scroll offset. It can also tell the user that a pull-up found nothing more (showDownTheEnd).
 */
public class ObservablePullToRefreshScrollView extends PullToRefreshBase<ObservableScrollView> {

    public ObservablePullToRefreshScrollView(Context context) {
        super(context);
    }

    public ObservablePullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ObservableScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ObservableScrollView scrollView = new ObservableScrollView(context, attrs);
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
        return child != null && mRefreshableView.getScrollY() >= (child.getHeight() - getHeight());
    }

    /**
     * Tells the user that the list has no further page.
     */
    public void showDownTheEnd() {
        Toast.makeText(getContext(), "已经到底了", Toast.LENGTH_SHORT).show();
    }
}
