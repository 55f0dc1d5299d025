/*
 * Shows a paged list of point usage records for the logged-in account. initData asks the server
 * for the first page of six rows. In the scroll view, a pull-down schedules a reload of page one
 * two seconds later, and a pull-up requests the next page. Replies arrive as EventBus events on
 * the main thread; they are parsed from JSON, and their rows either replace or are appended to the
 * shared datas list before the adapter is refreshed. The request side and the reply side share
 * pageNum and isPullUpRefresh, and a failed pull-up moves pageNum back by one page.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.PointRecordBean;
import com.fq.android.fangtai.data.PointRecordModel;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.PointRecordAdapter;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分使用记录
 */

public class PointsRecordActivity extends BaseActivity implements View.OnClickListener{
	@Bind(R.id.top_title_tv)
	TextView top_title_tv;
	@Bind(R.id.top_back_btn)
	Button top_back_btn;
	@Bind(R.id.top_bg_iv)
	ImageView top_bg_iv;
	@Bind(R.id.current_college_site_activities_scrl)
	PullToRefreshScrollView current_college_site_activities_scrl;
	@Bind(R.id.current_college_site_activities_list)
	RecyclerView current_college_site_activities_list;
	/**
	 * Holds every page received so far. Rows are appended here, a reload that is not a pull-up
	 * clears it first, and this same list instance is handed to the adapter.
	 */
	List<PointRecordModel> datas = new ArrayList<PointRecordModel>();

	/**
	 * Holds the handler of the latest pull-down, so that a newer pull-down or onDestroy can cancel
	 * its pending delayed reload.
	 */
	private Handler pullDownHandler;

	/**
	 * 是否上拉加载
	 */
	private boolean isPullUpRefresh = false;
	/**
	 * 起始页
	 */
	private int pageNum = 1;
	/**
	 * 页面数据个数
	 */
	private final int pageSize = 6;
	/**
	 * Created with its own empty list, then given datas on the first non-empty reply.
	 */
	private PointRecordAdapter recyclew_adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Events are received only between onStart and onStop, so a reply that arrives while
			// the activity is stopped does not reach this class.
			EventBus.getDefault().register(this);
		}catch (Exception ex){
			ex.printStackTrace();
		}

	}
	@Override
	protected void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		if (pullDownHandler != null) {
			pullDownHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
	
	@Override
	protected int initContentView() {
		return R.layout.activity_points_record;
	}

	@Override
	protected void initData() {
		// Sends pageNum as it currently stands, which is 1 on the first load; both numbers are
		// passed as strings.
		CoreHttpApi.CurrentPoint_Record(getAccountsTable().getId(), pageSize+"", pageNum+"");
	}

	@Override
	protected void initView() {
		init();
		init_recyclerview();
		initListener();
	}
	private void init(){
		top_title_tv.setText(getResources().getString(R.string.current_points_text6));
		top_back_btn.setVisibility(View.VISIBLE);
		top_title_tv.setTextColor(getResources().getColor(R.color.white));
		top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
		top_back_btn.setBackground(null);
		top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));


   }
	private void initListener(){
		top_back_btn.setOnClickListener(this);
	}
	private void init_recyclerview(){
		current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Message 1000 resets to page 1 and clears the pull-up flag, so the reply replaces
				// the list instead of being appended to it.
				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						switch (msg.what) {
						case 1000:
							pageNum = 1;
							isPullUpRefresh = false;
							CoreHttpApi.CurrentPoint_Record(getAccountsTable().getId(), pageSize+"", pageNum+"");
							break;
						default:
							break;
						}
					}
				};
				// Removing the earlier handler's pending message means that several pulls within
				// two seconds produce only one request.
				if (pullDownHandler != null) {
					pullDownHandler.removeCallbacksAndMessages(null);
				}
				pullDownHandler = handler;
				handler.sendEmptyMessageDelayed(1000, 2 * 1000);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				isPullUpRefresh = true;
				String userId = getAccountsTable().getId();
				// The pre-increment requests the following page: with pageNum at 1, this asks for
				// page 2 and leaves pageNum at 2.
				CoreHttpApi.CurrentPoint_Record(userId, String.valueOf(pageSize), String.valueOf(++pageNum));
			}
		});
		// BOTH turns on both the pull-down and the pull-up gestures.
		current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
		recyclew_adapter = new PointRecordAdapter(getActivity(), new ArrayList<PointRecordModel>());
		current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
		current_college_site_activities_list.setAdapter(recyclew_adapter);
	}
	
	

	@Override
	@Instrumented
	public void onClick(View v) {
		// Passes the click to VdsAgent before the activity handles it.
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.top_back_btn:
			finish();
			break;
		}
	}
	/**
	 * Null or empty data leaves the list untouched. Otherwise, after clearing the list for a
	 * reload that is not a pull-up, each server item is copied into a PointRecordModel and appended.
	 */
	private void updateShoppingData(PointRecordBean pointRecordBean) {
		if (pointRecordBean==null || pointRecordBean.getData()==null||pointRecordBean.getData().size()<=0){
			return;
		}else {
			if (!isPullUpRefresh) {
				datas.clear();
			}
			// Copies score, remark, createat and type from each item into a new model, so these
			// four fields are all that the list keeps.
			for(int i =0 ;i<pointRecordBean.getData().size();i++){
				PointRecordModel pointRecordModel =new PointRecordModel();
				pointRecordModel.setPoint(pointRecordBean.getData().get(i).getScore());
				pointRecordModel.setRemark(pointRecordBean.getData().get(i).getRemark());
				pointRecordModel.setTime(pointRecordBean.getData().get(i).getCreateat());
				pointRecordModel.setType(pointRecordBean.getData().get(i).getType());
				datas.add(pointRecordModel);
			}
			recyclew_adapter.setData(datas);
			recyclew_adapter.notifyDataSetChanged();
		}

	}
	@Override
	public void onEventMainThread(HttpRequestEvent event) {
		HttpResult httpResult = event.getResult();
		String apiNo = httpResult.getApiNo();
		String result = httpResult.getResult();
		// Ends the refresh animation for every reply, whichever api it answers.
		current_college_site_activities_scrl.onRefreshComplete();
		switch (apiNo) {
			case "current_Point_Record":
				try {
					Gson gson = new Gson();
					PointRecordBean pointRecordBean = gson.fromJson(result, PointRecordBean.class);
					// A missing or empty data list only shows a notice and leaves the rows and
					// pageNum unchanged.
					if(pointRecordBean==null || pointRecordBean.getData()==null||pointRecordBean.getData().size()==0){
						ToolsHelper.showInfo(this,"没有更多数据了");
					}else {
						updateShoppingData(pointRecordBean);
						LogHelper.i(apiNo + "积分使用记录" +result);
					}
				} catch (Exception e) {
					// A parse failure during a pull-up undoes the increment, for example taking
					// pageNum from 3 back to 2, so the next pull-up asks for page 3 again.
					if (isPullUpRefresh) {
						pageNum--;
					}
					LogHelper.e("积分使用记录A", e);
					e.printStackTrace();
				}
				break;
		}

	}
	public void onEventMainThread(HttpRequestErrorEvent event) {
		HttpResult httpResult = event.getResult();
		String apiNo = httpResult.getApiNo();
		String result = httpResult.getResult();
		current_college_site_activities_scrl.onRefreshComplete();
		// pageNum is rolled back only for failures of this api during a pull-up; a failed first
		// load or pull-down leaves it at 1.
		if ("current_Point_Record".equals(apiNo) && isPullUpRefresh) {
			pageNum--;
		}
		LogHelper.i(apiNo + "积分使用记录error" +result);
	}
}
