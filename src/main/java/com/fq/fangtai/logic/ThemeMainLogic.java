/*
 * Fetches one page of theme content and assembles it into a ThemeInfo. The constructor wraps the
 * page number as {"record": {"page": page}} and posts it to the theme list endpoint. On
 * response_code 0 the handler fills the entity from results.themeInfo, then builds advertise, hot
 * and normal lists from arrays in that same object and attaches each one before calling
 * OnThemeInfo. Strict getters make any missing key throw, and the listener then gets onError
 * instead.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.ThemeAdvertise;
import com.fq.fangtai.entity.ThemeHot;
import com.fq.fangtai.entity.ThemeInfo;
import com.fq.fangtai.entity.ThemeNormal;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

/**
 * 
 * @Description:获取主题信息
 * @Package com.fq.fangtai.logic
 */
@ObjectiveCName("ThemeMainLogic")
public class ThemeMainLogic {
	public interface ThemeMainLogicInterface extends FangTaiLogicBaseInterface {
		void OnThemeInfo(ThemeInfo themeinfo);
	}

	@Weak
	private ThemeMainLogicInterface mInterface;
	private ThemeInfoHandle mHandle = new ThemeInfoHandle();
	/**
	 * Recreated on each successful parse; they keep only the latest reply's items.
	 */
	private ArrayList<ThemeAdvertise> advertiseList;
	private ArrayList<ThemeHot> hotList;
	private ArrayList<ThemeNormal> normalList;

	public ThemeMainLogic(ThemeMainLogicInterface themeinterface,int page) {
		mInterface = themeinterface;
		JSONObject mObject = new JSONObject();

		JSONObject mObject2 = new JSONObject();

		// Failures in building the body or sending are only printed, and the listener is not told.
		try{
			mObject2.put("page", page);
			mObject.put("record", mObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/theme/getThemeList",
							new FQHttpParams(mObject), mHandle);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	class ThemeInfoHandle implements FQHttpResponseHandle {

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
			if (response == 0) {
				try {
					// Every lookup below re-reads results.themeInfo from the top-level JSON, and
					// each step throws if a key is absent.
					JSONObject mObject = json.getJSONObject("results")
							.getJSONObject("themeInfo");
					ThemeInfo themeinfo = new ThemeInfo();
					themeinfo.setAttributeWithJson(mObject);
					// 获取主题广告信息
					JSONArray mArray = json.getJSONObject("results")
							.getJSONObject("themeInfo")
							.getJSONArray("advertise");
					int mLen = mArray.length();

					// An empty "advertise" array yields an empty list, not an error.
					advertiseList = new ArrayList<ThemeAdvertise>();
					for (int i = 0; i < mLen; i++) {
						ThemeAdvertise advertiseinfo = new ThemeAdvertise();
						JSONObject adObject = mArray.getJSONObject(i);
						advertiseinfo.setAttributeWithJson(adObject);
						advertiseList.add(advertiseinfo);
					}

					themeinfo.setAdvertiseList(advertiseList);

					mArray = json.getJSONObject("results")
							.getJSONObject("themeInfo").getJSONArray("hot");
					mLen = mArray.length();
					hotList = new ArrayList<ThemeHot>();
					for (int i = 0; i < mLen; i++) {
						ThemeHot hotinfo = new ThemeHot();
						JSONObject adObject = mArray.getJSONObject(i);
						hotinfo.setAttributeWithJson(adObject);
						hotList.add(hotinfo);
					}
					themeinfo.setHotList(hotList);

					mArray = json.getJSONObject("results")
							.getJSONObject("themeInfo")
							.getJSONArray("normal");
					mLen = mArray.length();
					normalList = new ArrayList<ThemeNormal>();
					for (int i = 0; i < mLen; i++) {
						ThemeNormal normalinfo = new ThemeNormal();
						JSONObject adObject = mArray.getJSONObject(i);
						normalinfo.setAttributeWithJson(adObject);
						normalList.add(normalinfo);
					}
					themeinfo.setNormalList(normalList);
					// Called only after all three lists are attached.
					mInterface.OnThemeInfo(themeinfo);
				} catch (JSONException e) {
					e.printStackTrace();
					// Unlike ShopMallLogic, a parse failure reports the server's msg rather than
					// the exception text, with code 0.
					onError(response, msg);
				}
			} else {
				onError(response, msg);
			}
		}
	}
}
