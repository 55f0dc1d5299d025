/*
 * Shows the purifier's statistics as tabs over a ViewPager, one page per title in the
 * water_statistics_tabs array, each a new WaterStatisticsFragment. The PAGE extra picks the tab
 * shown first, and it is 0 when absent.
 */
package com.fq.android.fangtai.ui.device.waterpurifier;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The water purifier's statistics, one tab per period (WaterStatisticsFragment).
 */
public class WaterStatisticsActivity extends BaseDeviceActivity {
    TitleBar titleBar;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected int initContentView() {
        return R.layout.activity_water_statistics;
    }

    @Override
    protected void initView() {
        super.initView();
        final String[] titles = getResources().getStringArray(R.array.water_statistics_tabs);
        titleBar.getCenterText().setText(R.string.water_statistics);
        // Every position gets a fragment of the same class with no arguments. The page count and
        // the tab titles both come from titles, so the array's length sets the number of tabs.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new WaterStatisticsFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Runs after setAdapter so the tabs are built from the adapter's page titles;
        // setCurrentItem then moves the pager and the tabs together.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("PAGE", 0));
    }

    @Override
    public View getView() {
        return titleBar;
    }
}
