/*
 * Runs the shop screen: a sliding menu with a right-hand panel, a center view with an
 * auto-scrolling banner, three category tabs and a gift list. onCreate reads the starting tab from
 * "pageNum", loads that category's gifts through GiftView.getGiftList with number pageNum+1, and
 * marks the tab. List taps and tab clicks first check the static flag SlidingView.isShowRight;
 * while it is true they call showRightView instead of their normal action. The banner's executor
 * is replaced and rescheduled in onResume and shut down in onStop and onBackPressed. The top-right
 * button opens the right menu only when Constants.mToken is non-empty.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.fq.android.fangtai.adapter.GiftAdapter;
import com.fq.android.fangtai.shopmenu.ShopCenterView;
import com.fq.android.fangtai.shopmenu.ShopRightMenuView;
import com.fq.android.fangtai.shoppage.GiftView;
import com.fq.android.fangtai.widgets.CustomDialog;
import com.fq.android.fangtai.widgets.SlidingMenu;
import com.fq.android.fangtai.widgets.SlidingView;
import com.fq.fangtai.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ShopActivity extends AnimateActity implements View.OnClickListener {
	private ArrayList<FrameLayout> myGuideTitles;
	private ListView mItemListView;
	private FrameLayout mFrameGift, mFrameMaterial, mFrameTool;
	private ImageView mImgTopLeft, mImgTopRight;
	/**
	 * Stays -1 until onCreate reads the "pageNum" extra, which defaults to 0. It must be 0, 1 or
	 * 2, because initTitle uses it as an index into the three tabs.
	 */
	private int mPageNum = -1;
	private SlidingMenu mSlidingMenu;
	private View mCenterView;
	private View mRightView;
	private GiftAdapter mAdapter;
	private ShopCenterView mCenter;
	public  SlidingMenu getSlidingMenu() {
		return mSlidingMenu;
	}
	private ArrayList<View> mPageViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		// Stored here before the init steps run, because initViewPager and initTitle both read it.
		mPageNum = getIntent().getIntExtra("pageNum", 0);
		// The adapter is created before initWidgets binds it and before initViewPager fills it.
		mAdapter = new GiftAdapter(this);
		initSlidingMenu();
		initWidgets();
		initListener();
		initViewPager();
		initTitle();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// restart the banner auto-scroll with a fresh executor
		if (mCenter.getScheduledExecutorService() != null) {
			mCenter.getScheduledExecutorService().shutdown();
			mCenter.setScheduledExecutorService(Executors.newSingleThreadScheduledExecutor());
			mCenter.getScheduledExecutorService().scheduleWithFixedDelay(mCenter.new ScrollTask(), 1, 5, TimeUnit.SECONDS);
		}else {
			mCenter.setScheduledExecutorService(Executors.newSingleThreadScheduledExecutor());
			mCenter.getScheduledExecutorService().scheduleWithFixedDelay(mCenter.new ScrollTask(), 1, 5, TimeUnit.SECONDS);
		}
	}

	private void initSlidingMenu() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mSlidingMenu = (SlidingMenu) findViewById(R.id.slidingMenu);
		// Integer division happens first: a width of 1080 gives 1080 / 5 = 216, times 4 = 864
		// pixels, and a width of 1084 gives the same 864.
		mSlidingMenu.setAlignScreenWidth(dm.widthPixels / 5 * 4);
		mRightView = new ShopRightMenuView(this).getView();
		// mCenter is kept as a field because the lifecycle methods manage its executor.
		mCenter = new ShopCenterView(this);
		mCenterView = mCenter.getView();
		mSlidingMenu.setRightView(mRightView);
		mSlidingMenu.setCenterView(mCenterView);
	}

	private void initWidgets() {
		mImgTopLeft = (ImageView) findViewById(R.id.img_shop_topbar_left);
		mImgTopRight = (ImageView) findViewById(R.id.img_shop_topbar_right);
		mItemListView = (ListView) findViewById(R.id.list_menu_shop_content_item);
		mItemListView.setAdapter(mAdapter);
	}

	private void initListener() {
		mImgTopLeft.setOnClickListener(this);
		mImgTopRight.setOnClickListener(this);
		mItemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// While the right panel flag is set, a tap goes to showRightView instead of
				// opening the item.
				if (SlidingView.isShowRight) {
					getSlidingMenu().showRightView();
				} else {
					Intent intent = new Intent();
					// ShopItemDescribeActivity reads this extra with getIntExtra, defaulting to 0.
					intent.putExtra("itemId", mAdapter.getItem(position).getId());
					intent.setClass(ShopActivity.this, ShopItemDescribeActivity.class);
					startActivity(intent);
				}
			}
		});
	}
	
	private void initViewPager() {
		mPageViews = new ArrayList<View>();	
		// The category number is the tab index plus one, so pageNum 0 loads category 1.
		GiftView.getGiftList(mAdapter, this, mPageNum+1, mItemListView);
	}

	private void initTitle() {
		mFrameGift = (FrameLayout) findViewById(R.id.fl_shop_gift);
		mFrameMaterial = (FrameLayout) findViewById(R.id.fl_shop_material);
		mFrameTool = (FrameLayout) findViewById(R.id.fl_shop_tool);
		mFrameGift.setOnClickListener(new MyOnClickListener(0));
		mFrameMaterial.setOnClickListener(new MyOnClickListener(1));
		mFrameTool.setOnClickListener(new MyOnClickListener(2));
		myGuideTitles = new ArrayList<FrameLayout>();
		myGuideTitles.add(mFrameGift);
		myGuideTitles.add(mFrameMaterial);
		myGuideTitles.add(mFrameTool);
		// The tabs are added in the order gift, material, tool, so they take indexes 0, 1 and 2.
		myGuideTitles.get(mPageNum).setSelected(true);
	}
	
	
	/**
	 * Each listener holds a fixed tab index. A click clears every tab, selects its own tab and
	 * reloads the gift list for category index+1. While the right panel flag is set, the click
	 * goes to showRightView instead.
	 */
	private class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int position) {
			index = position;
		}

		public void onClick(View v) {
			if (!SlidingView.isShowRight) {
				int count = myGuideTitles.size();
				for (int i = 0; i < count; i++) {
					myGuideTitles.get(i).setSelected(false);
				}
				myGuideTitles.get(index).setSelected(true);
				GiftView.getGiftList(mAdapter, ShopActivity.this, index+1, mItemListView);
			} else {
				getSlidingMenu().showRightView();
			}
		}

	}

	/**
	 * Uses the same tab selection logic as MyOnClickListener, but does not reload the gift list.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageScrollStateChanged(int state) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int index) {
			if (!SlidingView.isShowRight) {
				int count = myGuideTitles.size();
				for (int i = 0; i < count; i++) {
					myGuideTitles.get(i).setSelected(false);
				}
				myGuideTitles.get(index).setSelected(true);
			} else {
				getSlidingMenu().showRightView();
			}
		}
	}

	/**
	 * Each page is the view itself: instantiateItem adds it at child index 0 and returns it as the
	 * key, so isViewFromObject only needs to compare references.
	 */
	public class MyViewPagerAdapter extends PagerAdapter {

		private List<View> mListViews;

		public MyViewPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mListViews.get(position));
		}

		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		public int getCount() {
			return mListViews.size();
		}

		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_shop_topbar_left:
			finish();
			break;
		case R.id.img_shop_topbar_right:
			// A null or empty token is treated as not logged in. A CustomDialog is built whose
			// cancel button dismisses it and whose confirm button dismisses it and opens
			// LoginActivity.
			if ((Constants.mToken == null) || ((Constants.mToken.equals("")))) {
				final CustomDialog mCustomDialog = new CustomDialog(this);
				mCustomDialog.setTitle("尚未登录账户！现在就去？");
				mCustomDialog.setNegativeButton(R.string.btn_cancel,
						new android.view.View.OnClickListener() {

							public void onClick(View v) {
								mCustomDialog.dismiss();
							}
						});
				mCustomDialog.setPositiveListener(R.string.btn_sure,
						new android.view.View.OnClickListener() {

							public void onClick(View v) {
								mCustomDialog.dismiss();
								startActivity(new Intent(
										ShopActivity.this,
										LoginActivity.class));
							}
						});
			}else{
				mSlidingMenu.showRightView();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// This expects the executor to be non-null, which it is once onResume has run.
		mCenter.getScheduledExecutorService().shutdown();
		finish();
	}
	
	@Override
	protected void onStop() {
		// Uses the same null guard as onResume. The next onResume installs a new executor.
		if (mCenter.getScheduledExecutorService() != null) {
			mCenter.getScheduledExecutorService().shutdown();
		}
		super.onStop();
	}

}
