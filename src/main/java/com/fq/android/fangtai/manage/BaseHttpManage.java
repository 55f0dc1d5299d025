/*
 * Turns raw HTTP error bodies into a code and a user-facing message for FotileRequestCallBack
 * callers. It uses the application's resources, which are read once when the class loads.
 */
package com.fq.android.fangtai.manage;

import android.content.res.Resources;
import android.text.TextUtils;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BaseHttpManage {

    private static Resources mResources = MyApplication.getApp().getResources();

    /**
     * Does nothing without a callback. An empty body reports code 5031001 with the network error
     * tip; any other body goes through toErrorTips.
     */
    protected static void sendError(FotileRequestCallBack responseCallback, String error) {
        if (responseCallback != null) {
            if (TextUtils.isEmpty(error)) {
                responseCallback.onResponse(5031001, mResources.getString(R.string.netword_error_tips));
            } else {
                FotileRequestCallBack.ErrorEntity errorEntity = toErrorTips(error);
                responseCallback.onResponse(errorEntity.getCode(), errorEntity.getMsg());
            }
        }
    }

    public static FotileRequestCallBack.ErrorEntity toErrorTips(String error) {
        FotileRequestCallBack.ErrorEntity errorEntity = new FotileRequestCallBack.ErrorEntity();
        // An empty body sets 5031001 on the entity's nested error.
        if (TextUtils.isEmpty(error)) {
            errorEntity.getError().setCode(5031001);
        } else {
            try {
                final Gson gson = new Gson();
                errorEntity = gson.fromJson(error, FotileRequestCallBack.ErrorEntity.class);
            } catch (JsonSyntaxException e) {
                errorEntity.setMsg(mResources.getString(R.string.netword_error_tips));
                return errorEntity;
            }
        }
        String errorTips;
        int code = errorEntity.getCode();
        // Only code 4001010 gets its own text, the token-overdue string. Every other code gets the
        // network tip, which replaces any message parsed from the body.
        switch (code) {	// 处理特殊错误码
            case 4001010:
                errorTips = mResources.getString(R.string.token_overdue);
                break;
            default: //不需要处理的错误信息默认先采取一律通报给用户网络错误
                errorTips = mResources.getString(R.string.netword_error_tips);
                break;
        }
        errorEntity.setMsg(errorTips);
        return errorEntity;
    }

}
