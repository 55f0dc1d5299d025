/*
 * Runs the Alipay SDK authorization and payment calls off the main thread and reports back through
 * listener callbacks. Each public method builds an anonymous AsyncTask, hands it the listener,
 * activity and order string through buildData, then executes it: onPreExecute fires the start
 * callback on the UI thread, doInBackground makes the blocking SDK call on a worker thread, and
 * onPostExecute maps the result status. Status "9000" reports success, "8000" reports nothing, and
 * any other status reports failure.
 */
package com.fq.android.fangtai.pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付
 */
public class AliPayHelper {

    /**
     * 授权支付
     *
     * @param activity
     * @param orderInfo
     * @param payListener
     */
    public void authPay(final Activity activity, final String orderInfo, AuthPayListener payListener) {
        new AsyncTask<String, Void, AuthResult>() {
            private AuthPayListener mAuthPayListener;
            private Activity mActivity;
            private String mPayInfo;
            
            // An anonymous class cannot declare a constructor, so this method stores the inputs
            // and returns the same task so execute can be chained on it.
            public AsyncTask<String, Void, AuthResult> buildData(AuthPayListener authPayListener, Activity activity, String payInfo) {
                this.mAuthPayListener = authPayListener;
                this.mActivity = activity;
                this.mPayInfo = payInfo;
                return this;
            }

            @Override
            protected void onPreExecute() {
                if (mAuthPayListener != null) {
                    mAuthPayListener.onStart();
                }
            }

            // The varargs passed to execute are ignored; the order string comes from mPayInfo.
            @Override
            protected AuthResult doInBackground(String... params) {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(mActivity);
                // 调用授权接口，获取授权结果
                String result = authTask.auth(mPayInfo);

                // Wraps the raw SDK result string so onPostExecute can read its status.
                return new AuthResult(result, true);
            }

            @Override
            protected void onPostExecute(AuthResult result) {
                if(mAuthPayListener != null) {
                    if("9000".equals(result.getResultStatus())) {
                        mAuthPayListener.onSuccess(result);
                    } else if(!"8000".equals(result.getResultStatus())) {
                        mAuthPayListener.onFail(result);
                    }
                }
            }
        }.buildData(payListener, activity, orderInfo).execute(orderInfo);
    }

    /**
     * 支付
     *
     * @param activity
     * @param orderInfo
     * @param payListener
     */
    public void runPay(Activity activity, String orderInfo, PayListener payListener) {
        new AsyncTask<String, Void, String>() {
            private Activity mActivity;
            private String mOrderInfo;
            private PayListener mAliPayListener;

            public AsyncTask<String, Void, String> buildData(PayListener payListener, Activity context, String orderInfo) {
                this.mActivity = context;
                this.mOrderInfo = orderInfo;
                this.mAliPayListener = payListener;
                return this;
            }

            @Override
            protected void onPreExecute() {
                if (mAliPayListener != null) {
                    mAliPayListener.onPayStart();
                }
            }

            @Override
            protected String doInBackground(String... params) {
                PayTask alipay = new PayTask(mActivity);
                String result = alipay.pay(mOrderInfo, true);
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                if (mAliPayListener != null) {
                    // The string is parsed with AuthResult only to read its status; the listener
                    // receives the unparsed string.
                    if ("9000".equals(new AuthResult(result, true).getResultStatus())) {
                        mAliPayListener.onSuccess(result);
                    } else if (!"8000".equals(new AuthResult(result, true).getResultStatus())) {
                        mAliPayListener.onFail(result);
                    }
                }
            }
        }.buildData(payListener, activity, orderInfo).execute(orderInfo);
    }

    /**
     * 支付回调
     */
    public interface PayListener {

        /**
         * 开始支付
         */
        void onPayStart();

        /**
         * 支付成功
         *
         * @param result
         */
        void onSuccess(String result);

        /**
         * 支付失败
         */
        void onFail(String result);

        /**
         * 进度变更
         *
         * @param progress
         */
        void onPayProgressChange(int progress);
    }

    /**
     * 授权回调
     */
    public interface AuthPayListener {

        /**
         * Called from onPreExecute on the UI thread before the authorization call starts.
         */
        void onStart();

        void onSuccess(AuthResult result);

        void onFail(AuthResult result);

        void onProgressChange(int progress);
    }
}
