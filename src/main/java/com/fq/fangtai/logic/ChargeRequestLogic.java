/*
 * Asks the charge endpoint to create a payment charge for an existing order and passes the
 * returned charge object to a listener. The caller creates the logic with a listener and calls
 * chargeRequest with the order number and channel. The body {record:{orderno, channel, valcode}}
 * is posted through a handle shared by all calls. On response_code 0 that handle forwards
 * results.charge, and for any other code it reports an error.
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

@ObjectiveCName("ChargeRequestLogic")
public class ChargeRequestLogic {

    @Weak
    private ChargeRequestInterface mInterface;
    /**
     * One handle is created in the constructor and reused for every chargeRequest call.
     */
    private ChargeRequestHandle mUpdateHandle;

    public interface ChargeRequestInterface extends FangTaiLogicBaseInterface {
        public void onChargeRequest(com.fq.lib.json.JSONObject chargeObject);
    }

    public void chargeRequest(String orderno, String channel) {
        com.fq.lib.json.JSONObject jsonObject = new com.fq.lib.json.JSONObject();
        com.fq.lib.json.JSONObject record = new com.fq.lib.json.JSONObject();
        try {
            record.put("orderno", orderno);
            record.put("channel", channel);
            // The valcode is built as trimmed orderno plus trimmed channel plus the fixed suffix
            // literal, hashed by MD5.Md5 and upper-cased. The orderno and channel fields
            // themselves are sent untrimmed.
            record.put("valcode", MD5.Md5(orderno.trim() + channel.trim() + "SALT_PLACEHOLDER").toUpperCase());

            jsonObject.put("record", record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The post goes out even if building the body threw, carrying whatever fields were put
        // before the failure.
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/mobileApp/trade/charge",
                new FQHttpParams(jsonObject), mUpdateHandle);
    }

    public ChargeRequestLogic(ChargeRequestInterface inf) {
        mInterface = inf;
        mUpdateHandle = new ChargeRequestHandle();
    }

    class ChargeRequestHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
            if(errorMsg == null){
                // Fallback text used when neither the transport nor the reply gives a message.
                errorMsg = "charge error";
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
            if (code == 0) {
                // results.charge is handed on unexamined. The listener receives exactly what the
                // server put there.
                com.fq.lib.json.JSONObject chargeObject = mObject.optJSONObject("charge");
                mInterface.onChargeRequest(chargeObject);
            } else {
                onError(code, msg);
            }
        }
    }
}
