/*
 * Builds the store home screen: a header with back, search and menu buttons above a four-tab pager
 * of product fragments. initView fills in the header first, then finds the TabLayout and pager and
 * hands them to initTabViewPager, which builds the pages, binds the tabs and narrows their
 * margins. Tab selection reaches back into mPageAdapter to have the chosen page load its data, so
 * the adapter must be set before any tab can be selected. The header buttons open the search or
 * categories screen, or close this one.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.frgmt.StoreHomeBaseFragment;
import com.fq.android.fangtai.view.frgmt.StoreHomeDefFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 商城首页
 */
public class StoreHomeActivity extends BaseActivity {

    /**
     * Type codes passed to setType so each StoreHomeBaseFragment knows which section it shows; the
     * first tab is a StoreHomeDefFragment and gets no type here.
     */
    public static final int PARENT_UUID_TJ = 1;   //推荐
    public static final int PARENT_UUID_SX = 2;   //生鲜
    public static final int PARENT_UUID_RY = 3;   //日用
    public static final int PARENT_UUID_DQ = 4;   //电器

    private TabLayout mTabLayout;
    private IndexViewPager mIndexViewPager;  //ViewPager
    private BaseFragmentAdapter mPageAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_store_home;
    }

    @Override
    protected void initView() {
        initHead();
        mTabLayout = (TabLayout)findViewById(R.id.store_home_tablayout);
        mIndexViewPager = (IndexViewPager) findViewById(R.id.store_home_tablayout_viewpager);

        initTabViewPager();
    }

    private void initTabViewPager() {
        // Titles and fragments are paired by index, so both lists must stay in the same order and
        // have the same length.
        ArrayList<CharSequence> fragTags = new ArrayList<>();
        fragTags.add("推荐");
        fragTags.add("生鲜");
        fragTags.add("日用");
        fragTags.add("电器");
        ArrayList<BaseFragment> fragList = new ArrayList<BaseFragment>();
        fragList.add(new StoreHomeDefFragment());
        StoreHomeBaseFragment storeHomeShengXianFrgmt = new StoreHomeBaseFragment();
        storeHomeShengXianFrgmt.setType(PARENT_UUID_SX);
        fragList.add(storeHomeShengXianFrgmt);
        StoreHomeBaseFragment storeHomeRiYongFrgmt = new StoreHomeBaseFragment();
        storeHomeRiYongFrgmt.setType(PARENT_UUID_RY);
        fragList.add(storeHomeRiYongFrgmt);
        StoreHomeBaseFragment storeHomeDianQiFrgmt = new StoreHomeBaseFragment();
        storeHomeDianQiFrgmt.setType(PARENT_UUID_DQ);
        fragList.add(storeHomeDianQiFrgmt);

        mPageAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragList, fragTags);
        mIndexViewPager.setAdapter(mPageAdapter);
        // Keeps one page on each side of the current one alive, so swiping to a neighbour does not
        // rebuild it.
        mIndexViewPager.setOffscreenPageLimit(1);
        mIndexViewPager.setCurrentItem(0);
        mIndexViewPager.setScanScroll(true);
        // Tabs take their titles from the adapter, which is given fragTags.
        mTabLayout.setupWithViewPager(mIndexViewPager);
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);

        // Must run after setupWithViewPager, because the tab views it adjusts only exist once the
        // tabs are created.
        reduceMarginsInTabs(mTabLayout, 40);

    }

    private void initHead() {
        TextView titleView= (TextView) findViewById(R.id.top_title_tv);
        titleView.setText("品质生活");
        View backView =(View) findViewById(R.id.top_back_btn);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(mBackListener);
        ImageView topSearchIv =(ImageView) findViewById(R.id.top_search_btn_del);
        topSearchIv.setVisibility(View.VISIBLE);
        ImageView topMenuIv =(ImageView) findViewById(R.id.top_menu_btn_del);
        topMenuIv.setVisibility(View.VISIBLE);

        topSearchIv.setImageResource(R.drawable.store_search_icon);
        topMenuIv.setImageResource(R.drawable.store_menu_icon);

        topSearchIv.setOnClickListener(mSearchClickListener);
        topMenuIv.setOnClickListener(mCategoriesClickListener);
    }

    @Override
    protected void initData() {

    }

    private void changeIndex(){
    }


    /**
     * Only pages that are StoreHomeBaseFragment instances get tabSelectedLoadData; any other page
     * loads nothing through this listener.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tab position is used directly as the adapter index, which holds because tabs
            // were created from the same adapter.
            BaseFragment baseFragment = (BaseFragment) mPageAdapter.getItem(tab.getPosition());
            if (baseFragment instanceof StoreHomeBaseFragment){
                ((StoreHomeBaseFragment)baseFragment).tabSelectedLoadData();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    private View.OnClickListener mCategoriesClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Intent intent = new Intent();
            intent.setClass(getContext(), StoreCategoriesActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener mSearchClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            Intent intent = new Intent();
            intent.setClass(getContext(), StoreSearchActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    /**
     * Sets the left and right margin of every tab view in pixels; with 40 each tab gets 40 px on
     * both sides, so adjacent tabs sit 80 px apart.
     */
    public static void reduceMarginsInTabs(TabLayout tabLayout, int marginOffset) {
        // Assumes the strip holding the tab views is the TabLayout's first child; if it is not a
        // ViewGroup, nothing changes.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < ((ViewGroup) tabStrip).getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginOffset;
                }
            }
            // Editing layout params in place does not trigger a new layout, so one is requested
            // after all tabs are changed.
            tabLayout.requestLayout();
        }
    }

}
