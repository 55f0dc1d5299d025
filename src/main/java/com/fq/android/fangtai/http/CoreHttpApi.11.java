package com.fq.android.fangtai.http;
import android.text.TextUtils;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.ui.health.db.request.VipAskProblemRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that post JSON requests for likes, messages, login,
 * favorites, recipes and health queries through HttpHelper.
 */
@NBSInstrumented
public class CoreHttpApi {

    // ===============================================================================================
    //                                   Post Http Method
    // ===============================================================================================

    public static void requestAnswerLike(String refId, String type, String userId) {
        try {
            JSONObject rootObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null refId, type or userId is
            // left out of the body rather than sent as null.
            rootObject.put("refId", refId);
            rootObject.put("type", type);
            rootObject.put("userId", userId);
            // rootObject is always a JSONObject, so the instanceof test is false and the body is
            // always serialised by NBSJSONObjectInstrumentation.toString. This holds for every
            // helper below that uses the same pattern. Exceptions from building or posting are
            // caught below and only logged, so the caller gets no signal.
            HttpHelper.post(Constants.getCoreUrls().getAnswerLikeUrl(),
                    "menu_answer_like_key", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 问答点赞", e);
        }
    }

    public static void requestMenuInfoAnswerLike(String refId, String type, String userId, String menuId) {
        try {
            JSONObject rootObject = new JSONObject();
            rootObject.put("refId", refId);
            rootObject.put("type", type);
            rootObject.put("userId", userId);
            // The key carries menuId so each recipe detail gets a distinct key. For example,
            // menuId "12" gives "menu_info_answer_like_key12", and a null menuId gives the suffix
            // "null".
            HttpHelper.post(Constants.getCoreUrls().getAnswerLikeUrl(),
                    "menu_info_answer_like_key"+menuId, !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v430: 菜谱详情-问答点赞", e);
        }
    }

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

    public static void readSystemMessage(String userId) {
        try {
            JSONObject rootObject = new JSONObject();
            // type is fixed at 1 here and in readCommentMessage, while readPraiseMessage sends no
            // type at all.
            rootObject.put("type", 1);
            rootObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().readSystemMessage(),
                    "read_system_message", !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject));
        } catch (Exception e) {
            LogHelper.e("v421: 根据任务id 获取奖励", e);
        }
    }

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
     * type is sent as a JSON number, not a string.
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
     * The field names differ from the parameter names. phoneOld is sent as accountName, and the
     * two codes are sent as codeOld and codeNew.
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
     * params is sent as refId and type as a number. The caller chooses requestKey, unlike the like
     * helpers, which use fixed keys.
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
     * phone is sent as accountName together with the new password and the SMS code.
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

