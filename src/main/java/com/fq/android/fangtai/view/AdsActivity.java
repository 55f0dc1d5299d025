/*
 * Shows a launch advertisement image with a countdown and then opens the main screen. initView
 * reads the image and link URLs from the intent, loads the image with Glide and starts the
 * countdown. The main-looper Handler redraws the count each second and starts MainActivity when it
 * reaches zero. Tapping the image opens the link in a web view instead, tapping the countdown
 * skips straight to the main screen, and onDestroy empties the handler so no queued message fires
 * afterwards.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LoginRequestModel;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class AdsActivity extends BaseActivity {
    /**
     * Number of seconds shown before the main screen opens.
     */
    public static final int SPLASH_COUNT_DOWN = 3;
    public static final int MSG_COUNTDOWN = 100;
    public static final int MSG_SKIP = 101;

    private static final int HANDLER_MSG_LOGIN = 1;
    private static final int HANDLER_MSG_MAIN = 2;
    private static final int HANDLER_MSG_RELOGIN = 4;

    @Bind(R.id.splash_imageview)
    ImageView mSplashImageview;
    @Bind(R.id.splash_countdown_textview)
    TextView mSplashCountdownTextview;

    String ImageUrl = "";// 图片连接
    String linkUrl = "";// 跳转链接

    private AdsActivity mContext = this;
    private boolean isStartCountdown = false;// 是否已开始倒计时
    /**
     * Cleared when the image is tapped, so a zero-count message still in the queue cannot also
     * open the main screen.
     */
    private boolean Is_Jump = true;
    /**
     * Bound to the main looper, so every message is handled on the UI thread where views can be
     * updated.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_COUNTDOWN) {
                // Traced with the starting count of 3: 3 is shown at once, 2 after one second, 1
                // after two, and the zero message at three seconds opens the main screen.
                if (msg.arg1 == 0) {// 跳转到主界面
                    if (Is_Jump == true) {
                        startMainActivity();
                    }
                } else {
                    // If updating the text throws, the error is logged and the next tick is never
                    // scheduled, so the countdown stops there.
                    try {
                        // 更新倒计时
                        mSplashCountdownTextview.setText(getString(
                                R.string.splash_countdown_textview, msg.arg1));
                        // 下一秒
                        countdown(msg.arg1 - 1, 1000);
                    } catch (Exception e) {
                        Log.d("FT", "广告A-异常");
                        LogHelper.e("广告A", e);
                    }
                }
            }else if(msg.what == MSG_SKIP) {
                // Both queued message kinds are removed before leaving, so no later tick runs
                // startMainActivity a second time.
                removeMessages(MSG_COUNTDOWN);
                removeMessages(MSG_SKIP);
                startMainActivity();
            }else if(msg.what == HANDLER_MSG_RELOGIN){
                // Builds a login request from the stored account name and password and sends it
                // again.
                LoginRequestModel loginRequestModel = new LoginRequestModel();

                loginRequestModel.setPhone(AccountManager.getInstance().getAccountsTable().getAccountName());
                loginRequestModel.setPassword(AccountManager.getInstance().getAccountsTable().getPassword());

                CoreHttpApi.reLogin(loginRequestModel);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.full(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending message, so a countdown tick cannot open the main screen after this
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Posts a countdown message carrying value in arg1 after delay milliseconds; the handler
     * reposts it with value minus one until it reaches zero.
     */
    private void countdown(int value, int delay) {
        isStartCountdown = true;
        Message msg = Message.obtain();
        msg.what = MSG_COUNTDOWN;
        msg.arg1 = value;
        handler.sendMessageDelayed(msg, delay);
    }

    public void startMainActivity() {
        LoadingDialog.dismissDialog();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    protected int initContentView() {
        return R.layout.ads_activity;
    }

    @Override
    protected void initData() {
        // Opens linkUrl in a web view titled 启动广告 and closes this screen.
        mSplashImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Is_Jump = false;
                WebViewActivityHelper.startWebViewActivity(mContext, linkUrl, "启动广告");
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        mSplashCountdownTextview.setText(getString(R.string.splash_countdown_textview, SPLASH_COUNT_DOWN));
        // Either URL may be null when the intent lacks it, but only a missing image URL changes
        // the flow.
        ImageUrl = getIntent().getStringExtra("adsUrl");
        linkUrl = getIntent().getStringExtra("linkUrl");

        // 加载网络图片
        if (ImageUrl != null) {
            LogHelper.d("load splash image: " + ImageUrl);
            // DiskCacheStrategy.ALL caches both the downloaded and the resized image. The
            // countdown starts right away rather than when loading finishes.
            Glide.with(this).load(ImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(mSplashImageview);
            // 倒计时
            countdown(SPLASH_COUNT_DOWN, 0);
        } else {// 无广告图片,直接进入主界面
            startMainActivity();
        }
    }

    /**
     * Reached through the bound click listener on the countdown text.
     */
    @OnClick(R.id.splash_countdown_textview)
    public void onClick() {
        // 立刻跳转,移除倒计时或跳转的消息
        handler.removeMessages(MSG_COUNTDOWN);
        handler.removeMessages(MSG_SKIP);
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Replies are only logged, and getAdList is the only api this screen reacts to.
        switch (apiNo) {
            case "getAdList":
                Log.d("FT", apiNo + "启动广告页面" + result);
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();

        // Every error event is logged, whatever api it came from.
        Log.i("FT", apiNo + "启动广告页面error" + result);
    }
}
