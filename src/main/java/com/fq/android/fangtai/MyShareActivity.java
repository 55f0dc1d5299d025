/*
 * Lists the signed-in user's shares in a pull-to-refresh list with paging, and lets a share be
 * deleted from a context menu. init sets up the title bar, footer labels, adapter and image
 * loader, then requests page 1. The pull listeners reset or advance the page counter. The list and
 * delete logic classes answer through callbacks that post numbered messages to mHandler, which
 * owns every change to page and mLinkList. A result from another screen can update one row's
 * comment count.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fq.android.fangtai.adapter.MyShareAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.MyMessageShare;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.MyMessageShareListLogic;
import com.fq.fangtai.logic.MyShareDeleteLogic;
import com.fq.lib.json.JSONObject;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.LinkedList;

public class MyShareActivity extends BaseFragmentActivity {
	private int clientId;
	private ArrayList<MyMessageShare> mMyMessageShareList;
	private PullToRefreshListView mPullRefreshListView;
	private MyShareAdapter mShareAdapter;
	private LinkedList<MyMessageShare> mLinkList = null;
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_share);
		init();
		initListener();
	}

	@Override
	protected void init() {
		CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(R.string.my_share_title);
		addFragment(R.id.my_share_title_layout, f, false);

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
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.plv_my_share_item);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The (false, true) proxy applies these labels only to the footer shown when pulling up
		// for the next page.
		ILoadingLayout endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("查看更多");// 刚下拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载");// 刷新时
		endLabels.setReleaseLabel("松开载入更多");// 下来达到一定距离时，显示的提示
		endLabels.setLoadingDrawable(null);// 刷新时的图片
		mLinkList = new LinkedList<MyMessageShare>();
		mShareAdapter = new MyShareAdapter(this);
		mPullRefreshListView.setAdapter(mShareAdapter);
		 // The shared image loader is configured here before the first page is requested: a
		 // 50-file disk cache named by MD5, newest image tasks first, and worker threads below
		 // normal priority.
		 ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
		         getApplicationContext())
		         .threadPriority(Thread.NORM_PRIORITY - 2)
		         .denyCacheImageMultipleSizesInMemory()
		         .diskCacheFileNameGenerator(new Md5FileNameGenerator())
		         .diskCacheSize(50 * 1024 * 1024) // 50 Mb
		         .diskCacheFileCount(50)
		         .tasksProcessingOrder(QueueProcessingType.LIFO)
		         .build();
		  ImageLoader.getInstance().init(config);
		getMyMessageShare(clientId, page);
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
						getMyMessageShare(clientId, page);
					}
				}, 2000);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						page++;
						getMyMessageShare(clientId, page);
					}
				}, 2000);
			}
		});

	}

	/**
	 * Message codes: 0 is a list failure, 1 is a page of shares, 2 is a delete failure and 3 is a
	 * delete reply. Each code fills arg1, arg2 and obj differently.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
				// Undoes the page advance made for the failed request. A failed first page goes to
				// 0 and then resets to 1 with an empty list.
				page = page - 1;
				if (page < 1) {
					page = 1;
					mLinkList.clear();
				}
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj + page);
				mShareAdapter.addList(mLinkList);
				mPullRefreshListView.onRefreshComplete();
			} else if (msg.what == 1) {
				if (page < 1) {
					page = 1;
					mLinkList.clear();
				}
				System.out.println("page--" + page);
				ArrayList<MyMessageShare> tempList = new ArrayList<MyMessageShare>();
				tempList = (ArrayList<MyMessageShare>) msg.obj;
				// An empty page steps the counter back, so an empty page 3 leaves page at 2 and
				// the next pull-up asks for page 3 again.
				if (tempList.size() == 0) {
					page = page - 1;
					mPullRefreshListView.onRefreshComplete();
				}
				// Taken before appending, so with 10 old rows the list scrolls to row 10, the
				// first new share. A first load or a reload leaves it at 0, so no scroll is made.
				int position = mLinkList.size();
				mLinkList.addAll(tempList);
				mShareAdapter.addList(mLinkList);
				mPullRefreshListView.setAdapter(mShareAdapter);
				if (position != 0) {
					((ListView) mPullRefreshListView.getRefreshableView()).setSelection(position);
				}
				mPullRefreshListView.onRefreshComplete();
			} else if (msg.what == 2) {
				String errorMsg = (String) msg.obj;
				// A failed delete only shows the error text. The list is not changed.
				new ToastUtils(MyShareActivity.this, errorMsg);
			} else if (msg.what == 3) {
				JSONObject json = (JSONObject) msg.obj;
				// Success is isTrue equal to 0. The default of 1 means a reply without that key is
				// treated as a failure and shows the toast below.
				int isTrue = json.optInt("isTrue", 1);
				if (isTrue==0) {
					// arg2 holds the message id of the share the delete was started for.
					for (int i = 0; i < mLinkList.size(); i++) {
						// The share is matched by id, not by the position also sent in arg1, so
						// the right row is removed even if the list changed during the request.
						// Only the first match is removed.
						if (mLinkList.get(i).getMessageId() == msg.arg2) {
							mLinkList.remove(i);
							break;
						}
					}
					mShareAdapter.notifyDataSetChanged();
				}else{
					new ToastUtils(MyShareActivity.this, "删除失败");
				}
			}
		}
	};

	/**
	 * The page argument shadows the field and is sent as given. Results come back only through
	 * mHandler, never directly.
	 */
	public void getMyMessageShare(int clientId, int page) {
		MyMessageShareListLogic myMessageShareListLogic = new MyMessageShareListLogic(new MyMessageShareListLogic.MyMessageShareListInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void ontMyMessageShareList(ArrayList<MyMessageShare> myMessageShareList) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = myMessageShareList;
				mHandler.sendMessage(message);
			}

		});
		myMessageShareListLogic.myMessageShareList(clientId, page);

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// The row id is used as the index into mLinkList to find the share to delete.
		int position = (int) menuInfo.id;
		switch (item.getItemId()) {
			// Menu item id 0 is the delete action. Other ids fall through to the default handling.
			case 0:
				// 删除
				deleteItemInfo(mLinkList.get(position).getMessageId() , position);
				break;

			default:
				break;
		}
		return super.onContextItemSelected(item);
	}
	/**
	 * messageId is carried through the async delete so the handler knows which share to remove on
	 * success.
	 */
	private void deleteItemInfo(final int messageId,final int position) {
		// The callbacks run off this method's stack, so messageId and position are final captures
		// copied into the message.
		MyShareDeleteLogic shareDeleteLogic = new MyShareDeleteLogic(new MyShareDeleteLogic.MyShareDeleteInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 2;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onMyShareDelete(JSONObject json) {
				Message message = Message.obtain();
				message.what = 3;
				message.arg1 = position;
				message.arg2 = messageId;
				message.obj = json;
				mHandler.sendMessage(message);
			}

		});
		// The request is asynchronous. The row stays in the list until mHandler receives a what 3
		// reply with isTrue equal to 0.
		shareDeleteLogic.myShareDelete(messageId);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with RESULT_OK carries back the row index and its new comment count.
		// Missing extras default both to 0, which updates the first row with a count of 0.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			int position = data.getIntExtra("position", 0);
			int size = data.getIntExtra("size", 0);
			mLinkList.get(position).setCommentNum(size);
			mShareAdapter.notifyDataSetChanged();
		}
	}
}
