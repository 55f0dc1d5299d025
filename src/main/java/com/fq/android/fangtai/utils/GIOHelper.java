/*
 * Sends analytics data to the GrowingIO SDK. The data covers user profile fields, page variables
 * for the recipe, live-video and recipe-feature screens, and tracked events for searches, recipe
 * clicks and video playback. Each public method packs its arguments into a JSONObject under fixed
 * keys and hands it to the shared GrowingIO instance. A JSONException is printed and swallowed, so
 * the SDK call after the failing put is skipped. The class keeps no state and cannot be
 * instantiated.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.fq.android.fangtai.data.GIOBean;
import com.fq.android.fangtai.helper.TimeHelper;
import com.growingio.android.sdk.collection.GrowingIO;
import com.qiniu.android.dns.util.Hex;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class GIOHelper {

    private GIOHelper() {
    }

    private static String getAuthToken(String arrayStr) throws Exception {
        String projectKeyId = "YOUR_PROJECT_KEY_ID";
        String projectSecretKey = "YOUR_PROJECT_SECRET_KEY";

        String message = "ai=" + projectKeyId + "&cs=" + arrayStr;

        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(projectSecretKey.getBytes("UTF-8"), "HmacSHA256"));
        byte[] digest = hmac.doFinal(message.getBytes("UTF-8"));

        return Hex.encodeHexString(digest);
    }

    /**
     * Copies a user profile onto the GrowingIO user. A null bean does nothing, and the user id is
     * passed as it is. Every other field that is null is sent as an empty string, so each people
     * variable in the chain is always set.
     */
    public static void setGIOFilde(GIOBean giobean) {
        if (giobean != null) {
            GrowingIO.getInstance().setUserId(giobean.getUserId())
                    .setPeopleVariable("registSource", giobean.getRegistSource() == null ? "" : giobean.getRegistSource())
                    .setPeopleVariable("registCreatTime", giobean.getRegistCreatTime() == null ? "" : giobean.getRegistCreatTime())
                    .setPeopleVariable("sex", giobean.getSex() == null ? "" : giobean.getSex())
                    .setPeopleVariable("age", giobean.getAge() == null ? "" : giobean.getAge())
                    .setPeopleVariable("memberLevel", giobean.getMemberLevel() == null ? "" : giobean.getMemberLevel())
                    .setPeopleVariable("pointValue", giobean.getPointValue() == null ? "" : giobean.getPointValue())
                    .setPeopleVariable("successOrderPoint", giobean.getSuccessOrderPoint() == null ? "" : giobean.getSuccessOrderPoint())
                    .setPeopleVariable("likeNumber", giobean.getLikeNumber() == null ? "" : giobean.getLikeNumber())
                    .setPeopleVariable("collectionNumber", giobean.getCollectionNumber() == null ? "" : giobean.getCollectionNumber())
                    .setPeopleVariable("healthyType", giobean.getHealthyType() == null ? "" : giobean.getHealthyType())
                    .setPeopleVariable("commentsNumber", giobean.getCommentsNumber() == null ? "" : giobean.getCommentsNumber());
        }
    }

    /**
     * 发送菜谱的数据请求
     *
     * @param activity     页面
     * @param menu_name    菜谱名
     * @param create_time  创建时间
     * @param user_name    创建人
     * @param foodlist     原材料清单
     * @param askcount 索要次数
     * @param menucount 菜谱数目
     */
    public static void requestGIOMenuPage(Activity activity, String menu_name, String create_time, String user_name, boolean issmart, String videotime,
                                          String foodlist, String subNameList, String copySubNameList, int collect_count, int askcount, int menucount) {
        // The object is filled inside the try, so a JSONException from any put jumps past
        // setPageName and leaves the page untagged.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // org.json drops the key when a put gets a null value, so a null String argument is
            // simply absent from the page variables. The int and boolean values are always
            // present, even when 0 or false.
            jsonObject.put("menu_name", menu_name);
            jsonObject.put("create_time", create_time);
            jsonObject.put("user_name", user_name);
            jsonObject.put("issmart", issmart);
            jsonObject.put("videotime", videotime);
            jsonObject.put("foodlist", foodlist);
            jsonObject.put("subNameList", subNameList);
            jsonObject.put("copySubNameList", copySubNameList);
            jsonObject.put("collect_count", collect_count);
            jsonObject.put("askcount", askcount);
            jsonObject.put("menucount", menucount);
            // Names the page "menu" for this activity, then attaches the variables to the same
            // activity.
            GrowingIO.getInstance().setPageName(activity, "menu");
            GrowingIO.getInstance().setPageVariable(activity, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送直播页面的数据信息
     *
     * @param activity
     * @param name
     * @param creattime
     * @param cookName
     * @param videoLong
     */
    public static void requestLiveVideoPage(Activity activity, String name,String creattime, String cookName, String videoLong) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("creattime", creattime);
            jsonObject.put("cookName", cookName);
            jsonObject.put("videoLong", videoLong);
            // Same sequence as the recipe page, but with page name "livevideo". All four values
            // are strings, so a null one is left out of the object.
            GrowingIO.getInstance().setPageName(activity, "livevideo");
            GrowingIO.getInstance().setPageVariable(activity, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置菜谱特色的页面变量
     *
     * @param activity
     * @param menufeature     String
     * @param menufeaturecount String
     */
    public static void requestMenuFeature(Activity activity, String menufeature, String menufeaturecount) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("menufeature", menufeature);
            jsonObject.put("menufeaturecount", menufeaturecount);
            // Only variables are attached here; unlike the two methods above, no page name is set
            // for the activity.
            GrowingIO.getInstance().setPageVariable(activity, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索
     *
     * @param searchword
     * @param searchtype
     */
    public static void requestSearchGIO(String searchword, String searchtype) {
        try {
            // A null or empty search word becomes "", so the searchword key is always present.
            // searchtype is not normalised, so a null type drops its key.
            if (TextUtils.isEmpty(searchword)) {
                searchword = "";
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("searchword", searchword);
            jsonObject.put("searchtype", searchtype);
            // Sent as event "searchresult" with the number 1 and the two keys.
            GrowingIO.getInstance().track("searchresult",1, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索时菜谱的数量
     *
     * @param searchword
     * @param searchResultCoount
     */
    public static void requestSearchMenuGIO(String searchword, int searchResultCoount) {
        try {
            JSONObject jsonObject = new JSONObject();
            // searchword is passed unchecked here, unlike requestSearchGIO, so a null word omits
            // the key. The count is an int and is always included, even when 0.
            jsonObject.put("searchword", searchword);
            jsonObject.put("searchresultcount", searchResultCoount);
            GrowingIO.getInstance().track("searchmenucount", 1,jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks event "clickmenu", carrying the recipe name under the key clickmenudetail plus the
     * search word.
     */
    public static void requestSearchMenuClickGIO(String menuName,String searchword){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("clickmenudetail",menuName);
            jsonObject.put("searchword",searchword);
            GrowingIO.getInstance().track("clickmenu", 1,jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Tracks a video play as event "videoAnalysis". The name, loading and start values are passed
     * through as given; the user id and finish time are filled in when missing.
     */
    public static void requestVideoPlayGIO(String videoName,String videoLoading,String videoStart,String videoFinish){
        try {
            JSONObject jsonObject = new JSONObject();
            String gioUserId = GrowingIO.getInstance().getUserId();
            // Falls back to "" when GrowingIO has no user id, so the userid key is always sent.
            if(TextUtils.isEmpty(gioUserId)) gioUserId="";
            jsonObject.put("userid",gioUserId);
            jsonObject.put("videoName",videoName);
            jsonObject.put("videoLoading",videoLoading);
            jsonObject.put("videoStart",videoStart);
            // An empty or null finish time is replaced by the current time formatted as yyyy/MM/dd
            // HH:mm:ss, so the event always carries an end stamp.
            jsonObject.put("videoFinish", TextUtils.isEmpty(videoFinish) ? TimeHelper.getCurrentTimestamp("yyyy/MM/dd HH:mm:ss") : videoFinish);
            GrowingIO.getInstance().track("videoAnalysis", 1, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
