/*
 * Pages through offline classes and activities for a city and signs every request. Each request
 * method builds {"record": {"city", "page", "valcode"}} and posts it. Class requests are answered
 * by ClassHandle and activity requests by ActivityHandle. Both handlers check response_code
 * themselves, turn results.courseList into entity objects and pass the list to the delegate, or
 * route failures to its onError. One handler of each kind is reused for every request.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.City;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo2;
import com.fq.fangtai.util.FQLog;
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

@ObjectiveCName("OffLineClassLogic2")
public class OffLineClassLogic2 {
	@Weak
	private OffClassLogicInterface delegate;
	private ClassHandle mClssHandle;
	private ActivityHandle mActivityHandle;

	public OffLineClassLogic2(OffClassLogicInterface delegate) {
		super();
		this.delegate = delegate;
		mClssHandle = new ClassHandle();
		mActivityHandle = new ActivityHandle();
	}

	
	public void requireClassWithClassInfo(City city, int page) {
		FQLog.i("", "send");
		JSONObject mObject = new JSONObject();
		JSONObject aObject = new JSONObject();
		try {
			// valcode is the MD5.Md5 hash of the decimal city id, then the decimal page, then a
			// fixed suffix, upper-cased afterwards. For city 12 and page 3, the hashed text is
			// "123" followed by the suffix. The same city and page values are sent alongside it.
			String val = MD5.Md5(String.valueOf(city.getId())
					+ String.valueOf(page) + "VALCODE_SALT_PLACEHOLDER").toUpperCase();
			aObject.put("city", city.getId());
			aObject.put("page", page);
			aObject.put("valcode", val);

			mObject.put("record", aObject);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpHelper.sendPostRequest(
				SystemVariable.SERVER__REAL_IP + "/fotileApp/course/offlineCourseList",
				new FQHttpParams(mObject), mClssHandle);
	}

	public void requireClassWithCityId(int cityId, int page) {
		FQLog.i("", "send");
		JSONObject mObject = new JSONObject();
		JSONObject jObject = new JSONObject();
		try {
			String pg = MD5.Md5(String.valueOf(cityId) + String.valueOf(page)
					+ "VALCODE_SALT_PLACEHOLDER").toUpperCase();
			jObject.put("city", cityId);
			jObject.put("page", page);
			jObject.put("valcode", pg);

			mObject.put("record", jObject);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpHelper.sendPostRequest(
				SystemVariable.SERVER__REAL_IP + "/fotileApp/course/offlineCourseList",
				new FQHttpParams(mObject), mClssHandle);
	}

	public void requireActivityWithActivityInfo(City city, int page) {
		FQLog.i("", "send");
		JSONObject jObject = new JSONObject();
		JSONObject mObject = new JSONObject();
		try {
			String val = MD5.Md5(String.valueOf(city.getId())
					+ String.valueOf(page) + "VALCODE_SALT_PLACEHOLDER").toUpperCase();
			mObject.put("city", city.getId());
			mObject.put("page", page);
			mObject.put("valcode", val);

			jObject.put("record", mObject);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpHelper.sendPostRequest(
				SystemVariable.SERVER__REAL_IP + "/fotileApp/activity/offlineCourseList",
				new FQHttpParams(jObject), mActivityHandle);
	}

	public void requireActivityWithCityId(int cityId, int page) {
		FQLog.i("", "send");
		JSONObject jObject = new JSONObject();
		JSONObject mObject = new JSONObject();
		try {
			String val = MD5.Md5(String.valueOf(cityId) + String.valueOf(page)
					+ "VALCODE_SALT_PLACEHOLDER").toUpperCase();
			mObject.put("city", cityId);
			mObject.put("page", page);
			mObject.put("valcode", val);
			jObject.put("record", mObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpHelper.sendPostRequest(
				SystemVariable.SERVER__REAL_IP + "/fotileApp/activity/offlineCourseList",
				new FQHttpParams(jObject), mActivityHandle);
	}

	class ActivityHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			delegate.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			// optInt yields 0 when response_code is missing, so a reply without that field takes
			// the success branch.
			int code = json.optInt("response_code");
			// This may be null; with code 0, getJSONArray below then throws, and the catch reports
			// error code 0.
			JSONObject resultes = json.optJSONObject("results");
			try {
				if (code == 0) {
					JSONArray mArray = resultes.getJSONArray("courseList");
					ArrayList<OfflineActivityInfo> arrayList = new ArrayList<OfflineActivityInfo>();
					// Entries that are not objects become null through optJSONObject and are still
					// passed to setAttributeWithJson. An empty courseList yields an empty list.
					for (int i = 0; i < mArray.length(); i++) {
						OfflineActivityInfo dd = new OfflineActivityInfo();
						dd.setAttributeWithJson(mArray.optJSONObject(i));
						arrayList.add(dd);
					}
					delegate.onActivityReturn(arrayList);
					System.out.println("arrayList--"+arrayList.size());
				} else {
					// Server failures pass the server's own code and msg on, while the catch below
					// uses code 0.
					onError(code, json.optString("msg"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				onError(0, e.getLocalizedMessage());
			}
		}
	}

	class ClassHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			delegate.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			// Applies the same rules as ActivityHandle.handleJson: a missing response_code counts
			// as success, missing results with code 0 ends as error 0, and server failures keep
			// their code and msg.
			int code = json.optInt("response_code");
			JSONObject resultes = json.optJSONObject("results");
			try {
				if (code == 0) {
					JSONArray mArray = resultes.getJSONArray("courseList");
					ArrayList<OfflineClassInfo2> arrayList = new ArrayList<OfflineClassInfo2>();
					for (int i = 0; i < mArray.length(); i++) {
						OfflineClassInfo2 dd = new OfflineClassInfo2();
						dd.setAttributeWithJson(mArray.optJSONObject(i));
						arrayList.add(dd);
					}
					delegate.onClassReturn(arrayList);
				} else {
					onError(code, json.optString("msg"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				onError(0, e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Class pages arrive as OfflineClassInfo2 objects, and onError is inherited from
	 * FangTaiLogicBaseInterface.
	 */
	public static interface OffClassLogicInterface extends
			FangTaiLogicBaseInterface {
		public void onClassReturn(ArrayList<OfflineClassInfo2> offClassArray);

		public void onActivityReturn(ArrayList<OfflineActivityInfo> offlineActArray);
	}

}
