/*
 * Draws nothing of its own: both constructors pass straight to XCRoundRectImageView, so it works
 * from code and from layout XML.
 */
package com.fq.android.fangtai.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image with rounded corners, drawn as XCRoundRectImageView draws.
 */
public class RoundCornerImageView extends XCRoundRectImageView {

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
