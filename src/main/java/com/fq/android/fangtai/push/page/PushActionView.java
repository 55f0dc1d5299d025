/*
 * Builds the list page of offline activities for one city. The constructor inflates the layout,
 * binds a PushActionAdapter to the list, wires item taps, and at once asks OffLineClassLogic for
 * that city's activities. Results and errors arrive through callbacks that switch to the UI thread
 * with runOnUiThread, so the Context passed in must be an Activity. A returned list goes to the
 * adapter, and an error shows the "no more" text. A tapped row opens OFFActionDetailActivity with
 * the row's id and the city from PushActivity.mCurrentCity, not the cityId given here.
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

import com.fq.android.fangtai.OFFActionDetailActivity;
import com.fq.android.fangtai.PushActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.PushActionAdapter;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.OfflineClassInfo;
import com.fq.fangtai.logic.OffLineClassLogic;

import java.util.ArrayList;

public class PushActionView {

	private View mView;
	private PushActionAdapter mAdapter;
	private ListView mListAction;
	private TextView mTxtNoMore;

	private Context mContext;

	/**
	 * The order matters here. The adapter must exist before initWeight attaches it, and the
	 * widgets must be found before getActionInfo starts the request whose callbacks touch them.
	 */
	public PushActionView(Context ctx, int cityId) {
		this.mContext = ctx;
		mAdapter = new PushActionAdapter(mContext);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		mView = (View) inflater.inflate(R.layout.page_push_action, null);
		initWeight();
		initListener();
		getActionInfo(cityId);
	}

	public View getView() {
		return mView;
	}

	private void initWeight() {
		mListAction = (ListView) mView.findViewById(R.id.lv_push_action);
		mTxtNoMore = (TextView) mView.findViewById(R.id.tv_push_action_no_more);
		mListAction.setAdapter(mAdapter);
	}

	private void initListener() {
		mListAction
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						Intent mIntent = new Intent(mContext,
								OFFActionDetailActivity.class);
						// arg2 is the tapped row position, used to look up the adapter item.
						// PushActivity.mCurrentCity must be set before any tap, or the next two
						// lines throw a NullPointerException.
						mIntent.putExtra("actionId", mAdapter.getItem(arg2)
								.getId());
						mIntent.putExtra("cityId", PushActivity.mCurrentCity.getId());
						mIntent.putExtra("cityName", PushActivity.mCurrentCity.getName());
						mContext.startActivity(mIntent);
					}
				});
	}
	
	private void getActionInfo(int cityId) {

		OffLineClassLogic mLogic = new OffLineClassLogic(
				new OffLineClassLogic.OffLiineClassLogicInterface() {

					@Override
					public void onError(int errorCode, String errorMsg) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Widgets may only be changed on the UI thread, which is why this
								// runs inside runOnUiThread rather than directly in the callback.
								mTxtNoMore.setVisibility(View.VISIBLE);
							}
						});
					}

					@Override
					public void onClassReturn(
							final ArrayList<OfflineClassInfo> infos) {

					}

					@Override
					public void onActivityReturn(
							final ArrayList<OfflineActivityInfo> infos) {
						((Activity) mContext).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								mAdapter.addList(infos);
							}
						});
					}
				});
		// Only the activity query is issued here, so the results arrive through onActivityReturn
		// and failures through onError.
		mLogic.requireActivityWithCityId(cityId);
	}
}
