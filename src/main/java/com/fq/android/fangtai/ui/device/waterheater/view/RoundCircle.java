/*
 * Draws a thin ring in #e1c79b centred on top of whatever the image view itself paints. Sizes
 * start in dp and are converted to pixels once in init; onDraw shrinks the radius when the ring
 * would not fit the canvas and then draws a stroked circle at the canvas centre.
 */
package com.fq.android.fangtai.ui.device.waterheater.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

public class RoundCircle extends AppCompatImageView {
    // 圆的半径
    private int radius = 100;
    // 画笔的宽度
    private int stroke = 1;
    //屏幕密度
    private int oneDp = 1;
    private Paint paint;
    private String color = "#e1c79b";

    public RoundCircle(Context context) {
        super(context);
        init();
    }

    public RoundCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Radius and stroke are converted from dp using the exact pixels per dp, rounded to int:
     * at density 2.75 the 100 dp radius draws as 275 px.
     */
    private void init() {
        //获取当前设备的dpi
        float pxPerDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,oneDp, getResources().getDisplayMetrics());
        // oneDp now holds pixels per dp rounded to int, while radius and stroke are scaled with
        // the unrounded factor.
        oneDp = Math.round(pxPerDp);
        stroke = Math.round(stroke * pxPerDp);
        radius = Math.round(radius * pxPerDp);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(stroke);
        // STROKE style outlines the circle instead of filling it, so the image below stays visible
        // inside.
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // 画布高度
        int canvasHeight = canvas.getHeight();
        //画布宽度
        int canvasWidth =  canvas.getWidth();

        //控制半径大小 防止越界
        if(radius*2+stroke > canvasHeight){
            // The reduced radius is written back to the field, so later draws start from it.
            // Example: a canvas 200 px high with radius 275 and stroke 3 gives 553 > 200, so
            // radius becomes 100 - 3 = 97.
            radius = canvasHeight/2 -stroke;
        }
        if(radius*2+stroke > canvasWidth){
            radius = canvasWidth/2 -stroke;
        }

        // 圆心x坐标
        int cX = canvasWidth / 2;
        // 圆心y坐标
        int cY = canvasHeight / 2;

        canvas.drawCircle(cX, cY, radius, paint);

    }
}
