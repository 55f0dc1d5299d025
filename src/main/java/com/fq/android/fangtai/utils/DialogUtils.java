/*
 * Builds the app's hint, agreement, collection, share and fragment-based dialogs from static
 * helpers, and shows some of them. The dialogs built from inflated layouts go through
 * makeDialogShowFullScreen, which wraps a content view in a screen-sized, cancelable Dialog.
 * Callers then attach button listeners to the returned instance so those listeners can dismiss it.
 * Some helpers only return the dialog and leave showing it to the caller. Others show it at once,
 * through VdsAgent.showDialog for plain dialogs or, for DialogFragment types, through the
 * activity's support FragmentManager with the class name as tag. Button results come back through
 * the two nested callback interfaces.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.app.Dialog;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.manage.MemoryCacheManager;
import com.fq.android.fangtai.view.dialog.CollectMenuFiveMoreHintDialog;
import com.fq.android.fangtai.view.dialog.DoubleStyleDialog;
import com.fq.android.fangtai.view.dialog.EditChooseDialog;
import com.fq.android.fangtai.view.dialog.MakeOrderPointDeductionDialog;
import com.fq.android.fangtai.view.dialog.MenuInfoCollectionCreateDialog;
import com.fq.android.fangtai.view.dialog.MenuInfoCollectionDialog;
import com.fq.android.fangtai.view.dialog.MenuRequestHintDialog;
import com.fq.android.fangtai.view.dialog.OneStyleDialog;
import com.fq.android.fangtai.view.dialog.ZShareDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.util.List;

@NBSInstrumented
public class DialogUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private DialogUtils() {
    }

    /**
     * 两个按钮的Dialog
     *
     * @param titleStr              标题
     * @param desStr                描述文字
     * @param leftBtStr             左按钮文字
     * @param rightBtStr            右按钮文字
     * @param dialogBtClickCallBack 按钮回调
     */
    public static Dialog makeHintDoubleStyleDialog(Activity activity, String titleStr, String desStr
            , String leftBtStr, String rightBtStr, final DialogBtClickCallBack dialogBtClickCallBack) {
        // Delegates with isRightClickNoDismiss set to false, so both buttons close the dialog
        // after their callback runs.
        return makeHintDoubleStyleDialog(activity, titleStr, desStr, leftBtStr, rightBtStr, false, dialogBtClickCallBack);
    }

    /**
     * 两个按钮的Dialog
     *
     * @param titleStr              标题
     * @param desStr                描述文字
     * @param leftBtStr             左按钮文字
     * @param rightBtStr            右按钮文字
     * @param isRightClickNoDismiss 右边按钮点击是否不执行Dism
     * @param dialogBtClickCallBack 按钮回调
     */
    public static Dialog makeHintDoubleStyleDialog(Activity activity, String titleStr, String desStr
            , String leftBtStr, String rightBtStr, boolean isRightClickNoDismiss, final DialogBtClickCallBack dialogBtClickCallBack) {
        // Inflated without a parent, so sizing comes from the layout params set in
        // makeDialogShowFullScreen; makeHintOneStyleDialog inflates the same layout and shows its
        // one-button section instead.
        View hintDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_base_style_layout, null);
        //两个按钮
        LinearLayout dialogBaseDoubleStyleLl = (LinearLayout) hintDialogView.findViewById(R.id.dialog_base_double_style_ll);
        TextView dialogBaseTitleTv = (TextView) hintDialogView.findViewById(R.id.dialog_base_title_tv);
        TextView dialogBaseDoubleStyleTitleTv = (TextView) hintDialogView.findViewById(R.id.dialog_base_double_style_title_tv);
        TextView dialogBaseLeftBt = (TextView) hintDialogView.findViewById(R.id.dialog_base_left_bt);
        TextView dialogBaseRightBt = (TextView) hintDialogView.findViewById(R.id.dialog_base_right_bt);
        dialogBaseDoubleStyleLl.setVisibility(View.VISIBLE);
        // A null or empty title hides the title view rather than leaving a blank line.
        if (!TextUtils.isEmpty(titleStr)) {
            dialogBaseTitleTv.setText(titleStr);
        } else {
            dialogBaseTitleTv.setVisibility(View.GONE);
        }
        dialogBaseDoubleStyleTitleTv.setText(desStr);
        // A null or empty button label leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(leftBtStr)) {
            dialogBaseLeftBt.setText(leftBtStr);
        }
        if (!TextUtils.isEmpty(rightBtStr)) {
            dialogBaseRightBt.setText(rightBtStr);
        }
        // The dialog is created before the listeners so they can capture it and dismiss it. It is
        // returned unshown, and the caller must show it.
        final Dialog hintDialog = makeDialogShowFullScreen(activity, hintDialogView);
        dialogBaseLeftBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // The callback runs before dismiss and is not null-checked, so a null
                // dialogBtClickCallBack throws on the first click of either button.
                dialogBtClickCallBack.leftClick();
                hintDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        dialogBaseRightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                dialogBtClickCallBack.rightClick();
                // When isRightClickNoDismiss is true, the dialog stays open after rightClick, and
                // closing it is left to the callback or the caller.
                if (!isRightClickNoDismiss) {
                    hintDialog.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return hintDialog;
    }

    /**
     * 提示一个按钮的Dialog
     *
     * @param desStr        描述文字
     * @param btStr         按钮文字
     * @param onBtClickListener    点击监听
     */
    public static Dialog makeHintOneStyleDialog(Activity activity, String desStr, String btStr, View.OnClickListener onBtClickListener) {
        View hintDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_base_style_layout, null);
        //一个按钮
        LinearLayout dialogBaseOneStyleLl = (LinearLayout) hintDialogView.findViewById(R.id.dialog_base_one_style_ll);
        dialogBaseOneStyleLl.setVisibility(View.VISIBLE);
        TextView dialogBaseOneStyleTitleTv = (TextView) hintDialogView.findViewById(R.id.dialog_base_one_style_title_tv);
        TextView dialogBaseOneStyleBt = (TextView) hintDialogView.findViewById(R.id.dialog_base_one_style_bt);
        dialogBaseOneStyleTitleTv.setText(desStr);
        if (!TextUtils.isEmpty(btStr)) {
            dialogBaseOneStyleBt.setText(btStr);
        }
        // Returned unshown.
        final Dialog hintDialog = makeDialogShowFullScreen(activity, hintDialogView);
        // The caller's listener replaces any built-in dismiss, so the button does not close the
        // dialog by itself; the listener must dismiss the returned dialog if needed.
        dialogBaseOneStyleBt.setOnClickListener(onBtClickListener);
        return hintDialog;
    }


    /**
     * 非WIFI环境下播放视频前的流量提示，WIFI环境下直接播放
     *
     * @param playVideoUrl 视频路径
     */
    public static void makePlayVideoMobileNetworkTrafficHintDialog(final Activity activity, final String playVideoUrl) {
        // Any exception, whether from the network check or from opening the player, is printed and
        // swallowed, so the user may see nothing happen.
        try {
            // On Wi-Fi the video opens directly; otherwise playback waits for the user's choice in
            // a two-button dialog.
            boolean isWifi = NetUtil.isWifiState(activity);
            if (!isWifi) {
                //非WIFI环境
                DialogBtClickCallBack dialogBtClickCallBack = new DialogBtClickCallBack() {
                    // Cancel needs no action here, because makeHintDoubleStyleDialog dismisses the
                    // dialog after this returns.
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        //打开播放页
                        MediaUtil.openSysPlayVideo(activity, playVideoUrl);
                    }
                };
                Dialog dialog = DialogUtils.makeHintDoubleStyleDialog(activity, "提示", "当前状态下播放视频可能会消耗流量，是否继续", "取消", "继续", dialogBtClickCallBack);
                // The declared type is already Dialog, so this check holds and the dialog is shown
                // through VdsAgent.showDialog.
                if (dialog instanceof Dialog) {
                    VdsAgent.showDialog(dialog);
                } else {
                    dialog.show();
                }
            } else {
                //打开播放页
                MediaUtil.openSysPlayVideo(activity, playVideoUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放视频前调用，非WIFI环境下弹出流量提示
     *
     * @return 是否可以直接播放
     */
    public static boolean makeMPlayVideoMobileNetworkTrafficHintDialog(final Activity activity, @NonNull final DialogInputBtClickCallBack dialogInputBtClickCallBack) {
        boolean isWifi;
        try {
            isWifi = NetUtil.isWifiState(activity);
            // A true value cached by an earlier "continue" choice skips the prompt, so the user is
            // asked at most once while that memory entry lasts. A missing entry falls through to
            // the network check. A non-Boolean value throws ClassCastException, which the inner
            // catch swallows, and the prompt then proceeds.
            if (MemoryCacheManager.getInstance().getCache("save_video_info_4g_play") != null) {
                try {
                    //4G直接允许
                    if ((Boolean) MemoryCacheManager.getInstance().getCache("save_video_info_4g_play")) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
            // Return contract: true means the caller may play now; false means a dialog is showing
            // and the answer will arrive later through dialogInputBtClickCallBack.
            if (!isWifi) {
                //非WIFI环境
                DialogBtClickCallBack dialogBtClickCallBack = new DialogBtClickCallBack() {
                    @Override
                    public void leftClick() {
                        dialogInputBtClickCallBack.leftClick();
                    }

                    @Override
                    public void rightClick() {
                        // The flag is stored before the callback is notified, so if rightClick
                        // calls this method again it finds the permission already cached and
                        // returns true.
                        MemoryCacheManager.getInstance().putCache("save_video_info_4g_play", true);
                        // This dialog has no input field, so an empty string is passed as the
                        // input.
                        dialogInputBtClickCallBack.rightClick("");
                    }
                };
                Dialog hintDialog = DialogUtils.makeHintDoubleStyleDialog(activity, "提示", "当前状态下播放视频可能会消耗流量，是否继续", "取消", "继续", dialogBtClickCallBack);
                if (hintDialog instanceof Dialog) {
                    VdsAgent.showDialog(hintDialog);
                } else {
                    hintDialog.show();
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
        }
        // Reached only when an exception escapes the try block above; playback is then allowed
        // rather than blocked.
        return true;
    }


    /**
     * 创建铺满屏幕的Dialog
     */
    private static Dialog makeDialogShowFullScreen(Activity activity, View dialogContentView) {
        // Uses the app's full-screen, no-title dialog style.
        Dialog hintDialog = new Dialog(activity, R.style.FullNoTitleDialogStyle);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        int w = d.getWidth(); // 宽
        int h = d.getHeight(); // 高
        // The content is sized to the display's pixel dimensions; for example, a 1080×1920 display
        // gives params of 1080 by 1920.
        ViewGroup.LayoutParams contentViewParams = new ViewGroup.LayoutParams(w, h);
        hintDialog.setContentView(dialogContentView, contentViewParams);
        // The back key and touches outside the content both cancel the dialog.
        hintDialog.setCancelable(true);
        hintDialog.setCanceledOnTouchOutside(true);
        return hintDialog;
    }

    /**
     * 注册用户协议弹窗
     */
    public static Dialog makeRegisterProtocolDialog(Activity activity, final DialogBtClickCallBack dialogBtClickCallBack) {
        // Unlike makeHintDoubleStyleDialog, this dialog is shown before it is returned.
        View hintDialogView = LayoutInflater.from(activity).inflate(R.layout.activity_register_protocol_layout, null);
        View registerProtocolIv = hintDialogView.findViewById(R.id.register_protocol_iv);
        WebView registerProtocolWv = (WebView) hintDialogView.findViewById(R.id.register_protocol_wv);
        TextView registerProtocolBt = (TextView) hintDialogView.findViewById(R.id.register_protocol_bt);
        WebSettings ws = registerProtocolWv.getSettings();
        // LOAD_NO_CACHE makes every opening fetch the agreement page from the network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        NBSWebViewClient webViewClient = new NBSWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (view instanceof View) {
                    VdsAgent.loadUrl(view, url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // After the superclass handler runs, cancel() rejects the certificate error, so a
                // page with an invalid certificate does not load.
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                sslErrorHandler.cancel();
            }
        };
        NBSWebLoadInstrument.setWebViewClient(registerProtocolWv,webViewClient);
        // TEXT_AUTOSIZING is available from API 19; older versions use NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (registerProtocolWv instanceof View) {
            VdsAgent.loadUrl(registerProtocolWv, "https://h5.company.example/html/servicetext.html");
        } else {
            registerProtocolWv.loadUrl("https://h5.company.example/html/servicetext.html");
        }
        final Dialog hintDialog = makeDialogShowFullScreen(activity, hintDialogView);
        // The close icon only dismisses the dialog; no callback fires.
        registerProtocolIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                hintDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        registerProtocolBt.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Dismisses before notifying; unlike the two-button dialog, a null callback is
                // allowed here.
                hintDialog.dismiss();
                if (dialogBtClickCallBack != null) {
                    dialogBtClickCallBack.rightClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        if (hintDialog instanceof Dialog) {
            VdsAgent.showDialog(hintDialog);
        } else {
            hintDialog.show();
        }
        return hintDialog;
    }

    /**
     * 菜谱信息收藏弹窗
     *
     */
    public static MenuInfoCollectionDialog makeMenuInfoCollectionDialog(Activity activity,boolean isFromOnlyEdit) {
        // Returned unshown; the caller shows it.
        MenuInfoCollectionDialog hintDialog = new MenuInfoCollectionDialog(activity,isFromOnlyEdit);
        hintDialog.setCancelable(true);
        hintDialog.setCanceledOnTouchOutside(true);
        return hintDialog;
    }

    /**
     * 创建菜谱信息收藏弹窗
     *
     */
    public static MenuInfoCollectionDialog makeCreateMenuCollectionDialog(Activity activity) {
        // Uses the int-argument constructor with 0 instead of the boolean one, and returns the
        // dialog unshown.
        MenuInfoCollectionDialog hintDialog = new MenuInfoCollectionDialog(activity,0);
        hintDialog.setCancelable(true);
        hintDialog.setCanceledOnTouchOutside(true);
        return hintDialog;
    }

    /**
     * {@link EditChooseDialog}
     */
    public static EditChooseDialog showEditChooseDialog(Activity activity, String titleName, List<String> chooseTitleList,EditChooseDialog.ClickCallBack clickCallBack) {
        // Despite the name, this overload and the next one only build and configure the dialog;
        // showing it is left to the caller.
        EditChooseDialog hintDialog = new EditChooseDialog(activity, titleName, chooseTitleList);
        hintDialog.setCancelable(true);
        hintDialog.setCanceledOnTouchOutside(true);
        hintDialog.setEditCallBack(clickCallBack);
        return hintDialog;
    }

    /**
     * {@link EditChooseDialog}
     */
    public static EditChooseDialog showEditChooseDialog(Activity activity, String titleName, List<String> chooseTitleList,EditChooseDialog.ClickCallBack clickCallBack,boolean isUniformColor) {
        EditChooseDialog hintDialog = new EditChooseDialog(activity, titleName, chooseTitleList,isUniformColor);
        hintDialog.setCancelable(true);
        hintDialog.setCanceledOnTouchOutside(true);
        hintDialog.setEditCallBack(clickCallBack);
        return hintDialog;
    }

    /**
     * 会员菜谱收藏编辑弹窗
     */
    public static EditChooseDialog showMemberMenuCollectionEditChooseDialog(Activity activity, String titleName, List<String> chooseTitleList,EditChooseDialog.ClickCallBack clickCallBack,boolean isUniformColor) {
        // Builds the dialog through the five-argument overload, then shows it before returning.
        EditChooseDialog hintDialog = showEditChooseDialog(activity,titleName,chooseTitleList,clickCallBack,isUniformColor);
        if(hintDialog instanceof Dialog){
            VdsAgent.showDialog(hintDialog);
        }else{
            hintDialog.show();
        }
        return hintDialog;
    }

    /**
     * 会员菜谱收藏编辑重命名
     */
    public static Dialog showMemberMenuCollectionEditRenameDialog(Activity activity,DialogInputBtClickCallBack clickCallBack) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dailog_member_collection_edit_rename, null);
        EditText inputEt = (EditText) rootView.findViewById(R.id.rename_input_et);
        View cancelTv = (View) rootView.findViewById(R.id.cancel_bt);
        View okTv = (View) rootView.findViewById(R.id.ok_bt);
        // Built through makeDialogShowFullScreen and shown before it is returned.
        final Dialog dialog = makeDialogShowFullScreen(activity, rootView);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // Dismisses first, then calls leftClick without a null check.
                dialog.dismiss();
                clickCallBack.leftClick();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                String inputData = inputEt.getText().toString();
                // Input that is empty after trimming shows a toast and keeps the dialog open.
                if(TextUtils.isEmpty(inputData.trim())){
                    ToastUtils.getInstance().showShortToast(activity,"输入内容不能为空");
                    NBSEventTraceEngine.onClickEventExit();
                }else{
                    if(clickCallBack!=null){
                        // Passes the trimmed text. The dialog is not dismissed here, so the
                        // callback or the caller must dismiss the returned dialog.
                        clickCallBack.rightClick(inputData.trim());
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            }
        });
        if(dialog instanceof Dialog){
            VdsAgent.showDialog(dialog);
        }else{
            dialog.show();
        }
        return dialog;
    }

    /**
     * 菜谱收藏弹窗的视图
     */
    public static MenuInfoCollectionCreateDialog makeMenuInfoCollectionCreateDialog(Activity activity, MenuInfoCollectionCreateDialog.CollectionCreateCallBack callBack,String leftTopName) {
        // Shown at once, then returned so the caller can keep controlling it.
        MenuInfoCollectionCreateDialog hintDialog = new MenuInfoCollectionCreateDialog(activity, callBack, leftTopName);
        if(hintDialog instanceof Dialog){
            VdsAgent.showDialog(hintDialog);
        }else{
            hintDialog.show();
        }
        return hintDialog;
    }

    /**
     * 自定义的分享的Dialog
     *
     * @param callBack 回调
     */
    public static void showZCustomShareDialog(Activity activity, ZShareDialog.CallBack callBack, String copyData) {
        // Both share helpers show the dialog and keep no reference to it; this overload also
        // passes copyData to the dialog.
        ZShareDialog zShareDialog = new ZShareDialog(activity, callBack, copyData);
        if(zShareDialog instanceof Dialog){
            VdsAgent.showDialog(zShareDialog);
        }else{
            zShareDialog.show();
        }
    }

    /**
     * 自定义的分享的Dialog
     *
     * @param callBack 回调
     */
    public static void showZCustomShareDialog(Activity activity, ZShareDialog.CallBack callBack) {
        ZShareDialog zShareDialog = new ZShareDialog(activity, callBack);
        if(zShareDialog instanceof Dialog){
            VdsAgent.showDialog(zShareDialog);
        }else{
            zShareDialog.show();
        }
    }

    /**
     * 请求菜谱时的提示Dialog，在Activity上进行展示
     */
    public static void showMenuRequestHintDialog(AppCompatActivity appCompatActivity){
        // Each fragment dialog is shown through the support FragmentManager with its class name as
        // tag, so it can be looked up later by that tag.
        MenuRequestHintDialog menuRequestHintDialog = new MenuRequestHintDialog();
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        if(menuRequestHintDialog instanceof DialogFragment){
            VdsAgent.showDialogFragment(menuRequestHintDialog,fragmentManager,"MenuRequestHintDialog");
        }else{
            menuRequestHintDialog.show(fragmentManager,"MenuRequestHintDialog");
        }
    }

    /**
     * 收藏菜谱超出5的提示
     */
    public static void showCollectMenuFiveMoreHintDialog(AppCompatActivity appCompatActivity){
        CollectMenuFiveMoreHintDialog collectMenuFiveMoreHintDialog = new CollectMenuFiveMoreHintDialog();
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        if(collectMenuFiveMoreHintDialog instanceof DialogFragment){
            VdsAgent.showDialogFragment(collectMenuFiveMoreHintDialog,fragmentManager,"CollectMenuFiveMoreHintDialog");
        }else{
            collectMenuFiveMoreHintDialog.show(fragmentManager,"CollectMenuFiveMoreHintDialog");
        }
    }

    /**
     * 展示双按钮Dialog
     */
    public static void showDoubleStyleDialog(AppCompatActivity appCompatActivity,String titleKey,String infoKey,String leftKey,String rightKey,DoubleStyleDialog.CallBack callBack){
        DoubleStyleDialog dialog = new DoubleStyleDialog();
        // The four texts go into the fragment arguments under these keys, while the callback is
        // set directly on the instance.
        Bundle bundle = new Bundle();
        bundle.putString("title_key",titleKey);
        bundle.putString("info_key",infoKey);
        bundle.putString("left_key",leftKey);
        bundle.putString("right_key",rightKey);
        dialog.setArguments(bundle);
        dialog.setCallBack(callBack);
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        if(dialog instanceof  DialogFragment){
            VdsAgent.showDialogFragment(dialog,fragmentManager,"DoubleStyleDialog");
        }else{
            dialog.show(fragmentManager,"DoubleStyleDialog");
        }

    }

    /**
     * 展示单按钮Dialog
     */
    public static void showOneStyleDialog(AppCompatActivity appCompatActivity,String titleKey,String infoKey,OneStyleDialog.CallBack callBack){
        OneStyleDialog dialog = new OneStyleDialog();
        // Same pattern as showDoubleStyleDialog, using only the title and info keys.
        Bundle bundle = new Bundle();
        bundle.putString("title_key",titleKey);
        bundle.putString("info_key",infoKey);
        dialog.setArguments(bundle);
        dialog.setCallBack(callBack);
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        if(dialog instanceof DialogFragment){
            VdsAgent.showDialogFragment(dialog,fragmentManager,"OneStyleDialog");
        }else{
            dialog.show(fragmentManager,"OneStyleDialog");
        }
    }

    /**
     * 展示积分抵扣的
     */
    public static void showMakeOrderPointDeductionDialog(AppCompatActivity appCompatActivity,long useMaxPoint){
        MakeOrderPointDeductionDialog dialog = new MakeOrderPointDeductionDialog();
        Bundle arguments = new Bundle();
        // The maximum number of usable points is passed as a long argument.
        arguments.putLong("order_point_deduction_key",useMaxPoint);
        dialog.setArguments(arguments);
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        if(dialog instanceof  DialogFragment){
            VdsAgent.showDialogFragment(dialog,fragmentManager,"MakeOrderPointDeductionDialog");
        }else{
            dialog.show(fragmentManager,"MakeOrderPointDeductionDialog");
        }
    }



    /**
     * 按钮的点击回调
     */
    public interface DialogBtClickCallBack {
        /**
         * leftClick and rightClick map to the left and right buttons of makeHintDoubleStyleDialog;
         * makeRegisterProtocolDialog calls only rightClick.
         */
        void leftClick();

        void rightClick();
    }

    /**
     * 按钮的点击回调
     */
    public interface DialogInputBtClickCallBack {

        /**
         * Used where a result carries text: the rename dialog passes the trimmed input, and the
         * traffic hint passes an empty string.
         */
        void leftClick();

        /**
         * 输入时的内容
         *
         * @param inputDataStr
         */
        void rightClick(String inputDataStr);
    }
}
