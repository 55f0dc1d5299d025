/*
 * Sends enrolment requests for either a course or an activity and reports the resulting enrolment
 * count to an EnrollInteface. Both request methods build the same four-field JSON body, differing
 * only in the id key and the endpoint. They share one EnrollHandle, so a reply cannot be told
 * apart by the request that produced it.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("EnrollLogic")
public class EnrollLogic {
    public interface EnrollInteface extends FangTaiLogicBaseInterface {
        void feedbackEnroll(int enrollNum);
    }

    @Weak
    private EnrollInteface mInterface;
    private EnrollHandle mEnrollHandle;

    public EnrollLogic(EnrollInteface inf) {
        mInterface = inf;
        mEnrollHandle = new EnrollHandle();
    }

    public void requestEnrollCourse(String mobile, String name, int courseId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mobile);
        map.put("realname", name);
        map.put("courseId", courseId);
        // clientId is read from the User singleton at call time rather than passed in by the
        // caller.
        map.put("clientId", User.getInstance().getId());
        JSONObject mJsonObject = JsonHelper.createJson(map);
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/enroll_course", new FQHttpParams(mJsonObject), mEnrollHandle);
    }

    public void requestEnrollActivity(String mobile, String name, int activityId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", mobile);
        map.put("realname", name);
        map.put("activityId", activityId);
        map.put("clientId", User.getInstance().getId());
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/activity/enroll_activity",
                new FQHttpParams(JsonHelper.createJson(map)), mEnrollHandle);
    }

    class EnrollHandle implements FQHttpResponseHandle {

        @Override
        public void onError(int errCode, String errorMsg) {
            // Every transport error collapses to the value -1; the error code and message are
            // dropped.
            mInterface.feedbackEnroll(-1);
        }

        @Override
        public void handleResponse(byte[] data) {
        }

        @Override
        public void handleJson(JSONObject json) {
            // JsonHelper.parseJsonObject also receives the listener; when it returns null, no
            // feedbackEnroll call is made from here.
            JSONObject jobj = JsonHelper.parseJsonObject(json, mInterface);
            if (jobj != null) {
                // A success reply without enrollNum also yields -1, the same value used for
                // errors.
                mInterface.feedbackEnroll(jobj.optInt("enrollNum", -1));
            }
        }

    }
}
