/*
 * Lets the user pick a new target temperature and a duration in minutes, then returns both to the
 * calling screen. initDeviceData chooses the value lists from the product ID and work mode in the
 * intent, and wraps them in adapters. initView attaches those adapters to the wheels, preselects
 * the device's reported values and wires the finish button. That button reads each wheel's index
 * back into its list. The activity stays registered with EventBus from onCreate to onDestroy, so
 * device state events reach it.
 */
package com.fq.android.fangtai.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.utils.PickerStringUtil;
import com.fq.android.fangtai.utils.SPUtils;
import com.fq.android.fangtai.view.TitleBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ChangeSettingActivity extends BaseDeviceActivity {
    private WheelAdapter tempWheelAdapter;
    private WheelAdapter minWheelAdapter;
    /**
     * Values behind the temperature wheel; the wheel's current index is looked up directly in this
     * list, so the adapter must be built from this same list.
     */
    private ArrayList<Integer> tempList;
    private ArrayList<Integer> minList;
    /**
     * Target temperature stored in "info_pref" under "TAR_TEMP"; it is read only in the first
     * product ID branch and stays 0 otherwise.
     */
    private int curTemp = 0;
    @Bind(R.id.work_setting_title)
    TitleBar titleBar;
    @Bind(R.id.work_setting_select_data1)
    WheelView tempWheelView;
    @Bind(R.id.work_setting_select_data2)
    WheelView minWheelView;

    @Override
    protected int initContentView() {
        return R.layout.act_work_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册app事件处理器
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // pid selects the product branch below. mode picks the temperature range within that
        // branch and is 0 when the extra is missing, which falls to each inner switch's default.
        String pid = getIntent().getStringExtra("ACTIVITY_TYPE");
        int mode = getIntent().getIntExtra("ACTIVITY_WORK_MODE", 0);
        tempList = new ArrayList<>();
        minList = new ArrayList<>();
        // This default temperature range survives only when a branch leaves tempList untouched: in
        // the first product ID branch for modes 0, 5 or above 11, and in the third for modes
        // outside 1–8.
        tempList = PickerStringUtil.getNumList(250, 60, 1);
        minList = PickerStringUtil.getNumList(300, 1, 1);
        switch (pid) {
            case "1607d6b18eb804381607d6b18eb81801":
                // This stored target temperature is applied to the wheel in initView only when the
                // bound device reports the same product ID.
                curTemp = SPUtils.getInstance("info_pref").getInt("TAR_TEMP");
                minList = PickerStringUtil.getNumList(240, 1, 1);
                // Modes 1–3 get bounds 120 and 250, modes 4 and 11 get 35 and 60, modes 6–8 get 60
                // and 250, and modes 9–10 get 80 and 250.
                switch (mode) {
                    case 1:
                        tempList = PickerStringUtil.getNumList(250, 120, 1);
                        break;
                    case 2:
                        tempList = PickerStringUtil.getNumList(250, 120, 1);
                        break;
                    case 3:
                        tempList = PickerStringUtil.getNumList(250, 120, 1);
                        break;
                    case 4:
                        tempList = PickerStringUtil.getNumList(60, 35, 1);
                        break;
                    case 6:
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        break;
                    case 7:
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        break;
                    case 8:
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        break;
                    case 9:
                        tempList = PickerStringUtil.getNumList(250, 80, 1);
                        break;
                    case 10:
                        tempList = PickerStringUtil.getNumList(250, 80, 1);
                        break;
                    case 11:
                        tempList = PickerStringUtil.getNumList(60, 35, 1);
                        break;
                    default:
                }
                break;
            case "1607d4b18ec304381607d4b18ec34c01":
                minList = PickerStringUtil.getNumList(300, 1, 1);
                if (mode == 2) {
                    // Mode 2 offers only the value 110, so the temperature wheel is made
                    // non-cyclic and that single item does not wrap around.
                    tempWheelView.setCyclic(false);
                    tempList = PickerStringUtil.getNumList(110, 110, 1);
                } else if (mode == 5) {
                    tempList = PickerStringUtil.getNumList(60, 50, 1);
                } else {
                    tempList = PickerStringUtil.getNumList(100, 30, 1);
                }
                break;
            case "1607d6b08ff092001607d6b08ff09201":
                minList = PickerStringUtil.getNumList(240, 1, 1);
                // Modes 1, 2, 5 and 6 get bounds 60 and 250, modes 3 and 7 get 80 and 250, mode 4
                // gets 120 and 250, and mode 8 gets 35 and 60.
                switch (mode) {
                    case 1:
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        break;
                    case 2:
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        break;
                    case 3:
                        tempList = PickerStringUtil.getNumList(250, 80, 1);
                        break;
                    case 4:
                        tempList = PickerStringUtil.getNumList(250, 120, 1);
                        break;
                    case 5:
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        break;
                    case 6:
                        tempList = PickerStringUtil.getNumList(250, 60, 1);
                        break;
                    case 7:
                        tempList = PickerStringUtil.getNumList(250, 80, 1);
                        break;
                    case 8:
                        tempList = PickerStringUtil.getNumList(60, 35, 1);
                        break;
                    default:
                }
                break;
            // These two product IDs share the fallback with any unknown product: minute bounds 1
            // and 300, temperature bounds 30 and 100.
            case "1607d6b1450104381607d6b14501ec01":
            case "1607d6b1450004381607d6b14500be01":
            default:
                minList = PickerStringUtil.getNumList(300, 1, 1);
                tempList = PickerStringUtil.getNumList(100, 30, 1);
                break;
        }
        // Both adapters wrap the final lists chosen above; initView attaches them, and the finish
        // click reads the same lists by wheel index.
        tempWheelAdapter = new ArrayWheelAdapter(tempList);
        minWheelAdapter = new ArrayWheelAdapter(minList);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        titleBar.getCenterText().setText(getString(R.string.change_setting));
        titleBar.getRightText().setTextSize(0, getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getRightText().setText(getString(R.string.sniff_finish));
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.white));
        titleBar.getLeftText().setTextSize(18);
        // Puts each wheel's selected value into the result as an Integer and returns it with
        // result code 18, so a caller reading this result checks for that code.
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.putExtra("WORK_SETTING_TEMP", tempList.get(tempWheelView.getCurrentItem()));
                intent.putExtra("WORK_SETTING_MIN", minList.get(minWheelView.getCurrentItem()));
                setResult(18, intent);
                finish();
            }
        });

        tempWheelView.setMoveRange(35);
        tempWheelView.setLabelRight(getString(R.string.degrees_celsius));
        tempWheelView.setAdapter(tempWheelAdapter);
        minWheelView.setMoveRange(-20);
        minWheelView.setLabelRight(getString(R.string.minute));
        minWheelView.setAdapter(minWheelAdapter);
        // Preselects the remaining time and current temperature the device reports; without a
        // device, both wheels stay where setAdapter left them.
        if (fotileDevice != null) {
            minWheelView.setItemByDate(fotileDevice.deviceMsg.residualTime);
            tempWheelView.setItemByDate(fotileDevice.deviceMsg.curTemp);
        }
        // For the first product ID, the stored target temperature replaces the reported
        // temperature chosen just above, so this must stay after it. pid is null only when
        // fotileDevice is null, and the null check then short-circuits before equals.
        String pid = fotileDevice == null ? null : fotileDevice.xDevice.getProductId();
        if (fotileDevice != null && pid.equals("1607d6b18eb804381607d6b18eb81801"))
            tempWheelView.setItemByDate(curTemp);
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it, the bus would keep delivering events
        // to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        // The base class handles the event first, then the event is checked against this
        // activity's device state.
        super.onEventMainThread(baseEvent);
        isCurDeviceStateEvent(baseEvent);
    }
}
