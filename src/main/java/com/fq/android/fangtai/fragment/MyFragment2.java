/*
 * Builds the personal-center screen: a pull-to-zoom scroll view with a header (avatar, background,
 * name, phone), shortcut tiles, a points counter, a daily sign-in button and a two-tab course
 * list. Views are looked up once in onCreateView. Each onResume then re-reads the stored login
 * flag, starts a re-login with the saved phone and password, and fills the header from the shared
 * User singleton. Each network callback only packs its result into a Message with a numeric code
 * and posts it to mHandler, which applies every view update in one place. The login flag and
 * clientId are cached in fields that the click listeners read.
 */
package com.fq.android.fangtai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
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
import com.fq.android.fangtai.widgets.RoundImageView;
import com.fq.fangtai.entity.OffLineCourse;
import com.fq.fangtai.entity.OnLineCourse;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.DailySignLogic;
import com.fq.fangtai.logic.FavoriteCourseLogic;
import com.fq.fangtai.logic.FavoriteRecipeLogic;
import com.fq.fangtai.logic.RequestUserLogic;
import com.fq.lib.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 个人中心
 */
public class MyFragment2 extends BaseFragment {

	/**
	 * Static, so shared by every instance and rebuilt each time instance() runs. options is for
	 * the avatar, with the default-avatar drawable as placeholder; options2 is for the profile
	 * background, with its own drawable.
	 */
	private static DisplayImageOptions options;
	private static DisplayImageOptions options2;

	/**
	 * Cached copy of the stored islogin preference. It is refreshed in initUI and onResume,
	 * cleared by message 6, and checked by most click listeners before they open a screen.
	 */
	private Boolean islogin = false;
	
	private ImageView            mImgHeadBg = null;           //头像背景
	private RoundImageView       mImgHead = null;             //用户头像
	private TextView             mTxtHeadName = null;         //用户姓名
	private TextView             mTxtHeadTel = null;          //用户手机
	private TextView             mTxtHeadNotify = null;       //消息
	private TextView             mTxtHeadSetting = null;      //设置

	private FrameLayout          mOrderayout = null;           //订单布局
	private FrameLayout          mCourseLayout = null;         //课程布局
	private FrameLayout          mShopLayout = null;           //购物布局
	private FrameLayout          mMasterLayout = null;         //关注布局
	
	private TextView             mTxtDaily = null;     //日签到
	private LinearLayout         mPointLayout = null;   //积分
	private TextView             mTxtPointNum = null;   //积分数
	
	private FrameLayout          mHomeLayout = null;      //资讯课堂布局 
	private FrameLayout          mSpotLayout = null;      //现场课堂布局
	private TextView             mTxtHome = null;         //资讯课堂
	private TextView             mTxtSpot = null;         //现场课堂
	
	/**
	 * Both adapters share the single mListView; mHandler attaches whichever one matches the reply
	 * it receives.
	 */
	private CourseHomeAdapter    mHomeAdapter;
	private CourseHotSpotAdapter mHotAdapter ;
	private MyListView           mListView;
	
	private PullToZoomScrollViewEx mZoomscrollView;

	/**
	 * The handler replaces these references with the lists delivered by the callbacks rather than
	 * copying into them.
	 */
	private ArrayList<OnLineCourse> mCourseHomeList = null;
	private ArrayList<OffLineCourse> mCourseSpotList = null;
	
	/**
	 * User id read from the User singleton in initUI and onResume, and passed to the course and
	 * sign-in requests.
	 */
	private int clientId ;
	  
