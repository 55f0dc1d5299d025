/*
 * Shrinks each gallery item evenly about its centre, in proportion to how far the layout manager's
 * fraction says it sits from the selected slot.
 */
package com.fq.android.fangtai.view.gallery;

import android.view.View;

public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    private float mTargetScaleValue = 0.4375f;

    public ScaleTransformer(float targetScale) {
        this.mTargetScaleValue = targetScale;
    }

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2.0f);
        item.setPivotY(item.getHeight() / 2.0f);
        // Scale falls linearly with distance: with targetScale 0.4375, fraction 0 gives 1 and
        // fraction ±1 gives 1 - 0.4375 = 0.5625.
        float scale = 1 - mTargetScaleValue * Math.abs(fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
