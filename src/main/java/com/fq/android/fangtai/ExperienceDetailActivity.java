/*
 * Shows one experience store, chosen by the static mId, with its name, description, hotline,
 * address and an auto-scrolling photo carousel with one dot per photo. Each onResume fetches the
 * detail through ExperienceStoreDetailLogic and, on the UI thread, fills the texts, rebuilds the
 * image views and dots, and attaches a new adapter and page listener. onStart creates a
 * single-thread scheduler whose ScrollTask advances currentItem every four seconds and hands the
 * page change to the main-thread handler. The scheduler is shut down in onStop, on back, and
 * before leaving for the map or a call.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.adapter.ExperTopNewsAdapter;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.ExperienceStoreDetail;
import com.fq.fangtai.entity.ExperienceStoreDetailPhoto;
import com.fq.fangtai.logic.ExperienceStoreDetailLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExperienceDetailActivity extends BaseActivity {
	private ViewPager viewPager; 
	private List<ImageView> imageViews; 
	private List<View> dots;
	private int[] imageResId; 
	private int currentItem=0;

	private ScheduledExecutorService scheduledExecutorService;  
	private RelativeLayout mLayoutDetail, mAddressLayout, mPhoneLayout;
	private TextView mName, mDetailTv, mPhoneNumber, mAddress;
	public ArrayList<ExperienceStoreDetailPhoto> mPhotoList = new ArrayList<ExperienceStoreDetailPhoto>();
	private ExperienceStoreDetail mStoreDetail;
	private Uri telUri;
	private LinearLayout mLayout;

    /**
     * The handler is created with the activity on the main thread, so handleMessage moves the
     * pager there. ScrollTask only posts an empty message, and the target page is read from
     * currentItem.
     */
    private Handler handler = new Handler(){  
        @Override  
        public void handleMessage(Message msg) {  
              viewPager.setCurrentItem(currentItem);  
         }  
    }; 

	@Override
	public int getContentId() {
		return R.layout.activity_experience_detail;
	}

	@Override
	public void init() {
		this.setTopLeftImgSrc(R.drawable.btn_back);
		mName = (TextView) findViewById(R.id.name);
		mDetailTv = (TextView) findViewById(R.id.description);
		mPhoneNumber = (TextView) findViewById(R.id.phonenumber);
		mAddress = (TextView) findViewById(R.id.address);
		mAddressLayout = (RelativeLayout) findViewById(R.id.relayout2);
		mPhoneLayout = (RelativeLayout) findViewById(R.id.relayout1);
		mAddressLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Taps before the detail has arrived do nothing. The map screen gets the latitude
				// and address through a static setter before it starts.
				if (mStoreDetail != null) {
					BaiduMapActivity.setLatitudeAndAddress(mStoreDetail.getLatitude(), mStoreDetail.getAddress());
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							scheduledExecutorService.shutdown();
							startActivity(new Intent(ExperienceDetailActivity.this, BaiduMapActivity.class));
						}
					});
				}
			}
		});
		mPhoneLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// telUri is set only once the detail has loaded, and ACTION_CALL starts the call
				// directly instead of opening the dialer.
				if (telUri != null) {
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							scheduledExecutorService.shutdown();
							startActivity(new Intent(Intent.ACTION_CALL, telUri));
						}
					});
				}
			}
		});
		// The detail layout gets a fixed pixel size equal to the full display width and height.
		DisplayMetrics dMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		int screenHeight = dMetrics.heightPixels;
		int screenWidth = dMetrics.widthPixels;
		mLayoutDetail = (RelativeLayout) findViewById(R.id.rl_exper_detial);
		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams
				(screenWidth, screenHeight);
		mLayoutDetail.setLayoutParams(params);
	}

	/**
	 * mId is static and read in getDataFromServer, so it must be set before this activity resumes;
	 * it defaults to 0.
	 */
	public static int mId = 0;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		scheduledExecutorService.shutdown();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Resetting here and reloading on each resume makes the carousel start again from the
		// first photo after returning to the screen.
		currentItem = 0;
		getDataFromServer();
	}
	
	private void getDataFromServer(){
		new ExperienceStoreDetailLogic(new ExperienceStoreDetailLogic.ExperienceStoreDetailLogicInterface() {
			
			@Override
			public void onExperienceStoreDetailLogicDataReturn(ExperienceStoreDetail mDetail) {
				mStoreDetail = mDetail;
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mName.setText(mStoreDetail.getName());
						mDetailTv.setText(mStoreDetail.getContent());
						mPhoneNumber.setText(mStoreDetail.getHotline());
						telUri = Uri.parse("tel:" + mPhoneNumber.getText());
						mAddress.setText(mStoreDetail.getAddress());
						// The previous list is emptied before the field is pointed at the detail's
						// list. init then builds one image view and one dot per photo.
						mPhotoList.clear();
						mPhotoList = mStoreDetail.getmPhotoList();
						init(mPhotoList.size(), mPhotoList);
						viewPager = (ViewPager) findViewById(R.id.vp);
						//设置适配器
						viewPager.setAdapter(new ExperTopNewsAdapter(ExperienceDetailActivity.this,mPhotoList,imageViews));
						//设置监听  
						viewPager.setOnPageChangeListener(new MyPageChangeListener());
					}
				});
				
			}
			
			@Override
			public void onExperienceStoreDetailLogicError(int arg0, String errorMsg) {
				LittleTextDialog mDialog = new LittleTextDialog(ExperienceDetailActivity.this);
				mDialog.setMessage(errorMsg);
			}
			
			@Override
			public void onError(int arg0, String errorMsg) {
				LittleTextDialog mDialog = new LittleTextDialog(ExperienceDetailActivity.this);
				mDialog.setMessage(errorMsg);
			}
		}, mId);
	}
	
	/** 
	 * 初始化图片资源，并将小圆点添加进去 
	 */  
	public void init(int size,ArrayList<ExperienceStoreDetailPhoto> mPhotoList) {
		// Both lists are rebuilt and the dot container is cleared, so a reload never keeps views
		// from the earlier data.
		imageViews = new ArrayList<ImageView>();
		// 初始化图片资源  
		int i;
		for(i = 0; i < size; i++){  
			com.fq.android.fangtai.widgets.ImageView imageView = new com.fq.android.fangtai.widgets.ImageView(this);
			imageView.setRation(0.703125f);
			imageView.setScaleType(com.fq.android.fangtai.widgets.ImageView.ScaleType.CENTER_CROP);
			imageViews.add(imageView);  
		}  
		dots = new ArrayList<View>();  

		mLayout = (LinearLayout)findViewById(R.id.lieanr);  
		mLayout.removeAllViews();
		for(i = 0; i < size; i++){ 
			View mTmpView = new View(this);
			LayoutInflater mInflater=LayoutInflater.from(this);
			// The inflated dot layout replaces the placeholder View. The first dot's R.id.v child
			// starts focused and the others start with the normal drawable.
			mTmpView=mInflater.inflate(R.layout.view, null);
			mLayout.addView(mTmpView);
			dots.add(mTmpView); 
			dots.get(i).findViewById(R.id.v).setBackgroundResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);  
		}  

		currentItem = 0;  
	}

	/** 
	 * 
	 * 当ViewPager中页面的状态发生改变时调用 
	 */  
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener{

		/**
		 * oldPosition starts at 0, matching the first dot that init focuses. A new listener is
		 * made on every load, so it stays in step with the fresh dots.
		 */
		private int oldPosition = 0;  

		public void onPageSelected(int position) {  
			// Keeping currentItem in step means the next timed scroll continues from the page the
			// user chose.
			currentItem = position;    
			dots.get(oldPosition).findViewById(R.id.v).setBackgroundResource(R.drawable.dot_normal);  
			dots.get(position).findViewById(R.id.v).setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;  
		}  

		public void onPageScrollStateChanged(int arg0) {  

		}  

		public void onPageScrolled(int arg0, float arg1, int arg2) {  

		}  

	}  

	//执行轮播图切换任务  
	private class ScrollTask implements Runnable {  

		public void run() {  
			// The task can fire before the first load has set the pager, and an empty photo list
			// would make the modulo below divide by zero.
			if (viewPager == null || imageViews == null || imageViews.isEmpty()) {
				return;
			}
			synchronized (viewPager) {  
				// The index wraps to the first page; with 3 photos, currentItem goes 0, 1, 2, 0.
				currentItem = (currentItem + 1) % imageViews.size();  
				handler.obtainMessage().sendToTarget();           
			}  
		}  

	}  

	/** 
	 * 当Activity显示出来后，每四秒钟切换一次图片显示 
	 */  
	@Override  
	protected void onStart() {  
		// A new scheduler is made each time because a shut-down executor cannot be reused. The
		// first step comes after 1 second, then one every 4 seconds.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();  
		// 当Activity显示出来后，每四秒钟切换一次图片显示  
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 4, TimeUnit.SECONDS);  
		super.onStart();  
	}  

	@Override  
	protected void onStop() {  
		scheduledExecutorService.shutdown();
		super.onStop();  
	}  

}
