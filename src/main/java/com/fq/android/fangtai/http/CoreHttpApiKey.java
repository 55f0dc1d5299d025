/*
 * Declares nothing but public static final String constants set from literals, with no methods, no
 * declared constructor and no mutable state, so there is no call order to keep. Other code reads
 * them by field name. Each is a compile-time constant, so the Java compiler copies the literal
 * into every class that uses it, and a changed value only reaches callers that are recompiled. The
 * section comments group the fields, and naming styles vary: UPPER_SNAKE fields with lowercase
 * values, and camelCase fields whose value matches the name. Exactly two pairs of fields hold
 * equal strings.
 */
package com.fq.android.fangtai.http;

/**
 * Every member is static, so fields are read as CoreHttpApiKey.NAME without creating an instance.
 * All values are string literals, so equal values are the same interned String object, and == and
 * equals agree for any two of these constants.
 */
public class CoreHttpApiKey {

    /**
     * These three fields carry no section comment. Like most fields below, each value is its name
     * in lowercase, for example UNREADNUM holds "unreadnum", and none of them ends in the "_key"
     * suffix used by the next groups.
     */
    public static final String GIO = "gio";
    public static final String REMINDLIST = "remindList";
    public static final String UNREADNUM = "unreadnum";

    /**
     * In this group the value is the field name lowercased, so LOGIN_KEY is "login_key". That
     * string is distinct from login ("login") and register ("register") further down, so a
     * comparison with equals never matches across the two styles.
     */
    public static final String LOGIN_KEY = "login_key";
    public static final String REGISTER_KEY = "register_key";
    public static final String FORGET_PASSWORD_KEY = "forget_password_key";
    public static final String FAST_LOGIN_SET_PASSWORD_KEY = "fast_login_set_password_key";

    //会员中心
    public static final String MI_VIP_INFO_KEY = "mi_vip_info_key";
    /**
     * Fields in this group follow the UPPER_SNAKE name with a "_key" value, so a field can be
     * located from its value by upper-casing it. For example, "voucher_delete_key" maps back to
     * VOUCHER_DELETE_KEY.
     */
    public static final String ACTIVITY_DETAIL_KEY = "activity_detail_key";
    public static final String VIDEO_SHORT_DETAIL_KEY = "video_short_detail_key";
    public static final String CURRICULUMN_DETAIL_KEY = "curriculumn_detail_key";
    public static final String MEMBER_POINTS_CARD_KEY = "member_points_card_key";
    public static final String AVAILABLE_VOUCHERLIST_KEY = "available_voucherlist_key";
    public static final String VOUCHER_LIST_KEY = "voucher_list_key";
    public static final String VOUCHER_DELETE_KEY = "voucher_delete_key";
    public static final String MEMBER_PRIVILEGES_KEY = "member_privileges_key";
    public static final String HISTORY_LIST_KEY = "history_list_key";
    public static final String ORDER_LIST_POINT_KEY = "order_list_point_key";
    public static final String ORDER_LIST_COOKING_CLASS_KEY = "order_list_cooking_class_key";
    public static final String ORDER_LIST_OFFLINE_KEY = "order_list_offline_key";
    /**
     * ORDER_CANCEL_PAYING_KEY, ORDER_CANCEL_REQUEST_KEY, order_Cancel ("order_Cancel") and
     * orderCancel_new ("orderCancel_new") are four different strings. Any code keyed on one of
     * them does not react to the others.
     */
    public static final String ORDER_CANCEL_PAYING_KEY = "order_cancel_paying_key";
    public static final String ORDER_CANCEL_REQUEST_KEY = "order_cancel_request_key";
    public static final String ORDER_RETURN_REQUEST_KEY = "order_return_request_key";
    public static final String ORDER_DOWN_REQUEST_KEY = "order_down_request_key";
    public static final String ORDER_CREATE_BY_INTEGRAL_KEY = "order_create_by_integral_key";
    /**
     * ORDER_CREATE_BY_CASH_KEY ("order_create_by_cash_key") and shoppingcreateByCash
     * ("shoppingcreateByCash") differ in every character position that matters to equals, so they
     * are independent keys despite the similar names.
     */
    public static final String ORDER_CREATE_BY_CASH_KEY = "order_create_by_cash_key";

    /**
     * Unlike their neighbours, these two values end without "_key". The second value is the first
     * with "points_" removed, so neither string is a prefix of the other.
     */
    public static final String MEMBER_POINTS_INTEGRAL_CONVERT_RECOMMEND = "member_points_integral_convert_recommend";
    public static final String MEMBER_INTEGRAL_CONVERT_RECOMMEND = "member_integral_convert_recommend";

