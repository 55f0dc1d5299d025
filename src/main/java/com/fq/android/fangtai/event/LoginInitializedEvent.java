package com.fq.android.fangtai.event;

import com.fq.android.fangtai.http.data.HttpResult;

/**
 * Posted after a login answered: carries the login result, which AccountManager saves as the
 * current account.
 */
public class LoginInitializedEvent {

    private HttpResult result;

    public LoginInitializedEvent(HttpResult result) {
        this.result = result;
    }

    public HttpResult getResult() {
        return result;
    }
}
