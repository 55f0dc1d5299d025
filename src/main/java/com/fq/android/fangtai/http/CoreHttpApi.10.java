package com.fq.android.fangtai.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.ui.health.db.request.AskProblemContinueQrquest;
import com.fq.android.fangtai.ui.health.db.request.DoctorDetailRequest;
import com.fq.android.fangtai.ui.health.db.request.HealthAskProblemRequest;
import com.fq.android.fangtai.ui.health.db.request.HealthLogin;
import com.fq.android.fangtai.ui.health.db.request.QuestionListRequest;
import com.fq.android.fangtai.ui.health.db.request.SuperVipAskPromeRequest;
import com.fq.android.fangtai.utils.FileUtil;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.utils.SoundUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static request builders. The plain post calls pass no callback, so only the string key names the
 * request. The postX3 calls send the account access token as a header and report to the given
 * callback.
 */
@NBSInstrumented
public class CoreHttpApi {

    //微信unionid和手机号码注册
    public static void requestBindUnionIDByUserID(String unionId, String weChat, String userId) {
        // JSONObject.put declares JSONException, so the catch logs failures instead of throwing
        // them to the caller.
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
        Map<String, String> head = new HashMap<>();
        // The token is read on each call, so a refreshed token is picked up by the next request.
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getHealthLogin();

        Gson gson = new Gson();
        // Passing the class serializes by the declared request type.
        String jsonData = gson.toJson(queryBean, HealthLogin.class);

        LogHelper.i("============= post data = " + jsonData);
        HttpHelper.postX3(url, "healthLogin", jsonData,null,null, head, callback);
    }

    public static void healthLogout(String userId, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getHealthLogout();
        url = url.replace("{user_id}", userId);
        // This call passes a null body, while the close, delete and detail calls pass "".
        HttpHelper.postX3(url, "healthLogout", null,null,null, head, callback);

    }

    public static void healthAskQusetion(HealthAskProblemRequest queryBean, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        String url = Constants.getCoreUrls().getHealthAskProblem();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());


        Gson gson = new Gson();
        String jsonData = gson.toJson(queryBean, HealthAskProblemRequest.class);

