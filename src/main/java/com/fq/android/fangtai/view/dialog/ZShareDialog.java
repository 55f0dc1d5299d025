/*
 * Shows a full-screen share panel built around MCustomShareView and routes taps on it to a Umeng
 * ShareAction, a clipboard copy or a cancel. The constructors inflate the layout and call iniView,
 * which makes a tap on the root dismiss the panel. initListener then installs the share-view
 * callback, sets the copy button state and passes the view to CallBack.init. A platform tap asks
 * the caller's CallBack for an image or web payload, and CustomShareListener forwards each Umeng
 * event back to that same CallBack. mCopyData and isAutoDismiss are shared state that every tap
 * reads.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ShareUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.view.widget.MCustomShareView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

/**
 * 自定义分享面板弹窗
 */
public class ZShareDialog extends Dialog {

    /**
     * The Activity used for ShareAction, the clipboard service and the toasts.
     */
    private Activity mContext;
    private CallBack mCallBack;
    private View mRootView;
    private MCustomShareView mCustomShareView;
    /**
     * Empty by default, which keeps the copy-link button hidden until a URL is supplied.
     */
    private String mCopyData = "";
    private CustomShareListener mCustomShareListener;
    /**
     * True by default, so every handled share, copy or cancel tap closes the panel.
     */
    private boolean isAutoDismiss = true;

    /**
     * Caller hooks. init runs once during construction, and makeUMImage and makeUMWeb supply the
     * payload at tap time. share follows each accepted platform tap, and the other four methods
     * mirror Umeng's result events.
     */
    public interface CallBack {

        void init(MCustomShareView shareView);

        UMImage makeUMImage();

        UMWeb makeUMWeb();

        void share(SHARE_MEDIA share_media);

        void shareStart(SHARE_MEDIA share_media);

        void shareSuccess(SHARE_MEDIA share_media);

        void shareErr(SHARE_MEDIA share_media, Throwable error);

        void shareCancel(SHARE_MEDIA share_media);
    }

    public ZShareDialog(@NonNull Activity context, @NonNull CallBack callBack) {
        super(context, R.style.FullScreenNoTitleDialogStyle);
        mContext = context;
        mCallBack = callBack;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_z_custom_share, null);
        setContentView(mRootView);
        iniView(mRootView);
    }

    public ZShareDialog(@NonNull Activity context, @NonNull CallBack callBack, String copyUrl) {
        super(context, R.style.FullScreenNoTitleDialogStyle);
        mContext = context;
        mCallBack = callBack;
        // copyUrl is stored before iniView runs, so the copy button is already shown or hidden
        // correctly when the panel first appears.
        mCopyData = copyUrl;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_z_custom_share, null);
        setContentView(mRootView);
        iniView(mRootView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void iniView(View view) {
        mCustomShareView = (MCustomShareView) view.findViewById(R.id.z_custom_share_view);
        // A tap on the root view dismisses the panel whatever isAutoDismiss is set to.
        view.findViewById(R.id.z_share_root).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        initListener();
        if (getWindow() != null) getWindow().setWindowAnimations(R.style.ZShareDialogAnimTheme);
    }

    private void initListener() {
        mCustomShareListener = new CustomShareListener(mContext);
        mCustomShareView.setShareClickCallBack(new MCustomShareView.ShareClickCallBack() {
            @Override
            public void onClick(SHARE_MEDIA share_media) {
                // Only WeChat, WeChat Moments and Sina taps are handled. Any other platform falls
                // through with no share, no callback and no dismiss.
                switch (share_media) {
                    case WEIXIN:
                    case WEIXIN_CIRCLE:
                    case SINA:
                        // Both ShareUtil checks run in order for each of the three platforms. If
                        // either returns false, the tap ends with no share, no callback and no
                        // dismiss.
                        if (!ShareUtil.isEnableInstallSina(mContext, share_media)) {
                        } else if (!ShareUtil.isEnableInstallWeiXin(mContext, share_media)) {
                        } else {
                            UMImage image = mCallBack.makeUMImage();
                            UMWeb web = mCallBack.makeUMWeb();
                            // An image takes priority over a web page, so only the image is shared
                            // when both are non-null. When both are null no ShareAction is built,
                            // yet mCallBack.share still runs and the panel may still close.
                            if (image != null) {
                                new ShareAction(mContext).withMedia(image).setPlatform(share_media)
                                        .setCallback(mCustomShareListener).share();
                            } else if (web != null) {
                                new ShareAction(mContext).withMedia(web).setPlatform(share_media)
                                        .setCallback(mCustomShareListener).share();
                            }
                            // share is reported as soon as the action is sent, before Umeng
                            // returns any result through CustomShareListener.
                            mCallBack.share(share_media);
                            if (isAutoDismiss) {
                                dismiss();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onCopyClick() {
                // Without a clipboard service a failure toast is shown instead. In both cases the
                // panel closes if auto-dismiss is on.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText(mCopyData);
                    ToastUtils.getInstance().showShortToast(mContext, "复制链接成功。");
                } else {
                    ToastUtils.getInstance().showShortToast(mContext, "复制链接失败。");
                }
                if (isAutoDismiss) {
                    dismiss();
                }
            }

            @Override
            public void onCancelClick() {
                ToastUtils.getInstance().showShortToast(mContext, "分享已取消。");
                if (isAutoDismiss) {
                    dismiss();
                }
            }
        });
        // The callback is set and the copy button state applied before init runs, so init receives
        // a fully configured view.
        checkCopyUrlState();
        mCallBack.init(mCustomShareView);
    }

    /**
     * Can be called after construction. It replaces the stored URL and updates the button at once,
     * so "" hides the copy button and any other text shows it.
     */
    public void addShareCopyUrl(String url){
        mCopyData = url;
        checkCopyUrlState();
    }

    /**
     * 分享后是否自动关闭面板
     * @param flag 是否自动关闭面板
     */
    public void enableAutoDismiss(boolean flag){
        // Passing false keeps the panel open after taps, though a tap on the root still dismisses
        // it.
        isAutoDismiss = flag;
    }

    /**
     * 检查复制链接按钮状态
     */
    private void checkCopyUrlState(){
        // Skips the update if the share view lookup returned null.
        if(mCustomShareView!=null){
            if(TextUtils.isEmpty(mCopyData)){
                mCustomShareView.hideCopyUrlButton();
            }else {
                mCustomShareView.showCopyUrlButton();
            }
        }
    }


    /**
     * 自定义分享监听
     */
    class CustomShareListener implements UMShareListener {
        /**
         * Holds the Activity weakly so a pending share does not keep it alive. get() returns null
         * once the Activity is collected, and that null is passed on to ShareUtil as it is.
         */
        private WeakReference<Activity> mActivity;

        CustomShareListener(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA platform) {
            mCallBack.shareStart(platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ShareUtil.showShareSuccess(mActivity.get(), platform);
            mCallBack.shareSuccess(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The message is logged only for a non-null error, but shareErr still receives t even
            // when it is null.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            mCallBack.shareErr(platform, t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ShareUtil.showShareCancel(mActivity.get(), platform);
            mCallBack.shareCancel(platform);
        }

    }

}
