/*
 * Shows store product categories as two panes: a selectable list of parent categories on the left
 * and, on the right, a fragment listing the selected category's entries. initView registers for
 * EventBus and requests the parent categories; the "store_c_list_parent" response builds the left
 * list and requests the right data for the first entry. Each "store_c_list" response is put into a
 * fragment cached per left position and swapped into the right pane. Selecting another left entry
 * reuses the cached fragment's data when it has any and otherwise requests it again, with
 * mCurrentSelLeftPos tying clicks, responses and the cache together.
 */
package com.fq.android.fangtai.view;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreCategoriesBean;
import com.fq.android.fangtai.data.StoreCategoriesLeftListBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.StoreCategoriesLeftListAdapter;
import com.fq.android.fangtai.view.frgmt.StoreCategoriesOLFragment;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品分类页
 */
public class StoreCategoriesActivity extends BaseActivity {
	private static final String TAG = "StoreCategoriesActivity";
	private RecyclerView mLeftRecyclerView;
	private FragmentTransaction mFT;
	/**
	 * Index into the left list, and also the key for mFragmentCache; it starts at 0, so the first
	 * entry is selected on load.
	 */
	private int mCurrentSelLeftPos = 0;//当前选中的左侧表位置
	private StoreCategoriesLeftListAdapter mLeftListAdapter;
	/**
	 * Holds one fragment per left position, created on first use and reused afterwards.
	 */
	private Map<Integer, StoreCategoriesOLFragment> mFragmentCache = new HashMap();
	private List<StoreCategoriesLeftListBean.DataBean> mLeftListData = new ArrayList<>();
	/**
	 * 左侧列表点击监听
	 */
	private BaseRecycleAdapter.OnItemClickLitener mLeftListItemClickListener = new BaseRecycleAdapter.OnItemClickLitener() {

		@Override
		public void onItemClick(View view, int position) {
			//去掉以前的选中状态
			mLeftListAdapter.getDataList().get(mCurrentSelLeftPos).setSelNativeState(false);
			//改变为当前选中状态啊
			mCurrentSelLeftPos = position;
			// The previously selected entry is cleared before the new position is marked, and then
			// the whole list is redrawn.
			mLeftListAdapter.getDataList().get(mCurrentSelLeftPos).setSelNativeState(true);
			mLeftListAdapter.notifyDataSetChanged();
			boolean isHandled = false;
			// A cached fragment with a non-empty list is shown again without a network request; an
			// empty or missing list falls through to a fresh request for the category's path.
			if (mFragmentCache.containsKey(mCurrentSelLeftPos)) {
				StoreCategoriesOLFragment fragment = mFragmentCache.get(mCurrentSelLeftPos);
				List<StoreCategoriesBean.DataBean> dataBeanList = fragment.getDataList();
				if (dataBeanList != null && dataBeanList.size() > 0) {
					isHandled = true;
					loadRightList(dataBeanList);
				}
			}
			if (!isHandled)
				loadRightList(mLeftListAdapter.getDataList().get(mCurrentSelLeftPos));
		}

		@Override
		public void onItemLongClick(View view, int position) {

		}
	};

	@Override
	protected int initContentView() {
		return R.layout.activity_store_categories;
	}

