/*
 * Builds the multi-thread cooking plan from the recipes that MultiThreadRecipeManage holds for the
 * cook flow. initView wraps each recipe in a GreatRecipes and stores that list back in the
 * manager, where the cooking that follows reads it. From each recipe's stated minutes it derives
 * two times: the longest one is shown as the total, since the dishes cook side by side, and the
 * serial sum minus that longest time is shown as time saved. clickCookStart hands over to the
 * cooking screen and closes this one.
 */
package com.fq.android.fangtai.ui.multithread;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;
import com.fq.android.fangtai.ui.recipes.multithreadingrecipes.MultithreadingCookingActivity;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.MultithreadingCookingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The cooking flow of the dishes chosen for multi-thread cooking: how long they take one after
 * the other, together, and the time saved. The ingredients (MultiRecipeMaterialDetail) can be
 * looked at before cooking starts (MultithreadingCookingActivity).
 */
public class RecipeCookflowActivity extends BaseActivity {

    TitleBar multiRecipeCookFlowTitlebar;
    TextView mTvTimeTotal;
    TextView mTvCookMode;
    TextView mTvTimeSave;
    RecyclerView mListView;
    TextView mTvCookStart;
    TextView funtMun;
    LinearLayout mCookFlowContentLl;

    @Override
    protected int initContentView() {
        return R.layout.activity_recipe_cookflow;
    }

    @Override
    protected void initView() {
        multiRecipeCookFlowTitlebar.getCenterText().setText(R.string.multi_thread_cooking);
        multiRecipeCookFlowTitlebar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tracks the sum and the maximum of the recipes' minutes. For example, 20, 30 and 10 give
        // total 60 and longest 30, shown as 30 minutes with 30 saved.
        List<GreatRecipes> greatRecipes = new ArrayList<>();
        int total = 0;
        int longest = 0;
        for (RecipesBean bean : MultiThreadRecipeManage.getInstance().getCookFlowRecipesList()) {
            greatRecipes.add(new GreatRecipes(bean));
            int minutes = cookingMinutes(bean);
            total += minutes;
            longest = Math.max(longest, minutes);
        }
        // Replaces the manager's list, so the cooking that follows works on exactly these
        // wrappers.
        MultiThreadRecipeManage.getInstance().setMultiGreateRecipes(greatRecipes);
        funtMun.setText(String.valueOf(greatRecipes.size()));
        mTvCookMode.setText(R.string.multi_thread_cooking);
        mTvTimeTotal.setText(getString(R.string.minutes_format, longest));
        mTvTimeSave.setText(getString(R.string.minutes_format, total - longest));
        MultithreadingCookingAdapter adapter = new MultithreadingCookingAdapter(this, greatRecipes);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(adapter);
        // An empty plan shows 0 and 0 minutes and keeps the start button disabled.
        mTvCookStart.setEnabled(!greatRecipes.isEmpty());
    }

    @Override
    protected void initData() {
    }

    /** The cooking time a recipe states ("20" or "20分钟"), 0 when it states none. */
    static int cookingMinutes(RecipesBean bean) {
        if (bean.getProperties() == null || bean.getProperties().getCooking_time() == null) {
            return 0;
        }
        // Strips every non-digit, so "20分钟" becomes "20"; text with no digit gives 0.
        String digits = bean.getProperties().getCooking_time().replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    void clickCookStart() {
        Intent intent = new Intent(this, MultithreadingCookingActivity.class);
        // The cooking screen receives "start" under ACTIVITY_TYPE. This screen then finishes, so
        // it leaves the back stack.
        intent.putExtra("ACTIVITY_TYPE", "start");
        startActivity(intent);
        finish();
    }

    void goMaterialDetail() {
        openActivity(MultiRecipeMaterialDetail.class);
    }
}
