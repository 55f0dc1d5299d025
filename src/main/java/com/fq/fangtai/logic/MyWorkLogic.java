/*
 * Fetches either the user's homework recipes or their offline courses, depending on a type code
 * given at construction. The constructor reads the id and mobile number from the User singleton,
 * picks the endpoint by type and posts at once. The handle later switches on the same mType to
 * parse the "results" array into Recipe or OfflineClassInfo objects, then calls OnMyWork or
 * OnMyCourse. Non-zero response codes go to the listener's onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("MyWorkLogic")
public class MyWorkLogic {
	@Weak
	private MyWorkLogicInterface mInterface;
	private MyWorkLogicHandle mHandle = new MyWorkLogicHandle();
	/**
	 * Shared by the constructor and the handle: 1 means homework and 2 means courses; any other
	 * value sends no request at all.
	 */
	private int mType;
	private ArrayList<Recipe> mMyWorkList;
	private ArrayList<OfflineClassInfo> mMyClassList;
	public MyWorkLogic(MyWorkLogicInterface mIn,User user,int type){
		mInterface = mIn;
		mType = type;
		switch (mType) {
		case 1:
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("clientId", User.getInstance().getId());
			JSONObject mObject = JsonHelper.createJson(map);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/my_homework",
					new FQHttpParams(mObject), mHandle);
			break;
		case 2:
			Map<String,Object> map1 = new HashMap<String,Object>();
			// The course request carries the mobile number as well as the clientId.
			map1.put("mobile", User.getInstance().getMobile());
			map1.put("clientId", User.getInstance().getId());
			JSONObject mObject1 = JsonHelper.createJson(map1);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/my_course",
					new FQHttpParams(mObject1), mHandle);
			break;

		// With a type other than 1 or 2 nothing is posted, so the listener receives no callback.
		default:
			break;
		}
	}
	public interface MyWorkLogicInterface extends FangTaiLogicBaseInterface{
		public void OnMyWork(ArrayList<Recipe> workList);
		public void OnMyCourse(ArrayList<OfflineClassInfo> classList);
	}
	class MyWorkLogicHandle implements FQHttpResponseHandle{

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response=json.optInt("response_code");
			String msg=json.optString("msg");
			if(response==0){
				// Only opt lookups are used in this handler, so it has no checked JSON exception
				// to catch.
				JSONArray mArray = json.optJSONArray("results");
				switch (mType) {
				case 1:
					mMyWorkList = new ArrayList<Recipe>();
					for (int i = 0; i < mArray.length(); i++) {
						Recipe mRecipe = new Recipe();
						mRecipe.setAttributeWithJson(mArray.optJSONObject(i));
						mMyWorkList.add(mRecipe);
					}
					mInterface.OnMyWork(mMyWorkList);
					break;
				case 2:
					mMyClassList = new ArrayList<OfflineClassInfo>();
					for (int i = 0; i < mArray.length(); i++) {
						OfflineClassInfo mOfflineClassInfo = new OfflineClassInfo();
						mOfflineClassInfo.setAttributeWithJson(mArray.optJSONObject(i));
						mMyClassList.add(mOfflineClassInfo);
					}
					mInterface.OnMyCourse(mMyClassList);
					break;

				default:
					break;
				}
			}else{
				onError(response,msg);
			}
		}

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}
		
	}
}
