/*
 * An image view that turns a circular bitmap as the user drags around its centre and reports the
 * colour found at a fixed sample point. onDraw records the canvas centre once and draws the
 * current rotated copy. onTouchEvent pairs move samples, converts each pair into an angle about
 * that centre, adds it to degree, re-renders the bitmap at that angle, reads the pixel at (centre
 * x, 10), and passes its RGB to the listener. drawOK holds back the next rotation until a draw has
 * finished. setRGBColor must be called before any drag, because the listener is called without a
 * null check.
 */
package com.fq.android.fangtai.ui.device.island;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fq.android.fangtai.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class RotateCircle extends android.support.v7.widget.AppCompatImageView {

    private Paint paint;
    private Bitmap bitmap;
    private Matrix matrix;
    private Bitmap newBitmap;

    /**
     * Running total in degrees with no bound; it is cast to int when rendering, so 45.7 renders as
     * 45.
     */
    private float degree = 0.0f;

    private float canvasCenterX = 0.0f;
    private float canvasCenterY = 0.0f;
    /**
     * The centre is taken only from the first canvas drawn; later size changes do not update it.
     */
    private boolean canvasDataGet = false;

    // for skip several touch event, to make smaller degree
    private int freqeuncy = 2;
    // for make a bigger rotation
    private float offset = 1.1f;
    /**
     * The first move sets counter to 1 and records the start point; moves two and three raise it
     * to 3, which exceeds freqeuncy, so every third move after a reset applies a rotation.
     */
    private int counter = 0;

    private float preX = 0.0f;
    private float preY = 0.0f;

    private float nowX = 0.0f;
    private float nowY = 0.0f;
    private boolean sampling = false;

    private boolean drawOK = false;

    private int red;
    private int green;
    private int blue;

    public RotateCircle(Context context) {
        super(context);
        init();
    }

    public RotateCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotateCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        // bitmap stays the unrotated source; newBitmap holds the rotated copy that onDraw shows.
        bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.atmo_circle_inner);
        newBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.atmo_circle_inner);
        matrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(!canvasDataGet) {
            canvasDataGet = true;
            // Integer division: a 301 px wide canvas gives a centre x of 150.
            canvasCenterX = canvas.getWidth() / 2;
            canvasCenterY = canvas.getHeight() / 2;
        }

        // The rotation is already baked into newBitmap, so it is drawn at the origin without a
        // matrix.
        canvas.drawBitmap(newBitmap, 0, 0, paint);
        drawOK = true;
    }

    public boolean onTouchEvent (MotionEvent event) {
        invalidate();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Returning true on ACTION_DOWN keeps the following move events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:

                if(drawOK) {
                    counter++;
                    if(!sampling) {
                        preX = event.getX();
                        preY = event.getY();
                        sampling = true;
                    }
                    else {
                        if(counter > freqeuncy) {
                            counter = 0;
                            nowX = event.getX();
                            nowY = event.getY();

                            // Each rotation is rendered from the untouched source at the
                            // accumulated angle, so rounding does not build up from one rotation
                            // to the next.
                            degree += getDegreeAndOrientation(preX, preY, nowX, nowY, canvasCenterX, canvasCenterY);
                            newBitmap = adjustPhotoRotation(bitmap, (int) degree);
                            getPointColor();
                            getRGBListener.onRGBChanged(red, green, blue);
                            sampling = false;
                            // Blocks further rotation until onDraw has shown this result.
                            drawOK = false;
                            invalidate();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void getPointColor(){
        // Samples the rotated bitmap's column at the canvas centre x, ten pixels from the top.
        int color = newBitmap.getPixel((int) canvasCenterX, 10);
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
    }

    /**
     * Law of cosines: centre (100,100), P1 (200,100), P2 (100,200) gives LenA = LenB = 100 and
     * LenC ≈ 141.4, so the cosine is 0 and the angle is 90°. The cross product 100·100 − 0·0 > 0
     * keeps it positive, and the offset makes it 99. With y pointing down, a positive value is a
     * clockwise drag on screen, which Matrix rotation also treats as clockwise.
     */
    private float getDegreeAndOrientation(float X1, float Y1, float X2, float Y2, float canvasCenterX, float canvasCenterY){
        float orientation = 1.0f;
        //make two point-to-center vector: vector A -> center to point1, vector B -> center to point2
        float tmpAX = Math.abs(X1 - canvasCenterX);
        float tmpAY = Math.abs(Y1 - canvasCenterY);
        float LenA = (float) Math.sqrt(Math.pow(tmpAX, 2) + Math.pow(tmpAY, 2));
        float tmpBX = Math.abs(X2 - canvasCenterX);
        float tmpBY = Math.abs(Y2 - canvasCenterY);
        float LenB = (float) Math.sqrt(Math.pow(tmpBX, 2) + Math.pow(tmpBY, 2));

        float tmpCX = Math.abs(X1 - X2);
        float tmpCY = Math.abs(Y1 - Y2);
        float LenC = (float) Math.sqrt(Math.pow(tmpCX, 2) + Math.pow(tmpCY, 2));

        // Without this check, a point on the centre would cause division by zero.
        if (LenA == 0 || LenB == 0) {
            return 0.0f;
        }
        float degreeLen = (float) (Math.pow(LenA, 2) + Math.pow(LenB, 2) - Math.pow(LenC, 2)) / (2 * LenA * LenB);

        // Float rounding can push the cosine slightly past ±1, where acos returns NaN.
        float degree = (float) Math.acos(Math.max(-1.0f, Math.min(1.0f, degreeLen)));
        degree = (float) (degree * 180 / Math.PI);

        PointF centerToPro = new PointF(X1 - canvasCenterX, Y1 - canvasCenterY);
        PointF centerToNow = new PointF(X2 - canvasCenterX, Y2 - canvasCenterY);
        if ((centerToPro.x * centerToNow.y - centerToPro.y * centerToNow.x) < 0) {
            degree *= -1;
        }

        degree *= orientation;
        return degree * offset;
    }

    private Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree)
    {
        // Decoded before the try block, so it serves as the unrotated result if rotation throws.
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.atmo_circle_inner);
        try {
            int width = bm.getWidth();
            int height = bm.getHeight();

            Matrix matrix = new Matrix();
            matrix.setRotate(orientationDegree, (float) width / 2, (float) height / 2);

            float targetX = 0;
            float targetY = 0;
            // Only exactly 90 or 270 degrees gets an extra shift; for a square bitmap both shifts
            // are 0.
            if (orientationDegree == 90 || orientationDegree == 270) {
                if (width > height) {
                    targetX = (float) height / 2 - (float) width / 2;
                    targetY = 0 - targetX;
                } else {
                    targetY = (float) width / 2 - (float) height / 2;
                    targetX = 0 - targetY;
                }
            }

            matrix.postTranslate(targetX, targetY);
            // Width and height are swapped; a new ARGB_8888 bitmap starts transparent, so corners
            // left uncovered by the turned image stay clear.
            Bitmap rotated = Bitmap.createBitmap(bm.getHeight(), bm.getWidth(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            Canvas canvas = new Canvas(rotated);
            canvas.drawBitmap(bm, matrix, paint);
            return rotated;
        }
        catch (OutOfMemoryError ex) {
            ex.printStackTrace();

        }
        catch (Exception e) {
            e.printStackTrace();

        }
        // fall back to the unrotated resource when rotation fails
        return bitmap;
    }

    /**
     * Receives each channel as 0–255 after every applied rotation.
     */
    public interface GetRGBListener {
        void onRGBChanged(int red, int green, int blue);
    }

    GetRGBListener getRGBListener;

    public void setRGBColor(GetRGBListener getRGBListener){
        this.getRGBListener = getRGBListener;
    }

    /**
     * Samples again from the current rotated bitmap, so it also works before any drag has
     * happened.
     */
    public Map<String ,Integer> getCircleColor(){
        Map<String ,Integer> map = new HashMap<>();
        getPointColor();
        map.put(IslandConstant.CIRCLE_KEY_RED ,red);
        map.put(IslandConstant.CIRCLE_KEY_GREEN ,green);
        map.put(IslandConstant.CIRCLE_KEY_BLUE ,blue);
        return map;
    }
}
