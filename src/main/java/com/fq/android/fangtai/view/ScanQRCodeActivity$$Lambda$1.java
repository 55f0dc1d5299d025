package com.fq.android.fangtai.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Click listener that forwards each click to ScanQRCodeActivity._lambda$initView$0, wrapped in
 * click-tracing calls.
 */
@NBSInstrumented
final class ScanQRCodeActivity$$Lambda$1 implements View.OnClickListener {
    private final ScanQRCodeActivity arg$1;

    private ScanQRCodeActivity$$Lambda$1(ScanQRCodeActivity scanQRCodeActivity) {
        this.arg$1 = scanQRCodeActivity;
    }

    private static View.OnClickListener get$Lambda(ScanQRCodeActivity scanQRCodeActivity) {
        return new ScanQRCodeActivity$$Lambda$1(scanQRCodeActivity);
    }

    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static View.OnClickListener lambdaFactory$(ScanQRCodeActivity scanQRCodeActivity) {
        return new ScanQRCodeActivity$$Lambda$1(scanQRCodeActivity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The enter and exit tracing calls bracket the forwarded call.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.arg$1._lambda$initView$0(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
