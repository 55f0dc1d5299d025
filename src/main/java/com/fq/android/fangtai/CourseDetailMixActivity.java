/*
 * Shows the full detail page for one cooking course and lets the user like, favourite, buy, rate
 * or share it. The lightweight HotCourseDetail passed in the launching Intent supplies the course
 * id, which is used to request the full CourseDetail. Every network callback (detail, praise,
 * collect, cart) is turned into a Message with a numeric what code and posted to mHandler, which
 * updates the views. mCourseDetail stays null until the detail message (what 6) arrives, so the
 * click handlers check it before acting. Sharing uses OnekeyShare with a local copy of the course
 * photo that init downloads on a background thread.
 */
package com.fq.android.fangtai;

import com.fq.android.fangtai.configure.SystemVariable;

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
import com.fq.fangtai.entity.HotCourseDetail;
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

public class CourseDetailMixActivity extends BaseFragmentActivity {

	/**
	 * Clickable sections of the page; their click handlers are wired in initListener, and the cost
	 * layout's enabled state is switched per course state in mHandler.
	 */
	private RelativeLayout mTitleHeadLayout, mMasterLayout, mSpotLayout,
			mSpotAddrLayout, mHotlineLayout, mCourseCostLayout;
	private NotifyingScrollView mScrollView;
	private android.widget.ImageView mTitleBack, mTitleShop, mTitleShare,
			mImgMasterHead, mImgCost, mImgLog, mImgPraise, mImgCollet;
	/**
	 * Uses the app's own ImageView widget, unlike the android.widget.ImageView fields above, and
	 * shows the first course photo as the page background.
	 */
	private ImageView mImgBgCourse;
	private TextView mTxtCostDesc, mTxtPayType, mTxtCity, mTxtCourseName,
			mTxtCourseDes, mTxtMasterName, mTxtMasterDes, mTxtMasterComm,
			mTxtSpotName, mTxtCourseDate, mTxtCourseTime, mTxtRemain,
			mTxtTotal, mTxtRecipeType, mTxtCourseAddr, mTxtHotline,
			mTxtCourseCost, mTitlePraise, mTitleCollect;
	private RatingBar mRatingBar;
	private MyListView mRecipeListView;
	private MenuRecipeAdapter mMenuRecipeAdapter;
	private InfiniteViewPager mViewPager;
	private CourseDetailPagerAdapter mPagerAdapter;
	private ArrayList<String> mPhotoList;
	/**
	 * options is for course photos and options2 for the master's avatar; each shows its own
	 * placeholder while loading, for an empty URI and on failure, with memory and disk caching
	 * turned off.
	 */
	private DisplayImageOptions options, options2;
	private CirclePageIndicator mCircleIndicator;
	/**
	 * Message code that makes mHandler open the share panel; the other codes (5 to 14) are written
	 * as literals in the callbacks and in handleMessage.
	 */
	private static final int INIT_SDK = 1;

	private String mUrl;
	private FileUtils fileUtils = null;
	/**
	 * Base share link; the course id is appended in init, so id 42 gives
	 * ".../app/jsp/course.jsp?id=42".
	 */
	private String url = SystemVariable.SERVER__REAL_IP + "/app/jsp/course.jsp?id=";
	private String dir = "fangtai";
	/**
	 * Leading slash included because it is passed to FileUtils.getFilePath and appended to the
	 * cache path in initImagePath.
	 */
	private static final String FILE_NAME = "/pic_course_mix.jpg";

	private HotCourseDetail mHotCourseDetail;
	/**
	 * Null until the detail request succeeds; every listener that reads it checks for null first.
	 */
	private CourseDetail mCourseDetail = null;

	private int courseId;
	private int clientId;

