/*
 * Shows the user's "My" page and sends taps to the login screen or to settings. onCreateView
 * inflates the layout, binds the views and then attaches this class as the click listener. Every
 * onResume reads the stored login flag into islogin. If the user is logged in, it logs in again
 * with the saved phone and password. It then draws the page from the shared User singleton. The
 * login result is passed as a Message to mHandler. On failure the stored flag is cleared and a
 * toast is shown. On success User is filled from the response and the page is drawn again.
 */
package com.fq.android.fangtai.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.LandActivity;
import com.fq.android.fangtai.MySettingActivity;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.PullScrollView;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.RequestUserLogic;
import com.fq.lib.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

public class MyFragment extends BaseFragment2 implements View.OnClickListener {

	private Context mContext;
	private ImageView mImgNotifyTag;
	private View mView;
	private PullScrollView mScrollView;
	private ImageView mHeadImg;
	private ImageView mUserImg;
	private TextView mTxtUserName;
	private TextView mTxtPoint;
	private FrameLayout mShareLayout;
	private FrameLayout mOrderLayout;
	private FrameLayout mAttentLayout;
	private FrameLayout mNotifyLayout;
	private FrameLayout mSettingLayout;
	private ListView mMenuListView;
	/**
	 * Refreshed from preferences on each onResume, and used both for drawing the page and for
	 * routing clicks.
	 */
	private Boolean islogin = false;// 是否登陆
	private DisplayImageOptions options;// 显示的对象

	public static MyFragment instance() {
		MyFragment view = new MyFragment();
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_my, null);
		// initUI must run before initListener, because initListener sets listeners on the views
		// that initUI looks up.
		initUI(view);
		initListener();
		return view;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onPause() {
		super.onPause();
		
		// Umeng session tracking. It is paired with MobclickAgent.onResume in onResume.
		MobclickAgent.onPause(getActivity());
	}

	protected void initUI(View view) {
		mScrollView = (PullScrollView) view
				.findViewById(R.id.page_home_my_scroll_view);
		mHeadImg = (ImageView) view.findViewById(R.id.page_home_my_head);
		mUserImg = (ImageView) view.findViewById(R.id.page_home_my_user_head);
		mTxtUserName = (TextView) view
				.findViewById(R.id.page_home_my_user_name);
		mTxtPoint = (TextView) view.findViewById(R.id.page_home_my_user_score);
		mImgNotifyTag = (ImageView) view
				.findViewById(R.id.page_home_my_notify_tag_img);
		mShareLayout = (FrameLayout) view
				.findViewById(R.id.page_home_my_share_fl);
		mOrderLayout = (FrameLayout) view
				.findViewById(R.id.page_home_my_order_fl);
		mAttentLayout = (FrameLayout) view
				.findViewById(R.id.page_home_my_attent_fl);
		mNotifyLayout = (FrameLayout) view
				.findViewById(R.id.page_home_my_notify_fl);
		mSettingLayout = (FrameLayout) view
				.findViewById(R.id.page_home_my_setting_fl);

		// 设置PullScrollView的Header
		mScrollView.setHeader(mHeadImg);
		mScrollView.setOnTurnListener(new PullScrollView.OnTurnListener() {

			@Override
			public void onTurn() {
			}
		});
	}

	@SuppressLint("NewApi")
	private void initShowMyView() {
		// When logged in, the avatar and background load from User's URLs, with default_head and
		// img_bg used as placeholders. The score is shown with the "积分" suffix.
		if (islogin == true) {
			String photoUrl = User.getInstance().getPhoto();
			String backgroudUrl = User.getInstance().getBackground();
			ImageManager.getInstance().displayImage(mUserImg, photoUrl,
					R.drawable.default_head);
			ImageManager.getInstance().displayImage(mHeadImg, backgroudUrl,
					R.drawable.img_bg);
			mTxtUserName.setText(User.getInstance().getUserName());
			mTxtPoint.setText(User.getInstance().getScore() + "积分");
			User.getInstance().getMessage();
		} else {
			// When logged out, the score reads "0", then the space_one string, then "积分", and the
			// notification marker is hidden.
			mTxtPoint.setText("0"+getResources().getString(R.string.space_one)+"积分");
			mImgNotifyTag.setVisibility(View.INVISIBLE);
		}
	}

	private void initListener() {
		// mTxtPoint has the id page_home_my_user_score, so its taps reach the last case in
		// onClick.
		mTxtPoint.setOnClickListener(this);
		mShareLayout.setOnClickListener(this);
		mOrderLayout.setOnClickListener(this);
		mAttentLayout.setOnClickListener(this);
		mNotifyLayout.setOnClickListener(this);
		mSettingLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Share, order, attent, notify and score all act the same way here: a logged-out user is
		// sent to LandActivity, and a logged-in user's tap does nothing in this method.
		case R.id.page_home_my_share_fl:
			if (islogin != true)
				getActivity().startActivity(
						new Intent(getActivity(), LandActivity.class));
			break;
		case R.id.page_home_my_order_fl:
			if (islogin != true)
				getActivity().startActivity(
						new Intent(getActivity(), LandActivity.class));
			break;
		case R.id.page_home_my_attent_fl:
			if (islogin != true)
				getActivity().startActivity(
						new Intent(getActivity(), LandActivity.class));
			break;
		case R.id.page_home_my_notify_fl:
			if (islogin != true)
				getActivity().startActivity(
						new Intent(getActivity(), LandActivity.class));
			break;
		case R.id.page_home_my_setting_fl:
				// Settings opens whether or not the user is logged in.
				Intent settingInetent = new Intent(getActivity(),
						MySettingActivity.class);
				startActivity(settingInetent);
			break;
		case R.id.page_home_my_user_score:
			if (islogin != true)
				getActivity().startActivity(
						new Intent(getActivity(), LandActivity.class));
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Default false, so a missing preference counts as logged out.
		islogin = PrefsUtil.getBooleanPreference(getActivity(), "islogin",
				false);
		if (islogin == true) {
			String mobile = PrefsUtil.getPreference(getActivity(), "phone");
			String password = PrefsUtil.getPreference(getActivity(), "password");
			// The login result arrives through mHandler, which draws again on success. The call to
			// initShowMyView below draws right away with the data User holds now.
			getUserInfo(mobile, password);
		}
		initShowMyView();
		
		MobclickAgent.onResume(getActivity());
	}

	private void getUserInfo(String mobile, String password) {
		// Both callbacks wrap their result in a Message for mHandler, so view updates run on the
		// handler's thread. what 0 carries the error code in arg1 and the text in obj; what 1
		// carries the response JSON in obj.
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

					@Override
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
	 * Built with the no-argument constructor, so it is bound to the thread that creates this
	 * fragment.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Clearing the stored flag makes the next onResume treat the user as logged out.
				// islogin itself keeps its value until then.
				PrefsUtil.savePreference(getActivity(), "islogin", false);
				String errorMessage = (String) msg.obj;
				new ToastUtils(getActivity(), errorMessage);
			} else if (msg.what == 1) {
				JSONObject mObject = (JSONObject) msg.obj;
				// User fields come from the nested "clientInfo" object, not from the top level of
				// the response.
				mObject = mObject.optJSONObject("clientInfo");
				User user = User.getInstance();
				user.setAttributeWithJson(mObject);
				initShowMyView();
			}
		}

	};
}
