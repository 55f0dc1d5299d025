/*
 * Shows a pull-to-refresh RecyclerView of theme content, with loading driven by an MVCHelper bound
 * to the PtrClassicFrameLayout. The helper calls ThemeDataSource. Its refresh and loadMore start a
 * ThemeMainLogic request through getThemeInfo and then block on mLatch. The request's callbacks
 * post a Message to mHandler, which stores the three lists from a ThemeInfo in the fragment fields
 * (or logs the error) and counts the latch down. The data source then returns those fields wrapped
 * in a Data3, so each request needs a fresh latch created before it starts.
 */
package com.fq.android.fangtai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.ThemeAdapter;
import com.fq.fangtai.entity.ThemeAdvertise;
import com.fq.fangtai.entity.ThemeHot;
import com.fq.fangtai.entity.ThemeInfo;
import com.fq.fangtai.entity.ThemeNormal;
import com.fq.fangtai.logic.ThemeMainLogic;
import com.shizhefei.mvc.IDataSource;
import com.shizhefei.mvc.MVCHelper;
import com.shizhefei.mvc.MVCUltraHelper;
import com.shizhefei.mvc.data.Data3;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ThemeFragment2 extends BaseFragment{
	private PtrClassicFrameLayout mPtrFrameLayout;
	private ArrayList<ThemeAdvertise> mAdvertiseList;//广告位信息
	private ArrayList<ThemeHot> mHotList;//热门活动信息
	private ArrayList<ThemeNormal> mNormalList;//普通主题信息
	/**
	 * Volatile because ThemeDataSource writes it and mHandler reads it, possibly on different
	 * threads. A latch already at zero no longer blocks, so it is replaced before every request.
	 */
	private volatile CountDownLatch mLatch;//等待数据返回
	
	/**
	 * Data3 carries the advertise, hot and normal lists in that order, matching the constructor
	 * calls in ThemeDataSource.
	 */
	private MVCHelper<Data3<List<ThemeAdvertise>,List<ThemeHot>,List<ThemeNormal>>> mvcHelper;
	
	public static ThemeFragment2 instance()
	{
		ThemeFragment2 view = new ThemeFragment2();// 实例化
		return view;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.fragment_theme2, null);
    	initUI(view);
		initListener();
		return view;
    }

    @Override
	protected void initUI(View view) {
    	// Application context is used only for the dip conversions of the header padding.
    	final Context context = getActivity().getApplicationContext();
		mPtrFrameLayout = (PtrClassicFrameLayout)view.findViewById(R.id.pfl_fragment_theme_list_view_frame);
		MaterialHeader header = new MaterialHeader(getActivity());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the header.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, dipToPix(context,15), 0, dipToPix(context,10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // The header stays in its refreshing state for at least 800 ms and then takes 800 ms to
        // close.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        // Registering the header as a UI handler lets it follow the pull progress and refresh
        // states.
        mPtrFrameLayout.addPtrUIHandler(header);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdvertiseList = new ArrayList<ThemeAdvertise>();
		mHotList = new ArrayList<ThemeHot>();
		mNormalList = new ArrayList<ThemeNormal>();
		mvcHelper = new MVCUltraHelper<>(mPtrFrameLayout);
		mvcHelper.setDataSource(new ThemeDataSource());
		mvcHelper.setAdapter(new ThemeAdapter(getActivity()));
		// autoRefresh runs 100 ms later from the view's message queue, while mvcHelper.refresh()
		// below starts loading at once.
		mPtrFrameLayout.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				mPtrFrameLayout.autoRefresh();
			}
		}, 100);
		mvcHelper.refresh();
	}
	/**
	 * Bound to the looper of the thread that constructs the fragment. what 0 is an error, with the
	 * code in arg1 and the text in obj; what 1 carries a ThemeInfo in obj.
	 */
	Handler mHandler = new Handler()
    {
    	public void handleMessage(android.os.Message msg) {
    		if(msg.what == 0)//错误
    		{
    			// On error the fields keep their previous lists, so the waiting data source
    			// returns the last loaded data once countDown releases it.
    			mPtrFrameLayout.refreshComplete();
    			System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String)msg.obj);
    			mLatch.countDown();
    		}else if(msg.what == 1)//数据
    		{
    			// Only replaces the fields. refresh() and loadMore() wait for this and then read
    			// them, so nothing is displayed from here.
    			ThemeInfo itemInfo = (ThemeInfo)msg.obj;
    			mAdvertiseList = itemInfo.getAdvertiseList();
    			mHotList = itemInfo.getHotList();
    			mNormalList = itemInfo.getNormalList();
    			mLatch.countDown();
    		}
    	};
	};
    protected void initListener() {
	}
    /**
     * Results reach the caller only as Messages to mHandler; callers learn of completion through
     * mLatch.
     */
    public void getThemeInfo(int page)
	{
		new ThemeMainLogic(new ThemeMainLogic.ThemeMainLogicInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				// Message.obtain takes a message from the framework pool instead of allocating
				// one.
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void OnThemeInfo(ThemeInfo themeInfo) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = themeInfo;
				mHandler.sendMessage(message);
			}
		},page);
	}
    public class ThemeDataSource implements IDataSource<Data3<List<ThemeAdvertise>,List<ThemeHot>,List<ThemeNormal>>>{

		
    	private int page = 1;//当前页数
		/**
		 * With maxPage 4, hasMore is true after refresh (page 1) and after the loadMore calls for
		 * pages 2 and 3, then false once page reaches 4.
		 */
		private int maxPage = 4;//最大页数
		@Override
		public Data3<List<ThemeAdvertise>,List<ThemeHot>,List<ThemeNormal>> refresh() throws Exception {
			// Starts the page-1 request, waits for its response, then returns what the fields
			// hold.
			page = 1;
			// The latch is created before the request so the response's countDown cannot land on
			// an earlier latch.
			mLatch = new CountDownLatch(1);
			getThemeInfo(page);
			mLatch.await();
			Data3<List<ThemeAdvertise>,List<ThemeHot>,List<ThemeNormal>> data = new Data3<List<ThemeAdvertise>,List<ThemeHot>,List<ThemeNormal>>(mAdvertiseList,mHotList,mNormalList);
			return data;
		}

		@Override
		public Data3<List<ThemeAdvertise>,List<ThemeHot>,List<ThemeNormal>> loadMore() throws Exception {
			// page advances before the request, so the first loadMore after refresh asks for page
			// 2.
			page++;
			mLatch = new CountDownLatch(1);
			getThemeInfo(page);
			mLatch.await();
			//page更新后加载列表
			return new Data3<List<ThemeAdvertise>,List<ThemeHot>,List<ThemeNormal>>(mAdvertiseList,mHotList,mNormalList);
		}
		private List<ThemeNormal> loadNormal(int page) throws Exception {
			List<ThemeNormal> mNormalList = new ArrayList<ThemeNormal>();
			return mNormalList;
		}
		@Override
		public boolean hasMore() {
			return page<maxPage;
		}

    }
    /**
     * Truncates the density-scaled value; at density 1.5, 15 dip gives 22.5, returned as 22 px.
     */
    public static int dipToPix(Context context, int dip) {
		int size = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources()
						.getDisplayMetrics());
		return size;
	}
    

}
