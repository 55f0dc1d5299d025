/*
 * Loads a drawable array resource once into resource ids and a per-frame delay. Each
 * FramesSequenceAnimation then cycles those frames on one ImageView by reposting a Runnable on its
 * Handler until stop removes it.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.widget.ImageView;

/**
 * Frame animations read from an array resource of drawables, played on an ImageView at a fixed
 * frame rate. Each sequence loops until stop().
 */
public class AnimationsContainer {
    private final int[] frames;
    private final int delayMillis;

    public AnimationsContainer(int framesArrayResId, int fps, Context context) {
        TypedArray array = context.getResources().obtainTypedArray(framesArrayResId);
        frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        // The delay is 1000 divided by fps, with fps under 1 treated as 1: 25 fps gives 40 ms, and
        // 0 gives 1000 ms.
        delayMillis = 1000 / Math.max(1, fps);
    }

    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView);
    }

    public class FramesSequenceAnimation {
        private final ImageView imageView;
        /**
         * Created with the object, so it posts to the looper of the thread that builds the
         * animation.
         */
        private final Handler handler = new Handler();
        private int index = 0;
        private boolean running = false;
        private final Runnable next = new Runnable() {
            @Override
            public void run() {
                // Ends the chain when stopped, or when the array is empty, which would make the
                // modulo below divide by zero.
                if (!running || frames.length == 0) {
                    return;
                }
                imageView.setImageResource(frames[index]);
                // Wraps to 0 after the last frame; index is kept across stop, so a restart resumes
                // where it left off.
                index = (index + 1) % frames.length;
                handler.postDelayed(this, delayMillis);
            }
        };

        FramesSequenceAnimation(ImageView imageView) {
            this.imageView = imageView;
        }

        public synchronized void start() {
            // Repeated starts post only one chain.
            if (!running) {
                running = true;
                handler.post(next);
            }
        }

        public synchronized void stop() {
            running = false;
            // Removing the pending post ends the loop at once rather than after one more frame.
            handler.removeCallbacks(next);
        }
    }
}