	@Override
	protected void initView() {
		// Registered here and unregistered in onDestroy, so responses are received for the whole
		// lifetime of the activity, including while it is stopped.
		EventBus.getDefault().register(this);
		initHead();
		mLeftRecyclerView = (RecyclerView) findViewById(R.id.store_categories_left_recycler_view);
		// Starts the chain: the response fills the left list, which then requests the first right
		// list.
		CoreHttpApi.getStoreListParent();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Expects a JSON error body with an errorMessage field and shows that message as a toast; a
	 * body that is not such JSON throws JSONException, which is only printed.
	 */
	public void onEventMainThread(HttpRequestErrorEvent event) {
		LoadingDialog.dismissDialog();
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		String results = result.getResult();
		Log.e(TAG, "apiNo==" + apiNo + ",result==" + results);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(results);
			String error = jsonObject.getString("errorMessage");
			Toast toast = Toast.makeText(StoreCategoriesActivity.this, error, Toast.LENGTH_SHORT);
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast(toast);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onEventMainThread(HttpRequestEvent event) {
		LoadingDialog.dismissDialog();
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		String results = result.getResult();
		Gson gson = new Gson();
		// An empty apiNo or body skips parsing; the loading dialog has already been dismissed
		// either way.
		if (!TextUtils.isEmpty(apiNo) && !TextUtils.isEmpty(results)) {
			if (apiNo.equals("store_c_list_parent")) {
				StoreCategoriesLeftListBean leftListBean = gson.fromJson(results, StoreCategoriesLeftListBean.class);
				if (leftListBean.getData() != null && leftListBean.getData().size() > 0)
					loadLeftList(leftListBean.getData());

			} else if (apiNo.equals("store_c_list")) {
				// The entry list is attributed to whichever left position is selected when the
				// response arrives.
				StoreCategoriesBean categoriesBean = gson.fromJson(results, StoreCategoriesBean.class);
				if (categoriesBean.getData() != null && categoriesBean.getData().size() > 0)
					loadRightList(categoriesBean.getData());
			}
		}
		Log.e(TAG, "apiNo==" + apiNo + ",result==" + results);
	}

	/**
	 * Replaces whatever is in the right pane and records the transaction on the back stack.
	 */
	private void add(BaseFragment fragment) {
		mFT = getSupportFragmentManager().beginTransaction();
		mFT.replace(R.id.store_categories_right_layout, fragment);
		mFT.addToBackStack(null);
		mFT.commit();
	}

	/**
	 * 加载左侧列表
	 *
	 * @param listList
	 */
	private void loadLeftList(List<StoreCategoriesLeftListBean.DataBean> listList) {
		mLeftListData = listList;
		mLeftListAdapter = new StoreCategoriesLeftListAdapter(this, R.layout.item_store_categories_left_list, listList);
		mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		mLeftRecyclerView.setAdapter(mLeftListAdapter);
		mLeftListAdapter.setOnItemClickLitener(mLeftListItemClickListener);
		//默认选中第一条
		mLeftListAdapter.getDataList().get(mCurrentSelLeftPos).setSelNativeState(true);
		loadRightList(listList.get(0));
	}

	/**
	 * 根据左侧的选中状态默认加载右侧的第一条数据
	 */
	private void loadRightList(StoreCategoriesLeftListBean.DataBean leftBean) {
		// The dialog is dismissed by the next event handler call, and the response arrives as a
		// "store_c_list" event.
		LoadingDialog.showDialog(this, "请稍后");
		CoreHttpApi.getStoreCList(leftBean.getPath());
	}

	/**
	 * 加载右侧数据
	 *
	 * @param listData
	 */
	private void loadRightList(List<StoreCategoriesBean.DataBean> listData) {
		StoreCategoriesOLFragment fragment;
		if (mFragmentCache.containsKey(mCurrentSelLeftPos))
			fragment = mFragmentCache.get(mCurrentSelLeftPos);
		else {
			fragment = new StoreCategoriesOLFragment();
			mFragmentCache.put(mCurrentSelLeftPos, fragment);
		}
		// The fragment receives the left entry at the same position together with the list for the
		// right pane.
		fragment.setData(mLeftListData.get(mCurrentSelLeftPos), listData);
		add(fragment);
	}

	@Override
	public void onBackPressed() {
		// Finishes directly, so the fragment transactions on the back stack are not popped one by
		// one.
		finish();
	}

	/**
	 * 标题栏点击监听事件
	 */
	private View.OnClickListener mBackListener = new View.OnClickListener() {
		@Override
		@Instrumented
		public void onClick(View v) {
			// Passes the click to VdsAgent before closing the screen.
			VdsAgent.onClick(this, v);
			finish();
		}
	};

	/**
	 * 标题栏初始化
	 */
	private void initHead() {
		final TextView title = (TextView) findViewById(R.id.top_title_tv);
		title.setText("商品分类");
		View layout = findViewById(R.id.top_back_btn);
		layout.setVisibility(View.VISIBLE);
		layout.setOnClickListener(mBackListener);
	}
}
