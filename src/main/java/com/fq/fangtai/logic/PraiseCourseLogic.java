/*
 * Sends a "praise" (like) request for a course for a given client and reports the server's boolean
 * answer. Unlike the search logics, nothing is sent at construction; each praiseCourse call posts
 * {"record": {"clientid", "courseid"}} to agreeCourse. All replies go to one reused handler. That
 * handler passes results.courseInfo.isTrue to onPraiseCourse, or reports the server message
 * through onError, filling in a default text when the message is null.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

@ObjectiveCName("PraiseCourseLogic")
public class PraiseCourseLogic {
	// 赞操作回调
	@Weak
	private PraiseCourseInterface mInterface;
	/**
	 * Created once in the constructor and shared by every praiseCourse call, so overlapping calls
	 * report back through the same callback.
	 */
	private PraiseCourseHandle mPraiseHandle;

	public interface PraiseCourseInterface extends FangTaiLogicBaseInterface {
		void onPraiseCourse(Boolean isPraised);
	}

	public PraiseCourseLogic(PraiseCourseInterface inf) {
		mInterface = inf;
		mPraiseHandle = new PraiseCourseHandle();
	}

	/**
	 * No valcode is added to this request, unlike the signed requests in the search and reading
	 * logics.
	 */
	public void praiseCourse(int clientId, int courseid) {
		JSONObject record = new JSONObject();
		JSONObject json = new JSONObject();
		try {
			record.put("clientid", clientId);
			record.put("courseid", courseid);
			json.put("record", record);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Posted even if building the JSON threw, in which case the record holds only the fields
		// put before the failure.
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/agreeCourse",
				new FQHttpParams(json), mPraiseHandle);
	}

	class PraiseCourseHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			// Guarantees that the caller never receives a null errorMsg from this handler.
			if (errorMsg == null) {
				errorMsg = "update praise error";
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
			JSONObject obj = json.optJSONObject("results");
			// error responses may carry no results
			JSONObject mObject = obj == null ? null : obj.optJSONObject("courseInfo");
			if (response == 0) {
				// Passes the isTrue flag from results.courseInfo to onPraiseCourse as isPraised.
				mInterface.onPraiseCourse(mObject.optBoolean("isTrue"));
			} else {
				onError(response, msg);
			}
		}
	}
}
