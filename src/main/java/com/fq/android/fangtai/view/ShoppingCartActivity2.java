/*
 * Shopping cart screen with a styled top bar and a single-tab ViewPager that holds a course
 * fragment for the current account. The layout from initContentView provides the views that the
 * annotated fields bind to. initData styles the title, back button and header background. initView
 * builds the pager and tabs and registers a payment callback receiver, which onDestroy
 * unregisters. The back button closes the screen.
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
import com.fq.android.fangtai.pay.PayCallBackHelp;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.frgmt.ShoppingCourseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class ShoppingCartActivity2 extends BaseActivity implements View.OnClickListener {

    //顶部View
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    //滑动指示条
    @Bind(R.id.act_tablayout_tab)
    TabLayout tabLayout;
    //装在Fragment的ViewPager
    @Bind(R.id.act_tablayout_viewpager)
    IndexViewPager viewPager;
    Context context = this;

    /**
     * Created in initView and unregistered in onDestroy; it stays null if initView never ran, so
     * onDestroy checks it first.
     */
    private PayCallBackHelp mPayCallBackHelp;

    @Override
    protected int initContentView() {
        return R.layout.activity_shopping_cart2;
    }

    @Override
    protected void initData() {


        top_title_tv.setText(getResources().getString(R.string.shopping_cart_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        // This clears the white background set on the line above, so the button ends with no
        // background.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));

    }

    @Override
    protected void initView() {
        //用户id
        String user_id = getActivity().getAccountsTable().getId();

        //设置FragmentAdapter
        ArrayList<CharSequence> fragTags = new ArrayList<>();
        // One empty title matches the one fragment below, so the single tab shows no text.
        fragTags.add("");
        ArrayList<BaseFragment> fragList = new ArrayList<>();
        fragList.add(ShoppingCourseFragment.newInstance(user_id));

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragList, fragTags);

        viewPager.setAdapter(adapter);
        //设置预加载界面个数
        viewPager.setOffscreenPageLimit(2);
        //设置默认加载界面
        viewPager.setCurrentItem(0);
        //设置Viewpager是否可滚动
        viewPager.setScanScroll(true);
        //设置tabLayout和viewpager联动
        tabLayout.setupWithViewPager(viewPager);
        //设置tab字体颜色
        tabLayout.setTabTextColors(Color.BLACK, Color.BLACK);

        initListener();


        // The receiver is registered after the views are set up, and it stays active until
        // onDestroy.
        mPayCallBackHelp = new PayCallBackHelp(this);
        mPayCallBackHelp.registerMPayCallBackReceiver();


    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The GrowingIO agent sees each click before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView created the helper.
        if (null != mPayCallBackHelp) {
            mPayCallBackHelp.unRegisterMPayCallBackReceiver();
        }
        super.onDestroy();
    }
}
