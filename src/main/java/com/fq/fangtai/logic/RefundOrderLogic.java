/*
 * Asks the server to refund an order by its order number and passes the raw results object to the
 * caller. RefundOrder builds {"record": {"orderno", "valcode"}} and posts it to the trade refund
 * endpoint. A handler created once in the constructor receives every reply. On response_code 0
 * that handler calls onRefundOrder with results; on any other code it calls onError, using a
 * default message when the server text is null.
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

@ObjectiveCName("RefundOrderLogic")
public class RefundOrderLogic {
	@Weak
	private RefundOrderInterface mInterface;
	/**
	 * Created once in the constructor and shared by every RefundOrder call.
	 */
	private RefundOrderHandle mUpdateHandle;

	public interface RefundOrderInterface extends FangTaiLogicBaseInterface {
		void onRefundOrder(JSONObject result);
	}

	public RefundOrderLogic(RefundOrderInterface inf) {
		mInterface = inf;
		mUpdateHandle = new RefundOrderHandle();
	}

	public void RefundOrder(String orderno) {
		JSONObject record = new JSONObject();
		JSONObject json = new JSONObject();
		try {
			record.put("orderno", orderno);
			// The order number comes first and the fixed suffix after it, then the string is
			// hashed and upper-cased; a null orderno joins as the text "null".
			record.put("valcode", MD5.Md5(orderno + "YOUR_VALCODE_SALT").toUpperCase());
			json.put("record", record);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent even if building the JSON failed, in which case the exception is only printed.
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/trade/refund",
				new FQHttpParams(json), mUpdateHandle);
	}

	class RefundOrderHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			if (errorMsg == null) {
				// Replaces a null message so the caller always gets some text.
				errorMsg = "refund order error";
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
				// The results object is passed through as it is, and it is null when the reply
				// lacks it.
				mInterface.onRefundOrder(mObject);
			} else {
				onError(response, msg);
			}
		}
	}
}