    //首页出现的接口
    public static final String DEFAULT_MENU_RECOMMENDED_RECIPE_KEY = "default_menu_recommended_recipe_key";
    public static final String VERIFICATION_CODE_KEY = "verification_code_key";
    public static final String BIND_UNIONID_BY_USERID_KEY = "bind_unionid_by_userid_key";
    public static final String UN_BIND_UNIONID_BY_USERID_KEY = "un_bind_unionid_by_userid_key";
    public static final String CHECK_USER_REGISTER_KEY = "check_user_register_key";
    public static final String LOGIN_BY_UNIONID_KEY = "login_by_unionid_key";
    public static final String LOGIN_BY_UNIONID_AND_TEL_KEY = "login_by_unionid_and_tel_key";
    public static final String LOGIN_FAST_BY_SMS_CODE_KEY = "login_fast_by_sms_code_key";
    public static final String STORE_HOME_DATA_KEY = "store_home_data_key";
    public static final String STORE_HOME_MORE_DATA_KEY = "store_home_more_data_key";
    public static final String STORE_HOME_BANNER_KEY = "store_home_banner_key";
    public static final String STORE_CURRICULUMNS_LIST_KEY = "store_curriculumns_list_key";
    /**
     * This is the longest value in its group. Its spelling "frommon" is kept exactly as written,
     * because String comparison is exact and a corrected spelling elsewhere would not match.
     */
    public static final String STORE_BEFORE_ACTIVITY_CURRICULUMNS_FROMMON_KEY = "store_before_activity_curriculumns_frommon_key";

    //问大厨
    public static final String MENU_ASK_CREATE_KEY = "menu_ask_create_key";

    /**
     * These three values drop the "_key" suffix their section uses. "get_cook_home",
     * "get_cook_curriculumn" and "get_cook_room" share the prefix "get_cook_", so only a full
     * comparison tells them apart.
     */
    public static final String GET_COOK_HOME = "get_cook_home";
    public static final String GET_COOK_CURRICULUMN = "get_cook_curriculumn";
    public static final String GET_COOK_ROOM = "get_cook_room";

    //菜谱
    public static final String MENU_BY_SUB_CLASS_NAME_KEY = "menu_by_sub_class_name_key";
    public static final String MENU_RECOMMENDED_URL_KEY = "menu_recommended_url_key";

    //我的菜谱收藏
    public static final String CREATE_USER_FAVORITE_LIST_KEY = "create_user_favorite_list_key";
    public static final String DELETE_USER_FAVORITE_LIST_KEY = "delete_user_favorite_list_key";
    public static final String UPDATE_USER_FAVORITE_LIST_KEY = "update_user_favorite_list_key";
    public static final String USER_FAVORITE_INFO_KEY = "user_favorite_info_key";

    //修改密码
    public static final String UPDATE_PASSWORD_KEY = "update_password_key";
    //打好接口
    public static final String RECOMMEND_VIDEO_LIST_KEY = "recommend_video_list_key";
    public static final String KITCHEN_RAIDERS_KEY = "kitchen_raiders_key";
    public static final String RECIPE_LIST_INFO_KEY = "recipe_list_info_key";
    public static final String VIDEO_FAVORITE_CANCEL_KEY = "video_favorite_cancel_key";
    public static final String VIDEO_FAVORITE_CREATE_KEY = "video_favorite_create_key";
    public static final String MENU_ANSWER_LIKE_KEY = "menu_answer_like_key";

    //团购详情页
    public static final String STORE_DETAIL_CITY_LIST_KEY = "store_detail_city_list_key";
    public static final String STORE_DETAIL_REQUEST_KEY = "store_detail_request_key";

    //团购列表页
    public static final String STORE_LIST_KEY = "store_list_key";
    public static final String STORE_SEARCH_KEY = "store_search_key";

    public static final String STORE_C_LIST = "store_c_list";
    /**
     * The field name mixes cases (Store_C_LIST_PARENT), but its value is all lowercase.
     * "store_c_list" on the previous line is a prefix of "store_c_list_parent", so a startsWith
     * test on "store_c_list" would match both; equals matches only one.
     */
    public static final String Store_C_LIST_PARENT = "store_c_list_parent";


    //加入购物车
    public static final String STORE_SHOPPING_ADD_CAR_KEY = "store_shopping_add_car_key";
    public static final String STORE_SHOPPING_ADD_CP_KEY = "store_shopping_add_cp_key";

    //支付订单信息
    public static final String STORE_PAY_ZFB_ORDER_INFO_KEY = "store_pay_zfb_order_info_key";
    /**
     * The two order-info values differ only in "zfb" versus "wx" in the middle segment, and they
     * have the same length (28 characters each).
     */
    public static final String STORE_PAY_WX_ORDER_INFO_KEY = "store_pay_wx_order_info_key";

    //更新订单状态
    public static final String STORE_UPDATE_PAY_ORDER_STATE_KEY = "store_update_pay_order_state_key";

    //提示支付成功的广播action
    public static final String STORE_SHOP_WX_PAY_SUCCESS_BC_KEY = "store_shop_wx_pay_success_bc_key";

    //购买导演菜谱
    public static final String DRYING_INFO_KEY = "drying_info_key";
    public static final String MENU_DRYING_WORK_CREATE_KEY = "menu_drying_work_create_key";

