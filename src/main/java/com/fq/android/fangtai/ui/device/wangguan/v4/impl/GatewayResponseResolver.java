/*
 * Takes gateway commands received for an XDevice and dispatches them by the command type read from
 * their payload. resolve casts the Cmd to GatewayCmd and gets the type from
 * GatewayManager.extractCmdType. Type 7 goes to pass-through handling and type 2 to
 * new-device-notify handling; any other type is dropped. Each handler decodes the payload with the
 * matching protocol parser and posts the result on the default EventBus. The pass-through path may
 * also show a tips dialog in the current activity, once per resolver instance; its confirm button
 * opens WangGuanActivity for the device's MAC address.
 */
package com.fq.android.fangtai.ui.device.wangguan.v4.impl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.wangguan.WangGuanActivity;
import com.fq.android.fangtai.ui.device.wangguan.v4.core.Cmd;
import com.fq.android.fangtai.ui.device.wangguan.v4.core.ResponseResolver;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDevicePassThroughRequest;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayDevicePassThroughRequestPacketParser;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayNewDeviceNotify;
import com.fq.android.fangtai.ui.device.wangguan.v4.protocol.GatewayNewDeviceNotifyPacketParser;
import com.fq.android.fangtai.view.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import io.xlink.wifi.sdk.XDevice;

public class GatewayResponseResolver implements ResponseResolver {
    
    // The "new device" prompt is only offered once per resolver instance
    private boolean isFirstToast = true;
    
    @Override
    public void resolve(final XDevice xDevices, Cmd cmd) {
        // The cast requires cmd to be a GatewayCmd; any other Cmd implementation throws
        // ClassCastException here.
        byte[] data = ((GatewayCmd) cmd).getPayload();
        
        int cmdType = GatewayManager.extractCmdType(data);
        // Command types other than 7 and 2 fall through the switch with no action and no error.
        switch (cmdType) {
            case 7:
                handleDevicePassThrough(xDevices, data);
                break;
            case 2:
                handleNewDeviceNotifyThrough(data);
                break;
        }
    }
    
    /**
     * Posting happens on every call, while the dialog logic below runs only while isFirstToast is
     * still true.
     */
    private void handleDevicePassThrough(XDevice xDevices, byte[] data) {
        GatewayDevicePassThroughRequest resp = GatewayDevicePassThroughRequestPacketParser.parse(data);
        if (resp != null) {
            EventBus.getDefault().post(resp);
        }
        // The activity is read after posting and may be null when MyApplication has no current
        // activity.
        BaseActivity activity = MyApplication.getApp().getCurrentActivity();
        
        // The flag is cleared before the activity checks. If the first packet arrives while no
        // activity is current, or while WangGuanActivity is in front, the single prompt is used up
        // without being shown.
        if (isFirstToast) {
            isFirstToast = false;
            // This compares simple class names as strings, so an activity class named
            // WangGuanActivity in any package also suppresses the dialog.
            if (activity == null || activity.getClass().getSimpleName().equals("WangGuanActivity")) return;
            activity.getTipsDialog().showDialogWithTips(
                                                               activity.getString(R.string.hint),
                                                               activity.getString(R.string.new_device_add),
                                                               activity.getString(R.string.add_later),
                                                               new View.OnClickListener() {
                                                                   @Override
                                                                   @Instrumented
                                                                   public void onClick(View v) {
                                                                       VdsAgent.onClick(this, v);
                                                                       // The "later" button only dismisses the dialog.
                                                                       activity.hideTipsDialog();
                                                                   }
                                                               },
                                                               activity.getString(R.string.subscribe_now),
                                                               new View.OnClickListener() {
                                                                   @Override
                                                                   @Instrumented
                                                                   public void onClick(View v) {
                                                                       VdsAgent.onClick(this, v);
                                                                       activity.hideTipsDialog();
                                                                       // The top activity is checked again at click time
                                                                       // because it may have changed since the dialog was
                                                                       // shown; this check compares fully qualified names.
                                                                       if(getRunningActivityName(activity).equals(WangGuanActivity.class.getName())){
                                                                           return ;
                                                                       }
                                                                       Intent intent = new Intent();
                                                                       // The MAC comes from the XDevice passed to resolve,
                                                                       // which this listener captures.
                                                                       intent.putExtra("DEVICE_MAC", xDevices.getMacAddress());
                                                                       intent.setClass(activity, WangGuanActivity.class);
                                                                       activity.startActivity(intent);
                                                                   }
                                                               });
        }
    }
    
    /**
     * No UI is involved on this path; subscribers to GatewayNewDeviceNotify on the EventBus do the
     * work.
     */
    private void handleNewDeviceNotifyThrough(byte[] data) {
        GatewayNewDeviceNotify resp = GatewayNewDeviceNotifyPacketParser.parse(data);
        if (resp != null) {
            EventBus.getDefault().post(resp);
        }
        
    }
    /**
     * Asks ActivityManager for the most recent running task and returns the class name of its top
     * activity; get(0) throws if the returned list is empty.
     */
    private static String getRunningActivityName(Activity activitys){
        String runningActivity = ((ActivityManager) activitys.getSystemService
                (activitys.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity.getClassName();
        return runningActivity;
    }
}
