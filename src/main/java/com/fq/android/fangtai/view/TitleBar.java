/*
 * Frame view that inflates view_title into itself, keeps references to its parts, and exposes them
 * through getters so the host screen can set text, images and the badge. All three constructors go
 * through init, which binds the views and sets two default click handlers. setOnClickLeftListener
 * replaces the left item's default, and setOnClickRightListener gives the right item its handler.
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

import com.fq.android.fangtai.R;

/**
 * Title bar built from view_title: a left item (image + text, finishes the host activity by
 * default), a center text, and a right item (image + text) with a news number badge. Same
 * layout ids as TitleBarGreat and TitleBarLeft.
 */
public class TitleBar extends FrameLayout {
    /**
     * Each view field is assigned once in init and never reassigned, so the getters always return
     * these same instances.
     */
    LinearLayout titleBar;
    View leftItem;
    TextView centerText;
    TextView leftText;
    ImageView leftImage;
    FrameLayout rightItem;
    TextView rightText;
    ImageView rightImage;
    TextView newsNumber;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing true for attachToRoot adds the inflated layout as this frame's child, so the
        // findViewById calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        // title_bar is looked up inside the first child, which is the root of the inflated layout.
        titleBar = (LinearLayout) getChildAt(0).findViewById(R.id.title_bar);
        leftItem = findViewById(R.id.title_left);
        centerText = (TextView) findViewById(R.id.title_center_text);
        leftText = (TextView) findViewById(R.id.title_left_text);
        leftImage = (ImageView) findViewById(R.id.title_left_image);
        rightItem = (FrameLayout) findViewById(R.id.title_right);
        rightText = (TextView) findViewById(R.id.title_right_text);
        rightImage = (ImageView) findViewById(R.id.title_right_image);
        newsNumber = (TextView) findViewById(R.id.title_news_number);
        // The bar consumes taps on its empty area so they do not reach views behind it.
        titleBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        leftItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity, the default left tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * Colours the inner bar rather than this frame.
     */
    public void setTitleBgColor(int color) {
        titleBar.setBackgroundColor(color);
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
        // The right item gets no listener in init; it responds only after setOnClickRightListener.
        return rightItem;
    }

    /**
     * Replaces the default finish-on-tap handler.
     */
    public void setOnClickLeftListener(OnClickListener listener) {
        leftItem.setOnClickListener(listener);
    }

    public void setOnClickRightListener(OnClickListener listener) {
        rightItem.setOnClickListener(listener);
    }
}
