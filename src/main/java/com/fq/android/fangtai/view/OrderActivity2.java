/*
 * Shows a two-tab order screen of course and points lists, each backed by a fragment created with
 * the current account id, and lets the user filter the visible list through a popup menu. Tapping
 * the status area opens a dropdown of six entries. Each entry closes the popup and sends a Message
 * with what set to 6 and a status string to the static handler of the fragment on the pager's
 * current page. initView also registers a pay callback receiver through PayCallBackHelp, and
 * onDestroy unregisters it, so the receiver lives only as long as the activity.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.pay.PayCallBackHelp;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.frgmt.OrderCourseFragment;
import com.fq.android.fangtai.view.frgmt.OrderPointFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 *
 * 订单页面
 */

public class OrderActivity2 extends BaseActivity implements View.OnClickListener{

    /**
     * Captured at construction as the activity itself; showPopupMenu reads the popup's dimension
     * resources through it.
     */
    Context context = this;

    @Bind(R.id.top_back_btn)
    Button top_back_btn;

    @Bind(R.id.order_status_layout)
    RelativeLayout order_status_layout;

    @Bind(R.id.act_tablayout_tab)
    TabLayout tabLayout;
    @Bind(R.id.act_tablayout_viewpager)
    IndexViewPager viewPager;

    BaseFragmentAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_order;
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both fragments receive this same account id.
        String user_id = getActivity().getAccountsTable().getId();

        ArrayList<CharSequence> fragTags = new ArrayList<CharSequence>();
        fragTags.add("课程");
        fragTags.add("积分");

        // List position matches fragTags and the pager index that showPopupMenu reads: index 0 is
        // OrderCourseFragment and index 1 is OrderPointFragment.
        ArrayList<BaseFragment> fragList = new ArrayList<BaseFragment>();
        fragList.add(OrderCourseFragment.newInstance(user_id));
        fragList.add(OrderPointFragment.newInstance(user_id));

        adapter = new BaseFragmentAdapter(this.getSupportFragmentManager(), fragList, fragTags);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments built while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(true);
        tabLayout.setupWithViewPager(viewPager);    // 将TabLayout和ViewPager关联起来。
        // Fixed mode spreads the two tabs across the width instead of making the strip scrollable.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Both states use black, so text color does not mark the selected tab.
        tabLayout.setTabTextColors(Color.BLACK,Color.BLACK);

        initListener();


