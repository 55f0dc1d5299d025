/*
 * Shows a pull-to-refresh scroll view with a header advertisement, a horizontal list of hot items
 * and a vertical list of normal themes, loaded page by page. initUI fetches page 1. Pulling down
 * resets page to 1 and clears the lists; pulling up increments page. Both run after a 500 ms delay
 * on mHandler. Each ThemeMainLogic response arrives at mHandler as a Message. The handler updates
 * the header from the first advertisement, replaces the hot list, appends new normal items to
 * mNormalList and ends the refresh animation. Click listeners read those same lists to open a web
 * activity, passing the tapped item as a Serializable extra.
 */
package com.fq.android.fangtai.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ThemeAdvertiseWebActivity;
import com.fq.android.fangtai.ThemeHotWebActivity;
import com.fq.android.fangtai.ThemeNormalWebActivity;
import com.fq.android.fangtai.adapter.ThemeHorizonAdapter;
import com.fq.android.fangtai.adapter.ThemeNormalAdapter;
import com.fq.android.fangtai.widgets.HorizontalListView;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.fangtai.entity.ThemeAdvertise;
import com.fq.fangtai.entity.ThemeHot;
import com.fq.fangtai.entity.ThemeInfo;
import com.fq.fangtai.entity.ThemeNormal;
import com.fq.fangtai.logic.ThemeMainLogic;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.Serializable;
import java.util.ArrayList;

//秀场Fragment3主题(横向与纵向列表同时显示)
public class ThemeFragment3 extends BaseFragment{
	/**
	 * Static, so it is shared by all instances and set only when instance() runs. Images are
	 * cached on disk but not in memory and decoded as RGB_565.
	 */
	private static DisplayImageOptions options;
	private PullToRefreshScrollView mPullRefreshScrollView;
	
	private RelativeLayout mHeadLayout;//顶部广告位布局
	private ImageView mImgHead;//顶部广告位图片
	private TextView mTxtHeadName;//顶部广告位名称
	private TextView mTxtHeadDesc;//顶部广告位介绍
	
	private HorizontalListView mHlistView;//横向列表
	private MyListView mListView;//纵向列表
	
	private ArrayList<ThemeAdvertise> mAdvertiseList;//广告位信息
	private ArrayList<ThemeHot> mHotList;//热门活动信息
	private ArrayList<ThemeNormal> mNormalList;//普通主题信息
	
	private ThemeHorizonAdapter mHorizonAdapter;//横
	private ThemeNormalAdapter mNormalAdapter;//竖
	
	/**
	 * Current page. Pull gestures move it forward or reset it, and the handler steps it back after
	 * an error or an empty page.
	 */
	private int page = 1;
	
	private ScrollView mScrollView;
	
	private ArrayList<ThemeNormal> mHorizonList;
	
