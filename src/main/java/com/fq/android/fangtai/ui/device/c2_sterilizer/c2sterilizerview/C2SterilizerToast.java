/*
 * Shows a short toast whose view is inflated from a custom layout and filled with the given text.
 * Each call builds a new view and Toast, places it at the bottom center 30 pixels above the edge,
 * and hands it to VdsAgent.showToast.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 自定义Toast样式
 */
public class C2SterilizerToast {
    public  static void toast(Context context, String toastText) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.c2_sterilizer_toast_layout, null);
        TextView toastTv = (TextView) toastView.findViewById(R.id.toast_text);
        toastTv.setText(toastText);

        Toast toast = new Toast(context);
        //设置Toast显示位置
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,30);
        toast.setView(toastView);
        // toast was just constructed and is non-null, so this test is true and the VdsAgent branch
        // runs.
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

}
