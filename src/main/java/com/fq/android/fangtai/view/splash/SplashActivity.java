package com.fq.android.fangtai.view.splash;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ADDetailBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.CoreHttpApiKey;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.frgmt.WelcomeFragment;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The launcher. The first start shows the four guide pages (WelcomeFragment), whose skip and
 * enter buttons call startMainActivity; later starts show the splash image, ask for the start ad
 * and go on to MainActivity after SPLASH_DELAY, or to the ad (ADActivity) when one is served
 * before then. A tapped push opens it with its extras, which MainActivity gets (no start ad then).
 * As a BaseActivity it is the application's current activity while it shows, so HomeManage keeps
 * its push dialogs back.
 */
public class SplashActivity extends BaseActivity {

    public static final long SPLASH_DELAY = 1500;
    /**
     * Stored once the guide pages were left, so they show only on the first start.
     */
    private static final String GUIDE_SHOWN_KEY = "splash_guide_shown";
    private static final int GUIDE_PAGES = 4;

    private Handler delayHandler = new Handler();

    @Override
    protected int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        if (SharedPreferencesUtil.queryBooleanValue(GUIDE_SHOWN_KEY)) {
            EventBus.getDefault().register(this);
            if (getIntent().getExtras() == null) { // a tapped push goes on to MainActivity with its extras
                CoreHttpApi.requestADInfo();
            }
            goMainActivity();
        } else {
            ViewPager guidePager = (ViewPager) findViewById(R.id.splash_guide_viewpager);
            guidePager.setVisibility(View.VISIBLE);
            guidePager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return new WelcomeFragment(position, SplashActivity.this);
                }

                @Override
                public int getCount() {
                    return GUIDE_PAGES;
                }
            });
        }
    }

    @Override
    protected void initData() {
    }

    private void goMainActivity() {
        delayHandler.postDelayed(StartMainRunnable.of(this), SPLASH_DELAY);
    }

    void startMainActivityAfterDelay() {
        startMainActivity();
    }

    public void startMainActivity() {
        SharedPreferencesUtil.keepShared(GUIDE_SHOWN_KEY, true);
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        if (CoreHttpApiKey.AD_DETAIL_URL.equals(event.getResult().getApiNo()) && !isFinishing()) {
            List<ADDetailBean.DataBean> ads = new Gson().fromJson(event.getResult().getResult(), ADDetailBean.class).getData();
            if (ads != null && !ads.isEmpty()) {
                delayHandler.removeCallbacksAndMessages(null);
                MIntentUtil.openSplashADActivity(this, ads.get(0));
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Runnable that calls startMainActivityAfterDelay on the SplashActivity it was built with, and it
     * keeps that activity referenced while held.
     */
    private static final class StartMainRunnable implements Runnable {
        private final SplashActivity activity;

        private StartMainRunnable(SplashActivity splashActivity) {
            this.activity = splashActivity;
        }

        private static Runnable create(SplashActivity splashActivity) {
            return new StartMainRunnable(splashActivity);
        }

        public static Runnable of(SplashActivity splashActivity) {
            return new StartMainRunnable(splashActivity);
        }

        public void run() {
            this.activity.startMainActivityAfterDelay();
        }
    }
}
