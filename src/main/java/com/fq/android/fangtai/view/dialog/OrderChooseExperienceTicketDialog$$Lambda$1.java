package com.fq.android.fangtai.view.dialog;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Click listener bound to one dialog. It forwards every click to that dialog's _lambda$initView$0
 * and keeps a reference to the dialog for as long as the listener is attached.
 */
@NBSInstrumented
final class OrderChooseExperienceTicketDialog$$Lambda$1 implements View.OnClickListener {
    private final OrderChooseExperienceTicketDialog arg$1;

    private OrderChooseExperienceTicketDialog$$Lambda$1(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
        this.arg$1 = orderChooseExperienceTicketDialog;
    }

    private static View.OnClickListener get$Lambda(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
        return new OrderChooseExperienceTicketDialog$$Lambda$1(orderChooseExperienceTicketDialog);
    }

    /**
     * Returns a new instance on every call, same as get$Lambda; nothing is cached.
     */
    public static View.OnClickListener lambdaFactory$(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
        return new OrderChooseExperienceTicketDialog$$Lambda$1(orderChooseExperienceTicketDialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The enter and exit trace calls bracket the forwarded call, so the recorded click spans
        // the handler. Exit must stay last.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        this.arg$1._lambda$initView$0(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
