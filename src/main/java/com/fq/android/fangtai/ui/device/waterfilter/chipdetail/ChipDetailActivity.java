/*
 * Shows one tab per fragment returned by the waterfilter package's ChipDetailActivity.pages() for
 * this device. Each tab is labelled by its cartridge number, starting at 1.
 */
package com.fq.android.fangtai.ui.device.waterfilter.chipdetail;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.waterfilter.WaterFilterMsg;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The water filter's five cartridges as tabs (ChipDetailFragment to ChipDetailFragment5), opened
 * from WaterFilterActivity2.
 */
public class ChipDetailActivity extends BaseDeviceActivity {
    TitleBar chipDetailTitleBar;
    TabLayout tabs;
    ViewPager contentViewPager;

    FotileDevice<WaterFilterMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_chip_detail_tabs;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        chipDetailTitleBar.getCenterText().setText(R.string.chip_detail);
        // Fully qualified because that helper class shares this class's simple name. The array is
        // built once, so the adapter hands back the same fragment instances and getCount follows
        // its length.
        final Fragment[] pages = com.fq.android.fangtai.ui.device.waterfilter.ChipDetailActivity.pages(this, fotileDevice);
        contentViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Numbering starts at 1: position 0 formats chip_name with 1, and position 4
                // formats it with 5.
                return getString(R.string.chip_name, position + 1);
            }
        });
        // Linking after setAdapter lets the tabs take their labels from getPageTitle.
        tabs.setupWithViewPager(contentViewPager);
    }

    @Override
    public View getView() {
        return chipDetailTitleBar;
    }
}
