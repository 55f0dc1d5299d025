/*
 * Binds the views of the account settings screen to the fields of an AccountActivity through
 * ButterKnife. bind looks up each view by id in the given source, casts it to the type of the
 * target field and stores it; unbind sets the same 24 fields back to null. Both methods cover
 * exactly the same fields, so adding a field means adding a find and cast pair to bind and a
 * matching line to unbind.
 */
package com.fq.android.fangtai.view.personal.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

public class AccountActivity$$ViewBinder<T extends com.fq.android.fangtai.view.personal.setting.AccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView raises an error naming the field when the id is absent from the source,
   * so one missing view stops binding and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find is paired with the cast on the line that
    // follows it.
    View view;
    // These first two lookups pass literal numbers where the other lookups use R.id constants; the
    // same number must appear in both the find and the cast of a pair.
    view = finder.findRequiredView(source, 2131757327, "field 'top_title_tv'");
    // castView converts the found View to the declared type of top_title_tv, inferred from the
    // assignment; a view of another class fails here, with the field named in the message.
    target.top_title_tv = finder.castView(view, 2131757327, "field 'top_title_tv'");
    view = finder.findRequiredView(source, 2131756369, "field 'top_back_btn'");
    target.top_back_btn = finder.castView(view, 2131756369, "field 'top_back_btn'");
    // From here each pair uses the R.id constant with the same name as the field it fills.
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
    // Order between pairs matters only for which missing view gets reported first; no pair reads a
    // field set by another.
    view = finder.findRequiredView(source, R.id.head_layout, "field 'head_layout'");
    target.head_layout = finder.castView(view, R.id.head_layout, "field 'head_layout'");
    view = finder.findRequiredView(source, R.id.phone_layout, "field 'phone_layout'");
    target.phone_layout = finder.castView(view, R.id.phone_layout, "field 'phone_layout'");
    view = finder.findRequiredView(source, R.id.birthday_layout, "field 'birthday_layout'");
    target.birthday_layout = finder.castView(view, R.id.birthday_layout, "field 'birthday_layout'");
    view = finder.findRequiredView(source, R.id.push_layout, "field 'push_layout'");
    target.push_layout = finder.castView(view, R.id.push_layout, "field 'push_layout'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedback_layout'");
    target.feedback_layout = finder.castView(view, R.id.feedback_layout, "field 'feedback_layout'");
    view = finder.findRequiredView(source, R.id.about_layout, "field 'about_layout'");
    target.about_layout = finder.castView(view, R.id.about_layout, "field 'about_layout'");
    view = finder.findRequiredView(source, R.id.clear_layout, "field 'clear_layout'");
    target.clear_layout = finder.castView(view, R.id.clear_layout, "field 'clear_layout'");
    // Fields are filled in the same order in which unbind clears them, which keeps the two lists
    // easy to compare.
    view = finder.findRequiredView(source, R.id.size_textview, "field 'size_textview'");
    target.size_textview = finder.castView(view, R.id.size_textview, "field 'size_textview'");
  }

  /**
   * Clearing every field drops the activity's references to its views, so after unbind any use of
   * these fields meets null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.top_title_tv = null;
    target.top_back_btn = null;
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
    target.phone_layout = null;
    target.birthday_layout = null;
    target.push_layout = null;
    target.tv_birthday = null;
    target.feedback_layout = null;
    target.about_layout = null;
    target.clear_layout = null;
    target.size_textview = null;
  }
}
