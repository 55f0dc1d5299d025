/*
 * Runs a two-page flow for adding a member to the current home. initDeviceData registers for bus
 * events, reads the current home and builds the page list and its adapter. initView then attaches
 * that adapter and keeps the title bar in step with the selected page, so it relies on the list
 * and adapter already being built. Page 0 is MyFamilyAddTypeFrag and page 1 is
 * MyFamilyAddForeverFrag. Public methods let other code switch pages, reset page 1 and read or set
 * the add type. The screen closes itself when an add-member update for the current home arrives.
 */
package com.fq.android.fangtai.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.db.HomeBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.IndexViewPager;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 家庭成员添加界面
 *
 */
public class MyFamilyAddForeverActivity extends BaseActivity {
    @Bind(R.id.act_viewpager_title)
    TitleBar titleBar;
    @Bind(R.id.act_viewpager)
    IndexViewPager viewPager;
    private HomeBean homeBean;
    private ArrayList<BaseFragment> baseFragments;
    private BaseFragmentAdapter<BaseFragment> pagersAdapter;
    /**
     * Starts at TYPE_FOREVER (0). setAddType replaces it and getAdd_type returns it; nothing here
     * checks that the value is 0 or 1.
     */
    private int add_type = 0;
    public static final int TYPE_FOREVER = 0;
    public static final int TYPE_TEMPORARY = 1;

    @Override
    protected int initContentView() {
        return R.layout.act_viewpager;
    }

    public int getAdd_type() {
        return add_type;
    }

    /**
     * Calls clearData on page 1 before showing it, so the form opens without earlier input. Index
     * 1 needs the list built in initDeviceData.
     */
    public void changedFragment() {
        baseFragments.get(1).clearData();
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        EventBus.getDefault().register(this);
        homeBean = Homes.getInstance().getCurHome();
        baseFragments = new ArrayList<>();
        baseFragments.add(new MyFamilyAddTypeFrag());
        baseFragments.add(new MyFamilyAddForeverFrag());
        pagersAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager(), baseFragments);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        viewPager.setAdapter(pagersAdapter);
        titleBar.getCenterText().setText(getString(R.string.add_member));
        titleBar.getRightItem().setVisibility(View.GONE);
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideKeyboard();
                // Back closes the screen only from the first page. From any later page it steps
                // back one page, for example from 1 to 0, and stays open.
                if (viewPager.getCurrentItem() == 0) {
                    finish();
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The title follows the page. Page 0 hides the right item as gone, as in setup, and
                // other pages hide it while keeping its space.
                if (position == 0) {
                    titleBar.getRightItem().setVisibility(View.GONE);
                    titleBar.getCenterText().setText(getString(R.string.add_member));
                } else {
                    titleBar.getCenterText().setText(getString(R.string.add_type_forever));
                    titleBar.getRightItem().setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initDeviceData, so the bus stops delivering events to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    public void showPage(int page) {
        viewPager.setCurrentItem(page);
    }

    public void setAddType(int type) {
        this.add_type = type;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Finishes only when a current home exists and its id equals the event's parameter.
        // Updates for other homes, or updates arriving with no home selected, leave the screen
        // open.
        if (event.getType().equals(EventType.UPDATE_ADD_HOME_MEMBER)) {
            if (Homes.getInstance().getCurHome() != null && Homes.getInstance().getCurHome().getId().equals(event.getParameter())) {
                this.finish();
            }
        }
    }
}
