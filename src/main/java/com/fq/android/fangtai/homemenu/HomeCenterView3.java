/*
 * Builds the home screen's center content. It inflates one layout, sets up a five-tab bar whose
 * selection loads a recipe list, and sets up an advertisement gallery that scrolls by itself and
 * opens a detail screen when tapped. Server data arrives through callbacks on logic objects, and
 * each callback posts its widget updates to the UI thread through the context cast to Activity.
 * The context, the tab index, the list widgets and the three cities are static, so each new
 * instance overwrites them for every other instance, and the static getCourseList works only after
 * a constructor has run. For the gallery, requestHotCook stores the ads, restarts the scroll
 * executor and builds the pages and dots; ScrollTask then moves currentItem forward, and the
 * handler applies it to the pager.
 */
package com.fq.android.fangtai.homemenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.HomeActivity;
import com.fq.android.fangtai.NewestThemeActivity;
import com.fq.android.fangtai.OFFActionDetailActivity;
import com.fq.android.fangtai.OFFCourseDetailActivity;
import com.fq.android.fangtai.OLCourseDetailActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ShopItemDescribeActivity;
import com.fq.android.fangtai.adapter.HomeTopNewsAdapter;
import com.fq.android.fangtai.adapter.MasterCourseAdapter;
import com.fq.android.fangtai.widgets.AnimTabsView;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.GalleryViewPager;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.android.fangtai.widgets.SlidingView;
import com.fq.android.fangtai.widgets.ViewPagerCompat;
import com.fq.fangtai.entity.Advertise;
import com.fq.fangtai.entity.City;
import com.fq.fangtai.entity.ExperienceStore;
import com.fq.fangtai.entity.SimpleMenu;
import com.fq.fangtai.entity.Theme;
import com.fq.fangtai.logic.ExperienceStoreLogic;
import com.fq.fangtai.logic.HomeLogic;
import com.fq.fangtai.logic.LatestThemeLogic;
import com.fq.fangtai.logic.RecipeCategoryLogic;
import com.fq.lib.json.JSONArray;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HomeCenterView3
{
	private RelativeLayout mView;	
	private GalleryViewPager mGalleryViewPager;
	private ViewPagerCompat mCompatPager;
	/**
	 * Index of the current gallery page. ScrollTask changes it on the executor thread, the handler
	 * and the page listener read or set it, and initTopNews resets it to 0.
	 */
	private int currentItem=0;
	private FrameLayout mLayoutCenter;
	private LinearLayout mLayout;
	/**
	 * Set by every constructor and read by the static methods; every use casts it to Activity or
	 * HomeActivity, so it must be one of those.
	 */
	protected static Context mContext;
	private ViewPager mViewPager;
	private LinearLayout llPointGroup;
	private List<View> dots;
	private List<ImageView> imageViews;
	private List<View> listView;
	private ArrayList<Fragment> fragmentList;
	private ImageView mImgUrl;
	private Theme mLTheme;
	private ScheduledExecutorService scheduledExecutorService;
	private ArrayList<Advertise> mPhotoList =new ArrayList<Advertise>();
	private List<ImageView> mImageList = new ArrayList<ImageView>();
	static AnimTabsView mTabsView;
	/**
	 * Static, so the instance getter and setter here and the static getCourseList all share this
	 * one tab index.
	 */
	static int mTabcurrentItem = 0;
	private RelativeLayout mLayoutPager;
	static MasterCourseAdapter mMenuAdapter;
	static ArrayList<SimpleMenu> mMenuList;
	static ListView listMenuContent;
	static TextView mTextTitle;
	private static RecipeCategoryLogic logic;
	private static RelativeLayout mLayoutGallery,mLayoutViewPage;
	/**
	 * The stored name is sent with the course-and-activity request and with the experience-store
	 * request, and it is kept across calls.
	 */
	public static City mClassCity = new City();
	public static City mActivityCity = new City();
	public static City mLocaledCity = new City();
	public  int getTabcurrentItem() {
		return mTabcurrentItem;
	}
	public  void setTabcurrentItem(int mTabcurrentItem) {
		HomeCenterView3.mTabcurrentItem = mTabcurrentItem;
	}
	public View getView(){
		return this.mView;
	}

	/**
	 * requestHotCook shuts down whatever executor is stored here before it creates its own.
	 */
	public void setScheduledExecutorService(
			ScheduledExecutorService scheduledExecutorService) {
		this.scheduledExecutorService = scheduledExecutorService;
	}
	public ScheduledExecutorService getScheduledExecutorService() {
		return scheduledExecutorService;
	}

	/**
	 * initWidgets must run before initListener, because the listener is attached to mLayoutCenter,
	 * which initWidgets looks up.
	 */
	public HomeCenterView3(Context context){
		mContext =context;
		mView=(RelativeLayout) LayoutInflater.from(context).inflate(R.layout.menu_home_content3, null);
		initWidgets();
		initListener();
	}

	private void initWidgets(){
		mTextTitle = (TextView) mView.findViewById(R.id.img_home_topbar_title);
		listMenuContent = (ListView) mView.findViewById(R.id.list_menu_home_content_item);
		
     	mTabsView = (AnimTabsView) mView.findViewById(R.id.tab_home_tabview);
		
		// The order of these calls sets tab indexes 0 to 4, which getCourseList uses to pick the
		// title and the pane.
		mTabsView.addItem("本周推荐", R.drawable.tab_tuijian_selector);
		mTabsView.addItem("大师菜", R.drawable.tab_dashi_selector);
		mTabsView.addItem("蒸菜", R.drawable.tab_zhengcai_selector);
		mTabsView.addItem("烘焙", R.drawable.tab_hongbei_selector);
		mTabsView.addItem("美食精选", R.drawable.tab_jiachang_selector);
		
		mTabsView.setOnAnimTabsItemViewChangeListener(new AnimTabsView.IAnimTabsItemViewChangeListener()
		{
			
			@Override
			public void onChange(AnimTabsView tabsview, int clickPosition, int currentPosition) 
			{
				// A click on a different tab stores that tab's index; a click on the tab already
				// current keeps the stored index. Either way the list for the stored index is
				// requested again.
				if(!(currentPosition == clickPosition))
				{
					mTabcurrentItem = clickPosition;
				}
				mTabsView.selecteItem(mTabcurrentItem);
				getCourseList(mTabcurrentItem,"0");
			}
		});
		
		mLayoutCenter = (FrameLayout) mView.findViewById(R.id.ll_center_menu);
		mLayoutGallery = (RelativeLayout) mView.findViewById(R.id.rl_home_gallery_viewpage);
		mLayoutViewPage = (RelativeLayout) mView.findViewById(R.id.rl_home_viewpage);
		mLayoutPager =(RelativeLayout) mView.findViewById(R.id.rl_home_viewpager_layout);
		// Empty until the first category result replaces it.
		mMenuList = new ArrayList<SimpleMenu>();
	}
	/**
	 * true shows the gallery pane, which is used for tab 0; false shows the list pane, which is
	 * used for tabs 1 to 4.
	 */
	static void showView(boolean isShow){
		if(isShow){
			mLayoutGallery.setVisibility(View.VISIBLE);
			mLayoutViewPage.setVisibility(View.GONE);
		}else
		{
			mLayoutGallery.setVisibility(View.GONE);
			mLayoutViewPage.setVisibility(View.VISIBLE);
		}		
	}
	private void initListener() {
		mLayoutCenter.setOnClickListener(itemClick);
	}
	public void getAllDataFromServer() {
		getLastThemeFromServer();
	}

	private void getLastThemeFromServer() {
		LatestThemeLogic mLogic = new LatestThemeLogic(new LatestThemeLogic.LatestThemeLogicInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				
			}
			
			@Override
			public void onLatestThemeReturn(Theme mLastTheme) {
				// Only the theme is kept here; the posted runnable makes no widget changes.
				mLTheme = mLastTheme;
				((Activity) mContext).runOnUiThread(new Runnable(){

					@Override
					public void run() {

						
					}
				});
				
			}

			@Override
			public void onLatestThemeError(int errCode, String errorMsg) {
				
			}

			@Override
			public void onAllThemeReturn(Theme lastTheme, ArrayList<Theme> list) {
				
			}

			@Override
			public void onAllThemeError(int errCode, String errorMsg) {
				
			}
		}, 1);
	}

	/**
	 * Registers the callbacks and then sends both requests. The class city name is read when this
	 * method runs, so a city stored by requestHotCourse during this round takes effect on the next
	 * call.
	 */
	public void getHomeInfoLogic() 
	{
		HomeLogic logic = new HomeLogic(new HomeLogic.HomeInterface()
		{			
			
			@Override
			public void onError(int errCode, String errorMsg) {
				
			}
			
			@Override
			public void requestHotShop(JSONObject jsonObj) {				
				((Activity) mContext).runOnUiThread(new Runnable(){

					@Override
					public void run() {

						
					}
				});
			}
			
			@Override
			public void requestHotCourseError(int response, String msg) 
			{
				
			}
			
			@Override
			public void requestHotCourse(JSONArray jsonArray)
			{
	
				try
				{
					JSONObject json1 = jsonArray.getJSONObject(0);
	
					JSONObject json2 = jsonArray.optJSONObject(1);
					
					boolean isClass = false;
					// Keeps the stored class city if any entry has the same name; otherwise it
					// takes the first entry's city and id. Example: stored "A" and entries B, C
					// gives B with B's cityId.
					for(int i=0;i<jsonArray.length();i++)
					{
						if(jsonArray.optJSONObject(i).optString("city").equals(mClassCity.getName()))
						{
							isClass = true;
							break;
						}
					}
					if(isClass)
					{
						return;
					}
					mClassCity.setName(json1.optString("city"));
					
					mClassCity.setId(json1.optInt("cityId"));
				} 
				catch (JSONException e) 
				{
					e.printStackTrace();
				}
			}
			
			@Override
			public void requestHotCook(ArrayList<Advertise> mList) 
			{				
				// The old list object is emptied, and then the field points at the list passed in,
				// which is not copied.
				mPhotoList.clear();
				mPhotoList=mList;
				// Each call shuts down the previous executor and creates a new single-thread
				// executor. The first auto-scroll comes 1
				// second after the call and then one every 5 seconds.
				if (scheduledExecutorService != null) {
					scheduledExecutorService.shutdown();
				}
				scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
				scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5,TimeUnit.SECONDS);
				((Activity) mContext).runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// Runs before the adapter and the page listener are created, because both
						// rely on the listView and dots that it rebuilds.
						initTopNews(mPhotoList.size(), mPhotoList);
						HomeTopNewsAdapter mAdapter = new HomeTopNewsAdapter(mContext, mPhotoList, listView);
						mGalleryViewPager =  (GalleryViewPager) mView.findViewById(R.id.vp_menu_home_viewpager);
						// The 12-pixel gap separates the pages, and the limit of 3 keeps up to
						// three pages on each side of the current one alive.
						mGalleryViewPager.setPageMargin(12);
						mGalleryViewPager.setOffscreenPageLimit(3);
						mGalleryViewPager.setAdapter(mAdapter);
						// Touches on the surrounding layout are forwarded to the pager, so swipes
						// that start outside the pager's bounds still move it.
						mLayoutPager.setOnTouchListener(new View.OnTouchListener() {
					        public boolean onTouch(View v, MotionEvent event) {
					            return mGalleryViewPager.dispatchTouchEvent(event);
					        }});
						mGalleryViewPager.setOnPageChangeListener(new MyPageChangeListener());	
						mGalleryViewPager.setOnSingleTouchListener(new GalleryViewPager.OnSingleTouchListener() {
							
							@Override
							public void onSingleTouch() {
								// While a side menu is flagged as showing, a tap calls that menu's
								// show method instead of opening an ad.
								if(SlidingView.isShowRight)
								{
									((HomeActivity)mContext).getSlidingMenu().showRightView();
								}else if(SlidingView.isShowLeft)
								{
									((HomeActivity)mContext).getSlidingMenu().showLeftView();
								}else
								{
						            // The pager position indexes mPhotoList directly, so the
						            // adapter must be built from this same list. Types not listed
						            // here open nothing.
						            int position=mGalleryViewPager.getCurrentItem();
						            String type = mPhotoList.get(position).getItemType();
						            Intent intent = new Intent();
						            if("recipe".equals(type))
						            {
						            	intent.setClass(mContext, OLCourseDetailActivity.class);
						            	intent.putExtra("courseId", mPhotoList.get(position).getItemId());
						            	mContext.startActivity(intent);
						            }else if("course".equals(type))
						            {
						            	intent.setClass(mContext ,OFFCourseDetailActivity.class);
						            	intent.putExtra("courseId", mPhotoList.get(position).getItemId());					
						            	intent.putExtra("courseUrl", mPhotoList.get(position).getPhotoUrl());
						            	mContext.startActivity(intent);
						            }else if("activity".equals(type))
						            {
						            	intent.setClass(mContext, OFFActionDetailActivity.class);
						            	intent.putExtra("actionId", mPhotoList.get(position).getItemId());			
						            	mContext.startActivity(intent);
						            }else if("gift".equals(type))
						            {
						            	intent.setClass(mContext, ShopItemDescribeActivity.class);
						            	intent.putExtra("itemId", mPhotoList.get(position).getItemId());			
						            	mContext.startActivity(intent);
						            }else if("theme".equals(type))
						            {
						            	intent.setClass(mContext, NewestThemeActivity.class);
						            	intent.putExtra("ThemeId", mPhotoList.get(position).getItemId());			
						            	mContext.startActivity(intent);
						            }
								}
							}
						});	
					}
				});


				
			}
			
			@Override
			public void requestHotAction(JSONArray jsonArray)
			{
				// Logs the raw activity array to standard output.
				System.out.println("----------------------hot action --------------- "
						+jsonArray.toString());
				try
				{
					JSONObject json1 = jsonArray.getJSONObject(0);
	
					JSONObject json2 = jsonArray.optJSONObject(1);
					
					boolean isClass = false;
					for(int i=0;i<jsonArray.length();i++)
					{
						if(jsonArray.optJSONObject(i).optString("city").equals(mActivityCity.getName()))
						{
							isClass = true;
							break;
						}
					}
					// Adopts the first entry's city only when no entry matches the stored activity
					// city. The empty UI runnable is posted in both cases.
					if(!isClass)
					{
						mActivityCity.setName(json1.optString("city"));
						
						mActivityCity.setId(json1.optInt("cityId"));
					}

					
					((Activity)mContext).runOnUiThread(new Runnable() 
					{
						
						@Override
						public void run() 
						{
							
						}
					}
					);
				}catch (JSONException e) 
				{
					e.printStackTrace();
				}
			}
			
			@Override
			public void HomeActionError(int response, String msg)
			{
				
			}
		});
		// Requests the general home data first, then courses and activities for the current class
		// city.
		logic.requestData();
		String mCityName = mClassCity.getName();
		logic.requestCourseAndActivity(mCityName);
	}
	public void getExperStoreInfo(){
		// The class city name is passed when the logic object is built, so a later change to the
		// city needs a new call.
		ExperienceStoreLogic logic = new ExperienceStoreLogic(new ExperienceStoreLogic.ExperienceStoreLogicInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				
			}
			
			@Override
			public void onExperienceStoreTopReturn(ExperienceStore mStore) {

				((Activity) mContext).runOnUiThread(new Runnable(){

					@Override
					public void run() {
						
					}
				});
				
			}
			
			@Override
			public void onExperienceStoreTopError(int errCode, String errorMsg) {
				

				
			}
			
			@Override
			public void onExperienceStoreAllReturn(ArrayList<ExperienceStore> List) {
				
			}
			
			@Override
			public void onExperienceStoreAllError(int errCode, String errorMsg) {
				
			}
		}, mClassCity.getName(), 1);		
	}
	
	/**
	 * Inflates one page view and one dot per ad and marks dot 0 as focused. Example: with a size
	 * of 3 it builds three pages and three dots, with the first dot highlighted.
	 */
	public void initTopNews(int size,ArrayList<Advertise> photoList)
	{
		imageViews = new ArrayList<ImageView>();
		listView = new ArrayList<View>();
		LayoutInflater inflater =((Activity)mContext).getLayoutInflater();	
		for(int k=0;k<size;k++)
		{
			View view = inflater.inflate(R.layout.item_home_course, null);	
			listView.add(view);
		}
		
		dots = new ArrayList<View>();
		mLayout = (LinearLayout) mView.findViewById(R.id.ll_point_group);
		// Clearing the dot container first stops repeated loads from adding more dots each time.
		mLayout.removeAllViews();

		for(int j=0;j<size;j++)
		{
			View mTmpView = new View(mContext);	
			mTmpView =LayoutInflater.from(mContext).inflate(R.layout.view, null);	
			mLayout.addView(mTmpView);
			dots.add(mTmpView);
			dots.get(j).findViewById(R.id.v).setBackgroundResource(j == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);	
		}
		// The auto-scroll and the new page listener both start again from the first page.
		currentItem=0;
	}
	
	  
    /**
     * oldPosition starts at 0 to match the dot that initTopNews focuses. A new listener is
     * attached with each ad load, so it resets along with the dots.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {	  
        private int oldPosition = 0;  
  
        @Override  
        public void onPageSelected(int position) {        	   
            // Keeps the auto-scroll index matched to a page the user picked, so the next tick goes
            // on from there.
            currentItem = position;  
            dots.get(oldPosition).findViewById(R.id.v).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).findViewById(R.id.v).setBackgroundResource(R.drawable.dot_focused);  
            oldPosition = position;  
        }  
  
        @Override  
        public void onPageScrolled(int arg0, float arg1, int arg2) {  
        }  
  
        @Override  
        public void onPageScrollStateChanged(int arg0) {  
        }  
    }  
    
    public  class ScrollTask implements Runnable {  
        @Override  
        public void run() {  
            // The executor may tick before the UI thread has built the pager and its pages; this
            // check skips those ticks.
            if (mGalleryViewPager == null || listView == null || listView.isEmpty()) {
                return;
            }
            // Locks on the pager instance while the index is changed and the message is sent.
            synchronized (mGalleryViewPager) {    
                // Here listView holds at least one page. With three pages the index
                // cycles 1, 2, 0, 1. Only the index changes here; the pager moves when the handler
                // message is handled.
                currentItem = (currentItem + 1) % listView.size();
                // The message carries no data; the handler reads currentItem when it runs.
                handler.obtainMessage().sendToTarget();  
            }  
        }  
    }
    /**
     * A Handler built without a Looper is bound to the thread that builds this object, so
     * setCurrentItem runs there and not on the executor thread.
     */
    private Handler handler = new Handler() {  
        public void handleMessage(Message msg) { 

        	mGalleryViewPager.setCurrentItem(currentItem);

        };  
    };
	
    /**
     * Clicks on the center layout only bring back the flagged side menu; with neither flag set,
     * nothing happens.
     */
    public View.OnClickListener itemClick = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			 if(SlidingView.isShowRight)
			 {
				 ((HomeActivity)mContext).getSlidingMenu().showRightView();
			 }else if(SlidingView.isShowLeft)
			 {
				 ((HomeActivity)mContext).getSlidingMenu().showLeftView();
			 }
		}
	};
	/**
	 * Static, and it relies on the static context and widgets that a constructor set up. The
	 * result callback runs on the UI thread: it stores the list, sets the tab index, switches the
	 * pane and title, dismisses the dialog and installs a new adapter.
	 */
	public static void getCourseList(final int mStyle,String mScortStyle)
	{
		final  CustomProgressDialog progressDialog = new CustomProgressDialog(mContext);
		logic = new RecipeCategoryLogic(new RecipeCategoryLogic.RecipeCategoryInterface()
		{
			
			@Override
			public void onError(int errCode, final String errorMsg) {

				((Activity) mContext).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
				         progressDialog.dismiss();
						LittleTextDialog[] dialogs = new LittleTextDialog[1];
						dialogs[0] = new LittleTextDialog(
								mContext);
						dialogs[0].setMessage(errorMsg);
					}
				});
			}
			
			@Override
			public void OnRecipeCategory(final ArrayList<SimpleMenu> menuList) {
				   ((Activity) mContext).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mMenuList = menuList;
						mTabcurrentItem = mStyle;
						// Example: mStyle 3 shows the list pane, selects tab 3 and sets the title
						// "烘焙". An index outside 0 to 4 leaves the pane, tab and title as they
						// were, but the adapter is still replaced.
						if(mTabcurrentItem == 0)
						{
							showView(true);
							mTabsView.selecteItem(0);
							mTextTitle.setText("本周推荐");
						}else if(mTabcurrentItem == 1)
						{
							showView(false);
							mTabsView.selecteItem(1);
							mTextTitle.setText("大师菜");
						}else if(mTabcurrentItem ==2 )
						{
							showView(false);
							mTabsView.selecteItem(2);
							mTextTitle.setText("蒸菜");
						}else if(mTabcurrentItem ==3 )
						{
							showView(false);
							mTabsView.selecteItem(3);
							mTextTitle.setText("烘焙");
						}else if(mTabcurrentItem ==4 )
						{
							showView(false);
							mTabsView.selecteItem(4);
							mTextTitle.setText("美食精选");
						}

                         // Each result gets a new adapter built from the freshly stored list
                         // rather than an update to the old one.
                         progressDialog.dismiss();
						mMenuAdapter =new MasterCourseAdapter(mContext, mMenuList);
						listMenuContent.setAdapter(mMenuAdapter);
					}
				});
			}
		}, mStyle, "0");
	}

	  

}
