/*
 * Draws a horizontal track of step dots and recomputes all of its geometry from the view's current
 * size on each onDraw. The setters only store the step count or the current step and call
 * invalidate to schedule a redraw.
 */
package com.fq.android.fangtai.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The steps of a wash program as dots on a line: steps done and the current one are filled,
 * later ones hollow.
 */
public class MutiProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepNum = 1;
    private int currentStep = 0;

    public MutiProgress(Context context) {
        this(context, null);
    }

    public MutiProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStepNum(int stepNum) {
        // Counts below 1 are raised to 1, so at least one dot is always drawn.
        this.stepNum = Math.max(1, stepNum);
        invalidate();
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float y = getHeight() / 2f;
        // For example, width 220, radius 10 and 5 steps give (220 - 20) / 4 = 50, so the centres
        // fall at 10, 60 … 210; one step gives a gap of 0.
        float gap = stepNum > 1 ? (getWidth() - 2 * radius) / (stepNum - 1) : 0;
        paint.setStrokeWidth(2f);
        paint.setColor(Color.LTGRAY);
        // The line is drawn before the dots so that they paint over it.
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        for (int i = 0; i < stepNum; i++) {
            boolean reached = i <= currentStep;
            paint.setStyle(reached ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(reached ? Color.rgb(0x2F, 0x9B, 0xE8) : Color.LTGRAY);
            canvas.drawCircle(radius + i * gap, y, radius, paint);
        }
    }
}
