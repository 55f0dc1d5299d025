/*
 * Extends SmartRefreshLayout's InternalClassics header and only sets the title text.
 * onStateChanged shows a pull, release or refreshing text for the refresh state, and onFinish
 * shows done or failed before handing over to the base class. The title starts with the pull text.
 */
package com.fq.android.fangtai.view.zview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * refresh-layout 下拉刷新控件: the header ZSmartRefreshLayout installs, saying what pulling down
 * will do and showing the spinner while refreshing.
 */
public class ZRefreshHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public ZRefreshHeader(Context context) {
        this(context, null);
    }

    public ZRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The title is set before any state change arrives.
        mTitleText.setText("下拉刷新");
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
        // The base class's return value is passed back to the layout unchanged.
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        // States not listed leave the title as it is.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                mTitleText.setText("松开刷新");
                break;
            // Released and Refreshing share a text, so the title changes as soon as the finger
            // lifts.
            case RefreshReleased:
            case Refreshing:
                mTitleText.setText("正在刷新...");
                break;
            default:
                break;
        }
    }
}
