/*
 * Binds live-stream items into wide cards with a bold title, a state badge and a cropped, rounded
 * picture. initData fills a LiveStyleViewHolder from mDataList, passes the item's status string to
 * chooseVideoState for the badge, and loads the picture at a width derived from the screen.
 * onCreateViewHolder stores each new holder in the inherited holder field before calling the base
 * implementation. setDataList swaps the list and redraws every row.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookLiveStyleRcAdapter
		extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

	private Context mContext;
	/**
	 * Screen width minus 40 dp, in pixels. It is 0 until the first bind sets it and is kept for
	 * the adapter's lifetime after that.
	 */
	private int itemWidth = 0;
	/**
	 * Rows are read through this reference, and setDataList replaces it.
	 */
	private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();  //直播专区


	public LeanToCookLiveStyleRcAdapter(Context context, int layoutId,
	                                    List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
		super(context, mDatas, layoutId);
		mContext = context;
		mDataList = mDatas;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// initData casts the bound holder back to LiveStyleViewHolder, so the holder stored here
		// must be that type.
		holder = new WeakReference<RecycleHolder>(new LiveStyleViewHolder(
				mInflater.inflate(layoutId, parent, false)));
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	protected void initData(RecyclerView.ViewHolder holder, int position) {
		LiveStyleViewHolder viewHolder = (LiveStyleViewHolder) holder;
		LeanToCookUIModelBean.DataBean.ShowProductListBean data = mDataList.get(position);
		viewHolder.liveTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		viewHolder.liveTitleTv.setText(data.getTitle());
		// The badge is reset on every bind, so a recycled row never keeps the previous item's
		// state.
		chooseVideoState(viewHolder, data.getVideoStatus());

		// For example, on a screen 1080 px wide at density 3, 40 dp is about 120 px, so pictures
		// are requested about 960 px wide, matching a card with margins.
		if (itemWidth == 0) {
			itemWidth = DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 40);
		}
		String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl
				(data.getPicture().getPath(), itemWidth);
		// These cards use the big placeholder, for both loading and error, because they span most
		// of the screen width.
		Glide.with(mContext)
				.load(picUrl)
				.transform(new CenterCrop(mContext), new CornersTransform
						(mContext, StoreUtil.dip2px(mContext, 6)))
				.dontAnimate()
				.placeholder(R.drawable.placeholder_menu_big_bg_icon)
				.error(R.drawable.placeholder_menu_big_bg_icon)
				.into(viewHolder.leanToCookOneStyleIv);
	}

	/**
	 * 向外提供设置原始数据源的公开方法
	 *
	 * @param list
	 */
	public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> list) {
		// notifyDataSetChanged rebinds every visible row.
		mDataList = list;
		notifyDataSetChanged();
	}

	/**
	 * Looks up the picture, title, state icon and state text once for each inflated layout.
	 */
	public static class LiveStyleViewHolder extends RecycleHolder {
		private ImageView leanToCookOneStyleIv;
		private TextView liveTitleTv;
		private ImageView liveStateIcon;
		private TextView liveStateTv;

		public LiveStyleViewHolder(View convertView) {
			super(convertView);
			leanToCookOneStyleIv = (ImageView) convertView.findViewById(R.id.lean_to_cook_one_style_iv);
			liveTitleTv = (TextView) convertView.findViewById(R.id.live_title_tv);
			liveStateIcon = (ImageView) convertView.findViewById(R.id.live_state_icon);
			liveStateTv = (TextView) convertView.findViewById(R.id.live_state_tv);
		}
	}


	/**
	 * Only "back", "ready" and "living" show a state. Any other value, or a null status, clears
	 * the icon and text so nothing from the row this view last showed remains.
	 */
	private void chooseVideoState(LiveStyleViewHolder holder, String stateValue) {
		// Fetched once per call and used for whichever state color the switch selects.
		Resources res = mContext.getResources();
		// Null becomes the empty string first because switching on a null String throws
		// NullPointerException. The empty string then falls through to default.
		switch (stateValue == null ? "" : stateValue) {
			case "back"://回放
				holder.liveStateIcon.setImageResource(R.drawable.lean_to_cook_live_tv_play);
				holder.liveStateTv.setTextColor(res.getColor(R.color.main_ac_live_play_color));
				holder.liveStateTv.setText(R.string.lean_to_cook_live_play_state_name);
				break;
			case "ready"://等待
				holder.liveStateIcon.setImageResource(R.drawable.lean_to_cook_live_tv_wait);
				holder.liveStateTv.setTextColor(res.getColor(R.color.main_ac_live_wait_color));
				holder.liveStateTv.setText(R.string.lean_to_cook_live_wait_state_name);
				break;
			case "living"://直播中
				holder.liveStateIcon.setImageResource(R.drawable.lean_to_cook_live_tv_ing);
				holder.liveStateTv.setTextColor(res.getColor(R.color.main_ac_live_ing_color));
				holder.liveStateTv.setText(R.string.lean_to_cook_live_ing_state_name);
				break;
			default:
				holder.liveStateIcon.setImageDrawable(null);
				holder.liveStateTv.setText("");
				break;
		}
	}


}
