/*
 * Static entry points that send requests through one FQAsyncHttpClient created when the class
 * loads, plus builders of multipart upload params. Each upload sets a timeout of 60, attaches
 * files by path, adds form fields, wires an optional progress listener and posts to a path under
 * SystemVariable.SERVER__REAL_IP.
 */
package com.fq.http.async;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class HttpHelper {

	/**
	 * Created at class load, so its constructor reads Constants.mToken at that moment and replaces
	 * the client shared by every FQAsyncHttpClient.
	 */
	private static FQAsyncHttpClient mClient = new FQAsyncHttpClient();

	
	public static void sendGetRequest(String url, FQHttpResponseHandle handle){
		mClient.sendGetRequest(url, handle);
	}
	
	
	public static void sendGetRequest(String url, FQHttpParams params,FQHttpResponseHandle handle){
		mClient.sendGetRequest(url, params, handle);
	}
	
	public static void sendPostRequest(String url, FQHttpResponseHandle handle){
		mClient.sendPostRequest(url, handle);
	}
	
	public static void sendPostRequest(String url, FQHttpParams params,FQHttpResponseHandle handle){
		mClient.sendPostRequest(url, params, handle);	
	}
	// 上传头像
	public static void upLoadUserIcon(int clientId,String type,String filePath,final FQHttpResponseHandle handle, FQProcessInterface process){
		String ftpName=filePath.substring(filePath.lastIndexOf('/')+1);
		
		ParamsWrapper params = new ParamsWrapper();
		params.setTimeoutTime(60);
		try {
			// A missing file is only printed; the request is still sent without the photo field.
			params.put("photo", new File(filePath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		params.put("clientId", clientId);
		params.put("type", type);
		if (process != null) {
			params.setUpLoadProcess(process);
		}
		String url = SystemVariable.SERVER__REAL_IP + "/app/client/commit_client_photo.do";
		mClient.sendPostRequest(url, params, handle);

	}
	// 上传照片
		public static void upLoadActiveIcon(String filePath,final FQHttpResponseHandle handle, FQProcessInterface process){
			
			String ftpName=filePath.substring(filePath.lastIndexOf('/')+1);
			
			ParamsWrapper params = new ParamsWrapper();
			params.setTimeoutTime(60);
			try {
				params.put("photo", new File(filePath));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			if (process != null) {
				params.setUpLoadProcess(process);
			}
			String url = SystemVariable.SERVER__REAL_IP + "/app/client/commit_photo.do";
			mClient.sendPostRequest(url, params, handle);

		}
		// 上传分享照片
	public static void upLoadMoreIcon(int clientId,String content,List<String> list,final FQHttpResponseHandle handle, FQProcessInterface process){
		
		ParamsWrapper params = new ParamsWrapper();
		params.setTimeoutTime(60);
		if(list != null){
			try {
				for (int i = 0; i < list.size(); i++) {
					// Files go in as photo0, photo1 and so on; a missing file ends the loop, so
					// later files are left out while earlier ones stay.
					params.put("photo"+i, new File(list.get(i)));
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		params.put("clientId", clientId);
		try {
			// The UTF-8 bytes are re-read as ISO-8859-1, one char per byte, so "é" (bytes C3 A9)
			// becomes two chars. A null content throws here.
			params.put("content", new String(content.getBytes("utf-8"), "ISO-8859-1"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// valcode is the uppercase MD5 of clientId, the original content and a fixed suffix; for
		// example, clientId 7 and content "hi" hash "7hi" followed by the suffix.
		String md5="";
		md5 = clientId+content+"VALCODE_SALT_PLACEHOLDER";
		if(md5 != null){
			md5 = MD5.Md5(md5);
			md5 = md5.toUpperCase();
		}
		
		params.put("valcode", md5);
		if (process != null) {
			params.setUpLoadProcess(process);
		}
		String url = SystemVariable.SERVER__REAL_IP + "/app/client/commit_share_photo.do";
		mClient.sendPostRequest(url, params, handle);

	}
	
	// 提交作业
	public static void upLoadHomeWork(int recipeId,String filePath,final FQHttpResponseHandle handle, FQProcessInterface process){
		String ftpName=filePath.substring(filePath.lastIndexOf('/')+1);
		
		ParamsWrapper params = new ParamsWrapper();
		params.setTimeoutTime(60);
		try {
			params.put("homeworkPhoto", new File(filePath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// The client id comes from the current User rather than from a parameter.
		params.put("clientId", User.getInstance().getId());
		params.put("recipeId", recipeId);
		if (process != null) {
			params.setUpLoadProcess(process);
		}
		String url = SystemVariable.SERVER__REAL_IP + "/app/client/commit_homework.do";
		mClient.sendPostRequest(url, params, handle);

	}
}