    //导演首页
    public static final String MENU_DRYING_WORK_LIST_KEY = "menu_drying_work_list_key";
    /**
     * These two fields are written without spaces around the equals sign. That has no effect on
     * the value. "sc_kitchen_raiders_video_key" is not a prefix of
     * "sc_tj_kitchen_raiders_video_key", because "tj_" is inserted after "sc_".
     */
    public static final String SC_KITCHEN_RAIDERS_VIDEO_KEY="sc_kitchen_raiders_video_key";
    public static final String SC_TJ_KITCHEN_RAIDERS_VIDEO_KEY="sc_tj_kitchen_raiders_video_key";
    public static final String MY_DYING_WORK_LIST_KEY = "my_dying_work_list_key";


    //购买列表
    public static final String STORE_SHOP_PAY_LIST_KEY = "store_shop_pay_list_key";

    //喜欢、点赞
    public static final String MENU_WORK_LIKE_KEY="menu_work_like_key";
    public static final String MENU_ANSWER_LIST_KEY="menu_answer_list_key";

    public static final String MENU_COLLECT_ADD_OR_CANCEL_KEY="menu_collect_add_or_cancel_key";


    //菜谱详情页
    public static final String MENU_INFO_KEY="menu_info_key";
    /**
     * The MENU_INFO_ fields are separate strings from their shorter counterparts. For example,
     * "menu_info_answer_like_key" differs from MENU_ANSWER_LIKE_KEY ("menu_answer_like_key"), and
     * MENU_INFO_WORK_LIKE_KEY differs from MENU_WORK_LIKE_KEY, so each pair acts as two keys.
     */
    public static final String MENU_INFO_ANSWER_LIKE_KEY="menu_info_answer_like_key";
    public static final String MENU_INFO_WORK_LIKE_KEY="menu_info_work_like_key";
    public static final String MENU_INFO_DRYING_WORK_LIST_KEY="menu_info_drying_work_list_key";
    public static final String MENU_INFO_ANSWER_LIST_KEY="menu_info_answer_list_key";
    public static final String MENU_INFO_GET_MENU_BY_RECOMMEND_KEY="menu_info_get_menu_by_recommend_key";
    public static final String MENU_FAVORITE_CANCEL_KEY="menu_favorite_cancel_key";
    public static final String MENU_FAVORITE_CREATE_KEY="menu_favorite_create_key";
    public static final String MENU_ANSWER_CREATE_KEY="menu_answer_create_key";
    public static final String MENU_ANSWER_DETAIL_KEY="menu_answer_detail_key";

    //我的菜谱
    public static final String MENU_USER_FAVORITE_LIST_KEY="menu_user_favorite_list_key";
    public static final String MENU_USER_FAVORITE_DELETE_KEY="menu_user_favorite_delete_key";


    //草稿
    public static final String SAVE_RECIPE_DRAFT = "save_recipe_draft";
    public static final String DELETE_RECIPE_DRAFT = "delete_recipe_draft";
    public static final String GET_RECIPE_DRAFT = "get_recipe_draft";

    public static final String GET_RECIPE_TOPIC = "get_recipe_topic";
    public static final String RECIPE_TOPICS_LIST_KEY = "recipe_topics_list_key";

    public static final String GET_RECIPE_COUNT = "get_recipe_count";

    public static final String GET_HEAD_IMAGE_BY_USERID = "get_head_image_by_userid";

    /**
     * The value repeats the field name's spelling "infomation" exactly. It is distinct from
     * getUserInfo ("getUserInfo") and GET_USER_INFO_BY_USERID, so the three never compare equal.
     */
    public static final String GET_USER_INFOMATION = "get_user_infomation";

    //获取广告页
    public static final String AD_DETAIL_URL = "ad_detail_url";

    //开始学厨房
    public static final String MAIN_HOME_LEAN_TO_COOK_CARD_KEY = "main_home_lean_to_cook_card_key";
    public static final String MAIN_HOME_LEAN_TO_COOK_CP_KEY = "main_home_lean_to_cook_cp_key";
    public static final String MAIN_HOME_LEAN_TO_COOK_UI_MODEL_KEY = "main_home_lean_to_cook_ui_model_key";

