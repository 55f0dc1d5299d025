/*
 * Shows the signed-in user's followed items in a pull-to-refresh list that loads one page at a
 * time. init builds the title bar, footer labels and adapter, then requests page 1. Pulling down
 * reloads from page 1 and pulling up asks for the next page, each after a two-second delay.
 * GetMyAttentionLogic answers through callbacks that only post messages to mHandler, which adjusts
 * the shared page counter and mLinkList and refills the adapter.
 */
package com.fq.android.fangtai;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.fq.android.fangtai.adapter.MyAttentAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.fangtai.entity.MyAttent;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.GetMyAttentionLogic;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;

public class MyAttentActivity extends BaseFragmentActivity {
	private int clientId;
	private ArrayList<MyAttent> mMyAttentList;
	private PullToRefreshListView mPullRefreshListView;
	private MyAttentAdapter mAttentAdapter;
	private LinkedList<MyAttent> mLinkList = null;
	private int page = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_attent);
		init();
		initListener();
	}

	@Override
	protected void init() {
		CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(R.string.my_attent_title);
		addFragment(R.id.my_attent_title_layout, f, false);

		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {

			@Override
			public void onRightButtonClick() {
			}

			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});
		clientId = User.getInstance().getId();
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.plv_my_attent_item);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The proxy is taken with (false, true), so these labels change only the footer used for
		// pull-up paging and leave the pull-down header as it was.
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("查看更多");// 刚下拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载");// 刷新时
		endLabels.setReleaseLabel("松开载入更多");// 下来达到一定距离时，显示的提示
		endLabels.setLoadingDrawable(null);// 刷新时的图片
		mLinkList = new LinkedList<MyAttent>();
		mAttentAdapter = new MyAttentAdapter(this);
		mPullRefreshListView.setAdapter(mAttentAdapter);

		getMyAttent(clientId, page);
	}

	@Override
	protected void initListener() {
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						page = 1;
						mLinkList.clear();
						getMyAttent(clientId, page);
					}
				}, 2000);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// The counter moves on before the request, for example from 2 to 3. If
						// page 3 fails or comes back empty, mHandler steps it back to 2, so the
						// next pull-up asks for page 3 again.
						page++;
						getMyAttent(clientId, page);
					}
				}, 2000);
			}
		});

	}
	/**
	 * what 0 carries a failure (code in arg1, text in obj) and what 1 carries a page of results in
	 * obj. The handler is built as a field while the activity is created on the main thread, so
	 * both the delayed pull actions and these results run on that thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
				// A failed first page drops the counter to 0, which resets it to 1 and empties the
				// list before the adapter is refilled.
				page = page - 1;
				if (page < 1) {
					page = 1;
					mLinkList.clear();
				}
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj + page);
				mAttentAdapter.addList(mLinkList);
				mPullRefreshListView.onRefreshComplete();
			} else if (msg.what == 1) {
				if (page < 1) {
					page = 1;
					mLinkList.clear();
				}
				System.out.println("page--" + page);
				ArrayList<MyAttent> tempList = new ArrayList<MyAttent>();
				tempList = (ArrayList<MyAttent>) msg.obj;
				if (tempList.size() == 0) {
					page = page - 1;
					mPullRefreshListView.onRefreshComplete();
				}
				// The old row count is read before appending so the list can jump to the first new
				// row: 20 old rows plus 10 new rows selects row 20. It stays 0 on a first load or
				// a reload, so no scroll is made.
				int position = mLinkList.size();
				mLinkList.addAll(tempList);
				mAttentAdapter.addList(mLinkList);
				mPullRefreshListView.setAdapter(mAttentAdapter);
				if (position != 0) {
					((ListView) mPullRefreshListView.getRefreshableView()).setSelection(position);
				}
				mPullRefreshListView.onRefreshComplete();
			}
		}
	};

	public void getMyAttent(int clientId, int page) {
		new GetMyAttentionLogic(new GetMyAttentionLogic.MyAttentionInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onMyAttention(ArrayList<MyAttent> myAttentList) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = myAttentList;
				mHandler.sendMessage(message);
			}

		}, clientId, page);

	}

}
