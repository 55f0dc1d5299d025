/*
 * Click listener that ties one order detail screen to one order bean and, on each click, passes
 * both the bean and the clicked view to the screen's onCancelOrderClick.
 */
package com.fq.android.fangtai.view;

import android.view.View;

import com.fq.android.fangtai.data.OrderListCookingClassBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Forwards each click to onCancelOrderClick together with the order bean given at
 * creation. The click always acts on that bean, even if the screen later shows different data.
 */
@NBSInstrumented
final class MOrderDetailActivityCancelOrderClickListener implements View.OnClickListener {
    private final MOrderDetailActivity activity;
    private final OrderListCookingClassBean.DataBean bean;

    private MOrderDetailActivityCancelOrderClickListener(MOrderDetailActivity activity, OrderListCookingClassBean.DataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    private static View.OnClickListener create(MOrderDetailActivity activity, OrderListCookingClassBean.DataBean bean) {
        return new MOrderDetailActivityCancelOrderClickListener(activity, bean);
    }

    /**
     * Public factory; each call returns a new listener, so views given listeners from separate
     * calls never share one instance.
     */
    public static View.OnClickListener of(MOrderDetailActivity activity, OrderListCookingClassBean.DataBean bean) {
        return new MOrderDetailActivityCancelOrderClickListener(activity, bean);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
    	 // The trace enter comes before the delegate call and the exit after it, so the recorded
    	 // click spans the cancel handling.
    	 NBSEventTraceEngine.onClickEventEnter(view, this);
    	 VdsAgent.onClick(this, view);
        this.activity.onCancelOrderClick(this.bean, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
