/*
 * Touch handling and the refresh and load-more flags share one state. dispatchTouchEvent watches
 * each gesture and, once a downward pull may start, moves the first child by setTranslationY. It
 * records that offset in a PtrIndicator, and on release either springs back or calls autoRefresh.
 * The refreshing flag blocks new pulls and load-more requests until refreshComplete clears it. The
 * scroll listener is attached lazily by hookScroll, so the content must already be a RecyclerView
 * child when inflation finishes or when setLoadMoreEnable is called.
 */
package com.fq.android.fangtai.ui.views.recyclerview.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fq.android.fangtai.ui.views.recyclerview.cptr.indicator.PtrIndicator;
import com.fq.android.fangtai.ui.views.recyclerview.cptr.loadmore.OnLoadMoreListener;

/**
 * Pull-to-refresh around one content view, its first child. Pulling the content down (when the
 * PtrHandler allows it) moves it with the finger; releasing it far enough, or autoRefresh, starts a
 * refresh (PtrHandler.onRefreshBegin) that lasts until refreshComplete. With load-more enabled, a
 * RecyclerView content that scrolls to its end asks the OnLoadMoreListener for more, once, until
 * loadMoreComplete says whether more remains.
 */
public class PtrFrameLayout extends FrameLayout {

    /**
     * Holds the content's current translation; a position of 0 counts as "not pulled", which is
     * how dispatchTouchEvent tells a new pull from one already in progress.
     */
    private final PtrIndicator indicator = new PtrIndicator();
    private PtrHandler ptrHandler;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * While true, touches go straight to the children and the scroll listener asks for no more
     * items.
     */
    private boolean refreshing;
    private boolean loadMoreEnable;
    /**
     * Set before loadMore is called and cleared only by loadMoreComplete, so one end-of-list reach
     * yields one request.
     */
    private boolean loadingMore;
    private boolean hasMore = true;
    /**
     * hookScroll runs from both onFinishInflate and setLoadMoreEnable; this keeps the listener
     * from being added twice.
     */
    private boolean scrollHooked;
    private float downY;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Only sets the flag and calls the handler; the content is not moved, and a call while already
     * refreshing does nothing.
     */
    public void autoRefresh() {
        if (!refreshing) {
            refreshing = true;
            if (ptrHandler != null) {
                ptrHandler.onRefreshBegin(this);
            }
        }
    }

    public void refreshComplete() {
        refreshing = false;
        moveContent(0);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        hookScroll();
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookScroll();
    }

    private void hookScroll() {
        // When the content is not a RecyclerView yet, nothing is remembered, so a later
        // setLoadMoreEnable call tries again.
        if (scrollHooked || !(getContentView() instanceof RecyclerView)) {
            return;
        }
        scrollHooked = true;
        ((RecyclerView) getContentView()).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means scrolling toward the end, and canScrollVertically(1) being false
                // means the last item is fully shown.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && loadMoreEnable && hasMore && !loadingMore
                        && !refreshing && onLoadMoreListener != null) {
                    loadingMore = true;
                    onLoadMoreListener.loadMore();
                }
            }
        });
    }

    private void moveContent(int y) {
        indicator.setCurrentPos(y);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(y);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (refreshing || ptrHandler == null || content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The content follows at half the finger's travel: a 300 px drag gives pulled =
                // 150. That is at least PtrIndicator's default offsetToRefresh of 120, so
                // releasing there starts a refresh.
                int pulled = (int) ((ev.getY() - downY) / 2);
                // The handler is asked only when a pull would start from rest; once the content is
                // off its start position, any further downward drag keeps moving it.
                if (pulled > 0 && (!indicator.isInStartPosition() || ptrHandler.checkCanDoRefresh(this, content, null))) {
                    if (indicator.isInStartPosition()) {
                        // On the first pulled move, the children get a cancel so the list drops
                        // its press or scroll while the frame takes over the gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    moveContent(pulled);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!indicator.isInStartPosition()) {
                    // Read before moveContent(0), because resetting the position would make the
                    // threshold test always fail.
                    boolean start = indicator.isOverOffsetToRefresh();
                    moveContent(0);
                    if (start) {
                        autoRefresh();
                    }
                    // The release is consumed so the children never see an up event for a gesture
                    // they were cancelled out of.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
