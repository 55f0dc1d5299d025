/*
 * Recycler row holder that shows one recipe's name and the first of its images as a cover. When
 * built with a parent, it inflates the cooked-recipe item layout and binds the two views through
 * ButterKnife. setData then fills them from the GreatRecipes' inner recipe, loading the cover
 * through Glide or falling back to a local placeholder drawable.
 */
package com.fq.android.fangtai.ui.multithread;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CookedRecipesHolder extends BaseViewHolder<GreatRecipes> {
    @Bind(R.id.recipes_name)
    TextView recipesName;
    @Bind(R.id.recipes_cover)
    RoundImageView recipesCover;

    private MultithreadCookedAdapter.onItemClickListener onItemClickListener;

    /**
     * Unlike the two constructors below, these do not call ButterKnife.bind, so the view fields
     * stay null and setData would fail on a holder made this way.
     */
    public CookedRecipesHolder(View itemView) {
        super(itemView);
    }

    public CookedRecipesHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    public CookedRecipesHolder(ViewGroup parent) {
        super(parent, R.layout.item_multithread_cooked);
        ButterKnife.bind(this, itemView);
    }

    public CookedRecipesHolder(ViewGroup parent, MultithreadCookedAdapter.onItemClickListener onItemClickListener) {
        super(parent, R.layout.item_multithread_cooked);
        ButterKnife.bind(this, itemView);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setData(GreatRecipes data) {
        // A null recipe or a null inner recipe leaves the row untouched, so a recycled view keeps
        // what it showed before.
        if (data != null && data.getThisrecipes() != null) {
            if (data.getThisrecipes().getName() != null) {
                recipesName.setText(data.getThisrecipes().getName());
            }
            if (data.getThisrecipes().getImages() != null
                    && data.getThisrecipes().getImages().size() > 0
                    && !TextUtils.isEmpty(data.getThisrecipes().getImages().get(0))) {
                Glide.with(getContext())
                        .load(data.getThisrecipes().getImages().get(0))
                        .asBitmap()
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.personal_head_img)
                        .dontAnimate()
                        .centerCrop()
                        .into(recipesCover);
            } else {
                // Clearing first cancels any Glide request still pending from an earlier binding
                // of this recycled view, so a late image cannot replace the placeholder.
                Glide.clear(recipesCover);
                recipesCover.setImageResource(R.drawable.personal_head_img);
            }
        }
    }
}
