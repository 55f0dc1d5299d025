/*
 * Sends a signed client id to the clientMessageList endpoint and turns each entry of
 * results.clientMessageList into a PointInfo. The constructor posts immediately, and the inner
 * handler delivers the finished list through onMyPoint. A transport error, a nonzero response_code
 * or a JSON parse failure instead goes to onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.PointInfo;
import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;

@ObjectiveCName("GetMyPointLogic")
public class GetMyPointLogic {
	
	/**
	 * Receives either onMyPoint or onError for the request sent by the constructor.
	 */
	private MyPointInterface mInterface;
    private MyPointHandle mHandle = new MyPointHandle();
    
    private ArrayList<PointInfo> myPointList;
    
    /**
     * Each instance sends exactly one request, from inside this constructor.
     */
    public GetMyPointLogic(MyPointInterface in,int clientId) {
    	mInterface = in;
        
        JSONObject mObject = new JSONObject();
        JSONObject mObject2 = new JSONObject();
        try {
			mObject2.put("id", clientId);
			// request signature: upper-case MD5 of the id followed by the shared salt
			String valid = String.valueOf(clientId)+"VALCODE_SALT_PLACEHOLDER";
			// clientId 7 hashes the text "7" plus the suffix; the upper-cased digest goes in
			// valcode.
			mObject2.put("valcode",MD5.Md5(valid).toUpperCase());
			mObject.put("record", mObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/clientMessageList", 
					new FQHttpParams(mObject), mHandle);
		} 
        catch (Exception e) {
			// Failures here are only printed; no callback reaches the listener.
			e.printStackTrace();
		}
    }
    
    public interface MyPointInterface extends FangTaiLogicBaseInterface { void onMyPoint(ArrayList<PointInfo> myPointList); }

    class MyPointHandle implements FQHttpResponseHandle {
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
			JSONObject mObject = json.optJSONObject("results");
			// Only a response_code of 0 is handled as success.
			if (response == 0) {
				try {
					
					// Entries are read from the clientMessageList array and each is parsed by
					// PointInfo itself.
					JSONArray mArray = mObject.getJSONArray("clientMessageList");
					myPointList = new ArrayList<PointInfo>();
					myPointList.clear();
					for(int i=0;i<mArray.length();i++){
						PointInfo point = new PointInfo();
						JSONObject object = mArray.getJSONObject(i);
						point.setAttributeWithJson(object);
						myPointList.add(point);
					}
					// Reached only if every entry parsed; otherwise the catch reports the error.
					mInterface.onMyPoint(myPointList);
               
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse failure is reported with response, which is 0 on this path.
					onError(response, e.getMessage());
				}
			} else {
				onError(response, msg);
			}
		}  
    }
}
