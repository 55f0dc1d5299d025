/*
 * Checks a verification code sent to a mobile number against the validateCodeIsTrue endpoint and
 * reports the server's integer result to a listener. checkVerifyCode posts {record:{mobile,
 * validateCode, valcode}} through the handle. The handle reads results.validateCodeIsTrue on
 * response_code 0 and reports any other code as an error.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

@ObjectiveCName("CheckVerifyCodeLogic")
public class CheckVerifyCodeLogic {
	@Weak
	private CheckVerifyCodeLogicInterface mInterface;
	/**
	 * This public field is initialised at declaration, so it exists before the constructor body
	 * runs.
	 */
	public CheckVerifyCodeHandle mHandle = new CheckVerifyCodeHandle();

	public interface CheckVerifyCodeLogicInterface extends
			FangTaiLogicBaseInterface {
		public void onDataReturn(int result);
	}

	public CheckVerifyCodeLogic(CheckVerifyCodeLogicInterface inf) {
		mInterface = inf;
	}

	public void checkVerifyCode(String mobile, String validateCode) {
		JSONObject mObject = new JSONObject();
		JSONObject mObject2 = new JSONObject();
		try {
			mObject2.put("mobile", mobile);
			mObject2.put("validateCode", validateCode);
			// Unlike the charge signatures, mobile and validateCode are not trimmed before
			// hashing. Surrounding spaces therefore change the valcode.
			mObject2.put(
					"valcode",
					MD5.Md5(mobile + validateCode + "SALT_PLACEHOLDER")
							.toUpperCase());
			mObject.put("record", mObject2);
			// The post sits inside the try, so if building the body throws, no request is sent and
			// the listener hears nothing.
			HttpHelper.sendPostRequest(
					SystemVariable.SERVER__REAL_IP + "/mobileApp/client/validateCodeIsTrue",
					new FQHttpParams(mObject), mHandle);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	class CheckVerifyCodeHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			// The message is passed on unchanged, with no fallback text for null.
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {

		}

		@Override
		public void handleJson(JSONObject jsonObject) {
			int code = jsonObject.optInt("response_code");
			String msg = jsonObject.optString("msg");
			JSONObject mObject = jsonObject.optJSONObject("results");
			if (code == 0) {
				// The integer is passed through as received, without being interpreted here.
				int temp = mObject.optInt("validateCodeIsTrue");
				mInterface.onDataReturn(temp);
			} else {
				onError(code, msg);
			}
		}
	}
}
