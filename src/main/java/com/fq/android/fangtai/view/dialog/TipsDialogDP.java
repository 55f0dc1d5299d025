/*
 * Builds a non-cancelable tips dialog from one inflated layout that holds a text area, an image
 * area and a two-button bar, and fills it as a text-only prompt. Either constructor inflates the
 * layout and caches its child views in fields, so showDialogWithTips must run after construction
 * to fill them. That method sets both visibility and text on every call, so calling it again on
 * one instance replaces the earlier state. A button given no listener falls back to one that only
 * dismisses the dialog.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class TipsDialogDP extends Dialog {
    private TextView mTextTitle;
    private TextView mTextContent;
    private ImageView mImgIcon;
    private TextView mImgContent;
    private TextView mImgContent2;
    private TextView mLeftButton;
    private TextView mRightButton;
    private View buttonLine;
    /**
     * The image-area views are looked up, but showDialogWithTips only ever hides this container.
     */
    private View mImgLayout;
    private View mBottomLayout;
    private View mTextLayout;

    /**
     * Both constructors take the same steps; setCancelable(false) stops the back key from closing
     * the dialog, so only the buttons dismiss it.
     */
    public TipsDialogDP(Activity context) {
        super(context, R.style.noTitleDialogStyle);
        setCustomDialog();
        setCancelable(false);
    }

    public TipsDialogDP(Context context) {
        super(context, R.style.noTitleDialogStyle);
        setCustomDialog();
        setCancelable(false);
    }


    /**
     * Inflating with a null parent means the root's XML layout params are not resolved against a
     * parent. The content is then set once here, and every later method only changes visibility
     * and text.
     */
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_tips_dp, null);
        mTextLayout = mView.findViewById(R.id.view_dialog_text_layout);
        mTextTitle = (TextView) mView.findViewById(R.id.view_dialog_text_title);
        mTextContent = (TextView) mView.findViewById(R.id.view_dialog_text_content);
        mImgLayout = mView.findViewById(R.id.view_dialog_img_layout);
        mImgIcon = (ImageView) mView.findViewById(R.id.view_dialog_img_icon);
        mImgContent = (TextView) mView.findViewById(R.id.view_dialog_img_content);
        mImgContent2 = (TextView) mView.findViewById(R.id.view_dialog_img_content_2);
        mBottomLayout = mView.findViewById(R.id.view_dialog_tips_bottom);
        buttonLine = mView.findViewById(R.id.view_dialog_tips_button_line);
        mLeftButton = (TextView) mView.findViewById(R.id.view_dialog_tips_button_left);
        mRightButton = (TextView) mView.findViewById(R.id.view_dialog_tips_button_right);
        super.setContentView(mView);
    }

    /**
     * 显示提示弹窗界面
     *
     * @param title                 标题
     * @param content               现实的内容
     * @param leftName              左边按钮的文字
     * @param leftOnClickListener   左边按钮的点击事件
     * @param rightName             右边按钮的文字
     * @param rightOnClickListener  右边按钮的点击事件
     */
    public void showDialogWithTips(String title, String content, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        mTextLayout.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats null and "" the same, so a missing title hides the title view
        // instead of leaving a blank line. For example, title null with content "x" shows only the
        // content.
        if (TextUtils.isEmpty(title)) {
            mTextTitle.setVisibility(View.GONE);
        } else {
            mTextTitle.setVisibility(View.VISIBLE);
            mTextTitle.setText(title);
            mTextTitle.setTextColor(getContext().getResources().getColor(R.color.text_red));
        }
        if (TextUtils.isEmpty(content)) {
            mTextContent.setVisibility(View.GONE);
        } else {
            mTextContent.setVisibility(View.VISIBLE);
            mTextContent.setText(content);
            mTextContent.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        }
        // The image area is hidden and the bottom bar is shown, so this method always yields the
        // text variant whatever an earlier call left behind.
        mImgLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
        // The left button and the divider are hidden first, then the left button is made visible
        // again further down. The end state is both buttons visible with the divider line still
        // hidden.
        mLeftButton.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        mRightButton.setVisibility(View.VISIBLE);
        // The names go straight to setText, so a null name leaves that button with empty text
        // rather than hiding it.
        mRightButton.setText(rightName);
        mLeftButton.setText(leftName);
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));

        // A null listener is replaced by one that only dismisses, so each button closes the dialog
        // by default. A listener supplied by the caller must call dismiss itself if the dialog
        // should close.
        if (leftOnClickListener == null) {
            leftOnClickListener = new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // The tracing enter and exit calls bracket the dismiss so both analytics SDKs
                    // record the click.
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }
        mLeftButton.setOnClickListener(leftOnClickListener);
        if (rightOnClickListener == null) {
            rightOnClickListener = new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    VdsAgent.onClick(this, view);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }
        mRightButton.setOnClickListener(rightOnClickListener);
        // This object is always a Dialog, so the else branch runs and the dialog is handed to
        // VdsAgent.showDialog instead of show() being called directly.
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }
}
