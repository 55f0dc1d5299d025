/*
 * Serves a fixed list of fragments to a pager. Each page is the fragment at the same index, and
 * the page count is the list size. It also nests a view holder for the large-picture section, with
 * public fields for its title, page indicator, recycler view and "all" button.
 */
package com.fq.android.fangtai.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.widget.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图样式
 */
public class LeanToCookCPBannerStylePageAdapter extends FragmentPagerAdapter {

    /**
     * Holds the caller's list itself, so later changes to that list change the pages and the
     * count.
     */
    private List<Fragment> mFrgList = new ArrayList<>();

    public LeanToCookCPBannerStylePageAdapter(FragmentManager fm, List<Fragment> frgList) {
        super(fm);
        mFrgList = frgList;
    }

    /**
     * Positions outside 0 to size − 1 throw from List.get.
     */
    @Override
    public Fragment getItem(int position) {
        return mFrgList.get(position);
    }

    @Override
    public int getCount() {
        return mFrgList.size();
    }

    /**
     * The fields are public so the code binding the section can use the title, indicator, recycler
     * and "all" view directly.
     */
    public static class LeanToCookCPBannerStyleViewHolder extends RecycleHolder {

        public TextView titleTv;
        public PageIndicatorView pageIndicatorView;
        public RecyclerView leanToCookCpBannerReview;
        public View allView;

        public LeanToCookCPBannerStyleViewHolder(View convertView) {
            super(convertView);
            titleTv = (TextView) convertView.findViewById(R.id.one_style_title_view);
            pageIndicatorView = (PageIndicatorView) convertView.findViewById(R.id.page_indicator_view);
            leanToCookCpBannerReview = (RecyclerView) convertView.findViewById(R.id.lean_to_cook_cp_banner_review);
            allView = convertView.findViewById(R.id.one_style_all_layout);
        }
    }
}
