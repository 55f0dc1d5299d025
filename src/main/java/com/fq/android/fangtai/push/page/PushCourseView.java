/*
 * Builds the list page of offline courses for one city, using MyCollectCourseAdapter and the class
 * query of OffLineClassLogic. The constructor inflates the layout, binds the adapter, starts the
 * request for city.getId() and then attaches the tap listener. Results and errors come back on the
 * UI thread through runOnUiThread, so the Context must be an Activity. A tapped course opens
 * OFFCourseDetailActivity with the city read from PushActivity.mCurrentCity.
 */
package com.fq.android.fangtai.push.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.OFFCourseDetailActivity;
import com.fq.android.fangtai.PushActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MyCollectCourseAdapter;
import com.fq.fangtai.entity.City;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.logic.OffLineClassLogic;

import java.util.ArrayList;

public class PushCourseView {

	private View mView;
	private Context mContext;

	private MyCollectCourseAdapter mAdapter;
	private ListView mCourseList;
	private TextView mTxtNoMore;

	public View getView() {
		return mView;
	}
	
	public PushCourseView(Context ctx, City city) {
		this.mContext = ctx;
		
		mAdapter = new MyCollectCourseAdapter(mContext);
		mView = (View) LayoutInflater.from(mContext).inflate(
				R.layout.page_push_course, null);

		mCourseList = (ListView) mView.findViewById(R.id.lv_push_course_list);
		mTxtNoMore = (TextView) mView.findViewById(R.id.tv_push_course_no_more);
		
		// The adapter is attached before the request starts, so a result posted back always finds
		// the list already bound.
		mCourseList.setAdapter(mAdapter);
		// Only the id is read from city, and a null city throws a NullPointerException here.
		getPushCourseInfo(city.getId());
		
		//跳转到详情页
		mCourseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent mIntent = new Intent();
				// Both extras come from the item at the tapped position, and its photo value is
				// passed under the key courseUrl.
				mIntent.putExtra("courseId", mAdapter.getItem(arg2).getId());
				mIntent.putExtra("courseUrl", mAdapter.getItem(arg2).getPhoto());
				// This city comes from the shared PushActivity.mCurrentCity, which must be
				// non-null when a row is tapped.
				mIntent.putExtra("cityId", PushActivity.mCurrentCity.getId());
				mIntent.putExtra("cityName", PushActivity.mCurrentCity.getName());
				mIntent.setClass(mContext, OFFCourseDetailActivity.class);
				mContext.startActivity(mIntent);
			}
		});
	}
	
	private void getPushCourseInfo(int cityId) {

		OffLineClassLogic mLogic = new OffLineClassLogic(
				new OffLineClassLogic.OffLiineClassLogicInterface() {

					@Override
					public void onError(int errorCode, String errorMsg) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								mTxtNoMore.setVisibility(View.VISIBLE);
							}
						});
					}

					@Override
					public void onClassReturn(
							final ArrayList<OfflineClassInfo> infos) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// The adapter is changed inside runOnUiThread because list widgets
								// must only be touched on the UI thread.
								mAdapter.addMenuList(infos);
							}
						});
					}

					@Override
					public void onActivityReturn(
							final ArrayList<OfflineActivityInfo> infos) {

					}
				});
		mLogic.requireClassWithCityId(cityId);
	}

}
