/*
 * Builds the home recipe list page from page_home_menu2, a pull-to-refresh list open in both
 * directions and backed by a course adapter. The constructor starts a recipe category request with
 * style 1 and sort style "0". Each pull posts a task that runs 2000 ms later on mHandler.
 * Pull-down advances a counter shared by every instance and moves pageId off -1. Pull-up advances
 * pageId, grows the local list through geneItems and notifies the adapter.
 */
package com.fq.android.fangtai.home.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MasterCourseAdapter;
import com.fq.fangtai.entity.SimpleMenu;
import com.fq.fangtai.logic.RecipeCategoryLogic;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 
 * describe:首页请求菜谱列表-基础菜谱和下厨房   page_home_menu2
 */
public class MenuView2 {

	private MasterCourseAdapter mMenuAdapter;
	private PullToRefreshListView mPullRefreshListView;
	private RecipeCategoryLogic recipeLogic;
	private ArrayList<SimpleMenu> mMenuList = new ArrayList<SimpleMenu>();
	private View mView;
	private Context mContext;
	
	/**
	 * Static, so every MenuView2 in the process shares it; the first pull-down anywhere makes it
	 * 1, the next makes it 2.
	 */
	private static int refreshCnt = 0;
	/**
	 * -1 means no pull has happened yet. The first pull-down sets it to 0. A pull-up before any
	 * pull-down also lands on 0 (-1 + 1).
	 */
	private int pageId = -1;
	private int start = 0;
	private Handler mHandler;

	Handler mHandler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				int arg1 = msg.arg1;
			}
		}
	};
	
	public MenuView2(Context context) {
		this.mContext = context;
		mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.page_home_menu2, null);
		
		//初始化控件
		
		mPullRefreshListView = (PullToRefreshListView) mView.findViewById(R.id.plv_home_menu_item);
		mMenuAdapter = new MasterCourseAdapter(context);
		//设置可以上下加载
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		//下拉刷新文本
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		// These labels reach only the bottom loading layout, because the proxy was requested with
		// includeStart false and includeEnd true.
		endLabels.setPullLabel("查看更多");
		endLabels.setRefreshingLabel("正在加载");
		endLabels.setReleaseLabel("松开载入更多");
		endLabels.setLoadingDrawable(null);
		
		// The listeners read mHandler only when a pull fires, so assigning it just after this call
		// is enough.
		initListener();
		
		// A no-argument Handler binds to the Looper of the thread running the constructor, so the
		// delayed pull tasks run on that thread.
		mHandler = new Handler();
			getMenuList(1,"0");
		
	}

	
	public View getView() {
		return mView;
	}
	
	//初始化监听事件
	private void initListener() {
		
		mPullRefreshListView
		.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// Pre-increment: with refreshCnt at 0, both refreshCnt and start become 1.
						start = ++refreshCnt;
					
						if(pageId == -1) {
							pageId = 0;
						}
						System.out.println("start-->" + start + "refreshCnt-->" + refreshCnt + "pageId-->" + pageId);
						
						// The adapter is set again before onRefreshComplete clears the pull
						// indicator.
						mPullRefreshListView.setAdapter(mMenuAdapter);
						// Call onRefreshComplete when the list has been
						// refreshed.
						mPullRefreshListView.onRefreshComplete(); 
					}
				}, 2000);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {

						pageId += 1;
						System.out.println("start2-->" + start + "refreshCnt2-->" + refreshCnt + "pageId-->" + pageId);
						geneItems();
						mMenuAdapter.notifyDataSetChanged();
						// Call onRefreshComplete when the list has been
						// refreshed.
						mPullRefreshListView.onRefreshComplete();
					}
				}, 2000);
			}
		});
	

	}
	
	//首页菜谱接口调用 基础菜谱和下厨房菜谱
	public void getMenuList(int mStyle,String mScortStyle){
		// Both callbacks cast mContext to Activity to reach runOnUiThread. A context that is not
		// an Activity throws ClassCastException when a callback fires.
		recipeLogic = new RecipeCategoryLogic(new RecipeCategoryLogic.RecipeCategoryInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				((Activity) mContext).runOnUiThread(new Runnable() {
					public void run() {
					}
				});
			}
			
			@Override
			public void OnRecipeCategory(ArrayList<SimpleMenu> menuList) {
				((Activity) mContext).runOnUiThread(new Runnable() {
					public void run() {
					}
				});
			}
		}, mStyle, mScortStyle);
	}
	
	// 生成更多数据   基础菜谱和下厨房
	private void geneItems() {
		mMenuList.size();
		// While the shared counter is 0 or 1, the list is appended to itself, doubling it (3 items
		// become 6). For any higher count it is left unchanged.
		if (refreshCnt == 0) {
			mMenuList.addAll(mMenuList);
		} else if (refreshCnt == 1) {
			mMenuList.addAll(mMenuList);
		}
	}
}
