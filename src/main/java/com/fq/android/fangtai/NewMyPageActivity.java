/*
 * Shows the signed-in user's page: name, avatar and score at the top, and below them a frame that
 * holds one of three pages picked by title tabs. The page shown first comes from the launching
 * intent. initTitle must run before initViewPager, because initViewPager selects a title from
 * myGuideTitles again. Titles and page views share one index order (collect, work, course), so tab
 * i shows mPageViews entry i; the fourth, property view only supplies the score field. Each resume
 * requests the four collect lists again and rewrites the score.
 */
package com.fq.android.fangtai;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.my.collectpage.CollectActionView;
import com.fq.android.fangtai.my.collectpage.CollectCourseView;
import com.fq.android.fangtai.my.collectpage.CollectMasterView;
import com.fq.android.fangtai.my.collectpage.CollectMenuView;
import com.fq.android.fangtai.my.page.CollectView;
import com.fq.android.fangtai.my.page.CourseView;
import com.fq.android.fangtai.my.page.PropertyView;
import com.fq.android.fangtai.my.page.WorkView;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.fangtai.entity.User;

import java.util.ArrayList;

public class NewMyPageActivity extends AnimateActity {
	// 顶部bar
	private ImageView mImgBack;
	// 个人信息
	private TextView mTextName;
	// title
	private LinearLayout mLayoutMyCollect, mLayoutMyCourse, mLayoutMyWork;
	/**
	 * Index of the first page, read from the "pageNum" extra; it must be 0 to 2, because
	 * myGuideTitles holds only three entries and get() throws for any other index.
	 */
	private int mPageNum = 0;
	private FrameLayout childLayout;
	private ArrayList<LinearLayout> myGuideTitles;
	/**
	 * Page views in the same order as myGuideTitles, plus the property view at index 3, which is
	 * never placed in the frame and only backs mUserScore.
	 */
	private ArrayList<View> mPageViews;
	private TextView mUserScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_my_page);
		init();
	}

	public void init() {
		mPageNum = getIntent().getIntExtra("pageNum", 0);
		initWidgets();
	}

	private void initWidgets() {
		mImgBack = (ImageView) findViewById(R.id.img_my_page_topbar_back);
		mTextName = (TextView) findViewById(R.id.tv_my_page_user_name);
		mTextName.setText(User.getInstance().getUserName());

		childLayout = (FrameLayout) findViewById(R.id.fl_child_container);
		initTitle();
		initViewPager();
		// 获取头像
		if (User.getInstance().headerBitmap != null) {
			((ImageView) findViewById(R.id.iv_my_page_face))
					.setImageBitmap((Bitmap) User.getInstance().headerBitmap);
		} else {
			// 网络请求
			ImageManager.getInstance().displayImage(
					(ImageView) findViewById(R.id.iv_my_page_face),
					User.getInstance().getPhoto(), R.drawable.jia_head_icon);
		}

		// 添加页面事件
		mImgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	private void initTitle() {
		mLayoutMyCollect = (LinearLayout) findViewById(R.id.ll_my_page_mycollect);
		mLayoutMyCourse = (LinearLayout) findViewById(R.id.ll_my_page_mycourse);
		mLayoutMyWork = (LinearLayout) findViewById(R.id.ll_my_page_mywork);

		// The indices follow the order in which the titles are added to myGuideTitles below, not
		// the field order above: work is 1 and course is 2.
		mLayoutMyCollect.setOnClickListener(new MyOnClickListener(0));
		mLayoutMyWork.setOnClickListener(new MyOnClickListener(1));
		mLayoutMyCourse.setOnClickListener(new MyOnClickListener(2));

		myGuideTitles = new ArrayList<LinearLayout>();
		myGuideTitles.add(mLayoutMyCollect);
		myGuideTitles.add(mLayoutMyWork);
		myGuideTitles.add(mLayoutMyCourse);
		myGuideTitles.get(mPageNum).setSelected(true);

	}

	private class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int pageIndex) {
			index = pageIndex;
		}

		@Override
		public void onClick(View v) {
			// Every title is cleared first so exactly one stays selected; then the frame's only
			// child is swapped for the page view with the same index.
			for (LinearLayout view : myGuideTitles) {
				view.setSelected(false);
			}
			myGuideTitles.get(index).setSelected(true);
			childLayout.removeAllViews();
			childLayout.addView(mPageViews.get(index));
		}
	}

	private void initViewPager() {

		mPageViews = new ArrayList<View>();

		View mCollectView = new CollectView(this).getView();
		View mCourseView = new CourseView(this).getView();
		View mPropertyView = new PropertyView(this).getView();
		View mWorkView = new WorkView(this).getView();

		mPageViews.clear();
		mPageViews.add(mCollectView);
		mPageViews.add(mWorkView);
		mPageViews.add(mCourseView);
		mPageViews.add(mPropertyView);
		myGuideTitles.get(mPageNum).setSelected(true);
		// A view can have only one parent and addView throws if it already has one, so any earlier
		// parent is emptied first.
		if (mPageViews.get(mPageNum).getParent() != null) {
			((ViewGroup) mPageViews.get(mPageNum).getParent()).removeAllViews();
		}
		childLayout.addView(mPageViews.get(mPageNum));

		// Found inside the property view even though that view is never shown; onResume needs this
		// field, and it is set during onCreate, which runs first.
		mUserScore = (TextView) mPropertyView
				.findViewById(R.id.tv_my_property_score);

	}

	@Override
	protected void onResume() {
		// The four collect lists are requested again on every resume, not only when the page is
		// created.
		CollectMenuView.getInstance(this).getMenuList();
		CollectMasterView.getInstance(this).getMasterList();
		CollectCourseView.getInstance(this).getCourseList();
		CollectActionView.getInstance(this).getActivityList();

		// Concatenating with an empty string turns the score into text before it is shown.
		mUserScore.setText("" + User.getInstance().getScore());
		super.onResume();
	}

}
