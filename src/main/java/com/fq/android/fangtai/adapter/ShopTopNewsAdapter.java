package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.GoodsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner of the points shop: page i is image i showing the picture of gift i.
 */
public class ShopTopNewsAdapter extends GuidePagerAdapter {

    public ShopTopNewsAdapter(Context context, ArrayList<GoodsDetail> goods, List<ImageView> images) {
        super(images);
        for (int i = 0; i < images.size() && i < goods.size(); i++) {
            ImageManager.getInstance().displayImage(images.get(i), goods.get(i).getPhotoUrl(), R.drawable.default1);
        }
    }
}
