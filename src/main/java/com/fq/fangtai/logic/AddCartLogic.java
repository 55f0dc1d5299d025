/*
 * Adds a course to a client's cart through the addToCar endpoint and tells a listener whether the
 * course is now in the cart. addCart posts {record:{clientid, courseid}} and the inner handle
 * reads the reply. On response_code 0 the handle reports results.courseInfo.isTrue through
 * onAddCart. Other codes go to the listener's onError.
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

@ObjectiveCName("AddCartLogic")
public class AddCartLogic {

    @Weak
    private AddCartInterface mInterface;
    /**
     * One handle is created per logic object and reused for every addCart call. Each reply
     * therefore reaches the same listener.
     */
    private AddCartHandle mCartHandle;

    public interface AddCartInterface extends FangTaiLogicBaseInterface {
        public void onAddCart(Boolean isInCart);
    }

    /**
     * Both ids are sent as JSON numbers. The method returns before any reply arrives, and the
     * outcome comes only through the listener.
     */
    public void addCart(int clientid, int courseid){
        com.fq.lib.json.JSONObject jsonObject = new com.fq.lib.json.JSONObject();
        com.fq.lib.json.JSONObject record = new com.fq.lib.json.JSONObject();
        try {
            record.put("clientid",clientid);
            record.put("courseid", courseid);

            jsonObject.put("record", record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException while building the body is printed only, and the post still goes out.
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/mobileApp/course/addToCar",
                new FQHttpParams(jsonObject), mCartHandle);
    }

    public AddCartLogic(AddCartInterface inf) {
        mInterface = inf;
        mCartHandle = new AddCartHandle();
    }

    class AddCartHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
            if(errorMsg == null){
                // Fixed fallback message shown when the error carries no text.
                errorMsg = "加入购物车失败";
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
                mObject = mObject.optJSONObject("courseInfo");
            }
            if (code == 0) {
                // The flag comes from results.courseInfo.isTrue, and it is the value given to
                // onAddCart.
                mInterface.onAddCart(mObject.optBoolean("isTrue"));
            } else {
                onError(code, msg);
            }
        }
    }
}
