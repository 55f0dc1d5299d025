/*
 * Shows one picture full screen. PickPhotoActivity starts this screen and then posts a sticky
 * FullImageInfo, which onEventMainThread receives through the sticky registration in initView,
 * even though the event was posted before registration happened.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.bean.FullImageInfo;
import com.fq.android.fangtai.view.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * A chat picture full size: the picture comes as the sticky FullImageInfo event; a tap closes it.
 */
public class FullImageActivity extends BaseActivity {
    private ImageView fullImage;

    @Override
    protected int initContentView() {
        return R.layout.activity_full_image;
    }

    @Override
    protected void initView() {
        fullImage = (ImageView) findViewById(R.id.full_image);
        fullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations closes the screen with no transition.
                overridePendingTransition(0, 0);
            }
        });
        // Registering as sticky delivers the FullImageInfo that is already posted, so it does not
        // matter that the caller posts it after startActivity.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void initData() {
    }

    public void onEventMainThread(FullImageInfo fullImageInfo) {
        // Removing the sticky event keeps a later full-image screen from receiving this same
        // picture again.
        EventBus.getDefault().removeStickyEvent(fullImageInfo);
        Glide.with(this).load(fullImageInfo.getImageUrl()).into(fullImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
