/*
 * Sends Umeng DPlus analytics events, each built as a fresh map of Chinese property names to
 * values. One method records a live-stream share along with its share path. The other three record
 * a page-visit event tagged with a top-level section, a page name and whether someone is logged
 * in.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fq.android.fangtai.manage.AccountManager;
import com.umeng.analytics.dplus.UMADplus;

import java.util.HashMap;
import java.util.Map;

public class DPlusTrackUtils {

    public static void trackLiveVideoShare(Context context, String shareRoad){
        // shareRoad is stored as given, null included, since HashMap accepts null values.
        Map<String,Object> mapObj =new HashMap<String,Object>();
        mapObj.put("分享路径",shareRoad);
        UMADplus.track(context, "分享直播", mapObj);
    }

    public static void trackMeVipInfoActivity(Context context) {
        Map<String,Object> mapObj =new HashMap<String,Object>();
        mapObj.put("所属一级","个人中心");
        mapObj.put("页面名称","个人中心");
        String userId= AccountManager.getInstance().getAccount();
        // Login is judged by whether AccountManager's account string is non-empty, not by
        // AccountsUtil.isLogin, so the flag is 是 for any stored account and 否 for null or empty.
        if (!TextUtils.isEmpty(userId)){
            mapObj.put("是否登录","是");
        }else {
            mapObj.put("是否登录","否");
        }
        UMADplus.track(context, "页面访问", mapObj);
    }

    public static void trackSCActivity(Context context) {
        Map<String,Object> mapObj =new HashMap<String,Object>();
        mapObj.put("所属一级","个人中心");
        mapObj.put("页面名称","收藏夹列表页");
        String userId= AccountManager.getInstance().getAccount();
        if (!TextUtils.isEmpty(userId)){
            mapObj.put("是否登录","是");
        }else {
            mapObj.put("是否登录","否");
        }
        UMADplus.track(context, "页面访问", mapObj);
    }

    public static void trackFotileToolsActivity(Context context) {
        Map<String,Object> mapObj =new HashMap<String,Object>();
        mapObj.put("所属一级","Fotile+主页");
        mapObj.put("页面名称","Fotile+主页");
        String userId= AccountManager.getInstance().getAccount();
        if (!TextUtils.isEmpty(userId)){
            mapObj.put("是否登录","是");
        }else {
            mapObj.put("是否登录","否");
        }
        UMADplus.track(context, "页面访问", mapObj);
    }
}
