package com.fq.android.fangtai.view.numberprogressbar;

/**
 * 进度监听
 */
public interface OnProgressBarListener {
    /**
     * 进度改变时
     * @param current 当前进度
     * @param max 最大进度
     */
    void onProgressChange(int current, int max);
}
