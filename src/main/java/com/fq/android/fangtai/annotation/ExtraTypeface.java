/*
 * Lists the font files that BindTypeface can name. Each constant stores the path of its font under
 * assets, and getAssetsPath() returns that path.
 */
package com.fq.android.fangtai.annotation;

/**
 * 在此处添加字体文件名,用于{@code BindTypeface},格式类似如下
 * <pre>
 * XXXX("fonts/FZLTH__GB1_4.TTF")
 * <pre>
 */

public enum ExtraTypeface {
    /**
     * 系统字体
     */
    SYSTEM(""),
    /**
     * 方正粗谭黑GB18030：正常
     */
    FZLTH__GB1_4("fonts/FZLTH__GB1_4.TTF");

    private String assetsPath;

    ExtraTypeface(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String getAssetsPath() {
        return assetsPath;
    }
}
