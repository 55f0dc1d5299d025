/*
 * Drives the recording of a smart recipe on a C2 device and turns the recorded program into recipe
 * data. initDeviceData picks the device and the recipe being made. Device state events redraw the
 * dial through updateUI, and Save sends the record-complete command. The end of a recording runs
 * in two stages through handleRecordEvent: the completion event triggers an upload request, and
 * the upload event carries the program. The program is stored as hex auto-execution data on the
 * recipe's first device before the draft is saved and the information screen opens. The static
 * helpers take the activity as a parameter, so they do not depend on this screen's fields.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes.c2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.FotileConstants;
import com.fq.android.fangtai.data.recipes.AutoExec;
import com.fq.android.fangtai.data.recipes.CookingPromptsInfo;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.CompeteRecordingEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.RecordingDataEvent;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.BaseWorkActivity;
import com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview.RoundProgressBar;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenCode;
import com.fq.android.fangtai.ui.device.c2ioven.C2iOvenMsg;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerCode;
import com.fq.android.fangtai.ui.device.c2isteamer.C2iSteamerMsg;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.RotationImageView;
import com.fq.android.fangtai.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Records a smart recipe on a C2 steamer, oven or micro-steamer ("DEVICE_MAC"; the recipe is the
 * one being made): the device cooks what its recipe settings started while the screen shows the
 * temperature and the time left. "Save" ends the recording; the device then uploads the recorded
 * program, which goes into the recipe with one prompt point per step, and the recipe's last step
 * (C2CreateRecInformationActivity2) opens.
 */
public class C2CreateRecActivity extends BaseWorkActivity {

    TitleBar titleBar;
    TextView topText;
    View modeDataTextLayout;
    TextView centerText;
    TextView mTvMinute;
    TextView mTvMinuteName;
    TextView mTvSecond;
    TextView mTvSecondName;
    TextView bottomText;
    RoundProgressBar progressBar;
    View tipsLayout;
    View saveBt;
    ImageView lightImg;
    RotationImageView rotationImageView;
    View circleLayout;
    TextView setParamText;
    View mLayoutWarning;
    ImageView mIvWarningIcon;
    ImageView cistern;
    TextView mTvWarningDesc;

    /**
     * The recording device, whose message is read as GeneralDeviceMsg. If it is null, initView
     * closes the screen.
     */
    FotileDevice<GeneralDeviceMsg> fotileDevice;
    RecipesBean recipesBean;
    /**
     * True from a Save press until handleRecordEvent is done with an event. A second Save is
     * ignored while it is true.
     */
    private boolean isFinishing;

    @Override
    protected int initContentView() {
        return R.layout.activity_c2_create_rec;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        fotileDevice = (FotileDevice<GeneralDeviceMsg>) getFotileDevice();
        // Calls currentRecipe, which puts a recipe that is no longer in hand back from the saved
        // draft.
        recipesBean = currentRecipe();
    }

