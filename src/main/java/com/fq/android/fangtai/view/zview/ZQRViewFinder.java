/*
 * Subclasses the barcode scanner's finder view to draw no laser line and to expose its laser
 * paint, which ZQRScannerView uses to set a zero stroke width.
 */
package com.fq.android.fangtai.view.zview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * 自定义扫描页面
 *
 */
public class ZQRViewFinder extends ViewFinderView implements IViewFinder {

    public ZQRViewFinder(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZQRViewFinder(Context context) {
        super(context);
    }

    /**
     * Returns the inherited paint field, so changes made through it affect this finder.
     */
    public Paint getLaserPaint() {
        return mLaserPaint;
    }

    @Override
    public void drawLaser(Canvas canvas) {
        //不需要画，空实现
    }
}
