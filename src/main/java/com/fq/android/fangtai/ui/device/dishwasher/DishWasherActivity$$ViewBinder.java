/*
 * Binds the dish washer screen's views to fields of the target activity and attaches click
 * handlers to the four cleaning-mode images. bind looks up each view id in the source, checks its
 * type and stores it on the target, and unbind clears the same eight fields. bind has to run
 * before the activity touches any bound field, and after unbind those fields are null again.
 */
package com.fq.android.fangtai.ui.device.dishwasher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Typed on T so it also serves subclasses of DishWasherActivity; it writes package-private fields
 * and calls package-private methods, which works only from this package.
 */
public class DishWasherActivity$$ViewBinder<T extends DishWasherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // and castView fails if the view is not of the field's type, so a layout mismatch shows up
        // here rather than as a later null.
        view = finder.findRequiredView(source, R.id.dishwasher_trouble_small, "field 'dishwasher_trouble_small'");
        target.dishwasher_trouble_small = (FrameLayout) finder.castView(view, R.id.dishwasher_trouble_small, "field 'dishwasher_trouble_small'");
        view = finder.findRequiredView(source, R.id.dishwasher_trouble_big, "field 'dishwasher_trouble_big'");
        target.dishwasher_trouble_big = (FrameLayout) finder.castView(view, R.id.dishwasher_trouble_big, "field 'dishwasher_trouble_big'");
        view = finder.findRequiredView(source, R.id.dishwasher_titlebar, "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.dishwasher_titlebar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.dishwasher_state, "field 'stateText'");
        target.stateText = (TextView) finder.castView(view, R.id.dishwasher_state, "field 'stateText'");
        view = finder.findRequiredView(source, R.id.dishwasher_cleaning_dish, "field 'cleaningDish' and method 'clickCleaningDish'");
        target.cleaningDish = (ImageView) finder.castView(view, R.id.dishwasher_cleaning_dish, "field 'cleaningDish'");
        // The debouncing listener ignores a click that follows another too quickly, so a fast
        // double tap does not start two screens; each listener forwards to one mode method on the
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCleaningDish();
            }
        });
        view = finder.findRequiredView(source, R.id.dishwasher_cleaning_big_fruit, "field 'cleaningBigFruit' and method 'clickCleaningBigFruit'");
        target.cleaningBigFruit = (ImageView) finder.castView(view, R.id.dishwasher_cleaning_big_fruit, "field 'cleaningBigFruit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCleaningBigFruit();
            }
        });
        // The cleaning_fruit image is wired to clickSmallCleaning, whose name differs from the
        // field, so a rename on either side must be made here too.
        view = finder.findRequiredView(source, R.id.dishwasher_cleaning_fruit, "field 'cleaningFruit' and method 'clickSmallCleaning'");
        target.cleaningFruit = (ImageView) finder.castView(view, R.id.dishwasher_cleaning_fruit, "field 'cleaningFruit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSmallCleaning();
            }
        });
        view = finder.findRequiredView(source, R.id.dishwasher_smart_cleaning, "field 'smartCleaning' and method 'clickSmartCleaning'");
        target.smartCleaning = (ImageView) finder.castView(view, R.id.dishwasher_smart_cleaning, "field 'smartCleaning'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSmartCleaning();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.dishwasher_trouble_small = null;
        target.dishwasher_trouble_big = null;
        target.titleBar = null;
        target.stateText = null;
        target.cleaningDish = null;
        target.cleaningBigFruit = null;
        target.cleaningFruit = null;
        target.smartCleaning = null;
    }
}
