/*
 * Sends its cancel_favorite request as part of construction, so each instance sends exactly one
 * POST carrying clientId, id and type. The nested handler reports a zero response_code through
 * onCancelReturn. Any other code, and any transport error, goes to onError with the message as
 * received.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("CancelCollectActionLogic")
public class CancelCollectActionLogic {
	private CancelCollectActionLogicHandle mHandle;
	@Weak
	private CancelCollectActionLogicInterface mInterface;

	public CancelCollectActionLogic(CancelCollectActionLogicInterface
			inter, int clientId, int id, String type) {
		// Both mHandle and mInterface are assigned before the request is sent, because the handler
		// calls mInterface when the response arrives.
		mHandle = new CancelCollectActionLogicHandle();
		mInterface = inter;
		Map<String, Object> lmap = new HashMap<String, Object>();
		lmap.put("clientId", clientId);
		lmap.put("id", id);
		lmap.put("type", type);
		JSONObject jb = JsonHelper.createJson(lmap);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/cancel_favorite", new
				FQHttpParams
				(jb), mHandle);
	}

	class CancelCollectActionLogicHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			// Passes errorMsg on unchanged and adds no default text for null, unlike the other
			// cancel logic classes.
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {

		}

		@Override
		public void handleJson(JSONObject jsonObject) {
			int result = jsonObject.optInt("response_code");
			String msg = jsonObject.optString("msg");
			if (result == 0) {
				// result is always 0 on this path.
				mInterface.onCancelReturn(result);
			} else {
				mInterface.onError(result, msg);
			}

		}

	}

	public interface CancelCollectActionLogicInterface extends
			FangTaiLogicBaseInterface {
		public void onCancelReturn(int result);

		@Override
		public void onError(int errCode, String errorMsg);
	}
}
