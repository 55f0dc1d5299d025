/*
 * Changes the password for a mobile number on request and reports a yes/no outcome. The
 * constructor stores the listener and handler. updatePsw posts a flat body of mobile, password and
 * valcode, which is the uppercase MD5 of mobile, password and a fixed literal joined as text. The
 * result is decided by results.isTrue, not by response_code.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.JsonHelper;
import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("UpdatePswLogic")
public class UpdatePswLogic {
	public interface UpdatePswInterface extends FangTaiLogicBaseInterface {
		void feedUpdatePsw(boolean b);
	}
	@Weak
	private UpdatePswInterface mInterface;
	private UpdatePswHandle mUpdateHandle;

	public void updatePsw(String mobile,String password) {
		Map<String, Object> maps = new HashMap<String, Object>();

		maps.put("mobile", mobile);
		maps.put("password", password);
		
		// Both strings are joined directly before hashing.
		String sign = MD5.Md5(mobile+password+"VALCODE_SALT").toUpperCase();
		maps.put("valcode", sign);
		
		JSONObject json = JsonHelper.createJson(maps);	
		
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/client/clientMobilePassword", new FQHttpParams(
				json), mUpdateHandle);
	}

	public UpdatePswLogic(UpdatePswInterface inf) {
		mInterface = inf;
		mUpdateHandle = new UpdatePswHandle();
	}

	class UpdatePswHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			String error = errorMsg;
			// Null messages get fixed text before reaching the listener.
			if (error == null) {
				error = "psw modify error";
			}
			mInterface.onError(errCode, error);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int code = json.optInt("response_code");
			String msg = json.optString("msg");
			JSONObject mObject = json.optJSONObject("results");
			// response_code is not checked; only the presence of "results" decides between a
			// result and an error.
			if(mObject != null){
				int isTrue = mObject.optInt("isTrue");
				// isTrue 0 means success; any other value, for example 1, gives
				// feedUpdatePsw(false).
				if(isTrue == 0){
					mInterface.feedUpdatePsw(true);
				}else{
					mInterface.feedUpdatePsw(false);
				}
			}else{
				// Calls the listener directly, skipping the handler's null-message substitution.
				mInterface.onError(code, msg);
			}
		}
	}
}
