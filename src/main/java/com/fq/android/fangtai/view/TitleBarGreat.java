/*
 * Builds a reusable title bar: a FrameLayout that inflates view_title_great into itself and fills
 * its part fields through ButterKnife. By default, tapping the left item closes the hosting
 * Activity. Every constructor routes into init, so the fields are ready as soon as construction
 * returns. Callers then restyle the bar, reach its parts through the getters, or replace the click
 * handlers. A view holds one click listener, so setOnClickLeftListener replaces the default finish
 * behaviour.
 */
package com.fq.android.fangtai.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class TitleBarGreat extends FrameLayout {
    @Bind(R.id.title_bar)
    LinearLayout titleBar;
    @Bind(R.id.title_left)
    View leftItem;
    @Bind(R.id.title_center)
    View centerView;
    @Bind(R.id.title_center_text)
    TextView centerText;
    @Bind(R.id.title_center_image)
    ImageView centerImage;
    @Bind(R.id.title_left_text)
    TextView leftText;
    @Bind(R.id.title_left_image)
    ImageView leftImage;
    @Bind(R.id.title_right)
    FrameLayout rightItem;
    @Bind(R.id.title_right_text)
    TextView rightText;
    @Bind(R.id.title_right_image)
    ImageView rightImage;
    @Bind(R.id.title_news_number)
    TextView newsNumber;

    public TitleBarGreat(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBarGreat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBarGreat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With attachToRoot true, the layout's children are added to this view and the returned
        // view is this one, so the bind below fills this object's own fields.
        View view = LayoutInflater.from(context).inflate(R.layout.view_title_great, this, true);
        // Must run before any listener is set, because until it does every bound field is null.
        ButterKnife.bind(view);
        // This listener only reports the tap to the two analytics agents. Setting it also makes
        // the bar clickable, so taps on it are consumed here.
        titleBar.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        leftItem.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // If the view was built with a context that is not an Activity, the tap is only
                // reported and nothing closes.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    public void setTitleBgColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setTitleResource(int resId) {
        titleBar.setBackgroundResource(resId);
    }

    public LinearLayout getTitleBar() {
        return titleBar;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public TextView getCenterText() {
        return centerText;
    }

    public TextView getLeftText() {
        return leftText;
    }

    public TextView getRightText() {
        return rightText;
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public void setRightTextSize(int size) {
        rightText.setTextSize(size);
    }


    public TextView getNewsNumber() {
        return newsNumber;
    }

    public View getLeftItem() {
        return leftItem;
    }

    public View getRightItem() {
        return rightItem;
    }

    /**
     * Despite the name, this only applies a visibility constant such as View.GONE to the center
     * image.
     */
    public void setCenterRightDrawable(int visibility) {
        centerImage.setVisibility(visibility);
    }

    public void setOnClickLeftListener(OnClickListener listener) {
        leftItem.setOnClickListener(listener);
    }

    /**
     * The right and center items get no default listener, so they do nothing until these setters
     * are called.
     */
    public void setOnClickRightListener(OnClickListener listener) {
        rightItem.setOnClickListener(listener);
    }

    public void setOnClickCenterLister(OnClickListener listener) {
        centerView.setOnClickListener(listener);
    }
}
