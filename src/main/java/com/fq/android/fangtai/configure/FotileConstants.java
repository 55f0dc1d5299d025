/*
 * Collects the app's shared constants: keys for intent extras and preference entries, integer
 * device-type and activity request codes, fixed product, recipe and category id strings,
 * placeholder MAC strings for virtual devices, product page addresses, and a lookup from product
 * id to device image. Every field is public static final, so callers read them through the class
 * name without an instance. The int and String fields are compile-time constants, so javac copies
 * their values into each calling class, and a changed value only takes effect once those classes
 * are recompiled. PID_IMAGE_RES_MAP is the exception: it is a runtime HashMap, filled once by the
 * static initializer when this class is initialized. Many device-type codes share one value, so an
 * equality check against one of them matches its whole group of names.
 */
package com.fq.android.fangtai.configure;

import com.fq.android.fangtai.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries no instance state and declares no constructor, so it acts only as a namespace for the
 * constants below. The implicit public constructor would still allow instances, but they would
 * hold nothing.
 */
public class FotileConstants {

    /**
     * Same text as the package of the imported R class, so it can be compared directly with a
     * package name read at runtime.
     */
    public static final String FANGTAI_APP_PACKAGE_NAME = "com.fq.android.fangtai";

    public static final String RECIPE_ID = "000000000000000000000000";

    /**
     * For this key and most string keys below, the value is the constant's own name, so a key seen
     * in a Bundle or preference dump points straight back to its field.
     */
    public static final String URL = "URL";

    public static final String SEARCH_KEY = "SEARCH_KEY";

    /**
     * This is an int, while every other recipe id in this class is a String, so it can only be
     * compared against numeric ids.
     */
    public static final int INVALID_RECIPE_ID = 0;

    /**
     * Has the same value as DEVICE_MICRO_STEAM, so a check against either name matches both.
     */
    public static final int DEVICE_C2_MICROSTEAM = 10;
    /**
     * Besides being a constant, this id is a key in PID_IMAGE_RES_MAP, where it resolves to
     * kitchenware_steam_machine.
     */
    public static final String C2MICROSTEAM_PRODUCT_ID = "1607d4b3e2b004381607d4b3e2b0f401";
    /**
     * Every *_VIRTUAL_MAC value in this class starts with the text VIRTUAL, so a prefix test can
     * tell these placeholders apart from other address strings.
     */
    public static final String C2MICROSTEAM_VIRTUAL_MAC = "VIRTUAL00020";
    public static final String C2OVEN_PRODUCT_ID = "1607d6b3e2b004381607d6b3e2b04601";
    public static final String C2OVEN_VIRTUAL_MAC = "VIRTUAL00019";
    // 1607d4b3e0a204381607d4b3e0a24801
    public static final String C2STEAMER_PRODUCT_ID = "1607d4b3e0a204381607d4b3e0a24801";
    public static final String C2STEAMER_VIRTUAL_MAC = "VIRTUAL00018";
    public static final String WHATERHEATER_PROTERT = "5b18fb7d7a3dbc6d713b3156";
    public static final String WHATERHEATER_LIFE = "5b18fe299338d43009c96ee0";
    public static final String STERILIZER_C2_PRODUCT_ID = "1607d4b3d2b004381607d4b3d2b01201";  //C2消毒柜


    /**
     * The only device-type code equal to 11, so unlike the shared codes it matches a single name.
     */
    public static final int DEVICE_STEAM_OVEN = 11;
    public static final String COOKER_C2_PRODUCT_ID = "1607d4b3bbb004381607d4b3bbb06c01";
    public static final String COOKER_C2_VIRTUAL_MAC = "VIRTUAL00017";


    public static final String STERILIZER_C2_VIRTUAL_MAC = "VIRTUAL00016"; //消毒柜
    public static final String LAMPBLACK_C2_VIRTUAL_MAC = "VIRTUAL00015";//油烟机
    /**
     * A key in PID_IMAGE_RES_MAP that resolves to kitchenware_hood.
     */
    public static final String HOOD_C2_PRODUCT_ID = "1607d6b3101904381607d6b31019fc01";

    /**
     * Also resolves to kitchenware_hood in PID_IMAGE_RES_MAP.
     */
    public static final String HOOD_Z1TA_PRODUCT_ID = "cd558da92007499795ef0d4d75ce19a7";
    public static final String LAMPBLACK_Z1TA_VIRTUAL_MAC = "VIRTUAL00028";//z1ta油烟机

    /**
     * C头皇氏蒸烤箱
     */
    public static final String IMPERIAL_OVEN_VIRTUAL_MAC = "VIRTUAL00026";
    /**
     * In PID_IMAGE_RES_MAP this id resolves to kitchenware_oven_c_1, the same image as
     * C_PLATFORM_OVEN_PRODUCT_ID1.
     */
    public static final String IMPERIAL_OVEN_PRODUCT_ID = "a3283c72ed524c66ab0f0f220656ca09";
    public static final String IMPERIAL_OVEN_RECIPE_ID = "5cb421232228ce65ab93e25f";


