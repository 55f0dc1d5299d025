/*
 * Shows the user's profile page: avatar, background image, name, phone and points, plus tiles that
 * open order, course, basket, followed-master, notification, point and settings screens. On resume
 * it reads the stored login flag and, when it is set, logs in again with the stored phone and
 * password. It then paints the header from the shared User singleton. Two tabs load the user's
 * home recipe favourites or offline course favourites into one list view by swapping its adapter.
 * Every network callback becomes a Message with a numeric what code, and mHandler handles each one
 * by updating the views, the stored login flag or the User singleton.
 */
package com.fq.android.fangtai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.LandActivity;
import com.fq.android.fangtai.MyAttenMasterActivity;
import com.fq.android.fangtai.MyBasketActivity;
import com.fq.android.fangtai.MyCourseActivity;
import com.fq.android.fangtai.MyNotifyActivity;
import com.fq.android.fangtai.MyOrderActivity;
import com.fq.android.fangtai.MyPointActivity;
import com.fq.android.fangtai.MySettingActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.adapter.CourseHomeAdapter;
import com.fq.android.fangtai.adapter.CourseHotSpotAdapter;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.android.fangtai.widgets.PullScrollView;
import com.fq.android.fangtai.widgets.RoundImageView;
import com.fq.fangtai.entity.OffLineCourse;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.DailySignLogic;
import com.fq.fangtai.logic.DailySignLogic.DailySignInterface;
import com.fq.fangtai.logic.FavoriteCourseLogic;
import com.fq.fangtai.logic.FavoriteCourseLogic.FavoriteCourseInterface;
import com.fq.fangtai.logic.FavoriteRecipeLogic;
import com.fq.fangtai.logic.FavoriteRecipeLogic.FavoriteRecipeInterface;
import com.fq.fangtai.logic.RequestUserLogic;
import com.fq.fangtai.logic.RequestUserLogic.UserInterface;
import com.fq.lib.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/** 
 * 类说明    我的 
 */
public class MyFragment3 extends BaseFragment {
			
	/**
	 * These are static, so every instance shares them, and each call to instance() rebuilds both.
	 * options is used for the round avatar and options2 for the header background. Each falls back
	 * to its own default drawable while loading, for an empty URI and on failure.
	 */
	private static DisplayImageOptions options,options2;		 //头像背景
	/**
	 * Boxed flag mirroring the "islogin" preference. It is re-read in initUI and onResume and set
	 * false on a login error. Every click handler except settings checks it.
	 */
	private Boolean islogin = false;
	
	private PullScrollView mScrollView;
	private ImageView mImgHeadBg = null;
	private RoundImageView mImgHead = null;
	private TextView mTxtHeadName = null,mTxtHeadTel = null,mTxtDaily = null,
			    mTxtHeadNotify = null,mTxtHeadSetting = null;
	private TextView mTxtPointNum = null;
	private TextView mTxtHome = null,mTxtSpot = null;
	private FrameLayout mOrderayout = null,mCourseLayout = null,mShopLayout = null,
			            mMasterLayout = null,mHomeLayout = null,mSpotLayout = null;
	private LinearLayout mPointLayout = null;
	private MyListView mListView;
	private CourseHomeAdapter mHomeAdapter;
	private CourseHotSpotAdapter mHotAdapter;
	/**
	 * Taken from the User singleton in initUI and onResume, and passed as the id to the favourite
	 * and daily sign requests.
	 */
	private int clientId;//用户ID
	/**
	 * Each list is cleared on an error code or before a tab reload, and replaced by the received
	 * list on a success code.
	 */
	private ArrayList<OnLineCourse> mCourseHomeList = null;
	private ArrayList<OffLineCourse> mCourseSpotList = null;
	
