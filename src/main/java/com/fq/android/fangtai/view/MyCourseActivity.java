/*
 * Shows the user's courses in two tabs, a BeginingFragment and an EndedFragment, both created with
 * the account id from getAccountsTable and shown through a TabLayout linked to an IndexViewPager.
 * The header views are bound by annotation and styled in initData, and the back button finishes
 * the activity. EventBus registration lasts from onStart to onStop.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.frgmt.BeginingFragment;
import com.fq.android.fangtai.view.frgmt.EndedFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 显示我的课程
 */
public class MyCourseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fields are package-private because MyCourseActivity$$ViewBinder assigns them directly.
     */
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    @Bind(R.id.act_tablayout_tab)
    TabLayout tabLayout;
    @Bind(R.id.act_tablayout_viewpager)
    IndexViewPager viewPager;

    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(MyCourseActivity.this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart so no events reach the activity once it stops.
        EventBus.getDefault().unregister(MyCourseActivity.this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_mycourse;
    }

    @Override
    protected void initData() {

        top_title_tv.setText(getResources().getString(R.string.my_course_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        // setBackground(null) on the next line removes this white background, leaving the button
        // with none.
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    @Override
    protected void initView() {
        String user_id = getActivity().getAccountsTable().getId();
        // Tab titles and fragments are paired by index, text1 with BeginingFragment and text2 with
        // EndedFragment; setupWithViewPager takes the tab labels from the adapter, so both lists
        // must keep the same length and order.
        ArrayList<CharSequence> fragTags = new ArrayList<>();
        fragTags.add(getString(R.string.my_course_text1));
        fragTags.add(getString(R.string.my_course_text2));

        ArrayList<BaseFragment> fragList = new ArrayList<>();
        fragList.add(BeginingFragment.newInstance(user_id));
        fragList.add(EndedFragment.newInstance(user_id));


        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(getSupportFragmentManager(), fragList, fragTags);

        viewPager.setAdapter(adapter);
        // A limit of 2 with only two pages keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(true);

        tabLayout.setupWithViewPager(viewPager);
        // Unselected tabs use black text and the selected tab uses red.
        tabLayout.setTabTextColors(Color.BLACK, Color.RED);


        initListener();
    }

    private void initListener() {

        top_back_btn.setOnClickListener(this);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before the switch handles it; only the back button has a
        // case.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.top_back_btn:
                finish();
                break;


            default:
                break;
        }
    }


}
