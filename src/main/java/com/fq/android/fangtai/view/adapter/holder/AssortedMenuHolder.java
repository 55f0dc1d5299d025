/*
 * Caches the title and up to two image views of one list item so an adapter can bind them without
 * searching the layout again; all lookups happen once, in the constructor.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class AssortedMenuHolder extends RecycleHolder {

    public TextView title;
    public ImageView imageView;
    public ImageView imageView5;
    public View tempView;

    public AssortedMenuHolder(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.title);

        // The id comes from the photoselector library's R class; every branch below stores this
        // same object as an ImageView, and if no view has the id, the final cast of null just
        // leaves imageView null.
        tempView = itemView.findViewById(com.photoselector.R.id.image);
        // 根据view的不同，得到不同的View对象
        if (tempView instanceof ImageView) {
            imageView = (ImageView) tempView;
        } else if (tempView instanceof XCRoundRectImageView) {
            imageView = (XCRoundRectImageView) tempView;
        } else if (tempView instanceof RoundImageView) {
            imageView = (RoundImageView) tempView;
        } else {
            imageView = (ImageView) tempView;
        }

        View imageView5View = itemView.findViewById(R.id.imageView5);
        // 根据view的不同，得到不同的View对象
        if(imageView5View != null){
            if (imageView5View instanceof ImageView) {
                imageView5 = (ImageView) imageView5View;
            } else if (imageView5View instanceof XCRoundRectImageView) {
                imageView5 = (XCRoundRectImageView) imageView5View;
            } else if (imageView5View instanceof RoundImageView) {
                imageView5 = (RoundImageView) imageView5View;
            } else {
                imageView5 = (ImageView) imageView5View;
            }
        }
    }
}
