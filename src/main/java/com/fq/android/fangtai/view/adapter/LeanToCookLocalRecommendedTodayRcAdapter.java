/*
 * Shows a fixed list of five local entries, each a title with a drawable, and loads no image from
 * the network. makeTodayRecommendDataList builds those items through makeTodayItemData, which
 * reuses bean fields to hold a number, the title, the drawable id and a string key. The
 * constructor installs an item click that opens the recommended-today screen with the clicked
 * position and the whole list. initData shows each item's title and drawable from those fields.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 去做菜--》今天吃什么
 */
public class LeanToCookLocalRecommendedTodayRcAdapter
		extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

	private Context mContext;

	/**
	 * The click listener captures this same list reference, so the opened screen receives the
	 * items the rows show.
	 */
	private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList;


	public LeanToCookLocalRecommendedTodayRcAdapter(Context context,
	                                                List<LeanToCookUIModelBean.DataBean.ShowProductListBean> datas) {
		// The layout is fixed here rather than passed in, since holder lookups depend on its view
		// ids.
		super(context, datas, R.layout.item_lean_to_cook_recommended_today);
		mContext = context;
		mDataList = datas;
		// The click handler is installed in the constructor, so every instance has it without
		// further setup. It casts mContext to an Activity.
		setOnItemClickLitener(makeTodayRecommendItemClick(mDataList));
	}

	/**
	 * 为去做菜--》今天吃什么，制作本地数据，填充数据
	 */
	public static List<LeanToCookUIModelBean.DataBean.ShowProductListBean> makeTodayRecommendDataList() {
		// Entries are added in display order, and the click passes the list position, so position
		// 0 is the first entry added.
		List<LeanToCookUIModelBean.DataBean.ShowProductListBean> showProductList = new ArrayList<>();
		showProductList.add(makeTodayItemData
				(2992, "早餐", "5976e241a750d1e3778f34aa", R.drawable.recommended_today_breakfast_icon));
		showProductList.add(makeTodayItemData
				(2993, "午餐", "5976e259a750d1e3778f34ae", R.drawable.recommended_today_lunch_icon));
		showProductList.add(makeTodayItemData
				(2994, "小吃", "59acb3277d21be2a79172b35", R.drawable.recommended_today_snack_icon));
		showProductList.add(makeTodayItemData
				(2995, "晚餐", "5976e25fe9acac115e4e25c8", R.drawable.recommended_today_dinner_icon));
		showProductList.add(makeTodayItemData
				(2996, "夜宵", "5ca31e96f4d5635b5b0671c1", R.drawable.recommended_today_nightingale_icon));
		return showProductList;
	}

	/**
	 * time is stored as the id, timeTitle as selectoneval, the drawable id img as selectonetype
	 * and interval as the url. initData reads back selectoneval and selectonetype.
	 */
	private static LeanToCookUIModelBean.DataBean.ShowProductListBean makeTodayItemData(int time, String timeTitle, String interval, int img) {
		LeanToCookUIModelBean.DataBean.ShowProductListBean data =
				new LeanToCookUIModelBean.DataBean.ShowProductListBean();
		data.setId(time);
		data.setSelectoneval(timeTitle);
		data.setSelectonetype(img);
		//interval 用来记录资源id
		data.setUrl(interval);

		return data;
	}

	private OnItemClickLitener makeTodayRecommendItemClick(
			final List<LeanToCookUIModelBean.DataBean.ShowProductListBean> datas) {
		return new OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				// The position and the captured list are both handed over, so the opened screen
				// can find the tapped item. A non-Activity Context throws ClassCastException here.
				MIntentUtil.openRecommendedTodayActivity((Activity) mContext, position, datas);
			}

			// Long presses are accepted and ignored.
			@Override
			public void onItemLongClick(View view, int position) {

			}
		};
	}


	/**
	 * Holds the picture and title views, each looked up once for each inflated layout.
	 */
	private static class ViewHolder extends RecycleHolder {
		private ImageView picIv;
		private TextView titleTv;

		public ViewHolder(View convertView) {
			super(convertView);
			picIv = (ImageView) convertView.findViewById(R.id.lean_to_cook_rec_today_iv);
			titleTv = (TextView) convertView.findViewById(R.id.lean_to_cook_rec_today_title_tv);
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder is stored before the base implementation runs, and initData casts bound
		// holders back to ViewHolder.
		holder = new WeakReference<RecycleHolder>(new ViewHolder(
				mInflater.inflate(layoutId, parent, false)));
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	protected void initData(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		LeanToCookUIModelBean.DataBean.ShowProductListBean data = mDataList.get(position);
		viewHolder.titleTv.setText(data.getSelectoneval());
		// selectonetype holds a drawable id set by makeTodayItemData, so it goes straight to
		// setImageResource. Items from elsewhere need a valid resource id in that field.
		viewHolder.picIv.setImageResource(data.getSelectonetype());
	}


}
