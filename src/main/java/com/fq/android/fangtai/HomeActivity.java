/*
 * Home screen with four bottom tabs: course, theme, shop and my. Each tab has its own fragment,
 * placed in R.id.main_home_content. A tap on a tab layout calls setTabSelection. That method
 * resets every icon to its normal image, hides each fragment that exists, and then either adds the
 * chosen fragment with a tag the first time or shows the existing one, all in one transaction.
 * Fragments are looked up by tag in init, so ones the FragmentManager restores after recreation
 * are reused rather than added again. The screen is forced back to portrait each time it resumes.
 */
package com.fq.android.fangtai;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.fq.android.fangtai.fragment.CourseFragment2;
import com.fq.android.fangtai.fragment.MyFragment2;
import com.fq.android.fangtai.fragment.ShopFragment;
import com.fq.android.fangtai.fragment.ThemeFragment3;
import com.umeng.analytics.MobclickAgent;

/**
 * 首页 4个页签
 */
public class HomeActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	// 直播课程,生活志,商城,我的四个页面
	private View courseLayout;
	private View themeLayout;
	private View shopLayout;
	private View myLayout;
	// 直播课程,生活志,商城,我的四个图标
	private ImageView courseImage;
	private ImageView themeImage;
	private ImageView shopImage;
	private ImageView myImage;
	/**
	 * The four fragment fields stay null until their tab is first selected or the manager restores
	 * them by tag.
	 */
	private FragmentManager fragmentManager;
	private ThemeFragment3 themeFragment;
	private CourseFragment2 courseFragment;
	private MyFragment2 myFragment;
	private ShopFragment shopFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		init();
		initListener();
	}

	@SuppressLint("NewApi")
	@Override
	protected void init() {
		initViews();
		fragmentManager = getSupportFragmentManager();
		// Returns null on a fresh start; after the activity is recreated it returns the restored
		// fragment, so setTabSelection shows it instead of adding a duplicate.
		courseFragment = (CourseFragment2) fragmentManager.findFragmentByTag("course");
		themeFragment = (ThemeFragment3) fragmentManager.findFragmentByTag("theme");
		shopFragment = (ShopFragment) fragmentManager.findFragmentByTag("shop");
		myFragment = (MyFragment2) fragmentManager.findFragmentByTag("my");
		// Opens on the course tab.
		setTabSelection(0);
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void onResume() {
		// If another screen left a different orientation request, it is reset to portrait before
		// resuming.
		int mInt = getRequestedOrientation();
		if(mInt != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		courseLayout = findViewById(R.id.home_course_layout);
		themeLayout = findViewById(R.id.home_theme_layout);
		shopLayout = findViewById(R.id.home_shop_layout);
		myLayout = findViewById(R.id.home_my_layout);
		courseImage = (ImageView) findViewById(R.id.home_course_image);
		themeImage = (ImageView) findViewById(R.id.home_theme_image);
		shopImage = (ImageView) findViewById(R.id.home_shop_image);
		myImage = (ImageView) findViewById(R.id.home_my_image);
		themeLayout.setOnClickListener(this);
		courseLayout.setOnClickListener(this);
		shopLayout.setOnClickListener(this);
		myLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Maps the four tab layouts to indices 0 to 3; clicks from other views are ignored.
		switch (v.getId()) {
		case R.id.home_course_layout:
			setTabSelection(0);
			break;
		case R.id.home_theme_layout:
			setTabSelection(1);
			break;
		case R.id.home_shop_layout:
			setTabSelection(2);
			break;
		case R.id.home_my_layout:
			setTabSelection(3);
			break;
		default:
			break;
		}
	}

	/**
	 * 根据传入的索引参数设置显示哪个页面
	 * 
	 * @param index
	 */
	@SuppressLint("NewApi")
	private void setTabSelection(int index) {
		// Order matters: clear all icons, then hide every existing fragment, then show or add
		// exactly one, all in the same transaction, so once it commits only the chosen fragment is
		// visible.
		clearSelection();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
		case 0:
			courseImage.setImageResource(R.drawable.tabbar_course_pressed);
			if (courseFragment == null) {
				courseFragment = new CourseFragment2();
				transaction.add(R.id.main_home_content, courseFragment, "course");
			} else {
				transaction.show(courseFragment);
			}
			break;
		case 1:
			themeImage.setImageResource(R.drawable.tabbar_magazine_pressed);
			if (themeFragment == null) {
				themeFragment = new ThemeFragment3();
				transaction.add(R.id.main_home_content, themeFragment, "theme");
			} else {
				transaction.show(themeFragment);
			}
			break;
		case 2:
			shopImage.setImageResource(R.drawable.tabbar_store_pressed);
			if (shopFragment == null) {
				shopFragment = new ShopFragment();
				transaction.add(R.id.main_home_content, shopFragment, "shop");
			} else {
				transaction.show(shopFragment);
			}
			break;
		// Index 3 and any other value not matched above select the my tab.
		default:
			myImage.setImageResource(R.drawable.tabbar_person_pressed);
			if (myFragment == null) {
				myFragment = new MyFragment2();
				transaction.add(R.id.main_home_content, myFragment, "my");
			} else {
				transaction.show(myFragment);
			}
			break;
		}
		// The commit is scheduled rather than run at once; the fragment fields are set right away,
		// so a quick second selection still sees them.
		transaction.commit();
	}

	/**
	 * 清除四个图标的状态
	 */
	private void clearSelection() {
		courseImage.setImageResource(R.drawable.tabbar_course_normal);
		themeImage.setImageResource(R.drawable.tabbar_magazine_normal);
		shopImage.setImageResource(R.drawable.tabbar_store_normal);
		myImage.setImageResource(R.drawable.tabbar_person_normal);
	}

	/**
	 * 隐藏四个fragment
	 * 
	 * @param transaction
	 */
	@SuppressLint("NewApi")
	private void hideFragments(FragmentTransaction transaction) {
		// Each check skips a fragment whose tab has never been opened.
		if (courseFragment != null) {
			transaction.hide(courseFragment);
		}
		if (themeFragment != null) {
			transaction.hide(themeFragment);
		}
		if (shopFragment != null) {
			transaction.hide(shopFragment);
		}
		if (myFragment != null) {
			transaction.hide(myFragment);
		}
	}

}
