/*
 * Shows a finishing screen with a title, a hint and a done button around a rotating image, all
 * configured from intent extras. IntentInjector fills the four extra-backed fields in
 * initDeviceData, and initView copies them into the title bar, button and hint text. The image
 * animates only while the activity is started. The done button either opens the supplied next
 * intent or closes the screen.
 */
package com.fq.android.fangtai.ui.recipes.smart;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;
import com.cyvevan.intentinjector.InjectIntent;
import com.cyvevan.intentinjector.IntentInjector;

public class SmartRecipesDoneActivity extends BaseActivity {

    @Bind(R.id.done_titleBar)
    TitleBar mTitleBar;

    @Bind(R.id.center_circle_imageView)
    RotationImageView mCenterCircleImageView;

    @Bind(R.id.center_textView)
    TextView mCenterTextView;

    @Bind(R.id.done_button)
    TextView mDoneButton;

    @Bind(R.id.activity_smart_recipes_done)
    RelativeLayout mActivitySmartRecipesDone;

    //结束后进入的activity
    @InjectIntent("EXTRA_DATA")
    Intent mNextActionIntent;

    @InjectIntent("EXTRA_TITLE")
    String mTitle;

    @InjectIntent("EXTRA_HINT")
    String mHint;

    @InjectIntent("EXTRA_BUTTON_TITLE")
    String mButtonTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_smart_recipes_done;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        IntentInjector.inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // mTitle is set even when it is null or empty. The button text and hint keep their layout
        // defaults when their extras are empty or absent.
        mTitleBar.getCenterText().setText(mTitle);
        mTitleBar.getCenterText().setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        mTitleBar.getLeftImage().setVisibility(View.GONE);
        mTitleBar.setTitleBgColor(ContextCompat.getColor(this, R.color.transparent));

        if (!TextUtils.isEmpty(mButtonTitle)) {
            mDoneButton.setText(mButtonTitle);
        }

        if (!TextUtils.isEmpty(mHint)) {
            mCenterTextView.setText(mHint);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startAnimation here pairs with stopAnimation in onStop, so the animation pauses while
        // the screen is hidden.
        mCenterCircleImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mCenterCircleImageView.stopAnimation();
    }

    @OnClick(R.id.done_button)
    public void onDoneButtonClick() {
        if (mNextActionIntent != null) {
            // The next screen starts without finishing this one, so this screen stays in the back
            // stack. Only when there is no next intent does the button close it.
            startActivity(mNextActionIntent);
        } else {
            finish();
        }
    }
}
