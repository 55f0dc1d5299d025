package com.fq.android.fangtai.view.dialog;

import com.fq.android.fangtai.data.ChooseConsumerCardBean;
import com.fq.android.fangtai.view.adapter.ChooseExperienceTicketAdapter;


/**
 * Adapter callback that passes the chosen bean and its int unchanged to _lambda$initView$3. Unlike
 * the click listeners here, it makes no NBSEventTraceEngine or VdsAgent calls, so a choice made in
 * the list is not traced.
 */
final class OrderChooseExperienceTicketDialog$$Lambda$4 implements ChooseExperienceTicketAdapter.CallBack {
    private final OrderChooseExperienceTicketDialog arg$1;

    private OrderChooseExperienceTicketDialog$$Lambda$4(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
        this.arg$1 = orderChooseExperienceTicketDialog;
    }

    private static ChooseExperienceTicketAdapter.CallBack get$Lambda(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
        return new OrderChooseExperienceTicketDialog$$Lambda$4(orderChooseExperienceTicketDialog);
    }

    public static ChooseExperienceTicketAdapter.CallBack lambdaFactory$(OrderChooseExperienceTicketDialog orderChooseExperienceTicketDialog) {
        return new OrderChooseExperienceTicketDialog$$Lambda$4(orderChooseExperienceTicketDialog);
    }

    @Override
    public void choose(ChooseConsumerCardBean.DataBean dataBean, int i) {
        this.arg$1._lambda$initView$3(dataBean, i);
    }
}
