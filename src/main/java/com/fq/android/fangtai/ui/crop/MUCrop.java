/*
 * Wraps a UCrop builder: each with... call forwards to it and returns this for chaining. getIntent
 * and start take the intent uCrop builds and add the four padding extras, but only when the
 * five-argument withOptions was used.
 */
package com.fq.android.fangtai.ui.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

/**
 * uCrop's builder with room for a crop-area padding: it builds the uCrop intent and adds the
 * padding (left, right, top, bottom, px) as extras. uCrop's own UCropActivity does not read them.
 */
public class MUCrop {
    public static final String EXTRA_PADDING_LEFT = "com.fq.android.fangtai.crop.PaddingLeft";
    public static final String EXTRA_PADDING_RIGHT = "com.fq.android.fangtai.crop.PaddingRight";
    public static final String EXTRA_PADDING_TOP = "com.fq.android.fangtai.crop.PaddingTop";
    public static final String EXTRA_PADDING_BOTTOM = "com.fq.android.fangtai.crop.PaddingBottom";

    private final UCrop uCrop;
    /**
     * Null until the padding overload of withOptions runs; its order is left, right, top, bottom,
     * matching the extras below.
     */
    private int[] padding;

    private MUCrop(Uri source, Uri destination) {
        uCrop = UCrop.of(source, destination);
    }

    public static MUCrop of(Uri source, Uri destination) {
        return new MUCrop(source, destination);
    }

    public MUCrop withAspectRatio(float x, float y) {
        uCrop.withAspectRatio(x, y);
        return this;
    }

    public MUCrop withOptions(UCrop.Options options) {
        // This overload leaves any padding set earlier in place.
        uCrop.withOptions(options);
        return this;
    }

    public MUCrop withOptions(UCrop.Options options, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        uCrop.withOptions(options);
        padding = new int[]{paddingLeft, paddingRight, paddingTop, paddingBottom};
        return this;
    }

    public Intent getIntent(Activity activity) {
        // The extras are added to the intent uCrop built, so a reader of that intent sees uCrop's
        // own settings plus these keys.
        Intent intent = uCrop.getIntent(activity);
        if (padding != null) {
            intent.putExtra(EXTRA_PADDING_LEFT, padding[0]);
            intent.putExtra(EXTRA_PADDING_RIGHT, padding[1]);
            intent.putExtra(EXTRA_PADDING_TOP, padding[2]);
            intent.putExtra(EXTRA_PADDING_BOTTOM, padding[3]);
        }
        return intent;
    }

    public void start(Activity activity) {
        // Uses UCrop.REQUEST_CROP as the request code, so results come back under the same code as
        // a plain uCrop start.
        start(activity, UCrop.REQUEST_CROP);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }
}
