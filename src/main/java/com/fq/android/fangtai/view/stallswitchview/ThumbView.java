package com.fq.android.fangtai.view.stallswitchview;

import android.graphics.Bitmap;

/**
 * 摇杆: the square thumb bitmap of StallSwitchView. x is the thumb's centre, y its top, R half its
 * width; coefficient is the thumb's opacity (1 at the left end, 0 once moved away).
 */
public class ThumbView {
    private Bitmap bitmap;
    private float x;
    private float y;
    private float r;
    private float coefficient;
    private boolean click;

    public ThumbView(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.r = bitmap.getWidth() / 2f;
    }

    /** A touch at (x, y) grabs the thumb when it falls inside the bitmap. */
    public boolean isClick(float x, float y) {
        click = x >= this.x - r && x <= this.x + r && y >= this.y && y <= this.y + bitmap.getHeight();
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public float getR() {
        return r;
    }

    public float getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(float coefficient) {
        this.coefficient = coefficient;
    }
}
