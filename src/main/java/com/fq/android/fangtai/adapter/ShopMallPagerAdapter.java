/*
 * Supplies pages of advertising images for an infinite view pager, one page per ProductAdvertise.
 * addList accepts only a non-empty list and keeps the caller's list itself; getItemCount reports
 * its size, and zero before any list is set. getView inflates a page or reuses one through the
 * ViewHolder in its tag, then loads the photo. It also attaches a click handler that opens
 * ProductAdvertiseWebActivity with that page's advertisement in the intent.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.ProductAdvertiseWebActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.widgets.ImageView;
import com.fq.fangtai.entity.ProductAdvertise;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zanlabs.widget.infiniteviewpager.InfinitePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopMallPagerAdapter extends InfinitePagerAdapter {

	private ArrayList<ProductAdvertise> mList;
	private final Context mContext;
	private final LayoutInflater mInflater;
	private DisplayImageOptions options;

	public void addList(ArrayList<ProductAdvertise> list) {
		// Null or empty input throws IllegalArgumentException and leaves the current list
		// untouched.
		if (null == list || list.size() == 0) {
			throw new IllegalArgumentException("list can not be null or has an empty size");
		}
		this.mList = list;
		notifyDataSetChanged();
	}

	public ShopMallPagerAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);

		// IN_SAMPLE_INT subsamples by whole-number factors; images use RGB_565 and are cached on
		// disk only, with img_defaul_375_260 for loading, empty URL and failure.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaul_375_260)
				.showImageForEmptyUri(R.drawable.img_defaul_375_260)
				.showImageOnFail(R.drawable.img_defaul_375_260)
				.resetViewBeforeLoading(false)
				.cacheInMemory(false)
				.cacheOnDisk(true)
				.considerExifParams(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder vHolder;
		if (convertView != null) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.item_shop_mall_viewpage, parent, false);
			vHolder = new ViewHolder(convertView);
			convertView.setTag(vHolder);
		}

        vHolder.position = position;
		ImageLoader.getInstance().displayImage(mList.get(position).getPhotoUrl(), vHolder.itemimage, options);

        // A new listener is attached on every bind and captures that call's position, so a click
        // forwards the advertisement at that index.
        vHolder.itemimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // The advertisement is passed under the key WEB_PRODUCT_ADVERTISE as a
                // Serializable extra, and the target activity is set explicitly by class.
                intent.putExtra("WEB_PRODUCT_ADVERTISE", (Serializable) mList.get(position));
                intent.setClass(mContext, ProductAdvertiseWebActivity.class);
                mContext.startActivity(intent);
            }
        });

		return convertView;
	}

	@Override
	public int getItemCount() {
		return mList == null ? 0 : mList.size();
	}

	private static class ViewHolder {
		public int position;
		public ImageView itemimage;

        public ViewHolder(View view) {
            itemimage = (ImageView) view.findViewById(R.id.img_item_shop_mall_advertise_photo);

        }

	}

}
