/*
 * Shows the user's messages as three swipeable pages under three tab labels that stay in step with
 * the pager. onCreate finds the header views, then init builds the three fragments, hands them to
 * MyAdapter and hooks a page listener, and initListener wires the clicks. A tap on a label only
 * moves the pager; the page listener then restyles the labels and, for the first two pages, posts
 * an EventBus event. The back button finishes the activity.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.CommentListEvent;
import com.fq.android.fangtai.event.MessageListEvent;
import com.fq.android.fangtai.view.frgmt.MyMSGFirstFrgmt;
import com.fq.android.fangtai.view.frgmt.MyMSGSecFrgmt;
import com.fq.android.fangtai.view.frgmt.MyMSGThirdFrgmt;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyMSGListActivity  extends BaseActivity implements View.OnClickListener{

    private Button top_back_btn;
    private TextView tvTopTitle;
    private Context mContext;
    /**
     * Holds the pages in display order. init replaces it with a new list and MyAdapter keeps that
     * list, so indexes 0, 1 and 2 match the labels mymsg_system_msg, mymsg_comment_msg and
     * mymsg_autotools_msg.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private Fragment msgFirstFragment;
    private Fragment msgSecondFragment;
    private Fragment msgThirdFragment;

    @Bind(R.id.mymsg_viewpager)
    ViewPager mymsg_viewpager;

    @Bind(R.id.mymsg_system_msg)
    TextView mymsg_system_msg;
    @Bind(R.id.mymsg_comment_msg)
    TextView mymsg_comment_msg;
    @Bind(R.id.mymsg_autotools_msg)
    TextView mymsg_autotools_msg;
    @Override
    protected int initContentView() {
        return R.layout.activity_my_msglist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        MyApplication.getInstance().addActivity(this);

        // The header views are looked up by hand rather than bound. init and initListener
        // dereference them and the @Bind fields, so all of them must be filled before those two
        // calls.
        tvTopTitle = (TextView) findViewById(R.id.top_title_tv);
        top_back_btn = (Button) findViewById(R.id.top_back_btn);

        init();
        initListener();
    }



    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {

    }
    private void initListener() {
        top_back_btn.setOnClickListener(this);
        mymsg_system_msg.setOnClickListener(this);
        mymsg_comment_msg.setOnClickListener(this);
        mymsg_autotools_msg.setOnClickListener(this);
        // The pager is registered too, but onClick has no case for its id, so its clicks do
        // nothing.
        mymsg_viewpager.setOnClickListener(this);
    }
    public void init(){
        tvTopTitle.setText("消息");
        top_back_btn.setVisibility(View.VISIBLE);

        msgFirstFragment = new MyMSGFirstFrgmt();
        msgSecondFragment = new MyMSGSecFrgmt();
        msgThirdFragment  = new MyMSGThirdFrgmt();
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(msgFirstFragment);
        fragmentList.add(msgSecondFragment);
        fragmentList.add(msgThirdFragment);

        // A limit of 3 with three pages keeps every fragment alive: from page 0 the pages up to 0
        // + 3 stay loaded, so swiping never destroys and rebuilds one.
        mymsg_viewpager.setOffscreenPageLimit(3);
        mymsg_viewpager.setAdapter(new MyAdapter(getSupportFragmentManager(), fragmentList));
        mymsg_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position follows fragmentList order. Each case paints the selected label white
                // on the btn_msg_select_tab drawable, turns the other two grey and clears their
                // backgrounds.
                switch (position) {
                    case 0:

                        mymsg_system_msg.setTextColor(Color.parseColor("#ffffff"));
                        mymsg_comment_msg.setTextColor(Color.parseColor("#828282"));
                        mymsg_autotools_msg.setTextColor(Color.parseColor("#828282"));

                        mymsg_system_msg.setBackgroundResource(R.drawable.btn_msg_select_tab);
                        mymsg_comment_msg.setBackground(null);
                        mymsg_autotools_msg.setBackground(null);

                        // Posts a new MessageListEvent on the default bus to whatever subscriber
                        // is registered when page 0 is shown.
                        MessageListEvent msg_event = new MessageListEvent();
                        EventBus.getDefault().post(msg_event);
                        break;
                    case 1:

                        mymsg_system_msg.setTextColor(Color.parseColor("#828282"));
                        mymsg_comment_msg.setTextColor(Color.parseColor("#ffffff"));
                        mymsg_autotools_msg.setTextColor(Color.parseColor("#828282"));

                        mymsg_comment_msg.setBackgroundResource(R.drawable.btn_msg_select_tab);
                        mymsg_system_msg.setBackground(null);
                        mymsg_autotools_msg.setBackground(null);

                        // Does the same for page 1 with CommentListEvent; page 2 posts nothing.
                        CommentListEvent comment_event = new CommentListEvent();
                        EventBus.getDefault().post(comment_event);
                        break;
                    case 2:
                        mymsg_system_msg.setTextColor(Color.parseColor("#828282"));
                        mymsg_comment_msg.setTextColor(Color.parseColor("#828282"));
                        mymsg_autotools_msg.setTextColor(Color.parseColor("#ffffff"));

                        mymsg_autotools_msg.setBackgroundResource(R.drawable.btn_msg_select_tab);
                        mymsg_system_msg.setBackground(null);
                        mymsg_comment_msg.setBackground(null);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        mymsg_viewpager.setCurrentItem(0);
    }
    /**
     * Serves fragments straight from the list it is given. FragmentPagerAdapter calls getItem only
     * for a position whose fragment it does not already hold, and getCount is the list size, which
     * is 3 here.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> list;

        public MyAdapter(FragmentManager fm,ArrayList<Fragment> list) {
            super(fm);
            this.list = list;

        }
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
        @Override
        public int getCount() {
            return list.size();
        }
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before it is dispatched.
        VdsAgent.onClick(this, v);
        // Each label only moves the pager to its index; the restyling and the event posting are
        // left to the page listener.
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.mymsg_system_msg:
                mymsg_viewpager.setCurrentItem(0);
                break;
            case R.id.mymsg_comment_msg:
                mymsg_viewpager.setCurrentItem(1);
                break;
            case R.id.mymsg_autotools_msg:
                mymsg_viewpager.setCurrentItem(2);
                break;
        }
    }

}
