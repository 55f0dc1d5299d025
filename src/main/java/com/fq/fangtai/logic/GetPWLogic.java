/*
 * Posts a phone number to the client-password endpoint when constructed and reports the outcome.
 * onDataReturn fires on response_code 0, and onGetMsgError fires for transport errors and any
 * other code.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("GetPWLogic")
public class GetPWLogic {
    @Weak
    public GetPWLogicInterface mInterface;
    public GetPWLogicHandle mHandle = new GetPWLogicHandle();

    public interface GetPWLogicInterface extends FangTaiLogicBaseInterface {
        void onGetMsgError(int errCode, String errorMsg);
        /**
         * Receives the response code itself, which is 0 whenever the handler calls it.
         */
        void onDataReturn(int response);
    }

    public GetPWLogic(GetPWLogicInterface mIn, String phoneNumber) {
        mInterface = mIn;
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("mobile", phoneNumber);
        JSONObject mObject1 = JsonHelper.createJson(map1);
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/get_client_passwd", new FQHttpParams(mObject1), mHandle);
    }

    class GetPWLogicHandle implements FQHttpResponseHandle {

        @Override
        public void onError(int errCode, String errorMsg) {
            mInterface.onGetMsgError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {
        }

        @Override
        public void handleJson(JSONObject json) {
            int response = json.optInt("response_code");
            String msg = json.optString("msg");

            if (response == 0) {
                mInterface.onDataReturn(response);
            }
            else{
                // Non-zero codes reuse the handler's onError, so server rejections and transport
                // failures reach the listener through the same onGetMsgError callback.
                onError(response, msg);
            }
        }
    }
}
