/*
 * Sends user registration and login requests and returns the server's raw results object to one
 * caller callback. register and login each build a parameter map and sign it with an upper-case
 * MD5 valcode over the joined values. Each map is turned into JSON and posted to its own endpoint.
 * Both methods share the single userHandle, so both kinds of reply arrive through requestUser or
 * onError. The caller therefore has to track which request it made.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.FQLog;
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

@ObjectiveCName("RequestUserLogic")
public class RequestUserLogic {

	@Weak
	private UserInterface mInterface;

	/**
	 * One handler serves both register and login, so a reply does not say which request it
	 * answers.
	 */
	private UserHandle userHandle = new UserHandle();

	public interface UserInterface extends FangTaiLogicBaseInterface {
		void requestUser(JSONObject result);
	}

	public RequestUserLogic(UserInterface inf) {
		mInterface = inf;
	}
	
	// 注册
	public void register(String mobile, String password, String source) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("mobile", mobile);
		map.put("password", password);
		map.put("source", source);
		// The fields are joined in the order mobile, password, source, then the fixed suffix
		// before hashing, so changing this order changes the valcode.
		map.put("valcode", MD5.Md5(mobile + password + source + "YOUR_VALCODE_SALT").toUpperCase());
		// Unlike the other logics here, the body is built by JsonHelper from the map rather than
		// nested under a record key by hand.
		JSONObject obj = JsonHelper.createJson(map);
		FQHttpParams params = new FQHttpParams(obj);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/clientRegister", params, userHandle);
	}
	
	// 登陆
		public void login(String mobile, String password) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("mobile", mobile);
			map.put("password", password);
			// Same signing scheme as register, but over mobile and password only.
			map.put("valcode", MD5.Md5(mobile + password + "YOUR_VALCODE_SALT").toUpperCase());
			JSONObject obj = JsonHelper.createJson(map);
			FQHttpParams params = new FQHttpParams(obj);
			// Login replies reach the same requestUser callback as registration replies.
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/clientLogin", params, userHandle);
		}

	class UserHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			// Logs every error with an empty tag before passing it to the caller.
			FQLog.e("",errorMsg);
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
			
		}

		@Override
		public void handleJson(JSONObject json) {
			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			JSONObject mObject = json.optJSONObject("results");
			if (response == 0) {
				// The caller gets the results object unparsed; it is null when the reply has no
				// results.
				mInterface.requestUser(mObject);
			} else {
				onError(response,msg);
			}
		}
	}
}
