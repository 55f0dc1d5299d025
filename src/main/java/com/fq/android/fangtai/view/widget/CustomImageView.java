package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners, drawn as XCRoundRectImageView draws.
 */
public class CustomImageView extends XCRoundRectImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
