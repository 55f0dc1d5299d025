/*
 * Shows the signed-in user's followed items, paged through a pull-to-refresh list. It uses the
 * same flow as the other followed-items screen: init requests page 1, the pull listeners reset or
 * advance the shared page counter after two seconds, and GetMyAttentionLogic callbacks post
 * messages that mHandler applies to mLinkList and the adapter. It loads a different layout, sets
 * no pull mode or footer labels, and attaches the adapter only when a page arrives.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;

public class MyAttentActivity2 extends BaseFragmentActivity {
	private int clientId;
	private ArrayList<MyAttent> mMyAttentList;
	private PullToRefreshListView mPullRefreshListView;
	private MyAttentAdapter mAttentAdapter;
	private LinkedList<MyAttent> mLinkList = null;
	private int page = 1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swiperefresh);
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
		// No pull mode is set here, so the list keeps the mode given by the layout or by the
		// library.
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.plv_my_attent_item);
		mLinkList = new LinkedList<MyAttent>();
		// The adapter is not attached here. It is first set on the list in mHandler after a page
		// arrives, so rows appear only after the first successful load.
		mAttentAdapter = new MyAttentAdapter(this);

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
						// Each pull-up requests the next page. A failure or an empty reply in
						// mHandler undoes this step, so the same page number is tried again next
						// time.
						page++;
						getMyAttent(clientId, page);
					}
				}, 2000);
			}
		});

	}
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
				// A failed page 1 gives 0 here, which resets the counter to 1 and clears the
				// accumulated rows.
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
				// An empty page means there are no more rows, so the counter is stepped back. For
				// example, an empty page 4 leaves page at 3.
				if (tempList.size() == 0) {
					page = page - 1;
					mPullRefreshListView.onRefreshComplete();
				}
				// Row count before appending; for a later page the list scrolls so the first new
				// row shows.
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
