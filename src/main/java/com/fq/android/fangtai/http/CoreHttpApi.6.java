package com.fq.android.fangtai.http;

import android.support.annotation.IntRange;
import android.util.Log;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.MsgSettingBean;
import com.fq.android.fangtai.data.OrderTicketModel;
import com.fq.android.fangtai.data.ShopCartDetailModel;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * These are static request builders in two styles. HttpHelper.post takes a tag and a JSON string
 * with no callback or token header. The postX3, put, get and deleteX3 calls add an Access-Token
 * header and report to the given callback.
 */
public class CoreHttpApi {


    //获得订单运费
    public static void Get_Order_Check_Buyquickly(String areaName, String cityName, String provinceName, List<ShopCartDetailModel> list_pay, String shopUuid) {
        // Any exception, including a null list_pay or JSONException, is logged and swallowed. The
        // caller gets no signal, and no request goes out if building the body fails.
        try {
            JSONObject json = new JSONObject();
            json.put("areaName", areaName);
            json.put("cityName", cityName);
            json.put("provinceName", provinceName);
            JSONArray array = new JSONArray();
            // An empty list sends "shopCartDetail":[]. Each item is reduced to uuid, skuUuid and
            // count, the same shape the create-order body uses.
            for (ShopCartDetailModel temp : list_pay) {
                JSONObject data = new JSONObject();
                data.put("uuid", temp.getUuid());
                data.put("skuUuid", temp.getSkuUuid());
                data.put("count", temp.getCount());
                array.put(data);
            }
            json.put("shopCartDetail", array);
            json.put("shopUuid", shopUuid);

            // The body is logged after the post, so the log line appears only when post returns
            // without throwing.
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
        try {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            // org.json's put with a null value removes the key, so invoice fields that are null
            // are left out of the body rather than sent as null.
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

            // The invoice object is nested under "indentInvoice" and also carries its own
            // "indentInvoice" field. Both levels use the same key name.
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
        // There is no try block in the token-header methods. An exception while reading the token
        // or filling the URL goes up to the caller instead of being logged.
        Map<String, String> header = new HashMap<>();
        Map<String, Object> parms = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // String.replace substitutes every "{user_id}" in the template. A null userId throws
        // NullPointerException before any request is made.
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
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String requestUrl = CoreUrls.getBroadcastListUrl().replace("{user_id}", userId);
        // Here the query bean is serialized by Gson as the POST body, and the user id appears only
        // in the URL.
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
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String requestUrl = CoreUrls.deleteUserMsgListUrl().replace("{user_id}", userId);
        // The id list is sent as a bare JSON array, for example ["a1","b2"], with no wrapping
        // object.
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
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, String> parms = new HashMap<>();
        String requestUrl = Constants.getCoreUrls().sendP2PMsgUrl().replace("{user_id}", userId);
        // content is serialized to a JSON string first and then stored as a string value, so it is
        // double-encoded. For example, {"text":"hi"} is sent as
        // {"receiver":"u2","content":"{\"text\":\"hi\"}"}, not as a nested object.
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
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // The same pattern applies: the query bean is the body, and the user id is only
        // substituted into the URL path.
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
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // This call also sends the user id in an X-User header, in addition to filling it into the
        // URL.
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
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String requestUrl = Constants.getCoreUrls().setMessageSettingUrl().replace("{user_id}", userId);
        HttpHelper.postX3(requestUrl, "setMessageSetting", new Gson().toJson(msgSettingBean), null, null, header, callBack);
    }

    // 根据类型删除消息
    public static void deleteAllMsgByType(String useId, @IntRange(from = 1, to = 5) int type, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, String> parms = new HashMap<>();
        // The template is filled positionally, with useId first and type second. The 1..5 range
        // from @IntRange is a lint check only and is not enforced at run time. The PUT carries no
        // body.
        HttpHelper.put(String.format(CoreUrls.deleteAllMsgByType(), useId, type), "deleteAllMsgByType", null, null, null, header, callBack);
    }

    // 发送信息至收件列表
    public static void sendMsgToInbox(String homeId, int type, String title, String content, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        Map<String, Object> parms = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // The map holds Object values, so Gson writes type as a JSON number rather than a string.
        parms.put("type", type);
        parms.put("title", title);
        parms.put("content", content);
        // Inbox calls are keyed by the home id in the URL, not by a user id.
        String url = CoreUrls.addMsgToInboxUrl().replace("{home_id}", homeId);
        HttpHelper.postX3(url, "sendMsgToInbox", new Gson().toJson(parms), null, null, header, callBack);
    }

    // 获取收件列表的消息
    public static void getMsgFromInbox(String homeId, QueryBean queryBean, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());

        String url = CoreUrls.getMsgFromInboxUrl().replace("{home_id}", homeId);
        HttpHelper.postX3(url, "getMsgFromInbox", new Gson().toJson(queryBean), null, null, header, callBack);
    }

    // 清空收件列表
    public static void deleteAllMsgInbox(String homeId, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // Clearing the inbox is a DELETE with no body. The home id in the URL selects which inbox
        // is cleared.
        String url = CoreUrls.deleteAllMsgInboxUrl().replace("{home_id}", homeId);
        HttpHelper.deleteX3(url, "deleteAllMsgInbox", null, null, null, header, callBack);
    }

    // 删除邀请
    public static void deleteInvitation(List<String> ids, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = CoreUrls.deleteInvitation();
        // The request tag is "deleteShareUrl", not the method name. Code that matches responses by
        // tag must use that string. The ids travel as a JSON array body on a DELETE.
        HttpHelper.deleteX3(url, "deleteShareUrl", new Gson().toJson(ids), null, null, header, callBack);
    }

    // 获得商城首页数据
    public static void storeHome(String merchandiseType, int pageNum, int pageSize) {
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
        try {
            JSONObject json = new JSONObject();
            json.put("detailType", detailType); //商品类型
            json.put("pageNum", pageNum); //页号
            json.put("pageSize", pageSize); //页面大小

            Log.d("FT", "商城商品列表(二级菜单进入)str:" + json.toString());
            // This posts to the same URL as storeGoodsList but sends detailType instead of
            // merchandiseType. The distinct tag "storeGoodsSecList" is what tells the two
            // responses apart.
            HttpHelper.post(Constants.getCoreUrls().storeGoodsList(), "storeGoodsSecList", json.toString());
        } catch (Exception e) {
            LogHelper.e(" A72 获得商城商品列表(二级菜单进入)", e);
        }
    }

    // 厨房剧场
    public static void liveShowHistoryList(String userId, int pageNum, int pageSize) {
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
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, String> parms = new HashMap<>();
        parms.put("invite_id", inviteId);
        // The home id goes into the URL by String.format. The invite id goes only in the body, as
        // "invite_id".
        String url = String.format(Constants.getCoreUrls().cancelInvite(), homeId);
        HttpHelper.postX3(url, "cancelInvite", new Gson().toJson(parms), null, null, header, callBack);
    }

    // 用户的权限
    public static void alertUserPermission2Dev(String homeId, String userId, String deviceId, String
        authority, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        params.put("user_id", userId);
        params.put("device_id", deviceId);
        params.put("authority", authority);
        String param = new Gson().toJson(params);
        // The body keys here are snake_case (user_id, device_id, authority), unlike the camelCase
        // keys in the store and order bodies, and the call is a PUT.
        String url = Constants.getCoreUrls().alertUserPermission2Dev().replace("{home_id}", homeId);
        HttpHelper.put(url, "alertUserPermission2Dev", param, null, null, header, callBack);
    }

    // 获取用户的权限
    public static void getMemberDeviceAuth(String id, String mid, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // Both placeholders are filled, {home_id} from id and then {user_id} from mid. The call is
        // a GET with no body.
        String url = Constants.getCoreUrls().getMemberDeviceAuth().replace("{home_id}", id).replace("{user_id}", mid);
        HttpHelper.get(url, "getMemberDeviceAuth", null, null, null, header, callBack);
    }

}
