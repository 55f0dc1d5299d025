/*
 * Shows one master's profile, fetched by the int extra "masterId" (0 when the extra is absent),
 * and lets the user follow or unfollow that master and share the profile. init sets up the list
 * and adapter, issues the detail request, then binds views and listeners. The detail callback
 * stores the Master in mMaster and fills the views on the UI thread. Share and follow clicks do
 * nothing until mMaster is set, and without a token they offer a login prompt instead. The follow
 * button's selected state records whether the master is followed and decides whether a click
 * follows or unfollows.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomDialog;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.HorizontialListView;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.Master;
import com.fq.fangtai.entity.Recipe;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CancelCollectActionLogic;
import com.fq.fangtai.logic.CollectActionLogic;
import com.fq.fangtai.logic.MasterDetailLogic;
import com.fq.fangtai.util.Constants;

import java.util.ArrayList;

public class MasterIntroduceActivity extends BaseActivity{

	private ImageView mImgMasterPic, mImgMasterHead;
	private TextView mTextName, mTextStatus, mTextSpeciality, mTextHistory;
	private HorizontialListView mFoodList;
	private Button mBtnCollect;
	private FoodAdapter mAdapter;
	
	/**
	 * Null until the detail request succeeds; every share and follow path checks it before reading
	 * the master's photo or id.
	 */
	private Master mMaster;
	private int masterId;
	/**
	 * Recipes taken from the master detail; each successful detail return appends to it, and the
	 * adapter receives a copy.
	 */
	private ArrayList<Recipe> mList;
	
	@Override
	public int getContentId() {
		return R.layout.activity_master_introduce;
	}
	
	@Override
	public void init() {
		// A missing extra yields 0, which is passed to the detail request unchanged.
		masterId = getIntent().getIntExtra("masterId", 0);
		mList = new ArrayList<Recipe>();
		mAdapter = new FoodAdapter();
		
		setTopLeftImgSrc(R.drawable.btn_back);
		setTopRightImgSrc(R.drawable.selector_img_share_bg);
		// Issues the detail request; its success callback fills the views and sets mMaster, which
		// enables sharing and following.
		getMasterInfo(masterId);
		
		initWeights();
		initListener();
	}
	
	@Override
	public void onTopRightBtnClick(View view) {
		// A null or empty token counts as logged out, so a confirmation dialog is built instead of
		// sharing: the positive button opens LoginActivity and the negative button only dismisses
		// it.
		if (Constants.mToken == null || Constants.mToken.equals("")) {
			final CustomDialog mCustomDialog = new CustomDialog(MasterIntroduceActivity.this);
			mCustomDialog.setTitle("尚未登录账户！现在就去？");
			mCustomDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {		
				@Override
				public void onClick(View arg0) {
					mCustomDialog.dismiss();
				}
			});
			mCustomDialog.setPositiveListener(R.string.btn_sure, new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					mCustomDialog.dismiss();
					startActivity(new Intent(MasterIntroduceActivity.this, LoginActivity.class));
					
				}
			});
		} else if (mMaster != null) {
			// Reached only when logged in and the master has loaded, because the shared image URL
			// comes from the master's photo.
			showShare();
		}
	}
	
	/**
	 * Builds a one-key share whose image is the master's photo and whose title, text, links,
	 * comment and site name are fixed values, then opens the share picker.
	 */
	private void showShare() {
		// The SDK is initialised on every share, before the OnekeyShare is configured.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.icon, getString(R.string.app_name));
		// title标题
		oks.setTitle(getString(R.string.share));
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://sharesdk.cn");
		// text是分享文本
		oks.setText("我是分享文本");
		// 分享图片的网络地址
		oks.setImageUrl(mMaster.getPhoto());
		// url is the link attached to the shared content itself, separate from the title link.
		oks.setUrl("http://sharesdk.cn");
		// comment是对这条分享的评论
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://sharesdk.cn");
		// 启动分享GUI
		oks.show(this);
	}
	
	/**
	 * Looks up the views and attaches the adapter now, so the recipe row fills later when the
	 * detail callback calls setList.
	 */
	private void initWeights() {
		mImgMasterPic = (ImageView) findViewById(R.id.img_master_introduce_pic);
		mImgMasterHead = (ImageView) findViewById(R.id.img_master_introduce_head);
		
		mTextName = (TextView) findViewById(R.id.tv_master_introduce_name);
		mTextStatus = (TextView) findViewById(R.id.tv_master_introduce_status);
		
		mFoodList = (HorizontialListView) findViewById(R.id.lv_master_introduce_food);
		mFoodList.setAdapter(mAdapter);
		
		mTextSpeciality = (TextView) findViewById(R.id.tv_master_introduce_speciality);
		mTextHistory = (TextView) findViewById(R.id.tv_master_introduce_history);
		mBtnCollect = (Button) findViewById(R.id.btn_master_introduce_guanzhu);
	}
	
	private void initListener() {
		// A tapped recipe opens OLCourseDetailActivity with that recipe's id passed as the
		// "courseId" extra.
		mFoodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// The adapter's own copy is indexed, so position matches the row that was tapped.
				intent.putExtra("courseId", mAdapter.getItem(position).getId());
				intent.setClass(MasterIntroduceActivity.this, OLCourseDetailActivity.class);
				startActivity(intent);
			}
		});
		
		mBtnCollect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clicks before the master details arrive are ignored. A selected button means
				// already followed, so the click unfollows; otherwise it follows. Both branches
				// show the login prompt first when there is no token.
				if (mMaster != null) {
					// The following if/else is the whole body of this if, so the later else pairs
					// with the isSelected check.
					if (mBtnCollect.isSelected())
						if (Constants.mToken == null || Constants.mToken.equals("")) {
							final CustomDialog mCustomDialog = new CustomDialog(MasterIntroduceActivity.this);
							mCustomDialog.setTitle("尚未登录账户！现在就去？");
							mCustomDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {		
								@Override
								public void onClick(View arg0) {
									mCustomDialog.dismiss();
								}
							});
							mCustomDialog.setPositiveListener(R.string.btn_sure, new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									mCustomDialog.dismiss();
									startActivity(new Intent(MasterIntroduceActivity.this, LoginActivity.class));
									
								}
							});
						} else {
							cancelCollectItem();
						}
					else {
						if (Constants.mToken == null || Constants.mToken.equals("")) {
							final CustomDialog mCustomDialog = new CustomDialog(MasterIntroduceActivity.this);
							mCustomDialog.setTitle("尚未登录账户！现在就去？");
							mCustomDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {		
								@Override
								public void onClick(View arg0) {
									mCustomDialog.dismiss();
								}
							});
							mCustomDialog.setPositiveListener(R.string.btn_sure, new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									mCustomDialog.dismiss();
									startActivity(new Intent(MasterIntroduceActivity.this, LoginActivity.class));
									
								}
							});
						} else {
							collectItem();
						}
					}
						
				}
			}
		});
	}
	
	/**
	 * Requests the master with the given id through MasterDetailLogic; both callbacks switch to
	 * the UI thread before dismissing the progress dialog or touching views.
	 */
	private void getMasterInfo(int masterId) {
		final CustomProgressDialog progressDialog = new CustomProgressDialog(this);
		new MasterDetailLogic(new MasterDetailLogic.MasterDetailLogicInterface() {
			
			@Override
			public void onError(int errCode, String errorMsg) {
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						progressDialog.dismiss();
						LittleTextDialog mDialog = new LittleTextDialog(MasterIntroduceActivity.this);
						mDialog.setMessage("获取信息失败");
					}
				}); 
			}
			
			@Override
			public void OnReturn(final Master mMaster) {
				// The parameter shadows the field, hence the qualified assignment. The field is
				// set before the UI runnable so that share and follow checks can see it.
				MasterIntroduceActivity.this.mMaster = mMaster;
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						progressDialog.dismiss();
						// An isFavorite of 0 means not followed; any other value, for example 1,
						// selects the button and shows the followed label.
						if (mMaster.getIsFavorite() == 0) {
							mBtnCollect.setSelected(false);
							mBtnCollect.setText("+ 关注");
						}
						else {
							mBtnCollect.setSelected(true);
							mBtnCollect.setText("已关注");
						}
						
						ImageManager imageManager = ImageManager.getInstance();
						imageManager.displayImage(mImgMasterPic, mMaster.getPhoto(), R.drawable.default1);
						imageManager.displayImage(mImgMasterHead, mMaster.getPhoto(), R.drawable.default_head);
						mTextName.setText(mMaster.getName());
						mTextStatus.setText(mMaster.getStatus());
						
						// Items are appended to mList, then setList replaces the adapter's
						// contents with a copy of the whole of mList.
						mList.addAll(mMaster.getmList());
						mAdapter.setList(mList);
						
						mTextSpeciality.setText(mMaster.getExpertise());
						mTextHistory.setText(mMaster.getExperience());
						
					}
				});
				
			}
		}, masterId);
	}
	
	/**
	 * Sends a follow request for the current user and mMaster's id with the type "master"; on
	 * success the button becomes selected with the followed label. mMaster's id is read here, so
	 * callers check it for null first.
	 */
	private void collectItem() {
		final CustomProgressDialog progressDialog = new CustomProgressDialog(this);
		new CollectActionLogic(new CollectActionLogic.CollectActionLogicInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						LittleTextDialog mDialog = new LittleTextDialog(MasterIntroduceActivity.this);
						mDialog.setMessage("关注失败");
					}
				});
			}

			@Override
			public void onReturn(int responce) {
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mBtnCollect.setSelected(true);
						mBtnCollect.setText("已关注");
					}
				});
			}

		}, User.getInstance().getId(), mMaster.getId(), "master");
	}
	
	/**
	 * Counterpart of collectItem for unfollowing: success deselects the button and restores the
	 * follow label. Failure shows the login prompt for the two codes checked below and a short
	 * failure message for any other code.
	 */
	private void cancelCollectItem() {
		final CustomProgressDialog progressDialog = new CustomProgressDialog(this);
		new CancelCollectActionLogic(new CancelCollectActionLogic.CancelCollectActionLogicInterface() {

			@Override
			public void onError(final int errCode, String errorMsg) {
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						// error codes 10 and 11 mean the login is missing or expired
						if (errCode == 11 || errCode == 10) {
							final CustomDialog mCustomDialog = new CustomDialog(MasterIntroduceActivity.this);
							mCustomDialog.setTitle("尚未登录账户！现在就去？");
							mCustomDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {		
								@Override
								public void onClick(View arg0) {
									mCustomDialog.dismiss();
								}
							});
							mCustomDialog.setPositiveListener(R.string.btn_sure, new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									mCustomDialog.dismiss();
									startActivity(new Intent(MasterIntroduceActivity.this, LoginActivity.class));
									
								}
							});
						}
						else {
							LittleTextDialog mDialog = new LittleTextDialog(MasterIntroduceActivity.this);
							mDialog.setMessage("取消关注失败");
						}
						
					}
				}); 
			}

			@Override
			public void onCancelReturn(int responce) {
				progressDialog.dismiss();
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mBtnCollect.setSelected(false);
						mBtnCollect.setText("+ 关注");
					}
				});
			}

		}, User.getInstance().getId(), mMaster.getId(), "master");
	}
	
	/**
	 * Backs the horizontal recipe row with its own list, so changes to the activity's mList appear
	 * only after another setList.
	 */
	private class FoodAdapter extends BaseAdapter {
		
		private ArrayList<Recipe> mList;
		
		public FoodAdapter() {
			mList = new ArrayList<Recipe>();
		}
		
		/**
		 * Clears, then copies the given items and notifies the view, so the adapter never shares
		 * the caller's list object.
		 */
		public void setList(ArrayList<Recipe> mList) {
			this.mList.clear();
			this.mList.addAll(mList);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Recipe getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, not recipe ids; the click listener reads the real id through
			// getItem.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is offered; recycled rows still have
			// their image resized and reloaded below.
			if (convertView == null) {
				convertView = LayoutInflater.from(MasterIntroduceActivity.this).inflate(R.layout.item_master_food, null);
			}
			
			ImageView mFoodPic =  (ImageView) convertView.findViewById(R.id.img_item_master_food_pic);
			// Each picture is sized to a square of half the screen width, so a 1080 px wide screen
			// gives 540 by 540 and two items fit across.
			DisplayMetrics dMetrics = new DisplayMetrics();  
			getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
			int ScreenWIDTH = dMetrics.widthPixels;
			mFoodPic.getLayoutParams().width = ScreenWIDTH/2;
			mFoodPic.getLayoutParams().height = ScreenWIDTH/2;
			
			ImageManager.getInstance().displayImage(mFoodPic, getItem(position).getPhoto(), R.drawable.default1);
			
			return convertView;
		}
		
	}
}
