/*
 * Finds, once per inflated item, the text views for name, address and counts, the share, type and
 * status icons and the main image, so the adapter can set them directly on each bind.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class CookBookHolder extends RecycleHolder {

    public TextView name;
    public TextView address;
    public TextView view_count;
    public TextView comment_count;

    public ImageView share;
    public ImageView type_img;
    public ImageView status;
    public ImageView image;

    public View tempView;

    public CookBookHolder(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.name);
        address = (TextView) itemView.findViewById(R.id.address);
        share = (ImageView) itemView.findViewById(R.id.share);
        // The type_img field reads the view with id type, not type_img, so the field name and the
        // layout id differ.
        type_img = (ImageView) itemView.findViewById(R.id.type);
        view_count = (TextView) itemView.findViewById(R.id.view_count);
        comment_count = (TextView) itemView.findViewById(R.id.comment_count);
        status = (ImageView) itemView.findViewById(R.id.status);

        // The photoselector image id is used here too, and the matched view keeps its identity as
        // an ImageView; a null lookup yields a null image.
        tempView = itemView.findViewById(com.photoselector.R.id.image);
        // 根据view的不同，得到不同的View对象
        if (tempView instanceof ImageView) {
            image = (ImageView) tempView;
        } else if (tempView instanceof XCRoundRectImageView) {
            image = (XCRoundRectImageView) tempView;
        } else if (tempView instanceof RoundImageView) {
            image = (RoundImageView) tempView;
        } else {
            image = (ImageView) tempView;
        }
    }
}
