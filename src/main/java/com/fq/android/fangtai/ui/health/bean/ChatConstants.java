/*
 * Gathers the fixed keys for consultation chat: who sent a message, the message kind, question
 * state, the side a bubble is drawn on, the kinds of doctor reply, send status, local action names
 * and a few other keys. Callers compare against these values, so changing one changes what it
 * matches.
 */
package com.fq.android.fangtai.ui.health.bean;

public class ChatConstants {

  public static final String TAG = "rance";
  //标示类型
  public final static String USER_TYOE = "p";
  public final static String DOCTOR_TYPE = "d";

  //信息类别
  public static final String CHAT_ITEM_TYPE_TEXT = "text";
  public static final String CHAT_ITEM_TYPE_IMAGE = "image";
  public static final String CHAT_ITEM_TYPE_AUDIO = "audio";

  //信息状态
  public static final String NEW_STATE = "n";//未读为接单
  public static final String CLOSE_STATE = "c";//为已关闭

  //信息的气泡展示方向
  public static final int CHAT_ITEM_TYPE_LEFT = 1;
  public static final int CHAT_ITEM_TYPE_RIGHT = 2;
  public static final int CHAT_ITEM_TYPE_MIDDLE = 3;

  //医生返回的值的类型
  public static final String CHAT_DOCTOR_REPLY_ADVICES = "medical_advice";
  public static final String CHAT_DOCTOR_REPLY = "doctor_reply";
  public static final String CHAT_DOCTOR_PROBLEM_CLOSE = "problem_close";

  //发送状态
  public static final int CHAT_ITEM_ACCEPT_SUCCESS = 0;
  /**
   * The four status values 0, 4, 5 and 6 are all different, so any one of them names exactly one
   * status.
   */
  public static final int CHAT_ITEM_SENDING = 4;
  public static final int CHAT_ITEM_SEND_ERROR = 5;
  public static final int CHAT_ITEM_SEND_SUCCESS = 6;


  //本地跳转到聊天页面的本地action
  public static final String CHAT_NEW_PROBLEM="chat_new_problem";
  //跳转到聊天页面
  public static final String CHAT_ON_CHATTING="chat_on_chatting";
  //关闭本次咨询
  public static final String CHAT_CLOSE_PROBLEM="chat_close_problem";
  //聊天出现异常弹框广播
  public static final String CHAT_PUNISHMENT="chat_punishment";

  /**
   * Unlike the keys around it, this is message text; it says the current question is being changed
   * and to try again later.
   */
  public static final String CAN_NO_CHANGE_NOW="当前问题正在被修改中，请稍后重试";

  public static final  String COMMON="common";
  public static final  String QUICK="quick";
  public static final String PHONE_CALL="phone_consulting";

  public static final String CLINICNO="clinicNo";
  public static final String PRICE="price";

}
