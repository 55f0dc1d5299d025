/*
 * Shows one store category's goods as a paged grid or list that the user can toggle, requesting
 * pages through CoreHttpApi and receiving the results as EventBus events. initView reads the
 * category type, title and second-entry flag from the intent and creates both adapters; initData
 * then requests page 1, and the response handler turns the items into CollegeClassesModel objects
 * and hands one shared list to both adapters. pageNum, isPullUpRefresh and shownModels are shared
 * by the request methods and the event handlers: pull-down resets to page 1, pull-up
 * pre-increments the page, and an empty or failed refresh undoes that increment. Tapping an item
 * that has a link opens it in a web view.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreAssortListDatabean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.StoreHomeAdapter;
import com.fq.android.fangtai.view.adapter.StoreHomeListAdapter;
import com.fq.android.fangtai.view.adapter.model.CollegeClassesModel;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshBase;
import com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StoreAssortListActivity extends BaseActivity {
	@ViewInject(R.id.top_back_btn)
	private Button top_back_btn;
	@ViewInject(R.id.top_title_tv)
	private TextView top_title_tv;
	@ViewInject(R.id.top_menu_btn_del)
	private ImageView top_menu_btn_del;
	@ViewInject(R.id.act_store_assort_list_rcl)
	private RecyclerView act_store_assort_list_rcl;
	private String title;
	/**
	 * Chooses between the two goods endpoints for every request; it is set once from the SEC_ENTRY
	 * extra.
	 */
	private boolean isSecEntry = false;
	private Context mContext;
	private StoreHomeAdapter act_store_assort_list_adapter;
	private StoreHomeListAdapter act_store_assort_list_list_adapter;

	//页面之间传递的参数
	private String type;

	private final int pageSize = 10;
	/**
	 * Last page requested, starting at 1; each request asks for pageSize (10) items.
	 */
	private int pageNum = 1;
	/**
	 * Set by both pull directions, despite the name, so the response and error handlers know to
	 * close the refresh indicator and may roll back pageNum.
	 */
	private boolean isPullUpRefresh = false;
	/**判断列表模式，网格模式**/
	private boolean isShowList = false;
	/**
	 * Models currently displayed; later pages are appended to a copy of this list, and the copy
	 * then replaces this reference.
	 */
	private List<CollegeClassesModel> shownModels = new ArrayList<>();

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Registration is tied to onStart/onStop, so responses that arrive while the activity
			// is stopped are not delivered here; exceptions such as registering twice are ignored.
			EventBus.getDefault().register(this);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
		}
		super.onStop();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int initContentView() {
		return R.layout.activity_store_assort_list;
	}

	@Override
	protected void initData() {

		// Relies on initView having already set type and isSecEntry; pageNum is still 1, so the
		// first page is requested.
		requestGoodsInfo(isSecEntry);
	}

	@OnClick({R.id.top_back_btn, R.id.top_menu_btn_del})
	private void onClick(View view) {
		switch (view.getId()) {
			case R.id.top_back_btn:
				finish();
				break;
			case R.id.top_menu_btn_del:

				// Both adapters always hold the same model list, so switching only swaps the
				// adapter, layout manager and icon, and no reload is needed.
				isShowList = !isShowList;
				if (isShowList) {
					act_store_assort_list_rcl.setAdapter(act_store_assort_list_list_adapter);
					act_store_assort_list_rcl.setLayoutManager(new LinearLayoutManager(mContext));
					top_menu_btn_del.setImageResource(R.drawable.icon_change_list_to_rcy);
				} else {
					act_store_assort_list_rcl.setAdapter(act_store_assort_list_adapter);
					act_store_assort_list_rcl.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
					top_menu_btn_del.setImageResource(R.drawable.icon_change_rcy_to_list);
				}
				break;
		}
	}

	/**
	 * Requests the current pageNum without changing it; used for the first load and for pull-down,
	 * which resets pageNum to 1 first. The loading dialog is shown only if one is not already
	 * showing.
	 */
	private void requestGoodsInfo(boolean isSecEntry) {
		if (!LoadingDialog.isDlgShow()) {

			LoadingDialog.showDialog(mContext, "请稍后，正在加载商品信息");
		}
		if (isSecEntry)
			CoreHttpApi.storeGoodsSecList(type, pageNum, pageSize);
		else
			CoreHttpApi.storeGoodsList(type, pageNum, pageSize);
	}

	/**
	 * The pre-increment advances pageNum and then sends the new value. For example, with
	 * pageNum at 3, page 4 is requested and the field becomes 4.
	 */
	private void requestGoodsInfo_add(boolean isSecEntry) {
		if (!LoadingDialog.isDlgShow()) {

			LoadingDialog.showDialog(mContext, "请稍后，正在加载商品信息");
		}
		if (isSecEntry)
			CoreHttpApi.storeGoodsSecList(type, ++pageNum, pageSize);
		else
			CoreHttpApi.storeGoodsList(type, ++pageNum, pageSize);
	}

	@Override
	protected void initView() {
		title = getIntent().getStringExtra("TITLE");
		isSecEntry = getIntent().getBooleanExtra("SEC_ENTRY", false);

		type = getIntent().getStringExtra("TYPE");

		// Fills the @ViewInject fields; it must run before any of them is used below.
		ViewUtils.inject(this);
		mContext = this;
		top_back_btn.setVisibility(View.VISIBLE);
		top_title_tv.setText(title);

		top_menu_btn_del.setImageResource(R.drawable.icon_change_rcy_to_list);
		top_menu_btn_del.setVisibility(View.VISIBLE);

		// Uses the ButterKnife-bound scroll view, so that field must already be bound when this
		// runs.
		initRecyclerView();
	}


	@Bind(R.id.current_college_site_activities_scrl)
	PullToRefreshScrollView current_college_site_activities_scrl;

	private void initRecyclerView() {
		new ArrayList<>();
		current_college_site_activities_scrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

				// Delays the reload by 1000 ms through a one-shot Handler message; when it fires,
				// page 1 is requested, so updateGoodsInfo will replace the list rather than append
				// to it.
				new Handler() {

					@Override
					public void handleMessage(Message msg) {
						switch (msg.what) {
							case 1000:
								isPullUpRefresh = true;
								pageNum = 1;
								requestGoodsInfo(isSecEntry);
								break;
						}
					}
				}.sendEmptyMessageDelayed(1000, 1000);

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Asks for the next page; if that page comes back empty or the request fails, the
				// handlers decrement pageNum again.
				isPullUpRefresh = true;
				requestGoodsInfo_add(isSecEntry);
			}
		});

		current_college_site_activities_scrl.setMode(PullToRefreshBase.Mode.BOTH);
		current_college_site_activities_scrl.setPullLabel("努力加载中...", PullToRefreshBase.Mode.BOTH);
		current_college_site_activities_scrl.setLastUpdatedLabel("1分钟前");

		// Both adapters start empty and are filled later by updateGoodsInfo.
		act_store_assort_list_adapter = new StoreHomeAdapter(mContext, R.layout.item_store_home2, new ArrayList<CollegeClassesModel>());
		act_store_assort_list_list_adapter = new StoreHomeListAdapter(mContext, R.layout.item_store_home_list, new ArrayList<CollegeClassesModel>());

		// isShowList starts false, so the two-column grid is the initial layout.
		if (!isShowList) {
			act_store_assort_list_rcl.setAdapter(act_store_assort_list_adapter);
			act_store_assort_list_rcl.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
		} else {
			act_store_assort_list_rcl.setAdapter(act_store_assort_list_list_adapter);
			act_store_assort_list_rcl.setLayoutManager(new LinearLayoutManager(mContext));
		}
	}

	@Override
	public void onEventMainThread(HttpRequestEvent event) {
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		String results = result.getResult();

		if ("storeGoodsList".equals(apiNo) || "storeGoodsSecList".equals(apiNo)) {
			switch (apiNo) {
				case "storeGoodsList":
					try {
						LoadingDialog.dismissDialog();
						StoreAssortListDatabean databean = GsonImplHelp.get().toObject(results, StoreAssortListDatabean.class);
						// An empty page is reported only during a pull refresh, and pageNum is
						// rolled back so the next pull-up asks for the same page again. Example:
						// at pageNum 3 a pull-up requests page 4, no items come back, the toast
						// shows and pageNum returns to 3.
						if (isPullUpRefresh) {
							current_college_site_activities_scrl.onRefreshComplete();

							isPullUpRefresh = false;

							if (databean == null || databean.getData() == null || databean.getData().size() == 0) {
								ToolsHelper.showInfo(getActivity(), "没有更多数据了");
								// The guard keeps pageNum at 1 or above: an empty page 1 after a
								// pull-down leaves it at 1.
								if (pageNum > 1)
									pageNum--;
								// Leaves the switch without calling updateGoodsInfo, so the shown
								// list stays as it was.
								break;
							}
						}

						// On the initial load an empty result reaches this call, and
						// updateGoodsInfo ignores it.
						updateGoodsInfo(databean);
					} catch (Exception e) {
						// Failures while parsing or building models in this branch are caught and
						// logged.
						LogHelper.e("商城商品列表A", e);
					}
					break;
				case "storeGoodsSecList":
					LoadingDialog.dismissDialog();
					StoreAssortListDatabean databean_sec = GsonImplHelp.get().toObject(results, StoreAssortListDatabean.class);

					// Same pull-refresh handling and page rollback as in the storeGoodsList
					// branch.
					if (isPullUpRefresh) {
						current_college_site_activities_scrl.onRefreshComplete();
						isPullUpRefresh = false;

						if (databean_sec == null || databean_sec.getData() == null || databean_sec.getData().size() == 0) {
							ToolsHelper.showInfo(getActivity(), "没有更多数据了");
							if (pageNum > 1)
								pageNum--;
							break;
						}
					}
					updateGoodsInfo(databean_sec);
					break;

				default:
					LoadingDialog.dismissDialog();
					break;
			}
		}

	}

	/**
	 * A failed request during a pull refresh closes the indicator and undoes the page increment,
	 * just as an empty page does; the loading dialog is dismissed for both endpoints.
	 */
	public void onEventMainThread(HttpRequestErrorEvent event) {
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		result.getResult();

		if ("storeGoodsList".equals(apiNo) || "storeGoodsSecList".equals(apiNo)) {
			if (isPullUpRefresh) {
				current_college_site_activities_scrl.onRefreshComplete();
				isPullUpRefresh = false;
				if (pageNum > 1)
					pageNum--;
			}
			switch (apiNo) {
				case "storeGoodsList":
					LoadingDialog.dismissDialog();
					break;
				case "storeGoodsSecList":
					LoadingDialog.dismissDialog();
					break;
				default:
					LoadingDialog.dismissDialog();
					break;
			}
		}

	}

	private void updateGoodsInfo(StoreAssortListDatabean databean) {

		// Null or empty data changes nothing. Otherwise page 1 replaces the list and later pages
		// are appended to it, with one model per received item.
		if (databean != null && databean.getData() != null && databean.getData().size() > 0) {

			List<CollegeClassesModel> models = new ArrayList<>();
			// Example: with 10 models shown, a page-2 response of 10 items yields a 20-item list,
			// while a page-1 response of 10 items yields a fresh 10-item list.
			if (pageNum > 1)
				models.addAll(shownModels);
			for (StoreAssortListDatabean.DataBean dataBean : databean.getData()) {
				CollegeClassesModel model = new CollegeClassesModel();
				model.setShortTitle(dataBean.getTitle());
				model.setModyfidate(dataBean.getModel());
				model.setPrice(String.valueOf(dataBean.getPaidAmount()));
				model.setLink(dataBean.getUrl());
				model.setPath(dataBean.getMerchandisePicture().getPicture().getPath());
				models.add(model);
			}
			// Both adapters below receive this same list instance.
			shownModels = models;

			act_store_assort_list_adapter.setData(models);
			// The listeners are replaced on each update so that they capture the newest list; the
			// clicked position indexes into it.
			act_store_assort_list_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {

				@Override
				public void onItemClick(View view, int position) {
					// An item without a link shows a toast instead of opening the web view; the
					// title, model and picture path are passed along with the link.
					if (models != null && models.get(position) != null && !TextUtils.isEmpty(models.get(position).getLink())) {
						WebViewActivityHelper.startWebViewActivity(mContext, models.get(position).getLink(), models.get(position).getShortTitle(),
								models.get(position).getModyfidate(), models.get(position).getPath());
					} else
						ToolsHelper.showInfo(mContext, "地址为空，无法跳转");

				}

				@Override
				public void onItemLongClick(View view, int position) {

				}
			});

			act_store_assort_list_list_adapter.setData(models);
			act_store_assort_list_list_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {

				@Override
				public void onItemClick(View view, int position) {
					if (models != null && models.get(position) != null && !TextUtils.isEmpty(models.get(position).getLink())) {
						WebViewActivityHelper.startWebViewActivity(mContext, models.get(position).getLink(), models.get(position).getShortTitle(),
								models.get(position).getModyfidate(), models.get(position).getPath());
					} else
						ToolsHelper.showInfo(mContext, "地址为空，无法跳转");
				}

				@Override
				public void onItemLongClick(View view, int position) {

				}
			});
		}
	}
}
