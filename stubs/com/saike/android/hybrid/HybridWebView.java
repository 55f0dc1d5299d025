// Stand-in for the Saike hybrid HybridWebView: the WebView the H5 pages run in. Pages call the app
// by loading ft:// URLs (caught by the WebViewClient given to HybridHandlerManager) and get answers
// through javascript:window.ft.callByNative(...).
package com.saike.android.hybrid;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class HybridWebView extends WebView {
    public HybridWebView(Context context) {
        super(context);
    }

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HybridWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
