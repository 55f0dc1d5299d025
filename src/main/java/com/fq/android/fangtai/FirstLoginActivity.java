/*
 * Shows a five-page swipeable guide in full screen without a title bar, with a row of dots that
 * tracks the selected page. A start button on one page records that the guide was seen and opens
 * MainActivity3. initView inflates the pages and hands them to GuidePagerAdapter, and
 * MyOnPageChangeListener switches the dots between focused and unfocused drawables as pages are
 * selected.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.fq.android.fangtai.adapter.GuidePagerAdapter;
import com.fq.android.fangtai.utils.PrefsUtil;

import java.util.ArrayList;

public class FirstLoginActivity extends BaseFragmentActivity {

	private ViewPager viewPager;
	private GuidePagerAdapter vpAdapter;
	private ArrayList<View> views;
	private View view1, view2, view3, view4, view5;
	/** 引导页底部小圆点控件 */
	private ImageView pointImage0, pointImage1, pointImage2, pointImage3,
			pointImage4;
	private Button startBt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The full-screen flag and the no-title feature are both set before setContentView, which
		// requestWindowFeature requires.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_guide_login);
		init();
		initListener();
	}

	@Override
	protected void init() {
		initView();
	}

	@Override
	protected void initListener() {

	}

	private void initView() {
		LayoutInflater mLi = LayoutInflater.from(this);
		view1 = mLi.inflate(R.layout.guide_view01, null);
		view2 = mLi.inflate(R.layout.guide_view02, null);
		view3 = mLi.inflate(R.layout.guide_view03, null);
		view4 = mLi.inflate(R.layout.guide_view04, null);
		view5 = mLi.inflate(R.layout.guide_view05, null);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		views = new ArrayList<View>();
		// 添加想要切换的界面
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view5);
		views.add(view4);
		vpAdapter = new GuidePagerAdapter(views);
		viewPager.setAdapter(vpAdapter);
		// pointImage3 is bound to page5 and pointImage4 to page4, following the page order above.
		pointImage0 = (ImageView) findViewById(R.id.page0);
		pointImage1 = (ImageView) findViewById(R.id.page1);
		pointImage2 = (ImageView) findViewById(R.id.page2);
		pointImage3 = (ImageView) findViewById(R.id.page5);
		pointImage4 = (ImageView) findViewById(R.id.page4);
		//监听引导页底部小圆点控件的状态
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// The button lives in view4's inflated layout, so it is looked up on that view rather than
		// on the activity.
		startBt = (Button) view4.findViewById(R.id.btn_gride_view_start);
		startBt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting "isFirstLogin" to false records that the guide was seen, and finishing
				// removes the guide from the back stack.
				PrefsUtil.savePreference(FirstLoginActivity.this,
						"isFirstLogin", false);
				Intent mIntent = new Intent();
				mIntent.setClass(FirstLoginActivity.this, MainActivity3.class);
				startActivity(mIntent);
				finishWithAnimation();
			}
		});
	}
	/**
	 * 引导页底部小圆点控件的状态
	 *
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Each case focuses the dot for the selected page and unfocuses its neighbours. For
			// example, selecting position 3 focuses pointImage4 and clears pointImage2 and
			// pointImage3, while position 4 focuses pointImage3.
			switch (position) {
			case 0:
				pointImage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_focused));
				pointImage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_unfocused));
				break;

			case 1:
				pointImage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_focused));
				pointImage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_unfocused));
				pointImage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_unfocused));
				break;

			case 2:
				pointImage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_focused));
				pointImage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_unfocused));
				pointImage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_unfocused));
				pointImage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_unfocused));
				break;

			case 3:
				pointImage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_focused));
				pointImage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_unfocused));
				pointImage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_unfocused));
				break;
				
			case 4:
				pointImage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_focused));
				pointImage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page_indicator_unfocused));
				break;
				
			}

		}

		/**
		 * The scroll callbacks do nothing; only selection changes update the dots.
		 */
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}
}
