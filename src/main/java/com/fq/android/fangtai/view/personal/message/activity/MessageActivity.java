/*
 * Places three fragments, each implementing ManageCallBack, in a view pager whose tab titles come
 * from TITLES by index. loadData requests the unread counts, and getDataFromNetWork writes them
 * into the tab titles. The three delete replies also pass through getDataFromNetWork and untick
 * select all. The manage toggle goes to every fragment at once, while select all and delete reach
 * only the current page.
 */
package com.fq.android.fangtai.view.personal.message.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MainMessageInfo;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.base.BaseKotlinManageViewPagerActivity;
import com.fq.android.fangtai.view.personal.message.fragment.CommentMessageFragment;
import com.fq.android.fangtai.view.personal.message.fragment.PraiseMessageFragment;
import com.fq.android.fangtai.view.personal.message.fragment.SystemMessageFragment;
import com.fq.android.fangtai.view.personal.message.interface_.ManageCallBack;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My messages: system, comment and praise messages in three tabs (indexes 0, 1, 2), each tab's
 * title carrying its unread count until the tab is left (hideMessageCount). "Manage" shows the
 * bottom bar: select all and delete act on the current tab through ManageCallBack.
 */
public class MessageActivity extends BaseKotlinManageViewPagerActivity implements View.OnClickListener {

    /**
     * Tab titles by index, in the same order the fragments are added; the unread-count helpers
     * rebuild titles from these.
     */
    private static final String[] TITLES = {"系统消息", "评论", "点赞"};

    private final List<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView manageText;
    /**
     * Whether management mode is on; it is toggled by the manage text and pushed to all pages.
     */
    private boolean manage;

    @Override
    public void initTabLayoutAndViewPager() {
        fragments.add(new SystemMessageFragment());
        fragments.add(new CommentMessageFragment());
        fragments.add(new PraiseMessageFragment());
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // An offscreen limit equal to the page count keeps all three fragments alive while
        // swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new BaseFragmentAdapter<>(getSupportFragmentManager(), fragments,
                Arrays.<CharSequence>asList(TITLES)));
        tabLayout.setupWithViewPager(viewPager);
        // Select all stands for the tab it was ticked on.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((CheckBox) findViewById(R.id.cb_all_select)).setChecked(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        manageText = (TextView) findViewById(R.id.tv_manage);
        initTabLayoutAndViewPager();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        manageText.setOnClickListener(this);
        findViewById(R.id.cb_all_select).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    @Override
    public void loadData() {
        CoreHttpApi.getUnReadNum(AccountsUtil.getId());
    }

    @Override
    public void onClick(View v) {
        // This lookup runs for every click, so each fragment must implement ManageCallBack or the
        // cast fails, even for the back button.
        ManageCallBack current = (ManageCallBack) fragments.get(viewPager.getCurrentItem());
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_manage:
                manage = !manage;
                // The text offers the opposite action: "取消" while managing, "管理" otherwise.
                manageText.setText(manage ? "取消" : "管理");
                findViewById(R.id.ll_manage_bottom).setVisibility(manage ? View.VISIBLE : View.GONE);
                // All pages switch mode together, so swiping while managing shows every tab in the
                // same mode.
                for (Fragment fragment : fragments) {
                    ((ManageCallBack) fragment).manage(manage);
                }
                break;
            case R.id.cb_all_select:
                // The checkbox has already toggled when the click arrives, so isChecked gives the
                // new state.
                current.allSelect(((CheckBox) v).isChecked());
                break;
            case R.id.tv_delete:
                current.delete();
                break;
        }
    }

    /**
     * Shows the tab's title without its unread count.
     */
    public void hideMessageCount(int index) {
        // getTabAt returns null for an index outside the tabs; in that case the titles are left
        // untouched.
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(TITLES[index]);
        }
    }

    private void showMessageCount(int index, int count) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // A zero count keeps whatever title is shown. For example, index 1 with count 4 shows
        // "评论(4)".
        if (tab != null && count > 0) {
            tab.setText(TITLES[index] + "(" + count + ")");
        }
    }

    @Override
    public void getDataFromNetWork(HttpResult httpResult) {
        // The tabs drop their deleted rows on these answers, and with them the selection.
        if (Arrays.asList("deleteMsgs", "deleteComments", "deletePraise").contains(httpResult.getApiNo())) {
            ((CheckBox) findViewById(R.id.cb_all_select)).setChecked(false);
        }
        // Only the unread-count reply carries the data used below.
        if (!"unreadnum".equals(httpResult.getApiNo())) {
            return;
        }
        try {
            String data = new JSONObject(httpResult.getResult()).getString("data");
            MainMessageInfo info = new Gson().fromJson(data, MainMessageInfo.class);
            // Any part of the reply may be missing; a missing part leaves that tab's title as it
            // is.
            if (info.getMessageNum() != null) {
                showMessageCount(0, info.getMessageNum().getUnredNum());
            }
            if (info.getCommentRemindNum() != null) {
                showMessageCount(1, info.getCommentRemindNum().getUnredNum());
            }
            if (info.getUserLikeRemindNum() != null) {
                showMessageCount(2, info.getUserLikeRemindNum().getUnredNum());
            }
        } catch (Exception e) {
            // A malformed reply is only logged, and the titles stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void getErrorFormNetWork(HttpResult result) {
    }
}
