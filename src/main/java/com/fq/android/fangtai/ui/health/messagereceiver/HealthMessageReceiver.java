/*
 * Handles a push broadcast: for one action string it reads the message, extras and title extras,
 * logs them, parses extras as JSON and dispatches on its type field. A doctor_reply message body
 * is parsed by Gson into a DoctorReply and posted on the default EventBus; a medical_advice body
 * is only logged. Any exception in this path is caught and logged, so the receiver never rethrows.
 */
package com.fq.android.fangtai.ui.health.messagereceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.health.bean.DoctorReply;
import com.fq.android.fangtai.utils.jpush.ExampleUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 接收处理推送过来的消息
 */

public class HealthMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Intents with any other action are ignored entirely.
            if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION_OF_MAINACTIVITY".equals(intent.getAction())) {
                String messge = intent.getStringExtra("message");
                String extras = intent.getStringExtra("extras");
                String title = intent.getStringExtra("title");
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("title : " + title + "\n");
                showMsg.append("message : " + messge + "\n");
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                LogHelper.i("=================收到的信息：" + showMsg.toString());
                // JSONObject parsing and getString throw JSONException on malformed extras or a
                // missing type key; both land in the catch below.
                JSONObject mJsonObject = new JSONObject(extras);
                String type = mJsonObject.getString("type");
                LogHelper.i("==========================type =" + type);
                //doctor_reply 是医生回复
                if (type.equals("doctor_reply")) {
                    setCostomMsg(messge);
                } else if (type.equals("medical_advice")) {
                    setCostomAdvices(messge);
                }
            }
        } catch (Exception e) {
            Log.e("HealthMessageReceiver", "failed to handle push message", e);
        }
    }


    private void setCostomAdvices(String msg) {
        LogHelper.i("==========================医嘱");

    }


    private void setCostomMsg(String msg) {
        LogHelper.i("==========================医生回复");
        Gson gson = new Gson();
        // The message extra itself must be DoctorReply JSON; a syntax error throws from fromJson
        // before anything is posted.
        DoctorReply doctorReply = gson.fromJson(msg,DoctorReply.class);
        EventBus.getDefault().post(doctorReply);
    }
}
