/*
 * Loads the details of one offline activity for the current user. Both request methods post the
 * activity id and the User singleton's id to the same get_activity_info endpoint through one
 * shared handle, so both end at the same onDataReturn callback. The handle lets
 * JsonHelper.parseJsonObject extract the results and builds an OfflineActivityInfo from them.
 * Parsing failures are reported through the delegate's onError with code 0.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;

/**
 * 线下活动详情逻辑
 */
@ObjectiveCName("OffLineActivityDetialLogic")
public class OffLineActivityDetialLogic {

	public interface ActivityDetialLogicInterface extends
			FangTaiLogicBaseInterface {

		public void onDataReturn(OfflineActivityInfo detial);

	}

	/**
	 * Weak in the j2objc translation, so this logic object does not retain its delegate.
	 */
	@Weak
	private ActivityDetialLogicInterface delegate;
	private ActivityHandle mHandle = new ActivityHandle();

	/**
	 * 构造方法
	 * 
	 * @param delegate
	 *            代理
	 */
	public OffLineActivityDetialLogic(ActivityDetialLogicInterface delegate) {
		this.delegate = delegate;
	}

	/**
	 * 获取活动详情（通过活动信息）
	 * 
	 * @param info
	 *            活动信息
	 */
	public void requireDataWithActivityInfo(OfflineActivityInfo info) {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		// Only the id is taken from info; none of its other fields are sent.
		maps.put("activityId", info.getId());
		maps.put("clientId", User.getInstance().getId());
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/activity/get_activity_info",
				new FQHttpParams(JsonHelper.createJson(maps)), mHandle);
	}

	/**
	 * 根据活动ID查询活动详情
	 * 
	 * @param id
	 *            活动ID
	 */
	public void requireDataWithActivityId(int id) {
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("activityId", id);
		maps.put("clientId", User.getInstance().getId());
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/activity/get_activity_info",
				new FQHttpParams(JsonHelper.createJson(maps)), mHandle);
	}

	class ActivityHandle implements FQHttpResponseHandle {

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			JSONObject resultes = JsonHelper.parseJsonObject(json, delegate);
			// A null here means parseJsonObject produced no results object, and the handler
			// returns without calling onDataReturn.
			if (resultes == null) {
				return;
			}
			// Catches any Exception thrown while building the entity, not only JSON errors, and
			// forwards it through onError with code 0.
			try {
				OfflineActivityInfo detial = new OfflineActivityInfo();
				detial.setAttributeWithJson(resultes);
				delegate.onDataReturn(detial);
			} catch (Exception e) {
				e.printStackTrace();
				this.onError(0, e.getLocalizedMessage());
			}
		}

		@Override
		public void onError(int errCode, String errorMsg) {
			delegate.onError(errCode, errorMsg);
		}
	}

}
