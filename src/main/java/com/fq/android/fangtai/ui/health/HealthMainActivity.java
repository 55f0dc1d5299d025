/*
 * Health home screen. initView shows the name and picture from the local health user table at
 * once, then initData asks the server for the user's home data. The reply arrives as an
 * HttpRequestEvent while the screen is between onStart and onStop. It updates the header and is
 * written back to the same table, so the next visit and the chat show the new values. The four
 * meal rows open MoreMenuListActivity with the meal name.
 */
package com.fq.android.fangtai.ui.health;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.UserHomeBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.ui.health.adapter.CommonFragmentPagerAdapter;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.UserInfortationDB;
import com.fq.android.fangtai.ui.health.fragment.ConsultFragment;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.MoreMenuListActivity;
import com.fq.android.fangtai.view.TitleBarGreat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康首页：用户头像和昵称，早餐/午餐/晚餐/下午茶的推荐菜谱，以及在线问诊（ConsultFragment）。
 * The user's name and picture are kept in the health user table, where the chat takes the user's
 * picture from.
 */
public class HealthMainActivity extends BaseActivity {
    TitleBarGreat titleBar;
    ScrollView mBounceScrollView;
    LinearLayout mPagerIndicator;
    ViewPager mContentPager;
    LinearLayout mLayoutBreakfast;
    LinearLayout mLayoutLunch;
    LinearLayout mLayoutDinner;
    LinearLayout mLayoutAfternoonTea;
    TextView mUserNickname;
    ImageView mUserImage;

    @Override
    protected int initContentView() {
        return R.layout.activity_health_main;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.health_main_title);
        // The local values come first, so the header is filled before the network answers.
        UserInfortationDB user = HealthDbHelper.getUserInfortationDB();
        showUser(user.getUser_name(), user.getUser_picture());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ConsultFragment());
        mContentPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // The indicator shows only for more than one page; with the single ConsultFragment here it
        // stays hidden.
        mPagerIndicator.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // Without a stored account id no request is sent, and the header keeps the local values.
        if (getAccountsTable() != null && getAccountsTable().getId() != null) {
            CoreHttpApi.userHome(getAccountsTable().getId(), getAccountsTable().getToken());
        }
    }

    @Override
    protected void onStart() {
        // onStart runs on every return to the screen, and this check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Because the screen unregisters on stop, a userHome reply that arrives while the screen
        // is hidden is not handled.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    void clickLayoutBreakfast() {
        openMeal("早餐");
    }

    void clickLayoutLunch() {
        openMeal("午餐");
    }

    void clickLayoutDinner() {
        openMeal("晚餐");
    }

    void clickLayoutAfternoonTea() {
        openMeal("下午茶");
    }

    /** The recipes of one meal, listed by its name. */
    private void openMeal(String meal) {
        Intent intent = new Intent(this, MoreMenuListActivity.class);
        intent.putExtra("TITLE", meal);
        intent.putExtra("MAINID", meal);
        startActivity(intent);
    }

    private void showUser(String name, String picture) {
        // A null name clears the text. An empty picture leaves the image view as it is.
        mUserNickname.setText(name == null ? "" : name);
        if (!TextUtils.isEmpty(picture)) {
            ImageLoaderManager.getInstance().displayImage(picture, mUserImage);
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Every HttpRequestEvent reaches this handler, so replies from other APIs are dropped by
        // their apiNo.
        if (!"userHome".equals(event.getResult().getApiNo())) {
            return;
        }
        // Any exception, such as a missing data or userInfomation object, is logged and ends the
        // handler. If it happens before updateUserInfortationDB, the table keeps its old values.
        try {
            UserHomeBean bean = GsonImplHelp.get().toObject(event.getResult().getResult(), UserHomeBean.class);
            UserHomeBean.UserInfomation info = bean.getData().getUserInfomation();
            // No title picture gives null, which showUser treats like an empty path and which is
            // also saved to the table.
            String picture = info.getTitlePicture() == null ? null : info.getTitlePicture().getPath();
            showUser(info.getNickName(), picture);
            UserInfortationDB user = HealthDbHelper.getUserInfortationDB();
            user.setUser_name(info.getNickName());
            user.setUser_picture(picture);
            HealthDbHelper.updateUserInfortationDB(user);
        } catch (Exception e) {
            LogHelper.e("健康首页-个人中心", e);
        }
    }
}
