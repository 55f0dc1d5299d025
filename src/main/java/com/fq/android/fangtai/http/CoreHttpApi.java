/*
 * Builds the request body for each server call and hands it to HttpHelper, with one static method
 * per endpoint and a few calls going through NetOkHttp instead. Most methods fill an org.json
 * JSONObject or serialize a bean or map with Gson, take a URL from Constants.getCoreUrls() or
 * CoreUrls, fill path placeholders such as {user_id} by string replacement, and post the body with
 * a string key; methods that take a FotileRequestCallBack pass it through so the caller gets the
 * reply. Calls that need a login read the Access-Token from AccountManager's accounts table. The
 * recipe calls first request a token through SingleHTTP.getApplyToken, pass its reply to
 * updateRecipe, and only then send with AccesstokenUtil's recipe token. Most methods catch any
 * failure while building the body and only log it, so the caller gets no exception and nothing is
 * sent.
 */
package com.fq.android.fangtai.http;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.IntRange;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.DetailTestBean;
import com.fq.android.fangtai.data.FeedBackPictureInfo;
import com.fq.android.fangtai.data.LoginRequestModel;
import com.fq.android.fangtai.data.MenuInfoCollectionSelData;
import com.fq.android.fangtai.data.MsgSettingBean;
import com.fq.android.fangtai.data.OrderListBean;
import com.fq.android.fangtai.data.OrderTicketModel;
import com.fq.android.fangtai.data.ProductModel;
import com.fq.android.fangtai.data.ShopCartDetailModel;
import com.fq.android.fangtai.data.ShoppingCreateModel;
import com.fq.android.fangtai.data.StoreShoppingBean;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveAddBean;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.data.recipes.SaveCollectionBean;
import com.fq.android.fangtai.data.recipes.SnapshotQuery;
import com.fq.android.fangtai.data.redpointRequest;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.okhttp.NetOkHttp;
import com.fq.android.fangtai.http.okhttp.NetOkHttpCallback;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.ui.health.db.request.AskProblemContinueQrquest;
import com.fq.android.fangtai.ui.health.db.request.DoctorDetailRequest;
import com.fq.android.fangtai.ui.health.db.request.HealthAskProblemRequest;
import com.fq.android.fangtai.ui.health.db.request.HealthLogin;
import com.fq.android.fangtai.ui.health.db.request.QuestionListRequest;
import com.fq.android.fangtai.ui.health.db.request.SuperVipAskPromeRequest;
import com.fq.android.fangtai.ui.health.db.request.VipAskProblemRequest;
import com.fq.android.fangtai.utils.AccesstokenUtil;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.FileUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.utils.SoundUtils;
import com.fq.android.fangtai.utils.TimeUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class has only static members, so it holds no per-instance state. IS_ONLINE is a
 * compile-time constant, so javac inlines its value into any class that reads it, and those
 * classes must be rebuilt if it changes. The NBS annotation and the NBSGsonInstrumentation and
 * NBSJSONObjectInstrumentation calls below come from the instrumentation library imported above.
 */
@NBSInstrumented
public class CoreHttpApi {
    // 环境标识
    public static final boolean IS_ONLINE = true;
    /**
     * Package-private mutable flag that starts as true. Any class in this package may read or
     * change it, and nothing here guards it against concurrent access.
     */
    static boolean isfirst = true;

