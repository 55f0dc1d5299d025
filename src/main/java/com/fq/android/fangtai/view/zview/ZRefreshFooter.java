/*
 * Serves as a SmartRefreshLayout load-more footer on the library's classic footer base, adding an
 * inflated view that is shown only when there is no more data. setNoMoreData sets mNoMoreData,
 * which decides whether the parent's start animation and finish logic run and whether
 * onStateChanged shows or hides that view. While more data may come, each handled state hides it;
 * once no more data is set it becomes visible on the next return to the None state.
 */
package com.fq.android.fangtai.view.zview;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fq.android.fangtai.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * refresh-layout 上拉加载控件
 */
public class ZRefreshFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    /**
     * When true, the parent's start animation and finish handling are skipped; only setNoMoreData
     * changes it.
     */
    protected boolean mNoMoreData = false;
    private View mContainer;

    private View mRootView;

    public ZRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZRefreshFooter(Context context) {
        this(context, null);
    }

    public ZRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        if (!mNoMoreData) {
            super.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    private void init(Context context) {
        // Inflated without a parent, then added with full width and wrap-content height.
        mContainer = inflate(context, R.layout.footer_z_more_layout, null);
        addView(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mRootView = mContainer.findViewById(R.id.z_footer_root);
        // Hidden from the start; only onStateChanged with no more data reveals it.
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!mNoMoreData) {
            return super.onFinish(layout, success);
        }
        // With no more data the parent's onFinish is skipped and 0 is returned.
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors are applied only in the FixedBehind spinner style; other styles ignore them.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            // Turning no more data on does not show the view here; that waits for the next None
            // state. Repeating the current value does nothing, and the result is always true.
            if (!noMoreData) {
                mRootView.setVisibility(View.GONE);
            }
        }
        return true;
    }

    // 更多数据
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        if (!mNoMoreData) {
            switch (newState) {
                case None:
                    // 隐藏
                    mRootView.setVisibility(View.GONE);
                    break;
                case Loading:
                case LoadReleased:
                    mRootView.setVisibility(View.GONE);
                    break;
                case Refreshing:
                    mRootView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            switch (newState) {
                case None:
                    if (mRootView.getVisibility() != View.VISIBLE) {
                        mRootView.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
