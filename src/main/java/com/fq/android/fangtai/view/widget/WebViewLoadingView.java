/*
 * A loading overlay that inflates its own layout and shows a frame animation beside a progress
 * text. Each setProgress call starts the animation if it is idle and updates the text. finish
 * stops the animation and hides the view with GONE, and setProgress does not make it visible
 * again.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class WebViewLoadingView extends FrameLayout {

    private AnimationDrawable mAnimWhileDrawable;

    private TextView mWebViewLoadingTv;

    public WebViewLoadingView(Context context) {
        super(context);
        init(context);
    }

    public WebViewLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so inflate returns this view and the lookups below search its new
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.include_web_loading_layout,
                this, true);
        ImageView webViewLoadingIv = (ImageView) view.findViewById(R.id.web_view_loading_iv);
        mWebViewLoadingTv = (TextView) view.findViewById(R.id.web_view_loading_tv);
        // The drawable resource must be an animation list, otherwise the cast throws
        // ClassCastException.
        mAnimWhileDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable
                .lean_to_cook_refresh_while_anim);
        webViewLoadingIv.setImageDrawable(mAnimWhileDrawable);
    }

    public void setProgress(int value) {
        playAnim();
        // Values above 100 show 99, 100 shows 100, and negatives pass through unchanged: 150
        // displays 99%.
        int displayValue = value > 100 ? 99 : value;
        mWebViewLoadingTv.setText("正在加载中 " + displayValue + "%");
    }

    public void setProgress(String progress) {
        playAnim();
        mWebViewLoadingTv.setText(progress);
    }

    public void finish() {
        if (mAnimWhileDrawable != null && mAnimWhileDrawable.isRunning()) {
            mAnimWhileDrawable.stop();
        }
        setVisibility(GONE);
    }

    private void playAnim() {
        if (mAnimWhileDrawable != null && !mAnimWhileDrawable.isRunning()) {
            mAnimWhileDrawable.start();
        }
    }
}
