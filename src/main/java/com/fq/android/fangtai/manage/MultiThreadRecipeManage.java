/*
 * Keeps the shared state of a multi-recipe cooking flow in one process-wide instance and persists
 * a single MultiRecipesBean row through DbHelper's xUtils DbUtils. Most members are plain getters
 * and setters over the recipe id bean, the recipe lists and the current MultiRecipesBean. The
 * three database methods act on the whole MultiRecipesBean table. Saving clears the table first,
 * so getMultiRecipes reads back the bean from the latest successful save.
 */
package com.fq.android.fangtai.manage;

import com.fq.android.fangtai.data.GetMultiRecipeIdBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.db.MultiRecipesBean;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.ui.multithread.MultiThreadRecipe;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

public class MultiThreadRecipeManage {
    private static MultiThreadRecipeManage instance = null;

    /**
     * Creates the instance on first call; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static MultiThreadRecipeManage getInstance() {
        if(instance == null){
            synchronized(MultiThreadRecipeManage.class){
                if(instance == null){
                    instance = new MultiThreadRecipeManage();
                }
            }
        }
        return instance;
    }

    private GetMultiRecipeIdBean getMultiRecipeIdBean;

    public GetMultiRecipeIdBean getGetMultiRecipeIdBean() {
        return getMultiRecipeIdBean;
    }

    public void setGetMultiRecipeIdBean(GetMultiRecipeIdBean getMultiRecipeIdBean) {
        this.getMultiRecipeIdBean = getMultiRecipeIdBean;
    }

    private List<MultiThreadRecipe> mRecipeList;

    public List<MultiThreadRecipe> getmRecipeList() {
        return mRecipeList;
    }

    public void setmRecipeList(List<MultiThreadRecipe> mRecipeList) {
        this.mRecipeList = mRecipeList;
    }

    private List<GreatRecipes> multiGreateRecipes;
    public List<GreatRecipes> getMultiGreateRecipes() {
        return multiGreateRecipes;
    }

    public void setMultiGreateRecipes(List<GreatRecipes> multiGreateRecipes) {
        this.multiGreateRecipes = multiGreateRecipes;
    }

    /**
     * Unlike the other lists, this one starts as an empty list, so its getter returns a non-null
     * list until a caller sets null.
     */
    private List<RecipesBean> cookFlowRecipesList = new ArrayList<RecipesBean>();
    public List<RecipesBean> getCookFlowRecipesList() {
        return cookFlowRecipesList;
    }

    public void setCookFlowRecipesList(List<RecipesBean> cookFlowRecipesList) {
        this.cookFlowRecipesList = cookFlowRecipesList;
    }

    private MultiRecipesBean multiRecipesBean;
    public MultiRecipesBean getMultiRecipesBean() {
        return multiRecipesBean;
    }

    public void setMultiRecipesBean(MultiRecipesBean multiRecipesBean) {
        this.multiRecipesBean = multiRecipesBean;
    }

    /**
     * Deletes every stored row before saving, so only the new bean remains. Exceptions are printed
     * and swallowed, so a save that fails after the delete leaves the table empty and the caller
     * is not told.
     */
    public void saveMultiRecipes(MultiRecipesBean mMultiRecipesBean){
        try {
            List<MultiRecipesBean> multiRecipesBeanList = DbHelper.getDbUtils().findAll(Selector.from(MultiRecipesBean.class));
            DbHelper.getDbUtils().deleteAll(multiRecipesBeanList);
            DbHelper.getDbUtils().save(mMultiRecipesBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Empties the table; errors are printed and ignored.
     */
    public void delMultiRecipes(){
        try {
            List<MultiRecipesBean> multiRecipesBeanList = DbHelper.getDbUtils().findAll(Selector.from(MultiRecipesBean.class));
            DbHelper.getDbUtils().deleteAll(multiRecipesBeanList);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the first stored row if there is one. When the table is empty or the query throws,
     * it puts a fresh empty bean in the multiRecipesBean field and returns that, so callers never
     * get null. A row read from the table does not update the field.
     */
    public MultiRecipesBean getMultiRecipes(){
        try {
            List<MultiRecipesBean> multiRecipesBeanList = DbHelper.getDbUtils().findAll(Selector.from(MultiRecipesBean.class));
            if(multiRecipesBeanList.size()>0){
                return multiRecipesBeanList.get(0);
            }else{
                multiRecipesBean = new MultiRecipesBean();
                return multiRecipesBean;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        multiRecipesBean = new MultiRecipesBean();
        return multiRecipesBean;
    }
}
