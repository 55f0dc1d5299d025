// Stand-in for the SmartRefreshLayout 1.1 view: a ViewGroup holding a header, the content and a
// footer. Pulling the content down past the header's height and letting go refreshes (header shown,
// OnRefreshListener called) until finishRefresh, which also clears no-more-data; pulling up past the
// footer, or scrolling the content to its end with auto load-more on, loads more (OnLoadMoreListener)
// until finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulls start only from touches this layout intercepts. It implements no nested scrolling, unlike
 * the library's layout, which is a NestedScrollingParent and also takes pulls passed up by
 * nested-scrolling children.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private final int touchSlop;
    private RefreshInternal header;
    private RefreshInternal footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean headerTranslatesContent = true;
    private boolean footerTranslatesContent = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean pullingDown;
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener autoLoadMore = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (enableAutoLoadMore && enableLoadMore && !noMoreData && state == RefreshState.None && footer != null && content != null) {
                View target = scrollTarget();
                if (target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        headerTranslatesContent = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        footerTranslatesContent = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        this.header = replace(this.header, header, 0);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        this.footer = replace(this.footer, footer, -1);
        if (noMoreData) {
            footer.setNoMoreData(true);
        }
        return this;
    }

    private RefreshInternal replace(RefreshInternal old, RefreshInternal now, int index) {
        if (old != null) {
            removeView(old.getView());
        }
        addView(now.getView(), index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return now;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    /** With no more data, pulling up no longer loads; the footer shows it if it can. */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer instanceof RefreshFooter) {
            ((RefreshFooter) footer).setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(RefreshState.Loading, RefreshState.LoadFinish, delayed);
        return this;
    }

    private void finish(final RefreshState working, final RefreshState finishing, int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != working) {
                    return;
                }
                setState(finishing);
                if (working == RefreshState.Refreshing) {
                    // As 1.1's finishRefresh(int) does: a finished refresh may load more again.
                    setNoMoreData(false);
                }
                RefreshInternal part = working == RefreshState.Refreshing ? header : footer;
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateSpinner(0, RefreshState.None);
                    }
                }, part.onFinish(SmartRefreshLayout.this, true));
            }
        }, delayed);
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        animateSpinner(height(header), RefreshState.Refreshing);
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        animateSpinner(-height(footer), RefreshState.Loading);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
        if (newState == RefreshState.Refreshing) {
            // The maximum drag given to the header here, and to the footer below, is three
            // heights, to match the cap in onTouchEvent, not the library's default of 2.5 heights.
            header.onStartAnimator(this, height(header), 3 * height(header));
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (newState == RefreshState.Loading) {
            footer.onStartAnimator(this, height(footer), 3 * height(footer));
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        }
    }

    private int height(RefreshInternal part) {
        int h = part.getView().getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void animateSpinner(int to, final RefreshState end) {
        if (animator != null) {
            animator.cancel();
        }
        // Each spring back or open takes a fixed 250 ms; the library's rebound duration defaults
        // to 300 ms and can be set.
        animator = ValueAnimator.ofInt(spinner, to).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setState(end);
                }
            }
        });
        animator.start();
    }

    private void moveSpinner(int value) {
        spinner = value;
        if (header != null) {
            header.getView().setTranslationY(Math.max(value, 0));
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(value, 0));
        }
        if (content != null) {
            content.setTranslationY(value > 0 && headerTranslatesContent || value < 0 && footerTranslatesContent ? value : 0);
        }
    }

    /** The view inside the content that scrolls (a list, scroll view, recycler view or web view). */
    private View scrollTarget() {
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canDrag(float dy) {
        if (state != RefreshState.None || content == null) {
            return false;
        }
        View target = scrollTarget();
        if (dy > 0) {
            return enableRefresh && header != null && !target.canScrollVertically(-1);
        }
        return enableLoadMore && footer != null && !target.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || target.canScrollVertically(-1));
    }

    private boolean startDragIfCan(MotionEvent event) {
        float dy = event.getY() - downY;
        if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - downX) && canDrag(dy)) {
            dragging = true;
            pullingDown = dy > 0;
            dragStartY = event.getY();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfCan(event);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!startDragIfCan(event)) {
                    return true;
                }
                int value = (int) ((event.getY() - dragStartY) * DRAG_RATE);
                if (pullingDown) {
                    int h = height(header);
                    // The pull follows the finger at DRAG_RATE and stops hard at three header
                    // heights, with no damping. The library damps the pull past the header and by
                    // default caps it at 2.5 heights, so for a 120 px header the cap is 360 px
                    // here against 300 px there.
                    moveSpinner(Math.max(0, Math.min(value, 3 * h)));
                    setState(spinner == 0 ? RefreshState.None : spinner >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    int h = height(footer);
                    // Pulling up is capped the same way, at three footer heights, without the
                    // library's damping.
                    moveSpinner(Math.min(0, Math.max(value, -3 * h)));
                    setState(spinner == 0 ? RefreshState.None : -spinner >= h && !noMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (state == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        animateSpinner(0, RefreshState.None);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (footer == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        getViewTreeObserver().addOnScrollChangedListener(autoLoadMore);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoadMore);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && (header == null || child != header.getView()) && (footer == null || child != footer.getView())
                && !(child instanceof RefreshInternal)) {
            content = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                measureChild(child, widthMeasureSpec, unspecified);
            }
        }
        setMeasuredDimension(resolveSize(content == null ? 0 : content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(content == null ? 0 : content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + content.getMeasuredWidth(),
                    getPaddingTop() + content.getMeasuredHeight());
        }
        if (header != null) {
            View v = header.getView();
            v.layout(0, -v.getMeasuredHeight(), width, 0);
        }
        if (footer != null) {
            View v = footer.getView();
            v.layout(0, height, width, height + v.getMeasuredHeight());
        }
    }
}
