/*
 * Shows a pull-to-refresh list of SimpleMenu entries, fetched page by page through
 * RecipeCategoryLogic2. onCreateView inflates the layout, and initUI configures the list, installs
 * the pull listeners and requests page 1. Pulling down waits two seconds, resets page to 1 and
 * clears mLinkList before fetching; pulling up waits two seconds and fetches the next page.
 * Results arrive in a callback that switches to the UI thread, adjusts the shared page counter,
 * appends to mLinkList and rebuilds the adapter.
 */
package com.fq.android.fangtai.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fq.android.fangtai.MainActivity3;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MasterCourseAdapter;
import com.fq.fangtai.entity.SimpleMenu;
import com.fq.fangtai.logic.RecipeCategoryLogic;
import com.fq.fangtai.logic.RecipeCategoryLogic2;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;

public class MenuSteamFragment extends Fragment {

    private MainActivity3 mMainActivity;
    private ArrayList<SimpleMenu> mMenuList;
    private MasterCourseAdapter mMenuAdapter;
    private PullToRefreshListView mPullRefreshListView;
	/**
	 * Holds every page loaded so far; each new result is appended here and the whole list is
	 * handed to a fresh adapter.
	 */
	private LinkedList<SimpleMenu> mLinkList = null;
	private Handler mHandler;
	private View mView;
	
	/**
	 * The page most recently requested; the pull handlers raise or reset it before a request, and
	 * the callbacks lower it again when a request fails or returns nothing.
	 */
	private int page = 1;
	
	private RecipeCategoryLogic recipeLogic;
	private RecipeCategoryLogic2 recipeLogic2;
	
    public MenuSteamFragment()
    {
        super();
    }

    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.page_home_menu3, container, false);
		initUI(mView);
		return mView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	
	protected void initUI(View view) {
		//获取列表
		mLinkList = new LinkedList<SimpleMenu>();
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.plv_home_menu_item);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The arguments false, true select only the end loading layout, so these labels apply to
		// the pull-up footer and the pull-down header keeps its defaults.
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("查看更多");
		endLabels.setRefreshingLabel("正在加载");
		endLabels.setReleaseLabel("松开载入更多");
		endLabels.setLoadingDrawable(null);
		
		initListener();
		
		// Created before any pull can be handled, because both pull handlers post their delayed
		// requests to it.
		mHandler = new Handler();
		getMenuList2(1);
	}
	
	private void initListener()
    {
		//拉动列表刷新监听器
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						page = 1;
		                mLinkList.clear();
		                getMenuList2(page);
					}
				}, 2000);

			}
			//上拉加载更多
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						page = page + 1;
						getMenuList2(page);
					}
				}, 2000);
			}
		});
		
        
        
    }

	
	public void getMenuList(int mStyle, final String mScortStyle) 
	{
		recipeLogic = new RecipeCategoryLogic(new RecipeCategoryLogic.RecipeCategoryInterface() 
		{
			@Override
			public void onError(int errCode, String errorMsg) 
			{
				getActivity().runOnUiThread(new Runnable() 
				{
					@Override
					public void run() {
					}
				});
			}
			
			@Override
			public void OnRecipeCategory(ArrayList<SimpleMenu> menuList) 
			{
				getActivity().runOnUiThread(new Runnable() 
				{
					@Override
					public void run() 
					{
					}
				});

			}
		}, mStyle, "0");
	}
	
	/**
	 * Requests one page with a fixed first argument of 1 and the given page number; the two
	 * callbacks below do all of the list and page bookkeeping.
	 */
	public void getMenuList2(int xpage) 
	{
		recipeLogic2 = new RecipeCategoryLogic2(new RecipeCategoryLogic2.RecipeCategoryInterface2() 
		{
			@Override
			public void onError(int errCode, String errorMsg) 
			{
				// The callback can arrive after the fragment is detached, when getActivity()
				// returns null; returning early avoids touching views that are gone.
				final Activity activity = getActivity();
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() 
				{
					@Override
					public void run() {
						// Undoes the increment made by the pull-up, so a failed request for page 3
						// leaves page at 2; a failure on page 1 drops page to 0, which is reset to
						// 1 with the list cleared.
						page = page-1;
						if (page < 1) {
							page = 1;
							mLinkList.clear();
						}
						mPullRefreshListView.onRefreshComplete();
					}
				});
			}
			
			@Override
			public void OnRecipeCategory(final ArrayList<SimpleMenu> menuList) 
			{
				final Activity activity = getActivity();
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() 
				{
					@Override
					public void run() 
					{
						// An empty page means there is no more data: requesting page 4 and getting
						// nothing leaves page at 3, so the next pull-up asks for page 4 again.
						if(menuList.size() == 0){
							page = page-1;
						}
						// Page 1 results replace the list instead of extending it; an empty first
						// page leaves the list untouched.
						if (page <= 1) {
							page = 1;
							if (menuList.size() > 0) {
								mLinkList.clear();
							}
						}
						//获取现有列表的大小，增加到改大小的后面
		                int position = mLinkList.size();
						// position is taken before the append, so it is the index of the first new
						// row; with 20 old rows the view is moved to row 20, the start of the new
						// page.
						mLinkList.addAll(menuList);
						
						// A new adapter is built for every result and given the full accumulated
						// list, so the view always shows everything in mLinkList.
						mMenuAdapter = new MasterCourseAdapter(activity);
						mMenuAdapter.addList(mLinkList);
						mPullRefreshListView.setAdapter(mMenuAdapter);
						((ListView) mPullRefreshListView.getRefreshableView()).setSelection(position);
						
						mPullRefreshListView.onRefreshComplete();
						mMenuList = menuList;
						System.out.println("menuList-->" + menuList.size());
					}
				});

			}
		}, 1, xpage);
	}

}
