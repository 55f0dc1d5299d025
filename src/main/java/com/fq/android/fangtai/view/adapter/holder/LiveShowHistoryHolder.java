/*
 * Caches the views of one past live-show row so the adapter can set its title, length, cover
 * image, description, view count and favourite count.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class LiveShowHistoryHolder extends RecycleHolder {
	public ImageView imageView;
	public TextView title;
	public TextView description;
	public TextView viewcount;
	public TextView favorcount;
	public TextView lenght;
	public View tempView;

	public LiveShowHistoryHolder(View view) {
		super(view);
		title=(TextView) view.findViewById(R.id.title);

		// The field and id keep the spelling "lenght", which must match the layout's id.
		lenght=(TextView) view.findViewById(R.id.lenght );
		// Any view of another type that reaches the last branch is cast to ImageView, and the cast
		// throws ClassCastException unless it is one. A null result gives a null field.
		tempView=view.findViewById(com.photoselector.R.id.image);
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
		favorcount=(TextView) view.findViewById(R.id.favorcount);


	}

}
