package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView that keeps a fixed shape: once setRation is given, its height is its width times
 * that ratio.
 */
public class ImageView extends android.widget.ImageView {
    private float ration;

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height over width, e.g. 0.75 for a 4:3 picture; 0 leaves the normal measuring.
     */
    public void setRation(float ration) {
        this.ration = ration;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ration > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * ration));
        }
    }
}
