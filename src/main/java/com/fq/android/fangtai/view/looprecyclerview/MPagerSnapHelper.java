/*
 * Snaps pages like its parent and also adds a scroll listener to the attached list. Whenever
 * scrolling comes to rest, it asks which view it snaps to and passes that view's adapter position
 * to the listener. The setter returns this for chaining.
 */
package com.fq.android.fangtai.view.looprecyclerview;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * PagerSnapHelper that reports the page it settled on (the adapter position of the snapped view)
 * each time scrolling stops.
 */
public class MPagerSnapHelper extends PagerSnapHelper {

    public interface OnPageListener {
        void onPageSelector(int position);
    }

    private OnPageListener onPageListener;

    public MPagerSnapHelper setOnPageListener(OnPageListener onPageListener) {
        this.onPageListener = onPageListener;
        return this;
    }

    @Override
    public void attachToRecyclerView(final RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Attaching null detaches the helper, so no listener is added in that case.
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Only the idle state means a drag or fling has ended; reporting on earlier states
                // would name a page that is still moving.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || onPageListener == null) {
                    return;
                }
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (lm == null) {
                    return;
                }
                View snap = findSnapView(lm);
                if (snap != null) {
                    onPageListener.onPageSelector(lm.getPosition(snap));
                }
            }
        });
    }
}