    /**
     * C头皇氏蒸汽箱
     */
    public static final String IMPERIAL_STEAMER_VIRTUAL_MAC = "VIRTUAL00027";
    /**
     * This id and IMPERIAL_SR_STEAMER_PRODUCT_ID both resolve to kitchenware_c2t_steamer_mechine,
     * the image also used for C2T_STEAMER_PRODUCT_ID.
     */
    public static final String IMPERIAL_STEAMER_PRODUCT_ID = "a5835195100b4515a9a395df55204d5f";
    public static final String IMPERIAL_SR_STEAMER_PRODUCT_ID = "4d1672992bac4bceb2009b0a7a7dbe6a";
    public static final String IMPERIAL_STEAM_RECIPE_ID = "5cb4212f2228ce65ab93e260";


    /*ZKID标识*/
    public static final String COOKER_STEAMER_OVEN_X1_VIRTUAL_MAC = "VIRTUAL00026";
    public static final String ZKSTEAMOVEN_VIRTUAL_MAC = "VIRTUAL00023";
    /**
     * The four ZK ids split between two images in PID_IMAGE_RES_MAP: this one and ID2 resolve to
     * kitchenware_zk_z3_machine, while ID1 and ID3 resolve to kitchenware_zk_z3m7_machine.
     */
    public static final String ZK_STEAMOVEN_PRODUCT_ID = "aa42cd46d0d64680ba7cc33b8431c7ac";
    public static final String ZK_STEAMOVEN_PRODUCT_ID1 = "6676c6f438594aefb4f4d2a1216c66ba";
    public static final String ZK_STEAMOVEN_PRODUCT_ID2 = "2038d669e89f46acb288821c328286c2";
    public static final String ZK_STEAMOVEN_PRODUCT_ID3 = "39a6d8907d834f52b9e072de38810e39";


    /**
     * C头集成蒸烤箱
     */
    public static final String X1_COOKER_STEAMER_OVEN_PRODUCT_ID = "492114eb97364fafb93d37dc83c2f859";

    /**
     * No other device-type code in this class uses 16, so this check matches exactly one name.
     */
    public static final int DEVICE_X1_COOKER_STEAMER_OVEN = 16;   //集成蒸烤箱

    /**
     * Resolves to kitchenware_t1i_steamoven_machine in PID_IMAGE_RES_MAP.
     */
    public static final String T1i_STEAMER_OVEN_PRODUCT_ID = "492114eb97364fafb93d37dc83c2f851";
    public static final String T1i_STEAMER_OVEN_VIRTUAL_MAC = "VIRTUAL00027";

    /*华为设备id和Mac地址*/
    public static final int DEVICE_HUAWEI_STEAMER = 1;             //华为蒸箱
    public static final String HUAWEI_STEAMER_VIRTUAL_MAC = "VIRTUAL00011";
    /**
     * Shares value 2 with DEVICE_C_PLATFORM_OVEN, DEVICE_IMPERIAL_OVEN, DEVICE_OVEN and
     * DEVICE_C2_OVEN, so a comparison with 2 accepts all five.
     */
    public static final int HUAWEI_DEVICE_OVEN = 2;                // 华为蒸烤箱
    public static final String HUAWEI_OVEN_VIRTUAL_MAC = "VIRTUAL00013";
    /**
     * Shares value 3 with DEVICE_MICROWAVE_OVEN.
     */
    public static final int HUAWEI_DEVICE_MICROWAVE = 3;           //华为微波炉
    public static final String HUAWEI_MICROWAVE_VIRTUAL_MAC = "VIRTUAL00014";
    /**
     * Value 4 is shared by five names: this one, HUAWEI_DEVICE_ISLAND_HOOD, DEVICE_C2_HOOD,
     * DEVICE_LAMPBLACK and DEVICE_ISLAND_HOOD. A switch on the type code can therefore hold only
     * one case label for 4, since duplicate constant labels do not compile.
     */
    public static final int DEVICE_Z1TA_HOOD = 4;         // 油烟机
    public static final String HUAWEI_LAMPBLACK_VIRTUAL_MAC = "VIRTUAL00012";
    public static final int HUAWEI_DEVICE_ISLAND_HOOD = 4;        // 一步式岛台油烟机
    /**
     * Resolves to kitchenware_hood in PID_IMAGE_RES_MAP.
     */
    public static final String ISLAND_HOOD_PRODUCT_ID = "f1294dcf03b14acc906ef163c57cb356";


