/*
 * Fetches one page of the current user's own shared messages and delivers them to a listener.
 * myMessageShareList signs the clientId and page into a JSON record and posts it with the handle
 * built in the constructor. That handle reads results.myMessageShareList and builds a
 * MyMessageShare for each entry, collecting its photo URLs from the nested photoList array. It
 * passes the finished list to ontMyMessageShareList, and failures go to onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.MyMessageShare;
import com.fq.fangtai.entity.PhotoUrl;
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

@ObjectiveCName("MyMessageShareListLogic")
public class MyMessageShareListLogic {
	public  void myMessageShareList(int clientId,int page){
		JSONObject record = new JSONObject();
		JSONObject json = new JSONObject();
		try {
			
			record.put("clientId", clientId);
			
			record.put("page", page);
			// request signature: upper-case MD5 of the parameters plus the salt
			record.put("valcode", MD5.Md5(clientId+""+page+"VALCODE_SALT_PLACEHOLDER").toUpperCase());
			json.put("record", record);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/client/myMessageShareList", new FQHttpParams(
						json), mUpdateHandle);
	}
	public  interface MyMessageShareListInterface extends FangTaiLogicBaseInterface {
		public void ontMyMessageShareList(ArrayList<MyMessageShare> myMessageShareList);
	}
	/**
	 * The listener is held weakly in the j2objc translation, so this object does not keep its
	 * owner alive.
	 */
	@Weak
	private MyMessageShareListInterface mInterface;
	private MyMessageShareListHandle mUpdateHandle;
	private  ArrayList<MyMessageShare> myMessageShareList;
	private ArrayList<String> photoList;
	
	
	
	public MyMessageShareListLogic(MyMessageShareListInterface inf){
		mInterface = inf;
		mUpdateHandle = new MyMessageShareListHandle();
	}
	
	class MyMessageShareListHandle implements FQHttpResponseHandle {

		@Override
		public void handleResponse(byte[] data) {
		}

		@Override
		public void handleJson(JSONObject json) {
			int response=json.optInt("response_code");
			String msg=json.optString("msg");
			JSONObject mObject=json.optJSONObject("results");				
			if(response==0){
				try {
					JSONArray mArray = mObject.getJSONArray("myMessageShareList");
					// A fresh list for each response; the list already handed to the listener
					// earlier is left as it was.
					myMessageShareList = new ArrayList<MyMessageShare>();
					myMessageShareList.clear();
					for(int i =0;i<mArray.length();i++){					   
					   MyMessageShare myshare = new MyMessageShare();
					   myshare.setAttributeWithJson(mArray.getJSONObject(i));
					   // Photo URLs are read from the entry's nested photoList array, and each
					   // object is unwrapped through PhotoUrl to its URL string.
					   JSONArray photoArray = mArray.getJSONObject(i).getJSONArray("photoList");
					   int length = photoArray.length();
					   photoList = new ArrayList<String>();
					    for(int m=0;m<length;m++){
					    	PhotoUrl photoUrl = new PhotoUrl();
					    	JSONObject photoObject = photoArray.getJSONObject(m);
					    	photoUrl.setAttributeWithJson(photoObject);
					    	photoList.add(photoUrl.getPhotoUrl());
					    }
					     myshare.setPhotoList(photoList);
					     myMessageShareList.add(myshare);
					}
					mInterface.ontMyMessageShareList(myMessageShareList);
				} catch (JSONException e) {
				
					e.printStackTrace();
					// This code runs only when response is 0, so the listener sees code 0 plus the
					// exception message.
					onError(response, e.getMessage());
				}
			}else{
				onError(response,msg);
			}
			
		}

		@Override
		public void onError(int errCode, String errorMsg) {
			// Replaces a null message with a fixed default before forwarding it.
			if(errorMsg==null){ errorMsg="message share error"; }
			mInterface.onError(errCode, errorMsg);
		}
		
	}
}
