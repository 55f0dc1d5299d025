/*
 * Fetches the homework list for one recipe and client. The constructor posts a
 * {"record":{recipeId, clientId}} body at once. The nested AllWorkHandle receives the reply: when
 * response_code is 0 it turns results.homeworkList into SimpleWork objects and passes them to
 * onAllWrokData. Any other code, or a parse failure, goes to the listener's onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.SimpleWork;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("AllWorkLogic")
public class AllWorkLogic {
	@Weak
	private AllWrokInterface mInterface;
	private AllWorkHandle mHandle;

	/**
	 * The request is sent from the constructor, so there is no separate call to start it. The
	 * listener and handler are set first because a reply can only reach them once the request has
	 * been sent.
	 */
	public AllWorkLogic(AllWrokInterface in, int recipeId,int id) {
		this.mInterface = in;
		this.mHandle = new AllWorkHandle();
		JSONObject mObject = new JSONObject();
		JSONObject mObject2 = new JSONObject();

		try {

			mObject2.put("recipeId", recipeId);
			// The id parameter is sent as "clientId".
			mObject2.put("clientId", id);
			mObject.put("record", mObject2);
			HttpHelper
					.sendPostRequest(
							SystemVariable.SERVER__REAL_IP + "/exampleApp/recipe/get_homework_by_recipe",
							new FQHttpParams(mObject), (FQHttpResponseHandle) mHandle);
		} catch (Exception e) {
			// A failure while building or sending the request is only printed, and the listener
			// gets no callback.
			e.printStackTrace();
		}
	}

	public interface AllWrokInterface extends FangTaiLogicBaseInterface {
		public void onAllWrokData(ArrayList<SimpleWork> works);
	}

	class AllWorkHandle implements FQHttpResponseHandle {

		@Override
		public void handleResponse(byte[] response) {
			// Only JSON responses are handled.

		}

		@Override
		public void handleJson(JSONObject json) {
			ArrayList<SimpleWork> listWork = new ArrayList<SimpleWork>();
			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			// Only response_code 0 counts as success. Any other code is forwarded together with
			// the server's msg.
			if (response == 0) {
				try {
					JSONObject mObject = json.getJSONObject("results");
					JSONArray mArray = mObject.getJSONArray("homeworkList");
					listWork.clear();
					for (int i = 0; i < mArray.length(); i++) {
						SimpleWork wrok = new SimpleWork();
						wrok.setAttributeWithJson(mArray.getJSONObject(i));
						listWork.add(wrok);
					}

					// Called once, after every element has been parsed. An empty homeworkList
					// still calls this method with an empty list.
					mInterface.onAllWrokData(listWork);
				} catch (JSONException e) {
					e.printStackTrace();
					// A malformed payload is reported with the success code 0 and the parser's
					// message, so listeners cannot tell it apart from a server error by the code
					// alone.
					onError(response, e.getMessage());
				}
			} else {
				onError(response, msg);
			}

		}

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

	}

}
