package com.fq.android.fangtai.view.stallswitchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fq.android.fangtai.R;

/**
 * A hob burner's fire bar: while the burner is on it fills to progress of max. Tapping a burner
 * that is on reports a check (the user asks to switch it off); it does not change the bar itself,
 * which follows the device state through setOn and setProgress.
 */
public class CookerSwitchBar extends View {
    public interface OnCheckChangeListener {
        void onCheckChange(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private boolean on;
    private OnCheckChangeListener listener;

    public CookerSwitchBar(Context context) {
        this(context, null);
    }

    public CookerSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public boolean isOn() {
        return on;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener != null) {
            listener.onCheckChange(on);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(getResources().getColor(R.color.stall_switch_bg));
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (on) {
            rect.right = getWidth() * (float) progress / max;
            paint.setColor(getResources().getColor(R.color.stall_switch_progress));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
