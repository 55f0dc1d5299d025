/*
 * Shows a single broadcast message as a web page under a title bar. initDeviceData reads the page
 * address and title from the launching intent, and initView then sets the title and configures and
 * loads the web view. initView therefore depends on initDeviceData having run first, and a missing
 * extra leaves url or titleText null.
 */
package com.fq.android.fangtai.ui.messages;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;

public class BroadcastDetailActivity extends BaseActivity {
    @Bind(R.id.wv)
    WebView wv;
    @Bind(R.id.wv_title)
    TitleBar titleBar;
    private WebSettings ws;
    private String url;
    private String titleText;

    @Override
    protected int initContentView() {
        return R.layout.act_broad_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initDeviceData() {
        url = getIntent().getStringExtra("ACTIVITY_TYPE");
        titleText = getIntent().getStringExtra("ACTIVITY_TAG");
    }

    @Override
    protected void initView() {
        initTitleBar();
        initWebView();
    }

    private void initTitleBar() {
        titleBar.getCenterText().setText(titleText);
    }

    private void initWebView() {
        ws = wv.getSettings();
        // 低版本先不加载图片，页面加载完成后再加载
        if (Build.VERSION.SDK_INT >= 19) {
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false);
        }
        // JavaScript is turned on for every page loaded in this view, including links followed
        // inside it.
        ws.setJavaScriptEnabled(true);
        WebView view = (WebView) wv;
        if (view instanceof WebView) {
            // An empty WebChromeClient is registered through VdsAgent; it overrides nothing, so
            // default chrome behaviour applies.
            VdsAgent.setWebChromeClient((WebView) view, new WebChromeClient() {
            });
        } else {
            view.setWebChromeClient(new WebChromeClient() {
            });
        }
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The check makes this a one-time switch: after the first finished page on older
                // devices the setting is already true.
                if (!ws.getLoadsImagesAutomatically()) {
                    ws.setLoadsImagesAutomatically(true);
                }
            }

            //点击之后并且显示WebView内容
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用自己的网页，而不是手机默认浏览器
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        wv.loadUrl(url);
    }
}
