/*
 * Keeps the list of values, the chosen index and a drag offset; onDraw paints up to five rows
 * around the chosen one shifted by that offset. Touch moves add to the offset, and each time it
 * passes half a row the index steps and the offset gives back one row. Lifting the finger clears
 * the offset and reports the chosen value.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of text values (the course rating 0-10): the chosen value is drawn large in
 * the middle with its neighbours fading above and below; dragging moves the choice and the
 * listener hears the value chosen when the finger lifts.
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private final List<String> mDataList = new ArrayList<>();
    /**
     * Index into mDataList of the value drawn in the middle.
     */
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastDownY;
    /**
     * Pixels dragged but not yet turned into a change of index; kept within half a row except at
     * the ends of the list.
     */
    private float mMoveLen;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        super(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /** Shows the values and chooses the middle one. */
    public void setData(List<String> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        // For example 11 values, 0 to 10, start at index 5, the value "5".
        mCurrentSelected = datas.size() / 2;
        invalidate();
    }

    public void setSelected(int selected) {
        // Clamped to the list; with an empty list min gives -1 and max brings it back to 0.
        mCurrentSelected = Math.max(0, Math.min(selected, mDataList.size() - 1));
        invalidate();
    }

    private float rowHeight() {
        // Five rows fill the height; the floor of 1 keeps the size positive before layout, when
        // the height is 0.
        return Math.max(1, getHeight() / 5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        // Only the chosen value and two neighbours on each side are drawn; indexes past either end
        // are skipped.
        for (int i = -2; i <= 2; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = getHeight() / 2f + i * row + mMoveLen;
            // Scale is 1 at the centre and 0 at half the height away. For example, height 500 and
            // row 100, row i=1 with no drag: y=350, distance 100, 100/250=0.4, scale 0.6, text
            // size 64 and alpha 185.
            float scale = 1 - Math.min(1, Math.abs(y - getHeight() / 2f) / (getHeight() / 2f));
            mPaint.setTextSize(row * (0.4f + 0.4f * scale));
            mPaint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Taking the down event is what brings the later move and up events to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float row = rowHeight();
                // For example, row 100 and a drag of 130 down: the index goes back one and 30
                // remains; at the first value the loop stops and the offset keeps growing.
                while (mMoveLen > row / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= row;
                }
                while (mMoveLen < -row / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the offset is dropped, so the chosen row snaps back to the middle.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && !mDataList.isEmpty()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
