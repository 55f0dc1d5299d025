/*
 * Starts WeChat Pay from order data through the WeChat SDK. The constructor creates the API handle
 * and registers the app id once; each goPay checks that the WeChat app is installed, fills a
 * PayReq from either a bean or a JSON object, and sends it. The bean path also names the activity
 * that should receive the pay result.
 */
package com.fq.android.fangtai.pay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付帮助
 */

public class WXPayHelper {

    private final static String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI mWxApi;

    public WXPayHelper(Activity activity) {
        // IWXAPI 是第三方app和微信通信的openapi接口
        mWxApi = WXAPIFactory.createWXAPI(activity, APP_ID, false);

        // 将该app注册到微信
        mWxApi.registerApp(APP_ID);
    }

    /**
     * 通过bean对象封装方式进行微信支付
     * @param data 订单结果实体
     */
    public void goPay(Activity context, WXPayBean data) {
        if (!mWxApi.isWXAppInstalled()) {
            Toast.makeText(context, "为检测到微信客户端，请安装微信客户端应用", Toast.LENGTH_SHORT).show();
            return;
        }

        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        // Fixed value on this path; the JSON path takes it from the server's "package" field
        // instead.
        req.packageValue = "Sign=WXPay";
        req.sign = data.getSign();

        req = addPayCallBackActivity(req);

        mWxApi.sendReq(req);
    }

    /**
     * 通过JSON对象封装方式进行微信支付
     * 该方式主要用于服务器返回的部分参数不是String类型
     * @param jsonObject 订单结果json
     */
    public void goPay(Activity context, JSONObject jsonObject) {
        if (!mWxApi.isWXAppInstalled()) {
            Toast.makeText(context, "为检测到微信客户端，请安装微信客户端应用", Toast.LENGTH_SHORT).show();
            return;
        }

        PayReq req = new PayReq();

        // The app id is the class constant rather than a JSON value, unlike the bean path, which
        // takes it from the bean.
        req.appId = APP_ID;

        // Each getString throws JSONException for a missing key; the catch logs it and the request
        // is still sent with whatever fields were set before the failure.
        try {
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mWxApi.sendReq(req);
    }

    private PayReq addPayCallBackActivity(PayReq req) {
        PayReq.Options options = new PayReq.Options();
        // Names the activity the SDK should deliver the pay result to.
        options.callbackClassName = "com.fq.android.fangtai.wxapi.WXPayPayEntryActivity";
        Bundle bundle = new Bundle();
        options.toBundle(bundle);
        req.options = options;
        return req;
    }
}
