/*
 * Shows a paged, pull-to-refresh list of classes for one city. initUI takes the located city name
 * and asks for the city list; replies from both requests arrive as messages on mHandler, which
 * picks the city (falling back to id 3) and loads page 1. Pulling down resets to page 1, pulling
 * up asks for the next page, and choosing a city through CitySelectActivity starts over from page
 * 1. The page counter, the accumulated mLinkList and the current city are shared by the handler,
 * the delayed runnables and onActivityResult, which keep them consistent through page resets and
 * decrements.
 */
package com.fq.android.fangtai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.CitySelectActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.PushCourseAdapter;
import com.fq.android.fangtai.manager.BaiduLocationManager;
import com.fq.android.fangtai.widgets.HeadControlPanel;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo2;
import com.fq.fangtai.entity.SearchCity;
import com.fq.fangtai.logic.OffLineClassLogic2;
import com.fq.fangtai.logic.SearchCityLogic;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;

public class CourseFragment extends BaseFragment2 {
	private HeadControlPanel headPanel = null;
	private TextView mTxtTitle;
	private TextView mTxtCity;
	private ImageView mImgCityExtend;
	private String mCurrentCityName;
	private ArrayList<SearchCity> mCityList = null;
	private LinkedList<OfflineClassInfo2> mLinkList = null;
	private View mView;
	private PullToRefreshListView mPullRefreshListView;
	private PushCourseAdapter mCourseAdapter;
	private SearchCity mCurrentCityInfo = null;
	/**
	 * Number of the page last requested, starting at 1; it is moved up before a pull-up request
	 * and moved back down when that request fails or returns nothing.
	 */
	private int page = 1;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.page_home_course2, container, false);
		initUI(mView);
		return mView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 1 is the one the city label's click listener starts CitySelectActivity
		// with.
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				mCurrentCityInfo = (SearchCity) data
						.getSerializableExtra("SIMPLE_CITY_INFO");
				mCurrentCityName = mCurrentCityInfo.getName();
				mTxtCity.setText(mCurrentCityInfo.getName());
			
				// The page and list are reset before the request so the new city's classes are not
				// appended after the old city's rows.
				page = 1;
				mLinkList.clear();
				getPushCourseInfo(mCurrentCityInfo.getId(), page);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	protected void initUI(View view) {
		mTxtTitle = (TextView) view.findViewById(R.id.head_course_midle_title);
		mTxtCity = (TextView) view.findViewById(R.id.head_course_right_title);
		mImgCityExtend = (ImageView) view
				.findViewById(R.id.head_course_right_img);

		// The located name is only ever used as the substring that checkCity searches for in the
		// city list.
		mCurrentCityName = BaiduLocationManager.getManager(getActivity())
				.getCity();
		mTxtTitle.setText("方太生活家");

		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.plv_home_course_item);
		// BOTH enables pull-down refresh and pull-up loading; the proxy taken with (false, true)
		// changes only the labels of the bottom, load-more indicator.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(
				false, true);
		endLabels.setPullLabel("查看更多");
		endLabels.setRefreshingLabel("正在加载");
		endLabels.setReleaseLabel("松开载入更多");
		endLabels.setLoadingDrawable(null);
		mLinkList = new LinkedList<OfflineClassInfo2>();

		initListener();

		getCityList("");

		// Messages from the city request are queued on mHandler, so when it runs on this thread
		// the adapter is in place before they are handled.
		mCourseAdapter = new PushCourseAdapter(getActivity());
		mPullRefreshListView.setAdapter(mCourseAdapter);
	}

	private void initListener() {
		mTxtCity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// mCityList is still null here if the city list has not arrived yet.
				intent.putExtra("CITY_LIST", mCityList);
				intent.setClass(getActivity(), CitySelectActivity.class);
				startActivityForResult(intent, 1);
			}
		});

		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							final PullToRefreshBase<ListView> refreshView) {
						// After a 2000 ms delay the list restarts at page 1, using the matched
						// city's id or 3 when no entry matches.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								page = 1;
								mLinkList.clear();
								mCurrentCityInfo = checkCity(mCityList,mCurrentCityName);
								if(mCurrentCityInfo==null){
									getPushCourseInfo(3, page);
								}else{
									getPushCourseInfo(mCurrentCityInfo.getId(), page);
								}
							}
						}, 2000);

					}

					@Override
					public void onPullUpToRefresh(
							final PullToRefreshBase<ListView> refreshView) {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// Example: at page 2 a pull-up requests page 3; the handler brings
								// it back to 2 if that page fails or is empty.
								page += 1;
								mCurrentCityInfo = checkCity(mCityList,mCurrentCityName);
								if(mCurrentCityInfo==null){
									getPushCourseInfo(3, page);
								}else{
									getPushCourseInfo(mCurrentCityInfo.getId(), page);
								}
								
							}
						}, 2000);
					}
				});
	}

	/**
	 * Wraps both outcomes of the city search as mHandler messages: what 0 carries the error code
	 * and text, what 1 the city list.
	 */
	private void getCityList(String str) {
		SearchCityLogic mLogic = new SearchCityLogic(
				new SearchCityLogic.SearchCityLogicInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message mMsg = Message.obtain();
						mMsg.what = 0;
						mMsg.arg1 = errCode;
						mMsg.obj = errorMsg;
						mHandler.sendMessage(mMsg);

					}

					@Override
					public void onSearchCityListReturn(
							ArrayList<SearchCity> mList) {
						Message mMsg = Message.obtain();
						mMsg.what = 1;
						mMsg.obj = mList;
						mHandler.sendMessage(mMsg);

					}
				}, str);

	}

	/**
	 * Message codes: 0 city-list error, 1 city list, 2 class-list error, 3 class list; all state
	 * changes after a reply happen here.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// The fallback label and city id 3 are always set together in these branches.
				mTxtCity.setText("上海");
				page = 1;
				mLinkList.clear();
				getPushCourseInfo(3, page);
			}

			else if (msg.what == 1) {

				mCityList = (ArrayList<SearchCity>) msg.obj;
				System.out.println("mCityList-->" + mCityList.size());
				// A city matches when a list entry's name contains the located name, so a located
				// name longer than the entry's name finds nothing and the fallback is used.
				mCurrentCityInfo = checkCity(mCityList,mCurrentCityName);
				if(mCurrentCityInfo==null){
					mTxtCity.setText("上海");
					getPushCourseInfo(3, 1);
				}else{
					mTxtCity.setText(mCurrentCityInfo.getName());
					getPushCourseInfo(mCurrentCityInfo.getId(), 1);
				}
				

			}

			else if (msg.what == 2) {
				String mResult = (String) msg.obj;
				// The failed page is taken back; at page 1 it would drop to 0, so it is clamped to
				// 1 and the list emptied.
				page--;
				if(page<1){
					
					page = 1;
					mLinkList.clear();
				}
				System.out.println("errCode--" + msg.arg1 + "errorMsg--"
						+ (String) msg.obj + page);

				
				// The adapter is handed the list again and the indicator stopped so the pull
				// gesture finishes even on error.
				mCourseAdapter.addList(mLinkList);
				mPullRefreshListView.onRefreshComplete();
			}else if (msg.what == 3) {
				if(page<1){
					page = 1;
					mLinkList.clear();
				}
				System.out.println("page--" + page);
				ArrayList<OfflineClassInfo2> rsultList = new ArrayList<OfflineClassInfo2>();
				rsultList = (ArrayList<OfflineClassInfo2>) msg.obj;
				// An empty page undoes the increment, e.g. page 4 back to 3, so the next pull-up
				// asks for page 4 again.
				if(rsultList.size()==0){
					page--;
					mPullRefreshListView.onRefreshComplete();
				}
				
				// The old size is the index of the first new row; after setAdapter the list is
				// scrolled there so appended rows come into view.
				int currentPosition = mLinkList.size();
				mLinkList.addAll(rsultList);
				mCourseAdapter.addList(mLinkList);
				mPullRefreshListView.setAdapter(mCourseAdapter);
				if(currentPosition != 0){
					mPullRefreshListView.getRefreshableView().setSelection(
							currentPosition);
				}
				mPullRefreshListView.onRefreshComplete();
			}
		};
	};

	/**
	 * The page parameter shadows the field, so callers pass the page explicitly, as the handler
	 * does with 1.
	 */
	private void getPushCourseInfo(int cityId, int page) {
		OffLineClassLogic2 mLogic = new OffLineClassLogic2(
				new OffLineClassLogic2.OffClassLogicInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message mMsg = Message.obtain();
						mMsg.what = 2;
						mMsg.arg1 = errCode;
						mMsg.obj = errorMsg;
						mHandler.sendMessage(mMsg);

					}

					@Override
					public void onClassReturn(
							ArrayList<OfflineClassInfo2> mList) {
						Message mMsg = Message.obtain();
						mMsg.what = 3;
						mMsg.obj = mList;
						mHandler.sendMessage(mMsg);

					}

					@Override
					public void onActivityReturn(
							ArrayList<OfflineActivityInfo> mList) {

					}
				});

		mLogic.requireClassWithCityId(cityId, page);
	}

	/**
	 * 查看当前城市是否在城市列表中
	 */
	private SearchCity checkCity(ArrayList<SearchCity> mCityList2,
			String mCurrentCityName) {
		// Returns the first entry whose name contains the given name, or null when the list is
		// null or no entry matches.
		SearchCity city = null;
		if(mCityList2!=null){
			for (SearchCity s : mCityList) {
				if (s.getName().contains(mCurrentCityName)) {
					city =  s;
					break;
				}
			}
		}
		
		return city;
	}

}
