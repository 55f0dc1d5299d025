/*
 * Updates one field of a user profile and reports success. The constructor stores the listener and
 * handler. updateUser always sends id and mobile, then adds one field chosen by Tyle: 1 adds name,
 * 2 adds sex, 3 writes mobile again and 4 adds address. Any other value sends only id and mobile.
 * Success needs both response_code 0 and a "results" object; anything else goes through onError,
 * where a null message gets fixed text.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.User;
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

@ObjectiveCName("UpdateUserLogic")
public class UpdateUserLogic {
	public interface UpdateUserInterface extends FangTaiLogicBaseInterface {
		void feedUpdateUser(boolean b);
	}
	@Weak
	private UpdateUserInterface mInterface;
	private UpdateUserHandle mUpdateHandle;

	public void updateUser(User user,int Tyle) {
		Map<String, Object> maps = new HashMap<String, Object>();
		// Both values are always sent, whatever Tyle is.
		maps.put("id", user.getId());
		maps.put("mobile", user.getMobile());
		// Tyle selects the single field being modified
		if(Tyle == 1){
			maps.put("name", user.getUserName());
		}else if(Tyle == 2){
			maps.put("sex", user.getSex());
		}else if(Tyle == 3){
			// This key is already set above, so Tyle 3 produces the same body as an unmatched
			// value.
			maps.put("mobile", user.getMobile());
		}else if(Tyle == 4){
			maps.put("address", user.getAddress());
		}
		
		
		// Only the user ID is signed, so the changed field's value is not part of valcode.
		String sign = MD5.Md5(String.valueOf(user.getId()) + "VALCODE_SALT").toUpperCase();
		maps.put("valcode", sign);
		
		JSONObject json = JsonHelper.createJson(maps);	
		
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/client/clientModify", new FQHttpParams(
				json), mUpdateHandle);
	}

	public UpdateUserLogic(UpdateUserInterface inf) {
		mInterface = inf;
		mUpdateHandle = new UpdateUserHandle();
	}

	class UpdateUserHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			String error = errorMsg;
			if (error == null) {
				error = "update user error";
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
			// A zero code without a "results" object is still treated as a failure.
			if(code == 0 && mObject != null){
				mInterface.feedUpdateUser(true);
			} else {
				onError(code, msg);
			}
		}
	}
}
