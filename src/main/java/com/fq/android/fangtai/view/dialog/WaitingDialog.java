package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;

/**
 * The screens' loading dialog: a spinning image with an optional text under it, and optionally
 * one button (showDialogWithTips). The owning BaseActivity shows and hides it.
 */
public class WaitingDialog extends Dialog {
    private final ImageView image;
    private final TextView waitingText;
    private final TextView button;
    private final RotateAnimation rotate;

    public WaitingDialog(Context context) {
        super(context, R.style.noTitleDialogStyle);
        setContentView(R.layout.view_dialog_waiting);
        image = (ImageView) findViewById(R.id.view_dialog_waiting_img);
        waitingText = (TextView) findViewById(R.id.view_dialog_waiting_text);
        button = (TextView) findViewById(R.id.view_dialog_waiting_button);
        rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Text under the spinner; null or empty hides the text.
     */
    public void setWaitingText(String text) {
        waitingText.setText(text);
        waitingText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public TextView getWaitingTextView() {
        return waitingText;
    }

    public void setWaitingTextBackground(int resId) {
        waitingText.setBackgroundResource(resId);
    }

    @Override
    public void show() {
        button.setVisibility(View.GONE);
        image.startAnimation(rotate);
        super.show();
    }

    /**
     * Shows the dialog with one button under the text, e.g. to cancel what is being waited for.
     */
    public void showDialogWithTips(String btnName, View.OnClickListener listener) {
        image.startAnimation(rotate);
        super.show();
        button.setText(btnName);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        rotate.cancel();
        image.clearAnimation();
        super.dismiss();
    }
}
