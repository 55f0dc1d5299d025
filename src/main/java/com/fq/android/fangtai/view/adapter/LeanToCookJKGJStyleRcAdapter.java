/*
 * Backs a list of cards whose layout holds a title, info text, a button and two detected and
 * not-detected panels. Binding attaches one shared click listener to each row's close button.
 * onCreateViewHolder stores a new JSGJStyleViewHolder in the inherited holder field before
 * delegating to the base class, and initData casts back to that type. The listener's handler
 * passes the click to the event-tracing libraries and does nothing else.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.LeanToCookUIModelBean;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LeanToCookJKGJStyleRcAdapter
		extends BaseRecycleAdapter<LeanToCookUIModelBean.DataBean.ShowProductListBean> {

	private Context mContext;
	/**
	 * Set from the constructor's list, and replaced by setDataList.
	 */
	private List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDataList = new ArrayList<>();  //jkgj专区

	public LeanToCookJKGJStyleRcAdapter(Context context, int layoutId,
	                                    List<LeanToCookUIModelBean.DataBean.ShowProductListBean> mDatas) {
		super(context, mDatas, layoutId);
		mContext = context;
		mDataList = mDatas;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder goes into the inherited field before the base implementation runs, so the
		// cast in initData sees a JSGJStyleViewHolder.
		holder = new WeakReference<RecycleHolder>(new JSGJStyleViewHolder(
				mInflater.inflate(layoutId, parent, false)));
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	protected void initData(RecyclerView.ViewHolder holder, int position) {
		JSGJStyleViewHolder viewHolder = (JSGJStyleViewHolder) holder;

		// Every row gets the same listener instance, so rebinding a recycled row creates no new
		// object.
		viewHolder.mCloseBt.setOnClickListener(mCloseListener);
	}

	/**
	 * onClick calls NBSEventTraceEngine.onClickEventEnter, passes the click to VdsAgent, and then
	 * closes with onClickEventExit.
	 */
	private View.OnClickListener mCloseListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			VdsAgent.onClick(this, v);
			NBSEventTraceEngine.onClickEventExit();
		}
	};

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
	 * Finds the card's views once for each inflated layout. The close button and both panels are
	 * held as plain Views.
	 */
	public static class JSGJStyleViewHolder extends RecycleHolder {

		public TextView mLeanToCookJkgjTitleTv;
		public TextView mLeanToCookJkgjInfoTv;
		public ImageView mLeanToCookJkgjBt;

		public View mCloseBt;
		public View mNotDetectedRl;
		public View mHasDetectedRl;
		public TextView mDetectedTitleTv;
		public TextView mDetectedDescTv;

		public JSGJStyleViewHolder(View view) {
			super(view);
			mLeanToCookJkgjTitleTv = (TextView) view.findViewById(R.id.lean_to_cook_jkgj_title_tv);
			mLeanToCookJkgjInfoTv = (TextView) view.findViewById(R.id.lean_to_cook_jkgj_info_tv);
			mLeanToCookJkgjBt = (ImageView) view.findViewById(R.id.lean_to_cook_jkgj_bt);

			mCloseBt = view.findViewById(R.id.jkgj_code_bt);
			mNotDetectedRl = view.findViewById(R.id.not_detected_rl);
			mHasDetectedRl = view.findViewById(R.id.has_detected_rl);
			mDetectedTitleTv = (TextView) view.findViewById(R.id.has_detected_rl_constitution_name_tv);
			mDetectedDescTv = (TextView) view.findViewById(R.id.has_detected_rl_constitution_desc_tv);

		}
	}
}
