package com.fq.android.fangtai.http;
import android.util.Log;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.data.ShoppingCreateModel;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.SnapshotQuery;
import com.fq.android.fangtai.data.redpointRequest;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static request helpers in two styles. The X3, put and delete calls add an Access-Token header
 * and report through a callback. The plain post calls send no header and take no callback, so a
 * failure while building the body is only logged.
 */
@NBSInstrumented
public class CoreHttpApi {

    /**
     * 获取红点
     * @param familyId
     * @param user_id
     * @param callBack
     */
    public static void getRedPoint(long familyId, String user_id, FotileRequestCallBack callBack) {
        //增加Access_token头
        Map<String, String> headers = new HashMap<>();
        // The token is read on each call, so a refreshed token is used by the next request. There
        // is no try here, so anything thrown while reading it reaches the caller.
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // String.replace swaps every "{user_id}" in the template. A null user_id throws a
        // NullPointerException before any request is made.
        String url = Constants.getCoreUrls().getredPontUrl().replace("{user_id}", user_id);
        redpointRequest request = new redpointRequest();
        request.setFamilyId(familyId);
        // Every call sends the same fixed "[]" for paramList. Only the family and device ids vary.
        request.setParamList("[]");
        List<Integer> deviceIds = new ArrayList<>();
        // Device ids keep the order FotileDevices returns them in. With no devices the request
        // still goes out, with an empty deviceList.
        for(FotileDevice device : FotileDevices.getInstance().get())
        {
            deviceIds.add(device.xDevice.getDeviceId());
        }
        request.setDeviceList(deviceIds);
        JSONObject jsonObject = new JSONObject();
        Gson gson = new Gson();
        String getRedPiont = gson.toJson(request);
        HttpHelper.postX3(url, "getRedPiont", getRedPiont, null, null, headers, callBack);
    }

    /***
     * 获取Label
     * @param queryBean
     * @param callback
     */
    public static void getLabel(QueryBean queryBean, FotileRequestCallBack callback) {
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
        // The id and app id go into the query string without URL encoding, so they must already be
        // valid there. A null recipesId throws from replace.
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
        String url = "http://api.share.example/app-share/article.html?id={id}&appId={appId}";
        url = url.replace("{id}",articleId);
        // Article links carry MANAGE_APP_ID, while recipe and menu links carry RECIPES_APP_ID.
        url = url.replace("{appId}",SystemVariable.MANAGE_APP_ID);
        return url;
    }

    public static void hotMenu(){
        try {
            JSONObject jsonParam = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().hotMenu(), "hotMenu", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e(" A72 获得商城商品列表(二级菜单进入)",e);
        }
    }

    public static void newMenu(int pageNum,int pageSize, String name  ){
        try {
            JSONObject jsonParam = new JSONObject();
            // Page numbers are sent as JSON numbers here. The shopping cart calls send theirs as
            // strings.
            jsonParam.put("pageNum", pageNum);
            jsonParam.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().newMenu(), "newMenu", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e(" A77   获取最新菜单列表",e);
        }
    }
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

