/*
 * Supplies the ZXing scanner with a ZQRViewFinder whose border, laser and mask are made invisible,
 * so the camera preview appears without the default finder overlay.
 */
package com.fq.android.fangtai.view.zview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ZQRScannerView extends ZXingScannerView {
    public ZQRScannerView(Context context) {
        super(context);
    }

    public ZQRScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * 重写生成view
     */
    @Override
    protected IViewFinder createViewFinderView(Context context) {
        //初始化自定义ViewFinderView
        ZQRViewFinder viewFinderView = new ZQRViewFinder(context);
        //去除框
        viewFinderView.setBorderColor(Color.parseColor("#00000000"));
        //去除线
        viewFinderView.setLaserColor(Color.parseColor("#00000000"));
        //去除外遮罩色
        viewFinderView.setMaskColor(Color.parseColor("#00000000"));
        //去除框宽
        viewFinderView.setBorderStrokeWidth(0);
        //设置激光扫描线
        viewFinderView.getLaserPaint().setStrokeWidth(0);
        // Color #00000000 has zero alpha, and ZQRViewFinder already draws no laser, so no part of
        // the finder is visible.
        return viewFinderView;
    }

}
