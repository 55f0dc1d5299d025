package com.fq.android.fangtai.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fq.android.fangtai.view.BaseFragment;

/**
 * Pager adapter over a fixed array of pages (e.g. the steps of adding a device).
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final BaseFragment[] fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.length;
    }
}
