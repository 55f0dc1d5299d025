/*
 * Callbacks for a list item moved to a position or restored.
 */
package com.fq.android.fangtai.listener;

public interface ItemMoveHelper {

    void onItemMoved(int toPos, float moveX);

    void onItemRestore(int pos);

}
