// Stand-in for okhttputils (com.zhy.http fork): PUT or DELETE with a text body (text/plain, as upstream).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private String content;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        // A PUT without content gets an empty text/plain body here, where okhttputils throws
        // IllegalArgumentException.
        RequestBody body = content == null && !"PUT".equals(method) ? null
                : RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content == null ? "" : content);
        return new RequestCall(requestBuilder(url).method(method, body).build(), id);
    }
}
