/*
 * Binds twenty views from StartCleanActivity's layout into the activity's fields and nulls them
 * all in unbind. Each entry finds the view by id and fails with the field's description if it is
 * missing. It then casts the view to the field's type, so a layout whose view has a different
 * class fails at bind time rather than on first use.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.custom.EllipseProgressBar;
import com.fq.android.fangtai.view.custom.MutiProgress;

public class StartCleanActivity$$ViewBinder<T extends StartCleanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The description string names the field only for error messages; the id alone decides
        // which view is taken.
        View view = (View) finder.findRequiredView(source, R.id.start_clean, "field 'startClean'");
        // TitleBar comes from this same package, so it needs no import.
        target.startClean = (TitleBar) finder.castView(view, R.id.start_clean, "field 'startClean'");
        view = (View) finder.findRequiredView(source, R.id.txt_optional, "field 'txtOptional'");
        target.txtOptional = (TextView) finder.castView(view, R.id.txt_optional, "field 'txtOptional'");
        view = (View) finder.findRequiredView(source, R.id.txt_play, "field 'txtPlay'");
        target.txtPlay = (TextView) finder.castView(view, R.id.txt_play, "field 'txtPlay'");
        view = (View) finder.findRequiredView(source, R.id.txt_detail, "field 'txtDetail'");
        target.txtDetail = (TextView) finder.castView(view, R.id.txt_detail, "field 'txtDetail'");
        view = (View) finder.findRequiredView(source, R.id.txt_share, "field 'txtShare'");
        target.txtShare = (TextView) finder.castView(view, R.id.txt_share, "field 'txtShare'");
        view = (View) finder.findRequiredView(source, R.id.iv_openOrShutDown, "field 'iv_openOrShutDown'");
        target.iv_openOrShutDown = (ImageView) finder.castView(view, R.id.iv_openOrShutDown, "field 'iv_openOrShutDown'");
        // The view under this id must be an EllipseProgressBar from the custom view package.
        view = (View) finder.findRequiredView(source, R.id.circleProgressBar, "field 'circleProgressBar'");
        target.circleProgressBar = (EllipseProgressBar) finder.castView(view, R.id.circleProgressBar, "field 'circleProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.txt_all_time, "field 'txt_all_time'");
        target.txt_all_time = (TextView) finder.castView(view, R.id.txt_all_time, "field 'txt_all_time'");
        view = (View) finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
        target.txt_time = (TextView) finder.castView(view, R.id.txt_time, "field 'txt_time'");
        view = (View) finder.findRequiredView(source, R.id.txt_state, "field 'txt_state'");
        target.txt_state = (TextView) finder.castView(view, R.id.txt_state, "field 'txt_state'");
        // mp_progress must be a MutiProgress, also from the custom view package.
        view = (View) finder.findRequiredView(source, R.id.mp_progress, "field 'mp_progress'");
        target.mp_progress = (MutiProgress) finder.castView(view, R.id.mp_progress, "field 'mp_progress'");
        // ll_ultrasonic is bound before its ImageButton. The other three rows are bound after
        // their buttons.
        view = (View) finder.findRequiredView(source, R.id.ll_ultrasonic, "field 'll_ultrasonic'");
        target.ll_ultrasonic = (LinearLayout) finder.castView(view, R.id.ll_ultrasonic, "field 'll_ultrasonic'");
        // Four ImageButton fields bind here, and the LinearLayout fields with matching suffixes
        // bind after them. The casts require exactly these classes in the layout.
        view = (View) finder.findRequiredView(source, R.id.img_ultrasonic, "field 'img_ultrasonic'");
        target.img_ultrasonic = (ImageButton) finder.castView(view, R.id.img_ultrasonic, "field 'img_ultrasonic'");
        view = (View) finder.findRequiredView(source, R.id.img_bowldish, "field 'img_bowldish'");
        target.img_bowldish = (ImageButton) finder.castView(view, R.id.img_bowldish, "field 'img_bowldish'");
        view = (View) finder.findRequiredView(source, R.id.img_fruitveg, "field 'img_fruitveg'");
        target.img_fruitveg = (ImageButton) finder.castView(view, R.id.img_fruitveg, "field 'img_fruitveg'");
        view = (View) finder.findRequiredView(source, R.id.img_intelligence, "field 'img_intelligence'");
        target.img_intelligence = (ImageButton) finder.castView(view, R.id.img_intelligence, "field 'img_intelligence'");
        view = (View) finder.findRequiredView(source, R.id.ll_bowldish, "field 'll_bowldish'");
        target.ll_bowldish = (LinearLayout) finder.castView(view, R.id.ll_bowldish, "field 'll_bowldish'");
        view = (View) finder.findRequiredView(source, R.id.ll_fruitveg, "field 'll_fruitveg'");
        target.ll_fruitveg = (LinearLayout) finder.castView(view, R.id.ll_fruitveg, "field 'll_fruitveg'");
        view = (View) finder.findRequiredView(source, R.id.ll_intelligence, "field 'll_intelligence'");
        target.ll_intelligence = (LinearLayout) finder.castView(view, R.id.ll_intelligence, "field 'll_intelligence'");
        view = (View) finder.findRequiredView(source, R.id.rl_my_intelligence, "field 'rl_my_intelligence'");
        // The last binding needs a RelativeLayout; any other class at this id fails the cast.
        target.rl_my_intelligence = (RelativeLayout) finder.castView(view, R.id.rl_my_intelligence, "field 'rl_my_intelligence'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order. After unbind the activity holds none
        // of these views, and using one of them throws a NullPointerException.
        target.startClean = null;
        target.txtOptional = null;
        target.txtPlay = null;
        target.txtDetail = null;
        target.txtShare = null;
        target.iv_openOrShutDown = null;
        target.circleProgressBar = null;
        target.txt_all_time = null;
        target.txt_time = null;
        target.txt_state = null;
        target.mp_progress = null;
        target.ll_ultrasonic = null;
        target.img_ultrasonic = null;
        target.img_bowldish = null;
        target.img_fruitveg = null;
        target.img_intelligence = null;
        target.ll_bowldish = null;
        target.ll_fruitveg = null;
        target.ll_intelligence = null;
        target.rl_my_intelligence = null;
    }
}
