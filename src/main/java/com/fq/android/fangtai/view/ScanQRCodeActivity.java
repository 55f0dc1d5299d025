package com.fq.android.fangtai.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a QR code at the experience hall (MIntentUtil.openScanQRCodeActivity): a web address opens
 * in the app's web page, anything else is shown as text.
 */
public class ScanQRCodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;

    @Override
    protected int initContentView() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("扫一扫");
        View back = findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(ScanQRCodeActivity$$Lambda$1.lambdaFactory$(this));
        mScannerView = new ZXingScannerView(this);
        ((ViewGroup) findViewById(R.id.scan_qr_code_container)).addView(mScannerView);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        mScannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void handleResult(Result result) {
        String text = result.getText();
        if (text != null && (text.startsWith("http://") || text.startsWith("https://"))) {
            MIntentUtil.openWebViewWithShare(this, text, "", "", "");
            finish();
        } else {
            ToolsHelper.showInfo(this, text);
            mScannerView.resumeCameraPreview(this);
        }
    }

    void _lambda$initView$0(View view) {
        finish();
    }
}
