/*
 * Opens a uCrop-based crop screen through MUCrop for a rectangle of a given aspect ratio or for a
 * 1:1 circular crop. The String overloads turn a file path into a file Uri, and the shorter
 * rectangle overloads fill in request code 69. Each full overload writes the result to a new
 * timestamped JPEG in the activity's external cache directory. They all set the same look:
 * scale-only gesture setup, 3x max zoom, hidden bottom controls, no grid or frame, dimmed overlay
 * and black bars. The padding variant also passes four paddings to MUCrop.withOptions.
 */
package com.fq.android.fangtai.ui.crop;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class MUCropUtil {

    private MUCropUtil() {
    }

    /**
     * The path is wrapped with Uri.fromFile, so it must be a local file path rather than a content
     * Uri.
     */
    public static void openRectCropActivity(Activity activity, String path, int wWeight, int hWeight) {
        Uri sourceUri = Uri.fromFile(new File(path));
        openRectCropActivity(activity, sourceUri, wWeight, hWeight);
    }

    public static void openCircleCropActivity(Activity activity, String path) {
        Uri sourceUri = Uri.fromFile(new File(path));
        openCircleCropActivity(activity, sourceUri);
    }

    public static void openRectCropActivity(Activity activity, Uri path, int wWeight, int hWeight) {
        // Request code 69 is used, so the caller's onActivityResult must check for 69 to receive
        // the crop.
        openRectCropActivity(activity, path, wWeight, hWeight, 69);
    }

    public static void openRectCropActivity(Activity activity, Uri path, int wWeight, int hWeight, int paddingleft, int paddingRight, int paddingTop, int paddingBottom) {
        // Same default request code 69, with the four paddings passed through in left, right, top,
        // bottom order.
        openRectCropActivity(activity, path, wWeight, hWeight, 69, paddingleft, paddingRight, paddingTop, paddingBottom);
    }

    public static void openRectCropActivity(Activity activity, Uri path, final int wWeight, final int hWeight, int requestCode) {
        UCrop.Options options = new UCrop.Options();
        // A millisecond timestamp in the name gives each crop its own output file, such as
        // <millis>_ugrop.jpg, so an earlier result is not overwritten.
        String destinationFileName = System.currentTimeMillis() + "_ugrop.jpg";
        Uri resultUri = Uri.fromFile(new File(activity.getExternalCacheDir(), destinationFileName));
        MUCrop uCrop = MUCrop.of(path, resultUri);
        uCrop.withAspectRatio(wWeight, hWeight);
        // uCrop takes one gesture setting per tab, for scale, rotate and aspect ratio, in that
        // order.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.ALL);
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(10);
        options.setMaxScaleMultiplier(3f);
        options.setHideBottomControls(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        // The alpha byte 0x59 (89/255) dims the area outside the crop with about 35% black.
        options.setDimmedLayerColor(Color.parseColor("#59000000"));
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setCropGridColor(Color.parseColor("#ffffff"));
        options.setCropFrameColor(Color.parseColor("#ffffff"));
        uCrop.withOptions(options);
        uCrop.start(activity, requestCode);
    }

    /**
     * Identical to the five-argument overload except that the paddings go to withOptions, in left,
     * right, top, bottom order.
     */
    public static void openRectCropActivity(Activity activity, Uri path, final int wWeight, final int hWeight, int requestCode, int paddingfLeft, int paddingRight, int paddingTop, int paddingBottom) {
        UCrop.Options options = new UCrop.Options();
        String destinationFileName = System.currentTimeMillis() + "_ugrop.jpg";
        Uri resultUri = Uri.fromFile(new File(activity.getExternalCacheDir(), destinationFileName));
        MUCrop uCrop = MUCrop.of(path, resultUri);
        uCrop.withAspectRatio(wWeight, hWeight);
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.ALL);
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(10);
        options.setMaxScaleMultiplier(3f);
        options.setHideBottomControls(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        options.setDimmedLayerColor(Color.parseColor("#59000000"));
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setCropGridColor(Color.parseColor("#ffffff"));
        options.setCropFrameColor(Color.parseColor("#ffffff"));

        uCrop.withOptions(options,paddingfLeft,paddingRight,paddingTop,paddingBottom);
        uCrop.start(activity, requestCode);
    }

    /**
     * Fixed 1:1 ratio plus a circular dimmed layer gives a round crop; unlike the rectangle
     * overloads, no request code is passed to start.
     */
    public static void openCircleCropActivity(Activity activity, Uri path) {
        UCrop.Options options = new UCrop.Options();
        String destinationFileName = System.currentTimeMillis() + "_ugrop.jpg";
        Uri resultUri = Uri.fromFile(new File(activity.getExternalCacheDir(), destinationFileName));
        MUCrop uCrop = MUCrop.of(path, resultUri);
        uCrop.withAspectRatio(1, 1);
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.ALL);
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(10);
        options.setMaxScaleMultiplier(3f);
        options.setHideBottomControls(true);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setDimmedLayerColor(Color.parseColor("#59000000"));
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setCropGridColor(Color.parseColor("#ffffff"));
        options.setCropFrameColor(Color.parseColor("#ffffff"));
        uCrop.withOptions(options);
        uCrop.start(activity);
    }
}
