/*
 * Shares its retry counter, requstTimes, with the activity instead of keeping its own, and reads
 * the activity's helper and device on every pass. Because it sleeps, it blocks whichever thread
 * runs it.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;

import de.greenrobot.event.EventBus;

// Re-posts a device state request every 2 seconds until data has arrived or the retry count is used up.
class RequestDataRunnable implements Runnable {
    final C2SterilizerActivity activity;

    RequestDataRunnable(C2SterilizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        do {
            if (activity.sterilizerOperateHelper.isRequestDataOk())
                return;

            try {
                Thread.sleep(2000L);
                // A null device skips the post, but the pass still counts toward the limit.
                if (activity.fotileDevice != null) {
                    EventBus.getDefault().post(
                            new BaseEvent<>(EventType.DEVICE_STATE_MSG_CHANGE,
                                    activity.fotileDevice.xDevice.getMacAddress()));
                }
                // Traced from 0, the first pass posts and raises the count to 1, and the second
                // pass posts, resets the count to 0 and stops, so at most two requests go out. An
                // interrupted sleep skips both the post and this check, and the loop runs again
                // without counting.
                if (activity.requstTimes != 1) {
                    activity.requstTimes++;
                    continue;
                }
                activity.requstTimes = 0;
                return;
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        } while (true);
    }
}
