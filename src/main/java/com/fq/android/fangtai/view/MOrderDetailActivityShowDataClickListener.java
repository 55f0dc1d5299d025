package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Forwards each click to the activity's onRefundClick, between a trace enter and exit. It
 * holds the activity for as long as the view keeps this listener.
 */
@NBSInstrumented
final class MOrderDetailActivityShowDataClickListener implements View.OnClickListener {
    private final MOrderDetailActivity activity;

    private MOrderDetailActivityShowDataClickListener(MOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Both factories return a new instance on every call; nothing is cached.
     */
    private static View.OnClickListener create(MOrderDetailActivity activity) {
        return new MOrderDetailActivityShowDataClickListener(activity);
    }

    public static View.OnClickListener of(MOrderDetailActivity activity) {
        return new MOrderDetailActivityShowDataClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
    	 NBSEventTraceEngine.onClickEventEnter(view, this);
    	   VdsAgent.onClick(this, view);
        this.activity.onRefundClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
