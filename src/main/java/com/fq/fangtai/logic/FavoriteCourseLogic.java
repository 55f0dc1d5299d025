/*
 * Requests one client's favourite courses from getFavoriteCourse as soon as it is constructed, and
 * returns them as OffLineCourse objects. The constructor wraps clientid under "record" and posts
 * it with the handler created just before. That handler reads the results.courseInfo array. A
 * response_code of 0 leads to onFavoriteCourse with the parsed list. Other codes go to onError
 * with the server's msg.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.OffLineCourse;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("FavoriteCourseLogic")
public class FavoriteCourseLogic {
    private FavoriteCourseHandle mHandle ;

    public interface FavoriteCourseInterface extends FangTaiLogicBaseInterface {
        void onFavoriteCourse(ArrayList<OffLineCourse> OffLineCourse);
    }

    @Weak
    private FavoriteCourseInterface mInterface;
    /**
     * Rebuilt on each successful reply, so a list already handed to the callback is not refilled
     * by this class.
     */
    private ArrayList<OffLineCourse> OffList;

    public FavoriteCourseLogic(FavoriteCourseInterface in ,int mClientid) {
        mInterface = in;
        mHandle = new FavoriteCourseHandle();
        JSONObject courses = new JSONObject();
        JSONObject course = new JSONObject();
        // Building and sending share one try that catches any Exception. On failure only the trace
        // is printed, and no callback is made.
        try {
            course.put("clientid",mClientid);
            courses.put("record", course);
            HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/getFavoriteCourse", new FQHttpParams(courses), mHandle);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    class FavoriteCourseHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
        	mInterface.onError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {
        }

        @Override
        public void handleJson(JSONObject json) {
            final int response = json.optInt("response_code");
            final String msg = json.optString("msg");
            if(response == 0) {
                try {
                    // Here results.courseInfo is an array of course objects, each turned into one
                    // OffLineCourse in order.
                    JSONArray mArray = json.getJSONObject("results").getJSONArray("courseInfo");
                    OffList = new ArrayList<OffLineCourse>();
                    OffList.clear();
                    for(int i=0 ; i < mArray.length();i++) {
                        OffLineCourse item = new OffLineCourse();
                        item.setAttributeWithJson((JSONObject)mArray.getJSONObject(i));
                        OffList.add(item);
                    }
                    mInterface.onFavoriteCourse(OffList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error reports the server's msg rather than the exception text. The
                    // code is 0, since this branch runs only when response was 0.
                    onError(response, msg);
                }
            } else {
                onError(response, msg);
            }
        }
    }
}
