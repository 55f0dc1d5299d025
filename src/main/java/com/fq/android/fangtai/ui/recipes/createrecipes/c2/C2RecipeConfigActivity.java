package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2ModeConfig;
import com.fq.android.fangtai.ui.device.c2imicrosteam.C2SelectModeAdapter;
import com.fq.android.fangtai.view.TitleBar;

import de.greenrobot.event.EventBus;

/**
 * The recipe settings of a C2 steamer or oven when a smart recipe is recorded on it ("DEVICE_MAC";
 * the recipe is the one being made): a mode with its temperature and time. "Begin recording"
 * starts the recording, sends the settings, and opens the recording screen (C2CreateRecActivity).
 * Each device's screen gives its modes, ranges and protocol.
 */
public abstract class C2RecipeConfigActivity extends BaseWorkActivity {

    protected C2SelectModeAdapter modeAdapter;
    protected RecipesBean recipesBean;

    protected abstract TitleBar titleBar();

    protected abstract RecyclerView modeRecyclerView();

    protected abstract int[] modes();

    protected abstract int[] names();

    /** Lowest, highest and first-shown temperature of a mode. */
    protected abstract int[] tempRange(int mode);

    /** Shows the pickers for a newly chosen mode. */
    protected abstract void selectMode(int mode);

    /** Sends the chosen settings to the device. */
    protected abstract void sendProgram(int mode);

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        recipesBean = C2CreateRecActivity.currentRecipe();
    }

    @Override
    protected void initView() {
        if (getFotileDevice() == null) {
            finish();
            return;
        }
        titleBar().getCenterText().setText(recipesBean.getName());
        titleBar().setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int[] modes = modes();
        modeAdapter = C2ModeConfig.modeRow(this, modeRecyclerView(), modes, names(), modes[0],
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectMode(modeAdapter.getCurMode());
                    }
                });
        selectMode(modes[0]);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public View getView() {
        return titleBar();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        isCurDeviceStateEvent(event);
    }

    protected void tempWheel(WheelView wheel, int mode) {
        int[] range = tempRange(mode);
        C2ModeConfig.wheel(wheel, range[0], range[1], getString(R.string.degrees_celsius), range[2]);
    }

    void clickButton() {
        if (showOffLineTips()) {
            return;
        }
        if (((GeneralDeviceMsg) getFotileDevice().deviceMsg).workState > 0) {
            showDialogWithTips(getString(R.string.devices_working));
            return;
        }
        CmdManage.startRecipesRecord(getFotileDevice(), recipesBean.get_id());
        sendProgram(modeAdapter.getCurMode());
        Intent intent = new Intent(this, C2CreateRecActivity.class);
        intent.putExtra("DEVICE_MAC", getFotileDevice().xDevice.getMacAddress());
        startActivity(intent);
        finish();
    }
}
