package com.fq.android.fangtai.ui.device.z1ta_hood;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that scrolls as a marquee when it is longer than the view (the hood's connection
 * line).
 */
public class MyScrollTextView extends TextView {
    public MyScrollTextView(Context context) {
        this(context, null);
    }

    public MyScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
