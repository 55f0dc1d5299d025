/*
 * Wraps Glide loading calls so screens can load a URL or file path into an ImageView. Each call
 * can add placeholder and error drawables and shape transforms: center crop, rounded corners,
 * circles, and circles with a coloured stroke. Every public method first passes the context
 * through checkActivityContext and does nothing when that check fails. Overloads that take one
 * drawable forward it as both placeholder and error image to the full overload, which repeats the
 * context check. Corner radii are given in dp and converted with StoreUtil.dip2px. Stroke widths
 * are passed on without conversion.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleTransform;
import com.fq.android.fangtai.view.glidetransformation.GlideCircleWhiteStrokeTransform;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 通过该类进行图片加载显示;
 * boundPlaceholder 代表同时配置加载和错误时的用同一个 ，否则分开指定
 * 有的也加了其他设置，比如防闪烁等
 */


public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * Center-crops first, then rounds all four corners with one radius. The transforms run in
     * array order, so the corners are cut on the cropped bitmap rather than cut on the source and
     * then cropped away.
     */
    public static void loadRoundedPic(Context cxt, String picUrl, ImageView iv, @DrawableRes int holderDrawable, @DrawableRes int errorDrawable, int radiusDP) {

        if (checkActivityContext(cxt)) {

            Glide.with(cxt)
                    .load(picUrl)
                    .transform(new BitmapTransformation[]{new CenterCrop(cxt), new CornersTransform(cxt, StoreUtil.dip2px(cxt, radiusDP))})
                    .dontAnimate()
                    .placeholder(holderDrawable)
                    .error(errorDrawable)
                    .into(iv);
        }
    }

    /**
     * Same result as the full overload, with one drawable shown both while loading and on failure.
     */
    public static void loadRoundedPic(Context cxt, String picUrl, ImageView iv, @DrawableRes int boundPlaceholder, int radiusDP) {
        if (checkActivityContext(cxt)) {
            loadRoundedPic(cxt, picUrl, iv, boundPlaceholder, boundPlaceholder, radiusDP);
        }
    }

    /**
     * Plain load with no transform. dontAnimate makes Glide swap the placeholder for the image
     * directly instead of cross-fading.
     */
    public static void loadPic(Context cxt, String picUrl, ImageView iv, @DrawableRes int holderDrawable, @DrawableRes int errorDrawable) {
        if (checkActivityContext(cxt)) {
            Glide.with(cxt)
                    .load(picUrl)
                    .dontAnimate()
                    .placeholder(holderDrawable)
                    .error(errorDrawable)
                    .into(iv);
        }
    }

    public static void loadPic(Context cxt, String picUrl, ImageView iv, @DrawableRes int boundPlaceholder) {
        if (checkActivityContext(cxt)) {
            loadPic(cxt, picUrl, iv, boundPlaceholder, boundPlaceholder);
        }
    }

    public static void loadPic(Context cxt, String fileAddress, ImageView iv) {
        if (checkActivityContext(cxt)) {
            Glide.with(cxt)
                    .load(fileAddress)
                    .dontAnimate()
                    .into(iv);
        }
    }

    /**
     * Crops to a circle with a stroke of strokeWDP in strokeColor, drawn by
     * GlideCircleWhiteStrokeTransform. The width is handed over without the dp conversion that the
     * rounded loaders apply to their radius.
     */
    public static void loadCircularStrokePic(Context cxt, String fileAddress, ImageView iv,
                                             @DrawableRes int holderDrawable, @DrawableRes int errorDrawable, @ColorInt int strokeColor, int strokeWDP) {
        if (checkActivityContext(cxt)) {
            Glide.with(cxt)
                    .load(fileAddress)
                    .transform(new BitmapTransformation[]{new GlideCircleWhiteStrokeTransform(cxt, strokeWDP, strokeColor)})
                    .error(errorDrawable)
                    .placeholder(holderDrawable)
                    .dontAnimate()
                    .into(iv);
        }

    }

    /**
     * Single-drawable form of the stroked circle loader.
     */
    public static void loadCircularStrokePic(Context cxt, String fileAddress, ImageView iv,
                                             @DrawableRes int boundPlaceholder, @ColorInt int strokeColor, int strokeWDP) {
        if (checkActivityContext(cxt)) {
            loadCircularStrokePic(cxt, fileAddress, iv, boundPlaceholder, boundPlaceholder, strokeColor, strokeWDP);
        }
    }

    /**
     * Applies the stroked circle first and the center crop second. This is the reverse of the
     * crop-then-shape order in loadRoundedPic, because the transforms run in array order.
     */
    public static void loadCircularStrokeCenterCropPic(Context cxt, String fileAddress, ImageView iv,
                                                       @DrawableRes int boundPlaceholder, @ColorInt int strokeColor, int strokeWDP) {
        if (checkActivityContext(cxt)) {
            Glide.with(cxt)
                    .load(fileAddress)
                    .transform(new BitmapTransformation[]{new GlideCircleWhiteStrokeTransform(cxt, strokeWDP, strokeColor), new CenterCrop(cxt)})
                    .error(boundPlaceholder)
                    .placeholder(boundPlaceholder)
                    .dontAnimate()
                    .into(iv);
        }
    }

    /**
     * Circular crop without a stroke, via GlideCircleTransform.
     */
    public static void loadCircularPic(Context cxt, String fileAddress, ImageView iv,
                                       @DrawableRes int holderDrawable, @DrawableRes int errorDrawable) {
        if (checkActivityContext(cxt)) {
            Glide.with(cxt)
                    .load(fileAddress)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(cxt)})
                    .error(errorDrawable)
                    .placeholder(holderDrawable)
                    .dontAnimate()
                    .into(iv);
        }
    }

    public static void loadCircularPic(Context cxt, String fileAddress, ImageView iv,
                                       @DrawableRes int boundPlaceholder) {
        if (checkActivityContext(cxt)) {
            loadCircularPic(cxt, fileAddress, iv, boundPlaceholder, boundPlaceholder);
        }
    }


    /**
     * Chains three transforms in this order: stroked circle, center crop, then rounded corners of
     * radiusDP converted to pixels.
     */
    public static void loadRoundedStrokePic(Context cxt, String fileAddress, ImageView iv,
                                            @DrawableRes int holderDrawable, @DrawableRes int errorDrawable, int radiusDP, @ColorInt int strokeColor, int strokeWDP) {
        if (checkActivityContext(cxt)) {
            Glide.with(cxt)
                    .load(fileAddress)
                    .transform(new BitmapTransformation[]{new GlideCircleWhiteStrokeTransform(cxt, strokeWDP, strokeColor), new CenterCrop(cxt), new CornersTransform(cxt, StoreUtil.dip2px(cxt, radiusDP))})
                    .error(errorDrawable)
                    .placeholder(holderDrawable)
                    .dontAnimate()
                    .into(iv);
        }
    }

    /**
     * sameErrorDrawable serves as both placeholder and error image.
     */
    public static void loadRoundedStrokePic(Context cxt, String fileAddress, ImageView iv,
                                            @DrawableRes int sameErrorDrawable, int radiusDP, @ColorInt int strokeColor, int strokeWDP) {
        if (checkActivityContext(cxt)) {
            loadRoundedStrokePic(cxt, fileAddress, iv, sameErrorDrawable, sameErrorDrawable, radiusDP, strokeColor, strokeWDP);
        }
    }

    /**
     * Takes one radius per corner, in dp. Each corner starts as a zero-radius
     * RoundedCornersTransformation and is replaced only when its radius is above 0, so 0 or a
     * negative value leaves that corner square. Example: (12, 12, 0, 0) rounds only the top-left
     * and top-right corners.
     */
    public static void loadRoundedPic(Context cxt, String picUrl, ImageView iv,
                                      @DrawableRes int holderDrawable, @DrawableRes int errorDrawable, int radiusLT, int radiusRT, int radiusLD, int radiusRD) {
        if (checkActivityContext(cxt)) {
            //默认不做处理的
            RoundedCornersTransformation ltTransformation = new RoundedCornersTransformation(cxt, 0, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation rtTransformation = new RoundedCornersTransformation(cxt, 0, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            RoundedCornersTransformation ldTransformation = new RoundedCornersTransformation(cxt, 0, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
            RoundedCornersTransformation rdTransformation = new RoundedCornersTransformation(cxt, 0, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
            if (radiusLT > 0) {
                //左上角大于0，则有左上处理
                ltTransformation = new RoundedCornersTransformation(cxt, StoreUtil.dip2px(cxt, radiusLT), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            }
            if (radiusRT > 0) {
                //右上角大于0，则有右上处理
                rtTransformation = new RoundedCornersTransformation(cxt, StoreUtil.dip2px(cxt, radiusRT), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            }
            if (radiusLD > 0) {
                //左下角大于0，则有左下处理
                ldTransformation = new RoundedCornersTransformation(cxt, StoreUtil.dip2px(cxt, radiusLD), 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
            }
            if (radiusRD > 0) {
                //右下角大于0，则有右下处理
                rdTransformation = new RoundedCornersTransformation(cxt, StoreUtil.dip2px(cxt, radiusRD), 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
            }
            // bitmapTransform applies the center crop before the four corner passes. Each corner
            // pass only shapes its own CornerType.
            Glide.with(cxt)
                    .load(picUrl)
                    .bitmapTransform(new CenterCrop(cxt), ltTransformation, rtTransformation, ldTransformation, rdTransformation)
                    .dontAnimate()
                    .placeholder(holderDrawable)
                    .error(errorDrawable)
                    .into(iv);
        }
    }


    /**
     * Works like the per-corner loader, but the bottom radii are fixed at 0, so the bottom corners
     * are always square.
     */
    public static void loadRoundedLTAndRTPic(Context cxt, String picUrl, ImageView iv,
                                             @DrawableRes int holderDrawable, @DrawableRes int errorDrawable, int radiusLT, int radiusRT) {
        if (checkActivityContext(cxt)) {
            //默认不做处理的
            RoundedCornersTransformation ltTransformation = new RoundedCornersTransformation(cxt, 0, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation rtTransformation = new RoundedCornersTransformation(cxt, 0, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            RoundedCornersTransformation ldTransformation = new RoundedCornersTransformation(cxt, 0, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
            RoundedCornersTransformation rdTransformation = new RoundedCornersTransformation(cxt, 0, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
            if (radiusLT > 0) {
                //左上角大于0，则有左上处理
                ltTransformation = new RoundedCornersTransformation(cxt, StoreUtil.dip2px(cxt, radiusLT), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            }
            if (radiusRT > 0) {
                //右上角大于0，则有右上处理
                rtTransformation = new RoundedCornersTransformation(cxt, StoreUtil.dip2px(cxt, radiusRT), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            }
            Glide.with(cxt)
                    .load(picUrl)
                    .bitmapTransform(new CenterCrop(cxt), ltTransformation, rtTransformation, ldTransformation, rdTransformation)
                    .dontAnimate()
                    .placeholder(holderDrawable)
                    .error(errorDrawable)
                    .into(iv);
        }
    }


    /**
     * Wraps the string in a File so Glide reads it from local storage. A null url throws
     * NullPointerException from the File constructor.
     */
    public static void loadLoaclPic(Context context, String url, ImageView iv) {
        if (checkActivityContext(context)) {
            Glide.with(context)
                    .load(new File(url))
                    .dontAnimate()
                    .into(iv);
        }
    }

    // 上下文为空或 Activity 已销毁时不加载
    private static boolean checkActivityContext(Context context) {
        // Starts as valid, so any non-Activity context, such as the application context, passes.
        // Glide refuses to start a load for a destroyed Activity, which is why that case is
        // filtered here.
        boolean isValid=true;
        if (context != null) {
            if(context instanceof  Activity){
               isValid= !(((Activity) context).isDestroyed());
            }
        }else{
            isValid=false;
        }
        return isValid;
    }
}
