/*
 * Shows one help page in a WebView with JavaScript on and caching off. The caller picks the page
 * by passing TYPE_JFSM or TYPE_HYSM to setLoadType before initView loads mUrl.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;

public class CJWTFragment extends BaseFragment {
    public static final String TYPE_JFSM = "type_jfsm";
    public static final String TYPE_HYSM = "type_hysm";
    private String mUrl = "";

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_cjwt_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        WebView webView = (WebView) view.findViewById(R.id.cjwt_wv);
        // 启用javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String url = mUrl;
        // A WebView is always a View, so the load always goes through the agent's loadUrl.
        if (!(webView instanceof View)) {
            webView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) webView, url);
        }
    }

    public void setLoadType(String loadType) {
        // A null loadType throws here, and an unknown one keeps the previous mUrl.
        if (loadType.equals(TYPE_JFSM)) {
            mUrl = "https://h5.brand.example/html/faq-info1.html";
        } else if (loadType.equals(TYPE_HYSM)) {
            mUrl = "https://h5.brand.example/html/faq-info2.html";
        }
    }
}
