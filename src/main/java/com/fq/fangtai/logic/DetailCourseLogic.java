/*
 * Loads the full detail of one course for a client and delivers it as a single CourseDetail. The
 * request is sent from the constructor, and no other method sends one, so each instance issues
 * exactly one request. courseid and clientid go into a map that JsonHelper turns into the posted
 * JSON. The handler reads results.courseInfo, which holds the course's own courseInfo object, a
 * courseRecipeList array and a coursePhotoList array. It attaches the parsed recipes and photo
 * strings to the CourseDetail before calling OnDetailCourse. Other codes and JSON errors go to
 * onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.CourseDetail;
import com.fq.fangtai.entity.CourseRecipe;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("DetailCourseLogic")
public class DetailCourseLogic {
    private DetailCourseHandle mHandle ;

    /**
     * Both lists are rebuilt on each successful reply and handed to the CourseDetail, so they hold
     * the most recently parsed course.
     */
    private ArrayList<CourseRecipe> mCourseRecipeList;
    private ArrayList<String> mCoursePhotoList;

    public interface DetailCourseLogicInterface extends FangTaiLogicBaseInterface {
        void OnDetailCourse(final CourseDetail detailcourse);

    }

    @Weak
    private DetailCourseLogicInterface mInterface;

    public DetailCourseLogic(DetailCourseLogicInterface inf ,int mCourseid , int mClientid) {
        mInterface = inf;
        mHandle = new DetailCourseHandle();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("courseid", mCourseid);
        map.put("clientid", mClientid);
        JSONObject jObject = JsonHelper.createJson(map);
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/getCourseInfo", new FQHttpParams(jObject), mHandle);
    }

    class DetailCourseHandle implements FQHttpResponseHandle {

        @Override
        public void onError(int errCode, String errorMsg) {
            // The message is passed through unchanged, so a null message reaches the callback as
            // null.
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
                    // The course's own fields sit one level deeper than the lists:
                    // results.courseInfo.courseInfo holds the course itself, while
                    // results.courseInfo also carries the two arrays.
                    JSONObject courseInfo = json.getJSONObject("results").getJSONObject("courseInfo").getJSONObject("courseInfo");
                    CourseDetail mCourseDetial = new CourseDetail();
                    mCourseDetial.setAttributeWithJson(courseInfo);

                    JSONArray mCourseRecipeArray = json.getJSONObject("results").getJSONObject("courseInfo").getJSONArray("courseRecipeList");
                    mCourseRecipeList = new ArrayList<CourseRecipe>();
                    CourseRecipe mCourseRecipe;
                    JSONObject coursereObject;
                    // Each element is an object that becomes one CourseRecipe, kept in the
                    // server's order.
                    if(mCourseRecipeArray != null) {
                        int mCourseRecipeLength = mCourseRecipeArray.length();
                        for(int i = 0; i < mCourseRecipeLength; i++) {
                            mCourseRecipe = new CourseRecipe();
                            coursereObject = mCourseRecipeArray.getJSONObject(i);
                            mCourseRecipe.setAttributeWithJson(coursereObject);
                            mCourseRecipeList.add(mCourseRecipe);
                        }
                    }
                    mCourseDetial.setCourseRecipeList(mCourseRecipeList);

                    // The same results.courseInfo object is looked up again here for the photos.
                    // If the photo array comes back null, the photo list stays empty rather than
                    // causing an error.
                    JSONObject result = json.getJSONObject("results");
                    JSONObject courseObject = result.optJSONObject("courseInfo");
                    JSONArray mCoursePhotoArray = courseObject.optJSONArray("coursePhotoList");
                    mCoursePhotoList = new ArrayList<String>();
                    if(mCoursePhotoArray != null) {
                        JSONObject mPhotoObject;
                        int mPhotoLength = mCoursePhotoArray.length();
                        for(int j = 0;j < mPhotoLength; j++) {
                            mPhotoObject = mCoursePhotoArray.getJSONObject(j);
                            // Only each element's "photo" field is kept, so the array
                            // [{"photo":"a.jpg"},{"photo":"b.jpg"}] becomes the strings a.jpg and
                            // b.jpg.
                            mCoursePhotoList.add(mPhotoObject.optString("photo"));
                        }
                    }
                    mCourseDetial.setCoursePhotoList(mCoursePhotoList);
                    // The callback gets the detail only after both recipes and photos are
                    // attached. A JSONException on the way reports its message instead, with code
                    // 0.
                    mInterface.OnDetailCourse(mCourseDetial);

                }catch (JSONException e) {
                    e.printStackTrace();
                    onError(response, e.getMessage());
                }
            }
            else {
                onError(response, msg);
            }
        }
    }
}
