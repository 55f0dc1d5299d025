/*
 * Uploads a reading count for an item identified by a third-party id and a type, and returns the
 * server's raw results object to the caller. readingRecordNum builds {"record": {"thirdId",
 * "type", "valcode"}} and posts it to the clientReading endpoint. The handler created in the
 * constructor receives the reply. On response_code 0 it forwards the results object unparsed to
 * onReadingRecordNum; otherwise it calls onError, substituting a default message when the text is
 * null.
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

@ObjectiveCName("RecordReadingLogic")
public class RecordReadingLogic {
	// 阅读数上传
	@Weak
	private RecordReadingInterface mInterface;
	/**
	 * Created once in the constructor and shared by every readingRecordNum call.
	 */
	private RecordReadingHandle mUpdateHandle;

	public interface RecordReadingInterface extends FangTaiLogicBaseInterface {
		void onReadingRecordNum(JSONObject result);
	}

	public RecordReadingLogic(RecordReadingInterface inf) {
		mInterface = inf;
		mUpdateHandle = new RecordReadingHandle();
	}

	public void readingRecordNum(int thirdId, int type) {
		JSONObject record = new JSONObject();
		JSONObject json = new JSONObject();
		try {
			record.put("thirdId", thirdId);
			record.put("type", type);
			// The two numbers are joined as text before the suffix, so thirdId 15 and type 2 hash
			// the text "152" followed by the suffix, and the result is upper-cased.
			record.put("valcode", MD5.Md5(thirdId + String.valueOf(type) + "YOUR_VALCODE_SALT").toUpperCase());
			json.put("record", record);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Posted even if building the JSON threw partway, so the record may be partial.
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/clientReading",
				new FQHttpParams(json), mUpdateHandle);
	}

	class RecordReadingHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			if (errorMsg == null) {
				// Makes sure the caller never gets a null error message from this handler.
				errorMsg = "read error";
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
				// Hands the results object over unparsed; it is null when the reply has no results
				// object.
				mInterface.onReadingRecordNum(mObject);
			} else {
				onError(response, msg);
			}
		}
	}
}
