/*
 * Starts recipe recording on a cooking device and handles the device's reply. initDeviceData
 * copies the recipe being created from CreateRecipesManage into recipesBean. beginRecord refuses
 * to start while the device is playing or recording, gives the recipe an id if it has none, and
 * then takes one of two paths by product id. One path shows a 30-second waiting dialog and sends a
 * per-stove start through startStoveRecording; the other sends one start command carrying
 * controlData. onEventMainThread matches the device's START_SMART_RECIPES_RECORD reply by MAC and
 * recipe id, then closes the dialog and shows an error page or dialog by status.
 */
package com.fq.android.fangtai.ui.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.SmartRecordingEvent;
import com.fq.android.fangtai.helper.XlinkUtils;
import com.fq.android.fangtai.listener.LoadingDelayHideListener;
import com.fq.android.fangtai.manage.CmdManage;
import com.fq.android.fangtai.manage.CreateRecipesManage;
import com.fq.android.fangtai.manage.DataManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.device.c2_cooker.C2CookerMsg;
import com.fq.android.fangtai.ui.recipes.createrecipes.CreateRecErrorTipsActivity;
import com.fq.android.fangtai.utils.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseRecipeModeActivity extends BaseModeActivity {
    /**
     * Taken from CreateRecipesManage in initDeviceData; its id is what links a device reply to
     * this screen.
     */
    public RecipesBean recipesBean;
    /**
     * Set once a start command has been sent; startStoveRecording checks it so the stove path
     * sends its command at most once.
     */
    public boolean isHadSendData = false;
    /**
     * Stops repeated replies from opening the error page twice; only the status 2 branch resets
     * it, because that branch shows a dialog instead of a page.
     */
    private boolean isStartActivity = false;
    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // When this is null, beginRecord shows a short toast instead of sending anything.
        recipesBean = CreateRecipesManage.getInstance().getCurRecipesBean();
    }

    /**
     * Each check shows a tips dialog and returns, so nothing is sent while the device plays or
     * records; a null device returns silently.
     */
    public void beginRecord(FotileDevice curFotileDevice, byte[] controlData, String stoveSelect) {
        if (curFotileDevice != null) {
            //说明正在播放
            if (curFotileDevice.deviceMsg.isPlaying) {
                showDialogWithTips(getString(R.string.playing_recipes));
                return;
            }
            //说明正在录制
            if (curFotileDevice.deviceMsg.isRecording) {
                showDialogWithTips(getString(R.string.recording_recipes));
                return;
            }
            if (curFotileDevice.deviceMsg.workState > 0 && (curFotileDevice.deviceMsg.isPlaying || curFotileDevice.deviceMsg.isRecording)) {
                showDialogWithTips(getString(R.string.device_working_recipes));
                return;
            }
        }
        if (curFotileDevice == null) {
            return;
        }
        // This product id selects the stove path, which never uses controlData; every other
        // product gets one start command with controlData.
        if(curFotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")){
            // The loading dialog lasts 30 * 1000 = 30000 ms; when it hides with isHideActive
            // false, the time-out tips page opens, and any other hide does nothing.
            showLoadingDelayHide("", 30 * 1000,new LoadingDelayHideListener() {
                @Override
                public void onLoadingHide(boolean isHideActive) {
                    //被动点击返回或者取消无任何影响
                    if (!isHideActive) {
                        String tips =  BaseRecipeModeActivity.this.getString(R.string.create_rec_device_errror_time_out_tips);
                        Intent intent = new Intent(BaseRecipeModeActivity.this, CreateRecErrorTipsActivity.class);
                        intent.putExtra("ACTIVITY_TAG", tips);
                        BaseRecipeModeActivity.this.startActivity(intent);
                    }
                }
            }, getString(R.string.cooker_cancel_recording), new View.OnClickListener() {
                // Cancel only hides the waiting dialog; no stop command is sent to the device.
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    hideWaitingDialog();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            getWaitingDialog().setWaitingTextBackground(R.mipmap.prompt_word);

            //时间戳+随机数的方式生成id
            if (recipesBean != null) {
                if (TextUtils.isEmpty(recipesBean.get_id())) {
                    // The 14-digit timestamp from yyyyMMddHHmmss is followed by
                    // XlinkUtils.getRandomString(10) to form the new id.
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                    recipesBean.set_id(df.format(new Date()) + XlinkUtils.getRandomString(10));
                }
                CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));

                //发送启动录制命令
                startStoveRecording(curFotileDevice,stoveSelect);
            } else {
                ToastUtils.getInstance().showShortToast(getContext(), "菜谱数据异常");
            }
        } else {
            if (recipesBean != null) {
                // Set before the command is sent; this path does not go through
                // startStoveRecording.
                isHadSendData = true;
                if (TextUtils.isEmpty(recipesBean.get_id())) {
                    recipesBean.set_id(DataManage.getInstance().generateRecipesId());
                }
                String pid = fotileDevice.xDevice.getProductId();
                // The listed product ids skip the push message; every other product gets it before
                // the start command.
                if (!pid.equals("e6add2a573234a9691fe9e6b9297e092") && !pid.equals("44373fc5fe3d4cf0853266c3f8c771b5") && !pid.equals("9aa49d020c5c4b5e931aa604e3094185") && !pid.equals("75c4df8f15a04024a1c4561693cf9fd1") && !pid.equals("caad63e0718540acb47c58304033fe9e")) {
                    CmdManage.sendControlPush(fotileDevice, getString(R.string.device_push_msg));
                }
                //发送启动录制命令
                CmdManage.startRecipesRecord(curFotileDevice, recipesBean.get_id(), controlData);
            } else {
                ToastUtils.getInstance().showShortToast(getContext(), "菜谱数据异常");
            }
        }
    }

    /**
     * Sends nothing when a command was already sent or the product is not the stove model.
     * STOVE_LEFT maps to stove index 0 and STOVE_RIGHT to 1, each only when that side's power in
     * C2CookerMsg is non-zero. With zero power the flag stays false, so a later call can still
     * send.
     */
    public void startStoveRecording(FotileDevice curFotileDevice,String stoveSelect){
        if(!isHadSendData && curFotileDevice.xDevice.getProductId().equals("1607d4b3bbb004381607d4b3bbb06c01")){
            if(stoveSelect.equals("STOVE_LEFT") && ((C2CookerMsg) curFotileDevice.deviceMsg).leftPower != 0){
                CmdManage.startStoveRecording(curFotileDevice,recipesBean.get_id(),0);
                isHadSendData = true;
            }else if(stoveSelect.equals("STOVE_RIGHT") && ((C2CookerMsg) curFotileDevice.deviceMsg).rightPower != 0){
                CmdManage.startStoveRecording(curFotileDevice,recipesBean.get_id(),1);
                isHadSendData = true;
            }
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Both the device MAC and the recipe id must match, so replies for other devices or other
        // recipes are ignored.
        if (event.getType().equals(EventType.START_SMART_RECIPES_RECORD) && fotileDevice != null) {
            SmartRecordingEvent cookRespondEvent = (SmartRecordingEvent) event;
            if (cookRespondEvent.getParameter().xDevice.getMacAddress().equals(fotileDevice.xDevice.getMacAddress()) && cookRespondEvent.getRecipesId().equals(recipesBean.get_id())) {
                hideWaitingDialog();
                //防止重复进入提示页面
                if(!isStartActivity) {
                    isStartActivity = true;
                    Intent intent = new Intent(getContext(), CreateRecErrorTipsActivity.class);
                    // Status 1 opens the cooking error page; status 2 shows the storage-full
                    // dialog and clears the flag so a later reply can act again. Any other status
                    // only hides the waiting dialog but leaves isStartActivity set, so later
                    // replies open nothing.
                    if (cookRespondEvent.getStatus() == 1) {
                        //设备正在烹饪中
                        String tips = getString(R.string.create_rec_device_errror_cooking_tips);
                        intent.putExtra("ACTIVITY_TAG", tips);
                        startActivity(intent);
                    } else if (cookRespondEvent.getStatus() == 2) {
                        isStartActivity = false;
                        String tips = "设备存储的自制菜谱数量已满50道，请前往设备“我的菜谱-自制菜谱”清理后再开启录制";
                        showDialogWithTipsNoTitle(tips);
                    }
                }
            }
        }
    }

}
