/*
 * Looks up the views of a wide image-and-text row once, in the constructor, including a store
 * label and a menu container. It keeps them in public fields for the adapter to fill.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundCornerImageView;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class ImgAndTxtWidthlyHolder extends RecycleHolder {
    public TextView title;
    public ImageView type;
    public ImageView forward;
    public ImageView imageView;
    public TextView description;
    public TextView store_textview;
    public LinearLayout fotile_menu_ll;
    public View tempView;

    public ImgAndTxtWidthlyHolder(View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.title);
        type = (ImageView) view.findViewById(R.id.type);
        forward = (ImageView) view.findViewById(R.id.forward);
        // The lookup matches the other holders, with one more rounded subclass in the chain. Every
        // branch gives the same ImageView reference, or null when the id is absent.
        tempView = view.findViewById(com.photoselector.R.id.image);
        if (tempView instanceof ImageView) {
            imageView = (ImageView) tempView;
        } else if (tempView instanceof XCRoundRectImageView) {
            imageView = (XCRoundRectImageView) tempView;
        } else if (tempView instanceof RoundImageView) {
            imageView = (RoundImageView) tempView;
        } else if (tempView instanceof RoundCornerImageView) {
            imageView = (RoundCornerImageView) tempView;
        } else {
            imageView = (ImageView) tempView;
        }
        description = (TextView) view.findViewById(R.id.description);
        // These two are null in layouts without the ids, so code filling them must check first.
        store_textview = (TextView) view.findViewById(R.id.store_textview);
        fotile_menu_ll = (LinearLayout) view.findViewById(R.id.fotile_menu_ll);
    }
}