    /**
     * 获得 GIO 字段
     */
    public static void getGIOField(String userid) {
        // Wraps userid as {"userId": userid} and posts it under the key "gio". A null userid makes
        // Android's JSONObject.put remove the mapping, so the body sent is just {}. Any exception
        // is only logged, so the caller never hears of a failure.
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            Log.d("FT", "评论消息列表页str:"+json.toString());
            HttpHelper.post(Constants.getCoreUrls().getGIOFiled(), "gio", json.toString());
        } catch (Exception e) {
            LogHelper.e("A005: 获得系统消息页面信息", e);
        }
    }

    /**
     * A001: 登录
     */
    public static void login(LoginRequestModel loginRequestModel) {
        // Copies the model's four fields into the body. A getter that returns null drops its key,
        // because JSONObject.put with a null value removes the mapping. A null model throws at the
        // first getter; the catch logs it and nothing is posted.
        try {
            JSONObject json = new JSONObject();
            json.put("corp_id", loginRequestModel.getCorp_id());
            json.put("phone", loginRequestModel.getPhone());
            json.put("password", loginRequestModel.getPassword());
            json.put("resource", loginRequestModel.getResource());
            Map<String, String> header_map = new HashMap<>();
            // The deviceType header goes along with the JSON body through postX3. register,
            // verifycode, forgetPwd and getToken set the same header.
            header_map.put("deviceType", "android");
            // 日志中不记录密码
            JSONObject logJson = new JSONObject(json.toString());
            logJson.remove("password");
            LogHelper.i("登录str:" + logJson.toString());
            // No callback is passed (the last argument is null), so this method returns before any
            // reply and gives its caller no result; only the key "login" goes with the request.
            HttpHelper.postX3(Constants.getCoreUrls().login(), "login", json.toString(), null, null, header_map, null);
        } catch (Exception e) {
            LogHelper.e("A001: 登录", e);
            Log.d("FT", "登录异常");
        }
    }

    /**
     * A001: 登录
     */
    public static void reLogin(LoginRequestModel loginRequestModel) {
        // Builds the same body and posts to the same login URL as login, but under the key
        // "reLogin" and without logging the filtered copy of the body.
        try {
            JSONObject json = new JSONObject();
            json.put("corp_id", loginRequestModel.getCorp_id());
            json.put("phone", loginRequestModel.getPhone());
            json.put("password", loginRequestModel.getPassword());
            json.put("resource", loginRequestModel.getResource());
            Map<String, String> header_map = new HashMap<>();
            header_map.put("deviceType", "android");
            HttpHelper.postX3(Constants.getCoreUrls().login(), "reLogin", json.toString(), null, null, header_map, null);
        } catch (Exception e) {
            LogHelper.e("A001: 登录", e);
        }
    }

    /**
     * A001-2: 刷新凭证
     */
    public static void refreshToken(FotileRequestCallBack fotileRequestCallBack) {
        // Reads the phone and both tokens from the current accounts table. With no account loaded,
        // none of the three fields is set and the body {} is still posted.
        try {
            JSONObject json = new JSONObject();
            // The header map stays empty. Unlike most authenticated calls here, no Access-Token
            // header is added: both tokens travel in the JSON body.
            Map<String, String> head_map = new HashMap<>();
            AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
            if (accountsTable != null) {
                json.put("phone", accountsTable.getAccountName());
                json.put("refreshToken", accountsTable.getRefresh_token());
                json.put("accessToken", accountsTable.getAccess_token());
            }
            // 写入文件的日志中不记录凭证
            JSONObject logJson = new JSONObject(json.toString());
            logJson.remove("refreshToken");
            logJson.remove("accessToken");
            // The file log gets only the phone field, because both token keys were removed from
            // the copy above. The copy is made by reparsing the body text, so the request body
            // itself keeps its tokens.
            FileUtil.writeToTXT("refreshToken   param="+logJson.toString(),"==============refreshToken ");
            // The caller's callback receives the reply. An exception before this point is only
            // logged, and then the callback is never called.
            HttpHelper.postX3(Constants.getCoreUrls().refreshToken(), "refreshToken", json.toString(), null, null, head_map, fotileRequestCallBack);
        } catch (Exception e) {
            LogHelper.e("A001-2: 刷新凭证", e);
        }
    }

    /**
     * A002: 获得首页广告轮播
     */
    public static void getAdList(String adCode) {
        // Posts {"adCode": adCode} to the ad-list URL. getAdList_Home and getActAdList send the
        // same body to the same URL and differ only in the request key.
        try {
            JSONObject json = new JSONObject();
            json.put("adCode", adCode);
            HttpHelper.post(Constants.getCoreUrls().getAdList(), "getAdList", json.toString());
        } catch (Exception e) {
            LogHelper.e("A002: 获得首页广告轮播", e);
        }
    }

    /**
     * A002: 获得首页广告轮播
     */
    public static void getAdList_Home(String adCode) {
        // Same URL and body as getAdList(String), sent under the key "getAdList_home".
        try {
            JSONObject json = new JSONObject();
            json.put("adCode", adCode);
            HttpHelper.post(Constants.getCoreUrls().getAdList(), "getAdList_home", json.toString());
        } catch (Exception e) {
            LogHelper.e("A002: 获得首页广告轮播", e);
        }
    }

    /**
     * A002: 获得 启动页广告轮播
     */
    public static void getActAdList(String adCode) {
        // Same URL and body as getAdList(String), sent under the key "getActAdList". Only the
        // logged label also differs.
        try {
            JSONObject json = new JSONObject();
            json.put("adCode", adCode);
            HttpHelper.post(Constants.getCoreUrls().getAdList(), "getActAdList", json.toString());
        } catch (Exception e) {
            LogHelper.e("A002-1: 获得启动广告轮播", e);
        }
    }

    /**
     * A003: 获得生活志页面信息
     */
    public static void getWantFeelList() {
        // Sends an empty object {}: this call passes no parameters to the endpoint.
        try {
            JSONObject json = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getWantFeelList(), "getWantFeelList", json.toString());
        } catch (Exception e) {
            LogHelper.e("A003: 获得生活志页面信息", e);
        }
    }

    /**
     * 获得 greatest 页面信息
     */
    public static void greatest() {
        // Posts {} to the greatest_410 URL under the key "greatest".
        try {
            JSONObject json = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().greatest_410(), "greatest", json.toString());
        } catch (Exception e) {
            LogHelper.e("A003: 获得生活志页面信息", e);
        }
    }

    /**
     * 版本更新A
     */
    public static void version_update(String type, String versionNumber) {
        // versionNumber goes out under the JSON key "version". Both values are strings, so a null
        // one drops its key from the body.
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("version", versionNumber);
            HttpHelper.post(Constants.getCoreUrls().version_Update(), "version_update", json.toString());
        } catch (Exception e) {
            LogHelper.e("版本更新A", e);
        }
    }

    /**
     * A04-1 生活志话题更多
     */
    public static void queryWantFeelTopics(int pageNum, int pageSize, int type) {
        // The parameter order (pageNum, pageSize, type) differs from queryWantFeels (type,
        // pageNum, pageSize), so callers must not swap them. type is sent as "position": the call
        // (1, 10, 3) gives {"pageSize":10,"pageNum":1,"position":3}.
        try {
            JSONObject json = new JSONObject();
            json.put("pageSize", pageSize);
            json.put("pageNum", pageNum);
            json.put("position", type);
            Log.d("FT", "话题更多str:"+json.toString());
            HttpHelper.post(Constants.getCoreUrls().queryWantFeelTopics(), "queryWantFeelTopics", json.toString());
        } catch (Exception e) {
            LogHelper.e("A04-1 生活志话题列表", e);
        }
    }

    /**
     * A04-1 生活志话题列表
     */
    public static void queryWantFeels(int type, int pageNum, int pageSize) {
        // Same three fields as queryWantFeelTopics but posted to the queryWantFeels URL. The call
        // (3, 1, 10) gives position 3, page 1 and size 10. The body is logged only after the post
        // call returns.
        try {
            JSONObject json = new JSONObject();
            json.put("pageSize", pageSize);
            json.put("pageNum", pageNum);
            json.put("position", type);
            HttpHelper.post(Constants.getCoreUrls().queryWantFeels(), "queryWantFeels", json.toString());
            Log.d("FT", "生活志文章列表-更多str:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("A04-1 生活志话题列表", e);
        }
    }

    /**
     * Like queryWantFeels without a position field, posted to the queryWantFeels_more URL under
     * its own key.
     */
    public static void WantFeels_More(int pageNum, int pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("pageSize", pageSize);
            json.put("pageNum", pageNum);
            HttpHelper.post(Constants.getCoreUrls().queryWantFeels_more(), "queryWantFeels_more", json.toString());
            Log.d("FT", "生活志文章列表-更多str:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("A04-1 生活志话题列表", e);
        }
    }

    /**
     * A005: 获得系统消息页面信息
     */
    public static void messageList(String userId, int pageNum, int pageSize) {
        // The page values are ints, so they go out as JSON numbers ("pageNum":1), whereas
        // commentList takes strings and sends "pageNum":"1".
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().messageList(), "messageList", json.toString());
        } catch (Exception e) {
            LogHelper.e("A005: 获得系统消息页面信息", e);
        }
    }

    /**
     * A005: 删除系统消息
     */
    public static void deleteMsgs(String userId, List<String> ids) {
        // Each non-empty id is parsed as an int before it is added. An id that does not parse
        // prints a stack trace and is skipped. Example: ["12", "", "x3", "7"] becomes
        // "ids":[12,7]. A null list throws at the loop; the outer catch logs it and nothing is
        // sent.
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    try {
                        array.put(Integer.parseInt(id));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            json.put("userId", userId);
            json.put("ids", array);
            Log.d("FT", "消息删除str:"+json.toString());
            HttpHelper.post(Constants.getCoreUrls().deleteMsgs(), "deleteMsgs", json.toString());
        } catch (Exception e) {
            LogHelper.e("A005: 获得系统消息页面信息", e);
        }
    }


    /**
     * A005: 删除评论回复消息
     */
    public static void deleteComments(String userId, List<String> ids) {
        // Filters ids the same way as deleteMsgs: empty and non-numeric ids are dropped before
        // posting to the deleteComments URL.
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    try {
                        array.put(Integer.parseInt(id));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            json.put("userId", userId);
            json.put("ids", array);
            Log.d("FT", "消息-评论回复删除:"+json.toString());
            HttpHelper.post(Constants.getCoreUrls().deleteComments(), "deleteComments", json.toString());
        } catch (Exception e) {
            LogHelper.e("A005: 获得系统消息页面信息", e);
        }
    }

    /**
     * A005: 点赞列表删除消息
     */
    public static void deletePraise(String userId, List<String> ids) {
        // Filters ids the same way as deleteMsgs. A list in which every id is invalid still posts,
        // with "ids":[].
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    try {
                        array.put(Integer.parseInt(id));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            json.put("userId", userId);
            json.put("ids", array);
            Log.d("FT", "消息-评论回复删除:"+json.toString());
            HttpHelper.post(Constants.getCoreUrls().deletePraise(), "deletePraise", json.toString());

        } catch (Exception e) {
            LogHelper.e("A005: 获得系统消息页面信息", e);
        }
    }
    /**
     * A005: 获得评论消息列表页面信息
     */
    public static void commentList(String userid, String pagenum, String pagesize) {
        // The paging values are strings and go out as JSON strings, unlike messageList, which
        // sends them as numbers.
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("pageNum", pagenum);
            json.put("pageSize", pagesize);
            Log.d("FT", "评论消息列表页str:"+json.toString());
            HttpHelper.post(Constants.getCoreUrls().commentList(), "commentList", json.toString());
        } catch (Exception e) {
            LogHelper.e("A005: 获得系统消息页面信息", e);
        }
    }


    /**
     * 获得搜索菜谱分类
     */
    public static void search_menuType(Object object) {
        // The object argument is stored under "object" as given. Passing null removes the key and
        // the body becomes {}.
        try {
            JSONObject json = new JSONObject();
            json.put("object", object);
            HttpHelper.post(Constants.getCoreUrls().searchMenuType(), "searchMenutype", json.toString());
            LogHelper.i("搜索菜谱分类4.2.0:str:" + json.toString());
        } catch (Exception e) {
            LogHelper.e("搜索菜谱分类4.2.0", e);
        }
    }

    /**
     * A006: 获得搜索页面信息
     */
    public static void searchList_cooklist(String keyword, String searchType, String pageNum, String pageSize) {
        // All four fields are strings, so the paging values are sent as JSON strings. The search
        // methods without the _new suffix post to the same searchResultList URL and differ only in
        // their keys.
        try {
            JSONObject json = new JSONObject();
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            HttpHelper.post(Constants.getCoreUrls().searchResultList(), "searchList_cooklist", json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    /**
     * 获取搜索菜单
     */
    public static void searchList_menuType(String keyword) {
        // userId comes from AccountManager.getAccount(). When no user is logged in and that
        // returns null, the field is left out rather than sent as null.
        try {
            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            json.put("userId", userId);
            json.put("keyWord", keyword);
            HttpHelper.post(Constants.getCoreUrls().searchJsonMenu(), "searchJsonMenu", json.toString());

        } catch (Exception e) {
            LogHelper.e("获取搜索菜单", e);
        }
    }

    /**
     * A006: 获得搜索页面信息
     */
    public static void searchList_menulist(String keyword, String searchType, String pageNum, String pageSize) {
        // Same body and URL as searchList_cooklist; only the key "searchList_menulist" differs.
        try {
            JSONObject json = new JSONObject();
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            HttpHelper.post(Constants.getCoreUrls().searchResultList(), "searchList_menulist", json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    /**
     * A006: 获得搜索页面信息
     */
    public static void searchList_menulist_new(String keyword, String searchType, String pageNum, String pageSize) {
        // Adds the logged-in userId and posts to searchResultList_new, yet uses the same key
        // "searchList_menulist" as the method without the _new suffix.
        try {
            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            json.put("userId", userId);
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            HttpHelper.post(Constants.getCoreUrls().searchResultList_new(), "searchList_menulist", json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    //搜索菜谱更多
    public static void searchList_menulist_more(String keyword, String searchType, String pageNum, String pageSize) {
        // Same request as searchList_menulist under the key "searchList_menulist_more". The body
        // is logged after posting.
        try {
            JSONObject json = new JSONObject();
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            HttpHelper.post(Constants.getCoreUrls().searchResultList(), "searchList_menulist_more", json.toString());
            LogHelper.i("搜索菜谱更多str:" + json.toString());
        } catch (Exception e) {
            LogHelper.e("搜索菜谱更多", e);
        }
    }


    /**
     * A006: 获得搜索页面信息
     */
    public static void searchList_curriculumlist(String keyword, String searchType, String pageNum, String pageSize) {
        // Same body shape as the other searchResultList calls, with the key
        // "searchList_curriculumlist".
        try {

            JSONObject json = new JSONObject();
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            HttpHelper.post(Constants.getCoreUrls().searchResultList(), "searchList_curriculumlist", json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    /**
     * A006: 获得搜索页面信息
     */
    public static void searchList_curriculumlist_new(String keyword, String searchType, String pageNum, String pageSize) {
        // The _new variant: adds the account id and posts to searchResultList_new under the same
        // key as searchList_curriculumlist.
        try {

            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            json.put("userId", userId);
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            String userid = AccountManager.getInstance().getAccount();
            if (!TextUtils.isEmpty(userid)) {
                json.put("userid", userid);
            }
            HttpHelper.post(Constants.getCoreUrls().searchResultList_new(), "searchList_curriculumlist", json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    /*
     * Static helpers that build JSON request bodies and send them to the core server for
     * search, college, course, activity, store and account operations.
     */

    public static void searchList_cook_room(String keyWord, String searchType, String pageNum, String pageSize) {
        // Posts to searchResultList_new like the other _new search calls. Only the key
        // "searchList_cookroom" sets its request apart from searchList_curriculumlist_new.
        try {
            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            json.put("userId", userId);
            json.put("keyWord", keyWord);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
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

    /**
     * Sends no userId. Uses the plain searchResultList URL with the key
     * searchList_curriculumlist_more.
     */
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

    /**
     * Posts to searchResultList_new with the key "searchList_wantfeellist", the same key that
     * searchList_wantfeellist uses for the older URL.
     */
    public static void searchList_wantfeellist_new(String keyWord, String searchType, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            json.put("userId", userId);
            json.put("keyWord", keyWord);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            String tag = "searchList_wantfeellist";
            HttpHelper.post(Constants.getCoreUrls().searchResultList_new(),
                    tag,
                    json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    /**
     * Counterpart of searchList_wantfeellist_new on the older URL: no userId, the searchResultList
     * URL, and the same key.
     */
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

    /**
     * Next-page request on the searchResultList URL under the key searchList_wantfeellist_more.
     */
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

    /**
     * Posts an empty {} body to the hot-search URL. The key is "hotSearchList".
     */
    public static void hostSearchList() {
        try {
            JSONObject json = new JSONObject();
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
        // Looks up by storeId under its own key. The cityCode and location variants below post to
        // the same URL but share the key "CollegeHomeDetail".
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

    /**
     * City variant: the body is {"cityCode": cityCode}, logged before posting.
     */
    public static void CollegeHomeDetail_By_CityCode(String cityCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", cityCode);
            LogHelper.i("sss:"+json.toString());

            String tag = "CollegeHomeDetail";
            HttpHelper.post(Constants.getCoreUrls().CollegeHomeDetail(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A008 烹饪学院页面", e);
        }
    }

    /**
     * Location variant: lats and lngs are strings and go out unchanged, for example
     * {"lats":"30.2","lngs":"120.1"}.
     */
    public static void CollegeHomeDetail_By_Loaction(String lats,String lngs) {
        try {
            JSONObject json = new JSONObject();
            json.put("lats", lats);
            json.put("lngs", lngs);

            String tag = "CollegeHomeDetail";
            HttpHelper.post(Constants.getCoreUrls().CollegeHomeDetail(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A008 烹饪学院页面", e);
        }
    }

    /**
     * Longitude is sent as x and latitude as y: (lat 30.2, lng 120.1) gives
     * {"x":120.1,"y":30.2,...}. A NaN or infinite coordinate makes JSONObject.put throw; the catch
     * logs it and no request is made.
     */
    public static void cookCollegeDetail(double lat,double lng,String userId) {
        try {
            JSONObject json = new JSONObject();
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
    /**
     * Same URL and body as cookCollegeDetail; only the key "current_cookCollegeDetail" and the
     * logged label differ.
     */
    public static void Current_CollegeDetail(double lat,double lng,String userId) {
        try {
            JSONObject json = new JSONObject();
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
    /**
     * The body carries only the userId field and is posted under the key listByMonth.
     */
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
    /**
     * date is a long and goes out as a JSON number. The body is serialized once for the log and
     * again for the post.
     */
    public static void listByDay(String userId,long date) {
        try {
            JSONObject json = new JSONObject();
            json.put("storeId", userId);
            json.put("date", date);
            String str = json.toString();
            Log.d("FT", "当天课程列表str:"+str);
            String tag = "listByDay";
            HttpHelper.post(Constants.getCoreUrls().listByDay(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }
    /**
     * Uses the listByDay403 URL and the key "listByDay", the same key used by listByDay and
     * listByDay_By_StoreId.
     */
    public static void listByDay_By_CityCode(String cityCode,long date) {
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", cityCode);
            json.put("date", date);
            LogHelper.i("日历请求1:"+json.toString());
            String tag = "listByDay";
            HttpHelper.post(Constants.getCoreUrls().listByDay403(),
                    tag,
                    json.toString());

        } catch (Exception e) {
            LogHelper.e("A009 根据查询当月课程列表", e);
        }
    }
    /**
     * Store variant of listByDay_By_CityCode: same URL and key, with storeId in place of cityCode.
     */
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

    /**
     * Sends only the paging ints, for example {"pageNum":1,"pageSize":10}, under the key
     * storeList.
     */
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

    /**
     * Posts cityCode and paging to store_Search. Get_City_StoreList_By_Store sends the same body
     * and differs only in the key.
     */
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
    /**
     * Same as Get_City_StoreList except for the key get_City_StoreList_By_Store.
     */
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

    /**
     * Store-scoped activities page. The city variant posts to the same URL with the same key,
     * "activitiesList".
     */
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
    /**
     * City-scoped counterpart of activitiesList_By_StoreId, with cityCode in place of storeId.
     */
    public static void activitiesList_By_CityCode(String cityCode,int pageNum,int pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("cityCode", cityCode);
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


    /**
     * 活动-更多
     */
    public static void more_activitiesList(int pageNum,int pageSize) {
        // isGreatest is sent as the string "1", not a number, next to the int paging values.
        try {
            JSONObject json = new JSONObject();
            json.put("pageSize", pageSize);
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
        // Besides the phone, password and code, the body carries corp_id and plugin_id taken from
        // SystemVariable.
        try {

            JSONObject json = new JSONObject();
            json.put("phone", phone);
            json.put("password", password);
            json.put("verifycode", verifycode);
            json.put("corp_id", SystemVariable.COMPANY_ID);
            json.put("plugin_id", SystemVariable.ANDROID_NOTIFY_ID);
            String tag = "register";
            Map<String,String> header = new HashMap<>();
            header.put("deviceType","android");
            // Sent through postX3 with the deviceType header and no callback.
            HttpHelper.postX3(Constants.getCoreUrls().register(),
                    tag,
                    json.toString(),
                    null,null,header,null);
        } catch (Exception e) {
            LogHelper.e("A013 注册异常", e);
        }
    }
    /**
     * id and source are posted as given; a null source drops that key.
     */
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
        // isRegister picks the URL: true uses verifycode(), false uses verifyCodeAgain(). The
        // body, key and deviceType header are the same either way.
        try {

            JSONObject json = new JSONObject();
            json.put("phone", phone);
            json.put("corp_id", corp_id);
            String tag = "verifycode";
            Map<String,String> header = new HashMap<>();
            header.put("deviceType","android");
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
            e.printStackTrace();
            LogHelper.e("注册短信验证码", e);
        }
    }


    /**
     * The phone argument goes out as accountName and vertifyCode as verificationCode, with the
     * deviceType header added through postX3.
     */
    public static void forgetPwd(String phone, String password, String vertifyCode) {
        try {

            JSONObject json = new JSONObject();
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
        // The body keys are accountName, password and newPassword. It is posted with plain post
        // and no extra headers.
        try {
            JSONObject json = new JSONObject();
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

    /**
     * Only userid goes into the body. The body is logged after the post call.
     */
    public static void userHome(String userid, String token) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            String tag = "userHome";

            HttpHelper.post(Constants.getCoreUrls().userHome(),
                    tag,
                    json.toString());
            LogHelper.i("个人中心str:"+json.toString());

        } catch (Exception e) {
            LogHelper.e("A0016: 个人中心首页数据", e);
        }
    }
    /**
     * Posts {"userId": userid} under the key userHome_Point.
     */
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


	/**
	 * content is sent as refId and resources as type: ("42", "1") gives {"refId":"42","type":"1"}.
	 */
	public static void view_Create(String content, String resources) {
		try {
			JSONObject params = new JSONObject();
			params.put("refId", content);
			params.put("type", resources);
			HttpHelper.post(Constants.getCoreUrls().view_Create(),
					"view_Create", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0016: 个人中心首页数据", e);
		}

	}


	/**
	 * 意见反馈
	 *
	 * @param desc
	 *            用户描述
	 */
	public static void feedBack(String desc, List<FeedBackPictureInfo> list,
                                String contact, String UserId) {
		// Each picture becomes an object with picDesc and pictureId. The array is attached only
		// when the list has entries, so an empty list sends no feedbackPictureList key. A null
		// list throws in the loop and is only logged.
		try {
			JSONObject params = new JSONObject();
			org.json.JSONArray array = new org.json.JSONArray();
			for (FeedBackPictureInfo temp : list) {
				JSONObject data = new JSONObject();
				data.put("picDesc", temp.getPicDesc());
				data.put("pictureId", temp.getPictureId());
				array.put(data);
			}
			if (list.size() > 0) {
				params.put("feedbackPictureList", array);
			}else{
				Log.d("FT","意见反馈222");
			}
			// contact goes out as phone and UserId as userId, after the optional picture array.
			params.put("descpt", desc);
			params.put("phone", contact);
			params.put("userId", UserId);
			Log.d("FT","意见反馈str:"+params.toString());
			HttpHelper.post(Constants.getCoreUrls().feedBack(), "feedBack",
					params.toString());
		} catch (Exception e) {
			LogHelper.e("意见反馈接口数据", e);
		}
	}



	/**
	 * 批量删除菜谱
	 *  @param id
	 */
	public static void deleteSmartDraft(List<String> id, FotileRequestCallBack callBack) {
		// Uses the recipe-service token from AccesstokenUtil rather than the account token, and
		// fills {app_id} from SystemVariable.RECIPES_APP_ID.
		try {
			Map<String, String> header = new HashMap<String, String>();
			header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
			String url = Constants.getCoreUrls().batchDelSmartDraft();
            url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
			org.json.JSONArray array = new org.json.JSONArray();
			// Copies the ids in order: ["a","b"] becomes {"id":["a","b"]}. An empty list sends
			// {"id":[]}.
			for (int i = 0; i < id.size(); i++) {
				array.put(id.get(i));
			}
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", array);
			// postX3 hands the reply to the caller's callback, under the key
			// batchDeleteSmartDraft.
			HttpHelper.postX3(url, "batchDeleteSmartDraft", jsonObject.toString(), null, null,header,callBack);

		} catch (Exception e) {
			LogHelper.e("批量删除菜谱", e);
		}
	}

	/**
	 * 传入Recipe的POJO类，一网打尽
	 *
	 */
	public static void saveRecipes(RecipesBean save, final FotileRequestCallBack callback) {

		// Two requests in order: get a token through SingleHTTP.getApplyToken, then build and post
		// the recipe inside its success callback. If the token request fails, nothing is posted
		// and the failure is passed to callback.onError.
		try {
			SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {

				@Override
				public void onError(int responseCode, String response) {
					super.onError(responseCode, response);
					// Passes the token failure to the caller, whose callback would otherwise never
					// be called.
					callback.onError(responseCode,response);
				}

				@Override
				public void onResponse(int code, String response) {
					super.onResponse(code, response);
					// updateRecipe receives the token reply before the Access-Token header is read
					// below; the header value is taken only after this step.
					SingleHTTP.getInstance().updateRecipe(response);

					//json 里要加个头
					Map<String, String> header = new HashMap<String, String>();
					// user_id is set only when an accounts table and its user id both exist;
					// otherwise the bean keeps whatever user_id it already had.
					if (AccountManager.getInstance().getAccountsTable()!=null&&AccountManager.getInstance().getAccountsTable().getUser_id() != null) {
						save.setUser_id(AccountManager.getInstance().getAccountsTable().getUser_id());
					}
					// creator is set from the account name, under the same check for a null
					// accounts table.
					if (AccountManager.getInstance().getAccountsTable() != null) {
						save.setCreator(AccountManager.getInstance().getAccountsTable().getAccountName());
					}
					header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
					String url = Constants.getCoreUrls().getRecipeSaveUrl();
					url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
					// The bean is serialized after both setters run, so their values are in the
					// posted JSON. The reply goes to the caller's callback under the key
					// saveRecipes.
					HttpHelper.postX3(url, "saveRecipes", new Gson().toJson(save),null,null,header,callback);
				}
			});
		} catch (Exception e) {
			LogHelper.e("A017 上传菜谱", e);
		}
	}

	public static void newSaveRecipes(RecipesBean save, final FotileRequestCallBack callback) {

		// Same token-then-request order as saveRecipes, but the target URL depends on the recipe's
		// qrcode.
		try {
			SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {

				@Override
				public void onError(int responseCode, String response) {
					super.onError(responseCode, response);
					// Passes the token failure on to the caller's callback.
					callback.onError(responseCode,response);
				}

				@Override
				public void onResponse(int code, String response) {
					super.onResponse(code, response);
					SingleHTTP.getInstance().updateRecipe(response);

					//json 里要加个头
					Map<String, String> header = new HashMap<String, String>();
					if (AccountManager.getInstance().getAccountsTable()!=null&&AccountManager.getInstance().getAccountsTable().getUser_id() != null) {
						save.setUser_id(AccountManager.getInstance().getAccountsTable().getUser_id());
					}
					save.setCreator(AccountManager.getInstance().getAccountsTable().getAccountName());
					header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
					String url = "";
					// A non-empty qrcode selects the scan-upload URL; an empty or null qrcode
					// selects the update URL. Both branches fill {app_id} and {recipes_id} the
					// same way.
					if(!TextUtils.isEmpty(save.getQrcode()))
					{
						url =  Constants.getCoreUrls().scanUploadRecipe();

						url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
						url = url.replace("{recipes_id}",  save.get_id());
					}else {

						url = Constants.getCoreUrls().getRecipeUpdateUrl();
						url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
						url = url.replace("{recipes_id}",  save.get_id());
					}

					String string = new Gson().toJson(save);
					// Removes an empty qrcode pair from the Gson text: {"a":1,"qrcode":"","b":2}
					// becomes {"a":1,"b":2}. Only the exact text with a trailing comma matches, so
					// an empty qrcode written as the last field stays in.
					string = string.replace("\"qrcode\":\"\",","");
					// Posted, not PUT, under the key saveRecipes, the same key that saveRecipes
					// uses.
					HttpHelper.postX3(url, "saveRecipes", string,null,null,header,callback);
				}
			});
		} catch (Exception e) {
			LogHelper.e("A017 上传菜谱", e);
		}
	}

	/**
	 * 更新菜谱
	 * @param recipesBean
	 * @param callBack
	 */
	public static void updateRecipes(final RecipesBean recipesBean, final FotileRequestCallBack callBack)
	{
		// Chooses the URL the same way as newSaveRecipes but sends with HttpHelper.put. The bean
		// is serialized as it is: no user fields are set and no qrcode pair is removed.
		try {
			SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack(){

				@Override
				public void onResponse(int code, String response) {
					super.onResponse(code, response);
					SingleHTTP.getInstance().updateRecipe(response);

					//json 里要加个头
					Map<String, String> header = new HashMap<String, String>();

					header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
					String url = "";
					
					if(!TextUtils.isEmpty(recipesBean.getQrcode()))
					{
						
						url =  Constants.getCoreUrls().scanUploadRecipe();
						url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
						url = url.replace("{recipes_id}",  recipesBean.get_id());
					}else {

						url = Constants.getCoreUrls().getRecipeUpdateUrl();
						url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
						url = url.replace("{recipes_id}",  recipesBean.get_id());
					}
					
					
					
					HttpHelper.put(url, "updateRecipes", new Gson().toJson(recipesBean),null,null,header,callBack);
				}

				@Override
				public void onError(int responseCode, String response) {
					// Passes the token failure to the caller's callback.
					super.onError(responseCode, response);
					callBack.onError(responseCode,response);
				}
				
			});
		} catch (Exception e) {
			LogHelper.e("A018 更新菜谱", e);
		}
	}

	/**
	 * 更新菜谱状态等
	 * @param recipesBean
	 * @param callBack
	 */
	public static void updateRecipesStates(final RecipesBean recipesBean, final FotileRequestCallBack callBack)
	{
		// Unlike updateRecipes there is no qrcode branch: the update URL is always used, with a
		// PUT under the key updateRecipes.
		try {
			SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack(){

				@Override
				public void onResponse(int code, String response) {
					super.onResponse(code, response);
					SingleHTTP.getInstance().updateRecipe(response);

					//json 里要加个头
					Map<String, String> header = new HashMap<String, String>();

					header.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
					String url = Constants.getCoreUrls().getRecipeUpdateUrl();
					url = url.replace("{app_id}",  SystemVariable.RECIPES_APP_ID);
					url = url.replace("{recipes_id}",  recipesBean.get_id());
					HttpHelper.put(url, "updateRecipes", new Gson().toJson(recipesBean),null,null,header,callBack);
				}

				@Override
				public void onError(int responseCode, String response) {
					super.onError(responseCode, response);
					callBack.onError(responseCode,response);
				}

			});
		} catch (Exception e) {
			LogHelper.e("A018 更新菜谱", e);
		}
	}

	/**
	 * 会员卡等级页面数据
	 */
	public static void memberShip_Grade(String userId) {
		// Posts {"userId": userId} under the key memberShip_Grade.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().memberShip_Grade(),
					"memberShip_Grade", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0019: 会员卡等级页面数据", e);
		}
	}

	/**
	 * 当前积分页面数据
	 */
	public static void CurrentPoint(String userId) {
		// The key is current_Point; the body holds only the user id.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().Current_Point(),
					"current_Point", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0020: 当前积分页面数据", e);
		}
	}

	/**
	 * 积分使用记录
	 *
	 * @param userId
	 *            用户ID
	 * @param pageSize
	 *            分页大小，条
	 * @param pageNum
	 *            页码 从1开始
	 */
	public static void CurrentPoint_Record(String userId, String pageSize,
                                           String pageNum) {
		// pageSize and pageNum are strings, so they go out as JSON strings. The body is logged
		// before posting.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("pageSize", pageSize);
			params.put("pageNum", pageNum);
			Log.d("FT","积分使用记录str:"+params.toString());
			HttpHelper.post(Constants.getCoreUrls().Current_Point_Record(),
					"current_Point_Record", params.toString());
		} catch (Exception e) {
			LogHelper.e("积分使用记录", e);
		}
	}

	/**
	 * 会员卡首页数据
	 */
	public static void memberShip(String userId) {
		// Body {"userId": userId}, key memberShip.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().memberShip(), "memberShip",
					params.toString());
		} catch (Exception e) {
			LogHelper.e("A0017: 会员卡页面数据", e);
		}
	}

	/**
	 * 会员卡说明页面数据
	 */
	public static void memberShip_Description(String userId) {
		// Body {"userId": userId}, key memberShip_Description.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().memberShip_Description(),
					"memberShip_Description", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0018: 会员卡说明页面数据", e);
		}
	}

	/**
	 * 签到获取积分
	 */
	public static void Sign_Point(String userid) {
		// Body {"userId": userid}, key sign_Point.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userid);
			HttpHelper.post(Constants.getCoreUrls().Sign_Point(),
					"sign_Point", params.toString());
		} catch (Exception e) {
			LogHelper.e("签到获取积分", e);
		}
	}

	/**
	 * 物流信息4.1版本
	 * @param indentNumber
	 */
	public static void Logistics_Info(String indentNumber) {
		// indentNumber is passed through unchanged under the key logistic_info.
		try {
			JSONObject params = new JSONObject();
			params.put("indentNumber", indentNumber);
			HttpHelper.post(Constants.getCoreUrls().Logistic_Info(),
					"logistic_info", params.toString());
		} catch (Exception e) {
			LogHelper.e("物流信息4.1版本", e);
		}
	}

	/**
	 * 积分说明页面数据
	 */
	public static void PointDescription() {
		// Empty {} body under the key pointDescription.
		try {
			JSONObject params = new JSONObject();
			HttpHelper.post(Constants.getCoreUrls().Point_Description(),
					"pointDescription", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0021: 积分说明页面数据", e);
		}
	}

	/**
	 * 优惠券页面数据
	 *
	 */
	public static void Get_Coupons(String userId, String pageNum, String pageSize) {
		// The paging strings become JSON strings; the body is logged before posting.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("pageNum", pageNum);
			params.put("pageSize", pageSize);
			Log.d("FT","优惠券str:"+params.toString());
			HttpHelper.post(Constants.getCoreUrls().Get_Coupons(), "get_coupons",
					params.toString());
		} catch (Exception e) {
			LogHelper.e("A0022: 优惠券页面数据", e);
		}
	}

	/**
	 * 兑换优惠券
	 *
	 */
	public static void Coupons_Change(String userId, String VoucherNo) {
		// The VoucherNo argument goes out as voucherNo next to userId.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("voucherNo", VoucherNo);
			HttpHelper.post(Constants.getCoreUrls().Change_Coupon(),
					"change_coupon", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0023: 兑换优惠券", e);
		}
	}

	/**
	 * 修改个人信息--昵称修改
	 *
	 *
	 */
	public static void Update_User_NickName(String userId, String nickname) {
		// getAccountsTable() is dereferenced inside the try, so with no account loaded the
		// NullPointerException is caught and logged and no request is made.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("nickName", nickname);
			Map<String, String> header = new HashMap<String, String>();
			header.put("deviceType", "android");
			// Access-Token is added only when the stored token is non-empty; deviceType is always
			// sent.
			if (!TextUtils.isEmpty(AccountManager.getInstance()
					.getAccountsTable().getAccess_token())) {
				header.put("Access-Token", AccountManager.getInstance()
						.getAccountsTable().getAccess_token());
			}
			HttpHelper.postX3(Constants.getCoreUrls().Update_User_Info(),
					"alter_nickname", params.toString(),null,null,header,null);
			Log.d("FT","修改昵称信息:"+params.toString());
		} catch (Exception e) {
			LogHelper.e("修改昵称", e);
		}
	}

	/**
	 * Same URL, body and key as Update_User_NickName, but sent with plain post and no headers.
	 */
	public static void Update_User_NickName1(String userId, String nickname) {
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("nickName", nickname);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_nickname", params.toString());
		} catch (Exception e) {
			LogHelper.e("修改昵称", e);
		}
	}
	/**
	 * 修改个人信息--性别修改
	 *
	 *
	 */
	public static void Update_Sex(String userId, String sex) {
		// Each Update_* method posts one field plus userId to Update_User_Info, so each call
		// changes a single attribute.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("sex", sex);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_sex", params.toString());
		} catch (Exception e) {
			LogHelper.e("修改性别", e);
		}
	}

	/**
	 * 修改个人信息--生日修改
	 *
	 *
	 */
	public static void updateBirthday(String userId, long time) {
		// time is a long and goes out as a JSON number under birthdate.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("birthdate", time);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_sex", params.toString());
		} catch (Exception e) {
			LogHelper.e("修改性别", e);
		}
	}

	/**
	 * 修改个人信息--电话修改
	 *
	 *
	 */
	public static void Update_Phone(String userId, String phone) {
		// The phone argument is sent as tel.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("tel", phone);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_tel", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0026: 修改电话", e);
		}
	}

	/**
	 * 修改电子邮箱
	 * @param userId
	 * @param email
	 */
	public static void Update_Email(String userId, String email) {
		// One-field update to Update_User_Info with the key alter_email.
		try {
			JSONObject params = new JSONObject();
			params.put("userId", userId);
			params.put("email", email);
			HttpHelper.post(Constants.getCoreUrls().Update_User_Info(),
					"alter_email", params.toString());
		} catch (Exception e) {
			LogHelper.e("A0027: 修改电子邮箱", e);
		}
	}


	/**
	 * 获取广告列表
	 * @param pageNum
	 *            页号
	 * @param pageSize
	 *            页大小
	 * @param adCode
	 *            广告编码
	 */
	public static void getAdList(String pageNum, String pageSize, String adCode) {
		// Only adCode goes into the body; the URL and the key "getAdList" are the same as in
		// getAdList(String).
		try {
			JSONObject params = new JSONObject();
			params.put("adCode", adCode);
			Log.d("FT","广告:"+params.toString());
			HttpHelper.post(Constants.getCoreUrls().getAdList(), "getAdList",
					params.toString());
		} catch (Exception e) {
			LogHelper.e("启动广告", e);
		}
	}

	/**
	 * 启动页广告
	 *
	 * @param pageNum
	 *            页号
	 * @param pageSize
	 *            页大小
	 *
	 */
	public static void Splash_getAdList(String pageNum, String pageSize, String adCode) {
		// Sends {"adCode": adCode} under the key splash_getAdList.
		try {
			JSONObject params = new JSONObject();
			params.put("adCode", adCode);
			Log.d("FT","广告:"+params.toString());
			HttpHelper.post(Constants.getCoreUrls().getAdList(),
					"splash_getAdList", params.toString());
		} catch (Exception e) {
			LogHelper.e("启动广告", e);
		}
	}

	/**
	 * 提交课程评价
	 *
	 */
	public static void Submit_CourseEvalue(String evaluate, String suggest,
                                           String type, String refId, String userId) {// 提交评论
		// The catch block is empty, so a failure here is neither logged nor reported to the
		// caller.
		try {

			JSONObject params = new JSONObject();
			params.put("evaluate", evaluate);
			params.put("suggest", suggest);
			params.put("type", type);
			params.put("refId", refId);
			params.put("userId", userId);
			HttpHelper.post(Constants.getCoreUrls().Course_Submit(),
					"course_submit", params.toString());
		} catch (Exception e) {}
	}


    //收货地址-编辑保存
    public static void Address_Edit_Save(String id,
                                         String userId,
                                         String provinceId,
                                         String provinceName,
                                         String cityId,
                                         String cityName,
                                         String areaId,
                                         String areaName,
                                         String districtName,
                                         String userName,
                                         String tel,
                                         String postcode,
                                         String detailAddress,
                                         String status) {
        try {

            // All fourteen values are strings, and a null one drops its key. The body is
            // serialized with NBSJSONObjectInstrumentation.toString, which the log line below also
            // uses.
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("userId", userId);
            json.put("provinceId", provinceId);
            json.put("provinceName", provinceName);
            json.put("cityId", cityId);
            json.put("cityName", cityName);
            json.put("areaId", areaId);
            json.put("areaName", areaName);
            json.put("districtName", districtName);
            json.put("userName",userName);
            json.put("tel",tel);
            json.put("postcode", postcode);
            json.put("detailAddress", detailAddress);
            json.put("status", status);

            // Address_Set_Default and Address_Add post to this same Address_Edit_Save URL; this
            // method and Address_Set_Default also share the key addressSave.
            HttpHelper.post(Constants.getCoreUrls().Address_Edit_Save(), "addressSave", NBSJSONObjectInstrumentation.toString(json));

            Log.d("FT", "编辑收货地址1:" + NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception ex) {

        }
    }


    //收货地址-设置为默认
    public static void Address_Set_Default(String id, String userId, String status) {
        // Sends only id, userId and status to the edit URL; the other address fields are left out
        // of the body.
        try {

            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("userId", userId);
            json.put("status", status);

            HttpHelper.post(Constants.getCoreUrls().Address_Edit_Save(), "addressSave", NBSJSONObjectInstrumentation.toString(json));
            Log.d("FT", "收货地址-设置为默认:" + NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception ex) {

        }
    }


    //收货地址-新增收货地址
    public static void Address_Add(String userId,
                                   String provinceName,
                                   String cityName,
                                   String areaName,
                                   String districtName,
                                   String userName,
                                   String tel,
                                   String postcode,
                                   String detailAddress,
                                   String status) {

        // Unlike Address_Edit_Save, the body has no id field and no province, city or area ids.
        // Same URL, key address_Add. Failures are swallowed without logging.
        try {

            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("provinceName", provinceName);
            json.put("cityName", cityName);
            json.put("areaName", areaName);
            json.put("districtName", districtName);
            json.put("userName", userName);
            json.put("tel", tel);
            json.put("postcode", postcode);
            json.put("detailAddress", detailAddress);
            json.put("status", status);

            HttpHelper.post(Constants.getCoreUrls().Address_Edit_Save(), "address_Add", NBSJSONObjectInstrumentation.toString(json));

            Log.d("FT", "新增收货地址信息:" + NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception ex) {

        }
    }


    //获取行政区域信息
    public static void getRegionsByParent(String parentId) {
        // parentId is sent as regionCode. Failures are swallowed without logging.
        try {
            JSONObject json = new JSONObject();
            json.put("regionCode", parentId);


            HttpHelper.post(Constants.getCoreUrls().getRegionsByParent(), "getRegionsByParent", NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception ex) {

        }
    }


    //获取门店
    public static void getTopStore() {
        // Empty {} body, key getTopStore.
        try {

            JSONObject json = new JSONObject();

            HttpHelper.post(Constants.getCoreUrls().Get_TopStore(), "getTopStore", NBSJSONObjectInstrumentation.toString(json));
        } catch (Exception ex) {

        }
    }


    //获取城市
    public static void getCity() {
        // Empty {} body, key getCity.
        try {

            JSONObject json = new JSONObject();

            HttpHelper.post(Constants.getCoreUrls().Get_City(), "getCity", NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception ex) {

        }
    }


    //课程-详情

    public static void Course_Detail(String id) {

        // Body {"id": id}, key course_detail. Exceptions are dropped without logging.
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);

            HttpHelper.post(Constants.getCoreUrls().Course_Detail(), "course_detail",NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception e) {
        }
    }


    //图片上传
    public static void uploadImage(String path, Map<String, String> prams, String type,
                                   FotileRequestCallBack callBack) {
        // Passes a null bitmap config, which selects a plain decodeFile in the five-argument
        // overload.
        uploadImage(path, prams, type, callBack, null);
    }

    //图片上传
    public static void uploadImageRGB565(String path, Map<String, String> prams, String type,
                                         FotileRequestCallBack callBack) {
        // Passes RGB_565; any non-null config makes the overload decode with RGB_565 options.
        Bitmap.Config config = Bitmap.Config.RGB_565;
        uploadImage(path, prams, type, callBack, config);
    }

    //图片上传 type:文件类型
    public static void uploadImage(String path, Map<String, String> prams, String type,
                                   FotileRequestCallBack callBack, Bitmap.Config bitmapConfig) {
        // There is no try block: a missing accounts table throws NullPointerException out to the
        // caller.
        Map<String, String> header = new HashMap<String, String>();
        header.put("Access-Token",
                AccountManager.getInstance().getAccountsTable().getAccess_token());
        // type is spliced into the JSON text without escaping: "avatar" gives
        // {"type":"avatar","public_read":true}, which is 36 bytes.
        String paramsStr = "{\"type\":\"" + type + "\"," + "\"public_read\":true}";
        // The Base64 text of that JSON is appended to the upload URL. Base64.DEFAULT breaks lines
        // every 76 characters, so the text stays on one line only up to 57 input bytes, which
        // means a type of at most 27 ASCII characters; the 36 bytes above encode to 48 characters.
        String url = Constants.getCoreUrls().getUploadImageUrl() + Base64.encodeToString(paramsStr.getBytes(), Base64.DEFAULT);
        byte[] imgBytes = null;
        // A null config decodes with default options. Any other value sets RGB_565 as the
        // preferred config, whatever config was passed.
        if (bitmapConfig == null) {
            imgBytes = PhotoUtil.compressImage(NBSBitmapFactoryInstrumentation.decodeFile(path));
        } else {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
            imgBytes = PhotoUtil.compressImage(NBSBitmapFactoryInstrumentation.decodeFile(path, newOpts));
        }
        // Base64.DEFAULT appends a trailing newline; drop it
        url = url.substring(0, url.length() - 1);
        // Sends the URL, the original path, the compressed bytes, the token header and the
        // caller's extra params; the reply goes to callBack.
        HttpHelper.upload(url, path, imgBytes, header, prams, callBack);
    }


    /**
     * 获取菜谱属性
     */
    public static void getRecipeProps(final Object obj, final QueryBean qurey, final FotileRequestCallBack callBack) {
        // Token first, then the props query: on success the QueryBean is serialized and posted to
        // the props URL with the recipe token; on failure the error goes to callBack.
        try {
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {
                @Override
                public void onResponse(int responseCode, String result) {
                    super.onResponse(responseCode, result);
                    // The token reply is passed to updateRecipe before the header is built.
                    SingleHTTP.getInstance().updateRecipe(result);

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Access-Token",
                            AccesstokenUtil.getInstance().getRecipeAccesstoken());
                    String url = Constants.getCoreUrls().getRecipePropsUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);

                    HttpHelper.postX3(url, "getRecipeProps", NBSGsonInstrumentation.toJson(new Gson(), qurey), null, null, header, callBack);
                }

                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);
                    callBack.onError(responseCode, exception);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取菜谱
     */
    public static void getRecipe(Object httpTag, final QueryBean qurey, final FotileRequestCallBack callBack) {
        // Same two-step flow as getRecipeProps, posting the query to CoreUrls.getRecipeUrl() under
        // the key getRecipe.
        try {
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {

                @Override
                public void onResponse(int responseCode, String result) {
                    super.onResponse(responseCode, result);
                    SingleHTTP.getInstance().updateRecipe(result);

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Access-Token",
                            AccesstokenUtil.getInstance().getRecipeAccesstoken());

                    String bean = NBSGsonInstrumentation.toJson(new Gson(), qurey);
                    // Unlike the props URL, the recipe URL comes from a static CoreUrls method
                    // rather than from the Constants.getCoreUrls() instance.
                    String url = CoreUrls.getRecipeUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);

                    HttpHelper.postX3(url, "getRecipe", bean, null, null, header, callBack);
                }

                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);
                    callBack.onError(responseCode, exception);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取智能菜谱 （智能定制和搜索）
     */
    public static void getSmartRecipe(Object httpTag, QueryBean qurey, FotileRequestCallBack callBack) {
        // Skips the token request: it posts at once with whatever recipe token AccesstokenUtil
        // holds, to the same URL and key as getRecipe.
        try {
            Map<String, String> header = new HashMap<String, String>();
            header.put("Access-Token",
                    AccesstokenUtil.getInstance().getRecipeAccesstoken());
            String bean = NBSGsonInstrumentation.toJson(new Gson(), qurey);
            String url = CoreUrls.getRecipeUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);
            HttpHelper.postX3(url, "getRecipe", bean, null, null, header, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取收藏菜谱列表
     */
    public static void listCollection(final QueryBean qurey, final FotileRequestCallBack callBack) {
        // Token first, then the collection query under the key listCollectionRecipe.
        try {
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {

                @Override
                public void onResponse(int responseCode, String result) {
                    super.onResponse(responseCode, result);
                    SingleHTTP.getInstance().updateRecipe(result);

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Access-Token",
                            AccesstokenUtil.getInstance().getRecipeAccesstoken());

                    String url = Constants.getCoreUrls().recipeListCollectionUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);

                    HttpHelper.postX3(url, "listCollectionRecipe", NBSGsonInstrumentation.toJson(new Gson(), qurey), null, null, header, callBack);

                }

                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);
                    callBack.onError(responseCode, exception);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存收藏信息
     */
    public static void saveCollection(final SaveCollectionBean saveCollection, final FotileRequestCallBack callBack) {
        // Token first, then the SaveCollectionBean is serialized and posted under the key
        // RecipeSaveCollection.
        try {
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {

                @Override
                public void onResponse(int responseCode, String result) {
                    super.onResponse(responseCode, result);
                    SingleHTTP.getInstance().updateRecipe(result);

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Access-Token",
                            AccesstokenUtil.getInstance().getRecipeAccesstoken());

                    String url = Constants.getCoreUrls().recipeSaveCollectionUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);

                    HttpHelper.postX3(url, "RecipeSaveCollection", NBSGsonInstrumentation.toJson(new Gson(), saveCollection), null, null, header, callBack);
                }

                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);
                    callBack.onError(responseCode, exception);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除上传的菜谱
     */
    public static void deleteRecipe(final String recipeId,final FotileRequestCallBack callBack) {
        // Token first, then a DELETE with no body to the delete URL, with {app_id} and
        // {recipes_id} filled in.
        try {
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack(){
                @Override
                public void onResponse(int responseCode, String result) {
                    super.onResponse(responseCode, result);
                    SingleHTTP.getInstance().updateRecipe(result);

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Access-Token",
                            AccesstokenUtil.getInstance().getRecipeAccesstoken());

                    String allUrl = Constants.getCoreUrls().getRecipeDeleteUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);
                    String url = allUrl.replace("{recipes_id}", recipeId);
                    HttpHelper.deleteX3(url, "deleteRecipes", null, null, null, header, callBack);
                }
                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);
                    callBack.onError(responseCode, exception);
                }
            });
        } catch (Exception e) {
            LogHelper.e("A017 上传菜谱", e);
        }
    }


    /**
     * 删除上传的菜谱
     */
    public static void deleteNorRecipe(final String recipeId,final FotileRequestCallBack callBack) {
        // Builds the same DELETE as deleteRecipe, including its key deleteRecipes.
        try {
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack(){
                @Override
                public void onResponse(int responseCode, String result) {
                    super.onResponse(responseCode, result);
                    SingleHTTP.getInstance().updateRecipe(result);

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Access-Token",
                            AccesstokenUtil.getInstance().getRecipeAccesstoken());

                    String allUrl = Constants.getCoreUrls().getRecipeDeleteUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);
                    String url = allUrl.replace("{recipes_id}", recipeId);
                    HttpHelper.deleteX3(url, "deleteRecipes", null, null, null, header, callBack);
                }
                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);
                    callBack.onError(responseCode, exception);
                }
            });
        } catch (Exception e) {
            LogHelper.e("A017 上传菜谱", e);
        }
    }


    /**
     * 修改收藏信息
     */
    public static void updataCollection(final String collectId, final SaveCollectionBean saveCollection, final FotileRequestCallBack callBack) {
        // Token first, then the bean is posted to the update-collection URL with {collect_id}
        // replaced by collectId.
        try {
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {

                @Override
                public void onResponse(int responseCode, String result) {
                    super.onResponse(responseCode, result);
                    SingleHTTP.getInstance().updateRecipe(result);

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Access-Token",
                            AccesstokenUtil.getInstance().getRecipeAccesstoken());

                    String allUrl = Constants.getCoreUrls().recipeUpdateCollectionUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);
                    String url = allUrl.replace("{collect_id}", collectId);
                    HttpHelper.postX3(url, "RecipeUpdateCollection", NBSGsonInstrumentation.toJson(new Gson(), saveCollection), null, null, header, callBack);
                }

                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);
                    callBack.onError(responseCode, exception);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }










    /**
     * 创建我的方太
     */
    public static void creatHome(String name, FotileRequestCallBack callBack) {
        // No try block: a missing accounts table throws to the caller. The body is Gson's output
        // for a one-entry map, {"name": name}.
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, String> header = new HashMap<String, String>();
        header.put("Access-Token",
                AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().creatHomeUrl();
        params.put("name", name);
        HttpHelper.postX3(url, "creatHome", NBSGsonInstrumentation.toJson(new Gson(), params), null, null, header, callBack);
    }

    /**
     * 获取我的方太列表
     */
    public static void getHomeList(String userId, FotileRequestCallBack callBack) {
        // GET with the user id in the path and no body.
        Map<String, String> header = new HashMap<String, String>();
        header.put("Access-Token",
                AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getHomeListUrl().replace("{user_id}", userId);
        HttpHelper.get(url, "getHomeList", null, null, null, header, callBack);
    }

    /**
     * 获取我的方太内的设备列表(获取我的方太-内某一方太内设备)
     */
    public static void getHomeDeviceList(String homeId, FotileRequestCallBack callBack) {
        // GET with {home_id} filled from homeId.
        Map<String, String> header = new HashMap<String, String>();
        header.put("Access-Token",
                AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getHomeDeviceListUrl().replace("{home_id}", homeId);
        HttpHelper.get(url, "getHomeDeviceList", null, null, null, header, callBack);
    }

    /**
     * Serializes the whole DetailTestBean with Gson and posts it. submitDetailTest takes the same
     * bean type but uses a different URL and key.
     */
    public static void submitBaseTest(DetailTestBean orderTest) {
        try{
            String submitBaseTest = NBSGsonInstrumentation.toJson(new Gson(), orderTest);
            HttpHelper.post(Constants.getCoreUrls().submitBaseTest(),"submitBaseTest",submitBaseTest);

            Log.d("FT","基础测试Str:"+submitBaseTest);
        }catch (Exception e){
            LogHelper.e("A027 健康管家-基础测试提交",e);
        }
    }

    /**
     * Serializes the same way as submitBaseTest and posts to the detail URL.
     */
    public static void submitDetailTest(DetailTestBean detailTest) {
        try{
            String submitDetailTest = NBSGsonInstrumentation.toJson(new Gson(), detailTest);

            HttpHelper.post(Constants.getCoreUrls().submitDetailTest(),"submitDetailTest",submitDetailTest);
            Log.d("FT","详细测试Str:"+submitDetailTest);
        }catch (Exception e){
            LogHelper.e("A40 健康管家-详细测试提交",e);
        }
    }


    //我的课程
    public static void My_Course(String userid, String num, String size,String isjoin) {
        // All four values are strings; isjoin is sent as isJoin.
        try {

            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("pageNum", num);
            json.put("pageSize", size);
            json.put("isJoin",isjoin);

            HttpHelper.post(Constants.getCoreUrls().My_Course(), "my_course", NBSJSONObjectInstrumentation.toString(json));
            Log.d("FT", "课程str:" + NBSJSONObjectInstrumentation.toString(json));
        } catch (Exception e) {
            LogHelper.e("A0028: 我的课程", e);
        }
    }

    //我的课程已经结束
    public static void My_Course_Ended(String userid, String num, String size,String isjoin) {
        // Same URL and body as My_Course; only the key my_course_ended differs.
        try {

            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("pageNum", num);
            json.put("pageSize", size);
            json.put("isJoin",isjoin);

            HttpHelper.post(Constants.getCoreUrls().My_Course(), "my_course_ended", NBSJSONObjectInstrumentation.toString(json));
            Log.d("FT", "课程str:" + NBSJSONObjectInstrumentation.toString(json));
        } catch (Exception e) {
            LogHelper.e("我的课程已经结束", e);
        }
    }

    //我的课程已经结束  删除
    public static void My_Course_Ended_Delete(OrderListBean list) {
        // The whole OrderListBean is serialized with Gson and posted.
        try {

            String submitDeCourse = NBSGsonInstrumentation.toJson(new Gson(), list);
            HttpHelper.post(Constants.getCoreUrls().My_Course_Delete(), "my_course_ended_delete", submitDeCourse);

            Log.d("FT","课程删除str:"+submitDeCourse);

        } catch (Exception e) {
            LogHelper.e("我的课程已经结束删除", e);
        }
    }


    /**
     * userId and the paging strings, key my_comment.
     */
    public static void My_Comment(String userid, String pagenum, String pagesize) {
        try {

            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("pageNum", pagenum);
            json.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().My_Comment(), "my_comment", NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception e) {
            LogHelper.e("我的评论", e);
        }

    }

    /**
     * Same body shape as My_Comment, posted to the My_Answer URL.
     */
    public static void My_Answer(String userid, String pagenum, String pagesize) {
        try {

            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("pageNum", pagenum);
            json.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().My_Answer(), "my_answer", NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception e) {
            LogHelper.e("我的回复", e);
        }
    }


    //我的评论删除
    public static void My_Comment_Delete(ArrayList<String> list, String userid) {
        // The list is copied into a String[] so that Gson writes it as a JSON array: ["3","5"]
        // with userId u gives ids ["3","5"] and userId "u", in HashMap order. A null userid is
        // left out, because Gson skips null values by default.
        try {
            String url = Constants.getCoreUrls().My_Comment_Delete();
            String[] array = new String[list.size()];
            list.toArray(array);

            Map<String, Object> map = new HashMap<>();
            map.put("ids", array);
            map.put("userId", userid);


            Gson gson = new Gson();
            String str = gson.toJson(map);
            Log.d("FT","我的评论删除str:"+str);
            HttpHelper.post(url, "my_Comment_Delete", str);
        } catch (Exception e) {
            LogHelper.e("我的评论删除", e);
        }
    }

    //我的优惠券删除接口
    public static void My_coupon_Delete(String id) {
        // The id argument is sent as voucherNo.
        try {
            JSONObject json = new JSONObject();
            json.put("voucherNo", id);
            HttpHelper.post(Constants.getCoreUrls().My_Boucher_Delete(), "my_Coupon_Delete", json.toString());
        } catch (Exception e) {
            LogHelper.e("优惠券删除", e);
        }
    }


    //积分商城
    public static void Point_Shopping(String pagenum, String pagesize) {
        // Only the paging strings, key point_shopping.
        try {
            JSONObject json = new JSONObject();
            json.put("pageNum", pagenum);
            json.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().Point_Shopping(), "point_shopping", json.toString());
        } catch (Exception e) {
            LogHelper.e("积分商城", e);
        }
    }

    //根据用户信息获取推荐菜谱
    public static void getFoodsByUserinfo(String userid) {
        // Body {"userId": userid}, logged after posting under the key getFoodsRecommend.
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            HttpHelper.post(Constants.getCoreUrls().getFoodsByUserinfo(), "getFoodsRecommend", json.toString());
            Log.d("FT","推荐菜谱str:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("获取推荐菜谱", e);
        }
    }


    //收藏菜谱接口
    public static void My_Save_Menu(String userid, String type, String pageNum, String pageSize) {
        // type is sent as favoriteType. My_Save_Life posts the same fields to the same URL under
        // its own key.
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("favoriteType", type);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            LogHelper.i("我的收藏菜谱str:"+json.toString());

            HttpHelper.post(Constants.getCoreUrls().My_Save(), "my_save_menu", json.toString());
        } catch (Exception e) {
            LogHelper.e("我的收藏菜谱", e);
        }
    }

    //收藏生活志
    public static void My_Save_Life(String userid, String type, String pageNum, String pageSize) {
        // Same URL and fields as My_Save_Menu, key my_save_life.
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("favoriteType", type);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            Log.d("FT","我的收藏生活志str:"+json.toString());
            HttpHelper.post(Constants.getCoreUrls().My_Save(), "my_save_life", json.toString());
        } catch (Exception e) {
            LogHelper.e("我的收藏生活志", e);
        }
    }



    /**
     * 删除家庭成员
     */
    public static void deleteHomeMember(String home_id, String userId, FotileRequestCallBack callBack) {
        // DELETE with both {home_id} and {user_id} filled in. There is no try, so a missing
        // accounts table throws to the caller.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getDeleteMemberUrl();
        url = url.replace("{home_id}", home_id);
        url = url.replace("{user_id}", userId);
        HttpHelper.deleteX3(url, "delHomeMember", null, null, null, header, callBack);
    }


    /**
     * 删除家
     */
    public static void delHome(String home_id, FotileRequestCallBack callBack) {
        // DELETE on the home URL with {home_id} filled in.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getDelHome();
        url = url.replace("{home_id}", home_id);
        HttpHelper.deleteX3(url, "delHome", null, null, null, header, callBack);
    }

    /**
     * 邀请用户
     */
    public static void inviteFamilyMember(String home_id, String userId, String role, String mode, FotileRequestCallBack callBack) {
        // userId is sent as account and authority is fixed to "RW"; role and mode are passed
        // through as given.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getInviteToHomeUrl();
        url = url.replace("{home_id}", home_id);
        Map<String, Object> param = new HashMap<>();
        param.put("account", userId);
        param.put("role", role);
        param.put("authority", "RW");
        param.put("mode", mode);
        Gson gson = new Gson();
        HttpHelper.postX3(url, "inviteToHomeUrl", gson.toJson(param), null, null, header, callBack);

    }

    /**
     * 用户接受家庭邀请
     */
    public static void acceptUserInvitation(String home_id, String inviteId, FotileRequestCallBack callBack) {
        // POSTs {"invite_id": inviteId} to the accept URL with {home_id} filled in.
        Map<String, String> header = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        param.put("invite_id", inviteId);

        String url = CoreUrls.getAcceptShareUrl();
        url = url.replace("{home_id}", home_id);
        Gson gson = new Gson();
        HttpHelper.postX3(url, "acceptShareUrl", gson.toJson(param), null, null, header, callBack);
    }

    /**
     * 获取用户信息
     */
    public static void getUserOpenInfo(String userIdOrAccount, FotileRequestCallBack callBack) {
        // The single argument fills {user_id}, whether it holds an id or an account name.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getUserOpenInfoUrl();
        url = url.replace("{user_id}", userIdOrAccount);
        HttpHelper.get(url, "getUserOpenInfo", null, null, null, header, callBack);
    }


    /**
     * No Access-Token header: the map stays empty. phoneList is copied to a String[], so ["a","b"]
     * serializes as {"phoneList":["a","b"]}.
     */
    public static void getUserAvatarList(ArrayList<String> phoneList, FotileRequestCallBack callBack) {
        try {
            Map<String, String> header = new HashMap<>();


            String url = Constants.getCoreUrls().getUserAvatarListUrl();
            String[] array = new String[phoneList.size()];
            phoneList.toArray(array);
            Map<String, String[]> data = new HashMap<>();
            data.put("phoneList", array);
            Gson gson = new Gson();
            HttpHelper.postX3(url, "getUserAvatarList", gson.toJson(data), null, null, header, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Empty header map; the body is {"accountName": userPhone}.
     */
    public static void getUserInfoByPhone(String userPhone, FotileRequestCallBack callBack) {
        try {
            Map<String, String> header = new HashMap<>();


            String url = Constants.getCoreUrls().getUserInfo();

            Map<String, String> data = new HashMap<>();
            data.put("accountName", userPhone);
            Gson gson = new Gson();
            HttpHelper.postX3(url, "getUserInfo", gson.toJson(data), null, null, header, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body shape as getUserAvatarList, sent with a null header map to the all-info URL under
     * the key getUserAvatarList.
     */
    public static void getgetUserAllInfoList(ArrayList<String> phoneList, FotileRequestCallBack callBack) {
        try {
            String url = Constants.getCoreUrls().getUserALLInfoList();
            String[] array = new String[phoneList.size()];
            phoneList.toArray(array);
            Map<String, String[]> data = new HashMap<>();
            data.put("phoneList", array);
            Gson gson = new Gson();
            HttpHelper.postX3(url, "getUserAvatarList", gson.toJson(data), null, null, null, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户拒绝家庭邀请
     */
    public static void denyUserInvitation(String home_id, String inviteId, String reason, FotileRequestCallBack callBack) {
        // POSTs invite_id and reason to the deny URL; Gson leaves out a null reason.
        Map<String, String> header = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        param.put("invite_id", inviteId);
        param.put("reason", reason);

        String url = CoreUrls.getDenyShareUrl();
        url = url.replace("{home_id}", home_id);
        Gson gson = new Gson();
        HttpHelper.postX3(url, "denyUserInvitation", gson.toJson(param), null, null, header, callBack);
    }

    /**
     * 取得我给别人的邀请
     */
    public static void getUserSendInviteList(String userId, FotileRequestCallBack callBack) {
        // GET for the invitations this user has sent, key shareToListUrl.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getShareToListUrl();
        url = url.replace("{user_id}", userId);
        HttpHelper.get(url, "shareToListUrl", null, null, null, header, callBack);
    }

    /**
     * 取得自己收到的邀请
     */
    public static void getUserInvitationList(String userId, FotileRequestCallBack callBack) {
        // GET for received invitations from getShareListUrl; the key is also shareToListUrl.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getShareListUrl();
        url = url.replace("{user_id}", userId);
        HttpHelper.get(url, "shareToListUrl", null, null, null, header, callBack);
    }

    /**
     * 用户扫描二维码共享家
     */
    public static void inviteFamilyMemberByQR(String home_id, String role, String mode, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());

        // Builds the same invite as inviteFamilyMember without the account field. role must be
        // non-null, because role.equals runs outside any try and would throw to the caller.
        param.put("role", role);
        param.put("authority", "RW");
        param.put("mode", mode);
        //临时邀请
        if (role.equals("4")) {
            // Only role "4" gets an expire_time, computed by TimeUtil.timeAfter(1800L).
            param.put("expire_time", TimeUtil.timeAfter(1800L));
        }

        String url = Constants.getCoreUrls().getInviteToHomeUrl();
        url = url.replace("{home_id}", home_id);
        Gson gson = new Gson();
        HttpHelper.postX3(url, "inviteFamilyMemberByQR", gson.toJson(param), null, null, header, callBack);
    }


    /**
     * 修改家属性
     */

    public static void editHome(String home_id, String name, FotileRequestCallBack callBack){
        // PUTs {"name": name} to the edit URL with {home_id} filled in.
        Map<String, String> header = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        param.put("name", name);
        String url =Constants.getCoreUrls().getEditHomeUrl() ;
        url = url.replace("{home_id}", home_id);
        Gson gson = new Gson();
        HttpHelper.put(url, "editHome", gson.toJson(param), null, null, header, callBack);

    }

    /**
     * 添加设备到家
     */
    public static void setDeviceToHome(String home_id, String device_id, String authority, int sub_role, FotileRequestCallBack callBack) {
        // sub_role is an int and Gson writes it as a number: ("d1", "RW", 2) gives device_id "d1",
        // authority "RW" and sub_role 2.
        Map<String, String> header = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        param.put("device_id", device_id);
        param.put("authority", authority);
        param.put("sub_role", sub_role);

        String url = Constants.getCoreUrls().setDeviceToHomeUrl();
        url = url.replace("{home_id}", home_id);
        Gson gson = new Gson();
        HttpHelper.postX3(url, "setDeviceToHome", gson.toJson(param), null, null, header, callBack);
    }

    /**
     * 给设备命名
     */
    public static void setDeviceName(String model_id, String device_id, String name, FotileRequestCallBack callBack) {
        // model_id fills {product_id}. The rename is sent as a PUT under the key setDeviceToHome.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        String url = Constants.getCoreUrls().setDeviceName();
        url = url.replace("{product_id}", model_id);
        url = url.replace("{device_id}", device_id);
        Gson gson = new Gson();
        HttpHelper.put(url, "setDeviceToHome", gson.toJson(param), null, null, header, callBack);
    }








    //获取用户所有地址
    public static void GetAddress(String userid) {
        // Body {"userId": userid}, logged after posting.
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            HttpHelper.post(Constants.getCoreUrls().Get_Address(), "get_address", json.toString());
            Log.d("FT","获取地址信息:"+json.toString());
        } catch (Exception e) {
            LogHelper.e(" 获取用户收货地址", e);
        }
    }
    //订单详情
    public static void OrderDetailNew(String dingdannumber) {
        // dingdannumber is sent as indentNumber.
        try {
            JSONObject json = new JSONObject();
            json.put("indentNumber", dingdannumber);
            HttpHelper.post(Constants.getCoreUrls().OrderDetailNew(), "orderdetail_new", json.toString());
            LogHelper.i("订单详情4.1:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("订单详情4.1", e);
        }
    }
    //发票信息
    public static void GetTicketMsg(String fapiao) {
        // fapiao is sent as uuid.
        try {
            JSONObject json = new JSONObject();
            json.put("uuid", fapiao);
            HttpHelper.post(Constants.getCoreUrls().Get_TicketMsg(), "get_ticketmsg", json.toString());
            LogHelper.i("发票信息:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("发票信息", e);
        }
    }
    //运费
    public static void Get_Order_carriage(String areaName, String cityName, String provinceName, List<ShopCartDetailModel> list, String shopUuid) {
        // Each cart line contributes only its uuid: two lines u1 and u2 give
        // "shopCartDetail":[{"uuid":"u1"},{"uuid":"u2"}], next to the address names and shopUuid.
        try {
            JSONObject json = new JSONObject();
            json.put("areaName", areaName);
            json.put("cityName", cityName);
            json.put("provinceName", provinceName);
            JSONArray array = new JSONArray();
            JSONObject object = null;

            for (ShopCartDetailModel temp : list) {
                object = new JSONObject();
                object.put("uuid", temp.getUuid());
                array.put(object);
            }

            json.put("shopCartDetail", array);
            json.put("shopUuid", shopUuid);
            HttpHelper.post(Constants.getCoreUrls().Get_Order_carriage(), "get_order_carriage", json.toString());
            LogHelper.i("运费str:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("运费", e);
        }
    }
    //订单校验
    public static void Get_Order_Check(String areaName, String cityName, String provinceName, List<ShopCartDetailModel> list, String shopUuid) {
        // Builds the same body as Get_Order_carriage but posts to the order-check URL under the
        // key get_order_check.
        try {
            JSONObject json = new JSONObject();
            json.put("areaName", areaName);
            json.put("cityName", cityName);
            json.put("provinceName", provinceName);
            JSONArray array = new JSONArray();
            JSONObject object = null;

            for (ShopCartDetailModel temp : list) {
                object = new JSONObject();
                object.put("uuid", temp.getUuid());
                array.put(object);
            }

            json.put("shopCartDetail", array);
            json.put("shopUuid", shopUuid);
            HttpHelper.post(Constants.getCoreUrls().Get_Order_check(), "get_order_check", json.toString());
            LogHelper.i("运费str:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("运费", e);
        }
    }
    /**
     * 创建订单接口4.1版本接口
     */
    public static void Create_OrderNumber_New(OrderTicketModel mmodel, String Address, String AddresMsg, List<ShopCartDetailModel> list, String userUuid) {
        // The invoice fields go into a nested indentInvoice object; Address becomes
        // receiptAddressId and AddresMsg becomes remark.
        try {
            JSONObject json = new JSONObject();
            JSONObject json1= new JSONObject();
            json1.put("indentInvoice",mmodel.getIndentInvoice());
            json1.put("invoiceHead",mmodel.getInvoiceHead());
            json1.put("invoiceType",mmodel.getInvoiceType());
            json1.put("taxNumber",mmodel.getTaxNumber());
            json1.put("title",mmodel.getTitle());

            JSONArray array = new JSONArray();
            JSONObject object = null;

            // Cart lines contribute only their uuid here, unlike the buy-now variants.
            for (ShopCartDetailModel temp : list) {
                object = new JSONObject();
                object.put("uuid", temp.getUuid());
                array.put(object);
            }
            json.put("indentInvoice",json1);
            json.put("receiptAddressId",Address);
            json.put("remark",AddresMsg);
            json.put("shopCartDetail", array);
            json.put("userUuid", userUuid);

            HttpHelper.post(Constants.getCoreUrls().Create_OrderNumber_New(), "create_ordernumber", json.toString());
            LogHelper.i("创建订单接口4.1版本接口str:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("创建订单接口4.1版本接口", e);
        }
    }
    /**
     * 立即购买计算运费
     */
    public static void Get_Order_carriage_Buyquickly(String areaName, String cityName, String provinceName, List<ShopCartDetailModel> list, String shopUuid) {
        // Buy-now variant: each line carries uuid, skuUuid and count rather than uuid alone. URL
        // and key are the same as Get_Order_carriage.
        try {
            JSONObject json = new JSONObject();
            json.put("areaName", areaName);
            json.put("cityName", cityName);
            json.put("provinceName", provinceName);
            JSONArray array = new JSONArray();
            JSONObject object = null;

            for (ShopCartDetailModel temp : list) {
                object = new JSONObject();
                object.put("uuid", temp.getUuid());
                object.put("skuUuid", temp.getSkuUuid());
                object.put("count", temp.getCount());
                array.put(object);
            }

            json.put("shopCartDetail", array);
            json.put("shopUuid", shopUuid);
            HttpHelper.post(Constants.getCoreUrls().Get_Order_carriage(), "get_order_carriage", json.toString());
            LogHelper.i("运费str:"+json.toString());

        } catch (Exception e) {
            LogHelper.e("运费", e);
        }
    }


    //获得订单运费
    public static void Get_Order_Check_Buyquickly(String areaName, String cityName, String provinceName, List<ShopCartDetailModel> list_pay, String shopUuid) {
        // Buy-now order check: lines carry uuid, skuUuid and count. Same URL and key as
        // Get_Order_Check.
        try {
            JSONObject json = new JSONObject();
            json.put("areaName", areaName);
            json.put("cityName", cityName);
            json.put("provinceName", provinceName);
            JSONArray array = new JSONArray();
            for (ShopCartDetailModel temp : list_pay) {
                JSONObject data = new JSONObject();
                data.put("uuid", temp.getUuid());
                data.put("skuUuid", temp.getSkuUuid());
                data.put("count", temp.getCount());
                array.put(data);
            }
            json.put("shopCartDetail", array);
            json.put("shopUuid", shopUuid);

            HttpHelper.post(Constants.getCoreUrls().Get_Order_check(), "get_order_check",
                json.toString());
            LogHelper.i("运费str:" + json.toString());
        } catch (Exception e) {
            LogHelper.e("运费", e);
        }
    }

    //创建订单接口
    public static void Create_OrderNumber_New_Buyquickly(OrderTicketModel orderTicketModel, String receiptAddressId,
                                                         String remark, List<ShopCartDetailModel> list_pay, String userUuid) {
        // Same layout as Create_OrderNumber_New, but each line also carries skuUuid and count.
        // Same URL and key, create_ordernumber.
        try {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("indentInvoice", orderTicketModel.getIndentInvoice());
            jsonObject.put("invoiceHead", orderTicketModel.getInvoiceHead());
            jsonObject.put("invoiceType", orderTicketModel.getInvoiceType());
            jsonObject.put("taxNumber", orderTicketModel.getTaxNumber());
            jsonObject.put("title", orderTicketModel.getTitle());

            JSONArray array = new JSONArray();
            for (ShopCartDetailModel temp : list_pay) {
                JSONObject data = new JSONObject();
                data.put("uuid", temp.getUuid());
                data.put("skuUuid", temp.getSkuUuid());
                data.put("count", temp.getCount());
                array.put(data);
            }

            json.put("indentInvoice", jsonObject);
            json.put("receiptAddressId", receiptAddressId);
            json.put("remark", remark);
            json.put("shopCartDetail", array);
            json.put("userUuid", userUuid);

            HttpHelper.post(Constants.getCoreUrls().Create_OrderNumber_New(), "create_ordernumber",
                json.toString());
            LogHelper.i("创建订单接口4.1版本接口str:" + json.toString());
        } catch (Exception e) {
            LogHelper.e("创建订单接口4.1版本接口", e);
        }
    }

    //删除用户收货地址
    public static void DeleteAddress(String UserId, String AddressId) {
        // AddressId is sent as id next to userId.
        try {
            JSONObject json = new JSONObject();
            json.put("userId", UserId);    //用户Id
            json.put("id", AddressId); //已经选择的收货ID

            HttpHelper.post(Constants.getCoreUrls().Delete_Address(), "delete_address", json.toString());

            Log.d("FT", "删除信息:" + json.toString());
        } catch (Exception e) {
            LogHelper.e(" 删除用户收货地址", e);
        }
    }

    /******************消息中心接口********************/
    // 获取推送历史记录
    public static void getAlarmMsgList(String userId, QueryBean query, FotileRequestCallBack callBack) {
        // No try block: a missing accounts table throws to the caller. The QueryBean serialized
        // with Gson is the body.
        Map<String, String> header = new HashMap<>();
        Map<String, Object> parms = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String requestUrl = CoreUrls.getAlarmListUrl().replace("{user_id}", userId);
        HttpHelper.postX3(requestUrl, "getAlarmMsgList", new Gson().toJson(query), null, null, header, callBack);
    }

    /**
     * 获得广播记录
     *
     * @param userId
     * @param queryBean
     * @param callBack
     */
    public static void getBroadcastMsgList(String userId, QueryBean queryBean, FotileRequestCallBack callBack) {
        // Same pattern as getAlarmMsgList, using the broadcast URL.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String requestUrl = CoreUrls.getBroadcastListUrl().replace("{user_id}", userId);
        HttpHelper.postX3(requestUrl, "getBroadcastMsgList", new Gson().toJson(queryBean), null, null, header, callBack);
    }

    /**
     * 删除消息
     *
     * @param userId
     * @param uuids
     * @param callBack
     */
    public static void deleteUserMsg(String userId, List<String> uuids, FotileRequestCallBack callBack) {
        // The uuid list is the whole body, a bare JSON array such as ["a","b"].
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String requestUrl = CoreUrls.deleteUserMsgListUrl().replace("{user_id}", userId);
        HttpHelper.postX3(requestUrl, "deleteUserMsg", new Gson().toJson(uuids), null, null, header, callBack);
    }

    /**
     * 发送即时消息
     *
     * @param userId
     * @param conetnetUserId
     * @param content
     * @param callBack
     */
    public static void sendP2PMsg(String userId, String conetnetUserId, Object content, FotileRequestCallBack callBack) {
        // content is serialized to a JSON string first, and that string becomes a value, so
        // {"a":1} is sent as "content":"{\"a\":1}" next to "receiver".
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, String> parms = new HashMap<>();
        String requestUrl = Constants.getCoreUrls().sendP2PMsgUrl().replace("{user_id}", userId);
        String contentJson = new Gson().toJson(content);
        parms.put("receiver", conetnetUserId);
        parms.put("content", contentJson);
        HttpHelper.postX3(requestUrl, "sendP2PMsg", new Gson().toJson(parms), null, null, header, callBack);

    }

    /**
     * 获得即时消息
     *
     * @param userId
     * @param queryBean
     * @param callBack
     */
    public static void getP2PMsg(String userId, QueryBean queryBean, FotileRequestCallBack callBack) {
        // QueryBean body to the p2p URL, with {user_id} filled in.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String requestUrl = CoreUrls.getP2PMsgUrl().replace("{user_id}", userId);
        HttpHelper.postX3(requestUrl, "getP2PMsg", new Gson().toJson(queryBean), null, null, header, callBack);
    }

    /**
     * 设置消息为已读
     *
     * @param userId
     * @param uuids
     * @param callBack
     */
    public static void setMesssageHadRead(String userId, List<String> uuids, FotileRequestCallBack callBack) {
        // Besides the token, the user id goes in an X-User header; the body is the bare uuid
        // array.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        header.put("X-User", userId);
        String requestUrl = Constants.getCoreUrls().setMessageHadReadUrl().replace("{user_id}", userId);
        HttpHelper.postX3(requestUrl, "setMessageHadRead", new Gson().toJson(uuids), null, null, header, callBack);
    }

    /**
     * 设置消息接收功能
     *
     * @param userId
     * @param msgSettingBean
     * @param callBack
     */
    public static void setMessageSetting(String userId, MsgSettingBean msgSettingBean, FotileRequestCallBack callBack) {
        // MsgSettingBean serialized with Gson is the body.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String requestUrl = Constants.getCoreUrls().setMessageSettingUrl().replace("{user_id}", userId);
        HttpHelper.postX3(requestUrl, "setMessageSetting", new Gson().toJson(msgSettingBean), null, null, header, callBack);
    }

    // 根据类型删除消息
    public static void deleteAllMsgByType(String useId, @IntRange(from = 1, to = 5) int type, FotileRequestCallBack callBack) {
        // The URL is filled by String.format with useId and then type, so the template's format
        // specifiers must accept (String, int) in that order. @IntRange is a lint hint only, and
        // values outside 1..5 are not rejected at run time. Sent as a PUT with no body.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, String> parms = new HashMap<>();
        HttpHelper.put(String.format(CoreUrls.deleteAllMsgByType(), useId, type), "deleteAllMsgByType", null, null, null, header, callBack);
    }

    // 发送信息至收件列表
    public static void sendMsgToInbox(String homeId, int type, String title, String content, FotileRequestCallBack callBack) {
        // Gson writes type as a number and title and content as strings.
        Map<String, String> header = new HashMap<>();
        Map<String, Object> parms = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        parms.put("type", type);
        parms.put("title", title);
        parms.put("content", content);
        String url = CoreUrls.addMsgToInboxUrl().replace("{home_id}", homeId);
        HttpHelper.postX3(url, "sendMsgToInbox", new Gson().toJson(parms), null, null, header, callBack);
    }

    // 获取收件列表的消息
    public static void getMsgFromInbox(String homeId, QueryBean queryBean, FotileRequestCallBack callBack) {
        // QueryBean body to the inbox URL for homeId.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());

        String url = CoreUrls.getMsgFromInboxUrl().replace("{home_id}", homeId);
        HttpHelper.postX3(url, "getMsgFromInbox", new Gson().toJson(queryBean), null, null, header, callBack);
    }

    // 清空收件列表
    public static void deleteAllMsgInbox(String homeId, FotileRequestCallBack callBack) {
        // DELETE with no body on the inbox URL.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = CoreUrls.deleteAllMsgInboxUrl().replace("{home_id}", homeId);
        HttpHelper.deleteX3(url, "deleteAllMsgInbox", null, null, null, header, callBack);
    }

    // 删除邀请
    public static void deleteInvitation(List<String> ids, FotileRequestCallBack callBack) {
        // A DELETE that still carries a body: the ids list as a JSON array.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = CoreUrls.deleteInvitation();
        HttpHelper.deleteX3(url, "deleteShareUrl", new Gson().toJson(ids), null, null, header, callBack);
    }

    // 获得商城首页数据
    public static void storeHome(String merchandiseType, int pageNum, int pageSize) {
        // Posts {} to storeHome and logs it before sending.
        try {
            JSONObject json = new JSONObject();
            Log.d("FT", "商城首页数str:" + json.toString());
            HttpHelper.post(Constants.getCoreUrls().storeHome(), "storeHome",
                json.toString());
        } catch (Exception e) {
            LogHelper.e("A0018: 会员卡说明页面数据", e);
        }
    }

    // 商城一级分类数据
    public static void storeFstAssort(String merchandiseType, int pageNum, int pageSize) {
        // merchandiseType string plus int paging.
        try {
            JSONObject json = new JSONObject();
            json.put("merchandiseType", merchandiseType); //商品类型
            json.put("pageNum", pageNum); //页号
            json.put("pageSize", pageSize); //页面大小

            Log.d("FT", "商城一级分类数据str:" + json.toString());
            HttpHelper.post(Constants.getCoreUrls().storeFstAssort(), "storeFstAssort",
                json.toString());
        } catch (Exception e) {
            LogHelper.e("A0018: 会员卡说明页面数据", e);
        }
    }

    // 商城二级分类数据
    public static void storeSecAssort(String pid, int pageNum, int pageSize) {
        // pid plus int paging, key storeSecAssort.
        try {
            JSONObject json = new JSONObject();
            json.put("pid", pid); //商品类型
            json.put("pageNum", pageNum); //页号
            json.put("pageSize", pageSize); //页面大小

            Log.d("FT", "商城二级分类数据str:" + json.toString());
            HttpHelper.post(Constants.getCoreUrls().storeSecAssort(), "storeSecAssort", json.toString());
        } catch (Exception e) {
            LogHelper.e("A0018: 会员卡说明页面数据", e);
        }
    }

    // 获得商城商品列表
    public static void storeGoodsList(String merchandiseType, int pageNum, int pageSize) {
        // storeGoodsSecList posts to this same URL, with detailType in place of merchandiseType.
        try {
            JSONObject json = new JSONObject();
            json.put("merchandiseType", merchandiseType); //商品类型
            json.put("pageNum", pageNum); //页号
            json.put("pageSize", pageSize); //页面大小
            HttpHelper.post(Constants.getCoreUrls().storeGoodsList(), "storeGoodsList", json.toString());
            Log.d("FT", "获得商城商品列表str:" + json.toString());
        } catch (Exception e) {
            LogHelper.e(" A71 获得商城商品列表", e);
        }
    }

    // 获得商城商品列表(二级菜单进入)
    public static void storeGoodsSecList(String detailType, int pageNum, int pageSize) {
        // Same URL as storeGoodsList, with a different filter field and key.
        try {
            JSONObject json = new JSONObject();
            json.put("detailType", detailType); //商品类型
            json.put("pageNum", pageNum); //页号
            json.put("pageSize", pageSize); //页面大小

            Log.d("FT", "商城商品列表(二级菜单进入)str:" + json.toString());
            HttpHelper.post(Constants.getCoreUrls().storeGoodsList(), "storeGoodsSecList", json.toString());
        } catch (Exception e) {
            LogHelper.e(" A72 获得商城商品列表(二级菜单进入)", e);
        }
    }

    // 厨房剧场
    public static void liveShowHistoryList(String userId, int pageNum, int pageSize) {
        // userId plus int paging, logged before posting.
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("pageNum", pageNum); //页号
            json.put("pageSize", pageSize); //页面大小

            LogHelper.i("厨房剧场str:" + json.toString());
            HttpHelper.post(Constants.getCoreUrls().liveShowHistoryList(), "liveShowHistoryList", json.toString());
        } catch (Exception e) {
            LogHelper.e(" A72 获得商城商品列表(二级菜单进入)", e);
        }
    }

    // 精彩回顾
    public static void joinToRoom(String groupId, String groupName, String droupUserId) {
        // droupUserId is sent as userId.
        try {
            JSONObject json = new JSONObject();
            json.put("groupId", groupId);
            json.put("groupName", groupName);
            json.put("userId", droupUserId);

            HttpHelper.post(Constants.getCoreUrls().joinToRoom(), "joinToRoom",
                json.toString());
            LogHelper.i("精彩回顾str:" + json.toString());
        } catch (Exception e) {
            LogHelper.e(" 精彩回顾", e);
        }
    }

    // 获取融云token
    public static void getRongToken(String userId) {
        // Body {"userId": userId}, key getRongToken.
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getRongToken(), "getRongToken",
                json.toString());
        } catch (Exception e) {
            LogHelper.e(" A72 获得商城商品列表(二级菜单进入)", e);
        }
    }

    // 取消邀请家庭(删除了邀请id)
    public static void cancelInvite(String homeId, String inviteId, FotileRequestCallBack callBack) {
        // homeId is placed with String.format, so the cancelInvite template needs exactly one
        // matching format specifier.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, String> parms = new HashMap<>();
        parms.put("invite_id", inviteId);
        String url = String.format(Constants.getCoreUrls().cancelInvite(), homeId);
        HttpHelper.postX3(url, "cancelInvite", new Gson().toJson(parms), null, null, header, callBack);
    }

    // 用户的权限
    public static void alertUserPermission2Dev(String homeId, String userId, String deviceId, String
        authority, FotileRequestCallBack callBack) {
        // PUTs user_id, device_id and authority to the URL, with {home_id} filled in.
        Map<String, String> header = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        params.put("user_id", userId);
        params.put("device_id", deviceId);
        params.put("authority", authority);
        String param = new Gson().toJson(params);
        String url = Constants.getCoreUrls().alertUserPermission2Dev().replace("{home_id}", homeId);
        HttpHelper.put(url, "alertUserPermission2Dev", param, null, null, header, callBack);
    }

    // 获取用户的权限
    public static void getMemberDeviceAuth(String id, String mid, FotileRequestCallBack callBack) {
        // id fills {home_id} and mid fills {user_id}; GET with no body.
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getMemberDeviceAuth().replace("{home_id}", id).replace("{user_id}", mid);
        HttpHelper.get(url, "getMemberDeviceAuth", null, null, null, header, callBack);
    }


    /**
     * 获取红点
     * @param familyId
     * @param user_id
     * @param callBack
     */
    public static void getRedPoint(long familyId, String user_id, FotileRequestCallBack callBack) {
        //增加Access_token头
        Map<String, String> headers = new HashMap<>();
        // No try block: a missing accounts table throws to the caller.
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getredPontUrl().replace("{user_id}", user_id);
        redpointRequest request = new redpointRequest();
        request.setFamilyId(familyId);
        // paramList is set to the two-character string "[]", not to an empty list.
        request.setParamList("[]");
        List<Integer> deviceIds = new ArrayList<>();
        // Collects the device id of every device FotileDevices holds, in iteration order; with no
        // devices the list is empty.
        for(FotileDevice device : FotileDevices.getInstance().get())
        {
            deviceIds.add(device.xDevice.getDeviceId());
        }
        request.setDeviceList(deviceIds);
        JSONObject jsonObject = new JSONObject();
        Gson gson = new Gson();
        // The request bean is serialized with Gson and posted under the key getRedPiont.
        String getRedPiont = gson.toJson(request);
        HttpHelper.postX3(url, "getRedPiont", getRedPiont, null, null, headers, callBack);
    }

    /***
     * 获取Label
     * @param queryBean
     * @param callback
     */
    public static void getLabel(QueryBean queryBean, FotileRequestCallBack callback) {
        // Uses the account Access-Token but fills {app_id} with the recipe app id.
        Map<String, String> headers = new HashMap<>();
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getLabelUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);
        Gson gson = new Gson();
        String param = gson.toJson(queryBean);
        HttpHelper.postX3(url, "getLabelUrl", param, null, null, headers, callback);
    }

    /**
     * 获取分享食谱url
     * @param recipesId
     */
    public static String getShareRecipesUrl(String recipesId) {
        // Fills {id} and then {appId}. recipesId is inserted without URL encoding, so r1 simply
        // becomes id=r1.
        String url = "http://api.share.example/app-share/recipe.html?id={id}&appId={appId}";
        url = url.replace("{id}",recipesId);
        url = url.replace("{appId}",SystemVariable.RECIPES_APP_ID);
        return url;
    }

    /**
     * 获取分享菜单url
     * @param menuId
     */
    public static String getShareMenuUrl(String menuId) {
        // Same substitution as getShareRecipesUrl, for a menu page.
        String url = "http://api.share.example/app-share/menu.html?id={id}&appId={appId}";
        url = url.replace("{id}",menuId);
        url = url.replace("{appId}",SystemVariable.RECIPES_APP_ID);
        return url;
    }

    /**
     * 获取分享文章url
     * @param articleId
     */
    public static String getShareArticleUrl(String articleId) {
        // Same substitution, but appId comes from SystemVariable.MANAGE_APP_ID rather than the
        // recipe app id.
        String url = "http://api.share.example/app-share/article.html?id={id}&appId={appId}";
        url = url.replace("{id}",articleId);
        url = url.replace("{appId}",SystemVariable.MANAGE_APP_ID);
        return url;
    }

    /**
     * Empty {} body, key hotMenu.
     */
    public static void hotMenu(){
        try {
            JSONObject jsonParam = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().hotMenu(), "hotMenu", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e(" A72 获得商城商品列表(二级菜单进入)",e);
        }
    }

    /**
     * Only the paging values go into the body, key newMenu.
     */
    public static void newMenu(int pageNum,int pageSize, String name  ){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("pageNum", pageNum);
            jsonParam.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().newMenu(), "newMenu", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e(" A77   获取最新菜单列表",e);
        }
    }
    /**
     * Posts the same body to the same newMenu URL as newMenu, under the key topicMenu.
     */
    public static void topicMenu(int pageNum,int pageSize, String name  ){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("pageNum", pageNum);
            jsonParam.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().newMenu(), "topicMenu", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e(" A78   获取菜谱专题列表",e);
        }
    }

    /**
     * Empty {} body, key assortedMenuTopCategory.
     */
    public static void assortedMenuTopCategory(){
        try {
            JSONObject jsonParam = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().assortedMenuTopCategory(), "assortedMenuTopCategory", jsonParam.toString());

        }catch(Exception e) {
            LogHelper.e(" A79  获取菜谱分类一级标题tab",e);
        }
    }
    /**
     * parent_id is passed through under the same name.
     */
    public static void assortedMenuSecCategory(String parent_id){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("parent_id", parent_id);
            HttpHelper.post(Constants.getCoreUrls().assortedMenuSecCategory(), "assortedMenuSecCategory", jsonParam.toString());

        }catch(Exception e) {
            LogHelper.e(" A79  获取菜谱分类一级标题tab",e);
        }
    }
    /**
     * Empty {} body to the _all category URL.
     */
    public static void assortedMenuTopCategory_all(){
        try {
            JSONObject jsonParam = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().assortedMenuTopCategory_all(), "assortedMenuTopCategory_all", jsonParam.toString());

        }catch(Exception e) {
            LogHelper.e("获取菜谱分类数据",e);
        }
    }

    /**
     * The parent_id argument is sent as sub_id.
     */
    public static void getMenuBySubClassId(int pagenum, int pagesize, String parent_id  ){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("sub_id", parent_id);
            jsonParam.put("pageNum", pagenum);
            jsonParam.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().getMenuBySubClassId(), "getMenuBySubClassId", jsonParam.toString());
            Log.d("FT","根据大类获得菜谱tab_str:"+jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e(" A79  获取菜谱分类一级标题tab",e);
        }
    }

    /**
     * Only the paging ints, key getMenuMoreList.
     */
    public static void getMenuMoreList(int pagenum, int pagesize ){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("pageNum", pagenum);
            jsonParam.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().getMenuMoreList(), "getMenuMoreList", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("首页推荐菜谱更多",e);
        }
    }


    /**
     * The parent_id argument is sent as sub_name, to the getMenuBySubClassName URL.
     */
    public static void getMenuBySubName(int pagenum, int pagesize, String parent_id  ){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("sub_name", parent_id);
            jsonParam.put("pageNum", pagenum);
            jsonParam.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().getMenuBySubClassName(), "getMenuBySubClassName", jsonParam.toString());
            Log.d("FT","根据大类获得菜谱tab_str:"+jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e(" A79  获取菜谱分类一级标题tab",e);
        }
    }

    /**
     * 移除设备
     * @param homeId
     * @param device_id
     * @param callback
     */
    public static void removeDevice(String homeId, String device_id, FotileRequestCallBack callback) {
        // DELETE with {home_id} and {device_id} filled in and no body.
        Map<String, String> headers = new HashMap<>();
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().removeDevice().replace("{home_id}", homeId).replace("{device_id}", device_id);
        HttpHelper.deleteX3(url, "removeDeviceFromHomeUrl", null, null, null, headers, callback);
    }


    /**
     * 修改昵称
     * @param uid
     * @param name
     * @param callback
     */
    public static void reName(final String uid, final String name, FotileRequestCallBack callback) {
        //增加Access_token头
        Map<String, String> headers = new HashMap<>();
        // uid is appended directly to the base URL rather than replacing a placeholder. The body
        // {"nickname": name} is sent with PUT.
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, Object> map = new HashMap<>();
        map.put("nickname",name);
        Gson gson = new Gson();
        String body = gson.toJson(map);
        String url = Constants.getCoreUrls().reUserMsgUrl() + uid;
        HttpHelper.put(url, "reUserMsg", body, null, null, headers, callback);
    }

    /**
     * 获取 token
     * @throws IOException
     */
    public static void getApplyToken() throws IOException {
        // Starts a token request with a null callback; the IOException in the signature passes
        // through to the caller.
        SingleHTTP.getInstance().getApplyToken(null);
    }

    public static void getDeviceSnapshot(String product_id, String device_id, SnapshotQuery snapshotQuery,FotileRequestCallBack callback) {
        // Both path placeholders are filled, and the SnapshotQuery serialized with Gson is the
        // body.
        Map<String, String> headers = new HashMap<>();
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getDeviceSnapshot().replace("{product_id}", product_id).replace("{device_id}", device_id);
        Gson gson = new Gson();
        String bodySnapshot = gson.toJson(snapshotQuery);
        HttpHelper.postX3(url, "getDeviceSnapshot", bodySnapshot, null, null, headers, callback);
    }
    //---------------购物车模块-----------------------------------------------------------------------------------
    public static void ShoppingCart(String userid, String pagenum, String pagesize  ){
        // userId plus the paging strings, logged before posting.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", userid);
            jsonParam.put("pageNum", pagenum);
            jsonParam.put("pageSize", pagesize);
            Log.d("FT","购物车json_str:"+jsonParam.toString());
            HttpHelper.post(Constants.getCoreUrls().shoppingCart(), "shoppingCart", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("购物车数据接口数据",e);
        }
    }

    public static void ShoppingCart_Add(String userId, String count, String refId ,String type){
        // count, refId and type are strings, key shoppingCart_add.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", userId);
            jsonParam.put("count", count);
            jsonParam.put("refId", refId);
            jsonParam.put("type", type);
            HttpHelper.post(Constants.getCoreUrls().shoppingCart_add(), "shoppingCart_add", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("加入购物车数据接口",e);
        }
    }

    public static void Share_Create(String refId, String remark, String type ,String userId){
        // refId, remark, type and userId under the key share_create.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("refId", refId);
            jsonParam.put("remark", remark);
            jsonParam.put("type", type);
            jsonParam.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().Share_Create(), "share_create", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("分享调用接口",e);
        }
    }

    public static void ShoppingCart_createByCash(List<ShoppingCreateModel> userShoppingCartList, String userId, String receiptAddress, String tel ,String userName){
        // Each cart model contributes count, refId, type and voucherNo. The list goes under
        // userShoppingCartList, next to the receiver fields.
        try {
            JSONObject jsonParam = new JSONObject();
            JSONArray jsonarray = new JSONArray();
            for(ShoppingCreateModel temp : userShoppingCartList)
            {
                JSONObject jsonobj = new JSONObject();
                jsonobj.put("count",temp.getCount());
                jsonobj.put("refId",temp.getRefId());
                jsonobj.put("type",temp.getType());
                jsonobj.put("voucherNo",temp.getVoucherNo());
                jsonarray.put(jsonobj);
            }
            jsonParam.put("userShoppingCartList",jsonarray);
            jsonParam.put("receiptAddress",receiptAddress);
            jsonParam.put("tel",tel);
            jsonParam.put("userId",userId);
            jsonParam.put("userName",userName);
            HttpHelper.post(Constants.getCoreUrls().shopping_createByCash(), "shoppingcreateByCash", jsonParam.toString());
            Log.d("FT"," 创建订单str:"+jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("创建商品订单接口数据",e);
        }
    }

    public static void ShoppingCart_Alter(String classId, String count, String id ,String refId ,String type,String remark,String voucherNo, String userId){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("classId", classId);
            jsonParam.put("count", count);
            jsonParam.put("id", id);
            jsonParam.put("refId", refId);
            jsonParam.put("type", type);
            jsonParam.put("remark", remark);
            // voucherNo is left out when it equals the literal "NULL". A Java null throws here
            // instead; the catch logs it and nothing is sent.
            if(!voucherNo.equals("NULL")) {
                jsonParam.put("voucherNo", voucherNo);
            }
            jsonParam.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().shoppingCart_alter(), "shoppingCart_alter", jsonParam.toString());
            Log.d("FT","购物车修改json_str:"+jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("购物车_修改数据接口数据",e);
        }
    }

    public static void ShoppingCart_Delete(String userid,  String id  ){
        // userId and the cart line id.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", userid);
            jsonParam.put("id", id);
            HttpHelper.post(Constants.getCoreUrls().shoppingCart_delete(), "shoppingCart_delete", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("购物车_删除数据接口数据",e);
        }
    }

    public static void ShoppingCart_Delete_All(String userid, List<String> ids  ){
        // The ids are copied into a JSON array in order.
        try {
            JSONObject jsonParam = new JSONObject();
            JSONArray jsonarray = new JSONArray();
            for(int i=0;i<ids.size();i++) {
                jsonarray.put(ids.get(i));
            }
            jsonParam.put("userId", userid);
            jsonParam.put("ids",jsonarray);
            Log.d("FT","购物车批量删除str:"+jsonParam.toString());
            HttpHelper.post(Constants.getCoreUrls().shoppingCart_delete_all(), "shoppingCart_delete_all", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("购物车_删除数据接口数据",e);
        }
    }

    //--------------------------购物车相关结束---------------------------------------------------------------------

    //---------------------------订单模块接口---------------------------------------------------------------------

    public static void Order_cancel(String userid,  String orderNumber  ){
        // userId and orderNumber, key order_Cancel.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", userid);
            jsonParam.put("orderNumber", orderNumber);
            HttpHelper.post(Constants.getCoreUrls().order_Cancel(), "order_Cancel", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("取消订单接口数据",e);
        }
    }

    public static void Order_Return(String userid,  String orderNumber  ) {
        // Same body as Order_cancel, sent to the return URL and logged first.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", userid);
            jsonParam.put("orderNumber", orderNumber);
            Log.d("FT","申请退款str:"+jsonParam.toString());
            HttpHelper.post(Constants.getCoreUrls().order_Return(), "order_Return", jsonParam.toString());
        } catch (Exception e) {
            LogHelper.e("申请退款接口数据", e);
        }
    }

    public static void Order_Delete(String userid,  String orderNumber  ) {
        // Same body, sent to the delete URL.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", userid);
            jsonParam.put("orderNumber", orderNumber);
            HttpHelper.post(Constants.getCoreUrls().order_Delete(), "order_Delete", jsonParam.toString());
        } catch (Exception e) {
            LogHelper.e("删除订单接口数据", e);
        }
    }

    public static void Order_OrderDown(String userid,  String orderNumber  ) {
        // Same body, sent to the order_Down URL.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", userid);
            jsonParam.put("orderNumber", orderNumber);
            HttpHelper.post(Constants.getCoreUrls().order_Down(), "order_Down", jsonParam.toString());
        } catch (Exception e) {
            LogHelper.e("确认收货接口数据", e);
        }
    }

    public static void Order_Done_New(String indentNumber) {
        // Only indentNumber, sent to order_Done.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("indentNumber", indentNumber);
            HttpHelper.post(Constants.getCoreUrls().order_Done(), "order_Done", jsonParam.toString());
        } catch (Exception e) {
            LogHelper.e("确认收货接口数据", e);
        }
    }

    public static void Order_Cancel_New(String indentNumber) {
        // Only indentNumber, sent to orderCancel under the key orderCancel_new.
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("indentNumber", indentNumber);
            LogHelper.i("取消订单str:"+jsonParam.toString());
            HttpHelper.post(Constants.getCoreUrls().orderCancel(), "orderCancel_new", jsonParam.toString());
        } catch (Exception e) {
            LogHelper.e("取消订单4.1版本", e);
        }
    }

    //--------------------------订单模块接口结束----------------------------


    /**
     * 订单列表全部接口数据
     *
     * @param userid
     */
    public static void OrderList_All(String userid, String pageNum, String pageSize, String status, String key) {
        // The caller chooses the request key. status is added only when non-empty; a null status
        // throws at equals, the catch logs it, and nothing is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            if (!status.equals("")) {
                jsonObject.put("status", status);
            }
            LogHelper.i("订单4.0.3str:" + jsonObject.toString());
            HttpHelper.post(Constants.getCoreUrls().orderList(), key, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表全部接口数据", e);
        }
    }

    /**
     * 订单列表
     *
     * @param userid
     */
    public static void Order_List_New(String userid,String computetype,String status ,String pagenum ,String pageSize,String key) {
        // All fields are strings; computetype goes out under "comeputType", and the caller
        // supplies the key.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userUuid", userid);
            jsonObject.put("comeputType",computetype);
            jsonObject.put("status",status);
            jsonObject.put("pageNum",pagenum);
            jsonObject.put("pageSize",pageSize);
            LogHelper.i("订单列表str:" + jsonObject.toString());
            HttpHelper.post(Constants.getCoreUrls().order_list_new(), key, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表全部接口数据", e);
        }
    }
    /**
     * 购物车生鲜列表
     *
     * @param userid
     */
    public static void ShoppingCart_List_New_Fresh(String userid,String computetype,String pagenum ,String pageSize) {
        // The three ShoppingCart_List_New_* methods send the same body shape to the same URL and
        // differ only in their keys.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("computeType",computetype);
            jsonObject.put("pageNum",pagenum);
            jsonObject.put("pageSize",pageSize);
            LogHelper.i("购物车生鲜str:" + jsonObject.toString());
            HttpHelper.post(Constants.getCoreUrls().shopping_Cart_list(), "shoppingCartList_all_new_fresh", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表全部接口数据", e);
        }
    }
    /**
     * 购物车日用列表
     *
     * @param userid
     */
    public static void ShoppingCart_List_New_Daily(String userid,String computetype,String pagenum ,String pageSize) {
        // Key shoppingCartList_all_new_daily.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("computeType",computetype);
            jsonObject.put("pageNum",pagenum);
            jsonObject.put("pageSize",pageSize);
            LogHelper.i("购物车日用str:" + jsonObject.toString());
            HttpHelper.post(Constants.getCoreUrls().shopping_Cart_list(), "shoppingCartList_all_new_daily", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表全部接口数据", e);
        }
    }
    /**
     * 购物车电器列表
     *
     * @param userid
     */
    public static void ShoppingCart_List_New_Electric(String userid,String computetype,String pagenum ,String pageSize) {
        // Key shoppingCartList_all_new_electric.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("computeType",computetype);
            jsonObject.put("pageNum",pagenum);
            jsonObject.put("pageSize",pageSize);
            LogHelper.i("购物车电器str:" + jsonObject.toString());
            HttpHelper.post(Constants.getCoreUrls().shopping_Cart_list(), "shoppingCartList_all_new_electric", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表全部接口数据", e);
        }
    }

    /**
     * 购物车商品详情
     *
     * @param uuid
     */
    public static void ShoppingCart_Product_Fresh_Detail(String uuid) {
        // The three detail methods send {"uuid": uuid} to the same URL and differ only in their
        // keys.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", uuid);
            LogHelper.i("商品详情str:" + jsonObject.toString());
            HttpHelper.post(Constants.getCoreUrls().shopping_Cart_Product_Detail(), "shoppingCart_product_fresh_detail", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("商品详情", e);
        }
    }
    /**
     * 购物车日用商品详情
     *
     * @param uuid
     */
    public static void ShoppingCart_Product_Daily_Detail(String uuid) {
        // Key shoppingCart_product_daily_detail.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", uuid);
            LogHelper.i("商品详情str:" + jsonObject.toString());
            HttpHelper.post(Constants.getCoreUrls().shopping_Cart_Product_Detail(), "shoppingCart_product_daily_detail", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("商品详情", e);
        }
    }
    /**
     * 购物车电器商品详情
     *
     * @param uuid
     */
    public static void ShoppingCart_Product_Electric_Detail(String uuid) {
        // Key shoppingCart_product_electric_detail.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", uuid);
            LogHelper.i("电器商品详情str:" + jsonObject.toString());
            HttpHelper.post(Constants.getCoreUrls().shopping_Cart_Product_Detail(), "shoppingCart_product_electric_detail", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("商品详情", e);
        }
    }

    /**
     * 购物车修改接口
     *
     * @param skuuid
     */
    public static void ShoppingCart_Alter_New(String userid,List<ProductModel> skuuid) {
        // Each product contributes skuUuid and count; the array goes under list.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (ProductModel productModel :skuuid
                 ) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("skuUuid",productModel.getSkuuid());
                jsonObject1.put("count",productModel.getCount());
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("userId",userid);
            jsonObject.put("list",jsonArray);
            HttpHelper.post(Constants.getCoreUrls().shoppingCart_alter_new(), "shoppingCart_alter_new", jsonObject.toString());
            LogHelper.i("购物车修改str:"+jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("购物车修改接口数据", e);
        }

    }
    /**
     * 购物车修改接口
     *
     */
    public static void ShoppingCart_Update_Sku(String userid,List<ProductModel> skuuid,String uuid) {
        // Like ShoppingCart_Alter_New, but every line also carries the same uuid argument. Same
        // URL and key.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (ProductModel productModel :skuuid) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("skuUuid",productModel.getSkuuid());
                jsonObject1.put("count",productModel.getCount());
                jsonObject1.put("uuid",uuid);
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("userId",userid);
            jsonObject.put("list",jsonArray);
            HttpHelper.post(Constants.getCoreUrls().shoppingCart_alter_new(), "shoppingCart_alter_new", jsonObject.toString());
            LogHelper.i("购物车修改str:"+jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("购物车修改接口数据", e);
        }

    }
    /**
     * 购物车删除接口
     *
     * @param uuid
     */
    public static void ShoppingCart_Delete_All_New(String userid,List<String> uuid) {
        // The uuids are copied into idList in order.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < uuid.size() ; i++) {
                jsonArray.put(uuid.get(i));
            }
            jsonObject.put("userId",userid);
            jsonObject.put("idList",jsonArray);
            HttpHelper.post(Constants.getCoreUrls().shoppingCart_delete_all_new(), "shoppingCart_delete_all_new", jsonObject.toString());
            LogHelper.i("购物车批量删除str:"+jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("购物车_删除数据接口数据", e);
        }
    }

    /**
     * 订单详情接口数据
     *
     * @param number
     */
    public static void OrderList_Detail(String number) {
        // The key is plain "orderDetail"; requestOrderDetail uses the same URL but appends the
        // order number to the key.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNumber", number);
            HttpHelper.post(Constants.getCoreUrls().orderDetail(), "orderDetail", jsonObject.toString());
            Log.d("FT","订单详情str:"+jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单详情接口数据", e);
        }
    }

    /*
    退款接口
     */
    public static void Return_back(Map<String, Object> parms, FotileRequestCallBack mFotileRequestCallBack) {
        // Empty header map; the params map serialized by Gson is the body.
        Map<String, String> heads = new HashMap<>();
        String url = Constants.getCoreUrls().ReturnBackUrl();
        Gson gson = new Gson();
        HttpHelper.postX3(url, "returnBack", gson.toJson(parms), null, null,
                heads, mFotileRequestCallBack);
    }

    /**
     * 支付-获取charge对象
     */

    public static void Order_Pay_Get_Charge(String orderno, String channel, String user_id) {
        // orderno, channel and user_id go out as orderNo, channel and userId.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderno);
            jsonObject.put("channel", channel);
            jsonObject.put("userId", user_id);
            HttpHelper.post(Constants.getCoreUrls().orderPay_createCharge(), "createCharge", jsonObject.toString());
            Log.d("FT","支付-获取charge对象:"+jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("支付-获取charge对象", e);
        }
    }

    /**
     * 订单列表-待支付接口数据2
     *
     * @param userid
     */
    public static void OrderList_ToPay2(String userid, String pageNum, String pageSize) {
        // The fixed status "NEW" is all that sets this request apart from the other OrderList_To*
        // methods, which use the same orderList URL.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("status", "NEW");
            HttpHelper.post(Constants.getCoreUrls().orderList(), "orderList_toPay", jsonObject.toString());
            Log.d("FT","待支付00:"+jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表-待支付接口数据2", e);
        }
    }


    /**
     * 订单列表-待发货接口数据
     *
     * @param userid
     */
    public static void OrderList_ToShip(String userid, String pageNum, String pageSize) {
        // Fixed status "PAD".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("status", "PAD");
            HttpHelper.post(Constants.getCoreUrls().orderList(), "orderList_toShip", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表-待发货接口数据", e);
        }
    }

    /**
     * refId and type, key updateViewCount.
     */
    public static void updateViewCount(String refId, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("refId", refId);
            jsonObject.put("type", type);
            HttpHelper.post(Constants.getCoreUrls().updateViewCount(), "updateViewCount",
                    jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表-待发货接口数据", e);
        }
    }

    /**
     * parentId, refId and type, logged after posting.
     */
    public static void updateCommentCount(String parentId, String refId, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("parentId", parentId);
            jsonObject.put("refId", refId);
            jsonObject.put("type", type);
            HttpHelper.post(Constants.getCoreUrls().updateCommentCount(), "updateCommentCount",
                    jsonObject.toString());
            LogHelper.i("评论str:" + jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("评论A", e);
        }
    }

    /**
     * 订单列表-待收货接口数据
     *
     * @param userid
     */
    public static void OrderList_ToReceive(String userid, String pageNum, String pageSize) {
        // Fixed status "SHIP".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("status", "SHIP");
            HttpHelper.post(Constants.getCoreUrls().orderList(), "orderList_toReceive", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表-待收货接口数据", e);
        }
    }

    /**
     * 订单列表-已完成接口数据
     *
     * @param userid
     */
    public static void OrderList_Ended(String userid, String pageNum, String pageSize) {
        // Fixed status "DON".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("status", "DON");
            HttpHelper.post(Constants.getCoreUrls().orderList(), "orderList_Ended", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表-已完成接口数据", e);
        }
    }

    /**
     * 同步登录并返回新Token,失败时返回空串
     *
     * @param userName
     * @param password
     * @return
     */
    public static String getToken(String userName, String password) {

        // Blocking form of login: the reply text from postSync is returned on this thread.
        // resource is fixed to "android" and corp_id comes from SystemVariable rather than from a
        // model.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("corp_id", SystemVariable.COMPANY_ID);
            jsonObject.put("phone", userName);
            jsonObject.put("password", password);
            jsonObject.put("resource", "android");

            Map<String, String> headMap = new HashMap<>();
            headMap.put("deviceType", "android");
            String url = Constants.getCoreUrls().login();
            // The key and callback are null, because the result is returned directly.
            String result = HttpHelper.postSync(url, null, jsonObject.toString(), null, null, headMap, null);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    public static void changeUserRemarkName(String json, FotileRequestCallBack mFotileRequestCallBack) {
        try {
            // The user id in the path comes from the accounts table; a missing table throws inside
            // the try and is only printed. json is sent as the body unchanged.
            AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
            Map<String, String> heads = new HashMap<>();
            heads.put("Access-Token", accountsTable.getAccess_token());
            String name = json;
            String url = Constants.getCoreUrls().userPropertyUrl().replace("{user_id}", accountsTable.getUser_id());
            HttpHelper.postX3(url, "updateHomeMemberName", name, null, null, heads, mFotileRequestCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUserProperty(String userId, FotileRequestCallBack mFotileRequestCallBack) {
        // GET with {user_id} filled from the argument and the token in a LinkedHashMap header.
        String url = Constants.getCoreUrls().userPropertyUrl().replace("{user_id}", userId);
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        HttpHelper.get(url, "getUserProperty", null, null, null, headers, mFotileRequestCallBack);
    }

    public static void setFeekback(Map<String, Object> parms, FotileRequestCallBack mFotileRequestCallBack) {
        // Empty headers; the params map serialized with Gson is the body. The key is "feedBack",
        // the same as the feedBack method's, but the URL is feedBackUrl.
        Map<String, String> heads = new HashMap<>();
        String url = Constants.getCoreUrls().feedBackUrl();
        Gson gson = new Gson();
        HttpHelper.postX3(url, "feedBack", gson.toJson(parms), null, null, heads, mFotileRequestCallBack);
    }

    public static void getRecipeDetail(final String jsonData, final FotileRequestCallBack callback) {
        try {
            // Fetch a fresh recipe token first, then request the recipe detail with it
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {
                @Override
                public void onResponse(int responseCode, String response) {
                    super.onResponse(responseCode, response);
                    SingleHTTP.getInstance().updateRecipe(response);
                    Map<String, String> heads = new HashMap<>();
                    heads.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
                    // getRecipedetail is read as a field, not called as a method; jsonData is sent
                    // unchanged.
                    String url = Constants.getCoreUrls().getRecipedetail;
                    HttpHelper.postX3(url, "getRecipeDetail", jsonData, null, null, heads, callback);
                }

                @Override
                public void onError(int responseCode, String response) {
                    super.onError(responseCode, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getOperateContent(QueryBean queryBean, FotileRequestCallBack callback) {
        // Uses the operate-service token and fills {app_id} with OPERATE_APP_ID.
        Map<String, String> heads = new HashMap<>();
        heads.put("Access-Token", AccesstokenUtil.getInstance().getOperateAccesstoken());
        String url = Constants.getCoreUrls().getOperateContentUrl.replace("{app_id}", SystemVariable.OPERATE_APP_ID);
        Gson gson = new Gson();
        HttpHelper.postX3(url, "getOperateContent", gson.toJson(queryBean), null, null, heads, callback);
    }

    public static void getUserMsg(String userId,FotileRequestCallBack callBack){
        // The token comes from AccountsUtil.getAccessToken rather than the accounts table; the
        // params map passed to get is empty.
        Map<String, String> heads = new HashMap<>();
        heads.put("Access-Token", AccountsUtil.getAccessToken());
        Map<String,String> params=new HashMap<>();
        String url=Constants.getCoreUrls().getUserMsgUrl.replace("{user_id}",userId);
        HttpHelper.get(url,"getUserMsg",params,null,null,heads,callBack);

    }

    /*
     * Static request helpers that build JSON or Gson payloads for store, membership, login and
     * registration calls, then send them through HttpHelper or NetOkHttp, logging any failure.
     */

    /**
     * 绑定第三方帐号
     *
     * @param uidStr
     * @param openId
     * @param accessToken
     * @param source
     * @param callBack
     */
    public static void bindThird(String uidStr, String openId, String accessToken, int source, FotileRequestCallBack callBack) {
        // The token comes from AccountsUtil; source is an int, so Gson writes it as a number.
        Map<String, String> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        map.put("Access-Token", AccountsUtil.getAccessToken());
        params.put("open_id", openId);
        params.put("access_token", accessToken);
        params.put("source", source);
        String bindingThirdUrl = Constants.getCoreUrls().bindingThirdUrl.replace("{user_id}", uidStr);
        Gson gson = new Gson();
        HttpHelper.postX3(bindingThirdUrl, "bindingThird", gson.toJson(params), null, null, map, callBack);
    }

    public static void getStoreListParent() {
        // Empty {} body to the parent-category URL.
        try {
            JSONObject requestBody = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getStoreListParent(), "store_c_list_parent", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 查询根节点商品分类", e);
        }
    }

    /**
     * parentCValue is sent as parentPath.
     */
    public static void getStoreCList(String parentCValue) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("parentPath", parentCValue);
            HttpHelper.post(Constants.getCoreUrls().getStoreCList(), "store_c_list", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 查询根节点商品分类", e);
        }
    }

    /**
     * 商城首页头部添加轮播图数据
     */
    public static void getStoreHomeBanner() {
        // Empty {} body to the banner URL.
        try {
            JSONObject requestBody = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getStoreHomeBannerUrl(),"store_home_banner_key",requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 商城首页轮播图", e);
        }
    }

    /**
     * 商城首页数据获取
     *
     * @param parentUuid
     */
    public static void getStoreHomeData(String parentUuid) {
        // The key ends with parentUuid: "p1" gives store_home_data_keyp1, so requests for
        // different parents go under different keys.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("parentUuid", parentUuid);
            HttpHelper.post(Constants.getCoreUrls().getStoreHomeDataUrl(), "store_home_data_key" + parentUuid, requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("A002: 商城首页数据", e);
        }
    }

    /**
     * 商城首页更多数据获取
     *
     * @param featuredUuid
     * @param pageNum
     * @param pageSize
     */
    public static void getStoreHomeMoreData(String featuredUuid, String pageNum, String pageSize) {
        // Same URL as getStoreHomeData but keyed by featuredUuid: "f9" gives
        // store_home_more_data_keyf9. The paging values are strings.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("featuredUuid", featuredUuid);
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getStoreHomeDataUrl(), "store_home_more_data_key" + featuredUuid, requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("A002: 商城首页数据", e);
        }
    }

    /**
     * 商城首页搜索按钮点击搜索数据
     *
     * @param searchContext
     * @param pageNum
     * @param pageSize
     */
    public static void getStoreSearchDataUrl(String searchContext, int pageNum, int pageSize) {
        // searchContext is sent as keyWord, with int paging.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("keyWord", searchContext);
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getStoreSearchUrl(), "store_search_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 商品搜索数据", e);
        }
    }

    /**
     * 商品加入购物车
     *
     * @param requestKey
     * @param storeShoppingBean
     */
    public static void getAddShoppingCartUrl(String requestKey, StoreShoppingBean storeShoppingBean) {
        // The caller supplies the key; the bean is serialized with Gson and logged before posting.
        try {
            Gson gson = new Gson();
            String json = gson.toJson(storeShoppingBean);
            LogHelper.i("商品加入购物车Str:" + json);
            HttpHelper.post(Constants.getCoreUrls().getAddShoppingCartUrl(), requestKey, json);
        } catch (Exception e) {
            LogHelper.e("v410: 商品搜索数据", e);
        }
    }

    /**
     * 商品查询列表页数据
     *
     * @param classificationUuid
     * @param pageNum
     * @param pageSize
     */
    public static void getStoreListData(String classificationUuid, int pageNum, int pageSize) {
        // Same URL as getStoreSearchDataUrl, filtered by classificationUuid, under the key
        // store_list_key.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("classificationUuid", classificationUuid);
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getStoreSearchUrl(), "store_list_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 商品搜索数据", e);
        }
    }

    /**
     * 获取支付宝支付回调信息
     *
     * @param uuid
     */
    public static void getZFBOrderInfoData(String uuid) {
        // userId falls back to "" when no account is logged in, so the field is always present.
        try {
            JSONObject jsonOrderId = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            jsonOrderId.put("uuid", uuid);
            if (!TextUtils.isEmpty(userId)) {
                jsonOrderId.put("userId", userId);
            } else {
                jsonOrderId.put("userId", "");
            }
            HttpHelper.post(Constants.getCoreUrls().getZFBOrderInfoUrl(), "store_pay_zfb_order_info_key", jsonOrderId.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 获取支付宝支付回调信息", e);
        }
    }

    /**
     * 更新支付订单状态
     */

    public static void requestUpdatePayOrderState(String uuid) {
        // Same fallback of userId to "" as getZFBOrderInfoData.
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("uuid", uuid);
            String userId = AccountManager.getInstance().getAccount();
            if (!TextUtils.isEmpty(userId)) {
                parameters.put("userId", userId);
            } else {
                parameters.put("userId", "");
            }
            HttpHelper.post(Constants.getCoreUrls().getUpdatePayOrderStateUrl(), "store_update_pay_order_state_key", parameters.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 获取支付宝支付回调信息", e);
        }
    }


    /**
     * 获取微信支付回调信息
     */

    public static void getWXOrderInfoData(String indentNumber) {
        // Only indentNumber, key store_pay_wx_order_info_key.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("indentNumber", indentNumber);
            HttpHelper.post(Constants.getCoreUrls().getWXOrderInfoUrl(), "store_pay_wx_order_info_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 获取微信支付回调信息", e);
        }
    }

    /**
     * 商城支付列表
     */
    public static void getStoreShopPayListUrl(String uuid) {
        // Only uuid, key store_shop_pay_list_key.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("uuid", uuid);
            HttpHelper.post(Constants.getCoreUrls().getStoreShopPayListUrl(), "store_shop_pay_list_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 商铺支付列表", e);
        }
    }

    /**
     * 商城微信支付成功回调
     */
    public static void getStoreWXPaySuccessCBUrl(String indentNumber) {
        // Only indentNumber, key store_shop_wx_pay_success_bc_key.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("indentNumber", indentNumber);
            HttpHelper.post(Constants.getCoreUrls().getStoreWXPaySuccessCBUrl(), "store_shop_wx_pay_success_bc_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 微信支付成功回调", e);
        }
    }

    /**
     * 菜谱加入购物车
     *
     * @param userId
     * @param parameters
     * @param area
     * @param city
     * @param province
     */
    public static void requestAddShoppingCPUrl(String userId, String parameters, String area, String city, String province) {
        // The parameters argument is sent as menuId, together with area, city and province.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("userId", userId);
            requestBody.put("menuId", parameters);
            requestBody.put("area", area);
            requestBody.put("city", city);
            requestBody.put("province", province);
            HttpHelper.post(Constants.getCoreUrls().getAddShoppingCPUrl(), "store_shopping_add_cp_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 菜谱加入购物车", e);
        }
    }

    /**
     * 获取会员信息
     *
     * @param userId
     */
    public static void getMIVipInfoData(String userId) {
        // Body {"userId": userId}, key mi_vip_info_key.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getMIVipInfoUrl(), "mi_vip_info_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 获取会员信息", e);
        }
    }

    /**
     * 主页学做菜八大模块 数据请求
     */
    public static void getMainLeanToCookUiModelData() {
        // userId starts as "". The inner catch absorbs a missing accounts table, so the request
        // still goes out, only without userId.
        try {
            JSONObject requestBody = new JSONObject();
            String userId = "";
            try{
                userId = AccountManager.getInstance().getAccountsTable().getId();
            }catch (Exception e){
                // 无登录账号时不带userId
            }
            if (!TextUtils.isEmpty(userId)) {
                requestBody.put("userId", userId);
            }
            HttpHelper.post(Constants.getCoreUrls().getMainLeanToCookUiModelUrl(), "main_home_lean_to_cook_ui_model_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-八个模块", e);
        }
    }

    /**
     * 主页学做菜卡片 数据请求
     */
    public static void getMainLeanToCookCardsData() {
        // Empty {} body.
        try {
            JSONObject requestBody = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getMainLeanToCookCardsUrl(), "main_home_lean_to_cook_card_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-卡片", e);
        }
    }

    /**
     * 主页学做菜卡片 数据请求（使用默认的okhttp）
     */
    public static void getMainLeanToCookCardsDataToOkHttp() {
        // Same URL and key as getMainLeanToCookCardsData, but built and queued through NetOkHttp
        // instead of HttpHelper.
        try {
            JSONObject requestBody = new JSONObject();
            Request request = NetOkHttp.getInstance().buildRequestPostJsonData(Constants.getCoreUrls().getMainLeanToCookCardsUrl(), requestBody.toString());
            NetOkHttp.getInstance().enqueue(request, "main_home_lean_to_cook_card_key");
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-卡片", e);
        }
    }

    /**
     * 最低下菜谱
     */
    public static void getMainLeanToCookCPData(String pageNum, String pageSize) {
        // String paging, key main_home_lean_to_cook_cp_key.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getMainLeanToCookCPUrl(), "main_home_lean_to_cook_cp_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-最低下菜谱", e);
        }
    }

    /**
     * 厨房攻略数据请求
     */
    public static void getKitchenRaidersData(String pageNum, String pageSize, int type) {
        // type is both a body field and a key suffix: type 2 gives kitchen_raiders_key2.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            requestBody.put("type", type);
            HttpHelper.post(Constants.getCoreUrls().getKitchenRaidersDataUrl(), "kitchen_raiders_key" + type, requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-最低下菜谱", e);
        }
    }

    /**
     * 故事-生活志（列表）
     */
    public static void getStoryListData(String pageNum, String pageSize) {
        // String paging, key history_list_key.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getStoryListUrl(), "history_list_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 故事-生活志（列表）", e);
        }
    }

    /**
     * 积分商品推荐，根据会员积分
     */
    public static void getMerchandiseByIntegral(String userId) {
        // Body {"userId": userId}.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getMerchandiseByIntegralUrl(), "member_integral_convert_recommend", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 积分商品推荐，根据会员积分", e);
        }
    }

    /**
     * 会员积分卡片
     */
    public static void getUserIntegralData(String userId) {
        // Body {"userId": userId}, key member_points_card_key.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getUserIntegralUrl(), "member_points_card_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 积分商品推荐，根据会员积分", e);
        }
    }

    /**
     * 获取推荐商品
     */
    public static void getMemberPointsIntegralConvertRecommendData() {
        // Empty {} body.
        try {
            JSONObject requestBody = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getMemberPointsIntegralConvertRecommendUrl(), "member_points_integral_convert_recommend", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 会员中心-积分页-积分换购推荐", e);
        }
    }

    /**
     * 会员特权页
     */
    public static void getMemberPrivilegesData() {
        // Empty {} body.
        try {
            JSONObject requestBody = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getMemberPrivilegesUrl(), "member_privileges_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 会员特权页", e);
        }
    }

    /**
     * 登录
     *
     * @param accountName
     * @param password
     */
    public static void requestLogin(String accountName, String password) {
        // A plain post to getLoginUrl with no deviceType header, unlike login, which uses postX3.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("accountName", accountName);
            requestBody.put("password", password);
            HttpHelper.post(Constants.getCoreUrls().getLoginUrl(), "login_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 登录", e);
        }
    }

    /**
     * 注册
     */
    public static void requestRegister(String accountName, String password, String verificationCode) {
        // Three fields posted to the register URL with no extra headers.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("accountName", accountName);
            requestBody.put("password", password);
            requestBody.put("verificationCode", verificationCode);
            HttpHelper.post(Constants.getCoreUrls().getRegisterUrl(), "register_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 注册", e);
        }
    }

    /**
     * 发送短信接口
     */
    public static void requestVerificationCode(String phone, String type) {
        // phone and type, both strings.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("phone", phone);
            requestBody.put("type", type);
            HttpHelper.post(Constants.getCoreUrls().getVerificationCodeUrl(), "verification_code_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 注册", e);
        }
    }

    /**
     * 忘记密码
     */
    public static void requestForgetPassword(String accountName, String password, String verificationCode) {
        // Same fields as requestRegister, posted to the forget-password URL.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("accountName", accountName);
            requestBody.put("password", password);
            requestBody.put("verificationCode", verificationCode);
            HttpHelper.post(Constants.getCoreUrls().getForgetPasswordUrl(), "forget_password_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 忘记密码", e);
        }
    }

    /**
     * 修改密码
     */
    public static void requestUpdatePassword(String accountName, String password, String newPassword) {
        // accountName, password and newPassword.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("accountName", accountName);
            requestBody.put("password", password);
            requestBody.put("newPassword", newPassword);
            HttpHelper.post(Constants.getCoreUrls().getUpdatePasswordUrl(), "update_password_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 修改密码", e);
        }
    }

    /**
     * 检查是否注册接口
     */
    public static void requestCheckUserRegister(String accountName) {
        // accountName only.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("accountName", accountName);
            HttpHelper.post(Constants.getCoreUrls().getCheckUserRegisterUrl(), "check_user_register_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 检查是否注册接口", e);
        }
    }

    /**
     * 微信unionid和手机号注册
     */
    public static void requestLoginByUnionIDAndTel(String unionId, String weChat, String tel, String picture, String verificationCode, String password) {
        // Six string fields; a null one is dropped from the body.
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("unionId", unionId);
            requestBody.put("weChat", weChat);
            requestBody.put("tel", tel);
            requestBody.put("picture", picture);
            requestBody.put("verificationCode", verificationCode);
            requestBody.put("password", password);
            HttpHelper.post(Constants.getCoreUrls().getLoginByUnionIDAndTelUrl(), "login_by_unionid_and_tel_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 微信unionid和手机号注册", e);
        }
    }


    //微信unionid和手机号码注册
    public static void requestBindUnionIDByUserID(String unionId, String weChat, String userId) {
        // unionId, weChat and userId.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("unionId", unionId);
            jsonObject.put("weChat", weChat);
            jsonObject.put("userId", userId);

            String url = Constants.getCoreUrls().getBindUnionIDByUserIDUrl();
            HttpHelper.post(url, "bind_unionid_by_userid_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 微信unionid和手机号注册", e);
        }
    }

    //取消绑定微信unionid
    public static void requestUnBindUnionIDByUserID(String unionId, String userId) {
        // unionId and userId.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("unionId", unionId);
            jsonObject.put("userId", userId);

            String url = Constants.getCoreUrls().getUnBindUnionIDByUserIDUrl();
            HttpHelper.post(url, "un_bind_unionid_by_userid_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 会员取消绑定微信unionid", e);
        }
    }

    //根据unionid微信登录
    public static void requestLoginByUnionID(String unionId) {
        // unionId only.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("unionId", unionId);

            String url = Constants.getCoreUrls().getLoginByUnionIDUrl();
            HttpHelper.post(url, "login_by_unionid_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 微信unionid登录", e);
        }
    }

    public static void healthLogin(HealthLogin queryBean, FotileRequestCallBack callback) {
        // No try block: a missing accounts table throws. The bean is serialized with its declared
        // class and logged before sending.
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getHealthLogin();

        Gson gson = new Gson();
        String jsonData = gson.toJson(queryBean, HealthLogin.class);

        LogHelper.i("============= post data = " + jsonData);
        HttpHelper.postX3(url, "healthLogin", jsonData,null,null, head, callback);
    }

    public static void healthLogout(String userId, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getHealthLogout();
        url = url.replace("{user_id}", userId);
        // Posts with a null body.
        HttpHelper.postX3(url, "healthLogout", null,null,null, head, callback);

    }

    /**
     * Same pattern as healthLogin, with HealthAskProblemRequest.
     */
    public static void healthAskQusetion(HealthAskProblemRequest queryBean, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        String url = Constants.getCoreUrls().getHealthAskProblem();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());


        Gson gson = new Gson();
        String jsonData = gson.toJson(queryBean, HealthAskProblemRequest.class);

        LogHelper.i("============= post data = " + jsonData);
        HttpHelper.postX3(url, "healthAsk", jsonData,null,null, head, callback);
    }

    /**
     * Same pattern, with SuperVipAskPromeRequest and the key healthSvipAsk.
     */
    public static void healthSVipAskQusetion(SuperVipAskPromeRequest queryBean, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        String url = Constants.getCoreUrls().getHealthSVIPAskProblem();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());

        Gson gson = new Gson();
        String jsonData = gson.toJson(queryBean, SuperVipAskPromeRequest.class);

        LogHelper.i("============= post data = " + jsonData);
        HttpHelper.postX3(url, "healthSvipAsk", jsonData,null,null, head, callback);
    }

    /**
     * Same pattern, with AskProblemContinueQrquest.
     */
    public static void AskQuestionContinue(AskProblemContinueQrquest queryBean, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        String url = Constants.getCoreUrls().getAskProblemContinue();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());


        Gson gson = new Gson();
        String jsonData = gson.toJson(queryBean, AskProblemContinueQrquest.class);

        LogHelper.i("============= post data = " + jsonData);
        HttpHelper.postX3(url, "healthAskContinue", jsonData,null,null, head, callback);
    }
    /**
     * Both placeholders are filled; the body is the empty string.
     */
    public static void AskQuestionClose(String uer_id, String problem_id, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getAskProblemClose();
        url = url.replace("{user_id}",uer_id)
                .replace("{problem_id}",problem_id);
        LogHelper.i("============= post Url = " + url);
        HttpHelper.postX3(url, "healthAskClose", "",null,null, head, callback);
    }
    /**
     * Same as AskQuestionClose, with the delete URL.
     */
    public static void AskQuestionDelete(String uer_id, String problem_id, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getAskProblemDelete();
        url = url.replace("{user_id}",uer_id)
                .replace("{problem_id}",problem_id);
        LogHelper.i("============= post Url = " + url);
        HttpHelper.postX3(url, "healthAskDelete", "",null,null, head, callback);
    }

    /**
     * QuestionListRequest serialized with its declared class.
     */
    public static void getQuestionList(QuestionListRequest request, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        String url = Constants.getCoreUrls().getProblemList();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());

        String jsonData = new Gson().toJson(request, QuestionListRequest.class);

        LogHelper.i("============= post Url = " + url);
        HttpHelper.postX3(url, "healthQuestionList", jsonData,null,null, head, callback);
    }


    /**
     * POST with an empty-string body to the detail URL.
     */
    public static void getQuestionDetail(String uer_id, String problem_id, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getProblemDetail();
        url = url.replace("{user_id}",uer_id)
                .replace("{problem_id}",problem_id);
        LogHelper.i("============= post Url = " + url);
        HttpHelper.postX3(url, "healthQuestionDetail", "",null,null, head, callback);
    }
    /**
     * DoctorDetailRequest serialized with its declared class.
     */
    public static void getDoctorDetail(DoctorDetailRequest queryBean, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getDoctorDetail();


        String jsonData = new Gson().toJson(queryBean, DoctorDetailRequest.class);


        LogHelper.i("============= post Url = " + url);
        HttpHelper.postX3(url, "healthDoctorDetail", jsonData,null,null, head, callback);
    }
    /**
     * Uploads a health image, scaled to 1080x1920 and compressed, under the given type.
     */
    public static void uploadHealthImage(String filePath, Map<String, String> extras, String type, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());

        // type goes into both the avatarType header and the URL suffix: type "t1" gives the base
        // URL followed by t1.
        head.put("avatarType",type);
        String body = "{" + "\"type\":" + "\"" + type + "\"" + ", \"public_read\":true}";
        String url = Constants.getCoreUrls().getHealthImageUpload() + type;

        // decodeFile returns null when the file is missing or cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // Passes 1080 and 1920 to resetBitmapSize, then 100 to compressImage.
        bitmap = PhotoUtil.resetBitmapSize(1080, 1920, bitmap);
        byte[] avatar = PhotoUtil.compressImage(bitmap, 100);
        LogHelper.i("============= post Url = " + url);
        // Uploads the compressed bytes together with the original path and the extras.
        HttpHelper.upload(url, filePath, avatar, head, extras, callback);
    }
    /**
     * Uploads a recorded sound file under the given type.
     */
    public static void uploadHealthSound(String filePath, Map<String, String> extras, String type, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String body = "{" + "\"type\":" + "\"" + type + "\"" + ", \"public_read\":true}";
        head.put("avatarType",type);
        // Same URL rule as uploadHealthImage: the base URL followed by type.
        String url = Constants.getCoreUrls().getHealthImageUpload() + type;
        byte[] bytes = null;
        try {
            bytes = SoundUtils.InputStream2ByteArray(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If reading failed, the method returns early and callback is never called.
        if (bytes == null) {
            return;
        }
        // Logs the raw bytes decoded with the platform default charset.
        LogHelper.i("============= post bytes = " + new String(bytes));
        LogHelper.i("============= post Url = " + url);
        // uploadSound receives the bytes as they were read, with no compression.
        HttpHelper.uploadSound(url, filePath, bytes, head, extras, callback);
    }
    /**
     * 设置设备消息已读
     *
     * @param msgIds
     */
    public static void setDevicesMesssageHadRead(String userId, List<String> msgIds, FotileRequestCallBack callback) {
        // X-User carries userId and the body is the bare msgIds array; the key setMessageHadRead
        // is the same as setMesssageHadRead's.
        Map<String, String> head = new HashMap<>();

        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        head.put("X-User", userId);
        String url = Constants.getCoreUrls().setDevicesMessageHadReadUrl();
        Gson gson = new Gson();
        String data = gson.toJson(msgIds);
        HttpHelper.postX3(url, "setMessageHadRead", data,null,null, head, callback);
    }
    public static void auth2(final String content, final String sign, final String appRandom,FotileRequestCallBack callBack) {
        // The header map stays empty. Each of content, sign and appRandom is added only when
        // non-empty: ("c", "", "r") gives {"content":"c","appRandom":"r"}.
        final Map<String, String> head = new HashMap<>();
        try {
            String url = CoreUrls.authUser();
            JSONObject jsonobject = new JSONObject();
            if (!TextUtils.isEmpty(content)) {
                jsonobject.put("content", content);
            }

            if (!TextUtils.isEmpty(sign)) {
                jsonobject.put("sign", sign);
            }

            if (!TextUtils.isEmpty(appRandom)) {
                jsonobject.put("appRandom", appRandom);
            }

            String jsonData = "";
            if(jsonobject != null){
                jsonData = jsonobject.toString();
            }
            // The file log records only the header map, which is {} here.
            FileUtil.writeToTXT(" XlinkManage auth2 ", "=========auth2 request  head= "+head.toString());
            HttpHelper.postX3(url, "auth2", jsonData, null, null, head, callBack);
        } catch (Exception e) {
            LogHelper.e("auth2() e auth2", e);
        }
    }



    //获取设备RecipeId
    public static void getDeviceViewCarrouselId(String url, String deviceRecipeId) {
        // Builds {"limit":10,"offset":0,"query":{"_id":id},"order":{"create_time":-1}} and posts
        // it to the URL passed in.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject un_jsonObject = new JSONObject();
            JSONObject stools_jsonObject = new JSONObject();

            jsonObject.put("limit", 10);
            jsonObject.put("offset", 0);
            un_jsonObject.put("_id", deviceRecipeId);

            jsonObject.put("query", un_jsonObject);
            stools_jsonObject.put("create_time", -1);
            jsonObject.put("order", stools_jsonObject);
            HttpHelper.post(url, "getDeviceViewCarrouselId", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("A82 获取设备主页轮播ID ", e);
        }
    }
    //获取设备轮播位菜谱详情
    public static void getCarrouselRecipeDetail(String url, List<String> carrouselIdList) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject un_jsonObject = new JSONObject();
            JSONObject stools_jsonObject = new JSONObject();

            JSONArray jsonArray_in = new JSONArray();
            // limit equals the number of ids: ["a","b"] gives limit 2 and the query
            // {"_id":{"$in":["a","b"]}}. An empty list gives limit 0 and an empty $in.
            jsonObject.put("limit", carrouselIdList.size());
            jsonObject.put("offset", 0);
            for (int i = 0; i < carrouselIdList.size(); i++) {
                jsonArray_in.put(i,carrouselIdList.get(i));
            }
            un_jsonObject.put("$in",jsonArray_in);
            stools_jsonObject.put("_id", un_jsonObject);

            jsonObject.put("query", stools_jsonObject);
            HttpHelper.post(url,"getCarrouselRecipeDetail", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("A83 获取设备主页轮播位菜谱详情 ", e);
        }
    }
    //作品创建
    public static void requestDryingWorkCreate(String commentPictureIdList, String content, String refId, String userId){
        try{
            JSONArray jsonArray = new JSONArray();
            // The whole string becomes one array element: "p1,p2" is sent as ["p1,p2"].
            jsonArray.put(commentPictureIdList);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("commentPictureIdList",jsonArray);
            jsonObject.put("content", content);
            jsonObject.put("refId", refId);
            jsonObject.put("userId", userId);
            String url = Constants.getCoreUrls().getDryingWorkCreateUrl();
            HttpHelper.post(url, "menu_drying_work_create_key", jsonObject.toString());
        }catch(Exception e){
            LogHelper.e("v430: 作品创建", e);
        }
    }

    //菜谱内页信息
    public static void requestMenuInfo(String id , String userId){
        // The key is menu_info_key followed by id; id m7 gives menu_info_keym7.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("userId", userId);
            String url = Constants.getCoreUrls().getMenuInfoUrl();
            HttpHelper.post(url, "menu_info_key" + id, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 菜谱详情", e);
        }
    }


    //我创建的菜谱详情
    public static void requestMyMenuInfo(String id , String userId){
        // Different URL from requestMenuInfo but the same key pattern, so the same id yields the
        // same key.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("userId", userId);
            String url = Constants.getCoreUrls().getMyMenuInfoUrl();
            HttpHelper.post(url, "menu_info_key" + id, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 菜谱详情", e);
        }
    }


    //作品列表
    public static void requestMenuDryingWorkList(int pageNum , int pageSize, String refId, String userId){
        // int paging plus refId and userId.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("refId", refId);
            jsonObject.put("userId", userId);
            String url = Constants.getCoreUrls().getMenuDryingWorkListUrl();
            HttpHelper.post(url, "menu_drying_work_list_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 作品列表", e);
        }
    }


    //菜谱内页 作品列表
    public static void requestMenuInfoDryingWorkList(String refId, String userId){
        // Fixed first page of five items, keyed by refId.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", 5);
            jsonObject.put("refId", refId);
            jsonObject.put("userId", userId);

            String url = Constants.getCoreUrls().getMenuDryingWorkListUrl();
            HttpHelper.post(url, "menu_info_drying_work_list_key" + refId, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 菜谱内页 作品列表", e);
        }
    }


    //问答创建，parentId为"0"时为提问
    public static void requestAnswerCreate(String content, String parentId, String refId , String userId){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", content);

            // Chooses the key: parentId "0" posts under menu_ask_create_key and any other value
            // under menu_answer_create_key. A null parentId throws at equals, is logged, and
            // nothing is sent.
            String key = "menu_answer_create_key";
            if (parentId.equals("0")){
                key = "menu_ask_create_key";
            }

            jsonObject.put("parentId", parentId);
            jsonObject.put("refId", refId);
            jsonObject.put("userId", userId);
            String url = Constants.getCoreUrls().getAnswerCreateUrl();
            HttpHelper.post(url, key, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 问答创建", e);
        }
    }

    //问答列表
    public static void requestAnswerList(int pageNum, int pageSize, String refId , String userId){
        // int paging, key menu_answer_list_key.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("refId", refId);
            jsonObject.put("userId", userId);
            String url = Constants.getCoreUrls().getAnswerListUrl();
            HttpHelper.post(url, "menu_answer_list_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 问答列表", e);
        }
    }


    //问答详情-问答列表
    public static void requestMenuInfoAnswerList(String refId, String userId){
        // Fixed page 1 with size 2, keyed by refId.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", 2);
            jsonObject.put("refId", refId);
            jsonObject.put("userId", userId);

            String url = Constants.getCoreUrls().getAnswerListUrl();
            HttpHelper.post(url, "menu_info_answer_list_key" + refId, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 问答详情-问答列表", e);
        }
    }

    //收藏夹推荐菜谱，请求固定取num=4、sum=200
    public static void requestMenuGetMenuByRecommend(int pageNum, int pageSize, List<String> subNameList, String menuId){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("num","4");
            jsonObject.put("sum","200");

            // The key ends with menuId; the body holds only the two fixed strings.
            String url = Constants.getCoreUrls().getLoadRecommendRecipeUrl();
            HttpHelper.post(url, "menu_info_get_menu_by_recommend_key" + menuId, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v440: 收藏夹推荐", e);
        }
    }


    //问答详情
    public static void requestAnswerDetail(String id, String userId ,int pageNum , int pageSize){
        // id, userId and int paging.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("userId", userId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);

            String url = Constants.getCoreUrls().getAnswerDetailUrl();
            HttpHelper.post(url, "menu_answer_detail_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 问答详情", e);
        }
    }

    /*
     * Static helpers that post JSON requests for likes, messages, login,
     * favorites, recipes and health queries through HttpHelper.
     */

    // ===============================================================================================
    //                                   Post Http Method
    // ===============================================================================================

    public static void requestAnswerLike(String refId, String type, String userId) {
        // rootObject is declared as a JSONObject and is never null, so the instanceof test is true
        // and NBSJSONObjectInstrumentation.toString is always the branch used. The same pattern
        // repeats in the methods below.
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("refId", refId);
            rootObject.put("type", type);
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getAnswerLikeUrl(),
                    "menu_answer_like_key", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 问答点赞", e);
        }
    }

    /**
     * Same body as requestAnswerLike, under the key menu_info_answer_like_key followed by menuId.
     */
    public static void requestMenuInfoAnswerLike(String refId, String type, String userId, String menuId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("refId", refId);
            rootObject.put("type", type);
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getAnswerLikeUrl(),
                    "menu_info_answer_like_key"+menuId, !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 菜谱详情-问答点赞", e);
        }
    }

    /**
     * Same three fields, sent to the work-like URL.
     */
    public static void requestWorkLike(String refId, String type, String userId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("refId", refId);
            rootObject.put("type", type);
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getWorkLikeUrl(),
                    "menu_work_like_key", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 作品点赞", e);
        }
    }

    /**
     * Work like, keyed by menuId.
     */
    public static void requestMenuInfoWorkLike(String refId, String type, String userId, String menuId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("refId", refId);
            rootObject.put("type", type);
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getWorkLikeUrl(),
                    "menu_info_work_like_key"+menuId, !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430:  菜谱详情-作品点赞", e);
        }
    }

    /**
     * userId only.
     */
    public static void getUserHeadImage(String userId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getHeadImageByUserId(),
                    "get_head_image_by_userid", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v421: 根据用户id 获取用户头像", e);
        }
    }

    /**
     * userId only, key get_task_list_by_userid.
     */
    public static void getTaskListById(String userId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getTaskList(),
                    "get_task_list_by_userid", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v421: 根据用户id 获取任务列表", e);
        }
    }

    /**
     * userId and taskId.
     */
    public static void getAwardByTaskId(String userId, String taskId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("userId", userId);
            rootObject.put("taskId", taskId);
            HttpHelper.post(Constants.getCoreUrls().getTaskAward(),
                    "get_task_award_by_taskid", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v421: 根据任务id 获取奖励", e);
        }
    }

    /**
     * type is the number 1, next to userId.
     */
    public static void readSystemMessage(String userId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("type", 1);
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().readSystemMessage(),
                    "read_system_message", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v421: 根据任务id 获取奖励", e);
        }
    }

    /**
     * Same body as readSystemMessage, sent to the comment URL.
     */
    public static void readCommentMessage(String userId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("type", 1);
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().readCommentMessage(),
                    "read_comment_message", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v421: 根据任务id 获取奖励", e);
        }
    }


    /**
     * userId only, with no type field.
     */
    public static void readPraiseMessage( String userId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().readPraiseMessage(),
                    "read_parise_message", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v421: 根据任务id 获取奖励", e);
        }
    }


    /**
     * userId only.
     */
    public static void getUnReadMessageCount(String userId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getUnReadMessageCount(),
                    "get_unread_message_count", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v421: 根据任务id 获取奖励", e);
        }
    }


    /**
     * accountName and verificationCode.
     */
    public static void requestLoginBySmsCode(String accountName, String verificationCode) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("accountName", accountName);
            rootObject.put("verificationCode", verificationCode);
            HttpHelper.post(Constants.getCoreUrls().getLoginBySmsCodeUrl(),
                    "login_fast_by_sms_code_key", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 短信验证码快速登录", e);
        }
    }

    /**
     * type is an int and goes out as a number.
     */
    public static void checkVerificationCode(String phone, String verificationCode, int type) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("phone", phone);
            rootObject.put("verificationCode", verificationCode);
            rootObject.put("type", type);
            HttpHelper.post(Constants.getCoreUrls().getCheckVerificationCode(),
                    "check_verificationcode", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 校验验证码", e);
        }
    }

    /**
     * phoneOld becomes accountName, the two codes go out as codeOld and codeNew, and the new
     * number as newPhone.
     */
    public static void changePhoneNumber(String userId, String phoneOld, String verificationCodeOld,
                                         String phoneNew, String verificationCodeNew) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("userId", userId);
            rootObject.put("accountName", phoneOld);
            rootObject.put("codeOld", verificationCodeOld);
            rootObject.put("newPhone", phoneNew);
            rootObject.put("codeNew", verificationCodeNew);
            HttpHelper.post(Constants.getCoreUrls().getChangePhoneNumber(),
                    "change_phonenumber", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 短信验证码快速登录", e);
        }
    }

    /**
     * params is sent as refId; the caller supplies the key.
     */
    public static void requestFavoriteCancel(String params, int type, String userId,String requestKey) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("refId", params);
            rootObject.put("type", type);
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getFavoriteCancelUrl(),requestKey,
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 收藏取消通用接口", e);

        }
    }

    /**
     * Same body as requestFavoriteCancel, sent to the create URL.
     */
    public static void requestFavoriteCreate(String params, int type, String userId,String requestKey) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("refId", params);
            rootObject.put("type", type);
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getFavoriteCreateUrl(),requestKey,
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 收藏通用接口", e);

        }
    }

    /**
     * phone becomes accountName.
     */
    public static void requestSetUserPassword(String phone,String password,String verificationCode) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("accountName", phone);
            rootObject.put("password", password);
            rootObject.put("verificationCode",verificationCode);
            HttpHelper.post(Constants.getCoreUrls().getSetUserPasswordUrl(), "fast_login_set_password_key",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 设置密码", e);
        }
    }

    /**
     * limit stays at 10 whatever the list size; the ids go into query._id.$in in order.
     */
    public static void getSortedCarrouselId(String url, List<String> mIdList) {
        try {
            JSONObject rootObject = new JSONObject();
            JSONObject rootQuery = new JSONObject();
            JSONObject rootIdIn = new JSONObject();
            JSONArray rootIn = new JSONArray();
            rootObject.put("limit", 10);
            rootObject.put("offset", 0);

            for (int i = 0; i < mIdList.size(); i++) {
                rootIn.put(i, mIdList.get(i));
            }
            rootQuery.put("$in", rootIn);
            rootIdIn.put("_id", rootQuery);
            rootObject.put("query", rootIdIn);
            HttpHelper.post(url, "getSortedCarrouselId",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("A84 获取菜单轮播ID ", e);
        }
    }

    /**
     * Here limit equals the list size, unlike getSortedCarrouselId.
     */
    public static void getCarrouselSortedDetail(String url, List<String> mIdList) {
        try {
            JSONObject rootObject = new JSONObject();
            JSONObject rootQuery = new JSONObject();
            JSONObject rootIn = new JSONObject();
            JSONArray rootIdAry = new JSONArray();
            rootObject.put("limit", mIdList.size());
            rootObject.put("offset", 0);

            for (int i = 0; i < mIdList.size(); i++) {
                rootIdAry.put(i, mIdList.get(i));
            }
            rootIn.put("$in", rootIdAry);
            rootQuery.put("_id", rootIn);
            rootObject.put("query", rootQuery);
            HttpHelper.post(url, "getCarrouselSortedDetail",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("A85 获取单详情", e);
        }
    }

    /**
     * The query fixes type to 2 and uses deviceId as pid, ordered newest first by create_time,
     * with limit 100.
     */
    public static void getMoreRecipes(String url, String deviceId) {
        try {
            JSONObject rootObject = new JSONObject();
            JSONObject rootQuery = new JSONObject();
            JSONObject rootIn = new JSONObject();
            rootObject.put("limit", 100);
            rootObject.put("offset", 0);

            rootQuery.put("type", 2);
            rootQuery.put("pid", deviceId);
            rootObject.put("query", rootQuery);

            rootIn.put("create_time", -1); // 创建时间倒序
            rootObject.put("order", rootIn);

            HttpHelper.post(url, "getMoreRecipes",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("A86 获取更多菜谱", e);
        }
    }

    /**
     * postX4 with an empty-string body.
     */
    public static void getOTAMsg(String url) {
        try {
            HttpHelper.postX4(url, "getOTAMsg", "");
        } catch (Exception e) {
            LogHelper.e("A90 获取无屏设备OTA升级信息 ", e);
        }
    }

    public static void getDeviceUsingTime(String url, int deviceId, String timeStamp) {
        try {
            // Access-Token is added only when non-empty. A missing accounts table throws inside
            // the try, is logged, and nothing is sent.
            Map<String, String> jsonHeadMap = new HashMap<String, String>();
            jsonHeadMap.put("deviceType", "android");
            if (!TextUtils.isEmpty(AccountManager.getInstance()
                    .getAccountsTable().getAccess_token())) {
                jsonHeadMap.put("Access-Token", AccountManager.getInstance()
                        .getAccountsTable().getAccess_token());
            }
            JSONObject rootObject = new JSONObject();
            rootObject.put("deviceId", deviceId);
            rootObject.put("time", timeStamp);
            // days is fixed at 7; deviceId is an int.
            rootObject.put("days", 7);

            HttpHelper.postX3(url, "getDeciveUsingTime",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject), null, null, jsonHeadMap,
                    new FotileRequestCallBack() {

                        // The inline callback only calls its super methods.
                        @Override
                        public void onResponse(int responseCode, String response) {
                            super.onResponse(responseCode, response);
                        }

                        @Override
                        public void onError(int responseCode, String response) {
                            super.onError(responseCode, response);
                        }

                    });
        } catch (Exception e) {
            LogHelper.e("A91 获取设备使用时长 ", e);
        }
    }

    public static void getEmergencyGraphInfo(String userId, FotileRequestCallBack rspCallback) {
        Map<String, String> jsonHeadMap = new HashMap<String, String>();
        jsonHeadMap.put("Access-Token", AccountManager.getInstance()
                .getAccountsTable().getAccess_token());
        // userId is spliced into hand-written JSON without escaping: u1 gives {"userId":"u1"}.
        String postContent = "{\"userId\":\""+userId+"\"}";
        String url = Constants.getCoreUrls().getEmergencyGraphInfo();

        LogHelper.i("============= post Url = " + url + " ，content = " + postContent);

        HttpHelper.postX3(url,
                "healthEmergencyGraphInfo", postContent,
                null, null, jsonHeadMap, rspCallback);
    }

    public static void getEmergencyGraphPhoneInfo(String userId, FotileRequestCallBack rspCallback) {
        Map<String, String> jsonHeadMap = new HashMap<String, String>();
        jsonHeadMap.put("Access-Token", AccountManager.getInstance()
                .getAccountsTable().getAccess_token());
        // Same hand-built body as getEmergencyGraphInfo, sent to the phone-info URL.
        String postContent = "{\"userId\":\""+userId+"\"}";
        String url = Constants.getCoreUrls().getEmergencyGraphPhoneInfo();

        LogHelper.i("============= post Url = " + url + " ，content = " + postContent);

        HttpHelper.postX3(url,
                "healthEmergencyGraphPhoneInfo", postContent,
                null, null, jsonHeadMap, rspCallback);
    }

    public static void getLastProblems(String uer_id, FotileRequestCallBack rspCallback) {
        Map<String, String> jsonHeadMap = new HashMap<String, String>();
        jsonHeadMap.put("Access-Token", AccountManager.getInstance()
                .getAccountsTable().getAccess_token());
        // {user_id} is filled in; the body is the empty string.
        String url = Constants.getCoreUrls().getLastProblems().replace("{user_id}", uer_id);

        HttpHelper.postX3(url, "lastProblems","",
                null, null, jsonHeadMap, rspCallback);
    }

    public static void getVipAskQuestion(VipAskProblemRequest queryBean, FotileRequestCallBack rspCallback) {
        Map<String, String> jsonHeadMap = new HashMap<String, String>();
        jsonHeadMap.put("Access-Token", AccountManager.getInstance()
                .getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getVipAskUrl();
        Gson gson = new Gson();
        String postContent;
        // gson is declared as a Gson, so the instanceof test is true and
        // NBSGsonInstrumentation.toJson is the branch taken.
        if (!(gson instanceof Gson)) {
            postContent = gson.toJson(queryBean, VipAskProblemRequest.class);
        } else {
            postContent = NBSGsonInstrumentation.toJson(gson, queryBean, VipAskProblemRequest.class);
        }

        LogHelper.i("============= post data = " + postContent);

        HttpHelper.postX3(url, "healthVipAsk",postContent,
                null, null, jsonHeadMap, rspCallback);
    }

    public static void getMultiRecipeDetail(List<String> recipeIdList, final FotileRequestCallBack rspCallback) {
        try {
            // No headers are added; the map stays empty.
            Map<String, String> jsonHeadMap = new HashMap<String, String>();

            JSONObject rootObject = new JSONObject();
            JSONObject rootQuery = new JSONObject();
            JSONObject rootIn = new JSONObject();
            JSONArray rootIdAry = new JSONArray();
            JSONArray rootFilter = new JSONArray();
            rootObject.put("filter", rootFilter);
            // limit stays at 10 however many ids are passed; filter is an empty array and results
            // are ordered newest first.
            rootObject.put("limit", 10);
            rootObject.put("offset", 0);

            for (int i = 0; i < recipeIdList.size(); i++) {
                rootIdAry.put(i, recipeIdList.get(i));
            }
            rootIn.put("$in", rootIdAry);
            rootQuery.put("_id", rootIn);
            rootObject.put("query", rootQuery);

            JSONObject rootOrder = new JSONObject();
            rootOrder.put("create_time", -1); // 创建时间倒序
            rootObject.put("order", rootOrder);

            String url = CoreUrls.getRecipeUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);
            HttpHelper.postX3(url, "getMultiRecipeDetail",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject), null, null, jsonHeadMap, rspCallback);
        } catch (Exception e) {
            LogHelper.e("A83 获取设备主页轮播位图片Link ", e);

        }
    }

    /**
     * Same body as getMultiRecipeDetail, posted to getMultiRecipesId.
     */
    public static void getMultiRecipes(List<String> recipeIdList, final FotileRequestCallBack rspCallback) {
        try {
            Map<String, String> jsonHeadMap = new HashMap<String, String>();

            JSONObject rootObject = new JSONObject();
            JSONObject rootQuery = new JSONObject();
            JSONObject rootIn = new JSONObject();
            JSONArray rootIdAry = new JSONArray();
            JSONArray rootFilter = new JSONArray();
            rootObject.put("filter", rootFilter);
            rootObject.put("limit", 10);
            rootObject.put("offset", 0);

            for (int i = 0; i < recipeIdList.size(); i++) {
                rootIdAry.put(i, recipeIdList.get(i));
            }
            rootIn.put("$in", rootIdAry);
            rootQuery.put("_id", rootIn);
            rootObject.put("query", rootQuery);

            JSONObject rootOrder = new JSONObject();
            rootOrder.put("create_time", -1); // 创建时间倒序
            rootObject.put("order", rootOrder);

            HttpHelper.postX3(Constants.getCoreUrls().getMultiRecipesId(), "getMultiRecipes",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject), null, null, jsonHeadMap, rspCallback);
        } catch (Exception e) {
            LogHelper.e("A83 获取设备主页轮播位图片Link ", e);
        }
    }

    public static void getMultiRecipeIdDetail(final FotileRequestCallBack rspCallback, String id) {
        try {
            Map<String, String> jsonHeadMap = new HashMap<String, String>();

            JSONObject rootObject = new JSONObject();
            JSONObject rootQuery = new JSONObject();
            JSONArray rootFilter = new JSONArray();
            // filter lists _id, name and content; the query matches a single _id.
            rootFilter.put(0,"_id");
            rootFilter.put(1,"name");
            rootFilter.put(2,"content");
            rootObject.put("filter", rootFilter);
            rootObject.put("limit", 100);
            rootObject.put("offset", 0);

            rootQuery.put("_id", id);
            rootObject.put("query", rootQuery);

            HttpHelper.postX3(Constants.getCoreUrls().getMultiThreadingOperateDetail(), "getMultiThreadingOperateDetail",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject), null, null, jsonHeadMap, rspCallback);
        } catch (Exception e) {
            LogHelper.e("A83 获取设备主页轮播位图片Link ", e);

        }
    }


	/**
	 * 按ID列表查询条目（id、name、images、api）
	 */
	public static void getMultiRecipeId(List<String> operaterIdList, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			JSONObject RequestJson = new JSONObject();
			JSONObject akeyJson = new JSONObject();
			JSONObject valueJson = new JSONObject();
			JSONArray jsonArray =new JSONArray();
			JSONArray JsonArray =new JSONArray();
			// filter lists id, name, images and api; limit is 100.
			JsonArray.put(0, "id");
			JsonArray.put(1, "name");
			JsonArray.put(2, "images");
			JsonArray.put(3, "api");
			RequestJson.put("filter",JsonArray);
			RequestJson.put("limit",100);
			RequestJson.put("offset",0);
			for (int i = 0; i < operaterIdList.size(); i++) {
				jsonArray.put(i, operaterIdList.get(i));
			}
			akeyJson.put("$in", jsonArray);
			valueJson.put("_id", akeyJson);
			RequestJson.put("query", valueJson);
			HttpHelper.postX3(Constants.getCoreUrls().getMultiThreadingOperateId(), "getMultiThreadingOperateId", RequestJson.toString(), null, null, head, callBack);

		} catch (Exception e) {
			LogHelper.e("A83 获取设备主页轮播位图片Link ", e);
		}
	}

	public static void getWaterFilterDataByHour(String url, String deviceId, String date, String date1, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			JSONObject RequestJson = new JSONObject();
			// deviceId, startHour and endHour are strings; the headers are empty.
			RequestJson.put("deviceId",deviceId);
			RequestJson.put("startHour",date);
			RequestJson.put("endHour",date1);
			HttpHelper.postX3(url, "getWaterFilterDataByHour", RequestJson.toString(), null, null, head, callBack);
		} catch (Exception e) {
			LogHelper.e("A93 获取净水机数据byHour", e);
		}
	}

	public static void getWaterFilterDataByDay(String url, String deviceId, String date, String date1, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			JSONObject RequestJson = new JSONObject();
			// Uses the startDay and endDay fields.
			RequestJson.put("deviceId",deviceId);
			RequestJson.put("startDay",date);
			RequestJson.put("endDay",date1);
			HttpHelper.postX3(url, "getWaterFilterDataByDay", RequestJson.toString(), null, null, head, callBack);
		} catch (Exception e) {
			LogHelper.e("A95 获取净水机数据byDay", e);
		}
	}

	public static void getWaterFilterDataByMonth(String url, String deviceId, String date, String date1, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			JSONObject RequestJson = new JSONObject();
			// The month variant also uses the startDay and endDay field names.
			RequestJson.put("deviceId",deviceId);
			RequestJson.put("startDay",date);
			RequestJson.put("endDay",date1);
			HttpHelper.postX3(url, "getWaterFilterDataByMonth", RequestJson.toString(), null, null, head, callBack);
		} catch (Exception e) {
			LogHelper.e("A95 获取净水机数据byMonth", e);
		}
	}

	public static void getWaterFilterChipChangeTime(String url, String deviceId){
		try {
			JSONObject RequestJson = new JSONObject();
			// deviceId only, posted with plain post.
			RequestJson.put("deviceId",deviceId);
			HttpHelper.post(url, "getWaterFilterChipChangeTime", RequestJson.toString());
		} catch (Exception e) {
			LogHelper.e("A96 获取净水机滤芯更换时间", e);
		}
	}

	/**
	 * 清洗曲线详情
	 */
	public static void getCleaningCurveDate(String CleaningCurveId,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			// {cleaningCurveId} is filled in and a GET is made.
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCleaningCurve().replace("{cleaningCurveId}",CleaningCurveId);
			HttpHelper.get(url,"CleaningCurveDate", null,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveDate", e);
		}
	}
	/**
	 * 添加清洗曲线详情
	 */
	public static void addNewCleaningCurve(CleaningCurveAddBean cleaningCurveAddBean, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getAddNewCleaningCurve();
			// The bean is serialized with its declared class.
			String JsonObject = new Gson().toJson(cleaningCurveAddBean,CleaningCurveAddBean.class);
			LogHelper.i("============= post Url = " + url);
			HttpHelper.postX3(url,"AddNewCleaningCurveDate", JsonObject ,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线AddNewCleaningCurveDate", e);
		}
	}
	/**
	 * 修改清洗曲线
	 */
	public static void ChangeNewCleaningCurve(CleaningCurveBean cleaningCurveAddBean, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// Same URL as addNewCleaningCurve, but a PUT with a CleaningCurveBean.
			String url = CoreUrls.getAddNewCleaningCurve();
			String JsonObject = new Gson().toJson(cleaningCurveAddBean,CleaningCurveBean.class);
			LogHelper.i("============= post Url = " + url);
			HttpHelper.put(url,"ChangeCleaningCurve", JsonObject ,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线ChangeCleaningCurve", e);
		}
	}
	/**
	 * 删除清洗曲线详情
	 */
	public static void deleteCleaningCurveDate(String CleaningCurveId,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCleaningCurve().replace("{cleaningCurveId}",CleaningCurveId);
			// Adds an explicit Content-Type header to the bodyless DELETE.
			head.put("Content-Type", "application/json");
			HttpHelper.deleteX3(url,"RemoveCleaningCurve",null,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线RemoveCleaningCurve", e);
		}
	}

	/**
	 * 获取清洗曲线列表
	 */
	public static void getCleaningCurveDateList(int offset, int limit, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCleaningCurveList();
			JSONObject RequestJson = new JSONObject();
			// offset and limit ints.
			RequestJson.put("offset",offset);
			RequestJson.put("limit",limit);
			HttpHelper.postX3(url,"CleaningCurveDateList", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveDateList", e);
		}
	}
	/**
	 * 获取我的清洗曲线使用记录
	 */
	public static void getUserCleaningCurveDateList(int offset, int limit, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// Same body shape, sent to the user-history URL.
			String url = CoreUrls.getUserCleaningCurveList();
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("offset",offset);
			RequestJson.put("limit",limit);
			HttpHelper.postX3(url,"UseCleaningCurveDateList", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线UseCleaningCurveDateList", e);
		}
	}
	/**
	 * 查询我的城市与人口信息
	 */
	public static void checkUserInfo(FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCheckUserHomeMessage();
			JSONObject RequestJson = new JSONObject();
			// userId is taken from the accounts table rather than from an argument.
			RequestJson.put("userId", AccountManager.getInstance().getAccountsTable().getUser_id());
			HttpHelper.postX3(url,"CHECK_USER_HOME_MESSAGE", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("用户城市人口信息CHECK_USER_HOME_MESSAGE", e);
		}
	}

	/**
	 * 添加城市与人口信息
	 */
	public static void addUserInfo(String address ,int number,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getAddUserHomeMessage();
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("userId", AccountManager.getInstance().getAccountsTable().getUser_id());
			RequestJson.put("address", address);
			// number is an int.
			RequestJson.put("number", number);
			HttpHelper.postX3(url,"ADD_USER_HOME_MESSAGE", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("用户城市人口信息ADD_USER_HOME_MESSAGE", e);
		}
	}

	/**
	 * 通过IDlist获取用户信息
	 */
	public static void getUserInfoByUserIds(String userIds ,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getSearchUserInfo();
			JSONObject RequestJson = new JSONObject();
			// userIds is a single string, not an array.
			RequestJson.put("userIds",userIds);
			HttpHelper.postX3(url,"GET_USER_INFO_BY_USERID", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("用户城市人口信息GET_USER_INFO_BY_USERID", e);
		}
	}
	/**
	 * 获取清洗曲线收藏记录
	 */
	public static void getCleaningCurveDateCollect(int offset, int limit, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCleaningCurveCollect();
			JSONObject RequestJson = new JSONObject();
			// offset and limit.
			RequestJson.put("offset",offset);
			RequestJson.put("limit",limit);
			HttpHelper.postX3(url,"CleaningCurveCollect", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveCollect", e);
		}
	}
	/**
	 * 添加清洗曲线收藏记录
	 */
	public static void AddCleaningCurveDateCollect(String cleaningCurveId, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// The body is {}.
			String url = CoreUrls.getAddCleaningCurveCollect().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson = new JSONObject();
			HttpHelper.postX3(url,"AddCleaningCurveCollect", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线AddCleaningCurveCollect", e);
		}
	}
	/**
	 * 添加 点赞
	 */
	public static void CleaningCurveDateLove(String cleaningCurveId, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// The body is {}.
			String url = CoreUrls.getCleaningCurveLove().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson  = new JSONObject();
			HttpHelper.postX3(url,"CleaningCurveLove", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveLove", e);
		}
	}
	/**
	 * 移除清洗曲线收藏记录
	 */
	public static void RemoveCleaningCurveDateCollect(String cleaningCurveId, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// PUT with the body {}.
			String url = CoreUrls.getRemoveCleaningCurveCollect().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson = new JSONObject();
			HttpHelper.put(url,"RemoveCleaningCurveCollect", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线RemoveCleaningCurveCollect", e);
		}
	}
	/**
	 * 取消点赞
	 */
	public static void CleaningCurveDateNoLove(String cleaningCurveId, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// PUT with the body {}.
			String url = CoreUrls.getCleaningCurveNOLove().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson = new JSONObject();
			HttpHelper.put(url,"CleaningCurveNoLove", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveNoLove", e);
		}
	}

	/**
	 * 添加评论
	 */
	public static void AddCommment(String cleaningCurveId, String str , List<File> files, Callback callback) {
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// Multipart upload: the caller's str is passed as the boundary param, together with
			// the file list.
			head.put("Content-Type","multipart/form-data");
			String url = CoreUrls.getAddComment().replace("{cleaningCurveId}",cleaningCurveId);
			Map<String, Object> params=new HashMap<String, Object>();
			params.put("boundary", str);
			HttpHelper.post_file(url,head,params,files,"AddCommment",callback);
		} catch (Exception e) {
			// Unlike the other methods, a failure here is reported to the okhttp3 Callback, with a
			// null call and a null exception.
			callback.onFailure(null,null);
			e.printStackTrace();
		}
	}
	/**
	 * 获取评论
	 */
	public static void GetCommment(String cleaningCurveId, int offset, int limit,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// offset and limit.
			String url = CoreUrls.getComment().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("offset",offset);
			RequestJson.put("limit",limit);
			HttpHelper.postX3(url,"GetComment", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线GetComment", e);
		}
	}
	/**
	 * 删除评论
	 */
	public static void DeleteCommment(String CommentId,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getDeleteComment().replace("{commentID}",CommentId);
			JSONObject RequestJson = new JSONObject();
			RequestJson.toString();
			// DELETE with an empty-string body.
			HttpHelper.deleteX3(url,"RemoveComment","",null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线RemoveComment", e);
		}
	}
	
	/**
	 * A87 获取消毒柜运营位ID
	 */
	public static void getSterilizerOperaterId(String url ,String sterilizerOperater){
		try {
			JSONObject RequestJson = new JSONObject();
			JSONObject akeyJson = new JSONObject();
			JSONObject valueJson = new JSONObject();
			// Same query shape as getDeviceViewCarrouselId, sent through postX4.
			RequestJson.put("limit",10);
			RequestJson.put("offset",0);
			akeyJson.put("_id", sterilizerOperater);
			RequestJson.put("query", akeyJson);
			valueJson.put("create_time", -1);
			RequestJson.put("order", valueJson);
			HttpHelper.postX4(url, "getSterilizerOperator", RequestJson.toString());

		} catch (Exception e) {
			LogHelper.e("A87 获取消毒柜运营位ID ", e);
		}
	}

	/**
	 * A88 获取消毒柜运营位详情
	 */
	public static void getSterilizerOperaterContentId(String url ,List<String> operaterIdList){
		try {
			JSONObject RequestJson = new JSONObject();
			JSONObject akeyJson = new JSONObject();
			JSONObject valueJson = new JSONObject();
			JSONArray jsonArray =new JSONArray();
			// limit is 100; the ids go into an $in match on _id.
			RequestJson.put("limit",100);
			RequestJson.put("offset",0);
			for (int i = 0; i < operaterIdList.size(); i++) {
				jsonArray.put(i, operaterIdList.get(i));
			}
			akeyJson.put("$in", jsonArray);
			valueJson.put("_id", akeyJson);
			RequestJson.put("query", valueJson);

			HttpHelper.postX4(url, "getSterilizerOperatorContent", RequestJson.toString());

		} catch (Exception e) {
			LogHelper.e("A88 获取消毒柜运营位详情 ", e);
		}
	}

	/**
	 * A89 获取消毒柜运营位链接
	 */
	public static void getSterilizerOperaterUrlsLink(String url ,List<String> operaterIdList){
		try {
			JSONObject RequestJson = new JSONObject();
			JSONObject akeyJson = new JSONObject();
			JSONObject valueJson = new JSONObject();
			JSONArray jsonArray =new JSONArray();
			// Same body shape as getSterilizerOperaterContentId, sent under its own key.
			RequestJson.put("limit",100);
			RequestJson.put("offset",0);
			for (int i = 0; i < operaterIdList.size(); i++) {
				jsonArray.put(i, operaterIdList.get(i));
			}
			akeyJson.put("$in", jsonArray);
			valueJson.put("_id", akeyJson);
			RequestJson.put("query", valueJson);
			HttpHelper.postX4(url, "getSterilizerOperatorUrlsLink", RequestJson.toString());

		} catch (Exception e) {
			LogHelper.e("A89 获取消毒柜运营位详情 ", e);
		}
	}
	/**
	 * A92 获取消毒柜历史记录
	 */
	public static void getSterilizerHistoryRecord(String url ,int deviceId , String date){
		try {
			 JSONObject RequestJson  = new JSONObject();
			// deviceId (an int) and date (a string), sent through postX4.
			RequestJson.put("deviceId",deviceId);
			RequestJson.put("date",date);
			HttpHelper.postX4(url, "getSterilizerHistoryRecord", RequestJson.toString());
		} catch (Exception e) {
			LogHelper.e("A92 获取消毒柜运营位ID ", e);
		}
	}

	/**
	 * 获取是否点赞
	 */
	public static void IsThumbUp(String CleaningCurveId,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// GET to the is-love URL.
			String url = CoreUrls.getIsCleaningCurveLove().replace("{cleaningCurveId}",CleaningCurveId);
			HttpHelper.get(url,"CleaningCurveIsLove", null,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveIsLove", e);
		}
	}

    /*
     * Static helper methods that build request payloads for menus, recipes, favorites, drafts and
     * user data, then send them through HttpHelper.
     */

    /**
     * 查询清洗曲线是否已收藏
     */
    public static void IsCollect(String CleaningID, FotileRequestCallBack requestCallBack) {
        try {
            Map<String, String> head = new HashMap<String, String>();
            head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            // GET to the is-collect URL.
            String url = CoreUrls.getIsCleaningCurveCollect();
            url = url.replace("{cleaningCurveId}", CleaningID);
            HttpHelper.get(url, "CleaningCurveIsCollect", null, null, null, head, requestCallBack);
        } catch (Exception e) {
            LogHelper.e("清洗曲线CleaningCurveIsCollect", e);
        }
    }

    /**
     * 获取洗碗机运营位ID
     */
    public static void getQ8DishWasherOperaterId(String m_url, String q8DishWasherOperater) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONObject query_jsonObj = new JSONObject();
            JSONObject order_jsonObj = new JSONObject();
            // limit 10, a single _id match, newest first, sent through postX4.
            m_jsonObj.put("limit", 10);
            m_jsonObj.put("offset", 0);
            query_jsonObj.put("_id", q8DishWasherOperater);
            m_jsonObj.put("query", query_jsonObj);
            order_jsonObj.put("create_time", -1);
            m_jsonObj.put("order", order_jsonObj);
            HttpHelper.postX4(m_url, "getQ8DishwasherOperator", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("A97 获取洗碗机运营位ID ", e);
        }
    }


    public static void getQ8DishWasherOperaterContentId(String m_url, List<String> m_stringList) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONObject query_jsonObj = new JSONObject();
            JSONObject id_jsonObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // limit 100, with an $in on the given ids.
            m_jsonObj.put("limit", 100);
            m_jsonObj.put("offset", 0);
            for (int i = 0; i < m_stringList.size(); i++) {
                jsonArray.put(i, m_stringList.get(i));
            }
            id_jsonObj.put("$in", jsonArray);
            query_jsonObj.put("_id", id_jsonObj);
            m_jsonObj.put("query", query_jsonObj);
            HttpHelper.postX4(m_url, "getQ8DishwasherOperatorContent", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("A98 获取消毒柜运营位详情 ", e);
        }
    }


    public static void getQ8DishWasherOperaterUrlsLink(String m_url, String m_stringList) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONObject query_jsonObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Empty filter and limit 1; m_stringList is a single id string.
            m_jsonObj.put("filter", jsonArray);
            m_jsonObj.put("limit", 1);
            m_jsonObj.put("offset", 0);
            query_jsonObj.put("_id", m_stringList);
            m_jsonObj.put("query", query_jsonObj);
            HttpHelper.postX4(m_url, "getQ8DishwasherOperatorData", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("A99 获取洗碗机运营位详情 ", e);
        }
    }


    /**
     * 热水器日志
     */
    public static void getWaterHeater(String record_type,String device_id, FotileRequestCallBack requestCallBack) {
        try {
            Map<String, String> head = new HashMap<String, String>();
            head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
            // Both {record_type} and {device_id} are filled in; GET with no body.
            String url =  CoreUrls.getWaterHeaterLOG();
            url = url.replace("{record_type}", record_type);
            url = url.replace("{device_id}", device_id);
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.toString();
            HttpHelper.get(url,"waterheater_user_log",null,null,null,head,requestCallBack);
        } catch (Exception e) {
            LogHelper.e("日志waterheater_user_log", e);
        }
    }

    public static void getQ8DishWasherOperaterUrlsLinkEnable(String m_stringList) {
        try {
            // Two-argument post, with the URL and a null second argument.
            HttpHelper.post(m_stringList,null);
        } catch (Exception e) {
            LogHelper.e("A100 获取洗碗机运营位详情Link", e);
        }
    }

    /**
     * 菜谱专题列表
     */
    public static void requestRecipeTopicsList(int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // int paging.
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getRecipeTopicsListUrl(), "recipe_topics_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v432: 菜谱专题列表", e);
        }
    }

    /**
     * 我的作品列表
     */
    public static void requestMyDyingWorkList(int pageNum, int pageSize) {
        try {
            // userId comes from MIntentUtil.getUserId.
            String userId = MIntentUtil.getUserId();
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            m_jsonObj.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getMyDyingWorkUrl(), "my_dying_work_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v432: 我的作品列表", e);
        }
    }

    /**
     * 我的作品列表
     */
    public static void requestMyDyingWorkList(int pageNum, int pageSize, String userId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            m_jsonObj.put("userId", userId);
            // viewUserId starts as "" and stays so if getAccount throws.
            String viewUserId = "";
            try {
                viewUserId = AccountManager.getInstance().getAccount();
            } catch (Exception e) {

            }
            m_jsonObj.put("viewUserId", viewUserId);
            HttpHelper.post(Constants.getCoreUrls().getMyDyingWorkUrl(), "my_dying_work_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v432: 我的作品列表", e);
        }
    }

    /**
     * 用户收藏列表
     */
    public static void requestUserFavoriteList(String userId, int type, String refId, int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("type", type);
            m_jsonObj.put("refId", refId);
            // The paging fields are sent only for a positive pageNum; 0 or less leaves out both.
            // The key ends with refId.
            if (pageNum > 0) {
                m_jsonObj.put("pageNum", pageNum);
                m_jsonObj.put("pageSize", pageSize);
            }
            HttpHelper.post(Constants.getCoreUrls().getUserFavoriteListUrl(), "menu_user_favorite_list_key" + refId, m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 收藏列表", e);
        }
    }

    public static void requestUserFavoriteList(String userId, int type, int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("type", type);
            // Same paging rule, with a key that has no suffix.
            if (pageNum > 0) {
                m_jsonObj.put("pageNum", pageNum);
                m_jsonObj.put("pageSize", pageSize);
            }
            HttpHelper.post(Constants.getCoreUrls().getUserFavoriteListUrl(), "menu_user_favorite_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 收藏列表", e);
        }
    }

    /**
     * 菜谱收藏/取消收藏
     */
    public static void requestCollectAddOrCancel(String refId, MenuInfoCollectionSelData selData) {
        try {
            Gson gson = new Gson();
            // The key ends with refId; selData serialized with Gson is the body.
            HttpHelper.post(Constants.getCoreUrls().getCollectCancelUrl(), "menu_collect_add_or_cancel_key" + refId, gson.toJson(selData));
        } catch (Exception e) {
            LogHelper.e("v437: 菜谱收藏/取消收藏", e);
        }
    }

    /**
     * 根据分类名称查询菜谱
     */
    public static void requestMenuBySubClassName(String subId, int pageNum, int pageSize, String parentId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // subId is used only in the key.
            m_jsonObj.put("parentId", parentId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getMenuBySubClassNameUrl(), "menu_by_sub_class_name_key" + subId, m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 根据分类名称查询菜谱", e);
        }
    }

    /**
     * 获取收藏列表详情
     */
    public static void requestUserFavoriteInfo(int type, int favoriteListId, int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // type and favoriteListId are ints.
            m_jsonObj.put("type", type);
            m_jsonObj.put("favoriteListId", favoriteListId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getUserFavoriteInfoUrl(), "user_favorite_info_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 获取收藏列表详情", e);
        }
    }

    /**
     * 修改收藏列表
     */
    public static void requestUpdateUserFavoriteList(int id, String listName) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // id and listName.
            m_jsonObj.put("id", id);
            m_jsonObj.put("listName", listName);
            HttpHelper.post(Constants.getCoreUrls().getUpdateUserFavoriteListUrl(), "update_user_favorite_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 修改收藏列表", e);
        }
    }

    /**
     * 删除收藏列表
     */
    public static void requestDeleteUserFavoriteList(String userId, int id) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // userId and id.
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("id", id);
            HttpHelper.post(Constants.getCoreUrls().getDeleteUserFavoriteListUrl(), "delete_user_favorite_list_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 删除收藏列表", e);
        }
    }

    /**
     * 收藏列表内批量取消收藏
     */
    public static void requestUserFavoriteDelete(String selJsonData) {
        try {
            // selJsonData is sent unchanged.
            HttpHelper.post(Constants.getCoreUrls().getUserFavoriteDeleteUrl(), "menu_user_favorite_delete_key", selJsonData);
        } catch (Exception e) {
            LogHelper.e("v437: 收藏列表内批量取消收藏", e);
        }
    }

    /**
     * 新增收藏列表
     */
    public static void requestInsertUserFavoriteList(String userId, int type, String listName, String menuId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // menuId appears only as the key suffix.
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("type", type);
            m_jsonObj.put("listName", listName);
            HttpHelper.post(Constants.getCoreUrls().getInsertUserFavoriteListUrl(), "create_user_favorite_list_key" + menuId, m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v437: 新增收藏列表", e);
        }
    }

    public static void getRecipeTopicList(String id,int num) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("id", id);
            m_jsonObj.put("pageNum", num);
            // pageSize is fixed at 10.
            m_jsonObj.put("pageSize", 10);
            HttpHelper.post(Constants.getCoreUrls().getRecipeTopicList(), "get_recipe_topic", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getRecipeCount(String id) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // The id argument is sent as userId.
            m_jsonObj.put("userId", id);
            HttpHelper.post(Constants.getCoreUrls().getRecipeCount(), "get_recipe_count", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getUserMenu(String userId, int pageNum) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // userId is added only when non-null; pageSize is fixed at 20.
            if (userId != null) m_jsonObj.put("userId", userId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", 20);
            HttpHelper.post(Constants.getCoreUrls().getUserMenu(), "get_user_menu", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getUserMenu2(String userId, long pageNum) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // Same body as getUserMenu, but pageNum is a long and the key is get_user_menu_2.
            if (userId != null) m_jsonObj.put("userId", userId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", 20);
            HttpHelper.post(Constants.getCoreUrls().getUserMenu(), "get_user_menu_2", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getUserInfomation(String userId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // userId only.
            m_jsonObj.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getUserInfomation(), "get_user_infomation", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getCookHome(String cookId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // cookId only.
            m_jsonObj.put("cookId", cookId);
            HttpHelper.post(Constants.getCoreUrls().getCookHome(), "get_cook_home", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getCookCurriculumn(String cookid, long pageNum) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("cookId", cookid);
            m_jsonObj.put("pageNum", pageNum);
            // pageSize is fixed at 10.
            m_jsonObj.put("pageSize", 10);
            HttpHelper.post(Constants.getCoreUrls().getCookCurriculumn(), "get_cook_curriculumn", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getCookRoom(String cookid, long pageNum) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("cookId", cookid);
            m_jsonObj.put("pageNum", pageNum);
            // pageSize is fixed at 10.
            m_jsonObj.put("pageSize", 10);
            HttpHelper.post(Constants.getCoreUrls().getCookRoom(), "get_cook_room", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getSearchSuggest(String keyword) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // keyword is sent as keyWord.
            m_jsonObj.put("keyWord", keyword);
            HttpHelper.post(Constants.getCoreUrls().getSearchSuggest(), "search_suggest", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    public static void getAllComment(String userId,String pagenum,String pagesize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            // String paging.
            m_jsonObj.put("pageNum", pagenum);
            m_jsonObj.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().getAllComment(), "get_all_comment", m_jsonObj.toString());
        } catch (Exception e) {
        }
    }

    /**
     * 获取个人菜谱
     */
    public static void getMyRecipe(String json) {
        try {
            // The json string is sent unchanged through postForAcadem to the recipe URL.
            HttpHelper.postForAcadem(CoreUrls.getRecipeUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID),
                    "getRecipe", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取个人菜谱草稿列表
     */
    public static void getMyRecipeDraftList(String userId, int pageNum, int pageSize) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // int paging.
            m_jsonObj.put("userId", userId);
            m_jsonObj.put("pageNum", pageNum);
            m_jsonObj.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getDraftList(), "get_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存我的菜谱草稿
     */
    public static void saveMyRecipeDraft(String userId, String content) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("userId", userId);
            // content is a string stored under content.
            m_jsonObj.put("content", content);
            HttpHelper.post(Constants.getCoreUrls().saveDraft(), "save_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除我的菜谱草稿
     */
    public static void deleteMyRecipeDraft(List<Integer> idList) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // The Integer ids are copied in order.
            for (Integer id : idList) {
                jsonArray.put(id);
            }
            m_jsonObj.put("idList", jsonArray);
            HttpHelper.post(Constants.getCoreUrls().deleteDraft(), "delete_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除我的智能菜谱草稿
     */
    public static void deleteMySmartRecipeDraft(List<String> idList) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // String ids; same URL and key as deleteMyRecipeDraft.
            for (String id : idList) {
                jsonArray.put(id);
            }
            m_jsonObj.put("idList", jsonArray);
            HttpHelper.post(Constants.getCoreUrls().deleteDraft(), "delete_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upDataMyRecipeDraft(int id, String content) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // The update shares the key save_recipe_draft with saveMyRecipeDraft.
            m_jsonObj.put("id", id);
            m_jsonObj.put("content", content);
            HttpHelper.post(Constants.getCoreUrls().updateDraft(), "save_recipe_draft", m_jsonObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取榜单详情
     *
     * @param recipeListId 榜单标识
     */
    public static void getRecipeListInfo(String recipeListId) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            // recipeListId is sent as topN.
            m_jsonObj.put("topN", recipeListId);
            HttpHelper.post(Constants.getCoreUrls().getRecipeListInfoUrl(), "recipe_list_info_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v440  榜单", e);
        }
    }

    /**
     * 获取作品详情
     *
     * @param id 作品标识
     */
    public static void requestDryingInfo(String id) {
        try {
            JSONObject m_jsonObj = new JSONObject();
            m_jsonObj.put("id", id);
            String userId = MIntentUtil.getUserId();
            // userId is added only when non-empty.
            if (!TextUtils.isEmpty(userId)) {
                m_jsonObj.put("userId", userId);
            }
            HttpHelper.post(Constants.getCoreUrls().getDryingInfoUrl(), "drying_info_key", m_jsonObj.toString());
        } catch (Exception e) {
            LogHelper.e("v440: 作品详情", e);
        }
    }

    /**
     * 收藏夹推荐加载逻辑
     */
    public static void requestLoadRecommendRecipe() {
        try {
            JSONObject jsonObject = new JSONObject();
            // num 10 and sum 200, sent as strings.
            jsonObject.put("num", "10");
            jsonObject.put("sum", "200");
            HttpHelper.post(Constants.getCoreUrls().getLoadRecommendRecipeUrl(), "default_menu_recommended_recipe_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v440: 收藏夹推荐", e);
        }
    }


    public static void getReimdList(String userId, int pageNum, int pageSize) {
        try {
            JSONObject jsonObject = new JSONObject();
            // int paging.
            jsonObject.put("userId", userId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getRemindList(), "remindList", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUnReadNum(String userId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // userId only.
            jsonObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getUnReadNum(), "unreadnum", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void readJPushMessage(String msgId, String messageType) {
        try {
            String uuid = AccountManager.getInstance().getAccount();
            // Nothing is sent when no account is logged in.
            if (!TextUtils.isEmpty(uuid)) {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                // put returns the same array, so after the reassignment the array holds one
                // element, msgId.
                jsonArray = jsonArray.put(msgId);
                jsonObject.put("ids", jsonArray);
                jsonObject.put("userId", uuid);
                jsonObject.put("messageType", messageType);
                // Two-argument post: URL and body, with no key.
                HttpHelper.post(Constants.getCoreUrls().getReadJPushMessageUrl(), jsonObject.toString());
            }
        } catch (Exception e) {
            LogHelper.e("v450: 极光推送消息--》系统消息已读", e);
        }
    }

    public static void readOkHttpJPushMessage(String msgId, String messageType) {
        try {
            String uuid = AccountManager.getInstance().getAccount();
            if (!TextUtils.isEmpty(uuid)) {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonArray = jsonArray.put(msgId);
                jsonObject.put("ids", jsonArray);
                jsonObject.put("userId", uuid);
                jsonObject.put("messageType", messageType);
                // Same body as readJPushMessage, queued through NetOkHttp with a callback that
                // ignores both outcomes.
                NetOkHttp.getInstance().enqueue(NetOkHttp.getInstance().buildRequestPostJsonData(Constants.getCoreUrls().getReadJPushMessageUrl(), jsonObject.toString()), new NetOkHttpCallback() {
                    @Override
                    public void onSuccess(Response response, String responseData) {

                    }

                    @Override
                    public void onFail(IOException e) {

                    }
                });
            }
        } catch (Exception e) {
            LogHelper.e("v450: 极光推送消息--》系统消息已读", e);
        }
    }

    public static void getRecommendVideoList(int id, int type, int pageNum, int  pageSize) {
        try {
            String uuid = AccountManager.getInstance().getAccount();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", uuid);
            // -2 for both id and type means the id and type fields are left out; any other pair
            // sends them.
            if(id == -2 && type == -2){
                jsonObject.put("pageNum", pageNum);
                jsonObject.put("pageSize", pageSize);
            }else {
                jsonObject.put("id", id);
                jsonObject.put("type", type);
                jsonObject.put("pageNum", pageNum);
                jsonObject.put("pageSize", pageSize);
            }
            HttpHelper.post(Constants.getCoreUrls().getRecommendVideoListUrl(), "recommend_video_list_key", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void requestUserVideoFavoriteList(String userId, int pageNum, int pageSize) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            // favoriteType is fixed to videoShort; the paging fields are sent only when pageNum >
            // 0.
            jsonObject.put("favoriteType", "videoShort");
            if(pageNum > 0) {
                jsonObject.put("pageNum", pageNum);
                jsonObject.put("pageSize", pageSize);
            }
            HttpHelper.post(Constants.getCoreUrls().My_Save(), "sc_kitchen_raiders_video_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("V4.5.0 收藏列表", e);
        }
    }

    public static void requestUserVideoRecommendList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Fixed page 1 with size 10.
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", 10);
            HttpHelper.post(Constants.getCoreUrls().getUserRecommendVideoListUrl(), "sc_tj_kitchen_raiders_video_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v 4.5.0视频收藏列表--推荐", e);
        }
    }

    public static void requestVideoFavoriteCreate(String userId, String refId, int type, int position) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("refId", refId);
            jsonObject.put("type", type);
            // The key ends with a dash and the position: position 3 gives
            // video_favorite_create_key-3.
            HttpHelper.post(Constants.getCoreUrls().getVideoFavoriteCreateUrl(), "video_favorite_create_key-" + position, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("V4.5.0 视频收藏", e);
        }
    }

    public static void requestVideoFavoriteCancel(String userId, String refId, int type, int position) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("refId", refId);
            jsonObject.put("type", type);
            // The key is video_favorite_cancel_key- followed by the position.
            HttpHelper.post(Constants.getCoreUrls().getVideoFavoriteCancelUrl(), "video_favorite_cancel_key-" + position, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("V4.5.0 视频收藏-取消", e);
        }
    }

    // 批量取消
    public static void requestVideoListFavoriteCancel(String userId, List<String> refIds, int type) {
        try {
            // The JSONArray is built from the collection; the key has no position suffix.
            JSONArray jsonArray = new JSONArray(refIds);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("refIds", jsonArray);
            jsonObject.put("type", type);
            HttpHelper.post(Constants.getCoreUrls().getVideoFavoriteCancelUrl(), "video_favorite_cancel_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("V4.5.0 视频收藏-批量取消", e);
        }
    }

    public static void requestMenuVideoCollectAddOrCancel(String requestId, MenuInfoCollectionSelData selData) {
        try {
            Gson gson = new Gson();
            // Key with a dash: "r5" gives menu_collect_add_or_cancel_key-r5, different from
            // requestCollectAddOrCancel's form without the dash.
            HttpHelper.post(Constants.getCoreUrls().getCollectCancelUrl(), "menu_collect_add_or_cancel_key-" + requestId, gson.toJson(selData));
        } catch (Exception e) {
            LogHelper.e("v450: 播放视频 菜谱收藏/取消收藏", e);
        }
    }

    public static void getVideoShortDetail(String id, int index) {
        try {
            JSONObject jsonObject = new JSONObject();
            String uuid = AccountManager.getInstance().getAccount();
            jsonObject.put("id", id);
            jsonObject.put("userId", uuid);
            // The key ends with a dash and the index.
            HttpHelper.post(Constants.getCoreUrls().getVideoShortDetail(), "video_short_detail_key-" + index, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v450: 视频详情", e);
        }
    }

    public static void requestMenuInfoFromVideoRefresh(String id, String userId, int index) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("userId", userId);
            // The key is menu_info_key- followed by index, unlike requestMenuInfo's menu_info_key
            // followed by id.
            HttpHelper.post(Constants.getCoreUrls().getMenuInfoUrl(), "menu_info_key-" + index, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 菜谱详情", e);
        }
    }

    public static void requestADInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Sends a fixed adCode literal.
            jsonObject.put("adCode", "ADSTA001");
            HttpHelper.post(Constants.getCoreUrls().getADUrl(), "ad_detail_url", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460: 启动广告", e);
        }
    }

    public static void requestMenuRecommended() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Empty {} body.
            HttpHelper.post(Constants.getCoreUrls().getMenuRecommendedUrl(), "menu_recommended_url_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460: 获取推荐菜谱", e);
        }
    }

    public static void requestOrderListSimple(String userid, String pageNum, String pageSize, int orderType, String key) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("orderType", orderType);
            // orderType is an int field; the caller supplies the key.
            HttpHelper.post(Constants.getCoreUrls().getOrderListSimpleUrl(), key, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 订单列表", e);
        }
    }

    public static void requestOrderCancel(String userid, String orderNumber, String orderType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("orderNumber", orderNumber);
            // orderType appears only as the key suffix.
            HttpHelper.post(Constants.getCoreUrls().order_Cancel(), "order_cancel_request_key" + orderType, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 取消订单接口数据", e);
        }
    }

    public static void requestOrderReturn(String userid, String orderNumber, String orderType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("orderNumber", orderNumber);
            // orderType appears only as the key suffix.
            HttpHelper.post(Constants.getCoreUrls().order_Return(), "order_return_request_key" + orderType, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 申请退款", e);
        }
    }

    public static void requestOrderDown(String userid, String orderNumber, String orderType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("orderNumber", orderNumber);
            // orderType appears only as the key suffix.
            HttpHelper.post(Constants.getCoreUrls().order_Down(), "order_down_request_key" + orderType, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("确认收货接口数据", e);
        }
    }

    public static void requestStoreDetail(String cityCode, String lats, String lngs) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A non-empty cityCode takes precedence and the coordinates are left out; otherwise
            // lats and lngs are sent.
            if (!TextUtils.isEmpty(cityCode)) {
                jsonObject.put("cityCode", cityCode);
            } else {
                jsonObject.put("lats", lats);
                jsonObject.put("lngs", lngs);
            }
            HttpHelper.post(Constants.getCoreUrls().CollegeHomeDetail(), "store_detail_request_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 体验馆首页", e);
        }
    }

    public static void requestStoreCityList() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Empty {} body.
            HttpHelper.post(Constants.getCoreUrls().getStoreCityListUrl(), "store_detail_city_list_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 体验馆-地址选择", e);
        }
    }

    public static void requestQueryCurriculumnsList(int pageSize, int pageNum, String cityCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            // int paging plus cityCode.
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("cityCode", cityCode);
            HttpHelper.post(Constants.getCoreUrls().getStoreQueryCurriculumnsUrl(), "store_curriculumns_list_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 体验馆-课程", e);
        }
    }

    public static void requestBeforeActAndCurriculumnsFromMon(String month, String cityCode, int pageSize, int pageNum) {
        try {
            JSONObject jsonObject = new JSONObject();
            // month, cityCode and int paging.
            jsonObject.put("month", month);
            jsonObject.put("cityCode", cityCode);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getBeforeActAndCurriculumnsUrl(), "store_before_activity_curriculumns_frommon_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 体验馆-根据月查询活动-课程", e);
        }
    }

    public static void requestVoucherList(String userId, int type, int pageSize, int pageNum) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("type", type);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageNum", pageNum);
            // type is both a body field and a key suffix.
            HttpHelper.post(Constants.getCoreUrls().getVoucherListUrl(), "voucher_list_key" + type, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 卡券列表", e);
        }
    }

    public static void requestVoucherDel(String voucherNo, int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("voucherNo", voucherNo);
            // type appears only in the key.
            HttpHelper.post(Constants.getCoreUrls().getVoucherDelUrl(), "voucher_delete_key" + type, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 卡券列表", e);
        }
    }

    public static void requestCurriculumnDetail(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // The key ends with id.
            HttpHelper.post(Constants.getCoreUrls().getCurriculumnDetailUrl(), "curriculumn_detail_key" + id, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 课程详情页", e);
        }
    }

    public static void requestActivityDetail(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // The key ends with id.
            HttpHelper.post(Constants.getCoreUrls().getActivityDetailUrl(), "activity_detail_key" + id, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 活动详情页", e);
        }
    }

    public static void requestCreateByCash(String userName, String userId, String tel, String receiptAddress,
                                           String count, String remark, String paidIntegral, String refId, String type, String voucherNo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", userName);
            jsonObject.put("userId", userId);
            jsonObject.put("tel", tel);
            jsonObject.put("receiptAddress", receiptAddress);
            // Builds a one-element userShoppingCartList; paidIntegral is added only when
            // non-empty.
            JSONArray jsonList = new JSONArray();
            JSONObject itemJSONObject = new JSONObject();
            itemJSONObject.put("count", count);
            itemJSONObject.put("remark", remark);
            itemJSONObject.put("refId", refId);
            itemJSONObject.put("type", type);
            itemJSONObject.put("voucherNo", voucherNo);
            if (!TextUtils.isEmpty(paidIntegral)) {
                itemJSONObject.put("paidIntegral", paidIntegral);
            }
            jsonList.put(itemJSONObject);
            jsonObject.put("userShoppingCartList", jsonList);
            HttpHelper.post(Constants.getCoreUrls().getCreateByCashUrl(), "order_create_by_cash_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 创建订单", e);
        }
    }

    public static void requestCancelPaying(String orderNumber, String userId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNumber", orderNumber);
            // orderNumber and userId.
            jsonObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getCancelPayingUrl(), "order_cancel_paying_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 取消支付中的状态", e);
        }
    }

    public static void requestAvailableVoucherList(String curriculumId, String userId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // curriculumId and userId.
            jsonObject.put("curriculumId", curriculumId);
            jsonObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getAvailableVoucherListUrl(), "available_voucherlist_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 课程购买-可使用卡券列表", e);
        }
    }

    public static void requestCreateByIntegral(String userId, String receiptAddressId, String productId, String classId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("receiptAddressId", receiptAddressId);
            jsonObject.put("productId", productId);
            // count is fixed at "1".
            jsonObject.put("count", "1");
            jsonObject.put("classId", classId);
            HttpHelper.post(Constants.getCoreUrls().getCreateByIntegralUrl(), "order_create_by_integral_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 积分兑换活动", e);
        }
    }

    public static void requestOrderDetail(String orderNumber) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNumber", orderNumber);
            // The key is orderDetail followed by the order number; "A1" gives orderDetailA1.
            HttpHelper.post(Constants.getCoreUrls().orderDetail(), "orderDetail" + orderNumber, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 订单详情接口数据", e);
        }
    }
}
