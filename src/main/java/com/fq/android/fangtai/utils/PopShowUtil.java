/*
 * Shows a wrap-content, focusable popup just below an anchor view, offset by dx and dy. The
 * content comes either from inflating a layout or from a view the caller passes in, and the popup
 * closes on a touch outside it. Both overloads hand the actual show call to VdsAgent.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class PopShowUtil {
    private PopShowUtil() {
    }

    public static void showViewDownLocation(Context context, @LayoutRes int inflateLayout, View targetView, int dx, int dy) {
        // Inflating with a null parent means the layout's root layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(inflateLayout, null);
        PopupWindow popWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets outside touches dismiss the popup on older Android
        // versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        popWindow.setOutsideTouchable(true);
        popWindow.update();

        // popWindow is always a PopupWindow here, so the VdsAgent branch is the one that runs.
        if (!(popWindow instanceof PopupWindow)) {
            popWindow.showAsDropDown(targetView, dx, dy);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popWindow, targetView, dx, dy);
        }

    }

    public static void showViewDownLocation(View contentView, View targetView, int dx, int dy) {
        PopupWindow popWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        if (!(popWindow instanceof PopupWindow)) {
            popWindow.showAsDropDown(targetView, dx, dy);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) popWindow, targetView, dx, dy);
        }

    }


    public static void showMenuHintSharePop(Context mContext, View anchorView, int dx, int dy) {
        // Inflates the menu hint layout and reuses the view-based overload for showing it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_menu_hint_layout, null);
        showViewDownLocation(contentView, anchorView, dx, dy);
    }
}
