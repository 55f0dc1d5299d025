/*
 * Shows the result screen after a coupon exchange. The header gets a title, white text and a dark
 * background. The back button and the confirm text both close the screen, and tapping the coupon
 * image opens a web page with the coupon usage rules. The activity is an EventBus subscriber from
 * onStart to onStop, and its two onEventMainThread handlers receive HTTP results and errors on the
 * main thread.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;

import de.greenrobot.event.EventBus;

public class ExChangeSuccessActivity extends BaseActivity implements  View.OnClickListener{
    /**
     * 标题栏
     */
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    /**
     * 确定按钮
     */
    @Bind(R.id.sure_textview)
    TextView sure_textview;

    /**
     * 优惠券的图片
     */
    @Bind(R.id.coupon_imageview)
    ImageView coupon_imageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // EventBus throws when a subscriber is registered twice, so the call is wrapped and an
            // exception is only logged instead of ending onStart.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop mirrors the registration in onStart, so events reach
        // the handlers only while the screen is started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // init styles the header before initListener attaches the click handlers; both steps use
        // the bound view fields.
        init();
        initListener();
    }


    private void init(){
        top_title_tv.setText(getResources().getString(R.string.coupon_exchange_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void initListener(){
        top_back_btn.setOnClickListener(this);
        sure_textview.setOnClickListener(this);
        coupon_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules URL is read from Constants on every tap, and the web view opens with a
                // fixed title string.
                String url = Constants.getCoreUrls().Coupon_description();
                WebViewActivityHelper.startWebViewActivity(ExChangeSuccessActivity.this,
                        url,"使用规则");
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the confirm text and the back button route here, because the coupon image has its
        // own listener; any other id falls through with no effect.
        switch (v.getId()){
            case R.id.sure_textview:
                finish();
                break;
            case R.id.top_back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String methodName = httpResult.getApiNo();
        String jsonResult = httpResult.getResult();

        switch (methodName) {
           case "change_coupon":
                break;
        }
    }

    /**
     * Because of the onEventMainThread name, EventBus delivers error events here on the main
     * thread while the activity is registered.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String methodName = httpResult.getApiNo();
        String jsonResult = httpResult.getResult();
    }
}
