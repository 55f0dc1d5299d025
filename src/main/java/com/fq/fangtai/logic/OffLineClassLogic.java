/*
 * Loads lists of offline classes or activities for a city. Each request method wraps the city id
 * as {"record": {"cityId": id}} and posts it. Class requests go to the course path and are
 * answered by ClassHandle, while activity requests go to the activity path and are answered by
 * ActivityHandle. Each handler turns the array returned by JsonHelper.parseJsonArray into entity
 * objects and passes the list to the delegate, or reports failures to its onError. Both handlers
 * are created once and reused for every request of their kind.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.City;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo;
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

@ObjectiveCName("OffLineClassLogic")
public class OffLineClassLogic {
	@Weak
	private OffLiineClassLogicInterface delegate;
	private ClassHandle mClssHandle;
	private ActivityHandle mActivityHandle;
	public OffLineClassLogic(
			OffLiineClassLogicInterface delegate) {
		super();
		this.delegate = delegate;
		mClssHandle = new ClassHandle();
		mActivityHandle = new ActivityHandle();
	}
	
	/**
	 * Takes the id from a City, while requireClassWithCityId sends the same request from a bare
	 * id.
	 */
	public void requireClassWithClassInfo(City city){
		FQLog.i("", "send");
		JSONObject jObject = new JSONObject();
		JSONObject mObject = new JSONObject();
		try {
			jObject.put("record", mObject);
			mObject.put("cityId", city.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
			
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/course/get_course_by_city_id", new FQHttpParams(jObject), mClssHandle);
	}
	
	public void requireClassWithCityId(int cityId){
		FQLog.i("", "send");
		JSONObject jObject = new JSONObject();
		JSONObject mObject = new JSONObject();
		try {
			jObject.put("record", mObject);
			mObject.put("cityId", cityId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
			
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/course/get_course_by_city_id", new FQHttpParams(jObject), mClssHandle);
	}
	
	public void requireActivityWithActivityInfo(City city){
		FQLog.i("", "send");
		JSONObject jObject = new JSONObject();
		JSONObject mObject = new JSONObject();
		try {
			jObject.put("record", mObject);
			mObject.put("cityId", city.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
			
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/activity/get_activity_by_city_id", new FQHttpParams(jObject), mActivityHandle);
	}
	
	public void requireActivityWithCityId(int cityId){
		FQLog.i("", "send");
		JSONObject jObject = new JSONObject();
		JSONObject mObject = new JSONObject();
		try {
			jObject.put("record", mObject);
			mObject.put("cityId", cityId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
			
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/activity/get_activity_by_city_id", new FQHttpParams(jObject), mActivityHandle);
	}
	
	
	class ActivityHandle implements FQHttpResponseHandle{

		@Override
		public void onError(int errCode, String errorMsg) {
			delegate.onError(errCode, errorMsg);			
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			// A null array means there is no usable result, and then neither a list nor an error
			// reaches the delegate from this method.
			JSONArray resultes = JsonHelper.parseJsonArray(json, delegate);
			try {
				if (resultes != null) {
					ArrayList<OfflineActivityInfo> arrayList = new ArrayList<OfflineActivityInfo>();
					// optJSONObject gives null for an entry that is not a JSON object, and that
					// null is still passed to setAttributeWithJson. An empty array calls
					// onActivityReturn with an empty list.
					for (int i = 0; i < resultes.length(); i++) {
						OfflineActivityInfo dd = new OfflineActivityInfo();
						dd.setAttributeWithJson(resultes.optJSONObject(i));
						arrayList.add(dd);
					}
					delegate.onActivityReturn(arrayList);
				}
			} catch (Exception e) {
				e.printStackTrace();
				onError(0, e.getLocalizedMessage());
			}
		}
	}
	
	class ClassHandle implements FQHttpResponseHandle{
		@Override
		public void onError(int errCode, String errorMsg) {
			delegate.onError(errCode, errorMsg);			
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			// Follows the same rules as ActivityHandle.handleJson, but builds OfflineClassInfo
			// objects and calls onClassReturn. A null array produces no callback, an empty array
			// gives an empty list, and a failure partway reports code 0.
			JSONArray resultes = JsonHelper.parseJsonArray(json, delegate);
			try {
				if (resultes != null) {
					ArrayList<OfflineClassInfo> arrayList = new ArrayList<OfflineClassInfo>();
					for (int i = 0; i < resultes.length(); i++) {
						OfflineClassInfo dd = new OfflineClassInfo();
						dd.setAttributeWithJson(resultes.optJSONObject(i));
						arrayList.add(dd);
					}
					delegate.onClassReturn(arrayList);
				}
			} catch (Exception e) {
				e.printStackTrace();
				onError(0, e.getLocalizedMessage());
			}
		}
	}
	
	
	/**
	 * Implementers receive both list kinds plus the inherited onError, and each reply delivers a
	 * newly built list.
	 */
	public static interface OffLiineClassLogicInterface extends FangTaiLogicBaseInterface{
		public void onClassReturn(ArrayList<OfflineClassInfo> offClassArray);
		public void onActivityReturn(ArrayList<OfflineActivityInfo> offlineActArray);
	}
		
}