    public static void assortedMenuTopCategory(){
        try {
            JSONObject jsonParam = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().assortedMenuTopCategory(), "assortedMenuTopCategory", jsonParam.toString());

        }catch(Exception e) {
            LogHelper.e(" A79  获取菜谱分类一级标题tab",e);
        }
    }
    public static void assortedMenuSecCategory(String parent_id){
        try {
            JSONObject jsonParam = new JSONObject();
            // With org.json, put with a null value removes the key, so a null parent_id sends {}.
            jsonParam.put("parent_id", parent_id);
            HttpHelper.post(Constants.getCoreUrls().assortedMenuSecCategory(), "assortedMenuSecCategory", jsonParam.toString());

        }catch(Exception e) {
            LogHelper.e(" A79  获取菜谱分类一级标题tab",e);
        }
    }
    public static void assortedMenuTopCategory_all(){
        try {
            JSONObject jsonParam = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().assortedMenuTopCategory_all(), "assortedMenuTopCategory_all", jsonParam.toString());

        }catch(Exception e) {
            LogHelper.e("获取菜谱分类数据",e);
        }
    }

    public static void getMenuBySubClassId(int pagenum, int pagesize, String parent_id  ){
        try {
            JSONObject jsonParam = new JSONObject();
            // The parent_id argument is sent under the key sub_id.
            jsonParam.put("sub_id", parent_id);
            jsonParam.put("pageNum", pagenum);
            jsonParam.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().getMenuBySubClassId(), "getMenuBySubClassId", jsonParam.toString());
            // The body is logged only after post returns without throwing.
            Log.d("FT","根据大类获得菜谱tab_str:"+jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e(" A79  获取菜谱分类一级标题tab",e);
        }
    }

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


    public static void getMenuBySubName(int pagenum, int pagesize, String parent_id  ){
        try {
            JSONObject jsonParam = new JSONObject();
            // Here the same argument is sent as a name under sub_name, to getMenuBySubClassName().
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
        Map<String, String> headers = new HashMap<>();
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // Both placeholders are filled before the DELETE. Either id being null throws before
        // sending.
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
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, Object> map = new HashMap<>();
        map.put("nickname",name);
        Gson gson = new Gson();
        String body = gson.toJson(map);
        // The uid is appended with no separator, so reUserMsgUrl() must already end where the id
        // belongs. A null uid becomes the text "null" in the path.
        String url = Constants.getCoreUrls().reUserMsgUrl() + uid;
        HttpHelper.put(url, "reUserMsg", body, null, null, headers, callback);
    }

    /**
     * 获取 token
     * @throws IOException
     */
    public static void getApplyToken() throws IOException {
        // A null argument is passed through, and any IOException goes straight to the caller.
        SingleHTTP.getInstance().getApplyToken(null);
    }

    public static void getDeviceSnapshot(String product_id, String device_id, SnapshotQuery snapshotQuery,FotileRequestCallBack callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // product_id and device_id fill the path. The query object travels as the JSON body.
        String url = Constants.getCoreUrls().getDeviceSnapshot().replace("{product_id}", product_id).replace("{device_id}", device_id);
        Gson gson = new Gson();
        String bodySnapshot = gson.toJson(snapshotQuery);
        HttpHelper.postX3(url, "getDeviceSnapshot", bodySnapshot, null, null, headers, callback);
    }
    //---------------购物车模块-----------------------------------------------------------------------------------
    public static void ShoppingCart(String userid, String pagenum, String pagesize  ){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", userid);
            // pageNum and pageSize are passed as strings, so the body carries "1" rather than 1.
            jsonParam.put("pageNum", pagenum);
            jsonParam.put("pageSize", pagesize);
            Log.d("FT","购物车json_str:"+jsonParam.toString());
            HttpHelper.post(Constants.getCoreUrls().shoppingCart(), "shoppingCart", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("购物车数据接口数据",e);
        }
    }

    public static void ShoppingCart_Add(String userId, String count, String refId ,String type){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("userId", userId);
            // count is a string too, and a null field drops its key from the body.
            jsonParam.put("count", count);
            jsonParam.put("refId", refId);
            jsonParam.put("type", type);
            HttpHelper.post(Constants.getCoreUrls().shoppingCart_add(), "shoppingCart_add", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("加入购物车数据接口",e);
        }
    }

    public static void Share_Create(String refId, String remark, String type ,String userId){
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("refId", refId);
            // A null remark is dropped from the body rather than sent as null.
            jsonParam.put("remark", remark);
            jsonParam.put("type", type);
            jsonParam.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().Share_Create(), "share_create", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("分享调用接口",e);
        }
    }

    public static void ShoppingCart_createByCash(List<ShoppingCreateModel> userShoppingCartList, String userId, String receiptAddress, String tel ,String userName){
        try {
            JSONObject jsonParam = new JSONObject();
            JSONArray jsonarray = new JSONArray();
            // Only count, refId, type and voucherNo are copied per item. An empty list sends
            // "userShoppingCartList": []. A null list throws in the loop, which is caught and
            // logged, so no order is posted.
            for(ShoppingCreateModel temp : userShoppingCartList)
            {
                JSONObject jsonobj = new JSONObject();
                jsonobj.put("count",temp.getCount());
                jsonobj.put("refId",temp.getRefId());
                jsonobj.put("type",temp.getType());
                jsonobj.put("voucherNo",temp.getVoucherNo());
                jsonarray.put(jsonobj);
            }
            // Keys are put after the array is built, and org.json does not keep insertion order,
            // so key order in the body is not fixed.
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
            // The literal text "NULL" marks "no voucher", and the voucherNo key is then left out
            // of the body. A null voucherNo throws inside equals, which the catch below logs, so
            // nothing is posted.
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
        try {
            JSONObject jsonParam = new JSONObject();
            JSONArray jsonarray = new JSONArray();
            // Ids keep list order, and repeated ids are sent repeatedly. An empty list sends
            // "ids": []. A null list is caught and logged, and nothing is posted.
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
        try {
            JSONObject jsonParam = new JSONObject();
            // The older order calls key the order as orderNumber and also send userId.
            jsonParam.put("userId", userid);
            jsonParam.put("orderNumber", orderNumber);
            HttpHelper.post(Constants.getCoreUrls().order_Cancel(), "order_Cancel", jsonParam.toString());
        }catch(Exception e) {
            LogHelper.e("取消订单接口数据",e);
        }
    }

    public static void Order_Return(String userid,  String orderNumber  ) {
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
        try {
            JSONObject jsonParam = new JSONObject();
            // The newer order calls send only indentNumber, with no userId.
            jsonParam.put("indentNumber", indentNumber);
            HttpHelper.post(Constants.getCoreUrls().order_Done(), "order_Done", jsonParam.toString());
        } catch (Exception e) {
            LogHelper.e("确认收货接口数据", e);
        }
    }

    public static void Order_Cancel_New(String indentNumber) {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("indentNumber", indentNumber);
            // This logs through LogHelper.i before posting, where the other calls use Log.d.
            LogHelper.i("取消订单str:"+jsonParam.toString());
            HttpHelper.post(Constants.getCoreUrls().orderCancel(), "orderCancel_new", jsonParam.toString());
        } catch (Exception e) {
            LogHelper.e("取消订单4.1版本", e);
        }
    }

    //--------------------------订单模块接口结束----------------------------
}
