// Stand-in for Apache Cordova-Android's SystemWebViewEngine: drives a SystemWebView (JavaScript on, the
// Cordova view and chrome clients set) and loads pages into it.
package org.apache.cordova.engine;

import android.view.View;

import org.apache.cordova.CordovaWebViewEngine;

/**
 * Sets up the web view and its clients in the constructor, whereas Cordova's engine does this in
 * init with its bridge and plugins.
 */
public class SystemWebViewEngine implements CordovaWebViewEngine {

    protected final SystemWebView webView;

    public SystemWebViewEngine(SystemWebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new SystemWebViewClient(this));
        webView.setWebChromeClient(new SystemWebChromeClient(this));
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void loadUrl(String url, boolean clearNavigationStack) {
        webView.loadUrl(url);
        if (clearNavigationStack) {
            webView.clearHistory();
        }
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        webView.destroy();
    }
}
