// Stand-in for Apache Cordova-Android's CordovaWebViewImpl: a CordovaWebView over one engine.
package org.apache.cordova;

import android.view.View;

/**
 * Passes each call to the engine; init only keeps the interface and skips Cordova's plugin and
 * engine setup.
 */
public class CordovaWebViewImpl implements CordovaWebView {

    private final CordovaWebViewEngine engine;
    private CordovaInterface cordova;

    public CordovaWebViewImpl(CordovaWebViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public void init(CordovaInterface cordova) {
        this.cordova = cordova;
    }

    @Override
    public boolean isInitialized() {
        return cordova != null;
    }

    @Override
    public View getView() {
        return engine.getView();
    }

    @Override
    public CordovaWebViewEngine getEngine() {
        return engine;
    }

    @Override
    public void loadUrl(String url) {
        engine.loadUrl(url, false);
    }

    @Override
    public boolean canGoBack() {
        return engine.canGoBack();
    }

    @Override
    public boolean backHistory() {
        return engine.goBack();
    }

    @Override
    public void handleDestroy() {
        engine.destroy();
    }
}