    //应用内消息
    public static final String ADD_CLEANING_CURVEDATE_COLLECT = "AddCleaningCurveCollect";
    public static final String ADD_COMMMENT = "AddComment";
    public static final String CHANGE_CLEANING_CURVEDATE = "ChangeCleaningCurve";
    public static final String CHECK_VERIFICATIONCODE = "check_verificationcode";
    /**
     * "CleaningCurveDate" is a prefix of "CleaningCurveDateList" on the fourth line below.
     * "CleaningCurveCollect" is likewise contained in "CleaningCurveIsCollect" only after the
     * inserted "Is", so the pairs differ under both equals and startsWith.
     */
    public static final String CLEANING_CURVEDATE = "CleaningCurveDate";
    public static final String CLEANING_CURVEDATE_COLLECT = "CleaningCurveCollect";
    public static final String CLEANING_CURVEDATE_IS_COLLECT = "CleaningCurveIsCollect";
    public static final String CLEANING_CURVEDATE_IS_LOVE = "CleaningCurveIsLove";
    public static final String CLEANING_CURVEDATE_LIST = "CleaningCurveDateList";
    public static final String CLEANING_CURVEDATE_LOVE = "CleaningCurveLove";
    public static final String CLEANING_CURVEDATE_NO_LOVE = "CleaningCurveNoLove";
    public static final String GET_ALL_COMMENT = "get_all_comment";
    public static final String GET_COMMMENT = "GetComment";
    public static final String GET_UNREAD_MESSAGE_COUNT = "get_unread_message_count";
    public static final String READ_COMMENT_MESSAGE = "read_comment_message";
    public static final String READ_PARISE_MESSAGE = "read_parise_message";
    public static final String READ_SYSTEM_MESSAGE = "read_system_message";
    /**
     * The name reads ADD_MEW_CLEANING_CURVEDATE, but the value is "AddNewCleaningCurveDate".
     * Callers must refer to the field as spelled in the name, while anything matching on the value
     * sees "New".
     */
    public static final String ADD_MEW_CLEANING_CURVEDATE = "AddNewCleaningCurveDate";
    public static final String REMOVE_CLEANING_CURVEDATE = "RemoveCleaningCurve";
    public static final String REMOVE_CLEANING_CURVEDATE_COLLECT = "RemoveCleaningCurveCollect";
    public static final String REMOVE_COMMMENT = "RemoveComment";

    /**
     * "UseCleaningCurveDateList" contains "CleaningCurveDateList" (CLEANING_CURVEDATE_LIST) after
     * its first three characters. The two values are distinct under equals, but a contains or
     * endsWith check would match both.
     */
    public static final String USE_CLEANING_CURVEDATE_LIST = "UseCleaningCurveDateList";


    //更换手机号
    public static final String CHANGE_PHONENUMBER = "change_phonenumber";

    //用户首页消息
    public static final String ADD_USER_HOME_MESSAGE = "ADD_USER_HOME_MESSAGE";
    /**
     * These values are the field names themselves in uppercase, unlike the lowercase values
     * elsewhere. Because String comparison is case-sensitive, "CHECK_USER_HOME_MESSAGE" would not
     * equal a lowercase spelling of the same words.
     */
    public static final String CHECK_USER_HOME_MESSAGE = "CHECK_USER_HOME_MESSAGE";
    /**
     * GET_USER_MENU holds "get_user_menu_2", and GET_DOYEN_MENU below holds "get_user_menu". The
     * shorter value is a prefix of the longer one, so these two fields are told apart only by
     * exact comparison.
     */
    public static final String GET_USER_MENU = "get_user_menu_2";
    public static final String GET_USER_INFO_BY_USERID = "GET_USER_INFO_BY_USERID";
    public static final String GET_TASK_List_BY_USERID = "get_task_list_by_userid";
    public static final String GET_TASK_AWARD_BY_TASKID = "get_task_award_by_taskid";

    //购物车添加菜肴
    public static final String GET_DOYEN_MENU = "get_user_menu";

    //历史记录
    public static final String WATERHEATER_USER_LOG = "waterheater_user_log";

    //成为厨房首页使用的api
    public static final String SEARCH_SUGGEST = "search_suggest";
    /**
     * From here the field names are camelCase or mixed case, and each value equals its field name
     * character for character. For example, hotSearchList holds "hotSearchList".
     */
    public static final String hotSearchList = "hotSearchList";
    public static final String searchJsonMenu = "searchJsonMenu";
    /**
     * Several searchList_ values come in pairs where the second adds "_more", as with
     * "searchList_menulist" and "searchList_menulist_more". The first of each pair is a prefix of
     * the second.
     */
    public static final String searchList_cooklist = "searchList_cooklist";
    public static final String searchList_cookroom = "searchList_cookroom";
    public static final String searchList_menulist = "searchList_menulist";
    public static final String searchList_menulist_more = "searchList_menulist_more";
    public static final String searchList_curriculumlist = "searchList_curriculumlist";
    public static final String searchList_curriculumlist_more = "searchList_curriculumlist_more";
    public static final String searchList_wantfeellist = "searchList_wantfeellist";
    public static final String searchList_wantfeellist_more = "searchList_wantfeellist_more";
    public static final String queryWantFeelTopics = "queryWantFeelTopics";
    public static final String queryWantFeels = "queryWantFeels";

    /**
     * The extra space after String in these declarations does not change anything. "healthAsk" is
     * a prefix of "healthAskDelete", "healthAskClose" and "healthAskContinue", while
     * "healthVipAsk" and "healthSvipAsk" share no prefix with it beyond "health".
     */
    public static final String  healthQuestionList="healthQuestionList";
    public static final String  healthQuestionDetail="healthQuestionDetail";
    public static final String  healthLogin="healthLogin";
    public static final String  healthLogout="healthLogout";
    public static final String  healthDoctorDetail="healthDoctorDetail";
    public static final String  healthEmergencyGraphPhoneInfo="healthEmergencyGraphPhoneInfo";
    public static final String  healthEmergencyGraphInfo="healthEmergencyGraphInfo";
    public static final String  healthAsk="healthAsk";
    public static final String  healthVipAsk="healthVipAsk";
    public static final String  healthSvipAsk="healthSvipAsk";
    public static final String  healthAskDelete="healthAskDelete";
    public static final String  healthAskClose="healthAskClose";
    public static final String  healthAskContinue="healthAskContinue";

