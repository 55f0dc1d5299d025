/*
 * Handles broadcasts with one custom action. It builds a title, message and extras text for the
 * log, then reads a "type" field from the extras JSON and logs it. Nothing beyond logging is done
 * with the result.
 */
package com.fq.android.fangtai.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.utils.jpush.ExampleUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.json.JSONObject;

@NBSInstrumented
public class MessageReceiver extends BroadcastReceiver {
    /**
     * Only intents with exactly this action are handled; any other action returns with no effect.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any exception is caught and dropped, so onReceive never throws. This includes a JSON
        // failure when extras is absent, is not an object, or has no "type" key.
        try {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {

                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                String title = intent.getStringExtra(KEY_TITLE);

                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_TITLE + " : " + title + "\n");
                showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                // Extras are appended only when non-empty, but the JSON step below parses them
                // either way.
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
                LogHelper.i("=================收到的信息："+ showMsg.toString());

                JSONObject object = new JSONObject(extras);
                String type = object.getString("type");
                LogHelper.i("==========================type ="+ type);
            }
        } catch (Exception e) {
        }
    }
}
