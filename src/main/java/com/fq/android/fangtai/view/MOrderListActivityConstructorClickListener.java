package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Forwards each click to the list activity's _lambda$new$0, between a trace enter and exit. It
 * holds the activity for as long as the view keeps this listener.
 */
@NBSInstrumented
final /* synthetic */ class MOrderListActivityConstructorClickListener implements View.OnClickListener {
    private final MOrderListActivity activity;

    private MOrderListActivityConstructorClickListener(MOrderListActivity mOrderListActivity) {
        this.activity = mOrderListActivity;
    }

    /**
     * Both factories return a new instance on every call; nothing is cached.
     */
    private static View.OnClickListener get$Lambda(MOrderListActivity mOrderListActivity) {
        return new MOrderListActivityConstructorClickListener(mOrderListActivity);
    }

    public static View.OnClickListener lambdaFactory$(MOrderListActivity mOrderListActivity) {
        return new MOrderListActivityConstructorClickListener(mOrderListActivity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
    	 NBSEventTraceEngine.onClickEventEnter(view, this);
    	 VdsAgent.onClick(this, view);
        this.activity._lambda$new$0(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
