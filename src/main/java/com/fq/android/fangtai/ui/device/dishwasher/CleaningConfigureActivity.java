/*
 * Lets the user configure one dishwasher cleaning run and start it. initDeviceData reads the
 * device MAC and a mode number from the intent, then fills the wheel pickers for that mode: mode 3
 * uses only the smart-cleaning wheel, modes 0 to 2 use a strength wheel plus a one-entry minute
 * wheel, and mode 1 adds a water-level wheel. initView sets the title, visible wheels and unit
 * labels. Wheel listeners keep the mode's setting fields and cleaningMinute in step with the
 * selection. clickCleaning confirms with the user if the device is busy, sendCleaning issues the
 * DishWasherCode command, and a later matching device-state event opens
 * DishWasherCleaningActivity.
 */
package com.fq.android.fangtai.ui.device.dishwasher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.manage.devicecode.DishWasherCode;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.DishWasherMsg;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.utils.PickerStringUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 洗碗机清洁配置界面
 */
public class CleaningConfigureActivity extends BaseModeActivity {
    /**
     * Filled by the generated binder and set back to null by its unbind.
     */
    @Bind(R.id.cleaning_title)
    TitleBar titleBar;
    @Bind(R.id.strength_mode_select_data1)
    WheelView strengthWheelView;
    @Bind(R.id.water_level_minute_mode_select_data2)
    WheelView waterLevelWheelView;
    @Bind(R.id.minute_mode_select_data3)
    WheelView minWheelView;
    @Bind(R.id.smart_cleaning_data4)
    WheelView smartCleaningWheelView;
    @Bind(R.id.more_mode_enter)
    TextView beginCleaning;

    /**
     * Looked up by MAC from the intent; clickCleaning, sendCleaning, startCleaningActivity and the
     * event handler all read it.
     */
    FotileDevice<DishWasherMsg> fotileDevice;
    /**
     * Stays -1 when the intent has no "mode" extra; -1 matches none of the mode branches, so
     * initView sets no title and sendCleaning sends nothing.
     */
    private int mode = -1;
    private int smartMode; // 智能清洁模式
    /**
     * Each wheel listener updates this together with minList; startCleaningActivity passes it on
     * as the "cleaningMinute" extra.
     */
    private int cleaningMinute = 0; // 清洁时间
    private int cleaningDishMode; // 控制指令：清洁洗碗 的清洁强度
    private int cleaningFruitMode; // 控制指令：大果蔬清洁 的清洁强度
    private int smallCleaningMode; // 控制指令：小果蔬清洁 的清洁强度
    private int cleaningWaterLevel; // 控制指令：大果蔬清洁 的水位

