/*
 * Wires the views of the kitchen-tool fragment's layout into the fragment's fields and sends
 * clicks back to its handler methods. bind looks up each id in source through the Finder, casts
 * the view to the field's declared type and stores it on the target. For clickable ids it also
 * attaches a debouncing listener that calls a no-argument fragment method. unbind clears the same
 * fields, so bind must run once the layout exists, and unbind runs after the fragment is finished
 * with those views.
 */
package com.fq.android.fangtai.view.frgmt;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fq.android.fangtai.R;

/**
 * The type parameter lets the binder write fields and call handlers on KitchenToolFragment or any
 * subclass of it.
 */
public class KitchenToolFragment$$ViewBinder<T extends KitchenToolFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: a missing id stops binding with an error that quotes the
   * description string. Fields assigned before the failing id stay set and later ones stay null.
   * One local view variable is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the view against the field's declared type; the description argument only
    // feeds the error message when the type does not match.
    view = finder.findRequiredView(source, R.id.kitchen_havedevice_layout, "field 'kitchenHaveDeviceLayout'");
    target.kitchenHaveDeviceLayout = finder.castView(view, R.id.kitchen_havedevice_layout, "field 'kitchenHaveDeviceLayout'");
    view = finder.findRequiredView(source, R.id.kitchen_nodevice_layout, "field 'kitchenNoDeviceLayout'");
    target.kitchenNoDeviceLayout = finder.castView(view, R.id.kitchen_nodevice_layout, "field 'kitchenNoDeviceLayout'");
    view = finder.findRequiredView(source, R.id.family_layout, "field 'familyLayout'");
    target.familyLayout = finder.castView(view, R.id.family_layout, "field 'familyLayout'");
    // Fields declared as plain View need no cast, so the found view is stored directly; the same
    // holds for frgChangeFamilyItem, centerView and bgLayout.
    view = finder.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.viewLayout = view;
    view = finder.findRequiredView(source, R.id.cur_home_name, "field 'curHomeName'");
    target.curHomeName = finder.castView(view, R.id.cur_home_name, "field 'curHomeName'");
    // The description names both a field and a handler because this one view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.nodevice_adddevice_layout, "field 'nodeviceAddDeviceLayout' and method 'addDevice'");
    target.nodeviceAddDeviceLayout = finder.castView(view, R.id.nodevice_adddevice_layout, "field 'nodeviceAddDeviceLayout'");
    // DebouncingOnClickListener drops a tap that follows another too closely, so a quick double
    // tap calls addDevice once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_layout, "field 'shopTv' and method 'shopLayout'");
    target.shopTv = finder.castView(view, R.id.shop_layout, "field 'shopTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shopLayout();
      }
    });
    // openVirtual is reached from two views, this one and virtual_device_layout below, so any
    // change to that handler affects both entry points.
    view = finder.findRequiredView(source, R.id.virtual_layout, "field 'virtualLayout' and method 'openVirtual'");
    target.virtualLayout = finder.castView(view, R.id.virtual_layout, "field 'virtualLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openVirtual();
      }
    });
    view = finder.findRequiredView(source, R.id.frg_change_family_item, "field 'frgChangeFamilyItem'");
    target.frgChangeFamilyItem = view;
    // frgChangeFamily is clickable and calls changeFamily, while the frgChangeFamilyItem view just
    // above is stored without a listener.
    view = finder.findRequiredView(source, R.id.frg_change_family, "field 'frgChangeFamily' and method 'changeFamily'");
    target.frgChangeFamily = finder.castView(view, R.id.frg_change_family, "field 'frgChangeFamily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.changeFamily();
      }
    });
    view = finder.findRequiredView(source, R.id.fgt_kitchen_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.fgt_kitchen_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.delicious_gridview, "field 'deliciousGridView'");
    target.deliciousGridView = finder.castView(view, R.id.delicious_gridview, "field 'deliciousGridView'");
    view = finder.findRequiredView(source, R.id.delicious_listview, "field 'deliciousListView'");
    target.deliciousListView = finder.castView(view, R.id.delicious_listview, "field 'deliciousListView'");
    view = finder.findRequiredView(source, R.id.safe_clean_gridview, "field 'safeCleanGridView'");
    target.safeCleanGridView = finder.castView(view, R.id.safe_clean_gridview, "field 'safeCleanGridView'");
    view = finder.findRequiredView(source, R.id.safe_clean_listview, "field 'safeCleanListView'");
    target.safeCleanListView = finder.castView(view, R.id.safe_clean_listview, "field 'safeCleanListView'");
    view = finder.findRequiredView(source, R.id.delicious_menu_changebt, "field 'deliciousChangeBt' and method 'deliciousChangeLayout'");
    target.deliciousChangeBt = finder.castView(view, R.id.delicious_menu_changebt, "field 'deliciousChangeBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.deliciousChangeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.safe_clean_menu_changebt, "field 'safeCleanChangeBt' and method 'safeCleanChangeLayout'");
    target.safeCleanChangeBt = finder.castView(view, R.id.safe_clean_menu_changebt, "field 'safeCleanChangeBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.safeCleanChangeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.device_layout, "field 'deviceLayout'");
    target.deviceLayout = finder.castView(view, R.id.device_layout, "field 'deviceLayout'");
    view = finder.findRequiredView(source, R.id.add_device_layout, "field 'noneAddDeviceLayout'");
    target.noneAddDeviceLayout = finder.castView(view, R.id.add_device_layout, "field 'noneAddDeviceLayout'");
    view = finder.findRequiredView(source, R.id.virtual_device_layout, "field 'virtualDeviceLayout' and method 'openVirtual'");
    target.virtualDeviceLayout = finder.castView(view, R.id.virtual_device_layout, "field 'virtualDeviceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.openVirtual();
      }
    });
    view = finder.findRequiredView(source, R.id.cook_team_layout, "field 'cookTeamLayout' and method 'cookTeam'");
    target.cookTeamLayout = finder.castView(view, R.id.cook_team_layout, "field 'cookTeamLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cookTeam();
      }
    });
    view = finder.findRequiredView(source, R.id.delicious_layout, "field 'deliciousLayout'");
    target.deliciousLayout = finder.castView(view, R.id.delicious_layout, "field 'deliciousLayout'");
    view = finder.findRequiredView(source, R.id.safeclean_layout, "field 'safeCleanLayout'");
    target.safeCleanLayout = finder.castView(view, R.id.safeclean_layout, "field 'safeCleanLayout'");
    // addDevice has three entry points: nodevice_adddevice_layout, this layout and add_device_img
    // further down.
    view = finder.findRequiredView(source, R.id.smart_kitchen_add_device_layout, "field 'smartAddDeviceLayout' and method 'addDevice'");
    target.smartAddDeviceLayout = finder.castView(view, R.id.smart_kitchen_add_device_layout, "field 'smartAddDeviceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.add_device, "field 'addDeviceText'");
    target.addDeviceText = finder.castView(view, R.id.add_device, "field 'addDeviceText'");
    view = finder.findRequiredView(source, R.id.ikcc_recycleview, "field 'ikccRecycleView'");
    target.ikccRecycleView = finder.castView(view, R.id.ikcc_recycleview, "field 'ikccRecycleView'");
    view = finder.findRequiredView(source, R.id.center_view, "field 'centerView'");
    target.centerView = view;
    view = finder.findRequiredView(source, R.id.bg_layout, "field 'bgLayout'");
    target.bgLayout = view;
    // From here on, ids are bound only for their clicks and no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.add_device_img, "method 'addDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.cooking_share_layout, "method 'cookingShareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cookingShareLayout();
      }
    });
    // choose_family_icon calls chooseFamily, which is a separate handler from the changeFamily
    // bound to frg_change_family.
    view = finder.findRequiredView(source, R.id.choose_family_icon, "method 'chooseFamily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.chooseFamily();
      }
    });
    // The create-home and join-home ids each call their own handler, and neither is stored in a
    // field.
    view = finder.findRequiredView(source, R.id.nodevice_createhome, "method 'nodeviceCreateHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.nodeviceCreateHome();
      }
    });
    view = finder.findRequiredView(source, R.id.nodevice_joinhome, "method 'nodeviceJoinHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.nodeviceJoinHome();
      }
    });
  }

  /**
   * Clears exactly the 28 fields that bind assigned, in the same order, so the fragment stops
   * holding those views. The click listeners set in bind stay attached to the views themselves.
   * After this runs, any fragment code that reads these fields must cope with null.
   */
  @Override public void unbind(T target) {
    target.kitchenHaveDeviceLayout = null;
    target.kitchenNoDeviceLayout = null;
    target.familyLayout = null;
    target.viewLayout = null;
    target.curHomeName = null;
    target.nodeviceAddDeviceLayout = null;
    target.shopTv = null;
    target.virtualLayout = null;
    target.frgChangeFamilyItem = null;
    target.frgChangeFamily = null;
    target.titleBar = null;
    target.deliciousGridView = null;
    target.deliciousListView = null;
    target.safeCleanGridView = null;
    target.safeCleanListView = null;
    target.deliciousChangeBt = null;
    target.safeCleanChangeBt = null;
    target.deviceLayout = null;
    target.noneAddDeviceLayout = null;
    target.virtualDeviceLayout = null;
    target.cookTeamLayout = null;
    target.deliciousLayout = null;
    target.safeCleanLayout = null;
    target.smartAddDeviceLayout = null;
    target.addDeviceText = null;
    target.ikccRecycleView = null;
    target.centerView = null;
    target.bgLayout = null;
  }
}
