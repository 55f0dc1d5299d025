/*
 * Binds product items into cards that show a bold title, favourite and view counts, video markers
 * and a cropped, rounded picture. onCreateViewHolder inflates the layout into a
 * DMDCStyleViewHolder, and initData later fills that holder from mDataList at the given position.
 * mDataList starts as the list given to the constructor, and setDataList replaces it and redraws
 * every row.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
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
import com.fq.android.fangtai.utils.MediaUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.fq.android.fangtai.view.glidetransformation.CornersTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookDMDCStyleRcAdapter
		extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

	private Context mContext;
	/**
	 * Target picture width in pixels. It is 0 until the first bind computes it, and it is reused
	 * after that.
	 */
	private int mItemWidth = 0;
	/**
	 * initData reads rows through this reference, and setDataList replaces it.
	 */
	private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();


	public LeanToCookDMDCStyleRcAdapter(Context context, int layoutId,
	                                    List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
		super(context, mDatas, layoutId);
		mContext = context;
		mDataList = mDatas;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The new holder is put in the inherited holder field, wrapped in a WeakReference, before
		// the base implementation runs. initData casts each bound holder back to
		// DMDCStyleViewHolder.
		holder = new WeakReference<RecycleHolder>(new DMDCStyleViewHolder(
				mInflater.inflate(layoutId, parent, false)));
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	protected void initData(RecyclerView.ViewHolder holder, int position) {
		DMDCStyleViewHolder viewHolder = (DMDCStyleViewHolder) holder;
		LeanToCookUIModelBean.DataBean.ShowProductListBean data = mDataList.get(position);
		viewHolder.dmdcNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		viewHolder.dmdcNameTv.setText(data.getTitle());
		// The counts are concatenated with an empty string because setText given a bare int would
		// treat it as a string resource id.
		viewHolder.favorCount.setText(data.getFavoriteCount() + "");
		viewHolder.lookCountTv.setText(data.getViewCount() + "");

		MediaUtil.checkShowVideoIcon(mContext, data, viewHolder.videoIconIv,viewHolder.videoLongTv);

		// The 240 dp width is converted to pixels only once, because the converted value does not
		// change between rows.
		if (mItemWidth == 0) {
			mItemWidth = DisplayUtil.dip2px(mContext, 240);
		}
		// The item's picture path and the pixel width together give the URL that is loaded.
		String picUrl = ImageLoadUtil.makeScaleTargetWidthPicUrl
				(data.getPicture().getPath(), mItemWidth);
		// Glide crops the image to fill the view and then rounds its corners with a 6 dp radius.
		// dontAnimate stops a fade when a recycled row gets a new image, and the same placeholder
		// is shown while loading and on error.
		Glide.with(mContext)
				.load(picUrl)
				.transform(new CenterCrop(mContext), new CornersTransform
						(mContext, StoreUtil.dip2px(mContext, 6)))
				.dontAnimate()
				.placeholder(R.drawable.placeholder_menu_middle_bg_icon)
				.error(R.drawable.placeholder_menu_middle_bg_icon)
				.into(viewHolder.leanToCookOneStyleIv);
	}

	/**
	 * Looks up the card's child views once for each inflated layout, so binding does not search
	 * the view tree again.
	 */
	public static class DMDCStyleViewHolder extends RecycleHolder {
		private ImageView leanToCookOneStyleIv;
		private ImageView videoScIv;
		private TextView dmdcNameTv;
		private TextView lookCountTv;
		private TextView favorCount;
		private View videoIconIv;
		private TextView videoLongTv;

		public DMDCStyleViewHolder(View convertView) {
			super(convertView);
			leanToCookOneStyleIv = (ImageView) convertView.findViewById(R.id.lean_to_cook_one_style_iv);
			videoScIv = (ImageView) convertView.findViewById(R.id.video_sc_iv);
			dmdcNameTv = (TextView) convertView.findViewById(R.id.dmdc_name_tv);
			lookCountTv = (TextView) convertView.findViewById(R.id.look_count_tv);
			favorCount = (TextView) convertView.findViewById(R.id.favor_count);
			videoIconIv = convertView.findViewById(R.id.lean_to_cook_video_iv);
			videoLongTv = (TextView) convertView.findViewById(R.id.video_show_video_length_tv);

		}
	}

	/**
	 * 向外提供设置数据源的公开方法
	 */
	public void setDataList(List<LeanToCookUIModelBean.DataBean.ShowProductListBean> list) {
		// notifyDataSetChanged rebinds all visible rows because no finer change is reported.
		mDataList = list;
		notifyDataSetChanged();
	}

}
