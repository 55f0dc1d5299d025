/*
 * Builds the order screen: a black top bar with a title and a back button, over a tab strip linked
 * to a pager of five order-list fragments, each created with the signed-in account's id. The base
 * class takes the layout from initContentView and uses initData to style the bar and initView to
 * fill the pager. The back button's clicks come to onClick, which finishes the activity.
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
import com.fq.android.fangtai.view.frgmt.OrderAllFragment;
import com.fq.android.fangtai.view.frgmt.OrderFinishedFragment;
import com.fq.android.fangtai.view.frgmt.OrderToPayFragment;
import com.fq.android.fangtai.view.frgmt.OrderToReceiveFragment;
import com.fq.android.fangtai.view.frgmt.OrderToShipFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 *
 * 订单页面
 */

public class OrderActivity extends BaseActivity implements View.OnClickListener{

    Context context = this;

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

    @Override
    protected int initContentView() {
        return R.layout.activity_order;
    }
    @Override
    protected void initData() {
        //顶部View 此页为黑顶
        top_title_tv.setText(this.getResources().getString(R.string.order_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(this.getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(this.getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(this.getResources().getColor(R.color.top_black));
    }

    @Override
    protected void initView() {
        // The id read here is passed to every fragment, so all five tabs list orders for the same
        // account.
        String user_id = getActivity().getAccountsTable().getId();

        ArrayList<CharSequence> fragTags = new ArrayList<CharSequence>();
        fragTags.add(getString(R.string.order_text1));
        fragTags.add(getString(R.string.order_text2));
        fragTags.add(getString(R.string.order_text3));
        fragTags.add(getString(R.string.order_text4));
        fragTags.add(getString(R.string.order_text5));

        // Fragments go in the same order as the titles above, and the adapter pairs them by
        // position, so the first title labels OrderAllFragment and the fifth labels
        // OrderFinishedFragment.
        ArrayList<BaseFragment> fragList = new ArrayList<BaseFragment>();
        fragList.add(OrderAllFragment.newInstance(user_id));
        fragList.add(OrderToPayFragment.newInstance(user_id));
        fragList.add(OrderToShipFragment.newInstance(user_id));
        fragList.add(OrderToReceiveFragment.newInstance(user_id));
        fragList.add(OrderFinishedFragment.newInstance(user_id));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this.getSupportFragmentManager(), fragList, fragTags);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one built. On page 0, pages 1 and 2
        // stay alive, and page 3 is created only when the user reaches it.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(true);
        tabLayout.setupWithViewPager(viewPager);    // 将TabLayout和ViewPager关联起来。
        // Unselected tab titles are black and the selected one is red.
        tabLayout.setTabTextColors(Color.BLACK,Color.RED);

        initListener();
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the VdsAgent hook before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
