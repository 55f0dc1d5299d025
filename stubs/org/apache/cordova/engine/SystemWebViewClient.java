// Stand-in for Apache Cordova-Android's SystemWebViewClient: the WebViewClient of a Cordova page; a load
// error goes to the hosting CordovaActivity's onReceivedError.
package org.apache.cordova.engine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.CordovaActivity;

public class SystemWebViewClient extends WebViewClient {

    protected final SystemWebViewEngine parentEngine;

    public SystemWebViewClient(SystemWebViewEngine parentEngine) {
        this.parentEngine = parentEngine;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (view.getContext() instanceof CordovaActivity) {
            ((CordovaActivity) view.getContext()).onReceivedError(errorCode, description, failingUrl);
        }
    }
}
