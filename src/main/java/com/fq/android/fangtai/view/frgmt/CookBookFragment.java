/*
 * Shows a user's favorite recipe folders as a paged list with pull-to-refresh and load-more. It
 * also shows a grid of recommended recipes when the user has exactly one folder. Requests go
 * through CoreHttpApi, and results come back as EventBus events on the main thread, routed by
 * their api key. The folder-list result flows into updateData, which merges pages into one shared
 * list. pageNum and isLoadingMore are shared by the refresh and load-more listeners, both event
 * handlers, onStop and the broadcast receiver. EventBus is registered only between onStart and
 * onStop.
 */
package com.fq.android.fangtai.view.frgmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuCollectionBean;
import com.fq.android.fangtai.data.MenuInfoRecommendData;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.view.AssortedMenuActivity2;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.MySaveActivity;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.DefaultMenuRecommendedRecipeAdapter;
import com.fq.android.fangtai.view.adapter.MemberCollectionMenuAdater;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollGridLayoutManager;
import com.fq.android.fangtai.view.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.fq.android.fangtai.view.widget.SpaceItemDecoration;
import com.fq.android.fangtai.view.zview.ZSmartRefreshLayout;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CookBookFragment extends BaseFragment<MySaveActivity> {
	/**
	 * RefreshReceiver listens for this action, and any broadcast carrying it reloads the list from
	 * the first page.
	 */
	public static final String COLLECTION_REFRESH_DATA_ACTION = "collection_refresh_data_action";

	/**
	 * initView reads the user id back under "UserId", so the fragment must be built here; without
	 * arguments, getArguments() returns null and initView throws.
	 */
	public static CookBookFragment newInstance(String userId) {
		CookBookFragment fragment = new CookBookFragment();
		Bundle args = new Bundle();
		args.putString("UserId", userId);
		fragment.setArguments(args);
		return fragment;
	}
	@Bind(R.id.current_college_site_activities_scrl)
	ZSmartRefreshLayout current_college_site_activities_scrl;
	@Bind(R.id.current_college_site_activities_list)
	RecyclerView current_college_site_activities_list;
	@Bind(R.id.msg_textview)
	View msg_textview;
	private MemberCollectionMenuAdater recyclew_adapter;
	/**
	 * Holds every page loaded so far and is the same list given to the adapter; a page-1 response
	 * clears it.
	 */
	private List<MenuCollectionBean.DataBean> mCurrentDataList = new ArrayList<MenuCollectionBean.DataBean>();
	/**
	 * A 1-based page index: load-more raises it before sending the request, and a failed or
	 * abandoned load-more lowers it again.
	 */
	private int pageNum = 1;
	/**
	 * Also used as the end test: a page with fewer than 20 items marks the list as having no more
	 * data.
	 */
	private static final int pageSize = 20;
	private  String User_Id = "";
	/**
	 * Kept in a field so that repeated recommendation loads add the spacing only once.
	 */
	private SpaceItemDecoration mItemDecoration=null;
	@Override
	protected int initLayoutID() {
		return R.layout.fragment_cook_book;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Any exception from registering, such as a second registration, is swallowed.
		try {
			EventBus.getDefault().register(this);
		} catch (Exception ex) {
		}
	}

	@Override
	public void onStop() {
		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception ex) {
		}
		// After unregistering, the pending page result can no longer reach this fragment, so the
		// page counter is rolled back and the next load-more asks for the same page again.
		if (isLoadingMore) {
			isLoadingMore = false;
			pageNum -= 1;
		}
		super.onStop();
	}
	private void loadData() {
		CoreHttpApi.requestUserFavoriteList(User_Id, 1, pageNum, pageSize);
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
	@Override
	protected void initData() {
		current_college_site_activities_scrl.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// The header closes after 200 ms whether or not a response has arrived; resetting
				// to page 1 makes updateData clear the list first.
				refreshlayout.finishRefresh(200);
				pageNum = 1;
				loadData();
			}
		});
		current_college_site_activities_scrl.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(final RefreshLayout refreshlayout) {
				// Only one page request runs at a time. The flag is cleared when a favorite-list
				// response or error arrives, or when the fragment stops.
				if (isLoadingMore) {
					refreshlayout.finishLoadMore();
				} else {
					isLoadingMore = true;
					// The footer closes on a 200 ms timer, not when the response arrives.
					refreshlayout.finishLoadMore(200);
					pageNum += 1;
					loadData();
				}
			}
		});
	}


	@Override
	protected void initView(View view) {
		// Paired with unRegisterRefreshReceiver in onDestroyView.
		registerRefreshReceiver();
		User_Id=getArguments().getString("UserId");
		// The dialog is dismissed in every branch of both event handlers.
		if (!LoadingDialog.isDlgShow()) {
			LoadingDialog.showDialog(getActivity(), "加载中，请稍后");
		}
		View emptyBt = view.findViewById(R.id.btn_empty_sc_tv);
		emptyBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AssortedMenuActivity2.class);
				startActivity(intent);
			}
		});
		// These views must be assigned before loadData, because updateData and loadRommData use
		// them.
		mOnlyMenuFolderCommLayout = view.findViewById(R.id.menu_folder_comm_layout);
		mOnlyFolderCommRCView = (RecyclerView) view.findViewById(R.id.menu_folder_comm_rc);
		loadData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onEventMainThread(HttpRequestEvent event) {
		// apiNo decides which handler branch parses the payload, and every branch dismisses the
		// loading dialog.
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		String data = result.getResult();
		Gson gson;
		switch (apiNo) {
			case "menu_user_favorite_list_key":
				LoadingDialog.dismissDialog();
				if (isLoadingMore) {
					isLoadingMore = false;
				}
				gson = new Gson();
				// If data is null, Gson returns null, and updateData treats that as an empty page.
				MenuCollectionBean MenuCollectionBean = gson.fromJson(data, MenuCollectionBean.class);
				updateData(MenuCollectionBean);
				break;
			case "default_menu_recommended_recipe_key":
				LoadingDialog.dismissDialog();
				gson = new Gson();
				MenuInfoRecommendData menuRecommend = gson.fromJson(data, MenuInfoRecommendData.class);
				loadRommData(menuRecommend);
				break;
			case "create_user_favorite_list_key":
				LoadingDialog.dismissDialog();
				// After a folder is created, the list is reloaded from the first page.
				pageNum=1;
				loadData();
				break;
			default:
				LoadingDialog.dismissDialog();
				break;
		}
	}

	public void onEventMainThread(HttpRequestErrorEvent event) {
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		LoadingDialog.dismissDialog();
		// An empty key matches no branch, so the handler stops after dismissing the dialog.
		if (TextUtils.isEmpty(apiNo)) {
			return;
		}
		if (apiNo.equals("menu_user_favorite_list_key")) {
			if (isLoadingMore) {
				isLoadingMore = false;
				// Only a failed load-more is rolled back, and never below 1. For example, a failed
				// request for page 3 sets the counter to 2, so the next load-more asks for page 3
				// again.
				if (pageNum > 1) {
					pageNum -= 1;
				}
			}
		} else if (apiNo.equals("create_user_favorite_list_key")) {
			LoadingDialog.dismissDialog();
			try {
				// The error body is expected to be JSON with an errorMessage field; if parsing
				// fails, only a stack trace is printed.
				JSONObject object = new JSONObject(result.getResult());
				String errorMessage = object.getString("errorMessage");
				ToastUtils.getInstance().showShortToast(getContext(),
						errorMessage);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	private  RecyclerView mOnlyFolderCommRCView;
	private DefaultMenuRecommendedRecipeAdapter mAdapter;
	private View mOnlyMenuFolderCommLayout;
	//请求获取推荐列表
	private void requestLoadRecommendRecipe() {
		CoreHttpApi.requestLoadRecommendRecipe();
	}
	//加载推荐列表数据
	private void loadRommData(MenuInfoRecommendData menuRecommend) {
		// A new adapter is built from each response, and the grid uses two columns.
		mAdapter=new DefaultMenuRecommendedRecipeAdapter(getActivity(),menuRecommend.getData());
			mOnlyFolderCommRCView.setLayoutManager(new NoScrollGridLayoutManager(getActivity(), 2));
			if(mItemDecoration==null){
				mItemDecoration  = new SpaceItemDecoration(getActivity());
				mItemDecoration.setSpace(14);//item项之间间隔的距离
				mItemDecoration.setEdgeSpace(20);
				mItemDecoration.setSpaceColor(Color.parseColor("#00000000"));
				mOnlyFolderCommRCView.addItemDecoration(mItemDecoration);
			}
		// The adapter is attached 200 ms later through a Handler on the calling main thread; the
		// click listener set below is therefore already in place when the adapter is attached.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mOnlyFolderCommRCView.setAdapter(mAdapter);
			}
		}, 200);
		mAdapter.setOnItemClickLitener(mRecommendItemClick);
	}
	//推荐菜谱的item点击监听
	private BaseRecycleAdapter.OnItemClickLitener mRecommendItemClick=new BaseRecycleAdapter.OnItemClickLitener() {
		@Override
		public void onItemClick(View view, int position) {
			List<MenuInfoRecommendData.DataBean> dataBeanList=mAdapter.getDataList();
			MenuInfoRecommendData.DataBean dataBean=dataBeanList.get(position);
			// Uses the first image of the recipe as its picture, and the menu id is taken from the
			// recipe's url.
			String picUrl=dataBean.getImages().get(0);
			MIntentUtil.openMenuActivity(getActivity(), MIntentUtil.getMenuIdFromUrl(dataBean.getUrl()),
					dataBean.getUrl(), dataBean.getName(),
					dataBean.getInstructions(), picUrl);
		}

		@Override
		public void onItemLongClick(View view, int position) {

		}
	};
	private boolean isLoadingMore = false;
	private void updateData(MenuCollectionBean gardensBean) {
		// Only page 1 decides the empty state and the recommendation section; later pages skip
		// this block.
		if (pageNum == 1) {
			mCurrentDataList.clear();
			// An empty first page hides the list and shows the message, then returns without
			// changing the no-more-data state.
			if (gardensBean == null||gardensBean.getData()==null||gardensBean.getData().size()==0) {
				current_college_site_activities_scrl.setVisibility(View.GONE);
				msg_textview.setVisibility(View.VISIBLE);
				return;
			}else {
				// Exactly one folder shows the recommendation section and requests its data; two
				// or more folders hide it.
				if(gardensBean.getData().size()==1){
					mOnlyMenuFolderCommLayout.setVisibility(View.VISIBLE);
					requestLoadRecommendRecipe();
				}else {
					mOnlyMenuFolderCommLayout.setVisibility(View.GONE);
				}
			}
		}
		msg_textview.setVisibility(View.GONE);
		current_college_site_activities_scrl.setVisibility(View.VISIBLE);
		// For example, a reply with 7 items is shorter than pageSize 20, so load-more is stopped;
		// a null reply stops it as well.
		if (gardensBean == null||gardensBean.getData()==null||gardensBean.getData().size() < pageSize) {
			current_college_site_activities_scrl.setNoMoreData(true);
		}
		if (gardensBean != null&&gardensBean.getData()!=null) {
			mCurrentDataList.addAll(gardensBean.getData());
			// On the first data, the adapter is created around mCurrentDataList together with its
			// layout manager, spacing and click handler; later pages only pass the grown list back
			// to it.
			if (recyclew_adapter == null) {
				recyclew_adapter=new MemberCollectionMenuAdater(getActivity(),mCurrentDataList);
				current_college_site_activities_list.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
				current_college_site_activities_list.setAdapter(recyclew_adapter);
				SpaceItemDecoration mItemDecoration1  = new SpaceItemDecoration(getContext());
				mItemDecoration1.setSpace(20);//item项之间间隔的距离
				mItemDecoration1.setSpaceColor(Color.parseColor("#00000000"));
				mItemDecoration1.setLinerFirstTopGapShow(false);
				current_college_site_activities_list.addItemDecoration(mItemDecoration1);
				recyclew_adapter.setOnItemClickLitener(new BaseRecycleAdapter.OnItemClickLitener() {
					@Override
					public void onItemClick(View view, int position) {
						List<MenuCollectionBean.DataBean> dataBeanList = recyclew_adapter.getDataList();
						// The position indexes the adapter's current list, and the folder's id,
						// name and creator open its detail screen.
						MenuCollectionBean.DataBean folderBean = dataBeanList.get(position);
						MIntentUtil.openMemberCollectionInfoActivity(getActivity(), folderBean.getId(),folderBean.getListName(),folderBean.getCreateUser());
					}

					@Override
					public void onItemLongClick(View view, int position) {

					}
				});
			}else{
				recyclew_adapter.setData(mCurrentDataList);
			}
		}
	}

	private RefreshReceiver mRefreshReceiver;

	private void registerRefreshReceiver() {
		// The null check prevents a second registration; the receiver is registered on the host
		// activity, so getActivity() must not be null here.
		if (mRefreshReceiver == null) {
			mRefreshReceiver = new RefreshReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(COLLECTION_REFRESH_DATA_ACTION);
			getActivity().registerReceiver(mRefreshReceiver, intentFilter);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unRegisterRefreshReceiver();
	}

	private void unRegisterRefreshReceiver() {
		if (mRefreshReceiver != null) {
			// Setting the field to null lets registerRefreshReceiver register again when the view
			// is recreated.
			getActivity().unregisterReceiver(mRefreshReceiver);
			mRefreshReceiver = null;
		}
	}

	private class RefreshReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (TextUtils.isEmpty(action)) {
				return;
			}
			// Starts over from page 1, so updateData replaces the list instead of appending to it.
			if (action.equals(COLLECTION_REFRESH_DATA_ACTION)) {
				pageNum=1;
				loadData();
			}
		}
	}
}
