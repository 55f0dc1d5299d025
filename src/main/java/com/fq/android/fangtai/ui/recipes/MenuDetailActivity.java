/*
 * Shows one recipe menu from DataManage's list, chosen by the "position" extra, with its picture,
 * name, text and recipes. initView copies the menu's recipes into a local list that backs the
 * adapter. A tapped row sends that recipe to RecipesDetailsActivity both as a Parcelable and by
 * its id. An out-of-range position or a missing list closes the screen before anything is drawn.
 */
package com.fq.android.fangtai.ui.recipes;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.ui.multithread.MultiThreadRecipe;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A recipe menu (several recipes cooked together) picked from a device's recipe tiles: its
 * picture, name and text, and its recipes; a recipe opens its detail page. The menus come through
 * DataManage's recipe list, the one shown through the extra "position".
 */
public class MenuDetailActivity extends BaseActivity {

    View backBt;
    View shareBt;
    ImageView menuBg;
    TextView menuName;
    TextView menuContentText;
    RecyclerView menuRecycleview;

    /**
     * The adapter's backing list; it is filled once in initView and not changed afterwards.
     */
    private final List<RecipesBean> recipes = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_menu_recipe_detail;
    }

    @Override
    protected void initView() {
        List<MultiThreadRecipe> list = DataManage.getInstance().getmRecipeList();
        // A missing extra reads as 0, the first menu.
        int position = getIntent().getIntExtra("position", 0);
        // Guards list.get below. A null list, a negative index or an index at the end of the list
        // (for example 3 in a list of 3) finishes the screen at once.
        if (list == null || position < 0 || position >= list.size()) {
            finish();
            return;
        }
        MultiThreadRecipe menu = list.get(position);
        menuName.setText(menu.getRecipeName());
        menuContentText.setText(menu.getInstructions());
        // Loads the menu picture, with the middle-size placeholder while it loads or when it
        // fails.
        Glide.with(this).load(menu.getRecipeImg()).placeholder(R.drawable.placeholder_menu_middle_bg_icon).into(menuBg);
        // A menu without recipes leaves the list empty and the list view blank.
        if (menu.getRecipesBeans() != null) {
            recipes.addAll(menu.getRecipesBeans());
        }
        final CommonAdapter<RecipesBean> adapter = new CommonAdapter<RecipesBean>(R.layout.item_menu_recipe_detail, recipes) {
            @Override
            public void convert(RecyclerViewHolder holder, RecipesBean bean, int position) {
                holder.setText(R.id.menu_recipe_name, bean.getName());
                holder.setText(R.id.menu_recipe_desc, bean.getInstructions());
                ImageView cover = holder.getView(R.id.menu_recipe_img);
                // With no image the empty string is loaded and the small placeholder stays.
                String url = bean.getImages() != null && bean.getImages().size() > 0 ? bean.getImages().get(0) : "";
                Glide.with(MenuDetailActivity.this).load(url).placeholder(R.drawable.placeholder_menu_small_bg_icon).into(cover);
            }
        };
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index into recipes, so both extras describe the same recipe.
                Bundle bundle = new Bundle();
                bundle.putParcelable("RECIPES_BEAN", recipes.get(position));
                bundle.putString("RECIPES_ID", recipes.get(position).get_id());
                openActivity(RecipesDetailsActivity.class, bundle);
            }
        });
        menuRecycleview.setLayoutManager(new LinearLayoutManager(this));
        menuRecycleview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    void back() {
        finish();
    }
}
