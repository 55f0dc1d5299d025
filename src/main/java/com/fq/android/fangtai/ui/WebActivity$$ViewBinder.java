/*
 * Links WebActivity's four @Bind fields to views found by resource id in the given source, and
 * releases them again in unbind. The activity's fields hold views only between bind and unbind.
 */
package com.fq.android.fangtai.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.NetworkErrorView;
import com.fq.android.fangtai.view.TitleBar;

public class WebActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.WebActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails, naming the quoted field, if an id is missing from the layout, and
     * castView fails if the view has another type. A layout change that drops or retypes one of
     * these ids therefore breaks here, not later inside WebActivity.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_webview_title, "field 'myTitleBar'");
        target.myTitleBar = (TitleBar) finder.castView(view, R.id.view_webview_title, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.view_webview, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.view_webview, "field 'webView'");
        view = finder.findRequiredView(source, R.id.view_webview_progressBar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.view_webview_progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.network_errorview, "field 'mErrorView'");
        target.mErrorView = (NetworkErrorView) finder.castView(view, R.id.network_errorview, "field 'mErrorView'");
    }

    /**
     * Nulling the fields drops the activity's references to the views, which is why WebActivity
     * checks webView for null before using it.
     */
    @Override public void unbind(T target) {
        target.myTitleBar = null;
        target.webView = null;
        target.progressBar = null;
        target.mErrorView = null;
    }
}
