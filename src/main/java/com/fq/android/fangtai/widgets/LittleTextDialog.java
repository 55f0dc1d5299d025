/*
 * Builds the content in code: a padded white text on a rounded translucent black box, inside a
 * window whose background is made transparent so only the box shows. setMessage changes the text
 * and shows the dialog if it is hidden, so repeated calls reuse one dialog.
 */
package com.fq.android.fangtai.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Small message box: setMessage shows the text in a rounded dark box. A tap on it, outside it or
 * the back key closes it.
 */
public class LittleTextDialog extends Dialog {
    private final TextView messageView;

    public LittleTextDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = new TextView(context);
        // 16 dp in pixels, e.g. 32 at density 2; the corners use half of it, 8 dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        GradientDrawable bg = new GradientDrawable();
        // Black with alpha 0xCC, about 80 % opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(padding / 2f);
        messageView.setBackground(bg);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(messageView);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(true);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // When already showing, only the text changes.
        if (!isShowing()) {
            show();
        }
    }
}
