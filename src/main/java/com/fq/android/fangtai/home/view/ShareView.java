/*
 * Shows a paged list of shares from page_find_share2 in a pull-to-refresh list. init builds the
 * list and adapter. It then picks the client id from the saved login flag and requests page 1.
 * Pull-down resets to page 1 with an empty list, and pull-up moves to the next page, each after
 * 2000 ms. Request callbacks become messages on mHandler: 0 for an error, 1 for data. The handler
 * corrects page, appends to mLinkList, reloads the adapter and ends the refresh. page and
 * mLinkList are shared with outside callers through the getters and setPage.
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
import com.fq.android.fangtai.adapter.FindShareAdapter;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.fangtai.entity.MessageShare;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.LatestThemeLogic;
import com.fq.fangtai.logic.MessageShareListLogic;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 
 * describe:我的分享列表
 */
public class ShareView {
	//分享adapter
	private FindShareAdapter mShareAdapter;
	private PullToRefreshListView mPullRefreshListView;
	private LatestThemeLogic themeLogic;
	private ArrayList<MessageShare> mMyMessageShareList;
	private LinkedList<MessageShare> mLinkList = null;
	private int page = 1;//从第1页开始加载下一页
	private Boolean islogin;

	private View mView;
	private Context mContext;
	private int clientId;
	
	/**
	 * Created at field initialisation, so messages are handled on the constructing thread's
	 * Looper. Results from the request callbacks are applied there rather than on the thread that
	 * delivered them.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String)msg.obj);
				//停止下拉
				page--;
				
	 	        // The error undoes the page advance made before the request: a failed pull-up to
	 	        // page 3 leaves page at 2. A failure on page 1 drops it to 0, so page goes back to
	 	        // 1 and the list is emptied.
	 	        if(page<1){
	 	        	page = 1;
	 	        	mLinkList.clear();
	 	        }
	 	        System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String)msg.obj+page);
		        //重载adsadapter
				mShareAdapter.addList(mLinkList);
				// Call onRefreshComplete when the list has been refreshed.
				mPullRefreshListView.onRefreshComplete(); 
	        }else if(msg.what == 1) {
	 	        // Reached when page is below 1, for example after setPage(0) or an empty first
	 	        // page that left it at 0.
	 	        if(page<1){
	 	        	page = 1;
	 	        	mLinkList.clear();
	 	        }
	 	        System.out.println("page--"+page);
	 	        ArrayList<MessageShare> tempList = new ArrayList<MessageShare>();
	 	        tempList = (ArrayList<MessageShare>)msg.obj;
	 	        // An empty page steps page back, so the next pull-up asks for the same page again:
	 	        // an empty page 4 leaves page 3 and the next request is 4.
	 	        if(tempList.size() == 0) {//没取到数据则page 减1 停止下拉
	 	           page--;
	 	           mPullRefreshListView.onRefreshComplete();
	 	        }
		        // The old size marks the first new row. With 10 rows and 10 fetched,
		        // setSelection(10) scrolls to the new rows. A fresh list (size 0) stays at the
		        // top.
		        int position = mLinkList.size(); 
		        mLinkList.addAll(tempList);
				//重载adsadapter
				mShareAdapter.addList(mLinkList);
				mPullRefreshListView.setAdapter(mShareAdapter);
				if(position != 0){
					((ListView) mPullRefreshListView.getRefreshableView()).setSelection(position);
				}
				// Call onRefreshComplete when the list has been refreshed.
				mPullRefreshListView.onRefreshComplete(); 
	        }
		};
	};

	public ShareView(Context context) {
		this.mContext = context;
		mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.page_find_share2, null);
		init(mView);
		initListener();
	}

	public View getView() {
		return mView;
	}
	//分享adapter
	public FindShareAdapter getShareAdapter() {
		return mShareAdapter;
	}
	//分享
	public LinkedList<MessageShare> getLinkList() {
		// Returns the field itself, so changes made by a caller show in the next adapter reload.
		return mLinkList;
	}

	public int getPage() {
		return page;
	}
	//分享设置页数
	public void setPage(int page) {
		this.page = page;
	}
	
	//分享刷新
	protected void init(View view) {
		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.plv_find_share_item);// 下拉刷新的
		// 设置可以上下加载 默认都开启
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// 下拉刷新文本
		ILoadingLayout endLabels = mPullRefreshListView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("查看更多");
		endLabels.setRefreshingLabel("正在加载");
		endLabels.setReleaseLabel("松开载入更多");
		endLabels.setLoadingDrawable(null);  
		mLinkList = new LinkedList<MessageShare>();
		
		mShareAdapter = new FindShareAdapter(mContext);
		// 将数据传递给适配器
		mPullRefreshListView.setAdapter(mShareAdapter);
		
		// The client id is fixed here, once. A login after construction does not change later
		// requests.
		islogin = PrefsUtil.getBooleanPreference(mContext, "islogin", false);
        if(islogin) {
        	clientId = User.getInstance().getId();
        }else {
        	clientId = -1;
        }
        //首次启动调用 网络url
        getMessageShare(clientId,page);
	}
	
	//分享初始化 监听事件
	protected void initListener() {
		
		mPullRefreshListView
		.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// The list is cleared before the request, so the reply is appended to an empty
				// list and shown from the top.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						page = 1;		
						mLinkList.clear();
						//网络请求
						getMessageShare(clientId,page);
					}
				}, 2000);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {

						// page advances before the request. The handler steps it back on an error
						// or an empty result.
						page = page + 1;
						getMessageShare(clientId,page);
					}
				}, 2000);
			}
		});
	}
    //分享
	public void getMessageShare(int clientId,int page){
		// A new logic object is made for each request. The callbacks only wrap the result in a
		// pooled Message for mHandler: what 0 carries errCode in arg1 and the text in obj, and
		// what 1 carries the list.
		MessageShareListLogic messageShareLogic = new MessageShareListLogic(new MessageShareListLogic.MessageShareListInterface() {
			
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
			public void ontMessageShareList(ArrayList<MessageShare> MessageShareList) {
				//请求 取到数据
				Message msg= Message.obtain();
				msg.what=1;
				msg.obj = MessageShareList;
				mHandler.sendMessage(msg);
			}
		});
		//分享调取
		messageShareLogic.messageShareList(clientId, page);
	}
}
