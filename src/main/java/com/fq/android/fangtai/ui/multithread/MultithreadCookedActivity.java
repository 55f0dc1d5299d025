/*
 * Shows the outcome of a multi-thread cooking session, using the recipes that
 * MultiThreadRecipeManage holds. initView keeps only the recipes whose cooking finished, in their
 * original order. That one list feeds the three summary slots, the RecyclerView adapter and the
 * share button, so all three agree. Nothing is loaded in initData; the whole screen is built once
 * when the view is set up.
 */
package com.fq.android.fangtai.ui.multithread;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.manage.MultiThreadRecipeManage;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The end of multi-thread cooking: the dishes cooked (the first three shown with name and
 * picture, all in the list below), sharing a photo of them as a drying work, and closing.
 */
public class MultithreadCookedActivity extends BaseActivity {

    RecyclerView listOfCooking;
    TextView shareText;
    View shareBottom;
    View closeBottom;
    View noSuccessCooking;
    View hasSuccessCooking;
    View less_fore;
    TextView recipesName1;
    ImageView recipesCover1;
    TextView recipesName2;
    ImageView recipesCover2;
    TextView recipesName3;
    ImageView recipesCover3;
    View recipesLayout1;
    View recipesLayout2;
    View recipesLayout3;

    /**
     * Holds the finished recipes only and is filled once in initView. Its order decides which
     * three recipes get summary slots and which recipe is shared.
     */
    private final List<GreatRecipes> cooked = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_multithread_cooked;
    }

    @Override
    protected void initView() {
        List<GreatRecipes> recipes = MultiThreadRecipeManage.getInstance().getMultiGreateRecipes();
        if (recipes != null) {
            for (GreatRecipes great : recipes) {
                if (great.isCooking_finish()) {
                    cooked.add(great);
                }
            }
        }
        // With no finished recipe the success block hides and the empty block shows; the two are
        // always opposite.
        hasSuccessCooking.setVisibility(cooked.isEmpty() ? View.GONE : View.VISIBLE);
        noSuccessCooking.setVisibility(cooked.isEmpty() ? View.VISIBLE : View.GONE);
        // less_fore shows for zero to three finished recipes and hides from four on.
        less_fore.setVisibility(cooked.size() < 4 ? View.VISIBLE : View.GONE);
        View[] layouts = {recipesLayout1, recipesLayout2, recipesLayout3};
        TextView[] names = {recipesName1, recipesName2, recipesName3};
        ImageView[] covers = {recipesCover1, recipesCover2, recipesCover3};
        // Slot i shows the i-th finished recipe. For example, with two finished, slots 0 and 1 are
        // filled and slot 2 is hidden.
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setVisibility(i < cooked.size() ? View.VISIBLE : View.GONE);
            if (i < cooked.size()) {
                RecipesBean bean = cooked.get(i).getThisrecipes();
                names[i].setText(bean.getName());
                // A recipe without images loads the empty string, so Glide keeps the placeholder.
                String cover = bean.getImages() != null && !bean.getImages().isEmpty() ? bean.getImages().get(0) : "";
                Glide.with(this).load(cover).placeholder(R.drawable.placeholder_menu_small_bg_icon).into(covers[i]);
            }
        }
        listOfCooking.setLayoutManager(new LinearLayoutManager(this));
        listOfCooking.setAdapter(new MultithreadCookedAdapter(this, cooked));
        shareText.setText(R.string.share_drying_work);
        shareBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing opens for the first finished recipe only, with 0 as the last argument;
                // with none finished the tap does nothing.
                if (!cooked.isEmpty()) {
                    MIntentUtil.openMakeMenuDryingWorkActivity(MultithreadCookedActivity.this,
                            cooked.get(0).getThisrecipes().get_id(), 0);
                }
            }
        });
        closeBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
