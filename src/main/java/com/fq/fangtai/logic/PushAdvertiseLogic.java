/*
 * Fetches the startup advertisement (an activity) and hands it to the caller as an AdvertisePush.
 * PushAdvertise posts a body whose record is an empty object to the startup endpoint. The handler
 * created in the constructor receives the reply and fills an AdvertisePush from results.activity.
 * A non-zero response_code goes to onError instead, with a default message supplied when the
 * server text is null.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.AdvertisePush;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

@ObjectiveCName("PushAdvertiseLogic")
public class PushAdvertiseLogic {
	@Weak
	private PushAdvertiseInterface mInterface;
	/**
	 * Created once in the constructor and reused by every PushAdvertise call.
	 */
	private PushAdvertiseHandle mPushHandle;

	public interface PushAdvertiseInterface extends FangTaiLogicBaseInterface {
		void onPushAdvertise(AdvertisePush advertise);
	}

	public PushAdvertiseLogic(PushAdvertiseInterface inf) {
		mInterface = inf;
		mPushHandle = new PushAdvertiseHandle();
	}

	/**
	 * The request takes no parameters, so its record is always empty and it carries no valcode.
	 */
	public void PushAdvertise() {
		JSONObject record = new JSONObject();
		JSONObject json = new JSONObject();
		try {
			json.put("record", record);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The post happens even if putting the record failed; that exception is only printed.
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/activity/startup",
				new FQHttpParams(json), mPushHandle);
	}

	class PushAdvertiseHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			if (errorMsg == null) {
				// Default message used when no error text is given.
				errorMsg = "推送失败";
			}
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {

		}

		@Override
		public void handleJson(JSONObject json) {
			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			JSONObject obj = json.optJSONObject("results");
			// error responses may carry no results
			JSONObject mObject = obj == null ? null : obj.optJSONObject("activity");
			if (response == 0) {
				// A new AdvertisePush is built for each successful reply and filled from the
				// activity object, which may be null when results lacks it.
				AdvertisePush mAdvertise = new AdvertisePush();
				mAdvertise.setAttributeWithJson(mObject);
				mInterface.onPushAdvertise(mAdvertise);
			} else {
				onError(response, msg);
			}
		}
	}
}
