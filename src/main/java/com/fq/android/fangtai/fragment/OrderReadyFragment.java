/*
 * Lists the current user's course orders in a pull-to-refresh view, using the same paging flow as
 * OrderAllFragment with its own layout and list id. initUI reads the user id from the User
 * singleton, sets an empty CourseOrderAdapter, asks for page 1 and wires up the pull listeners.
 * Each pull waits two seconds, sets the shared page counter and calls getCourseOrderList, whose
 * callbacks pass results to mHandler as Messages. handleMessage then adjusts page, rebuilds
 * mLinkList and ends the refresh.
 */
package com.fq.android.fangtai.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.CourseOrderAdapter;
import com.fq.fangtai.entity.CourseOrder;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CourseOrderListLogic;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;

public class OrderReadyFragment extends Fragment{

	private PullToRefreshListView mPullRefreshListView;
	private CourseOrderAdapter mCourseOrderAdapter;
	private View mView;           //待评价Fragment
    private ArrayList<CourseOrder> mCourseOrderList = null;
    /**
     * Orders accumulated across pages; mCourseOrderAdapter is refilled from it on every message.
     */
    private LinkedList<CourseOrder> mLinkList = null;
    private int clientId;
    
    /**
     * Starts at 1 and is sent with each request; the handler lowers it after an error or an empty
     * page.
     */
    private int page = 1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.order_ready_fragment, container, false);
		initUI(mView);
		initListener();
		return mView;
	}
	
	protected void initUI(View view) {
		
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.plv_ready_order_item);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// Only the end layout is configured here, so the custom labels show when pulling up for
		// more.
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("查看更多");
		endLabels.setRefreshingLabel("正在加载");
		endLabels.setReleaseLabel("松开载入更多");
		endLabels.setLoadingDrawable(null);
        clientId = User.getInstance().getId();
		mLinkList = new LinkedList<CourseOrder>();
        mCourseOrderAdapter = new CourseOrderAdapter(getActivity());
        mPullRefreshListView.setAdapter(mCourseOrderAdapter);
        getCourseOrderList(clientId, page);
		initListener();
	}
	
	private void initListener() { 
		
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						page = 1;
		                getCourseOrderList(clientId, page);
					}
				}, 2000);
			}
			//上拉加载更多
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						page = page + 1;
						getCourseOrderList(clientId, page);
					}
				}, 2000);
			}
		});
		
	}
	
	/**
	 * Built when the fragment object is constructed, so it is ready before any request or pull;
	 * what 0 means failure, and what 1 means a loaded list in obj.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			if(msg.what == 0){               //错误情况处理
				// Undoes the advance made for the failed page and keeps the list as it was; this
				// branch never lets page go below 1.
				page = page-1;
				if (page < 1) {
					page = 1;
				}
				mCourseOrderAdapter.addList(mLinkList);
				mPullRefreshListView.onRefreshComplete();
			}else if(msg.what == 1){         //课程订单列表获取成功
				// Results for page 1 replace the old rows, so a pull-down refresh shows a fresh
				// list.
				if (page <= 1) {
					page = 1;
					mLinkList.clear();
				}
				ArrayList<CourseOrder> tempList = new ArrayList<CourseOrder>();
				tempList = (ArrayList<CourseOrder>)msg.obj;
				// No rows means the end was reached: page drops back, for example from 5 to 4, so
				// the next pull-up requests page 5 again.
				if(tempList.size() == 0){
					page = page-1;
					mPullRefreshListView.onRefreshComplete();
				}
				//获取现有列表的大小，增加到改大小的后面
                int position = mLinkList.size();
                mLinkList.addAll(tempList);
                mCourseOrderAdapter.addList(mLinkList);
                mPullRefreshListView.setAdapter(mCourseOrderAdapter);
                // On page 1 position is 0 and no scroll is applied; otherwise the view jumps to
                // the first appended row, for example row 10 after ten existing rows.
                if(position != 0){
                	((ListView) mPullRefreshListView.getRefreshableView()).setSelection(position);
                }
                mPullRefreshListView.onRefreshComplete();
			}
		}
	};
	
	private void getCourseOrderList(int clientId, int page) 
	{
		// Both callbacks only post a Message, leaving view updates to mHandler's thread.
		CourseOrderListLogic orderListLogic = new CourseOrderListLogic(new CourseOrderListLogic.CourseOrderListInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void onCourseOrderList(ArrayList<CourseOrder> courOrderList) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = courOrderList;
				mHandler.sendMessage(message);
			}
		});
		orderListLogic.CourseOrderList(clientId, page);

	}
	
}
