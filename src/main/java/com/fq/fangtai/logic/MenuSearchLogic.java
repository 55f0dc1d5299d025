/*
 * Runs a recipe search by name: the constructor sends the request, and the caller's callback
 * receives the parsed recipe list. The body {"record": {"name", "valcode"}} goes to the same
 * recipeList endpoint that the label search uses. The inner handler builds one SimpleMenu per
 * element of results.recipeList and calls OnMenuSearch. Any non-zero response_code, or JSON that
 * fails to parse, is reported through onError.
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

@ObjectiveCName("MenuSearchLogic")
public class MenuSearchLogic {
	private MenuSearchHandle mHandle = new MenuSearchHandle();
	/**
	 * Rebuilt on each successful reply, and this same list object is handed to OnMenuSearch.
	 */
	private ArrayList<SimpleMenu> mMenuList;
	/**
	 * Weak under j2objc, so the caller has to keep the callback alive for as long as the reply may
	 * still arrive.
	 */
	@Weak
	private MenuSearchInterface mInterface;
	public interface MenuSearchInterface extends FangTaiLogicBaseInterface{
		void OnMenuSearch(ArrayList<SimpleMenu> menuList);
	}
	public MenuSearchLogic(MenuSearchInterface in,String sname){
		mInterface = in;
        JSONObject mObject = new JSONObject();
        JSONObject record = new JSONObject();
        try {
        	record.put("name", sname);
        	// The name is joined to the fixed suffix before hashing; a null name joins as the text
        	// "null".
        	record.put("valcode", MD5.Md5(sname +"YOUR_VALCODE_SALT").toUpperCase());
            mObject.put("record", record);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/recipe/recipeList", new FQHttpParams(mObject), mHandle);
		} catch (Exception e) {
			// Exceptions are only printed, and the caller is not told that no request was sent.
			e.printStackTrace();
		}
	}
	class MenuSearchHandle implements FQHttpResponseHandle{

		@Override
		public void onError(int errCode, String errorMsg) {
			// Transport errors and forwarded server or parse errors all reach the caller through
			// this one path.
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
					JSONArray mArray = mObject.getJSONArray("recipeList");
					mMenuList = new ArrayList<SimpleMenu>();
					mMenuList.clear();
					for (int i = 0; i < mArray.length(); i++) {
						SimpleMenu menu = new SimpleMenu();
						menu.setAttributeWithJson(mArray.getJSONObject(i));
						mMenuList.add(menu);
					}
					mInterface.OnMenuSearch(mMenuList);
				} catch (JSONException e) {
					e.printStackTrace();
					// Reports the parse failure with response_code 0 and the exception message.
					onError(response, e.getMessage());
				}
			}else {
				onError(response, msg);
			}
		}
		
	}
}
