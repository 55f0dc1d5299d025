/*
 * Shows a course reached from an advertisement. The course id comes from the HotAdvertise extra,
 * and DetailCourseLogic is asked for the course details. When they arrive as message 6 on
 * mHandler, the page is filled and the praise, collect and sale state are taken from them. The
 * praise, collect and add-to-cart actions go through their own logic classes, whose callbacks post
 * numbered messages to the same handler, so each result is applied in handleMessage. A background
 * thread downloads the advertisement photo into the dir folder, and showShare later hands that
 * file to OnekeyShare as the share image. Sharing needs a login and a loaded course detail.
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
import com.fq.fangtai.entity.HotAdvertise;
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

/**
 * 广告进入的课程详情页，可点赞、收藏、加入购物车，并分享课程链接和广告图片
 */

public class CourseAdvertiseMixActivity extends BaseFragmentActivity {

	/**
	 * What-code that makes mHandler call showShare; the other message codes used here are the
	 * literals 5 to 14.
	 */
	private static final int INIT_SDK = 1;

	/**
	 * Title bar whose background alpha the scroll listener raises from 0 to 255 as the page
	 * scrolls down.
	 */
	private RelativeLayout mTitleHeadLayout;
	private NotifyingScrollView mScrollView;
	private android.widget.ImageView mTitleBack;
	private android.widget.ImageView mTitleShop, mTitleShare;
	private TextView mTitlePraise, mTitleCollect;
	private InfiniteViewPager mViewPager;
	private CirclePageIndicator mCircleIndicator;
	private TextView mTxtPayType, mTxtCity, mTxtCourseName, mTxtCourseDes;
	private RelativeLayout mMasterLayout;
	private android.widget.ImageView mImgMasterHead;
	private TextView mTxtMasterName, mTxtMasterDes, mTxtMasterComm;
	private RatingBar mRatingBar;
	private RelativeLayout mSpotLayout;
	private TextView mTxtSpotName;
	private TextView mTxtCourseDate, mTxtCourseTime;
	private TextView mTxtRemain, mTxtTotal;
	private TextView mTxtRecipeType;
	private RelativeLayout mSpotAddrLayout;
	private TextView mTxtCourseAddr;
	private RelativeLayout mHotlineLayout;
	private TextView mTxtHotline;
	private RelativeLayout mCourseCostLayout;
	private TextView mTxtCourseCost, mTxtCostDesc;
	private android.widget.ImageView mImgCost;
	private MyListView mRecipeListView;
	private ImageView mImgBgCourse;
	private android.widget.ImageView mImgLog, mImgPraise,
			mImgCollet;

	/**
	 * Adapters are created in init and filled only when the course detail arrives in message 6.
	 */
	private MenuRecipeAdapter mMenuRecipeAdapter;
	private CourseDetailPagerAdapter mPagerAdapter;
	private ArrayList<String> mPhotoList;

	/**
	 * Taken from the advertisement id, so the advertisement and the course share one id.
	 */
	private int courseId;
	/**
	 * Current user id, sent with every praise, collect and cart request.
	 */
	private int clientId;
	/**
	 * Copied from the detail in message 6; the branches there treat 0 as not yet done and 1 as
	 * done. isCollect also adjusts the favorite count shown after a collect.
	 */
	private int isPraise;
	private int isCollect;
	private int isScore;

	/**
	 * Read from preferences in onResume; share and add-to-cart check it before acting.
	 */
	private boolean islogin;

	/**
	 * options is for course photos and options2 for the master avatar; they differ only in the
	 * placeholder image.
	 */
	private DisplayImageOptions options, options2;

	private String url_pic;
	/**
	 * Set by initImagePath to the copy of the share picture in the ShareSDK cache folder, or to
	 * null if that copy fails.
	 */
	private String testImage ;
	/**
	 * Created in init before the download thread starts, because saveImg writes through it.
	 */
	private FileUtils fileUtils = null;
	/**课程分享页的链接前缀**/
	private String url = "http://life.vendor.example/app/jsp/course.jsp?id=";

