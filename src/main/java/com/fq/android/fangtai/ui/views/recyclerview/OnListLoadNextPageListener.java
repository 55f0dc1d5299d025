/*
 * Callback invoked to load a list's next page; it receives a View.
 */
package com.fq.android.fangtai.ui.views.recyclerview;

import android.view.View;

public interface OnListLoadNextPageListener {
    void onLoadNextPage(View view);
}
