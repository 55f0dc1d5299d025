/*
 * Requests the hot search label list from the server as soon as an instance is built, and hands
 * the parsed list to the caller's callback. The constructor stores the callback, builds a body of
 * the form {"record": {"valcode": ...}} and posts it with the inner handler. When the reply
 * arrives, the handler turns each element of results.hotSearchList into a HotSearchLabel and calls
 * OnHotSearchLabel, or reports the failure through onError. The callback field is the state that
 * the constructor and the handler share, and it is set before the request goes out.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.HotSearchLabel;
import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("HotSearchLabelLogic")
public class HotSearchLabelLogic {
	/**
	 * Built when the field is initialised, so it already exists when the constructor sends the
	 * request that uses it.
	 */
	private HotSearchLabelHandle mHandle = new HotSearchLabelHandle();
	/**
	 * Weak under j2objc, so this object does not keep its caller alive on iOS, and the caller must
	 * hold its own reference.
	 */
	@Weak
	private HotSearchLabelInterface mInterface;
	
	/**
	 * Replaced by a new list on each successful reply, and the callback receives this same list
	 * object.
	 */
	private ArrayList<HotSearchLabel> mLabelList;
	public interface HotSearchLabelInterface extends FangTaiLogicBaseInterface{
		void OnHotSearchLabel(ArrayList<HotSearchLabel> labelList);
	}
	
	public HotSearchLabelLogic(HotSearchLabelInterface in){
		mInterface = in;
        JSONObject mObject = new JSONObject();
        JSONObject record = new JSONObject();
        try {
        	// The valcode is the upper-case MD5 of the fixed suffix string alone, because this
        	// request carries no parameters to include.
        	record.put("valcode", MD5.Md5("YOUR_VALCODE_SALT").toUpperCase());
            mObject.put("record", record);
			// If building or sending fails, the exception is only printed, and no onError call is
			// made for it.
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/recipe/hotSearchList", new FQHttpParams(mObject), mHandle);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class HotSearchLabelHandle implements FQHttpResponseHandle{

		@Override
		public void onError(int errCode, String errorMsg) {
			// Both transport errors and server-side failures from handleJson pass through here to
			// the caller.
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
			if (response==0) {
				try {
					// A missing or non-array hotSearchList raises JSONException, which the catch
					// below turns into an onError call.
					JSONArray mArray = mObject.getJSONArray("hotSearchList");
					mLabelList = new ArrayList<HotSearchLabel>();
					mLabelList.clear();
					for (int i = 0; i < mArray.length(); i++) {
						HotSearchLabel searchLabel = new HotSearchLabel();
						searchLabel.setAttributeWithJson(mArray.getJSONObject(i));
						mLabelList.add(searchLabel);
					}
					mInterface.OnHotSearchLabel(mLabelList);
				} catch (JSONException e) {
					e.printStackTrace();
					// The reported code is the response_code, which is 0 on this path, together
					// with the parse error's message.
					onError(response, e.getMessage());
				}
				
			}else {
				onError(response, msg);
			}
		}
		
	}
}
