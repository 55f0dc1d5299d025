/*
 * Lists the dishes of the menu at the passed position in DataManage's menu list, one row per dish
 * with its name and first image. The ticked dishes are kept as indexes in selected, which row
 * clicks and the select-all button both change. updateStart refreshes the select-all icon and the
 * start button after each change. Starting hands the ticked dishes, in menu order, to
 * MultiThreadRecipeManage and opens the cooking flow.
 */
package com.fq.android.fangtai.ui.multithread;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The dishes of one multi-thread menu (DataManage's menu list, extra "position"): the user ticks
 * the dishes to cook together (or all of them) and goes on to their cooking flow
 * (RecipeCookflowActivity).
 */
public class MultiThreadMenuDetailActivity extends BaseActivity {

    TitleBar mTitleBar;
    RecyclerView mRecyclerView;
    ImageView mIvSelectAll;
    TextView mTvCookflowStart;

    private final List<RecipesBean> recipes = new ArrayList<>();
    /**
     * Indexes into recipes, each at most once; their order is the tick order, not menu order.
     */
    private final List<Integer> selected = new ArrayList<>();
    private MultiMenuDetailAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_multithread_menu_detail;
    }

    @Override
    protected void initView() {
        List<MultiThreadRecipe> menus = DataManage.getInstance().getmRecipeList();
        int position = getIntent().getIntExtra("position", 0);
        // A missing list or an out-of-range position gives no menu: an empty title and no rows.
        MultiThreadRecipe menu = menus != null && position < menus.size() ? menus.get(position) : null;
        mTitleBar.getCenterText().setText(menu != null ? menu.getRecipeName() : "");
        mTitleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MultiMenuDetailAdapter(this);
        adapter.setItemClickListener(new MultiMenuDetailAdapter.OnItemClickListener() {
            @Override
            public void selectIndex(boolean isSelected, int selectIndex) {
                // Removal is by value, since remove(int) would drop the entry at that position;
                // re-adding afterwards keeps each index once.
                selected.remove(Integer.valueOf(selectIndex));
                if (isSelected) {
                    selected.add(selectIndex);
                }
                updateStart();
            }
        });
        if (menu != null && menu.getRecipesBeans() != null) {
            recipes.addAll(menu.getRecipesBeans());
            for (RecipesBean bean : recipes) {
                MultiThreadRecipe dish = new MultiThreadRecipe();
                dish.setRecipeName(bean.getName());
                // A dish without images gets an empty image string.
                dish.setRecipeImg(bean.getImages() != null && !bean.getImages().isEmpty() ? bean.getImages().get(0) : "");
                adapter.add(dish);
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The first call runs with nothing ticked, so start begins disabled.
        updateStart();
    }

    @Override
    protected void initData() {
    }

    private void updateStart() {
        // The select-all icon is on only when every dish is ticked and there is at least one.
        mIvSelectAll.setSelected(!recipes.isEmpty() && selected.size() == recipes.size());
        mTvCookflowStart.setEnabled(!selected.isEmpty());
    }

    void clickSelectAllRecipe() {
        // Toggles: anything unticked means tick all, and all ticked means clear. For example, with
        // 3 dishes and 1 ticked, selected becomes 0, 1 and 2.
        boolean all = selected.size() < recipes.size();
        selected.clear();
        for (int i = 0; all && i < recipes.size(); i++) {
            selected.add(i);
        }
        // Only rows currently attached to the RecyclerView are restyled here.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View row = mRecyclerView.getChildAt(i).findViewById(R.id.layoutRecipeDetail);
            if (row != null) {
                row.setSelected(all);
                row.setBackgroundResource(all ? R.mipmap.rectangle_select_icon : 0);
            }
        }
        updateStart();
    }

    void clickCookflowStart() {
        if (selected.isEmpty()) {
            return;
        }
        List<RecipesBean> chosen = new ArrayList<>();
        // Walking recipes keeps menu order: ticking 2 and then 0 still yields dishes 0 and 2.
        for (int i = 0; i < recipes.size(); i++) {
            if (selected.contains(i)) {
                chosen.add(recipes.get(i));
            }
        }
        // Stored before opening the flow screen.
        MultiThreadRecipeManage.getInstance().setCookFlowRecipesList(chosen);
        openActivity(RecipeCookflowActivity.class);
    }
}
