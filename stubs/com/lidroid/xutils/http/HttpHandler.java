// Stand-in for the xUtils 2 HttpUtils API: a running request; cancel() stops it and its callbacks.
package com.lidroid.xutils.http;

import okhttp3.Call;

public class HttpHandler<T> {
    private final Call call;
    private volatile boolean cancelled;

    /** call is null for a request that could not even be built. */
    public HttpHandler(Call call) {
        this.call = call;
    }

    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
