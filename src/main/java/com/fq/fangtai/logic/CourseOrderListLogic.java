/*
 * Posts a paged request for one client's course orders to the offlineCourseOrderList endpoint and
 * turns the reply into a list of OrderInfo objects for a callback. CourseOrderList signs and sends
 * the request through the single handler made in the constructor, and that handler parses the JSON
 * reply. A response_code of 0 leads to onCourseOrderList. Any other code, or a JSON error while
 * reading the array, goes through the handler's onError, which swaps a null message for a default
 * text.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.OrderInfo;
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

@ObjectiveCName("CourseOrderListLogic")
public class CourseOrderListLogic {
    public interface CourseOrderListInterface extends FangTaiLogicBaseInterface {
        void onCourseOrderList(ArrayList<OrderInfo> OrderInfo);
    }

    /**
     * Marked weak for j2objc, so the translated Objective-C code does not retain the callback.
     */
    @Weak
    private CourseOrderListInterface mInterface;

    /**
     * Replaced with a new list on every successful reply, so a list already handed to the callback
     * is not refilled by this class.
     */
    private ArrayList<OrderInfo> courOrderList;

    private CourseOrderListHandle mUpdateHandle;

    public CourseOrderListLogic(CourseOrderListInterface inf) {
    	mInterface = inf;
    	mUpdateHandle = new CourseOrderListHandle();
    }
    
    public void CourseOrderList(int ClientId , int Page) {
    	JSONObject orderlis = new JSONObject();
    	JSONObject order = new JSONObject();
    	try {
    	    // The valcode below uses these same two values. The leading empty string turns each +
    	    // into string concatenation, so ClientId 12 and Page 3 give the text 123 before the
    	    // salt, not the sum 15.
    	    orderlis.put("clientId", ClientId);
    	    orderlis.put("page", Page);
            // request signature: upper-case MD5 of the parameters followed by the shared salt
            orderlis.put("valcode", MD5.Md5(""+ClientId+Page+"VALCODE_SALT_PLACEHOLDER").toUpperCase());
	        order.put("record", orderlis);
	    } catch (JSONException e2) {
	        e2.printStackTrace();
	    }
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/offlineCourseOrderList",
                                   new FQHttpParams(order), mUpdateHandle);
    }
    
    class CourseOrderListHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
        	if (errorMsg == null)
        		errorMsg = "get message error";
        	mInterface.onError(errCode, errorMsg);
        }

        public void handleResponse(byte[] data) {
        }

        public void handleJson(JSONObject json) {
            final int response = json.optInt("response_code");
            final String msg = json.optString("msg");
            JSONObject mObject = json.optJSONObject("results");

            if(response == 0) {
            	courOrderList = new ArrayList<OrderInfo>();
			    try {
			        JSONArray mArray = mObject.getJSONArray("offlineCourseOrderList");
			        courOrderList.clear();
			        for(int i = 0; i < mArray.length(); ++i) {
			        	OrderInfo comment = new OrderInfo();
			            comment.setAttributeWithJson((JSONObject)mArray.getJSONObject(i));
			            courOrderList.add(comment);
			        }
			        mInterface.onCourseOrderList(courOrderList);
			    } catch (JSONException e) {
			        e.printStackTrace();
			        // A parse failure reports the exception text, not the server's msg. The code
			        // passed on is 0, because this branch runs only when response was 0.
			        onError(response, e.getMessage());
			    }
            }
            else {
                onError(response, msg);
            }
        }
    }
}