	/**分享图片保存的文件夹**/

	private String dir = "fangtai";

	/**
	 * Set once in init from the launching intent, which must carry it under
	 * SIMPLE_COURSE_ADVERTISE.
	 */
	private HotAdvertise mHotAdvertise;
	/**
	 * Stays null until message 6 arrives, so click handlers and showShare check for null before
	 * reading it.
	 */
	private CourseDetail mCourseDetail = null;

	/**
	 * Share link: the url prefix followed by the advertisement id, used as the title link, the
	 * link and the site link in showShare.
	 */
	private String mUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_detail);
		// Must follow init, because the listeners are attached to views that init looks up.
		init();
		initListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(CourseAdvertiseMixActivity.this);
		// Re-read on every resume so the flag and id are current after returning from LandActivity.
		islogin = PrefsUtil.getBooleanPreference(CourseAdvertiseMixActivity.this, "islogin", false);
		clientId = User.getInstance().getId();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(CourseAdvertiseMixActivity.this);
	}

	@Override
	protected void init() {
		// Same placeholder for loading, empty URI and failure; images are cached on disk only, and
		// RGB_565 stores each pixel in 2 bytes instead of 4.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_defaul_175_242).
				showImageForEmptyUri(R.drawable.img_defaul_175_242).
				showImageOnFail(R.drawable.img_defaul_175_242).
				cacheInMemory(false).cacheOnDisk(true).considerExifParams(true).
				imageScaleType(ImageScaleType.EXACTLY).
				bitmapConfig(Bitmap.Config.RGB_565).build();

		options2 = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_defaultavatar).
				showImageForEmptyUri(R.drawable.img_defaultavatar).
				showImageOnFail(R.drawable.img_defaultavatar).
				cacheInMemory(false).cacheOnDisk(true).considerExifParams(true).
				imageScaleType(ImageScaleType.EXACTLY).
				bitmapConfig(Bitmap.Config.RGB_565).build();
		fileUtils = new FileUtils();
		// If the extra is missing, this is null and the next line throws, so every caller must put
		// the advertisement in the intent.
		mHotAdvertise = (HotAdvertise) getIntent().getSerializableExtra("SIMPLE_COURSE_ADVERTISE");
		courseId = mHotAdvertise.getId();
		// Read at creation and again on every resume, so logging in from this screen updates the
		// id sent with praise, collect or cart requests.
		clientId = User.getInstance().getId();

		mPhotoList = new ArrayList<String>();
		// For example, an advertisement id of 42 gives the url prefix with 42 appended.
		mUrl = url+mHotAdvertise.getId();

		mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_course_detail_title_layout);
		// Starts fully transparent so the photo pager shows through the title bar; the scroll
		// listener makes it opaque.
		mTitleHeadLayout.getBackground().setAlpha(0);
		mTitleBack = (android.widget.ImageView) findViewById(R.id.img_course_detail_title_back);
		mTitleShop = (android.widget.ImageView) findViewById(R.id.img_course_detail_title_shop);
		mTitleShare = (android.widget.ImageView) findViewById(R.id.img_course_detail_title_share);
		mTitlePraise = (TextView) findViewById(R.id.tv_course_detail_title_praise);
		mTitleCollect = (TextView) findViewById(R.id.tv_course_detail_title_collect);

		mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_course_detail);

		// Sets the starting offset to 20 pixels, both at once and as a smooth scroll.
		mScrollView.scrollTo(0, 20);
		mScrollView.smoothScrollTo(0, 20);


		// White icons suit the transparent title over the photo; the scroll listener switches to
		// black ones once the bar is opaque.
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



		mMenuRecipeAdapter = new MenuRecipeAdapter(CourseAdvertiseMixActivity.this);
		mPagerAdapter = new CourseDetailPagerAdapter(CourseAdvertiseMixActivity.this);

		mRecipeListView.setAdapter(mMenuRecipeAdapter);
		mViewPager.setAdapter(mPagerAdapter);

		// Issued before the listeners are attached; the result is applied later by mHandler,
		// whichever comes first.
		getCourseDetail(courseId,clientId);

		/*把广告图片保存到本地，供分享使用*/
		if(mHotAdvertise.getPhotoUrl()!=null&&!"".equals(mHotAdvertise.getPhotoUrl())){
			new Thread() {
				public void run() {
					saveImg(dir, mHotAdvertise.getPhotoUrl(), "pic_course_advertise.jpg");
				}

			}.start();
		}


	}

	@Override
	protected void initListener() {

		mScrollView
				.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
					@Override
					public void onScrollChanged(ScrollView who, int l, int t,
								int oldl, int oldt) {
						// Scroll distance in pixels over which the title bar fades in.
						int lHeight = 600;
						if (t <= lHeight) {
							// Alpha grows linearly with the scroll offset, for example t = 300
							// gives 300 / 600 * 255 = 127.5, truncated to 127. Past 600 pixels the
							// bar is fully opaque and the icons turn black.
							int progress = (int) (new Float(t) / new Float(
									lHeight) * 255);
							mTitleHeadLayout.getBackground().setAlpha(progress);
							mTitleBack.setImageResource(R.drawable.navbar_back_white);
							mTitleShop.setImageResource(R.drawable.navbar_cart_white);
							mTitleShare.setImageResource(R.drawable.navbar_share_white);
						} else {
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

		/** 点赞 **/
		mTitlePraise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike the large praise image below, this sends a praise request whatever the
				// current praise state and without checking the login.
				getCoursePraise(clientId,courseId);
			}
		});
		/** 收藏 **/
		mTitleCollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getCourseCollect(clientId,courseId);
			}
		});
		/** 购物车 **/
		mTitleShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		/**分享**/
		mTitleShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Logged-in users share through mHandler; others are sent to LandActivity, and
				// onResume re-reads the login flag when they come back.
				if(islogin){
					Message message = Message.obtain();
					message.what = INIT_SDK;
					mHandler.sendMessage(message);
				}else{
					startActivity(new Intent(CourseAdvertiseMixActivity.this, LandActivity.class));
				}
			}
		});
		/** 老师 **/
		mImgMasterHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens only after the detail has loaded and the master URL is non-empty. The
				// whole CourseDetail is passed under URL_WEB_DETAIL, not a URL string.
				if(mCourseDetail != null){
					if(mCourseDetail.getMasterUrl()!=null&&!"".equals(mCourseDetail.getMasterUrl())){
						Intent intent = new Intent();
						intent.putExtra("URL_WEB_DETAIL",mCourseDetail);
						intent.setClass(CourseAdvertiseMixActivity.this, SpotDetailWebActivity.class);
						startActivity(intent);
					}
				}
			}
		});
		/** 评论 **/
		mRatingBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the rating page only for a logged-in user, a loaded detail in state 3 and
				// a non-empty score URL; here the extra is the score URL string itself.
				if(mCourseDetail != null){
					if(islogin){
						if(mCourseDetail.getState()==3){
							if(mCourseDetail.getScoreUrl()!=null&&!"".equals(mCourseDetail.getScoreUrl())) {
								Intent tomark = new Intent();
								tomark.putExtra("URL_WEB_DETAIL", mCourseDetail.getScoreUrl());
								tomark.setClass(CourseAdvertiseMixActivity.this,EvaluationWebActivity.class);
								startActivity(tomark);
							}
						}
					}
				}
			}
		});
		/** 门店 **/
		mSpotLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mCourseDetail != null){
					// Same pattern as the master avatar, gated on the shop URL, and it also passes
					// the whole CourseDetail.
					if(mCourseDetail.getShopUrl()!=null&&!"".equals(mCourseDetail.getShopUrl())){
						Intent intent = new Intent();
						intent.putExtra("URL_WEB_DETAIL",mCourseDetail);
						intent.setClass(CourseAdvertiseMixActivity.this, SpotDetailWebActivity.class);
						startActivity(intent);
					}
				}
			}
		});
		/** 门店导航 **/
		mSpotAddrLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		/** 门店电话 **/
		mHotlineLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// ACTION_DIAL opens the dialer with the number filled in, without placing the
				// call, using whatever text the hotline view holds, which message 6 sets.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mTxtHotline.getText().toString()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		/** 购物车 **/
		mCourseCostLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The row is enabled only in course state 0, as set in message 6, so a disabled
				// row gets no clicks.
				if(islogin){
					getAddCart(clientId,courseId);
				}else{
					startActivity(new Intent(CourseAdvertiseMixActivity.this,LandActivity.class));
				}
			}
		});
		/** 点赞 **/
		mImgPraise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mCourseDetail != null){
					// Sends a request only while the loaded detail says the user has not yet
					// praised; later taps after a successful praise still see the old value,
					// because message 10 does not update mCourseDetail.
					if(mCourseDetail.getIsAgree()==0){
						getCoursePraise(clientId,courseId);
					}
				}
			}
		});
		/** 收藏 **/
		mImgCollet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mCourseDetail != null){
					// Sends a request only while the loaded detail says the course is not yet a
					// favorite.
					if(mCourseDetail.getIsFavorite()==0){
						getCourseCollect(clientId,courseId);
					}
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The pager scrolls itself only while the activity is visible; onStop stops it before
		// calling super.
		if(mViewPager!=null){
			mViewPager.startAutoScroll();
		}
	}

	@Override
	protected void onStop() {
		if(mViewPager!=null){
			mViewPager.stopAutoScroll();
		}
		super.onStop();
	}

	/**
	 * Posts message 5 with the error text and arg1 = 1 on failure, or message 6 with the
	 * CourseDetail on success. Nothing is called after construction; the ids go straight to the
	 * constructor.
	 */
	private void getCourseDetail(int courseid,int clientid){
		new DetailCourseLogic(new DetailCourseLogic.DetailCourseLogicInterface() {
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
		},courseid,clientid);
	}

	/**
	 * Posts message 9 with the error text on failure, or message 10 with the Boolean result on
	 * success.
	 */
	private void getCoursePraise(int clientId,int courseid){
		PraiseCourseLogic praiseLogic = new PraiseCourseLogic(new PraiseCourseLogic.PraiseCourseInterface() {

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
		praiseLogic.praiseCourse(clientId,courseid);
	}

	/**
	 * Posts message 11 with the error text on failure, or message 12 with the Boolean result on
	 * success.
	 */
	private void getCourseCollect(int clientId,int courseid){
		CollectCourseLogic colletLogic = new CollectCourseLogic(new CollectCourseLogic.CollectCourseInterface() {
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

	/**
	 * Posts message 13 on failure, or message 14 with the Boolean result on success.
	 */
	private void getAddCart(int clientId,int courseid){
		AddCartLogic cartLogic = new  AddCartLogic (new AddCartLogic.AddCartInterface() {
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
	 * Created with no Looper, so it uses the looper of the thread that builds the activity, the
	 * main thread; every request result is applied to the views here, whatever thread the callback
	 * ran on.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == INIT_SDK){
				showShare();
			}else if(msg.what==5){
				String errMsg = (String) msg.obj;
			}else if(msg.what==6){
				// Keeps the detail for the click handlers and showShare, and copies the praise,
				// favorite and score flags into fields.
				CourseDetail detailInfo = (CourseDetail) msg.obj;
				mPhotoList = detailInfo.getCoursePhotoList();
				mCourseDetail = (CourseDetail) detailInfo;
				isPraise = detailInfo.getIsAgree();
				isCollect = detailInfo.getIsFavorite();
				isScore = detailInfo.getIsScore();

				System.out.println("mur----->"+mCourseDetail.getLinkUrl());

				// The adapter gets its photos before the indicator is bound, so the indicator sees
				// the real page count; pages advance every 3000 ms.
				mPagerAdapter.setDataList(mPhotoList);
				mViewPager.setAutoScrollTime(3000);//轮播时间
				mViewPager.startAutoScroll();
				mCircleIndicator.setViewPager(mViewPager);

				// Flag 0 shows the outline icons and 1 the colored ones; both show the praise
				// count, and any other value leaves the layout defaults.
				if(isPraise==0){
					Drawable likedrawable=getResources().getDrawable(R.drawable.ico_like_color_copy);
					mTitlePraise.setText(""+mCourseDetail.getAgree());    //点赞数
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
					mImgPraise.setImageResource(R.drawable.ico_like_big_white);
				}else if(isPraise==1){
					mTitlePraise.setText(""+mCourseDetail.getAgree());    //点赞数
					Drawable likedrawable=getResources().getDrawable(R.drawable.ico_like_color);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
					mImgPraise.setImageResource(R.drawable.ico_like_big_color);
				}

				if(isCollect==0){
					mTitleCollect.setText(""+mCourseDetail.getFavorite());   	//收藏数
					Drawable collerawable=getResources().getDrawable(R.drawable.ico_collect_black);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(collerawable, null, null, null);
					mImgCollet.setImageResource(R.drawable.ico_collect_big_white);
				}else if(isCollect==1){
					mTitleCollect.setText(""+mCourseDetail.getFavorite());    //收藏数
					Drawable likedrawable=getResources().getDrawable(R.drawable.ico_collect_color);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
					mImgCollet.setImageResource(R.drawable.ico_collect_big_color);
				}
				// Course state: 0 on sale, 1 sold out, 2 ended and not bought, 3 ended and
				// awaiting a rating, 4 rated. Only state 0 enables the cart row, and only states 0
				// and 3 enable the pay label, which matches the rating bar's state 3 check.
				int courseState = mCourseDetail.getState();
				if(courseState==0){
					mTxtPayType.setText("￥"+detailInfo.getFee());
					Drawable moneydrawable=getResources().getDrawable(R.drawable.navbar_cart_white);
					mTxtPayType.setCompoundDrawablesWithIntrinsicBounds(moneydrawable, null, null, null);
					mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
					mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_no);
					mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_no);
					mTxtCourseCost.setText("￥"+detailInfo.getFee());
					mTxtCostDesc.setText("课程售价");
					mCourseCostLayout.setEnabled(true);
					mTxtPayType.setEnabled(true);
				} else if(courseState==1){//已售罄
					mTxtPayType.setEnabled(false);
					mTxtPayType.setText("已售罄");
					mTxtCostDesc.setText("课程已售完");
					mImgCost.setImageResource(R.drawable.navbar_cart_white);
					mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
					mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_over);
					mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_over);
					mCourseCostLayout.setEnabled(false);
					mTxtCourseCost.setText("￥"+detailInfo.getFee());
				}else if(courseState==2){   //未购买
					mTxtPayType.setEnabled(false);
					mTxtCostDesc.setText("课程已结束");
					mTxtPayType.setText("未购买");
					mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
					mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_no);
					mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_over);
					mCourseCostLayout.setEnabled(false);
					mTxtCourseCost.setText("￥"+detailInfo.getFee());
				}else if(courseState==3){	//未评价
					mTxtPayType.setEnabled(true);
					mTxtCostDesc.setText("课程已结束");
					mTxtPayType.setText("未评价");
					mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
					mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_no);
					mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_over);
					mCourseCostLayout.setEnabled(false);
					mTxtCourseCost.setText("￥"+detailInfo.getFee());
				}else if(courseState==4){   //已评价
					mTxtPayType.setEnabled(false);
					mTxtCostDesc.setText("课程已结束");
					mTxtPayType.setText("已评价");
					mTxtPayType.setTextColor(Color.parseColor("#FFFFFF"));
					mTxtPayType.setBackgroundResource(R.drawable.bg_course_pay_over);
					mCourseCostLayout.setBackgroundResource(R.drawable.bg_cart_pay_over);
					mCourseCostLayout.setEnabled(false);
					mTxtCourseCost.setText("￥"+detailInfo.getFee());
				}

				mTxtCity.setText(detailInfo.getCityname());
				mTxtCourseName.setText(detailInfo.getName());
				mTxtCourseDes.setText(detailInfo.getContent());
				// The master section shows only when there is a master photo; the name, identity
				// and score lines below are set again either way.
				if(mCourseDetail.getMasterphoto()!=null && !"".equals(mCourseDetail.getMasterphoto())){
					ImageLoader.getInstance().displayImage(detailInfo.getMasterphoto(), mImgMasterHead, options2);
					mMasterLayout.setVisibility(View.VISIBLE);
					mTxtMasterName.setText(mCourseDetail.getMastername()); //老师名字
					mTxtMasterDes.setText(mCourseDetail.getIdentity());    //老师身份
					mTxtMasterComm.setText(mCourseDetail.getMasterscore()+"个评分"); //老师评分
				}else{
					mMasterLayout.setVisibility(View.GONE);
				}
				mTxtMasterName.setText(detailInfo.getMastername());
				mTxtMasterDes.setText(detailInfo.getIdentity());
				mTxtMasterComm.setText(detailInfo.getMasterscore()+"个评分");
				// The spot section shows only when the city name is non-empty.
				if(detailInfo.getCityname()!=null&&!"".equals(detailInfo.getCityname())){
					mSpotLayout.setVisibility(View.VISIBLE);
				}else{
					mSpotLayout.setVisibility(View.GONE);
				}
				mTxtSpotName.setText(detailInfo.getSpotname());
				mTxtCourseDate.setText(detailInfo.getDate());
				mTxtCourseTime.setText(detailInfo.getTime());
				mTxtRemain.setText(detailInfo.getRemain()+"人");
				mTxtTotal.setText(detailInfo.getTotal()+"人");
				mTxtRecipeType.setText(detailInfo.getCategoryname());
				mTxtCourseAddr.setText(detailInfo.getAddress());
				mTxtHotline.setText(detailInfo.getHotline());
				mMenuRecipeAdapter.addList(mCourseDetail.getCourseRecipeList());
				// The first course photo, if any, also becomes the background image.
				if(detailInfo.getCoursePhotoList().size()!=0){
					ImageLoader.getInstance().displayImage(detailInfo.getCoursePhotoList().get(0),mImgBgCourse, options);
				}
			}else if(msg.what==7){
				String obj = (String) msg.obj;
			}else if(msg.what==8){
				((JSONObject) msg.obj).optString("isTrue").equals("0");
			}else if(msg.what==9){
				// Praise and collect errors show the server message, while a cart error always
				// shows the fixed failure text.
				String errMsg = (String) msg.obj;
				new ToastUtils(CourseAdvertiseMixActivity.this,errMsg);
			}else if(msg.what==10){
				// Swaps only the icons; the praise count set by message 6 stays as it was.
				Boolean istrue = (Boolean) msg.obj;
				if(istrue){
					Drawable likedrawable=getResources().getDrawable(R.drawable.ico_like_color);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
					mImgPraise.setImageResource(R.drawable.ico_like_big_color);
				}else{
					Drawable likedrawable=getResources().getDrawable(R.drawable.ico_like_white);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
					mImgPraise.setImageResource(R.drawable.ico_like_big_white);
				}
			}else if(msg.what==11){
				String errMsg = (String) msg.obj;
				new ToastUtils(CourseAdvertiseMixActivity.this,errMsg);
			}else if(msg.what==12){
				Boolean istrue = (Boolean) msg.obj;
				if(istrue){
					// The count the server gave, minus the user's earlier favorite, plus this new
					// one. For example, favorite 10 with isCollect 0 shows 11; with isCollect 1 it
					// stays 10.
					if(mCourseDetail != null) mTitleCollect.setText((mCourseDetail.getFavorite()-isCollect+1)+"");
					Drawable likedrawable=getResources().getDrawable(R.drawable.ico_collect_color);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
					mImgCollet.setImageResource(R.drawable.ico_collect_big_color);
				}else{
					Drawable likedrawable=getResources().getDrawable(R.drawable.ico_collect_white);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(likedrawable, null, null, null);
					mImgCollet.setImageResource(R.drawable.ico_collect_big_white);
				}
			}else if(msg.what==13){
				String errMsg = (String) msg.obj;
				new ToastUtils(CourseAdvertiseMixActivity.this, "加入购物车失败");
			}else if(msg.what==14){
				// Success shows a toast; a false result shows nothing.
				Boolean istrue = (Boolean) msg.obj;
				if(istrue){
					Drawable likedrawable=getResources().getDrawable(R.drawable.ico_collect_color);
					new ToastUtils(CourseAdvertiseMixActivity.this, "加入购物车成功");
				}
			}
		}
	};

	/**
	 * Leading slash so it can be appended directly to a folder path, as initImagePath does with
	 * the cache path.
	 */
	private static final String FILE_NAME="/pic_course_advertise.jpg";
	/**
	 * Does nothing until mCourseDetail is set by message 6, because its name and content are read
	 * directly for the share title and text.
	 */
	private void showShare() {
		if(mCourseDetail == null){
			return;
		}

		// ShareSDK is set up on each share, before the OnekeyShare is built.
		ShareSDK.initSDK(CourseAdvertiseMixActivity.this);

		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题，微信、QQ和QQ空间等平台使用
		oks.setTitle(mCourseDetail.getName());
		// titleUrl QQ和QQ空间跳转链接
		oks.setTitleUrl(mUrl);
		// text是分享文本，所有平台都需要这个字段
		oks.setText(mCourseDetail.getContent());

		// Same folder and name that the download thread saved to; if that download has not
		// finished or failed, the file may not exist yet.
		String path = fileUtils.getFilePath(dir,FILE_NAME);
		oks.setImagePath(path);//确保SDcard下面存在此张图片

		// url仅在微信（包括好友和朋友圈）中使用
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
			public void onComplete(Platform arg0, int arg1,HashMap<String, Object> arg2) {
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {

			}
		});
		oks.show(this);
	}

	/**
	 * Copies the saved share picture into the ShareSDK cache folder as a JPEG at quality 100. It
	 * does so only when the target file is not already there; any error leaves testImage null.
	 */
	private void initImagePath() {
		try {
			String cachePath = com.mob.tools.utils.R.getCachePath(this, null);
			testImage = cachePath +FILE_NAME;
			String path = fileUtils.getFilePath(dir,FILE_NAME);
			File file = new File(testImage);
			if (!file.exists()) {
				// The empty file is created first, then filled by compressing the bitmap read from
				// the saved picture.
				file.createNewFile();

				Bitmap pic = fileUtils.readbitmap(path);
				FileOutputStream fos = new FileOutputStream(file);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
		} catch(Throwable t) {
			t.printStackTrace();
			testImage = null;
		}
	}


	/**
	 * Opens an HTTP connection to url and streams the response into file under dir through
	 * FileUtils. IO errors and a malformed URL are only printed, so the share image is then
	 * missing. The connection is closed in finally.
	 */
	private void saveImg(String dir,String url,String file) {
		try {
			URL urlTemp = new URL(url);
			HttpURLConnection urlConnection = null;
			try {
				urlConnection = (HttpURLConnection) urlTemp
						.openConnection();
				BufferedInputStream in = new BufferedInputStream(
						urlConnection.getInputStream());
				fileUtils.write2SDFromInput(dir,file, in);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				urlConnection.disconnect();
			}

		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
	}

}
