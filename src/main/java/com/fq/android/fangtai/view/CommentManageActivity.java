/*
 * Shows two tabs of the signed-in user's comment data, each a fragment created for the account id,
 * in a tab layout tied to a pager. A back button closes the screen. The views are filled in by the
 * ButterKnife binder; initData styles the header, and initView builds the pager, the tabs and the
 * click listener.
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
import com.fq.android.fangtai.view.frgmt.MyAnswerFragment;
import com.fq.android.fangtai.view.frgmt.MyCommentFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class CommentManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-visible so CommentManageActivity$$ViewBinder can assign it.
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
    Context context = CommentManageActivity.this;

    @Override
    protected int initContentView() {
        return R.layout.activity_comment_manage;
    }

    @Override
    protected void initData() {
        top_title_tv.setText(getResources().getString(R.string.comment_manage_title));

        top_back_btn.setVisibility(View.VISIBLE);

        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        // The setBackground(null) that follows removes this color, so the button ends up with no
        // background drawable.
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    @Override
    protected void initView() {
        // The account table is used without a null check, so this screen needs a signed-in
        // account; its id goes to both fragments.
        String userId = getActivity().getAccountsTable().getId();
        // Titles are added in the same order as fragList, so title i labels fragment i.
        ArrayList<CharSequence> fragTags = new ArrayList<>();//定义标题
        fragTags.add(getString(R.string.comment_manage_text1));
        fragTags.add(getString(R.string.comment_manage_text2));

        ArrayList<BaseFragment> fragList = new ArrayList<>();
        fragList.add(MyCommentFragment.newInstance(userId));
        fragList.add(MyAnswerFragment.newInstance(userId));
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(),fragList,fragTags);
        viewPager.setAdapter(baseFragmentAdapter);

        // With only two pages in total, both fragments stay created while the screen is open.
        viewPager.setOffscreenPageLimit(2);//预加载两page
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(true);
        // Tabs are built from the pager's adapter, so this call must come after setAdapter; tab
        // text is black when unselected and red when selected.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(Color.BLACK, Color.RED);
        initListener();
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the back button id closes the screen; other ids are ignored.
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }
}
