/*
 * Screen that shows the app name as its title and a QR code for a fixed download address. initView
 * sets the title first, then encodes the address into a 700-pixel QR bitmap and puts it in the
 * image view.
 */
package com.fq.android.fangtai.ui.setting;

import android.graphics.Bitmap;
import android.widget.ImageView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.BitmapUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

public class QrDownloadActivity extends BaseActivity {
    @Bind(R.id.qr_download_titlebar)
    TitleBar  titleBar;
    @Bind(R.id.qr_img)
    ImageView qrImg;

    @Override
    protected int initContentView() {
        return R.layout.act_qr_download;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.app_name));

        Bitmap qrBitmap = null;
        // If encoding throws, only the stack trace is printed and setImageBitmap is never reached,
        // so the image view keeps whatever the layout gave it.
        try {
            qrBitmap = BitmapUtil.createQRCode("http://a.app.qq.com/o/simple.jsp?pkgname=com.fq.android.fangtai", 700);
            qrImg.setImageBitmap(qrBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
