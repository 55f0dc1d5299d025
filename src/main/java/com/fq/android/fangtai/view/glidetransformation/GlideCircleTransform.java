/*
 * Cuts the centred square out of the source and paints it as a circle through a bitmap shader. The
 * static circleCrop is shared with the stroked transformation in the same package; this class
 * calls it with no ring. Its cache id is just the class name, so every instance shares cached
 * results.
 */
package com.fq.android.fangtai.view.glidetransformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that crops the picture to a circle: the largest centred square, drawn
 * round.
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform, 0, 0);
    }

    /**
     * Draws the centred square of source as a circle, with a ring of strokeWidth pixels in
     * strokeColor around its edge when strokeWidth is above 0.
     */
    static Bitmap circleCrop(BitmapPool pool, Bitmap source, float strokeWidth, int strokeColor) {
        if (source == null) {
            return null;
        }
        // Example: a 400×300 source gives size 300, x = 50 and y = 0, so 50 pixels are cut from
        // each side.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (strokeWidth > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(strokeWidth);
            stroke.setColor(strokeColor);
            // The ring's radius is pulled in by half the stroke width so the whole stroke, which
            // is centred on its path, stays inside the bitmap. For example, size 300 with stroke 6
            // gives radius 147.
            canvas.drawCircle(r, r, r - strokeWidth / 2f, stroke);
        }
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName();
    }
}
