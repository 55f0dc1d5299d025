/*
 * Base screen for device pages that follows one device, looked up by the DEVICE_MAC intent extra,
 * and shows whether it is offline. Any device state other than -3 counts as offline.
 * showOfflineToast then shows a drop-down popup anchored on getView() that reconnects on click,
 * and showOffLineTips shows a dialog instead. isCurDeviceStateEvent tells subclasses whether an
 * event concerns device state and updates the popup as it does so. onEventMainThread sends the
 * user back to MainActivity when this device is removed.
 */
package com.fq.android.fangtai.ui.device;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.OfflinePopupWindow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Description 抽象的有设备操作的Activity
 */
public class BaseWorkActivity extends BaseActivity{
    protected boolean isHadCompete = false;
    /**
     * Created lazily by showOfflineToast on first use and released in onDestroy.
     */
    protected OfflinePopupWindow offlinePopupWindow;
    /**
     * Looked up once in initDeviceData from FotileDevices by the DEVICE_MAC extra.
     */
    private FotileDevice fotileDevice;
    @Override
    protected int initContentView() {
        return 0;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        String deviceMac = getIntent().getStringExtra("DEVICE_MAC");
        fotileDevice = FotileDevices.getInstance().getByMac(deviceMac);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocu) {
        super.onWindowFocusChanged(hasFocu);
        // The check runs again each time the window gains focus, so the popup matches the device
        // state on return to the screen.
        if (hasFocu) {
            showOfflineToast();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed, destroyed and nulled so it does not outlive this activity's
        // window.
        if (offlinePopupWindow != null) {
            offlinePopupWindow.dismiss();
            offlinePopupWindow.doDestroy();
            offlinePopupWindow = null;
        }
    }

    public FotileDevice getFotileDevice(){
        return fotileDevice;
    }

    /**
     * Anchor for the offline popup; returning null here turns showOfflineToast into a no-op.
     */
    public View getView(){
        return null;
    }

    /**
     * Returns true and shows the dialog when state is not -3; a null device returns false and
     * shows no dialog.
     */
    protected boolean showOffLineTips() {
        // 设备离线
        boolean isHadOffline = false;
        if(fotileDevice != null) {
            if (fotileDevice.state != -3) {
                isHadOffline = true;
                showDialogWithImg(R.mipmap.search_euip_icon_warn, getString(R.string.operation_device_offline_tips),
                        getString(R.string.i_get_it), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                VdsAgent.onClick(this, v);
                                hideTipsDialog();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
            }
        }
        return isHadOffline;
    }

    public void showOfflineToast(){
        if(getView() != null){
            if(fotileDevice.state != -3){
                // The first offline call builds and shows the popup; later calls replay it with an
                // animation instead of building a new one.
                if(offlinePopupWindow == null){
                    offlinePopupWindow = new OfflinePopupWindow(BaseWorkActivity.this, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            VdsAgent.onClick(this, v);
                            // Clicking the popup asks DeviceManage to reconnect this device.
                            DeviceManage.connectDevice(fotileDevice.xDevice);
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    View view = getView();
                    if (!(offlinePopupWindow instanceof PopupWindow)) {
                        offlinePopupWindow.showAsDropDown(view);
                    } else {
                        VdsAgent.showAsDropDown((PopupWindow) offlinePopupWindow, view);
                    }
                }else if(fotileDevice.state != -3){
                    offlinePopupWindow.showAnimationAsDropDown(getView());
                }
            }
        }
    }

    protected void hideOfflineToast(){
        // myDismiss is called only while the popup is showing, so repeated online events do
        // nothing extra.
        if(offlinePopupWindow != null && offlinePopupWindow.isShowing()){
            offlinePopupWindow.myDismiss();
        }
    }

    /**
     * 判断是否是当前设备的状态更新
     */
    public boolean isCurDeviceStateEvent(BaseEvent event){
        boolean isCurDeviceState = false;
        // DEVICE_STATE_CHANGE counts for any device, while DEVICE_STATE_MSG_CHANGE counts only
        // when its parameter equals this device's MAC.
        if(event.getType().equals(EventType.DEVICE_STATE_CHANGE)){
            isCurDeviceState = true;
        }else if(event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE) && fotileDevice.xDevice.getMacAddress().equals(event.getParameter())){
            isCurDeviceState = true;
        }
        // Side effect for matching events: the popup hides when state is -3 and is shown
        // otherwise.
        if(isCurDeviceState){
            if(fotileDevice.state == -3){
                hideOfflineToast();
            }else{
                showOfflineToast();
            }
        }
        return isCurDeviceState;
    }
    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if(event.getType().equals(EventType.HOME_DEVICE_REMOVE)){
            // With no device loaded, any removal event also sends the user home.
            if (fotileDevice == null || event.getParameter().equals(fotileDevice.xDevice.getMacAddress())) {
                //设备被手动移除 强制返回主页面
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TOP brings an existing MainActivity forward and clears the
                // screens above it, and finish() then closes this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }
}
