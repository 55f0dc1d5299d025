/*
 * Requests one client's favourite recipes from getFavoriteRecipe as soon as it is constructed, and
 * returns them as OnLineCourse objects. The constructor wraps clientid under "record" and posts it
 * with the handler created just before. That handler reads the results.courseInfo array. A
 * response_code of 0 leads to onFavoriteRecipe with the parsed list. Other codes go to onError
 * with the server's msg.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.OnLineCourse;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("FavoriteRecipeLogic")
public class FavoriteRecipeLogic {
    private FavoriteRecipeHandle mHandle ;

    public interface FavoriteRecipeInterface extends FangTaiLogicBaseInterface {
        void onFavoriteRecipe(ArrayList<OnLineCourse> onLineCourse);
    }

    @Weak
    private FavoriteRecipeInterface mInterface;
    /**
     * Rebuilt on each successful reply, so a list already handed to the callback is not refilled
     * by this class.
     */
    private ArrayList<OnLineCourse> onList;

    public FavoriteRecipeLogic(FavoriteRecipeInterface in ,int mClientid) {
        mInterface = in;
        mHandle = new FavoriteRecipeHandle();
        JSONObject courses = new JSONObject();
        JSONObject course = new JSONObject();
        // Building and sending share one try that catches any Exception. On failure only the trace
        // is printed, and no callback is made.
        try {
            course.put("clientid",mClientid);
            courses.put("record", course);
            HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/getFavoriteRecipe", new FQHttpParams(courses), mHandle);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    class FavoriteRecipeHandle implements FQHttpResponseHandle {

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
                    // results.courseInfo is read as an array, and each element becomes one
                    // OnLineCourse in array order.
                    JSONArray mArray = json.getJSONObject("results").getJSONArray("courseInfo");
                    onList = new ArrayList<OnLineCourse>();
                    onList.clear();
                    for(int i=0 ; i < mArray.length();i++) {
                        OnLineCourse item = new OnLineCourse();
                        item.setAttributeWithJson((JSONObject)mArray.getJSONObject(i));
                        onList.add(item);
                    }
                    mInterface.onFavoriteRecipe(onList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error reports the exception's own message. The code is 0, since this
                    // branch runs only when response was 0.
                    onError(response, e.getMessage());
                }
            } else {
                onError(response, msg);
            }
        }
    }
}
