package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fq.android.fangtai.R;

/**
 * A bottom sheet for picking a photo: take a picture, choose from the album, or cancel. It shows
 * itself over the anchor's window when made; each choice goes to the listener, which dismisses it.
 */
public class SelectPhotoPopwindow extends PopupWindow {

    public interface PopListener {
        void onClick(View v);
    }

    public SelectPhotoPopwindow(Context context, View parent, final PopListener listener) {
        View view = View.inflate(context, R.layout.item_popupwindows, null);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        };
        view.findViewById(R.id.item_popupwindows_camera).setOnClickListener(click);
        view.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(click);
        view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(click);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x60000000));
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
