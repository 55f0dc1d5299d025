// Stand-in for PLDroidPlayer's PLVideoTextureView (texture-based player view); see PLVideoViewBase. It extends the
// PLVideoView stand-in because both player screens share layout activity_media_player and cast its view each to its own.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoTextureView extends PLVideoView {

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
