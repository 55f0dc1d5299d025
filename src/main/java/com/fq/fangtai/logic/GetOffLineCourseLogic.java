/*
 * Fetches one page of courses for a city and delivers them as OffLineCourse objects. The
 * constructor wraps cityid and page in a "record" object, unsigned, and posts immediately. The
 * inner handler reads results.courseInfo, parses each entry and calls onOffLineCourse; a transport
 * error, a nonzero response_code or a parse failure goes to onError.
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

@ObjectiveCName("GetOffLineCourseLogic")
public class GetOffLineCourseLogic {

	/**
	 * Under j2objc this is a weak reference, so the listener is not retained by this object in
	 * Objective-C.
	 */
	@Weak
	private OffLineCourseInterface mInterface;
    private OffCourseHandle mHandle = new OffCourseHandle();
    
    private ArrayList<OffLineCourse> OffList;
   
    
	/**
	 * The request goes out from the constructor; each instance sends one.
	 */
	public GetOffLineCourseLogic(OffLineCourseInterface in,int cityid ,int page) {
		mInterface = in;
        
        JSONObject mObject = new JSONObject();
        JSONObject mObject2 = new JSONObject();
        try {
			mObject2.put("cityid", cityid);
			mObject2.put("page", page);
			mObject.put("record", mObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/getCourseList", new FQHttpParams(mObject), mHandle);
		} 
        catch (Exception e) {
			// Failures while building or sending are printed only.
			e.printStackTrace();
		}
    
    }
    
    public interface OffLineCourseInterface extends FangTaiLogicBaseInterface { void onOffLineCourse(ArrayList<OffLineCourse> offList); }

    class OffCourseHandle implements FQHttpResponseHandle {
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
			// Only a response_code of 0 counts as success.
			if (response == 0) {
				try {
					// Throws JSONException if results or courseInfo is missing, which ends in
					// onError below.
					JSONArray mArray = json.getJSONObject("results").getJSONArray("courseInfo");
					// Fresh list per reply, handed to the listener as is.
					OffList = new ArrayList<OffLineCourse>();
					OffList.clear();
					for(int i=0;i<mArray.length();i++){
						OffLineCourse item = new OffLineCourse();
						item.setAttributeWithJson(mArray.getJSONObject(i));
						OffList.add(item);
					}
					mInterface.onOffLineCourse(OffList);
				} catch (JSONException e) {
					e.printStackTrace();
					// The error code for a parse failure is response, which is 0 here.
					onError(response, e.getMessage());
				}
			} else {
				onError(response, msg);
			}
		}  
    }

}
