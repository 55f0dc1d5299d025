/*
 * Two-page ViewPager screen. Page 0 is a course view and page 1 an action view, both built from
 * the static mCurrentCity. The pushStyle extra (default 1) picks the starting page and the initial
 * selected state of the button strip. Tapping a title button and swiping a page both run the same
 * updates: the strip is selected only for page 1, and only the matching title button is marked
 * selected.
 */
package com.fq.android.fangtai;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fq.android.fangtai.push.page.PushActionView;
import com.fq.android.fangtai.push.page.PushCourseView;
import com.fq.fangtai.entity.City;

import java.util.ArrayList;
import java.util.List;

public class PushActivity extends AnimateActity implements View.OnClickListener{
    
    private int pushStyle;
	/**
	 * Static and shared by every instance. Both pages get whatever city it holds when
	 * initViewPager runs.
	 */
	public static City mCurrentCity=new City();
	//左侧返回按钮
	private ImageView mTopLeft;
	//右侧更多按钮
	private ImageView mTopRight;
	private Button mBtnPustAction;
	private Button mBtnPustCourse;
	private LinearLayout mBtnLayout;
	private ViewPager mViewPager;
	private ArrayList<View> mPageViews;
	private ArrayList<Button> myGuideTitles;
	private int cityId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push);
		pushStyle=getIntent().getIntExtra("pushStyle", 1);
		initWidgets();
		initListener();
		initViewPager();
		// Fills myGuideTitles after the page listener is attached. The listener reads that list
		// only when a later page change is selected.
		initTitle();
	}
		
	/**
	 * 初始化widget
	 */
	private void initWidgets(){
		mTopLeft=(ImageView) findViewById(R.id.img_push_topbar_left);
		mTopRight=(ImageView) findViewById(R.id.img_push_topbar_right);
		mBtnPustAction=(Button) findViewById(R.id.btn_push_action);
		mBtnPustCourse=(Button) findViewById(R.id.btn_push_course);
		mBtnLayout=(LinearLayout) findViewById(R.id.ll_push_btn_layout);
		// The strip's selected state stands for the active tab: false for courses, true for
		// actions. Any other pushStyle leaves the layout's default.
		if (pushStyle==1) {
			mBtnLayout.setSelected(false);
		}else if (pushStyle==2) {
			mBtnLayout.setSelected(true);
		}
		
	}
	
	/**
	 * 初始化事件监听
	 */
	private void initListener(){
		mTopLeft.setOnClickListener(this);
		mTopRight.setOnClickListener(this);
	}
	
	/**
	 * 初始化viewpager
	 */
	private void initViewPager(){
		mPageViews=new ArrayList<View>();
		mViewPager=(ViewPager) findViewById(R.id.vp_push_guide);
		View mPushCourse=new PushCourseView(PushActivity.this,mCurrentCity).getView();
		View mPushAction=new  PushActionView(PushActivity.this,mCurrentCity.getId()).getView();
		mPageViews.add(mPushCourse);
		mPageViews.add(mPushAction);
		mViewPager.setAdapter(new MyViewPagerAdapter(mPageViews));
		// Same mapping as the strip: pushStyle 1 starts on courses at index 0, and 2 starts on
		// actions at index 1.
		if (pushStyle==1) {
			mViewPager.setCurrentItem(0);
		}else if (pushStyle==2) {
			mViewPager.setCurrentItem(1);
		}	
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	
	/**
	 * 初始化标题
	 */
	private void initTitle(){
		// These indices must match the page order in mPageViews: course at 0, action at 1.
		mBtnPustCourse.setOnClickListener(new MyOnClickListener(0));
		mBtnPustAction.setOnClickListener(new MyOnClickListener(1));
		myGuideTitles=new ArrayList<Button>();
		myGuideTitles.add(mBtnPustCourse);
		myGuideTitles.add(mBtnPustAction);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_push_topbar_left:
			finish();
			break;
		default:
			break;
		}
	}
	
    /** 
     * 头标点击监听 
     */  
    private  class MyOnClickListener implements View.OnClickListener{  
        private int index = 0;  
          
        public MyOnClickListener(int i){  
            index = i;  
        }  

        @Override  
        public void onClick(View v) {
        	if (index==0) {
				mBtnLayout.setSelected(false);
			}else if (index==1) {
				mBtnLayout.setSelected(true);
			}
            // When the page actually changes, ViewPager also calls onPageSelected, which repeats
            // the strip and title updates.
            mViewPager.setCurrentItem(index);  
            int count=myGuideTitles.size();
            for (int i = 0; i < count; i++) {
            	myGuideTitles.get(i).setSelected(false);
			}
            // index is only 0 or 1 here, matching the two buttons in myGuideTitles.
            myGuideTitles.get(index).setSelected(true);
        }
        
    }  
    
    /** 
     * 页卡切换监听 
     */  
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {  
      
        @Override  
        public void onPageScrollStateChanged(int arg0) {}  
  
        @Override  
        public void onPageScrolled(int arg0, float arg1, int arg2) {}  
  
        @Override  
        public void onPageSelected(int index) {
			if (index==0) {
				mBtnLayout.setSelected(false);
			}else if (index==1) {
				mBtnLayout.setSelected(true);
			}
            int count=myGuideTitles.size();
            for (int i = 0; i < count; i++) {
            	myGuideTitles.get(i).setSelected(false);
			}
            // Swiping keeps the title buttons in step with the page, using the same
            // index-to-button order.
            myGuideTitles.get(index).setSelected(true);
        }  
    }  
    
	/** 
     * 定义适配器 
     */  
    public class MyViewPagerAdapter extends PagerAdapter{  
        private List<View> mListViews;  
        
        public MyViewPagerAdapter(List<View> mListViews) {  
            this.mListViews = mListViews;
        }  
    
		@Override  
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same prebuilt view that instantiateItem added; the views are kept in the
			// list for reuse.
			container.removeView(mListViews.get(position));
		}  
		
		@Override  
		public Object instantiateItem(ViewGroup container, int position) {  
		    // The page view itself is returned as the key, which is why isViewFromObject compares
		    // by identity.
		    container.addView(mListViews.get(position), 0);  
		    return mListViews.get(position);  
		}  
		
		@Override  
		public int getCount() {  
			return mListViews.size();
		} 
		
		@Override  
		public boolean isViewFromObject(View arg0, Object arg1) {  
		    return arg0==arg1;  
		}  
	}
}
