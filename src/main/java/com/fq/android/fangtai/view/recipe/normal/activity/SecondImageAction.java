/*
 * Puts the picked path at index 1 of the recipe's image list, marks the recipe changed and
 * refreshes adapter row 1. It then starts the upload, whose callback later overwrites that same
 * slot with the server's address, so the list must hold at least two entries before the upload
 * begins.
 */
package com.fq.android.fangtai.view.recipe.normal.activity;

import com.fq.android.fangtai.http.CoreHttpApi;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Puts a picture in as the recipe's full-screen picture (its second image) and uploads it;
 * SecondImageUploadCallback swaps in the uploaded address.
 */
public class SecondImageAction implements Action1<String> {
    public final RecipeUpLoadActivity activity;

    SecondImageAction(RecipeUpLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String path) {
        if (activity.recipesBean.getImages() == null) {
            activity.recipesBean.setImages(new ArrayList<String>());
        }
        // An empty entry fills slot 0 when there is none, so the path always lands at index 1.
        if (activity.recipesBean.getImages().isEmpty()) {
            activity.recipesBean.getImages().add("");
        }
        // For example, null becomes ["", path], ["a"] becomes ["a", path], and ["a", "b", "c"]
        // becomes ["a", path, "c"].
        if (activity.recipesBean.getImages().size() > 1) {
            activity.recipesBean.getImages().set(1, path);
        } else {
            activity.recipesBean.getImages().add(path);
        }
        activity.recipesBean.setChange(true);
        activity.adapter.notifyItemChanged(1);
        CoreHttpApi.uploadImageRGB565(path, null, "jpeg", new SecondImageUploadCallback(this));
    }
}
