/*
 * ButterKnife binder for AboutlActivity: bind looks up four views by id in the source and casts
 * each into the matching field of the target, and unbind sets those fields back to null. The
 * target's fields must stay non-private and of these types for the assignments to compile.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class AboutlActivity$$ViewBinder<T extends AboutlActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView fail if an id is missing or its view is of another type; the
   * quoted field name is the text ButterKnife reports in that failure.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = (TextView) finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = (View) finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = (Button) finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = (View) finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = (ImageView) finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = (View) finder.findRequiredView(source, R.id.weibo_textview, "field 'weibo_textview'");
    target.weibo_textview = (TextView) finder.castView(view, R.id.weibo_textview, "field 'weibo_textview'");
  }

  /**
   * Clearing the fields drops the activity's references to its views, so any code that uses them
   * after unbind will hit null.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.weibo_textview = null;
  }
}
