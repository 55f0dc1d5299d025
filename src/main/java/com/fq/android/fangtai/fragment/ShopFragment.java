/*
 * Shows the shop screen: an auto-scrolling advert pager, two product grids and a hot-product list
 * inside a pull-to-refresh scroll view. Pulling down reloads page 1 and pulling up asks for the
 * next page. Each request goes through ShopMallLogic, whose callbacks only post a Message to
 * mHandler, so all results are applied on the thread that created the fragment. The handler
 * replaces adverts, care items and hot items from each response, but keeps adding normal products
 * across pages in mProinfoList. It also steps the shared page counter back on errors and empty
 * pages.
 */
package com.fq.android.fangtai.fragment;

import android.content.Context;
import android.content.Intent;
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

import com.fq.android.fangtai.ProductCareWebActivity;
import com.fq.android.fangtai.ProductHotWebActivity;
import com.fq.android.fangtai.ProductNormalWebActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.ShopAdapter;
import com.fq.android.fangtai.adapter.ShopHotAdapter;
import com.fq.android.fangtai.adapter.ShopMallPagerAdapter;
import com.fq.android.fangtai.adapter.ShopNormalAdapter;
import com.fq.android.fangtai.widgets.MyGridView;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.android.fangtai.widgets.NotifyingScrollView;
import com.fq.fangtai.entity.ProductAdvertise;
import com.fq.fangtai.entity.ProductCare;
import com.fq.fangtai.entity.ProductHot;
import com.fq.fangtai.entity.ProductInfo;
import com.fq.fangtai.entity.ShopProductInfo;
import com.fq.fangtai.logic.ShopMallLogic;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import com.zanlabs.widget.infiniteviewpager.indicator.CirclePageIndicator;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopFragment extends BaseFragment{
	
	private PullToRefreshScrollView mPullRefreshScrollView;
	private NotifyingScrollView mScrollView;
	/**
	 * Number of the last requested product page: starts at 1, is raised by pull-up, is reset to 1
	 * by pull-down, and is lowered again by mHandler on an error or an empty page.
	 */
	private int page = 1;
	private ScrollView mScrollViewRefresh;
	//抬头部分
	private RelativeLayout mTitleHeadLayout;
	private ImageView mTitleShop;
	private ImageView mTitleShare;
	
	private InfiniteViewPager mViewPager;// 广告的viewpager
	private ShopMallPagerAdapter mPagerAdapter;
	private CirclePageIndicator mCircleIndicator;
	private MyGridView mFristGridView;
	private MyGridView mSecondGridView;
	private MyListView mHotListView;
	private ShopHotAdapter mHotdAdapter;
	private ShopAdapter mFristGridAdapter;
	private ShopNormalAdapter mSecondGridAdapter;

	private ArrayList<ProductAdvertise> mAdvertiseList;
	private ArrayList<ProductCare> mCareList;
	private ArrayList<ProductHot> mHotList;
	private ArrayList<ProductInfo> mProinfoList;
	
	/**
	 * Builds the fragment with no arguments; all data is loaded later, from initUI.
	 */
	public static ShopFragment instance(){
		ShopFragment view = new ShopFragment();
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shop, null);
		initUI(view);
		
		initListener();
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Auto-scroll runs only while the fragment is started; the null check covers the case
		// where the views were never created, and onStop pauses scrolling again.
		if (mViewPager != null)
			mViewPager.startAutoScroll();
	}

	@Override
	public void onStop() {
		if (mViewPager != null)
			mViewPager.stopAutoScroll();
		super.onStop();
	}
	
	protected void initUI(View view){
		mPullRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview_fragment_shop);
		// BOTH turns on the pull-down header and the pull-up footer, which call
		// onPullDownToRefresh and onPullUpToRefresh in initListener.
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		mScrollViewRefresh = mPullRefreshScrollView.getRefreshableView();
        //下拉的Loading
		ILoadingLayout startLabels = mPullRefreshScrollView.getLoadingLayoutProxy(true, false);  
        startLabels.setPullLabel("下拉即将刷新");// 刚下拉时，显示的提示  
        startLabels.setRefreshingLabel("正在加载");// 刷新时  
        startLabels.setReleaseLabel("释放即可刷新");// 下来达到一定距离时，显示的提示
        startLabels.setLoadingDrawable(null);
        //上拉的
        ILoadingLayout endLabels = mPullRefreshScrollView.getLoadingLayoutProxy(false, true);  
        endLabels.setPullLabel("查看更多");// 刚上拉时，显示的提示  
        endLabels.setRefreshingLabel("正在加载");// 刷新时  
        endLabels.setReleaseLabel("释放加载");// 上拉达到一定距离时，显示的提示
        endLabels.setLoadingDrawable(null);
		
		mTitleHeadLayout = (RelativeLayout) view.findViewById(R.id.rl_fragment_shop_title_layout);
		// The title bar starts fully transparent (alpha 0 out of 255); the scroll listener raises
		// the alpha as the content moves.
		mTitleHeadLayout.getBackground().setAlpha( 0 );
		mTitleShop = (ImageView) view.findViewById(R.id.img_fragment_shop_title_shop);
		mTitleShare = (ImageView) view.findViewById(R.id.img_fragment_shop_title_share);
		
		mScrollView = (NotifyingScrollView) view.findViewById(R.id.scrollview_fragment_shop);
        mScrollView.smoothScrollTo(0, 20);
		
		// White icons suit the transparent bar; the scroll listener swaps in the dark variants
		// once the bar is opaque.
		mTitleShop.setImageResource(R.drawable.navbar_cart_white);
		mTitleShare.setImageResource(R.drawable.navbar_share_white);
		
		mViewPager = (InfiniteViewPager) view.findViewById(R.id.viewpager_fragment_shop);
		mCircleIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator_fragment_shop);
		mFristGridView = (MyGridView) view.findViewById(R.id.gvw_fragment_shop_first);
		mSecondGridView = (MyGridView) view.findViewById(R.id.gvw_fragment_shop_second);
		mHotListView = (MyListView) view.findViewById(R.id.lv_fragment_shop_hot);
		mPagerAdapter = new ShopMallPagerAdapter(getActivity());
		mViewPager.setAdapter(mPagerAdapter);
		
		mHotdAdapter = new ShopHotAdapter(getActivity());
		mHotListView.setAdapter(mHotdAdapter);
		mFristGridAdapter = new ShopAdapter(getActivity());
		mFristGridView.setAdapter(mFristGridAdapter);
		mSecondGridAdapter = new ShopNormalAdapter(getActivity());
		mSecondGridView.setAdapter(mSecondGridAdapter);
		
		// Empty lists give the click listeners and the handler non-null lists before the first
		// response arrives.
		mAdvertiseList = new ArrayList<ProductAdvertise>();
		mCareList = new ArrayList<ProductCare>();
		mHotList = new ArrayList<ProductHot>();
		mProinfoList = new ArrayList<ProductInfo>();
		
		// Loads the first page as soon as the views exist; the page field is already 1 here.
		getMallInfo(1);
	}
	
	private void initListener(){
		
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The 300 ms post runs on mHandler's thread, so the page counter is changed on the
				// same thread as the handler that reads it.
				mHandler.postDelayed(new Runnable() {

	                public void run() {
	                	// A refresh starts again from page 1. What is already collected stays
	                	// until the page-1 response replaces it.
	                	page = 1;
	    				getMallInfo(page);
	                }
	            }, 300);
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				mHandler.postDelayed(new Runnable() {

	                public void run() {
	                	// The page is advanced before the request; the handler steps it back if
	                	// the request fails or returns no products.
	                	page++;
	    				getMallInfo(page);
	                }
	            }, 300);
			}
		});
		
		mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
			public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {

				// Worked example: t = 300 gives 300 / 600 * 255 = 127.5, truncated to alpha 127; t
				// = 600 gives 255, and past 600 the bar stays opaque with dark icons.
				int lHeight = 600;
				if(t <= lHeight){
					// Float division keeps the fraction; integer division t / 600 would be 0 for
					// every t below 600.
					int progress = ( int )( new Float( t ) / new Float( lHeight ) * 255 );
					mTitleHeadLayout.getBackground().setAlpha( progress );
					mTitleShop.setImageResource(R.drawable.navbar_cart_white);
					mTitleShare.setImageResource(R.drawable.navbar_share_white);
				}else{
					mTitleHeadLayout.getBackground().setAlpha( 255 );
					mTitleShop.setImageResource(R.drawable.common_shop_black_gray_btn);
					mTitleShare.setImageResource(R.drawable.common_share_black_gray_btn);
				}
				
			}
		});
		
		// The position indexes mHotList directly, which is the same list the handler last passed
		// to mHotdAdapter.
		mHotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("WEB_PRODUCT_HOT", (Serializable) mHotList.get(position));
				intent.setClass(getActivity(), ProductHotWebActivity.class);
				getActivity().startActivity(intent);
			}
		});
		
		// Positions map to mCareList, the list the handler last passed to mFristGridAdapter.
		mFristGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("WEB_PRODUCT_CARE", (Serializable) mCareList.get(position));
				intent.setClass(getActivity(), ProductCareWebActivity.class);
				getActivity().startActivity(intent);
			}
		});
		
		// Positions map to mProinfoList, the accumulated list across loaded pages that the handler
		// passes to mSecondGridAdapter.
		mSecondGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("WEB_PRODUCT_NORMAL", (Serializable) mProinfoList.get(position));
				intent.setClass(getActivity(), ProductNormalWebActivity.class);
				getActivity().startActivity(intent);
			}
		});
	}
	
	/**
	 * 获取商城信息
	 * @param page
	 */
	public void getMallInfo(int page){
		// Each call builds a new ShopMallLogic for the given page. The parameter shadows the
		// field, and the handler works only with the field. The callbacks change no state and only
		// wrap the result in a Message.
		new ShopMallLogic(new ShopMallLogic.ShopMallLogicInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				// what 0 marks an error, with the code in arg1 and the text in obj; what 1 marks
				// success, with the ShopProductInfo in obj.
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void OnShopMall(ShopProductInfo shopmallinfo) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = shopmallinfo;
				mHandler.sendMessage(message);
			}
		}, page);
	}
	
	/**
	 * Created with the fragment, so it is tied to the Looper of the constructing thread; it runs
	 * both the delayed refresh runnables and the result messages.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				// An error undoes this request's page step. Example: a failed page 3 leaves page 2
				// and keeps the lists; a failed page 1 drops to 0, so page is reset to 1 and all
				// four lists are emptied.
				page--;
				if(page < 1){
					page = 1;
					mAdvertiseList.clear();
					mHotList.clear();
					mCareList.clear();
					mProinfoList.clear();
				}
				// Ends the header or footer animation whether the request failed or not.
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what == 1){
				if(page < 1){
					page = 1;
					mAdvertiseList.clear();
					mHotList.clear();
					mCareList.clear();
					mProinfoList.clear();
				}
				ShopProductInfo itemInfo = (ShopProductInfo)msg.obj;
				// Adverts, care and hot items are replaced by each response, so they always show
				// the latest page fetched; only normal products accumulate.
				mAdvertiseList = itemInfo.getAdvertiseList();
				mCareList = itemInfo.getCareList();
				mHotList = itemInfo.getHotList();
				ArrayList<ProductInfo> tempList = new ArrayList<ProductInfo>();
				tempList = itemInfo.getInfoList();
				mPagerAdapter.addList(mAdvertiseList);
				// Sets a 4000 ms auto-scroll, restarts it on every response, and rebinds the
				// indicator after the pager adapter gets new data.
				mViewPager.setAutoScrollTime(4000);
				mViewPager.startAutoScroll();
				mCircleIndicator.setViewPager(mViewPager);
				mFristGridAdapter.addList(mCareList);
				mHotdAdapter.addList(mHotList);
				// A page-1 response discards the collected products, so a refresh rebuilds the
				// grid while later pages append to it.
				if(page == 1){
					mProinfoList.clear();
				}
				// An empty page steps back so the next pull-up asks for the same page again.
				// Example: page 4 empty → page 3, and the next pull-up requests 4 again.
				if(tempList.size() == 0){
					page--;
					mPullRefreshScrollView.onRefreshComplete();
				}
				mProinfoList.addAll(tempList);
				// The whole accumulated list goes to the adapter, not only the products of this
				// page.
				mSecondGridAdapter.addList(mProinfoList);
				mPullRefreshScrollView.onRefreshComplete();
			}
		};
	};
	
	/**
	 * dp转px
	 */
	public static int dipToPix(Context context, int dip) {
		// Scales dp by the screen density and drops the fraction with the int cast, for example 15
		// dp at density 1.5 is 22.5, which becomes 22 px.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
		return size;
	}
}
