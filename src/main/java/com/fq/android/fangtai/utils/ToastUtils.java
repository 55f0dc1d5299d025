/*
 * Shows at most one toast from this class at a time: each show method first cancels the toast it
 * last showed, builds a new one, stores it in mToast and passes it to VdsAgent.showToast for
 * display. Short and long toasts take either text or a string resource, while showCustomMiddle
 * inflates its own layout and centres it on screen. Every caller goes through the shared instance,
 * so a new toast from any screen replaces the current one instead of queuing behind it.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtils {
    private static ToastUtils mToastUtils;
    /**
     * Last toast shown, kept only so the next call can cancel it; null until the first toast is
     * shown.
     */
    private Toast mToast;

    private ToastUtils() {
    }

    /**
     * The older screens' form: shows msg at once as the one short toast.
     */
    public ToastUtils(Context context, String msg) {
        // Works through the shared instance, so this toast also cancels and replaces any toast
        // shown via getInstance; the object being built keeps no toast of its own.
        getInstance().showShortToast(context, msg);
    }

    public static ToastUtils getInstance() {
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils();
        }
        return mToastUtils;
    }

    public void showShortToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        VdsAgent.showToast(mToast);
    }

    public void showShortToast(Context context, @StringRes int msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        VdsAgent.showToast(mToast);
    }

    public void showLongToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        VdsAgent.showToast(mToast);
    }

    public void showLongToast(Context context, @StringRes int msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        VdsAgent.showToast(mToast);
    }

    public void showCustomMiddle(Context context, String content) {
        showCustomMiddle(context, content, Toast.LENGTH_LONG);
    }

    /**
     * Cancelling happens before the inflater check, so if the inflater service is null no new
     * toast appears, the old one is already gone, and mToast still points at the cancelled toast.
     */
    public void showCustomMiddle(Context context, String content, int duration) {
        if (mToast != null) {
            mToast.cancel();
        }
        Toast result = new Toast(context);
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflate != null) {
            View v = inflate.inflate(R.layout.toast_custom_middle_layout, null);
            TextView tv = (TextView) v.findViewById(R.id.toast_custom_middle_tv);
            tv.setText(content);
            // Centred with zero offsets, unlike the plain toasts, which keep the platform's
            // default position; duration is passed straight to the toast, and the one-argument
            // form uses LENGTH_LONG.
            result.setGravity(Gravity.CENTER, 0, 0);
            result.setDuration(duration);
            result.setView(v);
            mToast = result;
            VdsAgent.showToast(mToast);
        }
    }
}