    /**
     * "queryWantFeels_more" extends queryWantFeels ("queryWantFeels") by "_more", matching the
     * searchList_ pairing above, although the field sits after the health group.
     */
    public static final String  queryWantFeels_more="queryWantFeels_more";

    //商学院首页使用的api
    public static final String  CollegeHomeDetail="CollegeHomeDetail";
    /**
     * "CollegeHomeDetail_By_StoreId" starts with "CollegeHomeDetail", and
     * get_City_StoreList_By_Store starts with get_City_StoreList's value, so each base value is a
     * prefix of its variant.
     */
    public static final String  CollegeHomeDetail_By_StoreId="CollegeHomeDetail_By_StoreId";
    //获取门店列表
    public static final String  get_City_StoreList="get_City_StoreList";
    public static final String  get_City_StoreList_By_Store="get_City_StoreList_By_Store";
    //获取厨苑菜单首页一级分类
    public static final String  assortedMenuTopCategory_all="assortedMenuTopCategory_all";

    public static final String refreshToken="refreshToken";

    //获取首页热门搜素
    public static final String hotMenu="hotMenu";
    //获取首页快速入口推荐搜索
    public static final String topicMenu="topicMenu";

    //获取搜索下的分类
    public static final String  assortedMenuTopCategory="assortedMenuTopCategory";
    //获取搜索下的分类内容
    public static final String  getMenuBySubClassName="getMenuBySubClassName";
    /**
     * getMenuBySubClassName and getMenuBySubClassId share the prefix "getMenuBySubClass" and
     * differ only in the final "Name" or "Id". Both also differ from MENU_BY_SUB_CLASS_NAME_KEY
     * ("menu_by_sub_class_name_key").
     */
    public static final String  getMenuBySubClassId="getMenuBySubClassId";
    //获取后台广播列表
    public static final String  getBroadcastMsgList="getBroadcastMsgList";
    //获取后台报警信息
    public static final String  getAlarmMsgList="getAlarmMsgList";
    //获取后台用户通知
    public static final String  getUserMsg="getUserMsg";
    public static final String  deleteUserMsg="deleteUserMsg";
    //获取后台OTA信息
    public static final String  getOTAMsg="getOTAMsg";
    //设置消息已读
    public static final String  setMessageHadRead="setMessageHadRead";
    //获取两套配方信息
    public static final String  getRecipeProps="getRecipeProps";
    /**
     * "getRecipe" is a prefix of both "getRecipeDetail" and "getRecipeProps", so only an exact
     * equals comparison tells the three apart.
     */
    public static final String  getRecipe="getRecipe";
    public static final String  getRecipeDetail="getRecipeDetail";
    public static final String  getDeviceSnapshot="getDeviceSnapshot";
    //获取消毒柜使用时间
    public static final String  getDeciveUsingTime="getDeciveUsingTime";
    //获取拆分后的单个工作模式
    public static final String  getMultiThreadingOperateId="getMultiThreadingOperateId";
    public static final String  getMultiThreadingOperateDetail="getMultiThreadingOperateDetail";
    //获取消毒柜操作
    public static final String  getSterilizerOperator="getSterilizerOperator";
    /**
     * "getSterilizerOperator" is a prefix of "getSterilizerOperatorContent" and of
     * "getSterilizerOperatorUrlsLink" two lines below. The Q8 group repeats the pattern with
     * "getQ8DishwasherOperator".
     */
    public static final String  getSterilizerOperatorContent="getSterilizerOperatorContent";
    //获取消毒柜操作新--根据操作获取链接
    public static final String  getSterilizerOperatorUrlsLink="getSterilizerOperatorUrlsLink";
    //获取消毒柜历史记录
    public static final String  getSterilizerHistoryRecord="getSterilizerHistoryRecord";
    //推送报警时获取消息
    public static final String  getOperateContent="getOperateContent";
    //Q8洗碗机
    public static final String  getQ8DishwasherOperator="getQ8DishwasherOperator";
    public static final String  getQ8DishwasherOperatorData="getQ8DishwasherOperatorData";
    public static final String  getQ8DishwasherOperatorContent="getQ8DishwasherOperatorContent";

