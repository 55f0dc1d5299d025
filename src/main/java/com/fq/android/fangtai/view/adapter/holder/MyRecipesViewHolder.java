/*
 * Caches the views of one row in the user's recipe list: title, cover image, update time, smart
 * icon, review state, refusal text and a delete icon. All of them are public for the adapter to
 * set per recipe.
 */
package com.fq.android.fangtai.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.XCRoundRectImageView;

public class MyRecipesViewHolder extends RecycleHolder {
	public ImageView imageView, sys_of_recipes, my_recipe_smart_icon;
	public TextView title, recipes_update_time;
	public TextView state_of_recipes;
	public TextView refuseText;
	public View tempView;
	public ImageView delImgIcon;

	public MyRecipesViewHolder(View view) {
		super(view);
		title = (TextView) view.findViewById(R.id.title);
		// The image id comes from the photoselector library's resource class, not from the app's
		// R.
		tempView = view.findViewById(com.photoselector.R.id.image);
		// Every branch assigns the same view to the ImageView field. A view of another type throws
		// at the last cast, and a null lookup leaves the field null.
		if (tempView instanceof ImageView) {
			imageView = (ImageView) tempView;
		} else if (tempView instanceof XCRoundRectImageView) {
			imageView = (XCRoundRectImageView) tempView;
		} else if (tempView instanceof RoundImageView) {
			imageView = (RoundImageView) tempView;
		} else {
			imageView = (ImageView) tempView;
		}

		recipes_update_time = (TextView) view.findViewById(R.id.recipes_update_time);
		my_recipe_smart_icon = (ImageView) view.findViewById(R.id.my_recipe_smart_icon);
		state_of_recipes = (TextView) view.findViewById(R.id.state_of_recipes);

		refuseText = (TextView) view.findViewById(R.id.refuseText);
		delImgIcon = (ImageView) view.findViewById(R.id.delImgIcon);
	}

}