        LogHelper.i("============= post data = " + jsonData);
        HttpHelper.postX3(url, "healthAsk", jsonData,null,null, head, callback);
    }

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
     * This follows up on an existing question. Its fields come from the request bean.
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
     * The user and problem ids go into URL placeholders, and the body is empty.
     */
    public static void AskQuestionClose(String uer_id, String problem_id, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getAskProblemClose();
        // String.replace throws on a null replacement, and nothing here catches it, so a null id
        // reaches the caller before any request is sent.
        url = url.replace("{user_id}",uer_id)
                .replace("{problem_id}",problem_id);
        LogHelper.i("============= post Url = " + url);
        HttpHelper.postX3(url, "healthAskClose", "",null,null, head, callback);
    }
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
     * Paging and filters come from the request bean, serialized as the JSON body.
     */
    public static void getQuestionList(QuestionListRequest request, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();
        String url = Constants.getCoreUrls().getProblemList();
        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());

        String jsonData = new Gson().toJson(request, QuestionListRequest.class);

        LogHelper.i("============= post Url = " + url);
        HttpHelper.postX3(url, "healthQuestionList", jsonData,null,null, head, callback);
    }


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
     * Unlike question detail, the doctor query is sent in the JSON body, not as URL placeholders.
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

        head.put("avatarType",type);
        String body = "{" + "\"type\":" + "\"" + type + "\"" + ", \"public_read\":true}";
        // The type ends up in three places: appended to the URL, in the avatarType header, and in
        // the body string.
        String url = Constants.getCoreUrls().getHealthImageUpload() + type;

        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        bitmap = PhotoUtil.resetBitmapSize(1080, 1920, bitmap);
        // Quality 100 is passed after the bitmap is scaled to 1080x1920.
        byte[] avatar = PhotoUtil.compressImage(bitmap, 100);
        LogHelper.i("============= post Url = " + url);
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
        // Sound uploads share the image upload URL and tell the kinds apart only by the appended
        // type.
        String url = Constants.getCoreUrls().getHealthImageUpload() + type;
        byte[] bytes = null;
        try {
            bytes = SoundUtils.InputStream2ByteArray(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When reading the file fails, the method returns before any request, and the callback is
        // never called.
        if (bytes == null) {
            return;
        }
        LogHelper.i("============= post bytes = " + new String(bytes));
        LogHelper.i("============= post Url = " + url);
        HttpHelper.uploadSound(url, filePath, bytes, head, extras, callback);
    }
    /**
     * 设置设备消息已读
     *
     * @param msgIds
     */
    public static void setDevicesMesssageHadRead(String userId, List<String> msgIds, FotileRequestCallBack callback) {
        Map<String, String> head = new HashMap<>();

        head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        head.put("X-User", userId);
        String url = Constants.getCoreUrls().setDevicesMessageHadReadUrl();
        Gson gson = new Gson();
        // The ids are posted as a bare JSON array, for example ["m1","m2"], with the user in the
        // X-User header.
        String data = gson.toJson(msgIds);
        HttpHelper.postX3(url, "setMessageHadRead", data,null,null, head, callback);
    }
    public static void auth2(final String content, final String sign, final String appRandom,FotileRequestCallBack callBack) {
        // This header map stays empty, so unlike the other calls here no Access-Token is sent.
        final Map<String, String> head = new HashMap<>();
        try {
            String url = CoreUrls.authUser();
            JSONObject jsonobject = new JSONObject();
            // Null or empty fields are left out of the body, so all three empty gives "{}".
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
            // Only the header map is written to the text file, not the body.
            FileUtil.writeToTXT(" XlinkManage auth2 ", "=========auth2 request  head= "+head.toString());
            HttpHelper.postX3(url, "auth2", jsonData, null, null, head, callBack);
        } catch (Exception e) {
            LogHelper.e("auth2() e auth2", e);
        }
    }



    //获取设备RecipeId
    public static void getDeviceViewCarrouselId(String url, String deviceRecipeId) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject un_jsonObject = new JSONObject();
            JSONObject stools_jsonObject = new JSONObject();

            // This asks for the first 10 matches of this _id, newest first by create_time (-1
            // sorts descending).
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
            // The limit equals the list size, so every id fits in one page. For ["a","b"] the body
            // is {"limit":2,"offset":0,"query":{"_id":{"$in":["a","b"]}}}. An empty list sends
            // limit 0 with an empty $in, and a null list throws and is only logged.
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
        // The whole commentPictureIdList string becomes one array element, so "p1,p2" is sent as
        // ["p1,p2"] and is not split into separate ids.
        try{
            JSONArray jsonArray = new JSONArray();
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
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("userId", userId);
            String url = Constants.getCoreUrls().getMenuInfoUrl();
            // The id in the key gives each recipe its own request key. The same key pattern is
            // used for the created-recipe variant below.
            HttpHelper.post(url, "menu_info_key" + id, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 菜谱详情", e);
        }
    }


    //我创建的菜谱详情
    public static void requestMyMenuInfo(String id , String userId){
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
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("refId", refId);
            jsonObject.put("userId", userId);
            String url = Constants.getCoreUrls().getMenuDryingWorkListUrl();
            // The paged list uses one fixed key whatever refId it is for.
            HttpHelper.post(url, "menu_drying_work_list_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 作品列表", e);
        }
    }


    //菜谱内页 作品列表
    public static void requestMenuInfoDryingWorkList(String refId, String userId){
        try {
            JSONObject jsonObject = new JSONObject();
            // The recipe page shows a fixed first page of 5 works, and the key is suffixed with
            // refId.
            jsonObject.put("pageNum", 1);
            jsonObject.put("pageSize", 5);
            jsonObject.put("refId", refId);
            jsonObject.put("userId", userId);

            String url = Constants.getCoreUrls().getMenuDryingWorkListUrl();
            // The refId suffix keeps this key apart from the plain work-list key used by the paged
            // list.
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

            String key = "menu_answer_create_key";
            // A null parentId throws here; the catch below logs it and no request is sent. Only
            // "0" picks the ask key, and any other value is posted as an answer.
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
        try {
            JSONObject jsonObject = new JSONObject();
            // The recipe page preview takes a fixed first page of 2 entries, and refId is appended
            // to the key.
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
            // num and sum go out as JSON strings, not numbers. Only menuId appears in the request
            // key.
            jsonObject.put("num","4");
            jsonObject.put("sum","200");

            String url = Constants.getCoreUrls().getLoadRecommendRecipeUrl();
            HttpHelper.post(url, "menu_info_get_menu_by_recommend_key" + menuId, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v440: 收藏夹推荐", e);
        }
    }


    //问答详情
    public static void requestAnswerDetail(String id, String userId ,int pageNum , int pageSize){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("userId", userId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);

            String url = Constants.getCoreUrls().getAnswerDetailUrl();
            // The detail request also carries paging, so answers under one entry are fetched page
            // by page.
            HttpHelper.post(url, "menu_answer_detail_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 问答详情", e);
        }
    }
}
