/*
 * Declares a fragment that returns the water statistics layout id and holds three views bound by
 * annotation; its view and data hooks are empty.
 */
package com.fq.android.fangtai.ui.device.waterpurifier;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.TitleBar;

public class WaterStatisticsFragment extends BaseFragment {
    /**
     * These fields stay package-visible because the generated binder in this package assigns them
     * directly.
     */
    @Bind(R.id.title_bar)TitleBar titleBar;
    @Bind(R.id.txt_num)TextView  mTxtNum;
    @Bind(R.id.txt_filter_content)TextView  mTxtFilterContent;

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_water_statistics;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }
}
