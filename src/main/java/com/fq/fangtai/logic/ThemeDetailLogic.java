/*
 * Loads one theme's detail. The constructor builds the body from the theme id with
 * JsonHelper.createJson and posts it at once, and the handler converts a successful reply into a
 * ThemeDetail. Transport errors and non-zero response codes both go to onThemeError rather than
 * the base onError, so a delegate must implement that method to see them.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.ThemeDetail;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("ThemeDetailLogic")
public class ThemeDetailLogic {
	@Weak
	public ThemeDetailLogicInterface mInterface;
	/**
	 * Public, and assigned in the constructor before the request is sent, so the reply has a
	 * handler to reach.
	 */
	public ThemeDetailLogicHandle    mHandle;

	public ThemeDetailLogic(ThemeDetailLogicInterface mIn, final int mThemeId) {
		mHandle = new ThemeDetailLogicHandle();
		mInterface = mIn;
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("id", mThemeId);
		JSONObject mObject1 = JsonHelper.createJson(map1);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/theme/get_theme_info", new FQHttpParams(mObject1), mHandle);
	}

	class ThemeDetailLogicHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onThemeError(errCode, errorMsg);

		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			// Code 0 is success: "results" is read with optJSONObject and passed as it is into
			// ThemeDetail, and the delegate receives the filled object.
			if(response == 0){
				JSONObject mObject = json.optJSONObject("results");
				ThemeDetail mDetail = new ThemeDetail();
				mDetail.setAttributeWithJson(mObject);
				mInterface.onThemeDataReturn(mDetail);
				
			}
			else{
				mInterface.onThemeError(response, msg);
			}

		}

	}

	/**
	 * onThemeError is the only error path this class uses; nothing here calls the inherited
	 * onError.
	 */
	public interface ThemeDetailLogicInterface extends FangTaiLogicBaseInterface {
		void onThemeDataReturn(ThemeDetail mDetail);

		void onThemeError(int errCode, String errorMsg);
	}
}
