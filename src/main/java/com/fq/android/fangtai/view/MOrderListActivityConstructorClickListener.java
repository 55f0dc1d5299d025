package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Forwards each click to the list activity's onBackClick, between a trace enter and exit. It
 * holds the activity for as long as the view keeps this listener.
 */
@NBSInstrumented
final class MOrderListActivityConstructorClickListener implements View.OnClickListener {
    private final MOrderListActivity activity;

    private MOrderListActivityConstructorClickListener(MOrderListActivity activity) {
        this.activity = activity;
    }

    /**
     * Both factories return a new instance on every call; nothing is cached.
     */
    private static View.OnClickListener create(MOrderListActivity activity) {
        return new MOrderListActivityConstructorClickListener(activity);
    }

    public static View.OnClickListener of(MOrderListActivity activity) {
        return new MOrderListActivityConstructorClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
    	 NBSEventTraceEngine.onClickEventEnter(view, this);
    	 VdsAgent.onClick(this, view);
        this.activity.onBackClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
