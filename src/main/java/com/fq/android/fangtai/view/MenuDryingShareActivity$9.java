package com.fq.android.fangtai.view;

import android.graphics.Bitmap;

import com.fq.android.fangtai.utils.BitmapUtil;

/**
 * Draws the QR code of the recipe page off the main thread, shows it, and then marks the card as
 * ready (MenuDryingShareActivity$9$1).
 */
class MenuDryingShareActivity$9 implements Runnable {
    final MenuDryingShareActivity activity;

    MenuDryingShareActivity$9(MenuDryingShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            final Bitmap qr = BitmapUtil.createQRCode(activity.mUrl == null ? "" : activity.mUrl, 300);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.mQRCodeIv.setImageBitmap(qr);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new MenuDryingShareActivity$9$1(this));
    }
}
