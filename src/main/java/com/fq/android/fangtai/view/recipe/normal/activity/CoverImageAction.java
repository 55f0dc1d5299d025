/*
 * Makes a compressed picture path the recipe's cover and starts its upload. It sets imageType to 1
 * and the change flag, then refreshes row 0 on the UI thread. CoverUploadCallback later sets
 * imageType to 0 on success or 2 on failure.
 */
package com.fq.android.fangtai.view.recipe.normal.activity;

import com.fq.android.fangtai.http.CoreHttpApi;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Puts a picture in as the recipe's cover and uploads it; CoverUploadCallback swaps in the
 * uploaded address.
 */
public class CoverImageAction implements Action1<String> {
    public final RecipeUpLoadActivity activity;

    CoverImageAction(RecipeUpLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String path) {
        // An absent or empty list gets a new list holding the path, so slot 0 exists for set(0,
        // ...) here and in CoverUploadCallback.
        if (activity.recipesBean.getImages() == null || activity.recipesBean.getImages().isEmpty()) {
            activity.recipesBean.setImages(new ArrayList<String>());
            activity.recipesBean.getImages().add(path);
        } else {
            activity.recipesBean.getImages().set(0, path);
        }
        activity.recipesBean.setImageType(1);
        activity.recipesBean.setChange(true);
        activity.runOnUiThread(new CoverItemRefresh(this));
        // The upload goes out after the local path is stored and the row is refreshed, so the
        // picked picture shows before the server answers.
        CoreHttpApi.uploadImageRGB565(path, null, "jpeg", new CoverUploadCallback(this));
    }
}
