/*
 * Receives the result of NetOkHttp.enqueue on the main thread: body text with response, or the
 * IOException.
 */
package com.fq.android.fangtai.http.okhttp;

import java.io.IOException;

import okhttp3.Response;

public interface NetOkHttpCallback {
    void onSuccess(Response response, String responseString);

    void onFail(IOException e);
}
