/*
 * Loads the user's favorites of one kind and returns them as typed entities. The constructor maps
 * the type string to a numeric style, builds the request with JsonHelper and posts it at once, so
 * creating the object is what starts the request. When the reply arrives, the inner handle reads
 * mStyle to decide whether to parse the "results" array into recipes, masters, offline classes or
 * offline activities, and calls the matching listener method. Non-zero response codes and JSON
 * errors are forwarded to the listener's onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.Master;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.Recipe;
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

@ObjectiveCName("MyCollectionLogic")
public class MyCollectionLogic {
	@Weak
	private MyCollectionLogicInterface mInterface;
	/**
	 * Set only by the constructor: 1 recipe, 2 master, 3 course, 4 activity; stays 0 for any other
	 * type string.
	 */
	private int mStyle;
	/**
	 * The field initializer runs before the constructor body, so the handle exists when the
	 * constructor sends the request.
	 */
	private MyCollectionHandle mHandle = new MyCollectionHandle();
	private ArrayList<Recipe> mMenuList;
	private ArrayList<Master> mMenuMasterList;
	private ArrayList<OfflineClassInfo> mMenuClassList;
	private ArrayList<OfflineActivityInfo> mMenuActivityList;
	public MyCollectionLogic(MyCollectionLogicInterface mIn,int clientId,String type){
		mInterface = mIn;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("clientId", clientId);
		// The raw type string goes to the server as well as being mapped to mStyle below.
		map.put("type", type);	
		if (type.equals("recipe")) {
			mStyle=1;
		}else if (type.equals("master")) {
			mStyle=2;
		}else if(type.equals("course")){
			mStyle=3;
		}else if (type.equals("activity")) {
			mStyle=4;
		}
		JSONObject mObject = JsonHelper.createJson(map);
		 HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/my_favorite",new FQHttpParams(mObject),mHandle);
	}
	public interface MyCollectionLogicInterface extends FangTaiLogicBaseInterface{
		public void OnMenuDetail(ArrayList<Recipe> recipeList);
		public void OnMenuMaster(ArrayList<Master> masterList);
		public void OnMenuCourse(ArrayList<OfflineClassInfo> classList);
		public void OnMenuActivity(ArrayList<OfflineActivityInfo> activityList);
	}
	class MyCollectionHandle implements FQHttpResponseHandle{

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response=json.optInt("response_code");
			String msg=json.optString("msg");
			if(response==0){
				try {
					// Here "results" is read as a top-level array, unlike the share-list
					// endpoints, which wrap their list inside a results object.
					JSONArray mArray = json.getJSONArray("results");
					switch (mStyle) {
					case 1:
						mMenuList = new ArrayList<Recipe>();
						for (int i = 0; i < mArray.length(); i++) {
							Recipe mRecipe = new Recipe();
							mRecipe.setAttributeWithJson(mArray.optJSONObject(i));
							mMenuList.add(mRecipe);
						}
						mInterface.OnMenuDetail(mMenuList);
						break;
					case 2:
						mMenuMasterList = new ArrayList<Master>();
						for (int i = 0; i < mArray.length(); i++) {
							Master mMaster = new Master();
							mMaster.setAttributeWithJson(mArray.optJSONObject(i));
							mMenuMasterList.add(mMaster);
						}
						mInterface.OnMenuMaster(mMenuMasterList);
						break;
					case 3:
						mMenuClassList = new ArrayList<OfflineClassInfo>();
						for (int i = 0; i < mArray.length(); i++) {
							OfflineClassInfo mOfflineClassInfo = new OfflineClassInfo();
							mOfflineClassInfo.setAttributeWithJson(mArray.optJSONObject(i));
							mMenuClassList.add(mOfflineClassInfo);
						}
						mInterface.OnMenuCourse(mMenuClassList);
						break;
					case 4:
						mMenuActivityList = new ArrayList<OfflineActivityInfo>();
						for (int i = 0; i < mArray.length(); i++) {
							OfflineActivityInfo mOfflineActivityInfo = new OfflineActivityInfo();
							mOfflineActivityInfo.setAttributeWithJson(mArray.optJSONObject(i));
							mMenuActivityList.add(mOfflineActivityInfo);
						}
						mInterface.OnMenuActivity(mMenuActivityList);
						break;

					// Reached when mStyle is 0, meaning the type matched none of the four known
					// strings; no listener method is called in that case.
					default:
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// response is 0 on this path, so the parse failure reaches the listener with
					// code 0.
					onError(response, e.getMessage());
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
