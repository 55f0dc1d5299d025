package com.fq.android.fangtai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless pager that cycles through a fixed set of images.
 */
public class ImagePagerAdapter extends PagerAdapter{

	
	private List<ImageView> mImageList = new ArrayList<ImageView>();
	
	/**
	 * Replaces the images with a copy of the given list.
	 */
	public void addImageList(List<ImageView> imageViews){
		this.mImageList.clear();
		this.mImageList.addAll(imageViews);
	}

	@Override
	public int getCount() {
		
		// Near-infinite page count lets the user swipe without reaching an end. Positions wrap
		// with %.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	
		if(mImageList.size() > 0){
			// Position 7 with 3 images removes image 1.
			container.removeView(mImageList.get(position % mImageList.size()));
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	
		if(mImageList.size() > 0){
			// Position 7 with 3 images adds image 1.
			container.addView(mImageList.get(position % mImageList.size()));
			return mImageList.get(position % mImageList.size());
		}
		
		// With no images, nothing is added and a boxed 0 is returned as the page key.
		return 0;
	}

}
