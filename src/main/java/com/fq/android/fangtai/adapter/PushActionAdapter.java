/*
 * Lists offline activities with a photo, a name, a city, an end date and a clock icon for each
 * one. addList replaces the rows and asks for a redraw. getView caches each row's views in a
 * ViewHolder stored as the row's tag, so a recycled row skips its findViewById lookups. The
 * address column always shows the city from PushActivity's static mCurrentCity. The clock's
 * selected state follows Tool.compareDate on the entry's end date.
 */
package com.fq.android.fangtai.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fq.android.fangtai.PushActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.tools.Tool;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.ImageView;
import com.fq.fangtai.entity.OfflineActivityInfo;

import java.util.ArrayList;

public class PushActionAdapter extends BaseAdapter {

	private Context mContext;

	private ArrayList<OfflineActivityInfo> infos;

	/**
	 * Clears before copying, so the call replaces the shown rows, then logs the new size.
	 */
	public void addList(ArrayList<OfflineActivityInfo> info) {
		infos.clear();
		infos.addAll(info);
		Log.i("infos", info.size() + "");
		notifyDataSetChanged();
	}

	public PushActionAdapter(Context context) {
		mContext = context;
		infos = new ArrayList<OfflineActivityInfo>();
	}

	@Override
	public int getCount() {
		return infos != null ? infos.size() : 0;
	}

	@Override
	public OfflineActivityInfo getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup group) {
		final ViewHolder holder;
		// Only rows this adapter built carry a ViewHolder tag; any other view is replaced with a
		// new row and a new holder.
		if (view != null && view.getTag() instanceof ViewHolder) {
			holder = (ViewHolder) view.getTag();
		} else {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_push_action, null);
			holder = new ViewHolder();
			holder.mImgAction = (ImageView) view.findViewById(R.id.img_item_push_action);
			holder.mTextName = (TextView) view.findViewById(R.id.tv_item_push_action_name);
			holder.mTextAddr = (TextView) view.findViewById(R.id.tv_item_push_action_address);
			holder.mTextTime = (TextView) view.findViewById(R.id.tv_item_push_action_time);
			// The clock is a plain Android ImageView, while mImgAction uses the app's own widget
			// class with the same simple name, hence the full name here.
			holder.mImgClock = (android.widget.ImageView) view.findViewById(R.id.img_item_push_clock);
			view.setTag(holder);
		}

		((Activity) mContext).runOnUiThread(new Runnable() {
			public void run() {
				ImageManager.getInstance().displayImage(holder.mImgAction, getItem(position).getPhoto(),
						R.drawable.default1);
			}
		});

		holder.mTextName.setText(getItem(position).getName());
		// Every row shows the same city, read from PushActivity's static field, which must be
		// non-null when rows are bound.
		holder.mTextAddr.setText(PushActivity.mCurrentCity.getName());
		holder.mTextTime.setText(getItem(position).getDateTo());

		// Both branches set the state so a recycled row never keeps the clock state of the item it
		// showed before.
		if (Tool.compareDate(getItem(position).getDateTo())) {
			holder.mImgClock.setSelected(true);
		} else {
			holder.mImgClock.setSelected(false);
		}


		return view;
	}

	class ViewHolder {
		public ImageView mImgAction;
		public TextView mTextName;
		public TextView mTextAddr;
		public TextView mTextTime;
		public android.widget.ImageView mImgClock;
	}

}
