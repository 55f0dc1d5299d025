/*
 * Posts a logout request for the current User's clientId as soon as an ExitLogic is constructed.
 * The reply handler ignores every outcome, so no result reaches the caller.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ExitLogic {

    /**
     * Field initializers run before the constructor body, so this handler exists when the request
     * is sent.
     */
    private ExitHandle mHandle = new ExitHandle();

    public ExitLogic() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("clientId", User.getInstance().getId());

        FQHttpParams pararms = new FQHttpParams(JsonHelper.createJson(map));
        String url = SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/logout";
        HttpHelper.sendPostRequest(url, pararms, mHandle);
    }

    public interface OnExitCallback {
    }

    class ExitHandle implements FQHttpResponseHandle {

        @Override
        public void onError(int errCode, String errorMsg) {
        }

        @Override
        public void handleResponse(byte[] data) {
        }

        @Override
        public void handleJson(JSONObject json) {
        }
    }
}
