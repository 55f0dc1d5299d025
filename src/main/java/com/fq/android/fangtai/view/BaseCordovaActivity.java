package com.fq.android.fangtai.view;

import org.apache.cordova.CordovaActivity;

/**
 * Base of the app's Cordova web pages (WebViewHelpActivity): a CordovaActivity whose subclass
 * supplies its own layout, web view (makeWebView) and views (createViews).
 */
public class BaseCordovaActivity extends CordovaActivity {
}
