package com.fq.android.fangtai.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' circular ImageView; it draws as view.widget.RoundImageView does.
 */
public class RoundImageView extends com.fq.android.fangtai.view.widget.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
