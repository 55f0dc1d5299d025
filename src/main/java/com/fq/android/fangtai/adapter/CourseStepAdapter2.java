/*
 * Lists a recipe's photo steps, each row an image and a numbered description from
 * item_photo_step2. setPhotoSteps replaces the contents with a copy of the data and refreshes.
 * Rows are reused through ViewHolder tags and filled in a Runnable passed to runOnUiThread, so the
 * Context must be an Activity.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.ImageView;
import com.fq.fangtai.entity.RecipePhotoStep;

import java.util.ArrayList;

public class CourseStepAdapter2 extends BaseAdapter{
	
	private static final String TAG = CourseStepAdapter2.class.getSimpleName();	// Debug TAG
	private Context mContext;
	
	
	/**
	 * Created empty in the constructor; setPhotoSteps copies into it rather than keeping the
	 * caller's list.
	 */
	private ArrayList<RecipePhotoStep> photoSteps;
	
	
	/**
	 * mJantouIcon, mStepBg and mStyleColors each hold three entries that line up by index.
	 */
	private int[] mJantouIcon = new int[] { R.drawable.zhengcai_jiantou, R.drawable.hongpei_jiantou,R.drawable.jiachang_jiantou };
	private int[] mStepBg = new int[] { R.drawable.zhengcai_kuang, R.drawable.hongpei_kuang,R.drawable.jiachang_kuang };
	private int mCourseStyle;
	
	private int[] mStyleColors = new int[] { R.color.steam_color,  R.color.beak_color, R.color.homely_color};
	
	public void setPhotoSteps(ArrayList<RecipePhotoStep> data){
		
		// A null data throws from addAll after the list has already been cleared.
		photoSteps.clear();
		photoSteps.addAll(data);
		notifyDataSetChanged();
	}
	
	public void setCourseStyle(int style) {
		this.mCourseStyle = style;
	}
	
	
	public CourseStepAdapter2(Context context){
		
		mContext = context;
		photoSteps = new ArrayList<RecipePhotoStep>();
	}

	@Override
	public int getCount() {
		return photoSteps!=null ? photoSteps.size() : 0;
	}

	@Override
	public RecipePhotoStep getItem(int position) {
		return photoSteps==null ? null : photoSteps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.BaseAdapter#isEnabled(int)
	 */
	@Override
	public boolean isEnabled(int position) {
		// Every row reports disabled, so the list does not deliver clicks or selection for any
		// row.
		return false ;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder vHolder;
		// A view is reused only when its tag is a ViewHolder; otherwise a new row is inflated and
		// its views cached.
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			vHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_step2, null);
			vHolder = new ViewHolder();
			vHolder.itemImg = (ImageView)convertView.findViewById(R.id.img_item_step_photo);
			
			
			vHolder.itemDesc = (TextView)convertView.findViewById(R.id.tv_item_step_describe);
			convertView.setTag(vHolder);
		}

		final ViewHolder holder = vHolder;
		((Activity) mContext).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				
				ImageManager imgManager = ImageManager.getInstance();
				imgManager.displayImage(holder.itemImg, getItem(position).getPhoto(), R.drawable.default1);
				
				// Steps are shown 1-based: position 0 gets "1", then the spaces string, then its
				// description.
				int temPosition = position +1;
				holder.itemDesc.setText(String.valueOf(temPosition) + mContext.getResources().getString(R.string.spaces)+getItem(position).getDescription());
			}
		});

		return convertView;
	}
	
	class ViewHolder {
		public ImageView itemImg;
		public TextView itemDesc;
	}
	
}
