/*
 * Groups member-center helpers: screen launches, a bridge from the social SDK's profile lookup to
 * a callback interface, three full-screen dialogs, and lookups turning a member level into hint
 * text, a card background, a name or a description. Each dialog inflates a layout, wires buttons
 * that do their work and then dismiss, sizes the content to the display, allows cancel by back or
 * outside touch, and passes itself to the tracking agent for display. Levels 1 to 7 run from
 * registered member through six star tiers; other values fall back to defaults.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MemberPrivilegesBean;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.view.CJWTActivity;
import com.fq.android.fangtai.view.ThreePartyAccountBindingActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 会员中心公共工具类
 */

public class MemberUtils {

    private MemberUtils() {

    }

    /**
     * 打开账号绑定
     */
    public static void openThreePartyAccountBindingActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ThreePartyAccountBindingActivity.class);
        // A plain explicit intent with no extras; startCommonProblemActivity below launches its
        // screen the same way.
        activity.startActivity(intent);
    }

    /**
     * 获取三方平台用户信息
     *
     * @param context
     * @param share_media
     */
    public static void getThreePartyLoginPersonInfo(final Activity context,
                                                    SHARE_MEDIA share_media, final ThreePartyObtainUserInfoCallback callback) {
        // Asynchronous: results arrive later through this listener, each of its four events
        // forwarded one-to-one to callback, with onComplete reported as onSuccess carrying the
        // action code and the profile map. callback must be non-null, since it is called without a
        // check.
        UMShareAPI.get(context).getPlatformInfo(context,
                share_media, new UMAuthListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        callback.onStart(share_media);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> info) {
                        callback.onSuccess(share_media, i, info);

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        callback.onError(share_media, i, throwable);

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        callback.onCancel(share_media, i);
                    }
                });
    }


    public interface ThreePartyObtainUserInfoCallback {
        void onStart(SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform, int i);

        void onError(SHARE_MEDIA platform, int i, Throwable throwable);

        void onSuccess(SHARE_MEDIA platform, int action, Map<String, String> data);
    }

    /**
     * 常见问题开启
     *
     * @param context
     */
    public static void startCommonProblemActivity(Activity context) {
        Intent intent = new Intent(context, CJWTActivity.class);
        context.startActivity(intent);
    }

    /**
     * 显示会员特权弹窗
     *
     * @param context
     * @param userLevel
     * @param listBean
     */
    public static void showMemberPrivilegesDialog(final Activity context, int userLevel, final MemberPrivilegesBean.DataBean.ListBean listBean) {
        // Content is set here and again at the end with layout params sized to the display; the
        // later call fixes the final size.
        final Dialog dialog = new Dialog(context, R.style.FullNoTitleDialogStyle);
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_member_privileges_layout, null);
        dialog.setContentView(view);

        View closeBt = view.findViewById(R.id.dialog_member_privileges_close_iv);
        TextView dialogMemberPrivilegesTitleTv = (TextView) view.findViewById(R.id.dialog_member_privileges_title_tv);
        TextView dialogMemberPrivilegesContentTv = (TextView) view.findViewById(R.id.dialog_member_privileges_content_tv);
        TextView dialogMemberPrivilegesJoinBt = (TextView) view.findViewById(R.id.dialog_member_privileges_join_bt);
        TextView dialogMemberPrivilegesJoinDemandHintTv = (TextView) view.findViewById(R.id.dialog_member_privileges_join_demand_hint_tv);
        ImageView dialogMemberPrivilegesIv = (ImageView) view.findViewById(R.id.dialog_member_privileges_iv);

        // listBean must be non-null; its name and description are shown as given.
        dialogMemberPrivilegesTitleTv.setText(listBean.getName());
        dialogMemberPrivilegesContentTv.setText(listBean.getDescription());

        /**
         * 加载图片
         */
        if (!TextUtils.isEmpty(listBean.getPictureDesc())) {
            // The picture view is made visible only when a picture URL exists; otherwise it keeps
            // the layout's own visibility. The same placeholder is used while loading and on
            // error.
            dialogMemberPrivilegesIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(listBean.getPictureDesc()).dontAnimate().error(R.drawable.placeholder_story_bg_icon)
                    .placeholder(R.drawable.placeholder_story_bg_icon).into(dialogMemberPrivilegesIv);
        }

        /**
         * 立即加入跳转到web页
         */
        final String webViewUrl = listBean.getButtonUrl();
        // Button value 1 shows the join button. If userLevel is below the privilege's level, the
        // button gets the inactive background and no click listener, so tapping does nothing;
        // otherwise it opens buttonUrl in the web view screen and dismisses. E.g. userLevel 3 with
        // level 3 gives the active button, userLevel 2 with level 3 the inactive one.
        if (listBean.getButton() == 1) {
            dialogMemberPrivilegesJoinBt.setVisibility(View.VISIBLE);
            if (userLevel < listBean.getLevel()) {
                dialogMemberPrivilegesJoinBt.setBackgroundResource(R.drawable.dialog_member_privileges_join_now_nor_bg);
            } else {
                dialogMemberPrivilegesJoinBt.setBackgroundResource(R.drawable.dialog_member_privileges_join_now_sel_bg);
                dialogMemberPrivilegesJoinBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        // webViewUrl was read when the dialog was built, so the click uses that
                        // value.
                        WebViewActivityHelper.startWebViewActivity(context, webViewUrl, "");
                        dialog.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }

        /**
         * 提示需满足什么等级才可享受
         */
        if (userLevel < listBean.getLevel()) {
            // Shown under the same below-level test: for userLevel 2 and level 4 the text is the
            // three-star requirement built by getMemberPrivilegesJoinDemandHintString.
            dialogMemberPrivilegesJoinDemandHintTv.setVisibility(View.VISIBLE);
            dialogMemberPrivilegesJoinDemandHintTv.setText(getMemberPrivilegesJoinDemandHintString(listBean.getLevel()));
        }

        closeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The default display's width and height become the content size, so the dialog fills the
        // screen.
        Display display = context.getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params;
        int w = display.getWidth(); // 分别获取屏幕的宽和高
        int h = display.getHeight();
        params = new ViewGroup.LayoutParams(w, h);
        dialog.setContentView(view, params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // dialog is a non-null Dialog, so the instanceof test is true and the else branch runs,
        // handing it to VdsAgent.showDialog.
        if (!(dialog instanceof Dialog)){
            dialog.show();
        }else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    /**
     * 显示解除绑定账号弹窗
     *
     * @param activity
     * @param wxId
     * @param btCallback
     */
    public static void showUNBindThreePartyAccountDialog(final Activity activity, String wxId, final DialogBTCallback btCallback) {
        // Uses the same full-screen dialog pattern as showMemberPrivilegesDialog; wxId is shown as
        // given.
        final Dialog dialog = new Dialog(activity, R.style.FullNoTitleDialogStyle);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_un_bind_three_party_layout, null);
        dialog.setContentView(view);

        TextView unbindWxIdTv = (TextView) view.findViewById(R.id.unbind_wx_id_tv);
        View dialogOkUnbindBt = view.findViewById(R.id.dialog_ok_unbind_bt);
        View dialogCancelUnbindBt = view.findViewById(R.id.dialog_cancel_unbind_bt);

        unbindWxIdTv.setText(wxId);

        dialogOkUnbindBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The callback runs before dismiss, so its work starts while the dialog is still
                // showing; the OK button maps to leftBtClick.
                btCallback.leftBtClick();
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialogCancelUnbindBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Cancel maps to rightBtClick; a back press or outside touch cancels the dialog
                // without calling either method.
                btCallback.rightBtClick();
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        Display display = activity.getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params;
        int w = display.getWidth(); // 分别获取屏幕的宽和高
        int h = display.getHeight();
        params = new ViewGroup.LayoutParams(w, h);
        dialog.setContentView(view, params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)){
            dialog.show();
        }else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    /**
     * 显示已绑定提示弹窗
     *
     * @param activity
     */
    public static void showAlreadyWXBindLogin(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.FullNoTitleDialogStyle);
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_already_bind_hint_layout, null);
        dialog.setContentView(view);

        // A single-button notice whose button only dismisses.
        view.findViewById(R.id.already_ok_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        Display display = activity.getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams params;
        int w = display.getWidth(); // 分别获取屏幕的宽和高
        int h = display.getHeight();
        params = new ViewGroup.LayoutParams(w, h);
        dialog.setContentView(view, params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)){
            dialog.show();
        }else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    public static void showLoginOutDialog(final Activity activity) {
    }

    /**
     * 获取会员特权加入需要什么等级
     * @param level
     * @return
     */
    private static String getMemberPrivilegesJoinDemandHintString(int level) {
        // Level 1 returns its own sentence at once. Levels 2 to 7 pick the numeral one below the
        // level, so level 4 gives "三" and the text "需达到幸福家三星会员方可享受". Any other level leaves the
        // numeral empty and still returns the surrounding sentence.
        String str = "";
        switch (level){
            case 1:
                str = "需达到幸福家注册会员方可享受";
                return str;
            case 2:
                str = "一";
                break;
            case 3:
                str = "二";
                break;
            case 4:
                str = "三";
                break;
            case 5:
                str = "四";
                break;
            case 6:
                str = "五";
                break;
            case 7:
                str = "六";
                break;
        }
        return "需达到幸福家" + str + "星会员方可享受";
    }

    /**
     * 获取会员特权卡背景
     *
     * @param userLevel
     * @return
     */
    public static int getMemberPrivilegesCardLevelBg(int userLevel) {
        // Level n from 2 to 7 selects the card for n - 1 stars; level 1 and any unlisted value
        // keep the zero-star card set as the default.
        int bgId = R.drawable.memmber_privileges_zero_bg;
        switch (userLevel) {
            case 1:
                bgId = R.drawable.memmber_privileges_zero_bg;
                break;
            case 2:
                bgId = R.drawable.memmber_privileges_one_bg;
                break;
            case 3:
                bgId = R.drawable.memmber_privileges_two_bg;
                break;
            case 4:
                bgId = R.drawable.memmber_privileges_three_bg;
                break;
            case 5:
                bgId = R.drawable.memmber_privileges_four_bg;
                break;
            case 6:
                bgId = R.drawable.memmber_privileges_five_bg;
                break;
            case 7:
                bgId = R.drawable.memmber_privileges_six_bg;
                break;
        }

        return bgId;
    }

    /**
     * Used by showUNBindThreePartyAccountDialog: leftBtClick for the OK button and rightBtClick
     * for cancel.
     */
    public interface DialogBTCallback {
        void leftBtClick();
        void rightBtClick();
    }


    /**
     * 通过level值获取星级名称
     *
     * @param level
     * @return
     */
    public static String getLevelNameFromLevel(String level) {

        String levelName = "";
        // level must be non-null, since equals is called on it; only the exact strings "1" to "7"
        // match, so " 2" or "02" return an empty name.
        if (level.equals("1")) {
            levelName = "注册会员";
        } else if (level.equals("2")) {
            levelName = "幸福家一星会员";
        } else if (level.equals("3")) {
            levelName = "幸福家二星会员";
        } else if (level.equals("4")) {
            levelName = "幸福家三星会员";
        } else if (level.equals("5")) {
            levelName = "幸福家四星会员";
        } else if (level.equals("6")) {
            levelName = "幸福家五星会员";
        } else if (level.equals("7")) {
            levelName = "幸福家六星会员";
        }

        return levelName;
    }

    /**
     * 通过level值获取描述
     *
     * @param level
     * @return
     */
    public static String getLevelDescriptionFromLevel(String level) {

        String description = "";
        // Matches the same way as getLevelNameFromLevel; the required amounts rise with the level,
        // from at least one purchase for "2" to 100000 for "7".
        if (level.equals("1")) {
            description = "注册成功即为注册会员";
        } else if (level.equals("2")) {
            description = "一个自然年内至少发生过1次消费或者推荐购买行为";
        } else if (level.equals("3")) {
            description = "一个自然年内消费或者推荐购买金额达到5000";
        } else if (level.equals("4")) {
            description = "一个自然年内消费或者推荐购买金额达到10000";
        } else if (level.equals("5")) {
            description = "一个自然年内消费或者推荐购买金额达到35000";
        } else if (level.equals("6")) {
            description = "一个自然年内消费或者推荐购买金额达到50000";
        } else if (level.equals("7")) {
            description = "一个自然年内消费或者推荐购买金额达到100000";
        }

        return description;
    }

}
