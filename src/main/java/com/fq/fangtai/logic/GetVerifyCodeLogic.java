/*
 * Asks the server for a verification code for a mobile number and type and passes back the integer
 * isTrue from the reply. The constructor signs the mobile and type, wraps them in a "record"
 * object and posts immediately. The inner handler calls onDataReturn on success and onError on a
 * transport error or a nonzero response_code.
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

@ObjectiveCName("GetVerifyCodeLogic")
public class GetVerifyCodeLogic {
	/**
	 * The listener is public but weak under j2objc, so this object does not retain it in
	 * Objective-C.
	 */
	@Weak
    public GetVerifyCodeLogicInterface 	mInterface;
    public GetVerifyCodeHandle 			mHandle = new GetVerifyCodeHandle();

    /**
     * Sending happens inside the constructor; one request per instance.
     */
    public GetVerifyCodeLogic(GetVerifyCodeLogicInterface mIn, String phoneNumber, String type) {
    	mInterface = mIn;
    	JSONObject mObject = new JSONObject();
        JSONObject mObject2 = new JSONObject();
        
        try {
        	mObject2.put("mobile", phoneNumber);
        	mObject2.put("type", type);
        	// request signature: upper-case MD5 of the fields followed by the shared salt
        	String valid = phoneNumber+type+"VALCODE_SALT_PLACEHOLDER";
        	// The strings are joined with no separator, mobile first: mobile "555" and type "1"
        	// hash "5551" followed by the suffix.
        	mObject2.put("valcode",MD5.Md5(valid).toUpperCase());
			mObject.put("record", mObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/validateCode", new FQHttpParams(mObject), mHandle);	
        }
        catch (JSONException e) {
			// Only JSONException is caught here, so an unchecked exception thrown while sending
			// reaches the constructor's caller.
			e.printStackTrace();
		}
       
    }
    
  public interface GetVerifyCodeLogicInterface extends FangTaiLogicBaseInterface { void onDataReturn(int result); }
    
    class GetVerifyCodeHandle implements FQHttpResponseHandle {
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
			JSONObject resultObject = json.optJSONObject("results");
			if (response == 0) {
				// isTrue is passed on unchanged; this class gives the number no meaning.
				int resultcode = resultObject.optInt("isTrue");
				mInterface.onDataReturn(resultcode);
			} else {
				// A nonzero response_code is forwarded with the server's msg.
				onError(response, msg);
			}
		}
    }
}
