/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each view in
 * source by resource id, casts it to the field's type and stores it on target. It also attaches
 * click listeners that call the target's handler methods, and unbind later clears the stored field
 * references. Each lookup is a required-view call, so a layout without one of these ids fails
 * inside bind instead of leaving a null field. bind has to run after the layout is inflated and
 * before the fragment uses any of these fields.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class C2CreateRecInfoFragment$$ViewBinder<T extends C2CreateRecInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only describes the binding for error messages. findRequiredView throws
        // if the id is not in source, and castView reports a view of the wrong type using the same
        // text.
        view = (View) finder.findRequiredView(source, R.id.recipe_main_cover, "field 'mainCoverImg'");
        target.mainCoverImg = finder.castView(view, R.id.recipe_main_cover, "field 'mainCoverImg'");
        view = (View) finder.findRequiredView(source, R.id.first_add, "field 'maddfirst' and method 'clickAddOne'");
        target.maddfirst = finder.castView(view, R.id.first_add, "field 'maddfirst'");
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the current one, so a burst of taps reaches clickAddOne only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddOne();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.two_add, "field 'maddtwo'");
        target.maddtwo = finder.castView(view, R.id.two_add, "field 'maddtwo'");
        view = (View) finder.findRequiredView(source, R.id.recipename_desc, "field 'recipeNameDesc'");
        target.recipeNameDesc = finder.castView(view, R.id.recipename_desc, "field 'recipeNameDesc'");
        view = (View) finder.findRequiredView(source, R.id.recipe_desc_content, "field 'recipeDescContent'");
        target.recipeDescContent = finder.castView(view, R.id.recipe_desc_content, "field 'recipeDescContent'");
        view = (View) finder.findRequiredView(source, R.id.fgt_editroughly_difficulty_text, "field 'difficultyText' and method 'clickDifficulty'");
        target.difficultyText = finder.castView(view, R.id.fgt_editroughly_difficulty_text, "field 'difficultyText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDifficulty();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fgt_editroughly_time_text, "field 'timeText' and method 'clickTime'");
        target.timeText = finder.castView(view, R.id.fgt_editroughly_time_text, "field 'timeText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTime();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_more_material, "field 'addMoreMaterial' and method 'clickAddMain'");
        target.addMoreMaterial = finder.castView(view, R.id.add_more_material, "field 'addMoreMaterial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddMain();
            }
        });
        // popupItem is declared as a plain View, so it is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.fgt_editroughly_item, "field 'popupItem'");
        target.popupItem = view;
        view = (View) finder.findRequiredView(source, R.id.fgt_editroughly_usual_material, "field 'materialRecycleView'");
        target.materialRecycleView = finder.castView(view, R.id.fgt_editroughly_usual_material, "field 'materialRecycleView'");
        // These two views get only a click handler and no field, which is why unbind has nothing
        // to clear for them.
        view = (View) finder.findRequiredView(source, R.id.recipe_main_cover_layout, "method 'mainPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mainPhoto();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clear_material, "method 'clearMaterial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMaterial();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are reset here. The listeners set in bind are not removed from
        // their views.
        target.mainCoverImg = null;
        target.maddfirst = null;
        target.maddtwo = null;
        target.recipeNameDesc = null;
        target.recipeDescContent = null;
        target.difficultyText = null;
        target.timeText = null;
        target.addMoreMaterial = null;
        target.popupItem = null;
        target.materialRecycleView = null;
    }
}
