package com.fq.android.fangtai.http;
import android.text.TextUtils;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.MenuInfoCollectionSelData;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.okhttp.NetOkHttp;
import com.fq.android.fangtai.http.okhttp.NetOkHttpCallback;
import com.fq.android.fangtai.manage.AccountManager;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import java.io.IOException;
import java.util.List;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that build JSON request bodies and post them to core endpoints. Every method
 * catches all exceptions and only prints or logs them, so callers get no signal when a body cannot
 * be built or the post throws.
 */
@NBSInstrumented
public class CoreHttpApi {

    public static void getReimdList(String userId, int pageNum, int pageSize) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            // The key "remindList" is fixed, so repeated page requests share one key.
            HttpHelper.post(Constants.getCoreUrls().getRemindList(), "remindList", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getUnReadNum(String userId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getUnReadNum(), "unreadnum", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void readJPushMessage(String msgId, String messageType) {
        try {
            // Nothing is sent when no account is logged in. The body's userId always comes from
            // the current account.
            String uuid = AccountManager.getInstance().getAccount();
            if (!TextUtils.isEmpty(uuid)) {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                // JSONArray.put returns the same array, so this list always holds just the one
                // msgId.
                jsonArray = jsonArray.put(msgId);
                jsonObject.put("ids", jsonArray);
                jsonObject.put("userId", uuid);
                jsonObject.put("messageType", messageType);
                // This is the two-argument post, with no key, unlike the other calls in this
                // class.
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
                // Both callbacks are empty, so a failure here is dropped silently and the reply is
                // ignored.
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
            // org.json drops the entry when the value is null, so with no account the body has no
            // "userId" field.
            jsonObject.put("userId", uuid);
            // -2 for both id and type means no filter, so only paging and userId are sent. Any
            // other pair, even one value of -2, sends both id and type.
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
            jsonObject.put("favoriteType", "videoShort");
            // A pageNum of 0 or less sends no paging fields at all, and pageSize is then ignored.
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
            // Always the first page of 10 items, with no user id sent.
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
            // The position is appended after a dash so that requests for different list items get
            // different keys; position 3 gives "video_favorite_create_key-3".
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
            // Same dash-plus-position key scheme as create, so cancels for different rows stay
            // distinct.
            HttpHelper.post(Constants.getCoreUrls().getVideoFavoriteCancelUrl(), "video_favorite_cancel_key-" + position, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("V4.5.0 视频收藏-取消", e);
        }
    }

    // 批量取消
    public static void requestVideoListFavoriteCancel(String userId, List<String> refIds, int type) {
        try {
            JSONArray jsonArray = new JSONArray(refIds);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("refIds", jsonArray);
            jsonObject.put("type", type);
            // This uses the same URL as the single cancel, but the body has a "refIds" array
            // instead of "refId", and the key has no position suffix.
            HttpHelper.post(Constants.getCoreUrls().getVideoFavoriteCancelUrl(), "video_favorite_cancel_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("V4.5.0 视频收藏-批量取消", e);
        }
    }

    public static void requestMenuVideoCollectAddOrCancel(String requestId, MenuInfoCollectionSelData selData) {
        try {
            Gson gson = new Gson();
            // The whole selData object is serialized as the body. requestId only suffixes the key.
            HttpHelper.post(Constants.getCoreUrls().getCollectCancelUrl(), "menu_collect_add_or_cancel_key-" + requestId, gson.toJson(selData));
        } catch (Exception e) {
            LogHelper.e("v450: 播放视频 菜谱收藏/取消收藏", e);
        }
    }

    public static void getVideoShortDetail(String id, int index) {
        try {
            JSONObject jsonObject = new JSONObject();
            // userId comes from the logged-in account, not from a parameter. The index goes into
            // the key, e.g. "video_short_detail_key-0".
            String uuid = AccountManager.getInstance().getAccount();
            jsonObject.put("id", id);
            jsonObject.put("userId", uuid);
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
            // The index suffix keeps replies for different positions on separate keys.
            HttpHelper.post(Constants.getCoreUrls().getMenuInfoUrl(), "menu_info_key-" + index, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v430: 菜谱详情", e);
        }
    }

    public static void requestADInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            // This ad code is fixed. The same code is requested every time.
            jsonObject.put("adCode", "ADSTA001");
            HttpHelper.post(Constants.getCoreUrls().getADUrl(), "ad_detail_url", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460: 启动广告", e);
        }
    }

    public static void requestMenuRecommended() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is an empty JSON object, "{}".
            HttpHelper.post(Constants.getCoreUrls().getMenuRecommendedUrl(), "menu_recommended_url_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460: 获取推荐菜谱", e);
        }
    }

    public static void requestOrderListSimple(String userid, String pageNum, String pageSize, int orderType, String key) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userid);
            // pageNum and pageSize are Strings here, so they go out as JSON strings ("1"), not
            // numbers as in the other list calls.
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("orderType", orderType);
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
            // orderType goes only into the key, never into the body. There is no separator, so
            // orderType "2" gives "order_cancel_request_key2".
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
            // As with cancel, orderType only distinguishes the key and is not sent to the server.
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
            // orderType only distinguishes the key and is not sent to the server.
            HttpHelper.post(Constants.getCoreUrls().order_Down(), "order_down_request_key" + orderType, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("确认收货接口数据", e);
        }
    }

    public static void requestStoreDetail(String cityCode, String lats, String lngs) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A non-empty cityCode wins, and coordinates are sent only when it is null or empty.
            // The request is posted even if all three are empty.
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
            // The body is an empty JSON object, "{}".
            HttpHelper.post(Constants.getCoreUrls().getStoreCityListUrl(), "store_detail_city_list_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 体验馆-地址选择", e);
        }
    }

    public static void requestQueryCurriculumnsList(int pageSize, int pageNum, String cityCode) {
        try {
            JSONObject jsonObject = new JSONObject();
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
            // The type appears both in the body and in the key, so lists of different types get
            // different keys.
            HttpHelper.post(Constants.getCoreUrls().getVoucherListUrl(), "voucher_list_key" + type, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 卡券列表", e);
        }
    }

    public static void requestVoucherDel(String voucherNo, int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("voucherNo", voucherNo);
            // type is not sent. It only makes the key, e.g. type 1 gives "voucher_delete_key1".
            HttpHelper.post(Constants.getCoreUrls().getVoucherDelUrl(), "voucher_delete_key" + type, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 卡券列表", e);
        }
    }

    public static void requestCurriculumnDetail(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // The id is appended without a separator, so each detail request gets its own key,
            // e.g. id "12" gives "curriculumn_detail_key12".
            HttpHelper.post(Constants.getCoreUrls().getCurriculumnDetailUrl(), "curriculumn_detail_key" + id, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 课程详情页", e);
        }
    }

    public static void requestActivityDetail(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // The key carries the id, the same way as curriculum detail.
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
            // The cart list always holds exactly one item built from these arguments. Counts and
            // ids go out as JSON strings.
            JSONArray jsonList = new JSONArray();
            JSONObject itemJSONObject = new JSONObject();
            itemJSONObject.put("count", count);
            itemJSONObject.put("remark", remark);
            itemJSONObject.put("refId", refId);
            itemJSONObject.put("type", type);
            itemJSONObject.put("voucherNo", voucherNo);
            // paidIntegral is left out when null or empty, rather than sent as an empty value.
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
            jsonObject.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getCancelPayingUrl(), "order_cancel_paying_key", jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 取消支付中的状态", e);
        }
    }

    public static void requestAvailableVoucherList(String curriculumId, String userId) {
        try {
            JSONObject jsonObject = new JSONObject();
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
            // The count is fixed at one unit and sent as the string "1".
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
            // The order number is appended directly, so "orderDetail" plus "A1" gives
            // "orderDetailA1".
            HttpHelper.post(Constants.getCoreUrls().orderDetail(), "orderDetail" + orderNumber, jsonObject.toString());
        } catch (Exception e) {
            LogHelper.e("v460 订单详情接口数据", e);
        }
    }

}
