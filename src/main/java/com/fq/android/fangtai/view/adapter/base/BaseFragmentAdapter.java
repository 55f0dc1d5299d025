/*
 * Supplies a ViewPager with fragments taken by index from a given list. Page titles come from a
 * second list when one is passed.
 */
package com.fq.android.fangtai.view.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, with an optional page title for each.
 */
public class BaseFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> fragments;
    /**
     * May be null or shorter than the fragment list, and getPageTitle then returns null for pages
     * without a title.
     */
    private final List<CharSequence> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<T> fragments) {
        this(fm, fragments, null);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<T> fragments, List<CharSequence> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
