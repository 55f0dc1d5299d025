/*
 * Posts a runnable to a view after 16 ms, the whole-millisecond frame interval at sixty frames per
 * second.
 */
package com.fq.android.fangtai.view.PhotoView;

import android.view.View;

/**
 * Lightweight wrapper to access Android APIs.
 */
public class Compat {

    private static final int SIXTY_FPS_INTERVAL = 1000 / 60;

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postDelayed(runnable, SIXTY_FPS_INTERVAL);
    }
}
