/*
 * Requests the user's point balance as soon as the object is constructed and reports it to a
 * listener. The constructor posts the clientId to the my_point endpoint using the handle set up in
 * the field initializer. On response_code 0 the handle reads results.point and passes it to
 * OnMenuDetail; other codes, or a results object that cannot be read, go to onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("MyPropertyLogic")
public class MyPropertyLogic {
	@Weak
	private MyPropertyLogicInterface mInterface;
	private MyPropertyLogicHandle mHandle = new MyPropertyLogicHandle();
	public MyPropertyLogic(MyPropertyLogicInterface mIn,int mClientId){
		mInterface = mIn;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("clientId", mClientId);
		JSONObject mObject = JsonHelper.createJson(map);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/my_point", new FQHttpParams(mObject),
				mHandle);
		
	}
	public interface MyPropertyLogicInterface extends FangTaiLogicBaseInterface{
		/**
		 * Called with the integer read from results.point on success.
		 */
		public void OnMenuDetail(int point);
	}
	class MyPropertyLogicHandle implements FQHttpResponseHandle{

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response=json.optInt("response_code");
			String msg=json.optString("msg");
			if(response==0){
				try {
					// getJSONObject is used here, so a missing results object throws into the
					// catch and is reported with code 0 instead of producing a point value.
					JSONObject resultes = json.getJSONObject("results");
					int score = resultes.optInt("point");
					mInterface.OnMenuDetail(score);
				} catch (JSONException e) {
					e.printStackTrace();
					onError(response, e.getMessage());
				}
			}else{
				onError(response,msg);
			}
		}

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
			
		}
		
	}
}
