/*
 * Lists every recipe of a shelf as rows built from the bean's parallel lists, one row per entry of
 * its name list. Each row reads its name, view count, collection count and picture URL at its own
 * index, and a click opens the details with the request id at that index.
 */
package com.fq.android.fangtai.ui.device.communal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.recipes.RecipesDetailsActivity;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All the recipes of a device screen's recipe shelf ("see more"), as the shelf's
 * C2Recipe_DataBean (extra MenuListBean) holds them: picture, name, views and collections. A
 * recipe opens in RecipesDetailsActivity by its id.
 */
public class C2RecipeMoreActivity extends BaseActivity {

    private C2Recipe_DataBean menuListBean;

    @Override
    protected int initContentView() {
        return R.layout.act_c2_recipe_more;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // A missing extra is replaced with a new, empty bean, so initView works on an object
        // rather than null.
        menuListBean = (C2Recipe_DataBean) getIntent().getSerializableExtra("MenuListBean");
        if (menuListBean == null) {
            menuListBean = new C2Recipe_DataBean();
        }
    }

    @Override
    protected void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.getCenterText().setText(getString(R.string.more_recipes));
        // Row items are just the indexes 0 to n-1 of the name list; with three names they are 0,
        // 1, 2, and row 1 reads every list at index 1, so the scan, collect, image and request-id
        // lists must be at least as long as the name list.
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < menuListBean.getNameList().size(); i++) {
            rows.add(i);
        }
        CommonAdapter<Integer> adapter = new CommonAdapter<Integer>(R.layout.view_c2_recipe_more_item, rows) {
            @Override
            public void convert(RecyclerViewHolder holder, Integer i, int position) {
                holder.setText(R.id.recipe_name, menuListBean.getNameList().get(i));
                holder.setText(R.id.recipe_scan_num, String.valueOf(menuListBean.getScanNumList().get(i)));
                holder.setText(R.id.recipe_collect_num, String.valueOf(menuListBean.getCollectNumList().get(i)));
                // A picture that fails to load shows the fallback drawable.
                Glide.with(C2RecipeMoreActivity.this).load(menuListBean.getImgUrlList().get(i))
                        .error(R.drawable.fotile_delete_image_1).into((ImageView) holder.getView(R.id.recipe_img));
            }
        };
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(C2RecipeMoreActivity.this, RecipesDetailsActivity.class);
                // position equals the row's index here because rows holds 0 to n-1 in order.
                intent.putExtra("RECIPES_ID", menuListBean.getRequestIdList().get(position));
                startActivity(intent);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recipe_more_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }
}
