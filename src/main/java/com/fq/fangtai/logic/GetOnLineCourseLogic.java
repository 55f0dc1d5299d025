/*
 * Fetches one page of the recipe list and delivers it as OnLineCourse objects. The constructor
 * sends only the page number inside a "record" object and posts immediately. The inner handler
 * parses results.courseInfo into one OnLineCourse per entry and calls onOnLineCourse; a transport
 * error, a nonzero response_code or a parse failure goes to onError.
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

@ObjectiveCName("GetOnLineCourseLogic")
public class GetOnLineCourseLogic {
	
	/**
	 * Weak in j2objc-translated code, so this object does not keep its listener alive there.
	 */
	@Weak
	private OnLineCourseInterface mInterface;
    private OnCourseHandle mHandle = new OnCourseHandle();
    
    private ArrayList<OnLineCourse> onList;
    
	/**
	 * No city or client id is sent; page alone selects the results.
	 */
	public GetOnLineCourseLogic(OnLineCourseInterface in,int page) {
		mInterface = in;
        
        JSONObject mObject = new JSONObject();
        JSONObject mObject2 = new JSONObject();
        try {
			mObject2.put("page", page);
			mObject.put("record", mObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/getRecipeList", new FQHttpParams(mObject), mHandle);
		} 
        catch (Exception e) {
			// Build or send failures are printed only; the listener is not called.
			e.printStackTrace();
		}
    
    }
    
    public interface OnLineCourseInterface extends FangTaiLogicBaseInterface { void onOnLineCourse(ArrayList<OnLineCourse> onList); }

    class OnCourseHandle implements FQHttpResponseHandle {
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
			String msg   = json.optString("msg");            
			JSONObject mObject = json.optJSONObject("results");
			// Only a response_code of 0 is treated as success.
			if (response == 0) {
				try {
					// The list is taken from results.courseInfo; a missing array throws
					// JSONException and ends in onError.
					JSONArray mArray = json.optJSONObject("results").getJSONArray("courseInfo");
					onList = new ArrayList<OnLineCourse>();
					onList.clear();
					for(int i=0;i<mArray.length();i++){
						OnLineCourse item = new OnLineCourse();
						item.setAttributeWithJson(mArray.getJSONObject(i));
						onList.add(item);
					}
					// Called once, after every entry has parsed.
					mInterface.onOnLineCourse(onList);
               
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse failure is reported with response, which is 0 here.
					onError(response, e.getMessage());
				}
			} else {
				onError(response, msg);
			}
		}  
    }

}
