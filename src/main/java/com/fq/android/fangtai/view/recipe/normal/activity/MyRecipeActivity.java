/*
 * Lists the signed-in user's recipes through the refresh base class. refreshDate sends a JSON
 * query for the current page. The reply reaches getDataFromNetWork, directly or through
 * getErrorFormNetWork. Replies for other api numbers are dropped. Page 1 replaces the kept list,
 * later pages append, and the adapter gets a copy each time.
 */
package com.fq.android.fangtai.view.recipe.normal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.data.recipes.Order;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.base.ZBaseKotlinRefreshCommonActivity;
import com.fq.android.fangtai.view.recipe.normal.adapter.MyRecipeListAdapter;
import com.fq.android.fangtai.view.recipe.normal.bean.RecipeListBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipes the user has uploaded (MIntentUtil.openMyRecipeActivity), newest first, 10 a page;
 * a recipe opens its page, a refused one opens again in the editor.
 */
public class MyRecipeActivity extends ZBaseKotlinRefreshCommonActivity {

    /**
     * Page length, used both as the query's limit and to turn the page number into an offset.
     */
    private static final int PAGE_SIZE = 10;
    private MyRecipeListAdapter adapter;
    /**
     * Every page loaded so far, in order; it is cleared only when page 1 arrives.
     */
    private final List<RecipesBean> recipes = new ArrayList<>();

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        adapter = new MyRecipeListAdapter(this);
        adapter.setOnItemClickListener(new MultipleRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onViewClick(View view, BaseViewHolder holder, int position, Object obj) {
                RecipesBean bean = (RecipesBean) obj;
                // The refuse button reopens the recipe in the editor with draft id 0, so leaving
                // with changes saves a new draft; any other click opens the recipe's page by its
                // id.
                if (view.getId() == R.id.tv_refuse) {
                    MIntentUtil.openRecipeUploadActivity(MyRecipeActivity.this, bean, 0, true);
                } else {
                    MIntentUtil.openMenuActivityFromMyMenu(MyRecipeActivity.this, bean.get_id(), "", bean.getName(), "", "");
                }
            }
        });
        ((RecyclerView) findViewById(R.id.rcy_content)).setAdapter(adapter);
    }

    @Override
    public void refreshDate(boolean isLoadMore) {
        // The page number counts from 1 and becomes a row offset: page 3 gives (3 - 1) * 10 = 20,
        // so rows 20 to 29 are asked for.
        QueryBean query = new QueryBean((getPageNumber() - 1) * PAGE_SIZE, PAGE_SIZE);
        // With no account table the user id is empty, so the query filters on an empty create_id.
        String userId = AccountManager.getInstance().getAccountsTable() != null
                ? AccountManager.getInstance().getAccountsTable().getUser_id() : "";
        // Filters on create_id equal to the user and orders by create_time descending, newest
        // first.
        query.addQueryOrder("create_id", new Equals<>(userId), "create_time", Order.DESCENDING);
        CoreHttpApi.getMyRecipe(new Gson().toJson(query));
    }

    @Override
    public void getDataFromNetWork(HttpResult httpResult) {
        // Replies from other calls reach this activity too and must not touch the list.
        if (!"getRecipe".equals(httpResult.getApiNo())) {
            return;
        }
        setLoadingMore(false);
        RecipeListBean list = new Gson().fromJson(httpResult.getResult(), RecipeListBean.class);
        // Page 1 is a refresh and replaces the list; later pages add to it.
        if (getPageNumber() == 1) {
            recipes.clear();
        }
        if (list != null && list.getList() != null) {
            recipes.addAll(list.getList());
        }
        // The adapter gets a new list, so later changes to recipes don't alter the data it holds.
        adapter.setData(new ArrayList<>(recipes));
    }

    /** The recipe module answers without a "status", so its list comes as the error event. */
    @Override
    public void getErrorFormNetWork(HttpResult httpResult) {
        getDataFromNetWork(httpResult);
    }
}
