/*
 * Posts an order number, signed with an upper-cased MD5 valcode, to deleteOfflineCourseOrder and
 * reports the outcome to a CancelOrderInterface. The constructor makes one handler that every
 * cancelOrder call reuses. A zero response_code hands the whole results object to onCancelOrder.
 * Other codes and transport errors reach onError, with default text when the message is null.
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

@ObjectiveCName("CancelOrderLogic")
public class CancelOrderLogic {

	@Weak
	private CancelOrderInterface mInterface;
	private CancelOrderHandle mUpdateHandle;

	public void cancelOrder(String orderno) {
		JSONObject record = new JSONObject();
		JSONObject object = new JSONObject();
		try {
			record.put("orderno", orderno);
			// request signature: upper-case MD5 of the order number plus a shared salt
			record.put("valcode",
					MD5.Md5(orderno + "YOUR_VALCODE_SALT").toUpperCase());
			// The signature hashes the order number followed directly by the salt; for example,
			// orderno A1 hashes A1 then the salt. A JSONException is only printed, and the request
			// is sent anyway.
			object.put("record", record);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/deleteOfflineCourseOrder", new FQHttpParams(object), mUpdateHandle);
	}

	public CancelOrderLogic(CancelOrderInterface inf) {
		mInterface = inf;
		mUpdateHandle = new CancelOrderHandle();
	}

	class CancelOrderHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			String msg = errorMsg;
			if (msg == null) {
				msg = "cancle order error";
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
				// Unlike CancelAttentLogic, the whole results object is passed on, not a child
				// object taken from it.
				mInterface.onCancelOrder(jObject);
			} else {
				onError(result, msg);
			}
		}
	}

	public interface CancelOrderInterface extends FangTaiLogicBaseInterface {
		void onCancelOrder(JSONObject jb);
	}
}
