/*
 * Shows the account's saved items as two swipeable pages with tabs. initView reads the account id
 * and builds one recipe page and one life-record page for it. It puts both pages on the pager with
 * the two tab titles and links the tabs to the pager. initData sets the title and makes the back
 * button visible and closing.
 */
package com.fq.android.fangtai.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.frgmt.CookBookFragment;
import com.fq.android.fangtai.view.frgmt.SavedLifeRecordFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * My saved items, the same two tabbed pages as MySaveActivity (recipes and life records of the
 * current account) under the plain title bar.
 */
public class MySaveActivity2 extends BaseActivity {

    TextView top_title_tv;
    Button top_back_btn;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_save2;
    }

    @Override
    protected void initData() {
        top_title_tv.setText(R.string.my_save_title);
        top_back_btn.setVisibility(View.VISIBLE);
        top_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // No null check is made on the account, so an account row must exist when this runs. Both
        // pages receive the same id.
        String userId = getAccountsTable().getId();
        ArrayList<BaseFragment> pages = new ArrayList<BaseFragment>(Arrays.asList(
                CookBookFragment.newInstance(userId), SavedLifeRecordFragment.newInstance(userId)));
        viewPager.setAdapter(new BaseFragmentAdapter<>(getSupportFragmentManager(), pages,
                Arrays.<CharSequence>asList(getString(R.string.my_save_text1), getString(R.string.my_save_text2))));
        // With two pages, a limit of 2 keeps both alive, so switching tabs never recreates a page.
        viewPager.setOffscreenPageLimit(2);
        // Tabs are built from the adapter's page titles, so tab order follows the page list.
        tabLayout.setupWithViewPager(viewPager);
    }
}
