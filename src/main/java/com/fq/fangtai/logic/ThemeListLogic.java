/*
 * Requests one page of themes and delivers them as a list of Theme objects. The constructor only
 * stores the delegate and creates the single reused handler, so themeList must be called
 * afterwards to send anything. Each call posts the page number with a check code, and the handler
 * parses the "themeList" array inside "results". Errors, including parse failures, reach the
 * delegate through onError, with a default message when none is given.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.Theme;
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

@ObjectiveCName("ThemeListLogic")
public class ThemeListLogic{
	private ThemeListHandle mUpdateHandle;
	/**
	 * Rebuilt on every successful reply; this same list object is what the delegate receives.
	 */
	private ArrayList<Theme> themeList;
	
	@Weak
	private ThemeListInterface mInterface;
	
	public void themeList(int page) {
		JSONObject record = new JSONObject();
		JSONObject jsonObject = new JSONObject();
		try {
			record.put("page", page);
			// request check code: upper-case MD5 of the page number plus the shared salt
			record.put("valcode", MD5.Md5(String.valueOf(page)+"YOUR_VALCODE_SALT").toUpperCase());
			jsonObject.put("record", record);	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/theme/themeList", new FQHttpParams(jsonObject), mUpdateHandle);
	}
	public ThemeListLogic(ThemeListInterface inf) {
		mInterface = inf;
		mUpdateHandle = new ThemeListHandle();
	}

	class ThemeListHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			// A null errorMsg is replaced with a fixed message, so this handler never passes null
			// text to the delegate.
			if(errorMsg == null){
				errorMsg = "theme list error";
			}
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
			// Only response code 0 is parsed; any other code is forwarded to onError with the
			// server's msg.
			if (response == 0) {
				try {
					// A JSONException while reading the array or an element sends onError with
					// code 0 and the server's msg, not the exception text.
					JSONArray mArray = mObject.getJSONArray("themeList");
					themeList = new ArrayList<Theme>();
					themeList.clear();
					for (int i = 0; i < mArray.length(); i++) {
						Theme theme = new Theme();;
						theme.setAttributeWithJson(mArray.getJSONObject(i));
						themeList.add(theme);
					}
					mInterface.onThemeList(themeList);
				} catch (JSONException e) {
					e.printStackTrace();
					onError(response, msg);
				}
			}
			else {
				onError(response, msg);
			}
		}

	}

	public interface ThemeListInterface extends FangTaiLogicBaseInterface {
		void onThemeList(ArrayList<Theme> list);
	}
}
