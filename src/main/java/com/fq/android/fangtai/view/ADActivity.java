/*
 * Everything runs from initView, where the ad bean from the intent decides between leaving at once
 * and showing the picture with the countdown. The handler and the self-reposting tick are the
 * shared state. Every way out (countdown end, skip tap, picture tap, destruction) first removes
 * tick from the handler, so MainActivity is not started twice or after the activity is gone.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ADDetailBean;
import com.fq.android.fangtai.helper.WebViewActivityHelper;

/**
 * The splash ad (MIntentUtil.openSplashADActivity, extra "ad_data_key"): its picture with a
 * countdown of COUNT_DOWN seconds, then MainActivity. Tapping the countdown skips it; tapping the
 * picture opens the ad's page over MainActivity. Without a picture it goes on at once.
 */
public class ADActivity extends BaseActivity {

    public static final int COUNT_DOWN = 3;

    private ImageView adImage;
    private TextView countdownText;
    private Handler handler = new Handler();
    /**
     * Seconds still to show; tick shows the value and then lowers it.
     */
    private int seconds = COUNT_DOWN;

    /**
     * With COUNT_DOWN 3 the first run shows 3, and the next two runs, a second apart, show 2 and
     * 1. The fourth run, about three seconds after the first, finds 0 and leaves for MainActivity.
     */
    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds <= 0) {
                startMainActivity();
                return;
            }
            countdownText.setText(getString(R.string.splash_countdown_textview, seconds));
            seconds--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initView() {
        adImage = (ImageView) findViewById(R.id.ad_imageview);
        countdownText = (TextView) findViewById(R.id.ad_countdown_textview);
        final ADDetailBean.DataBean ad = (ADDetailBean.DataBean) getIntent().getSerializableExtra("ad_data_key");
        // No bean, no picture or an empty path means no listeners are set and tick is never
        // posted.
        if (ad == null || ad.getPicture() == null || TextUtils.isEmpty(ad.getPicture().getPath())) {
            startMainActivity();
            return;
        }
        Glide.with(this).load(ad.getPicture().getPath()).centerCrop().into(adImage);
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no url the tap does nothing and the countdown keeps running.
                if (!TextUtils.isEmpty(ad.getUrl())) {
                    handler.removeCallbacks(tick);
                    // MainActivity starts before the web page, so the page sits on top and going
                    // back from it lands on MainActivity.
                    startActivity(new Intent(ADActivity.this, MainActivity.class));
                    WebViewActivityHelper.startWebViewActivity(ADActivity.this, ad.getUrl(), ad.getAdDesc());
                    finish();
                }
            }
        });
        countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMainActivity();
            }
        });
        handler.post(tick);
    }

    @Override
    protected void initData() {
    }

    private void startMainActivity() {
        handler.removeCallbacks(tick);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
