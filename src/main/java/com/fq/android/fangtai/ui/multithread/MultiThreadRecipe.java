/*
 * Plain data holder with getters and setters and no logic. MultiThreadRecipeActivity lists these
 * as menus, and MultiThreadMenuDetailActivity reads a menu's name and recipesBeans. It also builds
 * one per dish, using only the name and image setters for the rows.
 */
package com.fq.android.fangtai.ui.multithread;

import com.fq.android.fangtai.data.GetMultiRecipesBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;

import java.util.List;

/**
 * One multi-thread recipe as the device screens list it: several recipes cooked at once, with its
 * name, picture and instructions, the recipes in it (recipeInfoList) and their details with steps
 * (recipesBeans).
 */
public class MultiThreadRecipe {

    private String recipeName;
    private String recipeImg;
    private int recipeNum;
    private String instructions;
    /**
     * Set and read only through its getter and setter; no code shown here reads it.
     */
    private List<GetMultiRecipesBean.ListBean.MenuBean> recipeInfoList;
    /**
     * A null value makes the detail screen show no dishes for this menu.
     */
    private List<RecipesBean> recipesBeans;

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getRecipeImg() {
        return recipeImg;
    }

    public void setRecipeImg(String recipeImg) {
        this.recipeImg = recipeImg;
    }

    public int getRecipeNum() {
        return recipeNum;
    }

    public void setRecipeNum(int recipeNum) {
        this.recipeNum = recipeNum;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public List<GetMultiRecipesBean.ListBean.MenuBean> getRecipeInfoList() {
        return recipeInfoList;
    }

    public void setRecipeInfoList(List<GetMultiRecipesBean.ListBean.MenuBean> recipeInfoList) {
        this.recipeInfoList = recipeInfoList;
    }

    public List<RecipesBean> getRecipesBeans() {
        return recipesBeans;
    }

    public void setRecipesBeans(List<RecipesBean> recipesBeans) {
        this.recipesBeans = recipesBeans;
    }
}
