package com.fq.android.fangtai.data;

/**
 * Body of the message-setting request (CoreHttpApi.setMessageSetting). No caller fills it yet, so
 * it carries no fields.
 */
public class MsgSettingBean {
}
