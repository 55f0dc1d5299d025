/*
 * Connects the recording screen's layout views to CreateRecRecordingActivity's fields and wires
 * two of them to its click methods. bind looks up each view by id in source, casts it where the
 * field has a narrower type, and assigns it. The add-prompts and complete views also get debounced
 * click listeners. unbind clears the same seven fields.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

public class CreateRecRecordingActivity$$ViewBinder<T extends com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecRecordingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the description string when the id is absent
   * from source, so a layout missing any of these ids stops binding at that view. castView
   * converts the found View to the field's declared type, such as TitleBar or RecyclerView.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_createrec_recording_bg, "field 'bgView'");
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.act_createrec_recording_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.act_createrec_recording_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.act_createrec_recording_prompts_title, "field 'promptsView'");
    target.promptsView = view;
    view = finder.findRequiredView(source, R.id.act_createrec_recording_prompts_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.act_createrec_recording_prompts_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.act_createrec_recording_add_prompts_item, "field 'addPromptsItem'");
    target.addPromptsItem = view;
    // This one lookup serves both the field and the click handler, so the description names both.
    // The listener is set on the found view, not on the casted field.
    view = finder.findRequiredView(source, R.id.act_createrec_recording_add_prompts, "field 'addPromptsView' and method 'clickAddPrompts'");
    target.addPromptsView = finder.castView(view, R.id.act_createrec_recording_add_prompts, "field 'addPromptsView'");
    // DebouncingOnClickListener ignores further taps until the current click has been handled, so
    // a quick double tap calls clickAddPrompts once.
    view
      .setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickAddPrompts();
        }
      });
    view = finder.findRequiredView(source, R.id.act_createrec_recording_compete, "field 'competeView' and method 'clickCompete'");
    target.competeView = finder.castView(view, R.id.act_createrec_recording_compete, "field 'competeView'");
    view
      .setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickCompete();
        }
      });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.bgView = null;
    target.titleBar = null;
    target.promptsView = null;
    target.recyclerView = null;
    target.addPromptsItem = null;
    target.addPromptsView = null;
    target.competeView = null;
  }
}
