/*
 * Loads one recipe's full detail and assembles it into a Recipe with its photo steps, video steps,
 * main materials and assist materials. The constructor posts the recipe id with the current user's
 * id. On a zero response_code the handler fills the Recipe from results, then parses four arrays
 * in a fixed order, each into a freshly created list field that is set on the Recipe. OnMenuDetail
 * is called only after all four succeed; a JSON error anywhere abandons the build and reports
 * through onError instead.
 */
package com.fq.fangtai.logic;

import com.fq.android.fangtai.configure.SystemVariable;

import com.fq.fangtai.entity.AssistMaterial;
import com.fq.fangtai.entity.MainMaterial;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.RecipePhotoStep;
import com.fq.fangtai.entity.RecipeVideo;
import com.fq.fangtai.entity.User;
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

@ObjectiveCName("MenuDetailLogic")
public class MenuDetailLogic {

    @Weak
    private MenuDetailLogicInterface mInterface;

    /**
     * Rebuilt for each successful response and handed to the Recipe setters, so they hold the most
     * recently parsed response.
     */
    private ArrayList<AssistMaterial> mAssistMaterialList;
    private ArrayList<MainMaterial> mMainMaterialList;
    private ArrayList<RecipePhotoStep> mRecipePhotoStepList;
    private ArrayList<RecipeVideo> mRecipeVideoList;

    private MenuDetailHandle mHandle = new MenuDetailHandle();

    public MenuDetailLogic(MenuDetailLogicInterface mInterface, int id) {
        this.mInterface = mInterface;

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("recipeId", id);
        // clientId comes from the User singleton at the moment this object is created.
        map.put("clientId", User.getInstance().getId());
        JSONObject mObject = JsonHelper.createJson(map);

        HttpHelper.sendPostRequest(SystemVariable.SERVER__REAL_IP + "/fotileApp/recipe/get_recipe_info",  new FQHttpParams(mObject), mHandle);

    }

    class MenuDetailHandle implements FQHttpResponseHandle {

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
                // The strict get calls below can throw JSONException, which the catch turns into
                // an onError callback, so a partly built recipe is never delivered.
                try {

                    JSONObject mObject = json.getJSONObject("results");

                    Recipe mRecipe = new Recipe();
                    mRecipe.setAttributeWithJson(mObject);

                    // photoSteps become RecipePhotoStep objects in array order; for example, a
                    // three-element array gives a list of three steps.
                    JSONArray mPhotoStepArray = mObject.getJSONArray("photoSteps");
                    int mPhotoStepLength = mPhotoStepArray.length();

                    JSONObject mPhotoStepObject = new JSONObject();

                    mRecipePhotoStepList = new ArrayList<RecipePhotoStep>();

                    for (int i = 0; i < mPhotoStepLength; i++) {

                        RecipePhotoStep mPhotoStep = new RecipePhotoStep();

                        mPhotoStepObject = mPhotoStepArray.getJSONObject(i);

                        mPhotoStep.setAttributeWithJson(mPhotoStepObject);

                        mRecipePhotoStepList.add(mPhotoStep);

                    }

                    mRecipe.setPhotoSteps(mRecipePhotoStepList);

                    // videoSteps are parsed the same way, into RecipeVideo objects.
                    JSONArray mVideoArray = mObject.getJSONArray("videoSteps");
                    int mVideoStepLength = mVideoArray.length();

                    JSONObject mVideoObject;
                    mVideoObject = new JSONObject();

                    mRecipeVideoList = new ArrayList<RecipeVideo>();

                    for (int j = 0; j < mVideoStepLength; j++) {

                        RecipeVideo mRecipeVideo = new RecipeVideo();

                        mVideoObject = mVideoArray.getJSONObject(j);

                        mRecipeVideo.setAttributeWithJson(mVideoObject);

                        mRecipeVideoList.add(mRecipeVideo);

                    }

                    mRecipe.setVideoSteps(mRecipeVideoList);

                    // The items array holds the main materials; an empty array leaves an empty
                    // list on the Recipe.
                    JSONArray mMainMaterialArray = mObject.getJSONArray("items");
                    int mMainMaterialLength = mMainMaterialArray.length();

                    JSONObject mmMainMaterialObject;

                    mMainMaterialList = new ArrayList<MainMaterial>();

                    for (int m = 0; m < mMainMaterialLength; m++) {

                        MainMaterial mMainMaterial = new MainMaterial();

                        mmMainMaterialObject = mMainMaterialArray.getJSONObject(m);
                        mMainMaterial.setAttributeWithJson(mmMainMaterialObject);

                        mMainMaterialList.add(mMainMaterial);

                    }

                    mRecipe.setMainMaterials(mMainMaterialList);

                    // sItems holds the assist materials and is parsed last.
                    JSONArray mAssistMaterialArray = mObject.getJSONArray("sItems");
                    int length = mAssistMaterialArray.length();

                    JSONObject mAssistMaterialObject;

                    mAssistMaterialList = new ArrayList<AssistMaterial>();

                    for (int t = 0; t < length; t++) {

                        AssistMaterial mAssistMaterial = new AssistMaterial();

                        mAssistMaterialObject = mAssistMaterialArray.getJSONObject(t);

                        mAssistMaterial.setAttributeWithJson(mAssistMaterialObject);

                        mAssistMaterialList.add(mAssistMaterial);

                    }

                    mRecipe.setAssistMaterials(mAssistMaterialList);

                    // Reached only if all four arrays parsed without an exception.
                    mInterface.OnMenuDetail(mRecipe);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The error carries the original response code, which is 0 on this path,
                    // together with the exception message.
                    onError(response, e.getMessage());
                }

            } else {
                // A non-zero code skips all parsing and forwards the server's msg.
                onError(response, msg);
            }

        }

    }

    public interface MenuDetailLogicInterface extends FangTaiLogicBaseInterface {
       void OnMenuDetail(Recipe recipe);
    }

}
