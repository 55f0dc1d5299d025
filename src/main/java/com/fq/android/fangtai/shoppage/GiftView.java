/*
 * Builds the gift shop page: it inflates the layout, binds a GiftAdapter to the list and routes
 * taps to the item detail screen, or to the sliding menu's right view while
 * SlidingView.isShowRight is set. The constructor loads nothing. getGiftList is a static loader
 * that takes the adapter, context, request type and list view and requests goods through
 * MallGiftListLogic. On the UI thread it then either fills the adapter and recomputes the list's
 * height, or reports the error in a LittleTextDialog.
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

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ShopActivity;
import com.fq.android.fangtai.ShopItemDescribeActivity;
import com.fq.android.fangtai.adapter.GiftAdapter;
import com.fq.android.fangtai.tools.Utility;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.android.fangtai.widgets.SlidingView;
import com.fq.fangtai.entity.GoodsDetail;
import com.fq.fangtai.logic.MallGiftListLogic;

import java.util.ArrayList;

public class GiftView {
	private View mView;
	private ListView mGiftList;
	private Context mContext;
	private GiftAdapter mAdapter;
	private FrameLayout frame;

	public View getView() {
		return this.mView;
	}

	public GiftView(final Context context, FrameLayout frame) {
		this.mContext = context;
		this.frame = frame;
		this.mView = LayoutInflater.from(mContext).inflate(
				R.layout.page_shop_gift, null);
		mGiftList = (ListView) mView.findViewById(R.id.lv_page_shop_gift_list);
		mAdapter = new GiftAdapter(mContext);
		mGiftList.setAdapter(mAdapter);
		mGiftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (SlidingView.isShowRight) {
					((ShopActivity) mContext).getSlidingMenu().showRightView();
				} else {
					Intent intent = new Intent();
					// The extra is the id of the GoodsDetail at the tapped position, read back
					// from the adapter, so the position must index the adapter's current list.
					intent.putExtra("itemId", mAdapter.getItem(position)
							.getId());
					intent.setClass(mContext, ShopItemDescribeActivity.class);
					mContext.startActivity(intent);
				}
			}
		});
	}

	public static void getGiftList(final GiftAdapter mAdapter,
			final Context mContext, int type, final ListView mItemListView) {
		// Both callbacks dismiss it, so it does not outlive the request on success or on error.
		final CustomProgressDialog progressDilog = new CustomProgressDialog(
				mContext);
		new MallGiftListLogic(
				new MallGiftListLogic.MallGiftListLogicInterface() {

					@Override
					public void onReturnData(
							final ArrayList<GoodsDetail> list) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								mAdapter.addList(list);
								progressDilog.dismiss();
								// Unlike the cook-tool and material pages, this discards the
								// returned height and resizes no frame.
								Utility.setListViewHeightBasedOnChildren(mItemListView);
							}
						});
					}

					@Override
					public void onError(int errCode, final String errorMsg) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressDilog.dismiss();
								LittleTextDialog dialog = new LittleTextDialog(
										mContext);
								dialog.setMessage(errorMsg);
							}
						});
					}

				}, type);
	}

}