    /**
     * Each listener clears minList before adding, so after a listener runs the minute wheel shows
     * at most one value.
     */
    private ArrayList<String> strengthList;
    private ArrayList<Integer> minList;
    private ArrayList<String> smartCleaningList;
    private ArrayList<String> waterLevelList;
    private WheelAdapter strengthWheelAdapter;
    private WheelAdapter minWheelAdapter;
    private WheelAdapter smartCleaningWheelAdapter;
    private WheelAdapter waterLevelWheelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; while registered, onEventMainThread receives
        // device events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_cleaning_configure;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The start command goes out through sendCleaning when the button is clicked, so this method
     * has nothing to send.
     */
    @Override
    protected void sendModeData() {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        String mac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
        // For a virtual device, a "virtualMode" extra overrides this value; if that extra is
        // absent, the value from "mode" is kept.
        mode = getIntent().getIntExtra("mode", -1);
        if (fotileDevice.isVirtual()) {
            mode = getIntent().getIntExtra("virtualMode", mode);
        }
        initCleaningConfigData();
        fotileDevice = FotileDevices.getInstance().getByMac(mac);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 初始化各种清洁配置数据，注册事件
     */
    private void initCleaningConfigData() {
        // Default selection item 1 gives smartMode 2 and 50 minutes, the same values
        // smartCleaningWheelListener sets for index 1.
        if (mode == 3) {
            smartCleaningWheelView.setVisibility(View.VISIBLE);
            smartCleaningList = PickerStringUtil.getSmartCleaning();
            smartCleaningWheelAdapter = new ArrayWheelAdapter<>(smartCleaningList);
            smartCleaningWheelView.setAdapter(smartCleaningWheelAdapter);
            smartCleaningWheelView.setOnItemSelectedListener(smartCleaningWheelListener);
            smartCleaningWheelView.setCurrentItem(1);
            smartMode = 2;
            cleaningMinute = 50;
        } else {
            // The strength entries depend on the mode, so modes 0, 1 and 2 can offer different
            // choices on the same wheel.
            strengthList = PickerStringUtil.getStrengthList(mode);
            strengthWheelAdapter = new ArrayWheelAdapter<>(strengthList);

            minList = new ArrayList<>();
            // Default item 1 gives strength code 2 and 18 minutes, the same values
            // cleaningDishStrengthWheelListener sets for index 1.
            if (mode == 0) {
                strengthWheelView.setOnItemSelectedListener(cleaningDishStrengthWheelListener);
                strengthWheelView.setAdapter(strengthWheelAdapter);
                strengthWheelView.setCurrentItem(1);
                cleaningDishMode = 2;
                minList.add(18);
                cleaningMinute = 18;
            } else if (mode == 1) {
                strengthWheelView.setAdapter(strengthWheelAdapter);
                strengthWheelView.setOnItemSelectedListener(cLeanBigFruitStrengthItemSelectedListener);
                strengthWheelView.setCurrentItem(1);
                cleaningFruitMode = 2;
                cleaningWaterLevel = 0;
                waterLevelList = PickerStringUtil.getWaterLevelList();
                waterLevelWheelAdapter = new ArrayWheelAdapter<>(waterLevelList);
                waterLevelWheelView.setAdapter(waterLevelWheelAdapter);
                waterLevelWheelView.setOnItemSelectedListener(cLeanBigFruitWaterLevelItemSelectedListener);
                waterLevelWheelView.setCurrentItem(1);
                minList.add(13);
                cleaningMinute = 13;
            } else if (mode == 2) {
                strengthWheelView.setAdapter(strengthWheelAdapter);
                strengthWheelView.setOnItemSelectedListener(smallCleanStrengthItemSelectedListener);
                strengthWheelView.setCurrentItem(1);
                smallCleaningMode = 2;
                minList.add(6);
                cleaningMinute = 6;
            }
            // The minute wheel shows only the single entry in minList; the listeners later replace
            // its contents through setData.
            minWheelAdapter = new ArrayWheelAdapter<>(minList);
            minWheelView.setAdapter(minWheelAdapter);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        smartCleaningWheelView.setAdapter(smartCleaningWheelAdapter);
        // Each mode shows only the wheels it uses and sets the title from its own string resource.
        if (mode == 0) {
            titleBar.getCenterText().setText(getString(R.string.cleaning_dish));
            strengthWheelView.setVisibility(View.VISIBLE);
            strengthWheelView.setMoveRange(40);
            minWheelView.setVisibility(View.VISIBLE);
            minWheelView.setCyclic(false);
        } else if (mode == 1) {
            titleBar.getCenterText().setText(getString(R.string.big_fruit_cleaning));
            minWheelView.setVisibility(View.VISIBLE);
            strengthWheelView.setVisibility(View.VISIBLE);
            waterLevelWheelView.setVisibility(View.VISIBLE);
            minWheelView.setCyclic(false);
        } else if (mode == 2) {
            titleBar.getCenterText().setText(getString(R.string.small_fruit_cleaning));
            strengthWheelView.setVisibility(View.VISIBLE);
            strengthWheelView.setMoveRange(40);
            minWheelView.setVisibility(View.VISIBLE);
            minWheelView.setCyclic(false);
            minWheelView.setMoveRange(20);
        } else if (mode == 3) {
            titleBar.getCenterText().setText(getString(R.string.smart_cleaning));
            smartCleaningWheelView.setVisibility(View.VISIBLE);
            smartCleaningWheelView.setMoveRange(20);
        }
        // These settings apply in every mode, including to wheels that stay hidden.
        strengthWheelView.setCyclic(false);
        waterLevelWheelView.setCyclic(false);
        smartCleaningWheelView.setCyclic(false);

        // The water-level and minute wheels get a unit label on the right from string resources;
        // invalidate redraws them with it.
        waterLevelWheelView.setMoveRange(-20);
        waterLevelWheelView.setLabel("");
        waterLevelWheelView.setLeftLabelPadding(0);
        waterLevelWheelView.setRightLabelPadding(10);
        waterLevelWheelView.setLabelRight(getString(R.string.water_level));
        waterLevelWheelView.invalidate();

        minWheelView.setMoveRange(-20);
        minWheelView.setLabel("");
        minWheelView.setLeftLabelPadding(0);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabelRight(getString(R.string.minute));
        minWheelView.invalidate();
    }

    // 点击立即清洗事件
    @OnClick(R.id.more_mode_enter)
    void clickCleaning() {
        // A virtual device skips the offline check and sends no command; it goes straight to the
        // cleaning screen with the values configured here.
        if (fotileDevice.isVirtual()) {
            startCleaningActivity();
            return;
        }
        // Stops here when showOffLineTips returns true.
        if (showOffLineTips()) {
            return;
        }

        if (fotileDevice == null || fotileDevice.deviceMsg == null)
            return;

        // 已经处于小果蔬清洁中，再执行清洁任务前询问用户
        if (mode == 2 &&
                (fotileDevice.deviceMsg.smallWorkState == 1 ||
                        fotileDevice.deviceMsg.smallWorkState == 2)) {
            showHadModeTips(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideTipsDialog();
                    showOperationLoading();
                    sendCleaning();
                }
            });
        } else if ((fotileDevice.deviceMsg.bigWorkState == 1 ||
                fotileDevice.deviceMsg.bigWorkState == 2) &&
                (mode == 0
                        || mode == 1
                        || mode == 3)) {
            // 洗碗机工作状态不空闲，执行清洗任务前询问用户
            showHadModeTips(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    hideTipsDialog();
                    showOperationLoading();
                    sendCleaning();
                }
            });
        } else {
            // The checked side is not in state 1 or 2, so the loading indicator is shown and the
            // command is sent right away.
            showOperationLoading();
            sendCleaning();
        }
    }

    /** 启动各个模式的工作: the command that starts the chosen mode. */
    private void sendCleaning() {
        if (mode == 0) {
            DishWasherCode.getInstance(fotileDevice).setBigOnOff(1).setBigState(1).setBigCleaningMode(0)
                    .setBigStrength(cleaningDishMode).send();
        } else if (mode == 1) {
            DishWasherCode.getInstance(fotileDevice).setBigOnOff(1).setBigState(1).setBigCleaningMode(1)
                    .setBigStrength(cleaningFruitMode).setBigWaterLevel(cleaningWaterLevel).send();
        } else if (mode == 2) {
            if (strengthWheelView.getCurrentItem() == 3) {
                DishWasherCode.getInstance(fotileDevice).setSmallOnOff(1).setSmallState(1).setCleaningMode(1)
                        .send();
            } else {
                DishWasherCode.getInstance(fotileDevice).setSmallOnOff(1).setSmallState(1).setCleaningMode(0)
                        .setSmallStrength(smallCleaningMode).send();
            }
        } else if (mode == 3) {
            DishWasherCode.getInstance(fotileDevice).setBigOnOff(1).setBigState(1).setBigCleaningMode(smartMode)
                    .send();
        }
    }

    /**
     * Maps the wheel index to smartMode and minutes: 0 gives (3, 23), 1 gives (2, 50), 2 gives (4,
     * 16). This wheel has no minute wheel, so minList is not touched.
     */
    OnItemSelectedListener smartCleaningWheelListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            if (index == 0) {
                smartMode = 3;
                cleaningMinute = 23;
            } else if (index == 1) {
                smartMode = 2;
                cleaningMinute = 50;
            } else if (index == 2) {
                smartMode = 4;
                cleaningMinute = 16;
            }
        }
    };

    /**
     * Maps the index to a strength code and minutes: 0 gives (0, 30), 1 gives (2, 18), 2 gives (1,
     * 48). Setting the adapter again and invalidating makes the minute wheel show the new single
     * value.
     */
    OnItemSelectedListener cleaningDishStrengthWheelListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            minList.clear();
            if (index == 0) {
                cleaningDishMode = 0;
                minList.add(30);
                cleaningMinute = 30;
            } else if (index == 2) {
                cleaningDishMode = 1;
                minList.add(48);
                cleaningMinute = 48;
            } else if (index == 1) {
                cleaningDishMode = 2;
                minList.add(18);
                cleaningMinute = 18;
            }
            minWheelAdapter.setData(minList);
            minWheelView.setAdapter(minWheelAdapter);
            minWheelView.invalidate();
        }
    };

    /**
     * Uses the wheel's current item rather than index. Item 0 gives water level 1, item 1 gives 0,
     * and item 2 gives 2. Minutes depend on both strength and water level, so setStrengthAndLevel
     * recomputes them from both fields.
     */
    OnItemSelectedListener cLeanBigFruitWaterLevelItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            int waterLevelSelected = waterLevelWheelView.getCurrentItem();
            minList.clear();
            if (waterLevelSelected == 0) {
                cleaningWaterLevel = 1;
            } else if (waterLevelSelected == 1) {
                cleaningWaterLevel = 0;
            } else if (waterLevelSelected == 2) {
                cleaningWaterLevel = 2;
            }
            setStrengthAndLevel();
            minWheelAdapter.setData(minList);
            minWheelView.setAdapter(minWheelAdapter);
            minWheelView.invalidate();

        }
    };

    /**
     * Item 0 gives fruit strength code 0, item 1 gives 2, and item 2 gives 1. Then minutes are
     * recomputed with the current water level, as the water-level listener also does.
     */
    OnItemSelectedListener cLeanBigFruitStrengthItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            int strengthSelected = strengthWheelView.getCurrentItem();
            minList.clear();
            if (strengthSelected == 0) {
                cleaningFruitMode = 0;
            } else if (strengthSelected == 1) {
                cleaningFruitMode = 2;
            } else if (strengthSelected == 2) {
                cleaningFruitMode = 1;
            }
            setStrengthAndLevel();
            minWheelAdapter.setData(minList);
            minWheelView.setAdapter(minWheelAdapter);
            minWheelView.invalidate();

        }
    };

    /**
     * Index 3 sets 8 minutes but leaves smallCleaningMode unchanged; sendCleaning handles that
     * item by checking the wheel position itself.
     */
    OnItemSelectedListener smallCleanStrengthItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            minList.clear();
            if (index == 0) {
                smallCleaningMode = 0;
                minList.add(13);
                cleaningMinute = 13;
            } else if (index == 1) {
                smallCleaningMode = 2;
                minList.add(6);
                cleaningMinute = 6;
            } else if (index == 2) {
                smallCleaningMode = 1;
                minList.add(18);
                cleaningMinute = 18;
            } else if (index == 3) {
                minList.add(8);
                cleaningMinute = 8;
            }

            minWheelAdapter.setData(minList);
            minWheelView.setAdapter(minWheelAdapter);
            minWheelView.invalidate();
        }
    };

    /**
     * Looks up minutes from the pair (fruit strength code, water level code). The base is 16 for
     * strength 0, 13 for strength 2 and 20 for strength 1; level 1 adds one minute and level 2
     * takes one away. For example, strength 2 with level 2 gives 12. It only appends to minList,
     * so callers clear the list first.
     */
    private void setStrengthAndLevel() {
        if (cleaningFruitMode == 0 && cleaningWaterLevel == 1) {
            minList.add(17);
            cleaningMinute = 17;
        } else if (cleaningFruitMode == 0 && cleaningWaterLevel == 0) {
            minList.add(16);
            cleaningMinute = 16;
        } else if (cleaningFruitMode == 0 && cleaningWaterLevel == 2) {
            minList.add(15);
            cleaningMinute = 15;
        } else if (cleaningFruitMode == 2 && cleaningWaterLevel == 1) {
            minList.add(14);
            cleaningMinute = 14;
        } else if (cleaningFruitMode == 2 && cleaningWaterLevel == 0) {
            minList.add(13);
            cleaningMinute = 13;
        } else if (cleaningFruitMode == 2 && cleaningWaterLevel == 2) {
            minList.add(12);
            cleaningMinute = 12;
        } else if (cleaningFruitMode == 1 && cleaningWaterLevel == 1) {
            minList.add(21);
            cleaningMinute = 21;
        } else if (cleaningFruitMode == 1 && cleaningWaterLevel == 0) {
            minList.add(20);
            cleaningMinute = 20;
        } else if (cleaningFruitMode == 1 && cleaningWaterLevel == 2) {
            minList.add(19);
            cleaningMinute = 19;
        }

    }

    /**
     * 跳转到洗碗机正常清洁页面
     */
    private void startCleaningActivity() {
        // smartMode is passed only for mode 3; cleaningMinute, the MAC and the mode are always
        // passed.
        Intent intent = new Intent(this, DishWasherCleaningActivity.class);
        if (mode == 3) {
            intent.putExtra("smartMode", smartMode);
        }
        intent.putExtra("cleaningMinute", cleaningMinute);
        intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
        intent.putExtra("mode", mode);
        // finish() closes this screen, so leaving the cleaning screen does not return here.
        finish();
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Virtual devices, or a device without its connection or message data, ignore events here.
        if (fotileDevice.isVirtual()||fotileDevice == null || fotileDevice.xDevice == null
                || fotileDevice.deviceMsg == null)
            return;
        // Reacts only to state-change events whose parameter equals this device's MAC address.
        if ((event.getType().equals(EventType.DEVICE_STATE_CHANGE) ||
                event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)) &&
                        event.getParameter().equals(fotileDevice.xDevice.getMacAddress())) {
            // If either the small or the big status is true, the cleaning screen opens. The
            // waiting dialog is hidden for every matching event.
            if (fotileDevice.deviceMsg.smallStatus || fotileDevice.deviceMsg.bigStatus) {
                startCleaningActivity();
            }
            hideWaitingDialog();
        }
    }
}
