/*
 * Pairs a mode icon bitmap with an x and y position; the no-argument constructor leaves the bitmap
 * null until something assigns the public field.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerbookingview;

import android.graphics.Bitmap;

public class C2SterilizerModeIcon {
    private int iconX;
    private int iconY;

    public Bitmap icon;

    public C2SterilizerModeIcon() {
        icon = null;
    }

    public C2SterilizerModeIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setIconX(int iconX) {
        this.iconX = iconX;
    }
    public int getIconX() {
        return iconX;
    }
    public void setIconY(int iconY) {
        this.iconY = iconY;
    }
    public int getIconY() {
        return iconY;
    }
}
