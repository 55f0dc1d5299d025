/*
 * Lets the user pick a cooking mode for a microwave oven and a time or weight value, then sends
 * that choice to the device. initDeviceData reads the MODE_TYPE extra and builds the mode list and
 * wheel adapters in initCookingData, and initView builds the screen in initCookingUI.
 * initCookingUI fills adapters that initCookingData creates, so the data step has to run first.
 * Both steps run only when curType equals MICOVEN_COOKING. Pressing start sends the command and
 * sets isClick, and onEventMainThread then waits for a device-state event showing a running mode
 * before it opens HWMicWaveWorkActivity.
 */
package com.fq.android.fangtai.ui.device.hwmicrowave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.devicecode.HWMicrowaveOvenCode;
import com.fq.android.fangtai.ui.device.BaseModeActivity;
import com.fq.android.fangtai.utils.PickerStringUtil;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.SelectModeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HWMicWaveModeActivity extends BaseModeActivity {


    @Bind(R.id.more_mode_title)
    TitleBar titleBar;
    @Bind(R.id.more_mode_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.more_mode_select_data1)
    WheelView tempWheelView;
    @Bind(R.id.more_mode_select_data2)
    WheelView minWheelView;
    @Bind(R.id.more_mode_booking)
    View bookingItem;
    @Bind(R.id.more_mode_item_text)
    TextView bookingName;
    @Bind(R.id.more_mode_isbooking)
    TextView isbookingView;
    @Bind(R.id.more_mode_enter)
    TextView modeEnter;

    /**
     * The inherited curType is compared with this value to decide whether the cooking list and
     * wheels are set up at all.
     */
    public static final String MICOVEN_COOKING = "MICOVEN_COOKING";
    public static final int MICOVEN_COOK = 0;//微蒸烤
    public static final int SMART_COOK = 1;//微波智能菜谱

    private SelectModeAdapter selectModeAdapter;
    private List<ImageTextBean> beanList;
    /**
     * The mode code the adapter shows as selected at first: 1 for the microwave-cook list and 5
     * for the smart-cook list, which match the first entry of each list.
     */
    private int curMode;
    private ArrayList<String> fireList;
    private WheelAdapter minWheelAdapter, tempWheelAdapter;
    /**
     * minList holds the values of the lower wheel. Depending on the chosen mode they are minutes
     * or grams, and sendModeData sends the selected value as the work time in either case.
     */
    private ArrayList<Integer> minList, tempList;
    /**
     * Set from the MODE_TYPE extra, it chooses between the microwave-cook list and the
     * smart-recipe list.
     */
    public int modeType = MICOVEN_COOK;

    @Override
    protected int initContentView() {
        return R.layout.act_more_mode;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onEventMainThread receive device events. onDestroy unregisters the
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // When the extra is absent, the screen falls back to the microwave-cook list.
        modeType = getIntent().getIntExtra("MODE_TYPE", MICOVEN_COOK);
        if (curType.equals(MICOVEN_COOKING)) {
            initCookingData();
        }
    }

    @Override
    protected void initView() {
        titleBar.getLeftImage().setImageResource(R.mipmap.topbar_icon_back_white);
        if (curType.equals(MICOVEN_COOKING)) {
            initCookingUI();
        }
    }

    @Override
    public View getView() {
        return titleBar;
    }

    @OnClick(R.id.more_mode_enter)
    void clickStartCooking() {
        // Nothing is sent while showOffLineTips returns true. When the device already reports a
        // settingMode above zero, only a tip is shown, and its confirm action does nothing.
        if (!showOffLineTips()) {
            if (fotileDevice.deviceMsg.settingMode > 0) {
                showHadModeTips(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tips only; confirming does not start a new mode
                    }
                });
            } else sendModeData();
        }
    }

    @Override
    public void sendModeData() {
        showOperationLoading();
        // isClick tells onEventMainThread to act on the next state event. Events without it are
        // ignored.
        isClick = true;
        if (curType.equals(MICOVEN_COOKING)) {
            int curMode = selectModeAdapter.getCurMode();
            // The temperature sent is the 1-based wheel position, not the label shown on the
            // wheel. The default index 2 from initMicroCookView sends 3.
            int temp = tempWheelView.getCurrentItem() + 1;
            // minute is the list value at the selected position, while minCurr is the raw index
            // that attributeMatch combines with the mode code.
            int minute = minList.get(minWheelView.getCurrentItem());
            int minCurr = minWheelView.getCurrentItem();
            int attribute = HWMicrowaveOvenCode.attributeMatch(curMode, minCurr);
            HWMicrowaveOvenCode.getInstance(fotileDevice)
                    .setWorkState(0)
                    .setWorkMode(curMode)
                    .setTemp(temp)
                    .setWorkTime(minute, 0)
                    .setAttribute(attribute)
                    .send();
        }
        getDeviceStateDelay(-1);
    }

    /**
     * Each entry pairs a label with the mode code stored through setMsgInt. Display order is not
     * code order: in the microwave list the codes run 1, 13, 2, 3, 4. The click positions in
     * initCookingUI follow this display order, so reordering entries here changes which picker
     * each mode gets.
     */
    private void initCookingData() {
        beanList = new ArrayList<>();
        if (modeType == MICOVEN_COOK) {
            ImageTextBean imageBean1 = new ImageTextBean();
            imageBean1.setText(getString(R.string.hw_mode_micro_cook));
            imageBean1.setMsgInt(1);
            beanList.add(imageBean1);

            ImageTextBean imageBean5 = new ImageTextBean();
            imageBean5.setText(getString(R.string.hw_mode_thaw));
            imageBean5.setMsgInt(13);
            beanList.add(imageBean5);

            ImageTextBean imageBean3 = new ImageTextBean();
            imageBean3.setText(getString(R.string.hw_slice_barbecue));
            imageBean3.setMsgInt(2);
            beanList.add(imageBean3);

            ImageTextBean imageBean6 = new ImageTextBean();
            imageBean6.setText(getString(R.string.hw_bulk_barbecue));
            imageBean6.setMsgInt(3);
            beanList.add(imageBean6);

            ImageTextBean imageBean2 = new ImageTextBean();
            imageBean2.setText(getString(R.string.hw_whole_barbecue));
            imageBean2.setMsgInt(4);
            beanList.add(imageBean2);

            // Both adapters are created here because initMicroCookView only calls setData on them
            // and would fail if they did not exist.
            curMode = 1;
            tempList = PickerStringUtil.getNumList(190, 30, 5);
            tempWheelAdapter = new ArrayWheelAdapter<>(tempList);
            minList = PickerStringUtil.getNumList(15, 1, 1);
            minWheelAdapter = new ArrayWheelAdapter<>(minList);
        } else {
            ImageTextBean imageBean1 = new ImageTextBean();
            imageBean1.setText(getString(R.string.hw_hot_rice));
            imageBean1.setMsgInt(5);
            beanList.add(imageBean1);

            ImageTextBean imageBean2 = new ImageTextBean();
            imageBean2.setText(getString(R.string.hw_barbecue_meat));
            imageBean2.setMsgInt(6);
            beanList.add(imageBean2);

            ImageTextBean imageBean3 = new ImageTextBean();
            imageBean3.setText(getString(R.string.hw_popcorn_barbecue));
            imageBean3.setMsgInt(7);
            beanList.add(imageBean3);

            ImageTextBean imageBean4 = new ImageTextBean();
            imageBean4.setText(getString(R.string.hw_stew_soup));
            imageBean4.setMsgInt(8);
            beanList.add(imageBean4);

            ImageTextBean imageBean5 = new ImageTextBean();
            imageBean5.setText(getString(R.string.hw_milk));
            imageBean5.setMsgInt(9);
            beanList.add(imageBean5);

            ImageTextBean imageBean6 = new ImageTextBean();
            imageBean6.setText(getString(R.string.hw_dumplings));
            imageBean6.setMsgInt(10);
            beanList.add(imageBean6);

            ImageTextBean imageBean7 = new ImageTextBean();
            imageBean7.setText(getString(R.string.hw_steamed_fish));
            imageBean7.setMsgInt(11);
            beanList.add(imageBean7);

            ImageTextBean imageBean8 = new ImageTextBean();
            imageBean8.setText(getString(R.string.hw_vegetables));
            imageBean8.setMsgInt(12);
            beanList.add(imageBean8);
            curMode = 5;
            // These are the same arguments as the initWeight(600, 150, 150) call that
            // initCookingUI makes for the first smart recipe.
            minList = PickerStringUtil.getNumList(600, 150, 150);
            minWheelAdapter = new ArrayWheelAdapter<>(minList);
        }
    }


    private void initCookingUI() {
        if (modeType == MICOVEN_COOK) {
            titleBar.getCenterText().setText(getString(R.string.microsteam_micro));
            initMicroCookView();
        } else {
            titleBar.getCenterText().setText(getString(R.string.hw_microwave_smartcook));
            initWeight(600, 150, 150);
        }
        // The adapter is created in initRecyclerView, so the click listener can only be attached
        // after this call.
        initRecyclerView();
        bookingItem.setVisibility(View.GONE);
        modeEnter.setText(getString(R.string.cooker_start));
        // Positions follow the display order from initCookingData. In the microwave list, position
        // 0 restores the fire and minute wheels, position 1 (thaw, code 13) gets a weight picker
        // from 100 to 1800 in steps of 100, and the rest get a time picker. In the smart list,
        // each recipe gets its own weight range, and positions past 7 leave the wheels unchanged.
        selectModeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (modeType == MICOVEN_COOK) {
                    if (position == 0) initMicroCookView();
                    else if (position == 1) {
                        initWeight(1800, 100, 100);
                    } else if (position == 2) initTime(60, 1, 1);
                    else if (position == 3) initTime(60, 1, 1);
                    else initTime(60, 1, 1);
                } else {
                    if (position == 0) initWeight(600, 150, 150);
                    else if (position == 1) initWeight(600, 200, 100);
                    else if (position == 2) initWeight(130, 70, 30);
                    else if (position == 3) initWeight(2000, 1000, 500);
                    else if (position == 4) initWeight(750, 250, 250);
                    else if (position == 5) initWeight(500, 100, 100);
                    else if (position == 6) initWeight(600, 200, 100);
                    else if (position == 7) initWeight(500, 100, 100);
                }
            }
        });
    }

    /**
     * Shows both wheels: fire levels on the upper wheel, starting at index 2, and minutes on the
     * lower one.
     */
    private void initMicroCookView() {
        fireList = PickerStringUtil.getFireLevel();
        tempWheelAdapter.setData(fireList);
        minList = PickerStringUtil.getNumList(15, 1, 1);
        minWheelAdapter.setData(minList);
        tempWheelView.setAdapter(tempWheelAdapter);
        minWheelView.setAdapter(minWheelAdapter);
        tempWheelView.setCurrentItem(2);
        minWheelView.setItemByDate(3);
        tempWheelView.setVisibility(View.VISIBLE);
        tempWheelView.setMoveRange(40);
        tempWheelView.invalidate();
        tempWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Fire level 0 limits the minute list to the short range. Any other level builds
                // the longer range, but only when switching from the short list, so moving between
                // nonzero levels keeps the chosen minute.
                if (index == 0) {
                    minList = PickerStringUtil.getNumList(15, 1, 1);
                    minWheelAdapter.setData(minList);
                    minWheelView.setItemByDate(3);
                } else {
                    if (minList.size() == 15) {
                        minList = PickerStringUtil.getNumList(30, 1, 1);
                        minWheelAdapter.setData(minList);
                        minWheelView.setItemByDate(3);
                    }
                }
                minWheelView.invalidate();
            }
        });
        minWheelView.setMoveRange(-20);
        minWheelView.setLabel("");
        minWheelView.setLeftLabelPadding(0);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabelRight(getString(R.string.minute));
        minWheelView.invalidate();
    }

    /**
     * Hides the upper wheel and preselects the value start + step. For example, initWeight(600,
     * 150, 150) preselects 300, labelled as weight in grams.
     */
    private void initWeight(int end, int start, int step) {
        minList = PickerStringUtil.getNumList(end, start, step);
        minWheelAdapter.setData(minList);
        tempWheelView.setVisibility(View.GONE);
        minWheelView.setAdapter(minWheelAdapter);
        minWheelView.setItemByDate(start + step);
        minWheelView.setMoveRange(0);
        minWheelView.setLeftLabelPadding(25);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabel(getString(R.string.weight));
        minWheelView.setLabelRight(getString(R.string.gram));
        minWheelView.invalidate();
    }

    private void initTime(int end, int start, int step) {
        minList = PickerStringUtil.getNumList(end, start, step);
        minWheelAdapter.setData(minList);
        tempWheelView.setVisibility(View.GONE);
        minWheelView.setAdapter(minWheelAdapter);
        // When more than three steps fit in the range, start + 2 × step is preselected, otherwise
        // start + step. For initTime(60, 1, 1), (60 - 1) / 1 = 59 > 3, so 3 minutes is
        // preselected.
        if ((end - start) / step > 3) minWheelView.setItemByDate(start + step * 2);
        else minWheelView.setItemByDate(start + step);
        minWheelView.setMoveRange(0);
        minWheelView.setLeftLabelPadding(25);
        minWheelView.setRightLabelPadding(10);
        minWheelView.setLabel(getString(R.string.time));
        minWheelView.setLabelRight(getString(R.string.minute));
        minWheelView.invalidate();
    }

    private void initRecyclerView() {
        // curMode is handed over as the starting selection, and the list scrolls horizontally.
        selectModeAdapter = new SelectModeAdapter(beanList, curMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(selectModeAdapter);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (isCurDeviceStateEvent(event)) {
            // State events that arrive while no start is pending are ignored.
            if (!isClick) return;
            // The work screen opens only once the device reports a nonzero settingMode, or at once
            // for a virtual device. Until then the loading display stays up and later events are
            // checked again. isClick is reset so that only one work screen opens, and finish
            // removes this picker from the back stack.
            if (fotileDevice.isVirtual() || fotileDevice.deviceMsg.settingMode != 0) {
                hideWaitingDialog();
                this.isClick = false;
                Intent intent = new Intent(this, HWMicWaveWorkActivity.class);
                intent.putExtra("DEVICE_MAC", fotileDevice.xDevice.getMacAddress());
                startActivity(intent);
                finish();
            }
        }
    }
}
