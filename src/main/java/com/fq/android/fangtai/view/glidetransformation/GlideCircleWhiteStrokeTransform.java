package com.fq.android.fangtai.view.glidetransformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that crops the picture to a circle with a ring around it: the ring is
 * strokeWidthDp wide (in dp) and drawn in strokeColor.
 */
public class GlideCircleWhiteStrokeTransform extends BitmapTransformation {
    private final float strokeWidth;
    private final int strokeColor;

    public GlideCircleWhiteStrokeTransform(Context context, int strokeWidthDp, int strokeColor) {
        super(context);
        this.strokeWidth = strokeWidthDp * context.getResources().getDisplayMetrics().density;
        this.strokeColor = strokeColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return GlideCircleTransform.circleCrop(pool, toTransform, strokeWidth, strokeColor);
    }

    @Override
    public String getId() {
        return getClass().getName() + strokeWidth + strokeColor;
    }
}