        //注册支付补偿机制广播
        mPayCallBackHelp = new PayCallBackHelp(this);
        // The receiver stays registered until onDestroy unregisters it.
        mPayCallBackHelp.registerMPayCallBackReceiver();
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
        // Uses its own listener rather than the activity's onClick, which handles only the back
        // button.
        order_status_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupMenu(v);
            }
        });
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

    private PayCallBackHelp mPayCallBackHelp;
    @Override
    protected void onDestroy() { //订单页面被销毁时取消广播注册
        // The null check covers an activity destroyed before initView created the helper, so
        // unregistering is never attempted on a receiver that was never registered.
        if(null != mPayCallBackHelp){
            mPayCallBackHelp.unRegisterMPayCallBackReceiver();
        }
        super.onDestroy();
    }

    /**
     * Inflates pop_order_status, sizes it from dimension resources, shows it as a dropdown under
     * the tapped view, and wires six entries. All six run the same steps and differ only in their
     * log label and the string placed in msg.obj.
     */
    private void showPopupMenu(final View view){
        //获取自定义布局文件pop_order_status.xml的视图
        View popView = View.inflate(this, R.layout.pop_order_status, null);
        //测量 popView 的宽和高
        popView.measure(0, 0);
        //创建PopupWindow实例,宽度和高度取自dimen资源
        final PopupWindow popupWindow = new PopupWindow(popView,
                context.getResources().getDimensionPixelOffset(R.dimen.pop_order_width),
                context.getResources().getDimensionPixelOffset(R.dimen.pop_order_height));
        popupWindow.setFocusable(true);//获取焦点
        // A PopupWindow with no background may not close on outside touches or the back key on
        // older platform versions, so an empty drawable is set alongside setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击空白处时，隐藏掉pop窗口
        popupWindow.setOutsideTouchable(true);

        //获得该view在屏幕中的位置
        int location[] = new int[2];
        view.getLocationOnScreen(location);

        //PopupWindow显示在参照View的下方
        VdsAgent.showAsDropDown(popupWindow, view);


        // The entries are looked up after the popup is shown. Their order maps to obj values as
        // follows: textview1 sends the empty string, then NEW, PAD, SHIP, DON and TK for textview2
        // through textview6.
        TextView all_textview  = (TextView)popView.findViewById(R.id.textview1);
        TextView textview2 = (TextView)popView.findViewById(R.id.textview2);
        TextView textview3 = (TextView)popView.findViewById(R.id.textview3);
        TextView textview4 = (TextView)popView.findViewById(R.id.textview4);
        TextView textview5 = (TextView)popView.findViewById(R.id.textview5);
        TextView textview6 = (TextView)popView.findViewById(R.id.textview6);
        all_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                // The pager's current index picks the receiving fragment. With the points tab
                // showing, num is 1 and the message goes to OrderPointFragment.mhandler; any index
                // other than 0 or 1 sends nothing.
                int num = viewPager.getCurrentItem();
                LogHelper.i("全部:"+num);

                // A new Message is built on each tap, because a Message belongs to its queue once
                // sent and cannot be sent again.
                Message msg = new Message();
                msg.what = 6;
                // This entry sends an empty string, while the other five send a status code.
                msg.obj = "";

                if (num==0){
                    //给对应Fragment发送消息
                    OrderCourseFragment.mhandler.sendMessage(msg);
                }else if (num==1){
                    //给对应Fragment发送消息
                    OrderPointFragment.mhandler.sendMessage(msg);
                }
            }
        });


        textview2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                int num = viewPager.getCurrentItem();
                LogHelper.i("待支付:"+num);

                Message msg = new Message();
                msg.what = 6;
                // Same steps as the first entry, but with NEW as the status string.
                msg.obj = "NEW";

                if (num==0){
                    //给对应Fragment发送消息
                    OrderCourseFragment.mhandler.sendMessage(msg);
                }else if (num==1){
                    //给对应Fragment发送消息
                    OrderPointFragment.mhandler.sendMessage(msg);
                }
            }
        });
        textview3.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                int num = viewPager.getCurrentItem();
                LogHelper.i("待发货:"+num);

                Message msg = new Message();
                msg.what = 6;
                // Same steps, with PAD as the status string.
                msg.obj = "PAD";

                if (num==0){
                    //给对应Fragment发送消息
                    OrderCourseFragment.mhandler.sendMessage(msg);
                }else if (num==1){
                    //给对应Fragment发送消息
                    OrderPointFragment.mhandler.sendMessage(msg);
                }
            }
        });
        textview4.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                int num = viewPager.getCurrentItem();
                LogHelper.i("待收货:"+num);

                Message msg = new Message();
                msg.what = 6;
                // Same steps, with SHIP as the status string.
                msg.obj = "SHIP";

                if (num==0){
                    //给对应Fragment发送消息
                    OrderCourseFragment.mhandler.sendMessage(msg);
                }else if (num==1){
                    //给对应Fragment发送消息
                    OrderPointFragment.mhandler.sendMessage(msg);
                }
            }
        });
        textview5.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                int num = viewPager.getCurrentItem();
                LogHelper.i("已完成:"+num);

                Message msg = new Message();
                msg.what = 6;
                // Same steps, with DON as the status string.
                msg.obj = "DON";

                if (num==0){
                    //给对应Fragment发送消息
                    OrderCourseFragment.mhandler.sendMessage(msg);
                }else if (num==1){
                    //给对应Fragment发送消息
                    OrderPointFragment.mhandler.sendMessage(msg);
                }
            }
        });
        textview6.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
                int num = viewPager.getCurrentItem();
                LogHelper.i("退款:"+num);

                Message msg = new Message();
                msg.what = 6;
                // Same steps, with TK as the status string. It goes to the same handler chosen by
                // the current page.
                msg.obj = "TK";

                if (num==0){
                    //给对应Fragment发送消息
                    OrderCourseFragment.mhandler.sendMessage(msg);
                }else if (num==1){
                    //给对应Fragment发送消息
                    OrderPointFragment.mhandler.sendMessage(msg);
                }
            }
        });

    }
}
