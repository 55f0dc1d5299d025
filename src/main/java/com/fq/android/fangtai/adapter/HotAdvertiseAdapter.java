/*
 * Feeds advertisement pages to an infinite-scrolling view pager. getItemCount reports the real
 * number of adverts, and getView uses the position it gets directly as an index into mList. Each
 * page shows the advert's photo through Universal Image Loader. A tap builds a ThemeAdvertise from
 * the advert's share URL, id, name and photo and opens ThemeAdvertiseWebActivity with it.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ThemeAdvertiseWebActivity;
import com.fq.android.fangtai.widgets.ImageView;
import com.fq.fangtai.entity.HotAdvertise;
import com.fq.fangtai.entity.ThemeAdvertise;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zanlabs.widget.infiniteviewpager.InfinitePagerAdapter;

import java.util.ArrayList;

public class HotAdvertiseAdapter extends InfinitePagerAdapter {
    private final Context mContext;
    private ArrayList<HotAdvertise> mList;
    private final LayoutInflater mInflater;

    public void addList(ArrayList<HotAdvertise> list) {
        // Keeps the caller's list itself rather than a copy, so later edits to that list show up
        // at the next refresh; a null argument makes getItemCount return 0.
        mList = list;
        notifyDataSetChanged();
    }

    private DisplayImageOptions options;

    public HotAdvertiseAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<HotAdvertise>();
        mInflater = LayoutInflater.from(mContext);

        // resetViewBeforeLoading is false, so a recycled page keeps its previous picture until the
        // new one arrives. IN_SAMPLE_INT decodes at an integer subsampling factor, and only the
        // disk cache is used.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_defaul_375_260)
                        .showImageForEmptyUri(R.drawable.img_defaul_375_260)
                        .showImageOnFail(R.drawable.img_defaul_375_260)
                        .resetViewBeforeLoading(false)
                        .cacheInMemory(false)
                        .cacheOnDisk(true)
                        .considerExifParams(true)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
    }

    @Override
    public int getItemCount() {
        return mList == null? 0: mList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder vHolder;
        // A recycled view is assumed to carry this adapter's ViewHolder tag; there is no type
        // check here, unlike the list adapters.
        if (convertView != null) {
            vHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated against the container without attaching, so the layout's own layout
            // parameters are kept.
            convertView = mInflater.inflate(R.layout.item_course_advertise_viewpage, container, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        }
        vHolder.position = position;
        ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemImg, options);

        // A new listener is set on every bind so that it captures this call's position.
        vHolder.itemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeAdvertise theme = new ThemeAdvertise();
                theme.setLinkUrl(mList.get(position).getShareurl());
                theme.setId(mList.get(position).getId());
                theme.setName(mList.get(position).getName());
                theme.setPhotoUrl(mList.get(position).getPhotoUrl());

                Intent intent = new Intent();
                intent.putExtra("WEB_THEME_ADVERTISE", theme);
                intent.setClass(mContext, ThemeAdvertiseWebActivity.class);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        public int position;

        public ImageView itemImg;

        public ViewHolder(View view) {
            itemImg = (ImageView) view.findViewById(R.id.img_item_course_advertise_photo);
        }
    }

}
