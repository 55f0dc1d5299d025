/*
 * Wraps a ListView of store rows in a full-width, content-height PopupWindow that is shown below
 * an anchor view. Callers fill itemList through addItems or addItem, attach an item click
 * listener, then call showAsDropDown. PopAdapter reads that same list on every bind, so rows show
 * whatever it holds when the list lays out. Inside a row, the toggle and store area post to the
 * fragment handler instead of the item listener, and the detail text opens the store URL in a web
 * view.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreModel;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.view.frgmt.CookCollegeFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup list of StoreModel rows. Row actions go to CookCollegeFragment2.mhandler as Messages,
 * not to the item click listener: what=2 when a row's toggle turns on, what=1 when a store row is
 * tapped.
 */
public class PopMenu {
	private Context context;
	private PopupWindow popupWindow;
	private ListView listView;
	/**
	 * Backing list that PopAdapter reads directly. It is cleared and refilled in place, never
	 * replaced, so the adapter keeps seeing the same instance. The capacity of 5 is only an
	 * initial size.
	 */
	private ArrayList<StoreModel> itemList;
	private PopAdapter popAdapter;

	public PopMenu(Context context) {
		this.context = context;
		itemList = new ArrayList<StoreModel>(5);
		View view = LayoutInflater.from(context).inflate(R.layout.pop_cookcollege_store,
				null);
		listView = (ListView) view.findViewById(R.id.listView);
		popAdapter = new PopAdapter();
		listView.setAdapter(popAdapter);
		listView.setFocusableInTouchMode(true);
		listView.setFocusable(true);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is set because PopupWindow on older platform versions only
		// dismisses on outside touches or the back key when it has one.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popupWindow.setBackgroundDrawable(dw);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	/**
	 * Replaces the contents rather than appending, and a null list throws NullPointerException in
	 * the loop. Neither this method nor addItem calls notifyDataSetChanged.
	 */
	public void addItems(List<StoreModel> items) {
		itemList.clear();
		for (StoreModel s : items) {
			itemList.add(s);
		}
	}

	public void addItem(StoreModel item) {
		itemList.add(item);
	}

	/**
	 * Focusable and outside-touchable are set after the window is shown, so update() is needed to
	 * apply them to the live window and let an outside touch close it.
	 */
	public void showAsDropDown(View parent) {
		popupWindow.showAsDropDown(parent, 0, 0);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	private final class PopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are plain positions, so they stay stable only while the list is not reordered.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.pomenu_item, null);
				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.togglebutton1 = (ToggleButton) convertView.findViewById(R.id.togglebutton1);
				holder.textview_all = (TextView) convertView.findViewById(R.id.textview_all);
				holder.store_name_textview = (TextView) convertView.findViewById(R.id.store_name_textview);
				holder.address_textView = (TextView) convertView.findViewById(R.id.address_textView);
				holder.detail_textview = (TextView) convertView.findViewById(R.id.detail_textview);
				holder.store_layout = (RelativeLayout) convertView.findViewById(R.id.store_layout);
				holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Row 0 is the special entry: it shows textview_all and hides the detail link and
			// layout, and every other row does the reverse. For example, a list of 3 gives this
			// row plus two store rows.
			if (position == 0) {
				holder.textview_all.setVisibility(View.VISIBLE);
				holder.detail_textview.setVisibility(View.GONE);
				holder.layout.setVisibility(View.GONE);
			} else {
				holder.textview_all.setVisibility(View.GONE);
				holder.detail_textview.setVisibility(View.VISIBLE);
				holder.layout.setVisibility(View.VISIBLE);
			}
			holder.store_name_textview.setText(itemList.get(position).getStorename());
			holder.address_textView.setText(itemList.get(position).getAddress());

			// This listener is attached before setChecked below. Binding a checked model onto a
			// recycled, unchecked toggle therefore fires it and posts what=2 for that position,
			// while unchecked models post nothing.
			holder.togglebutton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						Message message = new Message();
						message.what = 2;
						message.obj = String.valueOf(position);
						CookCollegeFragment2.mhandler.sendMessage(message);
					}
				}
			});

			if (itemList.get(position).isChecked()) {
				holder.togglebutton1.setChecked(true);
			} else {
				holder.togglebutton1.setChecked(false);
			}

			holder.store_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Message message = new Message();
					message.what = 1;
					// obj carries the store id. The bundle repeats the name, address and URL, plus
					// the position as a decimal string, for example "3" for the fourth row.
					message.obj = itemList.get(position).getStore_id();

					String storename = itemList.get(position).getStorename();
					String address = itemList.get(position).getAddress();
					Bundle bundle = new Bundle();
					bundle.putString("StoreName", storename);
					bundle.putString("Address", address);
					bundle.putString("Position", String.valueOf(position));
					bundle.putString("Url", itemList.get(position).getUrl());
					message.setData(bundle);
					CookCollegeFragment2.mhandler.sendMessage(message);
				}
			});

			holder.detail_textview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					StoreModel storeModel = itemList.get(position);
					if (storeModel != null) {
						// Passes the model's URL with an empty string as the third argument. The
						// null check covers null entries added through addItem.
						WebViewActivityHelper.startHWebViewActivity(context, storeModel.getUrl(), "");
					}

				}
			});
			return convertView;
		}

		private final class ViewHolder {
			TextView store_name_textview;
			TextView address_textView;
			TextView detail_textview;
			RelativeLayout store_layout;

			ToggleButton togglebutton1;
			TextView textview_all;
			LinearLayout layout;
		}
	}
}
