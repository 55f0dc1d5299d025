/*
 * Drives a course screen with three tabs (online courses, hot courses for the chosen city, offline
 * courses for the chosen city) inside a pull-to-refresh scroll view. Each fetch method starts a
 * logic object whose callbacks post a numbered Message to mHandler, so every list, adapter, page
 * counter and dialog change happens in handleMessage. currentIndex records the active tab and
 * decides which fetch a pull gesture repeats. Each tab keeps its own page counter and accumulated
 * list, and a tab switch reuses that list when it is not empty. Startup loads the city list,
 * matches the located city against it and then loads hot courses; picking a city in the selection
 * screen clears the city-dependent lists and reloads.
 */
package com.fq.android.fangtai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fq.android.fangtai.CitySelectActivity;
import com.fq.android.fangtai.MenuSearchActivity;
import com.fq.android.fangtai.PushAdvertiseWebActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ShopCartActivity;
import com.fq.android.fangtai.adapter.CourseHomeAdapter;
import com.fq.android.fangtai.adapter.CourseHotMixAdapter;
import com.fq.android.fangtai.adapter.CourseHotSpotAdapter;
import com.fq.android.fangtai.adapter.HotAdvertiseAdapter;
import com.fq.android.fangtai.adapter.MenuCourseAdapter;
import com.fq.android.fangtai.manager.BaiduLocationManager;
import com.fq.android.fangtai.widgets.CustomDialog;
import com.fq.android.fangtai.widgets.LoadingDialog;
import com.fq.android.fangtai.widgets.MyGridView;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.fangtai.entity.AdvertisePush;
import com.fq.fangtai.entity.HotAdvertise;
import com.fq.fangtai.entity.HotCourseDetail;
import com.fq.fangtai.entity.HotCourseInfo;
import com.fq.fangtai.entity.OffLineCourse;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.fangtai.entity.SearchCity;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.GetHotCourseLogic;
import com.fq.fangtai.logic.GetOffLineCourseLogic;
import com.fq.fangtai.logic.GetOnLineCourseLogic;
import com.fq.fangtai.logic.PushAdvertiseLogic;
import com.fq.fangtai.logic.SearchCityLogic;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import com.zanlabs.widget.infiniteviewpager.indicator.CirclePageIndicator;

import java.util.ArrayList;

public class CourseFragment2 extends BaseFragment {

	/**
	 * Plain factory: returns a new fragment with no arguments set.
	 */
	public static CourseFragment2 instance(){
		CourseFragment2 view = new CourseFragment2();
		return view;
	}
	
	/**
	 * Tracks whether mWatingDialog is on screen. It is set in showWatingDialog and cleared in
	 * hideWatingDialog, and both do this inside runnables passed to runOnUiThread.
	 */
	private boolean isWatingDialogShown    = false;
	private LoadingDialog mWatingDialog    = null;
	
	private PullToRefreshScrollView mPullRefreshScrollView;
	private ScrollView mScrollViewRefresh;
	
	private TextView mTxtCity;
	private ImageView mImgShop,mImgSearch;
	private InfiniteViewPager mViewPager;
	private CirclePageIndicator mCircleIndicator;
	private TextView mTxtHome,mTxtChoice,mTxtAddress;
	private MyListView mListView;
	private MyGridView mHotGridView;
	
	private String mCurrentCityName             ;
	private ArrayList<SearchCity> mCityList=null;
	/**
	 * Starts at 3, the same id that message codes 0 and 1 fall back to when no city can be
	 * resolved.
	 */
	private int mCityId = 3;
	
	private ArrayList<HotAdvertise> mHotAdvertiseList=null;
	private HotAdvertiseAdapter mPagerAdapter;
	
	private ArrayList<OnLineCourse> mCourseHomeList=null;
	private CourseHomeAdapter mHomeAdapter;
	
	private ArrayList<HotCourseDetail> mSmlMixList=null;
	private MenuCourseAdapter mMenuCourseGridAdapter;
	
	private ArrayList<HotCourseDetail> mBigMixList=null;
	private CourseHotMixAdapter mBigMixAdapter;
	
	private ArrayList<OffLineCourse> mOffHomeList=null;
	private CourseHotSpotAdapter mOffAdapter;
	
	private HotCourseInfo mHotCourseInfo;
	private SearchCity mCurrentCityInfo=null;

