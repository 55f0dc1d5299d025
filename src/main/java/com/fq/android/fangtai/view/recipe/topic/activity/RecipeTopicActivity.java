/*
 * Asks for one page of a recipe topic, using the id from the intent, and turns the reply into
 * adapter rows. refreshDate starts the request, and the answer arrives in getDataFromNetWork. That
 * method ignores replies for other api numbers and parses the rest with Gson into TopicReply. On
 * page 1 it restarts the list with a head row, then appends one content row per recipe. Rows
 * persist across pages, so later pages add to them, and each update hands the adapter a new list.
 */
package com.fq.android.fangtai.view.recipe.topic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.base.BaseDateForAdapter;
import com.fq.android.fangtai.view.adapter.base.BaseViewHolder;
import com.fq.android.fangtai.view.adapter.base.MultipleRecyclerViewAdapter;
import com.fq.android.fangtai.view.base.ZBaseKotlinRefreshCommonActivity;
import com.fq.android.fangtai.view.recipe.topic.adapter.RecipeTopicAdapter;
import com.fq.android.fangtai.view.recipe.topic.bean.RecipeTopicItem;
import com.fq.android.fangtai.view.recipe.topic.bean.RecipeTopicTopBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A recipe topic (MIntentUtil.openRecipeTopicActivity, "recipe_topic_id_key"): its title and text,
 * then its recipes 10 a page; a recipe opens its page.
 */
public class RecipeTopicActivity extends ZBaseKotlinRefreshCommonActivity {

    private RecipeTopicAdapter adapter;
    /**
     * Holds rows across pages and is cleared only when page 1 arrives.
     */
    private final List<BaseDateForAdapter<?>> rows = new ArrayList<>();

    /** The reply of the topic request: {"data": {"title", "desc", "menuList": [...]}}. */
    private static class TopicReply {
        Data data;

        static class Data {
            String title;
            String desc;
            List<RecipeTopicItem> menuList;
        }
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        adapter = new RecipeTopicAdapter(this);
        adapter.setOnItemClickListener(new MultipleRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onViewClick(View view, BaseViewHolder holder, int position, Object obj) {
                // A clicked row is taken to wrap a RecipeTopicItem. Its id, name and picture go to
                // the recipe page.
                RecipeTopicItem item = ((BaseDateForAdapter<RecipeTopicItem>) obj).getData();
                MIntentUtil.openMenuActivity(RecipeTopicActivity.this, item.getId(), "", item.getName(), "", item.getPicture());
            }
        });
        ((RecyclerView) findViewById(R.id.rcy_content)).setAdapter(adapter);
    }

    @Override
    public void refreshDate(boolean isLoadMore) {
        CoreHttpApi.getRecipeTopicList(getIntent().getStringExtra("recipe_topic_id_key"), getPageNumber());
    }

    @Override
    public void getDataFromNetWork(HttpResult httpResult) {
        // Replies to other requests arrive here too. Returning early leaves the loading state
        // untouched.
        if (!"get_recipe_topic".equals(httpResult.getApiNo())) {
            return;
        }
        // Cleared before parsing, so a reply with no data still ends the load-more state.
        setLoadingMore(false);
        TopicReply reply = new Gson().fromJson(httpResult.getResult(), TopicReply.class);
        // Gson gives null for an empty result. Either null case leaves the rows as they were.
        if (reply == null || reply.data == null) {
            return;
        }
        // Page 1 means a fresh load. For example, page 1 with 10 recipes gives 11 rows (head plus
        // 10), and page 2 then appends its 10 for 21.
        if (getPageNumber() == 1) {
            rows.clear();
            rows.add(new BaseDateForAdapter<>(RecipeTopicAdapter.Companion.getTYPE_TOP(),
                    new RecipeTopicTopBean(reply.data.title, reply.data.desc)));
        }
        if (reply.data.menuList != null) {
            for (RecipeTopicItem item : reply.data.menuList) {
                rows.add(new BaseDateForAdapter<>(RecipeTopicAdapter.Companion.getTYPE_CONTENT(), item));
            }
        }
        // A new list each time, so the adapter never holds the same list object that this method
        // keeps appending to.
        adapter.setData(new ArrayList<>(rows));
    }
}