    public static final String ISLAND_HOOD_MAC = "VIRTUAL00008";
    /**
     * 0xFF02 is 65282 and DEVICE_ADD's 0xFF01 is 65281. Both sit far above the 1 to 17 range of
     * the ordinary device-type codes, so neither can match a real device type.
     */
    public static final int DEVICE_FICTITIOUS = 0xFF02;    // 虚拟设备
    public static final int DEVICE_ADD = 0xFF01;   // 加号
    public static final int DEVICE_C_PLATFORM_OVEN = 2;                     // C平台蒸烤箱


    /**
     * Each of the three C-platform product ids has its own image in PID_IMAGE_RES_MAP: ID1
     * resolves to kitchenware_oven_c_1, ID2 to _c_2 and ID3 to _c_3.
     */
    public static final String C_PLATFORM_OVEN_PRODUCT_ID1 = "9aa49d020c5c4b5e931aa604e3094185";
    public static final String C_PLATFORM_OVEN_PRODUCT_ID2 = "75c4df8f15a04024a1c4561693cf9fd1";
    public static final String C_PLATFORM_OVEN_PRODUCT_ID3 = "caad63e0718540acb47c58304033fe9e";
    /**
     * The three C_PLATFORM_OVEN_RECIPE_ID values and C_P_OVEN_RECIPE_MORE are equal strings. Any
     * of these four names therefore gives the same recipe id, and equals() cannot tell them apart.
     */
    public static final String C_PLATFORM_OVEN_RECIPE_ID1 = "5c77a7be87b009588d1889aa";
    public static final String C_PLATFORM_OVEN_RECIPE_ID2 = "5c77a7be87b009588d1889aa";
    public static final String C_PLATFORM_OVEN_RECIPE_ID3 = "5c77a7be87b009588d1889aa";

    public static final String CPLATFORM_OVEN_C2_VIRTUAL_MAC = "VIRTUAL00025";         // C平台蒸烤箱
    public static final String C_P_OVEN_RECIPE_MORE = "5c77a7be87b009588d1889aa";//C平台烤箱
    public static final int DEVICE_C2_HOOD = 4;                // 油烟机
    public static final int DEVICE_LAMPBLACK = 4;                // 油烟机
    public static final int DEVICE_ISLAND_HOOD = 4;
    /**
     * DEVICE_C2_COOKER and DEVICE_COOKER both equal 5. Likewise DEVICE_C2_STERILIZER and
     * DEVICE_STERILIZER both equal 6, so each pair acts as one type.
     */
    public static final int DEVICE_C2_COOKER = 5;             //蒸扣炉
    public static final int DEVICE_COOKER = 5;
    public static final int DEVICE_C2_STERILIZER = 6;         //消毒柜
    public static final int DEVICE_STERILIZER = 6;
    /**
     * Codes 7, 8 and 9 each belong to a single name here, unlike the shared 1, 2, 4, 5, 6 and 10.
     */
    public static final int DEVICE_WATER_HEATER = 7;         //热水器
    public static final int DEVICE_DISHWASHER = 8;             // 洗碗机
    public static final int DEVICE_WATERFILTER = 9;             // 净水机


    /**
     * java.lang.String is the same type as the unqualified String used everywhere else, so these
     * behave like the other keys.
     */
    public static final java.lang.String EXTRA_SELECTED_STOVE = "EXTRA_SELECTED_STOVE";
    public static final java.lang.String EXTRA_TITLE = "EXTRA_TITLE";

    public static final String Q8DISHWASHER_VIRTUAL_MAC = "VIRTUAL00022";
        public static final String HISTORY = "HISTORY";

    /**
     * Resolves to kitchenware_wangguan in PID_IMAGE_RES_MAP and is the only key mapped to that
     * image.
     */
    public static final String GATEWAY_PRODUCT_ID = "1607d6b3d33e04381607d6b3d33e3201";
    public static final String NOSCREEN_ISLAND_HOOD_PRODUCT_ID = "1607d4b296aa04381607d4b296aa8e01";
    public static final String Q8_DISHWASHER_PRODUCT_ID = "9ff094db71904663bce50aa777ddca24";
    public static final String WATER_FILTER_PRODUCT_ID = "3a79406b78af4270abee028b62bd835d";
    public static final String WATER_HEATER_PRODUCT_ID = "1d665fd46a36432faab3e42477ef7b09";

    /**
     * Unlike most keys in this class, these virtual MAC values differ from their constant names,
     * so they must be matched by value, not by name.
     */
    public static final String WISDOM_GATEWAY_VIRTUAL_MAC = "VIRTUAL00007";


