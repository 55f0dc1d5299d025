/*
 * Fragment with no behaviour: it reports layout ID 0 and does nothing in initData or initView.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;

import com.fq.android.fangtai.view.BaseFragment;

public class MyMSGSecFrgmt extends BaseFragment{

    @Override
    protected int initLayoutID() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }
}