	/**
	 * Factory that also builds the two static image option sets that initShowMyView passes to
	 * ImageLoader. Both use disk caching only, RGB_565 bitmaps and power-of-two subsampling.
	 */
	public static MyFragment2 instance() {
		MyFragment2 view = new MyFragment2();
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.img_defaultavatar)
		.showImageForEmptyUri(R.drawable.img_defaultavatar)
		.showImageOnFail(R.drawable.img_defaultavatar)
		.resetViewBeforeLoading(true)
		.cacheInMemory(false) // 内存缓存
		.cacheOnDisk(true) // SD卡缓存
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
		options2 = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_img_profile_bg)
		.showImageForEmptyUri(R.drawable.ic_img_profile_bg)
		.showImageOnFail(R.drawable.ic_img_profile_bg)
		.resetViewBeforeLoading(true)
		.cacheInMemory(false) // 内存缓存
		.cacheOnDisk(true) // SD卡缓存
		.considerExifParams(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		return view;
	}
	
	
	/**
	 * Inflates the host layout without a parent. initUI must run before initListener, because the
	 * listeners are attached to the views that initUI looks up.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.activity_pull_to_zoom_scroll_view, null);
		initUI(view);
		initListener();
		return view;
	}

	/**
	 * 页面不可见时
	 */
	@Override
	@SuppressLint("NewApi")
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	/**
	 * Runs on every return to the screen. getUserInfo only starts a request, so initShowMyView
	 * first draws whatever the User singleton already holds; message 7 calls it again when fresh
	 * data arrives.
	 */
	@Override
	public void onResume() {
		super.onResume();
		islogin = PrefsUtil.getBooleanPreference(getActivity(),"islogin",false);
		if(islogin){        //获取用户人的信息
			String phone = PrefsUtil.getPreference(getActivity(), "phone");
			String pwd =PrefsUtil.getPreference(getActivity(),"password");
			getUserInfo(phone,pwd);
		}
		// Read right after the user request starts, so it can still hold the id from before that
		// request's reply.
		clientId = User.getInstance().getId(); //获取用户id	
		initShowMyView();
		MobclickAgent.onResume(getActivity());
	}
	
	/**
	 * 初始化控件
	 */
	@Override
	protected void initUI(View homeview) {
		// Must come first: it installs the header, zoom and content views into mZoomscrollView,
		// and every lookup below searches inside those views, not inside homeview.
		loadViewForCode(homeview);
		//加载顶部头像布局
		mImgHeadBg = (ImageView)mZoomscrollView.getZoomView().findViewById(R.id.img_head_fragment_my_bg);
		mImgHead = (RoundImageView)mZoomscrollView.getHeaderView().findViewById(R.id.img_head_fragment_my_head);
		mTxtHeadName = (TextView)mZoomscrollView.getHeaderView().findViewById(R.id.tv_head_fragment_my_user_name);
		mTxtHeadTel = (TextView)mZoomscrollView.getHeaderView().findViewById(R.id.tv_head_fragment_my_user_phone);
		mTxtHeadNotify = (TextView)mZoomscrollView.getHeaderView().findViewById(R.id.tv_head_fragment_my_login);
		mTxtHeadSetting = (TextView)mZoomscrollView.getHeaderView().findViewById(R.id.tv_head_fragment_my_setting);
		//加载主要内容布局
		mTxtDaily = (TextView)mZoomscrollView.getPullRootView().findViewById(R.id.tv_fragment_my_daily_attendance);
		mPointLayout = (LinearLayout)mZoomscrollView.getPullRootView().findViewById(R.id.ll_fragment_my_point);
		mTxtPointNum = (TextView)mZoomscrollView.getPullRootView().findViewById(R.id.tv_fragment_my_point_num);

		mOrderayout = (FrameLayout)mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_order);
		mCourseLayout = (FrameLayout)mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_course);
		mShopLayout = (FrameLayout)mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_shop);
		mMasterLayout = (FrameLayout)mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_master);

		mHomeLayout = (FrameLayout)mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_study_home);
		mSpotLayout = (FrameLayout)mZoomscrollView.getPullRootView().findViewById(R.id.fl_fragment_my_study_spot);
		mTxtHome = (TextView)mZoomscrollView.getPullRootView().findViewById(R.id.tv_fragment_my_study_home);
		mTxtSpot = (TextView)mZoomscrollView.getPullRootView().findViewById(R.id.tv_fragment_my_study_spot);
		
		mListView = (MyListView)mZoomscrollView.getPullRootView().findViewById(R.id.mlv_fragment_my_cards_list);
		
		// The header height follows the width at 16:9. For example, a 1080-pixel-wide screen gives
		// 9 × (1080 / 16) = 9 × 67.5 = 607.5, which is truncated to 607 pixels.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int mScreenHeight = displayMetrics.heightPixels;
		int mScreenWidth = displayMetrics.widthPixels;
		// 头部高度按 16:9 计算
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(mScreenWidth,
				(int)(9.0F * (mScreenWidth / 16.0F)));
		mZoomscrollView.setHeaderLayoutParams(headerParams);
		
		// The lists and adapters are created before the first request, so a handler message that
		// arrives later finds them non-null.
		mCourseHomeList = new ArrayList<>();
		mHomeAdapter = new CourseHomeAdapter(getActivity());
		mCourseSpotList = new ArrayList<>();
		mHotAdapter = new CourseHotSpotAdapter(getActivity());
		
		// Starts on the online tab; message 1 is applied only while this tab's text is selected.
		setTabSelect(0);
		islogin = PrefsUtil.getBooleanPreference(getActivity(),"islogin",false);
		clientId = User.getInstance().getId();
		// The first home list is fetched here only for a logged-in user; otherwise the list stays
		// empty until a tab is tapped.
		if(islogin)
		getHomeCourseList(clientId);
	}
	
	/**
	 * Every listener except settings checks islogin and opens LandActivity when it is false. The
	 * value cached by the last initUI, onResume or message 6 therefore decides the route.
	 */
	private void initListener() {
		//消息处理
		mTxtHeadNotify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(islogin){
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyNotifyActivity.class);
					startActivity(intent);
				}else{
					getActivity().startActivity(new Intent(getActivity(),LandActivity.class));
				}
			}
		});
		//设置处理
		mTxtHeadSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), MySettingActivity.class);
				startActivity(intent);
			}
		});
		//日签到
		mTxtDaily.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(islogin){
					getDailySign(clientId);
				}else{
					getActivity().startActivity(new Intent(getActivity(),LandActivity.class));
				}
			}
		});
		//积分
		mPointLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(islogin){
					Intent intent = new Intent();
					// Reads the score and id from the User singleton at click time, not from the
					// cached clientId.
					intent.putExtra("POINT_NUM", User.getInstance().getScore());
					intent.putExtra("CLIENT_ID", User.getInstance().getId());
					intent.setClass(getActivity(), MyPointActivity.class);
					startActivity(intent);
				}else{
					
					getActivity().startActivity(new Intent(getActivity(),LandActivity.class));
				}
			}
		});
		//我的订单
		mOrderayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(islogin){
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyOrderActivity.class);
					startActivity(intent);
				}else{
					getActivity().startActivity(new Intent(getActivity(),LandActivity.class));
				}
			}
		});
		//课程
		mCourseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(islogin){
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyCourseActivity.class);
					startActivity(intent);
				}else{
					getActivity().startActivity(new Intent(getActivity(),LandActivity.class));
				}
			}
		});
		//篮子
		mShopLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(islogin){
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyBasketActivity.class);
					startActivity(intent);
				}else{
					getActivity().startActivity(new Intent(getActivity(),LandActivity.class));
				}
			}
		});
		//我的大师
		mMasterLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(islogin){
					Intent intent = new Intent();
					intent.setClass(getActivity(), MyAttenMasterActivity.class);
					startActivity(intent);
				}else{
					getActivity().startActivity(new Intent(getActivity(),LandActivity.class));
				}
			}
		});
		//资讯课堂
		mHomeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//设置选项卡显示
				setTabSelect(0);
				// The tab is reselected before the request so that the handler's isSelected check
				// accepts the reply. The held list is emptied first.
				if(islogin)
				{
					mCourseHomeList.clear();
				    getHomeCourseList(clientId);
				}
			}
		});
		//现场课堂
		mSpotLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				//设置选项卡显示
				setTabSelect(1);
    			//加载线下课堂
				if(islogin){
					// The reply to this request, message 3, is attached whatever tab is selected
					// when it arrives.
					mCourseSpotList.clear();
				    getSpotCourseList(clientId);
				 }	
			}
		});
	}
	
	/** 初始化下拉放大控件 **/
	private void loadViewForCode(View homeview) {
		 // The three views are inflated with no parent and handed to the scroll view, which places
		 // them. The later lookups find the avatar and texts in headView, the background image in
		 // zoomView, and everything else in contentView.
		 mZoomscrollView = (PullToZoomScrollViewEx) homeview.findViewById(R.id.pull_zoom_scroll_view);
         View headView = getActivity().getLayoutInflater().inflate(R.layout.profile_head_view, null, false);
         View zoomView = getActivity().getLayoutInflater().inflate(R.layout.profile_zoom_view, null, false);
         View contentView = getActivity().getLayoutInflater().inflate(R.layout.profile_content_view,null, false);
         mZoomscrollView.setHeaderView(headView);
         mZoomscrollView.setZoomView(zoomView);
         mZoomscrollView.setScrollContentView(contentView);
	}
	
	/**
	 * 设置选项卡显示
	 */
	private void setTabSelect(int index){
		// Index 0 selects the online tab text and 1 the spot tab; any other value leaves both
		// states unchanged.
		if(index==0){
			mTxtHome.setSelected(true);
			mTxtSpot.setSelected(false);
		}else if(index==1){
			mTxtHome.setSelected(false);
			mTxtSpot.setSelected(true);
		}
	}
	
	/**
	 * 我中心显示内容
	 */
	private void initShowMyView(){
		// When logged in, the header is filled from the User singleton. Otherwise ImageLoader gets
		// a null URI, so each view shows its option set's empty-URI drawable, the texts and phone
		// icon are cleared, and the points reset to 0.
		if(islogin){
			String photoUrl= User.getInstance().getPhoto();
			String backgroudUrl = User.getInstance().getBackground();
			ImageLoader.getInstance().displayImage(photoUrl, mImgHead, options);
			ImageLoader.getInstance().displayImage(backgroudUrl, mImgHeadBg, options2);
			
			mTxtHeadName.setText(User.getInstance().getUserName());
			mTxtHeadTel.setText(User.getInstance().getMobile());
			
			Drawable teldrawable = getResources().getDrawable(R.drawable.ico_phone_white);
			mTxtHeadTel.setCompoundDrawablesWithIntrinsicBounds(teldrawable, null,null, null);
			
			// Appending an empty string turns the score into a String for setText.
			mTxtPointNum.setText(User.getInstance().getScore()+"");
			User.getInstance().getMessage();
		}else{
			ImageLoader.getInstance().displayImage(null, mImgHead, options);
			ImageLoader.getInstance().displayImage(null, mImgHeadBg, options2);
			mTxtHeadName.setText("");
			mTxtHeadTel.setText("");
			mTxtHeadTel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			mTxtPointNum.setText("0");
		}
	}
	
	/**
	 * 获取对应用户线上课程数据-菜单数据
	 */
    public void getHomeCourseList(int clientid){
    	// Only the constructor is called, with the callback and the id; nothing else is invoked on
    	// the object. An error posts code 0 with errCode in arg1 and the text in obj; success
    	// posts code 1 with the OnLineCourse list.
    	new FavoriteRecipeLogic(new FavoriteRecipeLogic.FavoriteRecipeInterface(){
			@Override
			public void onError(int errCode, String errorMsg) {

				// Message.obtain takes a message from the shared pool instead of allocating a new
				// one.
				Message message=Message.obtain();
				message.what=0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void onFavoriteRecipe(ArrayList<OnLineCourse> onList) {
				Message message=Message.obtain();
				message.what=1;
				message.obj = onList;
				mHandler.sendMessage(message);
			}
		},clientid);
    }
    
    /**
	 * 获取对应用户线下课程数据-菜单数据
	 */
	public void getSpotCourseList(int clientid){
		// Same pattern as the online list, using code 2 for an error and code 3 for the
		// OffLineCourse list.
		new FavoriteCourseLogic(new FavoriteCourseLogic.FavoriteCourseInterface(){
			@Override
			public void onError(int errCode, String errorMsg) {
		
				Message message=Message.obtain();
				message.what=2;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void onFavoriteCourse(ArrayList<OffLineCourse> OffList) {
				Message message=Message.obtain();
				message.what=3;
				message.obj = OffList;
				mHandler.sendMessage(message);
				
			}
		},clientid);
    }
	
	/**
	 * 获取用户的信息
	 */
	private void getUserInfo(String mobile,String password) {
		
		// Logs in again with the stored phone and password. Failure posts code 6, which clears the
		// login state; success posts code 7 with the JSON reply.
		RequestUserLogic requestUserLogic = new RequestUserLogic(new RequestUserLogic.UserInterface(){
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message=Message.obtain();
				message.what=6;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void requestUser(JSONObject json) {
				Message message=Message.obtain();
				message.what=7;
				message.obj = json;
				mHandler.sendMessage(message);
			}
		});
		requestUserLogic.login(mobile, password);
	}
	
	/**
	 * 日签到
	 */
	private void getDailySign(int clientid) {
		
		// Failure posts code 8; a reply posts code 9 with the server's Boolean result in obj.
		new DailySignLogic(new DailySignLogic.DailySignInterface(){
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message=Message.obtain();
				message.what=8;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
			@Override
			public void onDailySign(Boolean isTrue) {
				Message message=Message.obtain();
				message.what=9;
				message.obj = isTrue;
				mHandler.sendMessage(message);
			}
		}).dailySign(clientid);
	}
	
	//获取网络请求的数据
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				mCourseHomeList.clear();
			}
			else if(msg.what == 1){
				// A home list that arrives after the user has switched to the spot tab is dropped,
				// so it cannot replace the spot list in the shared list view.
				if(!mTxtHome.isSelected()) return;
				mListView.setAdapter(mHomeAdapter);
				mCourseHomeList = (ArrayList<OnLineCourse>)msg.obj;
				mHomeAdapter.addList(mCourseHomeList);
			}
			else if(msg.what == 2){
				mCourseSpotList.clear();
			}
			else if(msg.what == 3){
				mListView.setAdapter(mHotAdapter);
				mCourseSpotList = (ArrayList<OffLineCourse>)msg.obj;
				mHotAdapter.addList(mCourseSpotList);
			}
			else if(msg.what == 4){
				mListView.setAdapter(mHomeAdapter);
				mHomeAdapter.addList(mCourseHomeList);
				System.out.println("mCourseSpotList--"+mCourseSpotList.size());
			}
			else if(msg.what == 5){
				mListView.setAdapter(mHotAdapter);
				mHotAdapter.addList(mCourseSpotList);
			}
			else if(msg.what == 6){
				// The flag is cleared before the null check, so the cached state resets even when
				// the fragment is detached. The preference write and the toast both need an
				// attached activity.
				islogin = false;
				if(getActivity() == null) return;
				PrefsUtil.savePreference(getActivity(), "islogin", false);
				String errorMsg = (String)msg.obj;
				new ToastUtils(getActivity(), errorMsg);
			}
			else if(msg.what == 7){   //获取userInfo
				// Only the clientInfo object of the reply is applied to the singleton.
				JSONObject mObject = ((JSONObject) msg.obj).optJSONObject("clientInfo");
				User user=User.getInstance();
				user.setAttributeWithJson(mObject);
				// Redraws the header only while attached, since initShowMyView reads resources
				// through the activity.
				if(getActivity() != null) initShowMyView();
			}
			else if(msg.what==8){
				String errorMsg = (String)msg.obj;
				// Shows the same failure text that message 9 shows for a false result.
				new ToastUtils(getActivity(), "日签到失败");
			}
			else if(msg.what==9){  //日签到
				// The Boolean is unboxed to choose between the success text and the failure text.
				Boolean trueorfalse = (Boolean)msg.obj;
				new ToastUtils(getActivity(), trueorfalse ? "日签到成功" : "日签到失败");
			}
		}
	};
}
