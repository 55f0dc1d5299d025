/*
 * Attaches the activity's layout views to its fields and wires their click handlers. bind looks up
 * each view by id in source through the finder. It casts the view to the field's type where the
 * field needs one, and stores it on the target. Clickable views get a debouncing listener that
 * forwards to a no-argument method on the target. unbind nulls every field that bind assigned, so
 * the target does not hold views after teardown. The listeners set in bind stay on the views.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

import me.next.tagview.TagCloudView;

/**
 * Binder specialised to CreateRecInformationActivity or a subclass, so it can write the activity's
 * package-private fields directly.
 */
public class CreateRecInformationActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is missing from source; the quoted text
    // names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.fgt_editroughly_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.fgt_editroughly_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.fgt_editroughly_name, "field 'recipeName'");
    target.recipeName = (EditText) finder.castView(view, R.id.fgt_editroughly_name, "field 'recipeName'");
    view = finder.findRequiredView(source, R.id.fgt_editroughly_difficulty_text, "field 'difficultyText' and method 'clickDifficulty'");
    target.difficultyText = (TextView) finder.castView(view, R.id.fgt_editroughly_difficulty_text, "field 'difficultyText'");
    // One view here both fills a field and gets a listener; DebouncingOnClickListener drops
    // further clicks until its pending click has been dispatched, so a double tap calls
    // clickDifficulty once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickDifficulty();
        }
      });
    view = finder.findRequiredView(source, R.id.fgt_editroughly_time_text, "field 'timeText' and method 'clickTime'");
    target.timeText = (TextView) finder.castView(view, R.id.fgt_editroughly_time_text, "field 'timeText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickTime();
        }
      });
    view = finder.findRequiredView(source, R.id.fgt_people_text, "field 'peopleText' and method 'clickFillPeople'");
    target.peopleText = (TextView) finder.castView(view, R.id.fgt_people_text, "field 'peopleText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickFillPeople();
        }
      });
    view = finder.findRequiredView(source, R.id.fgt_editroughly_description, "field 'description'");
    target.description = (EditText) finder.castView(view, R.id.fgt_editroughly_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.fgt_editroughly_add_recycler, "field 'addRecycler'");
    target.addRecycler = (RecyclerView) finder.castView(view, R.id.fgt_editroughly_add_recycler, "field 'addRecycler'");
    // Stored as a plain View with no cast; the activity only uses it as the popup anchor.
    view = finder.findRequiredView(source, R.id.fgt_editroughly_item, "field 'popupItem'");
    target.popupItem = view;
    view = finder.findRequiredView(source, R.id.fgt_editroughly_cooker, "field 'cookerItem' and method 'clickCooker'");
    // The cooker row is kept as a field and is also clickable, forwarding to clickCooker.
    target.cookerItem = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickCooker();
        }
      });
    view = finder.findRequiredView(source, R.id.fgt_editroughly_cooker_text, "field 'cookerText'");
    target.cookerText = (TextView) finder.castView(view, R.id.fgt_editroughly_cooker_text, "field 'cookerText'");
    view = finder.findRequiredView(source, R.id.fgt_editroughly_label_view, "field 'tagCloudView'");
    target.tagCloudView = (TagCloudView) finder.castView(view, R.id.fgt_editroughly_label_view, "field 'tagCloudView'");
    view = finder.findRequiredView(source, R.id.fgt_editroughly_skill_view, "field 'skillView'");
    target.skillView = (EditText) finder.castView(view, R.id.fgt_editroughly_skill_view, "field 'skillView'");
    // The add-main and label views are only looked up to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.fgt_editroughly_add_main, "method 'clickAddMain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickAddMain();
        }
      });
    view = finder.findRequiredView(source, R.id.fgt_editroughly_label, "method 'clickLabel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.clickLabel();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recipeName = null;
    target.difficultyText = null;
    target.timeText = null;
    target.peopleText = null;
    target.description = null;
    target.addRecycler = null;
    target.popupItem = null;
    target.cookerItem = null;
    target.cookerText = null;
    target.tagCloudView = null;
    target.skillView = null;
  }
}
