/*
 * Hosts the home screen's four bottom tabs and swaps one fragment per tab into the shared content
 * container. Each tab click maps to an index for setTabSelection, which resets every tab icon and
 * label to its normal look and hides every fragment created so far. It then highlights the chosen
 * tab and either adds that tab's fragment on first use or shows the existing one, all in one
 * transaction. Fragments are created lazily and kept in fields, so revisiting a tab reuses the
 * same instance. A result for request code 2 is routed into the find fragment's share list to
 * refresh a comment count.
 */
package com.fq.android.fangtai;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CourseFragment;
import com.fq.android.fangtai.fragment.FindFragment;
import com.fq.android.fangtai.fragment.MenuFragment2;
import com.fq.android.fangtai.fragment.MyFragment;
import com.fq.fangtai.entity.MessageShare;

/**
 * 主页面，底部四个标签切换对应的Fragment
 */
public class MainActivity3 extends BaseFragmentActivity implements View.OnClickListener{
	private View menuLayout;//菜谱
	private View courseLayout;//教程
	private View findLayout;//发现
	private View myLayout;//我的
	private ImageView menuImage;
	private ImageView courseImage;
	private ImageView findImage;
	private ImageView myImage;
	private TextView menuText;
	private TextView courseText;
	private TextView findText;
	private TextView myText;

	/**
	 * Set in init before the first setTabSelection call, which needs it to begin transactions.
	 */
	private FragmentManager fragmentManager;

	/**
	 * Each fragment field stays null until its tab is first selected; hideFragments and
	 * setTabSelection read null as "not yet added to the container".
	 */
	private MenuFragment2 menuFragment;    //菜谱
	private CourseFragment courseFragment; //课程
	private FindFragment findFragment;     //发现
	private MyFragment myFragment;         //我的

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main3);
		// init builds the views and opens the first tab, so it must run before any tab click can
		// be handled.
		init();
		initListener();
    }

	@Override
	protected void init() {
		initViews();
		fragmentManager = getFragmentManager();
		// Index 0 opens the find tab, so that tab is the one shown on launch.
		setTabSelection(0);
	}

	@Override
	protected void initListener() {

	}
    @Override
    protected void onResume() {
        // Forces portrait each time the activity resumes, before the superclass resume runs; the
        // request is only issued when another orientation is currently requested.
        int ori = getRequestedOrientation();
        if(ori!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

	private void initViews() {
		findLayout = findViewById(R.id.home_find_layout);
		courseLayout = findViewById(R.id.home_course_layout);
		menuLayout = findViewById(R.id.home_menu_layout);
		myLayout = findViewById(R.id.home_my_layout);
		findImage = (ImageView) findViewById(R.id.home_find_image);
		courseImage = (ImageView) findViewById(R.id.home_course_image);
		menuImage = (ImageView) findViewById(R.id.home_menu_image);
		myImage = (ImageView) findViewById(R.id.home_my_image);
		findText = (TextView) findViewById(R.id.home_find_text);
		courseText = (TextView) findViewById(R.id.home_course_text);
		menuText = (TextView) findViewById(R.id.home_menu_text);
		myText = (TextView) findViewById(R.id.home_my_text);
		// All four tab containers share this activity as their click listener; onClick tells them
		// apart by view id.
		findLayout.setOnClickListener(this);
		courseLayout.setOnClickListener(this);
		menuLayout.setOnClickListener(this);
		myLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Index mapping is find 0, course 1, menu 2, my 3; it must stay in step with the cases in
		// setTabSelection.
		switch (v.getId()) {
			case R.id.home_find_layout:
				setTabSelection(0);
				break;
			case R.id.home_course_layout:
				setTabSelection(1);
				break;
			case R.id.home_menu_layout:
				setTabSelection(2);
				break;
			case R.id.home_my_layout:
				setTabSelection(3);
				break;
			default:
				break;
		}
	}

	private void setTabSelection(int index) {
		// Order matters: clearing every tab first leaves only the chosen tab highlighted, and
		// hiding every fragment first leaves only the chosen one visible after commit.
		clearSelection();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
			case 0:
				findImage.setImageResource(R.drawable.icon_tab_find_pressed);
				findText.setTextColor(Color.parseColor("#C99A6C"));
				// The first visit adds the fragment to the container; later visits only show it,
				// so its views and state survive tab switches.
				if (findFragment == null) {
					findFragment = new FindFragment();
					transaction.add(R.id.main_home_content, findFragment);
				} else {
					transaction.show(findFragment);
				}
				break;
		case 1:
			courseImage.setImageResource(R.drawable.icon_tab_course_pressed);
			courseText.setTextColor(Color.parseColor("#C99A6C"));
			if (courseFragment == null) {
				courseFragment = new CourseFragment();
				transaction.add(R.id.main_home_content, courseFragment);
			} else {
				transaction.show(courseFragment);
			}
			break;
		case 2:
			menuImage.setImageResource(R.drawable.icon_tab_menu_pressed);
			menuText.setTextColor(Color.parseColor("#C99A6C"));
			if (menuFragment == null) {
				menuFragment = new MenuFragment2();
				transaction.add(R.id.main_home_content, menuFragment);
			} else {
				transaction.show(menuFragment);
			}
			break;
			// Any index other than 0, 1 or 2 falls through to the my tab.
			default:
				myImage.setImageResource(R.drawable.icon_tab_my_pressed);
				myText.setTextColor(Color.parseColor("#C99A6C"));
				if (myFragment == null) {
					myFragment = new MyFragment();
					transaction.add(R.id.main_home_content, myFragment);
				} else {
					transaction.show(myFragment);
				}
				break;
		}
		transaction.commit();
	}
	private void clearSelection() {
		findImage.setImageResource(R.drawable.icon_tab_find_normal);
		findText.setTextColor(Color.parseColor("#C4C7CB"));
		courseImage.setImageResource(R.drawable.icon_tab_course_normal);
		courseText.setTextColor(Color.parseColor("#C4C7CB"));
		menuImage.setImageResource(R.drawable.icon_tab_menu_normal);
		menuText.setTextColor(Color.parseColor("#C4C7CB"));
		myImage.setImageResource(R.drawable.icon_tab_my_normal);
		myText.setTextColor(Color.parseColor("#C4C7CB"));
	}
	/**
	 * Only fragments that have already been created are hidden; the null checks skip tabs that
	 * were never opened.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (menuFragment != null) {
			transaction.hide(menuFragment);
		}
		if (courseFragment != null) {
			transaction.hide(courseFragment);
		}
		if (findFragment != null) {
			transaction.hide(findFragment);
		}
		if (myFragment != null) {
			transaction.hide(myFragment);
		}
	}
	

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
		/**
		 * 此方法用来处理在分享页面评论后的评论数量问题
		 */
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			if (findFragment != null) {
				int post = data.getIntExtra("position", 0);
				int size = data.getIntExtra("size", 0);
				// Skipped while the find fragment has no share view yet.
				if (findFragment.getShareView() != null) {
					((MessageShare) findFragment.getShareView().getLinkList().get(post)).setCommentNum(size);
					findFragment.getShareView().getShareAdapter().notifyDataSetChanged();
				}
			}
		}
	}
	
}
