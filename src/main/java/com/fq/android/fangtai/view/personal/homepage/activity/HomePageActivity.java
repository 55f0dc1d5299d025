/*
 * Reads the person's id and kind from the intent and builds two tab pages of the same fragment
 * class that differ only in their type. It then requests the person's data from one of two
 * endpoints, chosen by kind. The reply reaches getDataFromNetWork, which fills in the header's
 * name, picture and description. rlShow and rlHide change the header's visibility and broadcast
 * the new state on the default EventBus.
 */
package com.fq.android.fangtai.view.personal.homepage.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.view.adapter.base.BaseFragmentAdapter;
import com.fq.android.fangtai.view.base.BaseActivity;
import com.fq.android.fangtai.view.personal.homepage.bean.CookerBean;
import com.fq.android.fangtai.view.personal.homepage.bean.HomeScrollowBean;
import com.fq.android.fangtai.view.personal.homepage.bean.UserInfoBean;
import com.fq.android.fangtai.view.personal.homepage.fragment.HomePageFragment;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A person's homepage, opened by MIntentUtil.makeMenuUserActivity with the person's id
 * ("homepage_user_id_key") and kind ("home_page_type": 1 a cook, whose courses and cooking
 * classes are shown; 2 a user, whose recipes and works are shown). The header shows the person;
 * the pages hide it while scrolling up and show it again scrolling down.
 */
public class HomePageActivity extends BaseActivity {

    /**
     * Id of the person shown; it is passed to each page and to the profile request.
     */
    private String requestId;
    private int homePageType;
    private View header;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    public void initIntentData() {
        requestId = getIntent().getStringExtra("homepage_user_id_key");
        // A missing kind defaults to 2, so the user tabs and the user-information request are
        // used.
        homePageType = getIntent().getIntExtra("home_page_type", 2);
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void initView() {
        header = findViewById(R.id.rl_head);
        boolean cook = homePageType == 1;
        // The types and the titles are listed in the same order, so tab i's title belongs to the
        // page built for types[i].
        int[] types = cook ? new int[]{HomePageFragment.course, HomePageFragment.cookRoom}
                : new int[]{HomePageFragment.recipe, HomePageFragment.works};
        List<CharSequence> titles = Arrays.<CharSequence>asList(cook ? new String[]{"课程", "烹饪教室"} : new String[]{"菜谱", "作品"});
        List<Fragment> pages = new ArrayList<>();
        for (int type : types) {
            HomePageFragment page = new HomePageFragment();
            // Each page gets its type and request id before it goes into the adapter.
            page.setType(type);
            page.setRequestId(requestId);
            pages.add(page);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new BaseFragmentAdapter<>(getSupportFragmentManager(), pages, titles));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // Kind 1 asks for the cook's home; every other value asks for user information, which
        // matches the default of 2.
        if (homePageType == 1) {
            CoreHttpApi.getCookHome(requestId);
        } else {
            CoreHttpApi.getUserInfomation(requestId);
        }
    }

    public boolean rlIsShowing() {
        return header.getVisibility() == View.VISIBLE;
    }

    public void rlShow() {
        header.setVisibility(View.VISIBLE);
        // The HomeScrollowBean event carries the new visibility, true when the header is shown,
        // for any subscriber on the default bus.
        EventBus.getDefault().post(new HomeScrollowBean(true));
    }

    public void rlHide() {
        header.setVisibility(View.GONE);
        EventBus.getDefault().post(new HomeScrollowBean(false));
    }

    private void showPerson(String name, String picture, String desc) {
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        ((TextView) findViewById(R.id.tv_desc)).setText(desc);
        ImageLoaderManager.getInstance().displayImage(picture, (ImageView) findViewById(R.id.iv_head));
    }

    @Override
    public void getDataFromNetWork(HttpResult httpResult) {
        // A reply whose api number is neither of the two profile requests is ignored.
        String apiNo = httpResult.getApiNo();
        if (!"get_user_infomation".equals(apiNo) && !"get_cook_home".equals(apiNo)) {
            return;
        }
        try {
            // Both replies wrap the profile in a "data" field, which Gson maps onto the bean for
            // that request.
            String data = new JSONObject(httpResult.getResult()).getString("data");
            if ("get_cook_home".equals(apiNo)) {
                CookerBean cook = new Gson().fromJson(data, CookerBean.class);
                showPerson(cook.getName(), cook.getPicture(), cook.getRemark());
            } else {
                UserInfoBean user = new Gson().fromJson(data, UserInfoBean.class);
                // For a user, the description is built from the counts; for example, 3 recipes and
                // 5 works give "菜谱 3  作品 5".
                showPerson(user.getName(), user.getPicture(), "菜谱 " + user.getMyMenuCount() + "  作品 " + user.getMyWorkCount());
            }
        } catch (Exception e) {
            // A malformed reply is only logged, and the header stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void getErrorFormNetWork(HttpResult httpResult) {
    }
}
