/*
 * Decides what to show at launch from a saved flag. If the flag is set, it shows only a loading
 * background and, after a delay, logs in with the phone and password saved earlier, then opens
 * HomeActivity. If not, it shows five welcome pages in a ViewPager, and the arrow on the last page
 * sets the flag and opens HomeActivity. Login results come back through the RequestUserLogic
 * callbacks, are posted to mHandler as message 0 (failure) or 1 (success), and the handler saves
 * the login state and moves on. The mobile and password fields are read once in onCreate and used
 * by login and the handler.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.view.Welcome1;
import com.fq.android.fangtai.view.Welcome2;
import com.fq.android.fangtai.view.Welcome3;
import com.fq.android.fangtai.view.Welcome4;
import com.fq.android.fangtai.view.Welcome5;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.RequestUserLogic;
import com.fq.lib.json.JSONObject;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 引导页
 */
public class GuideActivity extends BaseFragmentActivity {
    /**
     * Preference key that is saved as true when the user taps the arrow on the fifth welcome page;
     * when it is true at creation, the guide pages are skipped.
     */
    private static final String GUIDE_CUSTOM_KEY = "GUIDE_CUSTOM_KEY";
    /**
     * Message code for the delayed auto-login path; codes 0 and 1 are used for login failure and
     * success.
     */
    private static final int ENTER_SYSTEM = 3;
    private String mobile;
    private String password;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private RollPagerView mRollViewPager;
    private ViewPager mViewPager;
    private List<View> mViewList;
    private TextView mTxtNext5;
    private FrameLayout containerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Called before any setContentView, which the window feature requires; on the skip path no
        // content view is set and only the window background is shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both default to "" when nothing has been saved, and login treats an empty value as no
        // stored credentials.
        mobile = PrefsUtil.getPreference(this, "phone", "");
        password = PrefsUtil.getPreference(this, "password", "");
        Boolean mCustom = PrefsUtil.getBooleanPreference(this, GUIDE_CUSTOM_KEY);
        if (mCustom) {
            getWindow().setBackgroundDrawableResource(R.drawable.loading_first_load);
            // The handler then waits a further 1000 ms on a Timer, so the login attempt starts
            // about 1.5 s after creation.
            mHandler.sendEmptyMessageDelayed(ENTER_SYSTEM, 500);
        } else {
            setContentView(R.layout.activity_guide);
            init();
            initListener();
        }
    }

    /**
     * 网络请求，获取用戶信息
     */
    private void getUserInfo(String mobile, String password) {
        // Both callbacks only wrap their result in a Message and post it to mHandler, so all UI
        // work and preference writes happen in handleMessage.
        RequestUserLogic requestUserLogic = new RequestUserLogic(
                new RequestUserLogic.UserInterface() {

                    @Override
                    public void onError(int errCode, String errorMsg) {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.arg1 = errCode;
                        message.obj = errorMsg;
                        mHandler.sendMessage(message);
                    }

                    // Success path: the whole response JSON is passed as message 1.
                    public void requestUser(JSONObject json) {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = json;
                        mHandler.sendMessage(message);
                    }
                });
        requestUserLogic.login(mobile, password);
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's looper and handleMessage runs there.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Login failed: mark the user as logged out, show the error text, and open
            // HomeActivity in a new task that clears the existing one; the error code in arg1 is
            // not read.
            if (msg.what == 0) {
                PrefsUtil
                        .savePreference(GuideActivity.this, "islogin", false);
                String errorMessage = (String) msg.obj;
                new ToastUtils(GuideActivity.this,
                        errorMessage);
                Intent mIntent = new Intent(GuideActivity.this,
                        HomeActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
                finishWithAnimation();
            } else if (msg.what == 1) {
                // Login succeeded: the "clientInfo" object from the response fills the User
                // singleton, and the credentials are saved back with islogin set to true.
                JSONObject mObject = (JSONObject) msg.obj;
                JSONObject userObj = mObject.optJSONObject("clientInfo");
                User user = User.getInstance();
                user.setAttributeWithJson(userObj);
                Intent intent = new Intent(GuideActivity.this, HomeActivity.class);
                PrefsUtil.savePreference(GuideActivity.this, "phone", mobile);
                PrefsUtil.savePreference(GuideActivity.this, "password", password);
                PrefsUtil.savePreference(GuideActivity.this, "islogin", true);
                startActivity(intent);
                finishWithAnimation();
            } else if (msg.what == ENTER_SYSTEM) {
                // Runs login once on the Timer's thread after 1000 ms; the task cancels its own
                // Timer so the timer thread ends after that single run.
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    public void run() {
                        login(mobile, password);
                        timer.cancel();
                    }
                };
                timer.schedule(task, 1000);
            }
        }
    };

    /**
     * Always clears isFirstLogin first. With a non-empty phone and password it starts the network
     * login, and the result arrives later through mHandler; otherwise it opens HomeActivity
     * straight away as logged out.
     */
    private void login(String mobile, String password) {
        PrefsUtil.savePreference(GuideActivity.this, "isFirstLogin", false);
        if (!mobile.equals("") && mobile != null && !password.equals("") && password != null) {
            getUserInfo(mobile, password);
        } else {
            startActivity(new Intent(GuideActivity.this,
                    HomeActivity.class));
            PrefsUtil.savePreference(GuideActivity.this, "islogin", false);
            finishWithAnimation();
        }
    }

    @Override
    protected void init() {
        // Sets up the RollPagerView with a 1000 ms play delay, a 100 ms animation, and no
        // indicator, and then builds the five-page welcome pager.
        mRollViewPager = (RollPagerView) findViewById(R.id.rvp_my_guide);
        //设置播放时间间隔
        mRollViewPager.setPlayDelay(1000);
        //设置动画时长
        mRollViewPager.setAnimationDurtion(100);
        //隐藏指示器
        mRollViewPager.setHintView(null);

        containerLayout = (FrameLayout) findViewById(R.id.fl_my_guide_viewpager_container);
        mViewPager = (ViewPager) findViewById(R.id.my_guide_viewpager);
        // Must run before setAdapter, because it fills mViewList, which the adapter holds by
        // reference.
        initViewPager();
        mViewPager.setAdapter(new MyViewPagerAdapter(mViewList));
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the scroll callback does anything: it redraws the container on every scroll step while
     * pages move.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            if (containerLayout != null) {
                containerLayout.invalidate();
            }
        }

        @Override
        public void onPageSelected(int arg0) {

        }
    }

    /**
     * Pages are the fixed views in the list. Each page's key object is its own View, which is why
     * isViewFromObject compares by identity.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)   {
            container.removeView(mListViews.get(position));
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inserts the page at child index 0 and returns the view itself as the key for this
            // position.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Builds the pages in order Welcome1 to Welcome5, so list positions 0 to 4 match the welcome
     * numbers.
     */
    private void initViewPager() {
        mViewList = new ArrayList<View>();
        Welcome1 welcome1 = new Welcome1(this);
        view1 = welcome1.getView();
        Welcome2 welcome2 = new Welcome2(this);
        view2 = welcome2.getView();
        Welcome3 welcome3 = new Welcome3(this);
        view3 = welcome3.getView();
        Welcome4 welcome4 = new Welcome4(this);
        view4 = welcome4.getView();
        Welcome5 welcome5 = new Welcome5(this);
        view5 = welcome5.getView();
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);
        mViewList.add(view4);
        mViewList.add(view5);
        // A limit of 5 on each side of the current page covers all five pages, so once pages are
        // created the pager keeps them instead of destroying them.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setPageMargin(0);
        // Touches anywhere on the container are forwarded to the pager, so swipes outside the
        // pager's own bounds still turn pages.
        containerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        // Returning false lets the pager handle its own touches as usual.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Found inside view5, so this must run after Welcome5 has built its view.
        mTxtNext5 = (TextView) view5.findViewById(R.id.tv_page_welcome_arrow5);
        mTxtNext5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the flag sends future launches down the delayed auto-login path; this
                // tap itself opens HomeActivity without trying to log in.
                PrefsUtil.savePreference(GuideActivity.this, GUIDE_CUSTOM_KEY, true);
                PrefsUtil.savePreference(GuideActivity.this, "isFirstLogin", false);
                Intent mIntent = new Intent();
                mIntent.setClass(GuideActivity.this, HomeActivity.class);
                startActivity(mIntent);
                finishWithAnimation();
            }
        });
    }
}