	/**
	 * Copied from the loaded detail; in this class a value of 0 allows a praise or collect
	 * request, and 1 selects the coloured icons.
	 */
	private int isPraise;
	private int isCollect;
	private int isScore;
	/**
	 * Re-read from preferences in onResume, so it reflects a login made in LandActivity before
	 * this page came back to the front.
	 */
	private boolean islogin;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init relies on this layout being set, because it looks up every view by id from it.
		setContentView(R.layout.activity_course_detail);
		init();
		initListener();
	}


	@Override
	public void onResume() {

		super.onResume();
		MobclickAgent.onResume(this);
		// Both values are refreshed on every resume because the share, pay and cost handlers send
		// users to LandActivity, and the user may return logged in as a different client.
		islogin = PrefsUtil.getBooleanPreference(this,
				"islogin", false);
		clientId = User.getInstance().getId();
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Builds the image options, reads the course passed in, binds all views and adapters, starts
	 * the detail request, and starts a background download of the course photo for sharing.
	 */
	@Override
	protected void init() {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaul_175_242)
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)
				.showImageOnFail(R.drawable.img_defaul_175_242)
				.cacheInMemory(false).cacheOnDisk(false)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();// 设置图片在下载期间显示的图片

		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaultavatar)
				.showImageForEmptyUri(R.drawable.img_defaultavatar)
				.showImageOnFail(R.drawable.img_defaultavatar)
				.cacheInMemory(false).cacheOnDisk(false)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();// 设置图片在下载期间显示的图片
		fileUtils = new FileUtils();
		// The "SIMPLE_COURSE_INFO" extra must be present; if it is missing, the getId call on the
		// next line throws.
		mHotCourseDetail = (HotCourseDetail) getIntent().getSerializableExtra(
				"SIMPLE_COURSE_INFO");
		courseId = mHotCourseDetail.getId();
		clientId = User.getInstance().getId();

		mPhotoList = new ArrayList<String>();
		mUrl = new StringBuilder(url).append(mHotCourseDetail.getId())
				.toString();
		mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_course_detail_title_layout);
		// Starts with a fully transparent title bar, which matches alpha 0 that the scroll
		// listener computes at scroll offset 0.
		mTitleHeadLayout.getBackground().setAlpha(0);
		mTitleBack = (android.widget.ImageView) findViewById(R.id.img_course_detail_title_back);
		mTitleShop = (android.widget.ImageView) findViewById(R.id.img_course_detail_title_shop);
		mTitleShare = (android.widget.ImageView) findViewById(R.id.img_course_detail_title_share);
		mTitlePraise = (TextView) findViewById(R.id.tv_course_detail_title_praise);
		mTitleCollect = (TextView) findViewById(R.id.tv_course_detail_title_collect);
		mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_course_detail);
		mScrollView.scrollTo(0, 20);
		mScrollView.smoothScrollTo(0, 20);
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
		// clientId is sent along with the course id, and the returned detail carries per-user
		// flags such as getIsAgree and getIsFavorite.
		getCourseDetail(courseId, clientId);
		// Skips the download when the photo URL is null or empty; otherwise the network I/O in
		// saveImg runs on a new thread so it stays off the UI thread.
		if (mHotCourseDetail.getPhotoUrl() != null
				&& !"".equals(mHotCourseDetail.getPhotoUrl())) {
			new Thread() {
				public void run() {
					// The file name matches FILE_NAME minus its leading slash; showShare later
					// passes FILE_NAME to getFilePath to find this image.
					saveImg(dir, mHotCourseDetail.getPhotoUrl(), "pic_course_mix.jpg");
				};
			}.start();
		}
	}

	@Override
	protected void initListener() {
		// Fades in the title bar as the page scrolls: within the first 600 px the alpha rises in
		// proportion, and past that the bar is opaque and the icons switch from white to black.
		mScrollView
				.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
					public void onScrollChanged(ScrollView who, int l, int t,
							int oldl, int oldt) {
						int lHeight = 600;
						if (t <= lHeight) {
							// Linear mapping of offset to alpha 0..255; for example t = 300 gives
							// 300 / 600 * 255 = 127.5, which truncates to 127.
							int progress = (int) ((new Float(t)
									/ new Float(lHeight) * 255));

							mTitleHeadLayout.getBackground().setAlpha(progress);
							mTitleBack.setImageResource(R.drawable.navbar_back_white);
							mTitleShop
									.setImageResource(R.drawable.navbar_cart_white);
							mTitleShare
									.setImageResource(R.drawable.navbar_share_white);
						} else {
							mTitleHeadLayout.getBackground().setAlpha(255);
							mTitleBack
									.setImageResource(R.drawable.navbar_back_black);
							mTitleShop
									.setImageResource(R.drawable.navbar_cart_black);
							mTitleShare
									.setImageResource(R.drawable.navbar_share_black);
						}
					}
				});

		mTitleBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishWithAnimation();
			}
		});

		// A praise request is sent only when the loaded detail reports getIsAgree() == 0; if the
		// flag is 1, or nothing is loaded yet, the click does nothing.
		mTitlePraise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(mCourseDetail != null){
					if(mCourseDetail.getIsAgree() == 0){
						getCoursePraise(clientId, courseId);	
					}
				}
			}
		});


		// Same rule as praise, using getIsFavorite() == 0.
		mTitleCollect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				if(mCourseDetail != null){
					if(mCourseDetail.getIsFavorite() == 0){
						getCourseCollect(clientId, courseId);
	
					}
				}
			}
		});

		mTitleShop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// Sharing goes through mHandler with INIT_SDK instead of calling showShare directly; users
		// who are not logged in are sent to LandActivity.
		mTitleShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(islogin){
					Message message = Message.obtain();
					message.what = INIT_SDK;
					mHandler.sendMessage(message);
				}else{
					startActivity(new Intent(CourseDetailMixActivity.this, LandActivity.class));
				}
			}
		});

		mImgMasterHead.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the web page only when a master URL exists; it passes the whole
				// CourseDetail under "URL_WEB_DETAIL", whereas the rating bar passes a plain URL
				// string under the same key.
				if (mCourseDetail != null
						&& mCourseDetail.getMasterUrl() != null
						&& !"".equals(mCourseDetail.getMasterUrl())) {
					Intent intent = new Intent();
					intent.putExtra("URL_WEB_DETAIL", mCourseDetail);
					intent.setClass(CourseDetailMixActivity.this,
							SpotDetailWebActivity.class);
					startActivity(intent);
				}
			}
		});

		// Opens payment only for a logged-in user and only when the course state is 0, the one
		// state in which mHandler shows the price on this button.
		mTxtPayType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(islogin){
					if (mCourseDetail != null && mCourseDetail.getState() == 0) {
						Intent intent = new Intent(CourseDetailMixActivity.this,
								OrderPayActivity.class);
						intent.putExtra("COURSE_INFO", mCourseDetail);
						startActivity(intent);
					}
				}else{
					startActivity(new Intent(CourseDetailMixActivity.this, LandActivity.class));
				}
			}
		});

		mRatingBar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mCourseDetail != null){
					// Rating is reachable only for a logged-in user with course state 3, the state
					// in which mHandler labels the pay button "未评价", and only when the detail has
					// a score URL.
					if(islogin && mCourseDetail.getState() == 3){
						if(mCourseDetail.getScoreUrl() != null && !"".equals(mCourseDetail.getScoreUrl())){
							Intent intent = new Intent();
							intent.putExtra("URL_WEB_DETAIL", mCourseDetail.getScoreUrl());
							intent.setClass(CourseDetailMixActivity.this, EvaluationWebActivity.class);
							startActivity(intent);
						}
					}
				}
			}
		});

		// Opens the spot page only if a shop URL exists, passing the whole CourseDetail like the
		// master avatar does.
		mSpotLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCourseDetail != null && mCourseDetail.getShopUrl() != null
						&& !"".equals(mCourseDetail.getShopUrl())) {
					Intent intent = new Intent();
					intent.putExtra("URL_WEB_DETAIL", mCourseDetail);
					intent.setClass(CourseDetailMixActivity.this,
							SpotDetailWebActivity.class);
					startActivity(intent);
				}
			}
		});

		mSpotAddrLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		mHotlineLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dials the number currently shown in the hotline view, which mHandler fills from
				// the detail; before the detail loads this is whatever text the layout holds.
				Intent intent = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + mTxtHotline.getText().toString()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		// Has no state check of its own: for states 1 to 4 mHandler disables this layout, so the
		// click is not delivered.
		mCourseCostLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(islogin){
					if(mCourseDetail != null){
						Intent intent = new Intent(CourseDetailMixActivity.this,
								OrderPayActivity.class);
						intent.putExtra("COURSE_INFO", mCourseDetail);
						startActivity(intent);
						
					}
				}else{
					startActivity(new Intent(CourseDetailMixActivity.this, LandActivity.class));
				}
			}
		});
		mImgPraise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mCourseDetail != null){
					if(mCourseDetail.getIsAgree() == 0){
						getCoursePraise(clientId, courseId);
					}
				}
			}
		});
		mImgCollet.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mCourseDetail != null){
					if(mCourseDetail.getIsFavorite() == 0){
						getCourseCollect(clientId, courseId);
					}
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		 // The pager's auto-scroll is tied to visibility: it starts here and stops in onStop.
		 // mHandler also starts it when the photos arrive.
		 if (mViewPager != null) {
		 mViewPager.startAutoScroll();
		 }
	}

	@Override
	protected void onStop() {
		// Stopped before super.onStop so the pager stops advancing as soon as the page leaves the
		// screen.
		if (mViewPager != null) {
			mViewPager.stopAutoScroll();
		}
		super.onStop();
	}

	/**
	 * The logic object is only constructed here, with the ids passed in, and no other method is
	 * called on it. Both callbacks post to mHandler: what 5 with the error text on failure, and
	 * what 6 with the CourseDetail on success.
	 */
	private void getCourseDetail(int courseid, int clientid) {
		DetailCourseLogic datailcourselogic = new DetailCourseLogic(
				new DetailCourseLogic.DetailCourseLogicInterface() {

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

	/**
	 * Callbacks post what 9 with the error text, or what 10 with the server's Boolean result;
	 * mHandler recolours the praise icons from that result.
	 */
	private void getCoursePraise(int clientId, int courseid) {
		PraiseCourseLogic praiseLogic = new PraiseCourseLogic(
				new PraiseCourseLogic.PraiseCourseInterface() {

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

	/**
	 * Mirrors getCoursePraise with codes 11 (error) and 12 (result) for the favourite action.
	 */
	private void getCourseCollect(int clientId, int courseid) {
		CollectCourseLogic colletLogic = new CollectCourseLogic(
				new CollectCourseLogic.CollectCourseInterface() {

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
	 * Follows the same callback-to-Message pattern, with codes 13 (error) and 14 (result) for
	 * adding the course to the cart.
	 */
	private void getAddCart(int clientId, int courseid) {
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
	 * Created as a field with the no-argument constructor, so it is bound to the looper of the
	 * thread that builds the activity, and all view updates below run there no matter which thread
	 * a logic callback arrives on.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == INIT_SDK) {
				showShare();
			} else if (msg.what == 5) {
				String errorMsg = (String) msg.obj;
				// On a detail failure only the price text is reset, to a bare currency sign; the
				// error text is read but not shown.
				mTxtCourseCost.setText("￥");
			} else if (msg.what == 6) {
				CourseDetail detailInfo = (CourseDetail) msg.obj;
				// The order matters: mCourseDetail is assigned before any branch below reads it,
				// and the pager gets its photo list before auto-scroll and the indicator are
				// attached.
				mPhotoList = detailInfo.getCoursePhotoList();
				mCourseDetail = detailInfo;
				isPraise = detailInfo.getIsAgree();
				isCollect = detailInfo.getIsFavorite();
				isScore = detailInfo.getIsScore();
				mPagerAdapter.setDataList(mPhotoList);
				// Advances the photo pager every 3000 ms.
				mViewPager.setAutoScrollTime(3000);
				mViewPager.startAutoScroll();
				mCircleIndicator.setViewPager(mViewPager);
				//获喜欢人数和喜欢结果
				if (isPraise == 0) {
			       Drawable likedrawable = getResources().getDrawable(R.drawable.ico_like_color_copy);
					mTitlePraise.setText(""+mCourseDetail.getAgree());
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mImgPraise.setImageResource(R.drawable.ico_like_big_white);
				
				} else if (isPraise == 1) {			
					mTitlePraise.setText(""+mCourseDetail.getAgree());
					Drawable likedrawable = getResources().getDrawable(R.drawable.ico_like_color);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mImgPraise.setImageResource(R.drawable.ico_like_big_color);
				}
				//获取收藏人数以及收藏结果
				if (isCollect == 0) {

					mTitleCollect.setText(""+mCourseDetail.getFavorite());

					Drawable collerawable = getResources().getDrawable(R.drawable.ico_collect_black);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							collerawable, null, null, null);
					mImgCollet.setImageResource(R.drawable.ico_collect_big_white);
				} else if (isCollect == 1) {

					mTitleCollect.setText(""+mCourseDetail.getFavorite());
					Drawable likedrawable = getResources().getDrawable(R.drawable.ico_collect_color);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mImgCollet.setImageResource(R.drawable.ico_collect_big_color);
				}
				
				//获取课程状态
				int courseState = mCourseDetail.getState();
				if (courseState == 0) {
					mTxtPayType.setText("￥" + detailInfo.getFee());
					Drawable moneydrawable = getResources().getDrawable(R.drawable.navbar_cart_white);
					mTxtPayType.setCompoundDrawablesWithIntrinsicBounds(moneydrawable, null, null, null);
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
					mImgCost.setImageResource(R.drawable.navbar_cart_gray);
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
				// The master section is shown only when a master photo URL is present; if it is
				// missing, the whole layout is hidden.
				if (mCourseDetail.getMasterphoto() != null
						&& !"".equals(mCourseDetail.getMasterphoto())) {
					ImageLoader.getInstance().displayImage(
							detailInfo.getMasterphoto(), mImgMasterHead,
							options2);
					mMasterLayout.setVisibility(View.VISIBLE);
					mTxtMasterName.setText(mCourseDetail.getMastername());
					mTxtMasterDes.setText(mCourseDetail.getIdentity());
					mTxtMasterComm.setText(mCourseDetail.getMasterscore()
							+ "个评分");
				}
				else {
					mMasterLayout.setVisibility(View.GONE);
				}
				mTxtMasterName.setText(detailInfo.getMastername());
				mTxtMasterDes.setText(detailInfo.getIdentity());
				mTxtMasterComm.setText(detailInfo.getMasterscore() + "个评分");
				// Spot section visibility is decided by the city name, not the spot name: it is
				// hidden when the city is null or empty.
				if (detailInfo.getCityname() == null
						|| "".equals(detailInfo.getCityname())) {
					mSpotLayout.setVisibility(View.GONE);
				} else {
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

				// addList is called with the detail's recipe list; each successful detail message
				// passes the list again.
				mMenuRecipeAdapter.addList(mCourseDetail.getCourseRecipeList());

				// getCoursePhotoList must be non-null here; when it is empty, the background keeps
				// whatever the layout set, and otherwise photo 0 is shown.
				if (detailInfo.getCoursePhotoList().size() != 0) {

					ImageLoader.getInstance().displayImage(
							detailInfo.getCoursePhotoList().get(0),
							mImgBgCourse, options);

				}

			} else if (msg.what == 7) {
				String errorMsg = (String) msg.obj;

			} else if (msg.what == 8) {
				JSONObject loginInfo = (JSONObject) msg.obj;

				if (loginInfo.optString("isTrue").equals("0")) {

				}

			} else if (msg.what == 9) {
				String errormsg = (String) msg.obj;
				ToastUtils toastmsg = new ToastUtils(CourseDetailMixActivity.this, errormsg);
			} else if (msg.what == 10) {
				// On success the shown count is the loaded count plus one, for example getAgree()
				// of 12 displays "13". mCourseDetail itself is not changed, so it still holds the
				// old flag and count.
				Boolean istrue = (Boolean) msg.obj;
				if (istrue) {
					
					Drawable likedrawable = getResources().getDrawable(R.drawable.ico_like_color);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mTitlePraise.setText(""+(mCourseDetail.getAgree() +1));
					
					mImgPraise.setImageResource(R.drawable.ico_like_big_color);
				} else {
					
					Drawable likedrawable = getResources().getDrawable(R.drawable.ico_like_white);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mImgPraise.setImageResource(R.drawable.ico_like_big_white);

				}

			} else if (msg.what == 11) {
				String errormsg = (String) msg.obj;
				ToastUtils toastmsg = new ToastUtils(CourseDetailMixActivity.this, errormsg);
			} else if (msg.what == 12) {
				// Same handling as praise, using getFavorite() plus one for the shown count.
				Boolean istrue = (Boolean) msg.obj;
				if (istrue) {
					
					Drawable likedrawable = getResources().getDrawable(R.drawable.ico_collect_color);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mTitleCollect.setText(""+(mCourseDetail.getFavorite() + 1));
					mImgCollet.setImageResource(R.drawable.ico_collect_big_color);
				} else {
					
					Drawable likedrawable = getResources().getDrawable(R.drawable.ico_collect_white);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mImgCollet.setImageResource(R.drawable.ico_collect_big_white);
				}

			} else if (msg.what == 13) {
				String errormsg = (String) msg.obj;
				// Shows a fixed cart-failure text instead of the server's error message.
				ToastUtils toastmsg = new ToastUtils(CourseDetailMixActivity.this, "加入购物车失败");
			} else if (msg.what == 14) {
				Boolean istrue = (Boolean) msg.obj;
				if (istrue) {
					
					Drawable likedrawable = getResources().getDrawable(R.drawable.ico_collect_color);
					ToastUtils toastmsg = new ToastUtils(CourseDetailMixActivity.this, "加入购物车成功");
				}

			}
		}
	};

	/** 显示一键分享 */
	private void showShare() {
		// 课程详情尚未加载时无内容可分享
		if (mCourseDetail == null) {
			return;
		}
		// initSDK is called on every share, before the OnekeyShare instance is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// 标题
		oks.setTitle(mCourseDetail.getName());
		// 标题的网络链接
		oks.setTitleUrl(mUrl);
		// 分享文本
		oks.setText(mCourseDetail.getContent());

		// 本地图片路径
		String path = fileUtils.getFilePath(dir, FILE_NAME);
		oks.setImagePath(path);
		// 分享链接
		oks.setUrl(mUrl);
		// 评论
		oks.setComment("我是测试评论文本");
		// 网站名称
		oks.setSite(getString(R.string.app_name));
		// 网站地址
		oks.setSiteUrl(mUrl);

		// Share results are ignored; all three callbacks are empty.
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

		oks.show(this);
	}

	/**
	 * Copies the saved course photo into the share library's cache directory as a full-quality
	 * JPEG, only if the copy does not exist yet. On any failure it logs the error and sets
	 * testImage to null.
	 */
	private void initImagePath() {
		try {
			String cachePath;
			cachePath = com.mob.tools.utils.R.getCachePath(this, null);

			testImage = cachePath + FILE_NAME;
			String path = fileUtils.getFilePath(dir, FILE_NAME);
			
			File file = new File(testImage);
			if (!file.exists()) {
				file.createNewFile();
				// readbitmap reads from the "fangtai" location returned by getFilePath, so this
				// depends on saveImg having written that file.
				Bitmap pic = fileUtils.readbitmap(path);
				FileOutputStream fos = new FileOutputStream(file);
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
			
		} catch (Throwable t) {
			t.printStackTrace();
			testImage = null;
		}
	}

	private String testImage;

	/**
	 * Downloads url with a plain HttpURLConnection and streams it into the given directory and
	 * file name through FileUtils. It runs on the background thread started in init, and a
	 * malformed URL or an I/O error is only printed.
	 */
	private void saveImg(String dir, String url, String fileName) {
		try {
			URL urlTemp = new URL(url);
			HttpURLConnection urlConnection = null;
			try {
				urlConnection = (HttpURLConnection) urlTemp.openConnection();
				// The stream is handed straight to write2SDFromInput with no size or content-type
				// check, so whatever the server returns is written as the file.
				BufferedInputStream input = new BufferedInputStream(
						urlConnection.getInputStream());
				fileUtils.write2SDFromInput(dir, fileName, input);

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
