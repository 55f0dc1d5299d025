/*
 * Sends a city search request as soon as the object is built and hands the parsed result back to
 * the listener. The constructor puts the search text under "key" in a JSON body and posts it to
 * the city search endpoint, with the inner handler as the callback. On response_code 0 the handler
 * turns each element of "results" into a SearchCity, keeps the list in mCityList and passes it to
 * onSearchCityListReturn. Any other code goes to onSearchCityListError, and transport failures go
 * to the base onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.SearchCity;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("SearchCityLogic")
public class SearchCityLogic {
	/**
	 * onSearchCityListError defaults to the inherited onError, so a listener overrides it only
	 * when server-side search failures need their own handling.
	 */
	public interface SearchCityLogicInterface extends FangTaiLogicBaseInterface  {
		void onSearchCityListReturn(ArrayList<SearchCity> cityList);

		default void onSearchCityListError(int responseCode, String msg) {
			onError(responseCode, msg);
		}
	}
	/**
	 * Held as a weak reference under J2ObjC translation, so this logic object does not keep its
	 * listener alive.
	 */
	@Weak
	private SearchCityLogicInterface mInterface;
	private SearchCityLogicHandle mHandle = new SearchCityLogicHandle();
	
	/**
	 * Replaced with a new list on every successful reply and holds only the latest results.
	 */
	private ArrayList<SearchCity> mCityList;
	
	public SearchCityLogic(SearchCityLogicInterface mIn, String name){
		mInterface = mIn;

		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("key", name);
		
		JSONObject mObject1 = JsonHelper.createJson(map1);
		
		// The request starts in the constructor, so there is no separate send call; each search
		// needs a new instance.
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/city/search_city", new FQHttpParams(
				mObject1), mHandle);
	}
	
	class SearchCityLogicHandle implements FQHttpResponseHandle{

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
			String msg = json.optString("msg");
			if(response == 0){
				JSONArray mArray = json.optJSONArray("results");
				// A fresh list is built per reply, so results from an earlier search are never
				// mixed in.
				mCityList = new ArrayList<SearchCity>();
				for(int i =0;i<mArray.length();i++){
					SearchCity mCity = new SearchCity();
					mCity.setAttributeWithJson(mArray.optJSONObject(i));
					mCityList.add(mCity);
				}
				mInterface.onSearchCityListReturn(mCityList);
			}else{
				mInterface.onSearchCityListError(response, msg);
			}
		}
		
	}

}
