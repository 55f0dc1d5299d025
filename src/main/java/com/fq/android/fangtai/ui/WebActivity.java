/*
 * Shows a web page in a WebView, taking the title and address from the launching Intent and
 * loading the page while the views are set up. A WebViewClient keeps every navigation inside the
 * WebView. It swaps the page for a network error view on a missing connection, an HTTP status of
 * 400 or more, or a load error, but only for the address held in url. The error view's refresh
 * button reloads that address, and onDestroy detaches and destroys the WebView before the base
 * class finishes.
 */
package com.fq.android.fangtai.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.NetworkErrorView;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class WebActivity extends BaseActivity {

    //网络加载失败页面
    @Bind(R.id.network_errorview)
    NetworkErrorView mErrorView;
    //当前加载的网址
    String url = "http://www.shop.example/";
    //标题
    private String title = "";
    //网页链接地址
    public static String FOTILE_SHOP_URL = "http://www.shop.example/";

    //标题栏
    @Bind(R.id.view_webview_title)
    TitleBar myTitleBar;
    //WebView
    @Bind(R.id.view_webview)
    WebView webView;
    //进度条
    @Bind(R.id.view_webview_progressBar)
    ProgressBar progressBar;

    @Override
    protected int initContentView() {
        return R.layout.view_webview;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Both extras are read without a default, so a missing extra leaves title or url null.
        this.title = getIntent().getStringExtra("ACTIVITY_TAG");
        this.url = getIntent().getStringExtra("URL");

    }

    @Override
    protected void initView() {

        myTitleBar.getCenterText().setText(title);
        progressBar.setVisibility(View.GONE);
        // The first load starts before the settings and clients below are applied, all within this
        // same call.
        webView.loadUrl(url);

        mErrorView.setRefreshClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The binder nulls webView on unbind, so a late click must not reach it.
                if (webView == null) {
                    return;
                }
                webView.loadUrl(url);
            }
        });
        /**
         * WebView 及 WebSetting的设置
         */
        WebSettings mWebSettings = webView.getSettings();
        //设置能够解析JavaSript的内容
        mWebSettings.setJavaScriptEnabled(true);
        //设置能够支持缩放
        mWebSettings.setSupportZoom(true);
        //使用宽视口
        mWebSettings.setUseWideViewPort(true);
        //单列布局
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕大小
        mWebSettings.setLoadWithOverviewMode(true);

        /**
         * WebView缓存加载模式
         */
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Kept final for onPageStarted; the null check there covers getSystemService returning
        // nothing.
        final ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        //设置WebviewClient
        webView.setWebViewClient(new WebViewClient() {

            /**
             * 所有跳转都在当前WebView内加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true marks the navigation as handled after loading it in this same
                // WebView, so links never leave the screen.
                view.loadUrl(url);
                return true;
            }

            /**
             * 网页加载开始时候调用
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //加载的是当前地址时，判断网络连接是否已经开启
                if (WebActivity.this.url.equals(url) && connectivityManager != null) {
                    // Reached only for the stored address; the parameter url shadows the field,
                    // hence WebActivity.this.url. No active network, or any state other than
                    // CONNECTED, shows the error view and makes the page INVISIBLE, so it keeps
                    // its layout space.
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        mErrorView.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                    } else {
                        mErrorView.setVisibility(View.VISIBLE);
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            }

            /*
             * 接收Http请求发生的错误时候回调，状态码 >= 400 时显示失败页面
             */
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Inside this callback url is the field, so only the main address counts. A 404 on
                // an image or script leaves the page visible, while a 404 or 500 on the page
                // itself shows the error view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.getUrl().toString().equals(url)) {
                    int statusCode = errorResponse.getStatusCode();
                    if (statusCode >= 400) {
                        mErrorView.setVisibility(View.VISIBLE);
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            }


            /*
             * 网页加载错误时候回调
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                //错误发生在当前地址上时显示失败页面
                if (failingUrl.toString().equals(url) && errorCode < 0) {
                    // Here too url is the field; WebViewClient's ERROR_ codes are all negative, so
                    // errorCode < 0 accepts any of them for the main address.
                    mErrorView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        /*chromeClient监听*/
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        };
        // The chrome client's onProgressChanged is empty, so progressBar, hidden in initView, is
        // never shown or updated.
        VdsAgent.setWebChromeClient(webView, webChromeClient);
    }




    /**
     * 页面销毁时释放WebView相关资源
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            // A WebView has to be removed from its parent before destroy(), so detaching comes
            // first, then loading stops and its state is cleared.
            ViewParent viewParent = webView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            //停止加载
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            //清楚WebView的历史记录
            webView.clearHistory();
            //清楚WebView页面
            webView.clearView();
            //删除WebView中所有子View
            webView.removeAllViews();
            try {
                // Any Throwable from destroy() is swallowed so that super.onDestroy() below still
                // runs.
                webView.destroy();
            } catch (Throwable throwable) {
            }
        }
        super.onDestroy();
    }
}
