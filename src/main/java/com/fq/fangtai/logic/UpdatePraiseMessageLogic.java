/*
 * Sends a "praise" update for a message on request and returns the server's praise object. The
 * constructor only stores the listener and creates the handler. Each UpdatePraiseMessage call
 * posts {"record": {clientId, messageId, valcode}}, where valcode is the uppercase MD5 of both IDs
 * as decimal text followed by a fixed literal. On response_code 0 the handler passes
 * results.praise to feedUpdatePraise. Other codes and transport failures go to onError, and a null
 * message is replaced with fixed text.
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

/**
 * 更新心声点赞
 */
@ObjectiveCName("UpdatePraiseMessageLogic")
public class UpdatePraiseMessageLogic {
	public interface UpdatePraiseMessageInterface extends FangTaiLogicBaseInterface{
		void feedUpdatePraise(JSONObject params);
	}
	@Weak
	private UpdatePraiseMessageInterface mInterface;
	private UpdatePraiseMessageHandle mUpdateHandle;

	/**
	 * The object is reusable, and every call sends a new request through the same handler.
	 */
	public void UpdatePraiseMessage(int clientId,int messageId) {
		JSONObject record = new JSONObject();
		JSONObject json = new JSONObject();
		try {
			record.put("clientId", clientId);
			record.put("messageId", messageId);
			String sign = MD5.Md5(String.valueOf(clientId) + String.valueOf(messageId) + "VALCODE_SALT").toUpperCase();
			record.put("valcode", sign);
			
			json.put("record", record);
		} catch (JSONException e) {
			// The exception is only printed and the post below still runs with whatever the JSON
			// holds.
			e.printStackTrace();
		} 
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/client/messagePraise", new FQHttpParams(
				json), mUpdateHandle);
	}

	public UpdatePraiseMessageLogic(UpdatePraiseMessageInterface inf) {
		mInterface = inf;
		mUpdateHandle = new UpdatePraiseMessageHandle();
	}

	class UpdatePraiseMessageHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			String error = errorMsg;
			// Gives the listener a non-null message when the transport layer supplies none.
			if (error == null) {
				error = "update praise error";
			}
			mInterface.onError(errCode, error);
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
				// The listener gets only the nested "praise" object, not the whole results.
				mInterface.feedUpdatePraise(mObject.optJSONObject("praise"));
			} else {
				onError(response, msg);
			}
		}
	}
}
