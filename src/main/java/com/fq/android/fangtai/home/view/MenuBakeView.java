/*
 * Shows a paged recipe list in a pull-to-refresh list and loads page 1 of style 3 on creation.
 * Pulling down resets the page counter and the accumulated list, and pulling up advances the
 * counter; both wait two seconds on mHandler before requesting. Each request builds a
 * RecipeCategoryLogic2 whose callbacks post a message to mHandler. handleMessage then corrects
 * page, appends the results to mLinkList and gives the whole list to the adapter. page and
 * mLinkList change only in runnables and messages run by mHandler.
 */
package com.fq.android.fangtai.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.MasterCourseAdapter;
import com.fq.fangtai.entity.SimpleMenu;
import com.fq.fangtai.logic.RecipeCategoryLogic2;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;

public class MenuBakeView {
	private View mView;
	private Context mContext;
	private ArrayList<SimpleMenu> mMenuList;
	private MasterCourseAdapter mMenuAdapter;
	private PullToRefreshListView mPullRefreshListView;
	private LinkedList<SimpleMenu> mLinkList = null;
	/**
	 * Number of the last page requested, starting at 1. Requests move it forward before the reply,
	 * and handleMessage moves it back when a page fails or comes back empty.
	 */
	private int page = 1;
	private RecipeCategoryLogic2 recipeLogic2;

	public View getView() {
		return mView;
	}

	public MenuBakeView(Context context) {
		this.mContext = context;
		mView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.page_menu_bake, null);
		initUI(mView);
	}

	protected void initUI(View view) {
		mLinkList = new LinkedList<SimpleMenu>();
		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.plv_page_menu_bake);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The arguments (false, true) select only the bottom loading layout, so these labels and
		// the removed icon apply to pull-up loading alone.
		ILoadingLayout endLabels = mPullRefreshListView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("查看更多");
		endLabels.setRefreshingLabel("正在加载");
		endLabels.setReleaseLabel("松开载入更多");
		endLabels.setLoadingDrawable(null);
		mLinkList = new LinkedList<SimpleMenu>();
		mMenuAdapter = new MasterCourseAdapter(mContext);
		mPullRefreshListView.setAdapter(mMenuAdapter);
		initListener();
		// Runs from the constructor, after mHandler's field initializer has already created the
		// handler, so the callbacks have a handler to post to.
		getMenuList2(3, 1);
	}

	private void initListener() {
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The delay runs on mHandler's thread. page and the list are reset when
						// the runnable fires two seconds later, not at the moment of the pull.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								page = 1;
								mLinkList.clear();
								getMenuList2(3, page);
								System.out.println("pulldown->"+page);
							}
						}, 2000);
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// The counter moves ahead before any reply: page 2 becomes 3 and
								// page 3 is requested.
								page++;
								getMenuList2(3, page);
								System.out.println("pullup->"+page);
							}
						}, 2000);
					}
				});
	}

	/**
	 * Created without a Looper, so it is bound to the thread that constructs this view. what 0
	 * carries an error string and what 1 a list of SimpleMenu.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Undoes the forward step, so a failed page 3 returns the counter to 2. A failed
				// first page drops to 0, is clamped back to 1 and clears the list, so the adapter
				// receives an empty list.
				page--;
				if (page < 1) {
					page = 1;
					mLinkList.clear();
				}
				mMenuAdapter.addList(mLinkList);
				mPullRefreshListView.onRefreshComplete();
			} else if (msg.what == 1) {
				if (page < 1) {
					page = 1;
					mLinkList.clear();
				}
				ArrayList<SimpleMenu> tempList = new ArrayList<SimpleMenu>();
				tempList = (ArrayList<SimpleMenu>) msg.obj;
				// An empty page steps the counter back, so the next pull-up asks for the same page
				// again. The code below still runs and completes the refresh a second time.
				if(tempList.size()==0){
					page--;
					mPullRefreshListView.onRefreshComplete();
				}
				// position holds the old row count. With 10 rows and 5 new ones the list grows to
				// 15 and selection goes to row 10, the first new row. After a pull-down the list
				// was cleared, so position is 0 and no selection is made.
				int position = mLinkList.size();
				mLinkList.addAll(tempList);
				mMenuAdapter.addList(mLinkList);
				mPullRefreshListView.setAdapter(mMenuAdapter);
				if (position != 0){
					mPullRefreshListView.getRefreshableView().setSelection(
							position);
				}
				mPullRefreshListView.onRefreshComplete();
			}
		}
	};

	/**
	 * Hands style and page number to RecipeCategoryLogic2 together with a callback that forwards
	 * each result or error to mHandler as a message.
	 */
	public void getMenuList2(int style, int xpage) {
		recipeLogic2 = new RecipeCategoryLogic2(
				new RecipeCategoryLogic2.RecipeCategoryInterface2() {
					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 0;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

					@Override
					public void OnRecipeCategory(
							ArrayList<SimpleMenu> menuList) {
						Message message = Message.obtain();
						message.what = 1;
						message.obj = menuList;
						mHandler.sendMessage(message);
					}
				}, style, xpage);
	}
}
