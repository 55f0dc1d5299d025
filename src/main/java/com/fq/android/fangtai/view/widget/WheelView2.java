/*
 * Draws the adapter's items as rows around currentItem, shifted vertically by a pixel offset.
 * Touch events feed scrollBy, which adds each finger move to offset and moves currentItem by whole
 * rows as soon as offset passes half a row, keeping offset as the remainder. When the finger
 * lifts, settle animates offset back to zero so the current row sits in the centre. offset,
 * currentItem, scrolling and settle are shared by touch handling, the animator and onDraw. With no
 * adapter or an empty one, drawing and touch handling do nothing.
 */
package com.fq.android.fangtai.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fq.android.fangtai.listener.OnWheelChangedListener;
import com.fq.android.fangtai.listener.OnWheelClickedListener;
import com.fq.android.fangtai.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker over a WheelAdapter: it shows visibleItems rows with the current item in
 * the middle. Dragging scrolls it and it settles on the nearest item; a tap on a row reports the
 * click. Changed, clicked and scrolling listeners are told as in the common wheel widget.
 */
public class WheelView2 extends View {
    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * When true, indices wrap modulo the item count in setCurrentItem, onDraw and tap handling;
     * when false they are clamped or skipped.
     */
    private boolean cyclic;
    /** Scroll offset from the current item, in pixels (positive = moved down). */
    private float offset;
    /**
     * lastY is the y of the previous event, used for per-move deltas; downY is the ACTION_DOWN y,
     * used only for the touch-slop test.
     */
    private float lastY;
    private float downY;
    /**
     * True from the moment a drag starts until the settle animation ends; onScrollingStarted is
     * only sent when this turns from false to true.
     */
    private boolean scrolling;
    /**
     * Kept so a new ACTION_DOWN can cancel a settle that is still running.
     */
    private ValueAnimator settle;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView2(Context context) {
        this(context, null);
    }

    public WheelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // Cyclic wrap handles negatives, e.g. count 10 and index -3 gives ((-3 % 10) + 10) % 10 =
        // 7; otherwise 12 is clamped to 9. offset is left unchanged here.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        // Setting the item that is already current sends no onChanged and does not redraw.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        // Depends on the laid-out height, so it is 0 before the first layout.
        return getHeight() / (float) visibleItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each row asks for 2.5 times the text size; with scaledDensity 2 the 16 sp text is 32 px,
        // rows are 80 px and 5 visible rows request 400 px.
        int rowHeight = (int) (paint.getTextSize() * 2.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // One extra row is drawn above and below so rows sliding in during a drag are visible; for
        // 5 visible rows half is 3 and seven rows, i = -3..3, are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h + offset;
            // 0 at the centre rising to 1 at half rows away; the alpha below then falls from 255
            // to about 76.
            float distance = Math.min(1f, Math.abs(y - centerY) / (h * half));
            // The centre row is black only while the wheel is less than half a row away from rest.
            paint.setColor(i == 0 && Math.abs(offset) < h / 2 ? Color.BLACK : Color.GRAY);
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            // ascent is negative, so subtracting half of ascent + descent centres the glyphs
            // vertically on y.
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the whole gesture to other views.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling calls the animator's end listener, which clears scrolling and reports
                // onScrollingFinished; if the wheel was caught between rows, a new scroll is
                // started just below.
                if (settle != null) {
                    settle.cancel();
                }
                if (offset != 0 && !scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                downY = lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop of the down point is still treated as a tap.
                if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener l : scrollingListeners) {
                        l.onScrollingStarted(this);
                    }
                }
                if (scrolling) {
                    scrollBy(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    // A drag, or a cancelled gesture, always ends in a settle; only a real
                    // ACTION_UP without a drag counts as a tap.
                    settle();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Rows from the centre, e.g. height 400 with 5 rows gives h 80, and a tap at y
                    // 350 gives round(150 / 80) = 2, so currentItem + 2 is reported. The tap does
                    // not change currentItem.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    int count = itemsCount();
                    int index = currentItem + rows;
                    index = cyclic ? ((index % count) + count) % count : index;
                    if (index >= 0 && index < count) {
                        for (OnWheelClickedListener l : clickingListeners) {
                            l.onItemClicked(this, index);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the wheel by dy pixels; the current item follows the row nearest the centre.
     */
    private void scrollBy(float dy) {
        offset += dy;
        float h = itemHeight();
        // With h 80 and offset 50, rows is 1: the item above becomes current and offset becomes 50
        // - 80 = -30, so the drawn rows do not jump.
        int rows = Math.round(offset / h);
        if (rows != 0) {
            int target = currentItem - rows;
            if (!cyclic) {
                target = Math.max(0, Math.min(target, itemsCount() - 1));
            }
            // Uses the clamped target, so at an end offset only loses the rows actually moved.
            int moved = currentItem - target;
            setCurrentItem(target);
            offset -= moved * h;
            if (!cyclic) {
                // At either end the wheel stops within one row.
                offset = Math.max(-h, Math.min(offset, h));
            }
        }
        invalidate();
    }

    private void settle() {
        // Each frame writes the animated value into offset and redraws over 200 ms; currentItem
        // does not change while settling.
        settle = ValueAnimator.ofFloat(offset, 0f);
        settle.setDuration(200);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs when the animation is cancelled by a new touch.
                scrolling = false;
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingFinished(WheelView2.this);
                }
            }
        });
        settle.start();
    }
}
