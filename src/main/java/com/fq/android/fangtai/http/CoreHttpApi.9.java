package com.fq.android.fangtai.http;
import android.text.TextUtils;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.StoreShoppingBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.okhttp.NetOkHttp;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Request;
import org.json.JSONObject;

/**
 * Static request helpers that build JSON or Gson payloads for store, membership, login and
 * registration calls, then send them through HttpHelper or NetOkHttp, logging any failure.
 */
public class CoreHttpApi {

    /**
     * 绑定第三方帐号
     *
     * @param uidStr
     * @param openId
     * @param accessToken
     * @param source
     * @param callBack
     */
    public static void bindThird(String uidStr, String openId, String accessToken, int source, FotileRequestCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        // The header carries the app's own session token, while the "access_token" body field
        // carries the third-party token passed in. They are separate values and must not be
        // swapped.
        map.put("Access-Token", AccountsUtil.getAccessToken());
        params.put("open_id", openId);
        params.put("access_token", accessToken);
        params.put("source", source);
        // String.replace swaps every "{user_id}" in the template for uidStr and leaves the URL
        // unchanged if the placeholder is absent. A null uidStr throws here, and because this
        // method has no try/catch the exception reaches the caller.
        String bindingThirdUrl = Constants.getCoreUrls().bindingThirdUrl.replace("{user_id}", uidStr);
        // Gson drops null map values by default, so a null openId or accessToken removes that
        // field from the body. The int source is written as a JSON number.
        Gson gson = new Gson();
        // Unlike the other helpers here, this call passes headers and a caller-supplied callback,
        // so the response goes straight to callBack.
        HttpHelper.postX3(bindingThirdUrl, "bindingThird", gson.toJson(params), null, null, map, callBack);
    }

    /**
     * Asks for the root categories with an empty "{}" body. Any failure is only logged.
     */
    public static void getStoreListParent() {
        try {
            JSONObject requestBody = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getStoreListParent(), "store_c_list_parent", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 查询根节点商品分类", e);
        }
    }

