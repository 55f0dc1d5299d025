/*
 * Generic callback that delivers an integer status with a typed result.
 */
package com.fq.android.fangtai.listener;

public interface ResponseCallback<T> {
    void onResponse(int status, T t);
}
