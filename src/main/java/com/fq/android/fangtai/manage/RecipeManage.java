/*
 * Caches RecipesBean objects in memory, keyed by their _id, and tells java.util.Observable
 * observers after each add, remove or clear. Lookups go either by _id through the map or by
 * local_id through a linear scan of the values. The callback-based getRecipe overloads answer from
 * this cache when they can. Otherwise they query the server through CoreHttpApi, parse the JSON
 * list with Gson, and cache the first result before passing it to the callback.
 */
package com.fq.android.fangtai.manage;

import android.text.TextUtils;

import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.model.condition.Include;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

public class RecipeManage extends Observable {

    private static final String TAG = "RecipeManage";

    /**
     * The nested holder class is only initialised on first call, and JVM class initialisation
     * makes creating the instance thread-safe without locking.
     */
    public static RecipeManage getInstance() {
        return LazyHolder.INSTANCE;
    }

    private static class LazyHolder {
        private static final RecipeManage INSTANCE = new RecipeManage();
    }

    /**
     * A bean added with an _id already present replaces the earlier one.
     */
    private Map<String,RecipesBean> mBeanHashMap = new HashMap<String, RecipesBean>();

    public void addRecipe(RecipesBean recipesBean){
        mBeanHashMap.put(recipesBean.get_id(), recipesBean);
        setChanged();
        notifyObservers();
    }

    /**
     * Null entries are skipped, and observers are notified once for the whole batch, even when
     * nothing was added.
     */
    public void addRecipes(List<RecipesBean> recipesBeens){
        for(RecipesBean recipesBean : recipesBeens){
            if(recipesBean != null)
            mBeanHashMap.put(recipesBean.get_id(), recipesBean);
        }
        setChanged();
        notifyObservers();
    }

    public Map<String, RecipesBean> getBeanHashMap() {
        return mBeanHashMap;
    }

    /**
     * Replaces the map without notifying observers.
     */
    public void setBeanHashMap(Map<String, RecipesBean> beanHashMap) {
        mBeanHashMap = beanHashMap;
    }

    public RecipesBean getRecipe(String id){
        return mBeanHashMap.get(id);
    }

    /**
     * Compares each bean's local_id string with the decimal form of localId, so 7 matches "7" but
     * not "07". Returns the first match in map iteration order, or null.
     */
    public RecipesBean getRecipe(int localId){
        RecipesBean recipesBean = null;
        Collection<RecipesBean> recipesBeans = mBeanHashMap.values();
        for (RecipesBean recipes: recipesBeans) {
            if (!TextUtils.isEmpty(recipes.getLocal_id()) && recipes.getLocal_id().equals(String.valueOf(localId))) {
                return recipes;
            }
        }
        return recipesBean;
    }

    public boolean contains(String id){
        return mBeanHashMap.containsKey(id);
    }

    /**
     * Same scan as getRecipe(int), returning whether any bean matched.
     */
    public boolean contains(int localId) {
        boolean contains = false;
        Collection<RecipesBean> recipesBeans = mBeanHashMap.values();
        for (RecipesBean recipes: recipesBeans) {
            if (!TextUtils.isEmpty(recipes.getLocal_id()) && recipes.getLocal_id().equals(String.valueOf(localId))) {
                return true;
            }
        }
        return contains;
    }

    /**
     * Passes the id as the notification argument, unlike the other mutators which pass null.
     * Observers are notified even if the id was not cached.
     */
    public void remove(String id){
        mBeanHashMap.remove(id);
        setChanged();
        notifyObservers(id);
    }

    public void clear(){
        mBeanHashMap.clear();
        setChanged();
        notifyObservers();
    }

    public Set<String> allKeys(){
        return mBeanHashMap.keySet();
    }

    public interface GetRecipeCallBack{
        void onError(Throwable error, String msg);
        void onResult(RecipesBean recipesBean, boolean fromCache);
        void onStartFetching(String id);
    }

    /**
     * A cache hit calls onResult with fromCache true. A miss calls onStartFetching and then starts
     * an asynchronous fetch whose result arrives later with fromCache false.
     */
    public void getRecipe(String id, GetRecipeCallBack callBack){
        RecipesBean recipesBean = getRecipe(id);
        if(recipesBean != null){
            if(callBack != null)callBack.onResult(recipesBean,true);
        }else{
            if(callBack != null)callBack.onStartFetching(id);
            fetchRecipe(id, callBack);
        }
    }

    /**
     * pid is used only in the server query, not in the cache lookup.
     */
    public void getRecipe(int localId,String pid, GetRecipeCallBack callBack) {
        RecipesBean recipesBean = getRecipe(localId);
        if (recipesBean != null) {
            if(callBack != null)callBack.onResult(recipesBean,true);
        }else{
            if(callBack != null)callBack.onStartFetching(String.valueOf(localId));
            fetchLocalRecipe(localId, pid, callBack);
        }
    }

    public void fetchRecipe(String id, final GetRecipeCallBack callBack){

        QueryBean queryBean = new QueryBean();
        queryBean.addQueryOrder("_id", new Equals<String>(id), null, null);
        fetchRecipeInternal(callBack, queryBean);
    }

    /**
     * The server must match both local_id and a pid field that includes pId.
     */
    public void fetchLocalRecipe(int id, String pId, final GetRecipeCallBack callBack){

        QueryBean queryBean = new QueryBean();
        queryBean.addQueryOrder("local_id", new Equals<String>(String.valueOf(id)), null, null);
        queryBean.addQueryOrder("pid", new Include(Collections.singletonList(pId)), null, null);
        fetchRecipeInternal(callBack, queryBean);
    }

    private void fetchRecipeInternal(final GetRecipeCallBack callBack, QueryBean queryBean) {
        CoreHttpApi.getRecipe(RecipeManage.this, queryBean, new FotileRequestCallBack() {
            @Override
            public void onFailure(HttpException t, String strMsg) {
                super.onFailure(t, strMsg);
                if(callBack != null)callBack.onError(t,strMsg);
            }

            @Override
            public void onResponse(int code, String response) {
                super.onResponse(code, response);
                Gson gson = new Gson();

                ListResponse<RecipesBean> recipesBeanListResponse;
                Type objectType = new TypeToken<ListResponse<RecipesBean>>() {
                }.getType();
                // The instrumentation wrapper still does the Gson parse into a ListResponse of
                // RecipesBean using the generic type captured above.
                recipesBeanListResponse = (ListResponse<RecipesBean>) NBSGsonInstrumentation.fromJson(gson,response, objectType);
                List<RecipesBean> recipesBeanList = recipesBeanListResponse.list;
                if(recipesBeanList != null && recipesBeanList.size() > 0){
                    // Only the first bean is used; any extra matches are just logged.
                    if (recipesBeanListResponse.list.size() > 1) {
                        LogHelper.d("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! result.list > 1: ");
                    }
                    RecipesBean recipesBean = recipesBeanList.get(0);
                    // The bean is cached, and observers are notified, before the callback runs, so
                    // the callback can already find it through getRecipe(id).
                    RecipeManage.getInstance().addRecipe(recipesBean);
                    if(callBack != null)callBack.onResult(recipesBean,false);
                }else{
                    // An empty or missing list is reported as a null result, not as an error.
                    if(callBack != null)callBack.onResult(null, false);
                }
            }
        });
    }
}
