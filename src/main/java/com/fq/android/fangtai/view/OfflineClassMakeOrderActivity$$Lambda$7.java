package com.fq.android.fangtai.view;

import com.fq.android.fangtai.data.ChooseConsumerCardBean.DataBean;
import com.fq.android.fangtai.view.dialog.OrderChooseExperienceTicketDialog.OrderChooseExperienceTicketDialogCallBack;


/**
 * Dialog callback tied to one activity instance. okFinish passes the chosen DataBean and the int
 * to the activity's handler unchanged.
 */
final class OfflineClassMakeOrderActivity$$Lambda$7 implements OrderChooseExperienceTicketDialogCallBack {
    private final OfflineClassMakeOrderActivity activity;

    private OfflineClassMakeOrderActivity$$Lambda$7(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
        this.activity = offlineClassMakeOrderActivity;
    }

    private static OrderChooseExperienceTicketDialogCallBack get$Lambda(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
        return new OfflineClassMakeOrderActivity$$Lambda$7(offlineClassMakeOrderActivity);
    }

    public static OrderChooseExperienceTicketDialogCallBack lambdaFactory$(OfflineClassMakeOrderActivity offlineClassMakeOrderActivity) {
        return new OfflineClassMakeOrderActivity$$Lambda$7(offlineClassMakeOrderActivity);
    }

    public void okFinish(DataBean dataBean, int i) {
        // Unlike the click listeners in this package, this callback has no tracing calls around
        // it.
        this.activity._lambda$null$5(dataBean, i);
    }
}
