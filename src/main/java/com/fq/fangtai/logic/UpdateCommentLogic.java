/*
 * Sends comment updates for a recipe. The constructor only stores the listener and creates the
 * reply handler. Each UpdateComment call then posts one request to update_recipe_comment with a
 * record built from the caller's map. On response_code 0 the handler reports
 * feedUpdateComment(true). Any other code goes to onError, which substitutes a default message
 * when none is given.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.List;

@ObjectiveCName("UpdateCommentLogic")
public class UpdateCommentLogic {

	@Weak
	private UpdateCommentInterface mInterface;

	public interface UpdateCommentInterface extends FangTaiLogicBaseInterface {
		public void feedUpdateComment(boolean b);
	}

	private UpdateCommentHandle mUpdateHandle;

	/**
	 * Expects the keys "recipeId", "clientId", "content" and "commentIds". A "commentIds" value
	 * that is not a List makes the cast throw, and that exception is swallowed below, so no
	 * request is sent.
	 */
	public void UpdateComment(HashMap<String, Object> maps) {
		JSONObject mObject = new JSONObject();
		JSONObject mObject2 = new JSONObject();

		try {
			// The type is fixed to "app" for every update.
			mObject2.put("type", "app");
			mObject2.put("recipeId", maps.get("recipeId"));
			mObject2.put("clientId", maps.get("clientId"));
			mObject2.put("content", maps.get("content"));
			@SuppressWarnings("unchecked")
			List<String> list = (List<String>) maps.get("commentIds");
			mObject2.put("commentIds", list);
			mObject.put("record", mObject2);
			// This method needs mUpdateHandle, which is set only in the constructor. Exceptions
			// while building or sending are swallowed without any callback.
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/exampleApp/recipe/update_recipe_comment",
					new FQHttpParams(mObject), (FQHttpResponseHandle) mUpdateHandle);
		} catch (Exception e) {
		}
	}
	public UpdateCommentLogic(UpdateCommentInterface inf) {
		this.mInterface = inf;
		this.mUpdateHandle = new UpdateCommentHandle();

	}
	class UpdateCommentHandle implements FQHttpResponseHandle {

		@Override
		public void handleResponse(byte[] response) {

			// Only JSON responses are handled.

		}

		@Override
		public void handleJson(JSONObject json) {

			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			if (response == 0) {
				// Success is reported only as true. Failures go through onError instead of
				// feedUpdateComment(false).
				mInterface.feedUpdateComment(true);
			}else {
				onError(response, msg);
			}

		}

		@Override
		public void onError(int errCode, String errorMsg) {
			// A null message becomes "update user error", so the listener always receives a
			// non-null message.
			String err = errorMsg == null ? "update user error" : errorMsg;
			mInterface.onError(errCode, err);
		}

	}

}
