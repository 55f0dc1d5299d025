/*
 * Loads one batch of recipes for a product id through a callback passed to CoreHttpApi.getRecipe,
 * not through EventBus. load() builds the query: products whose id equals mProductId, sorted by
 * create_time newest first. The callback parses the JSON with a Gson TypeToken, registers the
 * recipes with RecipeManage and refills mList, which the adapter shows. A click opens the detail
 * screen using the id of the row at that position. An error keeps the current rows and only
 * updates the empty view.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.ListResponse;
import com.fq.android.fangtai.data.recipes.Order;
import com.fq.android.fangtai.data.recipes.QueryBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.RecipeManage;
import com.fq.android.fangtai.model.condition.Equals;
import com.fq.android.fangtai.ui.recipes.RecipesDetailsActivity;
import com.fq.android.fangtai.view.adapter.RecipesAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The smart recipes of one appliance model (MIntentUtil.openMenuListCPActivity: the title in
 * "TITLE", the appliance's product id in "MAINID"), opened from the oven, steamer and steam-oven
 * screens. Loaded from the recipe server (CoreHttpApi.getRecipe) filtered by
 * "devices.products.id", newest first; a card opens RecipesDetailsActivity with "RECIPES_ID".
 */
public class MenuListCPActivity extends BaseActivity {

    private String mProductId;
    /**
     * Shared with the adapter and read by the click listener; refilled in place.
     */
    private final List<RecipesBean> mList = new ArrayList<>();
    private RecipesAdapter<RecipesBean> mAdapter;
    private View mEmptyView;

    @Override
    protected int initContentView() {
        return R.layout.activity_menu_list_cp;
    }

    @Override
    protected void initView() {
        mProductId = getIntent().getStringExtra("MAINID");
        ((TextView) findViewById(R.id.menu_list_cp_title)).setText(getIntent().getStringExtra("TITLE"));
        findViewById(R.id.menu_list_cp_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEmptyView = findViewById(R.id.menu_list_cp_empty);
        RecyclerView rcy = (RecyclerView) findViewById(R.id.menu_list_cp_rcy);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecipesAdapter<>(this, mList);
        rcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MenuListCPActivity.this, RecipesDetailsActivity.class);
                // Only the recipe id is passed; the detail screen gets the rest elsewhere.
                intent.putExtra("RECIPES_ID", mList.get(position).get_id());
                startActivity(intent);
            }
        });
        // Single request: nothing else loads more rows or reloads.
        load();
    }

    private void load() {
        // QueryBean(0, 50) is built once, so no later batch is requested.
        QueryBean queryBean = new QueryBean(0, 50);
        // Filter and order go together: rows must equal mProductId on "devices.products.id" and
        // are sorted descending by "create_time".
        queryBean.addQueryOrder("devices.products.id", new Equals<>(mProductId), "create_time", Order.DESCENDING);
        CoreHttpApi.getRecipe(this, queryBean, new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                super.onResponse(code, response);
                // The callback can arrive after the user has left; a finishing activity skips all
                // view updates.
                if (isFinishing()) {
                    return;
                }
                ListResponse<RecipesBean> bean = null;
                try {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                    // RecipesBean items rather than plain maps.
                    bean = new Gson().fromJson(response, new TypeToken<ListResponse<RecipesBean>>() {
                    }.getType());
                } catch (Exception ignored) {
                }
                mList.clear();
                if (bean != null && bean.list != null) {
                    // Also handed to RecipeManage's shared instance before being shown.
                    RecipeManage.getInstance().addRecipes(bean.list);
                    mList.addAll(bean.list);
                }
                mAdapter.notifyDataSetChanged();
                mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // On error the rows loaded before are kept; the empty view shows only if there
                // were none.
                if (!isFinishing()) {
                    mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }
}
