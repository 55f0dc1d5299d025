/*
 * Owns two element lists and one adapter, and swaps which list the adapter shows when a tab is
 * chosen. The recipe list starts with only the "more" tile; recipesReady rebuilds it and always
 * ends it with that tile. menusReady copies the menu list from the helper. Each rebuild redraws
 * only when its tab is the adapter's current one, read back through getTitleClick. Data that
 * arrives for the hidden tab waits until select shows it.
 */
package com.fq.android.fangtai.ui.device.c2imicrosteam;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.communal.C2Recipe_DataBean;
import com.fq.android.fangtai.ui.device.communal.C2Recipe_ItemDecoration;
import com.fq.android.fangtai.ui.device.communal.C2RecipesListHelper;
import com.fq.android.fangtai.ui.device.communal.C2RecyclerViewAdapter;
import com.fq.android.fangtai.ui.device.communal.C2RecyclerViewElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal recipe carousel under a new-generation device screen, with its two tabs: the
 * device's recipes (from C2RecipesListHelper, followed by a "more" tile) and its menus. The screen
 * keeps the helper and calls recipesReady/menusReady on the helper's events.
 */
public class C2RecipesCarousel {
    private final Activity context;
    private final C2RecipesListHelper helper;
    private final TextView recipeTab, menuTab;
    private final C2RecyclerViewAdapter adapter;
    private final List<C2RecyclerViewElement> recipes = new ArrayList<>(), menus = new ArrayList<>();

    public C2RecipesCarousel(Activity context, RecyclerView recyclerView, TextView recipeTab, TextView menuTab,
                             C2RecipesListHelper helper, String productId) {
        this.context = context;
        this.helper = helper;
        this.recipeTab = recipeTab;
        this.menuTab = menuTab;
        // Until recipe data arrives, the carousel shows just the "more" tile.
        recipes.add(new C2RecyclerViewElement(R.drawable.button_more));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // These padding values are raw pixels, not dp.
        recyclerView.setPadding(20, 0, 20, 0);
        recyclerView.addItemDecoration(new C2Recipe_ItemDecoration(6));
        adapter = new C2RecyclerViewAdapter(recipes, context, productId);
        recyclerView.setAdapter(adapter);
    }

    private void select(int tab) {
        int on = context.getResources().getColor(R.color.c2_recipe_text_select);
        int off = context.getResources().getColor(R.color.c2_recipe_text_default);
        // Tab 0 is recipes and tab 1 is menus; menuTab may be null, and then only the recipe tab
        // is coloured.
        recipeTab.setTextColor(tab == 0 ? on : off);
        if (menuTab != null) {
            menuTab.setTextColor(tab == 1 ? on : off);
        }
        adapter.setTitleClick(tab);
        adapter.setMyElementList(tab == 0 ? recipes : menus);
        if (tab == 1) {
            // Before redrawing, the menu tab also needs the helper's current recipe list handed to
            // the adapter.
            adapter.setmRecipeList(helper.getmRecipeList());
        }
        adapter.notifyDataSetChanged();
    }

    public void showRecipes() {
        select(0);
    }

    public void showMenus() {
        select(1);
    }

    /** Rebuilds the recipe tab from the helper's data. */
    public void recipesReady() {
        recipes.clear();
        C2Recipe_DataBean b = helper.getRecipesDataBean();
        // The data bean's parallel lists are all read at the same index, so each must be at least
        // as long as the name list, or get throws IndexOutOfBoundsException. Scan and collect
        // counts are turned into text with toString, so a null entry there throws.
        for (int i = 0; i < b.getNameList().size(); i++) {
            recipes.add(new C2RecyclerViewElement(b.getImgUrlList().get(i), b.getNameList().get(i),
                    b.getScanNumList().get(i).toString(), b.getCollectNumList().get(i).toString(),
                    b.getNewRecipeFlagList().get(i), b.getRequestIdList().get(i), b.getLinkList().get(i),
                    b.getShortTitleList().get(i), b.getRecipeIdList().get(i), b.getLongTitleList().get(i),
                    b.getPathList().get(i)));
        }
        recipes.add(new C2RecyclerViewElement(R.drawable.button_more));
        // When the menu tab is showing, the rebuilt list is only stored here and appears on the
        // next switch to recipes.
        if (adapter.getTitleClick() == 0) {
            adapter.setMyElementList(recipes);
            adapter.notifyDataSetChanged();
        }
    }

    /** Rebuilds the menu tab from the helper's data. */
    public void menusReady() {
        menus.clear();
        menus.addAll(helper.getC2RecyclerViewElementList());
        // The recipe list is passed to the adapter on every menu refresh, even while the recipe
        // tab is showing.
        adapter.setmRecipeList(helper.getmRecipeList());
        if (adapter.getTitleClick() == 1) {
            adapter.setMyElementList(menus);
            adapter.notifyDataSetChanged();
        }
    }
}
