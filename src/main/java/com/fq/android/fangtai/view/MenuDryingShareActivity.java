/*
 * Builds a share card from the intent extras (work photo, recipe title, user name and avatar) and
 * fills in a QR code of the recipe URL in the background. initView starts QRCodeDrawTask last.
 * That task posts the QR bitmap to the main thread, then posts QRCodeReadyMarker. Because the main
 * looper runs posted runnables in order, isQRPicFinish turns true only after the image runnable
 * has run. Until then share() refuses with a loading toast. Once ready, share() snapshots
 * mShareCard into a bitmap, and that copy is what the share dialog sends.
 */
package com.fq.android.fangtai.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.BitmapUtil;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.view.dialog.ZShareDialog;
import com.fq.android.fangtai.view.widget.MCustomShareView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a drying work (a user's photo of a cooked recipe) as a card: the photo, the recipe
 * title, the user and a QR code of the recipe's page (MIntentUtil.openMenuDryingShareActivity).
 * The QR code is drawn off the main thread (QRCodeDrawTask); the card can be shared
 * once it is there.
 */
public class MenuDryingShareActivity extends BaseActivity {

    /**
     * Written only by QRCodeReadyMarker on the main thread and read by share() on the main thread,
     * so both accesses stay on one thread.
     */
    boolean isQRPicFinish = false;
    ImageView mQRCodeIv;
    /**
     * Assigned in initView before the draw thread starts; Thread.start makes this write visible to
     * the background run().
     */
    String mUrl;
    private View mShareCard;

    @Override
    protected int initContentView() {
        return R.layout.activity_menu_drying_share;
    }

    @Override
    protected void initView() {
        // The recipe page URL that the QR code encodes.
        mUrl = getIntent().getStringExtra("menu_url_key");
        String dryingPic = getIntent().getStringExtra("menu_drying_pic_url_key");
        // The photo is taken from the URL extra first; when that is null or empty, the other pic
        // extra is used instead.
        if (TextUtils.isEmpty(dryingPic)) {
            dryingPic = getIntent().getStringExtra("menu_drying_pic_key");
        }
        mShareCard = findViewById(R.id.menu_drying_share_card);
        mQRCodeIv = (ImageView) findViewById(R.id.menu_drying_share_qr_iv);
        ((TextView) findViewById(R.id.menu_drying_share_title_tv)).setText(getIntent().getStringExtra("menu_title_key"));
        ((TextView) findViewById(R.id.menu_drying_share_user_tv)).setText(getIntent().getStringExtra("menu_user_name_key"));
        Glide.with(this).load(dryingPic).placeholder(R.drawable.placeholder_menu_big_bg_icon)
                .into((ImageView) findViewById(R.id.menu_drying_share_pic_iv));
        Glide.with(this).load(getIntent().getStringExtra("menu_user_pic_key")).placeholder(R.drawable.personal_head_img)
                .into((ImageView) findViewById(R.id.menu_drying_share_user_iv));
        findViewById(R.id.menu_drying_share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.menu_drying_share_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Started last so that mUrl and mQRCodeIv are already assigned when the background run()
        // reads them.
        new Thread(new QRCodeDrawTask(this)).start();
    }

    @Override
    protected void initData() {
    }

    private void share() {
        // Blocks sharing until the marker has run, so the captured card includes the QR area as
        // drawn by then.
        if (!isQRPicFinish) {
            ToastUtils.getInstance().showShortToast(this, getString(R.string.loading));
            return;
        }
        // The drawing cache is enabled only for this capture, then disabled.
        mShareCard.setDrawingCacheEnabled(true);
        // The cache bitmap belongs to the view and is dropped once the cache is disabled, so a
        // copy is made that stays valid for the dialog's later makeUMImage call.
        final Bitmap card = Bitmap.createBitmap(mShareCard.getDrawingCache());
        mShareCard.setDrawingCacheEnabled(false);
        DialogUtils.showZCustomShareDialog(this, new ZShareDialog.CallBack() {
            @Override
            public void init(MCustomShareView shareView) {
            }

            @Override
            public UMImage makeUMImage() {
                return new UMImage(MenuDryingShareActivity.this, card);
            }

            @Override
            public UMWeb makeUMWeb() {
                // No web link is built, so only the card image is handed to the dialog.
                return null;
            }

            @Override
            public void share(SHARE_MEDIA share_media) {
            }

            @Override
            public void shareStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void shareSuccess(SHARE_MEDIA share_media) {
                ToastUtils.getInstance().showShortToast(MenuDryingShareActivity.this, getString(R.string.share_success_tips));
            }

            @Override
            public void shareErr(SHARE_MEDIA share_media, Throwable error) {
                ToastUtils.getInstance().showShortToast(MenuDryingShareActivity.this, getString(R.string.share_fail_tips));
            }

            @Override
            public void shareCancel(SHARE_MEDIA share_media) {
            }
        });
    }

    /**
     * Draws the QR code of the recipe page off the main thread, shows it, and then marks the card as
     * ready (QRCodeReadyMarker).
     */
    private static final class QRCodeDrawTask implements Runnable {
        /**
         * Strong reference: the activity stays reachable until both posted runnables have run.
         */
        final MenuDryingShareActivity activity;

        QRCodeDrawTask(MenuDryingShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            try {
                // A null URL is encoded as an empty string; 300 is the size passed to BitmapUtil.
                final Bitmap qr = BitmapUtil.createQRCode(activity.mUrl == null ? "" : activity.mUrl, 300);
                // The ImageView is only touched on the main thread, so the bitmap is handed over
                // with runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.mQRCodeIv.setImageBitmap(qr);
                    }
                });
            } catch (Exception e) {
                // On failure the QR view keeps whatever it showed before, and the marker below is
                // still posted.
                e.printStackTrace();
            }
            // Posted after the image runnable, outside the try, so the card becomes shareable even
            // when drawing threw.
            activity.runOnUiThread(new QRCodeReadyMarker(this));
        }
    }

    /**
     * Marks the QR picture as finished on the activity reached through the draw task.
     */
    private static final class QRCodeReadyMarker implements Runnable {
        final  QRCodeDrawTask  drawTask;

        QRCodeReadyMarker(QRCodeDrawTask drawTask) {
            this.drawTask = drawTask;
        }

        @Override
        public void run() {
            drawTask.activity.isQRPicFinish =  true;
        }
    }
}
