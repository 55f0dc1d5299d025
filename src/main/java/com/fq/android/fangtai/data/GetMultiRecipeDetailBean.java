package com.fq.android.fangtai.data;

import com.fq.android.fangtai.data.recipes.RecipesBean;

import java.util.List;

/**
 * Reply of the recipe list for the recipes of one multi-thread recipe, with their steps.
 */
public class GetMultiRecipeDetailBean {

    private int count;
    private List<RecipesBean> list;

    public int getCount() {
        return count;
    }

    public List<RecipesBean> getList() {
        return list;
    }
}