	/**
	 * Besides creating the fragment, this builds the static image options that initShowMyView
	 * passes to ImageLoader, so it has to run before any view shows a profile.
	 */
	public static MyFragment3 instance() {
		MyFragment3 view = new MyFragment3();
		// IN_SAMPLE_INT decodes the image downsampled by a whole-number factor, and RGB_565 uses
		// two bytes per pixel. Images are cached on disk but not in memory.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.img_defaultavatar)
		.showImageForEmptyUri(R.drawable.img_defaultavatar)
		.showImageOnFail(R.drawable.img_defaultavatar)
		.resetViewBeforeLoading(true).cacheInMemory(false)
		.cacheOnDisk(true).considerExifParams(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		options2 = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_img_profile_bg)
		.showImageForEmptyUri(R.drawable.ic_img_profile_bg)
		.showImageOnFail(R.drawable.ic_img_profile_bg)
		.resetViewBeforeLoading(true).cacheInMemory(false)
		.cacheOnDisk(true).considerExifParams(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A null parent means the root's layout params are not taken from the container.
		View view = inflater.inflate(R.layout.page_home_my, null);
		// initUI must run first, because initListener attaches listeners to the views it looks up.
		initUI(view);	
		initListener();
		return view;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume so the analytics session covers only the
		// visible time.
		MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on every resume, so a login or logout made in another screen takes effect here.
		islogin = PrefsUtil.getBooleanPreference(getActivity(),"islogin", false);
		if (islogin) {
			String mobile = PrefsUtil.getPreference(getActivity(),"phone");
			String password = PrefsUtil.getPreference(getActivity(),"password");
			// Logs in again asynchronously. The reply reaches mHandler as what 7 on success or
			// what 6 on error.
			getUserInfo(mobile, password);
		}
		
		// Read before the login reply arrives, so it holds whatever id the User singleton had when
		// resume ran.
		clientId = User.getInstance().getId();
		// Paints the cached User data now. When the fresh login reply updates the singleton, what
		// 7 repaints the header.
		initShowMyView();
		MobclickAgent.onResume(getActivity());
	}

	@Override
	protected void initUI(View view) {
		mScrollView = (PullScrollView) view.findViewById(R.id.fragment_my_scroll_view);	
		mImgHeadBg = (ImageView) view.findViewById(R.id.img_fragment_my_head_bg);
		mTxtHeadNotify = (TextView) view.findViewById(R.id.tv_fragment_my_notify);
		mTxtHeadSetting = (TextView) view.findViewById(R.id.tv_fragment_my_setting);
		mImgHead = (RoundImageView) view.findViewById(R.id.img_fragment_my_user_head);
		mTxtHeadName = (TextView) view.findViewById(R.id.tv_fragment_my_user_name);
		mTxtHeadTel = (TextView) view.findViewById(R.id.tv_fragment_my_user_phone);
		mTxtDaily = (TextView) view.findViewById(R.id.tv_fragment_my_daily_attendance);
		
		mPointLayout = (LinearLayout) view.findViewById(R.id.ll_fragment_my_point);
		mTxtPointNum = (TextView) view.findViewById(R.id.tv_fragment_my_point_num);
		
		mOrderayout = (FrameLayout) view.findViewById(R.id.fl_fragment_my_order);
		mCourseLayout = (FrameLayout) view.findViewById(R.id.fl_fragment_my_course);
		mShopLayout = (FrameLayout) view.findViewById(R.id.fl_fragment_my_shop);
		mMasterLayout = (FrameLayout) view.findViewById(R.id.fl_fragment_my_master);
		
		mHomeLayout = (FrameLayout) view.findViewById(R.id.fl_fragment_my_study_home);
		mSpotLayout = (FrameLayout) view.findViewById(R.id.fl_fragment_my_study_spot);
		mTxtHome = (TextView) view.findViewById(R.id.tv_fragment_my_study_home);
		mTxtSpot = (TextView) view.findViewById(R.id.tv_fragment_my_study_spot);
		
		mListView = (MyListView) view.findViewById(R.id.mlv_fragment_my_cards_list);
		//设置缩放HearderView
		mScrollView.setHeader(mImgHeadBg);
		mScrollView.setOnTurnListener(new PullScrollView.OnTurnListener() {
			//上拉后调用 
			@Override
			public void onTurn() {
			}
		});
		
		// The adapters start empty, and each is attached to mListView only when the handler
		// receives its list.
		mCourseHomeList = new ArrayList<OnLineCourse>();
		mHomeAdapter = new CourseHomeAdapter(getActivity());
		mCourseSpotList = new ArrayList<OffLineCourse>();
		mHotAdapter = new CourseHotSpotAdapter(getActivity());
		
		// Starts on the home tab and, if signed in, loads its list right away. onResume later
		// repaints only the header, not the list.
		setTabSelect(0);
		islogin = PrefsUtil.getBooleanPreference(getActivity(),"islogin", false);
		clientId = User.getInstance().getId();
		if (islogin) {
			getHomeCourseList(clientId);
		}
	}
	
	/**
	 * Every tile except settings follows the same rule: when signed in it opens its screen, and
	 * when signed out it opens LandActivity.
	 */
	private void initListener() {
		
		mTxtHeadNotify.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyNotifyActivity.class);
					startActivity(intent);	
				}else {
					getActivity().startActivity(new Intent(getActivity(), LandActivity.class));
				}
			}
		});
		
		mTxtHeadSetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), MySettingActivity.class);
				startActivity(intent);	
			}
		});
		
		mTxtDaily.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					// The result is shown as a toast by what 8 or what 9 in mHandler.
					getDailySign(clientId);
				}else {
					getActivity().startActivity(new Intent(getActivity(), LandActivity.class));
				}
			}
		});
		
		mPointLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent intent = new Intent();
					// Passes the current score and id as extras to MyPointActivity.
					intent.putExtra("POINT_NUM", User.getInstance().getScore());
					intent.putExtra("CLIENT_ID", User.getInstance().getId());
					intent.setClass(getActivity(), MyPointActivity.class);
					startActivity(intent);	
				}else {
					getActivity().startActivity(new Intent(getActivity(), LandActivity.class));
				}
			}
		});
		
		mOrderayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyOrderActivity.class);
					startActivity(intent);	
				}else {
					getActivity().startActivity(new Intent(getActivity(), LandActivity.class));
				}
			}
		});
		
		mCourseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), MyCourseActivity.class);
				startActivity(intent);
				}else {
					getActivity().startActivity(new Intent(getActivity(), LandActivity.class));
				}
			}
		});
		
		mShopLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyBasketActivity.class);
					startActivity(intent);	
				}else {
					getActivity().startActivity(new Intent(getActivity(), LandActivity.class));
				}
			}
		});
		
		mMasterLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyAttenMasterActivity.class);
					startActivity(intent);
				}else {
					getActivity().startActivity(new Intent(getActivity(), LandActivity.class));
				}
			}
		});
		
		mHomeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The highlight changes even when signed out, but the list reloads only when
				// signed in. For example, tapping home clears mCourseHomeList, and the reply
				// arrives as what 1.
				setTabSelect(0);
				if (islogin) {
					mCourseHomeList.clear();
					getHomeCourseList(clientId);
				}
			}
		});
		
		mSpotLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same flow for the offline tab: the list is cleared, and the reply arrives as
				// what 3, or what 2 on error.
				setTabSelect(1);
				if (islogin) {
					mCourseSpotList.clear();
					getSpotCourseList(clientId);
				}
			}
		});
	}
	
	/**
	 * Index 0 highlights home and 1 highlights spot. Any other value leaves both selection states
	 * unchanged.
	 */
	private void setTabSelect(int index) {
		if (index == 0) {
			mTxtHome.setSelected(true);
			mTxtSpot.setSelected(false);
		}else if (index == 1) {
			mTxtHome.setSelected(false);
			mTxtSpot.setSelected(true);
		}
	}
	
	// 显示个人信息
	private void initShowMyView() {
		// When signed in, it loads the avatar and background URLs from User and fills in the name,
		// the phone with an icon, and the score. When signed out, it passes a null URI so the
		// image options show their empty-URI defaults, blanks the texts and shows 0 points.
		if (islogin) {
			String photoUrl = User.getInstance().getPhoto();
			String backgroudUrl = User.getInstance().getBackground();
			ImageLoader.getInstance().displayImage(photoUrl, mImgHead, options);
			ImageLoader.getInstance().displayImage(backgroudUrl, mImgHeadBg, options2);
			mTxtHeadName.setText(User.getInstance().getUserName());
			mTxtHeadTel.setText(User.getInstance().getMobile());	
			Drawable teldrawable = getResources().getDrawable(R.drawable.ico_phone_white);
			mTxtHeadTel.setCompoundDrawablesWithIntrinsicBounds(teldrawable, null, null, null);
			
			// Concatenating with "" hands setText a CharSequence holding the score's text.
			mTxtPointNum.setText(User.getInstance().getScore()+"");
			User.getInstance().getMessage();		
		}else {
			ImageLoader.getInstance().displayImage(null, mImgHead, options);
			ImageLoader.getInstance().displayImage(null, mImgHeadBg, options2);
			mTxtHeadName.setText("");
			mTxtHeadTel.setText("");
			mTxtHeadTel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			mTxtPointNum.setText("0");
		}
	}
	
	/**<em>家庭爱好习惯</em> */ 
	public void getHomeCourseList(int clientid){
		// Constructing the logic object with the callback and the id is the only call made here. A
		// success posts what 1 with the OnLineCourse list. An error posts what 0 with the code in
		// arg1 and the message in obj.
		new FavoriteRecipeLogic(new FavoriteRecipeInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);		
			}	
			@Override
			public void onFavoriteRecipe(ArrayList<OnLineCourse> onList) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = onList;
				mHandler.sendMessage(message);				
			}
		}, clientid);		
	}
	
	/**<em>线下活动</em> */ 
	public void getSpotCourseList(int clientid){
		// Same pattern as the home request: what 3 carries the OffLineCourse list, and what 2
		// carries the error code and message.
		new FavoriteCourseLogic(new FavoriteCourseInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 2;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);		
			}
			
			@Override
			public void onFavoriteCourse(ArrayList<OffLineCourse> OffList) {
				Message message = Message.obtain();
				message.what = 3;
				message.obj = OffList;
				mHandler.sendMessage(message);				
			}
		}, clientid);		
	}
	
	/**
	 * <em>获取用户信息</em> */ 
	private void getUserInfo(String mobile,String password){		
		// The callback is built first, and login is then called on the resulting object. The reply
		// maps to what 7 with the JSON, or what 6 with the error.
		RequestUserLogic requestUserLogic = new RequestUserLogic(new UserInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 6;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);		
			}
			@Override
			public void requestUser(JSONObject json) {
				Message message = Message.obtain();
				message.what = 7;
				message.obj = json;
				mHandler.sendMessage(message);		
			}
		});
		requestUserLogic.login(mobile, password);
	}
	
	/**
	 * <em>日签到</em> */ 
	private void getDailySign(int clientid) {
		// dailySign is called on the new object. A reply posts what 9 with the Boolean result, and
		// an error posts what 8.
		new DailySignLogic(new DailySignInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 8;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void onDailySign(Boolean isTrue) {
				Message message = Message.obtain();
				message.what = 9;
				message.obj = isTrue;
				mHandler.sendMessage(message);
			}
		}).dailySign(clientid);
	}

	/**
	 * Built with the no-argument Handler constructor, so handleMessage runs on the looper of the
	 * thread that creates the fragment. Codes 0, 2, 6 and 8 carry errors. Codes 1, 3, 7 and 9
	 * carry results for home favourites, offline courses, login and daily sign.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {	
			if (msg.what == 0) {
				mCourseHomeList.clear();
			}else if (msg.what == 1) {
				// The adapter is set before it is filled, so the list switches to home data even
				// if the offline adapter was attached.
				mListView.setAdapter(mHomeAdapter);
				mCourseHomeList = (ArrayList<OnLineCourse>) msg.obj;
				mHomeAdapter.addList(mCourseHomeList);
				
			}else if (msg.what == 2) {
				mCourseSpotList.clear();
			}else if (msg.what == 3) {
				mListView.setAdapter(mHotAdapter);
				mCourseSpotList = (ArrayList<OffLineCourse>) msg.obj;
				mHotAdapter.addList(mCourseSpotList);
				
			}else if (msg.what == 4) {
				// Codes 4 and 5 re-attach an adapter and feed it the list already held, without a
				// new request.
				mListView.setAdapter(mHomeAdapter);
				mHomeAdapter.addList(mCourseHomeList);
				System.out.println("mCourseSpotList--"+mCourseSpotList.size());
			}else if (msg.what == 5) {
				mListView.setAdapter(mHotAdapter);
				mHotAdapter.addList(mCourseSpotList);
			}else if (msg.what == 6) {
				// The flag is cleared before the null check, so it flips even while detached. The
				// preference and the toast need an attached activity.
				islogin = false;
				if (getActivity() == null) return;
				PrefsUtil.savePreference(getActivity(),"islogin",false);
				String errorMessage = (String) msg.obj;
				ToastUtils toast =new ToastUtils(getActivity(), errorMessage);
				
			}else if (msg.what == 7) {
				JSONObject mObject = (JSONObject)msg.obj;
				// The clientInfo object of the login reply is copied into the User singleton.
				JSONObject clientObject = mObject.optJSONObject("clientInfo");
				User mCurrentMember = User.getInstance();
				mCurrentMember.setAttributeWithJson(clientObject);
				// Repaints only while attached, because initShowMyView calls getResources.
				if (getActivity() != null) initShowMyView();
				
			}else if (msg.what == 8) {
				String errorMessage = (String) msg.obj;
				ToastUtils toast =new ToastUtils(getActivity(), "日签到失败");
				
			}else if (msg.what == 9) {
				Boolean isTrue = (Boolean) msg.obj;
				// true shows the success text, and false the failure text.
				ToastUtils toast =new ToastUtils(getActivity(), isTrue ? "日签到成功" : "日签到失败");
				
			}
		}
	};

}
