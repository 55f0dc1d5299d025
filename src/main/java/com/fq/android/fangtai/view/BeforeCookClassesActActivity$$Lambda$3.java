package com.fq.android.fangtai.view;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

/**
 * Time picker callback that passes the chosen date unchanged to _lambda$changeDate$2 on the
 * activity it holds. Unlike the click listeners, it has no tracing around the call.
 */
final class BeforeCookClassesActActivity$$Lambda$3 implements TimePickerView.OnTimeSelectListener {
    private final BeforeCookClassesActActivity arg$1;

    private BeforeCookClassesActActivity$$Lambda$3(BeforeCookClassesActActivity beforeCookClassesActActivity) {
        this.arg$1 = beforeCookClassesActActivity;
    }

    private static TimePickerView.OnTimeSelectListener get$Lambda(BeforeCookClassesActActivity beforeCookClassesActActivity) {
        return new BeforeCookClassesActActivity$$Lambda$3(beforeCookClassesActActivity);
    }

    /**
     * Returns a new listener on each call, holding the given activity.
     */
    public static TimePickerView.OnTimeSelectListener lambdaFactory$(BeforeCookClassesActActivity beforeCookClassesActActivity) {
        return new BeforeCookClassesActActivity$$Lambda$3(beforeCookClassesActActivity);
    }

    @Override
    public void onTimeSelect(Date date) {
        // The date is passed on as received, with no null check here.
        this.arg$1._lambda$changeDate$2(date);
    }
}
