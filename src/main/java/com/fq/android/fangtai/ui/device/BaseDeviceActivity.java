/*
 * Provides the shared base for device control screens. It finds the current device in the
 * FotileDevices registry from the "DEVICE_MAC" intent extra, and builds an options menu whose
 * entries depend on the device's product ID. Menu choices open rename, firmware update, history,
 * manual and after-sales screens, send gateway speech or PM link commands through GateWayCode, or
 * start a deletion: the user confirms, CoreHttpApi.removeDevice runs, and then the database row,
 * the registry entry and the screen go away. A main-thread handler runs a repeating poll timer and
 * delays one popup that serves as both offline banner and water warning, anchored on the view that
 * subclasses return from getView.
 */
package com.fq.android.fangtai.ui.device;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.GateWayBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.helper.DbHelper;
import com.fq.android.fangtai.helper.Utils;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.CoreUrls;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.manage.devicecode.GateWayCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.GateWayBeans;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.ui.device.c2_cooker.C2FirmWareUpdateActivity;
import com.fq.android.fangtai.ui.device.c2_cooker.C2TimeCounterActivity;
import com.fq.android.fangtai.ui.device.c2ioven.C2UpgradeActivity;
import com.fq.android.fangtai.ui.device.c2t_steamer.C2TiSteamerUpdateActivity;
import com.fq.android.fangtai.ui.device.cplatform_oven.CPlatformOvenUpdateActivity;
import com.fq.android.fangtai.ui.device.imperial_oven.ImperialOvenUpdateActivity;
import com.fq.android.fangtai.ui.device.imperial_steamer.ImperialSteamerUpdateActivity;
import com.fq.android.fangtai.ui.device.q8dishwasher.Q8DishwasherUpdateActivity;
import com.fq.android.fangtai.ui.device.wangguan.C2WangguanUpdateActivity;
import com.fq.android.fangtai.ui.device.waterfilter.WaterFilterUpdateActivity;
import com.fq.android.fangtai.ui.device.waterheater.C2WaterHeaterUpdateActivity;
import com.fq.android.fangtai.ui.device.x1_cooker_steameroven.X1CookerSteamerOvenUpdateActivity;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenMsg;
import com.fq.android.fangtai.ui.device.zk_steamoven.ZKSteamOvenUpdateActivity;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.OfflinePopupWindow;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses build on the device reference, the two popups and the handler held here. Throughout,
 * a device state of -3 counts as online and any other state counts as offline, as the checks in
 * showOffLineTips, showOfflineToast and isCurDeviceStateEvent show.
 */
public abstract class BaseDeviceActivity extends BaseActivity {
    /**
     * Set back to false by the loading callbacks below when the loading indicator goes away
     * without a user action, so a further operation can start after a timeout.
     */
    protected boolean                isClick              = false;
    /**
     * Looked up by MAC in initDeviceData and again on every onResume, so the screen works on the
     * registry's current instance. May stay null if no device matches the MAC.
     */
    protected FotileDevice           fotileDevice;
    /**
     * Options menu, built lazily by initPopupWindow and released in onDestroy. Its item labels are
     * fixed at build time.
     */
    protected MyPopupWindow          myPopupWindow;
    /**
     * One popup serves two roles: the offline banner with a reconnect click, and the water warning
     * chosen by setFlag. showOfflineToast and showWaterTips both create it on first use.
     */
    protected OfflinePopupWindow     offlinePopupWindow;
    // 默认的获取设备状态时长
    public static final int          DEFAULT_FETCH_DEVICE_STATE_DELAY = 30;
    // 设置获取的设备状态时长
    protected int                    mFetchDeviceStateDelay           = DEFAULT_FETCH_DEVICE_STATE_DELAY;
    // 语音开关
    public int                       speechStatus                     = -1;

    /**
     * Passing this value to waterTips dismisses the shared popup instead of showing a warning.
     */
    public static final int          CLOSEPOP                         = 1024;
    /**
     * The first of three waterTips codes; LAKEWATER, LEAKAGE and LAKEWATER_LEAKAGE map to
     * showWaterTips arguments 0, 1 and 2.
     */
    public static final int          LAKEWATER                        = 0;
    public static final int          LEAKAGE                          = 1;
    public static final int          LAKEWATER_LEAKAGE                = 2;
    /**
     * MAC read from the launching intent. onResume uses it again to look the device up afresh.
     */
    private String                   mac;
    /**
     * Read by initPopupWindow. A value of 0 offers the "open PM link" entry; any other value,
     * including the default -1, offers "close PM link". speechStatus works the same way for the
     * speech entry.
     */
    public int                       pmLinkStatus                     = -1;



    @Override
    protected int initContentView() {
        return 0;
    }

