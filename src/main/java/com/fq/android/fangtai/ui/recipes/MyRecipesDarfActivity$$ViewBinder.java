/*
 * Binds five views of MyRecipesDarfActivity from source and releases them again. bind finds each
 * required view by id, casts it to the type of the target field and assigns it. unbind sets the
 * same five fields back to null. The title and empty view reuse the act_tablayout ids, while the
 * list, the pull-to-refresh wrapper and the add button have ids of their own.
 */
package com.fq.android.fangtai.ui.recipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.EmptyView;
import com.fq.android.fangtai.view.TitleBarLeft;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;

public class MyRecipesDarfActivity$$ViewBinder<T extends MyRecipesDarfActivity> implements ButterKnife.ViewBinder<T> {



    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.act_tablayout_title, "field 'titleBar'");
        target.titleBar = (TitleBarLeft) finder.castView(view, R.id.act_tablayout_title, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.my_recipes_recyclerview, "field 'myRecipesRecyclerview'");
        target.myRecipesRecyclerview = (RecyclerView) finder.castView(view, R.id.my_recipes_recyclerview, "field 'myRecipesRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.my_recipes_pull_refresh, "field 'myRecipesPullRefresh'");
        target.myRecipesPullRefresh = (PullToRefreshScrollView) finder.castView(view, R.id.my_recipes_pull_refresh, "field 'myRecipesPullRefresh'");
        view = (View) finder.findRequiredView(source, R.id.act_tablayout_empty, "field 'actTablayoutEmpty'");
        target.actTablayoutEmpty = (EmptyView) finder.castView(view, R.id.act_tablayout_empty, "field 'actTablayoutEmpty'");
        // The underscore field name appears both in the failure text and in the assignment, so
        // renaming the field in the activity means changing both places.
        view = (View) finder.findRequiredView(source, R.id.add_new_recipes, "field 'add_new_recipes'");
        target.add_new_recipes = (ImageView) finder.castView(view, R.id.add_new_recipes, "field 'add_new_recipes'");
    }

    @Override
    public void unbind(T target) {

        target.titleBar = null;
        target.myRecipesRecyclerview = null;
        target.myRecipesPullRefresh = null;
        target.actTablayoutEmpty = null;
        target.add_new_recipes = null;
    }
}
