package com.fq.android.fangtai.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.GuidePagerAdapter;
import com.fq.android.fangtai.home.view.AttentView;
import com.fq.android.fangtai.home.view.ShareView;
import com.fq.android.fangtai.home.view.ThemeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The find tab of MainActivity3: shared messages, themes and followed users, one page each,
 * chosen by the three titles or by swiping.
 */
public class FindFragment extends BaseFragment2 {
    private ShareView mShareView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        mShareView = new ShareView(getActivity());
        List<View> pages = new ArrayList<View>();
        pages.add(mShareView.getView());
        pages.add(new ThemeView(getActivity()).getView());
        pages.add(new AttentView(getActivity()).getView());
        final ViewPager pager = (ViewPager) view.findViewById(R.id.vp_find_pages);
        pager.setAdapter(new GuidePagerAdapter(pages));
        int[] titles = {R.id.tv_find_share, R.id.tv_find_theme, R.id.tv_find_attent};
        for (int i = 0; i < titles.length; i++) {
            final int page = i;
            view.findViewById(titles[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
        }
        return view;
    }

    /** The shared-messages page, whose comment counts MainActivity3 updates. */
    public ShareView getShareView() {
        return mShareView;
    }
}
