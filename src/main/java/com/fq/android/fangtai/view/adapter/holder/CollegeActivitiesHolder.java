/*
 * Holds the name, start date, view and comment counts, share and status icons and main image of
 * one list item, looked up once when the holder is built so the adapter only sets their contents.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class CollegeActivitiesHolder extends RecycleHolder {

    public TextView name;
    public TextView startDate;
    public TextView view_count;
    public TextView comment_count;

    public ImageView share;
    public ImageView status;
    public ImageView image;

    public View tempView;

    public CollegeActivitiesHolder(View itemView) {
        super(itemView);

        // Each cast assumes the view under that id has that type; a wrong type throws
        // ClassCastException here, while a missing id leaves the field null.
        name = (TextView) itemView.findViewById(R.id.name);
        startDate = (TextView) itemView.findViewById(R.id.startDate);
        share = (ImageView) itemView.findViewById(R.id.share);
        view_count = (TextView) itemView.findViewById(R.id.view_count);
        comment_count = (TextView) itemView.findViewById(R.id.comment_count);
        status = (ImageView) itemView.findViewById(R.id.status);

        // The image uses the photoselector library's id; any matching branch keeps the same
        // object, typed as ImageView.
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
