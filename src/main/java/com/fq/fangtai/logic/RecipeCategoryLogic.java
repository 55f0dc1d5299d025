/*
 * Requests the recipes of one category in a given sort order as soon as it is constructed, and
 * delivers them as SimpleMenu objects. The constructor posts {"record": {"recipeCategory": style,
 * "sortType": paixu}}. RecipeCategoryHandle then parses the reply's results array and calls
 * OnRecipeCategory, or onError on failure. Each instance sends exactly one request, so every load
 * needs a new instance.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.SimpleMenu;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

/**
 * Loads the recipes of a category in the given sort order.
 *
 */
@ObjectiveCName("RecipeCategoryLogic")
public class RecipeCategoryLogic {
	private RecipeCategoryHandle mHandle=new RecipeCategoryHandle();
	private ArrayList<SimpleMenu> mMenuList;
	@Weak
	private RecipeCategoryInterface mInterface;

	public RecipeCategoryLogic(RecipeCategoryInterface in,int style,String paixu) {
		mInterface=in;
		JSONObject mObject=new JSONObject();
		JSONObject mObject2=new JSONObject();
		try {
			mObject2.put("recipeCategory",style);
			mObject2.put("sortType",paixu);

			mObject.put("record", mObject2);
			// Any exception while building or sending is swallowed, leaving no request and no
			// callback.
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/recipe/sort_recipe", new FQHttpParams(mObject), mHandle);
		} catch (Exception e) {
		}
	}


	class RecipeCategoryHandle implements FQHttpResponseHandle {

		@Override
		public void onError(int errCode, String errorMsg) {
			mInterface.onError(errCode, errorMsg);
		}

		@Override
		public void handleResponse(byte[] data) {

		}

		@Override
		public void handleJson(JSONObject json) {
			int responseCode = json.optInt("response_code");
			String msg = json.optString("msg");
			// A missing response_code reads as 0 and counts as success, while other codes go to
			// onError with the server's msg.
			if (responseCode == 0) {
				try {
					JSONArray resArray=json.getJSONArray("results");
					mMenuList=new ArrayList<SimpleMenu>();
					mMenuList.clear();
					for(int i=0;i<resArray.length();i++){
						SimpleMenu star=new SimpleMenu();
						star.setAttributeWithJson(resArray.getJSONObject(i));
						mMenuList.add(star);
					}
					mInterface.OnRecipeCategory(mMenuList);
				} catch (JSONException e) {
					e.printStackTrace();
					onError(responseCode, e.getMessage());
				}
			}else{
				onError(responseCode, msg);
			}
		}
	}
	
	
	public static interface RecipeCategoryInterface extends FangTaiLogicBaseInterface{
		void OnRecipeCategory(ArrayList<SimpleMenu> RecipeCategory);
	}
}