    //获取善净芯历史记录
    public static final String  getWaterFilterDataByHour="getWaterFilterDataByHour";
    /**
     * The four water-filter values share "getWaterFilter" and end in ByHour, ByDay, ByMonth or
     * ChipChangeTime. The shorter listByDay and listByMonth that follow share no prefix with them.
     */
    public static final String  getWaterFilterDataByDay="getWaterFilterDataByDay";
    public static final String  getWaterFilterDataByMonth="getWaterFilterDataByMonth";
    public static final String  getWaterFilterChipChangeTime="getWaterFilterChipChangeTime";
    public static final String  listByDay="listByDay";
    public static final String  listByMonth="listByMonth";
    //设备配方搜索
    public static final String  getMoreRecipes="getMoreRecipes";
    //设备添加界面配方搜索
    public static final String  getMultiRecipes="getMultiRecipes";
    /**
     * "getMultiRecipes" and "getMultiRecipeDetail" share "getMultiRecipe", but neither is a prefix
     * of the other. "getMoreRecipes" differs from both after "getM".
     */
    public static final String  getMultiRecipeDetail="getMultiRecipeDetail";

    //根据区域查社区门店
    public static final String  getRegionsByParent="getRegionsByParent";
    public static final String  getTopStore="getTopStore";

    public static final String  userHome="userHome";
    public static final String  userHome_Point="userHome_Point";
    public static final String  addressSave="addressSave";

    public static final String  pointDescription="pointDescription";
    public static final String  sign_Point="sign_Point";
    public static final String  point_shopping="point_shopping";
    public static final String  current_Point="current_Point";
    public static final String  current_Point_Record="current_Point_Record";
    public static final String  alter_email="alter_email";
    public static final String  alter_nickname="alter_nickname";
    public static final String  alter_sex="alter_sex";
    public static final String  alter_tel="alter_tel";
    public static final String  forgetPwd="forgetPwd";
    public static final String  updatePwd="updatePwd";

    /**
     * These plain values, such as "login", "register" and "updatePwd", are separate from
     * LOGIN_KEY, REGISTER_KEY and UPDATE_PASSWORD_KEY, which hold "_key"-suffixed lowercase
     * strings. Two fields for the same word therefore never compare equal.
     */
    public static final String  login="login";
    public static final String  register="register";
    public static final String  verifycode="verifycode";
    public static final String  version_update="version_update";
    public static final String  getAdList="getAdList";
    /**
     * "getAdList" is a prefix of "getAdList_home", and it is contained in "splash_getAdList" after
     * "splash_". Only equals separates the three.
     */
    public static final String  getAdList_home="getAdList_home";
    public static final String  getActAdList="getActAdList";
    public static final String  splash_getAdList="splash_getAdList";
    public static final String  getUserOpenInfo="getUserOpenInfo";
    public static final String  getCity="getCity";

    public static final String  get_ticketmsg="get_ticketmsg";
    public static final String  create_ordernumber="create_ordernumber";
    public static final String  createCharge="createCharge";

    public static final String  course_submit="course_submit";

    /**
     * The field is named shareListUrl, but its value is "shareToListUrl", the same string held by
     * shareToListUrl further down. Both fields resolve to one interned object, so equals and ==
     * cannot tell them apart, and they cannot both be case labels in one switch on String.
     */
    public static final String  shareListUrl="shareToListUrl";

    public static final String  searchMenutype="searchMenutype";
    public static final String  orderDetail="orderDetail";
    public static final String  address_Add="address_Add";
    public static final String  share_create="share_create";
    public static final String  current_cookCollegeDetail="current_cookCollegeDetail";
    public static final String  course_detail="course_detail";
    public static final String  cookCollegeDetail="cookCollegeDetail";
    public static final String  upload_photo="upload_photo";
    public static final String  get_coupons="get_coupons";
    public static final String  my_Coupon_Delete="my_Coupon_Delete";
    public static final String  change_coupon="change_coupon";
    public static final String  get_address="get_address";
    public static final String  delete_address="delete_address";
    /**
     * The order_ values use a capital letter after the underscore, as in "order_Cancel" and
     * "order_Down". They differ from ORDER_DOWN_REQUEST_KEY ("order_down_request_key") and from
     * orderCancel_new.
     */
    public static final String  order_Cancel="order_Cancel";
    public static final String  order_Delete="order_Delete";
    public static final String  order_Return="order_Return";
    public static final String  order_Done="order_Done";
    public static final String  order_Down="order_Down";
    public static final String  returnBack="returnBack";
    public static final String  logistic_info="logistic_info";
    public static final String  shoppingCart_delete="shoppingCart_delete";
    public static final String  shoppingCart_alter="shoppingCart_alter";
    public static final String  get_order_carriage="get_order_carriage";
    public static final String  get_order_check="get_order_check";
    public static final String  shoppingcreateByCash="shoppingcreateByCash";
    public static final String  newMenu="newMenu";

    /**
     * The "_new" values are distinct from their older counterparts. For example,
     * "shoppingCart_delete_all_new" extends shoppingCart_delete_all ("shoppingCart_delete_all") by
     * "_new", so the older value is a prefix of the newer one.
     */
    public static final String  orderdetail_new="orderdetail_new";
    public static final String  orderList_new_fresh="orderList_new_fresh";
    public static final String  orderList_new_daily="orderList_new_daily";
    public static final String  orderCancel_new="orderCancel_new";
    public static final String  shoppingCart_delete_all_new="shoppingCart_delete_all_new";
    public static final String  shoppingCart_alter_new="shoppingCart_alter_new";
    public static final String  shoppingCart="shoppingCart";

