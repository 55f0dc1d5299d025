/*
 * Lists the ingredients of every dish held by MultiThreadRecipeManage in one list before cooking
 * starts. For each dish, a row built from an empty string and the dish name comes first, followed
 * by that dish's main ingredients, and each row shows a name and a unit. The start button opens
 * the cooking screen with ACTIVITY_TYPE "start" and closes this one.
 */
package com.fq.android.fangtai.ui.multithread;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;
import com.fq.android.fangtai.ui.recipes.multithreadingrecipes.MultithreadingCookingActivity;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All ingredients of the dishes cooked together, dish by dish, before cooking starts.
 */
public class MultiRecipeMaterialDetail extends BaseActivity {

    TitleBar titleBar;
    RecyclerView materialRecycleview;

    @Override
    protected int initContentView() {
        return R.layout.activity_multi_recipe_material_detail;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.material_detail);
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<MajorIngredients> rows = new ArrayList<>();
        // A null list leaves the screen empty instead of failing.
        List<GreatRecipes> recipes = MultiThreadRecipeManage.getInstance().getMultiGreateRecipes();
        if (recipes != null) {
            for (GreatRecipes great : recipes) {
                RecipesBean bean = great.getThisrecipes();
                // The marker row is added even when the dish has no main ingredients, so every
                // dish keeps its heading. For example, two dishes with 3 and 2 ingredients give 7
                // rows.
                rows.add(new MajorIngredients("", bean.getName()));
                if (bean.getMajor_ingredients() != null) {
                    rows.addAll(bean.getMajor_ingredients());
                }
            }
        }
        materialRecycleview.setLayoutManager(new LinearLayoutManager(this));
        materialRecycleview.setAdapter(new CommonAdapter<MajorIngredients>(R.layout.item_multi_recipe_material, rows) {
            @Override
            public void convert(RecyclerViewHolder holder, MajorIngredients ingredients, int position) {
                // Marker rows go through the same binding as ingredient rows; only their values
                // differ.
                holder.setText(R.id.material_name, ingredients.getName());
                holder.setText(R.id.material_unit, ingredients.getUnit());
            }
        });
    }

    @Override
    protected void initData() {
    }

    void clickCookStart() {
        Intent intent = new Intent(this, MultithreadingCookingActivity.class);
        intent.putExtra("ACTIVITY_TYPE", "start");
        startActivity(intent);
        // Closed so that going back from cooking skips this list.
        finish();
    }
}
