/*
 * Shows a pull-to-refresh list with no data source: both pull directions just end the refresh
 * indicator after two seconds. initUI sets the list mode and footer labels and creates mHandler
 * before the listener is installed, because the listener's runnables post to it.
 */
package com.fq.android.fangtai.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fq.android.fangtai.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderAlreadyFragment extends Fragment{

	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Posts the delayed runnables that close the refresh indicator.
	 */
	private Handler mHandler;
	private View mView;        //已完成Fragment
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.order_already_fragment, container, false);
		initUI(mView);
		initListener();
		return mView;
	}
	
	protected void initUI(View view) {
		
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.plv_already_order_item);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The arguments false, true select only the end layout, so these labels belong to the
		// pull-up footer.
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("查看更多");
		endLabels.setRefreshingLabel("正在加载");
		endLabels.setReleaseLabel("松开载入更多");
		endLabels.setLoadingDrawable(null);
		
		mHandler = new Handler();
		initListener();
	}
	
	private void initListener() { 
		
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Nothing is loaded; only the indicator is stopped, so the list returns to
						// its resting state.
						mPullRefreshListView.onRefreshComplete();
					}
				}, 2000);
			}
			//上拉加载更多
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						mPullRefreshListView.onRefreshComplete();
					}
				}, 2000);
			}
		});
	}
	
}
