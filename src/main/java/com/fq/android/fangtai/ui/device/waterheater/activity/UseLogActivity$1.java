package com.fq.android.fangtai.ui.device.waterheater.activity;

import android.view.View;

import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click handler that opens the after-sales service web page with fixed title texts.
 */
@NBSInstrumented
class UseLogActivity$1 implements View.OnClickListener {
  final UseLogActivity activity;

  UseLogActivity$1(UseLogActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(
    View view
  ) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    VdsAgent.onClick(this,view);
    String urlstr = Constants.getCoreUrls().AfterSsaleService_Url();
    // Finishing after the launch takes this screen off the back stack, so Back from the web page
    // skips it.
    WebViewActivityHelper.startWebViewActivity(activity,urlstr,"至诚服务","方太至诚服务",null);
    activity.finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
