/*
 * Polls the activity's c2RecipesListHelper every two seconds, reposting GET_RECIPE_INFO_SUCCESS
 * with the device's MAC address while recipe data is not ready, and sets recipesDataOk once it is.
 */
package com.fq.android.fangtai.ui.device.c2ioven;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;

import de.greenrobot.event.EventBus;

/**
 * 轮询菜谱列表是否加载完成,未完成时每2秒重发一次菜谱事件
 */
class C2iOvenRecipePoller implements Runnable{

    final C2iOvenActivity outer;

    C2iOvenRecipePoller(C2iOvenActivity c2iOvenActivity) {
        this.outer=c2iOvenActivity;

    }

    @Override
    public void run() {

        while (!outer.c2RecipesListHelper.isRequestDataOk()) {

            try {
                Thread.sleep(2 * 1000);
                if (null != outer.fotileDevice)
                    EventBus.getDefault().post(new BaseEvent<String>(EventType.GET_RECIPE_INFO_SUCCESS, outer.fotileDevice.xDevice.getMacAddress()));
                // With requstTimes starting at 0, the first pass raises it to 1 and the second
                // resets it and returns without setting recipesDataOk.
                if (outer.requstTimes != 1) {
                   outer.requstTimes++;
                } else {
                    outer.requstTimes = 0;
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        outer.recipesDataOk = true;
    }
}
