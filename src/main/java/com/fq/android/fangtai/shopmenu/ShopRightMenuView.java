/*
 * Shows the right-hand menu list of exchangeable goods, each with an image, a name and a
 * comma-grouped price. The constructor inflates the layout and calls requeseBuyList(1) on
 * ChangeBuyLogic straight away. On a response the list reference is replaced, and then a new
 * MyChangeAdapter and a tap listener are attached on the UI thread. The adapter and the tap
 * handler both read mDetailsList by position, so rows and taps follow the latest response, and a
 * tap opens ShopItemDescribeActivity with the item's id.
 */
package com.fq.android.fangtai.shopmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ShopItemDescribeActivity;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.GoodsDetail;
import com.fq.fangtai.logic.ChangeBuyLogic;

import java.util.ArrayList;

public class ShopRightMenuView {

	private ListView mListView;
	private LinearLayout mView;
	protected Context mContext;
	/**
	 * It starts empty so that getCount returns 0 before any response. Each response replaces it
	 * instead of adding to it.
	 */
	private ArrayList<GoodsDetail> mDetailsList = new ArrayList<GoodsDetail>();
	private MyChangeAdapter mAdapter;
	private ChangeBuyLogic mBuyLogic;

	public ShopRightMenuView(Context context) {
		this.mContext = context;
		mView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.menu_shop_right, null);
		mListView = (ListView) mView.findViewById(R.id.change_list);
		getDataFromServer();
	}

	public View getView() {
		return mView;
	}

	public void getDataFromServer() {

		mBuyLogic = new ChangeBuyLogic(new ChangeBuyLogic.ChangeBuyInf() {

			@Override
			public void responseBuyList(final ArrayList<GoodsDetail> details) {
				// This is assigned on the callback thread before the UI Runnable runs, so the new
				// adapter reads the new list.
				mDetailsList = details;
				((Activity) mContext).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Each response sets a new adapter instead of notifying the old one.
						mAdapter = new MyChangeAdapter();
						mListView.setAdapter(mAdapter);
						// 设置监听，跳转页面
						mListView
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {

										Intent intent = new Intent(mContext,
												ShopItemDescribeActivity.class);
										intent.putExtra("itemId",
												mDetailsList.get(position)
														.getId());
										mContext.startActivity(intent);
									}
								});
					}
				});
			}

			@Override
			public void onError(int errCode, String errorMsg) {

			}
		});
		mBuyLogic.requeseBuyList(1);
	}

	private class MyChangeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mDetailsList.size();
		}

		@Override
		public Object getItem(int position) {
			return mDetailsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// 获取缓存
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_change, null);
			}
			ImageView image = (ImageView) convertView
					.findViewById(R.id.gift_image);
			TextView name = (TextView) convertView.findViewById(R.id.gift_name);
			TextView score = (TextView) convertView
					.findViewById(R.id.change_score);
			//网络请求图片
			ImageManager.getInstance().displayImage(image, mDetailsList.get(position).getPhotoUrl(), R.drawable.default1);
			name.setText(mDetailsList.get(position).getName());
			//数字的每三位正则加，
			String mPrice = mDetailsList.get(position).getPrice()+"";
			// The lookbehind needs a digit before each insertion point, and the lookahead needs a
			// multiple of three digits up to the end. So "1234567" becomes "1,234,567", and "123"
			// stays as it is.
			mPrice = mPrice.replaceAll("(?<=\\d)(?=(?:\\d{3})+$)", ",");
			score.setText(""+mPrice);
			return convertView;
		}
	}
}
