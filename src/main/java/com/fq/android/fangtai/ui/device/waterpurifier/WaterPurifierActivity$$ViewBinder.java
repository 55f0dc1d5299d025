/*
 * Connects WaterPurifierActivity's thirty view fields to their layout views and routes clicks on
 * ten of them to two handler methods on the activity. bind resolves each id against the source,
 * casts the view to the field's type and, for clickable views, attaches a debounced listener;
 * unbind later nulls every field. Clicks on the service text, lower data text, wash button,
 * cartridge image and statistics image go to onclickView, while the five chip layouts go to
 * clickChipView, so each handler must tell its views apart by the view it receives. bind must run
 * after the layout is set, or the lookups fail.
 */
package com.fq.android.fangtai.ui.device.waterpurifier;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

/**
 * T may be WaterPurifierActivity or a subclass; every field written here must be visible from this
 * package.
 */
public class WaterPurifierActivity$$ViewBinder<T extends WaterPurifierActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id throws at once, naming the field in the quoted
   * description, and castView throws if the found view cannot be cast to the field's declared
   * type. target is final so the anonymous listeners below can capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it still holds the uncast View when a listener is
    // attached to it.
    View view;
    view = finder.findRequiredView(source, R.id.water_purifier_titlebar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.water_purifier_titlebar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.water_purifier_rlayout, "field 'mPurifierLayout'");
    target.mPurifierLayout = finder.castView(view, R.id.water_purifier_rlayout, "field 'mPurifierLayout'");
    view = finder.findRequiredView(source, R.id.water_purifier_rotation, "field 'mPurifierRotation'");
    target.mPurifierRotation = finder.castView(view, R.id.water_purifier_rotation, "field 'mPurifierRotation'");
    view = finder.findRequiredView(source, R.id.water_purifier_layout_data, "field 'mLayoutData'");
    target.mLayoutData = finder.castView(view, R.id.water_purifier_layout_data, "field 'mLayoutData'");
    view = finder.findRequiredView(source, R.id.tv_data_top, "field 'mTxtDataTop'");
    target.mTxtDataTop = finder.castView(view, R.id.tv_data_top, "field 'mTxtDataTop'");
    view = finder.findRequiredView(source, R.id.tv_data_center, "field 'mTxtDataCenter'");
    target.mTxtDataCenter = finder.castView(view, R.id.tv_data_center, "field 'mTxtDataCenter'");
    view = finder.findRequiredView(source, R.id.img_warning_icon, "field 'mImgWarning'");
    target.mImgWarning = finder.castView(view, R.id.img_warning_icon, "field 'mImgWarning'");
    view = finder.findRequiredView(source, R.id.tv_warning_txt, "field 'mTxtWarning'");
    target.mTxtWarning = finder.castView(view, R.id.tv_warning_txt, "field 'mTxtWarning'");
    view = finder.findRequiredView(source, R.id.tv_warning, "field 'mTxtService' and method 'onclickView'");
    target.mTxtService = finder.castView(view, R.id.tv_warning, "field 'mTxtService'");
    // The listener forwards to doClick only when clicks are not arriving in rapid succession, so a
    // quick double tap on the service text results in one onclickView call with this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_data_bottom, "field 'mTxtDataBottom' and method 'onclickView'");
    target.mTxtDataBottom = finder.castView(view, R.id.tv_data_bottom, "field 'mTxtDataBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
    // The whole wash button layout is the click target, not the mTxtWash text bound next, so a tap
    // on that text reaches onclickView through this parent unless the text is itself made
    // clickable.
    view = finder.findRequiredView(source, R.id.wash_button_layout, "field 'mLayoutButton' and method 'onclickView'");
    target.mLayoutButton = finder.castView(view, R.id.wash_button_layout, "field 'mLayoutButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wash_button_txt, "field 'mTxtWash'");
    target.mTxtWash = finder.castView(view, R.id.wash_button_txt, "field 'mTxtWash'");
    // Each chip is a group of bound views: the clickable layout, a leave text and a num text.
    // Tapping chip01 calls clickChipView with the chip01 layout, which the handler must match by
    // id.
    view = finder.findRequiredView(source, R.id.chip01, "field 'mLayoutChip01' and method 'clickChipView'");
    target.mLayoutChip01 = finder.castView(view, R.id.chip01, "field 'mLayoutChip01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChipView(p0);
      }
    });
    // The leave and num texts only display values here; only the chip layout gets a listener.
    view = finder.findRequiredView(source, R.id.leave_chip01, "field 'mTxtLeaveChip01'");
    target.mTxtLeaveChip01 = finder.castView(view, R.id.leave_chip01, "field 'mTxtLeaveChip01'");
    view = finder.findRequiredView(source, R.id.chip01_num, "field 'mTxtChip01Num'");
    target.mTxtChip01Num = finder.castView(view, R.id.chip01_num, "field 'mTxtChip01Num'");
    view = finder.findRequiredView(source, R.id.chip02, "field 'mLayoutChip02' and method 'clickChipView'");
    target.mLayoutChip02 = finder.castView(view, R.id.chip02, "field 'mLayoutChip02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChipView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leave_chip02, "field 'mTxtLeaveChip02'");
    target.mTxtLeaveChip02 = finder.castView(view, R.id.leave_chip02, "field 'mTxtLeaveChip02'");
    view = finder.findRequiredView(source, R.id.chip02_num, "field 'mTxtChip02Num'");
    target.mTxtChip02Num = finder.castView(view, R.id.chip02_num, "field 'mTxtChip02Num'");
    view = finder.findRequiredView(source, R.id.chip03, "field 'mLayoutChip03' and method 'clickChipView'");
    target.mLayoutChip03 = finder.castView(view, R.id.chip03, "field 'mLayoutChip03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChipView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leave_chip03, "field 'mTxtLeaveChip03'");
    target.mTxtLeaveChip03 = finder.castView(view, R.id.leave_chip03, "field 'mTxtLeaveChip03'");
    view = finder.findRequiredView(source, R.id.chip03_num, "field 'mTxtChip03Num'");
    target.mTxtChip03Num = finder.castView(view, R.id.chip03_num, "field 'mTxtChip03Num'");
    view = finder.findRequiredView(source, R.id.chip04, "field 'mLayoutChip04' and method 'clickChipView'");
    target.mLayoutChip04 = finder.castView(view, R.id.chip04, "field 'mLayoutChip04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChipView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leave_chip04, "field 'mTxtLeaveChip04'");
    target.mTxtLeaveChip04 = finder.castView(view, R.id.leave_chip04, "field 'mTxtLeaveChip04'");
    view = finder.findRequiredView(source, R.id.chip04_num, "field 'mTxtChip04Num'");
    target.mTxtChip04Num = finder.castView(view, R.id.chip04_num, "field 'mTxtChip04Num'");
    // Only chip04 has a bound name view; the other chips have none among these fields.
    view = finder.findRequiredView(source, R.id.chip04_name, "field 'mTxtChip04Name'");
    target.mTxtChip04Name = finder.castView(view, R.id.chip04_name, "field 'mTxtChip04Name'");
    view = finder.findRequiredView(source, R.id.chip05, "field 'mLayoutChip05' and method 'clickChipView'");
    target.mLayoutChip05 = finder.castView(view, R.id.chip05, "field 'mLayoutChip05'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChipView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leave_chip05, "field 'mTxtLeaveChip05'");
    target.mTxtLeaveChip05 = finder.castView(view, R.id.leave_chip05, "field 'mTxtLeaveChip05'");
    view = finder.findRequiredView(source, R.id.chip05_num, "field 'mTxtChip05Num'");
    target.mTxtChip05Num = finder.castView(view, R.id.chip05_num, "field 'mTxtChip05Num'");
    // The cartridge and statistics images share onclickView with the three views above, making
    // five views routed to that handler.
    view = finder.findRequiredView(source, R.id.img_filter_cartridge, "field 'mImgCartridge' and method 'onclickView'");
    target.mImgCartridge = finder.castView(view, R.id.img_filter_cartridge, "field 'mImgCartridge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_filter_statistics, "field 'mImgStatistic' and method 'onclickView'");
    target.mImgStatistic = finder.castView(view, R.id.img_filter_statistics, "field 'mImgStatistic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
  }

  /**
   * Nulls all thirty fields bound above so the activity no longer references its views; anything
   * reading them afterwards gets null.
   */
  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mPurifierLayout = null;
    target.mPurifierRotation = null;
    target.mLayoutData = null;
    target.mTxtDataTop = null;
    target.mTxtDataCenter = null;
    target.mImgWarning = null;
    target.mTxtWarning = null;
    target.mTxtService = null;
    target.mTxtDataBottom = null;
    target.mLayoutButton = null;
    target.mTxtWash = null;
    target.mLayoutChip01 = null;
    target.mTxtLeaveChip01 = null;
    target.mTxtChip01Num = null;
    target.mLayoutChip02 = null;
    target.mTxtLeaveChip02 = null;
    target.mTxtChip02Num = null;
    target.mLayoutChip03 = null;
    target.mTxtLeaveChip03 = null;
    target.mTxtChip03Num = null;
    target.mLayoutChip04 = null;
    target.mTxtLeaveChip04 = null;
    target.mTxtChip04Num = null;
    target.mTxtChip04Name = null;
    target.mLayoutChip05 = null;
    target.mTxtLeaveChip05 = null;
    target.mTxtChip05Num = null;
    target.mImgCartridge = null;
    target.mImgStatistic = null;
  }
}
