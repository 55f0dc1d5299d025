/*
 * Looks up a title, forward arrow, cover image and description in a row view once and keeps them
 * in public fields for the adapter to fill.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class ImgAndTxtAvatarHolder extends RecycleHolder {
    public TextView title;
    public ImageView forward;
    public ImageView imageView;
    public TextView description;
    public View tempView;

    public ImgAndTxtAvatarHolder(View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.title);
        forward = (ImageView) view.findViewById(R.id.forward);
        // The image id comes from the photo selector module's R class. Each branch yields the same
        // ImageView reference: null when the id is absent, and a ClassCastException for a view
        // that is not an ImageView.
        tempView = view.findViewById(com.photoselector.R.id.image);
        if (tempView instanceof ImageView) {
            imageView = (ImageView) tempView;
        } else if (tempView instanceof XCRoundRectImageView) {
            imageView = (XCRoundRectImageView) tempView;
        } else if (tempView instanceof RoundImageView) {
            imageView = (RoundImageView) tempView;
        } else {
            imageView = (ImageView) tempView;
        }
        description = (TextView) view.findViewById(R.id.description);
    }
}
