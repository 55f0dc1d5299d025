/*
 * Shows a full-width popup with a message picked from an integer flag and a reload icon. Showing
 * slides the content in from one own-height above, and myDismiss slides it back out before
 * dismissing. The isDismissing field links the two, so a show call made during the exit animation
 * keeps the window. Tapping the icon forwards the click to the stored listener and spins the icon
 * until the rotation ends or doDestroy cancels it.
 */
package com.fq.android.fangtai.view;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class OfflinePopupWindow extends PopupWindow {
    private ImageView reLoadView;
    private OnClickListener reLoadViewClickListener;

    private View view;
    /**
     * 1024 falls into the default branch of changedText, so the text stays as the layout sets it
     * until a flag from 0 to 2 is given.
     */
    private int flag = 1024;
    private TextView textView;
    private View itemView;
    /**
     * True from the start of the exit animation until the window is dismissed or a show call
     * clears it.
     */
    private boolean isDismissing = false;
    /**
     * Both end and cancel make the icon clickable again and reset its rotation to 0, undoing the
     * disable done on click.
     */
    private ViewPropertyAnimatorListener animatorListener = new ViewPropertyAnimatorListener() {
        public void onAnimationStart(View view) {
        }

        public void onAnimationEnd(View view) {
            if (reLoadView != null) {
                reLoadView.setClickable(true);
                ViewCompat.setRotation(reLoadView, 0);
            }
        }

        public void onAnimationCancel(View view) {
            if (reLoadView != null) {
                reLoadView.setClickable(true);
                ViewCompat.setRotation(reLoadView, 0);
            }
        }
    };

    /**
     * init runs before flag is stored, so the changedText call inside it still sees 1024; the
     * passed flag's text appears only from the next show call.
     */
    public OfflinePopupWindow(Activity context, int flag, OnClickListener reLoadViewClickListener) {
        init(context, reLoadViewClickListener);
        this.flag = flag;
    }

    public OfflinePopupWindow(Activity context, OnClickListener reLoadViewClickListener) {
        init(context, reLoadViewClickListener);
    }

    public void init(Activity context, OnClickListener reLoadViewClickListener) {

        initView(context, reLoadViewClickListener);
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // Not focusable and not outside-touchable, so the popup takes no key focus and a touch
        // outside it does not close it.
        setFocusable(false);
        setOutsideTouchable(false);

    }

    public void initView(Activity context, OnClickListener reLoadViewClickListener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_device_offline_tips, null);
        itemView = view.findViewById(R.id.device_offline_item);
        textView = (TextView) view.findViewById(R.id.pop_text);
        changedText();
        reLoadView = (ImageView) view.findViewById(R.id.device_offline_reconnect);
        this.reLoadViewClickListener = reLoadViewClickListener;
        reLoadView.setOnClickListener(new OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Disabling the icon before the callback and animation stops repeated taps from
                // stacking; animatorListener re-enables it.
                reLoadView.setClickable(false);
                if (OfflinePopupWindow.this.reLoadViewClickListener != null) {
                    OfflinePopupWindow.this.reLoadViewClickListener.onClick(v);
                }
                // 3600 degrees over 10000 ms is ten full turns, one per second.
                ViewCompat.animate(reLoadView).rotation(3600).setDuration(10000).setInterpolator(null).setListener(animatorListener).start();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * Only stores the value; the text changes at the next showAtLocation or
     * showAnimationAsDropDown call.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    private void changedText() {
        switch (flag) {
            case 0:
                textView.setText(R.string.lackwater_check);
                break;
            // Flags 1 and 2 map to the same string; any other value leaves the current text as it
            // is.
            case 1:
                textView.setText(R.string.leakage_check);
                break;
            case 2:
                textView.setText(R.string.leakage_check);
                break;
            default:
                break;
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        changedText();
        // If the exit animation is running, dismiss at once so the window is shown afresh with the
        // entry animation; clearing isDismissing afterwards stops that animation's end from
        // dismissing again.
        if (isDismissing) {
            dismiss();
        }
        if (!isShowing()) {
            itemView.startAnimation(getTranslateAnimation(-1, 0));
            super.showAtLocation(parent, gravity, x, y);
        }
        isDismissing = false;
    }

    public void showAnimationAsDropDown(View anchor) {
        changedText();
        if (isDismissing) {
            dismiss();
        }
        if (!isShowing()) {
            itemView.startAnimation(getTranslateAnimation(-1, 0));
            // Because this class extends PopupWindow, the else branch runs and the show goes
            // through VdsAgent.showAsDropDown.
            if (!(this instanceof PopupWindow)) {
                super.showAsDropDown(anchor);
            } else {
                VdsAgent.showAsDropDown((PopupWindow) this, anchor);
            }
        }
        isDismissing = false;
    }


    /**
     * The window stays open for the 150 ms slide and is dismissed only when the animation ends.
     */
    public void myDismiss() {
        Animation an = getTranslateAnimation(0, -1);
        an.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isDismissing = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }


            @Override
            public void onAnimationEnd(Animation animation) {
                // A show call made mid-animation clears the flag, so the window is kept.
                if (isDismissing) {
                    dismiss();
                    isDismissing = false;
                }

            }
        });
        itemView.startAnimation(an);
    }

    public void setReLoadViewClickListener(OnClickListener l) {
        reLoadViewClickListener = l;
    }

    /**
     * The Y values are fractions of the view's own height: -1 to 0 slides in from one full height
     * above, 0 to -1 slides back out; X stays at 0.
     */
    public Animation getTranslateAnimation(float start, float end) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, start, Animation.RELATIVE_TO_SELF, end);
        translateAnimation.setDuration(150);
        return translateAnimation;
    }

    public void doDestroy() {
        // Cancelling triggers onAnimationCancel, which resets the icon's clickability and
        // rotation.
        ViewCompat.animate(reLoadView).cancel();
    }
}
