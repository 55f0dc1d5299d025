/*
 * Caches the views of one store home product row: name, cover image, description and price, as
 * public fields for the adapter.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class StoreHomeHolder extends RecycleHolder {
	public ImageView imageView;
	public TextView name;
	public TextView description;
	public TextView price;

	public View tempView;
	public StoreHomeHolder(View view) {
		super(view);
		name=(TextView) view.findViewById(R.id.name);


		// The image id comes from the photoselector library's resource class. A null result falls
		// through to the last cast and leaves imageView null.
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
		price=(TextView) view.findViewById(R.id.price);
	}

}
