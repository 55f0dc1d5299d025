/*
 * Loads the home screen's blocks through two request groups. requestData fetches the latest
 * advertisements and popular gifts, and requestCourseAndActivity fetches popular courses and
 * activities for a city. Each endpoint has its own handler built on HomeResHandle, which reports
 * transport errors through the base onError. Results go to a matching HomeInterface callback.
 * Advertisements are parsed into Advertise objects kept in mList, while the other three are passed
 * on as raw JSON.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.Advertise;
import com.fq.fangtai.util.FQLog;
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

@ObjectiveCName("HomeLogic")
public class HomeLogic {
    public interface HomeInterface extends FangTaiLogicBaseInterface {
        void requestHotCook(ArrayList<Advertise> cookJson);

        void requestHotShop(JSONObject shopJson);

        void requestHotCourse(JSONArray courseJson);
        
        void requestHotCourseError(int code, String errMsg);

        void requestHotAction(JSONArray ActionJson);
        
        void HomeActionError(int code, String errMsg);
    }

    /**
     * Reused across replies: each advertisement reply clears and refills this same list before
     * handing it to requestHotCook, so a listener holding it sees its contents change on the next
     * reply.
     */
    private ArrayList<Advertise> mList = new ArrayList<Advertise>();
    private FQHttpResponseHandle cookHandle = new HomeCookHandle();
    private FQHttpResponseHandle courseHandle = new HomeCourseHandle();
    private FQHttpResponseHandle actionHandle = new HomeActionHandle();
    private FQHttpResponseHandle shopHandle = new HomeShopHandle();
    @Weak
    private HomeInterface mInterface;

    public HomeLogic(HomeInterface inf) {
        this.mInterface = inf;
    }

    public void requestData() {
        // One params object, built from a null map, is shared by both requests.
        JSONObject obj = JsonHelper.createJson(null);
        FQHttpParams params = new FQHttpParams(obj);
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/advertise/get_latest_advertise", params,
                cookHandle);
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/gift/get_popular_gift", params,
                shopHandle);
    }

    public void requestCourseAndActivity(String cityName) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("city", cityName);
        JSONObject mObject1 = JsonHelper.createJson(map);

        // Both calls share the same JSON body, so courses and activities are fetched for the same
        // city.
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/get_popular_course",
                new FQHttpParams(mObject1), courseHandle);
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/activity/get_popular_activity",
                new FQHttpParams(mObject1), actionHandle);
    }

    /**
     * Common base for the four handlers: transport errors are logged and sent to the listener's
     * generic onError, whatever the endpoint.
     */
    abstract class HomeResHandle implements FQHttpResponseHandle {

        @Override
        public void onError(int errCode, String errorMsg) {
            FQLog.e("", errorMsg);
            mInterface.onError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {

        }
    }

    class HomeCookHandle extends HomeResHandle {

        @Override
        public void handleJson(JSONObject json) {
            // Unlike the other handlers, which pass only the JSON text, this one gives
            // parseJsonArray the listener as well; a null result means nothing is delivered from
            // here.
            JSONArray array = JsonHelper.parseJsonArray(json, mInterface);
            if (array != null) {
                mList.clear();
                for (int i = 0; i < array.length(); i++) {
                    Advertise mAdvertise = new Advertise();
                    mAdvertise.setAttributeWithJson(array.optJSONObject(i));
                    mList.add(mAdvertise);
                }
                mInterface.requestHotCook(mList);

            }
        }
    }

    class HomeShopHandle extends HomeResHandle {

        @Override
        public void handleJson(JSONObject json) {

            JSONArray array = JsonHelper.parseJsonArray(json.toString());
            if (array != null) {
                try {
                    // Only the first element of the gift array is passed on; if it is not an
                    // object, the parse error goes to onError with the reply's response_code.
                    mInterface.requestHotShop(array.getJSONObject(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                    mInterface.onError(json.optInt("response_code"), e.getMessage());
                }
            }
        }
    }

    class HomeCourseHandle extends HomeResHandle {

        @Override
        public void handleJson(JSONObject json) {
            int response = json.optInt("response_code");
            String msg = json.optString("msg");
            
            // Course replies check response_code here and report failures through
            // requestHotCourseError rather than the generic onError.
            if (response == 0) {
                JSONArray array = JsonHelper.parseJsonArray(json.toString());
                if (array != null) {
                    mInterface.requestHotCourse(array);
                }
            }
            else{
                mInterface.requestHotCourseError(response, msg);
            }

        }
    }

    class HomeActionHandle extends HomeResHandle {

        @Override
        public void handleJson(JSONObject json) {
            int response = json.optInt("response_code");
            String msg = json.optString("msg");
            
            if (response == 0) {
                JSONArray array = JsonHelper.parseJsonArray(json.toString());
                if (array != null) {
                    mInterface.requestHotAction(array);
                }
            }
            else{
                // Activity failures use their own HomeActionError callback, not the generic
                // onError.
                mInterface.HomeActionError(response, msg);
            }
        }
    }
}
