/*
 * Sends score-mall requests to the server, either redeeming a gift with contact details or
 * fetching one gift's detail, and delivers the results through a weakly held delegate. Each
 * request wraps its fields in a "record" object and posts it. The constructor creates one handler
 * per endpoint and reuses it, so every exchange reply goes through ExchageHandle and every detail
 * reply goes through GetDetiaHandle. Each reply is first passed to JsonHelper.parseJsonObject
 * together with the delegate, and only a non-null result becomes a callback here.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.GoodsDetail;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

@ObjectiveCName("ScoreMallLogic")
public class ScoreMallLogic {
	/**
	 * Shared by both detail request methods; it has no fields of its own, so one instance can
	 * serve every request.
	 */
	private GetDetiaHandle mGetDetiaHandleHandle;
	private ExchageHandle mExchageHandle;
	@Weak
	private ScoreMallLogicInterface delegate;

	public ScoreMallLogic(ScoreMallLogicInterface inter) {
		this.delegate = inter;
		mExchageHandle = new ExchageHandle();
		mGetDetiaHandleHandle = new GetDetiaHandle();
	}

	/**
	 * The client id comes from the User singleton at call time, and only the gift's id is read
	 * from data. If data is null, the resulting exception is caught and no request is sent.
	 */
	public void requireExchageGift(GoodsDetail data, String name, String phone, String adress) {
		JSONObject mJsonObject = new JSONObject();
		JSONObject mJsonObject2 = new JSONObject();
		try {
			mJsonObject2.put("clientId", User.getInstance().getId());
			mJsonObject2.put("giftId", data.getId());
			mJsonObject2.put("contactName", name);
			mJsonObject2.put("contactMobile", phone);
			mJsonObject2.put("contactAddress", adress);
			mJsonObject.put("record", mJsonObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/client/exchange_gift", new FQHttpParams(mJsonObject), mExchageHandle);
		} catch (Exception e) {

		}
	}

	/**
	 * Same body, endpoint and handler as requireExchageGift, for callers that hold only the gift
	 * id.
	 */
	public void requireExchageGiftById(int id, String name, String phone, String adress) {
		JSONObject mJsonObject = new JSONObject();
		JSONObject mJsonObject2 = new JSONObject();
		try {
			mJsonObject2.put("clientId", User.getInstance().getId());
			mJsonObject2.put("giftId", id);
			mJsonObject2.put("contactName", name);
			mJsonObject2.put("contactMobile", phone);
			mJsonObject2.put("contactAddress", adress);
			mJsonObject.put("record", mJsonObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/client/exchange_gift", new FQHttpParams(mJsonObject), mExchageHandle);
		} catch (Exception e) {

		}

	}

	/**
	 * Only the gift id is sent, wrapped in "record", to the gift-info endpoint.
	 */
	public void requireGoodsDetail(GoodsDetail data) {
		JSONObject mJsonObject = new JSONObject();
		JSONObject mJsonObject2 = new JSONObject();
		try {
			mJsonObject2.put("id", data.getId());
			mJsonObject.put("record", mJsonObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/gift/get_gift_info", new FQHttpParams(mJsonObject), mGetDetiaHandleHandle);
		} catch (Exception e) {

		}
	}

	/**
	 * Same request as requireGoodsDetail, built from a bare id instead of a GoodsDetail.
	 */
	public void requireGoodsDetailById(int id) {
		JSONObject mJsonObject = new JSONObject();
		JSONObject mJsonObject2 = new JSONObject();
		try {
			mJsonObject2.put("id", id);
			mJsonObject.put("record", mJsonObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/gift/get_gift_info", new FQHttpParams(mJsonObject), mGetDetiaHandleHandle);
		} catch (Exception e) {

		}
	}

	class ExchageHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			delegate.onError(errCode, errorMsg);

		}

		@Override
		public void handleResponse(byte[] data) {}

		@Override
		public void handleJson(JSONObject json) {
			// Only a non-null result is read; when it is null, this handler makes no callback
			// itself.
			JSONObject resulte = JsonHelper.parseJsonObject(json, delegate);
			if (resulte != null) {
				try {
					// If reading "point" throws JSONException, the catch reports it through
					// onError with code 0 and the exception's message.
					int point = resulte.getInt("point");
					delegate.onExchaged(point);
				} catch (JSONException e) {
					e.printStackTrace();
					onError(0, e.getLocalizedMessage());
				}
			}
		}

	}

	class GetDetiaHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			delegate.onError(errCode, errorMsg);

		}

		@Override
		public void handleResponse(byte[] data) {}

		@Override
		public void handleJson(JSONObject json) {
			JSONObject resulte = JsonHelper.parseJsonObject(json, delegate);
			if (resulte != null) {
				GoodsDetail data;
				try {
					// The catch covers any exception from building the GoodsDetail, not only JSON
					// ones, and reports it through onError with code 0.
					data = new GoodsDetail();
					data.setAttributeWithJson(resulte);
					delegate.onDetailReturn(data);
				} catch (Exception e) {
					e.printStackTrace();
					onError(0, e.getLocalizedMessage());
				}
			}
		}

	}

	/**
	 * Alongside these two callbacks, the delegate receives onError from the base interface for
	 * transport failures and for replies that fail to parse.
	 */
	public interface ScoreMallLogicInterface extends FangTaiLogicBaseInterface {
		void onExchaged(int point);

		void onDetailReturn(GoodsDetail data);
	}
}
