package com.fq.android.fangtai.view.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * The header-and-footer wrapper of ui.views.recyclerview, under the name this package's callers
 * import.
 */
public class HeaderAndFooterRecyclerViewAdapter
        extends com.fq.android.fangtai.ui.views.recyclerview.HeaderAndFooterRecyclerViewAdapter {

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }
}
