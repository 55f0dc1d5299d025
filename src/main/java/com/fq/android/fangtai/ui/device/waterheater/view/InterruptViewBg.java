/*
 * Draws a two-state background whose size comes from the heater_interrupt_bg image: when selected
 * it paints that image, otherwise a flat #fafafa rectangle of the same size. init decodes the
 * image once per instance and derives the rectangle and the wrap-content size from it, onMeasure
 * applies that size, and setSelected flips the flag and requests a redraw.
 */
package com.fq.android.fangtai.ui.device.waterheater.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;

/**
 * view的背景
 */

public class InterruptViewBg extends View {

    /**
     * Pixel size of the decoded image; zero until init runs, then used for both the unselected
     * rectangle and wrap-content measuring.
     */
    private int imgWidth = 0;
    private int imgHeight = 0;

    private RectF rectF;
    private Paint paint;
    private Bitmap bitmap;
    private String color = "#fafafa";
    private boolean isSelected = false;

    public InterruptViewBg(Context context) {
        super(context);
        init();
    }

    public InterruptViewBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InterruptViewBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heater_interrupt_bg);
        imgHeight = bitmap.getHeight();
        imgWidth = bitmap.getWidth();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // The same paint fills the rectangle and is passed when drawing the image; its colour is
        // opaque, so the image is drawn at full alpha.
        paint.setColor(Color.parseColor(color));
        rectF = new RectF(0, 0, imgWidth, imgHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (isSelected) {
            // The image is drawn unscaled at the top-left corner, so a view measured larger than
            // the image leaves the rest blank.
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } else {
            canvas.drawRect(rectF, paint);
        }

    }

    /**
     * Overrides View.setSelected without calling super, so only this flag, not the view's built-in
     * selected state, decides what onDraw paints.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        invalidate();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

        // super fills in the default measured size, which stays in effect when neither dimension
        // is WRAP_CONTENT.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int mWidth = imgWidth;
        int mHeight = imgHeight;

        // Needs layout params, so the view must be measured inside a parent. Example: a 120 by 40
        // image with wrap-content width and a 200 px height spec measures 120 by 200.
        if(getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(mWidth, mHeight);
        }
        else if(getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(mWidth, specSizeHeight);
        }
        else if(getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(specSizeWidth, mHeight);
        }
    }

}
