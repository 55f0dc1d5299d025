/*
 * Preconfigures SmartRefreshLayout so each constructor enables refresh and load more, including
 * automatic loading and loading when content does not fill the view, moves the content with header
 * and footer, and installs a ZRefreshHeader and a ZRefreshFooter.
 */
package com.fq.android.fangtai.view.zview;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 自定义github的 SmartRefreshLayout 下拉刷新
 */
public class ZSmartRefreshLayout extends SmartRefreshLayout {

    public ZSmartRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public ZSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // These run after the parent constructor, so they replace any matching settings read from
        // XML attributes.
        setEnableRefresh(true);
        setEnableLoadMore(true);
        setEnableAutoLoadMore(true);
        setEnableHeaderTranslationContent(true);
        setEnableFooterTranslationContent(true);
        setEnableLoadMoreWhenContentNotFull(true);
        //实例化refreshHeader对象
        ZRefreshHeader refreshHeader = new ZRefreshHeader(context);
        //实例化refreshFooter对象
        ZRefreshFooter refreshFooter = new ZRefreshFooter(context);
        //设置Header
        setRefreshHeader(refreshHeader);
        //设置Footer
        setRefreshFooter(refreshFooter);
    }

}
