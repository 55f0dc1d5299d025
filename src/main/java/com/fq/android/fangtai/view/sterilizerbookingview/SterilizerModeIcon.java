/*
 * Holds a bitmap with an x and y position as plain settable fields; nothing here draws it or
 * checks the values.
 */
package com.fq.android.fangtai.view.sterilizerbookingview;

import android.graphics.Bitmap;

public class SterilizerModeIcon {
	public Bitmap icon;
	private int iconX, iconY;

	public SterilizerModeIcon() {
	}

	public SterilizerModeIcon(Bitmap bitmap) {
		icon = bitmap;
	}

	public void setIconX(int x) {
		this.iconX = x;
	}

	public int getIconX() {
		return this.iconX;
	}

	public void setIconY(int y) {
		this.iconY = y;
	}

	public int getIconY() {
		return this.iconY;
	}
}
