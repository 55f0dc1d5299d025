/*
 * Holds the views of one recipe card in a RecyclerView list. They are looked up once by id when
 * the holder is created and handed out through getters, so binding code need not search the view
 * tree again.
 */
package com.fq.android.fangtai.ui.device.c2_hood;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class C2HoodViewHolder extends RecyclerView.ViewHolder {

    private ImageView recipeImageView;
    private ImageView newRecipeImgeView;
    private TextView recipeNameTextView;
    private TextView scanNumTextView;
    private TextView commentTextView;
    private ImageView seeMoreImg;
    private LinearLayout normalShowLayout;

    /**
     * The casts assume each id in the inflated item layout is of the listed view type; an id
     * absent from that layout leaves its field null.
     */
    public C2HoodViewHolder(View itemView) {
        super(itemView);
        recipeImageView = (ImageView) itemView.findViewById(R.id.c2lamp_recipe_img);
        newRecipeImgeView = (ImageView) itemView.findViewById(R.id.c2lamp_recipe_new_img);
        recipeNameTextView = (TextView) itemView.findViewById(R.id.c2lamp_recipe_text);
        scanNumTextView = (TextView) itemView.findViewById(R.id.c2lamp_scan_number_text);
        commentTextView = (TextView) itemView.findViewById(R.id.c2lamp_comment_number_text);
        seeMoreImg = (ImageView) itemView.findViewById(R.id.c2lamp_see_more_img);
        normalShowLayout = (LinearLayout) itemView.findViewById(R.id.c2lamp_recipe_normalShowLayout);
    }

    public ImageView getSeeMoreImg() {
        return seeMoreImg;
    }

    public ImageView getNewRecipeImgeView() {
        return newRecipeImgeView;
    }

    public ImageView getRecipeImageView() {
        return recipeImageView;
    }

    public TextView getRecipeNameTextView() {
        return recipeNameTextView;
    }

    public TextView getScanNumTextView() {
        return scanNumTextView;
    }

    public TextView getCommentTextView() {
        return commentTextView;
    }

    public LinearLayout getNormalShowLayout() {
        return normalShowLayout;
    }
}
