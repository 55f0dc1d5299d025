package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Forwards each click to the activity's _lambda$showData$1, between a trace enter and exit. It
 * holds the activity for as long as the view keeps this listener.
 */
@NBSInstrumented
final /* synthetic */ class MOrderDetailActivityShowDataClickListener implements View.OnClickListener {
    private final MOrderDetailActivity activity;

    private MOrderDetailActivityShowDataClickListener(MOrderDetailActivity mOrderDetailActivity) {
        this.activity = mOrderDetailActivity;
    }

    /**
     * Both factories return a new instance on every call; nothing is cached.
     */
    private static View.OnClickListener get$Lambda(MOrderDetailActivity mOrderDetailActivity) {
        return new MOrderDetailActivityShowDataClickListener(mOrderDetailActivity);
    }

    public static View.OnClickListener lambdaFactory$(MOrderDetailActivity mOrderDetailActivity) {
        return new MOrderDetailActivityShowDataClickListener(mOrderDetailActivity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
    	 NBSEventTraceEngine.onClickEventEnter(view, this);
    	   VdsAgent.onClick(this, view);
        this.activity._lambda$showData$1(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