	public static ThemeFragment3 instance()
	{
		ThemeFragment3 view = new ThemeFragment3();// 实例化
		// Every fallback (loading, empty URI, failure) shows the same placeholder drawable, and
		// the view is reset before each load.
		options = new DisplayImageOptions.Builder() // 
				.showImageOnLoading(R.drawable.img_defaul_356_317) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_defaul_356_317)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_defaul_356_317) // 设置图片加载或解码过程中发生错误显示的图片
				.resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
				.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT) // 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
				.build(); // 构建完成

		return view;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_theme3, null);
		initUI(view);
		initListener();
		return view;
	}

	@Override
	protected void initUI(View view) {
		mPullRefreshScrollView = (PullToRefreshScrollView)view.findViewById(R.id.pull_refresh_scrollview_fragment_theme);
		
		// 刷新模式
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		// The (true, false) proxy changes only the top labels; the (false, true) proxy below
		// changes only the bottom ones.
		ILoadingLayout startLabels = mPullRefreshScrollView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉即将刷新");
		startLabels.setRefreshingLabel("正在加载");
		startLabels.setReleaseLabel("释放即可刷新");
		startLabels.setLoadingDrawable(null);
		ILoadingLayout endLabels = mPullRefreshScrollView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("查看更多");
		endLabels.setRefreshingLabel("正在加载");
		endLabels.setReleaseLabel("释放加载");
		endLabels.setLoadingDrawable(null);
		
		mHeadLayout = (RelativeLayout) view.findViewById(R.id.rl_fragment_theme_photo);
		mImgHead = (ImageView) view.findViewById(R.id.img_fragment_theme_photo);
		mTxtHeadName = (TextView) view.findViewById(R.id.tv_fragment_theme_name);
		mTxtHeadDesc = (TextView) view.findViewById(R.id.tv_fragment_theme_name_desc);
		mHlistView = (HorizontalListView) view.findViewById(R.id.hlv_fragment_theme);
		mListView = (MyListView)view.findViewById(R.id.lv_fragment_theme);
		mAdvertiseList = new ArrayList<ThemeAdvertise>();
		mHotList = new ArrayList<ThemeHot>();
		mHorizonAdapter = new ThemeHorizonAdapter(getActivity());
		mHlistView.setAdapter(mHorizonAdapter);
		mNormalList = new ArrayList<ThemeNormal>();

		mNormalAdapter = new ThemeNormalAdapter(getActivity());
		mListView.setAdapter(mNormalAdapter);
		
		// The first request is sent from initUI, before initListener has registered the pull
		// listeners; its response is handled by mHandler.
		getThemeInfo(page);
	}
	

	/**
	 * what 0 is an error, with the code in arg1 and the text in obj; what 1 carries a ThemeInfo in
	 * obj.
	 */
	Handler mHandler = new Handler()
    {
    	public void handleMessage(android.os.Message msg) {
    		if(msg.what == 0)//错误
    		{
    			// A failed request undoes the page step: a failed page 3 leaves page at 2. A
    			// failed page 1 drops it to 0, so it is reset to 1 and all lists are cleared.
    			page--;
    			if(page < 1)
    			{
    				page = 1;
    				mAdvertiseList.clear();
    				mHotList.clear();
    				mNormalList.clear();
    			}
    			// The header is redrawn from whatever advertisement list is still held.
    			if(mAdvertiseList != null && mAdvertiseList.size() > 0)
    			{
    				ImageLoader.getInstance().displayImage(mAdvertiseList.get(0).getPhotoUrl(), mImgHead, options);
    				mTxtHeadName.setText(mAdvertiseList.get(0).getName());
    				mTxtHeadDesc.setText(mAdvertiseList.get(0).getComment());
    			}
    			// The current lists are handed to the adapters again so the views match the state
    			// left after the error.
    			mHorizonAdapter.addList(mHotList);
    			mNormalAdapter.addList(mNormalList);
    			mPullRefreshScrollView.onRefreshComplete();
    		}else if(msg.what == 1)
    		{
    			// page is below 1 here only when an earlier empty page-1 response stepped it back,
    			// and the old lists are cleared before the new data is used.
    			if(page < 1)
    			{
    				page = 1;
    				mAdvertiseList.clear();
    				mHotList.clear();
    				mNormalList.clear();
    			}
    			ThemeInfo itemInfo = (ThemeInfo)msg.obj;
    			// Advertisement and hot lists are replaced by each response, unlike the normal
    			// list, which accumulates.
    			mAdvertiseList = itemInfo.getAdvertiseList();
    			mHotList = itemInfo.getHotList();
    			ArrayList<ThemeNormal> tempList = new ArrayList<ThemeNormal>();
    			tempList = itemInfo.getNormalList();
    			if(mAdvertiseList != null && mAdvertiseList.size() > 0)
    			{
    				ImageLoader.getInstance().displayImage(mAdvertiseList.get(0).getPhotoUrl(), mImgHead, options);
    				mTxtHeadName.setText(mAdvertiseList.get(0).getName());
    				mTxtHeadDesc.setText(mAdvertiseList.get(0).getComment());
    			}
    			mHorizonAdapter.addList(mHotList);
    			// An empty page steps page back, so the next pull-up repeats the request: an empty
    			// page 4 leaves page at 3, and the next pull-up asks for 4 again.
    			if(tempList.size() == 0)
    			{
    				page--;
    				mPullRefreshScrollView.onRefreshComplete();
    			}
    			// mNormalList holds every page loaded since the last pull-down, so click positions
    			// in mListView index into it.
    			mNormalList.addAll(tempList);
    			mNormalAdapter.addList(mNormalList);
    			mPullRefreshScrollView.onRefreshComplete();
    		}
    	};
	};
	protected void initListener() {
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			
			 @Override
	         public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
	             // Runs 500 ms later on mHandler's looper, the same thread that handles responses.
	             mHandler.postDelayed(new Runnable() {
	                 @Override
	                 public void run() {
	                     //更新数据  更新完后调用该方法结束刷新
	                	 page = 1;
		     			// Clearing before the request makes the handler's addAll start from an
		     			// empty list.
		     			mAdvertiseList.clear();
		     			mHotList.clear();
		     			mNormalList.clear();
		     			getThemeInfo(page);
	                 }
	             }, 500);
	         }
	         @Override
	         public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

	             mHandler.postDelayed(new Runnable() {
	                 @Override
	                 public void run() {
	                     // 更新数据  更新完后调用该方法结束刷新
		     			page++;
		     			getThemeInfo(page);
	                 }
	             }, 500);
	         }
		});
		mHeadLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the first advertisement is used, the same one the header shows.
				if(mAdvertiseList != null && mAdvertiseList.size() > 0)
				{
					Intent intent = new Intent();
					intent.putExtra("WEB_THEME_ADVERTISE", (Serializable) mAdvertiseList.get(0));
					intent.setClass(getActivity(), ThemeAdvertiseWebActivity.class);
					getActivity().startActivity(intent);
				}
			}
		});
		mHlistView.setOnItemClickListener(new AdapterView.OnItemClickListener(){  
			  
            @Override  
            public void onItemClick(AdapterView<?> parent, View view,  
                    int position, long id) {  
            	Intent intent = new Intent();
            	// position indexes mHotList, the list the handler passed to mHorizonAdapter, so
            	// both hold items in the same order.
            	intent.putExtra("WEB_THEME_HOT", (Serializable) mHotList.get(position));
            	intent.setClass(getActivity(), ThemeHotWebActivity.class);
            	getActivity().startActivity(intent);
            }});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){  
			  
            @Override  
            public void onItemClick(AdapterView<?> parent, View view,  
                    int position, long id) {  
            	Intent intent = new Intent();
            	// position indexes mNormalList, the accumulated list passed to mNormalAdapter.
            	intent.putExtra("WEB_THEME_NORMAL", (Serializable) mNormalList.get(position));
            	intent.setClass(getActivity(), ThemeNormalWebActivity.class);
            	getActivity().startActivity(intent);
            }});
	}

	/**
	 * Truncates the density-scaled value; at density 2.0, 15 dip gives 30 px.
	 */
	public static int dipToPix(Context context, int dip) {
		int size = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources()
						.getDisplayMetrics());
		return size;
	}
	/**
	 * The callbacks turn results into Messages, so every view and list update happens on
	 * mHandler's looper rather than in the callback.
	 */
	public void getThemeInfo(int page)
	{
		new ThemeMainLogic(new ThemeMainLogic.ThemeMainLogicInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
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
}
