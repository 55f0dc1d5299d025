/*
 * Connects ZKSteamOvenConfigActivity to the views of its mode configuration screen. These include
 * the title bar, the mode list, warning and setting labels, the temperature, minute and
 * humidification wheels, the booking row and the top and bottom cleaning choices. Four of these
 * views also send clicks to the activity: the booking row, the confirm text and the two cleaning
 * containers. The rest are only assigned to fields. bind resolves all 23 ids and fails on the
 * first one missing from the layout. unbind later clears the same 23 fields.
 */
package com.fq.android.fangtai.ui.device.zk_steamoven.zk_steamoven_view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.TitleBar;

public class ZKSteamOvenConfigActivity$$ViewBinder<T extends ZKSteamOvenConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; only the four clickable views need it after the
    // cast, to attach their listeners.
    View view;
    view = finder.findRequiredView(source, R.id.zkdevice_titlebar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.zkdevice_titlebar, "field 'mTitleBar'");
    // The id keeps the spelling zkdevcie, and it must match the layout exactly for the required
    // lookup to succeed.
    view = finder.findRequiredView(source, R.id.zkdevcie_mode_recyclerview, "field 'mModeRecyclerview'");
    target.mModeRecyclerview = (RecyclerView) finder.castView(view, R.id.zkdevcie_mode_recyclerview, "field 'mModeRecyclerview'");
    // The id and field keep the spelling waring, and renaming either one means changing it here as
    // well.
    view = finder.findRequiredView(source, R.id.waring_message, "field 'mTvWaringMessage'");
    target.mTvWaringMessage = (TextView) finder.castView(view, R.id.waring_message, "field 'mTvWaringMessage'");
    view = finder.findRequiredView(source, R.id.zk_setting_text, "field 'mTvSettingText'");
    target.mTvSettingText = (TextView) finder.castView(view, R.id.zk_setting_text, "field 'mTvSettingText'");
    view = finder.findRequiredView(source, R.id.zk_mode_config, "field 'mLayoutSetting'");
    target.mLayoutSetting = (LinearLayout) finder.castView(view, R.id.zk_mode_config, "field 'mLayoutSetting'");
    view = finder.findRequiredView(source, R.id.zk_mode_humidification, "field 'mTvHumidification'");
    target.mTvHumidification = (TextView) finder.castView(view, R.id.zk_mode_humidification, "field 'mTvHumidification'");
    view = finder.findRequiredView(source, R.id.zk_mode_pickerview_layout, "field 'mLayoutPickerView'");
    target.mLayoutPickerView = (LinearLayout) finder.castView(view, R.id.zk_mode_pickerview_layout, "field 'mLayoutPickerView'");
    view = finder.findRequiredView(source, R.id.txtCook, "field 'mTxtCook'");
    target.mTxtCook = (TextView) finder.castView(view, R.id.txtCook, "field 'mTxtCook'");
    view = finder.findRequiredView(source, R.id.zk_mode_temp, "field 'mViewTemp'");
    // The three wheels come from the pickerview library, and the cast fails if the layout declares
    // a different view type under these ids.
    target.mViewTemp = (WheelView) finder.castView(view, R.id.zk_mode_temp, "field 'mViewTemp'");
    view = finder.findRequiredView(source, R.id.zk_mode_min, "field 'mViewMin'");
    target.mViewMin = (WheelView) finder.castView(view, R.id.zk_mode_min, "field 'mViewMin'");
    view = finder.findRequiredView(source, R.id.zk_choose_humidification, "field 'mViewHumidification'");
    target.mViewHumidification = (WheelView) finder.castView(view, R.id.zk_choose_humidification, "field 'mViewHumidification'");
    // When a view is both a field and a click target, its description names the method too, so a
    // lookup failure shows both bindings it affects.
    view = finder.findRequiredView(source, R.id.more_mode_booking, "field 'mLayoutBooking' and method 'clickBooking'");
    target.mLayoutBooking = (LinearLayout) finder.castView(view, R.id.more_mode_booking, "field 'mLayoutBooking'");
    // The debouncing listener drops a click that comes right after an earlier one, so one tap
    // produces a single clickBooking call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBooking();
      }
    });
    // Bound as a field only, with no click handler, so the activity just reads or updates its
    // text.
    view = finder.findRequiredView(source, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    target.mTvIsbooking = (TextView) finder.castView(view, R.id.more_mode_isbooking, "field 'mTvIsbooking'");
    view = finder.findRequiredView(source, R.id.zk_mode_cleaning, "field 'mLayoutCleaning'");
    target.mLayoutCleaning = (LinearLayout) finder.castView(view, R.id.zk_mode_cleaning, "field 'mLayoutCleaning'");
    view = finder.findRequiredView(source, R.id.img_clean_top, "field 'mIvCleanTop'");
    target.mIvCleanTop = (ImageView) finder.castView(view, R.id.img_clean_top, "field 'mIvCleanTop'");
    view = finder.findRequiredView(source, R.id.img_clean_bottom, "field 'mIvCleanBottom'");
    target.mIvCleanBottom = (ImageView) finder.castView(view, R.id.img_clean_bottom, "field 'mIvCleanBottom'");
    // The field is named mTvComfirm but the id is more_mode_enter, and taps route to clickEnter.
    view = finder.findRequiredView(source, R.id.more_mode_enter, "field 'mTvComfirm' and method 'clickEnter'");
    target.mTvComfirm = (TextView) finder.castView(view, R.id.more_mode_enter, "field 'mTvComfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnter();
      }
    });
    // The whole clean_top container is the click target, so taps on its inner text or image also
    // reach clickRelayoutCleanTop.
    view = finder.findRequiredView(source, R.id.clean_top, "field 'mLayoutCleanTop' and method 'clickRelayoutCleanTop'");
    target.mLayoutCleanTop = (RelativeLayout) finder.castView(view, R.id.clean_top, "field 'mLayoutCleanTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRelayoutCleanTop();
      }
    });
    view = finder.findRequiredView(source, R.id.clean_top_text, "field 'mTvCleanTopText'");
    target.mTvCleanTopText = (TextView) finder.castView(view, R.id.clean_top_text, "field 'mTvCleanTopText'");
    // Mirrors the top cleaning container and routes to clickRelayoutCleanBottom.
    view = finder.findRequiredView(source, R.id.clean_bottom, "field 'mLayoutCleanBottom' and method 'clickRelayoutCleanBottom'");
    target.mLayoutCleanBottom = (RelativeLayout) finder.castView(view, R.id.clean_bottom, "field 'mLayoutCleanBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRelayoutCleanBottom();
      }
    });
    view = finder.findRequiredView(source, R.id.clean_bottom_text, "field 'mTvCleanBottomText'");
    target.mTvCleanBottomText = (TextView) finder.castView(view, R.id.clean_bottom_text, "field 'mTvCleanBottomText'");
    // clean_image_top is a separate id from img_clean_top bound earlier, so both views must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.clean_image_top, "field 'mIvCleanTopImage'");
    target.mIvCleanTopImage = (ImageView) finder.castView(view, R.id.clean_image_top, "field 'mIvCleanTopImage'");
    view = finder.findRequiredView(source, R.id.clean_image_bottom, "field 'mIvCleanBottomImage'");
    target.mIvCleanBottomImage = (ImageView) finder.castView(view, R.id.clean_image_bottom, "field 'mIvCleanBottomImage'");
  }

  /**
   * Releases every field that bind assigned, in the same order; the four listeners remain on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mModeRecyclerview = null;
    target.mTvWaringMessage = null;
    target.mTvSettingText = null;
    target.mLayoutSetting = null;
    target.mTvHumidification = null;
    target.mLayoutPickerView = null;
    target.mTxtCook = null;
    target.mViewTemp = null;
    target.mViewMin = null;
    target.mViewHumidification = null;
    target.mLayoutBooking = null;
    target.mTvIsbooking = null;
    target.mLayoutCleaning = null;
    target.mIvCleanTop = null;
    target.mIvCleanBottom = null;
    target.mTvComfirm = null;
    target.mLayoutCleanTop = null;
    target.mTvCleanTopText = null;
    target.mLayoutCleanBottom = null;
    target.mTvCleanBottomText = null;
    target.mIvCleanTopImage = null;
    target.mIvCleanBottomImage = null;
  }
}
