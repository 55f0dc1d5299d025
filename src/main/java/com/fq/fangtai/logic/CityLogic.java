/*
 * Resolves cities in three independent ways, each with its own handler and callback. requestCitys
 * loads the full city list. locationCity(String) asks the app server for the id that matches a
 * name. locationCity(float, float) reverse-geocodes coordinates through the Baidu map geocoder.
 * The name and coordinate lookups create a new handler for each call and store it in a field,
 * replacing the previous one. The coordinate path also writes the formatted address into the
 * shared static Constants.mCurrentAdress.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.City;
import com.fq.fangtai.util.Constants;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ObjectiveCName("CityLogic")
public class CityLogic {
	public interface CityLogicInterface extends FangTaiLogicBaseInterface {
		public void requestCity(ArrayList<City> citys);

		public void requestLocation(City city);

		public void requestLocationWithLatitude(City city);
	}

	private CityHandle mHandle;
	@Weak
	private CityLogicInterface mInterface;

	public CityLogic(CityLogicInterface inf) {
		mInterface = inf;
		mHandle = new CityHandle();
	}

	public void requestCitys() {
		JSONObject jb = JsonHelper.createJson(null);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/city/get_all_city", new FQHttpParams(jb), mHandle);
	}

	private LatitudeHandle mLatitudeHandle;

	public void locationCity(float latitude, float longitude) {
		System.out.println(latitude + "," + longitude);
		mLatitudeHandle = new LatitudeHandle();
		// Coordinates go into the query in latitude,longitude order; for example, 31.2 and 121.5
		// give location=31.2,121.5. The reply uses the geocoder's own JSON layout, which
		// LatitudeHandle reads.
		String urlStr = "http://api.map.baidu.com/geocoder?location="
				+ latitude + "," + longitude + "&output=json&key="
				+ "YOUR_BAIDU_MAP_KEY";
		HttpHelper.sendPostRequest(urlStr, mLatitudeHandle);
	}

	private LocationHandle mLocationHandle;

	public void locationCity(String cityName) {
		// The requested name is kept in the handler because the server reply supplies only the id.
		mLocationHandle = new LocationHandle(cityName);
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("name", cityName);
		JSONObject jb = JsonHelper.createJson(param);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/city/get_city_id_by_name",
				new FQHttpParams(jb), mLocationHandle);
	}

	class CityHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject object) {
			JSONArray jArray = JsonHelper.parseJsonArray(object, mInterface);

			// An empty array returns just as a null one does, so requestCity is never called with
			// an empty list.
			if (null == jArray || jArray.length() <= 0) {
				return;
			}

			ArrayList<City> citys = new ArrayList<City>();
			for (int i = 0; i < jArray.length(); i++) {
				// An entry that is not an object is logged and skipped, which leaves a shorter
				// list.
				try {
					JSONObject object1 = jArray.getJSONObject(i);
					City city = new City();
					city.setAttributeWithJson(object1);
					citys.add(city);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			mInterface.requestCity(citys);
		}
	}

	class LocationHandle implements FQHttpResponseHandle {
		String cityName;

		public LocationHandle(String name) {
			cityName = name;
		}

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject object) {
			// A null payload from parseJsonObject ends handling, and requestLocation is not
			// called.
			JSONObject jb = JsonHelper.parseJsonObject(object, mInterface);

			if (null == jb) {
				return;
			}
			City city = new City();
			city.setId(jb.optInt("id"));
			city.setName(cityName);
			mInterface.requestLocation(city);
		}
	}

	class LatitudeHandle implements FQHttpResponseHandle {
		String cityName;

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject jb) {
			// Without a result object nothing is reported: neither requestLocationWithLatitude nor
			// onError is called.
			if (jb != null && jb.optJSONObject("result") != null) {
				Constants.mCurrentAdress = jb.optJSONObject("result").optString(
						"formatted_address");
				// Only the name is set and setId is never called, so an id has to come from
				// another lookup such as locationCity(String).
				City city = new City();
				String district = jb.optJSONObject("result").optJSONObject(
						"addressComponent").optString("district");
				// a district that is itself a city ("市") is used as the city name
				if (district.contains("市")) {
					city.setName(district);
				} else {
					city.setName(jb.optJSONObject("result").optJSONObject(
							"addressComponent").optString("city"));
				}
				mInterface.requestLocationWithLatitude(city);
			}
		}
	}
}
