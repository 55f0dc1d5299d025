package com.fq.android.fangtai.view;

import android.view.View;

import com.fq.android.fangtai.data.OrderListCookingClassBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Forwards each click to _lambda$makeCancelOrderClick$2 together with the order bean given at
 * creation. The click always acts on that bean, even if the screen later shows different data.
 */
@NBSInstrumented
final /* synthetic */ class MOrderDetailActivityCancelOrderClickListener implements View.OnClickListener {
    private final MOrderDetailActivity activity;
    private final OrderListCookingClassBean.DataBean bean;

    private MOrderDetailActivityCancelOrderClickListener(MOrderDetailActivity mOrderDetailActivity, OrderListCookingClassBean.DataBean dataBean) {
        this.activity = mOrderDetailActivity;
        this.bean = dataBean;
    }

    /**
     * Both factories return a new instance on every call, each bound to its own bean.
     */
    private static View.OnClickListener get$Lambda(MOrderDetailActivity mOrderDetailActivity, OrderListCookingClassBean.DataBean dataBean) {
        return new MOrderDetailActivityCancelOrderClickListener(mOrderDetailActivity, dataBean);
    }

    public static View.OnClickListener lambdaFactory$(MOrderDetailActivity mOrderDetailActivity, OrderListCookingClassBean.DataBean dataBean) {
        return new MOrderDetailActivityCancelOrderClickListener(mOrderDetailActivity, dataBean);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
    	 NBSEventTraceEngine.onClickEventEnter(view, this);
    	 VdsAgent.onClick(this, view);
        this.activity._lambda$makeCancelOrderClick$2(this.bean, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
