package com.fq.android.fangtai.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


@NBSInstrumented
final class OfflineClassMakeOrderActivity$$Lambda$5 implements OnClickListener {
    /**
     * This listener holds no activity reference, so one shared instance serves every caller and
     * keeps no activity alive.
     */
    private static final OfflineClassMakeOrderActivity$$Lambda$5 instance = new OfflineClassMakeOrderActivity$$Lambda$5();

    private OfflineClassMakeOrderActivity$$Lambda$5() {
    }

    public static OnClickListener lambdaFactory$() {
        return instance;
    }

    @Instrumented
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        // Calls a static handler, with the same paired tracing as the other listeners.
        OfflineClassMakeOrderActivity._lambda$makeChooseLL$4(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
