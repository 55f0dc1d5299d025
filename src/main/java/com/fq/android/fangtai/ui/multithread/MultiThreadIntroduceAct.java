/*
 * Shows a static page explaining multi-thread cooking, with the title set and the back button
 * closing it.
 */
package com.fq.android.fangtai.ui.multithread;

import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Explains multi-thread cooking: one page of text under the title bar.
 */
public class MultiThreadIntroduceAct extends BaseActivity {

    TitleBar mTitleBar;

    @Override
    protected int initContentView() {
        return R.layout.activity_multithread_introduce;
    }

    @Override
    protected void initView() {
        mTitleBar.getCenterText().setText(R.string.multi_thread_cooking);
        // The title bar's left button only closes this screen.
        mTitleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
