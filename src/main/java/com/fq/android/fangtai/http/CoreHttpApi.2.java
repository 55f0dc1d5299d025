package com.fq.android.fangtai.http;
import android.text.TextUtils;
import android.util.Log;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.manage.AccountManager;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Static helpers that build JSON request bodies and send them to the core server for
 * search, college, course, activity, store and account operations.
 */
public class CoreHttpApi {

    /**
     * Every method here builds the body, sends it and catches any exception itself. A failed build
     * or send is only logged, and the caller never learns of it. The page arguments are strings in
     * the search methods and ints in the store and activity methods, so they reach the server as
     * JSON strings or numbers accordingly.
     */
    public static void searchList_cook_room(String keyWord, String searchType, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            json.put("userId", userId);
            json.put("keyWord", keyWord);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            // Besides userId, a lowercase userid key is also sent, and only when the account is
            // non-empty, so a logged-in request carries the same value under both keys. If the
            // account is null, org.json's put drops the userId key rather than writing a null.
            String userid = AccountManager.getInstance().getAccount();
            if (!TextUtils.isEmpty(userid)) {
                json.put("userid", userid);
            }
            String tag = "searchList_cookroom";
            HttpHelper.post(Constants.getCoreUrls().searchResultList_new(),
                    tag,
                    json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    public static void searchList_curriculumlist_more(String keyWord, String searchType, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("keyWord", keyWord);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            String tag = "searchList_curriculumlist_more";
            HttpHelper.post(Constants.getCoreUrls().searchResultList(),
                    tag,
                    json.toString());
        } catch (Exception e) {
            LogHelper.e("搜索课程更多", e);
        }
    }

    public static void searchList_wantfeellist_new(String keyWord, String searchType, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            json.put("userId", userId);
            json.put("keyWord", keyWord);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            // This tag is the same as in searchList_wantfeellist, though this method posts to
            // searchResultList_new and adds userId. Responses from the two cannot be told apart by
            // tag.
            String tag = "searchList_wantfeellist";
            HttpHelper.post(Constants.getCoreUrls().searchResultList_new(),
                    tag,
                    json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    public static void searchList_wantfeellist(String keyWord, String searchType, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("keyWord", keyWord);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            String tag = "searchList_wantfeellist";
            HttpHelper.post(Constants.getCoreUrls().searchResultList(),
                    tag,
                    json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    public static void searchList_wantfeellist_more(String keyWord, String searchType, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("keyWord", keyWord);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            String tag = "searchList_wantfeellist_more";
            HttpHelper.post(Constants.getCoreUrls().searchResultList(),
                    tag,
                    json.toString());
        } catch (Exception e) {
            LogHelper.e("搜索shengh", e);
        }
    }

    public static void hostSearchList() {
        try {
            JSONObject json = new JSONObject();
            // The body is an empty JSON object, {}, because the hot keyword list takes no
            // parameters.
            String tag = "hotSearchList";
            HttpHelper.post(Constants.getCoreUrls().hotSearchList(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A007: 热门搜索关键词接口", e);
        }
    }




    /**
     * A008 烹饪学院页面
     */
    public static void CollegeHomeDetail_By_StoreId(String storeId) {
        try {
            JSONObject json = new JSONObject();
            json.put("storeId", storeId);
            String tag = "CollegeHomeDetail_By_StoreId";
            HttpHelper.post(Constants.getCoreUrls().CollegeHomeDetail(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A008 烹饪学院页面", e);
        }
    }

    public static void CollegeHomeDetail_By_CityCode(String cityCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", cityCode);
            // This logs the full body before sending. The cityCode value shows in the log.
            LogHelper.i("sss:"+json.toString());

            String tag = "CollegeHomeDetail";
            HttpHelper.post(Constants.getCoreUrls().CollegeHomeDetail(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A008 烹饪学院页面", e);
        }
    }

    public static void CollegeHomeDetail_By_Loaction(String lats,String lngs) {
        try {
            JSONObject json = new JSONObject();
            json.put("lats", lats);
            json.put("lngs", lngs);

            // This tag is shared with CollegeHomeDetail_By_CityCode but not with
            // CollegeHomeDetail_By_StoreId, though all three post to the same endpoint.
            String tag = "CollegeHomeDetail";
            HttpHelper.post(Constants.getCoreUrls().CollegeHomeDetail(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A008 烹饪学院页面", e);
        }
    }

    public static void cookCollegeDetail(double lat,double lng,String userId) {
        try {
            JSONObject json = new JSONObject();
            // The server takes x as longitude and y as latitude, so the arguments are swapped
            // relative to the parameter order. put(String, double) throws JSONException for NaN or
            // infinite values, and the catch below then logs it and skips the request.
            json.put("x", lng);
            json.put("y", lat);
            json.put("userId", userId);
            String tag = "cookCollegeDetail";

            HttpHelper.post(Constants.getCoreUrls().cookCollegeDetail(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A008 烹饪学院页面", e);
        }
    }
    public static void Current_CollegeDetail(double lat,double lng,String userId) {
        try {
            JSONObject json = new JSONObject();
            // As in cookCollegeDetail, x is longitude and y is latitude. Both methods hit the same
            // endpoint and differ only in the tag, which is how the two responses are kept apart.
            json.put("x", lng);
            json.put("y", lat);
            json.put("userId", userId);
            String tag = "current_cookCollegeDetail";

            HttpHelper.post(Constants.getCoreUrls().cookCollegeDetail(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("获取当前场馆", e);
        }
    }
    public static void listByMonth(String userId,Date date) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            String tag = "listByMonth";
            HttpHelper.post(Constants.getCoreUrls().listByMonth(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }
    public static void listByDay(String userId,long date) {
        try {
            JSONObject json = new JSONObject();
            json.put("storeId", userId);
            json.put("date", date);
            String str = json.toString();
            // The body is logged before sending. The str local is used only for this log line.
            Log.d("FT", "当天课程列表str:"+str);
            String tag = "listByDay";
            HttpHelper.post(Constants.getCoreUrls().listByDay(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }
    public static void listByDay_By_CityCode(String cityCode,long date) {
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", cityCode);
            json.put("date", date);
            LogHelper.i("日历请求1:"+json.toString());
            String tag = "listByDay";
            // This posts to listByDay403 rather than listByDay, yet keeps the listByDay tag.
            // Responses from this method, listByDay_By_StoreId and listByDay all arrive under one
            // tag.
            HttpHelper.post(Constants.getCoreUrls().listByDay403(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }
    public static void listByDay_By_StoreId(String storeId,long date) {
        try {
            JSONObject json = new JSONObject();
            json.put("storeId", storeId);
            json.put("date", date);
            LogHelper.i("日历请求2:"+json.toString());
            String tag = "listByDay";
            HttpHelper.post(Constants.getCoreUrls().listByDay403(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }

    public static void storeList(String userId,int pageNum,int pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            String str = json.toString();
            Log.d("FT", "场馆列表str:"+str);
            String tag = "storeList";
            HttpHelper.post(Constants.getCoreUrls().storeList(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }

    public static void Get_City_StoreList(String cityCode,int pageNum,int pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", cityCode);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            String str = json.toString();
            Log.d("FT",  "当前城市的场馆列表str:"+str);
            String tag = "get_City_StoreList";
            HttpHelper.post(Constants.getCoreUrls().store_Search(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }
    public static void Get_City_StoreList_By_Store(String cityCode,int pageNum,int pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", cityCode);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            String str = json.toString();
            Log.d("FT", "当前城市的场馆列表str:" + str);
            String tag = "get_City_StoreList_By_Store";
            HttpHelper.post(Constants.getCoreUrls().store_Search(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }

    public static void activitiesList_By_StoreId(String storeId,int pageNum,int pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("storeId", storeId);
            json.put("pageSize", pageSize);
            json.put("pageNum", pageNum);
            LogHelper.i("场馆活动-更多str:"+json.toString());
            String tag = "activitiesList";
            HttpHelper.post(Constants.getCoreUrls().activitiesMoreList(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }
    public static void activitiesList_By_CityCode(String cityCode,int pageNum,int pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", cityCode);
            json.put("pageSize", pageSize);
            json.put("pageNum", pageNum);
            LogHelper.i("场馆活动-更多str:"+json.toString());
            // This is the same tag and endpoint as activitiesList_By_StoreId. Only the filter key,
            // cityCode or storeId, differs.
            String tag = "activitiesList";
            HttpHelper.post(Constants.getCoreUrls().activitiesMoreList(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }


    /**
     * 活动-更多
     */
    public static void more_activitiesList(int pageNum,int pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("pageSize", pageSize);
            // isGreatest is sent as the string "1", not a number.
            json.put("isGreatest", "1");
            json.put("pageNum", pageNum);
            Log.d("FT",  "活动-更多str:"+json.toString());
            String tag = "more_activitiesList";
            HttpHelper.post(Constants.getCoreUrls().get_more_activitys(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("活动-更多", e);
        }
    }

    /**
     * A013 注册
     */
    public static void register(String phone, String password, String verifycode) {
        try {

            JSONObject json = new JSONObject();
            json.put("phone", phone);
            json.put("password", password);
            json.put("verifycode", verifycode);
            // The account endpoints go through postX3 with a deviceType header of android. The
            // plain post used elsewhere sets no such header.
            json.put("corp_id", SystemVariable.COMPANY_ID);
            json.put("plugin_id", SystemVariable.ANDROID_NOTIFY_ID);
            String tag = "register";
            Map<String,String> header = new HashMap<>();
            header.put("deviceType","android");
            HttpHelper.postX3(Constants.getCoreUrls().register(),
                    tag,
                    json.toString(),
                    null,null,header,null);
        } catch (Exception e) {
            LogHelper.e("A013 注册异常", e);
        }
    }
    public static void updateLonginType(String id,String source) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("source", source);
            LogHelper.i("注册成功-修改用户来源:"+json.toString());
            String tag = "updateLonginType";
            HttpHelper.post(Constants.getCoreUrls().updateLonginType(),
                    tag,
                    json.toString());
        } catch (Exception e) {
            LogHelper.e("注册成功之后-修改用户来源", e);
        }
    }

    /**
     * 验证码
     */
    public static void verifycode(String phone, String corp_id, boolean isRegister) {
        try {

            JSONObject json = new JSONObject();
            json.put("phone", phone);
            json.put("corp_id", corp_id);
            String tag = "verifycode";
            Map<String,String> header = new HashMap<>();
            header.put("deviceType","android");
            // The empty string is always replaced, since both branches assign a URL. isRegister
            // picks the first-time code endpoint, and otherwise verifyCodeAgain.
            String url = "";
            if (isRegister){
                url = Constants.getCoreUrls().verifycode();
            }else {
                url = Constants.getCoreUrls().verifyCodeAgain();
            }
            Log.d("FT",  "发送验证码:"+json.toString());
            HttpHelper.postX3(url,
                    tag,
                    json.toString(),
                    null,null,header,null);
        } catch (Exception e) {
            // This prints the trace to stderr in addition to the LogHelper entry.
            e.printStackTrace();
            LogHelper.e("注册短信验证码", e);
        }
    }


    public static void forgetPwd(String phone, String password, String vertifyCode) {
        try {

            JSONObject json = new JSONObject();
            // The field names here are accountName and verificationCode. register uses phone and
            // verifycode for the same values, so the names are not interchangeable between
            // endpoints.
            json.put("accountName", phone);
            json.put("password", password);
            json.put("verificationCode", vertifyCode);
            String tag = "forgetPwd";
            Map<String,String> header = new HashMap<>();
            header.put("deviceType","android");
            HttpHelper.postX3(Constants.getCoreUrls().forgetPwd(),
                    tag,
                    json.toString(),
                    null,null,header,null);
        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }

    /**
     * 修改密码
     */
    public static void updatePwd(String phone, String password,String newPassword) {
        try {
            JSONObject json = new JSONObject();
            // updatePassword goes through plain post without the deviceType header, unlike
            // register and forgetPwd.
            json.put("accountName", phone);
            json.put("password", password);
            json.put("newPassword", newPassword);
            String tag = "updatePwd";
            HttpHelper.post(Constants.getCoreUrls().updatePassword(),
                    tag,
                    json.toString());
            // Passwords are left out of the log
            Log.d("FT",  "修改密码str:"+phone);
        } catch (Exception e) {
            LogHelper.e("修改密码", e);
        }
    }

    public static void userHome(String userid, String token) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            String tag = "userHome";

            HttpHelper.post(Constants.getCoreUrls().userHome(),
                    tag,
                    json.toString());
            // This logs after the request is handed off, and only the userId is in the body.
            LogHelper.i("个人中心str:"+json.toString());

        } catch (Exception e) {
            LogHelper.e("A0016: 个人中心首页数据", e);
        }
    }
    public static void userHome_Point(String userid) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            String tag = "userHome_Point";
            HttpHelper.post(Constants.getCoreUrls().userHome_Point(),
                    tag,
                    json.toString());
        } catch (Exception e) {
            LogHelper.e("用户积分数据接口 4.2.0版本", e);
        }
    }

}
