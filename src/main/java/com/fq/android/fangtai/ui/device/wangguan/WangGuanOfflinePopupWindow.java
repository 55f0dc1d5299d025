/*
 * Popup banner for an offline gateway. It slides down from its own top edge when shown, and slides
 * back up before dismissing when the reconnect icon is tapped. The isDismissing flag ties the exit
 * animation to the show methods: it is set when the exit animation starts and cleared when that
 * animation ends or a show call arrives. A show call during the exit therefore closes the window
 * at once, cancels the pending dismiss and replays the entry animation.
 */
package com.fq.android.fangtai.ui.device.wangguan;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class WangGuanOfflinePopupWindow extends PopupWindow {
    private View view;
    private View itemView;
    private ImageView reLoadView;
    private boolean isDismissing = false;

    public WangGuanOfflinePopupWindow(Activity contex) {
        init(contex);
    }

    public void init(Activity contex) {
        initView(contex);
        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点，外部不可点击
        this.setFocusable(false);
        this.setOutsideTouchable(false);

    }

    public void initView(Activity contex) {
        // The layout is inflated with a null parent, so the root's layout params are dropped and
        // the width and height set in init apply instead.
        LayoutInflater inflater = (LayoutInflater) contex.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_wangguan_offline_tips, null);
        itemView = view.findViewById(R.id.device_offline_item);
        reLoadView = (ImageView) view.findViewById(R.id.device_offline_reconnect);
        reLoadView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The tap only starts the exit animation; the window closes when that animation
                // ends.
                myDismiss();
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (isDismissing) {
            dismiss();
        }
        // Skips both the entry animation and the show call when the window is already up, so
        // repeated calls leave a visible window as it is.
        if (!this.isShowing()) {
            itemView.startAnimation(getTranslateAnimation(-1.0f, 0.0f));
            super.showAtLocation(parent, gravity, x, y);
        }
        isDismissing = false;
    }

    public void showAnimationAsDropDown(View parent) {
        if (isDismissing) {
            dismiss();
        }
        if (!this.isShowing()) {
            itemView.startAnimation(getTranslateAnimation(-1.0f, 0.0f));
            if (!(this instanceof PopupWindow))
                super.showAsDropDown(parent);
            else{
                VdsAgent.showAsDropDown(this, parent);
            }
        }
        isDismissing = false;
    }

    public void myDismiss() {
        Animation animation = getTranslateAnimation(0.0f, -1.0f);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isDismissing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isDismissing) {
                    WangGuanOfflinePopupWindow.this.dismiss();
                    isDismissing = false;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        itemView.startAnimation(animation);
    }

    public Animation getTranslateAnimation(float fromy, float toy) {
        // Offsets are fractions of itemView's own height: -1.0 places it one full height above its
        // resting place and 0.0 at rest. So (-1, 0) slides it in and (0, -1) slides it out, over
        // 150 ms, with X fixed.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromy,
                Animation.RELATIVE_TO_SELF, toy);
        animation.setDuration(150);//设置动画持续时间
        return animation;
    }

    public void doDestroy() {
        // Cancels only a ViewCompat animator on the reload icon; the translate animations on
        // itemView are not touched.
        ViewCompat.animate(reLoadView).cancel();
    }
}
