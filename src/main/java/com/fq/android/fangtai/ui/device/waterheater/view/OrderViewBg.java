/*
 * Provides a two-state background sized by the heater_order_bg image: selected shows the image,
 * unselected a #fafafa rectangle over the same area. The image is decoded in init for each
 * instance, its dimensions set the rectangle and the wrap-content size used in onMeasure, and
 * setSelected stores the state and triggers onDraw again.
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

public class OrderViewBg extends View {

    /**
     * Filled from the decoded image in init; they bound the unselected fill and replace any
     * WRAP_CONTENT dimension.
     */
    private int imgWidth = 0;
    private int imgHeight = 0;

    private RectF rectF;
    private Paint paint;
    private Bitmap bitmap;
    private String color = "#fafafa";
    private boolean isSelected = false;

    public OrderViewBg(Context context) {
        super(context);
        init();
    }

    public OrderViewBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderViewBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Every constructor goes through init, so the image and paint exist before any draw or
        // measure.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heater_order_bg);
        imgHeight = bitmap.getHeight();
        imgWidth = bitmap.getWidth();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));
        rectF = new RectF(0, 0, imgWidth, imgHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (isSelected) {
            // Drawn unscaled from the origin, so the image covers only its own pixel size whatever
            // the measured size.
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } else {
            canvas.drawRect(rectF, paint);
        }

    }

    /**
     * Does not call super: the view's built-in selected state is left as it was and only
     * isSelected affects drawing.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        invalidate();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int mWidth = imgWidth;
        int mHeight = imgHeight;

        // Layout params are required here. Example: a 90 by 30 image with a fixed 300 px width and
        // WRAP_CONTENT height measures 300 by 30; with both fixed, super's size from the specs is
        // kept.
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
