/*
 * Holds the child views of a list row that combines a paging banner, a page indicator, a title, an
 * "all" entry view and a nested RecyclerView. The views are looked up once in the constructor and
 * left in public fields for the adapter to fill and wire.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.PageIndicatorView;

public class LeanToCookOurLookVideoHolder extends RecyclerView.ViewHolder{
    public ConvenientBanner mBanner;
    public PageIndicatorView mPageIndicatorView;
    public TextView titleView;
    public View allBtView;
    public RecyclerView mLoopRCView;

    /**
     * A field is null when the inflated layout lacks the matching id, and a cast throws if the
     * view found there has a different type.
     */
    public LeanToCookOurLookVideoHolder(View itemView) {
        super(itemView);
        mBanner = (ConvenientBanner) itemView.findViewById(R.id.loop_style_banner);
        mPageIndicatorView = (PageIndicatorView) itemView.findViewById(R.id.loop_style_indicator_view);
        titleView = (TextView) itemView.findViewById(R.id.one_style_title_view);
        allBtView = itemView.findViewById(R.id.one_style_all_layout);
        mLoopRCView = (RecyclerView) itemView.findViewById(R.id.loop_style_rc_view);
    }
}
