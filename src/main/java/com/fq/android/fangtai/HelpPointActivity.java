/*
 * Shows the help page bundled in the app's assets in a WebView, under a title bar whose left
 * button closes the activity. Links open in the same WebView, and the Back key steps through the
 * WebView's history before it leaves the screen. Umeng analytics is told about each resume and
 * pause.
 */
package com.fq.android.fangtai;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.umeng.analytics.MobclickAgent;

/**
 * 帮助中心webview
 *
 */

public class HelpPointActivity extends BaseFragmentActivity {
    private static final String TAG = HelpPointActivity.class.getSimpleName();
    private String mUrl = null;
    private WebView mWebView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_point);
        init();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void init() {
        CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(
                R.string.help_point_title);
        addFragment(R.id.help_point_title_layout, f, false);
        f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {

            // The right title button does nothing on this screen.
            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onLeftButtonClick() {
                finishWithAnimation();
            }
        });
        mWebView = (WebView) findViewById(R.id.help_point_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Loads a local asset page, so the help content needs no network.
        mWebView.loadUrl("file:///android_asset/web_help_point.html");
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebClient());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // While the WebView has history, Back goes back one page and the key press is consumed;
        // otherwise the default handling runs, which normally finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Loads every requested URL in the same WebView and returns true, so navigation never leaves
     * the app.
     */
    class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
