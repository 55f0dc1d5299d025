/*
 * Builds one reusable, non-cancelable dialog from a single inflated layout and reconfigures it for
 * each kind of prompt: a loading spinner, a status icon with text, a titled message with one or
 * two buttons, an icon message with buttons, or a water-filter cleaning view with bouncing dots.
 * Each show method sets the visibility of the four regions (text, image, button bar, water
 * filter), or delegates to one that does, then fills in text, colors, icons and listeners before
 * displaying. All methods share the same view fields, so anything a call does not set, such as
 * text size, typeface, color or a hidden message line, carries over from the previous call.
 * Two-button variants call a one-button version first and then reveal the left button and divider,
 * and that order must be kept.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * One instance can be reconfigured and shown again through any of its show methods. Because cancel
 * is turned off, it closes only through dismiss(), called either from a button listener or by the
 * caller.
 */
public class TipsDialog extends Dialog {

    /**
     * Region holding a title and a content line, used by the titled message dialogs.
     */
    private View mTextLayout;
    private TextView mTextTitle;
    private TextView mTextContent;

    /**
     * Region holding an icon and up to two message lines; shared by the no-button, loading and
     * image variants.
     */
    private View mImgLayout;
    private ImageView mImgIcon;
    private TextView mImgContent;
    private TextView mImgContent2;

    /**
     * Button bar; buttonLine is the divider, and it is made visible only together with the left
     * button.
     */
    private View mBottomLayout;
    private View buttonLine;
    private TextView mLeftButton;
    private TextView mRightButton;

    /**
     * Water-filter cleaning region: four dots inside pointLayout bounce while cleaning runs, and
     * the finish background replaces them when it is done.
     */
    private View waterFilterLayout;
    private TextView circle1, circle2, circle3, circle4;
    private LinearLayout pointLayout;
    private TextView waterFilterCleanState;
    private ImageView waterFilterCleanFinishBg;

    /**
     * The layout is inflated and bound here, so every field is set before any show method runs.
     * setCancelable(false) stops both back-key and outside-touch dismissal.
     */
    public TipsDialog(Context context) {
        super(context, R.style.noTitleDialogStyle);
        setCustomDialog();
        setCancelable(false);
    }

