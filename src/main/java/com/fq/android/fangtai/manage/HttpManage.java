/*
 * Builds and sends authenticated REST requests for message lists, invitations, recipes, QR
 * scanning and Wi-Fi provisioning, and keeps the user's tokens and the device SDK login current.
 * Most request methods follow one path: put the current access token in an "Access-Token" header,
 * fill a placeholder in a CoreUrls path, serialize a map or QueryBean to JSON with Gson, and pass
 * everything to HttpHelper, often wrapping an okhttputils StringCallback through toFotile.
 * refreshToken tries a token refresh and falls back to Auth2AndTcp when the refresh fails or
 * returns a non-200 code. Auth2AndTcp stores fresh tokens in AccesstokenUtil and the
 * AccountsTable, then calls sdkTcpLogin and reloads the home list. toErrorTips and sendError turn
 * server error JSON into user-facing tips, reading strings through a static Resources taken from
 * the application.
 */
package com.fq.android.fangtai.manage;

import android.content.res.Resources;
import android.support.annotation.IntRange;
import android.text.TextUtils;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.InstituteUserBean;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.CoreUrls;
import com.fq.android.fangtai.http.HttpHelper;
import com.fq.android.fangtai.http.SingleHTTP;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.listener.ResponseCallback;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.utils.AccesstokenUtil;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import io.xlink.wifi.sdk.XlinkAgent;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@NBSInstrumented
public class HttpManage {

    /**
     * Alphabet for generateString: 10 digits plus 26 lowercase plus 26 uppercase letters, 62
     * characters, so random.nextInt(ALLCHAR.length()) picks an index from 0 to 61.
     */
    public final static String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Resolved once, when the class is first loaded, so MyApplication.getApp() must already return
     * the running application by the time HttpManage is first touched.
     */
    private static Resources mResources = MyApplication.getApp().getResources();

    private static HttpManage instance;

    //净水器查询
    public final String getWaterFilterDayData = "http://water-data.example:8080/BigData/getWaterHourScan";
    /**
     * The week and month fields hold the same address; only the day field points elsewhere, so
     * week and month queries differ only in the request keys set by getWaterFilterData.
     */
    public final String getWaterFilterWeekData = "http://water-data.example:8080/BigData/getWaterDayScan";
    public final String getWaterFilterMonthData = "http://water-data.example:8080/BigData/getWaterDayScan";


    /**
     * Lazily creates the one shared instance on first call and returns that same object
     * afterwards.
     */
    public static HttpManage getInstance() {
        if (instance == null) {
            instance = new HttpManage();
        }
        return instance;
    }

    /**
     * The message calls below are made with okhttputils callbacks: this hands HttpHelper's answer
     * on to one, the body to onResponse and the server's error message to onError.
     */
    private static FotileRequestCallBack toFotile(final StringCallback callback) {
        return new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                callback.onResponse(code, response, 0);
            }

