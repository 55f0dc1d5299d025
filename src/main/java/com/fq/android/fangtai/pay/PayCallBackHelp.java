/*
 * Lets a payment screen react to broadcasts from within the app: one receiver, owned by this
 * helper and registered on its activity, finishes the activity on a finish broadcast and forwards
 * WeChat payment codes to a callback. The static send methods build those broadcasts, restricted
 * to the app's own package. A screen registers before the broadcasts it needs are sent and
 * unregisters before its activity is destroyed, since the receiver is bound to that activity.
 */
package com.fq.android.fangtai.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

public class PayCallBackHelp {

    private Activity mActivity;

    /**
     * 支付回调
     */
    private MPayCallBackReceiver mPayCallBackReceiver;

    public final static String M_PAY_CALL_BACK_ACTION = "m_pay_call_back_action";
    public final static String M_PAY_CALL_BACK_KEY = "m_pay_call_back_key";
    /**
     * Compared against the int extra in onReceive; a missing extra reads as -1 and is ignored.
     */
    public final static int M_PAY_CALL_BACK_FINISH_KEY = 2101010;
    public final static String PAY_FROM_KEY = "pay_from_key";
    public final static String PAY_FROM_ORDER_INFO_VALUE = "pay_from_order_info_value";
    public final static String PAY_FROM_SHOP_CARE_VALUE = "pay_from_shop_care_value";
    public final static String PAY_FROM_STORE_INFO_VALUE = "pay_from_store_info_value";
    public final static String PAY_FROM_ORDER_VALUE = "pay_from_order_value";

    /**
     * 微信支付的广播接收
     */
    private MWXPayCallBack mMWXPayCallBack;
    public final static String M_WX_PAY_CALL_BACK_ACTION = "m_wx_pay_call_back_action";

    public PayCallBackHelp(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 注册支付回调广播
     */
    public void registerMPayCallBackReceiver() {
        // Created lazily and shared, so both register methods register the same receiver instance,
        // each with its own action filter.
        if (mPayCallBackReceiver == null) {
            mPayCallBackReceiver = new MPayCallBackReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(M_PAY_CALL_BACK_ACTION);
        registerPayReceiver(intentFilter);
    }

    private void registerPayReceiver(IntentFilter intentFilter) {
        // The export flag exists from Android 13 (TIRAMISU); RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps away from this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(mPayCallBackReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(mPayCallBackReceiver, intentFilter);
        }
    }

    /**
     * 反注册支付回调广播
     */
    public void unRegisterMPayCallBackReceiver() {
        // Unregisters the single shared receiver, which drops every filter it was registered with,
        // the WeChat one included.
        if(mPayCallBackReceiver != null) {
            mActivity.unregisterReceiver(mPayCallBackReceiver);
        }
    }

    /**
     * 注册微信支付回调广播
     *
     * @param callBack
     */
    public void registerMWXPayCallBackReceiver(MWXPayCallBack callBack) {
        // Stored before registering so a broadcast delivered right after registration already
        // finds the callback.
        this.mMWXPayCallBack = callBack;
        if (mPayCallBackReceiver == null) {
            mPayCallBackReceiver = new MPayCallBackReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(M_WX_PAY_CALL_BACK_ACTION);
        registerPayReceiver(intentFilter);
    }

    public interface MWXPayCallBack {
        /**
         * 支付回调
         *
         * @param state 0成功，-1异常，-2取消
         */
        void onPayCallBack(int state);
    }

    /**
     * 支付宝支付成功回调所要做的操作
     *
     * @param context
     */
    public static void sendBackFinish(Context context) {
        if(context != null) {
            Intent intent = new Intent();
            intent.setAction(M_PAY_CALL_BACK_ACTION);
            // setPackage limits delivery to this app, so every registered helper in the app
            // finishes its activity on this one broadcast.
            intent.setPackage(context.getPackageName());
            intent.putExtra(M_PAY_CALL_BACK_KEY, M_PAY_CALL_BACK_FINISH_KEY);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 微信支付回调逻辑
     */
    public static void sendWXPayState(Context context, int result) {
        if(context != null) {
            Intent intent = new Intent();
            intent.setAction(M_WX_PAY_CALL_BACK_ACTION);
            intent.setPackage(context.getPackageName());
            // Sent as a string and parsed back in onReceive; for example -2 travels as "-2".
            intent.putExtra("wx_state", result + "");
            context.sendBroadcast(intent);
        }
    }

    private class MPayCallBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            if (action.equals(M_PAY_CALL_BACK_ACTION)) {
                int key = intent.getIntExtra(M_PAY_CALL_BACK_KEY, -1);
                if (key == M_PAY_CALL_BACK_FINISH_KEY && mActivity != null) {
                    mActivity.finish();
                }
            } else if (action.endsWith(M_WX_PAY_CALL_BACK_ACTION)) {
                // 微信支付回调
                try {
                    String result = intent.getStringExtra("wx_state");
                    // A missing or non-numeric extra throws here and is caught below, so the
                    // callback is not called.
                    int code = Integer.parseInt(result);
                    if (mMWXPayCallBack != null) {
                        mMWXPayCallBack.onPayCallBack(code);
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
