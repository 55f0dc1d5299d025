/*
 * Runs the shop home banner, a gallery pager of hot-sale goods with a row of indicator dots that
 * advances on its own. The constructor inflates the layout, finds the pager and the dot row,
 * starts a single-thread scheduler that fires ScrollTask every five seconds, and asks
 * MallHotSaleLogic for the goods. When goods arrive, init makes one image view and one dot per
 * item, and then the pager gets its adapter, page listener and tap handler. ScrollTask, the
 * Handler and the page listener share currentItem. The task advances it off the UI thread, the
 * Handler applies it on the UI thread, and page selection writes it back so swipes and auto-scroll
 * stay in step.
 */
package com.fq.android.fangtai.shopmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ShopActivity;
import com.fq.android.fangtai.ShopItemDescribeActivity;
import com.fq.android.fangtai.adapter.ShopTopNewsAdapter;
import com.fq.android.fangtai.widgets.GalleryViewPager;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.android.fangtai.widgets.SlidingView;
import com.fq.fangtai.entity.GoodsDetail;
import com.fq.fangtai.logic.MallHotSaleLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ShopCenterView {
	
	private LinearLayout mLayout;
	private GalleryViewPager viewPager; // 滑动页面
	private List<ImageView> mImageList;
	private List<View> dots;
	protected Context mContext;
	private RelativeLayout mView;
	
	/**
	 * Collects every goods list that is returned. The pager adapter and the tap handler index into
	 * it by page position.
	 */
	private ArrayList<GoodsDetail> mHotList;

	public ShopCenterView(Context ctx) {
		this.mContext = ctx;
		mHotList = new ArrayList<GoodsDetail>();
		mView = (RelativeLayout)LayoutInflater.from(mContext).inflate(R.layout.menu_shop_content, null);
		initWidgets();
		// The scheduler starts before any data exists, and ScrollTask skips its ticks until init
		// has filled mImageList.
		initScheduledExecutorService();
		getHopGoods();
	}

	public View getView() {
		return mView;
	}

	private void initWidgets() {
		viewPager = (GalleryViewPager) mView.findViewById(R.id.vp_menu_shop_slide_page);
		mLayout = (LinearLayout) mView.findViewById(R.id.ll_menu_shop_point_group);
	}
	
	private void getHopGoods() {
		MallHotSaleLogic mHotLogic = new MallHotSaleLogic(new MallHotSaleLogic.MallHotSaleLogicInterface() {
			
			@Override
			public void onError(int errorCode, final String errorMsg) {
				((Activity)mContext).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						LittleTextDialog mDialog = new LittleTextDialog(mContext);
						mDialog.setMessage(errorMsg);
					}
				});
			}
			
			@Override
			public void onDataReturn(final ArrayList<GoodsDetail> list) {
				// The list is filled on the callback thread before posting, so the posted Runnable
				// sees every item.
				mHotList.addAll(list);
				((Activity)mContext).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// init must run first because it creates mImageList, which the adapter
						// receives, and the dots that the page listener indexes.
						init(mHotList.size(), mHotList);
						viewPager.setAdapter(new ShopTopNewsAdapter(mContext, mHotList, mImageList));
						viewPager.setOnPageChangeListener(new MyPageChangeListener());
						viewPager.setOnSingleTouchListener(new GalleryViewPager.OnSingleTouchListener() {
							
							@Override
							public void onSingleTouch() {
								// When SlidingView.isShowRight is set, a tap shows the right menu
								// of the ShopActivity instead of opening a product. Otherwise the
								// current page position chooses the item to open.
								if(SlidingView.isShowRight) {
									((ShopActivity) mContext).getSlidingMenu().showRightView();
								} else {
									int position = viewPager.getCurrentItem();
									Intent mIntent = new Intent();
									mIntent.putExtra("itemId", mHotList.get(position).getId());
									mIntent.setClass(mContext, ShopItemDescribeActivity.class);
									mContext.startActivity(mIntent);
								}
							}
						});
					}
				});
			}
		});
	}
	
	/**
	 * Makes size image views and size dots. Calling removeAllViews first keeps the dot row from
	 * growing when init runs again, while mImageList and dots are replaced with new lists.
	 */
	public void init(int size, ArrayList<GoodsDetail> mPhotoList) {
		mImageList = new ArrayList<ImageView>();
		com.fq.android.fangtai.widgets.ImageView mImageView;
		// 初始化引导图片列表
		for (int i = 0; i < size; i++) {
			mImageView = new com.fq.android.fangtai.widgets.ImageView(mContext);
			mImageView.setRation(0.71875f);
			mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mImageList.add(mImageView);
		}
		// 初始化小圆点列表
		dots = new ArrayList<View>();
		mLayout.removeAllViews();
		// 添加小圆点
		for (int i = 0; i < size; i++) {
			View view = new View(mContext);
			
			View mTmpView = LayoutInflater.from(mContext).inflate(R.layout.view, null);
			mLayout.addView(mTmpView);
			dots.add(mTmpView);
			// The first dot starts focused to match the first page; the rest start as normal.
			dots.get(i).findViewById(R.id.v).setBackgroundResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
		}
		// 设置当前页为第一页
		currentItem = 0;
	}

	/**
	 * The no-argument constructor binds this Handler to the looper of the thread that builds the
	 * object. That is how messages from ScrollTask reach setCurrentItem on the UI thread, so the
	 * view must be constructed there.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentItem);
		}
	};

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		private int oldPosition = 0;

		/**
		 * This method will be invoked when a new page becomes selected.
		 * position: Position index of the new selected page.
		 */
		@Override
		public void onPageSelected(int position) {
			currentItem = position;
			// oldPosition starts at 0, matching the dot that init marked focused. For example, a
			// swipe from page 0 to page 2 resets dot 0, focuses dot 2 and then sets oldPosition to
			// 2.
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

	private int currentItem = 0; // 当前页面
	private ScheduledExecutorService scheduledExecutorService;

	/**
	 * The first tick comes after one second and then every five seconds at a fixed rate. The
	 * executor is exposed through getScheduledExecutorService so callers can reach it.
	 */
	public void initScheduledExecutorService() {
		// 创建一个线程池
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// 五秒执行一次
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5, TimeUnit.SECONDS);
	}

	public class ScrollTask implements Runnable {
		public void run() {
			synchronized (viewPager) {
				// images are not loaded yet; skip this tick
				if (mImageList == null || mImageList.isEmpty()) {
					return;
				}
				// This wraps back to the first page. With 4 images, currentItem 3 becomes (3+1)%4
				// = 0.
				currentItem = (currentItem + 1) % mImageList.size();
				// Only the index changes here. The empty message just wakes the Handler, which
				// moves the pager on the UI thread.
				handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
			}
		}
	}
	
	public ScheduledExecutorService getScheduledExecutorService() {
		return scheduledExecutorService;
	}

	public void setScheduledExecutorService(
			ScheduledExecutorService mScheduledExecutorService) {
		scheduledExecutorService = mScheduledExecutorService;
	}
	
	
	public View.OnClickListener itemClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case 1:
				
				break;
			}
		}
	};
}