    @Override
    protected void initView() {
        if (fotileDevice == null) {
            finish();
            return;
        }
        titleBar.getCenterText().setText(recipesBean.getName());
        titleBar.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The bar runs from 0 to 1000, so each unit is a tenth of a percent.
        progressBar.setMax(1000);
        setParamText.setText(fotileDevice.getName());
        // Registration happens only after the null check. That is why onDestroy unregisters only
        // if this object is registered: an early finish skips this line.
        EventBus.getDefault().register(this);
        updateUI();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (rotationImageView != null) {
            rotationImageView.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View getView() {
        return titleBar;
    }

    /**
     * Leaving asks whether to cancel the recording; the recipe is kept as a draft either way.
     */
    @Override
    public void onBackPressed() {
        showDialogWithTips(getString(R.string.recording_cancel_tips), getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
            }
        }, getString(R.string.enter), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipsDialog();
                CmdManage.recipesRecordCancel(fotileDevice, recipesBean.get_id());
                finish();
            }
        });
    }

    private void updateUI() {
        GeneralDeviceMsg msg = fotileDevice.deviceMsg;
        // A negative remaining time shows as 0.
        int seconds = Math.max(msg.residualTime, 0);
        topText.setText(R.string.recording);
        centerText.setText(msg.curTemp + "℃");
        mTvMinute.setText(TimeUtil.timeToMin(seconds));
        // Shows the seconds part of the remaining time; for example, 150 s shows 30.
        mTvSecond.setText(String.valueOf(seconds % 60));
        bottomText.setText(recipesBean.getName());
        // Shows the elapsed share of the work time. For example, workTime 600 with 150 s left
        // gives 450 / 600 × 1000 = 750. A workTime of 0 keeps the bar at 0 and avoids dividing by
        // zero.
        progressBar.setProgress(msg.workTime > 0 ? (int) ((msg.workTime - seconds) / (float) msg.workTime * 1000) : 0);
        // The rotation runs for a work state above 1 and stops for 0, 1 or a negative state.
        if (msg.workState > 0 && msg.workState != 1) {
            rotationImageView.start();
        } else {
            rotationImageView.cancel();
        }
        lightImg.setSelected(msg.lightState == 1);
        cistern.setSelected(msg.isCisternRight);
        boolean warning = msg.errorCode != 0 || msg.isWaterShortage;
        mLayoutWarning.setVisibility(warning ? View.VISIBLE : View.GONE);
        // A water shortage takes precedence over an error code in the text; otherwise the code
        // shows as "E" plus its number.
        mTvWarningDesc.setText(msg.isWaterShortage ? getString(R.string.c2_water_shortage) : "E" + msg.errorCode);
    }

    void saveTemp() {
        // Returns here when the offline tips are shown or a Save is already pending.
        if (showOffLineTips() || isFinishing) {
            return;
        }
        isFinishing = true;
        // Shows the loading view, passing 15000 ms as its hide delay. It then pushes a notice with
        // code 10002 and asks the device to complete the recording.
        showLoadingDelayHide(null, 15000);
        CmdManage.sendPush(fotileDevice, recipesBean.getName(), getString(R.string.device_push_msg), 10002);
        CmdManage.recipesRecordComplete(fotileDevice, recipesBean.get_id());
    }

    void clickLight() {
        if (showOffLineTips()) {
            return;
        }
        GeneralDeviceMsg msg = fotileDevice.deviceMsg;
        // Only steamer and oven messages get a light command, built from the current light state;
        // any other message sends nothing.
        if (msg instanceof C2iSteamerMsg) {
            C2iSteamerCode.getInstance((FotileDevice) fotileDevice).changeLightState(msg.lightState).send();
        } else if (msg instanceof C2iOvenMsg) {
            C2iOvenCode.getInstance((FotileDevice) fotileDevice).changeLightState(msg.lightState).send();
        }
    }

    void clickLayout() {
        // Toggles the tips panel.
        tipsLayout.setVisibility(tipsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void clickCistern() {
        if (!showOffLineTips() && fotileDevice.deviceMsg instanceof C2iSteamerMsg) {
            // Only a steamer gets the cistern command, with 0 as its argument.
            C2iSteamerCode.getInstance((FotileDevice) fotileDevice).setCistern(0).send();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Any state event of this device redraws the screen.
        if (isCurDeviceStateEvent(event)) {
            updateUI();
        }
        // A true return means the recording failed or the information screen opened. The wait then
        // ends and Save works again.
        if (handleRecordEvent(this, event, fotileDevice, recipesBean)) {
            hideWaitingDialog();
            isFinishing = false;
        }
    }

    /**
     * The end of a C2 recording, for this screen and the hob's: a completed recording asks the
     * device for its program; the uploaded program is put into the recipe with one prompt point
     * per step, the recipe is kept as a draft and its last step opens. Returns true when the
     * recording screen is done with the event (failed or finished).
     */
    static boolean handleRecordEvent(BaseWorkActivity activity, BaseEvent event, FotileDevice fotileDevice, RecipesBean recipesBean) {
        // Events are matched to this device by MAC address.
        String mac = fotileDevice.xDevice.getMacAddress();
        if (EventType.COMPETE_SMART_RECIPES_RECORD.equals(event.getType())) {
            CompeteRecordingEvent recording = (CompeteRecordingEvent) event;
            // A completion event counts only when it is for this device and for this recipe's id.
            if (mac.equals((recording.getParameter()).xDevice.getMacAddress())
                    && recipesBean.get_id().equals(recording.getRecipesId())) {
                if (!recording.isSuccess()) {
                    activity.showDialogWithTips(activity.getString(R.string.compete_record_fail));
                    return true;
                }
                // A successful completion is not the end. The program is requested and arrives
                // later as DEVICE_UPLOAD_RECIPES_DATA, so false is returned and the wait
                // continues.
                CmdManage.requestUploadRecipesRecord(fotileDevice, recipesBean.get_id());
            }
        } else if (EventType.DEVICE_UPLOAD_RECIPES_DATA.equals(event.getType())) {
            RecordingDataEvent data = (RecordingDataEvent) event;
            // The upload event is matched by MAC address only.
            if (mac.equals(data.getDeviceMac())) {
                if (!data.isSuccess()) {
                    activity.showDialogWithTips(activity.getString(R.string.compete_record_fail));
                    return true;
                }
                // The program goes to the recipe's first device, as hex data.
                Device device = recipesBean.getDevices().get(0);
                device.setAutoExec(new AutoExec("HEX", data.getRecipesData()));
                // The hob's prompt points were marked while recording; the other devices get one per
                // recorded step.
                List<CookingPromptsInfo> prompts = new ArrayList<>();
                // A non-cooker gets one prompt per recorded step, indexed from 1: a count of 3
                // gives prompts 1, 2 and 3, each a countdown button. For a cooker the loop does
                // not run and the list stays empty.
                for (int i = 0; !fotileDevice.isC2Cooker() && i < data.getCount(); i++) {
                    CookingPromptsInfo prompt = new CookingPromptsInfo();
                    prompt.setType(1);
                    prompt.setIndex(i + 1);
                    prompt.setButton_type(CookingPromptsInfo.BUTTON_TYPE_COUNT_DOWN);
                    prompt.setButton_text(activity.getString(R.string.count_down_btn_text));
                    prompts.add(prompt);
                }
                // A cooker keeps its existing prompts and gets the empty list only when it has
                // none.
                if (!fotileDevice.isC2Cooker() || device.getCooking_prompts_info() == null) {
                    device.setCooking_prompts_info(prompts);
                }
                CreateRecipesManage.getInstance().setCurRecipesBean(recipesBean);
                // Saves the recipe as the draft under the C2CreateRecInformation key before the
                // next screen opens.
                CreateRecipesManage.getInstance().saveRecipesCache(FotileConstants.C2CreateRecInformation);
                openInformation(activity);
                return true;
            }
        }
        return false;
    }

    /**
     * The recipe being made: the one in hand, else the one kept as a draft.
     */
    static RecipesBean currentRecipe() {
        CreateRecipesManage manage = CreateRecipesManage.getInstance();
        // When no recipe is in hand, the saved draft is made the current one before the bean is
        // read.
        if (manage.getCurRecipesCache() == null) {
            manage.setCurRecipesCache(manage.getRecipesCache());
        }
        return manage.getCurRecipesBean();
    }

    static void openInformation(Context context) {
        Intent intent = new Intent(context, C2CreateRecInformationActivity2.class);
        // Passes "0" under ACTIVITY_TYPE to the information screen. A BaseWorkActivity context is
        // then finished, so it leaves the back stack.
        intent.putExtra("ACTIVITY_TYPE", "0");
        context.startActivity(intent);
        if (context instanceof BaseWorkActivity) {
            ((BaseWorkActivity) context).finish();
        }
    }
}
