/*
 * Builds a list of themes whose first row is a header for the latest theme, followed by one row
 * per past theme. Each row shows the theme's image and name, plus a button tagged with its Theme.
 * The adapter itself listens to every button and opens NewestThemeActivity with the tapped theme's
 * id.
 */
package com.fq.android.fangtai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.NewestThemeActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.Theme;

import java.util.ArrayList;

public class PastThemeAdapter extends BaseAdapter implements View.OnClickListener {
	private Context mContext;
	private Theme mLastTheme;
	private ArrayList<Theme> mPastThemeList;
	
	public PastThemeAdapter(Context context,Theme lastTheme,ArrayList<Theme> pastThemeList) {
		mContext = context;
		mLastTheme = lastTheme;
		mPastThemeList = pastThemeList;
	}

	@Override
	public int getCount() {
		// The extra row is the header at position 0, so past theme i appears at position i+1; with
		// no past themes the list still has one row.
		return mPastThemeList.size()+1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 maps to mLastTheme and position 3 to mPastThemeList.get(2).
		return position == 0 ? mLastTheme : mPastThemeList.get(position-1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Theme mTheme = null;
		if (position == 0) {
			mTheme = mLastTheme;
			// A recycled view is kept only when its view id equals the layout id checked here;
			// otherwise a new row is inflated from that layout.
			if(convertView == null || Integer.valueOf(convertView.getId()) != R.layout.item_past_theme_head) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_past_theme_head, null);
			}
		} else {
			mTheme = mPastThemeList.get(position-1);
			if(convertView == null || Integer.valueOf(convertView.getId()) != R.layout.item_past_theme) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_past_theme, null);
			}
		}
		// A null theme, such as a null mLastTheme for the header, leaves the row unbound.
		if(mTheme != null) {
			ImageView mImage = (ImageView) convertView.findViewById(R.id.item_image);
			TextView mName = (TextView) convertView.findViewById(R.id.item_name);
			ImageManager.getInstance().displayImage(mImage, mTheme.getPhotoUrl(), R.drawable.default1);
			mName.setText(mTheme.getName());
			Button btn = (Button)convertView.findViewById(R.id.btn_past_item);
			// The tag carries the theme so the single shared onClick knows which row's button was
			// pressed.
			btn.setTag(mTheme);
			btn.setOnClickListener(this);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {

		Theme mTheme = (Theme) v.getTag();
		if(mTheme == null) {
			return;
		}
		Intent mIntent = new Intent();
		mIntent.putExtra("ThemeId", mTheme.getId());
		mIntent.setClass(mContext, NewestThemeActivity.class);
		// NEW_TASK lets the start succeed even when mContext is not an Activity.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(mIntent);
	}

}
