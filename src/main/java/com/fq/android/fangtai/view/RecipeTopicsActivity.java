/*
 * Lists every recipe topic in a RecyclerView fed by mList through RecipeTopicsListAdapter. The
 * activity registers on EventBus and sends one list request from initView, and stays subscribed
 * until onDestroy. The matching reply replaces mList's contents and refreshes the adapter. Tapping
 * a row opens that topic by its id through MIntentUtil.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.RecipeTopicsListBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.RecipeTopicsListAdapter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * All recipe topics (MIntentUtil.openRecipeTopicsActivity, from the Home tab's "more"), loaded
 * through CoreHttpApi.requestRecipeTopicsList ("recipe_topics_list_key"). A topic opens
 * RecipeTopicActivity with its id.
 */
public class RecipeTopicsActivity extends BaseActivity {

    /**
     * Final and refilled in place, so the adapter's rows and the index used by the click listener
     * refer to the same entries.
     */
    private final List<RecipeTopicsListBean.DataBean> mList = new ArrayList<>();
    private RecipeTopicsListAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_recipe_topics;
    }

    @Override
    protected void initView() {
        findViewById(R.id.recipe_topics_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcy = (RecyclerView) findViewById(R.id.recipe_topics_rcy);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecipeTopicsListAdapter(this, mList);
        rcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's position indexes mList directly; this relies on the adapter
                // showing mList's rows in the same order.
                MIntentUtil.openRecipeTopicActivity(RecipeTopicsActivity.this, mList.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Registered before the request so the reply event is delivered here.
        EventBus.getDefault().register(this);
        // Requests page 1 with up to 50 topics and is sent once per screen creation; topics beyond
        // that are not loaded.
        CoreHttpApi.requestRecipeTopicsList(1, 50);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Other replies on the shared bus, and null results, are skipped.
        if (result == null || !"recipe_topics_list_key".equals(result.getApiNo())) {
            return;
        }
        RecipeTopicsListBean bean = GsonImplHelp.get().toObject(result.getResult(), RecipeTopicsListBean.class);
        // The old rows are dropped even when the reply has no data, so an empty or unparsable
        // reply shows an empty list.
        mList.clear();
        if (bean != null && bean.getData() != null) {
            mList.addAll(bean.getData());
        }
        mAdapter.notifyDataSetChanged();
    }
}
