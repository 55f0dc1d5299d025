// Stand-in for PLDroidPlayer's PLVideoTextureView (texture-based player view); see PLVideoViewBase.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoTextureView extends PLVideoViewBase {

    public PLVideoTextureView(Context context) {
        this(context, null, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDisplayOrientation(int degrees) {
    }
}
