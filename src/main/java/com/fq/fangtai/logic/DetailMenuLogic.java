/*
 * Fetches one recipe's details for a client from the getRecipeInfo endpoint and builds a MenuInfo
 * with its tools, materials and step photos. The constructor wraps recipeid and clientid under
 * "record" and sends the request at once, so each instance issues one request. When the reply has
 * response_code 0, the handler reads results.courseInfo and fills the MenuInfo from its recipeInfo
 * object. It then attaches three lists parsed from recipeToolList, recipeMaterialList and
 * recipeItemList before calling OnDetailMenu. Other codes and JSON errors go to onError.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.MainMaterial;
import com.fq.fangtai.entity.MenuInfo;
import com.fq.fangtai.entity.RecipePhotoStep;
import com.fq.fangtai.entity.ToolInfo;
import com.fq.http.async.FQHttpParams;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;
import com.google.j2objc.annotations.Weak;

import java.util.ArrayList;

@ObjectiveCName("DetailMenuLogic")
public class DetailMenuLogic {
    private DetailMenuHandle mHandle ;

    /**
     * The three lists are recreated on every successful reply and passed into the MenuInfo, so
     * each holds the items of the most recently parsed recipe.
     */
    private ArrayList<ToolInfo> mToolList;
    private ArrayList<MainMaterial> mMainMaterialList;
    private ArrayList<RecipePhotoStep> mRecipePhotoStepList;

    public interface DetailMenuLogicInterface extends FangTaiLogicBaseInterface {
        void OnDetailMenu(final MenuInfo detailmenu);
        
    }

    /**
     * Weak under j2objc, so the translated code does not keep the callback alive.
     */
    @Weak
    private DetailMenuLogicInterface mInterface;

    public DetailMenuLogic(DetailMenuLogicInterface inf ,int mRecipeid , int mClientid) {
        mInterface = inf;
        mHandle = new DetailMenuHandle();
        JSONObject courses = new JSONObject();
        JSONObject course = new JSONObject();
        // Building and sending share one try, and the catch takes any Exception. If either step
        // fails, the trace is printed and neither callback runs.
        try {
            course.put("recipeid",mRecipeid);
            course.put("clientid",mClientid);
            courses.put("record", course);
            HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/kitchenApp/course/getRecipeInfo", new FQHttpParams(courses), mHandle);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    class DetailMenuHandle implements FQHttpResponseHandle {
        @Override
        public void onError(int errCode, String errorMsg) {
        	// The message is passed through as is, with no default for null.
        	mInterface.onError(errCode, errorMsg);
        }

        @Override
        public void handleResponse(byte[] data) {
        }

        @Override
        public void handleJson(JSONObject json) {
            final int response = json.optInt("response_code");
            final String msg = json.optString("msg");
            JSONObject result = json.optJSONObject("results");
            if(response == 0) {
                try {
                	JSONObject courseInfo = json.optJSONObject("results").optJSONObject("courseInfo");
                    JSONObject recipeInfo = courseInfo.optJSONObject("recipeInfo");
                    MenuInfo detailinfo = new MenuInfo();
                    detailinfo.setAttributeWithJson(recipeInfo);

                    // Each array below is guarded by a null check, so an array that comes back
                    // null leaves its list empty on the MenuInfo instead of ending in onError.
                    JSONArray mTooArray = courseInfo.optJSONArray("recipeToolList");
                    JSONObject toolObject;
                    mToolList = new ArrayList<ToolInfo>();
                    if(mTooArray != null) {
                        int tooLength = mTooArray.length();
                        for(int i = 0; i < tooLength; ++i) {
                            ToolInfo toolinfo = new ToolInfo();
                            toolObject = mTooArray.getJSONObject(i);
                            toolinfo.setAttributeWithJson(toolObject);
                            mToolList.add(toolinfo);
                        }
                    }
                    detailinfo.setToolList(mToolList);

                    JSONArray mMainMaterialArray = courseInfo.optJSONArray("recipeMaterialList");
                    
                    mMainMaterialList = new ArrayList<MainMaterial>();
                    if(mMainMaterialArray != null) {
                        MainMaterial mMainMaterial;
                        JSONObject mmMainMaterialObject;
                        int mMainMaterialLength = mMainMaterialArray.length();
                        for(int m = 0; m < mMainMaterialLength; m++ ) {
                            mMainMaterial = new MainMaterial();
                            mmMainMaterialObject = mMainMaterialArray.getJSONObject(m);
                            mMainMaterial.setAttributeWithJson(mmMainMaterialObject);
                            mMainMaterialList.add(mMainMaterial);
                        }
                    }
                    detailinfo.setMainMaterials(mMainMaterialList);

                    // Cooking steps come from recipeItemList. Each element becomes one
                    // RecipePhotoStep, so an array of 5 objects gives a 5-step list in the same
                    // order.
                    JSONArray mPhotoStepArray = courseInfo.optJSONArray("recipeItemList");
                    RecipePhotoStep mPhotoStep;
                    mRecipePhotoStepList = new ArrayList<RecipePhotoStep>();
                    if(mPhotoStepArray != null) {
                        JSONObject mPhotoStepObject = new JSONObject();
                        int mPhotoStepLength = mPhotoStepArray.length();
                        for(int i = 0; i < mPhotoStepLength; ++i) {
                            mPhotoStep = new RecipePhotoStep();
                            mPhotoStepObject = mPhotoStepArray.getJSONObject(i);
                            mPhotoStep.setAttributeWithJson(mPhotoStepObject);
                            mRecipePhotoStepList.add(mPhotoStep);
                        }
                    }
                    detailinfo.setPhotoSteps(mRecipePhotoStepList);
                    // Called only after all three lists are set. If reading any array element
                    // fails, the JSONException message goes to onError with code 0 instead.
                    mInterface.OnDetailMenu(detailinfo);

                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(response, e.getMessage());
                }
            }
            else {
                onError(response, msg);
            }
        }
    }
}
