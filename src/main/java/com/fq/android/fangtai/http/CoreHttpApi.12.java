package com.fq.android.fangtai.http;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveAddBean;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static request builders for core service endpoints. Every method builds its body or URL inside a
 * try block. If anything throws before the request is handed to HttpHelper, the exception is only
 * logged and the callback is never called. AddCommment is the one exception to this. Callers must
 * not rely on a reply to clear a loading state.
 */
public class CoreHttpApi {

	/**
	 * 按ID列表查询条目（id、name、images、api）
	 */
	public static void getMultiRecipeId(List<String> operaterIdList, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			JSONObject RequestJson = new JSONObject();
			JSONObject akeyJson = new JSONObject();
			JSONObject valueJson = new JSONObject();
			JSONArray jsonArray =new JSONArray();
			JSONArray JsonArray =new JSONArray();
			// The filter asks for only these four fields per entry.
			JsonArray.put(0, "id");
			JsonArray.put(1, "name");
			JsonArray.put(2, "images");
			JsonArray.put(3, "api");
			RequestJson.put("filter",JsonArray);
			// At most 100 results are requested, always from offset 0, and there is no paging. Ids
			// beyond the first 100 matches are not fetched.
			RequestJson.put("limit",100);
			RequestJson.put("offset",0);
			// Indices run 0..size-1, so ids keep their list order. A null list throws inside the
			// try and only logs. An empty list sends "$in": [], which matches nothing.
			for (int i = 0; i < operaterIdList.size(); i++) {
				jsonArray.put(i, operaterIdList.get(i));
			}
			// Body shape: {"filter":[...],"limit":100,"offset":0,"query":{"_id":{"$in":[ids]}}}.
			akeyJson.put("$in", jsonArray);
			valueJson.put("_id", akeyJson);
			RequestJson.put("query", valueJson);
			// The head map is sent empty because no Access-Token is added for this endpoint.
			HttpHelper.postX3(Constants.getCoreUrls().getMultiThreadingOperateId(), "getMultiThreadingOperateId", RequestJson.toString(), null, null, head, callBack);

		} catch (Exception e) {
			LogHelper.e("A83 获取设备主页轮播位图片Link ", e);
		}
	}

	public static void getWaterFilterDataByHour(String url, String deviceId, String date, String date1, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("deviceId",deviceId);
			RequestJson.put("startHour",date);
			RequestJson.put("endHour",date1);
			HttpHelper.postX3(url, "getWaterFilterDataByHour", RequestJson.toString(), null, null, head, callBack);
		} catch (Exception e) {
			LogHelper.e("A93 获取净水机数据byHour", e);
		}
	}

	public static void getWaterFilterDataByDay(String url, String deviceId, String date, String date1, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("deviceId",deviceId);
			RequestJson.put("startDay",date);
			RequestJson.put("endDay",date1);
			HttpHelper.postX3(url, "getWaterFilterDataByDay", RequestJson.toString(), null, null, head, callBack);
		} catch (Exception e) {
			LogHelper.e("A95 获取净水机数据byDay", e);
		}
	}

	public static void getWaterFilterDataByMonth(String url, String deviceId, String date, String date1, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("deviceId",deviceId);
			// The month query reuses the startDay/endDay keys of the by-day query. Only the URL
			// and the tag differ.
			RequestJson.put("startDay",date);
			RequestJson.put("endDay",date1);
			HttpHelper.postX3(url, "getWaterFilterDataByMonth", RequestJson.toString(), null, null, head, callBack);
		} catch (Exception e) {
			LogHelper.e("A95 获取净水机数据byMonth", e);
		}
	}

	/**
	 * No callback is taken, so this method gives the caller no reply. The tag passed to
	 * HttpHelper.post is the only label on the request.
	 */
	public static void getWaterFilterChipChangeTime(String url, String deviceId){
		try {
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("deviceId",deviceId);
			HttpHelper.post(url, "getWaterFilterChipChangeTime", RequestJson.toString());
		} catch (Exception e) {
			LogHelper.e("A96 获取净水机滤芯更换时间", e);
		}
	}

	/**
	 * 清洗曲线详情
	 */
	public static void getCleaningCurveDate(String CleaningCurveId,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			// The token is read from AccountManager at call time. With no logged-in account table
			// the chain throws, the request is skipped and only a log line is left.
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// String.replace swaps every literal "{cleaningCurveId}". A null id throws
			// NullPointerException, which ends in the log only. If the template lacks the
			// placeholder, the URL is sent unchanged.
			String url = CoreUrls.getCleaningCurve().replace("{cleaningCurveId}",CleaningCurveId);
			HttpHelper.get(url,"CleaningCurveDate", null,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveDate", e);
		}
	}
	/**
	 * 添加清洗曲线详情
	 */
	public static void addNewCleaningCurve(CleaningCurveAddBean cleaningCurveAddBean, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getAddNewCleaningCurve();
			String JsonObject = new Gson().toJson(cleaningCurveAddBean,CleaningCurveAddBean.class);
			LogHelper.i("============= post Url = " + url);
			HttpHelper.postX3(url,"AddNewCleaningCurveDate", JsonObject ,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线AddNewCleaningCurveDate", e);
		}
	}
	/**
	 * 修改清洗曲线
	 */
	public static void ChangeNewCleaningCurve(CleaningCurveBean cleaningCurveAddBean, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// This uses the same URL as addNewCleaningCurve. Only the PUT method here versus POST
			// there separates update from create.
			String url = CoreUrls.getAddNewCleaningCurve();
			String JsonObject = new Gson().toJson(cleaningCurveAddBean,CleaningCurveBean.class);
			LogHelper.i("============= post Url = " + url);
			HttpHelper.put(url,"ChangeCleaningCurve", JsonObject ,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线ChangeCleaningCurve", e);
		}
	}
	/**
	 * 删除清洗曲线详情
	 */
	public static void deleteCleaningCurveDate(String CleaningCurveId,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCleaningCurve().replace("{cleaningCurveId}",CleaningCurveId);
			// Content-Type is set even though the body passed is null.
			head.put("Content-Type", "application/json");
			HttpHelper.deleteX3(url,"RemoveCleaningCurve",null,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线RemoveCleaningCurve", e);
		}
	}

	/**
	 * 获取清洗曲线列表
	 */
	public static void getCleaningCurveDateList(int offset, int limit, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCleaningCurveList();
			JSONObject RequestJson = new JSONObject();
			// offset and limit are passed through unchecked. Negative or zero values go to the
			// server as given.
			RequestJson.put("offset",offset);
			RequestJson.put("limit",limit);
			HttpHelper.postX3(url,"CleaningCurveDateList", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveDateList", e);
		}
	}
	/**
	 * 获取我的清洗曲线使用记录
	 */
	public static void getUserCleaningCurveDateList(int offset, int limit, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getUserCleaningCurveList();
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("offset",offset);
			RequestJson.put("limit",limit);
			HttpHelper.postX3(url,"UseCleaningCurveDateList", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线UseCleaningCurveDateList", e);
		}
	}
	/**
	 * 查询我的城市与人口信息
	 */
	public static void checkUserInfo(FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCheckUserHomeMessage();
			JSONObject RequestJson = new JSONObject();
			// The userId always comes from the stored account, never from a parameter. This
			// endpoint reads only the current user.
			RequestJson.put("userId", AccountManager.getInstance().getAccountsTable().getUser_id());
			HttpHelper.postX3(url,"CHECK_USER_HOME_MESSAGE", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("用户城市人口信息CHECK_USER_HOME_MESSAGE", e);
		}
	}

	/**
	 * 添加城市与人口信息
	 */
	public static void addUserInfo(String address ,int number,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getAddUserHomeMessage();
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("userId", AccountManager.getInstance().getAccountsTable().getUser_id());
			RequestJson.put("address", address);
			RequestJson.put("number", number);
			HttpHelper.postX3(url,"ADD_USER_HOME_MESSAGE", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("用户城市人口信息ADD_USER_HOME_MESSAGE", e);
		}
	}

	/**
	 * 通过IDlist获取用户信息
	 */
	public static void getUserInfoByUserIds(String userIds ,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getSearchUserInfo();
			JSONObject RequestJson = new JSONObject();
			// The ids go as a single string value, not a JSON array, so the caller must pre-join
			// them in the form the server expects.
			RequestJson.put("userIds",userIds);
			HttpHelper.postX3(url,"GET_USER_INFO_BY_USERID", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("用户城市人口信息GET_USER_INFO_BY_USERID", e);
		}
	}
	/**
	 * 获取清洗曲线收藏记录
	 */
	public static void getCleaningCurveDateCollect(int offset, int limit, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCleaningCurveCollect();
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("offset",offset);
			RequestJson.put("limit",limit);
			HttpHelper.postX3(url,"CleaningCurveCollect", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveCollect", e);
		}
	}
	/**
	 * 添加清洗曲线收藏记录
	 */
	public static void AddCleaningCurveDateCollect(String cleaningCurveId, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getAddCleaningCurveCollect().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson = new JSONObject();
			// The body is the empty object "{}". The id travels only in the URL.
			HttpHelper.postX3(url,"AddCleaningCurveCollect", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线AddCleaningCurveCollect", e);
		}
	}
	/**
	 * 添加 点赞
	 */
	public static void CleaningCurveDateLove(String cleaningCurveId, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCleaningCurveLove().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson  = new JSONObject();
			HttpHelper.postX3(url,"CleaningCurveLove", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveLove", e);
		}
	}
	/**
	 * 移除清洗曲线收藏记录
	 */
	public static void RemoveCleaningCurveDateCollect(String cleaningCurveId, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getRemoveCleaningCurveCollect().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson = new JSONObject();
			// Removing a favourite is a PUT on its own URL, not a DELETE.
			HttpHelper.put(url,"RemoveCleaningCurveCollect", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线RemoveCleaningCurveCollect", e);
		}
	}
	/**
	 * 取消点赞
	 */
	public static void CleaningCurveDateNoLove(String cleaningCurveId, FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getCleaningCurveNOLove().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson = new JSONObject();
			HttpHelper.put(url,"CleaningCurveNoLove", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveNoLove", e);
		}
	}

	/**
	 * 添加评论
	 */
	public static void AddCommment(String cleaningCurveId, String str , List<File> files, Callback callback) {
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// The multipart Content-Type is set by hand. The boundary text goes as a form
			// parameter named "boundary".
			head.put("Content-Type","multipart/form-data");
			String url = CoreUrls.getAddComment().replace("{cleaningCurveId}",cleaningCurveId);
			Map<String, Object> params=new HashMap<String, Object>();
			params.put("boundary", str);
			HttpHelper.post_file(url,head,params,files,"AddCommment",callback);
		} catch (Exception e) {
			// This is the only method that reports a build failure to its caller. The okhttp
			// Callback gets onFailure with both the Call and the IOException null, so
			// implementations must tolerate nulls. A null callback here throws out of the catch
			// block and is not caught.
			callback.onFailure(null,null);
			e.printStackTrace();
		}
	}
	/**
	 * 获取评论
	 */
	public static void GetCommment(String cleaningCurveId, int offset, int limit,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getComment().replace("{cleaningCurveId}",cleaningCurveId);
			JSONObject RequestJson = new JSONObject();
			RequestJson.put("offset",offset);
			RequestJson.put("limit",limit);
			HttpHelper.postX3(url,"GetComment", RequestJson.toString(),null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线GetComment", e);
		}
	}
	/**
	 * 删除评论
	 */
	public static void DeleteCommment(String CommentId,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			// This placeholder is spelled "{commentID}", not "{cleaningCurveId}". It must match
			// the comment URL template exactly, or the id is silently not inserted.
			String url = CoreUrls.getDeleteComment().replace("{commentID}",CommentId);
			JSONObject RequestJson = new JSONObject();
			RequestJson.toString();
			// An empty string is passed as the body, where deleteCleaningCurveDate passes null.
			HttpHelper.deleteX3(url,"RemoveComment","",null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线RemoveComment", e);
		}
	}
	
	/**
	 * A87 获取消毒柜运营位ID
	 */
	public static void getSterilizerOperaterId(String url ,String sterilizerOperater){
		try {
			JSONObject RequestJson = new JSONObject();
			JSONObject akeyJson = new JSONObject();
			JSONObject valueJson = new JSONObject();
			RequestJson.put("limit",10);
			RequestJson.put("offset",0);
			akeyJson.put("_id", sterilizerOperater);
			RequestJson.put("query", akeyJson);
			// With create_time set to -1 in the usual descending-sort convention, the 10 requested
			// records are the newest.
			valueJson.put("create_time", -1);
			RequestJson.put("order", valueJson);
			// postX4 takes no callback, so results of these sterilizer queries do not come back
			// through this method.
			HttpHelper.postX4(url, "getSterilizerOperator", RequestJson.toString());

		} catch (Exception e) {
			LogHelper.e("A87 获取消毒柜运营位ID ", e);
		}
	}

	/**
	 * A88 获取消毒柜运营位详情
	 */
	public static void getSterilizerOperaterContentId(String url ,List<String> operaterIdList){
		try {
			JSONObject RequestJson = new JSONObject();
			JSONObject akeyJson = new JSONObject();
			JSONObject valueJson = new JSONObject();
			JSONArray jsonArray =new JSONArray();
			RequestJson.put("limit",100);
			RequestJson.put("offset",0);
			for (int i = 0; i < operaterIdList.size(); i++) {
				jsonArray.put(i, operaterIdList.get(i));
			}
			// The body has the same $in-by-_id shape as getMultiRecipeId, but with no field
			// filter, so whole records are requested. It is capped at 100 from offset 0.
			akeyJson.put("$in", jsonArray);
			valueJson.put("_id", akeyJson);
			RequestJson.put("query", valueJson);

			HttpHelper.postX4(url, "getSterilizerOperatorContent", RequestJson.toString());

		} catch (Exception e) {
			LogHelper.e("A88 获取消毒柜运营位详情 ", e);
		}
	}

	/**
	 * A89 获取消毒柜运营位链接
	 */
	public static void getSterilizerOperaterUrlsLink(String url ,List<String> operaterIdList){
		try {
			JSONObject RequestJson = new JSONObject();
			JSONObject akeyJson = new JSONObject();
			JSONObject valueJson = new JSONObject();
			JSONArray jsonArray =new JSONArray();
			RequestJson.put("limit",100);
			RequestJson.put("offset",0);
			for (int i = 0; i < operaterIdList.size(); i++) {
				jsonArray.put(i, operaterIdList.get(i));
			}
			akeyJson.put("$in", jsonArray);
			valueJson.put("_id", akeyJson);
			RequestJson.put("query", valueJson);
			HttpHelper.postX4(url, "getSterilizerOperatorUrlsLink", RequestJson.toString());

		} catch (Exception e) {
			LogHelper.e("A89 获取消毒柜运营位详情 ", e);
		}
	}
	/**
	 * A92 获取消毒柜历史记录
	 */
	public static void getSterilizerHistoryRecord(String url ,int deviceId , String date){
		try {
			 JSONObject RequestJson  = new JSONObject();
			// deviceId is an int here, so it is sent as a JSON number. The water-filter calls send
			// it as a string.
			RequestJson.put("deviceId",deviceId);
			RequestJson.put("date",date);
			HttpHelper.postX4(url, "getSterilizerHistoryRecord", RequestJson.toString());
		} catch (Exception e) {
			LogHelper.e("A92 获取消毒柜运营位ID ", e);
		}
	}

	/**
	 * 获取是否点赞
	 */
	public static void IsThumbUp(String CleaningCurveId,FotileRequestCallBack callBack){
		try {
			Map<String, String> head = new HashMap<String, String>();
			head.put("Access-Token", AccountManager.getInstance().getAccountsTable().getAccess_token());
			String url = CoreUrls.getIsCleaningCurveLove().replace("{cleaningCurveId}",CleaningCurveId);
			HttpHelper.get(url,"CleaningCurveIsLove", null,null,null,head,callBack);
		} catch (Exception e) {
			LogHelper.e("清洗曲线CleaningCurveIsLove", e);
		}
	}

}
