/*
 * Requests the recipe category list as soon as it is constructed and hands the reply to the
 * listener. The handler forwards transport errors to onError and passes the whole response object
 * to the JSONObject overload of on4geMenu5 without checking any response code.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("MainLogic")
public class MainLogic {
	@Weak
	private MainInterface mInterface;
	
	private Handel mHandel = new Handel();
	
	public MainLogic(MainInterface inf){
		mInterface = inf;
		// Any exception while building or sending the request is swallowed, so the listener gets
		// no callback in that case.
		try {
			JSONObject ob =new JSONObject();
			JSONObject newOb =new JSONObject();
			ob.put("record", newOb );
			FQHttpParams param =new  FQHttpParams(ob);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/recipe/get_recipe_category", param, mHandel);
		} catch (Exception e) {
		}
	}
	
	class Handel implements FQHttpResponseHandle{

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {

		}

		@Override
		public void handleJson(JSONObject json) {
			// Only this JSONObject overload is called here; the list-based menu callbacks are
			// never invoked by this class.
			mInterface.on4geMenu5(json);
		}
		
	}
	public interface MainInterface extends FangTaiLogicBaseInterface{
		void on4geMenu1(ArrayList<String> ImageUrllist);
		
		void on4geMenu2(ArrayList<String> ImageUrllist);
		
		void on4geMenu3(ArrayList<String> ImageUrllist);
		
		void on4geMenu4(ArrayList<String> ImageUrllist);
		
		void on4geMenu5(ArrayList<String> ImageUrllist);
		
		void on4geMenu5(JSONObject json);

	}
	
}
