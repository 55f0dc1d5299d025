/*
 * Keeps the start date, class name, number, price and venue text views plus one picture of a list
 * item, found once at construction for reuse across rebinds.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class CollegeClassesHolder extends RecycleHolder {

    public TextView startDate;
    public TextView className;
    public TextView number;
    public TextView price;
    public TextView hotCourseVenueNameTv;

    public ImageView classImage;

    public View tempView;

    public CollegeClassesHolder(View itemView) {
        super(itemView);

        startDate = (TextView) itemView.findViewById(R.id.startDate);
        className = (TextView) itemView.findViewById(R.id.className);
        number = (TextView) itemView.findViewById(R.id.number);
        price = (TextView) itemView.findViewById(R.id.price);
        // This id names the text view a venue name goes in; like the others, the field is null if
        // the inflated layout lacks it.
        hotCourseVenueNameTv = (TextView) itemView.findViewById(R.id.hot_course_venue_name_tv);

        // If no view carries the photoselector image id, tempView is null, no branch matches, and
        // the final cast leaves classImage null rather than throwing.
        tempView = itemView.findViewById(com.photoselector.R.id.image);
        // 根据view的不同，得到不同的View对象
        if (tempView instanceof ImageView) {
            classImage = (ImageView) tempView;
        } else if (tempView instanceof XCRoundRectImageView) {
            classImage = (XCRoundRectImageView) tempView;
        } else if (tempView instanceof RoundImageView) {
            classImage = (RoundImageView) tempView;
        } else {
            classImage = (ImageView) tempView;
        }
    }
}
