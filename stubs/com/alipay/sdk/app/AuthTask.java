// Stand-in for the Alipay authorisation task. No Alipay service is reachable here: every
// authorisation answers "cancelled by the user" (resultStatus 6001) in Alipay's result-string form.
package com.alipay.sdk.app;

import android.app.Activity;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public String auth(String authInfo) {
        return PayTask.CANCELLED;
    }
}