    /**
     * This older set of placeholders runs from VIRTUAL00000 upward. WATERFILTER_VIRTUAL_MAC has a
     * shorter digit run than the rest, so code that parses the digits must not assume a fixed
     * length.
     */
    public static final String STEAMER_VIRTUAL_MAC = "VIRTUAL00000";                // 兼容老的设备
    public static final String STERILIZER_VIRTUAL_MAC = "VIRTUAL00001";             // 消毒柜
    public static final String LAMPBLACK_VIRTUAL_MAC = "VIRTUAL00002";               // 油烟机
    public static final String MICROSTEAM_VIRTUAL_MAC = "VIRTUAL00003";
    public static final String COOKER_VIRTUAL_MAC = "VIRTUAL00004";                // 蒸扣炉
    public static final String MICROWAVE_OVEN_VIRTUAL_MAC = "VIRTUAL00005";                // 微波炉
    public static final String OVEN_VIRTUAL_MAC = "VIRTUAL00006";                // 电烤箱
    public static final String DISHWASHER_VIRTUAL_MAC = "VIRTUAL00009";           // 洗碗机
    public static final String WATERFILTER_VIRTUAL_MAC = "VIRTUAL0010";           // 净水机

    /**
     * Like the recipe and category ids below, this is an opaque id string that is only ever
     * compared whole.
     */
    public static final String DEVICE_SNAPSHOT_ID = "58eb3cb405334d7a80eb2ee7";


    /**
     * Keys for passing device and work-state values between screens. Each value equals its
     * constant name, including the lowercase k in ENTER_WORk_STATE.
     */
    public static final String FDEVICE = "FDEVICE";
    public static final String CLOUD_SAVE = "CLOUD_SAVE";
    public static final String DEVICE_MAC = "DEVICE_MAC";
    public static final String START_CLEAN = "START_CLEAN";
    public static final String ENTER_WORk_STATE = "ENTER_WORk_STATE";
    public static final String WORK_DOWN_TEMP = "WORK_DOWN_TEMP";
    public static final String WORK_SETTING_TEMP = "WORK_SETTING_TEMP";
    public static final String WORK_SETTING_MIN = "WORK_SETTING_MIN";

    /**
     * Four keys for the gesture flows, each value equal to its name, so putting one of them into
     * an extra and reading it back needs no mapping.
     */
    public static final String GESTURES = "GESTURES";
    public static final String GESTURES_CANCEL = "GESTURES_CANCEL";
    public static final String GESTURES_NEW = "GESTURES_NEW";
    public static final String GESTURES_EDIT = "GESTURES_EDIT";

    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String ACTIVITY_TAG = "ACTIVITY_TAG";

    /**
     * The two VERIFY_FORGET values identify different entry points into the verification flow. A
     * receiver that compares the incoming value with both can branch on which screen started it.
     */
    public static final String VERIFY_FORGET_GESTURES = "VERIFY_FORGET_GESTURES";//从主页系统菜单重置手势密码进入

    public static final String VERIFY_FORGET_NUMBER = "VERIFY_FORGET_NUMBER";//从登录页面进入

    /**
     * Unlike the surrounding keys, this value is lowercase and differs from its constant name.
     */
    public static final String SET_PREF_NAME = "set_pref_info";

