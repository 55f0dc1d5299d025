/*
 * Uploads a client's photo file with its id and type. It uses a fresh FQAsyncHttpClient instead of
 * HttpHelper, so a timeout and an upload-progress listener can be set on the ParamsWrapper. The
 * delegate also acts as that progress listener, since its interface extends FQProcessInterface. A
 * reply with response code 0 and a "results" object yields the photo string through onUpdateBack;
 * anything else goes to onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.http.async.FQAsyncHttpClient;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.FQProcessInterface;
import com.fq.http.async.ParamsWrapper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.io.File;
import java.io.FileNotFoundException;

@ObjectiveCName("UpdateUserIconLogic")
public class UpdateUserIconLogic{
	private UpdateUserIconHandle mUpdateHandle;
	
	@Weak
	private UpdateUserIconInterface mInterface;

	public void UpdateUserIcon(int clientId,String type,String localUrl) {
		localUrl.substring(localUrl.lastIndexOf('/') + 1);
		ParamsWrapper params = new ParamsWrapper();
		params.setTimeoutTime(60);
		
		try {
			params.put("photo",new File(localUrl));
			params.put("clientId",clientId);
			params.put("type",type);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// Progress reporting is attached only when a delegate was given.
		if(mInterface != null)
		params.setUpLoadProcess(mInterface);
		
			 FQAsyncHttpClient client = new FQAsyncHttpClient();
		 client.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/client/commit_client_photo.do", params, mUpdateHandle);
	}
	public UpdateUserIconLogic(UpdateUserIconInterface inf) {
		mInterface = inf;
		mUpdateHandle = new UpdateUserIconHandle();
	}

	class UpdateUserIconHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {

		}
		@Override
		public void handleJson(JSONObject json) {
			int code = json.optInt("response_code");
			String msg = json.optString("msg");
			JSONObject mObject = json.optJSONObject("results");
			JSONObject object = mObject != null ? mObject.optJSONObject("photo") : null;
			System.out.println("object--"+object);
			// Both checks are needed, so a reply with code 0 but no "results" object is treated as
			// a failure.
			if (code == 0 && mObject != null) {
				// The photo value is read as a string straight from "results".
				String photoString = mObject.optString("photo");
				mInterface.onUpdateBack(photoString);
				
			} else {
				onError(code, msg);
			}
		}

	}

	public interface UpdateUserIconInterface extends FQProcessInterface, FangTaiLogicBaseInterface {
		void onUpdateBack(String photourl);
	}
}
