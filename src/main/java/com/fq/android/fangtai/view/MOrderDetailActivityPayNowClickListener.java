package com.fq.android.fangtai.view;

import android.view.View;

import com.fq.android.fangtai.data.OrderListCookingClassBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;


/**
 * Forwards each click to _lambda$makePayNowOrderClick$3 together with the order bean given at
 * creation. Payment always uses that bean, not any later data.
 */
@NBSInstrumented
final /* synthetic */ class MOrderDetailActivityPayNowClickListener implements View.OnClickListener {
    private final MOrderDetailActivity activity;
    private final OrderListCookingClassBean.DataBean bean;

    private MOrderDetailActivityPayNowClickListener(MOrderDetailActivity mOrderDetailActivity, OrderListCookingClassBean.DataBean dataBean) {
        this.activity = mOrderDetailActivity;
        this.bean = dataBean;
    }

    /**
     * Both factories return a new instance on every call, each bound to its own bean.
     */
    private static View.OnClickListener get$Lambda(MOrderDetailActivity mOrderDetailActivity, OrderListCookingClassBean.DataBean dataBean) {
        return new MOrderDetailActivityPayNowClickListener(mOrderDetailActivity, dataBean);
    }

    public static View.OnClickListener lambdaFactory$(MOrderDetailActivity mOrderDetailActivity, OrderListCookingClassBean.DataBean dataBean) {
        return new MOrderDetailActivityPayNowClickListener(mOrderDetailActivity, dataBean);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
    	 NBSEventTraceEngine.onClickEventEnter(view, this);
    	 VdsAgent.onClick(this, view);
        this.activity._lambda$makePayNowOrderClick$3(this.bean, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
