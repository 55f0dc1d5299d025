/*
 * Callback reporting whether the item at a position is now selected.
 */
package com.fq.android.fangtai.view.adapter;

public interface MSGSlctIntfc {
    void selectIndex(boolean isSelect, int position);
}
