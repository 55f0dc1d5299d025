/*
 * Looks up the views of a hot-menu row once, in the constructor, and keeps them in public fields
 * for the adapter to fill. The cover image id comes from the photo selector module's R class. That
 * image and an optional second image are both held as ImageView, whichever subclass the layout
 * uses.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class HotMenuHolder extends RecycleHolder {
    public TextView title;
    public ImageView type;
    public ImageView imageView;
    public TextView description;
    public TextView viewcount;
    public TextView favorcount;
    public ImageView imageView5;
    public View tempView;

    public HotMenuHolder(View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.title);
        type = (ImageView) view.findViewById(R.id.type);
        tempView = view.findViewById(com.photoselector.R.id.image);
        // Every branch ends with the same ImageView reference. A missing view leaves the field
        // null, and a view that is not an ImageView throws ClassCastException.
        if (tempView instanceof ImageView) {
            imageView = (ImageView) tempView;
        } else if (tempView instanceof XCRoundRectImageView) {
            imageView = (XCRoundRectImageView) tempView;
        } else if (tempView instanceof RoundImageView) {
            imageView = (RoundImageView) tempView;
        } else {
            imageView = (ImageView) tempView;
        }
        // The second image is optional: when the layout lacks it, imageView5 stays null, so
        // callers must check it.
        View viewView = view.findViewById(R.id.imageView5);
        if (null != viewView) {
            if (viewView instanceof ImageView) {
                imageView5 = (ImageView) viewView;
            } else if (viewView instanceof XCRoundRectImageView) {
                imageView5 = (XCRoundRectImageView) viewView;
            } else if (viewView instanceof RoundImageView) {
                imageView5 = (RoundImageView) viewView;
            } else {
                imageView5 = (ImageView) viewView;
            }
        }

        // These use plain findViewById, so each of them is null in layouts without that id.
        description = (TextView) view.findViewById(R.id.description);
        viewcount = (TextView) view.findViewById(R.id.viewcount);
        favorcount = (TextView) view.findViewById(R.id.favorcount);
    }
}
