/*
 * Shows two pages of a user's saved content behind a fixed tab strip. initData styles the shared
 * header. initView builds one fragment per tab for the current account's id and links the tab
 * strip to the pager. The back button finishes the activity.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.frgmt.CookBookFragment;
import com.fq.android.fangtai.view.frgmt.SavedLifeRecordFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class MySaveActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.act_tablayout_viewpager)
    IndexViewPager viewPager;
    @Bind(R.id.act_tablayout_tab)
    TabLayout tabLayout;
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    Context context = this;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_save;
    }
    @Override
    protected void initData() {
        top_title_tv.setText(getResources().getString(R.string.my_save_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // setBackground(null) runs after the colour call, so the back button ends up with no
        // background at all.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }
    @Override
    protected void initView() {

        // The current account's id is passed to both fragments' factory methods.
        String user_id = getActivity().getAccountsTable().getId();

        // Tab titles pair with fragList by index, so title i labels fragment i; the two lists must
        // be kept in the same order and length.
        ArrayList<CharSequence> fragTags = new ArrayList<CharSequence>();

        fragTags.add(getString(R.string.my_save_text1));
        fragTags.add(getString(R.string.my_save_text2));

        ArrayList<BaseFragment> fragList = new ArrayList<BaseFragment>();
        fragList.add(CookBookFragment.newInstance(user_id));
        fragList.add(SavedLifeRecordFragment.newInstance(user_id));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(getSupportFragmentManager(), fragList, fragTags);

        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments in memory while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(true);

        // Runs after setAdapter so the strip builds its tabs from the adapter's page titles.
        // setTabTextColors gives unselected tabs black text and the selected tab red.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabTextColors(Color.BLACK, Color.RED);
        initListener();
    }
    private void initListener() {
        top_back_btn.setOnClickListener(this);
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

}
