/*
 * Hosts a ZXing scanner view and routes each decoded text. An http or https address opens the web
 * view and closes this screen; any other text is shown as a message and scanning continues. The
 * camera follows the activity lifecycle, starting in onResume and stopping in onPause. The back
 * button uses a static listener that calls onBackClick.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.google.zxing.Result;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a QR code at the experience hall (MIntentUtil.openScanQRCodeActivity): a web address opens
 * in the app's web page, anything else is shown as text.
 */
public class ScanQRCodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    /**
     * Created in initView and added to the container. onResume, onPause and handleResult all use
     * it without a null check.
     */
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
        back.setOnClickListener(BackClickListener.of(this));
        // Built in code rather than in the layout, then added as a child of the container view.
        mScannerView = new ZXingScannerView(this);
        ((ViewGroup) findViewById(R.id.scan_qr_code_container)).addView(mScannerView);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result handler is set again on every resume, before the camera starts, so decoded
        // results reach handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        // Stops the camera while the screen is not in front; onResume starts it again.
        mScannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void handleResult(Result result) {
        String text = result.getText();
        // Only these two prefixes count as web addresses. A null text, or text such as plain
        // words, goes to the else branch.
        if (text != null && (text.startsWith("http://") || text.startsWith("https://"))) {
            MIntentUtil.openWebViewWithShare(this, text, "", "", "");
            finish();
        } else {
            // After a result the scanner stops delivering frames, so resumeCameraPreview is needed
            // to read the next code.
            ToolsHelper.showInfo(this, text);
            mScannerView.resumeCameraPreview(this);
        }
    }

    /**
     * Package-private so that the nested listener can call it.
     */
    void onBackClick(View view) {
        finish();
    }

    /**
     * Click listener that forwards each click to ScanQRCodeActivity.onBackClick, wrapped in
     * click-tracing calls.
     */
    @NBSInstrumented
    private static final class BackClickListener implements View.OnClickListener {
        /**
         * Holds the activity for as long as this listener stays attached to the back view.
         */
        private final ScanQRCodeActivity activity;

        private BackClickListener(ScanQRCodeActivity scanQRCodeActivity) {
            this.activity = scanQRCodeActivity;
        }

        /**
         * Builds the same listener as of; the shown code calls only of.
         */
        private static View.OnClickListener create(ScanQRCodeActivity scanQRCodeActivity) {
            return new BackClickListener(scanQRCodeActivity);
        }

        /**
         * Each call returns a new listener bound to the given activity.
         */
        public static View.OnClickListener of(ScanQRCodeActivity scanQRCodeActivity) {
            return new BackClickListener(scanQRCodeActivity);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The enter and exit tracing calls bracket the forwarded call.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.activity.onBackClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
