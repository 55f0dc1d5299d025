/*
 * Fetches one page of shop products and assembles them into one ShopProductInfo. The constructor
 * posts {"page": page} to the product list endpoint. On response_code 0 the handler fills the
 * entity from results.shopInfo, then builds four lists from that object's advertise, careProduct,
 * hotProduct and normalProduct arrays and attaches each one. OnShopMall is called only after all
 * four succeed. It uses strict getters, so any missing or wrongly typed key throws, the partial
 * entity is dropped and the listener gets onError instead.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.ProductAdvertise;
import com.fq.fangtai.entity.ProductCare;
import com.fq.fangtai.entity.ProductHot;
import com.fq.fangtai.entity.ProductInfo;
import com.fq.fangtai.entity.ShopProductInfo;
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

/**
 * 
 * @Description:获取商场信息
 * @Package com.fq.fangtai.logic
 */
@ObjectiveCName("ShopMallLogic")
public class ShopMallLogic {
	/**
	 * Errors of every kind reach the listener through the inherited onError, never through
	 * OnShopMall.
	 */
	public interface ShopMallLogicInterface extends FangTaiLogicBaseInterface {
		void OnShopMall(ShopProductInfo mallinfo);
	}
	@Weak
	private ShopMallLogicInterface mInterface;
	private ShopMallHandle mHandle = new ShopMallHandle();
	/**
	 * Working storage for the latest parse; each list is recreated on every successful reply.
	 */
	private ArrayList<ProductAdvertise> advertiseList;
	private ArrayList<ProductCare> careList;
	private ArrayList<ProductHot> hotList;
	private ArrayList<ProductInfo> infoList;

	public ShopMallLogic(ShopMallLogicInterface info,int page) {
		mInterface = info;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("page", page);
		JSONObject mObject = JsonHelper.createJson(map);

		// The request is sent from the constructor, so each page needs a new instance.
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/shop/getProductList", new FQHttpParams(
				mObject), mHandle);
	}

	class ShopMallHandle implements FQHttpResponseHandle {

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

				// getJSONObject and getJSONArray throw instead of returning null, so one absent
				// key aborts the whole parse.
				try {
					// 获取商品信息
					JSONObject mObject = json.getJSONObject("results")
							.getJSONObject("shopInfo");
					ShopProductInfo mallinfo = new ShopProductInfo();
					// The entity receives the whole shopInfo object, which also contains the
					// arrays parsed separately below.
					mallinfo.setAttributeWithJson(mObject);

					// 获取广告信息
					JSONArray mArray = json.getJSONObject("results")
							.getJSONObject("shopInfo")
							.getJSONArray("advertise");
					// An empty array gives a length of 0 and an empty but non-null list.
					int mLen = mArray.length();

					advertiseList = new ArrayList<ProductAdvertise>();
					for (int i = 0; i < mLen; i++) {
						ProductAdvertise advertiseinfo = new ProductAdvertise();
						JSONObject adObject = mArray.getJSONObject(i);
						advertiseinfo.setAttributeWithJson(adObject);
						advertiseList.add(advertiseinfo);
					}

					// Each list is attached as soon as it is built. Because OnShopMall comes last,
					// the listener never sees a half-filled entity.
					mallinfo.setAdvertiseList(advertiseList);

					mArray = json.getJSONObject("results")
							.getJSONObject("shopInfo")
							.getJSONArray("careProduct");
					mLen = mArray.length();
					careList = new ArrayList<ProductCare>();
					for (int i = 0; i < mLen; i++) {
						ProductCare careinfo = new ProductCare();
						JSONObject adObject = mArray.getJSONObject(i);
						careinfo.setAttributeWithJson(adObject);
						careList.add(careinfo);
					}
					mallinfo.setCareList(careList);

					mArray = json.getJSONObject("results")
							.getJSONObject("shopInfo")
							.getJSONArray("hotProduct");
					mLen = mArray.length();
					hotList = new ArrayList<ProductHot>();
					for (int i = 0; i < mLen; i++) {
						ProductHot hotinfo = new ProductHot();
						JSONObject adObject = mArray.getJSONObject(i);
						hotinfo.setAttributeWithJson(adObject);
						hotList.add(hotinfo);
					}
					mallinfo.setHotList(hotList);

					mArray = json.getJSONObject("results")
							.getJSONObject("shopInfo")
							.getJSONArray("normalProduct");
					mLen = mArray.length();
					infoList = new ArrayList<ProductInfo>();
					for (int i = 0; i < mLen; i++) {
						ProductInfo productinfo = new ProductInfo();
						JSONObject adObject = mArray.getJSONObject(i);
						productinfo.setAttributeWithJson(adObject);
						infoList.add(productinfo);
					}
					mallinfo.setInfoList(infoList);
					mInterface.OnShopMall(mallinfo);

				} catch (JSONException e) {
					e.printStackTrace();
					// The exception text is reported with response, which is 0 on this path. A
					// malformed success reply therefore reaches the listener as code 0.
					onError(response, e.getMessage());
				}
			} else {
				// Server-side failures keep the server's code and msg.
				onError(response, msg);
			}
		}
	}
}
