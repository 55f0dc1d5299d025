/*
 * Click callback for list items, with a variant that also passes a checked state.
 */
package com.fq.android.fangtai.impt;

public interface OnItemClickListener {

    public void onItemClick(int position);

    public void onItemClick(boolean isCheck, int position);
}