            @Override
            public void onError(int code, String msg) {
                // The okhttputils callback gets no Call object and request id 0; code and message
                // are joined into the exception text, so code 401 with message "expired" becomes
                // an IOException reading "401 expired", and the raw message is also passed on its
                // own.
                callback.onError(null, new IOException(code + " " + msg), msg, 0);
            }
        };
    }

    /**
     * 根据用户id获取用户的告警消息列表
     *
     * @param userid
     * @param responseCallback
     */
    public void getAlarmMsgList(String userid, QueryBean queryBean, StringCallback responseCallback) {
        // The token is read at call time, so a refresh finished before this call is used. The
        // QueryBean becomes the JSON body, and one empty map fills both HttpHelper parameter
        // slots.
        Map<String, String> tokenPrams = new HashMap<>();
        tokenPrams.put("Access-Token", AccountsUtil.getAccessToken());
        String url = CoreUrls.getAlarmListUrl();
        url = url.replace("{user_id}", userid);
        String param2token = new Gson().toJson(queryBean);
        Map<String, String> paramsParams = new HashMap<>();
        HttpHelper.postX3(url, "getAlarmMsgList", param2token, paramsParams, paramsParams, tokenPrams, toFotile(responseCallback));
    }

    /**
     * 根据用户id获取用户的广播消息列表
     *
     * @param userid
     * @param responseCallback
     */
    public void getBroadcastMsgList(String userid, QueryBean queryBean, StringCallback responseCallback) {
        // Same request shape as getAlarmMsgList; only the URL template and the request tag differ,
        // and the user id replaces "{user_id}".
        Map<String, String> tokenPrams = new HashMap<>();
        tokenPrams.put("Access-Token", AccountsUtil.getAccessToken());
        String url = CoreUrls.getBroadcastListUrl();
        url = url.replace("{user_id}", userid);
        String param2token = new Gson().toJson(queryBean);
        Map<String, String> paramsParams = new HashMap<>();
        HttpHelper.postX3(url, "getBroadcastMsgList", param2token, paramsParams, paramsParams, tokenPrams, toFotile(responseCallback));
    }

    /**
     * 根据用户id获取用户的P2P消息列表
     *
     * @param user_id
     * @param responseCallback
     */
    public void getP2PMsg(String user_id, QueryBean queryBean, StringCallback responseCallback) {
        // Same shape again, against the P2P message URL with "{user_id}" replaced.
        Map<String, String> tokenPrams = new HashMap<>();
        tokenPrams.put("Access-Token", AccountsUtil.getAccessToken());
        String url = CoreUrls.getP2PMsgUrl();
        url = url.replace("{user_id}", user_id);
        String param2token = new Gson().toJson(queryBean);
        Map<String, String> paramsParams = new HashMap<>();
        HttpHelper.postX3(url, "getP2PMsg", param2token, paramsParams, paramsParams, tokenPrams, toFotile(responseCallback));
    }

    /**
     * 根据家庭id获取收件箱消息列表
     *
     * @param home_id
     * @param responseCallback
     */
    public void getMsgFromInbox(String home_id, QueryBean queryBean, StringCallback responseCallback) {
        // Keyed by home instead of user: "{home_id}" in the inbox URL is replaced, and the
        // QueryBean is still the JSON body.
        Map<String, String> tokenPrams = new HashMap<>();
        tokenPrams.put("Access-Token", AccountsUtil.getAccessToken());
        String url = CoreUrls.getMsgFromInboxUrl();
        url = url.replace("{home_id}", home_id);
        String param2token = new Gson().toJson(queryBean);
        Map<String, String> paramsParams = new HashMap<>();
        HttpHelper.postX3(url, "getMsgFromInbox", param2token, paramsParams, paramsParams, tokenPrams, toFotile(responseCallback));
    }

    /**
     * 批量删除邀请
     *
     * @param invitation             被删除的邀请的id列表
     * @param fotileRequestCallBack
     */
    public void deleteInvitation(List<String> invitation, StringCallback fotileRequestCallBack) {
        // Sends a DELETE whose JSON body is an object holding the ids, for example ["a","b"]
        // becomes {"id_list":["a","b"]}.
        Map<String, String> headParmas = new HashMap<>();
        headParmas.put("Access-Token", AccountsUtil.getAccessToken());
        Map<String, Object> parms = new HashMap<>();
        parms.put("id_list", invitation);
        Map<String, String> parmsNo = new HashMap<>();
        String param2token = new Gson().toJson(parms);
        HttpHelper.deleteX3(CoreUrls.deleteInvitation(), "deleteInvitation", param2token, parmsNo, parmsNo, headParmas, toFotile(fotileRequestCallBack));
    }

        /**
         * 接受邀请
         *
         * @param home_id
         * @param invite_id
         * @param fotileRequestCallBack
         */
        public void acceptUserInvitation
        (String home_id, String invite_id, FotileRequestCallBack fotileRequestCallBack){
            // Unlike the message-list calls, this one hands the caller's callback straight to
            // HttpHelper with no okhttputils adapter. The body is {"invite_id": ...} and the home
            // id goes into the URL.
            Map<String, String> headParmas = new HashMap<>();
            Map<String, Object> parms = new HashMap<>();
            headParmas.put("Access-Token", AccountsUtil.getAccessToken());
            parms.put("invite_id", invite_id);
            String url = CoreUrls.getAcceptShareUrl();
            url = url.replace("{home_id}", home_id);
            Map<String, String> parmsNo = new HashMap<>();
            String param2token = new Gson().toJson(parms);
            HttpHelper.postX3(url, "acceptUserInvitation", param2token, parmsNo, parmsNo, headParmas, fotileRequestCallBack);
        }

        /**
         * 拒绝邀请
         *
         * @param home_id
         * @param invite_id
         * @param reason
         * @param fotileRequestCallBack
         */
        public void denyUserInvitation
        (String home_id, String invite_id, String reason, FotileRequestCallBack fotileRequestCallBack){
            // Body carries both invite_id and reason; Gson serializes a null reason by dropping
            // the key, since a default Gson instance skips null map values.
            Map<String, String> headParmas = new HashMap<>();
            Map<String, Object> parms = new HashMap<>();
            headParmas.put("Access-Token", AccountsUtil.getAccessToken());
            parms.put("invite_id", invite_id);
            parms.put("reason", reason);
            String url = CoreUrls.getDenyShareUrl();
            url = url.replace("{home_id}", home_id);
            Map<String, String> parmsNo = new HashMap<>();
            String param2token = new Gson().toJson(parms);
            HttpHelper.postX3(url, "denyUserInvitation", param2token, parmsNo, parmsNo, headParmas, fotileRequestCallBack);
        }

        /**
         * 根据消息类型批量的清空消息
         *
         * @param user_id
         * @param type
         * @param fotileRequestCallBack
         */
        public void deleteAllMsgByType
        (String user_id, @IntRange(from = 1, to = 5) int type, StringCallback
                fotileRequestCallBack){
            // The body is "{}" from the empty map. The URL template is filled by String.format, so
            // it must hold two format specifiers in the order user id then type. The @IntRange
            // bound of 1 to 5 is a lint hint only and is not checked when the code runs.
            Map<String, String> headParmas = new HashMap<>();
            headParmas.put("Access-Token", AccountsUtil.getAccessToken());
            Map<String, String> parms = new HashMap<>();
            Map<String, String> parmsNo = new HashMap<>();
            String param2token = new Gson().toJson(parms);
            String url = CoreUrls.deleteAllMsgByType();
            url = String.format(url, user_id, type);
            HttpHelper.put(url, "deleteAllMsgByType", param2token, parmsNo, parmsNo, headParmas, toFotile(fotileRequestCallBack));
        }

        /**
         * 添加消息
         *
         * @param home_id
         * @param type                  消息类型
         * @param title
         * @param content
         * @param fotileRequestCallBack
         */
        public void sendMsgToInbox
        (String home_id, int type, String title, String content, StringCallback
                fotileRequestCallBack){
            Map<String, String> headParmas = new HashMap<>();
            Map<String, Object> parms = new HashMap<>();
            headParmas.put("Access-Token", AccountsUtil.getAccessToken());
            // type is boxed as an Integer, so Gson writes it as a JSON number, not a string.
            parms.put("type", type);
            parms.put("title", title);
            parms.put("content", content);
            String url = CoreUrls.addMsgToInboxUrl();
            url = url.replace("{home_id}", home_id);
            Map<String, String> parmsNo = new HashMap<>();
            String param2token = new Gson().toJson(parms);
            HttpHelper.postX3(url, "sendMsgToInbox", param2token, parmsNo, parmsNo, headParmas, toFotile(fotileRequestCallBack));

        }

        /**
         * 删除该家庭收件箱中的所有消息
         *
         * @param home_id
         * @param fotileRequestCallBack
         */
        public void deleteAllMsgInbox
        (String home_id, StringCallback fotileRequestCallBack){
            Map<String, String> headParmas = new HashMap<>();
            headParmas.put("Access-Token", AccountsUtil.getAccessToken());
            String url = CoreUrls.deleteAllMsgInboxUrl();
            url = url.replace("{home_id}", home_id);
            Map<String, String> parmsNo = new HashMap<>();
            // Serializing the empty map gives the body "{}" for this DELETE; the home id selects
            // the inbox through "{home_id}".
            String param2token = new Gson().toJson(parmsNo);
            HttpHelper.deleteX3(url, "deleteAllMsgInbox", param2token, parmsNo, parmsNo, headParmas, toFotile(fotileRequestCallBack));
        }

        /**
         * 删除用户消息
         *
         * @param user_id
         * @param id_list
         * @param fotileRequestCallBack
         */
        public void deleteUserMsg
        (String user_id, List<String> id_list, StringCallback fotileRequestCallBack){
            Map<String, String> headParmas = new HashMap<>();
            headParmas.put("Access-Token", AccountsUtil.getAccessToken());
            String url = CoreUrls.deleteUserMsgListUrl();
            url = url.replace("{user_id}", user_id);
            Map<String, String> parmsNo = new HashMap<>();
            // The body is a bare JSON array of ids, such as ["1","2"], not wrapped in an object,
            // and it goes out as a POST, not a DELETE.
            String param2token = new Gson().toJson(id_list);
            HttpHelper.postX3(url, "deleteUserMsg", param2token, parmsNo, parmsNo, headParmas, toFotile(fotileRequestCallBack));
        }


        /**
         * 获取菜谱，先重新获取并更新access_token
         */
        public void getRecipe (final Object tag, final QueryBean queryBean, final StringCallback
        callback){
            // Two requests in sequence: an app token is fetched first, and the recipe query is
            // posted only from inside its success callback. The outer catch covers only exceptions
            // thrown while starting the first request, not failures reported later through
            // callbacks.
            try {
                SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {
                    @Override
                    public void onResponse(int responseCode, String response) {
                        super.onResponse(responseCode, response);
                        // The token response must be stored before the next line reads
                        // getRecipeAccesstoken(), or the recipe request would carry the old token.
                        SingleHTTP.getInstance().updateRecipe(response);
                        Map<String, String> headParmas = new HashMap<>();
                        headParmas.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
                        String url = CoreUrls.getRecipeUrl();
                        url = url.replace("{app_id}", SystemVariable.RECIPES_APP_ID);
                        Map<String, String> parmsNo = new HashMap<>();
                        String param2token = new Gson().toJson(queryBean);
                        // The recipe POST reuses the tag "getApplyToken", and the "{app_id}"
                        // placeholder is filled from SystemVariable.RECIPES_APP_ID.
                        HttpHelper.postX3(url, "getApplyToken", param2token, parmsNo, parmsNo, headParmas, toFotile(callback));
                    }

                    @Override
                    public void onError(int responseCode, String response) {
                        super.onError(responseCode, response);
                        // Routes a token failure through the same adapter, so the caller's
                        // okhttputils onError fires and the recipe request is never sent.
                        toFotile(callback).onError(responseCode, response);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Failures are reported through onResponse with an error code, not a separate error path.
         * A null callback makes this a no-op, and an empty or null response yields code 5031001
         * with the network error tip.
         */
        protected static void sendError (ResponseCallback responseCallback, String response){
            if (responseCallback != null) {
                if (TextUtils.isEmpty(response)) {
                    responseCallback.onResponse(5031001, mResources.getString(R.string.netword_error_tips));
                } else {
                    ErrorEntity errorEntity = toErrorTips(response);
                    responseCallback.onResponse(errorEntity.getCode(), errorEntity.getMsg());
                }
            }
        }

        /**
         * Expects JSON shaped like {"error":{"code":...,"msg":...}}. Whatever the server sent as
         * msg is replaced: known codes get a fixed tip, and every other code, including 5031001
         * set for an empty response, falls to the default network tip.
         */
        public static ErrorEntity toErrorTips (String response){
            ErrorEntity errorEntity = new ErrorEntity();
            if (TextUtils.isEmpty(response)) {
                errorEntity.getError().setCode(5031001);
            } else {
                try {
                    errorEntity = new Gson().fromJson(response, ErrorEntity.class);
                } catch (JsonSyntaxException e) {
                    //返回json数据语句错误
                    errorEntity.setMsg(mResources.getString(R.string.netword_error_tips));
                    // Returns before the switch, so malformed JSON keeps code 0 from the fresh
                    // entity and only the network tip is set.
                    return errorEntity;
                }
            }

            String tips;

            // Example: {"error":{"code":4001007}} and {"error":{"code":4001008}} both map to the
            // wrong account-or-password tip, while 4001031 and 4041011 share the not-registered
            // tip.
            switch (errorEntity.getCode()) {
                case 4001003:  //验证码错误
                    tips = "验证码错误，请重试";
                    break;
                case 4001004:  //验证码错误
                    tips = "请输入正确验证码";
                    break;
                case 4001007:
                case 4001008:
                    tips = "账号或密码错误，请重试";
                    break;
                case 4001094:  //手机号已被绑定。
                    tips = "手机号已被绑定";
                    break;
                case 4001005:  //手机号已被注册。
                    tips = "手机号已被注册";
                    break;
                case 4001031:  //账号不存在
                case 4041011:  //账号不存在
                    tips = "手机号未被注册";
                    break;

                default:
                    tips = mResources.getString(R.string.netword_error_tips);
                    break;
            }

            errorEntity.setMsg(tips);
            return errorEntity;
        }

        /**
         * Gson fills the nested error field by name; getCode, getMsg and setMsg all delegate to
         * it, so callers never touch Error directly.
         */
        public static class ErrorEntity {

            private Error error;

            public ErrorEntity() {
                // Creates an empty Error so a default-built entity, such as the one used for an
                // empty response, can take setCode and setMsg without a null check.
                error = new Error();
            }

            public Error getError() {
                return error;
            }

            public void setError(Error error) {
                this.error = error;
            }

            public int getCode() {
                return error.getCode();
            }

            public String getMsg() {
                return error.getMsg();
            }

            public void setMsg(String msg) {
                error.setMsg(msg);
            }

            public static class Error {

                private int code;
                private String msg;

                public void setCode(int code) {
                    this.code = code;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public int getCode() {
                    return code;
                }

                public String getMsg() {
                    return msg;
                }
            }
        }

        /////////////////////////////  water filter
        /**
         * 历史查询
         *
         * @param type           0 查询日历史 1 查询周历史 2 查询月历史
         * @param device_id
         * @param startHour      开始时间
         * @param endHour        结束时间
         * @param responseCallback
         */
        public void getWaterFilterData (int type, String device_id, String startHour, String endHour, Callback
        responseCallback){
            // The JSON content type is set in the header map, and the device id is always
            // included.
            Map<String, String> parms = new HashMap<>();
            Map<String, String> headParm = new HashMap<>();
            headParm.put("Content-Type", "application/json");
            parms.put("deviceID", device_id);
            // Type 0 uses hourly keys; type 1 and any other value, such as 2 for monthly, use the
            // day keys, filled from the same two arguments.
            if (type == 0) {
                parms.put("startHour", startHour);
                parms.put("endHour", endHour);
            } else if (type == 1) {
                parms.put("startDay", startHour);
                parms.put("endDay", endHour);
            } else {

                parms.put("startDay", startHour);
                parms.put("endDay", endHour);
            }

        }

        ////////////////////  Auth2  获取token

        public static void Auth2AndTcp (String content, String sign){
            // The random nonce is reused across calls while stored under AUTH_RANDOM_NUM; only
            // when none is stored is a fresh 16-character one made, and generateString saves it
            // for the next run.
            String random = SharedPreferencesUtil.queryValue("AUTH_RANDOM_NUM");
            if (TextUtils.isEmpty(random)) {
                random = generateString(16);
            }
            CoreHttpApi.auth2(content, sign, random, new FotileRequestCallBack() {
                @Override
                public void onError(int resultCode, String errMsg) {
                    super.onError(resultCode, errMsg);
                    // Even when re-authorization fails, an SDK login is tried with whatever
                    // account data is already stored.
                    HttpManage.sdkTcpLogin(AccountManager.getInstance().getAccountsTable());
                }

                @Override
                public void onResponse(int resultCode, String result) {
                    super.onResponse(resultCode, result);
                    InstituteUserBean instituteUserBean;
                    try {
                        instituteUserBean = GsonImplHelp.get().toObject(result, InstituteUserBean.class);
                        String refresh_token = instituteUserBean.getRefresh_token();
                        String access_token = instituteUserBean.getAccess_token();
                        // The new tokens go to AccesstokenUtil first, so later calls reading them
                        // through AccountsUtil or AccesstokenUtil see the fresh values whether or
                        // not an account row exists.
                        AccesstokenUtil.getInstance().setUserRefreshToken(refresh_token);
                        AccesstokenUtil.getInstance().setUserAccesstoken(access_token);

                        /////////////////////// 获取之后要发请求，添加到全局变量
                        AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
                        if (accountsTable != null) {
                            accountsTable.setAccess_token(access_token);
                            accountsTable.setRefresh_token(refresh_token);


                            accountsTable.setAuthorize(instituteUserBean.getAuthorize());
                            // Concatenating with "" turns the returned user id into the string
                            // form that sdkTcpLogin later parses back into an int.
                            accountsTable.setUser_id("" + instituteUserBean.getUser_id());
                        }
                        // Runs after the account row is updated, so the SDK login uses the new
                        // authorize value. The home list is then reloaded with the fresh token,
                        // and any failure in parsing or these calls is printed and swallowed.
                        HttpManage.sdkTcpLogin(accountsTable);
                        HomeManage.getInstance().getHomeList(false, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /////////////////////// 实现SDK自动登录功能  =========
        public static void sdkTcpLogin (AccountsTable accountsTable){
        // Returns quietly when there is no account or no user id to log in with.
        if (null == accountsTable || null == accountsTable.getUser_id()) {
            return;
        }
        int gatewayId = Integer.parseInt(accountsTable.getUser_id());
        String authorize = accountsTable.getAuthorize();
        // The user id doubles as the SDK gateway id; the login runs only when that id is non-zero
        // and an authorize string exists, so "0" or an empty authorize skips it.
        if (gatewayId != 0 && !TextUtils.isEmpty(authorize)) {
            XlinkAgent.getInstance().login(gatewayId, authorize);
        }
    }

        public static void refreshToken () {
        CoreHttpApi.refreshToken(new FotileRequestCallBack() {
            @Override
            public void onError(int resultCode, String errMsg) {
                super.onError(resultCode, errMsg);

            // A failed refresh falls back to full re-authorization, but only for a logged-in user,
            // using the content and sign stored in the account row.
            if (AccountsUtil.hasLoginFromUserId() ) {
                Auth2AndTcp(AccountManager.getInstance().getAccountsTable().getContent(),AccountManager.getInstance().getAccountsTable().getSign());
            }
        }

            @Override
            public void onResponse(int resultCode, String result) {
                super.onResponse(resultCode, result);
                if (resultCode == 200) {
                    Map<String, Object> stringObjectMap = null;
                    try {
                        // The response is parsed loosely into a map; a syntax error is ignored and
                        // leaves the map null, so nothing is stored.
                        stringObjectMap = new Gson().fromJson(result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                    }
                    if (null != stringObjectMap) {
                        // A missing key yields "", which the checks below treat as absent; each
                        // token is stored independently, so a response carrying only access_token
                        // still updates that one.
                        String refresh_token = String.valueOf(stringObjectMap.containsKey("refresh_token") ? stringObjectMap.get("refresh_token") : "");
                        String access_token = String.valueOf(stringObjectMap.containsKey("access_token") ? stringObjectMap.get("access_token") : "");
                        if (!TextUtils.isEmpty(refresh_token)) {
                            AccesstokenUtil.getInstance().setUserRefreshToken(refresh_token);
                            if (AccountsUtil.hasLoginFromUserId()){
                                AccountManager.getInstance().getAccountsTable().setRefresh_token(refresh_token);
                            }
                        }
                        if (!TextUtils.isEmpty(access_token)) {
                            AccesstokenUtil.getInstance().setUserAccesstoken(access_token);
                            if (AccountsUtil.hasLoginFromUserId()){
                                AccountManager.getInstance().getAccountsTable().setAccess_token(access_token);
                            }

                        }
                    }
                } else {
                    // Any non-200 result is treated like an error and triggers the same
                    // re-authorization fallback.
                    if (AccountsUtil.hasLoginFromUserId()) {
                        Auth2AndTcp(AccountManager.getInstance().getAccountsTable().getContent(), AccountManager.getInstance().getAccountsTable().getSign());
                    }
                }
            }
        });
    }

        /**
         * Each character is drawn on its own from the 62-character alphabet using SecureRandom.
         * The result is also persisted under AUTH_RANDOM_NUM as a side effect, so Auth2AndTcp
         * reuses it later; length 0 stores and returns "".
         */
        public static String generateString ( int length){
        StringBuffer sb = new StringBuffer();
        Random random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length())));
        }
        SharedPreferencesUtil.keepShared("AUTH_RANDOM_NUM", sb.toString());
        return sb.toString();
    }


        public void getRandom (FotileRequestCallBack fotileRequestCallBack){
        Map<String, String> headParmas = new HashMap<>();
        Map<String, String> parms = new HashMap<>();
        headParmas.put("Access-Token", AccountsUtil.getAccessToken());
        String home_id = "";
        try {
            // If there is no current home, the exception is printed and home_id stays "", leaving
            // an empty path segment in the URL.
            home_id = Homes.getInstance().getCurHome().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = CoreUrls.getRandom().replace("{home_id}", home_id);
        Map<String, String> parmsNo = new HashMap<>();
        String param2token = new Gson().toJson(parms);
        // Issued as a GET with the empty params map; no JSON body is sent.
        HttpHelper.get(url, "getRandom", parms, parmsNo, parmsNo, headParmas,  fotileRequestCallBack);
    }

        public void scanSubDev (String homeId, String deviceSubQR, String deviceId, FotileRequestCallBack
        fotileRequestCallBack){
        Map<String, String> headParmas = new HashMap<>();
        Map<String, Object> parms = new HashMap<>();
        headParmas.put("Access-Token", AccountsUtil.getAccessToken());
        parms.put("deviceSubQR", deviceSubQR);
        // The authorize value "RW" and subRole "0" are fixed here; only the QR content, home id
        // and device id come from the caller.
        parms.put("authorize", "RW");
        parms.put("subRole", "0");
        parms.put("deviceId", deviceId);
        String url = CoreUrls.scanQrSubDev().replace("{home_id}", homeId);
        Map<String, String> parmsNo = new HashMap<>();
        String param2token = new Gson().toJson(parms);
        HttpHelper.postX3(url, "scanQrSubDev", param2token, parmsNo, parmsNo, headParmas,  fotileRequestCallBack);
    }

        public void scanGetRecipeInfo (String qrcode, FotileRequestCallBack fotileRequestCallBack){
        Map<String, String> headParmas = new HashMap<>();
        Map<String, Object> parms = new HashMap<>();
        headParmas.put("Access-Token", AccountsUtil.getAccessToken());
        parms.put("qrcode", qrcode);
        String url = CoreUrls.scanGetRecipeInfo();
        Map<String, String> parmsNo = new HashMap<>();
        String param2token = new Gson().toJson(parms);
        HttpHelper.postX3(url, "scanGetRecipeInfo", param2token, parmsNo, parmsNo, headParmas,  fotileRequestCallBack);
    }

        /**
         * 发送WiFi的ssid和密码==用于配网
         */
        public void sendPwdAndSsid (String fiks_ssid, String fiks_pwd, String fiks_random, FotileRequestCallBack
        fotileRequestCallBack){
        // No access token is sent; the only header is fiks_mobile. The same params map serves as
        // both parameter slots and as the JSON body, so the SSID, password and random value go out
        // in both forms.
        Map<String, String> headParmas = new HashMap<>();
        Map<String, String> parms = new HashMap<>();
        headParmas.put("fiks_mobile", "wx_android");
        String url = CoreUrls.sendPwdAndSsid();
        parms.put("fiks_ssid", fiks_ssid);
        parms.put("fiks_pwd", fiks_pwd);
        parms.put("fiks_random", fiks_random);
        String param2token = new Gson().toJson(parms);
        HttpHelper.postX3(url, "sendPwdAndSsid", param2token, parms, parms, headParmas,  fotileRequestCallBack);
    }

        public void scanUploadRecipe (String qrcode, FotileRequestCallBack fotileRequestCallBack){
        // Same request shape as scanGetRecipeInfo, with body {"qrcode": ...}, but posted to the
        // upload endpoint.
        Map<String, String> headParmas = new HashMap<>();
        Map<String, Object> parms = new HashMap<>();
        headParmas.put("Access-Token", AccountsUtil.getAccessToken());
        parms.put("qrcode", qrcode);
        String url = CoreUrls.scanUploadRecipe();
        Map<String, String> parmsNo = new HashMap<>();
        String param2token = new Gson().toJson(parms);
        HttpHelper.postX3(url, "scanUploadRecipe", param2token, parmsNo, parmsNo, headParmas,  fotileRequestCallBack);
    }

    }
