/*
 * Wraps an XlinkPacket for UDP sending, with retry and timeout handling. Construction encrypts the
 * payload when the packet requires an ack. scheduleResend arms one check after retryInterval ms,
 * and only when a listener exists. Each check either retransmits the packet, rebuilding and
 * resubmitting it through DeviceMap, until maxResendCount is reached, or completes the task and
 * reports code -100 to the listener. On timeout, local pipe packets with hop count 1 also raise
 * the device's timeout counter, and the device is reconnected once the counter reaches its limit.
 */
package io.xlink.wifi.sdk.udp;

import android.util.Log;

import io.xlink.wifi.sdk.Connector;
import io.xlink.wifi.sdk.callback.ResponseListener;
import io.xlink.wifi.sdk.config.SdkConfig;
import io.xlink.wifi.sdk.manager.DeviceManager;
import io.xlink.wifi.sdk.manager.DeviceMap;
import io.xlink.wifi.sdk.packet.BaseSendTask;
import io.xlink.wifi.sdk.packet.UdpResponse;
import io.xlink.wifi.sdk.packet.XlinkPacket;
import io.xlink.wifi.sdk.util.MyLog;

import java.util.concurrent.TimeUnit;

public class UdpSendTask extends BaseSendTask {

    private XlinkPacket task;
    private static final String tag = UdpSendTask.class.getSimpleName();
    /**
     * Every constructor passes through the three-argument one, which replaces this default with
     * its count argument.
     */
    private int retryInterval = SdkConfig.resendInterval;
    /**
     * Number of resends done so far; it starts at 0.
     */
    private int resendCount;

    public UdpSendTask(XlinkPacket task, ResponseListener listener, int count) {
        super(task, listener, count);
        this.task = task;
        // The count argument is used as the delay in milliseconds between resend checks.
        this.retryInterval = count;
        sendIfReady();
    }

    private void sendIfReady() {
        if (task.isAckRequired()) {
            task.encryptPayload();
        }
    }

    public UdpSendTask(XlinkPacket task, ResponseListener listener) {
        this(task, listener, SdkConfig.resendInterval);
    }

    public UdpSendTask(XlinkPacket task) {
        this(task, null, SdkConfig.resendInterval);
    }

    @Override
    public void scheduleResend() {
        try {
            if (getListener() != null) {
                // Any earlier check is cancelled, so only one is pending per task.
                if (resendFuture != null) {
                    resendFuture.cancel(true);
                    resendFuture = null;
                }

                resendTask = new Runnable() {

                    @Override
                    public void run() {
                        // Example: with a limit of 3, the first three checks retransmit and the
                        // fourth completes the task and reports the timeout.
                        if (resendCount < SdkConfig.maxResendCount) {
                            Log.e("TAG", "resend packet");
                            resendCount++;
                            retransmit();
                        } else {
                            Log.e("UdpSendTask", "resend packet out of time ,callback timeout");
                            complete();
                            onTimeout();
                        }
                    }
                };

                resendFuture = scheduler.schedule(resendTask, retryInterval,
                        TimeUnit.MILLISECONDS);
            }
        } catch (IllegalStateException e) {
            Log.e("UdpSendTask", "future schedule already");
            e.printStackTrace();
        }
    }

    private void retransmit() {
        // Acts only on encrypted packets. The next check is armed before the rebuilt packet is
        // resubmitted.
        if (this.task != null && task.isEncrypted()) {
            task.rebuildPacket(true);
            if (resendFuture != null) {
                resendFuture.cancel(true);
                resendFuture = null;
            }

            scheduleResend();
            DeviceMap.getInstance().sendTask(this.task.getDevice().getMacAddress(), this);

        }
    }

    private void onTimeout() {

        // The listener gets code -100 along with the packet's device and message id.
        UdpResponse udpResponse = UdpResponse.fromCode(-100);
        udpResponse.device = task.getDevice();
        udpResponse.msgId = task.getMsgIdAbs();
        getListener().onResponse(udpResponse);

        // Only hop count 1 goes on to the local pipe counter below.
        if (task.getHopCount() != 1) {
            return;
        }

        switch (task.getType()) {
            // local pipe
            case 8:
                // The count is read from DeviceManager's device for this MAC but written to the
                // packet's device. Example: with a limit of 5, a count of 5 resets to 0 and
                // triggers a reconnect, while a count of 4 becomes 5.
                int timeoutCount = DeviceManager.getInstance().getDevice(task.getDevice().getMacAddress()).timeoutCount;
                if (timeoutCount >= SdkConfig.maxTimeoutCount) {
                    task.getDevice().timeoutCount = 0;
                    MyLog.e("TIMEOUT", "TYPE_LOCAL_PIPE::timeoutCount:>5 reconnectDevice");
                    Connector.getInstance().reconnectDevice(task.getDevice());//重连设备
                } else {
                    task.getDevice().timeoutCount = task.getDevice().timeoutCount + 1;
                    MyLog.e("TIMEOUT", "TYPE_LOCAL_PIPE::timeoutCount:" + timeoutCount);
                }
        }


    }

    @Override
    public void complete() {
        super.complete();
        // Type 13 tasks stay registered in DeviceMap after completion; every other type is removed
        // from its device's MAC entry.
        if (this.task.getDevice() != null && this.task.getType() != 13) {
            DeviceMap.getInstance().removeTask(this.task.getDevice().getMacAddress(), this);
        }

    }
}
