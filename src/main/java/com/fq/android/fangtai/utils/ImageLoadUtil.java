/*
 * Every method returns the address it is given unchanged. The width, height and value arguments
 * are accepted and ignored, so calling any of these builders is the same as using the address
 * directly.
 */
package com.fq.android.fangtai.utils;

import com.fq.android.fangtai.data.LeanToCookUIModelBean;

/**
 * 图片地址处理工具类，目前各方法均直接返回原图片地址;
 *
 * 请使用GlideUtils 方法进行调整占位图等
 */
public class ImageLoadUtil {

    private ImageLoadUtil(){
    }

    /**
     * 基于 菜品信息的图片地址获取 实际显示图片的地址
     * @param dataBean
     * @return
     */
    public static String getScaleTargetImageUrl(LeanToCookUIModelBean.DataBean.ShowProductListBean dataBean) {
        // Reads the path from the bean's picture. A null bean or a null picture throws
        // NullPointerException before any address is returned.
        return ImageLoadUtil.getScaleTargetImageUrl(dataBean.getPicture().getPath());
    }
    /**
     * 基于 图片地址获取 实际显示图片的地址
     * @param imgUrl
     * @return
     */
    public static String getScaleTargetImageUrl(String imgUrl) {
        return imgUrl;
    }

    public static String makeRelativeMassCompressionPicUrl(String imgUrl,int value) {
        return imgUrl;
    }

    public static String makeAbsoluteMassCompressionPicUrl(String imgUrl,int value){
        return imgUrl;
    }

    public static String makeScaleWAndRelCompressionPicUrl(String imgUrl,int width,int value) {
        return imgUrl;
    }

    public static String makeScaleHAndRelCompressionPicUrl(String imgUrl, int height, int value) {
       return imgUrl;
    }

    public static String makeScaleWAndAbsCompressionPicUrl(String imgUrl, int width, int value) {
        return imgUrl;
    }

    public static String makeScaleHAndAbsCompressionPicUrl(String imgUrl, int height, int value) {
        return imgUrl;
    }

    public static String makeScaleTargetWidthPicUrl(String imgUrl,int width) {
        return imgUrl;
    }
    public static String makeScaleTargetHeightPicUrl(String imgUrl,int height){
        return imgUrl;
    }
}