    /**
     * parentCValue is sent as "parentPath". A null value makes JSONObject.put drop the key, so the
     * body becomes "{}".
     */
    public static void getStoreCList(String parentCValue) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("parentPath", parentCValue);
            HttpHelper.post(Constants.getCoreUrls().getStoreCList(), "store_c_list", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 查询根节点商品分类", e);
        }
    }

    /**
     * 商城首页头部添加轮播图数据
     */
    public static void getStoreHomeBanner() {
        try {
            JSONObject requestBody = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getStoreHomeBannerUrl(),"store_home_banner_key",requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 商城首页轮播图", e);
        }
    }

    /**
     * 商城首页数据获取
     *
     * @param parentUuid
     */
    public static void getStoreHomeData(String parentUuid) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("parentUuid", parentUuid);
            // parentUuid is appended to the request key so responses for different parents stay
            // apart. A null parentUuid yields the key "store_home_data_keynull".
            HttpHelper.post(Constants.getCoreUrls().getStoreHomeDataUrl(), "store_home_data_key" + parentUuid, requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("A002: 商城首页数据", e);
        }
    }

    /**
     * 商城首页更多数据获取
     *
     * @param featuredUuid
     * @param pageNum
     * @param pageSize
     */
    public static void getStoreHomeMoreData(String featuredUuid, String pageNum, String pageSize) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("featuredUuid", featuredUuid);
            // pageNum and pageSize are Strings here, so they go out as JSON strings ("1"), not
            // numbers as in getStoreSearchDataUrl.
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            // This posts to the same URL as getStoreHomeData. Only the body fields and the
            // featuredUuid-suffixed key tell the two apart.
            HttpHelper.post(Constants.getCoreUrls().getStoreHomeDataUrl(), "store_home_more_data_key" + featuredUuid, requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("A002: 商城首页数据", e);
        }
    }

    /**
     * 商城首页搜索按钮点击搜索数据
     *
     * @param searchContext
     * @param pageNum
     * @param pageSize
     */
    public static void getStoreSearchDataUrl(String searchContext, int pageNum, int pageSize) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("keyWord", searchContext);
            // These int arguments are written as JSON numbers.
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getStoreSearchUrl(), "store_search_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 商品搜索数据", e);
        }
    }

    /**
     * 商品加入购物车
     *
     * @param requestKey
     * @param storeShoppingBean
     */
    public static void getAddShoppingCartUrl(String requestKey, StoreShoppingBean storeShoppingBean) {
        try {
            Gson gson = new Gson();
            // Null fields of the bean are left out of the JSON by Gson's default settings.
            String json = gson.toJson(storeShoppingBean);
            LogHelper.i("商品加入购物车Str:" + json);
            // The caller chooses the request key, so several cart flows can tell their responses
            // apart.
            HttpHelper.post(Constants.getCoreUrls().getAddShoppingCartUrl(), requestKey, json);
        } catch (Exception e) {
            LogHelper.e("v410: 商品搜索数据", e);
        }
    }

    /**
     * 商品查询列表页数据
     *
     * @param classificationUuid
     * @param pageNum
     * @param pageSize
     */
    public static void getStoreListData(String classificationUuid, int pageNum, int pageSize) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("classificationUuid", classificationUuid);
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            // This shares the search URL with getStoreSearchDataUrl but sends classificationUuid
            // instead of keyWord, under its own key "store_list_key".
            HttpHelper.post(Constants.getCoreUrls().getStoreSearchUrl(), "store_list_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 商品搜索数据", e);
        }
    }

    /**
     * 获取支付宝支付回调信息
     *
     * @param uuid
     */
    public static void getZFBOrderInfoData(String uuid) {
        try {
            JSONObject jsonOrderId = new JSONObject();
            String userId = AccountManager.getInstance().getAccount();
            jsonOrderId.put("uuid", uuid);
            // "userId" is always present. It holds an empty string when no account is returned, so
            // the server sees the field even when logged out.
            if (!TextUtils.isEmpty(userId)) {
                jsonOrderId.put("userId", userId);
            } else {
                jsonOrderId.put("userId", "");
            }
            HttpHelper.post(Constants.getCoreUrls().getZFBOrderInfoUrl(), "store_pay_zfb_order_info_key", jsonOrderId.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 获取支付宝支付回调信息", e);
        }
    }

    /**
     * 更新支付订单状态
     */

    public static void requestUpdatePayOrderState(String uuid) {
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("uuid", uuid);
            String userId = AccountManager.getInstance().getAccount();
            // Same rule as the Alipay lookup: "userId" is always sent, empty when there is no
            // account.
            if (!TextUtils.isEmpty(userId)) {
                parameters.put("userId", userId);
            } else {
                parameters.put("userId", "");
            }
            HttpHelper.post(Constants.getCoreUrls().getUpdatePayOrderStateUrl(), "store_update_pay_order_state_key", parameters.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 获取支付宝支付回调信息", e);
        }
    }


    /**
     * 获取微信支付回调信息
     */

    public static void getWXOrderInfoData(String indentNumber) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("indentNumber", indentNumber);
            HttpHelper.post(Constants.getCoreUrls().getWXOrderInfoUrl(), "store_pay_wx_order_info_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 获取微信支付回调信息", e);
        }
    }

    /**
     * 商城支付列表
     */
    public static void getStoreShopPayListUrl(String uuid) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("uuid", uuid);
            HttpHelper.post(Constants.getCoreUrls().getStoreShopPayListUrl(), "store_shop_pay_list_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 商铺支付列表", e);
        }
    }

    /**
     * 商城微信支付成功回调
     */
    public static void getStoreWXPaySuccessCBUrl(String indentNumber) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("indentNumber", indentNumber);
            HttpHelper.post(Constants.getCoreUrls().getStoreWXPaySuccessCBUrl(), "store_shop_wx_pay_success_bc_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 微信支付成功回调", e);
        }
    }

    /**
     * 菜谱加入购物车
     *
     * @param userId
     * @param parameters
     * @param area
     * @param city
     * @param province
     */
    public static void requestAddShoppingCPUrl(String userId, String parameters, String area, String city, String province) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("userId", userId);
            requestBody.put("menuId", parameters);
            requestBody.put("area", area);
            requestBody.put("city", city);
            requestBody.put("province", province);
            HttpHelper.post(Constants.getCoreUrls().getAddShoppingCPUrl(), "store_shopping_add_cp_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 菜谱加入购物车", e);
        }
    }

    /**
     * 获取会员信息
     *
     * @param userId
     */
    public static void getMIVipInfoData(String userId) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getMIVipInfoUrl(), "mi_vip_info_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v410: 获取会员信息", e);
        }
    }

    /**
     * 主页学做菜八大模块 数据请求
     */
    public static void getMainLeanToCookUiModelData() {
        try {
            JSONObject requestBody = new JSONObject();
            String userId = "";
            // The inner catch keeps a failed account lookup from aborting the request. userId then
            // stays "" and the check below leaves the key out entirely, unlike the payment calls
            // that send an empty string.
            try{
                userId = AccountManager.getInstance().getAccountsTable().getId();
            }catch (Exception e){
                // 无登录账号时不带userId
            }
            if (!TextUtils.isEmpty(userId)) {
                requestBody.put("userId", userId);
            }
            HttpHelper.post(Constants.getCoreUrls().getMainLeanToCookUiModelUrl(), "main_home_lean_to_cook_ui_model_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-八个模块", e);
        }
    }

    /**
     * 主页学做菜卡片 数据请求
     */
    public static void getMainLeanToCookCardsData() {
        try {
            JSONObject requestBody = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getMainLeanToCookCardsUrl(), "main_home_lean_to_cook_card_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-卡片", e);
        }
    }

    /**
     * 主页学做菜卡片 数据请求（使用默认的okhttp）
     */
    public static void getMainLeanToCookCardsDataToOkHttp() {
        try {
            JSONObject requestBody = new JSONObject();
            // This builds the same request as getMainLeanToCookCardsData but sends it through
            // NetOkHttp. It reuses the same request key, so both routes report under one key.
            Request request = NetOkHttp.getInstance().buildRequestPostJsonData(Constants.getCoreUrls().getMainLeanToCookCardsUrl(), requestBody.toString());
            NetOkHttp.getInstance().enqueue(request, "main_home_lean_to_cook_card_key");
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-卡片", e);
        }
    }

    /**
     * 最低下菜谱
     */
    public static void getMainLeanToCookCPData(String pageNum, String pageSize) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getMainLeanToCookCPUrl(), "main_home_lean_to_cook_cp_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-最低下菜谱", e);
        }
    }

    /**
     * 厨房攻略数据请求
     */
    public static void getKitchenRaidersData(String pageNum, String pageSize, int type) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            // type is an int and goes out as a JSON number, while the page fields are strings.
            requestBody.put("type", type);
            // type is appended to the key so each type's list arrives under its own key, e.g. type
            // 2 gives "kitchen_raiders_key2".
            HttpHelper.post(Constants.getCoreUrls().getKitchenRaidersDataUrl(), "kitchen_raiders_key" + type, requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 学做菜-最低下菜谱", e);
        }
    }

    /**
     * 故事-生活志（列表）
     */
    public static void getStoryListData(String pageNum, String pageSize) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("pageNum", pageNum);
            requestBody.put("pageSize", pageSize);
            HttpHelper.post(Constants.getCoreUrls().getStoryListUrl(), "history_list_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v420: 故事-生活志（列表）", e);
        }
    }

    /**
     * 积分商品推荐，根据会员积分
     */
    public static void getMerchandiseByIntegral(String userId) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("userId", userId);
            // This key differs from "member_points_integral_convert_recommend" used by
            // getMemberPointsIntegralConvertRecommendData, so the two recommendation responses do
            // not mix.
            HttpHelper.post(Constants.getCoreUrls().getMerchandiseByIntegralUrl(), "member_integral_convert_recommend", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 积分商品推荐，根据会员积分", e);
        }
    }

    /**
     * 会员积分卡片
     */
    public static void getUserIntegralData(String userId) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("userId", userId);
            HttpHelper.post(Constants.getCoreUrls().getUserIntegralUrl(), "member_points_card_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 积分商品推荐，根据会员积分", e);
        }
    }

    /**
     * 获取推荐商品
     */
    public static void getMemberPointsIntegralConvertRecommendData() {
        try {
            JSONObject requestBody = new JSONObject();
            // The body is an empty "{}". This request carries no userId.
            HttpHelper.post(Constants.getCoreUrls().getMemberPointsIntegralConvertRecommendUrl(), "member_points_integral_convert_recommend", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 会员中心-积分页-积分换购推荐", e);
        }
    }

    /**
     * 会员特权页
     */
    public static void getMemberPrivilegesData() {
        try {
            JSONObject requestBody = new JSONObject();
            HttpHelper.post(Constants.getCoreUrls().getMemberPrivilegesUrl(), "member_privileges_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 会员特权页", e);
        }
    }

    /**
     * 登录
     *
     * @param accountName
     * @param password
     */
    public static void requestLogin(String accountName, String password) {
        try {
            JSONObject requestBody = new JSONObject();
            // A null accountName or password makes JSONObject.put drop that key instead of sending
            // null. The same holds for every field put into a JSONObject in this class.
            requestBody.put("accountName", accountName);
            requestBody.put("password", password);
            HttpHelper.post(Constants.getCoreUrls().getLoginUrl(), "login_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 登录", e);
        }
    }

    /**
     * 注册
     */
    public static void requestRegister(String accountName, String password, String verificationCode) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("accountName", accountName);
            requestBody.put("password", password);
            requestBody.put("verificationCode", verificationCode);
            HttpHelper.post(Constants.getCoreUrls().getRegisterUrl(), "register_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 注册", e);
        }
    }

    /**
     * 发送短信接口
     */
    public static void requestVerificationCode(String phone, String type) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("phone", phone);
            requestBody.put("type", type);
            // type is passed through as a string. Its accepted values are decided by the server.
            HttpHelper.post(Constants.getCoreUrls().getVerificationCodeUrl(), "verification_code_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 注册", e);
        }
    }

    /**
     * 忘记密码
     */
    public static void requestForgetPassword(String accountName, String password, String verificationCode) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("accountName", accountName);
            requestBody.put("password", password);
            requestBody.put("verificationCode", verificationCode);
            HttpHelper.post(Constants.getCoreUrls().getForgetPasswordUrl(), "forget_password_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 忘记密码", e);
        }
    }

    /**
     * 修改密码
     */
    public static void requestUpdatePassword(String accountName, String password, String newPassword) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("accountName", accountName);
            requestBody.put("password", password);
            requestBody.put("newPassword", newPassword);
            HttpHelper.post(Constants.getCoreUrls().getUpdatePasswordUrl(), "update_password_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 修改密码", e);
        }
    }

    /**
     * 检查是否注册接口
     */
    public static void requestCheckUserRegister(String accountName) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("accountName", accountName);
            HttpHelper.post(Constants.getCoreUrls().getCheckUserRegisterUrl(), "check_user_register_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 检查是否注册接口", e);
        }
    }

    /**
     * 微信unionid和手机号注册
     */
    public static void requestLoginByUnionIDAndTel(String unionId, String weChat, String tel, String picture, String verificationCode, String password) {
        try {
            JSONObject requestBody = new JSONObject();
            // Any of these six fields that is null is left out of the body.
            requestBody.put("unionId", unionId);
            requestBody.put("weChat", weChat);
            requestBody.put("tel", tel);
            requestBody.put("picture", picture);
            requestBody.put("verificationCode", verificationCode);
            requestBody.put("password", password);
            HttpHelper.post(Constants.getCoreUrls().getLoginByUnionIDAndTelUrl(), "login_by_unionid_and_tel_key", requestBody.toString());
        } catch (Exception e) {
            LogHelper.e("v421: 微信unionid和手机号注册", e);
        }
    }
}
