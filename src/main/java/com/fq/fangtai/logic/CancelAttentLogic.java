/*
 * Posts a pair of client ids, signed with an upper-cased MD5 valcode, to the favoriteClient
 * endpoint. It relays the answer to the caller's CancelAttentInterface. The constructor creates
 * one response handler that every cancelAttent call reuses. A zero response_code becomes
 * onCancelAttent with the favorite object from results; any other code, and any transport error,
 * becomes onError.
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

@ObjectiveCName("CancelAttentLogic")
public class CancelAttentLogic {
	
	@Weak
	private CancelAttentInterface mInterface;
	private CancelAttentHandle mUpdateHandle;

	/**
	 * The record is wrapped under the key record. A JSONException only prints its trace, and the
	 * request is still sent with whatever was put before the failure.
	 */
	public void cancelAttent(int clientId, int favoriteClientId) {
		JSONObject record = new JSONObject();
		JSONObject object = new JSONObject();
		try {
			record.put("clientId", clientId);
			record.put("favoriteClientId", favoriteClientId);
			// request signature: upper-case MD5 of the ids plus a shared salt
			record.put("valcode",
					MD5.Md5(String.valueOf(clientId) + String.valueOf(favoriteClientId) + "YOUR_VALCODE_SALT").toUpperCase());
			// The valcode hashes the ids as decimal text with nothing between them, followed by
			// the salt. For example, clientId 12 and favoriteClientId 345 hash the string 12345
			// followed by the salt.
			object.put("record", record);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/favoriteClient", new FQHttpParams(object), mUpdateHandle);
	}

	public CancelAttentLogic(CancelAttentInterface inf) {
		mInterface = inf;
		mUpdateHandle = new CancelAttentHandle();
	}

	class CancelAttentHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			// A null message is replaced with default text. Server-side failures from handleJson
			// are routed through this method too, so they get the same treatment.
			String msg = errorMsg;
			if (msg == null) {
				msg = "cancle attent error";
			}
			mInterface.onError(errCode, msg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject object) {
			int result = object.optInt("response_code");
			String msg = object.optString("msg");

			JSONObject jObject = object.optJSONObject("results");

			if (result == 0) {
				mInterface.onCancelAttent(jObject.optJSONObject("favorite"));
			} else {
				onError(result, msg);
			}
		}
	}

	public interface CancelAttentInterface extends FangTaiLogicBaseInterface {
		void onCancelAttent(JSONObject jb);
	}
}