    /**
     * "test" is four characters long, and "submitBaseTest" and "submitDetailTest" do not start
     * with it, because the "Test" in each is capitalised and appears at the end.
     */
    public static final String  test="test";
    public static final String  submitBaseTest="submitBaseTest";
    public static final String  submitDetailTest="submitDetailTest";
    public static final String  updateHomeMemberName="updateHomeMemberName";
    public static final String  getHomeList="getHomeList";
    public static final String  getHomeDeviceList="getHomeDeviceList";
    public static final String  reLogin="reLogin";
    public static final String  getMsgFromInbox="getMsgFromInbox";
    public static final String  getDeviceViewCarrouselId="getDeviceViewCarrouselId";
    public static final String  getMenuMoreList="getMenuMoreList";

    public static final String  getRedPiont="getRedPiont";
    public static final String  setDeviceToHome="setDeviceToHome";
    public static final String  joinToRoom="joinToRoom";
    public static final String  bindingThird="bindingThird";
    public static final String  getMemberDeviceAuth="getMemberDeviceAuth";
    public static final String  appRelatedToken="appRelatedToken";

    public static final String  orderList_all_point="orderList_all_point";
    public static final String  orderList_Ended="orderList_Ended";

    public static final String  my_save_life="my_save_life";
    public static final String  view_Create="view_Create";

    public static final String  memberShip="memberShip";
    public static final String  memberShip_Grade="memberShip_Grade";
    public static final String  memberShip_Description="memberShip_Description";

    /**
     * "my_course" is a prefix of "my_course_ended", which in turn is a prefix of
     * "my_course_ended_delete". Each step adds one underscore-separated word.
     */
    public static final String  orderList_all_course="orderList_all_course";
    public static final String  my_course="my_course";
    public static final String  my_course_ended="my_course_ended";
    public static final String  my_course_ended_delete="my_course_ended_delete";

/**
 * This line's missing indentation does not change the declaration. The value equals the field
 * name, "getWantFeelList".
 */
public static final String getWantFeelList="getWantFeelList";
    ///////////////////////////////////////
    // Tag:头像列表
    ///////////////////////////////////////
    public static final String getUserAvatarList="getUserAvatarList";
    public static final String updateLonginType="updateLonginType";
    public static final String getRongToken="getRongToken";
    /**
     * setDevicesMessageHadRead holds "setMessageHadRead", the same string as setMessageHadRead
     * above. Any lookup by value returns the same result for both fields, and a switch on String
     * cannot list both as separate case labels.
     */
    public static final String setDevicesMessageHadRead="setMessageHadRead";
    public static final String cancelInvite="cancelInvite";
    //二期活动
    public static final String more_activitiesList="more_activitiesList";
    public static final String activitiesList="activitiesList";

    /**
     * The three list values differ only in their last segment (electric, daily, fresh). The
     * product-detail values below follow the same scheme with "_detail" appended.
     */
    public static final String shoppingCartList_all_new_electric="shoppingCartList_all_new_electric";
    public static final String shoppingCartList_all_new_daily="shoppingCartList_all_new_daily";
    public static final String shoppingCartList_all_new_fresh="shoppingCartList_all_new_fresh";
    public static final String shoppingCart_product_daily_detail="shoppingCart_product_daily_detail";
    public static final String shoppingCart_product_electric_detail="shoppingCart_product_electric_detail";
    public static final String shoppingCart_product_fresh_detail="shoppingCart_product_fresh_detail";
    public static final String shoppingCart_add="shoppingCart_add";
    public static final String shoppingCart_delete_all="shoppingCart_delete_all";

    //智能草稿
    public static final String  batchDeleteSmartDraft="batchDeleteSmartDraft";
    /**
     * "storeGoodsList" and "storeGoodsSecList" share "storeGoods" but neither contains the other.
     * storeFstAssort and storeSecAssort differ only in "Fst" versus "Sec".
     */
    public static final String storeHome="storeHome";
    public static final String storeList="storeList";
    public static final String storeFstAssort="storeFstAssort";
    public static final String storeSecAssort="storeSecAssort";
    public static final String storeGoodsList="storeGoodsList";
    public static final String storeGoodsSecList="storeGoodsSecList";
    public static final String getSortedCarrouselId="getSortedCarrouselId";

    public static final String feedBack="feedBack";
    public static final String saveFeedBack="saveFeedBack";

    /**
     * The field is listCollection, but the value is "listCollectionRecipe", so the name is only a
     * prefix of its own value.
     */
    public static final String listCollection="listCollectionRecipe";
    /**
     * These two values begin with a capital R ("RecipeSaveCollection", "RecipeUpdateCollection"),
     * unlike their field names. Case-sensitive comparison requires that exact capitalisation.
     */
    public static final String recipeSaveCollection="RecipeSaveCollection";
    public static final String recipeUpdateCollection="RecipeUpdateCollection";
    public static final String deleteAllMsgByType="deleteAllMsgByType";
    public static final String deleteAllMsgInbox="deleteAllMsgInbox";
    public static final String deleteMsgs="deleteMsgs";

