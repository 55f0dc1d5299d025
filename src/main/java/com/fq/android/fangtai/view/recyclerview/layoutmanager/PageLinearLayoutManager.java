/*
 * Extends the linear layout manager to page through a RecyclerView one item at a time and to
 * report page events. bindRecyclerView creates a PagerSnapHelper and stores the listener. It must
 * be called before the view is attached, because onAttachedToWindow is where the helper is
 * attached and the child listener registered. Each scroll step saves its signed distance in
 * mDrift, which the child detach callback uses to tell the listener which way a page was released.
 * When scrolling stops, the snapped position is reported as selected.
 */
package com.fq.android.fangtai.view.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class PageLinearLayoutManager extends LinearLayoutManager {

    public static final String TAG = "page_tag_z";

    /**
     * Null until bindRecyclerView runs; while it is null, no snapping happens and scroll state
     * changes are ignored.
     */
    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPageListener mOnViewPageListener;
    /**
     * 每滚动一个像素记录一下
     */
    private int mDrift;//位移，用来判断移动方向

    public PageLinearLayoutManager(Context context) {
        super(context);
    }

    public PageLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public PageLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 准备翻页帮助类并设置翻页监听，帮助类在 attach 时绑定到 RecyclerView
     *
     * @param viewPageListener 翻页监听
     */
    public void bindRecyclerView(OnViewPageListener viewPageListener) {
        //绑定一个帮助类
        mPagerSnapHelper = new PagerSnapHelper();
        //设置翻页监听
        mOnViewPageListener = viewPageListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Without a prior bindRecyclerView call the helper is absent and the list scrolls freely.
        if (mPagerSnapHelper != null) {
            mPagerSnapHelper.attachToRecyclerView(view);
        }
        // Paired with the removal in onDetachedFromWindow, so each attach registers the listener
        // once.
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    /**
     * RecyclerView 停止滚动后回调当前选中的页
     */
    @Override
    public void onScrollStateChanged(int state) {
        if (mPagerSnapHelper == null) {
            return;
        }

        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                //停止滚动
                // 当前在屏幕显示的view
                View viewIdle = mPagerSnapHelper.findSnapView(this);
                if (viewIdle != null) {
                    int positionIdle = getPosition(viewIdle);
                    int childCount = PageLinearLayoutManager.this.getChildCount();
                    // Selection is reported only when exactly one child is laid out, that is, when
                    // a single page fills the list. isBottom compares the position with the last
                    // adapter index, so with 5 items a stop on position 4 reports true.
                    if (mOnViewPageListener != null && childCount == 1) {
                        //是否为最后一项
                        mOnViewPageListener.onPageSelected(positionIdle, (positionIdle == getItemCount() - 1));
                    }
                }
            }
            break;
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                // 拖动中
                // 当前在屏幕显示的view
                View viewDrag = mPagerSnapHelper.findSnapView(this);
                if (viewDrag != null) {
                    int positionDrag = getPosition(viewDrag);
                }
            }
            break;
            case RecyclerView.SCROLL_STATE_SETTLING: {
                // 惯性滑动中
                // 当前在屏幕显示的view
                View viewSettling = mPagerSnapHelper.findSnapView(this);
                if (viewSettling != null) {
                    int positionSettling = getPosition(viewSettling);
                }
            }
            break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the latest step is kept, so the sign reflects the direction of the most recent
        // scroll.
        this.mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * 监听RecyclerView的Item布局监听
     */
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            //被添加监听
        }

        // A child leaves the window when it scrolls out. With positive drift, meaning the content
        // is moving toward later items, the detached view is behind the current page and is
        // reported as isNext true. A drift of exactly 0 is also reported as true.
        @Override
        public void onChildViewDetachedFromWindow(View view) {
            //被删除监听
            //释放时，位移>=0表示释放的是上一页（向后翻），<0表示向前翻
            if (mDrift >= 0) {
                if (mOnViewPageListener != null) {
                    mOnViewPageListener.onPageRelease(true, getPosition(view));
                }
            } else {
                if (mOnViewPageListener != null) {
                    mOnViewPageListener.onPageRelease(false, getPosition(view));
                }
            }
        }
    };

    /**
     * Implemented by the caller of bindRecyclerView; in this class only onPageRelease and
     * onPageSelected are called.
     */
    public interface OnViewPageListener {
        /**
         * 布局加载完成后，一般做刚进页面的第一次数据加载
         */
        void onLayoutComplete();

        /**
         * 释放一个item
         *
         * @param isNext  释放位置是否是下一个
         * @param position 释放的位置
         */
        void onPageRelease(boolean isNext, int position);

        /**
         * 选中一个item
         *
         * @param position 选中的位置
         * @param isBottom 是否是最后一个
         */
        void onPageSelected(int position, boolean isBottom);
    }
}
