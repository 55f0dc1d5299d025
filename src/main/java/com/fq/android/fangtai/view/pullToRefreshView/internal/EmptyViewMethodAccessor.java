package com.fq.android.fangtai.view.pullToRefreshView.internal;

import android.view.View;

/**
 * Classes implementing this interface must provide ways to call
 * 'setEmptyViewInternal' in inheriting classes.
 */
public interface EmptyViewMethodAccessor {

    /**
     * Calls AdapterView.setEmptyView() in inheriting classes with a different
     * visibility.
     */
    public void setEmptyViewInternal(View emptyView);

    /**
     * Should simply call 'setEmptyViewInternal'.
     */
    public void setEmptyView(View emptyView);
}
