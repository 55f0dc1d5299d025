/*
 * Wires the activity's view fields to its layout for ButterKnife: bind looks up each required view
 * by id, casts it and stores it on the target, and unbind clears the same five fields.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class ReturnBackActivity$$ViewBinder<T extends com.fq.android.fangtai.view.ReturnBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife throws when this id is
    // absent from the layout, so a renamed or removed view fails here at bind time and not later
    // as a null field.
    view = finder.findRequiredView(source, R.id.title_bar_feedback, "field 'title_bar_feedback'");
    target.title_bar_feedback = finder.castView(view, R.id.title_bar_feedback, "field 'title_bar_feedback'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.name_edittext, "field 'name_edittext'");
    target.name_edittext = finder.castView(view, R.id.name_edittext, "field 'name_edittext'");
    view = finder.findRequiredView(source, R.id.tel_edittext, "field 'tel_edittext'");
    target.tel_edittext = finder.castView(view, R.id.tel_edittext, "field 'tel_edittext'");
    view = finder.findRequiredView(source, R.id.quest_edittext, "field 'quest_edittext'");
    target.quest_edittext = finder.castView(view, R.id.quest_edittext, "field 'quest_edittext'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bound above drops the activity's references to its views once they are
    // released.
    target.title_bar_feedback = null;
    target.gridView = null;
    target.name_edittext = null;
    target.tel_edittext = null;
    target.quest_edittext = null;
  }
}
