/*
 * Wraps the social share SDK for a three-platform share board, direct web-link shares, and the
 * toasts and analytics that follow a share result. makeShareAction builds a board limited to
 * WeChat, WeChat Moments and Sina Weibo. It also stores the activity in mContext, which
 * showShareSuccess later passes to its analytics call, so makeShareAction must run first for that
 * call to get a context. The isEnable checks gate a chosen platform on its app being installed,
 * and share sends a link card with title, description and thumbnail to one platform.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.dplus.UMADplus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareUtil {
    private ShareUtil() {
    }

    /**
     * Shared by all static calls; stays null until makeShareAction runs, then holds the most
     * recent activity passed to it.
     */
    private static Context mContext;

    public static ShareAction makeShareAction(final Activity context, ShareBoardlistener shareBoardlistener) {
        mContext = context;
        // Only these three platforms appear on the board and the listener receives the tapped
        // entry; nothing here opens the board, so the caller does that with the returned action.
        ShareAction mShareAction = new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(shareBoardlistener);
        return mShareAction;
    }

    /**
     * A null platform gets a generic cancel message and the three board platforms get localized
     * names. Any other platform gets its string form followed by the cancel text.
     */
    public static void showShareCancel(final Activity activity, SHARE_MEDIA platform) {
        String showStr="分享取消了";
        if(platform!=null) {
            showStr = platform + " 分享取消了";
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                showStr="微信 分享取消了";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                showStr="微信朋友圈 分享取消了";
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                showStr="新浪微博 分享取消了";
            }
        }
        showToast(activity, showStr);
    }

    /**
     * Same message selection as showShareCancel, with the failure text instead.
     */
    public static void showShareFail(final Activity activity, SHARE_MEDIA platform) {
        String showStr="分享失败啦";
        if(platform!=null) {
            showStr = platform + " 分享失败啦";
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                showStr="微信 分享失败啦";
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                showStr="微信朋友圈 分享失败啦";
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                showStr="新浪微博 分享失败啦";
            }
        }
        showToast(activity, showStr);
    }

    /**
     * Same message selection as showShareCancel, but each of the three board platforms also
     * records a share event with the platform name as its path attribute, using mContext rather
     * than activity. Null or other platforms only get a toast.
     */
    public static void showShareSuccess(final Activity activity, SHARE_MEDIA platform) {
        String showStr="分享成功啦";
        if(platform!=null) {
            showStr = platform + " 分享成功啦";
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                showStr="微信 分享成功啦";
                Map<String, Object> mapObj = new HashMap<>();
                mapObj.put("分享路径", "微信");
                UMADplus.track(mContext, "分享菜谱", mapObj);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                showStr="微信朋友圈 分享成功啦";
                Map<String, Object> mapObj = new HashMap<>();
                mapObj.put("分享路径", "微信朋友圈");
                UMADplus.track(mContext, "分享菜谱", mapObj);
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                showStr="新浪微博 分享成功啦";
                Map<String, Object> mapObj = new HashMap<>();
                mapObj.put("分享路径", "新浪微博");
                UMADplus.track(mContext, "分享菜谱", mapObj);
            }
        }
        showToast(activity, showStr);
    }

    private static void showToast(final Activity activity, final String showInfo) {

        // A null activity shows nothing; otherwise the toast is posted to the UI thread so this
        // can be called from any thread.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(activity, showInfo, Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast((Toast) toast);
                    }
                }
            });
        }
    }

    /**
     * Returns false with an install prompt only when Sina is chosen and its package is missing;
     * every other platform passes. share_media must be non-null because equals is called on it.
     */
    public static boolean isEnableInstallSina(Activity activity, SHARE_MEDIA share_media){
        boolean enable=true;
        if(share_media.equals(SHARE_MEDIA.SINA) && !isSinaInstall(activity)){
            enable=false;
            ToastUtils.getInstance().showShortToast(activity,"请安装新浪微博后再试。");
        }
        return enable;
    }

    public static boolean isEnableInstallWeiXin(Activity activity, SHARE_MEDIA share_media){
        boolean enable=true;
        // Both WeChat targets are checked with the same single WeChat install query; other
        // platforms return true without a check.
        if(share_media.equals(SHARE_MEDIA.WEIXIN) ||share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
            boolean isInstallWX= UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
            if(!isInstallWX){
                ToastUtils.getInstance().showShortToast(activity,"请先安装微信哦~");
                enable=false;
            }
        }
        return enable;
    }

    /**
     * Scans every installed package for an exact match on the Weibo package name and returns on
     * the first hit; a null list counts as not installed.
     */
    public static boolean isSinaInstall(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one web card from the URL, title, description and a thumbnail loaded from
     * sharePicUrl, then sends it to the selected platform with shareListener as the result
     * callback. Only WeChat, Moments, QQ and Sina are dispatched; a null or any other platform
     * returns without sharing.
     */
    public static void share(final Activity context, final SHARE_MEDIA share_media, String shareUrl, String shareTitle, String shareDesc, String sharePicUrl, String otherShareMedia, final UMShareListener shareListener) {

        UMWeb web = new UMWeb(shareUrl);
        UMImage umImage = new UMImage(context, sharePicUrl);
        web.setTitle(shareTitle);
        web.setThumb(umImage);
        web.setDescription(shareDesc);

        if (share_media != null) {
            if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                new ShareAction(context)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();

            } else if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                new ShareAction(context)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();
            } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                new ShareAction(context)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();

            } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                new ShareAction(context)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .withMedia(web)
                        .share();

            }
        }
    }


}
