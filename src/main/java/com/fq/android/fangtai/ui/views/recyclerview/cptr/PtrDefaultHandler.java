package com.fq.android.fangtai.ui.views.recyclerview.cptr;

import android.view.View;

/**
 * A PtrHandler that allows pulling down only while the content is scrolled to its top; the caller
 * supplies onRefreshBegin.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
