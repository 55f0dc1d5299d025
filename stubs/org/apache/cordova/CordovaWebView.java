// Stand-in for Apache Cordova-Android's CordovaWebView (the members the app calls).
package org.apache.cordova;

import android.view.View;

public interface CordovaWebView {

    void init(CordovaInterface cordova);

    boolean isInitialized();

    View getView();

    CordovaWebViewEngine getEngine();

    void loadUrl(String url);

    boolean canGoBack();

    boolean backHistory();

    void handleDestroy();
}
