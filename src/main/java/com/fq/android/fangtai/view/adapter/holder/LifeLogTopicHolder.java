/*
 * Caches the views of one life-log topic row: long title, cover image, creation time and a linear
 * layout the adapter can fill with menu entries.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class LifeLogTopicHolder extends RecycleHolder {
	public ImageView image;
	public TextView longtitle;
	public TextView create_time;
	public View tempView;
	public LinearLayout auto_menu_ll;

	public LifeLogTopicHolder(View view) {
		super(view);
		longtitle=(TextView) view.findViewById(R.id.longtitle);

		// The image id comes from the photoselector library's resource class rather than the app's
		// R.
		tempView=view.findViewById(com.photoselector.R.id.image);
		auto_menu_ll = (LinearLayout) view.findViewById(R.id.auto_menu_ll);
		// A null lookup result fails each instanceof test and falls through to the last cast,
		// which leaves the image field null instead of throwing.
		if( tempView instanceof ImageView){
			image=(ImageView)tempView;
		}
		else
			if( tempView instanceof XCRoundRectImageView ){
				image=(XCRoundRectImageView)tempView;
			}
			else
				if( tempView instanceof RoundImageView ){
					image=(RoundImageView)tempView;
				}
				else{
					image=(ImageView)tempView;
				}


		create_time=(TextView) view.findViewById(R.id.create_time);
	}

}
