/*
 * Hosts one tab per entry in PERIODS, each page a WeekChartPageFragment built from the page index,
 * the device id and the virtual flag. The TabLayout is linked to the ViewPager so that tab labels
 * come from getPageTitle.
 */
package com.fq.android.fangtai.ui.device.waterfilter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The filter's water-flow statistics, one chart page (WeekChartPageFragment) per period.
 */
public class WaterFilterWorkDataCount extends BaseDeviceActivity {
    /**
     * Order matters: the index is the position passed to WeekChartPageFragment.newInstance, so day
     * is 0, week 1 and month 2. The array length sets the page count.
     */
    private static final int[] PERIODS = {R.string.water_by_day, R.string.water_by_week, R.string.water_by_month};

    TitleBar titleBar;
    TabLayout tabLayout;
    ViewPager viewPager;

    FotileDevice<WaterFilterMsg> fotileDevice;

    @Override
    protected int initContentView() {
        return R.layout.activity_water_filter_work_data_count;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getCenterText().setText(R.string.water_statistics);
        // Computed once into a final local so the anonymous adapter can capture it.
        final String deviceId = String.valueOf(fotileDevice.xDevice.getDeviceId());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for an item only when the FragmentManager holds no
                // fragment for that position yet, so the virtual flag is read when a page is first
                // created.
                return WeekChartPageFragment.newInstance(position, deviceId, fotileDevice.isVirtual());
            }

            @Override
            public int getCount() {
                return PERIODS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(PERIODS[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public View getView() {
        return titleBar;
    }
}