    private void setCustomDialog() {
        // With a null parent the root's layout_ attributes are not applied; setContentView(View)
        // below gives the view match-parent params in the dialog window.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_tips, null);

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

        waterFilterLayout = mView.findViewById(R.id.view_dialog_waterfilter_layout);
        circle1 = (TextView) mView.findViewById(R.id.circle1);
        circle2 = (TextView) mView.findViewById(R.id.circle2);
        circle3 = (TextView) mView.findViewById(R.id.circle3);
        circle4 = (TextView) mView.findViewById(R.id.circle4);
        pointLayout = (LinearLayout) mView.findViewById(R.id.point_layout);
        waterFilterCleanState = (TextView) mView.findViewById(R.id.waterfilter_clean_state);
        waterFilterCleanFinishBg = (ImageView) mView.findViewById(R.id.waterfilter_clean_finish_bg);
        // getDimension already returns pixels scaled for the screen, so the sizes are applied in
        // COMPLEX_UNIT_PX to avoid scaling twice. These sizes are set only here, apart from
        // showDialogWithRecipeNotPassTips, which changes the title size and is never undone.
        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.text_22));
        mTextContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.text_16));
        waterFilterCleanState.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.text_16));
        mImgContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.text_16));
        mImgContent2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.text_16));
        mLeftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.text_17));
        mRightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.text_17));
        // The inflated view, with every field already bound above, becomes the window content.
        super.setContentView(mView);
    }

    /**
     * Divides pixels by the display density and adds 0.5 before truncating, which rounds positive
     * results to the nearest whole dp. For example, 31 px at density 2.0 gives 15.5 + 0.5 = 16.0,
     * so 16; 30 px gives 15.0 + 0.5 = 15.5, so 15.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Result state with no buttons: isError picks the warning icon, otherwise the hook icon. With
     * no buttons and cancel off, the caller must dismiss it. clearAnimation stops a spin left by
     * the loading variant, which uses the same icon view; the message color and mImgContent
     * visibility are not set here and keep earlier values.
     */
    public void showNoButtonDialog(String tips, boolean isError) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mImgContent2.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mImgContent.setText(tips);
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.setVisibility(View.VISIBLE);
        mImgIcon.clearAnimation();
        if (isError) {
            mImgIcon.setImageResource(R.mipmap.search_euip_icon_warn);
        } else {
            mImgIcon.setImageResource(R.mipmap.add_euip_icon_hook);
        }
        // TipsDialog is itself a Dialog, so this check is always false and display always goes
        // through VdsAgent.showDialog; every show method ends with this same pattern.
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Loading state: the loading icon spins with the img_rotate animation and no buttons are
     * shown. The second message line is not touched, so it stays as the previous call left it.
     */
    public void showNoButtonDialog(String tips) {
        waterFilterLayout.setVisibility(View.GONE);

        // A fresh animation is loaded on each call. The linear interpolator keeps the spin at a
        // constant speed with no easing at the ends of each turn.
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.img_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        mTextLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mImgContent.setText(tips);
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.setVisibility(View.VISIBLE);
        // The loading icon keeps spinning until a later show method calls clearAnimation on it.
        mImgIcon.setImageResource(R.mipmap.kitchen_firmware_loading);
        mImgIcon.startAnimation(operatingAnim);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Icon variant for any drawable: a resourceId of 0 hides the icon, and setImageResource(0)
     * then clears its image. The message is drawn in gray_alpha, and the second line is hidden.
     */
    public void showNoButtonDialog(String tips, int resourceId) {
        waterFilterLayout.setVisibility(View.GONE);
        mImgContent2.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        if (resourceId == 0)
            mImgIcon.setVisibility(View.GONE);
        else
            mImgIcon.setVisibility(View.VISIBLE);
        mImgContent.setText(tips);
        mImgContent.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.clearAnimation();
        mImgIcon.setImageResource(resourceId);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Calls the single-line variant first, which hides mImgContent2, and only then reveals and
     * fills the second line. In the reverse order the second line would end up hidden.
     */
    public void showNoButtonDialog(String tips, String tips2, int resourceId) {
        showNoButtonDialog(tips, resourceId);
        mImgContent2.setVisibility(View.VISIBLE);
        mImgContent2.setText(tips2);
        mImgContent2.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Titled message with one right-hand button. An empty or null title or content hides that line
     * instead of showing it blank. The right button gets the passed listener, or a default that
     * only dismisses when it is null. The two-button variants build on this method, and it leaves
     * the left button and divider hidden for them to reveal.
     */
    public void showDialogWithTips(String title, String content, String buttonName, View.OnClickListener onClickListener) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.VISIBLE);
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
        mImgLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(buttonName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        if (onClickListener == null) {
            // Default listener: the engine and agent calls surround dismiss() in a fixed order,
            // enter first and exit last. The same default is used by each single-button variant
            // here that accepts a null listener.
            onClickListener = new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }
        // setOnClickListener replaces whatever listener an earlier call left on the right button,
        // so listeners never stack up.
        mRightButton.setOnClickListener(onClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Two-button recipe prompt: it builds the one-button dialog, reveals the left button and
     * divider, and then overrides the colors with fixed hex values. It also shrinks the title to
     * text_16, and nothing restores the text_22 size set at construction, so later titled dialogs
     * from this instance keep the smaller title.
     */
    public void showDialogWithRecipeNotPassTips(String title, String content, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        showDialogWithTips(title, content, rightName, rightOnClickListener);
        waterFilterLayout.setVisibility(View.GONE);
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setText(leftName);
        // A null leftOnClickListener gets no dismissing default, unlike the right button, so
        // tapping the left button would then do nothing.
        mLeftButton.setOnClickListener(leftOnClickListener);
        buttonLine.setVisibility(View.VISIBLE);
        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.text_16));
        mTextTitle.setTextColor(Color.parseColor("#1F1F1F"));
        mTextContent.setTextColor(Color.parseColor("#9A9A9A"));
        mLeftButton.setTextColor(Color.parseColor("#666666"));
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Like the recipe prompt above, but the title is always hidden whatever is passed in, and the
     * title size is left unchanged.
     */
    public void showDialogWithRecipeBackTips(String title, String content, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        showDialogWithTips(title, content, rightName, rightOnClickListener);
        waterFilterLayout.setVisibility(View.GONE);
        mTextTitle.setVisibility(View.GONE);
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setText(leftName);
        // A later setTextColor on mLeftButton overrides this one, so the left button ends up in
        // the fixed hex color rather than text_red.
        mLeftButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        mLeftButton.setOnClickListener(leftOnClickListener);
        buttonLine.setVisibility(View.VISIBLE);
        mTextTitle.setTextColor(Color.parseColor("#1F1F1F"));
        mTextContent.setTextColor(Color.parseColor("#9A9A9A"));
        mLeftButton.setTextColor(Color.parseColor("#666666"));
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Success prompt in the image region: hook icon, message and one right button, whose listener
     * defaults to dismiss when null. The overloads are told apart by the number of booleans: one
     * boolean gives this hook-icon version and two give the warning-icon version.
     */
    public void showDialogWithTips(String content, String buttonName, View.OnClickListener onClickListener, boolean flag) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.clearAnimation();
        mImgIcon.setImageResource(R.mipmap.family_pop_icon_hook);
        mImgIcon.setVisibility(View.VISIBLE);
        mImgContent.setText(content);
        mImgContent.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        mBottomLayout.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(buttonName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }
        mRightButton.setOnClickListener(onClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Warning counterpart of the overload above; it runs the same steps but sets the warn icon.
     */
    public void showDialogWithTips(String content, String buttonName, View.OnClickListener onClickListener, boolean flag, boolean flag2) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.clearAnimation();
        mImgIcon.setImageResource(R.mipmap.family_pop_icon_warn);
        mImgIcon.setVisibility(View.VISIBLE);
        mImgContent.setText(content);
        mImgContent.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        mBottomLayout.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(buttonName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }
        mRightButton.setOnClickListener(onClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Message-only variant: the warn image is set but the icon is hidden, so only the text and one
     * button show.
     */
    public void showDialogWithTipsNotile(String content, String buttonName, View.OnClickListener onClickListener, boolean flag,
                                         boolean flag2) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.setImageResource(R.mipmap.family_pop_icon_warn);
        mImgIcon.setVisibility(View.GONE);
        mImgContent.setText(content);
        mImgContent.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        mBottomLayout.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(buttonName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }
        mRightButton.setOnClickListener(onClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Runs the same steps as the four-argument titled dialog, including the dismiss default for a
     * null listener.
     */
    public void showDialogWithTips(String title, String content, String buttonName, View.OnClickListener onClickListener, boolean flag,
                                   boolean flag2) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.VISIBLE);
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
        mImgLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(buttonName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }
        mRightButton.setOnClickListener(onClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Generic two-button titled dialog: the texts and right button come from the base call, and
     * then the left button and divider are shown. The left button's color and typeface are not set
     * here, so they keep what an earlier call or resetTextColor left on it.
     */
    public void showDialogWithTips(String title, String content, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        showDialogWithTips(title, content, rightName, rightOnClickListener);
        waterFilterLayout.setVisibility(View.GONE);
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setText(leftName);
        mLeftButton.setOnClickListener(leftOnClickListener);
        buttonLine.setVisibility(View.VISIBLE);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Same as the generic two-button version, but it colors the left button with c2device_dialog;
     * that color remains on later calls that do not set one.
     */
    public void showC2DialogWithTips(String title, String content, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        showDialogWithTips(title, content, rightName, rightOnClickListener);
        waterFilterLayout.setVisibility(View.GONE);
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setText(leftName);
        mLeftButton.setTextColor(getContext().getResources().getColor(R.color.c2device_dialog));
        mLeftButton.setOnClickListener(leftOnClickListener);
        buttonLine.setVisibility(View.VISIBLE);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * waterFilterLayout is hidden before the base call, which hides it again anyway. The left
     * button gets gray_alpha and a normal typeface. No method here sets any other typeface, so the
     * normal weight lasts for the life of the instance.
     */
    public void showHealthDialogWithTips(String title, String content, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        waterFilterLayout.setVisibility(View.GONE);
        showDialogWithTips(title, content, rightName, rightOnClickListener);
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setText(leftName);
        mLeftButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mLeftButton.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        mLeftButton.setOnClickListener(leftOnClickListener);
        buttonLine.setVisibility(View.VISIBLE);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Warning dialog with icon, message and two buttons; mImgContent2 is hidden so only one
     * message line shows. Both listeners are used as given, with no dismissing default for null,
     * and the left button's color and typeface keep whatever earlier calls set.
     */
    public void showImageDialogWithTips(String content, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mImgContent2.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.clearAnimation();
        mImgIcon.setImageResource(R.mipmap.search_euip_icon_warn);
        mImgIcon.setVisibility(View.VISIBLE);
        mImgContent.setText(content);
        mImgContent.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setText(leftName);
        mLeftButton.setOnClickListener(leftOnClickListener);
        buttonLine.setVisibility(View.VISIBLE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(rightName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        mRightButton.setOnClickListener(rightOnClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Hides waterFilterLayout like the other image dialogs.
     */
    public void showZ1TAImageDialogWithTips(String content, int imgResId, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mImgContent2.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.clearAnimation();
        mImgIcon.setImageResource(imgResId);
        mImgIcon.setVisibility(View.VISIBLE);
        mImgContent.setText(content);
        mImgContent.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setText(leftName);
        mLeftButton.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        mLeftButton.setOnClickListener(leftOnClickListener);
        mLeftButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        buttonLine.setVisibility(View.VISIBLE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(rightName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        mRightButton.setOnClickListener(rightOnClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }


    /**
     * Resolves the right button's color through the passed context rather than getContext(). No
     * message color is set, so mImgContent keeps its last color. Calling clearAnimation after
     * setting the image has the same effect as the reverse order used elsewhere.
     */
    public void showImageDialogWithTips(String content, String leftName, View.OnClickListener leftOnClickListener, String rightName, View.OnClickListener rightOnClickListener,
                                        Context context) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mImgContent2.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.setImageResource(R.mipmap.search_euip_icon_warn);
        mImgIcon.setVisibility(View.VISIBLE);
        mImgIcon.clearAnimation();
        mImgContent.setText(content);
        mLeftButton.setVisibility(View.VISIBLE);
        mLeftButton.setText(leftName);
        mLeftButton.setOnClickListener(leftOnClickListener);
        buttonLine.setVisibility(View.VISIBLE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(rightName);
        mRightButton.setTextColor(context.getResources().getColor(R.color.text_red));
        mRightButton.setOnClickListener(rightOnClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Sets both button colors and nothing else: it neither shows the dialog nor changes the
     * typeface. Every show method with buttons sets the right button to text_red, so this must be
     * called after the show call for its colors to stay.
     */
    public void resetTextColor(Context context) {
        mLeftButton.setTextColor(context.getResources().getColor(R.color.black_alpha_30));
        mRightButton.setTextColor(context.getResources().getColor(R.color.button_color));
    }

    /**
     * Icon-plus-message dialog with one button. A resId of 0 leaves the icon's visibility and
     * image as the previous call left them. An empty content hides mImgContent, and that GONE
     * state carries into later calls that never set its visibility, such as showNoButtonDialog.
     * The listener is set as given, with no dismissing default when it is null.
     */
    public void showDialogWithImg(@DrawableRes int resId, String content, String buttonName, View.OnClickListener onClickListener) {
        waterFilterLayout.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mImgContent2.setVisibility(View.GONE);
        mImgLayout.setVisibility(View.VISIBLE);
        mImgIcon.clearAnimation();
        if (resId != 0) {
            mImgIcon.setVisibility(View.VISIBLE);
            mImgIcon.setImageResource(resId);
        }
        if (TextUtils.isEmpty(content)) {
            mImgContent.setVisibility(View.GONE);
        } else {
            mImgContent.setVisibility(View.VISIBLE);
            mImgContent.setText(content);
            mImgContent.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        }
        mBottomLayout.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(buttonName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        mRightButton.setOnClickListener(onClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Cleaning progress view: it hides every other region, shows the dots and the state text, and
     * starts the dots bouncing at 0, 300, 500 and 700 ms so they move out of phase. No button is
     * shown, so it ends only through showWaterFilterCleanFinish or dismiss().
     */
    public void showWaterFilterCleaning(String tips, boolean isVirtual) {
        mImgContent2.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mImgIcon.setVisibility(View.GONE);
        pointLayout.setVisibility(View.VISIBLE);
        mImgLayout.setVisibility(View.GONE);
        waterFilterCleanFinishBg.setVisibility(View.GONE);
        waterFilterLayout.setVisibility(View.VISIBLE);
        waterFilterCleanState.setText(tips);
        doAnimation(0, circle1, 0);
        doAnimation(1, circle2, 300);
        doAnimation(2, circle3, 500);
        doAnimation(3, circle4, 700);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Bounces the view vertically without end, 500 ms each way, between its place and 50 px
     * above it. The animation is attached only after delayTime through a Handler message, which
     * staggers the dots.
     */
    void doAnimation(int position, final TextView view, int delayTime) {
        // The deltas are absolute pixels: the view moves from 0 to -50 px on the y axis, so the
        // bounce height does not scale with screen density.
        final TranslateAnimation tAnim = new TranslateAnimation(0, 0, 0, -50);
        tAnim.setDuration(500);
        tAnim.setRepeatCount(-1);//动画的反复次数
        tAnim.setRepeatMode(Animation.REVERSE);//设置反方向执行
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread. Each call creates its own Handler and
        // message.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Unlike startAnimation, setAnimation does not invalidate the view, so the bounce
                // starts once the view is next drawn.
                view.setAnimation(tAnim);
            }
        };
        // The empty message carries no data; it exists only for the delay, after which the handler
        // attaches the animation.
        mHandler.sendEmptyMessageDelayed(0, delayTime);
    }

    /**
     * Switches the cleaning view to its finished state: the dots are hidden and their animations
     * cleared, the finish background and new state text appear, and one right button is added
     * whose listener defaults to dismiss when null.
     */
    public void showWaterFilterCleanFinish(String tips, String buttonName, View.OnClickListener onClickListener) {
        mImgContent2.setVisibility(View.GONE);
        mTextLayout.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mImgIcon.setVisibility(View.GONE);
        mImgLayout.setVisibility(View.GONE);
        waterFilterLayout.setVisibility(View.VISIBLE);
        waterFilterCleanState.setText(tips);
        pointLayout.setVisibility(View.GONE);
        waterFilterCleanFinishBg.setVisibility(View.VISIBLE);
        circle1.clearAnimation();
        circle2.clearAnimation();
        circle3.clearAnimation();
        circle4.clearAnimation();
        // The button bar was hidden above along with the other regions and is shown again here, so
        // it ends up visible.
        mBottomLayout.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText(buttonName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
        }
        mRightButton.setOnClickListener(onClickListener);
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    public void showDialogWithImg(@DrawableRes int resId, String content, String content2, String buttonName, View.OnClickListener onClickListener) {
        // Delegates first, which hides mImgContent2, and then reveals and fills the second line.
        // The delegate's rules for a resId of 0 and for empty content still apply.
        showDialogWithImg(resId, content, buttonName, onClickListener);
        mImgContent2.setVisibility(View.VISIBLE);
        mImgContent2.setText(content2);
        mImgContent2.setTextColor(getContext().getResources().getColor(R.color.gray_alpha));
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Lets callers restyle the message view. Such changes last until a later show method
     * overwrites that same property, and not every method resets the text color.
     */
    public TextView getmImgContent() {
        return mImgContent;
    }

    /**
     * Lets callers adjust the left button. Its text and listener are replaced by the next
     * two-button call, but several calls leave its color and typeface unchanged.
     */
    public TextView getmLeftButton() {
        return mLeftButton;
    }
}
