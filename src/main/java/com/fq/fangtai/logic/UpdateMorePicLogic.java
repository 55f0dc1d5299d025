/*
 * Shares a photo with text for a client. UpdateMorePic builds a map of client id, content, photo
 * file and check code, converts it with JsonHelper.createJson, and posts it through the single
 * handler made in the constructor. Success depends only on whether the reply carries a "results"
 * object, and the delegate receives a plain true or false.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.util.JsonHelper;
import com.fq.fangtai.util.MD5;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.io.File;
import java.util.HashMap;
import java.util.List;

@ObjectiveCName("UpdateMorePic")
public class UpdateMorePicLogic{
	private UpdateMorePicHandle mUpdateHandle;
	
	@Weak
	private UpdateMorePicInterface mInterface;

	/**
	 * urlStringList must hold at least one path, since get(0) is read; that first path becomes the
	 * photo file.
	 */
	public void UpdateMorePic(int clientId,String Content,List<String> urlStringList) {	
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("clientId", clientId);
		map.put("content", Content);
		map.put("photo", new File(urlStringList.get(0)));
		// request check code: upper-case MD5 of the client id plus the shared salt
		map.put("valcode", MD5.Md5(String.valueOf(clientId)+"YOUR_VALCODE_SALT").toUpperCase());	
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/app/client/commit_share_photo", new FQHttpParams(JsonHelper.createJson(map)), mUpdateHandle);
	}
	public UpdateMorePicLogic(UpdateMorePicInterface inf) {
		mInterface = inf;
		mUpdateHandle = new UpdateMorePicHandle();
	}

	class UpdateMorePicHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			// A null message is replaced with a fixed text before the delegate sees it.
			if(errorMsg == null){
				errorMsg = "update photo error";
			}
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {

		}
		@Override
		public void handleJson(JSONObject json) {
			// The outcome depends on "results" alone, so a reply with a non-zero response_code but
			// a "results" object still reports true.
			json.optInt("response_code");
			json.optString("msg");
			JSONObject mObject = json.optJSONObject("results");
			if (mObject != null) {
				mInterface.feedUpdateMorePic(true);
			} else {
				mInterface.feedUpdateMorePic(false);
			}
		}

	}

	public interface UpdateMorePicInterface extends FangTaiLogicBaseInterface {
		void feedUpdateMorePic(boolean isSuccess);
	}
}