    /**
     * Looks the device up again after returning to the screen. This only happens when a MAC was
     * received, so the reference follows the registry if it replaced or removed the device
     * meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mac)) {
            fotileDevice = FotileDevices.getInstance().getByMac(mac);
            if (fotileDevice == null) {
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Re-shows the offline banner each time the window gains focus, for example after a dialog
     * closes or another activity returns. showOfflineToast returns early while the device is
     * online.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            showOfflineToast();
        }
    }

    /**
     * Runs before the device is needed. If the intent carries no matching MAC, fotileDevice stays
     * null and the null checks further down take effect.
     */
    @Override
    protected void initDeviceData() {
        mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
    }

    @Override
    @CallSuper
    protected void initData() {
    }

    @Override
    @CallSuper
    protected void initView() {
    }

    /**
     * Releases both popups and removes every pending handler message. This stops the poll loop and
     * the delayed popup displays, which would otherwise run against a destroyed window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myPopupWindow != null) {
            myPopupWindow.clear();
            myPopupWindow = null;
        }
        if (offlinePopupWindow != null) {
            offlinePopupWindow.doDestroy();
            offlinePopupWindow = null;
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * When the options menu is open, back closes the menu first; otherwise back finishes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (myPopupWindow != null && myPopupWindow.isShowing()) {
            myPopupWindow.myDismiss();
        } else {
            finish();
        }
    }

    /**
     * Anchor for the offline and water popups. With this null return, showOfflineToast and
     * showWaterTips return early, so subclasses must override it for the popups to appear.
     */
    public View getView() {
        return null;
    }

    /**
     * Shows the tip that the device is virtual and this action is disabled, in a single-button
     * dialog.
     */
    protected void showIsDisableTips() {
        showOnlyTipsDialog(getString(R.string.virtual_disable_tips), true, false);
    }