    public static final String USER_ID = "USER_ID";//用户id
    public static final String DAO_USER = "Dao_user";
    public static final String LAST_USER_HEADER = "LAST_USER_HEADER";
    public static final String RECIPES = "recipes";
    public static final String MENU = "menu";
    public static final String ARTICLE = "article";
    /**
     * These values, and those of CAROUSEL_FIGURE, PERSONAL_SHOW and SELECTED, are Chinese text
     * rather than copies of the constant name. Any comparison must use exactly that text.
     */
    public static final String RECOMMENDED_MENU = "推荐菜单";
    public static final String ARTICLE_ID = "ARTICLE_ID";
    public static final String MENU_ID = "MENU_ID";
    public static final String MODE_CODE = "MODE_CODE";
    public static final String BOOKING_ENABLE = "BOOKING_ENABLE";
    public static final String ARTICLE_BEAN = "ARTICLE_BEAN";
    public static final String MENU_BEAN = "MENU_BEAN";
    public static final String CAROUSEL_FIGURE = "轮播图";
    public static final String PERSONAL_SHOW = "达人秀";
    public static final String SELECTED = "精选";
    public static final String RECIPES_DETAILS = "RECIPES_DETAILS";
    public static final String RECIPES_ID = "RECIPES_ID";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String MY_RECIPES_DETAILS = "MY_RECIPES_DETAILS";
    public static final String LAST_HOMEID = "LAST_HOMEID";
    public static final String MEMBER_REMARKS = "MEMBER_REMARKS";
    public static final String USERTYPE_NO_USER = "USERTYPE_NO_USER";
    /**
     * BY_USERID is 1 and BY_QR is 1 << 1 = 2. As separate bits they can be combined with |, giving
     * 3 for both, and each can be tested with &.
     */
    public static final int BY_USERID = 0x00000001;
    public static final int BY_QR = BY_USERID << 1;
    /**
     * Another alias for the shared oven code 2.
     */
    public static final int DEVICE_IMPERIAL_OVEN = 2;
    public static final String EDIT_WASHCURVE_DETAIL = "EDIT_WASHCURVE_DETAIL";
    public static final String CLEANING_CURVE_COLLECTNUMBER = "CLEANING_CURVE_COLLECTNUMBER";
    public static final String CLEANING_CURVE_COMMENT = "CLEANING_CURVE_COMMENT";
    public static final String CLEANING_CURVE_ADDCOMMENT = "CLEANING_CURVE_ADDCOMMENT";
    public static final String CLEANING_CURVE_BEAN = "CLEANING_CURVE_BEAN";
    public static final String CLEAN_CURVE_FLAG = "CLEAN_CURVE_FLAG";
    public static final String CLOUD_BOWL_ID = "CLOUD_BOWL_ID";
    public static final String CLOUD_FRUIT_ID = "CLOUD_FRUIT_ID";
    public static final String PRODUCT_ENCYCLOPEDIA = "PRODUCT_ENCYCLOPEDIA";
    /**
     * These recipe and sorted-category ids are opaque strings. Only equality with the same
     * constant is meaningful.
     */
    public static final String MICROSTEAM_RECIPE_ID = "59f98b1b33fe189f42ba7953";
    public static final String STEAM_RECIPE_ID = "59c379cb49ae864650531fc5";
    public static final String F1_STEAM_RECIPE_ID = "5c77a7a187b009588d1889a7";
    public static final String C2T_STEAM_RECIPE_ID = "5c77a7b387b009588d1889a8";
    public static final String OVEN_RECIPE_ID = "59f69bb1b293bead102d5f0d";
    public static final String MICROSTEAM_SORTED_ID = "59fc202633fe189f42ba795a";
    public static final String STEAM_SORTED_ID = "59fc201633fe189f42ba7958";
    public static final String OVEN_SORTED_ID = "59fc201f33fe189f42ba7959";
    public static final String WATER_HEATER_VIRTUAL_MAC = "VIRTUAL00021";
    /**
     * The *_RECIPE_MORE ids for steamer, cooker, oven and microsteam are four distinct strings.
     * C_P_OVEN_RECIPE_MORE instead equals the C-platform recipe ids.
     */
    public static final String STEAM_RECIPE_MORE = "5976e2f6e9acac115e4e25d2";//蒸箱
    public static final String STEAMER_C2T_VIRTUAL_MAC = "VIRTUAL00024"; //c头蒸箱蒸烤箱

    //蒸汽箱
    public static final String C2T_STEAMER_PRODUCT_ID = "e6add2a573234a9691fe9e6b9297e092"; //c头蒸箱蒸烤箱
    /**
     * Resolves to kitchenware_f1_steamer_mechine in PID_IMAGE_RES_MAP, while
     * C2T_STEAMER_PRODUCT_ID resolves to kitchenware_c2t_steamer_mechine.
     */
    public static final String F1_STEAMER_PRODUCT_ID = "44373fc5fe3d4cf0853266c3f8c771b5"; //c头F1蒸箱蒸烤箱

    public static final String COOKER_RECIPE_MORE = "5976e30ca750d1e3778f34ba";//蒸烤炉
    public static final String OVEN_RECIPE_MORE = "5976e2fbe9acac115e4e25d3";//蒸烤箱
    public static final String MICROSTEAM_RECIPE_MORE = "5976e307a750d1e3778f34b9";//蒸汽炉

    /**
     * 0x00000011 is 17. The codes then run: SETTING is 18, RECIPES_EDIT is 19, ACTIVITY_MODE_CODE
     * is RECIPES_EDIT + 1 = 20, and ACITIVITY_RECIPES_C is RECIPES_EDIT + 2 = 21. All five stay
     * distinct, so the request code alone identifies which screen returned a result.
     */
    public static final int ACTIVITY_BOOKING_CODE = 0x00000011; // 预约请求码
    public static final int ACTIVITY_SETTING_CODE = ACTIVITY_BOOKING_CODE + 1; // 跳转到设置界面
    public static final int ACTIVITY_RECIPES_EDIT_CODE = ACTIVITY_SETTING_CODE + 1;
    public static final int ACITIVITY_RECIPES_C = ACTIVITY_RECIPES_EDIT_CODE + 2;
    public static final int ACTIVITY_MODE_CODE = ACTIVITY_RECIPES_EDIT_CODE + 1;

    /*创建菜谱*/
    public static final int C2CreateRecInformation = 11;//first step: input the menu information
    /**
     * Works out to 12. CREATEREC_NAME is 10, so these two codes do not overlap the CreateRec step
     * values 1 to 9.
     */
    public static final int C2CreateRecRecording = C2CreateRecInformation + 1;//second step: select cooking equipment
    public static final int CREATEREC_NAME = 10;//input menu name



