/*
 * Builds address strings for the app's HTTP calls: most members append a fixed path to a base
 * address held in SystemVariable, such as host, SERVER__REAL_IP, USER_SERVER_HOST, RECIPES_SERVER
 * or HEALTH_SERVER, and a few return a fixed absolute address instead. Nothing here sends a
 * request. Many results still carry placeholders like {user_id} or %s, or end in '=' or '/', for
 * the caller to fill or extend. The final fields are evaluated once when an instance is built,
 * while each method concatenates when it is called, so only the methods follow a base address that
 * changes later. Static methods need no instance, and no instance method reads the fields.
 */
package com.fq.android.fangtai.http;

import com.fq.android.fangtai.configure.SystemVariable;

/**
 * The only state is eight public final String fields, all fixed during construction. Callers read
 * them directly, for example new CoreUrls().shareMenuUrl, and cannot reassign them.
 */
public class CoreUrls {

    /**
     * 保存意见反馈内容
     */
    public final String setFeekbackContent = SystemVariable.host + "/module/feedback/{app_id}/api/feedback_record/save";

    /**
     * 菜谱分享地址
     */
    public final String shareRecipesUrl;

    /**
     * 文章分享地址
     */
    public final String shareArticleUrl;

    /**
     * 菜单分享地址
     */
    public final String shareMenuUrl;

    /**
     * 菜谱详情列表
     */
    public final String getRecipedetail;

    /**
     * 运营位内容列表
     */
    public final String getOperateContentUrl;

    /**
     * 用户信息（含设置）
     */
    public final String getUserMsgUrl;

    /**
     * 绑定第三方账号
     */
    public final String bindingThirdUrl;

    /**
     * Assigns the seven blank final fields. Java requires each one to be set exactly once here, so
     * a new final field without an assignment will not compile. setFeekbackContent is initialised
     * in its declaration, which runs before this body, and it reads SystemVariable.host at that
     * moment.
     */
    public CoreUrls() {
        // The three share addresses are fixed absolute strings that ignore SystemVariable, so they
        // stay the same whatever base addresses are configured. Their placeholders are {id} and
        // {appId}, spelled differently from the {app_id} used elsewhere, so a caller substituting
        // text must match each spelling exactly.
        shareRecipesUrl = "http://api.vendor.example/fangtai-share/recipe.html?id={id}&appId={appId}";
        shareArticleUrl = "http://api.vendor.example/fangtai-share/article.html?id={id}&appId={appId}";
        shareMenuUrl = "http://api.vendor.example/fangtai-share/menu.html?id={id}&appId={appId}";
        // The recipe app id is concatenated in now rather than left as {app_id}. With
        // RECIPES_SERVER "S" and RECIPES_APP_ID "A", the field holds
        // "S/module/recipes/A/api/recipes/list". That is the same path getRecipeUrl returns,
        // except that getRecipeUrl keeps the placeholder.
        getRecipedetail = SystemVariable.RECIPES_SERVER + "/module/recipes/" + SystemVariable.RECIPES_APP_ID
                + "/api/recipes/list";
        // Uses host and leaves {app_id} for the caller. getMultiThreadingOperateId reaches the
        // same /api/content/list suffix on RECIPES_SERVER, with OPERATE_APP_ID already inserted.
        getOperateContentUrl = SystemVariable.host + "/module/operatePosition/{app_id}/api/content/list";
        // The string already carries a query, so any further parameter must be added with '&', not
        // '?'. {user_id} still sits in the path and has to be replaced first.
        getUserMsgUrl = SystemVariable.host + "/v2/user/{user_id}?filter=setting";
        bindingThirdUrl = SystemVariable.host + "/v2/user/{user_id}/bind_third";
    }

    /**
     * Returns exactly the same string as login(). The two are separate literals, so editing one
     * leaves the other unchanged.
     */
    public String reLogin() {
        return SystemVariable.USER_SERVER_HOST + "/AccountProxy/v2/user_auth";
    }

    /**
     * Token refresh goes to host, while login and reLogin use USER_SERVER_HOST. The two bases are
     * configured separately in SystemVariable.
     */
    public String refreshToken() {
        return SystemVariable.host + "/v2/user/token/refresh2";
    }

    /**
     * 获取开屏广告
     *
     * @return
     */
    public String getAdList() {
        // Returns the same string as getADUrl. Both are built at call time from SERVER__REAL_IP.
        return SystemVariable.SERVER__REAL_IP + "/ad/getAdList";
    }

    public String getDownloadUrl(String fileStorageId) {
        return null;
    }


    /**
     * wantfeel_new
     *
     * @return
     */
    public String getWantFeelList() {
        // The /wantFeel prefix on SERVER__REAL_IP is shared with queryWantFeelTopics,
        // queryWantFeels and getStoryListUrl. This call adds only the home segment.
        return SystemVariable.SERVER__REAL_IP + "/wantFeel/home";
    }


    /**
     * 食探、菜谱
     *
     * @return
     */
    public String greatest() {
        return SystemVariable.SERVER__REAL_IP + "/index/greatest";
    }

    /**
     * 首页描述防403
     *
     * @return
     */
    public String greatest_403() {
        // The 403 suffix is fused into the last path segment, 'greatest403', rather than added as
        // a new segment. The same fused pattern recurs in store_Search, activitiesMoreList,
        // Get_TopStore and assortedMenuTopCategory_all.
        return SystemVariable.SERVER__REAL_IP + "/index/greatest403";
    }

    /**
     * 首页描述防410
     *
     * @return
     */
    public String greatest_410() {
        return SystemVariable.SERVER__REAL_IP + "/index/greatest410";
    }

    /**
     * 版本更新
     *
     * @return
     */
    public String version_Update() {
        // Version information lives under /update on SERVER__REAL_IP. The OTA package check uses
        // the separate OTA_DOMAIN base through getOTAMsgUrl.
        return SystemVariable.SERVER__REAL_IP + "/update/info";
    }

    /**
     * 消息列表
     *
     * @return
     */
    public String messageList() {
        // messageList and deleteMsgs are the gateway message calls. The per-user message calls
        // under /v2/user/{user_id} on host, such as getAlarmListUrl, form a separate set with
        // their own placeholders.
        return SystemVariable.SERVER__REAL_IP + "/message/list";
    }

    /**
     * 消息删除
     *
     * @return
     */
    public String deleteMsgs() {
        return SystemVariable.SERVER__REAL_IP + "/message/dels";
    }

    /**
     * 评论删除
     *
     * @return
     */
    public String deleteComments() {
        // Comment reminders are deleted through /comment/remindDels, while My_Comment_Delete uses
        // /comment/dels. The two paths differ only by the remind prefix.
        return SystemVariable.SERVER__REAL_IP + "/comment/remindDels";
    }

    /**
     * 点赞删除
     *
     * @return
     */
    public String deletePraise() {
        // The path ends in the singular remindDel, while deleteComments ends in the plural
        // remindDels.
        return SystemVariable.SERVER__REAL_IP + "/like/remindDel";
    }

    /**
     * 菜谱分类 推荐
     *
     * @return
     */
    public String searchMenuType() {
        // The version tag is the final path segment here. searchResultList_new follows the same
        // pattern, and the untagged searchResultList remains a separate path.
        return SystemVariable.SERVER__REAL_IP + "/search/menuCategory/v420";
    }

    /**
     * 搜索结果
     *
     * @return
     */
    public String searchResultList() {
        // searchResultList and searchJsonMenu differ only in the last segment, searchJson versus
        // searchJsonMenu.
        return SystemVariable.SERVER__REAL_IP + "/search/searchJson";
    }

    /**
     * 搜索结果
     *
     * @return
     */
    public String searchJsonMenu() {
        return SystemVariable.SERVER__REAL_IP + "/search/searchJsonMenu";
    }


    /**
     * 搜索结果new
     *
     * @return
     */
    public String searchResultList_new() {
        return SystemVariable.SERVER__REAL_IP + "/search/searchJson/v420";
    }

    /**
     * 热词搜索
     *
     * @return
     */
    public String hotSearchList() {
        return SystemVariable.SERVER__REAL_IP + "/search/hotlist";
    }

    /**
     * 菜谱课堂门店选择 推荐
     *
     * @return
     */
    public String cookCollegeDetail() {
        return SystemVariable.SERVER__REAL_IP + "/store/getNearStore";
    }

    /**
     * 菜谱课堂首页详情 推荐
     *
     * @return
     */
    public String CollegeHomeDetail() {
        // Points into /city/storeInfo403 even though it sits among the college calls. Go by the
        // returned path when tracing the request.
        return SystemVariable.SERVER__REAL_IP + "/city/storeInfo403";
    }

    /**
     * 门店选择列表
     *
     * @return
     */
    public String listByMonth() {
        return SystemVariable.SERVER__REAL_IP + "/curriculumn/listByMonth";
    }

    /**
     * 门店选择后详情列表
     *
     * @return
     */
    public String listByDay() {
        return SystemVariable.SERVER__REAL_IP + "/curriculumn/listByDay";
    }

    /**
     * 门店选择后详情列表防403
     *
     * @return
     */
    public String listByDay403() {
        // listByDay and listByDay403 end in the same word but sit under different prefixes,
        // /curriculumn and /city.
        return SystemVariable.SERVER__REAL_IP + "/city/listByDay";
    }

    /**
     * 门店列表 推荐
     *
     * @return
     */
    public String storeList() {
        return SystemVariable.SERVER__REAL_IP + "/store/list";
    }

    /**
     * 门店覆盖城市搜索 推荐
     *
     * @return
     */
    public String store_Search() {
        return SystemVariable.SERVER__REAL_IP + "/store/search403";
    }

    /**
     * 活动列表 推荐
     *
     * @return
     */
    public String activitiesList() {
        return SystemVariable.SERVER__REAL_IP + "/activity/getActivityListByStoreId";
    }

    /**
     * 活动列表 更多 推荐
     *
     * @return
     */
    public String activitiesMoreList() {
        return SystemVariable.SERVER__REAL_IP + "/activity/search403";
    }

