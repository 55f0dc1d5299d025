/*
 * Shows a screen whose only content is a KitchenToolFragment, built with a true flag and placed
 * into the virtual_frame container when the view is set up.
 */
package com.fq.android.fangtai.ui.kitchen;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.frgmt.KitchenToolFragment;

public class VirtualKitchenActivity extends BaseActivity {


    private KitchenToolFragment kitchenFragment;

    @Override
    protected int initContentView() {
        return R.layout.act_virtual;
    }

    @Override
    protected void initView() {
        kitchenFragment = new KitchenToolFragment(true);
        replaceViewFragment(kitchenFragment, "", R.id.virtual_frame);
    }

    @Override
    protected void initData() {

    }
}
