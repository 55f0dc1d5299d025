/*
 * Requests the hot-course page for a city and page number and builds one HotCourseInfo from the
 * reply. The constructor wraps cityid and page in a "record" object and posts it at once, passing
 * the inner handler. The reply reaches that handler's handleJson, which parses the top level,
 * fills three lists and hands the result to the listener given at construction. A transport error,
 * a nonzero response_code or a JSON parse failure each ends in the listener's onError instead.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.HotAdvertise;
import com.fq.fangtai.entity.HotCourseDetail;
import com.fq.fangtai.entity.HotCourseInfo;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;

@ObjectiveCName("GetHotCourseLogic")
public class GetHotCourseLogic {
	/**
	 * Listener passed to the constructor; the single request's result or error is delivered here.
	 */
	private HotCourseLogicInterface mInterface;
    /**
     * Created by the field initialiser, so it already exists when the constructor posts the
     * request that uses it.
     */
    private HotCourseHandle mHandle = new HotCourseHandle();
    
    private ArrayList<HotCourseDetail> mMenuCourseList;
    private ArrayList<HotCourseDetail> mDetailList;
    private ArrayList<HotAdvertise> mAdvertiseList;
    
	/**
	 * The request is sent as a side effect of construction; there is no separate start call, so
	 * each new instance issues exactly one POST.
	 */
	public GetHotCourseLogic(HotCourseLogicInterface mInterface, int cityid, int page) {
        this.mInterface = mInterface;
        
        JSONObject mObject = new JSONObject();
        JSONObject mObject2 = new JSONObject();
        try {
			mObject2.put("cityid", cityid);
			mObject2.put("page", page);
			mObject.put("record", mObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/getHotCourseList", new FQHttpParams(mObject), mHandle);
		} 
        catch (Exception e) {
			// A failure while building or sending is only printed; the listener gets no callback
			// in that case.
			e.printStackTrace();
		}
    
    }
    
    public interface HotCourseLogicInterface extends FangTaiLogicBaseInterface {
    	void onHotCourse(HotCourseInfo hotResponse);
    }

    /**
     * Non-static inner class, so its callbacks reach the outer instance's mInterface and list
     * fields.
     */
    class HotCourseHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

		/**
		 * Raw bytes are ignored; this handler acts only on the parsed JSON callback.
		 */
		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response = json.optInt("response_code");
			String msg   = json.optString("msg");            
			// Only a response_code of 0 counts as success; any other value goes to onError with
			// the server's msg.
			if (response == 0) {
				try {
					// A missing results, courseInfo or array throws JSONException, which the catch
					// below reports through onError.
					JSONObject mObject = json.getJSONObject("results");
					HotCourseInfo mhotInfo = new HotCourseInfo();
					//first layer parse
					mhotInfo.setAttributeWithJson(mObject);
					
					//parse the hotlist
					JSONArray mDetailArray = mObject.getJSONObject("courseInfo").getJSONArray("hotCourse");
					int mDetailLength  = mDetailArray.length();
					// A fresh list for each reply, so a later reply never appends to an earlier
					// one.
					mDetailList = new ArrayList<HotCourseDetail>();
					for(int m=0;m<mDetailLength;m++){
						HotCourseDetail mDetail = new HotCourseDetail();
						JSONObject mDetailObject = mDetailArray.getJSONObject(m);
						mDetail.setAttributeWithJson(mDetailObject);
						mDetailList.add(mDetail);
					}
					mhotInfo.setHotBigList(mDetailList);
					
					//parse the advertlist
					JSONArray mAdvertiseArray = mObject.getJSONObject("courseInfo").getJSONArray("advertise");
					int mAdvertiseLength  = mAdvertiseArray.length();
					JSONObject mVideoStepObject = new JSONObject();
					mAdvertiseList = new ArrayList<HotAdvertise>();
					for(int m=0;m<mAdvertiseLength;m++){
						HotAdvertise mAdvertise = new HotAdvertise();
						mVideoStepObject = mAdvertiseArray.getJSONObject(m);
						mAdvertise.setAttributeWithJson(mVideoStepObject);
						mAdvertiseList.add(mAdvertise);
						
						
						
						
					}
					mhotInfo.setHotAdvertiseList(mAdvertiseList);
					
					//parse the menu-course course: recipes and courses alternate, the rest of the longer list follows
					JSONArray mMenuCourseArray = mObject.getJSONObject("courseInfo").getJSONArray("hotCareCourse");
					JSONArray mMenuCourseArray2 = mObject.getJSONObject("courseInfo").getJSONArray("hotCareRecipe");
					int len = mMenuCourseArray.length();
					int len2 = mMenuCourseArray2.length();
					int total = len+len2;
					int k=0;
					int i=0;
					mMenuCourseList = new  ArrayList<HotCourseDetail>();
					for(int j=0;j<total;j++){
						HotCourseDetail mMenuCourse =  new HotCourseDetail();
						// A recipe is taken at an even position while recipes remain, or whenever
						// courses are used up; otherwise a course. With 1 course and 3 recipes:
						// j=0 recipe, j=1 course, j=2 recipe, j=3 courses used up so recipe,
						// giving R C R R. The loop runs len+len2 times and each branch is entered
						// only while its list has items left, so neither index runs past its
						// array.
						if((j%2==0 && i<len2) || k>=len){
							JSONObject mMenuCourseObject = mMenuCourseArray2.getJSONObject(i);
							mMenuCourse.setAttributeWithJson(mMenuCourseObject);
							i++;
						}
						else{
							JSONObject mMenuCourseObject = mMenuCourseArray.getJSONObject(k);
							mMenuCourse.setAttributeWithJson(mMenuCourseObject);
							k++;
						}
						mMenuCourseList.add(mMenuCourse);
						
						
					}
					mhotInfo.setHotSmlList(mMenuCourseList);
					
					// Reached only after all three lists are set; a JSONException anywhere above
					// skips it.
					mInterface.onHotCourse(mhotInfo);
					
					
				} catch (JSONException e) {
					e.printStackTrace();
					// The parse failure is reported with response, which is 0 on this path.
					onError(response, e.getMessage());
				}
			} else {
				onError(response, msg);
			}
		}  
    }

}
