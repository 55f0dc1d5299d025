/*
 * Shows a tabbed screen of membership tiers: a header with a title and back button, and a pager of
 * five fragments under a tab strip. initContentView supplies the layout, and initData styles the
 * header and wires the back button. initView builds the fragments for the current account id and
 * attaches them to the pager and tabs.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.frgmt.MenberFragment1;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class MemberDetailActivity extends BaseActivity {
    Context context = this;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.act_tablayout_tab)
    TabLayout tabLayout;
    @Bind(R.id.act_tablayout_viewpager)
    IndexViewPager viewPager;
    @Override
    protected int initContentView() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initData() {
        // Relies on the view fields already being bound to the inflated layout.
        top_title_tv.setText("会员特权详情");
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        top_back_btn.setOnClickListener(mClickBackListener);
    }

    @Override
    protected void initView() {
        String user_id = getActivity().getAccountsTable().getId();
        ArrayList<CharSequence> fragTags = new ArrayList<>();
        fragTags.add("准金卡");
        fragTags.add("金卡");
        fragTags.add("白金卡");
        fragTags.add("皇冠卡");
        fragTags.add("说明");
        // Fragments pair with fragTags by position, so both lists must keep the same length and
        // order; each fragment gets the account id and a level code string.
        ArrayList<BaseFragment> fragList = new ArrayList<>();
        fragList.add(MenberFragment1.newInstance(user_id,"1"));
        fragList.add(MenberFragment1.newInstance(user_id,"2"));
        fragList.add(MenberFragment1.newInstance(user_id,"3"));
        fragList.add(MenberFragment1.newInstance(user_id,"5"));
        fragList.add(MenberFragment1.newInstance(user_id, "5"));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragList, fragTags);
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive; on page 0, pages 1 and 2 stay
        // created, and page 3 is built on moving to page 1.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(true);
        // Must follow setAdapter, since the tab strip builds its tabs from the adapter already on
        // the pager.
        tabLayout.setupWithViewPager(viewPager);
    }
    private View.OnClickListener mClickBackListener=new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to the GrowingIO agent before closing the screen.
            VdsAgent.onClick(this, v);
            finish();
        }
    };
}
