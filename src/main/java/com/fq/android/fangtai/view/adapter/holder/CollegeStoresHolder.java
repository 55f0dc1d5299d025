/*
 * Looks up the name, address and image views of one list item once so the adapter can reuse them
 * each time the item is rebound.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundCornerImageView;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class CollegeStoresHolder extends RecycleHolder {

    public TextView name;
    public TextView address;
    public ImageView image;
    public View tempView;

    public CollegeStoresHolder(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.name);
        // address must be a TextView; a view of another type under that id throws
        // ClassCastException here.
        address = (TextView) itemView.findViewById(R.id.address);

        // This chain also accepts RoundCornerImageView; every branch assigns the same object, so
        // image is the view found under the photoselector id, or null when there is none.
        tempView = itemView.findViewById(com.photoselector.R.id.image);
        // 根据view的不同，得到不同的View对象
        if (tempView instanceof ImageView) {
            image = (ImageView) tempView;
        } else if (tempView instanceof XCRoundRectImageView) {
            image = (XCRoundRectImageView) tempView;
        } else if (tempView instanceof RoundImageView) {
            image = (RoundImageView) tempView;
        } else if (tempView instanceof RoundCornerImageView) {
            image = (RoundCornerImageView) tempView;
        } else {
            image = (ImageView) tempView;
        }
    }
}
