/*
 * Deletes one of the user's shared messages on the server. myShareDelete signs the message id into
 * a JSON record and posts it with the handle created in the constructor. On response_code 0 the
 * handle passes the raw results object to onMyShareDelete without parsing it; otherwise it reports
 * the server message through onError.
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

@ObjectiveCName("MyShareDeleteLogic")
public class MyShareDeleteLogic {
	public  void myShareDelete(int messageId){
		JSONObject record = new JSONObject();
		JSONObject json = new JSONObject();
		
		try {
			
			record.put("messageId", messageId);
			// request signature: upper-case MD5 of the message id plus the salt
			record.put("valcode", MD5.Md5(messageId+"VALCODE_SALT_PLACEHOLDER").toUpperCase());
			json.put("record", record);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/messageDelete", new FQHttpParams(
						json), mUpdateHandle);
	}
	public  interface MyShareDeleteInterface extends FangTaiLogicBaseInterface {
		public void onMyShareDelete(JSONObject mObject);
	}
	@Weak
	private MyShareDeleteInterface mInterface;
	private MyShareDeleteHandle mUpdateHandle;
	
	
	
	
	public MyShareDeleteLogic(MyShareDeleteInterface inf){
		mInterface = inf;
		mUpdateHandle = new MyShareDeleteHandle();
	}
	
	class MyShareDeleteHandle implements FQHttpResponseHandle {

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response=json.optInt("response_code");
			String msg=json.optString("msg");
			JSONObject mObject=json.optJSONObject("results");				
			if(response==0){
				// The listener receives results exactly as optJSONObject returned it, and does its
				// own reading of the object.
				mInterface.onMyShareDelete(mObject);
			}else{
				onError(response,msg);
			}
			
		}

		@Override
		public void onError(int errCode, String errorMsg) {
			// Falls back to a fixed message when none is given.
			if(errorMsg==null){ errorMsg="delete myshare error"; }
			mInterface.onError(errCode, errorMsg);
		}
		
	}

}
