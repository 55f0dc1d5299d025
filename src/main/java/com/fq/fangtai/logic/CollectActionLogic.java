/*
 * Sends a favourite action for an item to the client/favorite endpoint as soon as an instance is
 * constructed. It reports success or failure to a listener. The constructor builds a parameter map
 * of clientId, id and type and turns it into JSON with JsonHelper.createJson. It then posts it
 * with the handle. Each action needs a new instance.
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

@ObjectiveCName("CollectActionLogic")
public class CollectActionLogic {

    private CollectActionLogicHandle mHandle;
    @Weak
    private CollectActionLogicInterface mInterface;

    public interface CollectActionLogicInterface extends FangTaiLogicBaseInterface {
        /**
         * onError is redeclared from the base interface without a change of signature.
         */
        @Override
        public void onError(int errCode, String errorMsg);

        public void onReturn(int temp);
    }

    public CollectActionLogic(CollectActionLogicInterface mIn, int clientid, int id, String type) {
        // The handle and listener are set before the post, so the reply always finds both
        // assigned.
        mHandle = new CollectActionLogicHandle();
        mInterface = mIn;

        Map<String, Object> mParams = new HashMap<String, Object>();
        // The key is spelled clientId here, while the course and recipe requests use clientid.
        mParams.put("clientId", clientid);
        mParams.put("id", id);
        mParams.put("type", type);
        JSONObject mObject = JsonHelper.createJson(mParams);

        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/mobileApp/client/favorite",
                new FQHttpParams(mObject), mHandle);
    }

    class CollectActionLogicHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
            mInterface.onError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {

        }

        @Override
        public void handleJson(JSONObject jsonObject) {
            int code = jsonObject.optInt("response_code");
            String msg = jsonObject.optString("msg");
            if (code == 0) {
                // Within this branch code is always 0, so onReturn always receives 0.
                mInterface.onReturn(code);
            } else {
                // The listener's onError is called directly, bypassing the handle's own onError.
                // The result is the same, since the handle adds nothing.
                mInterface.onError(code,msg);
            }
        }
    }
}
