/*
 * Keeps one shared list of recipes in memory and stores it as a JSON array string through
 * FileHelper. initBuyList has to run before getInstacne returns a non-null instance; it sets the
 * file path and rebuilds the list from the string read at that path. Recipes are added only if no
 * entry has the same id. Saving turns each recipe and its materials into JSON under the same keys
 * that loading reads back, so a saved list can be restored.
 */
package com.fq.fangtai.util;

import com.fq.fangtai.entity.MainMaterial;
import com.fq.fangtai.entity.Recipe;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;

import java.util.ArrayList;

public class BuyListManager {

    /**
     * Null until initBuyListByJsonStr runs; most methods use it without a null check.
     */
    private ArrayList<Recipe> mBuyList;
    private String mPath;
    /**
     * Replaced with a fresh instance on every initBuyList call.
     */
    private static BuyListManager mInstance;


    /**
     * Returns null before the first initBuyList call.
     */
    public static BuyListManager getInstacne() {
        return mInstance;
    }

    public static void initBuyList(String path) {
        mInstance = new BuyListManager();
        mInstance.mPath = path;
        // The path is assigned first because readObject() reads from mPath; the stored object is
        // cast to String.
        mInstance.initBuyListByJsonStr(mInstance.readObject());
    }

    private BuyListManager() {

    }

    /**
     * Uses Recipe's equals, while isRecipeExist2 matches on id alone.
     */
    public boolean isRecipeExist(Recipe recp) {
        return this.mBuyList.contains(recp);
    }

    public boolean isRecipeExist2(Recipe recp) {

        for (Recipe rep : mBuyList) {
            if (rep.getId() == recp.getId()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Adds the recipe unless one with the same id is already in the list.
     *
     * @return 1 if the recipe was added, 0 otherwise
     */
    public int addRecipe(Recipe recp) {

        // Linear scan by id; the first match returns 0 and leaves the list unchanged.
        for (int i = 0; i < mBuyList.size(); i++) {
            Recipe rep = mBuyList.get(i);
            if (rep.getId() == recp.getId()) {
                return 0;
            }
        }
        mBuyList.add(recp);
        return 1;
    }

    public int addRecipe(Recipe recp, String path) {

        // Writes the file only when the recipe was actually added and the path is non-empty. A
        // duplicate id returns 0, and an empty path returns 1; in both cases the file is left
        // untouched.
        int state = addRecipe(recp);
        if (state == 1) {
            if (path != null && !"".equals(path)) {
                saveBuyList(path);
            }
        }
        return state;
    }

    public Recipe getRecipeById(int id) {
        // The argument is a list position, not a recipe id, so valid values run from 0 to
        // getListCount() - 1; any other value throws IndexOutOfBoundsException.
        return this.mBuyList.get(id);
    }

    public void saveBuyList() {

        // Skips saving if the list was never initialised.
        if (mBuyList != null) {
            FileHelper.saveObject(getList2JsonStr(), mPath);
        }
    }


    public void saveBuyList(String path) {

        if (mBuyList != null) {
            FileHelper.saveObject(getList2JsonStr(), path);
        }
    }

    public String readObject() {
        return (String) FileHelper.readObject(mPath);
    }

    public String readObject(String filePath) {
        return (String) FileHelper.readObject(filePath);
    }

    public int getListCount() {

        return mBuyList.size();
    }

    public void clearList() {

        mBuyList.clear();
    }

    public String getList2JsonStr() {

        int size = getListCount();
        // An empty list gives an empty string, which initBuyListByJsonStr treats as no saved data.
        if (size != 0) {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mBuyList.size(); i++) {
                Recipe recipe = mBuyList.get(i);
                JSONObject json = new JSONObject();
                try {
                    json.put("id", recipe.getId());
                    json.put("categoryId", recipe.getCategoryId());
                    json.put("categoryName", recipe.getRecipeCategory());
                    json.put("name", recipe.getName());
                    json.put("photoUrl", recipe.getPhoto());
                    json.put("masterName", recipe.getMaterName());

                    ArrayList<MainMaterial> materials = recipe
                            .getMainMaterials();
                    JSONArray marray = new JSONArray();
                    for (int j = 0; j < materials.size(); j++) {
                        MainMaterial mater = materials.get(j);
                        JSONObject jbm = new JSONObject();
                        jbm.put("name", mater.getName());
                        jbm.put("weight", mater.getWeight());
                        jbm.put("exist", mater.isExist());
                        marray.put(jbm);
                    }
                    json.put("materials", marray);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                jsonArray.put(json);
            }
            return jsonArray.toString();
        }
        return "";
    }

    public void initBuyListByJsonStr(String jsonStr) {

        // The list is replaced before parsing, so null or empty input still leaves an empty,
        // non-null list.
        mBuyList = new ArrayList<Recipe>();
        if (jsonStr != null && !"".equals(jsonStr)) {
            try {
                JSONArray array = new JSONArray(jsonStr);
                for (int i = 0; i < array.length(); i++) {
                    Recipe recipe = new Recipe();
                    // Marks the recipe as loaded from the saved file rather than built elsewhere.
                    recipe.setIsFromFile(true);
                    JSONObject obj = array.getJSONObject(i);
                    recipe.setId(obj.getInt("id"));
                    recipe.setCategoryId(obj.getInt("categoryId"));
                    recipe.setRecipeCategory(obj.getString("categoryName"));
                    recipe.setName(obj.getString("name"));
                    recipe.setPhoto(obj.getString("photoUrl"));
                    recipe.setMaterName(obj.getString("masterName"));
                    ArrayList<MainMaterial> materials = new ArrayList<MainMaterial>();
                    recipe.setMainMaterials(materials);
                    JSONArray ary = obj.getJSONArray("materials");
                    for (int j = 0; j < ary.length(); j++) {
                        MainMaterial mtal = new MainMaterial();
                        JSONObject job = ary.getJSONObject(j);
                        mtal.setExist(job.getBoolean("exist"));
                        mtal.setWeight(job.getString("weight"));
                        mtal.setName(job.getString("name"));
                        materials.add(mtal);
                    }
                    mBuyList.add(recipe);
                }

            } catch (JSONException e) {
                // Parsing stops at the first bad entry: recipes added before it stay in the list,
                // and later ones are lost.
                e.printStackTrace();
                FQLog.e("BuyListManager", e.getMessage());
            }
        }
    }
}