    /**
     * 活动列表 更多 推荐
     *
     * @return
     */
    public String get_more_activitys() {
        // activitiesMoreList and get_more_activitys carry the same Javadoc text yet return
        // different paths, /activity/search403 and /activity/list.
        return SystemVariable.SERVER__REAL_IP + "/activity/list";
    }

    /**
     * 要爱爱好列表
     *
     * @return
     */
    public String queryWantFeelTopics() {
        return SystemVariable.SERVER__REAL_IP + "/wantFeel/queryWantFeelTopics";
    }

    /**
     * 热门话题列表
     *
     * @return
     */
    public String queryWantFeels() {
        return SystemVariable.SERVER__REAL_IP + "/wantFeel/queryWantFeels";
    }

    /**
     * 热门话题列表防403
     *
     * @return
     */
    public String queryWantFeels_more() {
        return SystemVariable.SERVER__REAL_IP + "/index/wantFeel403";
    }

    /**
     * 用户登录 推荐
     *
     * @return
     */
    public String login() {
        // Same string as reLogin(). Like the account calls that follow, it targets
        // USER_SERVER_HOST under /AccountProxy/v2. A second, gateway-based account family on
        // SERVER__REAL_IP starts at getLoginUrl.
        return SystemVariable.USER_SERVER_HOST + "/AccountProxy/v2/user_auth";
    }

    /**
     * 用户注册 推荐
     *
     * @return
     */
    public String register() {
        return SystemVariable.USER_SERVER_HOST + "/AccountProxy/v2/user_register";
    }

    /**
     * 获取验证码 推荐
     *
     * @return
     */
    public String verifycode() {
        return SystemVariable.USER_SERVER_HOST + "/AccountProxy/v2/verifycode";
    }

    /**
     * 找回密码 推荐
     *
     * @return
     */
    public String forgetPwd() {
        return SystemVariable.USER_SERVER_HOST + "/AccountProxy/v2/forgetPassword";
    }

    /**
     * 重新设置密码 推荐
     *
     * @return
     */
    public String updatePassword() {
        return SystemVariable.USER_SERVER_HOST + "/AccountProxy/v2/updatePassword";
    }

    /**
     * 验证码失败 获取 推荐
     *
     * @return
     */
    public String verifyCodeAgain() {
        // verifyCodeAgain ends in /getpin, a different final segment from the /verifycode path of
        // verifycode.
        return SystemVariable.USER_SERVER_HOST + "/AccountProxy/v2/getpin";
    }

    /**
     * 用户中心首页信息 推荐
     *
     * @return
     */
    public String userHome() {
        // userHome uses home420 and getMIVipInfoUrl uses home410. Both are /user paths on
        // SERVER__REAL_IP.
        return SystemVariable.SERVER__REAL_IP + "/user/home420";
    }

    /**
     * 用户中心积分 推荐
     *
     * @return
     */
    public String userHome_Point() {
        return SystemVariable.SERVER__REAL_IP + "/integral/sum";
    }

    /**
     * 用户中心视图记录 推荐
     *
     * @return
     */
    public String view_Create() {
        // Same string as updateViewCount.
        return SystemVariable.SERVER__REAL_IP + "/view/create";
    }

    /**
     * 意见反馈 推荐
     *
     * @return
     */
    public String feedBack() {
        // Same string as feedBackUrl. The recipes-module feedback address is the
        // setFeekbackContent field, which is built on host instead.
        return SystemVariable.SERVER__REAL_IP + "/user/feedback";
    }

    /**
     * 购物车商品列表
     *
     * @return
     */
    public String shoppingCart() {
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/listSimple";
    }


    /**
     * 购物车添加商品
     *
     * @return
     */
    public String shoppingCart_add() {
        // Same string as shoppingCart_alter. The v410 cart calls, such as shoppingCart_alter_new,
        // append /v410 to the same create path.
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/create";
    }


    /**
     * 积分说明
     *
     * @return
     */
    public String Points_description() {
        // The description pages are static HTML under H5_HOST. That base is separate from the
        // H5_SERVER_HOST value returned by H5_SERVER_HOST().
        return SystemVariable.H5_HOST + "/html/jf-info.html";
    }

    /**
     * 会员说明
     *
     * @return
     */
    public String Member_description() {
        return SystemVariable.H5_HOST + "/html/member-info.html";
    }

    /**
     * 防伪码说明
     *
     * @return
     */
    public String Coupon_description() {
        return SystemVariable.H5_HOST + "/html/coupon-info.html";
    }

    /**
     * 思探分享
     *
     * @return
     */
    public String Vedio_Share_Url() {
        return SystemVariable.H5_HOST + "/html/video-share.html";
    }

    /**
     * 饭搭子分享
     *
     * @return
     */
    public String Share_Create() {
        return SystemVariable.SERVER__REAL_IP + "/share/create";
    }

    /**
     * 创建支付
     *
     * @return
     */
    public String CreateCharge() {
        // Same string as orderPay_createCharge.
        return SystemVariable.SERVER__REAL_IP + "/pay/createCharge";
    }

    /**
     * 购物车删除商品
     *
     * @return
     */
    public String shoppingCart_delete() {
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/cancel";
    }

    /**
     * 购物车删除所有商品
     *
     * @return
     */
    public String shoppingCart_delete_all() {
        // Uses the plural cancels, while shoppingCart_delete uses the singular cancel.
        // shoppingCart_delete_all_new uses a separate v410 delete path.
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/cancels";
    }

    /**
     * 购物车删除所有商品 作废
     *
     * @return
     */
    public String shoppingCart_delete_all_new() {
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/delete/v410";
    }

    /**
     * 获取GIO的字段名
     *
     * @return
     */
    public String getGIOFiled() {
        return SystemVariable.SERVER__REAL_IP + "/user/getGIOField";
    }

    /**
     * 购物车修改商品
     *
     * @return
     */
    public String shoppingCart_alter_new() {
        // Same string as getAddShoppingCartUrl.
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/create/v410";
    }

    /**
     * 现金下单
     *
     * @return
     */
    public String shopping_createByCash() {
        // Same string as getCreateByCashUrl.
        return SystemVariable.SERVER__REAL_IP + "/order/createByCash";
    }

    /**
     * 购物车修改商品
     *
     * @return
     */
    public String shoppingCart_alter() {
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/create";
    }

    /**
     * 订单列表
     *
     * @return
     */
    public String orderList() {
        // Same string as getOrderListSimpleUrl. order_list_new is the separate /indent v410 list.
        return SystemVariable.SERVER__REAL_IP + "/order/orderListSimple";
    }

    /**
     * 订单取消
     *
     * @return
     */
    public String orderCancel() {
        // Two order families coexist. The /indent/.../v410 paths are used here and by
        // order_list_new, OrderDetailNew and order_Done; the untagged /order paths are used by
        // order_Cancel, orderDetail and orderList.
        return SystemVariable.SERVER__REAL_IP + "/indent/cancel/v410";
    }

    /**
     * 购物车列表
     *
     * @return
     */
    public String shopping_Cart_list() {
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/list/v410";
    }

    /**
     * 订单列表 新接口
     *
     * @return
     */
    public String order_list_new() {
        return SystemVariable.SERVER__REAL_IP + "/indent/list/v410";
    }

    /**
     * 获取购物车商品详情
     *
     * @return
     */
    public String shopping_Cart_Product_Detail() {
        return SystemVariable.SERVER__REAL_IP + "/product/detail/v410";
    }

    /**
     * 订单详情
     *
     * @return
     */
    public String orderDetail() {
        // orderDetail reads /order/detailSimple, while OrderDetailNew reads /indent/detail/v410.
        return SystemVariable.SERVER__REAL_IP + "/order/detailSimple";
    }

    /**
     * 订单支付
     *
     * @return
     */
    public String orderPay_createCharge() {
        return SystemVariable.SERVER__REAL_IP + "/pay/createCharge";
    }

    /**
     * 视图 推荐
     *
     * @return
     */
    public String updateViewCount() {
        return SystemVariable.SERVER__REAL_IP + "/view/create";
    }

    /**
     * 评论 推荐
     *
     * @return
     */
    public String updateCommentCount() {
        return SystemVariable.SERVER__REAL_IP + "/comment/create";
    }

    /**
     * 订单取消
     *
     * @return
     */
    public String order_Cancel() {
        return SystemVariable.SERVER__REAL_IP + "/order/cancel";
    }

    /**
     * 订单删除
     *
     * @return
     */
    public String order_Delete() {
        return SystemVariable.SERVER__REAL_IP + "/order/del";
    }


    /**
     * 订单退货
     *
     * @return
     */
    public String order_Return() {
        return SystemVariable.SERVER__REAL_IP + "/order/return";
    }

    /**
     * 订单下载
     *
     * @return
     */
    public String order_Down() {
        return SystemVariable.SERVER__REAL_IP + "/order/orderDown";
    }

    /**
     * 订单完成
     *
     * @return
     */
    public String order_Done() {
        return SystemVariable.SERVER__REAL_IP + "/indent/done/v410";
    }

    /**
     * 会员首页
     *
     * @return
     */
    public String memberShip() {
        return SystemVariable.SERVER__REAL_IP + "/membership/home";
    }


    /**
     * 修改登录方式
     *
     * @return
     */
    public String updateLonginType() {
        return SystemVariable.SERVER__REAL_IP + "/user/updateLonginType";
    }


    /**
     * 会员说明
     *
     * @return
     */
    public String memberShip_Description() {
        // memberShip_Description returns a server path under /membership. Member_description
        // returns a static page under H5_HOST.
        return SystemVariable.SERVER__REAL_IP + "/membership/instruction";
    }

    /**
     * 成长阶梯
     *
     * @return
     */
    public String memberShip_Grade() {
        return SystemVariable.SERVER__REAL_IP + "/membership/grade";
    }

    /**
     * 当前积分
     *
     * @return
     */
    public String Current_Point() {
        return SystemVariable.SERVER__REAL_IP + "/integral/home";
    }

    /**
     * 当前积分记录
     *
     * @return
     */
    public String Current_Point_Record() {
        return SystemVariable.SERVER__REAL_IP + "/integral/list";
    }

