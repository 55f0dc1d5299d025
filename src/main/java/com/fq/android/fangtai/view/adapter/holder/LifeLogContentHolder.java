/*
 * Caches the views of one life-log content row so the adapter can fill them without repeated
 * lookups: title, date, cover image, description, view count and comment count.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class LifeLogContentHolder extends RecycleHolder {
	public ImageView imageView;
	public TextView title;
	public TextView description;
	public TextView viewcount;
	public TextView modifydate;
	public TextView commentcount;
	public View tempView;

	public LifeLogContentHolder(View view) {
		super(view);
		title=(TextView) view.findViewById(R.id.title);
		modifydate=(TextView) view.findViewById(R.id.modifydate);

		// The image id comes from the photoselector library's resource class, not from the app's
		// own R.
		tempView=view.findViewById(com.photoselector.R.id.image);
		// Every branch ends with the same view in the ImageView field. A missing view is null,
		// fails every instanceof test and reaches the last branch, where casting null succeeds and
		// leaves the field null.
		if( tempView instanceof ImageView){
			imageView=(ImageView)tempView;
		}
		else
			if( tempView instanceof XCRoundRectImageView ){
				imageView=(XCRoundRectImageView)tempView;
			}
			else
				if( tempView instanceof RoundImageView ){
					imageView=(RoundImageView)tempView;
				}
				else{
					imageView=(ImageView)tempView;
				}

		description=(TextView) view.findViewById(R.id.description);
		viewcount=(TextView) view.findViewById(R.id.viewcount);
		commentcount=(TextView) view.findViewById(R.id.commentcount);
	}

}
