/*
 * Each loop pass checks the activity's recipe helper, waits two seconds, and posts
 * GET_RECIPE_INFO_SUCCESS with the device MAC address if a device is set. The runnable shares the
 * activity's requstTimes and recipesDataOk fields.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;

import de.greenrobot.event.EventBus;

/**
 * Polls until the recipe list is loaded, re-posting the recipe info event;
 * gives up after a second unsuccessful attempt.
 */
 class WaitRecipeDataRunnable implements Runnable {
    final C2HoodActivity activity ;

     WaitRecipeDataRunnable(C2HoodActivity activity) {
         this.activity = activity;
     }

     @Override
    public void run() {
        while (!activity.c2RecipesListHelper.isRequestDataOk()) {
            try {
                Thread.sleep(2000);
                if (activity.fotileDevice != null) {
                    EventBus.getDefault().post(
                            new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS, activity.fotileDevice.xDevice.getMacAddress()));
                }
                // With requstTimes at 0, the first pass sets it to 1, and the second pass resets
                // it to 0 and returns, so recipesDataOk stays unset. An interrupted sleep skips
                // the counter for that pass.
                if (activity.requstTimes != 1) {
                    activity.requstTimes = activity.requstTimes + 1;
                } else {
                    activity.requstTimes = 0;
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        activity.recipesDataOk = true;
    }
}
