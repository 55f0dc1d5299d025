/*
 * Asks the server to send a validation code to a phone number. The constructor posts the number at
 * once, and the handler reports the outcome. Success calls onValidateCodeReturn, while transport
 * errors and non-zero response codes both call onMsgErrorValidateCode, so nothing here uses the
 * inherited onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.HashMap;

@ObjectiveCName("ValidateCodeLogic")
public class ValidateCodeLogic {
	public ValidateCodeLogicInterface mInterface;
	public ValidateCodeLogicHandle    mHandle;

	public ValidateCodeLogic(ValidateCodeLogicInterface mIn, final String phoneNumber) {
		mHandle = new ValidateCodeLogicHandle();
		mInterface = mIn;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mobile", phoneNumber);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/client/send_validate_code", new FQHttpParams(JsonHelper.createJson(map)), mHandle);
	}

	class ValidateCodeLogicHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			// Transport failures share the same callback as server-side rejections.
			mInterface.onMsgErrorValidateCode(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			if(response == 0){
				// Reached only when response is 0, so the code passed here is always 0.
				mInterface.onValidateCodeReturn(response);
			}
			else{
				mInterface.onMsgErrorValidateCode(response, msg);
			}
		}

	}

	/**
	 * A delegate must implement onMsgErrorValidateCode to learn of any failure from this class.
	 */
	public interface ValidateCodeLogicInterface extends FangTaiLogicBaseInterface {
		void onValidateCodeReturn(int code);

		void onMsgErrorValidateCode(int errCode, String errorMsg);
	}
}
