/*
 * Shows one recipe list. The list's id is taken from the intent, the request is sent once from
 * initView, and the reply on EventBus fills mList for RecipeListAdapter. The subscriber is
 * registered before the request is sent and stays registered until onDestroy. A row tap passes the
 * recipe's id, url, name, instructions and first image to MIntentUtil.openMenuActivity; long taps
 * do nothing.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuInfoRecommendData;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.RecipeListAdapter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * A recipe list (a ranking) picked on the Home tab (MIntentUtil.openRecipeListActivity: the title
 * in "recipe_list_name_key", the list's id in "recipe_list_id_key"), loaded through
 * CoreHttpApi.getRecipeListInfo ("recipe_list_info_key"). A row opens the recipe (MenuActivity).
 */
public class RecipeListActivity extends BaseActivity {

    private String mListId;
    /**
     * Final and refilled in place, so it is always the instance passed to the adapter's
     * constructor, and row taps index into the same data that is shown.
     */
    private final List<MenuInfoRecommendData.DataBean> mList = new ArrayList<>();
    private RecipeListAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_recipe_list;
    }

    @Override
    protected void initView() {
        mListId = getIntent().getStringExtra("recipe_list_id_key");
        ((TextView) findViewById(R.id.recipe_list_title)).setText(getIntent().getStringExtra("recipe_list_name_key"));
        findViewById(R.id.recipe_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rcy = (RecyclerView) findViewById(R.id.recipe_list_rcy);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecipeListAdapter(this, mList);
        rcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                MenuInfoRecommendData.DataBean menu = mList.get(position);
                // A recipe with no images, or a null image list, passes an empty string as its
                // picture.
                String pic = menu.getImages() != null && !menu.getImages().isEmpty() ? menu.getImages().get(0) : "";
                MIntentUtil.openMenuActivity(RecipeListActivity.this, menu.get_id(), menu.getUrl(), menu.getName(),
                        menu.getInstructions(), pic);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        // Registration comes before the request so the reply has a subscriber. The request is sent
        // only here, so the list is not refreshed when the screen returns to the front.
        EventBus.getDefault().register(this);
        CoreHttpApi.getRecipeListInfo(mListId);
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
        // Null results and replies to other requests on the shared bus are ignored.
        if (result == null || !"recipe_list_info_key".equals(result.getApiNo())) {
            return;
        }
        MenuInfoRecommendData bean = GsonImplHelp.get().toObject(result.getResult(), MenuInfoRecommendData.class);
        // Cleared before parsing is checked, so a reply that cannot be parsed or has no data
        // leaves the list empty instead of showing earlier rows.
        mList.clear();
        if (bean != null && bean.getData() != null) {
            mList.addAll(bean.getData());
        }
        mAdapter.notifyDataSetChanged();
    }
}
