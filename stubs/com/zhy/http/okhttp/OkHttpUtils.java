// Stand-in for okhttputils (com.zhy.http fork): request builders over one OkHttp client, with callbacks
// delivered on the main thread. A response outside 2xx goes to onError with its body.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostBytesBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Unlike okhttputils, this stub has no initClient for installing a configured OkHttpClient, no
 * cancelTag, and no post(), postFile(), head() or patch() builders, so every request runs on the
 * default client built in getInstance.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostBytesBuilder postBytes() {
        return new PostBytesBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }

    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder("DELETE");
    }

    @SuppressWarnings("unchecked")
    public void execute(RequestCall requestCall, final Callback callback, final int id) {
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, null, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), null, callback, id);
                    } else if (!response.isSuccessful()) {
                        String body = response.body() == null ? null : response.body().string();
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), body, callback, id);
                    } else if (callback != null) {
                        final Object result = callback.parseNetworkResponse(response, id);
                        final int code = response.code();
                        delivery.post(() -> callback.onResponse(code, result, id));
                    }
                } catch (Exception e) {
                    sendFail(call, e, null, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFail(final Call call, final Exception e, final String body, final Callback callback, final int id) {
        if (callback != null) {
            delivery.post(() -> callback.onError(call, e, body, id));
        }
    }
}
