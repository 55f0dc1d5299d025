/*
 * Binds product items into cards with a bold title, an optional video button with its length, and
 * a cropped, rounded picture. onCreateViewHolder puts a new KitchenRaidersViewHolder in the
 * inherited holder field before delegating, and initData fills it from mDataList by position. When
 * an item has a URL, tapping its video button opens the DialogUtils play dialog with that URL,
 * which needs the adapter's Context to be an Activity. setDataList swaps the list and redraws, and
 * setFromDataType stores a string.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.utils.DialogUtils;
import com.fq.android.fangtai.utils.DisplayUtil;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookKitchenRaidersStyleRcAdapter
		extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

	private Context mContext;
	/**
	 * Starts as an empty string, and setFromDataType overwrites it.
	 */
	private String mFromType = "";
	/**
	 * Picture width in pixels. 0 means it has not been computed yet.
	 */
	private int mItemWidth = 0;
	private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();  //厨神攻略专区


	public LeanToCookKitchenRaidersStyleRcAdapter(Context context, int layoutId,
	                                              List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
		super(context, mDatas, layoutId);
		mContext = context;
		mDataList = mDatas;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder is stored before the base implementation runs, and initData casts bound
		// holders back to KitchenRaidersViewHolder.
		holder = new WeakReference<RecycleHolder>(new KitchenRaidersViewHolder(
				mInflater.inflate(layoutId, parent, false)));
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	protected void initData(RecyclerView.ViewHolder holder, int position) {
		KitchenRaidersViewHolder viewHolder = (KitchenRaidersViewHolder) holder;
		LeanToCookUIModelBean.DataBean.ShowProductListBean data = mDataList.get(position);
		viewHolder.leanToCookKitchenRaidersTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		viewHolder.leanToCookKitchenRaidersTv.setText(data.getTitle());

		//视频的url
		String videoUrl = data.getUrl();
		// Visibility is set in both branches because rows are recycled, so a row without a URL
		// must hide a button that an earlier item showed. A fresh listener is attached on each
		// bind so a click plays this item's URL.
		if (TextUtils.isEmpty(videoUrl)) {
			viewHolder.videoView.setVisibility(View.GONE);
		} else {
			viewHolder.videoView.setVisibility(View.VISIBLE);
			viewHolder.videoView.setOnClickListener(onItemVideoClick(mContext, videoUrl));
		}

		//视频的时间长短
		LeanToCookUIModelBean.DataBean.ShowProductListBean.VideoObj videoObj = data.getVideoObj();
		// The length text is cleared when the item carries no video object.
		if (videoObj != null) {
			viewHolder.videoTv.setText(videoObj.getTime());
		} else {
			viewHolder.videoTv.setText("");
		}

		// 236 dp is converted to pixels on the first bind and kept for the later binds.
		if (mItemWidth == 0) {
			mItemWidth = DisplayUtil.dip2px(mContext, 236);
		}
		String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl
				(data.getPicture().getPath(), mItemWidth);
		// The image is center-cropped and then given 6 dp rounded corners, with no fade on reuse.
		// The middle-size placeholder covers both loading and failure.
		Glide.with(mContext)
				.load(picUrl)
				.transform(new CenterCrop(mContext), new CornersTransform
						(mContext, StoreUtil.dip2px(mContext, 6)))
				.dontAnimate()
				.placeholder(R.drawable.placeholder_menu_middle_bg_icon)
				.error(R.drawable.placeholder_menu_middle_bg_icon)
				.into(viewHolder.leanToCookOneStyleIv);
	}

	//视频播放。
	private View.OnClickListener onItemVideoClick(final Context context, final String videoUrl) {
		// context and videoUrl are captured as finals, so each listener keeps the URL it was built
		// with even after its row is rebound to another item.
		return new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				VdsAgent.onClick(this, v);
				// The cast requires the Context to be an Activity. Any other Context throws
				// ClassCastException here when the button is clicked.
				DialogUtils.makePlayVideoMobileNetworkTrafficHintDialog((Activity) context, videoUrl);
				NBSEventTraceEngine.onClickEventExit();
			}
		};
	}


	/**
	 * Looks up the picture, title, video button and length label once for each inflated layout.
	 */
	private static class KitchenRaidersViewHolder extends RecycleHolder {
		private ImageView leanToCookOneStyleIv;
		private TextView leanToCookKitchenRaidersTv;
		private View videoView;       //播放视频的按键
		private TextView videoTv;     //视频的时间长短

		private KitchenRaidersViewHolder(View convertView) {
			super(convertView);
			leanToCookOneStyleIv = (ImageView) convertView.findViewById(R.id.lean_to_cook_one_style_iv);
			leanToCookKitchenRaidersTv = (TextView) convertView.findViewById(R.id.lean_to_cook_kitchen_raiders_tv);

			videoView = convertView.findViewById(R.id.lean_to_cook_video_iv);
			videoTv = (TextView) convertView.findViewById(R.id.video_show_video_length_tv);
		}
	}


	/**
	 * 向外提供设置数据来源类型的方法
	 */
	public void setFromDataType(String dateType) {
		mFromType = dateType;
	}

	/**
	 * 向外提供设置数据源的方法
	 */
	public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> list) {
		// notifyDataSetChanged rebinds every visible row with the new list.
		mDataList = list;
		notifyDataSetChanged();
	}

}
