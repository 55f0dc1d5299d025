// Stand-in for the zanlabs InfiniteViewPager: a ViewPager that starts in the middle of an
// InfinitePagerAdapter's repeated pages and can turn to the next page every auto-scroll time.
package com.zanlabs.widget.infiniteviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InfiniteViewPager extends ViewPager {
    private long autoScrollTime = 3000;
    private boolean autoScroll;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, autoScrollTime);
        }
    };

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves back to the middle when the data changed and the pager is near either end. */
    private final DataSetObserver recenter = new DataSetObserver() {
        @Override
        public void onChanged() {
            PagerAdapter adapter = getAdapter();
            if (adapter instanceof InfinitePagerAdapter) {
                int count = ((InfinitePagerAdapter) adapter).getItemCount();
                int current = getCurrentItem();
                if (count > 1 && (current < count || current >= adapter.getCount() - count)) {
                    setCurrentItem(count * (InfinitePagerAdapter.LOOPS / 2) + current % count, false);
                }
            }
        }
    };

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(recenter);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(recenter);
            recenter.onChanged();
        }
    }

    public void setAutoScrollTime(long autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }

    public void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(turn);
        postDelayed(turn, autoScrollTime);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(turn);
    }

    /** Holds the turning while a finger is on the pager. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            removeCallbacks(turn);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                postDelayed(turn, autoScrollTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }
}
