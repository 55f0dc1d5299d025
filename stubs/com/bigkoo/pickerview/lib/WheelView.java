// Stand-in for the Android-PickerView WheelView as the app's fork uses it: a wheel of the adapter's
// items that is dragged and flung by touch and settles on one item. The fork's additions are kept:
// setLabel draws a label left of the centre value and setLabelRight one right of it, with gaps of
// setLeftLabelPadding/setRightLabelPadding dp; setMoveRange shifts the value sideways by that many dp;
// setGlobalCenter centres label, value and right label together; setItemByDate selects by value.
// An item set before the adapter is kept, and applied (within the adapter's range) when it comes.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {
    /**
     * Five rows are drawn flat, where the library's WheelView draws its rows bent round a turning
     * drum.
     */
    private static final int VISIBLE = 5;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final float density;
    private final int minFling;
    private VelocityTracker velocity;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private boolean globalCenter;
    private String label = "";
    private String labelRight = "";
    private int leftPad;
    private int rightPad;
    private int moveRange;
    /** Fractional index of the item on the centre line while dragging or scrolling. */
    private float pos;
    private int selected;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        scroller = new Scroller(context, new DecelerateInterpolator());
        outPaint.setColor(0xffa8a8a8);
        centerPaint.setColor(0xff2a2a2a);
        linePaint.setColor(0xffd5d5d5);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(selected);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        selected = Math.max(0, adapter == null ? index : Math.min(index, getItemsCount() - 1));
        pos = selected;
        invalidate();
    }

    /** Selects the first item whose text equals the value and returns its index; if none does, the selection stays. */
    public int setItemByDate(int value) {
        for (int i = 0; i < getItemsCount(); i++) {
            if (String.valueOf(value).equals(String.valueOf(adapter.getItem(i)))) {
                setCurrentItem(i);
                return i;
            }
        }
        return selected;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setGlobalCenter(boolean globalCenter) {
        this.globalCenter = globalCenter;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setLabelRight(String labelRight) {
        this.labelRight = labelRight == null ? "" : labelRight;
        invalidate();
    }

    public void setLeftLabelPadding(int dp) {
        leftPad = (int) (dp * density);
        invalidate();
    }

    public void setRightLabelPadding(int dp) {
        rightPad = (int) (dp * density);
        invalidate();
    }

    public void setMoveRange(int dp) {
        moveRange = (int) (dp * density);
        invalidate();
    }

    public void setTextSize(float dp) {
        if (dp > 0) {
            outPaint.setTextSize(dp * density);
            centerPaint.setTextSize(dp * density);
            requestLayout();
            invalidate();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Measures and draws again after the adapter's data changed. */
    public void updata() {
        setCurrentItem(selected);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (centerPaint.getFontSpacing() * 2 * VISIBLE), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float itemHeight() {
        return Math.max(1f, getHeight() / (float) VISIBLE);
    }

    private String text(int index) {
        int count = getItemsCount();
        Object item = adapter.getItem(((index % count) + count) % count);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, linePaint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, linePaint);
        if (count == 0) {
            return;
        }
        float valueW = centerPaint.measureText(text(Math.round(pos)));
        float leftW = label.length() == 0 ? 0 : centerPaint.measureText(label) + leftPad;
        float rightW = labelRight.length() == 0 ? 0 : centerPaint.measureText(labelRight) + rightPad;
        float cx = moveRange + (globalCenter ? (getWidth() - leftW - valueW - rightW) / 2f + leftW + valueW / 2f : getWidth() / 2f);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float base = -(fm.ascent + fm.descent) / 2;
        int first = (int) Math.floor(pos) - VISIBLE / 2 - 1;
        for (int i = first; i <= first + VISIBLE + 2; i++) {
            if (!cyclic && (i < 0 || i >= count)) {
                continue;
            }
            float y = cy + (i - pos) * ih;
            Paint p = Math.abs(y - cy) < ih / 2 ? centerPaint : outPaint;
            String s = text(i);
            canvas.drawText(s, cx - p.measureText(s) / 2, y + base, p);
        }
        if (leftW > 0) {
            canvas.drawText(label, cx - valueW / 2 - leftW, cy + base, centerPaint);
        }
        if (rightW > 0) {
            canvas.drawText(labelRight, cx + valueW / 2 + rightPad, cy + base, centerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) {
            return false;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        float ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                pos -= (event.getY() - lastY) / ih;
                if (!cyclic) {
                    pos = Math.max(0, Math.min(pos, count - 1));
                }
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                int v = (int) -velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                if (Math.abs(v) > minFling) {
                    int max = cyclic ? 1 << 29 : (int) ((count - 1) * ih);
                    scroller.fling(0, Math.round(pos * ih), 0, v, 0, 0, cyclic ? -max : 0, max);
                    invalidate();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            pos = scroller.getCurrY() / itemHeight();
            if (scroller.isFinished()) {
                settle();
            } else {
                invalidate();
            }
        }
    }

    /** Scrolls to the nearest item, then selects it and tells the listener. */
    private void settle() {
        float ih = itemHeight();
        int target = Math.round(pos);
        int from = Math.round(pos * ih);
        int to = Math.round(target * ih);
        if (from != to) {
            scroller.startScroll(0, from, 0, to - from, 200);
            invalidate();
            return;
        }
        int count = getItemsCount();
        selected = ((target % count) + count) % count;
        pos = selected;
        invalidate();
        // The listener is told at once, where the library posts this call to run 200 ms after the
        // wheel stops.
        if (listener != null) {
            listener.onItemSelected(selected);
        }
    }
}
