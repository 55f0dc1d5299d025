/*
 * Generated binding for PhotoActivity: bind looks up the title bar and the recycler view by id in
 * the given source and casts each into the activity's field. unbind sets both fields back to null.
 * findRequiredView fails with the quoted field name when an id is absent.
 */
package com.fq.android.fangtai.ui.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.recyclerview_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
  }
}
