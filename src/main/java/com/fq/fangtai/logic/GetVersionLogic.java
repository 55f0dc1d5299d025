/*
 * Asks the server for the latest version and hands the version string to the listener. The
 * constructor posts an empty JSON body at once; the inner handler reads results.version on success
 * and calls onCancelReturn, or calls onError on a transport error or a nonzero response_code.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("GetVersionLogic")
public class GetVersionLogic {
	/**
	 * Weak under j2objc, so the listener is not retained by this object in Objective-C.
	 */
	@Weak
	private GetVersionLogicInterface mInterface;
    private GetVersionLogicHandle mHandle = new GetVersionLogicHandle();

    public GetVersionLogic(GetVersionLogicInterface mIn) {
        mInterface = mIn;
        // An empty map, so the request carries no parameters.
        Map<String, Object> map = new HashMap<String, Object>();
        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/theme/get_latest_version", 
        		new FQHttpParams(JsonHelper.createJson(map)), mHandle);
        
    }
    
  public interface GetVersionLogicInterface extends FangTaiLogicBaseInterface {
	  void onCancelReturn(String version);

	  /**
	   * Re-declares the inherited onError; the signature stays the same as the base interface's.
	   */
	  @Override
	  void onError(int errCode, String errorMsg);
  }
    
    class GetVersionLogicHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response = json.optInt("response_code");
			String msg   = json.optString("msg");
			JSONObject results = json.optJSONObject("results");
			// Only a response_code of 0 is treated as success.
			if (response == 0) {
				String version = results.optString("version");
				// The version text from results is passed to onCancelReturn as read.
				mInterface.onCancelReturn(version);
			} else {
				onError(response, msg);
			}
		}
    }
}
