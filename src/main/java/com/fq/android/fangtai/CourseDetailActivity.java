/*
 * Shows one offline cooking course. It fetches the course's full record from the server and lets
 * the user praise, collect, pay for, rate and share it. The summary course arrives as an intent
 * extra. Its id and the current user id go to DetailCourseLogic, PraiseCourseLogic and
 * CollectCourseLogic. Their callbacks only post Messages with numeric what codes to mHandler,
 * which applies the results to the views on the main thread. mCourseDetail and the isPraise and
 * isCollect flags, set by the handler, decide whether the click listeners act. A worker thread
 * saves the course photo to a local file that showShare later attaches.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.adapter.CourseDetailPagerAdapter;
import com.fq.android.fangtai.adapter.MenuRecipeAdapter;
import com.fq.android.fangtai.utils.FileUtils;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.ImageView;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.android.fangtai.widgets.NotifyingScrollView;
import com.fq.fangtai.entity.CourseDetail;
import com.fq.fangtai.entity.OffLineCourse;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.AddCartLogic;
import com.fq.fangtai.logic.CollectCourseLogic;
import com.fq.fangtai.logic.DetailCourseLogic;
import com.fq.fangtai.logic.PraiseCourseLogic;
import com.fq.lib.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.zanlabs.widget.infiniteviewpager.InfiniteViewPager;
import com.zanlabs.widget.infiniteviewpager.indicator.CirclePageIndicator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class CourseDetailActivity extends BaseFragmentActivity {

    /**
     * Created in init. It writes the downloaded photo in saveImg and resolves the same file's path
     * in showShare and initImagePath.
     */
    private FileUtils fileUtils = null;
    /**
     * Holds a leading slash. getFilePath receives it as is, while saveImg receives it with the
     * slash removed by substring(1).
     */
    private static final String FILE_NAME = "/pic_course_detail.jpg";
    /**
     * Message code that makes mHandler call showShare. The network results use the literal codes 5
     * to 14 instead.
     */
    private static final int INIT_SDK = 1;
    /**
     * Set by initImagePath to the path of the cached copy of the course photo, or to null when
     * copying fails.
     */
    private String testImage;
    /**
     * Base of the share link. init appends the course id to build mUrl.
     */
    private String url = "http://app.example/jsp/course.jsp?id=";
    /**
     * Full course link used as the title link, content link and site link in showShare.
     */
    private String mUrl;
    /**
     * Directory name passed both to saveImg and to getFilePath, so the writer and the reader of
     * the photo look in the same place.
     */
    private String dir = "fangtai";
    private RelativeLayout mTitleHeadLayout, mCourseCostLayout, mSpotLayout,
            mSpotAddrLayout, mHotlineLayout, mMasterLayout;
    /**
     * options holds placeholders for course photos and options2 holds them for the master's
     * avatar. Neither caches in memory or on disk, so each display loads the image again.
     */
    private DisplayImageOptions options, options2;
    private ImageView mImgBgCourse;
    private android.widget.ImageView mTitleBack, mTitleShop, mTitleShare, mImgPraise, mImgCollet;
    private TextView mTxtCity, mTxtCourseName, mTxtCourseDes, mTxtMasterDes, mTxtSpotName,
            mTxtCourseDate, mTxtCourseTime, mTxtRemain, mTxtTotal, mTxtRecipeType, mTxtCourseAddr,
            mTxtHotline, mTxtCourseCost, mTxtCostDesc, mTxtPayType;
    private TextView mTxtMasterComm, mTxtMasterName, mTitlePraise, mTitleCollect;
    private NotifyingScrollView mScrollView;
    private InfiniteViewPager mViewPager;
    private CirclePageIndicator mCircleIndicator;
    private MyListView mRecipeListView;
    private RatingBar mRatingBar;
    /**
     * Summary course taken from the "SIMPLE_COURSE_INFO" extra. It supplies courseId, the share
     * link id and the photo URL downloaded in init.
     */
    private OffLineCourse mOffLineCourse;
    /**
     * Stays null until handler code 6 delivers the full record, and is reset to null in onResume
     * when the user changes. The praise, collect, pay, rating, master and spot listeners all check
     * it before acting.
     */
    private CourseDetail mCourseDetail = null;
    private ArrayList<String> mPhotoList;
    private MenuRecipeAdapter mMenuRecipeAdapter;
    private CourseDetailPagerAdapter mPagerAdapter;
    private android.widget.ImageView mImgLog, mImgMasterHead, mImgCost;
    /**
     * courseId is fixed for the activity's life. clientId is the user id last sent to the server,
     * and onResume compares it against the current user.
     */
    private int courseId, clientId;
    /**
     * Read from preferences on every onResume. Share, pay and cost clicks check it to choose
     * between acting and opening LandActivity.
     */
    private boolean islogin;
    /**
     * Copied from the loaded detail. The handler treats 0 as not yet given and 1 as given, and
     * sets isPraise or isCollect to 1 after a successful request.
     */
    private int isPraise, isCollect, isScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // init must run before initListener, because the listeners are attached to views that init
        // looks up.
        init();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each MobclickAgent.onResume call is paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        // Refreshed on each resume so that a login finished in LandActivity takes effect when the
        // user returns here.
        islogin = PrefsUtil.getBooleanPreference(this, "islogin", false);
        int currentClientId = User.getInstance().getId();
        // On the first resume after onCreate, init has just read the same User id, so nothing is
        // reloaded. Only a different id triggers a second detail request.
        if (currentClientId != clientId) {
            clientId = currentClientId;
            // Clearing the detail blocks praise, collect and pay clicks until the new user's
            // record arrives. The new adapter makes the recipe list be filled only from the
            // reloaded detail.
            mCourseDetail = null;
            mMenuRecipeAdapter = new MenuRecipeAdapter(this);
            mRecipeListView.setAdapter(mMenuRecipeAdapter);
            getCourseDetail(courseId, clientId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void init() {
        // Both option sets decode with IN_SAMPLE_INT scaling and RGB_565, which takes half the
        // memory of ARGB_8888 per pixel.
        options = new DisplayImageOptions.Builder().
                showImageOnLoading(R.drawable.img_defaul_175_242)
                .showImageForEmptyUri(R.drawable.img_defaul_175_242)
                .showImageOnFail(R.drawable.img_defaul_175_242)
                .cacheInMemory(false) // default
                .cacheOnDisk(false) // default
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        options2 = new DisplayImageOptions.Builder().
                showImageOnLoading(R.drawable.img_defaultavatar)
                .showImageForEmptyUri(R.drawable.img_defaultavatar)
                .showImageOnFail(R.drawable.img_defaultavatar)
                .cacheInMemory(false) // default
                .cacheOnDisk(false) // default
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        fileUtils = new FileUtils();
        // The extra must be present. Both the cast result and getId are used without a check, so a
        // missing extra fails here with a NullPointerException.
        mOffLineCourse = (OffLineCourse) getIntent().getSerializableExtra("SIMPLE_COURSE_INFO");
        courseId = mOffLineCourse.getId();
        User user = User.getInstance();
        // The client id is read at creation and again on resume, and sent with every detail,
        // praise and collect request.
        clientId = user.getId();
        mPhotoList = new ArrayList<>();
        // For a course id of 15, mUrl is the base string followed by 15.
        mUrl = url + mOffLineCourse.getId();
        mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_course_detail_title_layout);
        // The header starts fully transparent over the photo. The scroll listener raises its alpha
        // as the page scrolls.
        mTitleHeadLayout.getBackground().setAlpha(0);
        mTitleBack = (android.widget.ImageView) findViewById(R.id.img_course_detail_title_back);
        mTitleShop = (android.widget.ImageView) findViewById(R.id.img_course_detail_title_shop);
        mTitleShare = (android.widget.ImageView) findViewById(R.id.img_course_detail_title_share);
        mTitlePraise = (TextView) findViewById(R.id.tv_course_detail_title_praise);
        mTitleCollect = (TextView) findViewById(R.id.tv_course_detail_title_collect);
        mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_course_detail);
        mScrollView.scrollTo(0, 20);
        mScrollView.smoothScrollTo(0, 20);
        // White icons match the transparent header. The scroll listener swaps them for black ones
        // once the header is opaque.
        mTitleBack.setImageResource(R.drawable.navbar_back_white);
        mTitleShop.setImageResource(R.drawable.navbar_cart_white);
        mTitleShare.setImageResource(R.drawable.navbar_share_white);
        mViewPager = (InfiniteViewPager) findViewById(R.id.viewpager_course_detail);
        mCircleIndicator = (CirclePageIndicator) findViewById(R.id.indicator_course_detail);
        mTxtPayType = (TextView) findViewById(R.id.tv_course_detail_pay_type);
        mTxtCity = (TextView) findViewById(R.id.tv_course_detail_recipe_city);
        mTxtCourseName = (TextView) findViewById(R.id.tv_course_detail_recipe_name);
        mTxtCourseDes = (TextView) findViewById(R.id.tv_course_detail_recipe_descr);
        mMasterLayout = (RelativeLayout) findViewById(R.id.rl_course_detail_master_layout);
        mImgMasterHead = (android.widget.ImageView) findViewById(R.id.img_course_detail_master_head);
        mTxtMasterName = (TextView) findViewById(R.id.tv_course_detail_master_name);
        mTxtMasterDes = (TextView) findViewById(R.id.tv_course_detail_master_descr);
        mTxtMasterComm = (TextView) findViewById(R.id.tv_course_detail_master_comment);
        mRatingBar = (RatingBar) findViewById(R.id.rb_course_detail_master_comment);
        mSpotLayout = (RelativeLayout) findViewById(R.id.rl_course_detail_spot_layout);
        mTxtSpotName = (TextView) findViewById(R.id.tv_course_detail_spot_name);
        mTxtCourseDate = (TextView) findViewById(R.id.tv_course_detail_date);
        mTxtCourseTime = (TextView) findViewById(R.id.tv_course_detail_time);
        mTxtRemain = (TextView) findViewById(R.id.tv_course_detail_remain_num);
        mTxtTotal = (TextView) findViewById(R.id.tv_course_detail_total_num);
        mTxtRecipeType = (TextView) findViewById(R.id.tv_course_detail_recipe_type);
        mSpotAddrLayout = (RelativeLayout) findViewById(R.id.rl_course_detail_spot_address_layout);
        mTxtCourseAddr = (TextView) findViewById(R.id.tv_course_detail_spot_address);
        mHotlineLayout = (RelativeLayout) findViewById(R.id.rl_course_detail_hotline_layout);
        mTxtHotline = (TextView) findViewById(R.id.tv_course_detail_hotline);
        mCourseCostLayout = (RelativeLayout) findViewById(R.id.rl_course_detail_cost_layout);
        mTxtCourseCost = (TextView) findViewById(R.id.tv_course_detail_cost);
        mTxtCostDesc = (TextView) findViewById(R.id.tv_course_detail_cost_descr);
        mImgCost = (android.widget.ImageView) findViewById(R.id.img_course_detail_cost);
        mRecipeListView = (MyListView) findViewById(R.id.lv_course_detail_recipe);
        mImgBgCourse = (ImageView) findViewById(R.id.img_course_detail_bg_photo);
        mImgLog = (android.widget.ImageView) findViewById(R.id.img_course_detail_bg_logic);
        mImgPraise = (android.widget.ImageView) findViewById(R.id.img_course_detail_bg_praise);
        mImgCollet = (android.widget.ImageView) findViewById(R.id.img_course_detail_bg_collect);
        mMenuRecipeAdapter = new MenuRecipeAdapter(this);
        mPagerAdapter = new CourseDetailPagerAdapter(this);
        mRecipeListView.setAdapter(mMenuRecipeAdapter);
        mViewPager.setAdapter(mPagerAdapter);
        // The first detail request for this activity. onResume repeats it only if the user id
        // changes.
        getCourseDetail(courseId, clientId);
        // The photo is downloaded on a separate thread because saveImg does blocking network I/O.
        // With no photo URL nothing is saved, and showShare still passes the path built from dir
        // and FILE_NAME.
        if (mOffLineCourse.getPhotoUrl() != null && !"".equals(mOffLineCourse.getPhotoUrl())) {
            new Thread() {
                @Override
                public void run() {
                    saveImg(dir, mOffLineCourse.getPhotoUrl(), FILE_NAME.substring(1));
                }
            }.start();
        }
    }

    @Override
    protected void initListener() {
        // Header opacity follows the vertical scroll offset t over a fixed 600-pixel range. For t
        // = 300, progress is 300 / 600 * 255 = 127.5, truncated to 127. At t = 600 it reaches 255.
        // Past 600 the header is fully opaque and the icons switch to black.
        mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                int lHeight = 600;
                if (t <= lHeight) {
                    //透明带偏移量
                    int progress = (int) (new Float(t) / new Float(lHeight) * 255);
                    mTitleHeadLayout.getBackground().setAlpha(progress);
                    mTitleBack.setImageResource(R.drawable.navbar_back_white);
                    mTitleShop.setImageResource(R.drawable.navbar_cart_white);
                    mTitleShare.setImageResource(R.drawable.navbar_share_white);
                } else {
                    //这里是完全不透明
                    mTitleHeadLayout.getBackground().setAlpha(255);
                    mTitleBack.setImageResource(R.drawable.navbar_back_black);
                    mTitleShop.setImageResource(R.drawable.navbar_cart_black);
                    mTitleShare.setImageResource(R.drawable.navbar_share_black);
                }
            }
        });
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
        // The big praise image further down repeats this check, so the title counter and the image
        // can both send the request.
        mTitlePraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise is sent only after the detail has loaded and only while it is not yet
                // given (0).
                if (mCourseDetail != null && isPraise == 0) {
                    getCoursePraise(clientId, courseId);
                }
            }
        });
        // Mirrors the praise listener: acts only after the detail has loaded and while isCollect
        // is still 0.
        mTitleCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseDetail != null && isCollect == 0) {
                    getCourseCollect(clientId, courseId);
                }
            }
        });
        mTitleShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTitleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With INIT_SDK the handler calls showShare on the UI thread.
                if (islogin) {
                    Message message = Message.obtain();
                    message.what = INIT_SDK;
                    mHandler.sendMessage(message);
                } else {
                    startActivity(new Intent(CourseDetailActivity.this, LandActivity.class));
                }
            }
        });
        // The key "URL_WEB_DETAIL" carries the whole CourseDetail here and in the spot listener.
        // The rating listener puts only the score URL string under it, so each target activity
        // reads the extra as its own type.
        mImgMasterHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseDetail != null &&
                        mCourseDetail.getMasterUrl() != null &&
                        !"".equals(mCourseDetail.getMasterUrl())) {
                    /*跳转到网页*/
                    Intent intent = new Intent();
                    intent.putExtra("URL_WEB_DETAIL", mCourseDetail);
                    intent.setClass(CourseDetailActivity.this, SpotDetailWebActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Logged-out users are sent to LandActivity even before the detail loads. Logged-in users
        // reach OrderPayActivity only when the course state is 0. The handler still enables this
        // button in state 3, but a click in that state does nothing here.
        mTxtPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islogin) {
                    if (mCourseDetail != null && mCourseDetail.getState() == 0) {
                        Intent intent = new Intent(CourseDetailActivity.this, OrderPayActivity.class);
                        intent.putExtra("COURSE_INFO", mCourseDetail);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(CourseDetailActivity.this, LandActivity.class));
                }
            }
        });
        // Evaluation opens only for a logged-in user, course state 3 and a non-empty score URL.
        // Every other case ignores the tap.
        mRatingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseDetail != null && islogin && mCourseDetail.getState() == 3
                        && mCourseDetail.getScoreUrl() != null &&
                        !("".equals(mCourseDetail.getScoreUrl()))) {
                    Intent intent = new Intent();
                    intent.putExtra("URL_WEB_DETAIL", mCourseDetail.getScoreUrl());
                    intent.setClass(CourseDetailActivity.this, EvaluationWebActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Opens only when the shop URL is non-empty. The row itself is hidden by the handler when
        // the city name is empty.
        mSpotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseDetail != null && mCourseDetail.getShopUrl() != null &&
                        !("".equals(mCourseDetail.getShopUrl()))) {
                    Intent intent = new Intent();
                    intent.putExtra("URL_WEB_DETAIL", mCourseDetail);
                    intent.setClass(CourseDetailActivity.this, SpotDetailWebActivity.class);
                    startActivity(intent);
                }
            }
        });
        mSpotAddrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The number is taken from whatever text the hotline view shows, so before the detail
        // loads it dials the layout's own text. ACTION_DIAL only opens the dialer with the number
        // filled in and places no call.
        mHotlineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + mTxtHotline.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // There is no state check here. The handler disables this layout for states 1 to 4, and a
        // disabled view delivers no clicks, so only state 0 or a not-yet-loaded page reaches this
        // code. In the not-yet-loaded case the null check stops it.
        mCourseCostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islogin) {
                    if (mCourseDetail != null) {
                        Intent intent = new Intent(CourseDetailActivity.this, OrderPayActivity.class);
                        intent.putExtra("COURSE_INFO", mCourseDetail);
                        startActivity(intent);
                    }
                } else {
                    startActivity(new Intent(CourseDetailActivity.this, LandActivity.class));
                }
            }
        });
        // Same condition and request as the title praise counter.
        mImgPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseDetail != null && isPraise == 0) {
                    getCoursePraise(clientId, courseId);
                }
            }
        });
        // Same condition and request as the title collect counter.
        mImgCollet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseDetail != null && isCollect == 0) {
                    getCourseCollect(clientId, courseId);
                }
            }
        });
    }

    /**
     * 页面显示时开始自动滚动
     */
    @Override
    protected void onStart() {
        // Auto scroll resumes each time the page becomes visible. The handler also starts it once
        // the photos are set.
        super.onStart();
        if (mViewPager != null) {
            mViewPager.startAutoScroll();
        }
    }

    /**
     * 页面暂停后停止自动滚动
     */
    @Override
    protected void onStop() {
        // Auto scroll is stopped before the superclass call, so the pager does not keep scrolling
        // while the page is hidden.
        if (mViewPager != null) {
            mViewPager.stopAutoScroll();
        }
        super.onStop();
    }

    /*获取课程的详情接口*/
    private void getCourseDetail(int courseid, int clientid) {
        // Only the constructor is called, with both ids. Both callbacks post to mHandler instead
        // of touching views. An error becomes code 5, with the message in obj. The loaded
        // CourseDetail becomes code 6.
        DetailCourseLogic detailLogic = new DetailCourseLogic(new DetailCourseLogic.
                DetailCourseLogicInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 5;
                message.arg1 = 1;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void OnDetailCourse(CourseDetail courseDetail) {
                Message message = Message.obtain();
                message.what = 6;
                message.obj = courseDetail;
                mHandler.sendMessage(message);
            }
        }, courseid, clientid);
    }

    /*点赞接口*/
    private void getCoursePraise(int clientId, int courseid) {
        // After the constructor, praiseCourse sends the request. An error posts code 9 and the
        // server's yes/no answer posts code 10 as a Boolean.
        PraiseCourseLogic praiseLogic = new PraiseCourseLogic(new PraiseCourseLogic.
                PraiseCourseInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 9;
                message.arg1 = 1;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onPraiseCourse(Boolean isTrue) {
                Message message = Message.obtain();
                message.what = 10;
                message.obj = isTrue;
                mHandler.sendMessage(message);
            }
        });
        praiseLogic.praiseCourse(clientId, courseid);
    }

    /*收藏接口*/
    private void getCourseCollect(int clientId, int courseid) {
        // After the constructor, collectCourse sends the request. An error posts code 11 and the
        // Boolean answer posts code 12.
        CollectCourseLogic colletLogic = new CollectCourseLogic(new CollectCourseLogic.
                CollectCourseInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 11;
                message.arg1 = 1;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onCollectCourse(Boolean isTrue) {
                Message message = Message.obtain();
                message.what = 12;
                message.obj = isTrue;
                mHandler.sendMessage(message);
            }
        });
        colletLogic.collectCourse(clientId, courseid);
    }

    /*加入购物车接口*/
    private void getAddCart(int clientId, int courseid) {
        // After the constructor, addCart sends the request. An error posts code 13 and the Boolean
        // answer posts code 14, which the handler turns into a toast.
        AddCartLogic cartLogic = new AddCartLogic(new AddCartLogic.AddCartInterface() {
            @Override
            public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 13;
                message.arg1 = 1;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onAddCart(Boolean isTrue) {
                Message message = Message.obtain();
                message.what = 14;
                message.obj = isTrue;
                mHandler.sendMessage(message);
            }
        });
        cartLogic.addCart(clientId, courseid);
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the main
     * thread during activity construction. Posting here therefore moves every network result onto
     * the UI thread. Dispatch is a chain of checks on msg.what.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == INIT_SDK) {
                showShare();
            } else if (msg.what == 5) {
                String errorMsg = (String) msg.obj;
                new ToastUtils(CourseDetailActivity.this, errorMsg);
            } else if (msg.what == 6) {
                // Code 6 delivers the full record. Storing it in mCourseDetail enables the click
                // listeners, and the flags decide which icons are drawn.
                CourseDetail detailInfo = (CourseDetail) msg.obj;
                mPhotoList = detailInfo.getCoursePhotoList();
                mCourseDetail = detailInfo;
                isPraise = detailInfo.getIsAgree();
                isCollect = detailInfo.getIsFavorite();
                isScore = detailInfo.getIsScore();
                /*初始化轮播图片*/
                mPagerAdapter.setDataList(mPhotoList);
                mViewPager.setAutoScrollTime(3000);
                mViewPager.startAutoScroll();
                mCircleIndicator.setViewPager(mViewPager);
                // A flag of 0 shows the outline icons and 1 shows the coloured icons. Any other
                // value leaves the icons from the layout unchanged. The same holds for isCollect
                // below.
                if (isPraise == 0) {
                    Drawable likedrawable =
                            getResources().getDrawable(R.drawable.ico_like_color_copy);
                    mTitlePraise.setText(mCourseDetail.getAgree() + "");
                    mTitlePraise.setCompoundDrawablesWithIntrinsicBounds
                            (likedrawable, null, null, null);
                    mImgPraise.setImageResource(R.drawable.ico_like_big_white);
                } else if (isPraise == 1) {
                    mTitlePraise.setText(mCourseDetail.getAgree() + "");
                    Drawable likedrawable =
                            getResources().getDrawable(R.drawable.ico_like_color);
                    mTitlePraise.setCompoundDrawablesWithIntrinsicBounds
                            (likedrawable, null, null, null);
                    mImgPraise.setImageResource(R.drawable.ico_like_big_color);
                }
                if (isCollect == 0) {
                    mTitleCollect.setText(mCourseDetail.getFavorite() + "");
                    Drawable collerawable =
                            getResources().getDrawable(R.drawable.ico_collect_black);
                    mTitleCollect.setCompoundDrawablesWithIntrinsicBounds
                            (collerawable, null, null, null);
                    mImgCollet.setImageResource(R.drawable.ico_collect_big_white);
                } else if (isCollect == 1) {
                    mTitleCollect.setText(mCourseDetail.getFavorite() + "");
                    Drawable likedrawable =
                            getResources().getDrawable(R.drawable.ico_collect_color);
                    mTitleCollect.setCompoundDrawablesWithIntrinsicBounds
                            (likedrawable, null, null, null);
                    mImgCollet.setImageResource(R.drawable.ico_collect_big_color);
                }
                // The course state chooses the pay button and cost row. State 0 shows the fee and
                // enables both controls. State 1 disables them as sold out. States 2, 3 and 4 mark
                // the course as ended. Only state 3 leaves the pay button enabled, and the rating
                // bar handles its evaluation. Other values leave the layout defaults.
                int courseState = mCourseDetail.getState();
                if (courseState == 0) {
                    mTxtPayType.setText("￥" + detailInfo.getFee());
                    Drawable moneydrawable = getResources().getDrawable(R.drawable.navbar_cart_white);
                    mTxtPayType.setCompoundDrawablesWithIntrinsicBounds(moneydrawable,
                            null, null, null);
                    mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
                    mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_no);
                    mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_no);
                    mTxtCourseCost.setText("￥" + detailInfo.getFee());
                    mTxtCostDesc.setText("课程售价");
                    mCourseCostLayout.setEnabled(true);
                    mTxtPayType.setEnabled(true);
                } else if (courseState == 1) {
                    mTxtPayType.setEnabled(false);
                    mTxtPayType.setText("已售罄");
                    mTxtCostDesc.setText("课程已售完");
                    mImgCost.setImageResource(R.drawable.navbar_cart_white);
                    mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
                    mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_over);
                    mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_over);
                    mCourseCostLayout.setEnabled(false);
                    mTxtCourseCost.setText("￥" + detailInfo.getFee());
                } else if (courseState == 2) {
                    mTxtPayType.setEnabled(false);
                    mTxtCostDesc.setText("课程已结束");
                    mTxtPayType.setText("未购买");
                    mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
                    mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_no);
                    mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_over);
                    mCourseCostLayout.setEnabled(false);
                    mTxtCourseCost.setText("￥" + detailInfo.getFee());
                } else if (courseState == 3) {
                    mTxtPayType.setEnabled(true);
                    mTxtCostDesc.setText("课程已结束");
                    mTxtPayType.setText("未评价");
                    mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
                    mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_no);
                    mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_over);
                    mCourseCostLayout.setEnabled(false);
                    mTxtCourseCost.setText("￥" + detailInfo.getFee());
                } else if (courseState == 4) {
                    mTxtPayType.setEnabled(false);
                    mTxtCostDesc.setText("课程已结束");
                    mTxtPayType.setText("已评价");
                    mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
                    mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_over);
                    mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_over);
                    mCourseCostLayout.setEnabled(false);
                    mTxtCourseCost.setText("￥" + detailInfo.getFee());
                }
                mTxtCity.setText(detailInfo.getCityname());
                mTxtCourseName.setText(detailInfo.getName());
                mTxtCourseDes.setText(detailInfo.getContent());
                // The master section is shown only when a master photo URL exists. Name, identity
                // and score are written again after this branch whether or not the section is
                // visible.
                if (mCourseDetail.getMasterphoto() != null &&
                        !"".equals(mCourseDetail.getMasterphoto())) {
                    ImageLoader.getInstance().displayImage(detailInfo.getMasterphoto(),
                            mImgMasterHead, options2);
                    mMasterLayout.setVisibility(View.VISIBLE);
                    mTxtMasterName.setText(mCourseDetail.getMastername());
                    mTxtMasterDes.setText(mCourseDetail.getIdentity());
                    mTxtMasterComm.setText(mCourseDetail.getMasterscore() + "个评分");
                } else {
                    mMasterLayout.setVisibility(View.GONE);
                }
                mTxtMasterName.setText(detailInfo.getMastername());
                mTxtMasterDes.setText(detailInfo.getIdentity());
                mTxtMasterComm.setText(detailInfo.getMasterscore() + "个评分");
                // The spot row's visibility depends on the city name, not on the spot name written
                // into it.
                if (detailInfo.getCityname() == null || "".equals(detailInfo.getCityname())){
                    mSpotLayout.setVisibility(View.GONE);
                }else {
                    mSpotLayout.setVisibility(View.VISIBLE);
                }
                mTxtSpotName.setText(detailInfo.getSpotname());
                mTxtCourseDate.setText(detailInfo.getDate());
                mTxtCourseTime.setText(detailInfo.getTime());
                mTxtRemain.setText(detailInfo.getRemain() + "人");
                mTxtTotal.setText(detailInfo.getTotal() + "人");
                mTxtRecipeType.setText(detailInfo.getCategoryname());
                mTxtCourseAddr.setText(detailInfo.getAddress());
                mTxtHotline.setText(detailInfo.getHotline());
                // Recipes from the loaded record fill the adapter. onResume hands the list a new
                // adapter before reloading.
                mMenuRecipeAdapter.addList(mCourseDetail.getCourseRecipeList());
                // getCoursePhotoList is used without a null check, so a record without a list
                // fails here. An empty list leaves the background image as it was.
                if (detailInfo.getCoursePhotoList().size() != 0) {
                    ImageLoader.getInstance().displayImage(detailInfo.getCoursePhotoList().get(0),
                            mImgBgCourse, options);
                }
            } else if (msg.what == 7) {
                String errorMsg = (String) msg.obj;
            } else if (msg.what == 8) {
                ((JSONObject) msg.obj).optString("isTrue").equals("0");
            } else if (msg.what == 9) {//点赞网络出错,(点赞失败)

                // Code 9 is a failed praise request. The toast shows the server's error text and
                // isPraise stays 0, so the user can tap again.
                String errorMsg = (String) msg.obj;
                new ToastUtils(CourseDetailActivity.this, errorMsg);
            } else if (msg.what == 10) {//点赞返回

                // On success the counter shows the loaded count plus one, for example 12 becomes
                // 13. mCourseDetail itself is not changed. Setting isPraise to 1 stops further
                // requests. On a false answer the outline icon is drawn and isPraise stays 0.
                Boolean istrue = (Boolean) msg.obj;
                if (istrue) {

                    Drawable likedrawable =
                            getResources().getDrawable(R.drawable.ico_like_color);
                    mTitlePraise.setText(mCourseDetail.getAgree() + 1 + "");
                    isPraise = 1;
                    mTitlePraise.setCompoundDrawablesWithIntrinsicBounds
                            (likedrawable, null, null, null);
                    mImgPraise.setImageResource(R.drawable.ico_like_big_color);
                } else {

                    Drawable likedrawable =
                            getResources().getDrawable(R.drawable.ico_like_white);
                    mTitlePraise.setCompoundDrawablesWithIntrinsicBounds
                            (likedrawable, null, null, null);
                    mImgPraise.setImageResource(R.drawable.ico_like_big_white);
                }
            } else if (msg.what == 11) {//收藏出错

                // Code 11 is a failed collect request. isCollect stays 0, so another tap retries.
                String errorMsg = (String) msg.obj;
                new ToastUtils(CourseDetailActivity.this, errorMsg);
            } else if (msg.what == 12) {//收藏返回

                // As with praise, success shows the loaded favourite count plus one and sets
                // isCollect to 1. A false answer keeps isCollect at 0 and redraws the outline
                // icons.
                Boolean istrue = (Boolean) msg.obj;
                if (istrue) {

                    Drawable likedrawable =
                            getResources().getDrawable(R.drawable.ico_collect_color);
                    mTitleCollect.setCompoundDrawablesWithIntrinsicBounds
                            (likedrawable, null, null, null);
                    mTitleCollect.setText((mCourseDetail.getFavorite() + 1) + "");
                    isCollect = 1;
                    mImgCollet.setImageResource(R.drawable.ico_collect_big_color);
                } else {

                    Drawable likedrawable =
                            getResources().getDrawable(R.drawable.ico_collect_white);
                    mTitleCollect.setCompoundDrawablesWithIntrinsicBounds
                            (likedrawable, null, null, null);
                    mImgCollet.setImageResource(R.drawable.ico_collect_big_white);
                }
            } else if (msg.what == 13) {//加入购物车失败

                // The toast shows fixed text rather than the server's errorMsg.
                String errorMsg = (String) msg.obj;
                new ToastUtils(CourseDetailActivity.this, "加入购物车失败");
            } else if (msg.what == 14) {//加入购物车返回

                // Only a true answer shows a message. A false answer produces no feedback.
                Boolean istrue = (Boolean) msg.obj;
                if (istrue) {

                    Drawable likedrawable =
                            getResources().getDrawable(R.drawable.ico_collect_color);
                    new ToastUtils(CourseDetailActivity.this, "加入购物车成功");
                }
            }
        }
    };

    /**
     * 开始分享
     */
    private void showShare() {
        // 课程详情尚未加载时无可分享内容
        if (mCourseDetail == null) {
            return;
        }
        // The share SDK is initialised on every share, and nothing is shared until the detail has
        // loaded. The image path uses the same dir and FILE_NAME as saveImg, so it points at the
        // photo downloaded in init once that thread has finished.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(mCourseDetail.getName());
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(mUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(mCourseDetail.getContent());
        // getFilePath receives FILE_NAME with its leading slash, while saveImg wrote it without
        // the slash.
        String path = fileUtils.getFilePath(dir, FILE_NAME);
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        oks.setImagePath(path);
        oks.setUrl(mUrl);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(mUrl);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {

            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    /*
        * 将已下载的课程图片复制到缓存目录
        * */
    private void initImagePath() {
        try {
            // The copy goes into the share SDK's cache directory and is made only when no file
            // exists there yet. An existing copy is kept even if the downloaded photo has changed.
            String cachePath = com.mob.tools.utils.R.getCachePath(this, null);
            testImage = cachePath + "/pic_course_detail.jpg";
            String path = fileUtils.getFilePath(dir, FILE_NAME);
            File file = new File(testImage);
            if (!file.exists()) {
                file.createNewFile();
                // If the saved photo cannot be read, pic is null and compress throws. The
                // Throwable catch then prints the trace and sets testImage to null. The file
                // already created by createNewFile stays in place.
                Bitmap pic = fileUtils.readbitmap(path);
                FileOutputStream fos = new FileOutputStream(file);
                // JPEG at quality 100 keeps the re-encoded copy as close to the downloaded photo
                // as JPEG allows.
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            testImage = null;
        }
    }

    /**
     * Runs on the worker thread started in init. It opens an HTTP connection to the photo URL and
     * streams the body into dir/fileName through write2SDFromInput. I/O errors and malformed URLs
     * are printed and the method returns without a file.
     */
    private void saveImg(String dir, String url, String fileName) {
        try {
            URL urlTemp = new URL(url);
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) urlTemp.openConnection();
                BufferedInputStream input =
                        new BufferedInputStream(urlConnection.getInputStream());
                fileUtils.write2SDFromInput(dir, fileName, input);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is released in finally whether or not the write succeeded.
                urlConnection.disconnect();
            }
        } catch (MalformedURLException urlException) {
            urlException.printStackTrace();
        }
    }

}
