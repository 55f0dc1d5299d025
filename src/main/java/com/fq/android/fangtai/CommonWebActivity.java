package com.fq.android.fangtai;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page of the old screens: the address in the "URL_WEB_DETAIL" extra (a subclass may name
 * another extra), links open in the same view, and back goes back in the page's history first.
 */
public class CommonWebActivity extends BaseFragmentActivity {
    protected WebView mWebView;

    /** The extra that holds the address. */
    protected String getUrlExtra() {
        return "URL_WEB_DETAIL";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        mWebView = (WebView) findViewById(R.id.wv_common_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        findViewById(R.id.img_common_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
        String url = getIntent().getStringExtra(getUrlExtra());
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
