package com.fq.android.fangtai.view.widget;

/**
 * Supplies a wheel with its item count, the item strings by index, and the longest item length.
 */
public interface WheelAdapter {

    /**
     * @return the number of items
     */
    int getItemsCount();

    /**
     * Returns an item at the specified index
     *
     * @param index item index
     * @return the item
     */
    String getItem(int index);

    /**
     * Returns maximum item length.
     *
     * @return the maximum item length
     */
    int getMaximumLength();
}
