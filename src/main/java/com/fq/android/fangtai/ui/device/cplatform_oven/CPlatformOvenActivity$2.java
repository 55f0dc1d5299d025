package com.fq.android.fangtai.ui.device.cplatform_oven;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;

import de.greenrobot.event.EventBus;

class CPlatformOvenActivity$2 implements Runnable {
    final CPlatformOvenActivity activity;

    CPlatformOvenActivity$2(CPlatformOvenActivity activity) {
        this.activity = activity;
    }

    // Waits for the recipe list to load, re-posting the recipe event between tries.
    @Override
    public void run() {
        while(true) {
            try {
                if(!this.activity.cplatform_RecipesListHelper.isRequestDataOk()) {
                    Thread.sleep(2000L);
                    if(this.activity.fotileDevice != null) {
                        EventBus.getDefault().post(new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS, this.activity.fotileDevice.xDevice.getMacAddress()));
                    }

                    // Starting from 0, this allows two 2-second waits. The second failed try
                    // resets the count to 0 and returns without setting recipesDataOk.
                    if(this.activity.requstTimes != 1) {
                        ++this.activity.requstTimes;
                        continue;
                    }

                    this.activity.requstTimes = 0;
                    return;
                }

                this.activity.recipesDataOk = true;
                return;
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
