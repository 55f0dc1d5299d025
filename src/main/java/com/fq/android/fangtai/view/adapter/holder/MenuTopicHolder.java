/*
 * Caches the views of one recipe topic row: title, cover image, description, view and comment
 * counts, creation time and a smart-recipe icon, for the adapter to fill.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class MenuTopicHolder extends RecycleHolder {
	public ImageView imageView;
	public TextView title;
	public TextView description;
	public TextView viewcount;
	public TextView commentcount;
	public TextView create_time;
	public View tempView;
	public ImageView myRecipeSmartIcon;

	public MenuTopicHolder(View view) {
		super(view);
		title=(TextView) view.findViewById(R.id.title);

		// The image id comes from the photoselector library's resource class. A null result passes
		// no instanceof test and ends as a null field through the last cast.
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
		commentcount=(TextView) view.findViewById(R.id.commentcount);
		create_time=(TextView) view.findViewById(R.id.create_time);

		// This icon is null in layouts without the smart-recipe id, so binding code must check for
		// null before using it.
		myRecipeSmartIcon = (ImageView) view.findViewById(R.id.my_recipe_smart_icon);


	}

}