    /**
     * Booking and temperature values travel under these keys, each value again equal to its name.
     */
    public static final String ACTIVITY_BOOKING_HOUR = "ACTIVITY_BOOKING_HOUR";
    public static final String ACTIVITY_BOOKING_MIN = "ACTIVITY_BOOKING_MIN";
    public static final String ACTIVITY_TIME = "ACTIVITY_TIME";
    public static final String ACTIVITY_BOOKING_DAY = "ACTIVITY_BOOKING_DAY";
    public static final String ACTIVITY_HUMIDIFICATION = "ACTIVITY_HUMIDIFICATION";
    public static final String ACTIVITY_TEMP = "ACTIVITY_TEMP";
    public static final String ACTIVITY_TEMP_DOWN = "ACTIVITY_TEMP_DOWN";

    /**
     * The ZK recipe ids are four distinct strings, one per name, separate from the ZK product ids
     * used as map keys.
     */
    public static final String ZK33_Z3M7_RECIPE_ID = "5caed990ea593f2af47948dc";
    public static final String ZK33_Z3_RECIPE_ID = "5caed987ea593f2af47948db";
    public static final String ZK55_Z3M7_RECIPE_ID = "5caed97cea593f2af47948da";
    public static final String ZK55_Z3_RECIPE_ID = "5caed99aea593f2af47948dd";
    public static final String X1_COOKER_STEAM_OVEN_RECIPE_ID = "5cd003bd4a21a4301960af07";

    public static final String ACTIVITY_WORK_MODE = "ACTIVITY_WORK_MODE";

    /*创建菜谱*/
    public static final int CreateRecSetupPrepare = 2;      //备料准备
    public static final int CreateRecSetupCooking = CreateRecSetupPrepare + 1;
    public static final int CreateRecSelectType = CreateRecSetupCooking + 1;//second step: select food category
    public static final int CreateRecInformation = 1;//firest step: input the menu information
    public static final int CreateRecDevice = CreateRecSelectType + 1;//second step: select cooking equipment
    public static final int CreateRecSelectStove = CreateRecDevice + 1;//third step: select stove
    public static final int CreateRecPreparePrompts = CreateRecSelectStove + 1;//fourth step: input preparation prompt
    public static final int CreateRecRecording = CreateRecPreparePrompts + 1;//fifth step: recording
    public static final int CreateRecEditPrompts = CreateRecRecording + 1;//sixth step: edit prompts


    /**
     * Generic keys for passing a list, a single item, a button title and a hint between screens.
     */
    public static final String EXTRA_DATA_LIST = "EXTRA_DATA_LIST";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String EXTRA_BUTTON_TITLE = "EXTRA_BUTTON_TITLE";
    public static final java.lang.String EXTRA_HINT = "EXTRA_HINT";


