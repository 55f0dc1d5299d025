/*
 * Runs a recipe search by label code, starting the request in the constructor and delivering the
 * result list to the caller's callback. The constructor posts {"record": {"label", "valcode"}} to
 * the recipeList endpoint, with the inner handler attached. That handler parses results.recipeList
 * into SimpleMenu objects and calls OnLabelSearch; a non-zero response_code or a parse failure
 * goes to onError instead. The only state shared between the request side and the reply side is
 * the stored callback.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.SimpleMenu;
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

@ObjectiveCName("LabelSearchLogic")
public class LabelSearchLogic {
	private LabelSearchHandle mHandle = new LabelSearchHandle();
	/**
	 * Weak under j2objc, so the caller must keep its own reference to the callback object.
	 */
	@Weak
	private LabelSearchInterface mInterface;
	
	/**
	 * A fresh list is made for each successful reply and is passed as-is to OnLabelSearch.
	 */
	private ArrayList<SimpleMenu> menuList;
	public interface LabelSearchInterface extends FangTaiLogicBaseInterface{
		void OnLabelSearch(ArrayList<SimpleMenu> menuList);
	}
	public LabelSearchLogic(LabelSearchInterface in,int labelcode){
		mInterface = in;
        JSONObject mObject = new JSONObject();
        JSONObject record = new JSONObject();
        try {
        	record.put("label", labelcode);
        	// The integer is concatenated before the fixed suffix and then hashed: label code 12
        	// hashes the text "12" followed by the suffix, and the result is upper-cased.
        	record.put("valcode", MD5.Md5(labelcode +"YOUR_VALCODE_SALT").toUpperCase());
            mObject.put("record", record);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/recipe/recipeList", new FQHttpParams(mObject), mHandle);
		} catch (Exception e) {
			// Failures while building or posting are only printed, so the callback gets no notice
			// of them.
			e.printStackTrace();
		}
	}
	class LabelSearchHandle implements FQHttpResponseHandle{

		@Override
		public void onError(int errCode, String errorMsg) {
			// Receives transport errors and also the server or parse failures forwarded from
			// handleJson.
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
					// Reads the same recipeList key that the name search uses, since both requests
					// go to the same endpoint.
					JSONArray mArray = mObject.getJSONArray("recipeList");
					menuList = new ArrayList<SimpleMenu>();
					menuList.clear();
					for (int i = 0; i < mArray.length(); i++) {
						SimpleMenu menu = new SimpleMenu();
						menu.setAttributeWithJson(mArray.getJSONObject(i));
						menuList.add(menu);
					}
					mInterface.OnLabelSearch(menuList);
				} catch (JSONException e) {
					e.printStackTrace();
					// The reported code is 0 here, because this branch runs only after a
					// successful response_code.
					onError(response, e.getMessage());
				}
			}else {
				onError(response, msg);
			}
		}
		
	}
}
