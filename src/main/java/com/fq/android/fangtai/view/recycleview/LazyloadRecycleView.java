/*
 * A RecyclerView with two checks on how much of it is on screen, both based on
 * getGlobalVisibleRect compared with the view's measured size.
 */
package com.fq.android.fangtai.view.recycleview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.fq.android.fangtai.helper.ToolsHelper;

public class LazyloadRecycleView extends RecyclerView {
    private class AutoLoadScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

    }

    public LazyloadRecycleView(Context context) {
        super(context);
    }

    public LazyloadRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyloadRecycleView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        super.setOnScrollListener(listener);
    }

    /**
     * 遮挡
     *
     * @return 不可见或只部分显示时为 true
     */
    public boolean isCover() {
        // Returns false only when some part is visible and the visible rectangle is at least the
        // measured width and height. For a 1080x600 view whose visible rect is 1080x300 it returns
        // true, and a view with no visible part also returns true.
        Rect mRect; //获取可见区域
        boolean mVisible;
        mRect = new Rect();
        // 获取是否可见
        mVisible = getGlobalVisibleRect(mRect);
        // 取View的高度和宽度当做对比
        if (!mVisible || mRect.width() >= getMeasuredWidth() && mRect.height() >= getMeasuredHeight()) {
            if (mVisible) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public boolean isShow() {
        Rect mRect; //获取可见区域
        boolean mVisible;
        mRect = new Rect();
        // 获取是否可见
        mVisible = getGlobalVisibleRect(mRect);

        // Starts as true and becomes false only when the view is visible with a non-empty area, so
        // the result is true when none of the view shows.
        boolean isShowState = true;
        if (mVisible) {
            // Each call also passes a status message to ToolsHelper.showInfo.
            ToolsHelper.showInfo(getContext(), "show");
        } else {
            ToolsHelper.showInfo(getContext(), "not show");
        }
        // 可见且可见区域不为空时为 false
        if (mVisible && mRect.width() > 0 && mRect.height() > 0) {
            isShowState = false;
        }
        return isShowState;
    }
}
