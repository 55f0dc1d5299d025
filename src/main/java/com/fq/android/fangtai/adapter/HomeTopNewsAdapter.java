/*
 * Feeds a ViewPager of top banner pages: page i uses the i-th view from the given list and the
 * i-th Advertise for name, content and image. The page count comes from the view list, so the
 * Advertise list needs at least that many entries. instantiateItem adds a page's view to the
 * container and destroyItem removes it, and the view itself is the key object. State saving and
 * the update hooks do nothing.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.Advertise;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 置顶推荐信息
 */
public class HomeTopNewsAdapter extends PagerAdapter {
	private List<View> listView;
	private ArrayList<Advertise> mPhotoList = new ArrayList<Advertise>();
	private Context mContext;

	
	/**
	 * Both lists are kept by reference, not copied.
	 */
	public HomeTopNewsAdapter(Context context, ArrayList<Advertise> photoBanner, List<View> listView) {
		this.listView = listView;
		this.mPhotoList = photoBanner;
		mContext = context;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listView.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View main_page_item = listView.get(position);
		// A null slot gets a freshly inflated item_home_course. It is not stored back, so each
		// instantiation of that page inflates again.
		if (main_page_item == null) {
			main_page_item = View.inflate(mContext, R.layout.item_home_course, null);
		}
		ImageView photo_slide = (ImageView) main_page_item.findViewById(R.id.item_home_course_img);
		TextView textName = (TextView)main_page_item.findViewById(R.id.item_home_course_name);
		TextView textDesc = (TextView)main_page_item.findViewById(R.id.item_home_course_descripe);
		textName.setText(mPhotoList.get(position).getName());
		textDesc.setText(mPhotoList.get(position).getContent());
		ImageManager.getInstance().displayImage(photo_slide, mPhotoList.get(position).getPhotoUrl(), R.drawable.default1);
		// The view must have no parent at this point, or addView throws; destroyItem removes it
		// again.
		container.addView(main_page_item);
		return main_page_item;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so an identity check is enough.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

	@Override
	public void finishUpdate(View arg0) {
	}

}
