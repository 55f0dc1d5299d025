/*
 * Lists the user's course orders with pull to refresh. init sets up the header, posts an
 * auto-refresh and binds CourseOrderAdapter to the list. initListener installs the PtrHandler,
 * whose onRefreshBegin calls getCourseOrderList with the client id and page. The request's
 * callbacks post messages to mHandler, which either logs the error or gives the orders to the
 * adapter, and ends the refresh in both cases.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import com.fq.android.fangtai.adapter.CourseOrderAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.fangtai.entity.OrderInfo;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CourseOrderListLogic;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseFragmentActivity {
	
	private ListView mListView;
	private CourseOrderAdapter mOrderAdapter;
	/**
	 * page starts at 1 and nothing here changes it, so every refresh asks for page 1.
	 */
	private int clientId, page = 1;
	private PtrClassicFrameLayout mPtrFrameLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		init();
		initListener();
	}
	
	@Override
	protected void init() {
		CommonTitleBarFragment titleBarFragment = FragmentCreator.newCommonTitleBar(R.string.my_order_title);
		addFragment(R.id.my_order_title_layout, titleBarFragment, false);
		titleBarFragment.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
			@Override
			public void onRightButtonClick() {
			}
			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});
		mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.pfl_my_order_list_view_frame);
		// header
        final MaterialHeader header = new MaterialHeader(this);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, dipToPix(getApplicationContext(), 15), 0, dipToPix(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        // The runnable runs only after onCreate returns. So clientId, the adapter and the
        // PtrHandler, all set later in init and initListener, are in place before autoRefresh
        // triggers onRefreshBegin.
        mPtrFrameLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPtrFrameLayout.autoRefresh();
            }
        }, 100);
		clientId = User.getInstance().getId();
		mListView = (ListView) findViewById(R.id.lv_my_order_list);
		mOrderAdapter = new CourseOrderAdapter(this);
		mListView.setAdapter(mOrderAdapter);
	}
	
	@Override
	protected void initListener() {
		mPtrFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				getCourseOrderList(clientId, page);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					final View content, View header) {
				// Passing mListView means a pull begins only while the order list is at its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						mListView, header);
			}
		});
	}
	
	private void getCourseOrderList(int clientId, int page){
		// The callback only posts messages, so the list and the frame are touched only on
		// mHandler's thread; what 1 carries the orders, and what 0 the code and text.
		CourseOrderListLogic orderListLogic = new CourseOrderListLogic(new CourseOrderListLogic.CourseOrderListInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void onCourseOrderList(ArrayList<OrderInfo> courOrderList) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = courOrderList;
				mHandler.sendMessage(message);
			}
		});
		// Sends client id and page through CourseOrderList once the listener is attached.
		orderListLogic.CourseOrderList(clientId, page);
	}

	/**
	 * Bound to the main looper, because this field is initialised while the activity is built on
	 * the main thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				// Prints the code and message; the header still closes and the list keeps what it
				// already had.
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
				mPtrFrameLayout.refreshComplete();
			} else if(msg.what == 1){
				List<OrderInfo> tempList = new ArrayList<OrderInfo> ();
				tempList = (ArrayList<OrderInfo>) msg.obj;
				// Hands the delivered orders to addList; since page stays 1, each refresh passes
				// page-1 results again.
				mOrderAdapter.addList(tempList);
				mPtrFrameLayout.refreshComplete();
			}
		}
	};
	
	public static int dipToPix(Context context, int dip) {
        // Truncating conversion: 15 dip at density 2.75 is 41.25, returned as 41.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
        return size;
    }
}
