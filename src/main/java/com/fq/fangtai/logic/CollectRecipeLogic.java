/*
 * Marks a recipe as a favourite for a client through the favoriteRecipe endpoint and reports the
 * resulting flag to a listener. collectRecipe posts {record:{clientid, recipeid}} through a handle
 * created once in the constructor. On response_code 0 the handle reads isTrue from
 * results.courseInfo, the same key the course request uses, and calls onCollectRecipe. Other codes
 * go to the listener's onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

@ObjectiveCName("CollectRecipeLogic")
public class CollectRecipeLogic {

    /**
     * Weak under J2ObjC, so this object does not keep the listener alive.
     */
    @Weak
    private CollectRecipeInterface mInterface;
    /**
     * A single handle shared by every collectRecipe call on this instance.
     */
    private CollectRecipeHandle mCollectHandle;

    public interface CollectRecipeInterface extends FangTaiLogicBaseInterface {
        public void onCollectRecipe(Boolean b);
    }

    public void collectRecipe(int clientid, int recipeid){
        com.fq.lib.json.JSONObject jsonObject = new com.fq.lib.json.JSONObject();
        com.fq.lib.json.JSONObject record = new com.fq.lib.json.JSONObject();
        try {
            record.put("clientid",clientid);
            record.put("recipeid", recipeid);
            // A JSONException is only printed, and the request below is still posted.
            jsonObject.put("record", record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/mobileApp/course/favoriteRecipe",
                new FQHttpParams(jsonObject), mCollectHandle);
    }

    public CollectRecipeLogic(CollectRecipeInterface inf) {
        mInterface = inf;
        mCollectHandle = new CollectRecipeHandle();
    }

    class CollectRecipeHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
            if(errorMsg == null){
                // Fallback text used when an error has no message.
                errorMsg = "update praise error";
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
            // error responses may carry no results
            if (mObject != null) {
                // The recipe reply is also read from courseInfo, not from a recipe-specific key.
                mObject = mObject.optJSONObject("courseInfo");
            }
            if (code == 0) {
                // onCollectRecipe receives the isTrue flag read from results.courseInfo.
                mInterface.onCollectRecipe(mObject.optBoolean("isTrue"));
            } else {
                onError(code, msg);
            }
        }
    }
}
