/*
 * Caches the text and image of one secondary store category item for the adapter to bind.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class StoreAssortSecHolder extends RecycleHolder {

	public ImageView item_store_assort_sec_img;
	public TextView item_store_assort_sec_txt;
	public View tempView;
	public StoreAssortSecHolder(View view) {
		super(view);
		item_store_assort_sec_txt=(TextView) view.findViewById(R.id.item_store_assort_sec_txt);
		// Unlike the other holders, this image uses the app's own id. A null lookup falls to the
		// last branch and leaves the image field null.
		tempView=view.findViewById(R.id.item_store_assort_sec_img);
		if( tempView instanceof ImageView){
			item_store_assort_sec_img=(ImageView)tempView;
		}
		else
			if( tempView instanceof XCRoundRectImageView ){
				item_store_assort_sec_img=(XCRoundRectImageView)tempView;
			}
			else
				if( tempView instanceof RoundImageView ){
					item_store_assort_sec_img=(RoundImageView)tempView;
				}
				else{
					item_store_assort_sec_img=(ImageView)tempView;
				}
	}

}
