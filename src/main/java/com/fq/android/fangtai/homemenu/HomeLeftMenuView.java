/*
 * Builds the home screen's left-hand menu from the menu_home_left layout and sends taps on its
 * avatar, settings area and four menu rows to other screens. The constructor inflates the layout,
 * then looks up the widgets, then attaches one shared click listener, so the widgets must exist
 * before the listener is wired. onResume refreshes the avatar and user name from the User
 * singleton and the login token in Constants. The click handler checks the same token to choose
 * between opening an account screen and building a login prompt, which needs the hosting context
 * to be an Activity.
 */
package com.fq.android.fangtai.homemenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.CitySelectAcitivity;
import com.fq.android.fangtai.LoginActivity;
import com.fq.android.fangtai.MoreExperience;
import com.fq.android.fangtai.NewMyPageActivity;
import com.fq.android.fangtai.PushActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.SettingActivity;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomDialog;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.util.Constants;

public class HomeLeftMenuView {
	/**
	 * Root of the inflated layout, handed out by getView.
	 */
	private LinearLayout mView;
	private ImageView mImgFace;
	private FrameLayout mLayoutSetting;
	private TextView mTextName;
	
	private LinearLayout mPushCourse;
	private LinearLayout mPushAction;
	private LinearLayout mExperShop;
	private LinearLayout mFangtai;
	
	private Context mContext;
	/**
	 * Set through setOnGetMenuStyle; null until then.
	 */
	private IGetMenuStyle mMenuStyleListener = null;
	
	/**
	 * 获得界面实例
	 * @return
	 */
	public View getView() {
		// The root was inflated with no parent, so it is not in any view hierarchy until a caller
		// adds it.
		return mView;
	}
	