    /**
     * Each PRODUCT_INTRODUCE value is a complete http address whose model query parameter selects
     * the page, and several also carry a utm_source parameter. They are used as given, with no
     * runtime assembly.
     */
    public static final String PRODUCT_INTRODUCE_COVEN_1 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=KQD60F-C2T.i";
    public static final String PRODUCT_INTRODUCE_COVEN_2 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=KQD60F-F1.i";
    public static final String PRODUCT_INTRODUCE_COVEN_3 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=KQD60F-F1G.i";
    public static final String PRODUCT_INTRODUCE_C2OVEN = "http://wechat.vendor.example/maintenance/new_html/KQD60F-C2.i.html?utm_source=wechat-vendor-jishentie-diankaoxiang-KQD60F-C2.i";
    public static final String PRODUCT_INTRODUCE_C2TSTEAMER = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=SCD42-C2T.i&utm_source=wechat-vendor-jishentie-zhengxiang-SCD42-C2T.i";
    public static final String PRODUCT_INTRODUCE_F1STEAMER = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=SCD42-F1.i&utm_source=wechat-vendor-jishentie-zhengxiang-SCD42-F1.i";
    public static final String PRODUCT_INTRODUCE_C2MICRO_STEAMER = "http://wechat.vendor.example/maintenance/new_html/ZW-C2.i.html?utm_source=wechat-vendor-jishentie-zhengweiyitiji-ZW-C2.i";
    public static final String PRODUCT_INTRODUCE_C2STERILIZER = "http://wechat.vendor.example/maintenance/new_html/ZTD100S-KC2.i.html?utm_source=wechat-vendor-jishentie-xiaodugui-ZTD100S-KC2.i";
    public static final String PRODUCT_INTRODUCE_C2STEAMER = "http://wechat.vendor.example/maintenance/new_html/SCD39-C2.i.html?utm_source=wechat-vendor-jishentie-dianzhengxiang-SCD39-C2.i";
    public static final String PRODUCT_INTRODUCE_ZKSTEAMOVEN_1 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK33-Z3.i&utm_source=wechat-vendor-jishentie-diankaoxiang-ZK33-Z3.i";
    public static final String PRODUCT_INTRODUCE_ZKSTEAMOVEN_2 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK31-Z3.i(YS)";
    public static final String PRODUCT_INTRODUCE_ZKSTEAMOVEN_3 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK33-Z3M7.i&utm_source=wechat-vendor-jishentie-diankaoxiang-ZK33-Z3M7.i";
    public static final String PRODUCT_INTRODUCE_ZKSTEAMOVEN_4 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK31-Z3M7.i(YS)";
    public static final String PRODUCT_INTRODUCE_ZKSTEAMOVEN_5 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK55-Z3.i&utm_source=wechat-vendor-jishentie-diankaoxiang-ZK55-Z3.i";
    public static final String PRODUCT_INTRODUCE_ZKSTEAMOVEN_6 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK53-Z3.i(YS)";
    public static final String PRODUCT_INTRODUCE_ZKSTEAMOVEN_7 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK55-Z3M7.i&utm_source=wechat-vendor-jishentie-diankaoxiang-ZK55-Z3M7.i";
    public static final String PRODUCT_INTRODUCE_ZKSTEAMOVEN_8 = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK53-Z3M7.i(YS)";
    public static final String PRODUCT_INTRODUCE_Z1TA_OVEN = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=KQD65F-Z1TA.i&utm_source=wechat-vendor-jishentie-diankaoxiang-KQD65F-Z1TA.i";
    public static final String PRODUCT_INTRODUCE_Z1TA_SR_STEAMER = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=SCD47-Z1TA.i-SR";
    public static final String PRODUCT_INTRODUCE_Z1TA_STEAMER = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=SCD47-Z1TA.i";
    public static final String PRODUCT_INTRODUCE_WATERHEATER = "http://wechat.vendor.example/maintenance/new_html/XXXXX-HC2.i.html?utm_source=wechat-vendor-jishentie-reshuiqi-XXXXX-HC2.i";
    /**
     * The %7C in this address is already percent-encoded. Encoding the whole string again would
     * turn it into %257C and change the model parameter.
     */
    public static final String PRODUCT_INTRODUCE_Q8DISHWASHER = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=JBSD2T-Q8.i%7CQ8.iL&from=groupmessage&isappinstalled=0";
    public static final String PRODUCT_INTRODUCE_X2_STEAM_COOKER_OVEN = "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=JZT/Y-ZK42-X2.i" ;


    /**
     * Value 1 is shared by six names: this one, DEVICE_C2_STEAMER, DEVICE_C2T_STEAMER,
     * DEVICE_F1_STEAMER, DEVICE_IMPERIAL_STEAMER and DEVICE_HUAWEI_STEAMER. All steamer variants
     * therefore pass the same type check.
     */
    public static final int DEVICE_STEAMER = 1;             // 兼容老的设备
    public static final int DEVICE_C2_STEAMER = 1;
    public static final int DEVICE_C2T_STEAMER = 1;
    public static final int DEVICE_F1_STEAMER = 1;
    public static final int DEVICE_IMPERIAL_STEAMER = 1;
    /**
     * DEVICE_OVEN and DEVICE_C2_OVEN extend the group of names equal to 2.
     */
    public static final int DEVICE_OVEN = 2;
    public static final int DEVICE_C2_OVEN = 2;
    public static final int DEVICE_MICROWAVE_OVEN = 3;

    /**
     * Same value as DEVICE_C2_MICROSTEAM.
     */
    public static final int DEVICE_MICRO_STEAM = 10;

    public static final String OTA_DEC_PASSWORD = "OTA_DEC_PASSWORD_PLACEHOLDER";

    /**
     * A package name in dotted form, like FANGTAI_APP_PACKAGE_NAME, but naming a different
     * package.
     */
    public static final String OTA_PACKAGE_NAME_IKCC = "com.fotile.c2i.ikcc2";

    /**
     * A preference key whose value equals its name, like the other keys.
     */
    public static final String PREF_CLEAN_FAMILY_MSG_WATER_MARK = "PREF_CLEAN_FAMILY_MSG_WATER_MARK";

    /**
     * The highest ordinary device-type code. It is used by a single name and pairs with
     * GATEWAY_PRODUCT_ID's image in the map.
     */
    public static final int DEVICE_WANGGUAN = 17;                // 网关


        public static final int DISCOVER_FRAGMENT_SHOW_LIMIT = 1000;

    // 产品id对应的设备图片
    public static final Map<String, Integer> PID_IMAGE_RES_MAP = new HashMap<>();

