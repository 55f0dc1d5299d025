/*
 * Another four-tab home screen. Its pages sit in a NoScrollViewPager backed by a
 * FragmentStatePagerAdapter, and the tab icons are updated separately from the pager. A tab click
 * moves the pager to that position and highlights the matching icon. The adapter creates one
 * fragment per position the first time it is asked, through each class's instance(), and caches it
 * in the activity's fields. Touches on the surrounding container are forwarded to the pager.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CourseFragment2;
import com.fq.android.fangtai.fragment.MyFragment2;
import com.fq.android.fangtai.fragment.ShopFragment;
import com.fq.android.fangtai.fragment.ThemeFragment3;
import com.fq.android.fangtai.widgets.NoScrollViewPager;

/**
 * 首页 4个页签
 */
public class HomeTabActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener{

	/**
	 * Number of pages; positions 0 to 3 below map to the course, theme, shop and my tabs.
	 */
	private static final int VIEW_SIZE = 4;
	private static final int VIEW_FIRST = 0;
	private static final int VIEW_SECOND = 1;
	private static final int VIEW_THIRD = 2;
	private static final int VIEW_FOURTH = 3;

	private RelativeLayout containerLayout;
	public NoScrollViewPager mViewPager;
	private TextView courseText;
	private TextView menuText;
	private TextView findText;
	private TextView myText;
	// 课程,生活志,商城,我的四个页面
	private View courseLayout;
	private View themeLayout;
	private View shopLayout;
	private View myLayout;
	// 课程,生活志,商城,我的四个图标
	private ImageView courseImage;
	private ImageView themeImage;
	private ImageView shopImage;
	private ImageView myImage;

	private Context mContext;

	/**
	 * Updated by onPageSelected.
	 */
	private int currIndex = 0;

	/**
	 * The four fragment fields are filled on demand by FragmentAdapter.getItem and then reused for
	 * the same position.
	 */
	private CourseFragment2 mCourseFragment = null;

	private ThemeFragment3 mThemeFragment = null;

	private ShopFragment mShopFragment = null;

	private MyFragment2 mMyFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home_tab);
		// Must be set before init, because FragmentAdapter's constructor inflates from mContext.
		mContext = this;
		init();
		initListener();
	}

	@Override
	protected void init() {
		containerLayout = (RelativeLayout)findViewById(R.id.rl_home_tab_viewpager_container);
		mViewPager = (NoScrollViewPager)findViewById(R.id.vp_home_tab_viewpager);
		courseLayout = findViewById(R.id.rl_home_tab_course);
		themeLayout = findViewById(R.id.rl_home_tab_theme);
		shopLayout = findViewById(R.id.rl_home_tab_shop);
		myLayout = findViewById(R.id.rl_home_tab_my);
		courseImage = (ImageView) findViewById(R.id.img_home_tab_course);
		themeImage = (ImageView) findViewById(R.id.img_home_tab_theme);
		shopImage = (ImageView) findViewById(R.id.img_home_tab_shop);
		myImage = (ImageView) findViewById(R.id.img_home_tab_my);
		// A limit of 4 covers all four pages, so the pager keeps every page it has created.
		mViewPager.setOffscreenPageLimit(4);
		mViewPager.setPageMargin(0);
		mViewPager.setCurrentItem(0);
		// The course icon is highlighted to match pager item 0.
		setTabSelection(0);
		containerLayout.setOnTouchListener(new ContainerTouchListener());
		mViewPager.setOnTouchListener(new ConcreteOnTouchListener());
		FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
		// The pager gets its own adapter instance, separate from fragmentAdapter above.
		mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
		fragmentAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initListener() {
		// Each tab layout gets a listener that carries its own page index.
		courseLayout.setOnClickListener(new MyOnClickListener(VIEW_FIRST));
		themeLayout.setOnClickListener(new MyOnClickListener(VIEW_SECOND));
		shopLayout.setOnClickListener(new MyOnClickListener(VIEW_THIRD));
		myLayout.setOnClickListener(new MyOnClickListener(VIEW_FOURTH));
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Redraws the container on every scroll step while a page is moving.
		if(containerLayout != null) {
			containerLayout.invalidate();
		}
	}

	@Override
	public void onPageSelected(int arg0) {
		currIndex = arg0;
	}

	/**
	 * An index outside 0 to 3 leaves all four icons in their normal state.
	 */
	private void setTabSelection(int index) {
		clearSelection();
		switch (index) {
			case VIEW_FIRST:
				courseImage.setImageResource(R.drawable.tabbar_course_pressed);
				break;
			case VIEW_SECOND:
				themeImage.setImageResource(R.drawable.tabbar_magazine_pressed);
				break;
			case VIEW_THIRD:
				shopImage.setImageResource(R.drawable.tabbar_store_pressed);
				break;
			case VIEW_FOURTH:
				myImage.setImageResource(R.drawable.tabbar_person_pressed);
				break;
		}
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

	public class FragmentAdapter extends FragmentStatePagerAdapter {

		protected LayoutInflater mInflater;

		public FragmentAdapter(FragmentManager fm) {
			super(fm);
			// Uses the activity context, which onCreate sets before init constructs this adapter.
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public Fragment getItem(int position) {
			// Positions outside 0 to VIEW_SIZE-1 return null; for example, 4 returns null.
			if (position < 0) {
				return null;
			}

			if (position >= VIEW_SIZE) {
				return null;
			}

			Fragment f = null;
			switch (position) {
				case VIEW_FIRST:
					// Creates the fragment only the first time; later calls for the same position
					// return the cached instance.
					if (mCourseFragment == null) {
						mCourseFragment = CourseFragment2.instance();
					}
					f = mCourseFragment;
					break;
				case VIEW_SECOND:
					if (mThemeFragment == null) {
						mThemeFragment = ThemeFragment3.instance();
					}
					f = mThemeFragment;
					break;
				case VIEW_THIRD:
					if (mShopFragment == null) {
						mShopFragment = ShopFragment.instance();
					}
					f = mShopFragment;
					break;
				case VIEW_FOURTH:
					if (mMyFragment == null) {
						mMyFragment = MyFragment2.instance();
					}
					f = mMyFragment;
					break;
			}

			return f;
		}

		@Override
		public int getCount() {
			return VIEW_SIZE;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Same bounds as getItem; positions 0 to 3 map to the four tab names.
			if (position < 0) {
				return null;
			}

			if (position >= VIEW_SIZE) {
				return null;
			}

			String title = null;
			switch (position) {
				case VIEW_FIRST:
					title = "课程";
					break;
				case VIEW_SECOND:
					title = "生活志";
					break;
				case VIEW_THIRD:
					title = "商城";
					break;
				case VIEW_FOURTH:
					title = "我的";
					break;
			}

			return title;

		}
	}

	private class ContainerTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The pager handles the event as though it had been touched directly, and its result
			// becomes the container's result.
			return mViewPager.dispatchTouchEvent(event);
		}
	}

	private class ConcreteOnTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning false leaves the pager's normal touch handling in place.
			return false;
		}
	}

	private class MyOnClickListener implements View.OnClickListener{

		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// The pager is moved first, then the icons are updated to the same index.
			mViewPager.setCurrentItem(index);
			setTabSelection(index);
		}
	}

}
