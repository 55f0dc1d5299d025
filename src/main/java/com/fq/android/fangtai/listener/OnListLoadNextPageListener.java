/*
 * Single-method callback that receives the list view needing more data.
 */
package com.fq.android.fangtai.listener;

import android.view.View;

public interface OnListLoadNextPageListener {

    /**
     * 列表需要加载下一页时调用，开发者可以在此方法中，实现具体的数据加载工作。
     */
    void onLoadNextPage(View view);
}
