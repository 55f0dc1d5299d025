/*
 * Binds the three views that CookBookFragment uses to its fields, and clears them again. The views
 * are looked up in the given source by id. unbind sets the same three fields back to null so the
 * fragment stops holding views that are no longer shown.
 */
package com.fq.android.fangtai.view.frgmt;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.zview.ZSmartRefreshLayout;

public class CookBookFragment$$ViewBinder<T extends CookBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field, so a lookup that fails can say which binding it was for.
    view = finder.findRequiredView(source, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    target.current_college_site_activities_scrl = finder.castView(view, R.id.current_college_site_activities_scrl, "field 'current_college_site_activities_scrl'");
    view = finder.findRequiredView(source, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    target.current_college_site_activities_list = finder.castView(view, R.id.current_college_site_activities_list, "field 'current_college_site_activities_list'");
    view = finder.findRequiredView(source, R.id.msg_textview, "field 'msg_textview'");
    // This view needs no cast because the field is declared as a plain View.
    target.msg_textview = view;
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound.
    target.current_college_site_activities_scrl = null;
    target.current_college_site_activities_list = null;
    target.msg_textview = null;
  }
}
