package com.fq.android.fangtai.ui.device.c2isteamer;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;

import de.greenrobot.event.EventBus;

/**
 * Polls the activity's recipe helper until its data is ready or the retry limit is hit.
 */
class C2iSteamerActivity$2
        implements Runnable {
    final C2iSteamerActivity activity;


    C2iSteamerActivity$2(C2iSteamerActivity c2isteameractivity) {
        activity = c2isteameractivity;
    }

    // Waits for the recipe list; re-posts the request event and gives up once requstTimes has reached 1.
    @Override
    public void run() {
        do {
            if (activity.c2RecipesListHelper.isRequestDataOk()) {
                activity.recipesDataOk = true;
                return;
            } else {
                try {
                    // Blocks the calling thread for 2 s per attempt, so this must not run on the
                    // UI thread.
                    Thread.sleep(2000L);
                    // When fotileDevice is null the event is skipped, but the attempt still counts
                    // toward the limit.
                    if (activity.fotileDevice != null)
                        EventBus.getDefault().post(
                                new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS,
                                        activity.fotileDevice.xDevice.getMacAddress()));
                    // Starting from 0, the event is posted at most twice, about 2 s apart, before
                    // the counter is reset to 0 and polling stops.
                    if (activity.requstTimes == 1) {
                        activity.requstTimes = 0;
                        return;
                    } else
                        activity.requstTimes++;
                } catch (InterruptedException interruptedexception) {
                    // An interrupt ends the sleep early without posting or counting, so the loop
                    // simply tries again.
                    interruptedexception.printStackTrace();
                }
            }
        } while (true);
    }
}
