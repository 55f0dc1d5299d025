/*
 * Feeds image URLs to an InfinitePagerAdapter, which requests page views by position through
 * getView and the page count through getItemCount. Each page inflates item_course_detail_viewpage
 * and loads its URL into the page image with Universal Image Loader, using options built once in
 * the constructor. setDataList replaces the URL list and redraws.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.widgets.ImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zanlabs.widget.infiniteviewpager.InfinitePagerAdapter;

import java.util.ArrayList;

public class CourseDetailPagerAdapter extends InfinitePagerAdapter {
    private ArrayList<String> mList;
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Built once and shared by every page so each image load uses the same placeholder, cache and
     * decode settings.
     */
    private DisplayImageOptions options;

    /**
     * A null list is accepted; getItemCount then reports zero pages.
     */
    public void setDataList(ArrayList<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public CourseDetailPagerAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        // Starts empty, so getItemCount is zero until setDataList supplies URLs.
        this.mList = new ArrayList<String>();
        this.mInflater = LayoutInflater.from(mContext);
        // One drawable is shown while loading, for an empty URI and on failure. Images are cached
        // on disk but not in memory and decoded with a power-of-two sample size. RGB_565 takes two
        // bytes per pixel against four for ARGB_8888. resetViewBeforeLoading clears a reused
        // page's old image first.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_defaul_175_242)
                .showImageForEmptyUri(R.drawable.img_defaul_175_242)
                .showImageOnFail(R.drawable.img_defaul_175_242).resetViewBeforeLoading(true)
                .cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        final ViewHolder vHolder;
        // Any non-null convertView is taken to carry a ViewHolder tag, which holds for views that
        // this method inflated and tagged.
        if (convertView != null) {
            vHolder = (ViewHolder)convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.item_course_detail_viewpage, container, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }

        vHolder.position = position;
        // Loading is asynchronous; the placeholder shows until the bitmap arrives, and an empty
        // URL shows the same drawable.
        ImageLoader.getInstance().displayImage(mList.get(position), vHolder.itemmage,options);
        return convertView;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the page's image view so each inflated page looks it up only once.
     */
    private static class ViewHolder {
        public int position;
        public ImageView itemmage;

        public ViewHolder(View convertView) {
            itemmage = (ImageView)convertView.findViewById(R.id.img_item_course_detail_photo);
        }
    }
}