	public HomeLeftMenuView(Context context) {
		this.mContext = context;
		// With a null parent, the layout_* attributes on the layout's root element are not
		// applied.
		mView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.menu_home_left, null);
		// Widget lookup must run before initListener, which calls setOnClickListener on these
		// fields.
		initWidgets();
		initListener();
	}
	
	public void setOnGetMenuStyle(IGetMenuStyle listener) {
		this.mMenuStyleListener = listener;
	}
	
	/**
	 * Each ID must exist in menu_home_left; a missing one leaves its field null and initListener
	 * then throws NullPointerException.
	 */
	private void initWidgets() {
		mImgFace = (ImageView) mView.findViewById(R.id.iv_home_user_face);
		mLayoutSetting = (FrameLayout) mView.findViewById(R.id.fl_menu_home_left_setting);
		mTextName = (TextView) mView.findViewById(R.id.tv_home_user_name);
		mPushCourse = (LinearLayout) mView.findViewById(R.id.ll_menu_push_course);
		mPushAction = (LinearLayout) mView.findViewById(R.id.ll_menu_push_action);
		mExperShop = (LinearLayout) mView.findViewById(R.id.ll_menu_exper_shop);
		mFangtai = (LinearLayout) mView.findViewById(R.id.ll_menu_fangtai);
	}
	private void initListener() {
		mImgFace.setOnClickListener(menuItemClick);
		mLayoutSetting.setOnClickListener(menuItemClick);
		mPushCourse.setOnClickListener(menuItemClick);
		mPushAction.setOnClickListener(menuItemClick);
		mExperShop.setOnClickListener(menuItemClick);
		mFangtai.setOnClickListener(menuItemClick);
	}
	
	/**
	 * Call whenever the menu becomes visible again so it shows login or profile changes made
	 * elsewhere. A cached header bitmap wins; otherwise the photo is loaded through ImageManager
	 * with jia_head_icon as the fallback drawable.
	 */
	public void onResume() {
		if(User.getInstance().headerBitmap != null) {
			mImgFace.setImageBitmap((Bitmap) User.getInstance().headerBitmap);
		} else {
			ImageManager.getInstance().displayImage(mImgFace, User.getInstance().getPhoto(),R.drawable.jia_head_icon);
		}
		// A null or empty token counts as logged out, and the name is hidden with GONE so it takes
		// no space instead of leaving a blank gap.
		if(Constants.mToken != null && !Constants.mToken.equals("")) {
			mTextName.setText(User.getInstance().getUserName());
			mTextName.setVisibility(View.VISIBLE);
		}else {
			mTextName.setVisibility(View.GONE);
		}
	}
	
	/**
	 * One listener serves all six views and dispatches on the tapped view's ID; any other ID
	 * reaches default and does nothing.
	 */
	public View.OnClickListener menuItemClick = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_menu_push_course: //推烹饪课程
				// Both push rows write the same style number to CitySelectAcitivity.pushStyle and
				// to the pushStyle extra: 1 for the course row, 2 for the activity row.
				// HomeCenterView.mLocaledCity must be non-null here, because coyp() is called on
				// it before the activity starts.
				CitySelectAcitivity.pushStyle = 1;
				Intent mIntent1= new Intent();
				mIntent1.setClass(mContext, PushActivity.class);
				mIntent1.putExtra("pushStyle", 1);
				PushActivity.mCurrentCity = HomeCenterView.mLocaledCity.coyp();
				mContext.startActivity(mIntent1);
				break;
			case R.id.ll_menu_push_action: //推烹饪活动
				CitySelectAcitivity.pushStyle = 2;
				Intent mIntent2= new Intent();
				mIntent2.setClass(mContext, PushActivity.class);
				mIntent2.putExtra("pushStyle", 2);
				PushActivity.mCurrentCity = HomeCenterView.mLocaledCity.coyp();
				mContext.startActivity(mIntent2);
				break;
			case R.id.ll_menu_exper_shop: //体验店
				Intent mIntentExper = new Intent(mContext , MoreExperience.class);
				mContext.startActivity(mIntentExper);
				break;
			case R.id.ll_menu_fangtai: //在浏览器中打开网址
				// The URL comes from the fangtai_url string resource and goes to whatever app
				// handles ACTION_VIEW; if none is installed, startActivity throws
				// ActivityNotFoundException.
				Intent mIntent3= new Intent(Intent.ACTION_VIEW,Uri.parse(mContext.getResources().getString(R.string.fangtai_url)));
				mContext.startActivity(mIntent3);
				break;
			case R.id.iv_home_user_face://用户头像
				// Logged in opens NewMyPageActivity; otherwise a CustomDialog is built whose
				// cancel button only dismisses and whose confirm button dismisses and then starts
				// LoginActivity. The casts require mContext to be an Activity.
				if(Constants.mToken != null && !Constants.mToken.equals("")) {
					Intent mIntent= new Intent(mContext, NewMyPageActivity.class);
					mContext.startActivity(mIntent);
				}else {
					final CustomDialog mCustomDialog = new CustomDialog((Activity) mContext);
					mCustomDialog.setTitle("尚未登录账户！现在就去？");
					mCustomDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mCustomDialog.dismiss();
						} 
					});
					mCustomDialog.setPositiveListener(R.string.btn_sure, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mCustomDialog.dismiss();
							((Activity) mContext).startActivity(new Intent((Activity) mContext,LoginActivity.class));
						}
					});
				}
				break;
			case R.id.fl_menu_home_left_setting:
				// Same login check as the avatar, but a logged-in tap opens SettingActivity.
				if(Constants.mToken != null && !Constants.mToken.equals("")) {
					Intent mIntent= new Intent(mContext, SettingActivity.class);
					mContext.startActivity(mIntent);
				}else {
					final CustomDialog mCustomDialog = new CustomDialog((Activity) mContext);
					mCustomDialog.setTitle("尚未登录账户！现在就去？");
					mCustomDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mCustomDialog.dismiss();
						} 
					});
					mCustomDialog.setPositiveListener(R.string.btn_sure, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mCustomDialog.dismiss();
							((Activity) mContext).startActivity(new Intent((Activity) mContext,LoginActivity.class));
						}
					});
				}
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Callback type accepted by setOnGetMenuStyle, receiving a style number.
	 */
	public static interface IGetMenuStyle {
		public void onGetMenuStyle(int style);
	} 
}
