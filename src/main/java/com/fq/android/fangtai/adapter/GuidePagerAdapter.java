/*
 * Hands out a fixed list of prebuilt views as pages, adding a view to the pager when it is shown
 * and removing it when it is released.
 */
package com.fq.android.fangtai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of views, one view a page (the first-start guide, the tabs of the old fragments).
 */
public class GuidePagerAdapter extends PagerAdapter {
    private final List<? extends View> mViews;

    public GuidePagerAdapter(List<? extends View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must have detached it before the pager
        // asks for the same page again.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
