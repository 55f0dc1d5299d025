/*
 * Connects 39 views from the layout to fields of MyDishWasherActivity and disconnects them again.
 * bind looks up each view by resource id in the given source and casts it to the field's declared
 * type. unbind sets the same fields back to null. bind needs the layout to already exist in
 * source, and the fields are null after unbind. Adding a field to the activity needs a matching
 * lookup-and-cast pair in bind and a null assignment in unbind.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;

/**
 * T is bounded by the activity type, so each assignment compiles against the field's declared
 * type. The binder keeps no state of its own.
 */
public class MyDishWasherActivity$$ViewBinder<T extends  MyDishWasherActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each value goes straight to castView with the same
    // id.
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is absent from
    // source. If any of these ids is missing, binding stops at that row and later fields stay
    // unset. castView reports a type mismatch using the same description.
    view = finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
    target.startClean = finder.castView(view, R.id.start_clean, "field 'startClean'");
    view = finder.findRequiredView(source, R.id.img_clean_finish, "field 'img_clean_finish'");
    target.img_clean_finish = finder.castView(view, R.id.img_clean_finish, "field 'img_clean_finish'");
    view = finder.findRequiredView(source, R.id.mp_progress, "field 'mp_progress'");
    target.mp_progress = finder.castView(view, R.id.mp_progress, "field 'mp_progress'");
    view = finder.findRequiredView(source, R.id.img_first_bg, "field 'img_first_bg'");
    target.img_first_bg = finder.castView(view, R.id.img_first_bg, "field 'img_first_bg'");
    view = finder.findRequiredView(source, R.id.iv_openOrShutDown, "field 'iv_openOrShutDown'");
    target.iv_openOrShutDown = finder.castView(view, R.id.iv_openOrShutDown, "field 'iv_openOrShutDown'");
    view = finder.findRequiredView(source, R.id.txt_complete_tip, "field 'txt_complete_tip'");
    target.txt_complete_tip = finder.castView(view, R.id.txt_complete_tip, "field 'txt_complete_tip'");
    view = finder.findRequiredView(source, R.id.lLayout_complete_tip, "field 'lLayout_complete_tip'");
    target.lLayout_complete_tip = finder.castView(view, R.id.lLayout_complete_tip, "field 'lLayout_complete_tip'");
    // Here the field name differs from the id, so the quoted description must follow the field
    // name for error messages to stay accurate after a rename.
    view = finder.findRequiredView(source, R.id.c2dishwash_img_rotation, "field 'mRotationImageView'");
    target.mRotationImageView = finder.castView(view, R.id.c2dishwash_img_rotation, "field 'mRotationImageView'");
    // The four ll_ rows, for ultrasonic, bowldish, fruitveg and intelligence, have matching img_
    // fields bound further down. Each lookup is independent, so the order of the rows carries no
    // dependency.
    view = finder.findRequiredView(source, R.id.ll_ultrasonic, "field 'll_ultrasonic'");
    target.ll_ultrasonic = finder.castView(view, R.id.ll_ultrasonic, "field 'll_ultrasonic'");
    view = finder.findRequiredView(source, R.id.ll_bowldish, "field 'll_bowldish'");
    target.ll_bowldish = finder.castView(view, R.id.ll_bowldish, "field 'll_bowldish'");
    view = finder.findRequiredView(source, R.id.ll_fruitveg, "field 'll_fruitveg'");
    target.ll_fruitveg = finder.castView(view, R.id.ll_fruitveg, "field 'll_fruitveg'");
    view = finder.findRequiredView(source, R.id.ll_intelligence, "field 'll_intelligence'");
    target.ll_intelligence = finder.castView(view, R.id.ll_intelligence, "field 'll_intelligence'");
    view = finder.findRequiredView(source, R.id.rl_my_intelligence, "field 'rl_my_intelligence'");
    target.rl_my_intelligence = finder.castView(view, R.id.rl_my_intelligence, "field 'rl_my_intelligence'");
    // Every id in this block is required, and none is looked up with an optional variant.
    view = finder.findRequiredView(source, R.id.tv_tab_market, "field 'tv_tab_market'");
    target.tv_tab_market = finder.castView(view, R.id.tv_tab_market, "field 'tv_tab_market'");
    view = finder.findRequiredView(source, R.id.clean_market_entrance, "field 'clean_market_entrance'");
    target.clean_market_entrance = finder.castView(view, R.id.clean_market_entrance, "field 'clean_market_entrance'");
    view = finder.findRequiredView(source, R.id.tv_tab_encyc, "field 'tv_tab_encyc'");
    target.tv_tab_encyc = finder.castView(view, R.id.tv_tab_encyc, "field 'tv_tab_encyc'");
    view = finder.findRequiredView(source, R.id.tv_tab_showall, "field 'tv_tab_showall'");
    target.tv_tab_showall = finder.castView(view, R.id.tv_tab_showall, "field 'tv_tab_showall'");
    // The two recycler views, _cle and _pro, have separate ids and fields. Each cast succeeds only
    // if the layout declares that view with a type assignable to its field.
    view = finder.findRequiredView(source, R.id.recyclerView_cle, "field 'recyclerView_cle'");
    target.recyclerView_cle = finder.castView(view, R.id.recyclerView_cle, "field 'recyclerView_cle'");
    view = finder.findRequiredView(source, R.id.recyclerView_pro, "field 'recyclerView_pro'");
    target.recyclerView_pro = finder.castView(view, R.id.recyclerView_pro, "field 'recyclerView_pro'");
    view = finder.findRequiredView(source, R.id.rel_hint, "field 'rel_hint'");
    target.rel_hint = finder.castView(view, R.id.rel_hint, "field 'rel_hint'");
    view = finder.findRequiredView(source, R.id.user_message, "field 'user_message'");
    target.user_message = finder.castView(view, R.id.user_message, "field 'user_message'");
    // The normal container is bound here and the abnormal one further down, each with its own text
    // views. Binding does not change visibility, so the layout's defaults stay in effect.
    view = finder.findRequiredView(source, R.id.lin_diswasher_normal, "field 'lin_diswasher_normal'");
    target.lin_diswasher_normal = finder.castView(view, R.id.lin_diswasher_normal, "field 'lin_diswasher_normal'");
    view = finder.findRequiredView(source, R.id.txt_all_time, "field 'txt_all_time'");
    target.txt_all_time = finder.castView(view, R.id.txt_all_time, "field 'txt_all_time'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.castView(view, R.id.txt_time, "field 'txt_time'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'txt_state'");
    target.txt_state = finder.castView(view, R.id.txt_state, "field 'txt_state'");
    view = finder.findRequiredView(source, R.id.txt_normal_action, "field 'txt_normal_action'");
    target.txt_normal_action = finder.castView(view, R.id.txt_normal_action, "field 'txt_normal_action'");
    view = finder.findRequiredView(source, R.id.txt_normal_actionself, "field 'txt_normal_actionself'");
    target.txt_normal_actionself = finder.castView(view, R.id.txt_normal_actionself, "field 'txt_normal_actionself'");
    view = finder.findRequiredView(source, R.id.txt_normal_actionself1, "field 'txt_normal_actionself1'");
    target.txt_normal_actionself1 = finder.castView(view, R.id.txt_normal_actionself1, "field 'txt_normal_actionself1'");
    view = finder.findRequiredView(source, R.id.txt_state_hint, "field 'txt_state_hint'");
    target.txt_state_hint = finder.castView(view, R.id.txt_state_hint, "field 'txt_state_hint'");
    view = finder.findRequiredView(source, R.id.txt_state_hint1, "field 'txt_state_hint1'");
    target.txt_state_hint1 = finder.castView(view, R.id.txt_state_hint1, "field 'txt_state_hint1'");
    view = finder.findRequiredView(source, R.id.txt_abnormal_action, "field 'txt_abnormal_action'");
    target.txt_abnormal_action = finder.castView(view, R.id.txt_abnormal_action, "field 'txt_abnormal_action'");
    view = finder.findRequiredView(source, R.id.lin_diswasher_abnormal, "field 'lin_diswasher_abnormal'");
    target.lin_diswasher_abnormal = finder.castView(view, R.id.lin_diswasher_abnormal, "field 'lin_diswasher_abnormal'");
    // The cast uses whatever type the activity field declares, so the view class in the layout
    // must match it.
    view = finder.findRequiredView(source, R.id.circleProgressBar, "field 'circleProgressBar'");
    target.circleProgressBar = finder.castView(view, R.id.circleProgressBar, "field 'circleProgressBar'");
    view = finder.findRequiredView(source, R.id.img_ultrasonic, "field 'img_ultrasonic'");
    target.img_ultrasonic = finder.castView(view, R.id.img_ultrasonic, "field 'img_ultrasonic'");
    view = finder.findRequiredView(source, R.id.img_bowldish, "field 'img_bowldish'");
    target.img_bowldish = finder.castView(view, R.id.img_bowldish, "field 'img_bowldish'");
    view = finder.findRequiredView(source, R.id.img_fruitveg, "field 'img_fruitveg'");
    target.img_fruitveg = finder.castView(view, R.id.img_fruitveg, "field 'img_fruitveg'");
    view = finder.findRequiredView(source, R.id.img_intelligence, "field 'img_intelligence'");
    target.img_intelligence = finder.castView(view, R.id.img_intelligence, "field 'img_intelligence'");
    view = finder.findRequiredView(source, R.id.img_bg, "field 'img_bg'");
    target.img_bg = finder.castView(view, R.id.img_bg, "field 'img_bg'");
    // This is the last lookup. It is never reached if an earlier required id is missing.
    view = finder.findRequiredView(source, R.id.self_choose, "field 'self_choose'");
    target.self_choose = finder.castView(view, R.id.self_choose, "field 'self_choose'");
  }

  /**
   * Clears the same 39 fields that bind set, in the same order, so the activity no longer holds
   * references to the views.
   */
  @Override public void unbind(T target) {
    target.startClean = null;
    target.img_clean_finish = null;
    target.mp_progress = null;
    target.img_first_bg = null;
    target.iv_openOrShutDown = null;
    target.txt_complete_tip = null;
    target.lLayout_complete_tip = null;
    target.mRotationImageView = null;
    target.ll_ultrasonic = null;
    target.ll_bowldish = null;
    target.ll_fruitveg = null;
    target.ll_intelligence = null;
    target.rl_my_intelligence = null;
    target.tv_tab_market = null;
    target.clean_market_entrance = null;
    target.tv_tab_encyc = null;
    target.tv_tab_showall = null;
    target.recyclerView_cle = null;
    target.recyclerView_pro = null;
    target.rel_hint = null;
    target.user_message = null;
    target.lin_diswasher_normal = null;
    target.txt_all_time = null;
    target.txt_time = null;
    target.txt_state = null;
    target.txt_normal_action = null;
    target.txt_normal_actionself = null;
    target.txt_normal_actionself1 = null;
    target.txt_state_hint = null;
    target.txt_state_hint1 = null;
    target.txt_abnormal_action = null;
    target.lin_diswasher_abnormal = null;
    target.circleProgressBar = null;
    target.img_ultrasonic = null;
    target.img_bowldish = null;
    target.img_fruitveg = null;
    target.img_intelligence = null;
    target.img_bg = null;
    target.self_choose = null;
  }
}
