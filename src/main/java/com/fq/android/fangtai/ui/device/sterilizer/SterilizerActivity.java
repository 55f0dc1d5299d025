/*
 * Shows one sterilizer's state and lets the user start or view a working mode. The device is
 * fetched in initDeviceData. EventBus state events for that device then redraw the status text and
 * highlight the active mode through updataCurModeUI. Each mode button compares
 * deviceMsg.settingMode (1 disinfect, 2 dry, 3 warm, 0 none) and isSmartInduction with its own
 * mode. It opens the work screen if that mode is already running, opens the mode picker if nothing
 * runs, or shows a tip if another mode runs. Smart disinfection is not set up through a picker: a
 * command is sent, and the isClick flag tells the next state event to open the work screen. The
 * title bar's overflow menu offers rename, history and delete.
 */
package com.fq.android.fangtai.ui.device.sterilizer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.devicecode.SterilizerCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.SterilizerMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.ui.device.DeviceRenameActivity;
import com.fq.android.fangtai.ui.device.HistoricalRecordActivity;
import com.fq.android.fangtai.utils.SharedPreferencesUtil;
import com.fq.android.fangtai.view.MyPopupWindow;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.PopWindowAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SterilizerActivity extends BaseDeviceActivity {

    private static final String TAG = "SterilizerActivity";

    @Bind(R.id.sterilizer_bg)
    View bgView;

    @Bind(R.id.act_sterilizer_title)
    TitleBar titleBar;

    @Bind(R.id.sterilizer_state)
    TextView stateText;

    @Bind(R.id.sterilizer_disinfect)
    ImageView disinfectImage;

    @Bind(R.id.sterilizer_steam)
    ImageView steamImage;

    @Bind(R.id.sterilizer_drying)
    ImageView dryingImage;

    @Bind(R.id.sterilizer_smart_disinfect)
    ImageView smartImage;

    @Bind(R.id.sterilizer_booking)
    ImageView bookingView;

    /**
     * The device this screen controls, set in initDeviceData. Most handlers dereference it and its
     * deviceMsg without a null check.
     */
    private FotileDevice<SterilizerMsg> fotileDevice;

    /**
     * Registering here and unregistering in onDestroy keeps onEventMainThread receiving device
     * events for the whole life of the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.act_sterilizer;
    }

    /**
     * The name and mode are read again on every resume, so a name changed on another screen, such
     * as the rename screen opened from the menu, shows up on return. The null check covers resumes
     * before the device has been loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (fotileDevice != null) {
            titleBar.getCenterText().setText(fotileDevice.getName());
            updataCurModeUI();
        }
    }

    /**
     * Clears the background drawable from the view before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        bgView.setBackground(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = getFotileDevice();
    }

    /**
     * Uses fotileDevice, so the device data must already be loaded when this runs.
     */
    @Override
    protected void initView() {
        super.initView();
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.getRightImage().setVisibility(View.VISIBLE);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(titleBar);
            }
        });
        // Only the current home's manager can open the device menu, and never for a virtual
        // device. INVISIBLE keeps the item's space in the title bar.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public View getView() {
        return titleBar;
    }


    /**
     * Example: settingMode 2 with no smart mode opens the work screen. settingMode 0 opens the
     * picker with tag 2. settingMode 1 or 3, or any smart mode, shows the "other mode started"
     * tip.
     */
    @OnClick(R.id.sterilizer_drying)
    void clickDry() {
        if (!isInProtection(getString(R.string.sterilizer_dry))) {
            // Smart induction overrides settingMode. While it is on, even a matching settingMode
            // counts as another mode running.
            if (!fotileDevice.deviceMsg.isSmartInduction && fotileDevice.deviceMsg.settingMode == 2) {
                openWorkingAct();
            } else if (!fotileDevice.deviceMsg.isSmartInduction && fotileDevice.deviceMsg.settingMode == 0) {
                openSelectModeActivity(2);
            } else {
                showHadModeDialog();
            }
        }
    }

    /**
     * Follows the same three-way choice as clickDry, but for mode 1.
     */
    @OnClick(R.id.sterilizer_disinfect)
    void clickDisinfection() {
        if (!isInProtection(getString(R.string.sterilizer_disinfection))) {
            if (!fotileDevice.deviceMsg.isSmartInduction && fotileDevice.deviceMsg.settingMode == 1) {
                openWorkingAct();
            } else if (!fotileDevice.deviceMsg.isSmartInduction && fotileDevice.deviceMsg.settingMode == 0) {
                openSelectModeActivity(1);
            } else {
                showHadModeDialog();
            }
        }
    }

    /**
     * Follows the same choice for mode 3. The swapped order of the conditions in the second test
     * does not change the result.
     */
    @OnClick(R.id.sterilizer_steam)
    void clickWarm() {
        if (!isInProtection(getString(R.string.sterilizer_warm))) {
            if (!fotileDevice.deviceMsg.isSmartInduction && fotileDevice.deviceMsg.settingMode == 3) {
                openWorkingAct();
            } else if (fotileDevice.deviceMsg.settingMode == 0 && !fotileDevice.deviceMsg.isSmartInduction) {
                openSelectModeActivity(3);
            } else {
                showHadModeDialog();
            }
        }
    }


    /**
     * Unlike the other mode buttons, this one checks the offline state first and stops if
     * showOffLineTips reports the device offline.
     */
    @OnClick(R.id.sterilizer_smart_disinfect)
    void clickSmartDisinfection() {
        if (showOffLineTips()) {
            return;
        }
        if (!isInProtection(getString(R.string.sterilizer_smart_disinfection))) {
            // Allowed when smart mode is already on (to view it) or when no mode is set. Any other
            // settingMode shows the tip.
            if (fotileDevice.deviceMsg.isSmartInduction || fotileDevice.deviceMsg.settingMode == 0) {
                Log.d(TAG, "clickSmartDisinfection: " + fotileDevice.deviceMsg);
                // The first-use key is the user id plus a fixed suffix, so the explanatory tip
                // appears once per account. Virtual devices skip the tip.
                if (fotileDevice.isVirtual() || SharedPreferencesUtil.queryBooleanValue(
                        AccountManager.getInstance().getAccountsTable().getUser_id() +
                                "Smart_Disinfection_First_Use")) {
                    enterSmartInduction();
                } else {
                    // The flag is stored before the tip is shown, so it counts as seen even if the
                    // dialog is closed without pressing its button.
                    SharedPreferencesUtil.keepShared(AccountManager.getInstance().getAccountsTable().getUser_id() +
                            "Smart_Disinfection_First_Use", true);
                    showDialogWithTips(getString(R.string.sterilizer_confirm_smart_disinfection),
                            getString(R.string.i_get_it), new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    hideTipsDialog();
                                    enterSmartInduction();
                                }
                            });
                }
            } else {
                showHadModeDialog();
            }
        }
    }

    @OnClick(R.id.sterilizer_booking)
    void clickBooking() {
        Intent intent = new Intent(this, SterilizerBookingActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    /**
     * If smart mode is already running, this only opens the work screen. Otherwise it sends the
     * start command and waits for a state event to confirm it.
     */
    private void enterSmartInduction() {
        if (!fotileDevice.deviceMsg.isSmartInduction) {
            // isClick tells onEventMainThread that a smart-mode start is pending, so the next
            // state event showing smart mode opens the work screen.
            isClick = true;
            showOperationLoading();
            // The command turns the device on with work state 1 and enables smart mode. It passes
            // the current isSmartCleaning value, so that setting is kept.
            SterilizerCode.getInstance(fotileDevice).setOnOff(true)
                    .setWorkState(1).setSmartMode(true,fotileDevice.deviceMsg.isSmartCleaning).send();
            // Asks the base class for a fresh device state. The reply reaches this screen as a
            // BaseEvent.
            getDeviceStateDelay(-1);
        } else {
            Intent intent = new Intent(SterilizerActivity.this, SterilizerWorkActivity.class);
            intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
            startActivity(intent);
        }
    }


    /**
     * All four mode images are reset to their unselected drawables first, so only the active mode
     * is highlighted after each redraw.
     */
    private void updataCurModeUI() {
        disinfectImage.setImageResource(R.drawable.kitchen_menu_disinfect_list);
        steamImage.setImageResource(R.drawable.kitchen_menu_dishes_list);
        dryingImage.setImageResource(R.drawable.kitchen_menu_drying_list);
        smartImage.setImageResource(R.drawable.kitchen_menu_smart_list);
        // A virtual device shows its notice but still goes on to highlight the mode.
        if (fotileDevice.isVirtual()) {
            stateText.setText(getString(R.string.virtual_disable));
        } else if (fotileDevice.state == -3) {
            stateText.setText(fotileDevice.deviceMsg.getCurStateMsg());
        } else {
            stateText.setText(getString(R.string.device_off_line));
            return;
        }
        // Smart induction takes priority over settingMode when choosing the highlighted image.
        if (fotileDevice.deviceMsg.isSmartInduction) {
            smartImage.setImageResource(R.drawable.kitchen_menu_smart_selected_list);
        } else {
            // Modes 0 and 4 have no case, so nothing is highlighted for them.
            switch (fotileDevice.deviceMsg.settingMode) {
                case 1:
                    disinfectImage.setImageResource(R.drawable.kitchen_menu_disinfect_selected_list);
                    break;
                case 2:
                    dryingImage.setImageResource(R.drawable.kitchen_menu_drying_selected_list);
                    break;
                case 3:
                    steamImage.setImageResource(R.drawable.kitchen_menu_dishes_selected_list);
                    break;
            }
        }
    }


    /**
     * Returns true and shows the remaining protection time together with the blocked mode's label.
     * Callers then skip their own action.
     */
    private boolean isInProtection(String mode) {
        boolean inProtection = false;
        // Setting mode 4 is the protection state
        if (fotileDevice.deviceMsg.settingMode == 4) {
            inProtection = true;
            showDialogWithTips(getString(R.string.in_protection_tips, fotileDevice.deviceMsg.residualTime, mode));
        }
        return inProtection;
    }

    public void showHadModeDialog() {
        showDialogWithTips(getString(R.string.other_mode_had_start), getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideTipsDialog();
            }
        });
    }

    /**
     * Shows the smart-mode tip. Its only button just closes the dialog.
     */
    public void showSmartHadModeDialog(int mode) {
        showDialogWithTips(getString(R.string.sterilizer_smart_had_mode_tips), getString(R.string.i_get_it), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideTipsDialog();
            }
        });
    }


    /**
     * The mode number goes in as ACTIVITY_TAG, which tells the picker which mode (1, 2 or 3) to
     * configure.
     */
    private void openSelectModeActivity(int mode) {
        Intent intent = new Intent(this, SterilizerModeActivity.class);
        intent.putExtra("ACTIVITY_TAG", mode);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    private void openWorkingAct() {
        Intent intent = new Intent(this, SterilizerWorkActivity.class);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    /**
     * Only events for this device's state are handled. Every such event ends with a redraw of the
     * mode UI.
     */
    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (isCurDeviceStateEvent(event)) {
            // If a smart start is pending but this state does not show smart mode yet, isClick
            // stays true and the wait carries on to later events.
            if (isClick && fotileDevice.deviceMsg.isSmartInduction){
                hideWaitingDialog();
                isClick =false;
                Intent  intent = new Intent(this,SterilizerWorkActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                startActivity(intent);
            }
            updataCurModeUI();
            LogUtils.d(fotileDevice.deviceMsg.toString());
        }
    }

    /**
     * Items are matched by their displayed text rather than their position, so the string
     * resources must stay the same ones added to the list above.
     */
    @Override
    protected void initPopupWindow() {
        final List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.rename));
        strings.add(getString(R.string.history_record));
        strings.add(getString(R.string.delete_device));
        myPopupWindow = new MyPopupWindow(this, strings, 0, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (strings.get(pos).equals(getString(R.string.rename))) {
                    Intent intent = new Intent(SterilizerActivity.this, DeviceRenameActivity.class);
                    // When xDevice is null the target screen is started without a DEVICE_MAC
                    // extra.
                    if (fotileDevice.xDevice != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    }
                    startActivity(intent);
                    myPopupWindow.dismiss();
                } else if (strings.get(pos).equals(getString(R.string.history_record))) {
                    myPopupWindow.dismiss();
                    Intent intent = new Intent(SterilizerActivity.this, HistoricalRecordActivity.class);
                    if (fotileDevice.xDevice != null) {
                        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                    }
                    startActivity(intent);
                } else if (strings.get(pos).equals(getString(R.string.delete_device))) {
                    showDeleteDeviceDialog();
                    myPopupWindow.dismiss();
                } else if (strings.get(pos).equals(getString(R.string.cancel))) {
                    myPopupWindow.myDismiss();
                }
            }
        });
    }

}
