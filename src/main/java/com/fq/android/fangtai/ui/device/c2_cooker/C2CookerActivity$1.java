package com.fq.android.fangtai.ui.device.c2_cooker;

import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;

import de.greenrobot.event.EventBus;

/**
 * Must run off the main thread because it sleeps. It stops as soon as recipe data is ready.
 * Otherwise it posts GET_RECIPE_INFO_SUCCESS every 2 s, at most twice, then resets requstTimes to
 * 0.
 */
class C2CookerActivity$1 implements Runnable {
  final C2CookerActivity this$0;

  C2CookerActivity$1(C2CookerActivity paramC2CookerActivity) {
    this.this$0 = paramC2CookerActivity;
  }

  @Override
  public void run() {
    while (true) {
      if (this$0.c2RecipesListHelper.isRequestDataOk()) {
        this$0.recipesDataOk = true;
        return;
      }
      try {
        Thread.sleep(2000L);
        if (this$0.fotileDevice != null) {
          EventBus.getDefault().post(new BaseEvent<>(EventType.GET_RECIPE_INFO_SUCCESS,
                  this$0.fotileDevice.xDevice.getMacAddress()));
        }
        // 请求一次重试后结束
        if (this$0.requstTimes != 1) {
          this$0.requstTimes++;
          continue;
        }
        this$0.requstTimes = 0;
        return;
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
