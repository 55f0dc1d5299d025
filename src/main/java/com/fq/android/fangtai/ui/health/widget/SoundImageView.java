/*
 * ImageView subclass that reads two dimensions from the SoundView styleable into fields and
 * exposes them through getters and setters, while drawing stays with ImageView.
 */
package com.fq.android.fangtai.ui.health.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;

public class SoundImageView extends ImageView {

    private float layout_right =0;
    private float layout_left =0;
    private  Bitmap mBitmap;
    private Context context;
    private boolean flag =true;
    public SoundImageView(Context context) {
        super(context);
        init(context, null);
    }


    public SoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Values are read by index into R.styleable.SoundView: 0 gives layout_left and 1 gives
        // layout_right. Each defaults to 0 when absent.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.SoundView);
        layout_right = array.getDimension(1,0);
        layout_left = array.getDimension(0,0);//获取自定义属性和默认值
        LogHelper.e("============== 输入数据"+layout_left+"======="+layout_right);
        // The TypedArray is recycled once both values have been copied out.
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only delegates, so the stored left and right values do not affect drawing here.
        super.onDraw(canvas);
    }

    public float getLayout_right() {
        return layout_right;
    }

    /**
     * Setters only store the value and request no relayout or redraw.
     */
    public void setLayout_right(float layout_right) {
        this.layout_right = layout_right;
    }

    public float getLayout_left() {
        return layout_left;
    }

    public void setLayout_left(float layout_left) {
        this.layout_left = layout_left;

    }
}
