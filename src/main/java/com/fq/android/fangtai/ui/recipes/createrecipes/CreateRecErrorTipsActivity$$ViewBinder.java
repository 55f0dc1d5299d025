/*
 * Connects the error-tips screen's layout to its fields. bind finds the title bar and the message
 * text view by id and casts each into the activity; findRequiredView fails at once if either id is
 * missing. unbind clears both references so the activity no longer holds the views.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class CreateRecErrorTipsActivity$$ViewBinder<T extends CreateRecErrorTipsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.createrec_errortips_title, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.createrec_errortips_title, "field 'titleBar'");
    view = (View) finder.findRequiredView(source, R.id.createrec_errortips_text, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.createrec_errortips_text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.textView = null;
  }
}
