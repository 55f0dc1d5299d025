/*
 * Copies each view of a title bar's inflated layout into the matching field of a TitleBarGreat,
 * and clears those fields again. bind looks up every id in source through the finder.
 * findRequiredView fails with an error naming the field if the layout lacks that id, so the layout
 * must contain all eleven. castView converts the found view to the field's declared type. unbind
 * sets the same eleven fields to null.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class TitleBarGreat$$ViewBinder<T extends TitleBarGreat> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'leftItem'");
    // leftItem and centerView are declared as plain View, so the found view is assigned with no
    // cast. The other fields need castView.
    target.leftItem = view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'centerView'");
    target.centerView = view;
    view = finder.findRequiredView(source, R.id.title_center_text, "field 'centerText'");
    target.centerText = finder.castView(view, R.id.title_center_text, "field 'centerText'");
    view = finder.findRequiredView(source, R.id.title_center_image, "field 'centerImage'");
    target.centerImage = finder.castView(view, R.id.title_center_image, "field 'centerImage'");
    view = finder.findRequiredView(source, R.id.title_left_text, "field 'leftText'");
    target.leftText = finder.castView(view, R.id.title_left_text, "field 'leftText'");
    view = finder.findRequiredView(source, R.id.title_left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.title_left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'rightItem'");
    // rightItem is a FrameLayout field, so the title_right view in the layout must be a
    // FrameLayout or a subclass for this cast to succeed.
    target.rightItem = finder.castView(view, R.id.title_right, "field 'rightItem'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.title_right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.title_right_image, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.title_right_image, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.title_news_number, "field 'newsNumber'");
    target.newsNumber = finder.castView(view, R.id.title_news_number, "field 'newsNumber'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.leftItem = null;
    target.centerView = null;
    target.centerText = null;
    target.centerImage = null;
    target.leftText = null;
    target.leftImage = null;
    target.rightItem = null;
    target.rightText = null;
    target.rightImage = null;
    target.newsNumber = null;
  }
}
