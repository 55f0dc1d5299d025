package com.fq.android.fangtai.http;
import android.text.TextUtils;
import android.util.Log;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.LoginRequestModel;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.FileUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static wrappers for the core HTTP endpoints. Each method builds a JSON body, posts it with a tag
 * string, and catches every exception. A failure is logged only: nothing is posted and the caller
 * is not told.
 */
@NBSInstrumented
public class CoreHttpApi {
    // 环境标识
    public static final boolean IS_ONLINE = true;
    static boolean isfirst = true;

    /**
     * 获得 GIO 字段
     */
    public static void getGIOField(String userid) {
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
        try {
            JSONObject json = new JSONObject();
            json.put("corp_id", loginRequestModel.getCorp_id());
            json.put("phone", loginRequestModel.getPhone());
            json.put("password", loginRequestModel.getPassword());
            json.put("resource", loginRequestModel.getResource());
            Map<String, String> header_map = new HashMap<>();
            header_map.put("deviceType", "android");
            // 日志中不记录密码
            JSONObject logJson = new JSONObject(json.toString());
            logJson.remove("password");
            LogHelper.i("登录str:" + logJson.toString());
            // Only the deviceType header is sent. No callback is passed, so the result is routed
            // by the "login" tag alone.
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
        try {
            JSONObject json = new JSONObject();
            json.put("corp_id", loginRequestModel.getCorp_id());
            json.put("phone", loginRequestModel.getPhone());
            json.put("password", loginRequestModel.getPassword());
            json.put("resource", loginRequestModel.getResource());
            Map<String, String> header_map = new HashMap<>();
            header_map.put("deviceType", "android");
            // Same body, URL and header as login. Only the tag "reLogin" differs, and nothing is
            // logged before sending.
            HttpHelper.postX3(Constants.getCoreUrls().login(), "reLogin", json.toString(), null, null, header_map, null);
        } catch (Exception e) {
            LogHelper.e("A001: 登录", e);
        }
    }

    /**
     * A001-2: 刷新凭证
     */
    public static void refreshToken(FotileRequestCallBack fotileRequestCallBack) {
        try {
            JSONObject json = new JSONObject();
            Map<String, String> head_map = new HashMap<>();
            AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
            // With no stored account the body stays empty and "{}" is still posted.
            if (accountsTable != null) {
                json.put("phone", accountsTable.getAccountName());
                json.put("refreshToken", accountsTable.getRefresh_token());
                json.put("accessToken", accountsTable.getAccess_token());
            }
            // 写入文件的日志中不记录凭证
            JSONObject logJson = new JSONObject(json.toString());
            logJson.remove("refreshToken");
            logJson.remove("accessToken");
            FileUtil.writeToTXT("refreshToken   param="+logJson.toString(),"==============refreshToken ");
            // The header map is empty here, unlike login.
            HttpHelper.postX3(Constants.getCoreUrls().refreshToken(), "refreshToken", json.toString(), null, null, head_map, fotileRequestCallBack);
        } catch (Exception e) {
            LogHelper.e("A001-2: 刷新凭证", e);
        }
    }

    /**
     * A002: 获得首页广告轮播
     */
    public static void getAdList(String adCode) {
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
        try {
            JSONObject json = new JSONObject();
            json.put("adCode", adCode);
            // Same URL and body as getAdList. Only the tag "getAdList_home" lets the response be
            // handled separately.
            HttpHelper.post(Constants.getCoreUrls().getAdList(), "getAdList_home", json.toString());
        } catch (Exception e) {
            LogHelper.e("A002: 获得首页广告轮播", e);
        }
    }

    /**
     * A002: 获得 启动页广告轮播
     */
    public static void getActAdList(String adCode) {
        try {
            JSONObject json = new JSONObject();
            json.put("adCode", adCode);
            // Launch-screen ads use the same ad-list URL again, told apart by the tag
            // "getActAdList".
            HttpHelper.post(Constants.getCoreUrls().getAdList(), "getActAdList", json.toString());
        } catch (Exception e) {
            LogHelper.e("A002-1: 获得启动广告轮播", e);
        }
    }

    /**
     * A003: 获得生活志页面信息
     */
    public static void getWantFeelList() {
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
        try {
            JSONObject json = new JSONObject();
            json.put("pageSize", pageSize);
            json.put("pageNum", pageNum);
            // The type argument goes to the server under the key "position".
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
        try {
            JSONObject json = new JSONObject();
            json.put("pageSize", pageSize);
            json.put("pageNum", pageNum);
            // Argument order differs from queryWantFeelTopics: type comes first here.
            json.put("position", type);
            HttpHelper.post(Constants.getCoreUrls().queryWantFeels(), "queryWantFeels", json.toString());
            Log.d("FT", "生活志文章列表-更多str:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("A04-1 生活志话题列表", e);
        }
    }

    public static void WantFeels_More(int pageNum, int pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("pageSize", pageSize);
            json.put("pageNum", pageNum);
            // Same paging keys as queryWantFeels but without "position", and sent to a different
            // URL.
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
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            // A null list throws inside the outer try, so nothing is posted. Empty ids are
            // skipped.
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    try {
                        // Ids are sent as JSON numbers. A non-numeric id is dropped on its own and
                        // the rest are still sent, e.g. ["12","","x","7"] becomes [12,7]. If every
                        // id is dropped, "ids":[] is still posted.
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
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    try {
                        // Same filtering as deleteMsgs: empty and non-numeric ids are dropped, and
                        // the rest go out as numbers.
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
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    try {
                        // Same filtering as deleteMsgs: empty and non-numeric ids are dropped, and
                        // the rest go out as numbers.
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
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            // Paging values are strings here, so they go out as JSON strings ("1"), not numbers as
            // in messageList.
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
        try {
            JSONObject json = new JSONObject();
            // The value is put as given. A null value leaves the "object" key out of the body.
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
        try {
            JSONObject json = new JSONObject();
            // Key is "keyWord" with a capital W. The same spelling is used by all the search
            // requests below.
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
        try {
            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            // If there is no account id, org.json drops the key instead of sending null.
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
        try {
            JSONObject json = new JSONObject();
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            // Same URL and body as searchList_cooklist. Only the tag differs.
            HttpHelper.post(Constants.getCoreUrls().searchResultList(), "searchList_menulist", json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    /**
     * A006: 获得搜索页面信息
     */
    public static void searchList_menulist_new(String keyword, String searchType, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            json.put("userId", userId);
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            // Shares the tag "searchList_menulist" with the older request, though the URL and body
            // differ. Responses to both are tagged alike.
            HttpHelper.post(Constants.getCoreUrls().searchResultList_new(), "searchList_menulist", json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }

    //搜索菜谱更多
    public static void searchList_menulist_more(String keyword, String searchType, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            // Identical body and URL to searchList_menulist. The "_more" tag is the only
            // difference.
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
        try {

            JSONObject json = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            // "userId" is dropped by org.json when the account is null.
            json.put("userId", userId);
            json.put("keyWord", keyword);
            json.put("searchType", searchType);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);

            String userid = AccountManager.getInstance().getAccount();
            if (!TextUtils.isEmpty(userid)) {
                // A second key, lower-case "userid", carrying the same value. It is added only
                // when the account id is non-empty, so the body can hold both keys.
                json.put("userid", userid);
            }
            // Uses the same tag as searchList_curriculumlist even though the URL is the newer
            // search endpoint.
            HttpHelper.post(Constants.getCoreUrls().searchResultList_new(), "searchList_curriculumlist", json.toString());
        } catch (Exception e) {
            LogHelper.e("A006: 获得搜索页面信息", e);
        }
    }


}
