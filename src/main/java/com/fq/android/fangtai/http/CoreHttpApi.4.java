package com.fq.android.fangtai.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.DetailTestBean;
import com.fq.android.fangtai.data.OrderListBean;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.SaveCollectionBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.AccesstokenUtil;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Static request builders. Each one fills a body, takes its URL from the core URL set and hands it
 * to HttpHelper under a string tag. Methods without a callback parameter get no per-call callback,
 * so the tag is how their response is told apart. Recipe calls use the recipe access token; home
 * and upload calls use the account token.
 */
@NBSInstrumented
public class CoreHttpApi {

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
        // JSONObject.put with a null value removes the key, so null arguments are left out of the
        // body rather than sent as null. Any exception here is swallowed, and no request or log
        // follows it.
        try {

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

            HttpHelper.post(Constants.getCoreUrls().Address_Edit_Save(), "addressSave", NBSJSONObjectInstrumentation.toString(json));

            Log.d("FT", "编辑收货地址1:" + NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception ex) {

        }
    }


    //收货地址-设置为默认
    public static void Address_Set_Default(String id, String userId, String status) {
        try {

            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("userId", userId);
            json.put("status", status);

            // Setting the default reuses the full save endpoint with only id, userId and status.
            // The remaining address fields are left out of this body.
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

            // New addresses post to the same save URL as edits. Because no id is put in the body,
            // the save is treated as a new address rather than an edit. The "address_Add" tag is
            // what separates its response from the edit and default-setting saves.
            HttpHelper.post(Constants.getCoreUrls().Address_Edit_Save(), "address_Add", NBSJSONObjectInstrumentation.toString(json));

            Log.d("FT", "新增收货地址信息:" + NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception ex) {

        }
    }


    //获取行政区域信息
    public static void getRegionsByParent(String parentId) {
        try {
            JSONObject json = new JSONObject();
            // The parameter is sent under the key "regionCode", not "parentId".
            json.put("regionCode", parentId);


            HttpHelper.post(Constants.getCoreUrls().getRegionsByParent(), "getRegionsByParent", NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception ex) {

        }
    }


    //获取门店
    public static void getTopStore() {
        try {

            JSONObject json = new JSONObject();

            // The body is always the empty object "{}". The endpoint needs no parameters.
            HttpHelper.post(Constants.getCoreUrls().Get_TopStore(), "getTopStore", NBSJSONObjectInstrumentation.toString(json));
        } catch (Exception ex) {

        }
    }


    //获取城市
    public static void getCity() {
        try {

            JSONObject json = new JSONObject();

            // The body is the empty object "{}", the same as getTopStore.
            HttpHelper.post(Constants.getCoreUrls().Get_City(), "getCity", NBSJSONObjectInstrumentation.toString(json));

        } catch (Exception ex) {

        }
    }


    //课程-详情

    public static void Course_Detail(String id) {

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
        // A null config selects the default decode with no BitmapFactory options.
        uploadImage(path, prams, type, callBack, null);
    }

    //图片上传
    public static void uploadImageRGB565(String path, Map<String, String> prams, String type,
                                         FotileRequestCallBack callBack) {
        // This config only marks the call as the RGB_565 path; see the decode branch in
        // uploadImage.
        Bitmap.Config config = Bitmap.Config.RGB_565;
        uploadImage(path, prams, type, callBack, config);
    }

    //图片上传 type:文件类型
    public static void uploadImage(String path, Map<String, String> prams, String type,
                                   FotileRequestCallBack callBack, Bitmap.Config bitmapConfig) {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Access-Token",
                AccountManager.getInstance().getAccountsTable().getAccess_token());
        // Upload options travel in the URL, not the body. For type "avatar" this string is
        // {"type":"avatar","public_read":true}. It is then Base64-encoded onto the upload URL. The
        // type value is placed between the quotes exactly as given.
        String paramsStr = "{\"type\":\"" + type + "\"," + "\"public_read\":true}";
        String url = Constants.getCoreUrls().getUploadImageUrl() + Base64.encodeToString(paramsStr.getBytes(), Base64.DEFAULT);
        byte[] imgBytes = null;
        if (bitmapConfig == null) {
            // decodeFile yields null when the path cannot be decoded as an image. That null is
            // passed straight to compressImage.
            imgBytes = PhotoUtil.compressImage(NBSBitmapFactoryInstrumentation.decodeFile(path));
        } else {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // Only null versus non-null matters here. Any non-null bitmapConfig selects RGB_565,
            // and the passed value itself is never read.
            newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
            imgBytes = PhotoUtil.compressImage(NBSBitmapFactoryInstrumentation.decodeFile(path, newOpts));
        }
        // Base64.DEFAULT appends a trailing newline; drop it
        url = url.substring(0, url.length() - 1);
        // Both the path and the compressed bytes go to upload. The account token, not the recipe
        // token, authorises this request.
        HttpHelper.upload(url, path, imgBytes, header, prams, callBack);
    }


    /**
     * 获取菜谱属性
     */
    public static void getRecipeProps(final Object obj, final QueryBean qurey, final FotileRequestCallBack callBack) {
        try {
            // The recipe request is sent only from inside the token callback. If the token request
            // fails, no recipe request goes out.
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {
                @Override
                public void onResponse(int responseCode, String result) {
                    super.onResponse(responseCode, result);
                    // The token response is handed to updateRecipe before the header below is
                    // built. This step must stay first so that the recipe token read next comes
                    // after that update.
                    SingleHTTP.getInstance().updateRecipe(result);

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Access-Token",
                            AccesstokenUtil.getInstance().getRecipeAccesstoken());
                    // "{app_id}" is replaced with the configured recipes app id. A URL without the
                    // placeholder is sent unchanged.
                    String url = Constants.getCoreUrls().getRecipePropsUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);

                    HttpHelper.postX3(url, "getRecipeProps", NBSGsonInstrumentation.toJson(new Gson(), qurey), null, null, header, callBack);
                }

                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);
                    // A token failure reaches the caller through the same callback, with the
                    // original code and message.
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
        // Unlike getRecipe, this skips the token request and sends at once with whatever recipe
        // token is held now. It reuses the "getRecipe" tag, so both responses share that name.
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
                    // Every "{recipes_id}" in the URL becomes recipeId. A null recipeId makes
                    // String.replace throw a NullPointerException inside this callback.
                    String url = allUrl.replace("{recipes_id}", recipeId);
                    HttpHelper.deleteX3(url, "deleteRecipes", null, null, null, header, callBack);
                }
                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);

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
        try {
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {

                @Override
                public void onResponse(int responseCode, String result) {
                    super.onResponse(responseCode, result);
                    SingleHTTP.getInstance().updateRecipe(result);

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("Access-Token",
                            AccesstokenUtil.getInstance().getRecipeAccesstoken());

                    // Both placeholders must be filled, the app id first and then the collect id.
                    // Otherwise a literal brace segment is left in the path.
                    String allUrl = Constants.getCoreUrls().recipeUpdateCollectionUrl().replace("{app_id}", SystemVariable.RECIPES_APP_ID);
                    String url = allUrl.replace("{collect_id}", collectId);
                    HttpHelper.postX3(url, "RecipeUpdateCollection", NBSGsonInstrumentation.toJson(new Gson(), saveCollection), null, null, header, callBack);
                }

                @Override
                public void onError(int responseCode, String exception) {
                    super.onError(responseCode, exception);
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
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, String> header = new HashMap<String, String>();
        header.put("Access-Token",
                AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().creatHomeUrl();
        params.put("name", name);
        // The body is the map serialized by Gson, for example {"name":"Kitchen"} when name is
        // "Kitchen".
        HttpHelper.postX3(url, "creatHome", NBSGsonInstrumentation.toJson(new Gson(), params), null, null, header, callBack);
    }

    /**
     * 获取我的方太列表
     */
    public static void getHomeList(String userId, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Access-Token",
                AccountManager.getInstance().getAccountsTable().getAccess_token());
        // A null userId makes String.replace throw a NullPointerException. There is no try block
        // here, so it reaches the caller.
        String url = Constants.getCoreUrls().getHomeListUrl().replace("{user_id}", userId);
        HttpHelper.get(url, "getHomeList", null, null, null, header, callBack);
    }

    /**
     * 获取我的方太内的设备列表(获取我的方太-内某一方太内设备)
     */
    public static void getHomeDeviceList(String homeId, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Access-Token",
                AccountManager.getInstance().getAccountsTable().getAccess_token());
        // A null homeId throws a NullPointerException from replace, uncaught, in the same way as
        // getHomeList.
        String url = Constants.getCoreUrls().getHomeDeviceListUrl().replace("{home_id}", homeId);
        HttpHelper.get(url, "getHomeDeviceList", null, null, null, header, callBack);
    }

    public static void submitBaseTest(DetailTestBean orderTest) {
        try{
            // The whole bean is serialized by Gson as the body. Serialization or send failures are
            // logged under the A027 label rather than rethrown.
            String submitBaseTest = NBSGsonInstrumentation.toJson(new Gson(), orderTest);
            HttpHelper.post(Constants.getCoreUrls().submitBaseTest(),"submitBaseTest",submitBaseTest);

            Log.d("FT","基础测试Str:"+submitBaseTest);
        }catch (Exception e){
            LogHelper.e("A027 健康管家-基础测试提交",e);
        }
    }

    public static void submitDetailTest(DetailTestBean detailTest) {
        try{
            // This is the same pattern as submitBaseTest with its own URL and tag. Failures are
            // logged under the A40 label.
            String submitDetailTest = NBSGsonInstrumentation.toJson(new Gson(), detailTest);

            HttpHelper.post(Constants.getCoreUrls().submitDetailTest(),"submitDetailTest",submitDetailTest);
            Log.d("FT","详细测试Str:"+submitDetailTest);
        }catch (Exception e){
            LogHelper.e("A40 健康管家-详细测试提交",e);
        }
    }


    //我的课程
    public static void My_Course(String userid, String num, String size,String isjoin) {
        try {

            JSONObject json = new JSONObject();
            json.put("userId", userid);
            // Paging values go out as JSON strings, for example "1" rather than 1, because they
            // are taken as String arguments.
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
        try {

            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("pageNum", num);
            json.put("pageSize", size);
            json.put("isJoin",isjoin);

            // This uses the same URL as My_Course. Only the tag "my_course_ended" and the isJoin
            // value the caller passes tell the two lists apart.
            HttpHelper.post(Constants.getCoreUrls().My_Course(), "my_course_ended", NBSJSONObjectInstrumentation.toString(json));
            Log.d("FT", "课程str:" + NBSJSONObjectInstrumentation.toString(json));
        } catch (Exception e) {
            LogHelper.e("我的课程已经结束", e);
        }
    }

    //我的课程已经结束  删除
    public static void My_Course_Ended_Delete(OrderListBean list) {
        try {

            // The whole order list bean is the body of the delete request. No id is pulled out of
            // it separately.
            String submitDeCourse = NBSGsonInstrumentation.toJson(new Gson(), list);
            HttpHelper.post(Constants.getCoreUrls().My_Course_Delete(), "my_course_ended_delete", submitDeCourse);

            Log.d("FT","课程删除str:"+submitDeCourse);

        } catch (Exception e) {
            LogHelper.e("我的课程已经结束删除", e);
        }
    }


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

}
