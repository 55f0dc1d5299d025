/*
 * Holds a layout inflater, a layout id and an item click listener for a list, along with a
 * callback interface for item taps and long presses.
 */
package com.fq.android.fangtai.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class HomeAdapter {
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private int layoutId;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public HomeAdapter(Context context, int layoutId) {
        mInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }


    /**
     * Receives the tapped view and its adapter position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


}
