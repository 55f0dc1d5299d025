/*
 * Copies the views of an inflated AccountActivity layout into the activity's view fields, and
 * later clears them. bind runs one lookup-then-cast pair per field, with the same resource id in
 * both calls. unbind sets the same 21 fields back to null. The quoted field name passed with each
 * id goes into the failure message, so a missing or wrongly typed view reports which field it
 * belongs to. The fields handled here match the @Bind-annotated fields declared on the activity
 * one for one.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * Generic over T so the binder accepts AccountActivity or any subclass. It assigns the activity's
 * package-private fields directly, which works because both classes live in the same package.
 */
public class AccountActivity$$ViewBinder<T extends com.fq.android.fangtai.view.AccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views. findRequiredView fails instead of
   * returning null when an id is absent, so every field below is non-null once bind returns
   * normally.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    // castView takes its return type from the field it is assigned to. top_back_btn therefore
    // receives a Button and imageview a RoundImageView. If the layout holds a view of another type
    // under that id, the cast fails and names the field.
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    view = finder.findRequiredView(source, R.id.top_back_btn, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, R.id.top_back_btn, "field 'top_back_btn'");
    view = finder.findRequiredView(source, R.id.top_bg_iv, "field 'top_bg_iv'");
    target.top_bg_iv = finder.castView(view, R.id.top_bg_iv, "field 'top_bg_iv'");
    view = finder.findRequiredView(source, R.id.nickname_layout, "field 'nickname_layout'");
    target.nickname_layout = finder.castView(view, R.id.nickname_layout, "field 'nickname_layout'");
    view = finder.findRequiredView(source, R.id.sex_layout, "field 'sex_layout'");
    target.sex_layout = finder.castView(view, R.id.sex_layout, "field 'sex_layout'");
    view = finder.findRequiredView(source, R.id.tel_phone_layout, "field 'tel_phone_layout'");
    target.tel_phone_layout = finder.castView(view, R.id.tel_phone_layout, "field 'tel_phone_layout'");
    view = finder.findRequiredView(source, R.id.email_layout, "field 'email_layout'");
    target.email_layout = finder.castView(view, R.id.email_layout, "field 'email_layout'");
    view = finder.findRequiredView(source, R.id.pwd_alter_layout, "field 'pwd_alter_layout'");
    target.pwd_alter_layout = finder.castView(view, R.id.pwd_alter_layout, "field 'pwd_alter_layout'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'address_layout'");
    target.address_layout = finder.castView(view, R.id.address_layout, "field 'address_layout'");
    view = finder.findRequiredView(source, R.id.out_login_layout, "field 'out_login_layout'");
    target.out_login_layout = finder.castView(view, R.id.out_login_layout, "field 'out_login_layout'");
    // imageview is declared as the custom RoundImageView, so the view with this id must be that
    // widget or a subclass of it.
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.nick_name_textview, "field 'nick_name_textview'");
    target.nick_name_textview = finder.castView(view, R.id.nick_name_textview, "field 'nick_name_textview'");
    view = finder.findRequiredView(source, R.id.sex_textview, "field 'sex_textview'");
    target.sex_textview = finder.castView(view, R.id.sex_textview, "field 'sex_textview'");
    view = finder.findRequiredView(source, R.id.tel_textview, "field 'tel_textview'");
    target.tel_textview = finder.castView(view, R.id.tel_textview, "field 'tel_textview'");
    view = finder.findRequiredView(source, R.id.email_textview, "field 'email_textview'");
    target.email_textview = finder.castView(view, R.id.email_textview, "field 'email_textview'");
    view = finder.findRequiredView(source, R.id.ads_textview, "field 'ads_textview'");
    target.ads_textview = finder.castView(view, R.id.ads_textview, "field 'ads_textview'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'head_layout'");
    target.head_layout = finder.castView(view, R.id.head_layout, "field 'head_layout'");
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedback_layout'");
    target.feedback_layout = finder.castView(view, R.id.feedback_layout, "field 'feedback_layout'");
    view = finder.findRequiredView(source, R.id.about_layout, "field 'about_layout'");
    target.about_layout = finder.castView(view, R.id.about_layout, "field 'about_layout'");
    view = finder.findRequiredView(source, R.id.clear_layout, "field 'clear_layout'");
    target.clear_layout = finder.castView(view, R.id.clear_layout, "field 'clear_layout'");
    view = finder.findRequiredView(source, R.id.size_textview, "field 'size_textview'");
    target.size_textview = finder.castView(view, R.id.size_textview, "field 'size_textview'");
  }

  /**
   * Clears every field bind set, in the same order, so the activity keeps no view references after
   * unbinding. When a field is added to or removed from bind, this list must change with it.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
    target.top_bg_iv = null;
    target.nickname_layout = null;
    target.sex_layout = null;
    target.tel_phone_layout = null;
    target.email_layout = null;
    target.pwd_alter_layout = null;
    target.address_layout = null;
    target.out_login_layout = null;
    target.imageview = null;
    target.nick_name_textview = null;
    target.sex_textview = null;
    target.tel_textview = null;
    target.email_textview = null;
    target.ads_textview = null;
    target.head_layout = null;
    target.feedback_layout = null;
    target.about_layout = null;
    target.clear_layout = null;
    target.size_textview = null;
  }
}
