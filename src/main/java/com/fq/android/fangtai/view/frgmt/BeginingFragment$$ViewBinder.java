/*
 * Wires four views of BeginingFragment's layout into its fields: bind finds each by resource id,
 * casts it to the field type and assigns it, and unbind clears the same four fields.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class BeginingFragment$$ViewBinder<T extends BeginingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes the finder throw, naming the quoted field in
   * its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_layout, "field 'msg_layout'");
    target.msg_layout = finder.castView(view, R.id.msg_layout, "field 'msg_layout'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    view = finder.findRequiredView(source, R.id.more_textview, "field 'more_textview'");
    target.more_textview = finder.castView(view, R.id.more_textview, "field 'more_textview'");
  }

  /**
   * Nulling the fields drops the fragment's hold on views of a layout that is being torn down.
   */
  @Override public void unbind(T target) {
    target.msg_layout = null;
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
    target.more_textview = null;
  }
}
