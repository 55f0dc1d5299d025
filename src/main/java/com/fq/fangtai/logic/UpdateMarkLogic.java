/*
 * Asks the server to update the mark of one homework entry. The constructor posts
 * {"record":{homeworkId, clientId}} to update_homework_mark at once. UpdateMarkHandle reports the
 * outcome as a Boolean through onUpdateMarkData, and transport-level errors go through onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

@ObjectiveCName("UpdateMarkLogic")
public class UpdateMarkLogic {
	@Weak
	private UpdateMarkInterface mInterface;
	private UpdateMarkHandle mHandle;

	/**
	 * Constructing the object sends the request, so create a new instance for each mark update.
	 */
	public UpdateMarkLogic(UpdateMarkInterface in, int homeworkId, int clientId) {
		this.mInterface = in;
		this.mHandle = new UpdateMarkHandle();
		JSONObject mObject = new JSONObject();
		JSONObject mObject2 = new JSONObject();
		try {

			mObject2.put("homeworkId", homeworkId);
			mObject2.put("clientId", clientId);
			mObject.put("record", mObject2);
			HttpHelper
					.sendPostRequest(
							SystemVariable.SERVER__REAL_IP + "/exampleApp/recipe/update_homework_mark",
							new FQHttpParams(mObject), (FQHttpResponseHandle) mHandle);
		} catch (Exception e) {
			// Request-building or sending errors are only printed, and the listener gets no
			// callback.
			e.printStackTrace();
		}
	}

	public interface UpdateMarkInterface extends FangTaiLogicBaseInterface {
		public void onUpdateMarkData(Boolean b);
	}

	class UpdateMarkHandle implements FQHttpResponseHandle {

		@Override
		public void handleResponse(byte[] response) {
			// Only JSON responses are handled.

		}

		@Override
		public void handleJson(JSONObject json) {
			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			// Unlike the other handlers, a non-zero response_code is reported as
			// onUpdateMarkData(false), not as onError.
			if (response == 0) {

				mInterface.onUpdateMarkData(true);
			}else {
				mInterface.onUpdateMarkData(false);
			}

		}

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

	}

}
