/*
 * Builds a pull-to-zoom profile screen with a zoomable header and a content view that holds
 * shortcut tiles and a list switching between two course tabs. init installs the three inflated
 * views into the PullToZoomScrollViewEx, finds the tiles inside its root view, sizes the header to
 * 16:9 and requests both course lists at once. Course results and errors arrive through logic
 * callbacks that post Messages to mHandler, which stores each list and feeds it to its adapter.
 * The home and spot tab clicks also go through mHandler to swap which adapter the list shows.
 */
package com.fq.android.fangtai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.fq.android.fangtai.adapter.CourseHomeAdapter;
import com.fq.android.fangtai.adapter.CourseHotSpotAdapter;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.fangtai.entity.OffLineCourse;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.fangtai.logic.GetOffLineCourseLogic;
import com.fq.fangtai.logic.GetOnLineCourseLogic;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class PullToZoomScrollActivity extends BaseFragmentActivity {
    private PullToZoomScrollViewEx mZoomscrollView;

    private FrameLayout mOrderayout = null;
    private FrameLayout mCourseLayout = null;
    private FrameLayout mShopLayout = null;
    private FrameLayout mMasterLayout = null;
    private FrameLayout mHomeLayout = null;
    private FrameLayout mSpotLayout = null;
    private TextView mTxtHome = null;
    private TextView mTxtSpot = null;
    private MyListView mListView;
    private CourseHomeAdapter mHomeAdapter;
    private CourseHotSpotAdapter mHotAdapter;
    /**
     * Latest lists from the server, kept so a tab switch can re-feed its adapter without making a
     * new request.
     */
    private ArrayList<OnLineCourse> mCourseHomeList = null;
    private ArrayList<OffLineCourse> mCourseSpotList = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_to_zoom_scroll_view);
        init();
        initListener();
    }

    @Override
    protected void init() {
        // This must run first, because the tiles and list below are looked up inside
        // getPullRootView(), which only holds them once loadViewForCode has set the content view.
        loadViewForCode();
        mZoomscrollView = (PullToZoomScrollViewEx) findViewById(R.id.pull_zoom_scroll_view);
        mOrderayout = (FrameLayout) mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_order);
        mCourseLayout = (FrameLayout) mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_course);
        mShopLayout = (FrameLayout) mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_shop);
        mMasterLayout = (FrameLayout) mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_master);
        mHomeLayout = (FrameLayout) mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_study_home);
        mSpotLayout = (FrameLayout) mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_study_spot);
        mTxtHome = (TextView) mZoomscrollView.getPullRootView().findViewById(R.id.tv_fragment_my_study_home);
        mTxtSpot = (TextView) mZoomscrollView.getPullRootView().findViewById(R.id.tv_fragment_my_study_spot);
        mListView = (MyListView) mZoomscrollView.getPullRootView().findViewById(R.id.mlv_fragment_my_cards_list);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenHeight = displayMetrics.heightPixels; // 屏幕高度（像素）
        int mScreenWidth = displayMetrics.widthPixels; // 屏幕宽度（像素）
        // 重置ScrollView的头部view的高度
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(mScreenWidth, (int) (9.0F * (mScreenWidth / 16.0F)));
        mZoomscrollView.setHeaderLayoutParams(imgLp);
        mCourseHomeList = new ArrayList<>();
        mHomeAdapter = new CourseHomeAdapter(this);
        mCourseSpotList = new ArrayList<>();
        mHotAdapter = new CourseHotSpotAdapter(this);
        // The home tab is selected and its adapter attached before any data arrives. Page 1 of
        // each list is then requested, and each reply fills only its own adapter, whichever
        // arrives first.
        setTabSelect(0);
        mListView.setAdapter(mHomeAdapter);
        getHomeCourseList(1);
        getSpotCourseList(3,1);
    }

    @Override
    protected void initListener() {
        mOrderayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mCourseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(PullToZoomScrollActivity.this, MyAddressManagerActivity.class);
                startActivity(intent);
            }
        });
        mMasterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(PullToZoomScrollActivity.this, MyAttenMasterActivity.class);
                startActivity(intent);
            }
        });
        mHomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tab click updates the highlight at once and leaves the adapter swap to
                // mHandler: message 4 for home, 5 for spot.
                setTabSelect(0);
                mHandler.sendEmptyMessage(4);
            }
        });
        mSpotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabSelect(1);
                mHandler.sendEmptyMessage(5);
            }
        });
    }

    /**
     * Runs on the main thread that created it. what 0 and 2 are errors from the home and spot
     * requests and are only printed. 1 and 3 carry the fetched lists. 4 and 5 are tab switches
     * that re-attach an adapter and hand it the stored list.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int errCode = msg.arg1;
                String errorMsg = (String) msg.obj;
                System.out.println("errCode--" + errCode + "errorMsg--" + errorMsg);
            } else if (msg.what == 1) {
                mCourseHomeList = (ArrayList<OnLineCourse>) msg.obj;
                mHomeAdapter.addList(mCourseHomeList);
            } else if (msg.what == 2) {
                int errCode = msg.arg1;
                String errorMsg = (String) msg.obj;
                System.out.println("errCode--" + errCode + "errorMsg--" + errorMsg);
            }else if (msg.what == 3){
                mCourseSpotList = (ArrayList<OffLineCourse>) msg.obj;
                mHotAdapter.addList(mCourseSpotList);
                System.out.println("mCourseSpotList--"+mCourseSpotList.size());
            }else if (msg.what == 4){
                mListView.setAdapter(mHomeAdapter);
                mHomeAdapter.addList(mCourseHomeList);
                System.out.println("mCourseSpotList--"+mCourseSpotList.size());
            }else if (msg.what == 5){
                mListView.setAdapter(mHotAdapter);
                mHotAdapter.addList(mCourseSpotList);
            }
        }

    };

    /**
     * Inflates the head, zoom and content layouts without a parent and gives them to the zoom
     * view. The content view carries the tiles, tabs and list that init looks up afterwards.
     */
    private void loadViewForCode() {
        mZoomscrollView = (PullToZoomScrollViewEx) findViewById(R.id.pull_zoom_scroll_view);
        View headView = LayoutInflater.from(this).inflate(R.layout.profile_head_view, null, false);
        View zoomView = LayoutInflater.from(this).inflate(R.layout.profile_zoom_view, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.profile_content_view, null, false);
        mZoomscrollView.setHeaderView(headView);
        mZoomscrollView.setZoomView(zoomView);
        mZoomscrollView.setScrollContentView(contentView);
    }

    /**
     * Only 0 (home) and 1 (spot) are handled; any other index leaves both tabs as they are.
     */
    private void setTabSelect(int index) {
        if (index == 0) {
            mTxtHome.setSelected(true);
            mTxtSpot.setSelected(false);
        } else if (index == 1) {
            mTxtHome.setSelected(false);
            mTxtSpot.setSelected(true);
        }
    }

    /**
     * 获取首页课程列表数据
     *
     * @param page
     */
    public void getHomeCourseList(int page) {
        // The logic object receives the page number and answers through this interface. Success
        // posts what 1 with the list; failure posts what 0 with the code in arg1 and the text in
        // obj.
        GetOnLineCourseLogic getOnLineCourseLogic = new GetOnLineCourseLogic(new GetOnLineCourseLogic.OnLineCourseInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onOnLineCourse(ArrayList<OnLineCourse> onList) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = onList;
                mHandler.sendMessage(message);
            }
        }, page);
    }

    /**
     * 获取线下课程列表
     *
     * @param cityid
     * @param page
     */
    public void getSpotCourseList(int cityid, int page) {
        // Same pattern for offline courses, which take a city id and a page number: success posts
        // what 3 and failure posts what 2.
        GetOffLineCourseLogic getSpotCourseLogic = new GetOffLineCourseLogic(new GetOffLineCourseLogic.OffLineCourseInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 2;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onOffLineCourse(ArrayList<OffLineCourse> OffList) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = OffList;
                mHandler.sendMessage(message);
            }
        }, cityid, page);
    }
}
