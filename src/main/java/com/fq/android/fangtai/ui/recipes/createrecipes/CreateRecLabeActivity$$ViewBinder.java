/*
 * Connects the label screen's layout to its fields and its add button. bind finds the title bar,
 * scroll view, text input, add button and both tag clouds by id and casts each into the activity;
 * findRequiredView fails at once if any of these ids is missing. It also wires the add button to
 * clickAdd. unbind clears the six view references but leaves the click listener on the view.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

import me.next.tagview.TagCloudView;

public class CreateRecLabeActivity$$ViewBinder<T extends CreateRecLabeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recipes_label_titlebar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.recipes_label_titlebar, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.recipes_label_scrollview, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.recipes_label_scrollview, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.recipes_label_name, "field 'labelEdit'");
    target.labelEdit = (EditText) finder.castView(view, R.id.recipes_label_name, "field 'labelEdit'");
    view = (View) finder.findRequiredView(source, R.id.recipes_label_add, "field 'labelAddView' and method 'clickAdd'");
    target.labelAddView = (TextView) finder.castView(view, R.id.recipes_label_add, "field 'labelAddView'");
    // DebouncingOnClickListener drops a rapid second tap, so a quick double tap on add calls
    // clickAdd once instead of adding or warning twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.recipes_label_select, "field 'selectTagView'");
    target.selectTagView = (TagCloudView) finder.castView(view, R.id.recipes_label_select, "field 'selectTagView'");
    view = (View) finder.findRequiredView(source, R.id.recipes_label_default, "field 'defaultTagView'");
    target.defaultTagView = (TagCloudView) finder.castView(view, R.id.recipes_label_default, "field 'defaultTagView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.scrollView = null;
    target.labelEdit = null;
    target.labelAddView = null;
    target.selectTagView = null;
    target.defaultTagView = null;
  }
}
