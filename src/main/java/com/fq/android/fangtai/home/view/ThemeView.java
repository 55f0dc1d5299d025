/*
 * Shows a paged list of hot themes from page_find_theme in a pull-to-refresh list. init builds the
 * list and adapter, then requests page 1. Pull-down resets to page 1 with an empty list, and
 * pull-up moves to the next page, each after 2000 ms. ThemeListLogic callbacks become messages on
 * mHandler: 0 for an error, 1 for data. The handler rolls page back on failure or an empty page,
 * appends to mLinkList, reloads the adapter, scrolls to the first new row and ends the refresh.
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
import com.fq.android.fangtai.adapter.FindThemeAdapter;
import com.fq.fangtai.entity.Theme;
import com.fq.fangtai.logic.ThemeListLogic;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 
 * describe:热门主题列表
 */
public class ThemeView {
	//主题adapter
	private FindThemeAdapter mThemeAdapter;
	private PullToRefreshListView mPullRefreshListView;
	private ArrayList<Theme> mThemeList;
	private LinkedList<Theme> mLinkList = null;
	private int page = 1;//从第1页开始加载下一页

	private View mView;
	private Context mContext;
	
	/**
	 * Bound to the constructing thread's Looper, so list and page updates from the request
	 * callbacks run there.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String)msg.obj);
				//停止下拉
				page--;
				
	 	        // Errors undo the page advance: a failed pull-up to page 5 returns page to 4. A
	 	        // failure on page 1 gives 0, so page becomes 1 and the list is emptied.
	 	        if(page<1){
	 	        	page = 1;
	 	        	mLinkList.clear();
	 	        }
	 	        System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String)msg.obj+page);
		        //重载adsadapter
				mThemeAdapter.addList(mLinkList);
				// Call onRefreshComplete when the list has been refreshed.
				mPullRefreshListView.onRefreshComplete(); 
	        }else if(msg.what == 1) {
	 	        if(page<1){
	 	        	page = 1;
	 	        	mLinkList.clear();
	 	        }
	 	        System.out.println("page--"+page);
	 	        ArrayList<Theme> tempList = new ArrayList<Theme>();
	 	        tempList = (ArrayList<Theme>)msg.obj;
	 	        // An empty page steps page back, so the next pull-up requests that page again. An
	 	        // empty page 3 leaves page 2 and the next request asks for 3.
	 	        if(tempList.size() == 0) {//没取到数据则page 减1 停止下拉
	 	           page--;
	 	           mPullRefreshListView.onRefreshComplete();
	 	        }
		        // With 8 rows held and 8 fetched, setSelection(8) brings the first new theme into
		        // view. On a fresh list (size 0) no selection is made.
		        int position = mLinkList.size(); 
		        mLinkList.addAll(tempList);
				//重载adsadapter
				mThemeAdapter.addList(mLinkList);
				mPullRefreshListView.setAdapter(mThemeAdapter);
				if(position != 0){
					((ListView) mPullRefreshListView.getRefreshableView()).setSelection(position);
				}
				// Call onRefreshComplete when the list has been refreshed.
				mPullRefreshListView.onRefreshComplete(); 
	        }
		};
	};

	public ThemeView(Context context) {
		this.mContext = context;
		mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.page_find_theme, null);
		init(mView);
		initListener();
	}

	public View getView() {
		return mView;
	}

	//主题刷新
	protected void init(View view) {
		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.plv_find_theme_item);// 下拉刷新的
		// 设置可以上下加载 默认都开启
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 下拉刷新文本
		ILoadingLayout endLabels = mPullRefreshListView
				.getLoadingLayoutProxy(false, true);
		// The proxy covers only the end layout (includeStart false, includeEnd true), so these
		// texts apply to the bottom load-more indicator.
		endLabels.setPullLabel("查看更多");
		endLabels.setRefreshingLabel("正在加载");
		endLabels.setReleaseLabel("松开载入更多");
		endLabels.setLoadingDrawable(null);  
		mLinkList = new LinkedList<Theme>();
		
		mThemeAdapter = new FindThemeAdapter(mContext);
		// 将数据传递给适配器
		mPullRefreshListView.setAdapter(mThemeAdapter);

        //首次启动调用 网络url page 页数
        getThemeList(page);
	}
	
	//主题初始化 监听事件
	protected void initListener() {
		
		mPullRefreshListView
		.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						page = 1;		
						// Clearing first makes the page 1 reply replace the list instead of being
						// appended after old rows.
						mLinkList.clear();
						//网络请求
						getThemeList(page);
					}
				}, 2000);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {

						// Incremented before the request; the handler corrects it if the page
						// fails or is empty.
						page = page + 1;
						getThemeList(page);
					}
				}, 2000);
			}
		});
	}
	//主题
	public void getThemeList(int page){
		// A fresh ThemeListLogic is built for each request. Its callbacks only post a pooled
		// Message to mHandler with what 0 plus the code and text, or what 1 plus the list.
		ThemeListLogic themeListLogic = new ThemeListLogic(new ThemeListLogic.ThemeListInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				//请求 没取到数据
				Message msg= Message.obtain();
				msg.what=0;
				msg.arg1 = errCode;
				msg.obj = errorMsg;
				mHandler.sendMessage(msg);
			}
			
			@Override
			public void onThemeList(ArrayList<Theme> themeList) {
				//请求 取到数据
				Message msg= Message.obtain();
				msg.what=1;
				msg.obj = themeList;
				mHandler.sendMessage(msg);
			}
		});
		//主题调取
		themeListLogic.themeList(page);
	}

	 
}
