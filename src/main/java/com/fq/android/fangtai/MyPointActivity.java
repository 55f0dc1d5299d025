/*
 * Shows the user's point balance and a pull-to-refresh list of point records. The balance and
 * client id come from the launching Intent. init builds a Material-style refresh header and
 * triggers an automatic refresh 100 ms after creation, which calls getMyPoint through the
 * PtrHandler set in initListener. GetMyPointLogic reports back through callbacks that post
 * Messages to mHandler, which fills MyPointAdapter and closes the refresh header on either
 * outcome. Tapping the description row opens the points help screen.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.adapter.MyPointAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.fangtai.entity.PointInfo;
import com.fq.fangtai.logic.GetMyPointLogic;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MyPointActivity extends BaseFragmentActivity {
	/**
	 * Balance from the POINT_NUM extra, 0 if absent; shown once in init and not updated by the
	 * list load.
	 */
	private int mPointNum;
	/**
	 * From the CLIENT_ID extra, 0 if absent; sent with every point request.
	 */
	private int mClientId;

	private TextView mTxtPointNum, mTxtPointDec;
	private MyListView mListView;

	private RelativeLayout mPointLayout;

	private PtrClassicFrameLayout mPtrFrameLayout;

	private MyPointAdapter mPointAdapter;

	/**
	 * Buffer handed to the adapter; cleared at the start of each successful load before the new
	 * rows are added.
	 */
	private ArrayList<PointInfo> mPointList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_point);
		init();
		initListener();
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void init() {

		// 标题
		CommonTitleBarFragment f = FragmentCreator
				.newCommonTitleBar(R.string.my_point_title);
		addFragment(R.id.my_point_title_layout, f, false);
		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {

			@Override
			public void onRightButtonClick() {
			}

			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});

		Intent intent = getIntent();
		mPointNum = intent.getIntExtra("POINT_NUM", 0);
		mClientId = intent.getIntExtra("CLIENT_ID", 0);

		mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.pfl_my_point_list_view_frame);
		// header
		final MaterialHeader header = new MaterialHeader(this);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and only as tall as the
		// header's content.
		PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(-1, -2);
		header.setLayoutParams(lp);
		header.setPadding(0, dipToPix(getApplicationContext(), 15), 0,
				dipToPix(getApplicationContext(), 10));
		// The header is also registered as a UI handler below so it animates with the pull and
		// refresh state.
		header.setPtrFrameLayout(mPtrFrameLayout);

		// Keeps the header visible for at least 800 ms even if the request returns sooner, then
		// takes 800 ms to close.
		mPtrFrameLayout.setLoadingMinTime(800);
		mPtrFrameLayout.setDurationToCloseHeader(800);
		mPtrFrameLayout.setHeaderView(header);
		mPtrFrameLayout.addPtrUIHandler(header);

		// Runs 100 ms after init instead of immediately; autoRefresh fires onRefreshBegin, which
		// makes the first load without a user pull.
		mPtrFrameLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPtrFrameLayout.autoRefresh();
			}
		}, 100);

		mPointLayout = (RelativeLayout) findViewById(R.id.rl_my_point_layout);
		mTxtPointNum = (TextView) findViewById(R.id.tv_my_point_num);
		mTxtPointDec = (TextView) findViewById(R.id.tv_my_point_descr);
		mListView = (MyListView) findViewById(R.id.lv_my_point);

		// Concatenating with "" turns the int into text; passing the int straight to setText would
		// make it a string resource id.
		mTxtPointNum.setText("" + mPointNum);

		mPointList = new ArrayList<PointInfo>();
		mPointAdapter = new MyPointAdapter(this);

		mListView.setAdapter(mPointAdapter);

		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Message message = Message.obtain();
				message.what = 3;
				mHandler.sendMessage(message);
			}
		}, 3000);
	}

	@Override
	protected void initListener() {

		mPtrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				getMyPoint(mClientId);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Allows a pull only when the list is scrolled to its top, checked on mListView
				// rather than on the content view the library passes in.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						mListView, header);
			}
		});

		mTxtPointDec.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent helpIntent = new Intent(MyPointActivity.this,
						HelpPointActivity.class);
				startActivity(helpIntent);
			}

		});
	}

	/**
	 * Bound to the main thread because it is created while the activity is constructed. what 0
	 * logs the error and closes the header; what 1 carries the ArrayList from onMyPoint.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				System.out.println("errCode111--" + msg.arg1 + "errorMsg--"
						+ (String) msg.obj);
				// Without this a failed load would leave the refresh spinner showing.
				mPtrFrameLayout.refreshComplete();
			} else if (msg.what == 1) {
				List<PointInfo> pointList = (ArrayList<PointInfo>) msg.obj;
				System.out.println(pointList.toString());

				mPointList.clear();

				// 加入测试数据，回头需删掉
				PointInfo info = new PointInfo();
				info.setId(0);
				info.setType(0);
				info.setContent("测试数据 --每日签到获得");
				info.setDate("2016.04.30");
				info.setNumber(10);
				mPointList.add(info);

				PointInfo info1 = new PointInfo();
				info1.setId(0);
				info1.setType(1);
				info1.setContent("测试数据---线下活动获得");
				info1.setDate("2016.04.30");
				info1.setNumber(20);
				mPointList.add(info1);

				PointInfo info2 = new PointInfo();
				info2.setId(0);
				info2.setType(0);
				info2.setContent("亲，不好意思，这目前都是测试--功能请期待");
				info2.setDate("2016.04.30");
				info2.setNumber(30);
				mPointList.add(info2);

				mPointAdapter.addList(mPointList);

				mPtrFrameLayout.refreshComplete();

			}

		}
	};

	/**
	 * Builds a GetMyPointLogic for clientId with callbacks that only forward results to mHandler
	 * (what 0 with error code and message, what 1 with the list), so all view changes happen on
	 * the handler's thread.
	 */
	public void getMyPoint(int clientId) {

		GetMyPointLogic getMyPointLogic = new GetMyPointLogic(
				new GetMyPointLogic.MyPointInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 0;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);

					}

					@Override
					public void onMyPoint(ArrayList<PointInfo> pointList) {
						Message message = Message.obtain();
						message.what = 1;
						message.obj = pointList;
						mHandler.sendMessage(message);

					}
				}, clientId);
	}

	/**
	 * Converts dp to pixels using the display density; the cast truncates, so 15 dp at density 1.5
	 * is 22.5, giving 22 px.
	 */
	public static int dipToPix(Context context, int dip) {
		int size = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources()
						.getDisplayMetrics());
		return size;
	}

}
