// Stand-in for the Alipay payment task. No Alipay service is reachable here: every payment answers
// "cancelled by the user" (resultStatus 6001) in Alipay's result-string form.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return CANCELLED;
    }
}
