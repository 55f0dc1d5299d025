/*
 * Base activity that places each screen's layout, together with a hidden network-error layout,
 * inside the window's content frame, and reports resume and pause to Umeng analytics. onCreate
 * asks the subclass for a layout id, installs it through the overridden setContentView and then
 * calls initView, so views can be looked up there.
 */
package com.fq.android.fangtai.view.widget;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fq.android.fangtai.R;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Filename:    ZBaseActivity
 * Description: Base activity
 * <p>
 *
 */

public abstract class ZBaseActivity extends AutoLayoutActivity {

    private View mContentView;

    private View mDefaultNetErrorView;

    private FrameLayout mFrameLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        initView();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // super.setContentView is not called. The layout is added to android.R.id.content next to
        // the error view, and the error view, added second, sits on top.
        mFrameLayout = (FrameLayout)findViewById(android.R.id.content);
        mDefaultNetErrorView = LayoutInflater.from(this).inflate(R.layout.include_net_error_layout, mFrameLayout, false);
        mContentView = LayoutInflater.from(this).inflate(layoutResID, mFrameLayout, false);
        mFrameLayout.addView(mContentView);
        mFrameLayout.addView(mDefaultNetErrorView);
        mDefaultNetErrorView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected abstract int initContentView();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Needs setContentView to have run first, since both views are created there.
     */
    private void showNetErrorView(){
        mDefaultNetErrorView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
    }

    private void hideNetErrorView(){
        mDefaultNetErrorView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }
}
