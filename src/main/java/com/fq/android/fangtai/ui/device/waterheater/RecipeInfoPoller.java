/*
 * Polls, on whichever thread runs it, whether the activity's recipe request has finished; once it
 * has, it sets recipesDataOk and stops. Otherwise it sleeps two seconds, posts
 * GET_RECIPE_INFO_SUCCESS with the device's MAC address if a device is set, and counts the round
 * in requstTimes. Starting from zero, the fifth unfinished round posts, resets the counter and
 * returns.
 */
package com.fq.android.fangtai.ui.device.waterheater;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;

import de.greenrobot.event.EventBus;

class RecipeInfoPoller implements Runnable {
    final WaterHeaterActivity activity;

    RecipeInfoPoller(WaterHeaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {


        while (true) {
            try {

                if (this.activity.c2RecipesListHelper.isRequestDataOk()) {
                    this.activity.recipesDataOk = true;
                    return;

                } else {

                    // An interrupt here skips the post and the count for that round; the catch
                    // only logs it and the loop continues.
                    Thread.sleep(2000L);


                    if (activity.fotileDevice != null) {
                        EventBus.getDefault().post(new BaseEvent(
                                EventType.GET_RECIPE_INFO_SUCCESS, activity.fotileDevice.xDevice.getMacAddress()));
                    }

                    // Give up after the fifth attempt and reset the counter
                    if (activity.requstTimes < 4) {
                        activity.requstTimes++;
                    } else {
                        activity.requstTimes = 0;
                        return;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
