/*
 * Callback for NetOkHttpObserver; KeyValue tells a listener registered under several keys which
 * request answered.
 */
package com.fq.android.fangtai.http.okhttp;

import okhttp3.Response;

public interface NetOkHttpObserverListener {
    void receive(String responseText, String KeyValue, Response response);
}
