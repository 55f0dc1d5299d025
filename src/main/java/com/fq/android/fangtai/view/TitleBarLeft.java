/*
 * Provides a title bar variant that inflates view_title_left into this FrameLayout and binds its
 * parts with ButterKnife. Tapping the left item finishes the Activity it sits in, unless another
 * listener is installed. All three constructors call init, so the parts exist once construction
 * ends. After that, callers tint or reskin the bar, read its parts through the getters, or attach
 * their own click handlers to the left, right and center items.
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

public class TitleBarLeft extends FrameLayout {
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

    public TitleBarLeft(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBarLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBarLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot true puts the layout's children under this view and returns this view,
        // which is why binding the result fills this object's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.view_title_left, this, true);
        ButterKnife.bind(view);
        // Listeners are attached only after binding, because the fields stay null until it runs.
        // The bar's own listener does nothing but report the tap.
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
                // Only an Activity context is finished. A wrapped or application context skips the
                // close.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Expects an ARGB color int, not a resource id. Use setTitleResource for resource ids.
     */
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
     * Only toggles the center image's visibility, so pass View.VISIBLE, INVISIBLE or GONE.
     */
    public void setCenterRightDrawable(int visibility) {
        centerImage.setVisibility(visibility);
    }

    /**
     * Replaces the default handler that finishes the Activity.
     */
    public void setOnClickLeftListener(OnClickListener listener) {
        leftItem.setOnClickListener(listener);
    }

    public void setOnClickRightListener(OnClickListener listener) {
        rightItem.setOnClickListener(listener);
    }

    public void setOnClickCenterLister(OnClickListener listener) {
        centerView.setOnClickListener(listener);
    }
}
