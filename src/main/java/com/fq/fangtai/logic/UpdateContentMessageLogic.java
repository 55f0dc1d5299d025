/*
 * Posts a comment on a message and returns the server's result object to the delegate. The
 * constructor only sets up the delegate and a single handler, so UpdateContentMessage must be
 * called afterwards. That call signs the client id, message id and content with a check code and
 * sends them through the handler. A non-zero response code or a transport failure reaches the
 * delegate as onError, with a default message in place of a null one.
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

@ObjectiveCName("UpdateContentMessageLogic")
public class UpdateContentMessageLogic{
	private UpdateContentMessageHandle mUpdateHandle;
	
	@Weak
	private UpdateContentMessageInterface mInterface;

	public void UpdateContentMessage(int clientId,int messageId,String Content) {
		JSONObject record = new JSONObject();
		JSONObject jsonObject = new JSONObject();
		try {
			
			record.put("clientId", clientId);
			record.put("messageId", messageId);
			record.put("content", Content);
			// request check code: upper-case MD5 of the fields plus the shared salt
			record.put("valcode", MD5.Md5(String.valueOf(clientId)+ String.valueOf(messageId)+Content+"YOUR_VALCODE_SALT").toUpperCase());
			jsonObject.put("record", record);	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/client/messageComment", new FQHttpParams(jsonObject), mUpdateHandle);
	}
	public UpdateContentMessageLogic(UpdateContentMessageInterface inf) {
		mInterface = inf;
		mUpdateHandle = new UpdateContentMessageHandle();
	}

	class UpdateContentMessageHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			// Substitutes a fixed message for a null one before the delegate sees it.
			if(errorMsg == null){
				errorMsg = "update content error";
			}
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
				// The "results" object is passed on without parsing, so the delegate reads its
				// fields itself.
				mInterface.feedUpdateContent(mObject);
			}
			else {
				onError(response, msg);
			}
		}

	}

	public interface UpdateContentMessageInterface extends FangTaiLogicBaseInterface {
		void feedUpdateContent(JSONObject content);
	}
}
