/*
 * Turns a JSON reply into a list of City objects for a PraiseLogicInterface listener.
 * PraiseHandle's handleJson passes the reply and the listener to JsonHelper.parseJsonArray. Each
 * element of the returned array is converted with City.setAttributeWithJson, and the list goes to
 * onRequestAllWorkList.
 */
package com.fq.fangtai.logic;

import com.fq.fangtai.entity.City;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;

import java.util.ArrayList;

public class PraiseLogic {
	private PraiseLogicInterface mInterface;
	private PraiseHandle mHandle;

	public interface PraiseLogicInterface extends FangTaiLogicBaseInterface {
		public void onRequestAllWorkList(ArrayList<City> citys);
	}

	public PraiseLogic(PraiseLogicInterface inf) {
		this.mInterface = inf;
		mHandle = new PraiseHandle();
		JSONObject mObject = new JSONObject();
		JSONObject mObject2 = new JSONObject();
	
	}

	class PraiseHandle implements FQHttpResponseHandle {

		@Override
		public void handleResponse(byte[] response) {
			// Only JSON responses are handled.

		}

		@Override
		public void handleJson(JSONObject json) {
			// The listener is passed along with the reply, so the helper has access to it while
			// extracting the array.
			JSONArray jArray = JsonHelper.parseJsonArray(json, mInterface);
			// A null or empty array produces no onRequestAllWorkList call.
			if (jArray != null && jArray.length() > 0) {
				ArrayList<City> citys = new ArrayList<City>();
				for (int i = 0; i < jArray.length(); i++) {
					// The try sits inside the loop, so a malformed element is skipped and the
					// remaining elements are still converted.
					try {
						JSONObject jObj = jArray.getJSONObject(i);
						City city = new City();
						city.setAttributeWithJson(jObj);
						citys.add(city);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				mInterface.onRequestAllWorkList(citys);
			}

		}

		@Override
		public void onError(int errCode, String errorMsg) {

			mInterface.onError(errCode, errorMsg);
		}

	}
}
