/*
 * Binds the water heater screen's twenty-six views into WaterHeaterActivity and routes clicks on
 * eight of them to the activity's handler methods. bind reuses one view local for every lookup.
 * Each findRequiredView fails if the id is absent, and each castView fails if the view is not the
 * field's class. The quoted text names the field, and the handler where there is one, in that
 * error. unbind nulls the same twenty-six fields. The handlers take no arguments, so they act only
 * on the activity's own state.
 */
package com.fq.android.fangtai.ui.device.waterheater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.waterheater.view.SeekBar;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

public class WaterHeaterActivity$$ViewBinder<T extends WaterHeaterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // TitleBar, the SeekBar from the waterheater view package and RotationImageView are app
    // classes. The layout must use those classes, or subclasses, at their ids.
    view = finder.findRequiredView(source, R.id.heater_titleBar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.heater_titleBar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.heater_switch_img, "field 'switchImg' and method 'switchImgOnClick'");
    target.switchImg = (ImageView) finder.castView(view, R.id.heater_switch_img, "field 'switchImg'");
    // All debounced listeners share one flag. After one click, clicks on any of these eight views
    // are ignored until the main thread runs the re-enable that click posted, so fast repeated
    // taps call switchImgOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchImgOnClick();
      }
    });
    // This SeekBar is the class imported from the waterheater view package, not
    // android.widget.SeekBar, so the cast checks against that class.
    view = finder.findRequiredView(source, R.id.heater_wind_seek_bar, "field 'seekBar'");
    target.seekBar = (SeekBar) finder.castView(view, R.id.heater_wind_seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.heater_pre_tmp, "field 'preTmpText'");
    target.preTmpText = (TextView) finder.castView(view, R.id.heater_pre_tmp, "field 'preTmpText'");
    view = finder.findRequiredView(source, R.id.heater_cur_tmp, "field 'curTmpText'");
    target.curTmpText = (TextView) finder.castView(view, R.id.heater_cur_tmp, "field 'curTmpText'");
    view = finder.findRequiredView(source, R.id.heater_workstate_text, "field 'workStateText'");
    target.workStateText = (TextView) finder.castView(view, R.id.heater_workstate_text, "field 'workStateText'");
    view = finder.findRequiredView(source, R.id.heater_co_img, "field 'coImg'");
    target.coImg = (ImageView) finder.castView(view, R.id.heater_co_img, "field 'coImg'");
    view = finder.findRequiredView(source, R.id.heater_u_img, "field 'uImg'");
    target.uImg = (ImageView) finder.castView(view, R.id.heater_u_img, "field 'uImg'");
    view = finder.findRequiredView(source, R.id.heater_fire_img, "field 'fireImg'");
    target.fireImg = (ImageView) finder.castView(view, R.id.heater_fire_img, "field 'fireImg'");
    // The field is spelled windIng, and the description text uses the same spelling so an error
    // points at that field.
    view = finder.findRequiredView(source, R.id.heater_wind_img, "field 'windIng'");
    target.windIng = (ImageView) finder.castView(view, R.id.heater_wind_img, "field 'windIng'");
    view = finder.findRequiredView(source, R.id.heater_w_img, "field 'wImg'");
    target.wImg = (ImageView) finder.castView(view, R.id.heater_w_img, "field 'wImg'");
    view = finder.findRequiredView(source, R.id.heater_sub_img, "field 'subImg' and method 'subImgOnClick'");
    target.subImg = (ImageView) finder.castView(view, R.id.heater_sub_img, "field 'subImg'");
    // subImg and addImg each get their own listener; the target is captured as final so the
    // anonymous listeners can reach it after bind returns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subImgOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.heater_add_img, "field 'addImg' and method 'addImgOnClick'");
    target.addImg = (ImageView) finder.castView(view, R.id.heater_add_img, "field 'addImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImgOnClick();
      }
    });
    // Field and handler names differ here: clicks on circlePreHeatingText call
    // circlePreHeatingOnClick, and the next binding sends clicks on usingRecordText to
    // usingGuideOnClick.
    view = finder.findRequiredView(source, R.id.heater_circle_pre_heating_text, "field 'circlePreHeatingText' and method 'circlePreHeatingOnClick'");
    target.circlePreHeatingText = (TextView) finder.castView(view, R.id.heater_circle_pre_heating_text, "field 'circlePreHeatingText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circlePreHeatingOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.heater_using_record_text, "field 'usingRecordText' and method 'usingGuideOnClick'");
    target.usingRecordText = (TextView) finder.castView(view, R.id.heater_using_record_text, "field 'usingRecordText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.usingGuideOnClick();
      }
    });
    // From here through errorCode, the views are bound only as fields and no listener is set on
    // them in this binder.
    view = finder.findRequiredView(source, R.id.heater_small_icons_lay, "field 'smallIconsLineLay'");
    target.smallIconsLineLay = (LinearLayout) finder.castView(view, R.id.heater_small_icons_lay, "field 'smallIconsLineLay'");
    view = finder.findRequiredView(source, R.id.heater_circular_bg, "field 'circularImage'");
    target.circularImage = (RotationImageView) finder.castView(view, R.id.heater_circular_bg, "field 'circularImage'");
    view = finder.findRequiredView(source, R.id.error_image, "field 'errorImage'");
    target.errorImage = (ImageView) finder.castView(view, R.id.error_image, "field 'errorImage'");
    view = finder.findRequiredView(source, R.id.error_code_message, "field 'errorCodeMessage'");
    target.errorCodeMessage = (TextView) finder.castView(view, R.id.error_code_message, "field 'errorCodeMessage'");
    view = finder.findRequiredView(source, R.id.error_code, "field 'errorCode'");
    target.errorCode = (TextView) finder.castView(view, R.id.error_code, "field 'errorCode'");
    // Clicks on findGoodJob go to setFindGoodJobClilk as spelled; renaming that method in the
    // activity means changing this call too.
    view = finder.findRequiredView(source, R.id.find_good_job, "field 'findGoodJob' and method 'setFindGoodJobClilk'");
    target.findGoodJob = (TextView) finder.castView(view, R.id.find_good_job, "field 'findGoodJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFindGoodJobClilk();
      }
    });
    // errorLayout and noErrorLayout are bound as LinearLayout, so their ids must be LinearLayout
    // elements, or subclasses, in the layout.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (LinearLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.no_error_layout, "field 'noErrorLayout'");
    target.noErrorLayout = (LinearLayout) finder.castView(view, R.id.no_error_layout, "field 'noErrorLayout'");
    view = finder.findRequiredView(source, R.id.top_text, "field 'topText'");
    target.topText = (TextView) finder.castView(view, R.id.top_text, "field 'topText'");
    // The last two bindings follow the same pattern: productGuideOnClick and lifeGuideOnClick run
    // when heaterProductGuide and heaterLifeGuide are clicked.
    view = finder.findRequiredView(source, R.id.heater_product_guide, "field 'heaterProductGuide' and method 'productGuideOnClick'");
    target.heaterProductGuide = (TextView) finder.castView(view, R.id.heater_product_guide, "field 'heaterProductGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productGuideOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.heater_life_guide, "field 'heaterLifeGuide' and method 'lifeGuideOnClick'");
    target.heaterLifeGuide = (TextView) finder.castView(view, R.id.heater_life_guide, "field 'heaterLifeGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lifeGuideOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields in the order bind set them. The eight click listeners stay attached to
    // their views and still reference the target.
    target.mTitleBar = null;
    target.switchImg = null;
    target.seekBar = null;
    target.preTmpText = null;
    target.curTmpText = null;
    target.workStateText = null;
    target.coImg = null;
    target.uImg = null;
    target.fireImg = null;
    target.windIng = null;
    target.wImg = null;
    target.subImg = null;
    target.addImg = null;
    target.circlePreHeatingText = null;
    target.usingRecordText = null;
    target.smallIconsLineLay = null;
    target.circularImage = null;
    target.errorImage = null;
    target.errorCodeMessage = null;
    target.errorCode = null;
    target.findGoodJob = null;
    target.errorLayout = null;
    target.noErrorLayout = null;
    target.topText = null;
    target.heaterProductGuide = null;
    target.heaterLifeGuide = null;
  }
}
