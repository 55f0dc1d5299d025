package com.fq.android.fangtai.http.event;

import com.fq.android.fangtai.http.data.HttpResult;
import com.lidroid.xutils.exception.HttpException;

/**
 * Posted on EventBus when a request failed or the server answered with a status other than 200.
 * The exception is set only when the HTTP client reported one.
 */
public class HttpRequestErrorEvent {
    public final HttpResult httpResult;
    private HttpException exception;

    public HttpRequestErrorEvent(HttpResult httpResult) {
        this.httpResult = httpResult;
    }

    public HttpResult getResult() {
        return httpResult;
    }

    public void setException(HttpException exception) {
        this.exception = exception;
    }
}