    /**
     * 签到获得积分
     *
     * @return
     */
    public String Sign_Point() {
        return SystemVariable.SERVER__REAL_IP + "/integral/sign";
    }

    /**
     * 物流信息
     *
     * @return
     */
    public String Logistic_Info() {
        return SystemVariable.SERVER__REAL_IP + "/indent/logistics/v410";
    }

    /**
     * 积分说明
     *
     * @return
     */
    public String Point_Description() {
        // Point_Description is a gateway path on SERVER__REAL_IP. Points_description returns a
        // page under H5_HOST.
        return SystemVariable.SERVER__REAL_IP + "/integral/instruction";
    }

    /**
     * 我的优惠券
     *
     * @return
     */
    public String Get_Coupons() {
        // Same string as getVoucherListUrl.
        return SystemVariable.SERVER__REAL_IP + "/voucher/list";
    }

    /**
     * 优惠券 换券
     *
     * @return
     */
    public String Change_Coupon() {
        return SystemVariable.SERVER__REAL_IP + "/voucher/convertVoucherNo";
    }

    /**
     * 更新用户信息
     *
     * @return
     */
    public String Update_User_Info() {
        return SystemVariable.SERVER__REAL_IP + "/user/updateInfomation";
    }

    /**
     * 我的课堂
     *
     * @return
     */
    public String My_Course() {
        return SystemVariable.SERVER__REAL_IP + "/user/myCurriculumn";
    }

    /**
     * 我的课堂删除
     *
     * @return
     */
    public String My_Course_Delete() {
        return SystemVariable.SERVER__REAL_IP + "/user/myCurriculumnDel";
    }

    /**
     * 我的评论
     *
     * @return
     */
    public String My_Comment() {
        return SystemVariable.SERVER__REAL_IP + "/comment/myComment";
    }

    /**
     * 评论列表
     *
     * @return
     */
    public String commentList() {
        // Shares the /comment/remind prefix that deleteComments extends with remindDels.
        return SystemVariable.SERVER__REAL_IP + "/comment/remind";
    }

    /**
     * 我的评论删除
     *
     * @return
     */
    public String My_Comment_Delete() {
        return SystemVariable.SERVER__REAL_IP + "/comment/dels";
    }

    /**
     * 我的优惠券删除
     *
     * @return
     */
    public String My_Boucher_Delete() {
        // Same string as getVoucherDelUrl.
        return SystemVariable.SERVER__REAL_IP + "/voucher/del";
    }

    /**
     * 我的回答
     *
     * @return
     */
    public String My_Answer() {
        return SystemVariable.SERVER__REAL_IP + "/comment/myResponse";
    }

    /**
     * 我的收藏
     *
     * @return
     */
    public String My_Save() {
        return SystemVariable.SERVER__REAL_IP + "/user/favorite";
    }

    /**
     * 积分商城
     *
     * @return
     */
    public String Point_Shopping() {
        return SystemVariable.SERVER__REAL_IP + "/merchandise/listByIntegral";
    }

    /**
     * 意见反馈上传照片
     *
     * @return
     */
    public String Upload_Photo() {
        // Photo upload goes to /picture/upload on SERVER__REAL_IP. getUploadImageUrl and
        // getHealthImageUpload are separate upload addresses on host and HEALTH_SERVER.
        return SystemVariable.SERVER__REAL_IP + "/picture/upload";
    }


    /**
     * 用户头像上传照片
     *
     * @return
     */
    public String Upload_UserImg() {
        return SystemVariable.SERVER__REAL_IP + "/user/updateTitlePictureId";
    }

    /**
     * 售后服务
     *
     * @return
     */
    public String AfterSsaleService_Url() {
        // A fixed absolute address with a query already attached. It ignores SystemVariable, so it
        // does not change between configured environments.
        return "https://www.vendor.example/service/index.html?utm_source=shenghuojia";
    }

    /**
     * 地址保存、编辑
     *
     * @return
     */
    public String Address_Edit_Save() {
        return SystemVariable.SERVER__REAL_IP + "/receiptAddress/saveOrUpdate";
    }

    /**
     * 根据上级获取地区列表
     *
     * @return
     */
    public String getRegionsByParent() {
        return SystemVariable.SERVER__REAL_IP + "/city/getRegionsByParent";
    }

    /**
     * 获取置顶门店
     *
     * @return
     */
    public String Get_TopStore() {
        return SystemVariable.SERVER__REAL_IP + "/store/topStore403";
    }

    /**
     * 城市列表
     *
     * @return
     */
    public String Get_City() {
        // Same string as getStoreCityListUrl.
        return SystemVariable.SERVER__REAL_IP + "/city/getAllOpenCity";
    }

    /**
     * 课堂评价
     *
     * @return
     */
    public String Course_Submit() {
        return SystemVariable.SERVER__REAL_IP + "/curriculumn/evaluate";
    }

    /**
     * 获取课堂详情
     *
     * @return
     */
    public String Course_Detail() {
        // Same string as getCurriculumnDetailUrl.
        return SystemVariable.SERVER__REAL_IP + "/curriculumn/detail";
    }

    /**
     * 地址列表
     *
     * @return
     */
    public String Get_Address() {
        return SystemVariable.SERVER__REAL_IP + "/receiptAddress/list";
    }

    /**
     * 获取发票抬头
     *
     * @return
     */
    public String Get_TicketMsg() {
        return SystemVariable.SERVER__REAL_IP + "/shop/invoice/v410";
    }

    /**
     * 订单详情
     *
     * @return
     */
    public String OrderDetailNew() {
        return SystemVariable.SERVER__REAL_IP + "/indent/detail/v410";
    }

    /**
     * 计算订单运费
     *
     * @return
     */
    public String Get_Order_carriage() {
        // Get_Order_carriage, Get_Order_check and Create_OrderNumber_New differ only in the middle
        // segment under /indent/.../v410.
        return SystemVariable.SERVER__REAL_IP + "/indent/carriage/v410";
    }

    /**
     * 核对订单商品信息
     *
     * @return
     */
    public String Get_Order_check() {
        return SystemVariable.SERVER__REAL_IP + "/indent/check/v410";
    }

    /**
     * 生成订单号
     *
     * @return
     */
    public String Create_OrderNumber_New() {
        return SystemVariable.SERVER__REAL_IP + "/indent/create/v410";
    }

    /**
     * 删除收货地址
     *
     * @return
     */
    public String Delete_Address() {
        return SystemVariable.SERVER__REAL_IP + "/receiptAddress/del";
    }

    /*----------------------------------------------------------------------------------------------------------------------*/

    /**
     * H5地址
     */
    public String H5_SERVER_HOST() {
        // Returns the base itself with no path. Whatever the caller appends must begin with the
        // separator it needs.
        return SystemVariable.H5_SERVER_HOST;
    }

    /**
     * 保存菜谱
     */
    public String getRecipeSaveUrl() {
        // This and the recipe calls after it target RECIPES_SERVER and keep {app_id} literal.
        // getRecipedetail and getMultiRecipesId instead insert RECIPES_APP_ID when they are built.
        return SystemVariable.RECIPES_SERVER + "/module/recipes/{app_id}/api/recipes/save";
    }

    /**
     * 批量删除草稿
     */
    public String batchDelSmartDraft() {
        return SystemVariable.RECIPES_SERVER + "/module/recipes/{app_id}/api/recipes/batchdelete";
    }

    /**
     * 删除菜谱
     */
    public String getRecipeDeleteUrl() {
        // Has two placeholders, {app_id} and {recipes_id}, and both must be replaced before the
        // address is usable.
        return SystemVariable.RECIPES_SERVER + "/module/recipes/{app_id}/api/recipes/delete/{recipes_id}";
    }

    /**
     * 更新菜谱
     */
    public String getRecipeUpdateUrl() {
        // Uses the same two placeholders as getRecipeDeleteUrl. The paths differ only in delete
        // versus update.
        return SystemVariable.RECIPES_SERVER + "/module/recipes/{app_id}/api/recipes/update/{recipes_id}";
    }

    /**
     * 上传图片接口
     */
    public String getUploadImageUrl() {
        // Ends in an open query parameter, so the caller appends the content value directly. A
        // value x gives host + "/v2/xfile/upload?content=x". This address is on host, not
        // RECIPES_SERVER.
        return SystemVariable.host + "/v2/xfile/upload?content=";
    }

    /**
     * Recipe property list on RECIPES_SERVER, with {app_id} left for the caller.
     */
    public String getRecipePropsUrl() {
        return SystemVariable.RECIPES_SERVER + "/module/recipes/{app_id}/api/recipeProps/list";
    }

    /**
     * 查询菜谱列表
     */
    public static String getRecipeUrl() {
        // Static, so it can be called as CoreUrls.getRecipeUrl(). The path equals the
        // getRecipedetail field except that {app_id} is kept instead of RECIPES_APP_ID.
        return SystemVariable.RECIPES_SERVER + "/module/recipes/{app_id}/api/recipes/list";
    }

    /**
     * The collect list, save and update calls share /api/collect. Only update carries a second
     * placeholder, {collect_id}.
     */
    public String recipeListCollectionUrl() {
        return SystemVariable.RECIPES_SERVER + "/module/recipes/{app_id}/api/collect/list";
    }

    public String recipeSaveCollectionUrl() {
        return SystemVariable.RECIPES_SERVER + "/module/recipes/{app_id}/api/collect/save";
    }

    public String recipeUpdateCollectionUrl() {
        return SystemVariable.RECIPES_SERVER + "/module/recipes/{app_id}/api/collect/update/{collect_id}";
    }




    /*-----------------------------------------------------------------------------------------------------------------------
    以下接口都是 p2p 接口
    -------------------------------------------------------------------------------------------------------------------------*/

    public String creatHomeUrl() {
        // The home calls below sit under /v2/home or /v2/homes on host, and the prefix differs
        // between calls. For example, getMemberDeviceAuth uses /v2/homes/{home_id}, while
        // alertUserPermission2Dev uses /v2/home/{home_id}.
        return SystemVariable.host + "/v2/home";
    }

