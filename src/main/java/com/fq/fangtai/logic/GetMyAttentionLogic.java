/*
 * Fetches one page of a client's favourites and delivers it as a list of MyAttent objects. The
 * constructor signs clientId and page, wraps them in a "record" object and posts at once. The
 * inner handler reads results.myFavoriteList, builds one MyAttent per entry and calls
 * onMyAttention; a transport error, a nonzero response_code or a parse failure goes to onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.MyAttent;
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

@ObjectiveCName("GetMyAttentionLogic")
public class GetMyAttentionLogic {
	
	@Weak
    private MyAttentionInterface mInterface;
    private MyAttenHandle mHandle = new MyAttenHandle();
    
    private ArrayList<MyAttent> myAttentList;
    
    /**
     * Posting happens inside the constructor; each instance sends one request.
     */
    public GetMyAttentionLogic(MyAttentionInterface in, int clientId, int page) {
    	mInterface = in;
        
        JSONObject mObject = new JSONObject();
        JSONObject mObject2 = new JSONObject();
        try {
			mObject2.put("clientId", clientId);
			mObject2.put("page", page);
			// request signature: upper-case MD5 of the fields followed by the shared salt
			String valid = String.valueOf(clientId)+String.valueOf(page)+"VALCODE_SALT_PLACEHOLDER";
			// The parts are joined as decimal text with no separator, so clientId 12 and page 3
			// hash the text "123" followed by the suffix; the order must match what the server
			// rebuilds.
			mObject2.put("valcode",MD5.Md5(valid).toUpperCase());
			mObject.put("record", mObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/myFavoriteList", 
					new FQHttpParams(mObject), mHandle);
		} 
        catch (Exception e) {
			// Build or send failures are printed only; no callback fires.
			e.printStackTrace();
		}
    }
    
    public interface MyAttentionInterface extends FangTaiLogicBaseInterface { void onMyAttention(ArrayList<MyAttent> myAttentList);}

    class MyAttenHandle implements FQHttpResponseHandle {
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
			// Only a response_code of 0 is treated as success.
			if (response == 0) {
				try {
					JSONArray mArray = mObject.getJSONArray("myFavoriteList");
					// Built fresh for every reply and handed to the listener as is.
					myAttentList = new ArrayList<MyAttent>();
					myAttentList.clear();
					for(int i=0;i<mArray.length();i++){
						MyAttent attent = new MyAttent();
						JSONObject object = mArray.getJSONObject(i);
						// Each entry must be a JSON object, or getJSONObject throws and the loop
						// stops with onError.
						attent.setAttributeWithJson(object);
						myAttentList.add(attent);
					}
					mInterface.onMyAttention(myAttentList);
				} catch (JSONException e) {
					e.printStackTrace();
					// A parse failure is reported with response, which is 0 here.
					onError(response, e.getMessage());
				}
			} else {
				onError(response, msg);
			}
		}  
    }
}
