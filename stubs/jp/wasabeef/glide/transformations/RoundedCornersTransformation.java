// Stand-in for glide-transformations 2.x on Glide 3: rounds the chosen corners of the image (radius in px),
// inset by margin; what lies outside is transparent.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * The library's CornerType has more values, such as BOTTOM, LEFT, RIGHT and the diagonal ones;
     * this stub keeps only these six.
     */
    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        boolean all = cornerType == CornerType.ALL;
        boolean top = all || cornerType == CornerType.TOP;
        float tl = top || cornerType == CornerType.TOP_LEFT ? radius : 0;
        float tr = top || cornerType == CornerType.TOP_RIGHT ? radius : 0;
        float br = all || cornerType == CornerType.BOTTOM_RIGHT ? radius : 0;
        float bl = all || cornerType == CornerType.BOTTOM_LEFT ? radius : 0;
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public String getId() {
        // The library's id also names the diameter, twice the radius; this one leaves it out.
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType.name() + ")";
    }
}
