// Stand-in for Apache Cordova-Android's CordovaWebViewEngine: the web view that does the rendering.
package org.apache.cordova;

import android.view.View;

public interface CordovaWebViewEngine {

    View getView();

    void loadUrl(String url, boolean clearNavigationStack);

    boolean canGoBack();

    boolean goBack();

    void destroy();
}
