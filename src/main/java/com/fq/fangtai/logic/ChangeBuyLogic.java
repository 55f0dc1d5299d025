/*
 * Fetches a goods list for the current user from my_gift. Each object in the returned array
 * becomes a GoodsDetail, and the whole list is delivered in one responseBuyList call. The client
 * id is read from the User singleton when the request is made, so the user must be set before
 * requeseBuyList runs. The constructor creates one handler that serves every request.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.GoodsDetail;
import com.fq.fangtai.entity.User;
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

@ObjectiveCName("ChangeBuyLogic")
public class ChangeBuyLogic {
	public interface ChangeBuyInf extends FangTaiLogicBaseInterface {
		public void responseBuyList(ArrayList<GoodsDetail> buys);
	}
	
	private ChangeBuyHandle mHandle;
	@Weak
	private ChangeBuyInf mInterface;
	
	public ChangeBuyLogic(ChangeBuyInf inf) {
		mInterface = inf;
		mHandle = new ChangeBuyHandle();
	}
	
	public void requeseBuyList(int type) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("clientId", User.getInstance().getId());
		JSONObject jb = JsonHelper.createJson(param);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/my_gift", new FQHttpParams(jb), mHandle);
	}
	
	class ChangeBuyHandle implements FQHttpResponseHandle {
		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}
		
		@Override
		public void handleResponse(byte[] data) {
		}
		
		@Override
		public void handleJson(JSONObject object) {
			// parseJsonArray also receives the interface. A null array ends handling here, and
			// responseBuyList is not called.
			JSONArray jArray = JsonHelper.parseJsonArray(object, mInterface);
			
			if (null == jArray) {
				return;
			}
			
			ArrayList<GoodsDetail> buys = new ArrayList<GoodsDetail>();
			// Entries that are not JSON objects are skipped, so the list can be shorter than the
			// array and may be empty.
			for(int i = 0; i < jArray.length(); i++) {
				JSONObject jObject = jArray.optJSONObject(i);
				if(jObject != null) {
					GoodsDetail buy = new GoodsDetail();
					buy.setAttributeWithJson(jObject);
					buys.add(buy);
				}
			}
			mInterface.responseBuyList(buys); 
		}
	}
}
