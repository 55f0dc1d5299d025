// Stand-in for the Saike hybrid HybridHandlerManager: holds the hybrid WebView and installs the
// WebViewClient that handles the page's ft:// calls.
package com.saike.android.hybrid;

import android.webkit.WebViewClient;

public class HybridHandlerManager {
    private static final HybridHandlerManager INSTANCE = new HybridHandlerManager();
    private HybridWebView webView;

    public static HybridHandlerManager getInstance() {
        return INSTANCE;
    }

    public void setWebView(HybridWebView webView, WebViewClient client) {
        this.webView = webView;
        webView.setWebViewClient(client);
    }
}
