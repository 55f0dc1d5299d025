/*
 * Fetches the commenting users of one recipe. The constructor posts {"record":{recipeId}} to
 * get_recipe_comment. UserInfoHandle turns the results.comment array into SimpleUserInfo objects
 * and delivers them through onUserInfoData. Non-zero codes and parse failures reach onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.SimpleUserInfo;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("UserInfoLogic")
public class UserInfoLogic {
	/**
	 * Weak reference in the Objective-C translation; the caller owns the listener.
	 */
	@Weak
	private UserInfoInterface mInterface;
	private UserInfoHandle mHandle;
	/**
	 * The request is sent during construction, so there is one request per instance.
	 */
	public UserInfoLogic(UserInfoInterface in, int recipeId) {
		this.mInterface = in;
		this.mHandle = new UserInfoHandle();
		JSONObject mObject = new JSONObject();
		JSONObject mObject2 = new JSONObject();
		try {
			mObject2.put("recipeId", recipeId);
			mObject.put("record", mObject2);
			// Any exception here is swallowed silently, and the listener then never hears back.
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/exampleApp/recipe/get_recipe_comment",
					new FQHttpParams(mObject), (FQHttpResponseHandle) mHandle);
		} catch (Exception e) {
		}
	}
	public interface UserInfoInterface extends FangTaiLogicBaseInterface {
		public void onUserInfoData(ArrayList<SimpleUserInfo> users);
	}

	class UserInfoHandle implements FQHttpResponseHandle {

		@Override
		public void handleResponse(byte[] response) {

			// Only JSON responses are handled.
		}

		@Override
		public void handleJson(JSONObject json) {
			ArrayList<SimpleUserInfo> listUser = new ArrayList<SimpleUserInfo>();
			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			// Response code 0 means success; any other value is forwarded with the server's msg.
			if (response == 0) {
				try {
					JSONObject mObject = json.getJSONObject("results");
					// Reads the same "comment" key as CommentMenuLogic, but from a different
					// endpoint, and parses it into SimpleUserInfo.
					JSONArray mArray = mObject.getJSONArray("comment");
					listUser.clear();
					for (int i = 0; i < mArray.length(); i++) {
						SimpleUserInfo user = new SimpleUserInfo ();
						user.setAttributeWithJson(mArray.getJSONObject(i));
						listUser.add(user);
					}
					// Called once with the full list, which is empty if the array has no elements.
					mInterface.onUserInfoData(listUser);
				} catch (JSONException e) {
					e.printStackTrace();
					// Parse errors are reported with code 0, since they happen only on the success
					// branch.
					onError(response, e.getMessage());
				}
			}else {
				onError(response, msg);
			}


		}

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}
		
	}

}
