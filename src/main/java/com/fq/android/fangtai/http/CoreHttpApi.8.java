package com.fq.android.fangtai.http;
import android.util.Log;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.ProductModel;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.AccesstokenUtil;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that build a JSON body and send it through HttpHelper. The second argument to
 * HttpHelper.post is a tag string. Several methods here share one URL and differ only in that tag,
 * so the tag is all that tells their results apart. Most methods catch every exception and only
 * log it, so callers get no signal when a request is never sent.
 */
public class CoreHttpApi {

    /**
     * 订单列表全部接口数据
     *
     * @param userid
     */
    public static void OrderList_All(String userid, String pageNum, String pageSize, String status, String key) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            // An empty status leaves the field out, so the list is not filtered by status. A null
            // status throws here, the catch logs it, and no request is sent.
            if (!status.equals("")) {
                jsonObject.put("status", status);
            }
            LogHelper.i("订单4.0.3str:" + jsonObject.toString());
            // The caller chooses the tag through key, unlike the fixed-status variants below that
            // use this same URL with fixed tags.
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
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userUuid", userid);
            // The key is sent exactly as written, "comeputType", which differs from the cart
            // requests' "computeType". Renaming it changes the field the server receives.
            jsonObject.put("comeputType",computetype);
            // Unlike OrderList_All, status is always put here, even when it is empty.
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
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("computeType",computetype);
            jsonObject.put("pageNum",pagenum);
            jsonObject.put("pageSize",pageSize);
            LogHelper.i("购物车生鲜str:" + jsonObject.toString());
            // The fresh, daily and electric cart lists post an identical body to the same URL.
            // Only the tag differs, so the category is not in the request itself.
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
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", uuid);
            LogHelper.i("商品详情str:" + jsonObject.toString());
            // The three detail methods share this URL and body shape and differ only in their tag.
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
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // A null list throws and nothing is sent. An empty list sends "list": [].
            for (ProductModel productModel :skuuid
                 ) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("skuUuid",productModel.getSkuuid());
                jsonObject1.put("count",productModel.getCount());
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("userId",userid);
            jsonObject.put("list",jsonArray);
            // The log comes after the post, so a body appears in the log only if the post did not
            // throw.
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
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (ProductModel productModel :skuuid) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("skuUuid",productModel.getSkuuid());
                jsonObject1.put("count",productModel.getCount());
                // The same uuid is attached to every entry in the list.
                jsonObject1.put("uuid",uuid);
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("userId",userid);
            jsonObject.put("list",jsonArray);
            // This uses the same URL and tag as ShoppingCart_Alter_New, so a response cannot be
            // told apart by tag from the one without per-entry uuid.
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
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // The ids are copied in list order. Duplicates are kept as given.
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
        // This method has no try/catch, so exceptions from Gson or HttpHelper reach the caller. No
        // headers are added; the map stays empty.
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
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            // Fixed status code for this list. It uses the same URL as OrderList_All but its own
            // tag.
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
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            // Same orderList URL, with the status fixed to "PAD".
            jsonObject.put("status", "PAD");
            HttpHelper.post(Constants.getCoreUrls().orderList(), "orderList_toShip", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("订单列表-待发货接口数据", e);
        }
    }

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
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            // Same orderList URL, with the status fixed to "SHIP".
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
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            // Same orderList URL, with the status fixed to "DON".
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

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("corp_id", SystemVariable.COMPANY_ID);
            jsonObject.put("phone", userName);
            jsonObject.put("password", password);
            jsonObject.put("resource", "android");

            Map<String, String> headMap = new HashMap<>();
            // deviceType is sent both as a header here and as "resource" in the body.
            headMap.put("deviceType", "android");
            String url = Constants.getCoreUrls().login();
            // With a null tag and null callback, the result comes back only through the return
            // value.
            String result = HttpHelper.postSync(url, null, jsonObject.toString(), null, null, headMap, null);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * The json string is sent as the body without change. A missing account or a null token or
     * user id throws inside the try and is only printed.
     */
    public static void changeUserRemarkName(String json, FotileRequestCallBack mFotileRequestCallBack) {
        try {
            AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
            Map<String, String> heads = new HashMap<>();
            heads.put("Access-Token", accountsTable.getAccess_token());
            String name = json;
            // replace swaps every "{user_id}" in the URL. A null user id throws.
            String url = Constants.getCoreUrls().userPropertyUrl().replace("{user_id}", accountsTable.getUser_id());
            HttpHelper.postX3(url, "updateHomeMemberName", name, null, null, heads, mFotileRequestCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no try/catch here. A null userId or missing account throws to the caller.
     */
    public static void getUserProperty(String userId, FotileRequestCallBack mFotileRequestCallBack) {
        String url = Constants.getCoreUrls().userPropertyUrl().replace("{user_id}", userId);
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        HttpHelper.get(url, "getUserProperty", null, null, null, headers, mFotileRequestCallBack);
    }

    public static void setFeekback(Map<String, Object> parms, FotileRequestCallBack mFotileRequestCallBack) {
        Map<String, String> heads = new HashMap<>();
        String url = Constants.getCoreUrls().feedBackUrl();
        Gson gson = new Gson();
        HttpHelper.postX3(url, "feedBack", gson.toJson(parms), null, null, heads, mFotileRequestCallBack);
    }

    /**
     * The recipe detail request is chained inside the token callback, so it is sent only after a
     * token response arrives.
     */
    public static void getRecipeDetail(final String jsonData, final FotileRequestCallBack callback) {
        try {
            // Fetch a fresh recipe token first, then request the recipe detail with it
            SingleHTTP.getInstance().getApplyToken(new FotileRequestCallBack() {
                @Override
                public void onResponse(int responseCode, String response) {
                    super.onResponse(responseCode, response);
                    // updateRecipe is handed the token response before getRecipeAccesstoken is
                    // read. Keep this order so the header is read after that update.
                    SingleHTTP.getInstance().updateRecipe(response);
                    Map<String, String> heads = new HashMap<>();
                    heads.put("Access-Token", AccesstokenUtil.getInstance().getRecipeAccesstoken());
                    String url = Constants.getCoreUrls().getRecipedetail;
                    HttpHelper.postX3(url, "getRecipeDetail", jsonData, null, null, heads, callback);
                }

                @Override
                public void onError(int responseCode, String response) {
                    // On a token error the detail request is never sent and the caller's callback
                    // is never invoked, so callers get no response at all.
                    super.onError(responseCode, response);
                }
            });
        } catch (Exception e) {
            // This catch covers only the call to getApplyToken itself.
            e.printStackTrace();
        }
    }

    public static void getOperateContent(QueryBean queryBean, FotileRequestCallBack callback) {
        Map<String, String> heads = new HashMap<>();
        // This uses the operate token from AccesstokenUtil, not the account token used by the user
        // endpoints.
        heads.put("Access-Token", AccesstokenUtil.getInstance().getOperateAccesstoken());
        String url = Constants.getCoreUrls().getOperateContentUrl.replace("{app_id}", SystemVariable.OPERATE_APP_ID);
        Gson gson = new Gson();
        HttpHelper.postX3(url, "getOperateContent", gson.toJson(queryBean), null, null, heads, callback);
    }

    public static void getUserMsg(String userId,FotileRequestCallBack callBack){
        Map<String, String> heads = new HashMap<>();
        // The token here comes from AccountsUtil, not from AccountManager as in getUserProperty.
        heads.put("Access-Token", AccountsUtil.getAccessToken());
        Map<String,String> params=new HashMap<>();
        String url=Constants.getCoreUrls().getUserMsgUrl.replace("{user_id}",userId);
        // An empty params map is passed where getUserProperty passes null.
        HttpHelper.get(url,"getUserMsg",params,null,null,heads,callBack);

    }

}
