package com.fq.android.fangtai.ui.health.db.request;

/**
 * 绑定推送（bindPush）：让健康服务器把医生的回复推给这台手机。No caller in the tree builds one
 * yet (CoreHttpApi.healthLogin has no caller).
 */
public class HealthLogin {
}
