/*
 * Handles JPush broadcasts. Every intent is logged with its extras. For custom messages, the
 * "type" field of the extras JSON routes the message body to doctor-reply, medical-advice or
 * problem-close handling. Each route parses the body with Gson, updates MyApplication and posts
 * the result on the default EventBus. Opening a notification while the app is in the background
 * relaunches SplashActivity with the push extras. Any exception inside onReceive is caught and
 * dropped.
 */
package com.fq.android.fangtai.utils.jpush;

import com.fq.android.fangtai.manage.XlinkManage;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.health.bean.AdviceReply;
import com.fq.android.fangtai.ui.health.bean.DoctorReply;
import com.fq.android.fangtai.ui.health.bean.ProblemClose;
import com.fq.android.fangtai.view.splash.SplashActivity;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class MyReceiver extends BroadcastReceiver {
    /**
     * Used only by the Logger calls in printBundle.
     */
    private static final String TAG = "JIGUANG-Example";

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    public void onReceive(Context context, Intent intent) {
        // Exceptions are swallowed here. That includes a NullPointerException from missing extras
        // or from a custom message without a usable "type", so a bad push is ignored rather than
        // crashing the receiver.
        try{
            Bundle bundle = intent.getExtras();
            // printBundle runs before any branch, so an intent with no extras throws here and no
            // action is handled.
            LogHelper.d("==================[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogHelper.d("================[MyReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                LogHelper.d("=====================[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                processCustomMessage(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogHelper.d("=================[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                LogHelper.d("==================[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                LogHelper.d("=============[MyReceiver] 用户点击打开了通知");
                // In the foreground, opening the notification only logs; no screen is launched.
                if (MyApplication.getInstance().isAppOnForeground()){
                    LogHelper.i("==================  当前应用在前台");

                }else {
                    LogHelper.i("==================  当前应用在后台");
                    Intent i = new Intent(context, SplashActivity.class);  //自定义打开的界面
                    i.putExtras(bundle);
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity. CLEAR_TOP removes any activities above an
                    // existing SplashActivity.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().getApplicationContext().startActivity(i);


                }

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogHelper.d("=================[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // The value defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                LogHelper.w("===================[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                LogHelper.d("====================[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each value is read with the type that key holds: the notification id as an int, the
        // connection flag as a boolean, the extras JSON expanded field by field, and every other
        // key as a string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // A missing or empty extras string adds nothing to the output.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.i(TAG, "=====================This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = NBSJSONObjectInstrumentation.init(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Example: extras {"type":"doctor_reply"} appends "key:<extras key>,
                        // value: [type - doctor_reply]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed extras JSON is logged, and the remaining keys are still printed.
                    Logger.e(TAG, "======================Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Parses a custom message. The extras JSON gives the "type", and the message text carries the
     * JSON body that the matching handler parses.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        StringBuilder showMsg = new StringBuilder();
        showMsg.append("title : " + title + "\n");
        showMsg.append("message : " + message + "\n");
        if (!ExampleUtil.isEmpty(extras)) {
            showMsg.append("extras : " + extras + "\n");
        }
        LogHelper.i("=================收到的信息："+showMsg.toString());
        JSONObject jsonObject = null;
        // If extras is not valid JSON, jsonObject stays null and the type lookup below throws
        // NullPointerException, which onReceive absorbs.
        try {
            jsonObject = NBSJSONObjectInstrumentation.init(extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String type = null;
        try {
            // getString throws JSONException when "type" is missing, leaving type null. The equals
            // check that follows then throws, and the message is dropped.
            type = jsonObject.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // A type matching none of the three values falls through every branch and does nothing.
        LogHelper.i("==========================type ="+type);

        //type=doctor_reply 医生回复
        //type=medical_advice 医嘱
        //type=problem_close 关闭问题
        if (type.equals("doctor_reply")){
            setCostomMsg(message);
        }else if(type.equals("medical_advice")){
            setCostomAdvices(message);
        }else if(type.equals("problem_close")){
            LogHelper.e("============================================");

            setCostomCloseMsg(message);
        }

    }

    /**
     * Turns a medical-advice push into a text reply. In the background it only logs and shows no
     * notification, unlike doctor replies.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void setCostomAdvices(String msg) {

        LogHelper.i("==========================医嘱"+msg);
        if (!MyApplication.getInstance().isAppOnForeground()){
            LogHelper.i("================== ============= 当前应用在后台");
        }else {
            Toast toast = Toast.makeText(MyApplication.getInstance().getApplicationContext(),"你有新的医生总结",Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
            // The completion listener is attached before start(), so it is in place when the short
            // beep ends.
            MediaPlayer mp = MediaPlayer.create(MyApplication.getInstance().getApplicationContext(),R.raw.beep);
            mp.setOnCompletionListener(XlinkManage.RELEASE_WHEN_DONE);
            mp.start();
            Vibrator vibrator = (Vibrator) MyApplication.getInstance().getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
            // The vibration lasts 500 milliseconds.
            vibrator.vibrate(500);

        }

        Gson gsons = new Gson();
        // Gson returns null for null or empty input. The getters below then throw, the exception
        // is absorbed by onReceive, and nothing is posted.
        AdviceReply adviceReply = gsons.fromJson(msg,AdviceReply.class);
        DoctorReply doctorReply2 = new DoctorReply();
        doctorReply2.setProblem_id(adviceReply.getProblem_id());
        // The advice is reshaped into a text-type DoctorReply, so subscribers receive the same
        // event class as for an ordinary doctor reply.
        doctorReply2.setType("text");
        // Each section is a heading line followed by an indented value; an absent field prints as
        // "null".
        doctorReply2.setText("可能疾病：\n    "+adviceReply.getPossible_disease()+"\n医生建议：\n    "+adviceReply.getDoctor_advice()
                +"\n建议详情：\n    "+adviceReply.getAdvice_detail()+"\n饮食建议：\n    "+adviceReply.getDiet_advice());
        MyApplication.getInstance().getdoctorreply(doctorReply2);
        EventBus.getDefault().post(doctorReply2);
    }

    /**
     * Handles a doctor reply. It refreshes the reply's problem in MyApplication, alerts the user,
     * then posts the parsed reply.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void setCostomMsg(String msg) {

        LogHelper.i("==========================医生回复"+msg);
        Gson gson = new Gson();
        DoctorReply doctorReply = gson.fromJson(msg,DoctorReply.class);
        if (doctorReply!=null){
            // MyApplication.getResttime is called only when the reply parsed and carries a problem
            // id.
            if (doctorReply.getProblem_id()!=null){
                MyApplication.getInstance().getResttime(doctorReply.getProblem_id());
                LogHelper.i("=========== 当前推送的时间"+ doctorReply.getReply_time());

            }
        }

        if (!MyApplication.getInstance().isAppOnForeground()){
            LogHelper.i("================== ============= 当前应用在后台");
            // In the background the user is alerted through MyApplication.showMsgPush instead of a
            // beep and vibration.
            MyApplication.getInstance().showMsgPush("你有新的医生信息");
        }else {
            MediaPlayer mp = MediaPlayer.create(MyApplication.getInstance().getApplicationContext(),R.raw.beep);
            mp.setOnCompletionListener(XlinkManage.RELEASE_WHEN_DONE);
            mp.start();
            Vibrator vibrator = (Vibrator) MyApplication.getInstance().getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(500);

        }
        EventBus.getDefault().post(doctorReply);


    }

    /**
     * Handles a problem closure: the parsed object goes to MyApplication first, and then the same
     * object is posted on the EventBus.
     */
    private void setCostomCloseMsg(String msg) {
        LogHelper.i("==========================问题关闭"+msg);
        Gson gson = new Gson();
        ProblemClose problemClose = gson.fromJson(msg,ProblemClose.class);

        MyApplication.getInstance().closeproblemReply(problemClose);
        EventBus.getDefault().post(problemClose);

    }

}