    public String getHomeListUrl() {
        // The user id goes in the query string here, not in the path.
        return SystemVariable.host + "/v2/homes?user_id={user_id}";
    }

    public String getHomeDeviceListUrl() {
        return SystemVariable.host + "/v2/home/{home_id}/devices";
    }

    //**********************健康饮食***************************
    public String submitBaseTest() {
        // The health-diet calls use SERVER__REAL_IP, not HEALTH_SERVER. HEALTH_SERVER serves the
        // question and doctor calls further down.
        return SystemVariable.SERVER__REAL_IP + "/health/base_test";
    }


    public String submitDetailTest() {
        return SystemVariable.SERVER__REAL_IP + "/health/test";
    }

    public String getFoodsByUserinfo() {
        return SystemVariable.SERVER__REAL_IP + "/health/user";
    }
//***********************************************************************

    public String getDeleteMemberUrl() {
        // Both {home_id} and {user_id} are path segments here.
        return SystemVariable.host + "/v2/home/{home_id}/user/{user_id}";
    }


    public String getDelHome() {
        // Same string as getEditHomeUrl. Nothing in the returned text tells the two apart, so any
        // distinction comes from how the caller uses it.
        return SystemVariable.host + "/v2/home/{home_id}";
    }


    public String getInviteToHomeUrl() {
        return SystemVariable.host + "/v2/home/{home_id}/user_invite";
    }

    /**
     * Static, like getDenyShareUrl. user_accept and user_deny are sibling paths under the same
     * {home_id}.
     */
    public static String getAcceptShareUrl() {
        return SystemVariable.host + "/v2/home/{home_id}/user_accept";
    }


    public String getUserOpenInfoUrl() {
        return SystemVariable.host + "/v2/user/{user_id}/open_info";
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public String getUserAvatarListUrl() {
        // Avatar and user-info lists go to USER_SERVER_HOST, while getUserInfo below uses
        // SERVER__REAL_IP.
        return SystemVariable.USER_SERVER_HOST + "/AccountProxy/v2/getUserAvatarList";
    }


    public String getUserALLInfoList() {
        return SystemVariable.USER_SERVER_HOST + "/AccountProxy/v2/getUserInfoList";
    }

    public String getUserInfo() {
        // Returns /user/getUserInfomation, which differs from the /user/userInfomation returned by
        // getUserInfomation. The method names and paths do not line up one to one.
        return SystemVariable.SERVER__REAL_IP + "/user/getUserInfomation";
    }

    public static String getDenyShareUrl() {
        return SystemVariable.host + "/v2/home/{home_id}/user_deny";
    }


    /**
     * 他人分享给我的家庭列表
     *
     * @return
     */
    public String getShareToListUrl() {
        // inviter_list here and invitee_list in getShareListUrl differ by one word. Both take
        // {user_id} as a query value.
        return SystemVariable.host + "/v2/homes/inviter_list?user_id={user_id}";
    }

    /**
     * 分享给他人的家庭列表
     *
     * @return
     */
    public String getShareListUrl() {
        return SystemVariable.host + "/v2/homes/invitee_list?user_id={user_id}";
    }

    public String getEditHomeUrl() {
        return SystemVariable.host + "/v2/home/{home_id}";
    }

    public String setDeviceToHomeUrl() {
        return SystemVariable.host + "/v2/home/{home_id}/device_add";
    }

    public String setDeviceName() {
        // Device renaming is addressed by product id and device id, with no home id.
        return SystemVariable.host + "/v2/product/{product_id}/device/{device_id}";
    }

    public String getSterilizerHistoryRecord() {
        return SystemVariable.host + "/v2/getDeviceUsageRecord";
    }

    /**
     * 获取家庭消息列表
     */
    public static String getAlarmListUrl() {
        // Static. This call and getBroadcastListUrl share /v2/user/{user_id}/messages; the
        // broadcast list adds one more segment.
        return SystemVariable.host + "/v2/user/{user_id}/messages";
    }

    /**
     * 获取 广播消息列表
     */
    public static String getBroadcastListUrl() {
        return SystemVariable.host + "/v2/user/{user_id}/messages/broadcast";
    }

    /**
     * 删除 消息列表
     */
    public static String deleteUserMsgListUrl() {
        return SystemVariable.host + "/v2/user/{user_id}/message_delete";
    }

    public String sendP2PMsgUrl() {
        return SystemVariable.host + "/v2/user/{user_id}/send_message";
    }

    public static String getP2PMsgUrl() {
        return SystemVariable.host + "/v2/user/{user_id}/messages/p2p";
    }

    public String setMessageHadReadUrl() {
        return SystemVariable.host + "/v2/user/{user_id}/message_read";
    }

    /***
     * 设置message开关的接口
     */
    public String setMessageSettingUrl() {
        return SystemVariable.host + "/v2/user/{user_id}/message/setting";
    }

    /**
     * 根据类型删除
     */
    public static String deleteAllMsgByType() {
        // Unlike its neighbours, this uses %s slots filled by position.
        // String.format(deleteAllMsgByType(), "u1", "2") gives host +
        // "/v2/user/u1/message_clean?message_type=2", and swapping the arguments puts the type in
        // the path. The string contains no {user_id} text to replace.
        return SystemVariable.host + "/v2/user/%s/message_clean?message_type=%s";
    }

    /***
     * 插入收件箱可以的接口  清除智能菜谱的消息
     */
    public static String addMsgToInboxUrl() {
        // Inbox calls are keyed by {home_id}, unlike the per-user message calls above, which use
        // {user_id}.
        return SystemVariable.host + "/v2/home/{home_id}/inbox/message_add";
    }

    /***
     * 获取收件箱消息的接口
     */
    public static String getMsgFromInboxUrl() {
        return SystemVariable.host + "/v2/home/{home_id}/inbox/messages";
    }


    public String deleteMsgFromInboxUrl() {
        // Needs both {home_id} and {message_id}. deleteAllMsgInboxUrl clears the inbox by home
        // alone.
        return SystemVariable.host + "/v2/home/{home_id}/inbox/message/{message_id}";
    }

    public static String deleteAllMsgInboxUrl() {
        return SystemVariable.host + "/v2/home/{home_id}/inbox/all_messages";
    }


    public String getRongToken() {
        return SystemVariable.SERVER__REAL_IP + "/rong/token";
    }

    public static String deleteInvitation() {
        // Static with no placeholder, so the invitation being deleted is not identified in the
        // path.
        return SystemVariable.host + "/v2/homes/invitation/delete";
    }

//************************************商城***********************************

    /**
     * 首页
     *
     * @return
     */
    public String storeHome() {
        // The store calls in this block use the /merchandise prefix. The later v410 shop calls use
        // /classification, /featured and /product.
        return SystemVariable.SERVER__REAL_IP + "/merchandise/home";
    }

    /**
     * 分类首页
     *
     * @return
     */
    public String storeFstAssort() {
        return SystemVariable.SERVER__REAL_IP + "/merchandise/topCategory";
    }

    /**
     * 二级分类
     *
     * @return
     */
    public String storeSecAssort() {
        return SystemVariable.SERVER__REAL_IP + "/merchandise/secondCategory";
    }

    /**
     * 商品列表
     *
     * @return
     */
    public String storeGoodsList() {
        return SystemVariable.SERVER__REAL_IP + "/merchandise/listByCash";
    }

    /**
     * 直播视频列表
     *
     * @return
     */
    public String liveShowHistoryList() {
        return SystemVariable.SERVER__REAL_IP + "/video/getVideoList";
    }

    /**
     * 进入直播间前判断是否已加入该房间
     *
     * @return
     */
    public String joinToRoom() {
        return SystemVariable.SERVER__REAL_IP + "/rong/join";
    }

    public String cancelInvite() {
        // Has one %s slot for the home id. String.format(cancelInvite(), "h1") gives host +
        // "/v2/home/h1/invite_cancel". There is no {home_id} text to replace.
        return SystemVariable.host + "/v2/home/%s/invite_cancel";
    }

    /***
     * 允许成员直接操作该产品接口
     * @return
     */
    public String alertUserPermission2Dev() {
        // Uses the singular /v2/home/{home_id}, while getMemberDeviceAuth uses the plural
        // /v2/homes/{home_id}.
        return SystemVariable.host + "/v2/home/{home_id}/device_permission";
    }

    /**
     * 获取家庭成员设备权限接口
     *
     * @return
     */
    public String getMemberDeviceAuth() {
        // Mixes a path placeholder, {home_id}, with a query placeholder, {user_id}. Both must be
        // replaced.
        return SystemVariable.host + "/v2/homes/{home_id}/device_authority?user_id={user_id}";
    }

    /**
     * 获取热门菜谱
     *
     * @return
     */
    public String hotMenu() {
        return SystemVariable.SERVER__REAL_IP + "/menu/hotMenu";
    }

    /**
     * 获取最新菜谱
     *
     * @return
     */
    public String newMenu() {
        return SystemVariable.SERVER__REAL_IP + "/menu/newMenu";
    }

    /**
     * 获取菜谱首页分类
     *
     * @return
     */
    public String assortedMenuTopCategory() {
        return SystemVariable.SERVER__REAL_IP + "/menu/topCategory";
    }

    /**
     * 获取菜谱首页分类和子分类 防403
     *
     * @return
     */
    public String assortedMenuTopCategory_all() {
        return SystemVariable.SERVER__REAL_IP + "/menu/category403";
    }

    /**
     * 获取所有分类
     *
     * @return
     */
    public String assortedMenuSecCategory() {
        return SystemVariable.SERVER__REAL_IP + "/menu/secondCategory";
    }

    /**
     * 获取菜单中的精选菜，通过菜单的二级分类Id 查询Menu
     *
     * @return
     */
    public String getMenuBySubClassId() {
        return SystemVariable.SERVER__REAL_IP + "/menu/getMenuBySubClassId";
    }

    /**
     * 获取首页分类菜谱列表 防403
     *
     * @return
     */
    public String getMenuMoreList() {
        return SystemVariable.SERVER__REAL_IP + "/index/menu403";
    }

    /**
     * 获取菜单中的所有菜，通过菜单的二级分类的名字 查询Menu
     *
     * @return
     */
    public String getMenuBySubClassName() {
        // getMenuBySubClassId and getMenuBySubClassName are two distinct /menu paths.
        // getMenuBySubClassNameUrl, further down, returns a third path, /menu/getMenuByParentId.
        return SystemVariable.SERVER__REAL_IP + "/menu/getMenuBySubClassName";
    }

    /**
     * 获取消息列表小红点
     *
     * @return
     */
    public String getredPontUrl() {
        // The red-point path lives on host under {user_id}. It is separate from the gateway unread
        // counts returned by getUnReadMessageCount and getUnReadNum.
        return SystemVariable.host + "/v2/user/{user_id}/messages/redPoint";
    }

    /**
     * 获取标签列表
     *
     * @return
     */
    public String getLabelUrl() {
        // A recipe-module path, but on host rather than RECIPES_SERVER, with {app_id} left
        // literal.
        return SystemVariable.host + "/module/recipes/{app_id}/api/label/list";
    }

    public String removeDevice(){
        // Addresses a device by {home_id} and {device_id} on host. setDeviceName addresses a
        // device by product instead.
        return SystemVariable.host + "/v2/home/{home_id}/device/{device_id}";
    }

    public String reUserMsgUrl() {
        // Ends at /v2/user/ with no id, so the caller appends the user id and anything after it.
        // Appending a value that starts with '/' would produce a double slash.
        return SystemVariable.host + "/v2/user/";
    }

    public String getAppRelatedToken() {
        return SystemVariable.host + "/v2/apply_token";
    }

    public String getDeviceSnapshot() {
        // Needs {product_id} and {device_id}, the same pair as setDeviceName, with /snapshot
        // added.
        return SystemVariable.host + "/v2/product/{product_id}/device/{device_id}/snapshot";
    }


    /**
     * 获取推送优先级接口
     *
     * @return
     */
    public String userPropertyUrl() {
        return SystemVariable.host + "/v2/user/{user_id}/property";
    }


    /**
     * 意见反馈
     */
    public String feedBackUrl(){
        // Same string as feedBack.
        return SystemVariable.SERVER__REAL_IP + "/user/feedback";
    }

    public String ReturnBackUrl(){
        return SystemVariable.SERVER__REAL_IP + "/user/applyService";
    }
    /**
     * 获取菜谱分享h5的地址
     *
     * @return
     */
    public String H5Recipesurl() {
        // A TYPE value of exactly 1 selects the address with an extra path segment before html/;
        // any other value, 0 included, falls through to the shorter address. Both variants end in
        // id=, so the caller appends the recipe id directly, and neither reads a base from
        // SystemVariable.
        if (SystemVariable.TYPE == 1) {
            return ("http://h5.vendorstyle.example/" + "vendorstyle-test/html/menu-inpage.html?id=");
        }
        return ("http://h5.vendorstyle.example/" + "html/menu-inpage.html?id=");
    }

    /***
     * 获取dop中多线程操作position的接口
     * */
    public String getMultiThreadingOperateDetail() {
        // OPERATE_APP_ID is concatenated in at call time, so the result has no placeholder left.
        // The recipe calls above keep {app_id} instead.
        return SystemVariable.RECIPES_SERVER + "/module/operatePosition/" + SystemVariable.OPERATE_APP_ID + "/api/operatePosition/list";
    }

    /***
     * 获取dop中多线程操作position获取contentID的接口
     * */
    public String getMultiThreadingOperateId(){
        return SystemVariable.RECIPES_SERVER+"/module/operatePosition/"+SystemVariable.OPERATE_APP_ID+"/api/content/list";
    }

    /***
     * 获取菜谱列表的接口
     * */
    public String getMultiRecipesId() {
        // Uses RECIPES_APP_ID with /api/menu/list, not the /api/recipes/list used by
        // getRecipedetail.
        return SystemVariable.RECIPES_SERVER + "/module/recipes/" + SystemVariable.RECIPES_APP_ID + "/api/menu/list";
    }


    /**
     * 获取首页大项商品分类
     *
     * @return
     */
    public String getStoreListParent() {
        return SystemVariable.SERVER__REAL_IP + "/classification/listParent/v410";
    }

    /**
     * 获取子分类列表
     *
     * @return
     */
    public String getStoreCList() {
        return SystemVariable.SERVER__REAL_IP + "/classification/listSon/v410";
    }

    /**
     * 获取首页banner
     *
     * @return
     */
    public String getStoreHomeBannerUrl() {
        return SystemVariable.SERVER__REAL_IP + "/featured/slideshow/list/v410";
    }

    /**
     * 获取首页商品列表数据
     *
     * @return
     */
    public String getStoreHomeDataUrl() {
        return SystemVariable.SERVER__REAL_IP + "/featured/product/home/v410";
    }

    /**
     * 获取搜索数据
     *
     * @return
     */
    public String getStoreSearchUrl() {
        return SystemVariable.SERVER__REAL_IP + "/product/search/v410";
    }

    /**
     * 添加购物车请求
     * gateway/shoppingCart/create/v410
     */
    public String getAddShoppingCartUrl() {
        // Same string as shoppingCart_alter_new.
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/create/v410";
    }

    /**
     * 获取支付宝付款加密参数
     *
     * @return
     */
    public String getZFBOrderInfoUrl() {
        // The /payment paths come in two families, alipay and wxPay. Each has its own status path,
        // returned by getUpdatePayOrderStateUrl and getStoreWXPaySuccessCBUrl.
        return SystemVariable.SERVER__REAL_IP + "/payment/alipay/sign";
    }

    /**
     * 更改支付订单的状态
     *
     * @return
     */
    public String getUpdatePayOrderStateUrl() {
        return SystemVariable.SERVER__REAL_IP + "/payment/alipay/status";
    }

    /**
     * 获取微信付款加密参数
     *
     * @return
     */
    public String getWXOrderInfoUrl() {
        return SystemVariable.SERVER__REAL_IP + "/payment/wxPay/wxPrePay";
    }

    /**
     * 获取支付方式列表
     *
     * @return
     */
    public String getStoreShopPayListUrl() {
        return SystemVariable.SERVER__REAL_IP + "/shop/payType/v410";
    }

    /**
     * gateway/payment/wxPay/status
     *
     * @return
     */
    public String getStoreWXPaySuccessCBUrl() {
        return SystemVariable.SERVER__REAL_IP + "/payment/wxPay/status";
    }

    /**
     * 添加购物车加入菜谱列表接口
     * gateway/shoppingCart/menu/create/v410
     */
    public String getAddShoppingCPUrl() {
        // Menu variant of the v410 cart add, with /menu inserted before /create.
        return SystemVariable.SERVER__REAL_IP + "/shoppingCart/menu/create/v410";
    }


    /**
     * 获取用户信息接口
     */
    public String getMIVipInfoUrl() {
        // Uses home410 here, while userHome uses home420.
        return SystemVariable.SERVER__REAL_IP + "/user/home410";
    }

    /**
     * 获取来做菜 UI 配置接口
     */
    public String getMainLeanToCookUiModelUrl() {
        // Tagged v430, while getMainLeanToCookCardsUrl and getMainLeanToCookCPUrl use v420 and
        // greatest has no tag.
        return SystemVariable.SERVER__REAL_IP + "/index/greatest/v430";
    }

    /**
     * 获取来做菜 Cards 接口
     */
    public String getMainLeanToCookCardsUrl() {
        return SystemVariable.SERVER__REAL_IP + "/index/show/v420";
    }

    /***
     * 获取来做菜  CPlist数据接口
     */
    public String getMainLeanToCookCPUrl() {
        return SystemVariable.SERVER__REAL_IP + "/index/menu/v420";
    }

    /**
     * 获取小视频接口
     *
     * @return
     */
    public String getKitchenRaidersDataUrl() {
        // Same string as getCookRoom.
        return SystemVariable.SERVER__REAL_IP + "/videoShort/list";
    }

    /**
     * 获取话题列表
     *
     * @return
     */
    public String getStoryListUrl() {
        // Same string as queryWantFeels.
        return SystemVariable.SERVER__REAL_IP + "/wantFeel/queryWantFeels";
    }

    /**
     * 获取兑换积分商品详情
     */
    public String getMerchandiseByIntegralUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/merchandiseByIntegral";
    }