    /**
     * Shows an indefinite loading indicator (-1). If it hides without a user action, the operation
     * counts as failed: isClick is cleared so the user can try again, and a failure tip appears.
     */
    protected void showOperationLoading() {
        showLoadingDelayHide("", -1, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean isUserAction) {
                if (!isUserAction) {
                    isClick = false;
                    showOnlyTipsDialog(getString(R.string.operation_fail_tips), true, false);
                }
            }
        });
    }

    /**
     * Same failure handling as the no-argument version, but the loading indicator shows the given
     * hint text.
     */
    protected void showOperationLoading(String hint) {
        showLoadingDelayHide(hint, -1, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean isUserAction) {
                if (!isUserAction) {
                    isClick = false;
                    showOnlyTipsDialog(getString(R.string.operation_fail_tips), true, false);
                }
            }
        });
    }

    /**
     * Save variant. On a hide that was not a user action, it shows the save-failure tip and clears
     * deviceMsg.flag so the pending save mark does not persist. It assumes fotileDevice is set.
     */
    protected void showSaveLoading() {
        showLoadingDelayHide(null, -1, new LoadingDelayHideListener() {
            @Override
            public void onLoadingHide(boolean isUserAction) {
                if (!isUserAction) {
                    isClick = false;
                    showDialogWithTips(getString(R.string.c2_save_fail_tips));
                    if (fotileDevice.deviceMsg != null) {
                        fotileDevice.deviceMsg.flag = false;
                    }
                }
            }
        });
    }

    /**
     * Messages 1 and 2 show the water tip popup. Message 0 clears every queued message and then re-arms itself through
     * getDeviceStateDelay, so once started it repeats every mFetchDeviceStateDelay seconds until
     * onDestroy empties the queue. Returning true marks each message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // Clearing the whole queue here also drops any pending popup messages 1 and 2
                // before the poll is re-armed.
                handler.removeCallbacksAndMessages(null);
                getDeviceStateDelay(mFetchDeviceStateDelay);
            } else if (msg.what == 1) {
                // Message 1 comes from showWaterTips just after it creates the popup, so
                // offlinePopupWindow is set by the time this runs; message 2 re-shows the existing
                // popup with animation.
                offlinePopupWindow.showAsDropDown(getView());
            } else if (msg.what == 2) {
                offlinePopupWindow.showAnimationAsDropDown(getView());
            }
            return true;
        }
    });

    /**
     * Arms the poll in seconds. A negative value falls back to 5 seconds; otherwise time 30 gives
     * a 30000 ms delay. removeMessages(0) runs first, so at most one poll message is ever pending
     * however often this is called.
     */
    protected void getDeviceStateDelay(int time) {
        handler.removeMessages(0);
        if (time < 0) {
            handler.sendEmptyMessageDelayed(0, 5000);
        } else {
            handler.sendEmptyMessageDelayed(0, time * 1000);
        }
    }

    /**
     * Returns true, after showing a warning dialog, when a device is loaded and not online.
     * Callers can then stop the action. A null device or state -3 returns false with no dialog.
     */
    protected boolean showOffLineTips() {
        if (fotileDevice != null && fotileDevice.state != -3) {
            showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.operation_device_offline_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 显示设备离线提示框
     */
    public void showOfflineToast() {
        // A null device, a null anchor view or an online device each skip the banner.
        if (fotileDevice == null || getView() == null || fotileDevice.state == -3) {
            // 设备为空、无View或设备在线
            return;
        }
        // The first call creates the popup with a click that asks DeviceManage to reconnect this
        // device, and shows it without animation. Later calls reuse the same popup and show it
        // animated.
        if (offlinePopupWindow == null) {
            offlinePopupWindow = new OfflinePopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceManage.connectDevice(fotileDevice.xDevice);
                }
            });
            offlinePopupWindow.showAsDropDown(getView());
        } else {
            offlinePopupWindow.showAnimationAsDropDown(getView());
        }
    }

    /**
     * Dismisses the banner only if it exists and is showing, so calling this repeatedly does
     * nothing extra.
     */
    protected void hideOfflineToast() {
        if (offlinePopupWindow != null && offlinePopupWindow.isShowing()) {
            offlinePopupWindow.myDismiss();
        }
    }

    /**
     * 自定义PopWindow
     *
     * @param titleBar
     */
    protected void showPopupWindow(View titleBar) {

        // The menu is built once and then reused, so its speech and PM link labels reflect the
        // statuses at first build. showGatewayPopuwindow rebuilds instead.
        if (myPopupWindow == null) {
            initPopupWindow();
        }
        myPopupWindow.showAtLocation(titleBar, Gravity.TOP, 0, 0);
    }


    /**
     * 展示网关添加设备弹窗
     *
     * @param titleBar
     */
    protected void showGatewayPopuwindow(View titleBar) {
        // Rebuilds the menu on every call, so the speech and PM link entries pick up the latest
        // speechStatus and pmLinkStatus before showing.
        initPopupWindow();
        myPopupWindow.showAtLocation(titleBar, Gravity.TOP, 0, 0);
    }

    protected void initPopupWindow() {
        // Declared final because the click listener below reads it. The order of additions fixes
        // each label's position in the menu.
        final List<String> strings = new ArrayList<String>();
        // The entry list comes from the first product ID branch that matches. This first product
        // also gets firmware, speech and PM link entries, and deletion for it goes through the
        // gateway dialog. For speechStatus 0 the list reads intro, repair, firmware, open speech,
        // then PM, rename and delete.
        if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d6b3d33e04381607d6b3d33e3201")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.firmware_information));
            if (speechStatus == 0) {
                strings.add(getString(R.string.open_speech));
            } else {
                strings.add(getString(R.string.close_speech));
            }
            if (pmLinkStatus == 0) {
                strings.add(getString(R.string.open_pm_link));
            } else {
                strings.add(getString(R.string.close_pm_link));
            }
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));

        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d6b3101904381607d6b31019fc01")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));

        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")) {
            // This product leads with rename and adds a usage-time statistics entry; it has no
            // manual or repair entries.
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.use_time_statistical));
            strings.add(getString(R.string.delete_device));

        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d4b3d2b004381607d4b3d2b01201")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.history_record));
            strings.add(getString(R.string.delete_device));

        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d4b3e2b004381607d4b3e2b0f401")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));

        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d6b3e2b004381607d6b3e2b04601")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));

        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d4b3e0a204381607d4b3e0a24801")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1d665fd46a36432faab3e42477ef7b09")) {
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.delete_device));
        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("9ff094db71904663bce50aa777ddca24")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        } else if (fotileDevice != null && (fotileDevice.xDevice.getProductId().equals("9aa49d020c5c4b5e931aa604e3094185")
                || fotileDevice.xDevice.getProductId().equals("75c4df8f15a04024a1c4561693cf9fd1")
                || fotileDevice.xDevice.getProductId().equals("caad63e0718540acb47c58304033fe9e"))) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.delete_device));
        } else if (fotileDevice != null && (fotileDevice.xDevice.getProductId().equals("e6add2a573234a9691fe9e6b9297e092")
                || fotileDevice.xDevice.getProductId().equals("44373fc5fe3d4cf0853266c3f8c771b5"))) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        } else if (fotileDevice != null && (fotileDevice.xDevice.getProductId().equals("aa42cd46d0d64680ba7cc33b8431c7ac")
                || fotileDevice.xDevice.getProductId().equals("6676c6f438594aefb4f4d2a1216c66ba")
                || fotileDevice.xDevice.getProductId().equals("2038d669e89f46acb288821c328286c2")
                || fotileDevice.xDevice.getProductId().equals("39a6d8907d834f52b9e072de38810e39"))) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("3a79406b78af4270abee028b62bd835d")) {
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));

        } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("492114eb97364fafb93d37dc83c2f859")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        }else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("492114eb97364fafb93d37dc83c2f851")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        }else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("a3283c72ed524c66ab0f0f220656ca09")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        }else if (fotileDevice != null && (fotileDevice.xDevice.getProductId().equals("a5835195100b4515a9a395df55204d5f")
                || fotileDevice.xDevice.getProductId().equals("4d1672992bac4bceb2009b0a7a7dbe6a"))) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.device_info));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        }else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("cd558da92007499795ef0d4d75ce19a7")) {
            strings.add(getString(R.string.product_use_introduce));
            strings.add(getString(R.string.apply_fix));
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        } else {
            // Any other product, or a null device, gets only rename and delete.
            strings.add(getString(R.string.rename));
            strings.add(getString(R.string.delete_device));
        }
        // The listener compares the clicked label with resource strings rather than using
        // positions, so the same action is found whatever product-specific order the list has.
        myPopupWindow = new MyPopupWindow(this, strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rename opens only when the device and its xDevice are present; the menu is
                // dismissed either way.
                if (strings.get(position).equals(getString(R.string.rename))) {
                    Intent intent = new Intent(BaseDeviceActivity.this, DeviceRenameActivity.class);
                    if (fotileDevice != null && fotileDevice.xDevice != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                        startActivity(intent);
                    }
                    myPopupWindow.dismiss();
                } else if (strings.get(position).equals(getString(R.string.use_time_statistical))) {
                    myPopupWindow.dismiss();
                    Intent intent = new Intent(BaseDeviceActivity.this, C2TimeCounterActivity.class);
                    if (fotileDevice.xDevice != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    }
                    startActivity(intent);
                } else if (strings.get(position).equals(getString(R.string.firmware_information))) { //固件更新
                    // Each known product ID goes to its own update screen. The water heater
                    // product also requires the device to be online: if the state is not -3, a
                    // toast appears and the menu closes without opening anything.
                    if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")) {
                        Intent intent = new Intent(BaseDeviceActivity.this, C2FirmWareUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1d665fd46a36432faab3e42477ef7b09")) {
                        if(fotileDevice.state != -3){
                            Toast.makeText(getContext(),"设备已离线，请检查网络连接！",Toast.LENGTH_SHORT).show();
                            myPopupWindow.dismiss();
                          return;
                        }
                        Intent intent = new Intent(BaseDeviceActivity.this, C2WaterHeaterUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("9ff094db71904663bce50aa777ddca24")) {
                        Intent intent = new Intent(BaseDeviceActivity.this, Q8DishwasherUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("9aa49d020c5c4b5e931aa604e3094185")) {
                        Intent intent = new Intent(BaseDeviceActivity.this, CPlatformOvenUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("75c4df8f15a04024a1c4561693cf9fd1")) {
                        Intent intent = new Intent(BaseDeviceActivity.this, CPlatformOvenUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("caad63e0718540acb47c58304033fe9e")) {
                        Intent intent = new Intent(BaseDeviceActivity.this, CPlatformOvenUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && (fotileDevice.xDevice.getProductId().equals("e6add2a573234a9691fe9e6b9297e092") || fotileDevice.xDevice.getProductId().equals("44373fc5fe3d4cf0853266c3f8c771b5"))) {
                        Intent intent = new Intent(BaseDeviceActivity.this, C2TiSteamerUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("a3283c72ed524c66ab0f0f220656ca09")) {
                        Intent intent = new Intent(BaseDeviceActivity.this, ImperialOvenUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && (fotileDevice.xDevice.getProductId().equals("a5835195100b4515a9a395df55204d5f") || fotileDevice.xDevice.getProductId().equals("4d1672992bac4bceb2009b0a7a7dbe6a"))) {
                        Intent intent = new Intent(BaseDeviceActivity.this, ImperialSteamerUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && (fotileDevice.xDevice.getProductId().equals("aa42cd46d0d64680ba7cc33b8431c7ac") ||
                            fotileDevice.xDevice.getProductId().equals("6676c6f438594aefb4f4d2a1216c66ba") ||
                            fotileDevice.xDevice.getProductId().equals("2038d669e89f46acb288821c328286c2") ||
                            fotileDevice.xDevice.getProductId().equals("39a6d8907d834f52b9e072de38810e39"))) {
                        Intent intent = new Intent(BaseDeviceActivity.this, ZKSteamOvenUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    } else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d6b3d33e04381607d6b3d33e3201")) {
                        Intent intent = new Intent(BaseDeviceActivity.this, C2WangguanUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    }
                    else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("492114eb97364fafb93d37dc83c2f859")) {
                        Intent intent = new Intent(BaseDeviceActivity.this, X1CookerSteamerOvenUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    }
                    else if (fotileDevice != null && fotileDevice.xDevice.getProductId().equals("3a79406b78af4270abee028b62bd835d")) {
                        Intent intent = new Intent(BaseDeviceActivity.this, WaterFilterUpdateActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    }
                    else {
                        Intent intent = new Intent(BaseDeviceActivity.this, C2UpgradeActivity.class);
                        if (fotileDevice.xDevice != null) {
                            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                            startActivity(intent);
                        }
                    }
                    myPopupWindow.dismiss();
                } else if (strings.get(position).equals(getString(R.string.history_record))) {
                    myPopupWindow.dismiss();
                    Intent intent = new Intent(BaseDeviceActivity.this, HistoricalRecordActivity.class);
                    if (fotileDevice.xDevice != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    }
                    startActivity(intent);
                } else if (strings.get(position).equals(getString(R.string.delete_device))) { //删除设备
                    // The product ID used for the gateway goes through the gateway delete dialog;
                    // every other device uses the standard one. The two differ only in the tip
                    // text and in removeCurHomeDevice's gateway handling.
                    if(fotileDevice != null && fotileDevice.xDevice.getProductId().equals("1607d6b3d33e04381607d6b3d33e3201")){ //网关删除
                        showDeleteIkccDeviceDialog();
                    }else {
                        showDeleteDeviceDialog();
                    }
                    myPopupWindow.dismiss();
                } else if (strings.get(position).equals(getString(R.string.cancel))) {
                    myPopupWindow.myDismiss();
                } else if (strings.get(position).equals(getString(R.string.product_use_introduce))) {
                    // Opens the manual for the product in a web view; product IDs without a case
                    // open nothing. A device with no match simply closes the menu.
                    if (fotileDevice != null) {
                        switch (fotileDevice.xDevice.getProductId()) {
                            case "1607d4b3e0a204381607d4b3e0a24801": //蒸箱
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/new_html/SCD39-C2.i.html?utm_source=wechat-vendor-jishentie-dianzhengxiang-SCD39-C2.i", "蒸箱说明书", "蒸箱产品说明书", null);
                                break;
                            case "1607d6b3e2b004381607d6b3e2b04601": //烤箱
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/new_html/KQD60F-C2.i.html?utm_source=wechat-vendor-jishentie-diankaoxiang-KQD60F-C2.i", "烤箱说明书", "烤箱产品说明书", null);
                                break;
                            case "1607d4b3e2b004381607d4b3e2b0f401": //蒸微一体机
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/new_html/ZW-C2.i.html?utm_source=wechat-vendor-jishentie-zhengweiyitiji-ZW-C2.i", "蒸微一体机说明书", "蒸微一体机产品说明书", null);
                                break;
                            case "1607d6b3101904381607d6b31019fc01": //油烟机
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, CoreUrls.getC2HoodUsingGuide(), "C2油烟机说明书", "C2油烟机产品说明书", null);
                                break;
                            case "1607d4b3d2b004381607d4b3d2b01201": //消毒柜
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/new_html/ZTD100S-KC2.i.html?utm_source=wechat-vendor-jishentie-xiaodugui-ZTD100S-KC2.i", "消毒柜说明书", "消毒柜产品说明书", null);
                                break;
                            case "9ff094db71904663bce50aa777ddca24": //洗碗机
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=JBSD2T-Q8.i%7CQ8.iL&from=groupmessage&isappinstalled=0", "洗碗机说明书", "洗碗机产品说明书", null);
                                break;
                            case "1d665fd46a36432faab3e42477ef7b09": //热水器
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/new_html/XXXXX-HC2.i.html?utm_source=wechat-vendor-jishentie-reshuiqi-XXXXX-HC2.i", "热水器说明书", "热水器产品说明书", null);
                                break;
                            case "cd558da92007499795ef0d4d75ce19a7": //欧进油烟机
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, CoreUrls.getC2HoodUsingGuide(), "欧进油烟机说明书", "欧进油烟机产品说明书", null);
                                break;
                            case "9aa49d020c5c4b5e931aa604e3094185": //C平台烤箱说明书
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=KQD60F-C2T.i", "C平台烤箱说明书", "C平台烤箱说明书", null);
                                break;
                            case "75c4df8f15a04024a1c4561693cf9fd1": //C平台烤箱说明书
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=KQD60F-F1.i", "C平台烤箱说明书", "C平台烤箱说明书", null);
                                break;
                            case "caad63e0718540acb47c58304033fe9e": //C平台烤箱说明书
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=KQD60F-F1G.i", "C平台烤箱说明书", "C平台烤箱说明书", null);
                                break;
                            case "e6add2a573234a9691fe9e6b9297e092":
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=SCD42-C2T.i&utm_source=wechat-vendor-jishentie-zhengxiang-SCD42-C2T.i", "C2T蒸箱说明书", "C2T蒸箱说明书", null);
                                break;
                            case "44373fc5fe3d4cf0853266c3f8c771b5":
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=SCD42-F1.i&utm_source=wechat-vendor-jishentie-zhengxiang-SCD42-F1.i", "F1蒸箱说明书", "F1蒸箱说明书", null);
                                break;
                            case "492114eb97364fafb93d37dc83c2f859": //X2.i
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=JZT/Y-ZK42-X2.i", "灶蒸烤烹饪机X2.i说明书", "灶蒸烤烹饪机X2.i说明书", null);
                                break;
                            case "aa42cd46d0d64680ba7cc33b8431c7ac":
                            case "6676c6f438594aefb4f4d2a1216c66ba":
                            case "2038d669e89f46acb288821c328286c2":
                            case "39a6d8907d834f52b9e072de38810e39":
                                // These four product IDs share one manual case, with the page
                                // chosen by the machine ID in the device message.
                                FotileDevice<ZKSteamOvenMsg> zkFotileDevice = fotileDevice;
                                // 按机型选择说明书
                                switch (zkFotileDevice.deviceMsg.machineId) {
                                    case 1:
                                        WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK33-Z3.i&utm_source=wechat-vendor-jishentie-diankaoxiang-ZK33-Z3.i", "两箱全蒸烤烹饪机说明书", "两箱全蒸烤烹饪机说明书", null);
                                        break;
                                    case 2:
                                        WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK31-Z3.i(YS)", "两箱全蒸烤烹饪机说明书", "两箱全蒸烤烹饪机说明书", null);
                                        break;
                                    case 3:
                                        WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK33-Z3M7.i&utm_source=wechat-vendor-jishentie-diankaoxiang-ZK33-Z3M7.i", "两箱全蒸烤烹饪机说明书", "两箱全蒸烤烹饪机说明书", null);
                                        break;
                                    case 4:
                                        WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK31-Z3M7.i(YS)", "两箱全蒸烤烹饪机说明书", "两箱全蒸烤烹饪机说明书", null);
                                        break;
                                    case 5:
                                        WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK55-Z3.i&utm_source=wechat-vendor-jishentie-diankaoxiang-ZK55-Z3.i", "两箱全蒸烤烹饪机说明书", "两箱全蒸烤烹饪机说明书", null);
                                        break;
                                    case 6:
                                        WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK53-Z3.i(YS)", "两箱全蒸烤烹饪机说明书", "两箱全蒸烤烹饪机说明书", null);
                                        break;
                                    case 7:
                                        WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK55-Z3M7.i&utm_source=wechat-vendor-jishentie-diankaoxiang-ZK55-Z3M7.i", "两箱全蒸烤烹饪机说明书", "两箱全蒸烤烹饪机说明书", null);
                                        break;
                                    case 8:
                                        WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK53-Z3M7.i(YS)", "两箱全蒸烤烹饪机说明书", "两箱全蒸烤烹饪机说明书", null);
                                        break;
                                    default:
                                        WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=ZK33-Z3.i&utm_source=wechat-vendor-jishentie-diankaoxiang-ZK33-Z3.i", "两箱全蒸烤烹饪机说明书", "两箱全蒸烤烹饪机说明书", null);
                                        break;
                                }
                                break;
                            case "a3283c72ed524c66ab0f0f220656ca09":
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=KQD65F-Z1TA.i&utm_source=wechat-vendor-jishentie-diankaoxiang-KQD65F-Z1TA.i", "御厨烤箱说明书", "御厨烤箱说明书", null);
                                break;
                            case "a5835195100b4515a9a395df55204d5f":
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=SCD47-Z1TA.i", "御厨蒸箱说明书", "御厨蒸箱说明书", null);
                                break;
                            case "4d1672992bac4bceb2009b0a7a7dbe6a":
                                WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, "http://wechat.vendor.example/maintenance/newcms/product/product.html?model=SCD47-Z1TA.i-SR", "御厨蒸箱说明书", "御厨蒸箱说明书", null);
                                break;
                        }
                    }
                    myPopupWindow.myDismiss();

                } else if (strings.get(position).equals(getString(R.string.apply_fix))) {
                    // The after-sales page address comes from the configured core URLs, not from a
                    // per-product value.
                    String url = Constants.getCoreUrls().AfterSsaleService_Url();
                    WebViewActivityHelper.startWebViewActivity(BaseDeviceActivity.this, url, "至诚服务", "厨友至诚服务", null);
                    myPopupWindow.myDismiss();
                } else if (strings.get(position).equals(getString(R.string.gateway_about))) {//网关关于 待定
                } else if (strings.get(position).equals(getString(R.string.open_speech))) {//网关打开语音
                    // An index of 1 asks the gateway to turn speech on, and 0 to turn it off; only
                    // turning off asks for confirmation first.
                    showIkccSpeechDialog(1);
                } else if (strings.get(position).equals(getString(R.string.close_speech))) {//网关关闭语音
                    showIkccSpeechDialog(0);

                } else if (strings.get(position).equals(getString(R.string.open_pm_link))) {//网关打开pm2.5
                    // The PM link entries follow the same pattern, with 1 for open and 0 for
                    // close.
                    showPmLinkDialog(1);
                } else if (strings.get(position).equals(getString(R.string.close_pm_link))) {//网关关闭pm2.5
                    showPmLinkDialog(0);

                }
            }
        });
    }

    /**
     * 网关语音打开或关闭
     */

    public void showIkccSpeechDialog(int index) {
        // Without a network connection, only an error tip is shown and no command is sent.
        if (!Utils.isNetworkAvailable(getApplicationContext())) {
            showDialogWithTips(getString(R.string.delete_dev_error_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                }
            });
        } else {
            // Turning on sends the speech command at once, using GateWayCode instance 11 with byte
            // 1 and the gateway's device ID.
            if (index == 1) {
                String delTips = getString(R.string.ikcc_speech_dialog_tips, "打开");
                GateWayCode.getInstance(fotileDevice, 11).setSpecch(fotileDevice.xDevice.getDeviceId(),(byte)1).send();
                myPopupWindow.myDismiss();
            } else {
                String delTips = getString(R.string.ikcc_speech_dialog_tips, "关闭");
                // Turning off first shows a confirmation. Only Enter sends byte 0 and closes both
                // the menu and the dialog; Cancel closes just the dialog and leaves the menu open.
                showImageDialogWithTipsNoTitle(delTips, getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GateWayCode.getInstance(fotileDevice, 11).setSpecch(fotileDevice.xDevice.getDeviceId(),(byte)0).send();
                        myPopupWindow.myDismiss();
                        hideTipsDialog();
                    }
                });
            }
        }
    }


    /**
     * 网关pm2.5打开或关闭
     */

    public void showPmLinkDialog(int index) {
        // Follows the same flow as the speech toggle, but through GateWayCode instance 12 and
        // setAirLink.
        if (!Utils.isNetworkAvailable(getApplicationContext())) {
            showDialogWithTips(getString(R.string.delete_dev_error_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                }
            });
        } else {
            // Index 1 sends the PM link on command immediately and closes the menu.
            if (index == 1) {
                String delTips = getString(R.string.ikcc_pmlink_dialog_tips, "打开");
                GateWayCode.getInstance(fotileDevice, 12).setAirLink(fotileDevice.xDevice.getDeviceId(),(byte)1).send();
                myPopupWindow.myDismiss();
            } else {
                String delTips = getString(R.string.ikcc_pmlink_dialog_tips, "关闭");
                // Turning PM link off is confirmed first; byte 0 is sent only on Enter.
                showImageDialogWithTipsNoTitle(delTips, getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GateWayCode.getInstance(fotileDevice, 12).setAirLink(fotileDevice.xDevice.getDeviceId(),(byte)0).send();
                        myPopupWindow.myDismiss();
                        hideTipsDialog();
                    }
                });
            }
        }
    }

    /**
     * 网络状态检测，网关删除设备，有和wifi一样的删除方法
     */

    public void showDeleteIkccDeviceDialog() {
        // Checks run in order: network first, then whether the device is working. Only when both
        // pass does the delete confirmation appear.
        if (!Utils.isNetworkAvailable(getApplicationContext())) {
            showDialogWithTips(getString(R.string.delete_dev_error_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                }
            });
        } else {
            // A device that is working cannot be deleted; the user sees a tip instead. This check
            // assumes fotileDevice is set.
            if (fotileDevice.isWorking()) {
                showDialogWithTips(getString(R.string.delete_device_error_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                });
            } else {
                String delTips = getString(R.string.delete_ikcc_device_tips);
                showImageDialogWithTipsNoTitle(delTips, getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the waiting dialog before the request; removeCurHomeDevice hides
                        // it on every outcome.
                        showLoading(null);
                        removeCurHomeDevice(fotileDevice);
                        hideTipsDialog();
                    }
                });
            }
        }
    }

    /**
     * 网络状态检测，进而进行删除设备的操作
     */

    public void showDeleteDeviceDialog() {
        if (!Utils.isNetworkAvailable(getApplicationContext())) {
            showDialogWithTips(getString(R.string.delete_dev_error_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTipsDialog();
                }
            });
        } else {
            // A missing device is handled like a working one and gets the cannot-delete tip, so
            // removeCurHomeDevice never receives null from here.
            if (fotileDevice == null || fotileDevice.isWorking()) {
                showDialogWithTips(getString(R.string.delete_device_error_tips), getString(R.string.i_get_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                });
            } else {
                String delTips = getString(R.string.delete_device_tips);
                showImageDialogWithTipsNoTitle(delTips, getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts deletion after confirmation; success finishes this activity
                        // through the request callback.
                        showLoading(null);
                        removeCurHomeDevice(fotileDevice);
                        hideTipsDialog();
                    }
                });
            }
        }
    }

    public FotileDevice getFotileDevice() {
        return fotileDevice;
    }

    /**
     * Without a current home, there is nothing to delete from, so only the waiting dialog is
     * closed. The parameter shadows the field, and the callbacks below use this captured device.
     */
    public void removeCurHomeDevice(final FotileDevice fotileDevice) {
        if (Homes.getInstance().getCurHome() == null) {
            hideWaitingDialog();
        } else {
            // Deleting the gateway first sends a remove command for each sub-device recorded for
            // it, then clears isGateWayDevice on every registered device, before the server
            // request is made.
            if (fotileDevice.xDevice.getProductId().equals("1607d6b3d33e04381607d6b3d33e3201")) {
                GateWayBean gateWayDevices = GateWayBeans.getInstance().getByDeviceId(fotileDevice.xDevice.getDeviceId() + "");
                if (gateWayDevices != null && gateWayDevices.getGateWayDevicesBeanList() != null) {
                    for (int i = 0; i < gateWayDevices.getGateWayDevicesBeanList().size(); i++) {
                        // A remove command is sent only when the gateway record holds a list
                        // response; otherwise the loop still runs but sends nothing.
                        if (gateWayDevices.getGatewayListDevicesResponse() != null) {
                            GateWayCode.getInstance(fotileDevice, 3).removeDevice(gateWayDevices.getGateWayDevicesBeanList().get(i).getDeviceId(), gateWayDevices.getGateWayDevicesBeanList().get(i).getMacAddress());
                        }
                    }
                }
                for (int i = 0; i < FotileDevices.getInstance().get().size(); i++) {
                    FotileDevices.getInstance().get().get(i).isGateWayDevice = false;
                }
            }
            CoreHttpApi.removeDevice(Homes.getInstance().getCurHome().getId(), fotileDevice.xDevice.getDeviceId() + "", new FotileRequestCallBack() {
                @Override
                public void onError(int errorCode, String msg) {
                    hideWaitingDialog();
                    // Both of these error codes are passed to onResponse, so the local cleanup
                    // still runs. Any other error leaves all local state in place and shows the
                    // failure tip.
                    if (errorCode != 0 && errorCode == 4001034) {//若设备已删除，前台设置删除成功
                        onResponse(0, msg);
                    } else if (errorCode != 0 && errorCode == 4001140) {//若家庭已解散，前台设置删除成功
                        onResponse(0, msg);
                    } else {
                        showDialogWithTips(getString(R.string.delete_fail));
                    }
                }

                @Override
                public void onResponse(int errorCode, String responseInfo) {
                    hideWaitingDialog();
                    // Virtual devices are skipped here because they have no database row; a failed
                    // database delete is only logged and cleanup goes on.
                    if (!fotileDevice.isVirtual()) {
                        try {
                            DbHelper.getDbUtils().delete(fotileDevice.fDevice);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Removes the device from the registry and posts the list update event so
                    // other screens refresh, then closes this screen.
                    FotileDevices.getInstance().remove(fotileDevice);
                    EventBus.getDefault().post(new BaseEvent<String>(EventType.DELETE_DEVICE_HOME_DEVICE_LIST_UPDATE, ""));
                    finish();
                }
            });
        }
    }

    public boolean isCurDeviceStateEvent(BaseEvent event) {
        // A DEVICE_STATE_CHANGE event matches whatever device it is about, while
        // DEVICE_STATE_MSG_CHANGE matches only when its parameter equals this device's MAC. This
        // relies on && binding tighter than ||. A match toggles the offline banner to follow the
        // current state and returns true.
        if (event.getType().equals(EventType.DEVICE_STATE_CHANGE) || (event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE) && fotileDevice.xDevice.getMacAddress().equals(event.getParameter()))) {
            if (fotileDevice.state == -3) {
                hideOfflineToast();
            } else {
                showOfflineToast();
            }
            return true;
        }
        return false;
    }

    public void waterTips(int flag) {
        // The flag values 0, 1 and 2 pass straight through as the popup's tip kind; CLOSEPOP only
        // hides a showing popup, and any other value does nothing.
        switch (flag) {
            case LAKEWATER:
                showWaterTips(0);
                break;
            case LEAKAGE:
                showWaterTips(1);
                break;
            case LAKEWATER_LEAKAGE:
                showWaterTips(2);
                break;
            case CLOSEPOP:
                if (offlinePopupWindow != null && offlinePopupWindow.isShowing()) {
                    offlinePopupWindow.myDismiss();
                }
                break;
        }
    }

    public void showWaterTips(int whichTips) {
        // A missing device finishes the screen instead of showing a warning.
        if (fotileDevice == null) {
            finish();
            return;
        }
        if (getView() == null) {
            // 无View
            return;
        }
        // In both branches the flag is set right away, but the popup appears only after one
        // second, through handler message 1 for a new popup or 2 for an existing one. onDestroy
        // and the poll reset clear these pending messages. The click on a new popup asks
        // DeviceManage to reconnect the device.
        if (offlinePopupWindow == null) {
            offlinePopupWindow = new OfflinePopupWindow(this, whichTips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceManage.connectDevice(fotileDevice.xDevice);
                }
            });
            offlinePopupWindow.setFlag(whichTips);
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            offlinePopupWindow.setFlag(whichTips);
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    }

    /**
     * Returns the poll interval in seconds that the handler uses when it re-arms the timer.
     */
    public int getFetchDeviceStateDelay() {
        return mFetchDeviceStateDelay;
    }

    /**
     * Takes effect from the next re-arm; a poll already pending keeps its old delay. A negative
     * value makes getDeviceStateDelay use 5 seconds.
     */
    public void setFetchDeviceStateDelay(int fetchDeviceStateDelay) {
        mFetchDeviceStateDelay = fetchDeviceStateDelay;
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // When this device, or any device while none is loaded, is removed from the home, the app
        // returns to MainActivity. CLEAR_TOP drops the screens above it, and this screen finishes.
        if (event.getType().equals(EventType.HOME_DEVICE_REMOVE)) {
            if (fotileDevice == null || event.getParameter().equals(fotileDevice.xDevice.getMacAddress())) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }
}
