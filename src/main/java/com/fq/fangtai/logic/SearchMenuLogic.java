/*
 * Searches recipes by keyword. The constructor itself posts the keyword, and the handler turns a
 * successful reply into a list of Recipe objects for the delegate. Each search needs a new
 * instance, since no other method sends a request.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.Recipe;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("SearchMenuLogic")
public class SearchMenuLogic {
	@Weak
	private SearchMenuLogicInterface mInterface;
	/**
	 * Replaced with a fresh list on each successful reply, then handed to the delegate.
	 */
	private ArrayList<Recipe>        mList;
	private SearchMenuHandle         mHandle;

	public SearchMenuLogic(SearchMenuLogicInterface in, String name) {
		mHandle = new SearchMenuHandle();
		mInterface = in;
		JSONObject mJsonObject = new JSONObject();
		JSONObject mJsonObject2 = new JSONObject();
		try {
			mJsonObject2.put("keyword", name);
			mJsonObject.put("record", mJsonObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/recipe/search_recipe", new FQHttpParams(mJsonObject), mHandle);
		} catch (Exception e) {

		}

	}

	class SearchMenuHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);

		}

		@Override
		public void handleResponse(byte[] data) {}

		@Override
		public void handleJson(JSONObject json) {
			int response = json.optInt("response_code");
			String msg = json.optString("msg");
			try {
				// Only response code 0 counts as success; any other code goes to onError with the
				// server's msg.
				if (response == 0) {
					// If "results" is absent or is not an array, getJSONArray throws. The catch
					// then reports onError with the response code, which is 0 on this path.
					int length = json.getJSONArray("results").length();
					mList = new ArrayList<Recipe>();
					for (int i = 0; i < length; i++) {
						Recipe mRecipe = new Recipe();
						mRecipe.setAttributeWithJson(json.getJSONArray("results").getJSONObject(i));
						mList.add(mRecipe);
					}
					mInterface.onDataReturn(mList);
				} else {
					onError(response, msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				onError(response, e.getMessage());
			}

		}

	}

	public interface SearchMenuLogicInterface extends FangTaiLogicBaseInterface {
		void onDataReturn(ArrayList<Recipe> list);
	}
}
