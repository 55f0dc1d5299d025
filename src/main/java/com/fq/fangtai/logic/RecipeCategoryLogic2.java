/*
 * Loads one page of recipes of a given type as soon as it is constructed. The constructor signs
 * the type and page into a valcode and posts {"record": {"page", "type", "valcode"}}.
 * RecipeCategoryHandle reads results.recipeList from the reply, builds SimpleMenu objects and
 * calls OnRecipeCategory, or onError on failure. Each instance sends a single request.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.SimpleMenu;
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

/**
 * Loads one page of the recipes of a given type.
 *
 */
@ObjectiveCName("RecipeCategoryLogic")
public class RecipeCategoryLogic2 {
	private RecipeCategoryHandle mHandle=new RecipeCategoryHandle();
	private ArrayList<SimpleMenu> mMenuList;
	@Weak
	private RecipeCategoryInterface2 mInterface;

	public RecipeCategoryLogic2(RecipeCategoryInterface2 in,int style,int page ) {
		mInterface=in;
		JSONObject mObject=new JSONObject();
		JSONObject mObject2=new JSONObject();
		try {
			mObject2.put("page",page);
			mObject2.put("type",style);
			// The hashed text is the type, then the page, then a fixed suffix, upper-cased after
			// hashing. For type 4 and page 2, the hashed text is "42" followed by the suffix.
			String val=MD5.Md5(String.valueOf(style) + String.valueOf(page) + "VALCODE_SALT_PLACEHOLDER").toUpperCase();
			mObject2.put("valcode", val);
			mObject.put("record", mObject2);
			HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/recipe/recipeList", new FQHttpParams(mObject), mHandle);
		} catch (Exception e) {
			e.printStackTrace();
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
			JSONObject obj = json.optJSONObject("results");
			// A missing response_code reads as 0 and counts as success, while nonzero codes go to
			// onError with the server's msg.
			if (responseCode == 0) {
				try {
					JSONArray resArray=obj.getJSONArray("recipeList");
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
	
	
	public static interface RecipeCategoryInterface2 extends FangTaiLogicBaseInterface{
		void OnRecipeCategory(ArrayList<SimpleMenu> RecipeCategory);
	}
}