    static {
        // These puts run once, during class initialization, in the order written. A product id
        // missing from this block makes get return null, and unboxing that null into an int throws
        // NullPointerException, so callers need a fallback image.
        PID_IMAGE_RES_MAP.put(C2STEAMER_PRODUCT_ID, R.mipmap.kitchenware_steamer);
        PID_IMAGE_RES_MAP.put(C2OVEN_PRODUCT_ID, R.mipmap.kitchenware_oven);
        PID_IMAGE_RES_MAP.put(C2MICROSTEAM_PRODUCT_ID, R.mipmap.kitchenware_steam_machine);
        PID_IMAGE_RES_MAP.put(Q8_DISHWASHER_PRODUCT_ID, R.mipmap.kitchenware_dishwasher);
        // ZK_STEAMOVEN_PRODUCT_ID1 and ID3 share the z3m7 image.
        PID_IMAGE_RES_MAP.put(ZK_STEAMOVEN_PRODUCT_ID1, R.mipmap.kitchenware_zk_z3m7_machine);
        PID_IMAGE_RES_MAP.put(ZK_STEAMOVEN_PRODUCT_ID3, R.mipmap.kitchenware_zk_z3m7_machine);
        // ZK_STEAMOVEN_PRODUCT_ID and ID2 share the plain z3 image.
        PID_IMAGE_RES_MAP.put(ZK_STEAMOVEN_PRODUCT_ID, R.mipmap.kitchenware_zk_z3_machine);
        PID_IMAGE_RES_MAP.put(ZK_STEAMOVEN_PRODUCT_ID2, R.mipmap.kitchenware_zk_z3_machine);
        PID_IMAGE_RES_MAP.put(C2T_STEAMER_PRODUCT_ID, R.mipmap.kitchenware_c2t_steamer_mechine);
        PID_IMAGE_RES_MAP.put(F1_STEAMER_PRODUCT_ID, R.mipmap.kitchenware_f1_steamer_mechine);
        PID_IMAGE_RES_MAP.put(X1_COOKER_STEAMER_OVEN_PRODUCT_ID, R.mipmap.kitchenware_cooker_steamer_oven_machine);
        PID_IMAGE_RES_MAP.put(T1i_STEAMER_OVEN_PRODUCT_ID, R.mipmap.kitchenware_t1i_steamoven_machine);
        // kitchenware_hood is the value for six distinct keys in this block. Changing that one
        // resource therefore changes the picture for all of them.
        PID_IMAGE_RES_MAP.put(WATER_HEATER_PRODUCT_ID, R.mipmap.kitchenware_hood);
        PID_IMAGE_RES_MAP.put(ISLAND_HOOD_PRODUCT_ID, R.mipmap.kitchenware_hood);
        PID_IMAGE_RES_MAP.put(GATEWAY_PRODUCT_ID, R.mipmap.kitchenware_wangguan);
        PID_IMAGE_RES_MAP.put(WATER_FILTER_PRODUCT_ID, R.mipmap.kitchenware_hood);
        PID_IMAGE_RES_MAP.put(HOOD_C2_PRODUCT_ID, R.mipmap.kitchenware_hood);
        // COOKER_C2_PRODUCT_ID is the only key that resolves to kitchenware_stove.
        PID_IMAGE_RES_MAP.put(COOKER_C2_PRODUCT_ID, R.mipmap.kitchenware_stove);
        PID_IMAGE_RES_MAP.put(STERILIZER_C2_PRODUCT_ID, R.mipmap.kitchenware_hood);
        PID_IMAGE_RES_MAP.put(WATER_HEATER_PRODUCT_ID, R.mipmap.kitchenware_hood);
        // Each of the three C-platform ids gets a numbered oven image, and
        // IMPERIAL_OVEN_PRODUCT_ID reuses kitchenware_oven_c_1.
        PID_IMAGE_RES_MAP.put(C_PLATFORM_OVEN_PRODUCT_ID1, R.mipmap.kitchenware_oven_c_1);
        PID_IMAGE_RES_MAP.put(C_PLATFORM_OVEN_PRODUCT_ID2, R.mipmap.kitchenware_oven_c_2);
        PID_IMAGE_RES_MAP.put(C_PLATFORM_OVEN_PRODUCT_ID3, R.mipmap.kitchenware_oven_c_3);
        PID_IMAGE_RES_MAP.put(IMPERIAL_OVEN_PRODUCT_ID, R.mipmap.kitchenware_oven_c_1);
        // With the C2T steamer entry, three product ids now resolve to
        // kitchenware_c2t_steamer_mechine.
        PID_IMAGE_RES_MAP.put(IMPERIAL_STEAMER_PRODUCT_ID, R.mipmap.kitchenware_c2t_steamer_mechine);
        PID_IMAGE_RES_MAP.put(IMPERIAL_SR_STEAMER_PRODUCT_ID, R.mipmap.kitchenware_c2t_steamer_mechine);
        // Last put: after this line the map holds every product id listed in this block and
        // nothing else.
        PID_IMAGE_RES_MAP.put(HOOD_Z1TA_PRODUCT_ID, R.mipmap.kitchenware_hood);
    }

}
