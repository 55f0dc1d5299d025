/*
 * Shows one points-mall item and decides whether the user may exchange points for it. init reads
 * the item id and the user's score from the User singleton, then asks ScoreMallLogic for the item
 * detail. The detail callback fills the photo, name, price and detail-photo list on the UI thread,
 * and shows either the exchange button, a disabled grey "not logged in" button or the
 * not-enough-points layout. The exchange button starts ExchangeActivity with the item score, user
 * score and item id; the link opens NewMyPageActivity on page 3.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.tools.Utility;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.fangtai.entity.GoodsDetail;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.ScoreMallLogic;
import com.fq.fangtai.util.Constants;

import java.util.ArrayList;

public class ShopItemDescribeActivity extends BaseActivity implements View.OnClickListener{
	private ImageView mItemPhoto,mImgMore,mImgExchange;
	private TextView mItemName,mItemPrice,mTextLink;
	private Button mBtnExchange;
	private ListView mMoreInfoList;
	/**
	 * mItemScore is 0 until the detail returns. mUserScore is read once in init and is not
	 * refreshed later.
	 */
	private int mItemScore,mUserScore,mItemId;
	/**
	 * Collects the detail photo URLs. The adapter keeps its own list separately.
	 */
	private ArrayList<String> detailPhotos = new ArrayList<String>();
	private MoreInfoAdapter mAdapter = new MoreInfoAdapter();
	private RelativeLayout mLayoutNoMore;
	
	public int getContentId() {
		return R.layout.activity_shop_item_describe;
	}

	/**
	 * The views are found before the request starts, so the callbacks can use them.
	 */
	public void init() {
		mItemId = getIntent().getIntExtra("itemId", 0);
		mUserScore = User.getInstance().getScore();
		setTopLeftImgSrc(R.drawable.btn_back);
		initWidgets();
		getItemInfo();
		initListener();
		mMoreInfoList.setVisibility(View.VISIBLE);
		mImgMore.setSelected(true);
	}

	private void initWidgets() {
		mItemPhoto = (ImageView) findViewById(R.id.img_shop_item_des_photo);
		mItemName = (TextView) findViewById(R.id.tv_shop_item_des_name);
		mItemPrice = (TextView) findViewById(R.id.tv_shop_item_des_price);
		mImgMore = (ImageView) findViewById(R.id.img_shop_item_more_info);
		mMoreInfoList = (ListView) findViewById(R.id.lv_shop_item_more_info_list);
		mImgExchange = (ImageView) findViewById(R.id.img_shop_item_exchange);
		mBtnExchange = (Button) findViewById(R.id.btn_shop_item_exchange);
		mMoreInfoList.setAdapter(mAdapter);
		mLayoutNoMore = (RelativeLayout) findViewById(R.id.rl_shop_item_des_no_more_score);
		
		mTextLink = (TextView) findViewById(R.id.tv_shop_item_how_score);
		// Html.fromHtml turns the <u> tag into an underline span.
		mTextLink.setText(Html.fromHtml("<u>如何获得积分？</u>"));
	}

	private void initListener() {
		mImgMore.setOnClickListener(this);
		mBtnExchange.setOnClickListener(this);
		mTextLink.setOnClickListener(this);
	}

	private void getItemInfo() {
		// Both the error callback and the detail callback dismiss this dialog.
		final CustomProgressDialog progressDialog = new CustomProgressDialog(this);
		ScoreMallLogic logic = new ScoreMallLogic(new ScoreMallLogic.ScoreMallLogicInterface() {
			
			// Only the UI changes are posted to the UI thread. dismiss is called on the thread
			// that delivers the callback.
			public void onError(int errCode, final String errorMsg) {
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					
					public void run() {
						mBtnExchange.setEnabled(false);
						Toast.makeText(ShopItemDescribeActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
					}
				});
			}
			
			public void onExchaged(int point) {
			}
			
			public void onDetailReturn(final GoodsDetail detail) {
				progressDialog.dismiss();
				detailPhotos.addAll(detail.getDetailPhotos());
				runOnUiThread(new Runnable() {
					
					public void run() {
						mItemScore = detail.getPrice();
						// The list height is measured after addList so the new rows are counted,
						// letting the ListView show every photo.
						mAdapter.addList(detail.getDetailPhotos());
						Utility.setListViewHeightBasedOnChildren(mMoreInfoList);
						ImageManager.getInstance().displayImage(mItemPhoto, detail.getPhotoUrl(), R.drawable.default1);
						mItemName.setText(detail.getName());
						// group the price digits with thousands separators
						mItemPrice.setText(String.valueOf(mItemScore).replaceAll("(?<=\\d)(?=(?:\\d{3})+$)", ","));
						// Without a token the grey disabled "not logged in" button is shown
						// whatever the score. When logged in, a price of 500 against a user score
						// of 300 shows the no-more layout, and a price of 300 against 500 shows
						// the exchange button.
						if (mItemScore > mUserScore) {
							if ((Constants.mToken == null) || ((Constants.mToken.equals("")))) {
								mBtnExchange.setVisibility(View.VISIBLE);
								mLayoutNoMore.setVisibility(View.GONE);
								mBtnExchange.setText("尚未登录");
								mBtnExchange.setBackgroundColor(Color.GRAY);
								mBtnExchange.setEnabled(false);
							}else{
								mLayoutNoMore.setVisibility(View.VISIBLE);
								mBtnExchange.setVisibility(View.GONE);
							}
						}else{
							if ((Constants.mToken == null) || ((Constants.mToken.equals("")))) {
								mBtnExchange.setVisibility(View.VISIBLE);
								mLayoutNoMore.setVisibility(View.GONE);
								mBtnExchange.setText("尚未登录");
								mBtnExchange.setBackgroundColor(Color.GRAY);
								mBtnExchange.setEnabled(false);
							}else{
								mLayoutNoMore.setVisibility(View.GONE);
								mBtnExchange.setVisibility(View.VISIBLE);
							}
						}
					}
				});
			}
		});
		logic.requireGoodsDetailById( mItemId);
	}
	
	private class MoreInfoAdapter extends BaseAdapter{
		private ArrayList<String> detailPhotos = new ArrayList<String>();
		
		public void addList(ArrayList<String> detailPhotos) {
			// clear empties the previously held list before the field is pointed at the caller's
			// list. From then on the adapter shares that list rather than holding a copy.
			this.detailPhotos.clear();
			this.detailPhotos = detailPhotos;
			this.notifyDataSetChanged();
		}
		
		public int getCount() {
			return detailPhotos.size();
		}

		public String getItem(int position) {
			return detailPhotos.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(ShopItemDescribeActivity.this).inflate(R.layout.item_shop_more_info,
						null);
			}
			final ImageView mImgMorePic = (ImageView) convertView.findViewById(R.id.img_item_shop_info_pic);
			// The URL is read from the adapter's list when the Runnable runs.
			runOnUiThread(new Runnable() {
				
				public void run() {
					ImageManager.getInstance().displayImage(mImgMorePic, detailPhotos.get(position), R.drawable.default1);
				}
			});
			return convertView;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_shop_item_exchange:
			// mItemScore is sent as-is, so a tap before the detail returns sends 0.
			Intent intent = new Intent(ShopItemDescribeActivity.this,ExchangeActivity.class);
			intent.putExtra("mItemScore", mItemScore);
			intent.putExtra("mUserScore", mUserScore);
			intent.putExtra("mItemId", mItemId);
			startActivity(intent);
			break;
		case R.id.tv_shop_item_how_score:
			Intent intentScore = new Intent(ShopItemDescribeActivity.this,NewMyPageActivity.class);
			// The profile page opens at page 3.
			intentScore.putExtra("pageNum", 3);
			startActivity(intentScore);
			break;
		default:
			break;
		}
	}

	
}
