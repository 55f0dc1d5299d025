package com.fq.android.fangtai.http;
import android.util.Log;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.OrderTicketModel;
import com.fq.android.fangtai.data.ShopCartDetailModel;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that build a JSON body, then hand it to HttpHelper together with a string tag
 * naming the request. Methods with a try block only log failures, so the caller is never told and
 * no request goes out. Methods without one let exceptions reach the caller.
 */
public class CoreHttpApi {



    //我的评论删除
    public static void My_Comment_Delete(ArrayList<String> list, String userid) {
        try {
            String url = Constants.getCoreUrls().My_Comment_Delete();
            // The list is copied to an array so Gson writes "ids" as a JSON array. For example
            // ["a","b"] and "u" gives {"ids":["a","b"],"userId":"u"}, though HashMap key order may
            // differ. A null list throws here, which is caught and logged, and nothing is posted.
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
        try {
            JSONObject json = new JSONObject();
            // The id parameter is sent under the key "voucherNo".
            json.put("voucherNo", id);
            HttpHelper.post(Constants.getCoreUrls().My_Boucher_Delete(), "my_Coupon_Delete", json.toString());
        } catch (Exception e) {
            LogHelper.e("优惠券删除", e);
        }
    }


    //积分商城
    public static void Point_Shopping(String pagenum, String pagesize) {
        try {
            JSONObject json = new JSONObject();
            // Both page values are sent as JSON strings, not numbers, because they arrive as
            // String.
            json.put("pageNum", pagenum);
            json.put("pageSize", pagesize);
            HttpHelper.post(Constants.getCoreUrls().Point_Shopping(), "point_shopping", json.toString());
        } catch (Exception e) {
            LogHelper.e("积分商城", e);
        }
    }

    //根据用户信息获取推荐菜谱
    public static void getFoodsByUserinfo(String userid) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            HttpHelper.post(Constants.getCoreUrls().getFoodsByUserinfo(), "getFoodsRecommend", json.toString());
            // This logs only after the post returns. If post throws, the line is skipped and the
            // catch logs instead.
            Log.d("FT","推荐菜谱str:"+json.toString());
        } catch (Exception e) {
            LogHelper.e("获取推荐菜谱", e);
        }
    }


    //收藏菜谱接口
    public static void My_Save_Menu(String userid, String type, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("favoriteType", type);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            LogHelper.i("我的收藏菜谱str:"+json.toString());

            // This uses the same URL as My_Save_Life. Only favoriteType and the tag "my_save_menu"
            // differ, so replies are told apart by tag.
            HttpHelper.post(Constants.getCoreUrls().My_Save(), "my_save_menu", json.toString());
        } catch (Exception e) {
            LogHelper.e("我的收藏菜谱", e);
        }
    }

    //收藏生活志
    public static void My_Save_Life(String userid, String type, String pageNum, String pageSize) {
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userid);
            json.put("favoriteType", type);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            Log.d("FT","我的收藏生活志str:"+json.toString());
            // This shares the My_Save URL with My_Save_Menu and is distinguished by the tag
            // "my_save_life".
            HttpHelper.post(Constants.getCoreUrls().My_Save(), "my_save_life", json.toString());
        } catch (Exception e) {
            LogHelper.e("我的收藏生活志", e);
        }
    }



    /**
     * 删除家庭成员
     */
    public static void deleteHomeMember(String home_id, String userId, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getDeleteMemberUrl();
        // String.replace swaps every occurrence of the placeholder. A null home_id or userId
        // throws NullPointerException, and with no try here it reaches the caller.
        url = url.replace("{home_id}", home_id);
        url = url.replace("{user_id}", userId);
        HttpHelper.deleteX3(url, "delHomeMember", null, null, null, header, callBack);
    }


    /**
     * 删除家
     */
    public static void delHome(String home_id, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getDelHome();
        // A null home_id throws NullPointerException to the caller before any request is made.
        url = url.replace("{home_id}", home_id);
        HttpHelper.deleteX3(url, "delHome", null, null, null, header, callBack);
    }

    /**
     * 邀请用户
     */
    public static void inviteFamilyMember(String home_id, String userId, String role, String mode, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getInviteToHomeUrl();
        url = url.replace("{home_id}", home_id);
        Map<String, Object> param = new HashMap<>();
        // The userId parameter goes out under the key "account". The authority below is always
        // "RW", whatever the caller wants.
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
        Map<String, String> header = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        param.put("invite_id", inviteId);

        // This URL comes from CoreUrls statically, not through Constants.getCoreUrls() like the
        // other home calls.
        String url = CoreUrls.getAcceptShareUrl();
        url = url.replace("{home_id}", home_id);
        Gson gson = new Gson();
        HttpHelper.postX3(url, "acceptShareUrl", gson.toJson(param), null, null, header, callBack);
    }

    /**
     * 获取用户信息
     */
    public static void getUserOpenInfo(String userIdOrAccount, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getUserOpenInfoUrl();
        // The same placeholder takes either a user id or an account name. Whichever is passed is
        // put into the path as given.
        url = url.replace("{user_id}", userIdOrAccount);
        HttpHelper.get(url, "getUserOpenInfo", null, null, null, header, callBack);
    }


    public static void getUserAvatarList(ArrayList<String> phoneList, FotileRequestCallBack callBack) {
        try {
            Map<String, String> header = new HashMap<>();


            String url = Constants.getCoreUrls().getUserAvatarListUrl();
            // An empty list still posts, with body {"phoneList":[]}. A null list throws, which is
            // caught and printed, and nothing is sent.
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


    public static void getUserInfoByPhone(String userPhone, FotileRequestCallBack callBack) {
        try {
            Map<String, String> header = new HashMap<>();


            String url = Constants.getCoreUrls().getUserInfo();

            Map<String, String> data = new HashMap<>();
            // The phone number is sent as "accountName" in the body, not in the URL.
            data.put("accountName", userPhone);
            Gson gson = new Gson();
            HttpHelper.postX3(url, "getUserInfo", gson.toJson(data), null, null, header, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getgetUserAllInfoList(ArrayList<String> phoneList, FotileRequestCallBack callBack) {
        try {
            String url = Constants.getCoreUrls().getUserALLInfoList();
            String[] array = new String[phoneList.size()];
            phoneList.toArray(array);
            Map<String, String[]> data = new HashMap<>();
            data.put("phoneList", array);
            Gson gson = new Gson();
            // The header argument is null here, so no Access-Token map is passed.
            HttpHelper.postX3(url, "getUserAvatarList", gson.toJson(data), null, null, null, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户拒绝家庭邀请
     */
    public static void denyUserInvitation(String home_id, String inviteId, String reason, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        param.put("invite_id", inviteId);
        // By default Gson leaves out null map values, so a null reason drops the "reason" key
        // rather than sending null.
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
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getShareToListUrl();
        // The user id fills the path. The token header carries the session.
        url = url.replace("{user_id}", userId);
        HttpHelper.get(url, "shareToListUrl", null, null, null, header, callBack);
    }

    /**
     * 取得自己收到的邀请
     */
    public static void getUserInvitationList(String userId, FotileRequestCallBack callBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        String url = Constants.getCoreUrls().getShareListUrl();
        // This reads the received-invite list. Only the URL getter separates it from
        // getUserSendInviteList.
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

        // No account is set, unlike inviteFamilyMember, because the invite is taken up by whoever
        // scans the code.
        param.put("role", role);
        param.put("authority", "RW");
        param.put("mode", mode);
        //临时邀请
        if (role.equals("4")) {
            // Only role "4" carries expire_time, built from 1800L by TimeUtil.timeAfter. role must
            // not be null: equals on null throws NullPointerException to the caller.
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
        Map<String, String> header = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        // Only the name is sent, and it goes by PUT, so the method cannot change any other home
        // attribute.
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
        Map<String, String> header = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        param.put("device_id", device_id);
        param.put("authority", authority);
        // sub_role is an int, so Gson writes it as a JSON number while the other fields are
        // strings.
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
        Map<String, String> header = new HashMap<>();
        header.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
        Map<String, String> param = new HashMap<>();
        param.put("name", name);
        String url = Constants.getCoreUrls().setDeviceName();
        // The model_id parameter fills the {product_id} placeholder.
        url = url.replace("{product_id}", model_id);
        url = url.replace("{device_id}", device_id);
        Gson gson = new Gson();
        HttpHelper.put(url, "setDeviceToHome", gson.toJson(param), null, null, header, callBack);
    }








    //获取用户所有地址
    public static void GetAddress(String userid) {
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
        try {
            JSONObject json = new JSONObject();
            // In Android's org.json, put with a null value removes the key, so a null area, city
            // or province is left out, not sent as null.
            json.put("areaName", areaName);
            json.put("cityName", cityName);
            json.put("provinceName", provinceName);
            JSONArray array = new JSONArray();
            JSONObject object = null;

            // Each cart item is sent as {"uuid":...} only. An empty list sends
            // "shopCartDetail":[], and a null list throws, which is caught and logged with no
            // request made.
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
        try {
            JSONObject json = new JSONObject();
            json.put("areaName", areaName);
            json.put("cityName", cityName);
            json.put("provinceName", provinceName);
            JSONArray array = new JSONArray();
            JSONObject object = null;

            // This body is identical to Get_Order_carriage, but it goes to the Get_Order_check URL
            // under its own tag.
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
        try {
            JSONObject json = new JSONObject();
            JSONObject json1= new JSONObject();
            // Invoice fields form a nested object under "indentInvoice". A null mmodel throws
            // here, which is caught and logged, and no order is posted.
            json1.put("indentInvoice",mmodel.getIndentInvoice());
            json1.put("invoiceHead",mmodel.getInvoiceHead());
            json1.put("invoiceType",mmodel.getInvoiceType());
            json1.put("taxNumber",mmodel.getTaxNumber());
            json1.put("title",mmodel.getTitle());

            JSONArray array = new JSONArray();
            JSONObject object = null;

            for (ShopCartDetailModel temp : list) {
                object = new JSONObject();
                object.put("uuid", temp.getUuid());
                array.put(object);
            }
            json.put("indentInvoice",json1);
            // The Address parameter is sent as "receiptAddressId" and AddresMsg as "remark".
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
        try {
            JSONObject json = new JSONObject();
            json.put("areaName", areaName);
            json.put("cityName", cityName);
            json.put("provinceName", provinceName);
            JSONArray array = new JSONArray();
            JSONObject object = null;

            // Unlike Get_Order_carriage, each item also carries skuUuid and count. The URL and the
            // tag "get_order_carriage" are shared, so both replies arrive under the same tag.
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


}
