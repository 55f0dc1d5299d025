/*
 * Builds the materials shop page: it inflates the layout, binds a GiftAdapter, sets the row tap
 * handler and only then requests goods through MallGiftListLogic with type 2. Results are added to
 * the adapter on the UI thread, and then the height Utility computes for the list is applied to
 * the enclosing frame. Errors appear as a short Toast.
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

public class MaterialView {
	private View mView;
	private Context mContext;
	private ListView mMaterialList;
	private GiftAdapter mAdapter;
	private FrameLayout frame;

	public View getView() {
		return this.mView;
	}

	public MaterialView(Context context, FrameLayout frame) {
		this.mContext = context;
		this.frame = frame;
		this.mView = LayoutInflater.from(mContext).inflate(
				R.layout.page_shop_material, null);
		mAdapter = new GiftAdapter(context);
		mMaterialList = (ListView) mView
				.findViewById(R.id.lv_page_shop_material_list);
		mMaterialList.setAdapter(mAdapter);
		mMaterialList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A set isShowRight flag turns the tap into showRightView on the activity's
				// sliding menu, which needs mContext to be a ShopActivity; otherwise the tapped
				// item's id goes to ShopItemDescribeActivity under the key itemId.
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
		getMaterialList();
	}

	private void getMaterialList() {

		new MallGiftListLogic(
				new MallGiftListLogic.MallGiftListLogicInterface() {

					@Override
					public void onReturnData(final ArrayList<GoodsDetail> list) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// The list is measured only after addList, so the height reflects
								// the adapter's updated contents.
								mAdapter.addList(list);
								int mItemHeight = Utility
										.setListViewHeightBasedOnChildren(mMaterialList);
								Utility.setFrameLayoutHeight(frame, mItemHeight);
							}
						});
					}

					@Override
					public void onError(int errCode, final String errorMsg) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// mContext must be an Activity for runOnUiThread; the Toast is
								// shown from the UI thread.
								Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
							}
						});
					}

				}, 2);
	}
}