    public String getUserIntegralUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/integral";
    }

    /**
     * 获取兑换积分商品的推荐列表
     */
    public String getMemberPointsIntegralConvertRecommendUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/merchandise";
    }


    /**
     * 会员中心会员特权的数据
     */
    public String getMemberPrivilegesUrl() {
        return SystemVariable.SERVER__REAL_IP + "/service/list";
    }

    /**
     * gateway/user/login
     *
     * @return
     */
    public String getLoginUrl() {
        // Starts the gateway account family on SERVER__REAL_IP. Login, register and forgetPassword
        // carry v421, while getVerificationCodeUrl and getUpdatePasswordUrl are untagged. The
        // AccountProxy family on USER_SERVER_HOST remains alongside it.
        return SystemVariable.SERVER__REAL_IP + "/user/login/v421";
    }

    /**
     * gateway/user/register
     *
     * @return
     */
    public String getRegisterUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/register/v421";
    }

    /**
     * gateway/user/getVerificationCode
     *
     * @return
     */
    public String getVerificationCodeUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/getVerificationCode";
    }

    /**
     * gateway/user/forgetPassword
     *
     * @return
     */
    public String getForgetPasswordUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/forgetPassword/v421";
    }

    /**
     * gateway/user/updatePassword
     *
     * @return
     */
    public String getUpdatePasswordUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/updatePassword";
    }



    /**
     * 检查用户注册接口该手机号和密码是否已经注册
     *
     * @return
     */
    public String getCheckUserRegisterUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/chenkUser";
    }


    /**
     * 绑定第三方账号 unionId
     *
     * @return
     */
    public String getBindUnionIDByUserIDUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/bindUnionIDByUserID";
    }

    /**
     * 接触绑定第三方账号 unionId
     *
     * @return
     */
    public String getUnBindUnionIDByUserIDUrl() {
        // Bind and unbind differ only by the un prefix in the final segment.
        return SystemVariable.SERVER__REAL_IP + "/user/unBindUnionIDByUserID";
    }

    /**
     * unionId登入接口
     *
     * @return
     */
    public String getLoginByUnionIDUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/loginByUnionID";
    }

    /**
     * unionId登入接口不存在手机号进行绑定手机号
     *
     * @return
     */
    public String getLoginByUnionIDAndTelUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/loginByUnionIDAndTel";
    }



    /**
     * gateway/emergency/graph_info/sop
     *
     * @return
     */
    public String getEmergencyGraphInfo() {
        // Ends in a slash, so the caller appends the next segment directly. getVipAskUrl follows
        // the same pattern.
        return SystemVariable.HEALTH_SERVER + "/emergency/graph_info/";
    }

    /**
     * fast_phone/info
     *
     * @return
     */
    public String getEmergencyGraphPhoneInfo() {
        return SystemVariable.HEALTH_SERVER + "/fast_phone/info/";
    }

    /**
     * /115/question/ask
     *
     * @return
     */
    public String getHealthAskProblem() {
        return SystemVariable.HEALTH_SERVER + "/question/ask";
    }

    /**
     * /115/fast_phone/order
     *
     * @return
     */
    public String getHealthSVIPAskProblem() {
        return SystemVariable.HEALTH_SERVER + "/fast_phone/order";
    }

    /**
     * /115/question/closely
     *
     * @return
     */
    public String getAskProblemContinue() {
        return SystemVariable.HEALTH_SERVER + "/question/closely";
    }

    /**
     * /115/{user_id}/problem/{problem_id}/delete
     *
     * @return
     */
    public String getAskProblemDelete() {
        // Both {user_id} and {problem_id} come before the action segment. getProblemDetail and
        // getAskProblemClose share this shape and differ only in the last segment.
        return SystemVariable.HEALTH_SERVER + "/{user_id}/problem/{problem_id}/delete";
    }

    /**
     * /115/bindPush
     *
     * @return
     */
    public String getHealthLogin() {
        return SystemVariable.HEALTH_SERVER + "/bindPush";
    }

    /**
     * /115/unbindPush/{user_id}
     *
     * @return
     */
    public String getHealthLogout() {
        // Only the unbind path carries {user_id}; the /bindPush path of getHealthLogin has none.
        return SystemVariable.HEALTH_SERVER + "/unbindPush/{user_id}";
    }

    /**
     * /115/problem/list
     *
     * @return
     */
    public String getProblemList() {
        return SystemVariable.HEALTH_SERVER + "/problem/list";
    }

    /**
     * /115/{user_id}/problem/{problem_id}/detail
     *
     * @return
     */
    public String getProblemDetail() {
        return SystemVariable.HEALTH_SERVER + "/{user_id}/problem/{problem_id}/detail";
    }

    /**
     * /115/doctor/detail
     *
     * @return
     */
    public String getDoctorDetail() {
        return SystemVariable.HEALTH_SERVER + "/doctor/detail";
    }

    /**
     * /115/user/file/upload
     *
     * @return
     */
    public String getHealthImageUpload() {
        // Ends in an open type= parameter, so the caller appends the type value.
        return SystemVariable.HEALTH_SERVER + "/user/file/upload?type=";
    }

    /**
     * /115/{user_id}/problem/{problem_id}/close
     *
     * @return
     */
    public String getAskProblemClose() {
        return SystemVariable.HEALTH_SERVER + "/{user_id}/problem/{problem_id}/close";
    }

    /**
     * /115/emergency/ask/
     */
    public String getVipAskUrl() {
        return SystemVariable.HEALTH_SERVER + "/emergency/ask/";
    }


    /**
     * /115/{user_id}/lastProblems
     */
    public String getLastProblems(){
        return SystemVariable.HEALTH_SERVER + "/{user_id}/lastProblems";
    }

    /**
     * OTA
     * */
    public String getOTAMsgUrl(){
        // OTA_DOMAIN is used only by this call. The query already names three placeholders,
        // {packageName}, {versionCode} and {macAddress}, and each must be replaced separately.
        return SystemVariable.OTA_DOMAIN + "/vendorAdminSystem/upgrade.do?package={packageName}&version={versionCode}&mac={macAddress}";
    }

    /**
     * 获取净水机滤芯的时段分布
     */
    public static String getWaterFilterDataByHourUrl(){
        // The water filter calls hang directly under SERVER__REAL_IP, like the old logic layer.
        return SystemVariable.SERVER__REAL_IP + "/BDMS/model/device/waterHour";
    }

    /**
     * 获取净水机滤芯的每天分布
     */
    public static String getWaterFilterDataByDayUrl(){
        // The hour and day calls share /BDMS/model/device, while the month and filter-change calls
        // use /WaterPurifier. All four are static.
        return SystemVariable.SERVER__REAL_IP + "/BDMS/model/device/waterDay";
    }

    /**
     * 获取净水机滤芯的每月分布
     */
    public static String getWaterFilterDataByMonthUrl(){
        return SystemVariable.SERVER__REAL_IP + "/WaterPurifier/getMonthScan";
    }

    /**
     * 获取净水机滤芯的更换时间接口
     */
    public static String getWaterFilterChipchangeTimeUrl(){
        return SystemVariable.SERVER__REAL_IP + "/WaterPurifier/getFilterScan";
    }

    /**
     * 获取CXW-258-JQ01T.i的说明书
     */
    public static String getC2HoodUsingGuide(){
        // A fixed absolute address with its own query. It does not follow SystemVariable.
        return "http://wechat.vendor.example/maintenance/new_html/CXW-258-JQ01T.i.html?utm_source=wechat-vendor-jishentie-xiyouyanji-CXW-258-JQ01T.i";
    }


    /**
     * 洗碗机云壁纸相关接口
     */
    /**
     * 添加新的洗碗机云壁纸
     */
    public static String getAddNewCleaningCurve(){
        // The cleaning-curve calls are static and sit on host under /v2/dishWasher. Those that
        // name a single curve carry {cleaningCurveId}.
        return SystemVariable.host + "/v2/dishWasher/CleaningCurve";
    }

    /**
     * 获取最新的洗碗机云壁纸
     */
    public static String getCleaningCurveList(){
        return SystemVariable.host + "/v2/dishWasher/CleaningCurve/list";
    }

    /**
     * 检查用户是否已经有家庭
     */
    public static String getCheckUserHomeMessage(){
        return SystemVariable.host + "/v2/user/searchUserFamilyCityNumber";
    }

    /**
     * 添加用户用户的家庭信息防止县城、城市、门牌号
     */
    public static String getAddUserHomeMessage(){
        return SystemVariable.host + "/v2/user/addUserFamilyCityNumber";
    }

    /**
     * 根据用户信息数组获取用户的信息
     */
    public static String getSearchUserInfo(){
        return SystemVariable.host + "/v2/user/searchUserInfoByUserIds";
    }

    /**
     * 获取用户自己关注的洗碗机云壁纸
     */
    public static String getUserCleaningCurveList(){
        // Uses list2 here, against list in getCleaningCurveList.
        return SystemVariable.host + "/v2/dishWasher/CleaningCurve/list2";
    }

    /**
     * 获取用户自己的收藏
     */
    public static String getCleaningCurveCollect(){
        return SystemVariable.host + "/v2/dishWasher/CleaningCurve/userCollect";
    }
    /**
     * *添加一个cleaningCurve的收藏
     */
    public static String getAddCleaningCurveCollect(){
        // Uses lower-case cleaningCurve after /collect, while getIsCleaningCurveCollect uses
        // CleaningCurve. The two strings differ in letter case and are kept separately.
        return SystemVariable.host + "/v2/dishWasher/collect/cleaningCurve/{cleaningCurveId}";
    }

    /**
     * 给一个cleaningCurve加心
     */
    public static String getCleaningCurveLove(){
        // Uses thumbup here, while getIsCleaningCurveLove uses thumbUp/CleaningCurve. The two
        // paths differ only in letter case.
        return SystemVariable.host + "/v2/dishWasher/thumbup/cleaningCurve/{cleaningCurveId}";
    }

    /**
     * 判断用户是否已经点赞了
     */
    public static String getIsCleaningCurveLove(){
        return SystemVariable.host + "/v2/dishWasher/thumbUp/CleaningCurve/{cleaningCurveId}";
    }

    /**
     * 判断用户是否已经收藏了
     */
    public static String getIsCleaningCurveCollect(){
        return SystemVariable.host + "/v2/dishWasher/collect/CleaningCurve/{cleaningCurveId}";
    }

    /**
     * 解除一个收藏
     */
    public static String getRemoveCleaningCurveCollect(){
        // cancelCollect mirrors collect, and cancelThumbup mirrors thumbup, each with the same
        // {cleaningCurveId}.
        return SystemVariable.host + "/v2/dishWasher/cancelCollect/cleaningCurve/{cleaningCurveId}";
    }

    /**
     * 给一个cleaningCurve解除点赞
     */
    public static String getCleaningCurveNOLove(){
        return SystemVariable.host + "/v2/dishWasher/cancelThumbup/cleaningCurve/{cleaningCurveId}";
    }

    /**
     * 根据id删除云壁纸信息
     */
    public static String getDeleteCleaningCurve(){
        // Same string as getCleaningCurve.
        return SystemVariable.host + "/v2/dishWasher/CleaningCurve/{cleaningCurveId}";
    }

    /**
     * 添加云壁纸评论
     */
    public static String getAddComment(){
        // Puts /comment before /CleaningCurve, whereas getComment uses /CleaningCurve/comment.
        // Both take {cleaningCurveId}.
        return SystemVariable.host + "/v2/dishWasher/comment/CleaningCurve/{cleaningCurveId}";
    }

    /**
     * 根据id删除评论
     */
    public static String getDeleteComment(){
        // The placeholder is {commentID}, a spelling distinct from the other id placeholders.
        return SystemVariable.host + "/v2/dishWasher/Comment/{commentID}";
    }

    /**
     * 根据cleaningCurve查找
     */
    public static String getComment(){
        return SystemVariable.host + "/v2/dishWasher/CleaningCurve/comment/{cleaningCurveId}";
    }

    /**
     * 根据id获取最新的云壁纸
     */
    public static String getCleaningCurve(){
        return SystemVariable.host + "/v2/dishWasher/CleaningCurve/{cleaningCurveId}";
    }

    public String setDevicesMessageHadReadUrl() {
        // Device messages are marked read under /v2/corp with no user placeholder, unlike
        // setMessageHadReadUrl.
        return SystemVariable.host + "/v2/corp/message_read";
    }

    public String getDeviceUsingTime() {
        return SystemVariable.host + "/v2/getDeviceTimeSpend";
    }

    public static String authUser() {
        // Static user_auth2 on host, a separate path from the AccountProxy user_auth used by
        // login() and reLogin().
        return SystemVariable.host + "/v2/user_auth2";
    }

    /**
     * 创建菜谱工作日志
     * gateway/comment/work/create
     *
     * @return
     */
    public String getDryingWorkCreateUrl() {
        // From here on, every call built on SERVER__REAL_IP returns a string with no placeholder,
        // so it needs no substitution.
        return SystemVariable.SERVER__REAL_IP + "/comment/work/create";
    }

    /**
     * 获取菜谱的基本信息详情菜谱id
     * gateway/menu/detail
     *
     * @return
     */
    public String getMenuInfoUrl() {
        return SystemVariable.SERVER__REAL_IP + "/menu/detail";
    }

    /**
     * 获取当前用户的菜谱列表
     * gateway/menu/myMenu
     *
     * @return
     */
    public String getMyMenuInfoUrl() {
        return SystemVariable.SERVER__REAL_IP + "/menu/myMenu";
    }

    /**
     * 获取菜谱工作日志
     * gateway/comment/work/list
     *
     * @return
     */
    public String getMenuDryingWorkListUrl() {
        return SystemVariable.SERVER__REAL_IP + "/comment/work/list";
    }

    /**
     * 创建一条新的答案
     * gateway/comment/answer/create
     *
     * @return
     */
    public String getAnswerCreateUrl() {
        return SystemVariable.SERVER__REAL_IP + "/comment/answer/create";
    }

    /**
     * 查看某用户的问题答案
     * gateway/comment/answer/list
     *
     * @return
     */
    public String getAnswerListUrl() {
        return SystemVariable.SERVER__REAL_IP + "/comment/answer/list";
    }

    /**
     * 获取为你推荐的菜谱
     * gateway/menu/getMenuByRecommend
     *
     * @return
     */
    public String getMenuByRecommendUrl() {
        return SystemVariable.SERVER__REAL_IP + "/menu/getMenuByRecommend";
    }

    /**
     * 查看单个的答案详情
     * gateway/comment/answer/detail
     *
     * @return
     */
    public String getAnswerDetailUrl() {
        return SystemVariable.SERVER__REAL_IP + "/comment/answer/detail";
    }

    /**
     * 答案点赞和取消点赞接口
     * gateway/comment/answer/like
     *
     * @return
     */
    public String getAnswerLikeUrl() {
        return SystemVariable.SERVER__REAL_IP + "/comment/answer/like";
    }

    /**
     * 晒图点赞
     * gateway/comment/work/like
     *
     * @return
     */
    public String getWorkLikeUrl() {
        // Answer likes and work likes use separate paths, /comment/answer/like and
        // /comment/work/like.
        return SystemVariable.SERVER__REAL_IP + "/comment/work/like";
    }

    /**
     * 根据userid获取头像
     *
     * @return
     */
    public String getHeadImageByUserId() {
        return SystemVariable.SERVER__REAL_IP + "/user/getTitlePictureByUserId";
    }

    /**
     * 获取任务、积分相关信息
     * gateway/task/getUserTaskList/v430
     *
     * @return
     */
    public String getTaskList() {
        // The task list and the reward call share /task and the v430 tag.
        return SystemVariable.SERVER__REAL_IP + "/task/getUserTaskList/v430";
    }

    /**
     * 领取任务奖励
     * gateway/task/getTaskIntegral/v430
     *
     * @return
     */
    public String getTaskAward() {
        return SystemVariable.SERVER__REAL_IP + "/task/getTaskIntegral/v430";
    }

    /**
     * 阅读系统消息
     * gateway/message/read
     *
     * @return
     */
    public String readSystemMessage() {
        // Same string as getReadJPushMessageUrl.
        return SystemVariable.SERVER__REAL_IP + "/message/read";
    }

    /**
     * 阅读评论消息
     * gateway/comment/read
     *
     * @return
     */
    public String readCommentMessage() {
        return SystemVariable.SERVER__REAL_IP + "/comment/read";
    }

    /**
     * 全部阅读点赞消息
     * gateway/like/remindAllRead
     *
     * @return
     */
    public String readPraiseMessage() {
        return SystemVariable.SERVER__REAL_IP + "/like/remindAllRead";
    }

    /***
     * 菜谱话题列表接口
     * gateway/special/menuList
     * @return
     */
    public String getRecipeTopicsListUrl() {
        // This call and getRecipeTopicList both sit under /special, as menuList and menuDetail.
        return SystemVariable.SERVER__REAL_IP + "/special/menuList";
    }

    /**
     * 我的做菜晒图列表
     * gateway/comment/work/myWork
     *
     * @return
     */
    public String getMyDyingWorkUrl() {
        return SystemVariable.SERVER__REAL_IP + "/comment/work/myWork";
    }

    /***
     * 获取用户收藏的文章列表接口———收藏列表-视频
     * @return
     */
    public String getUserFavoriteListUrl() {
        return SystemVariable.SERVER__REAL_IP + "/favorite/getUserFavoriteList";
    }

    /**
     * 收藏列表进来的删除接口
     * gateway/favorite/userFavoriteDelete
     *
     * @return
     */
    public String getUserFavoriteDeleteUrl() {
        return SystemVariable.SERVER__REAL_IP + "/favorite/userFavoriteDelete";
    }

    /***
     * 取消收藏接口
     * @return
     */
    public String getCollectCancelUrl() {
        // Returns /favorite/collect, not /favorite/cancel. getFavoriteCancelUrl is the method that
        // returns the cancel path.
        return SystemVariable.SERVER__REAL_IP + "/favorite/collect";
    }

    /***
     * 通过父ID查询子分类菜谱列表接口
     * @return
     */
    public String getMenuBySubClassNameUrl() {
        // Returns /menu/getMenuByParentId, a different path from getMenuBySubClassName despite the
        // similar name.
        return SystemVariable.SERVER__REAL_IP + "/menu/getMenuByParentId";
    }


    /***
     * 获取收藏夹详情接口
     * @return
     */
    public String getUserFavoriteInfoUrl() {
        return SystemVariable.SERVER__REAL_IP + "/favorite/userFavoriteInfo";
    }

    /***
     * 编辑更新收藏夹接口
     * @return
     */
    public String getUpdateUserFavoriteListUrl() {
        // The favorite-list calls differ only in the verb prefix on UserFavoriteList: update,
        // delete and insert.
        return SystemVariable.SERVER__REAL_IP + "/favorite/updateUserFavoriteList";
    }


    /***
     * 根据收藏夹ID删除收藏夹接口
     * @return
     */
    public String getDeleteUserFavoriteListUrl() {
        return SystemVariable.SERVER__REAL_IP + "/favorite/deleteUserFavoriteList";
    }

    /***
     * 创建收藏夹接口
     * @return
     */
    public String getInsertUserFavoriteListUrl() {
        return SystemVariable.SERVER__REAL_IP + "/favorite/insertUserFavoriteList";
    }


    /***
     * 获取未读消息接口
     * @return
     */
    public String getUnReadMessageCount() {
        // Unread counts come from /message/getUNRnum here and from /user/infoNum in getUnReadNum.
        return SystemVariable.SERVER__REAL_IP + "/message/getUNRnum";
    }

    /***
     * 验证码登录接口
     * @return
     */
    public String getLoginBySmsCodeUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/LoginBySmsCode";
    }

    /**
     * 创建收藏 包括  menu、video、milestone
     * gateway/favorite/create
     *
     * @return
     */
    public String getFavoriteCreateUrl() {
        // Same string as getVideoFavoriteCreateUrl.
        return SystemVariable.SERVER__REAL_IP + "/favorite/create";
    }

    /**
     * 取消收藏 包括  menu、video、milestone
     * gateway/favorite/cancel
     *
     * @return
     */
    public String getFavoriteCancelUrl() {
        // Same string as getVideoFavoriteCancelUrl.
        return SystemVariable.SERVER__REAL_IP + "/favorite/cancel";
    }


    /***
     * 找回密码快过期  需要设置新密码 接口
     * @return
     */
    public String getSetUserPasswordUrl() {
        return SystemVariable.SERVER__REAL_IP + "/user/setPassword";
    }

    /***
     * 找回密码快过期 校验验证码 接口
     * @return
     */
    public String getCheckVerificationCode() {
        return SystemVariable.SERVER__REAL_IP + "/user/checkVerificationCode";
    }


    /***
     * 更换手机号（第三步）
     * @return
     */
    public String getChangePhoneNumber() {
        return SystemVariable.SERVER__REAL_IP + "/user/ModifyUserTelByNewTel";
    }

    /***
     * 获取热水器日志记录
     * @return
     */
    public static String getWaterHeaterLOG() {
        // Static. {record_type} and {device_id} are path segments, with no home or user id.
        return SystemVariable.host + "/v2/waterheater/record/type/{record_type}/device/{device_id}";
    }

    /**
     *     菜谱话题详情
     *
     * @return
     */
    public String getRecipeTopicList() {
        return SystemVariable.SERVER__REAL_IP + "/special/menuDetail";
    }


    /**
     * 获取用户菜谱数量
     *
     * @return
     */
    public String getRecipeCount() {
        return SystemVariable.SERVER__REAL_IP + "/menu/getMenuCountByUser";
    }

    /***
     * 获取用户菜谱
     * @return
     */
    public String getUserMenu() {
        return SystemVariable.SERVER__REAL_IP + "/menu/userMenu";
    }

    /***
     * 获取用户详情
     * @return
     */
    public String getUserInfomation() {
        return SystemVariable.SERVER__REAL_IP + "/user/userInfomation";
    }

    /***
     * 菜谱学堂首页
     * @return
     */
    public String getCookHome() {
        return SystemVariable.SERVER__REAL_IP + "/cook/home";
    }


    /**
     * 菜谱学堂课程
     *
     * @return
     */
    public String getCookCurriculumn() {
        return SystemVariable.SERVER__REAL_IP + "/cook/curriculumn";
    }

    /**
     * 联想词
     *
     * @return
     */
    public String getSearchSuggest() {
        return SystemVariable.SERVER__REAL_IP + "/search/suggest";
    }

    /**
     * 个人中心—公共评论接口
     *
     * @return
     */
    public String getAllComment() {
        return SystemVariable.SERVER__REAL_IP + "/comment/myAllComment";
    }

    /**
     * 菜谱房
     *
     * @return
     */
    public String getCookRoom() {
        // Same string as getKitchenRaidersDataUrl.
        return SystemVariable.SERVER__REAL_IP + "/videoShort/list";
    }

    /***
     * gateway/menu/draft/insert 保存草稿
     * @return
     */
    public String saveDraft() {
        // The draft insert, update, delete and list calls share /menu/draft and differ only in the
        // last segment. They are gateway paths, separate from batchDelSmartDraft on
        // RECIPES_SERVER.
        return SystemVariable.SERVER__REAL_IP + "/menu/draft/insert";
    }


    /***
     * gateway/menu/draft/update 更新草稿
     * @return
     */
    public String updateDraft() {
        return SystemVariable.SERVER__REAL_IP + "/menu/draft/update";

    }

    /***
     * gateway/menu/draft/delete 删除草稿
     * @return
     */
    public String deleteDraft() {
        return SystemVariable.SERVER__REAL_IP+"/menu/draft/delete";
    }

    /***
     * gateway/menu/draft/list 获取草稿列表
     * @return
     */
    public String getDraftList() {
        return SystemVariable.SERVER__REAL_IP+"/menu/draft/list";

    }

    /***
     * gateway/menu/getMenuByTopN 获取菜谱列表---来做菜写文章时的发现文章部分
     * @return
     */
    public String getRecipeListInfoUrl() {
        return SystemVariable.SERVER__REAL_IP+"/menu/getMenuByTopN";
    }

    public String getDryingInfoUrl() {
        return SystemVariable.SERVER__REAL_IP+"/comment/work/detail";
    }

    public String getLoadRecommendRecipeUrl() {
        // Three different /menu paths exist: getRecommendMenu here, getMenuByRecommend in
        // getMenuByRecommendUrl, and getMenuByRec in getMenuRecommendedUrl.
        return SystemVariable.SERVER__REAL_IP + "/menu/getRecommendMenu";
    }
    /**
     * gateway/like/remindList
     * 点赞列表
     * @return
     */
    public String getRemindList() {
        return SystemVariable.SERVER__REAL_IP + "/like/remindList";
    }

    /***
     * gateway/user/infoNum
     * 获取未读消息数量
     * @return
     */
    public String getUnReadNum() {
        return SystemVariable.SERVER__REAL_IP + "/user/infoNum";
    }

    /***
     * 获取家庭随机数的接口
     */
    public static String getRandom() {
        // Static, on host, keyed only by {home_id}.
        return SystemVariable.host + "/v2/home/{home_id}/getRandomNum";
    }

    /**
     * 发送wifi名和密码的URL
     *
     * @return
     */
    public static String sendPwdAndSsid() {
        // The device's own page in its set-up network, not a server's; the setting fangtai.device.page names another.
        return System.getProperty("fangtai.device.page", "http://192.168.1.1") + "/result.htm";
    }

    /**
     * gateway/message/read
     * 阅读 远程推送消息 的接口
     *
     * @return
     */
    public String getReadJPushMessageUrl() {
        // Same string as readSystemMessage.
        return SystemVariable.SERVER__REAL_IP + "/message/read";
    }

    /**
     * gateway/show/video/
     * 获取推荐视频列表（食探底层）
     * */
    public String getRecommendVideoListUrl() {
        return SystemVariable.SERVER__REAL_IP + "/show/video";
    }

    /**
     * gateway/videoShort/recommend/
     * 获取推荐视频列表（发现菜谱间的，横拉的厨房小感）
     * */
    public String getUserRecommendVideoListUrl(){
        return SystemVariable.SERVER__REAL_IP + "/videoShort/recommend";
    }

    /**
     * gateway/favorite/create
     * 创建收藏 包括  menu、video、milestone
     * @return
     */
    public String getVideoFavoriteCreateUrl() {
        return SystemVariable.SERVER__REAL_IP + "/favorite/create";
    }

    /**
     * gateway/favorite/cancel
     * 取消收藏 包括  menu、video、milestone
     * @return
     */
    public String getVideoFavoriteCancelUrl() {
        return SystemVariable.SERVER__REAL_IP + "/favorite/cancel";
    }

    /**
     * gateway/videoShort/detail
     * 获取视频详情
     */
    public String getVideoShortDetail() {
        return SystemVariable.SERVER__REAL_IP + "/videoShort/detail";
    }


    /***
     * 获取广告的接口
     * gateway/ad/getAdList
     * @return
     */
    public String getADUrl() {
        // Same string as getAdList.
        return SystemVariable.SERVER__REAL_IP + "/ad/getAdList";
    }

    /***
     * gateway/menu/getMenuByRec
     * 获取推荐菜谱的接口
     * @return
     */
    public String getMenuRecommendedUrl() {
        return SystemVariable.SERVER__REAL_IP + "/menu/getMenuByRec";
    }

    /***
     * gateway/order/orderListSimple
     * 我的订单列表
     * @return
     */
    public String getOrderListSimpleUrl() {
        // Same string as orderList.
        return SystemVariable.SERVER__REAL_IP + "/order/orderListSimple";
    }

    /***
     * gateway/store/detail
     * 门店详情
     * @return
     */
    public String getStoreDetailUrl() {
        return SystemVariable.SERVER__REAL_IP + "/store/detail";
    }

    /***
     * gateway/city/getAllOpenCity
     * 获取城市列表
     * @return
     */
    public String getStoreCityListUrl() {
        // Same string as Get_City.
        return SystemVariable.SERVER__REAL_IP + "/city/getAllOpenCity";
    }

    /***
     * gateway/curriculumn/queryCurriculumns
     * 菜谱课堂课程列表
     * @return
     */
    public String getStoreQueryCurriculumnsUrl() {
        return SystemVariable.SERVER__REAL_IP + "/curriculumn/queryCurriculumns";
    }

    /***
     * gateway/city/listCurriculumnAndActivityByMonth
     * 门店详情活动列表
     * @return
     */
    public String getBeforeActAndCurriculumnsUrl() {
        return SystemVariable.SERVER__REAL_IP + "/city/listCurriculumnAndActivityByMonth";
    }

    /***
     * gateway/voucher/list
     * 获取用户的优惠券列表
     * @return
     */
    public String getVoucherListUrl() {
        // Same string as Get_Coupons.
        return SystemVariable.SERVER__REAL_IP + "/voucher/list";
    }

    /***
     * gateway/voucher/availableList
     * 获取可用的优惠券列表
     * @return
     */
    public String getAvailableVoucherListUrl() {
        // availableList sits beside list under /voucher.
        return SystemVariable.SERVER__REAL_IP + "/voucher/availableList";
    }

    /***
     * gateway/voucher/del
     * 删除优惠券
     * @return
     */
    public String getVoucherDelUrl() {
        // Same string as My_Boucher_Delete.
        return SystemVariable.SERVER__REAL_IP + "/voucher/del";
    }

    /***
     * gateway/curriculumn/detail
     * 获取课堂详情
     * @return
     */
    public String getCurriculumnDetailUrl() {
        // Same string as Course_Detail.
        return SystemVariable.SERVER__REAL_IP + "/curriculumn/detail";
    }

    /***
     * gateway/activity/detail
     * 获取活动详情
     * @return
     */
    public String getActivityDetailUrl() {
        return SystemVariable.SERVER__REAL_IP + "/activity/detail";
    }

    /***
     * gateway/order/createByCash
     * 订单创建-现金兑换
     * @return
     */
    public String getCreateByCashUrl() {
        // Same string as shopping_createByCash.
        return SystemVariable.SERVER__REAL_IP + "/order/createByCash";
    }

    /***
     * gateway/order/cancelPaying
     * 用户要放弃一个待支付的订单时通过这个接口。
     * @return
     */
    public String getCancelPayingUrl() {
        return SystemVariable.SERVER__REAL_IP + "/order/cancelPaying";
    }

    /***
     * gateway/order/createByIntegral
     * 订单创建-用积分兑换
     * @return
     */
    public String getCreateByIntegralUrl() {
        // Cash and integral order creation are parallel paths under /order, createByCash and
        // createByIntegral.
        return SystemVariable.SERVER__REAL_IP + "/order/createByIntegral";
    }




    /***
     * 扫描子设备类型（保存设备到ｙｇｗ、因为不会申请mac，所以扫到子设备后，只保存子设备的型号，到时候切换用户时候还会保留子设备）
     */
    public static String scanQrSubDev(){
        // Static, keyed by {home_id} under /v2/home on host.
        return SystemVariable.host +"/v2/home/{home_id}/addDeviceByQR";
    }

    /***
     * 扫描二维码获取菜谱的网址
     * */
    public static String scanGetRecipeInfo(){
        return SystemVariable.host+"/module/recipes/YOUR_RECIPES_APP_ID/api/qrcode/list";
    }

    public static String scanUploadRecipe(){
        // A recipe-module upload on host with {app_id} left literal, like getLabelUrl.
        return SystemVariable.host+"/module/recipes/{app_id}/api/qrcode/upload";
    }
}
