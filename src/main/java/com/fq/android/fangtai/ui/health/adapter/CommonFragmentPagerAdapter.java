/*
 * A ViewPager adapter that serves the given fragments by position; the page count is the list
 * size.
 */
package com.fq.android.fangtai.ui.health.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments, in list order.
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept as passed, not copied.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
