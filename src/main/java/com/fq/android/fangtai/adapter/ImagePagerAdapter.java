package com.fq.android.fangtai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Endless pager that cycles through a fixed set of images.
 */
public class ImagePagerAdapter extends PagerAdapter{

	
	private List<ImageView> mImageList = new ArrayList<ImageView>();
	// The page each image is shown on.
	private final Map<View, Object> mPages = new HashMap<View, Object>();
	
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
		return mPages.get(arg0) == arg1;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	
		if(mImageList.size() > 0){
			// Position 7 with 3 images removes image 1, unless another page holds it now.
			ImageView view = mImageList.get(position % mImageList.size());
			if(mPages.get(view) == object){
				container.removeView(view);
				mPages.remove(view);
			}
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	
		if(mImageList.size() > 0){
			// Position 7 with 3 images adds image 1. With fewer than 3 images one image falls on
			// several pages; it stays with the page that holds it until another page is shown.
			ImageView view = mImageList.get(position % mImageList.size());
			Object page = new Object();
			if(view.getParent() == null){
				container.addView(view);
				mPages.put(view, page);
			}
			return page;
		}
		
		// With no images, nothing is added and a boxed 0 is returned as the page key.
		return 0;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		if(mImageList.size() > 0){
			ImageView view = mImageList.get(position % mImageList.size());
			if(mPages.get(view) != object){
				mPages.put(view, object);
				if(view.getParent() == null){
					container.addView(view);
				}
				view.requestLayout();
			}
		}
	}

}
