/*
 * Lists the error codes and messages of the health service. Each code has a message constant: this
 * service's own codes run from 1001001 to 1001013 in order, and the third-party codes, listed
 * message first, use a separate set of numbers. All codes are boxed Integer constants.
 */
package com.fq.android.fangtai.ui.health.bean;

/**
 * 常量定义
 */
public class HealthHttpCode {

  // 参数错误
  public final static Integer ERR_CODE_PARAMETER_ERROR = 1001001;
  public final static String ERR_MSG_PARAMETER_ERROR = "parameter error";
  // 用户不在线
  public final static Integer ERR_CODE_USER_OFFONLINE = 1001002;
  /**
   * The message ends in a space, so an exact string comparison has to include it.
   */
  public final static String ERR_MSG_USER_OFFONLINE = "user is not online ";
 // 用户不存在
  public final static Integer ERR_CODE_USER_NOT_EXISTS = 1001003;
  public final static String ERR_MSG_USER_NOT_EXISTS = "user not exists";
  // 第三方请求错误
  public final static Integer ERR_CODE_THIRD_REQUEST_ERROR = 1001004;
  public final static String ERR_MSG_THIRD_REQUEST_ERROR = "external request error";
  // 极光推送异常
  public final static Integer ERR_CODE_JPUSH_ERROR = 1001005;
  public final static String ERR_MSG_JPUSH_ERROR = "jpush error";
  // contentType错误
  public final static Integer ERR_CODE_CONTENT_TYPE_ERROR = 1001006;
  public final static String ERR_MSG_CONTENT_TYPE_ERROR = "content type error";
  // 用户problem不匹配
  public final static Integer ERR_CODE_USER_PROBLEM_NOT_MATCH = 1001007;
  public final static String ERR_MSG_USER_PROBLEM_NOT_MATCH = "userId does not match the problemId";
  //咨询不合法
  public final static Integer ERR_CODE_PROBLEM_INVALID_ERROR = 1001008;
  /**
   * Three codes describe a closed question: 1001008 for closed or illegal, 1001010 for already
   * closed and the third-party 11006 for a closed record; each is a separate value to check.
   */
  public final static String ERR_MSG_PROBLEM_INVALID_ERROR = "the problem has been closed or illegal";
  //数据解析错误
  public final static Integer ERR_CODE_JSON_PARSE_ERROR = 1001009;
  public final static String ERR_MSG_JSON_PARSE_ERROR = "json parseObject error";
  //问题已被关闭
  public final static Integer ERR_CODE_PROBLEM_CLOSED_ERROR=1001010;
  public final static String ERR_MSG_PROBLEM_CLOSED_ERROR="the problem has already been closed";
  //问题未被回答
  public final static Integer ERR_CODE_PROBLEM_NOT_ANSWERED_ERROR=1001011;
  public final static String ERR_MSG_PROBLEM_NOT_ANSWERED_ERROR="the problem has not been answered";
  //问题不存在
  public final static Integer ERR_CODE_PROBLEM_NOT_EXIST_ERROR=1001012;
  public final static String ERR_MSG_PROBLEM_NOT_EXIST_ERROR="the problem does not exist";
  //问题被删除
  public final static Integer ERR_CODE_PROBLEM_DELETED_ERROR=1001013;
  public final static String ERR_MSG_PROBLEM_DELETED_ERROR="the problem has been deleted";


  // 第三方错误
  public final static String THIRD_ERR_MSG_DEFAULT_ERROR = "default error";
  /**
   * These codes are Integer objects, so compare them with equals. Boxing caches only -128 to 127,
   * so == happens to work for the value 1 here, while separately boxed values such as 10014 or
   * 1001001 are different objects and == returns false for them.
   */
  public final static Integer THIRD_ERR_CODE_DEFAULT_ERROR = 1;

  public final static String THIRD_ERR_MSG_PROBLEM_ERROR = "problem id not exists";
  public final static Integer THIRD_ERR_CODE_PROBLEM_ERROR = 10014;

  public final static String THIRD_ERR_MSG_SIGN_ERROR = "sign verification failed";
  public final static Integer THIRD_ERR_CODE_SIGN_ERROR = 10006;

  public final static String THIRD_ERR_MSG_CLOSED_ERROR = "closed record";
  public final static Integer THIRD_ERR_CODE_CLOSED_ERROR = 11006;

}
