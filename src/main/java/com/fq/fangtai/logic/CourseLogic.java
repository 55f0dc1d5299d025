/*
 * Requests one page of courses for a city as soon as a CourseLogic is built, and hands the parsed
 * list back through CourseInterface. The constructor builds a signed JSON body and posts it. The
 * inner RecipeCategoryHandle receives the reply and turns each entry of results.courseList into an
 * OfflineClassInfo2 before calling onCourse. A non-zero response_code or a JSON parse failure goes
 * to onError instead.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.OfflineClassInfo2;
import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("CourseLogic")
public class CourseLogic {
    @Weak
    private CourseInterface mInterface;
    private ArrayList<OfflineClassInfo2> mCourseList;
    private RecipeCategoryHandle mHandle = new RecipeCategoryHandle();

    public interface CourseInterface extends FangTaiLogicBaseInterface {
        void onCourse(ArrayList<OfflineClassInfo2> courseList);
    }
    
    /**
     * @param cityid 城市id
     * @param page 页
     */
    public CourseLogic(CourseInterface in, int cityid, int page) {
        this.mInterface = in;
        JSONObject mObject = new JSONObject();
        JSONObject mObject2 = new JSONObject();
        try {
            mObject2.put("city", cityid);
            mObject2.put("page", page);
            // valcode is the upper-cased MD5 of city and page joined as decimal text, followed by
            // a fixed suffix; for city 3 and page 1 the hashed input begins with "31".
            mObject2.put("valcode", MD5.Md5(String.valueOf(cityid) + String.valueOf(page) + "VALCODE_SALT_PLACEHOLDER").toUpperCase());
            mObject.put("record", mObject2);
            HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/recipe/courseList",
                    new FQHttpParams(mObject), mHandle);
        } catch (Exception e) {
            // A failure while building or sending only prints a stack trace, so the listener gets
            // no callback in that case.
            e.printStackTrace();
        }
    }

    class RecipeCategoryHandle implements FQHttpResponseHandle {

        @Override
        public void onError(int errCode, String errorMsg) {
            mInterface.onError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {
            
        }
        
        @Override
        public void handleJson(JSONObject json) {
            int response = json.optInt("response_code");
            String msg = json.optString("msg");
            JSONObject mObject = json.optJSONObject("results");

            // Only response_code 0 counts as success; any other code is forwarded with the
            // server's msg text.
            if (response == 0) {
                try {
                    JSONArray mArray = mObject.getJSONArray("courseList");
                    mCourseList = new ArrayList<OfflineClassInfo2>();
                    mCourseList.clear();
                    for (int i = 0; i < mArray.length(); i++) {
                        OfflineClassInfo2 info = new OfflineClassInfo2();
                        info.setAttributeWithJson(mArray.getJSONObject(i));
                        mCourseList.add(info);
                    }
                    mInterface.onCourse(mCourseList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed courseList goes through the same onError path, with response
                    // code 0 and the parser message.
                    onError(response, e.getMessage());
                }
            } else {
                onError(response, msg);
            }
        }
    }

}