    public static void getSortedCarrouselId(String url, List<String> mIdList) {
        try {
            JSONObject rootObject = new JSONObject();
            JSONObject rootQuery = new JSONObject();
            JSONObject rootIdIn = new JSONObject();
            JSONArray rootIn = new JSONArray();
            // limit is fixed at 10, so at most 10 entries are asked for however many ids mIdList
            // holds.
            rootObject.put("limit", 10);
            rootObject.put("offset", 0);

            // Filling by index 0..size-1 keeps the mIdList order in the $in array. A null mIdList
            // throws inside the try and is only logged.
            for (int i = 0; i < mIdList.size(); i++) {
                rootIn.put(i, mIdList.get(i));
            }
            // The body nests as query -> _id -> $in. For example, ids ["a","b"] give
            // {"limit":10,"offset":0,"query":{"_id":{"$in":["a","b"]}}}.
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

    public static void getCarrouselSortedDetail(String url, List<String> mIdList) {
        try {
            JSONObject rootObject = new JSONObject();
            JSONObject rootQuery = new JSONObject();
            JSONObject rootIn = new JSONObject();
            JSONArray rootIdAry = new JSONArray();
            // limit follows the list length so every requested id can come back. An empty list
            // sends limit 0 with an empty $in array.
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

    public static void getMoreRecipes(String url, String deviceId) {
        try {
            JSONObject rootObject = new JSONObject();
            JSONObject rootQuery = new JSONObject();
            JSONObject rootIn = new JSONObject();
            rootObject.put("limit", 100);
            rootObject.put("offset", 0);

            // Matches entries with type 2 whose pid equals deviceId, asking for up to 100 from
            // offset 0.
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

    public static void getOTAMsg(String url) {
        try {
            // Sends an empty body, so the URL alone identifies the request.
            HttpHelper.postX4(url, "getOTAMsg", "");
        } catch (Exception e) {
            LogHelper.e("A90 获取无屏设备OTA升级信息 ", e);
        }
    }

    public static void getDeviceUsingTime(String url, int deviceId, String timeStamp) {
        try {
            Map<String, String> jsonHeadMap = new HashMap<String, String>();
            jsonHeadMap.put("deviceType", "android");
            // Access-Token is added only when the stored token is non-empty, so a logged-out user
            // still sends the deviceType header.
            if (!TextUtils.isEmpty(AccountManager.getInstance()
                    .getAccountsTable().getAccess_token())) {
                jsonHeadMap.put("Access-Token", AccountManager.getInstance()
                        .getAccountsTable().getAccess_token());
            }
            JSONObject rootObject = new JSONObject();
            rootObject.put("deviceId", deviceId);
            rootObject.put("time", timeStamp);
            // The number of days is always 7, and timeStamp is passed through unchanged as a
            // string.
            rootObject.put("days", 7);

            HttpHelper.postX3(url, "getDeciveUsingTime",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject), null, null, jsonHeadMap,
                    new FotileRequestCallBack() {

                        // Both callbacks only defer to FotileRequestCallBack, so the response is
                        // never handed back to the caller of this method.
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
        // Unlike the JSONObject-based helpers, nothing here is inside a try/catch, so any
        // exception reaches the caller. The Access-Token header is set even when the stored token
        // is empty or null.
        Map<String, String> jsonHeadMap = new HashMap<String, String>();
        jsonHeadMap.put("Access-Token", AccountManager.getInstance()
                .getAccountsTable().getAccess_token());
        // userId is spliced into the JSON text without escaping, so it must not contain a quote or
        // backslash. A null userId is sent as the string "null", e.g. {"userId":"null"}.
        String postContent = "{\"userId\":\""+userId+"\"}";
        String url = Constants.getCoreUrls().getEmergencyGraphInfo();

        // The full URL and body, including userId, are written to the info log.
        LogHelper.i("============= post Url = " + url + " ，content = " + postContent);

        HttpHelper.postX3(url,
                "healthEmergencyGraphInfo", postContent,
                null, null, jsonHeadMap, rspCallback);
    }

    public static void getEmergencyGraphPhoneInfo(String userId, FotileRequestCallBack rspCallback) {
        Map<String, String> jsonHeadMap = new HashMap<String, String>();
        jsonHeadMap.put("Access-Token", AccountManager.getInstance()
                .getAccountsTable().getAccess_token());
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
        // String.replace throws NullPointerException for a null uer_id, and with no try/catch it
        // reaches the caller. The body is empty, so the user is identified only through the
        // {user_id} part of the URL.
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
        // gson is always a Gson, so the NBSGsonInstrumentation branch is the one that runs.
        if (!(gson instanceof Gson)) {
            postContent = gson.toJson(queryBean, VipAskProblemRequest.class);
        } else {
            postContent = NBSGsonInstrumentation.toJson(gson, queryBean, VipAskProblemRequest.class);
        }

        // The whole serialised request is written to the info log.
        LogHelper.i("============= post data = " + postContent);

        HttpHelper.postX3(url, "healthVipAsk",postContent,
                null, null, jsonHeadMap, rspCallback);
    }

    /**
     * Asks for the recipes whose _id is in recipeIdList, newest first, with an empty filter array.
     * Only 10 are requested, so ids past the tenth may not come back.
     */
    public static void getMultiRecipeDetail(List<String> recipeIdList, final FotileRequestCallBack rspCallback) {
        try {
            // The header map stays empty, so no Access-Token or deviceType header is sent.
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

            // This URL comes from CoreUrls.getRecipeUrl() with {app_id} replaced by
            // SystemVariable.RECIPES_APP_ID, not from Constants.getCoreUrls() like the other
            // helpers.
            String url = CoreUrls.getRecipeUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);
            HttpHelper.postX3(url, "getMultiRecipeDetail",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject), null, null, jsonHeadMap, rspCallback);
        } catch (Exception e) {
            LogHelper.e("A83 获取设备主页轮播位图片Link ", e);

        }
    }

    /**
     * Same body as getMultiRecipeDetail, including the limit of 10; only the URL and request key
     * differ.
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
            // The filter limits each returned record to the _id, name and content fields.
            rootFilter.put(0,"_id");
            rootFilter.put(1,"name");
            rootFilter.put(2,"content");
            rootObject.put("filter", rootFilter);
            rootObject.put("limit", 100);
            rootObject.put("offset", 0);

            // The query matches one _id exactly. A null id removes the key, leaving "query":{} in
            // the body.
            rootQuery.put("_id", id);
            rootObject.put("query", rootQuery);

            HttpHelper.postX3(Constants.getCoreUrls().getMultiThreadingOperateDetail(), "getMultiThreadingOperateDetail",
                    !(rootObject instanceof JSONObject) ? rootObject.toString()
                    : NBSJSONObjectInstrumentation.toString(rootObject), null, null, jsonHeadMap, rspCallback);
        } catch (Exception e) {
            LogHelper.e("A83 获取设备主页轮播位图片Link ", e);

        }
    }
}