    /**
     * my_Comment holds the lowercase "my_comment", while my_Comment_Delete keeps the capital C in
     * "my_Comment_Delete". As a result, "my_comment" is not a case-sensitive prefix of the delete
     * value.
     */
    public static final String my_Comment="my_comment";
    public static final String my_Comment_Delete="my_Comment_Delete";

    public static final String orderList_toPay="orderList_toPay";
    public static final String orderList_toShip="orderList_toShip";
    public static final String orderList_toReceive="orderList_toReceive";

    public static final String saveRecipes="saveRecipes";

    public static final String assortedMenuSecCategory="assortedMenuSecCategory";

    /**
     * my_Answer holds "my_answer", again lowercasing the field name's capital letter. Code
     * comparing against "my_Answer" would not match.
     */
    public static final String my_Answer="my_answer";
    public static final String getUserInfo="getUserInfo";

    //删除评论
    public static final String deleteComments="deleteComments";
    /**
     * deleteComments, deletePraise and deleteRecipes share only "delete". They are distinct from
     * deleteMsgs, deleteAllMsgByType and deleteAllMsgInbox above.
     */
    public static final String deletePraise="deletePraise";
    public static final String deleteRecipes="deleteRecipes";
    public static final String updateRecipes="updateRecipes";
    public static final String commentList="commentList";
    //菁优微课
    public static final String liveShowHistoryList="liveShowHistoryList";
    public static final String auth2="auth2";
    //我的喜欢
    public static final String my_save_menu="my_save_menu";

    /**
     * updateCommentCount and updateViewCount differ after "update". They are also distinct from
     * the section heading's subject, because each value is simply its own field name.
     */
    public static final String updateCommentCount="updateCommentCount";
    //修改评论查看数
    public static final String updateViewCount="updateViewCount";

    public static final String lastProblems="lastProblems";
    public static final String getFoodsRecommend="getFoodsRecommend";
    public static final String greatest="greatest";

    //厨苑精选菜谱
    public static final String getCarrouselRecipeDetail="getCarrouselRecipeDetail";
    /**
     * "getCarrouselRecipeDetail" and "getCarrouselSortedDetail" share "getCarrousel" and end in
     * "Detail". getSortedCarrouselId earlier orders the same words differently, so none of the
     * three is a prefix of another.
     */
    public static final String getCarrouselSortedDetail="getCarrouselSortedDetail";

    ///////////////////////////////////////
    // Tag:产品手册相关
    ///////////////////////////////////////
    public static final String getLabelUrl="getLabelUrl";
    ///////////////////////////////////////
    // Tag:二次密码校验
    ///////////////////////////////////////
    public static final String alertUserPermission2Dev="alertUserPermission2Dev";
    ///////////////////////////////////////
    // Tag:查询共享设备的密码
    ///////////////////////////////////////
    public static final String getUserProperty="getUserProperty";

    ///////////////////////////////////////
    // Tag:邀请列表
    ///////////////////////////////////////
    public static final String inviteFamilyMemberByQR="inviteFamilyMemberByQR";
    /**
     * "delHomeMember" begins with "delHome", the value of delHome below, so the shorter value is a
     * prefix of this one.
     */
    public static final String delHomeMember="delHomeMember";
    public static final String denyUserInvitation="denyUserInvitation";
    ///////////////////////////////////////
    // Tag:家庭主人转让设备
    ///////////////////////////////////////
    public static final String inviteToHomeUrl="inviteToHomeUrl";
    ///////////////////////////////////////
    // Tag:消息列表
    ///////////////////////////////////////
    public static final String messageList="messageList";

    public static final String sendP2PMsg="sendP2PMsg";
    /**
     * "sendP2PMsg" and "getP2PMsg" differ only in their leading verb. Neither is a prefix of the
     * other.
     */
    public static final String getP2PMsg="getP2PMsg";

    ///////////////////////////////////////
    // URL完整
    ///////////////////////////////////////
    public static final String shareToListUrl="shareToListUrl";
    public static final String acceptShareUrl="acceptShareUrl";
    public static final String deleteShareUrl="deleteShareUrl";
    //设备添加家庭
    public static final String creatHome="creatHome";
    /**
     * "creatHome", "editHome" and "delHome" share only the ending "Home". The spelling "creat" is
     * part of the value and must be matched exactly.
     */
    public static final String editHome="editHome";
    public static final String delHome="delHome";
    public static final String sendMsgToInbox="sendMsgToInbox";
    //家庭成员相关
    public static final String removeDeviceFromHomeUrl="removeDeviceFromHomeUrl";
    /**
     * "setMessageSetting" and "setMessageHadRead" share the prefix "setMessage". They differ in
     * the rest, and "reUserMsg" shares only its "UserMsg" ending with getUserMsg.
     */
    public static final String setMessageSetting="setMessageSetting";
    public static final String reUserMsg="reUserMsg";

}
