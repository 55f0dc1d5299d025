/*
 * A modal loading indicator made of a spinning image, a title line and a trailing run of dots.
 * show starts the rotation and queues the first dot message before showing the dialog. The handler
 * then reposts itself every 300 ms while the dialog is visible. dismiss cancels the rotation, and
 * the dot chain ends at its next tick, which finds the dialog hidden and resets the count.
 */
package com.fq.android.fangtai.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class LoadingDialog extends Dialog {
    
    private RotateAnimation mAnim;
    private android.widget.ImageView img_rotal;
    private TextView tv_detail;
    private TextView tv_point;
    private static final int CHANGE_TITLE_WHAT = 1;
    private static final int CHNAGE_TITLE_DELAYMILLIS = 300;
    private static final int MAX_SUFFIX_NUMBER = 4;
    private static final char SUFFIX = '.';
    
    private Handler handler = new Handler() {
        // The number of dots currently shown. It cycles 1, 2, 3, 4 and back to 1, because reaching
        // 4 resets it to 0 before the increment.
        private int num = 0;
        @Override
        public void handleMessage(android.os.Message msg) {
            
            if (msg.what == CHANGE_TITLE_WHAT) {
                StringBuilder builder = new StringBuilder();
                if (num >= MAX_SUFFIX_NUMBER) {
                    num = 0;
                }
                ++num;
                for (int i = 0; i < num; i++) {
                    builder.append(SUFFIX);
                }
                tv_point.setText(builder.toString());
                // Checking isShowing stops the loop after dismiss, and resetting the count makes
                // the next show start from a single dot.
                if (LoadingDialog.this.isShowing()) {
                    handler.sendEmptyMessageDelayed(CHANGE_TITLE_WHAT, CHNAGE_TITLE_DELAYMILLIS);
                } else {
                    num = 0;
                }
            }
        }
    };

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        init();
    }
    
    public LoadingDialog(Context context, boolean canceledOnTouchOutside) {
        super(context, R.style.loading_dialog);
        init();
    }
    
    private void init() {
        // The content view must be set before findViewById can find the three child views.
        setContentView(R.layout.common_loading_dialog_layout);
        img_rotal = (android.widget.ImageView) findViewById(R.id.img_common_loading_img);
        tv_detail = (TextView) findViewById(R.id.txt_common_tip_TextView);
        tv_point = (TextView) findViewById(R.id.txt_common_tip_point);
        initAnim();
        getWindow().setWindowAnimations(R.anim.loading_animation);
    }
    
    private void initAnim() {
        // One full turn about the image's center every 500 ms at constant speed, repeating until
        // dismiss cancels it.
        mAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF,
                .5f);
        mAnim.setInterpolator(new LinearInterpolator());
        mAnim.setDuration(500);
        mAnim.setRepeatCount(Animation.INFINITE);
        mAnim.setRepeatMode(Animation.RESTART);
        mAnim.setStartTime(Animation.START_ON_FIRST_FRAME);
    }
    
    @Override
    public void show() {
        img_rotal.startAnimation(mAnim);
        // Queued before super.show, so when it is handled on this thread the dialog is already
        // showing and the dot loop continues.
        handler.sendEmptyMessage(CHANGE_TITLE_WHAT);
        super.show();
    }
    
    @Override
    public void dismiss() {
        mAnim.cancel();
        super.dismiss();
    }
    
    @Override
    public void setTitle(CharSequence text) {
        // Null or empty text falls back to a fixed default label.
        if (TextUtils.isEmpty(text)) {
            tv_detail.setText("努力加载中");
        }else {
            tv_detail.setText(text);
        }
    }
    
    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }
    
    /**
     * Accepts null, so callers can dismiss without checking first.
     */
    public static void dismissDialog(LoadingDialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    
}
