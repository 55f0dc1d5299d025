// Stand-in for the GlideImageLoader the app kept in the youth banner's loader package (from the
// banner's sample): loads each banner picture with Glide.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
