/*
 * Builds the cook-tool shop page: it inflates the layout, binds a GiftAdapter to the list and,
 * from the constructor, requests goods through MallGiftListLogic with type 3. On success the
 * adapter is filled and the height Utility computes for the list is applied to the enclosing
 * frame. A tap opens the item detail screen unless the sliding menu's right side takes over.
 */
package com.fq.android.fangtai.shoppage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ShopActivity;
import com.fq.android.fangtai.ShopItemDescribeActivity;
import com.fq.android.fangtai.adapter.GiftAdapter;
import com.fq.android.fangtai.tools.Utility;
import com.fq.android.fangtai.widgets.SlidingView;
import com.fq.fangtai.entity.GoodsDetail;
import com.fq.fangtai.logic.MallGiftListLogic;

import java.util.ArrayList;

public class CookToolView {
	private View mView;
	private Context mContext;
	private ListView mToolList;
	private GiftAdapter mAdapter;
	private FrameLayout frame;

	public View getView() {
		return this.mView;
	}

	public CookToolView(Context context, FrameLayout frame) {
		this.mContext = context;
		this.frame = frame;
		// With a null root, the root element's layout_ attributes are dropped; getView hands the
		// view out for a parent to attach.
		this.mView = LayoutInflater.from(mContext).inflate(
				R.layout.page_shop_tool, null);
		mAdapter = new GiftAdapter(context);
		mToolList = (ListView) mView.findViewById(R.id.lv_page_shop_tool_list);
		mToolList.setAdapter(mAdapter);
		getToolList();
		mToolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// While the static isShowRight flag is set, a tap only calls showRightView; this
				// path needs mContext to be a ShopActivity.
				if (SlidingView.isShowRight) {
					((ShopActivity) mContext).getSlidingMenu().showRightView();
				} else {
					Intent intent = new Intent();
					intent.putExtra("itemId", mAdapter.getItem(position)
							.getId());
					intent.setClass(mContext, ShopItemDescribeActivity.class);
					mContext.startActivity(intent);
				}
			}
		});
	}

	private void getToolList() {
		new MallGiftListLogic(
				new MallGiftListLogic.MallGiftListLogicInterface() {

					@Override
					public void onReturnData(final ArrayList<GoodsDetail> list) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// This runs through runOnUiThread, which requires mContext to be
								// an Activity, so adapter and layout changes happen on the UI
								// thread.
								mAdapter.addList(list);
								int mItemHeight = Utility
										.setListViewHeightBasedOnChildren(mToolList);
								Utility.setFrameLayoutHeight(frame, mItemHeight);
							}
						});
					}

					@Override
					public void onError(int errCode, final String errorMsg) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
							}
						});
					}

				}, 3);
	}
}
