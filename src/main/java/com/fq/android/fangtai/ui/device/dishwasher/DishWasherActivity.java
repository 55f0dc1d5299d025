/*
 * Shows the state of one dish washer device and routes taps on four cleaning-mode images either to
 * a configuration screen or to a running-program screen. The device is taken in initDeviceData, a
 * state query is sent on each resume, and update redraws the status text, fault markers and
 * highlighted images from the device's message; update runs again whenever EventBus delivers a
 * state event for this device. Each click handler applies the same order of checks: virtual
 * device, message present, state -3, fault count, then work state and setting mode. Modes 0, 1 and
 * 3 read the big-side fields, mode 2 the small-side ones.
 */
package com.fq.android.fangtai.ui.device.dishwasher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.Homes;
import com.fq.android.fangtai.model.devicemsg.DishWasherMsg;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

public class DishWasherActivity extends BaseDeviceActivity {

    /**
     * Set in initDeviceData; update and every click handler read it, and its deviceMsg holds the
     * status fields the screen is drawn from.
     */
    FotileDevice<DishWasherMsg> fotileDevice;

    /**
     * Fault markers over the big and small side; resetCleaningState hides both and setStateText
     * shows whichever side reports a non-zero fault count.
     */
    @Bind(R.id.dishwasher_trouble_small)
    FrameLayout dishwasher_trouble_small;
    @Bind(R.id.dishwasher_trouble_big)
    FrameLayout dishwasher_trouble_big;
    @Bind(R.id.dishwasher_titlebar)
    TitleBar titleBar;
    @Bind(R.id.dishwasher_state)
    TextView stateText;
    @Bind(R.id.dishwasher_cleaning_dish)
    ImageView cleaningDish;
    @Bind(R.id.dishwasher_cleaning_big_fruit)
    ImageView cleaningBigFruit;
    @Bind(R.id.dishwasher_cleaning_fruit)
    ImageView cleaningFruit;
    @Bind(R.id.dishwasher_smart_cleaning)
    ImageView smartCleaning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it onEventMainThread would never receive
        // state changes.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_dish_washer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for a fresh state and redraws at once from the message already held; a later state
        // event for this device triggers onEventMainThread, which redraws again.
        CmdManage.getDeviceState(fotileDevice);
        update();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // initView, update and every click handler dereference this field, so it has to be set
        // before any of them runs.
        fotileDevice = getFotileDevice();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The right title-bar button opens the base class popup anchored at the title bar.
        titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_more);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPopupWindow(titleBar);
            }
        });
        // The menu stays usable only for a manager of the current home on a real device; INVISIBLE
        // hides it while keeping its space in the title bar.
        if (!Homes.getInstance().isCurHomeManager() || fotileDevice.isVirtual()) {
            titleBar.getRightItem().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View getView() {
        return titleBar;
    }

    /**
     * Mode 0 on the big side. A virtual device goes straight to configuration. For a real device
     * nothing happens while deviceMsg is null, a state other than -3 shows the offline dialog, and
     * a big-side fault shows the trouble tip. Otherwise, if the big side is working (state 1 or
     * 2), setting mode 1 or 3 shows the mode-running tip, mode 0 opens the running screen and any
     * other mode does nothing; if it is not working, configuration opens.
     */
    @OnClick(R.id.dishwasher_cleaning_dish)
    void clickCleaningDish() {
        if (fotileDevice.isVirtual()) {
            toConfigureActivity(0);
        } else {
            if (fotileDevice != null && fotileDevice.deviceMsg != null) {
                if (fotileDevice.state == -3) {
                    if (fotileDevice.deviceMsg.bigEquipmentProblemNum != 0) {
                        getTipsDialog().showDialogWithTips(getString(R.string.hint)
                                , getString(R.string.device_trouble)
                                , getString(R.string.cleaning_know)
                                , new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        hideTipsDialog();
                                    }
                                });
                    } else {
                        // Example: bigWorkState 2 with bigSettingMode 0 means this same mode is
                        // running, so the tap opens DishWasherCleaningActivity with mode 0; with
                        // bigSettingMode 3 smart cleaning holds the big side and the user only
                        // gets the tip.
                        if (fotileDevice.deviceMsg.bigWorkState == 1 || fotileDevice.deviceMsg.bigWorkState == 2) {
                            if (fotileDevice.deviceMsg.bigSettingMode == 1 || fotileDevice.deviceMsg.bigSettingMode == 3) {
                                getTipsDialog().showDialogWithTips(getString(R.string.hint)
                                        , getString(R.string.mode_running)
                                        , getString(R.string.cleaning_know)
                                        , new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                hideTipsDialog();
                                            }
                                        });
                            } else if (fotileDevice.deviceMsg.bigSettingMode == 0) {
                                toWorkActivity(0);
                            }
                        } else {
                            toConfigureActivity(0);
                        }
                    }
                } else {
                    showDialogWithImg(R.mipmap.search_euip_icon_warn
                            , getString(R.string.operation_device_offline_tips)
                            , getString(R.string.i_get_it), new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    hideTipsDialog();
                                }
                            });
                }
            }
        }
    }

    /**
     * Same decision order as clickCleaningDish for mode 1: running modes 0 and 3 block with the
     * tip, and a running mode 1 reopens its running screen.
     */
    @OnClick(R.id.dishwasher_cleaning_big_fruit)
    void clickCleaningBigFruit() {
        if (fotileDevice.isVirtual()) {
            toConfigureActivity(1);
        } else {
            if (fotileDevice != null && fotileDevice.deviceMsg != null) {
                if (fotileDevice.state == -3) {
                    if (fotileDevice.deviceMsg.bigEquipmentProblemNum != 0) {
                        getTipsDialog().showDialogWithTips(getString(R.string.hint)
                                , getString(R.string.device_trouble)
                                , getString(R.string.cleaning_know)
                                , new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        hideTipsDialog();
                                    }
                                });
                    } else {
                        if (fotileDevice.deviceMsg.bigWorkState == 1 || fotileDevice.deviceMsg.bigWorkState == 2) {
                            if (fotileDevice.deviceMsg.bigSettingMode == 0 || fotileDevice.deviceMsg.bigSettingMode == 3) {
                                getTipsDialog().showDialogWithTips(getString(R.string.hint)
                                        , getString(R.string.mode_running)
                                        , getString(R.string.cleaning_know)
                                        , new View.OnClickListener() {
                                            @Override
                                            @Instrumented
                                            public void onClick(View v) {
                                                VdsAgent.onClick(this, v);
                                                hideTipsDialog();
                                            }
                                        });
                            } else if (fotileDevice.deviceMsg.bigSettingMode == 1) {
                                toWorkActivity(1);
                            }
                        } else {
                            toConfigureActivity(1);
                        }
                    }
                } else {
                    showDialogWithImg(R.mipmap.search_euip_icon_warn
                            , getString(R.string.operation_device_offline_tips)
                            , getString(R.string.i_get_it), new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    hideTipsDialog();
                                }
                            });
                }
            }
        }
    }

    /**
     * Same decision order for mode 3 on the big side, with running modes 0 and 1 blocking; the
     * null checks are nested here but lead to the same outcomes.
     */
    @OnClick(R.id.dishwasher_smart_cleaning)
    void clickSmartCleaning() {
        if (fotileDevice.isVirtual()) {
            toConfigureActivity(3);
        } else {
            if (fotileDevice != null) {
                if (fotileDevice.deviceMsg != null) {
                    if (fotileDevice.state == -3) {
                        if (fotileDevice.deviceMsg.bigEquipmentProblemNum != 0) {
                            getTipsDialog().showDialogWithTips(getString(R.string.hint)
                                    , getString(R.string.device_trouble)
                                    , getString(R.string.cleaning_know)
                                    , new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            hideTipsDialog();
                                        }
                                    });
                        } else {
                            if (fotileDevice.deviceMsg.bigWorkState == 1 || fotileDevice.deviceMsg.bigWorkState == 2) {
                                if (fotileDevice.deviceMsg.bigSettingMode == 0 || fotileDevice.deviceMsg.bigSettingMode == 1) {
                                    getTipsDialog().showDialogWithTips(getString(R.string.hint)
                                            , getString(R.string.mode_running)
                                            , getString(R.string.cleaning_know)
                                            , new View.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    hideTipsDialog();
                                                }
                                            });
                                } else if (fotileDevice.deviceMsg.bigSettingMode == 3) {
                                    toWorkActivity(3);
                                }
                            } else {
                                toConfigureActivity(3);
                            }
                        }
                    } else {
                        showDialogWithImg(R.mipmap.search_euip_icon_warn
                                , getString(R.string.operation_device_offline_tips)
                                , getString(R.string.i_get_it), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        hideTipsDialog();
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Mode 2 reads only the small-side fields, so it is blocked by a small-side fault but not by
     * anything running on the big side, and it has no mode-running tip since no other mode in this
     * class uses the small side.
     */
    @OnClick(R.id.dishwasher_cleaning_fruit)
    void clickSmallCleaning() {
        if (fotileDevice.isVirtual()) {
            toConfigureActivity(2);
        } else {
            if (fotileDevice != null && fotileDevice.deviceMsg != null) {
                if (fotileDevice.state == -3) {
                    if (fotileDevice.deviceMsg.smallEquipmentProblemNum != 0) {
                        getTipsDialog().showDialogWithTips(getString(R.string.hint)
                                , getString(R.string.device_trouble)
                                , getString(R.string.cleaning_know)
                                , new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        hideTipsDialog();
                                    }
                                });
                    } else {
                        // Example: smallSettingMode 2 with smallWorkState 1 opens the running
                        // screen; smallWorkState 0, or any other setting mode, opens configuration
                        // instead.
                        if (fotileDevice.deviceMsg.smallSettingMode == 2 && (fotileDevice.deviceMsg.smallWorkState == 1 || fotileDevice.deviceMsg.smallWorkState == 2)) {
                            toWorkActivity(2);
                        } else {
                            toConfigureActivity(2);
                        }
                    }
                } else {
                    showDialogWithImg(R.mipmap.search_euip_icon_warn
                            , getString(R.string.operation_device_offline_tips)
                            , getString(R.string.i_get_it), new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    hideTipsDialog();
                                }
                            });
                }
            }
        }
    }

    /**
     * Redraws the whole screen from fotileDevice. A virtual device only gets the disabled text,
     * and a real one changes nothing until a message exists. The images are reset first so a
     * highlight or fault marker from an earlier state does not linger; then state -3 draws text
     * and highlights, and any other state shows the offline text with all images plain.
     */
    public void update() {
        if (fotileDevice.isVirtual()) {
            stateText.setText(getString(R.string.virtual_disable));
        } else {
            if (fotileDevice != null && fotileDevice.deviceMsg != null) {
                titleBar.getCenterText().setText(fotileDevice.getName());
                resetCleaningState();
                if (fotileDevice.state == -3) {
                    setStateText();
                    setCleaningState();
                } else {
                    stateText.setText(getString(R.string.device_off_line));
                }
            }
        }
    }

    /**
     * Puts all four mode images back to their unselected pictures and hides both fault markers;
     * update calls it before setStateText and setCleaningState, which only ever switch things on.
     */
    public void resetCleaningState() {
        cleaningDish.setImageResource(R.mipmap.kitchen_menu_cleaning_dish);
        cleaningBigFruit.setImageResource(R.mipmap.kitchen_menu_cleaning_vege_fruit_big);
        cleaningFruit.setImageResource(R.mipmap.kitchen_menu_cleaning_vege_fruit_small);
        smartCleaning.setImageResource(R.mipmap.kitchen_menu_smart_clean);
        dishwasher_trouble_big.setVisibility(View.INVISIBLE);
        dishwasher_trouble_small.setVisibility(View.INVISIBLE);

    }

    /**
     * Picks the status text from the two fault counts. Example: big 0 and small 4 skips the second
     * branch, which needs small to be 0, reaches the third and shows only the small marker; both
     * non-zero reaches the last branch and shows both markers.
     */
    private void setStateText() {
        if (fotileDevice.deviceMsg.bigEquipmentProblemNum == 0 && fotileDevice.deviceMsg.smallEquipmentProblemNum == 0) {
            stateText.setText(getString(R.string.device_on_line));
        } else if (fotileDevice.deviceMsg.bigEquipmentProblemNum != 0 && fotileDevice.deviceMsg.smallEquipmentProblemNum == 0) {
            stateText.setText(getString(R.string.device_trouble));
            dishwasher_trouble_big.setVisibility(View.VISIBLE);
        } else if (fotileDevice.deviceMsg.bigEquipmentProblemNum == 0) {
            stateText.setText(getString(R.string.device_trouble));
            dishwasher_trouble_small.setVisibility(View.VISIBLE);
        } else {
            stateText.setText(getString(R.string.device_trouble));
            dishwasher_trouble_big.setVisibility(View.VISIBLE);
            dishwasher_trouble_small.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights running modes. The big side is checked only without a big fault, and a work state
     * of 1 or 2 selects at most one of the dish, big-fruit and smart images by bigSettingMode; the
     * small side is checked on its own, so the small-fruit image can light up alongside one
     * big-side image.
     */
    private void setCleaningState() {
        if (fotileDevice.deviceMsg.bigEquipmentProblemNum == 0) {
            if (fotileDevice.deviceMsg.bigWorkState == 1 || fotileDevice.deviceMsg.bigWorkState == 2) {
                if (fotileDevice.deviceMsg.bigSettingMode == 0) {
                    cleaningDish.setImageResource(R.mipmap.kitchen_menu_cleaning_dish_selected);
                } else if (fotileDevice.deviceMsg.bigSettingMode == 1) {
                    cleaningBigFruit.setImageResource(R.mipmap.kitchen_menu_cleaning_vege_fruit_big_selected);
                } else if (fotileDevice.deviceMsg.bigSettingMode == 3) {
                    smartCleaning.setImageResource(R.mipmap.kitchen_menu_smart_clean_selected);
                }
            }
        }

        if (fotileDevice.deviceMsg.smallEquipmentProblemNum == 0) {
            if ((fotileDevice.deviceMsg.smallWorkState == 1 || fotileDevice.deviceMsg.smallWorkState == 2) && fotileDevice.deviceMsg.smallSettingMode == 2) {
                cleaningFruit.setImageResource(R.mipmap.kitchen_menu_cleaning_vege_fruit_small_selected);
            }
        }
    }

    /**
     * Opens CleaningConfigureActivity with the mode number the click handlers use (0 dish, 1 big
     * fruit, 2 small fruit, 3 smart) and the device MAC address under DEVICE_MAC.
     */
    private void toConfigureActivity(int mode) {
        Intent intent = new Intent(DishWasherActivity.this, CleaningConfigureActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    /**
     * Same extras as toConfigureActivity but opens DishWasherCleaningActivity, reached only when
     * the chosen mode is already running.
     */
    private void toWorkActivity(int mode) {
        Intent intent = new Intent(DishWasherActivity.this, DishWasherCleaningActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (isCurDeviceStateEvent(event)) {
            update();
            hideWaitingDialog();
        }
    }
}
