/*
 * Adapts Umeng share events for an activity. makeUMShareListener returns a listener that shows the
 * success or cancel message through ShareUtil and then forwards each event to an optional caller
 * callback. The activity is held only weakly, so a pending share does not keep it alive. Errors
 * are forwarded to the callback without showing any message.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

public class ZUMengShareUtil {

    private ZUMengShareUtil(){}

    /**
     * The callback may be null; the listener then only shows the ShareUtil messages.
     */
    public static UMShareListener makeUMShareListener(Activity activity, final @Nullable UMengShareCallBack umengShareCallBack){

        return new ZCustomShareListener(activity, umengShareCallBack);

    }


    private static class ZCustomShareListener implements UMShareListener{

        /**
         * get() returns null once the activity has been collected, and that null is passed
         * straight to ShareUtil.
         */
        private WeakReference<Activity> mactivity;
        private UMengShareCallBack callBack;

        ZCustomShareListener(Activity mactivity, UMengShareCallBack umengShareCallBack){
            this.mactivity = new WeakReference<Activity>(mactivity);
            this.callBack = umengShareCallBack;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

            if(callBack != null){
                callBack.onStart(platform);
            }

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The success message is shown before the caller's callback runs.
            ShareUtil.showShareSuccess(mactivity.get(), platform);
            if(callBack != null){
                callBack.onResult(platform);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // No message is shown on error; reporting the failure is left entirely to the
            // callback.
            if(callBack != null){
                callBack.onError(platform, t);
            }


        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ShareUtil.showShareCancel(mactivity.get(), platform);
            if(callBack != null){
                callBack.onCancel(platform);
            }

        }
    }


    public interface UMengShareCallBack {

        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        void onStart(SHARE_MEDIA platform);

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        void onResult(SHARE_MEDIA platform);

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        void onError(SHARE_MEDIA platform, Throwable t);

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        void onCancel(SHARE_MEDIA platform);

    }
}
