// Stand-in for okhttputils (com.zhy.http fork): a POST whose body is the given bytes.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostBytesBuilder extends OkHttpRequestBuilder<PostBytesBuilder> {
    private byte[] bytes;
    private MediaType mediaType = MediaType.parse("application/octet-stream");

    public PostBytesBuilder bytes(byte[] bytes) {
        this.bytes = bytes;
        return this;
    }

    public PostBytesBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body = RequestBody.create(mediaType, bytes == null ? new byte[0] : bytes);
        return new RequestCall(requestBuilder(url).post(body).build(), id);
    }
}
