/*
 * Sends a daily sign-in request for one client and reports a boolean from the reply. dailySign
 * posts the client id under "record" to the client/sign endpoint, using the handler built in the
 * constructor. On response_code 0 the handler reads isTrue from results.courseInfo and passes it
 * to onDailySign. On any other code it forwards the server's msg to onError, with a default text
 * when that message is null.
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

@ObjectiveCName("DailySignLogic")
public class DailySignLogic {

    private DailySignHandle mSignHandle;

    public interface DailySignInterface extends FangTaiLogicBaseInterface {
        void onDailySign(final Boolean isTure);
    }

    /**
     * Weak under j2objc, so whoever creates this object must keep the callback alive elsewhere.
     */
    @Weak
    private DailySignInterface mInterface;

    public void dailySign(int mClientid) {
        JSONObject courses = new JSONObject();
        JSONObject course = new JSONObject();
        try {
            courses.put("clientid", mClientid);
            course.put("record", courses);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/sign", new FQHttpParams(course), mSignHandle);
    }

    public DailySignLogic(DailySignInterface inf) {
        mInterface = inf;
        mSignHandle = new DailySignHandle();
    }

    class DailySignHandle implements FQHttpResponseHandle{
        @Override
        public void onError(int errCode, String errorMsg) {
            if (errorMsg == null)
                errorMsg = "update daily sign";
            mInterface.onError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {

        }

        @Override
        public void handleJson(JSONObject json) {
            final int response = json.optInt("response_code");
            final String msg = json.optString("msg");
            JSONObject result = json.optJSONObject("results");
            // This is the courseInfo object inside results, despite its name. It is null when
            // results is absent.
            JSONObject courseArray = result == null ? null : result.optJSONObject("courseInfo");

            if(response == 0) {
                  mInterface.onDailySign(courseArray.optBoolean("isTrue"));
            }
            else {
                onError(response, msg);
            }
        }

    }

}
