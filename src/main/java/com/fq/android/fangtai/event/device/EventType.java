/*
 * Holds the string keys placed in BaseEvent.type so that senders and receivers agree on which
 * event a message is. The groups cover accounts and home device lists, device online and working
 * state, smart recording and playback, homes and members, login and logout, notices, network and
 * Wi-Fi, home-page cloud recipe actions, gateways, and recipe fetching. Matching depends on the
 * string value, not the field name. The sterilizer booking list event uses a private type string
 * of its own that is not listed here.
 */
package com.fq.android.fangtai.event.device;

public class EventType {
    /**
     * 账号相关
     */
    public static String STRING = "EVENT_STRING";
    /**
     * STRING maps to "EVENT_STRING" and DEVICE_STATE_CHANGE to mixed-case text; every other key's
     * value equals its field name exactly. The fields are public and not final, so any code can
     * reassign a key, and every later reader then sees the new value.
     */
    public static String GET_APPTOKEN_SUCCESS = "GET_APPTOKEN_SUCCESS";
    public static String HOME_DEVICE_LIST_UPDATA_COMPETE = "HOME_DEVICE_LIST_UPDATA_COMPETE";
    public static String HOME_DEVICE_REMOVE = "HOME_DEVICE_REMOVE";
    public static String DEVICE_SUBSCRIBE_REMOVE = "DEVICE_SUBSCRIBE_REMOVE";

    /**
     * 设备状态 信息 上报
     */
    public static String DEVICE_STATE_CHANGE = "Device_State_Change";
    public static String DEVICE_OFFINE_NOTIFY = "DEVICE_OFFINE_NOTIFY";// 掉线上报
    /**
     * 设备上线上报
     */
    public static String DEVICE_ONLINE_NOTIFY = "DEVICE_ONLINE_NOTIFY";

    /**
     * 设备工作状态上报
     **/
    public static String DEVICE_STATE_MSG_CHANGE = "DEVICE_STATE_MSG_CHANGE";
    /**
     * 智能设备 命令
     **/
    public static String START_SMART_RECIPES_RECORD = "START_SMART_RECIPES_RECORD";//智能设备开始录制
    /**
     * The start, complete and cancel recording keys differ only in prefix, so a receiver must
     * compare the whole string.
     */
    public static String COMPETE_SMART_RECIPES_RECORD = "COMPETE_SMART_RECIPES_RECORD";//智能设备完成录制
    public static String CANCEL_SMART_RECIPES_RECORD = "CANCEL_SMART_RECIPES_RECORD";//智能设备取消录制
    public static String DEVICE_UPLOAD_RECIPES_DATA = "DEVICE_UPLOAD_RECIPES_DATA";//智能设备上传录制数据
    public static String DEVICE_PLAY_RECIPES = "DEVICE_PLAY_RECIPES";//智能设备播放
    /**
     * 家庭信息
     **/
    public static String HOMELIST_UPDATE = "HOMELIST_UPDATE";//家庭列表更新
    public static String CHANGE_HOME = "CHANGE_HOME";//切换家庭
    /*
    获取家庭的全部成员
     */
    public static String GET_ALL_MEMBER_MSG_COMPETE = "GET_ALL_MEMBER_MSG_COMPETE";
    public static String HOMEMENBER_ACCEPT = "HOMEMENBER_ACCEPT";// Homemenber_accept
    public static String DELETE_HOME_MEMBER = "DELETE_HOME_MEMBER";// Delete Member
    public static String UPDATE_HOME_MEMBER = "UPDATE_HOME_MEMBER";// update Member
    public static String UPDATE_ADD_HOME_MEMBER = "UPDATE_ADD_HOME_MEMBER";// add Member

    public static String CREATE_HOME ="CREATE_HOME";

    /* 登录 退出*/
    public static String USER_LOGIN_COMPETE = "USER_LOGIN_COMPETE";//登陆完成
    public static String USER_LOGOUT_COMPETE = "USER_LOGOUT_COMPETE";//退出登录

    /* 通知 消息 */
    public static String NOTICE_COUNT_UPDATA = "NOTICE_COUNT_UPDATA";//提醒 数量更新

    /* 网络 管理 */
    public static String NETWORK_ERROR = "NETWORK_ERROR";//网络错误
    public static String WIFI_CONNECTED = "WIFI_CONNECTED";//WIFI已连接
    public static String WIFI_DISCONNECTED = "WIFI_DISCONNECTED";//WIFI已断开
    public static String WIFI_ON = "WIFI_ON";//WIFI开启
    public static String WIFI_OFF = "WIFI_OFF";//WIFI关闭

    public static String FINISH_LOGINACTIVITY = "FINISH_LOGINACTIVITY";// Finish_loginactivity
    public static String FINISH_VERIFYFORGETACTIVITY = "FINISH_VERIFYFORGETACTIVITY";// Finish_verifyforgetactivity
    /* 首页 操作云菜谱*/
    public static String USER_CONFIRM_PLAY_RECIPEEVENT = "USER_CONFIRM_PLAY_RECIPEEVENT";

    /**
     * START_SMART_RECIPERESPONSE and PLAY_LOCAL_RECIPESEVENT sit beside the home-page confirm key
     * as further cloud recipe actions.
     */
    public static String START_SMART_RECIPERESPONSE = "START_SMART_RECIPERESPONSE";
    public static String PLAY_LOCAL_RECIPESEVENT = "PLAY_LOCAL_RECIPESEVENT";
    /**网关相关*/
    public static String GATEWAY_GETDEVICEINFO = "GATEWAY_GETDEVICEINFO";//获取网关下设备信息
    /**
     * The gateway keys are grouped together: sub-device info and control, access and sub-device
     * keys, then status, link and update changes.
     */
    public static String GATEWAY_CONTROLDEVICE = "GATEWAY_CONTROLDEVICE";//控制网关下设备
    public static String GATEWAY_GETACCESSKEY = "GATEWAY_GETACCESSKEY";//获取授权秘钥
    public static String GATEWAY_SETACCESSKEY = "GATEWAY_SETACCESSKEY";//设置授权秘钥

    public static String GATEWAY_GETSUBKEY = "GATEWAY_GETSUBKEY";//获取网关子设备密钥

    public static String GATEWAY_STATUS_CHANGE = "GATEWAY_STATUS_CHANGE";//网关状态改变
    public static String GATEWAY_SETLINK = "GATEWAY_SETLINK";//网关状下的子设备状态改变
    public static String GATEWAY_UPDATE = "GATEWAY_UPDATE";//网关更新

    public static String GET_RECIPE_INFO_SUCCESS = "GET_RECIPE_INFO_SUCCESS";//获取菜谱成功
    public static String GET_MENU_INFO_SUCCESS = "GET_MENU_INFO_SUCCESS";//获取菜谱类型

    public static String COLLOCATION_NETWORK_SUB_DEV_SUCCESS ="COLLOCATION_NETWORK_SUB_DEV_SUCCESS";//子设备配网成功

    public static String DELETE_DEVICE_HOME_DEVICE_LIST_UPDATE ="DELETE_DEVICE_HOME_DEVICE_LIST_UPDATE";// 刷新家庭列表数据
}
