/*
 * Asks the chargeActivity endpoint to create a charge for an order and hands the server's charge
 * object to a listener. The caller creates the logic with a listener, then calls
 * activeChargeRequest with the order number, payment channel, fee, title and content. These are
 * wrapped as {record:{...}} and signed with a valcode. The inner handle receives the reply and
 * forwards results.charge on response_code 0, or an error otherwise.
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

@ObjectiveCName("ActiveChargeRequestLogic")
public class ActiveChargeRequestLogic {

    /**
     * Under J2ObjC this reference is weak, so the listener must be kept alive elsewhere for
     * callbacks to reach it.
     */
    @Weak
    private ActiveChargeRequestInterface mInterface;
    private ActiveChargeRequestHandle mUpdateHandle;

    public interface ActiveChargeRequestInterface extends FangTaiLogicBaseInterface {
        public void onActiveChargeRequest(com.fq.lib.json.JSONObject chargeObject);
    }

    public void activeChargeRequest(String orderno, String channel, String amount,String title,String content) {
        com.fq.lib.json.JSONObject jsonObject = new com.fq.lib.json.JSONObject();
        com.fq.lib.json.JSONObject record = new com.fq.lib.json.JSONObject();
        try {
            record.put("orderno", orderno);
            record.put("channel", channel);
            // amount goes out under the key fee as the caller's string, unparsed. title and
            // content are passed through unchanged and are not part of the valcode.
            record.put("fee", amount);
            record.put("title",title);
            record.put("content",content);
            // The valcode covers only orderno and channel. Both are trimmed, joined, followed by
            // the fixed suffix literal, hashed by MD5.Md5 and upper-cased. For example, orderno "
            // A1" with channel "wx " hashes "A1wx" plus the suffix.
            record.put("valcode", MD5.Md5(orderno.trim() + channel.trim() + "SALT_PLACEHOLDER").toUpperCase());

            jsonObject.put("record", record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put above threw, the request is still posted with the fields added before the
        // failure.
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/mobileApp/trade/chargeActivity",
                new FQHttpParams(jsonObject), mUpdateHandle);
    }

    public ActiveChargeRequestLogic(ActiveChargeRequestInterface inf) {
        mInterface = inf;
        mUpdateHandle = new ActiveChargeRequestHandle();
    }

    class ActiveChargeRequestHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
            if(errorMsg == null){
                // Fallback text used when no error message is supplied.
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
                // On success the charge object from results.charge is passed on as a raw
                // JSONObject, without checking its contents.
                com.fq.lib.json.JSONObject chargeObject = mObject.optJSONObject("charge");
                mInterface.onActiveChargeRequest(chargeObject);
            } else {
                onError(code, msg);
            }
        }
    }
}
