/*
 * Shows the current user's notifications in a pull-to-refresh list. init finds the views, sets up
 * the header and posts an auto-refresh for 100 ms later. By then initListener has installed the
 * PtrHandler, whose onRefreshBegin calls getMyNotify with the user id read in init. The request's
 * callbacks become messages to mHandler, which gives a received list to MyNotifyAdapter and ends
 * the refresh in either case.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.fq.android.fangtai.adapter.MyNotifyAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.fangtai.entity.MyNotify;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.GetMyNotifyLogic;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MyNotifyActivity extends BaseFragmentActivity {
	
	/**
	 * Read once in init; every later refresh reuses it.
	 */
	private int clientId;
	private ListView mListView;
	private PtrClassicFrameLayout mPtrFrameLayout;
	private MyNotifyAdapter mNotifyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_notify);
		init();
		initListener();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reports resume and pause to the analytics agent so the page's visible time is counted.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void init() {
		CommonTitleBarFragment titleBarFragment = FragmentCreator.newCommonTitleBar(R.string.my_notify_title);
		addFragment(R.id.my_notify_title_layout, titleBarFragment, false);
		titleBarFragment.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
			@Override
			public void onRightButtonClick() {
			}
			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});
		clientId = User.getInstance().getId();
		mListView = (ListView) findViewById(R.id.lv_my_notify_item);
		mNotifyAdapter = new MyNotifyAdapter(this);
		mListView.setAdapter(mNotifyAdapter);
		// pull to refresh
		mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.pfl_my_notify_list_view_frame);
		// header
        final MaterialHeader header = new MaterialHeader(this);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, dipToPix(getApplicationContext(), 15), 0, dipToPix(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        // Posted rather than run at once, so it starts after onCreate has finished init and
        // initListener. autoRefresh then reaches onRefreshBegin through the PtrHandler.
        mPtrFrameLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPtrFrameLayout.autoRefresh();
            }
        }, 100);

	}
	
	@Override
	protected void initListener() {
		mPtrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Each pull, and the auto-refresh, requests the notifications again for the same
				// client id.
				getMyNotify(clientId);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					final View content, View header) {
				// Checks mListView rather than the content view passed in, so a pull starts a
				// refresh only while the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						mListView, header);
			}
		});
	}
	
	/**
	 * Runs on the main thread, where the adapter and the pull frame may be touched; the request
	 * callbacks only post to it.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				// The error code and text are not read; the refresh is ended so the header closes.
				mPtrFrameLayout.refreshComplete();
			} else if(msg.what == 1){
				List<MyNotify> tempList = new ArrayList<MyNotify> ();
				tempList = (ArrayList<MyNotify>) msg.obj;
				// Passes the delivered list to the adapter's addList, then closes the header.
				mNotifyAdapter.addList(tempList);
				mPtrFrameLayout.refreshComplete();
			}
		}
	};
	
	/**
	 * Returns nothing. Results arrive as what 1 with the list in obj, or what 0 with the code in
	 * arg1 and the text in obj.
	 */
	public void getMyNotify(int clientId) {
		GetMyNotifyLogic myNotifyLogic = new GetMyNotifyLogic(new GetMyNotifyLogic.MyNotifyInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void onMyNotify(ArrayList<MyNotify> notifyList) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = notifyList;
				mHandler.sendMessage(message);
			}
		}, clientId);
	}
	
	public static int dipToPix(Context context, int dip) {
        // Same truncating dip-to-pixel conversion: 10 dip at density 3.0 gives 30 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
        return size;
    }
}