	/**
	 * The three page counters start at 1. Pull-up increments the active one before fetching, an
	 * error message rolls it back by one, and the value never drops below 1.
	 */
	private int pageOnline=1;
	private int pageHot=1;
	private int pageOffline=1; 
	
	/**
	 * The active tab: 0 is online, 1 is hot, 2 is offline. It starts at 1 to match the tab that
	 * initUI highlights.
	 */
	private int currentIndex=1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_course, null);
		// initUI must run first, because initListener attaches listeners to the views that initUI
		// looks up.
		initUI(view);
		initListener();
		return view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Restarts banner auto-scroll each time the fragment becomes visible. onStop pauses it
		// again.
		if(mViewPager != null)
			mViewPager.startAutoScroll();
	}

	@Override
	public void onStop() {
		if(mViewPager != null)
		   mViewPager.stopAutoScroll();
		super.onStop();
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the startActivityForResult call in the city click listener. The
		// chosen SearchCity comes back under SIMPLE_CITY_INFO.
		if (requestCode == 1){
			if(resultCode == Activity.RESULT_OK){
				mCurrentCityInfo = (SearchCity) data.getSerializableExtra("SIMPLE_CITY_INFO");
				mCurrentCityName = mCurrentCityInfo.getName();
				mCityId = mCurrentCityInfo.getId();
				mTxtCity.setText(mCurrentCityInfo.getName());
				mTxtAddress.setText(mCurrentCityInfo.getName() + "课程");
				// Only city-dependent state is reset. The online list and pageOnline are kept
				// because the online request takes no city. The hot tab is then forced to be the
				// active one.
				pageHot = 1;
				pageOffline = 1;
				mBigMixList.clear();
				mSmlMixList.clear();
				mOffHomeList.clear();
				currentIndex = 1;
				mTxtHome.setSelected(false);
				mTxtChoice.setSelected(true);
				mTxtAddress.setSelected(false);
				// The response arrives as message 5, which appends the first page to the now-empty
				// mBigMixList.
				getHotCourseInfo(mCityId, pageHot);
			}
		}
	}
	
	@Override
	protected void initUI(View view) {

		mPullRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview_fragment_course);
		// BOTH turns on the pull-down gesture (reload page 1) and the pull-up gesture (next page).
		// Each proxy sets labels for one end only: (true, false) is the header and (false, true)
		// is the footer.
		mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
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
		
		mTxtCity    = (TextView)   view.findViewById(R.id.tv_course_home_title_city);
		
		// This located name is later used by checkCity as a substring keyword, once the city list
		// arrives in message 1.
		mCurrentCityName = BaiduLocationManager.getManager(getActivity()).getCity();
		
		mImgShop    = (ImageView)   view.findViewById(R.id.img_course_home_title_shop);
		mImgSearch  = (ImageView)   view.findViewById(R.id.img_course_home_title_search);
		
		mViewPager    = (InfiniteViewPager) view.findViewById(R.id.viewpager_fragment_course);
		mCircleIndicator = (CirclePageIndicator)view.findViewById(R.id.indicator_fragment_course);
		
		mTxtHome    = (TextView)   view.findViewById(R.id.tv_course_home_home_name);
		mTxtChoice  = (TextView)   view.findViewById(R.id.tv_course_home_choice_name);
		mTxtAddress = (TextView)   view.findViewById(R.id.tv_course_home_address_name);
		
		mHotGridView= (MyGridView) view.findViewById(R.id.gvw_course_home_gridview);
		mListView   = (MyListView) view.findViewById(R.id.mlv_course_home_cards_list);

		// Shown before the first load. The handler hides it when a result or error for a course
		// request arrives.
		showWatingDialog("努力加载中...");
		mPagerAdapter = new HotAdvertiseAdapter(getActivity());
		// The pager gets its adapter now, and message 5 fills it.
		mViewPager.setAdapter(mPagerAdapter);
		mHotAdvertiseList = new ArrayList<HotAdvertise>();
		
		//在线课程
		mCourseHomeList   = new ArrayList<OnLineCourse>();
		// The list adapters are only created here. mListView is shared by all three tabs, so the
		// handler swaps in the matching adapter with setAdapter each time that tab's data is
		// shown.
		mHomeAdapter = new CourseHomeAdapter(getActivity());
		
		//菜单
		mSmlMixList = new ArrayList<HotCourseDetail>();
		mMenuCourseGridAdapter = new MenuCourseAdapter(getActivity());
		
		//套餐服务
		mBigMixList = new ArrayList<HotCourseDetail>();
		mBigMixAdapter = new CourseHotMixAdapter(getActivity());
		
		//线下课程
		mOffHomeList = new ArrayList<OffLineCourse>();
		mOffAdapter = new CourseHotSpotAdapter(getActivity());
		
		// The result posts message 1 on success or message 0 on error, and both chain into the
		// first hot-course load.
		getCityList("");
		
		mTxtHome.setSelected(false);
		mTxtChoice.setSelected(true);
		mTxtAddress.setSelected(false);
		
		// Runs independently of the course loads. A success posts message 12, which may open an
		// advertisement dialog.
		havePushAdvertise();//获取推送广告
	}

	protected void initListener() {		
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2(){
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase refreshView) {
				// Both gestures wait 500 ms through mHandler before acting. The tab is read when
				// the runnable runs, not when the pull started.
				mHandler.postDelayed(new Runnable() {
		            @Override
		            public void run() {
		            	// Pull-down resets the page to 1 and clears the tab's list, so the
		            	// handler's addAll rebuilds from page 1 instead of appending duplicates.
		            	if(currentIndex==0){
		            		pageOnline=1;
		        			mTxtHome.setSelected(true);
		        			mTxtChoice.setSelected(false);
		        			mTxtAddress.setSelected(false);
		        			mCourseHomeList.clear();
		        			getOnLineCourseInfo(pageOnline);
		        		}
	            		else if(currentIndex==1){
	            			pageHot = 1;
	            			mTxtHome.setSelected(false);
	            			mTxtChoice.setSelected(true);
	            			mTxtAddress.setSelected(false);
	            			// Unlike the other two tabs, the hot tab also clears the banner list.
	            			mHotAdvertiseList.clear();
	            			mSmlMixList.clear();
	            			mBigMixList.clear();
	            			getHotCourseInfo(mCityId, pageHot);
	            		}
	            		else if(currentIndex==2){
	            			pageOffline = 1;
	            			mTxtHome.setSelected(false);
	            			mTxtChoice.setSelected(false);
	            			mTxtAddress.setSelected(true);
	            			mOffHomeList.clear();
	            			getOffLineCourseInfo(mCityId,pageOffline);
	            		}
		                
		            }
		        }, 500);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase refreshView) {
				mHandler.postDelayed(new Runnable() {
		            @Override
		            public void run() {
		            	// Pull-up increments the page before the request, and an error message
		            	// decrements it again so the next pull retries the same page. Example:
		            	// pageHot 2 becomes 3, the request fails, and message 4 sets it back to 2.
		            	if(currentIndex==0){
		        			++pageOnline;
		        			getOnLineCourseInfo(pageOnline);
		        		}
	            		else if(currentIndex==1){
	            			++pageHot;
	            			getHotCourseInfo(mCityId, pageHot);
	            		}
	            		else if(currentIndex==2){
	            			++pageOffline;
	            			getOffLineCourseInfo(mCityId,pageOffline);
	            		}
		                
		            }
		        }, 500);
			}
			
		});
		
		mTxtCity.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				// Passes the cached city list. It is still null if message 1 has not arrived or
				// the city request failed.
				intent.putExtra("CITY_LIST", mCityList);
				intent.setClass(getActivity(),CitySelectActivity.class);
				// Request code 1 is handled in onActivityResult.
				startActivityForResult(intent, 1);
			}
		});
		
		mImgShop.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent= new Intent(getActivity(),ShopCartActivity.class);
				getActivity().startActivity(intent);
			}
			
		});
		
		mImgSearch.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),MenuSearchActivity.class);
				getActivity().startActivity(intent);
			}
			
		});
		
		
		// Each tab index matches a currentIndex value used by the pull handlers.
		mTxtHome.setOnClickListener(new MyOnClickListener(0));
		mTxtChoice.setOnClickListener(new MyOnClickListener(1));
		mTxtAddress.setOnClickListener(new MyOnClickListener(2));
	}
	
	/**
	 * Binds one fixed tab index to a view, so one listener class serves all three tabs.
	 */
	private class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			setTabSelect(index);
		}

	};

	/**
	 * 设置点击选择项
	 * 
	 * @param index
	 */
	private void setTabSelect(int index) {
		// currentIndex is updated first so a later pull gesture targets the new tab. The view
		// change itself is posted as message 8, 9 or 10, and that code fetches only when the tab's
		// cached list is empty.
		currentIndex = index;
		if (index == 0) {
			mTxtHome.setSelected(true);
			mTxtChoice.setSelected(false);
			mTxtAddress.setSelected(false);
			mHandler.sendEmptyMessage(8);
		} else if (index == 1) {
			mTxtHome.setSelected(false);
			mTxtChoice.setSelected(true);
			mTxtAddress.setSelected(false);
			mHandler.sendEmptyMessage(9);
		} else if (index == 2) {
			mTxtHome.setSelected(false);
			mTxtChoice.setSelected(false);
			mTxtAddress.setSelected(true);
			mHandler.sendEmptyMessage(10);
		}
	}
	
	/**
	 * Error posts code 0 with errCode in arg1 and the text in obj. Success posts code 1 with the
	 * city list in obj.
	 */
	private void getCityList(String name){
		new SearchCityLogic(new SearchCityLogic.SearchCityLogicInterface(){

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onSearchCityListReturn(
					ArrayList<SearchCity> mList) {
				Message message= Message.obtain();
				message.what=1;
				message.obj=mList;
				mHandler.sendMessage(message);
				
			}}, name);
	}

	/**
	 * Error posts code 2 and success posts code 3 with the page's course list. Accumulating pages
	 * is left to the handler.
	 */
	public void getOnLineCourseInfo(int page){
		new GetOnLineCourseLogic(new GetOnLineCourseLogic.OnLineCourseInterface(){

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 2;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);				
			}

			@Override
			public void onOnLineCourse(
					ArrayList<OnLineCourse> onList) {
				Message message=Message.obtain();
				message.what=3;
				message.obj=onList;
				mHandler.sendMessage(message);
			}}, page);
	}
	
	/**
	 * Error posts code 4 and success posts code 5 with a HotCourseInfo carrying the banner, small
	 * and big lists.
	 */
	public void getHotCourseInfo(int cityid,int page){
		new GetHotCourseLogic(new GetHotCourseLogic.HotCourseLogicInterface(){

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 4;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);				
			}

			@Override
			public void onHotCourse(HotCourseInfo hotCourseInfo) {
				Message message=Message.obtain();
				message.what=5;
				message.obj=hotCourseInfo;
				mHandler.sendMessage(message);
			}
		}, cityid, page);
	}
	
	/**
	 * Error posts code 6 and success posts code 7 with the page's offline courses.
	 */
	public void getOffLineCourseInfo(int cityid,int page){
		new GetOffLineCourseLogic(new GetOffLineCourseLogic.OffLineCourseInterface(){

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 6;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
				
			}

			@Override
			public void onOffLineCourse(
					ArrayList<OffLineCourse> OffList) {
				Message message=Message.obtain();
				message.what=7;
				message.obj=OffList;
				mHandler.sendMessage(message);
				
			}}, cityid, page);
	}


	//是否有推送广告接口
	public void havePushAdvertise(){
		// Error posts code 11, which is ignored, and success posts code 12. The request is started
		// by the PushAdvertise call after construction.
		PushAdvertiseLogic getAdvertise = new PushAdvertiseLogic(new PushAdvertiseLogic.PushAdvertiseInterface(){

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 11;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);				
			}
			@Override
			public void onPushAdvertise(AdvertisePush advertises) {
				Message message=Message.obtain();
				message.what=12;
				message.obj=advertises;
				mHandler.sendMessage(message);	
				
			}
		});
		getAdvertise.PushAdvertise();
	}
	
	/**核实城市是否有课程**/
	private SearchCity checkCity(ArrayList<SearchCity> list,String keyword){
		// Returns the first city whose name contains keyword, or null when nothing matches or the
		// list is null. Because contains is used, a located name that is only part of a listed
		// name still matches.
		SearchCity result = null;
		if(list != null){
			for (SearchCity city : mCityList) {
				if (city.getName().contains(keyword)) {
					result = city;
					break;
				}
			}	
		}
		return result;
	}
	
	/**
	 * Message codes: 0 and 1 are the city list, 2 and 3 online courses, 4 and 5 hot courses, 6 and
	 * 7 offline courses, 8, 9 and 10 tab switches, 11 and 12 the advertisement. Within each fetch
	 * pair the lower code is the error.
	 */
	Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				// City list failed: shows the default city labels, uses id 3, clears the hot lists
				// and loads hot page 1.
				mTxtCity.setText("上海");
				mTxtAddress.setText("上海课程");
				mCityId = 3;
				pageHot = 1;
				mBigMixList.clear();
				mSmlMixList.clear();
				getHotCourseInfo(mCityId, pageHot);//获取默认城市--上海
			}
			else if(msg.what==1){
				pageHot = 1;
				mCityList=(ArrayList<SearchCity>)msg.obj;
				// Falls back to id 3 and the default labels when no listed city matches the
				// located name. Otherwise it uses the matched city's id and name.
				mCurrentCityInfo=checkCity(mCityList,mCurrentCityName);
				if(mCurrentCityInfo==null){
					mTxtCity.setText("上海");
					mTxtAddress.setText("上海课程");
					mCityId = 3;
					getHotCourseInfo(mCityId, pageHot);//获取默认城市--上海
				}else{
					mCityId = mCurrentCityInfo.getId();
					mTxtCity.setText(mCurrentCityInfo.getName());
					mTxtAddress.setText(mCurrentCityInfo.getName() + "课程");
					getHotCourseInfo(mCityId, pageHot);//获取现在定位的热门信息
				}
			}else if(msg.what==2){
				hideWatingDialog();
				// Undoes the pull-up increment. If the failing request was page 1, the counter
				// would reach 0, so it resets to 1 and clears the list; an empty list makes the
				// next switch to this tab fetch again.
				pageOnline = pageOnline -1;
				if(pageOnline < 1){
					pageOnline = 1;
					mCourseHomeList.clear();
				}
				// Called on every outcome so the pull indicator stops spinning.
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what==3){
			    ArrayList<OnLineCourse> mList=new ArrayList<OnLineCourse>();
				mList=(ArrayList<OnLineCourse>)msg.obj;
				// Appends this page to the accumulated list and passes the whole list to the
				// adapter, after reattaching that adapter to the shared list view.
				mCourseHomeList.addAll(mList);
				mListView.setAdapter(mHomeAdapter);
				mHomeAdapter.addList(mCourseHomeList);
				hideWatingDialog();
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what==4){
				hideWatingDialog();
				pageHot = pageHot -1;
				if(pageHot < 1){
					pageHot = 1;
					mBigMixList.clear();
					mSmlMixList.clear();
				}
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what==5){
				mHotCourseInfo=(HotCourseInfo)msg.obj;
				// The banner list is replaced, not appended, on every hot response, including
				// pull-up pages.
				mHotAdvertiseList=mHotCourseInfo.getHotAdvertiseList();
				mPagerAdapter.addList(mHotAdvertiseList);
				mViewPager.setAutoScrollTime(4000);
                mViewPager.startAutoScroll();
                mCircleIndicator.setViewPager(mViewPager);
                
				// The small grid list is also replaced each time. Only the big list grows across
				// pages, so pull-up on the hot tab extends the list view alone.
				mSmlMixList=mHotCourseInfo.getHotSmlList();
				mHotGridView.setVisibility(View.VISIBLE);
				mHotGridView.setAdapter(mMenuCourseGridAdapter);
				mMenuCourseGridAdapter.addList(mSmlMixList);
				
				ArrayList<HotCourseDetail> mList=new ArrayList<HotCourseDetail>();
				mList=mHotCourseInfo.getHotBigList();
				// Appends the big list for this page. A pull-down or city change has already
				// emptied mBigMixList when page 1 is requested.
				mBigMixList.addAll(mList);
				mListView.setAdapter(mBigMixAdapter);
				mBigMixAdapter.addList(mBigMixList);
				
				hideWatingDialog();
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what==6){
				hideWatingDialog();
				pageOffline = pageOffline -1;
				if(pageOffline < 1){
					pageOffline = 1;
					mOffHomeList.clear();
				}
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what==7){
				ArrayList<OffLineCourse> mList=new ArrayList<OffLineCourse>();
				mList=(ArrayList<OffLineCourse>)msg.obj;
				mOffHomeList.addAll(mList);
				mListView.setAdapter(mOffAdapter);
				mOffAdapter.addList(mOffHomeList);
				hideWatingDialog();
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what==8){
				showWatingDialog("努力加载中...");
				// The online and offline tabs hide the grid, and only the hot tab shows it.
				mHotGridView.setVisibility(View.GONE);
				if(mCourseHomeList!=null){
					// An empty list triggers a page-1 fetch, and its result hides the dialog.
					// Otherwise the cached pages are shown at once and the dialog is hidden here.
					if(mCourseHomeList.size()==0){
						pageOnline=1;
						getOnLineCourseInfo(pageOnline);
					}
					else{
						mListView.setAdapter(mHomeAdapter);
						mHomeAdapter.addList(mCourseHomeList);
						hideWatingDialog();
					}
				}
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what==9){
				showWatingDialog("努力加载中...");
				if(mSmlMixList!=null){
					mHotGridView.setVisibility(View.VISIBLE);
					mHotGridView.setAdapter(mMenuCourseGridAdapter);
					mMenuCourseGridAdapter.addList(mSmlMixList);
				}
				if(mBigMixList!=null){
					// Same rule as the online tab, keyed on the big list. The small grid is
					// refilled from its cached list either way.
					if(mBigMixList.size()==0){
						pageHot = 1;
						getHotCourseInfo(mCityId, pageHot);
					}else{
						mMenuCourseGridAdapter.addList(mSmlMixList);
						mListView.setAdapter(mBigMixAdapter);
						mBigMixAdapter.addList(mBigMixList);
						hideWatingDialog();
					}
				}
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what==10){
				showWatingDialog("努力加载中...");
				mHotGridView.setVisibility(View.GONE);
				if(mOffHomeList!=null){
					if(mOffHomeList.size()==0){
						pageOffline=1;
						getOffLineCourseInfo(mCityId,pageOffline);
					}else{
						mListView.setAdapter(mOffAdapter);
						mOffAdapter.addList(mOffHomeList);
						hideWatingDialog();
					}
				}
				mPullRefreshScrollView.onRefreshComplete();
			}else if(msg.what==11){
				// 推送广告获取失败时不做处理
			}else if(msg.what==12){
				final AdvertisePush tempAdvertise=(AdvertisePush)msg.obj;
				// The dialog opens only when getStart() returns 1. Any other value ignores the
				// advertisement.
				if(tempAdvertise.getStart()==1){
					final CustomDialog dialog=new CustomDialog(getActivity(),tempAdvertise.getPhotoUrl());
					// Back and outside touches cannot dismiss it, so only the skip or close
					// callback does.
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
					/**
					 * 设置按钮监听事件 监听事件接口在Dialog中定义并实现，在对用的事件中回调接口函数即可
					 * 跳过和关闭
					 */
					dialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
						@Override
						public void onDoskip() {
							Intent intent=new Intent();
							// The target address is a fixed campaign page with the current User id
							// appended as the clientid parameter.
							intent.putExtra("URL_WEB_ADVERTISE", "http://campaign.example/app/summer/index.jsp?clientid="+User.getInstance().getId());
							intent.setClass(getActivity(), PushAdvertiseWebActivity.class);
							startActivity(intent);
							// The dialog stays for 1500 ms after the web activity starts, then is
							// dismissed.
							mHandler.postDelayed(new Runnable() {
					            @Override
					            public void run() {
					            	dialog.dismiss();
					            }
					        }, 1500);
						}
						@Override
						public void onDoClose() {
							dialog.dismiss();
						}
					});
				}
				
			}
		};
	};
			
    public void showWatingDialog(final String message) {
		// Both branches end with the dialog shown and the flag set.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mWatingDialog == null) {
					mWatingDialog = new LoadingDialog(getActivity());
					mWatingDialog.setCancelable(true);
				}
				if (!isWatingDialogShown) {
					mWatingDialog.show();
					isWatingDialogShown = true;
				} else {
					// Called on the UI thread, so runOnUiThread inside hideWatingDialog runs
					// straight away: the old dialog is dismissed and the flag cleared before show
					// is called again.
					hideWatingDialog();
					mWatingDialog.show();
					isWatingDialogShown = true;
				}
			}
		});
	}

	public void hideWatingDialog() {
		Activity activity = getActivity();
		// Returns when the fragment has no activity, so a late callback does nothing.
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mWatingDialog != null && isWatingDialogShown) {
					isWatingDialogShown = false;
					LoadingDialog.dismissDialog(mWatingDialog);
				}
			}
		});
	}
	
	
	/**
	 * Converts dip to pixels using the screen's display metrics and truncates the result to int.
	 * Example: with a density of 2.0, 10 dip gives 20 px.
	 */
	public static int dipToPix(final Context cx, final int dip) {
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, cx.getResources()
				.getDisplayMetrics());
		return size;
	}
	
}
