/*
 * Fetches the detail of one offline course for the current user and hands it back through a
 * delegate. Both request methods post the course id and the id from User.getInstance() to the same
 * endpoint. The shared Handle turns the JSON reply into an OffiineClassDetial, and results and
 * failures reach the caller only through the delegate's onDataReturn and onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.OffiineClassDetial;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.JsonHelper;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.HashMap;

@ObjectiveCName("OffLineClassDetialLogic")
public class OffLineClassDetialLogic {
	/**
	 * Under j2objc this reference is weak in the translated code, so the caller must keep the
	 * delegate alive while replies may still arrive.
	 */
	@Weak
	private OffLineClassDetialLogicInterface delegate;
	/**
	 * One handler serves every request from this object, so replies to overlapping requests reach
	 * the delegate in arrival order with nothing to tell them apart.
	 */
	private Handle mHandle;
	public OffLineClassDetialLogic(OffLineClassDetialLogicInterface delegate){
		this.delegate = delegate;
		mHandle = new Handle();
	}
	public void requireDataWithClassInfo(OfflineClassInfo classInfo){
		HashMap<String, Object> maps = new HashMap<String, Object>();
//		courseId	课程id	必填	text
//		clientId	客户端id	必填	text
		maps.put("courseId", classInfo.getId());
		maps.put("clientId", User.getInstance().getId());
		JSONObject mJsonObject = JsonHelper.createJson(maps);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/course/offlineCourseInfo", new FQHttpParams(mJsonObject), mHandle);
	}
	
	public void requireDataWithClassId(int classId){
		HashMap<String, Object> maps = new HashMap<String, Object>();
//		courseId	课程id	必填	text
//		clientId	客户端id	必填	text
		maps.put("courseId", classId);
		maps.put("clientId", User.getInstance().getId());
		JSONObject mJsonObject = JsonHelper.createJson(maps);
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/course/offlineCourseInfo", new FQHttpParams(mJsonObject), mHandle);
	}
	
	class Handle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			delegate.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			// A null result means there is no detail object, and then this method calls neither
			// onDataReturn nor onError.
			JSONObject resultes = JsonHelper.parseJsonObject(json, delegate);
			if(resultes != null){
				try{
					OffiineClassDetial detial = new OffiineClassDetial();
					detial.setAttributeWithJson(resultes);
					delegate.onDataReturn(detial);
				}catch(Exception e){
					e.printStackTrace();
					onError(0,e.getLocalizedMessage());
				}
			}
		}
		
	}
	
	public static interface OffLineClassDetialLogicInterface extends FangTaiLogicBaseInterface{
		public void onDataReturn(OffiineClassDetial classDetial);
	}
	
	
}
