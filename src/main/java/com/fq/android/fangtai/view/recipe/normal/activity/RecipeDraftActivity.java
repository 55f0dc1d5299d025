/*
 * Lists the user's recipe drafts a page at a time. refreshDate passes the page number and size to
 * the draft list call. getDataFromNetWork turns each returned item into a DraftBean by parsing the
 * item's own JSON content into a RecipesBean. Page 1 replaces the kept list and later pages
 * append.
 */
package com.fq.android.fangtai.view.recipe.normal.activity;

import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.base.ZBaseKotlinRefreshCommonActivity;
import com.fq.android.fangtai.view.recipe.normal.adapter.RecipeDraftAdapter;
import com.fq.android.fangtai.view.recipe.normal.bean.DataItem;
import com.fq.android.fangtai.view.recipe.normal.bean.DraftBean;
import com.fq.android.fangtai.view.recipe.normal.bean.DraftBeans;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's recipe drafts (MIntentUtil.openRecipeDraftActivity), newest first, a page of 10 at a
 * time; a draft opens again in the recipe editor.
 */
public class RecipeDraftActivity extends ZBaseKotlinRefreshCommonActivity {

    /**
     * Number of drafts asked for per page.
     */
    private static final int PAGE_SIZE = 10;
    private RecipeDraftAdapter adapter;
    /**
     * Every draft loaded so far, cleared only when page 1 arrives.
     */
    private final List<DraftBean> drafts = new ArrayList<>();

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        adapter = new RecipeDraftAdapter(this);
        adapter.setOnItemClickListener(new MultipleRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onViewClick(View view, BaseViewHolder holder, int position, Object obj) {
                DraftBean draft = (DraftBean) obj;
                // Passing the draft's id makes RecipeUpLoadActivity update this draft, not create
                // a new one, when the user leaves with changes.
                MIntentUtil.openRecipeUploadActivity(RecipeDraftActivity.this, draft.getContent(), draft.getId());
            }
        });
        ((android.support.v7.widget.RecyclerView) findViewById(R.id.rcy_content)).setAdapter(adapter);
    }

    @Override
    public void refreshDate(boolean isLoadMore) {
        // Unlike MyRecipeActivity, the page number itself is sent, not a row offset; userId comes
        // from the base class.
        CoreHttpApi.getMyRecipeDraftList(userId, getPageNumber(), PAGE_SIZE);
    }

    @Override
    public void getDataFromNetWork(HttpResult httpResult) {
        // Only the draft list reply is handled here; replies from other calls are dropped.
        if (!"get_recipe_draft".equals(httpResult.getApiNo())) {
            return;
        }
        setLoadingMore(false);
        Gson gson = new Gson();
        DraftBeans beans = gson.fromJson(httpResult.getResult(), DraftBeans.class);
        if (getPageNumber() == 1) {
            drafts.clear();
        }
        if (beans != null && beans.getData() != null) {
            for (DataItem item : beans.getData()) {
                // Each item's content is a JSON string of the whole recipe, as
                // RecipeUpLoadActivity saves it.
                RecipesBean content = gson.fromJson(item.getContent(), RecipesBean.class);
                // An item whose content parses to null is left out, so the list can hold fewer
                // than 10 drafts for a full page.
                if (content != null) {
                    drafts.add(new DraftBean(item.getModifyTime(), item.getId(), item.getUserId(), content, item.getStatus()));
                }
            }
        }
        // The adapter gets a copy, so later changes to drafts don't alter its data.
        adapter.setData(new ArrayList<>(drafts));
    }
}
