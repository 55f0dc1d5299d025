/*
 * Starts loading each photo URL into the matching ImageView up front and leaves the paging itself
 * to GuidePagerAdapter.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.ExperienceStoreDetailPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of an experience store: page i is image i showing picture i.
 */
public class ExperTopNewsAdapter extends GuidePagerAdapter {

    public ExperTopNewsAdapter(Context context, ArrayList<ExperienceStoreDetailPhoto> photos, List<ImageView> images) {
        super(images);
        // The loop stops at the shorter list: with 5 images and 3 photos, images 3 and 4 get no
        // picture yet still count as pages.
        for (int i = 0; i < images.size() && i < photos.size(); i++) {
            ImageManager.getInstance().displayImage(images.get(i), photos.get(i).getPhotoUrl(), R.drawable.default1);
        }
    }
}
