/*
 * Runs a GET asynchronously on one shared OkHttp client and hands the outcome back through a
 * Handler on the main looper, so listeners may touch views directly. The body is read on OkHttp's
 * worker thread before posting, and a failed read takes the same failure path as a network error.
 */
package com.fq.android.fangtai.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A plain GET for the update check (UpdateVersionUtil): the body of a successful answer goes to
 * onSuccess, anything else (no answer, an HTTP error) to onFailure, both on the main thread.
 */
public class HttpRequest {

    /**
     * One client for every call, so all requests share its connections and thread pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface RequestCallBackListener {
        void onSuccess(String result);

        void onFailure(String result);
    }

    public static void get(String url, final RequestCallBackListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of passing null on.
                        listener.onFailure(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body;
                try {
                    // The body is read here, off the main thread; even an HTTP error's body is
                    // read and later goes to onFailure.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A body read error reuses the network failure path, which posts its message
                    // to the main thread.
                    onFailure(call, e);
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onSuccess(body);
                        } else {
                            listener.onFailure(body);
                        }
                    }
                });
            }
        });
    }
}
