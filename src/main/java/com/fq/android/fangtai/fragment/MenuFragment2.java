package com.fq.android.fangtai.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.GuidePagerAdapter;
import com.fq.android.fangtai.home.view.MenuBakeView;
import com.fq.android.fangtai.home.view.MenuFancyView;
import com.fq.android.fangtai.home.view.MenuSteamView;
import com.fq.android.fangtai.home.view.MenuView2;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipe tab of MainActivity3: all recipes, then the steamed, baked and fancy ones (recipe
 * styles 1 to 4), one page each, chosen by the four titles or by swiping.
 */
public class MenuFragment2 extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu2, container, false);
        List<View> pages = new ArrayList<View>();
        pages.add(new MenuView2(getActivity()).getView());
        pages.add(new MenuSteamView(getActivity()).getView());
        pages.add(new MenuBakeView(getActivity()).getView());
        pages.add(new MenuFancyView(getActivity()).getView());
        final ViewPager pager = (ViewPager) view.findViewById(R.id.vp_menu2_pages);
        pager.setAdapter(new GuidePagerAdapter(pages));
        int[] titles = {R.id.tv_menu2_all, R.id.tv_menu2_steam, R.id.tv_menu2_bake, R.id.tv_menu2_fancy};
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
}
