/*
 * Checks every two seconds whether the activity's recipe list helper has its data. Until it does,
 * it posts a GET_RECIPE_INFO_SUCCESS event with the device MAC address; once the data is in, it
 * sets the activity's recipesDataOk flag. It reads and writes the activity's fields directly.
 */
package com.fq.android.fangtai.ui.device.c2imicrosteam;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;

import de.greenrobot.event.EventBus;

class RecipesPollTask implements Runnable {

    final C2iMicroSteamActivity activity;

    RecipesPollTask(C2iMicroSteamActivity activity) {
        this.activity = activity;
    }

    public void run() {
        while (true) {
            try {
                if(!activity.c2RecipesListHelper.isRequestDataOk()) {
                    Thread.sleep(2000);
                    if (activity.fotileDevice != null) {
                        EventBus.getDefault().post(new BaseEvent<String>(EventType.GET_RECIPE_INFO_SUCCESS,activity.fotileDevice.xDevice.getMacAddress()));
                    }
                    // Starting from 0, the first post moves the count to 1 and the second post
                    // resets it and ends the loop, so at most two events are sent; an interrupted
                    // sleep skips both the post and the count.
                    if (activity.requstTimes != 1) {
                        activity.requstTimes++;
                    } else {
                        activity.requstTimes = 0;
                        break;
                    }
                }else {
                    activity.recipesDataOk=true;
                    break;
                }
            } catch (InterruptedException e) {
                // an interrupted wait just starts the next round
                e.printStackTrace();
            }
        }
    }
}
