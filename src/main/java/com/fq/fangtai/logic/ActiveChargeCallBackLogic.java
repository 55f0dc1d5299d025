/*
 * Posts an order number to the returnChargeActivity endpoint and reports the server's answer to a
 * listener. A caller creates the logic with its listener and then calls activeChargeCallBack. The
 * request body has the form {record:{orderno, valcode}}. The reply goes to the inner handle, which
 * turns response_code 0 into onActiveChargeCallBack(true) and passes any other code to the
 * listener's onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

@ObjectiveCName("ActiveChargeCallBackLogic")
public class ActiveChargeCallBackLogic {

    @Weak
    private ActiveChargeCallBackInterface mInterface;
    private ActiveChargeCallBackHandle mUpdateHandle;

    public interface ActiveChargeCallBackInterface extends FangTaiLogicBaseInterface {
        public void onActiveChargeCallBack(Boolean b);
    }

    public void activeChargeCallBack(String orderno) {
        com.fq.lib.json.JSONObject jsonObject = new com.fq.lib.json.JSONObject();
        com.fq.lib.json.JSONObject record = new com.fq.lib.json.JSONObject();
        try {
            record.put("orderno", orderno);
            // The valcode is MD5.Md5 of the trimmed order number alone, with no suffix and no
            // upper-casing, unlike the charge requests. For example, " 42 " and "42" give the same
            // valcode, while the orderno field keeps the spaces.
            record.put("valcode", MD5.Md5(orderno.trim()));

            jsonObject.put("record", record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException above is only printed, so the request is still posted with whatever
        // fields were put before the failure.
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/mobileApp/trade/returnChargeActivity",
                new FQHttpParams(jsonObject), mUpdateHandle);
    }

    public ActiveChargeCallBackLogic(ActiveChargeCallBackInterface inf) {
        mInterface = inf;
        mUpdateHandle = new ActiveChargeCallBackHandle();
    }

    class ActiveChargeCallBackHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
            // Gives the listener a fixed fallback text when the transport or the reply supplies no
            // message.
            if(errorMsg == null){
                errorMsg = "callback error";
            }
            mInterface.onError(errCode, errorMsg);

        }

        @Override
        public void handleResponse(byte[] data) {

        }

        @Override
        public void handleJson(com.fq.lib.json.JSONObject jsonObject) {
            int code = jsonObject.optInt("response_code");
            String msg = jsonObject.optString("msg");
            com.fq.lib.json.JSONObject mObject = jsonObject.optJSONObject("results");
            // A non-zero code goes through this handle's onError, so a null msg also gets the
            // fallback text. On success the only value ever reported is true.
            if (code == 0) {
                mInterface.onActiveChargeCallBack(true);
            } else {
                onError(code, msg);
            }
        }
    }
}
