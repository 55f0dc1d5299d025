/*
 * Handles JPush broadcasts by action string, and only an opened notification does anything. That
 * path launches MainActivity with the push extras, then reports the message as read through
 * CoreHttpApi. The catch blocks swallow every failure.
 */
package com.fq.android.fangtai.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fq.android.fangtai.configure.IntentConstants
import com.fq.android.fangtai.http.CoreHttpApi
import com.fq.android.fangtai.view.MainActivity

import org.json.JSONObject

/**
 * 自定义接收器
 */
class MyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val bundle = intent.extras
            when {
                "cn.jpush.android.intent.REGISTRATION" == intent.action -> {
                }
                "cn.jpush.android.intent.MESSAGE_RECEIVED" == intent.action -> {
                }
                "cn.jpush.android.intent.NOTIFICATION_RECEIVED" == intent.action -> {
                }
                "cn.jpush.android.intent.NOTIFICATION_OPENED" == intent.action -> {
                    //打开自定义的Activity
                    val i = Intent(context, MainActivity::class.java)
                    i.putExtra(IntentConstants.FROM_JPUSH, true)
                    // A null extras bundle throws here and is caught by the outer catch, so no
                    // activity starts.
                    i.putExtras(bundle!!)
                    // A receiver's context is not an Activity, so NEW_TASK is required; CLEAR_TOP
                    // clears activities above an existing MainActivity.
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(i)
                    val json = bundle.getString("cn.jpush.android.EXTRA")
                    // This runs after startActivity, so bad or missing JSON or absent keys only
                    // skip the read report and never block the launch.
                    try {
                        val jsonObject = JSONObject(json)
                        CoreHttpApi.readOkHttpJPushMessage(jsonObject.getString("messageId"), jsonObject.getString("messageType"))
                    } catch (e: Exception) {
                    }
                }
                "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK" == intent.action -> {
                }
                "cn.jpush.android.intent.CONNECTION" == intent.action -> {
                }
                else -> {
                }
            }
        } catch (e: Exception) {

        }
    }
}
