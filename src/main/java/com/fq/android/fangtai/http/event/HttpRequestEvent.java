/*
 * Wraps one HttpResult in a final field so it can be posted and read as an event.
 */
package com.fq.android.fangtai.http.event;

import com.fq.android.fangtai.http.data.HttpResult;

public class HttpRequestEvent {
    public final HttpResult httpResult;

    public HttpRequestEvent(HttpResult httpResult) {
        this.httpResult = httpResult;
    }

    // 事件拿到的结果
    public HttpResult getResult() {
        return httpResult;
    }
}
