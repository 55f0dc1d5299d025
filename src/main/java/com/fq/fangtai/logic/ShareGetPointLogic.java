/*
 * Reports a share event for a client and returns the server's result object to the listener. The
 * constructor builds {"record": {clientId, thirdId, valcode}} and posts it to the share-point
 * endpoint. valcode is the uppercase MD5 of the decimal client ID, the decimal third ID and a
 * fixed literal joined as text; for example, 12 and 3 hash "123" followed by that literal. The
 * handler passes "results" to onShareGetPoint on response_code 0 and otherwise routes through its
 * own onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

@ObjectiveCName("ShareGetPointLogic")
public class ShareGetPointLogic {
	public interface ShareGetPointInterface extends FangTaiLogicBaseInterface {
		void onShareGetPoint(JSONObject result);
	}

	private ShareGetPointHandle mHandle = new ShareGetPointHandle();
	private ShareGetPointInterface mInterface;
	
	
	public ShareGetPointLogic(ShareGetPointInterface in, int clientID, int thirID) {
		mInterface = in;
		JSONObject mObject = new JSONObject();
		JSONObject mObject2 = new JSONObject();
		try {
			mObject2.put("clientId", clientID);
			mObject2.put("thirdId", thirID);
			String Md5String = MD5.Md5(String.valueOf(clientID) + String.valueOf(thirID) + "VALCODE_SALT").toUpperCase();
			mObject2.put("valcode", Md5String);
			mObject.put("record", mObject2);
			HttpHelper.sendPostRequest(
					SystemVariable.SERVER__REAL_IP + "/app/client/sharePoint", new FQHttpParams(
					mObject), mHandle);
		} catch (Exception e) {
			// Failures while building or sending are only printed, so the listener gets no
			// callback in that case.
			e.printStackTrace();
		}
		
	}

	class ShareGetPointHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			// Read before the code check; on success it is passed on as-is, even if absent.
			JSONObject mObject = json.optJSONObject("results");

			if (response == 0) {
				mInterface.onShareGetPoint(mObject);
			} else {
				onError(response, msg);
			}
		}
	}


}
