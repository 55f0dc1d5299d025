/*
 * Supplies a layout resource id for a BaseFragment subclass; its view and data setup hooks have
 * empty bodies, so that layout id is all it adds.
 */
package com.fq.android.fangtai.ui.device.waterpurifier;

import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseFragment;

public class FilterCartridgeFragment extends BaseFragment{
    @Override
    protected int initLayoutID() {
        return R.layout.fragment_filter_cartridge;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
