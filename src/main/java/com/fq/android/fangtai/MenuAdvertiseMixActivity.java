/*
 * Shows a recipe detail page opened from an advertise entry: it reads a HotAdvertise from the
 * launching intent, requests the recipe's details, and lets the user praise, collect and share the
 * recipe. Each network callback shown here becomes a Message with a numeric what code sent to
 * mHandler, and handleMessage does the view updates: 5 and 6 answer the detail request, 9 and 10
 * praise, 11 and 12 collect, and 1 opens the share panel. init must run before initListener,
 * because the listeners are attached to views that init looks up. A background thread saves the
 * advertise photo to local storage so sharing can attach it as a file. Scrolling fades in the
 * title bar.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.adapter.MaterialMainAdapter;
import com.fq.android.fangtai.adapter.MenuStepAdapter;
import com.fq.android.fangtai.adapter.ToolAdapter;
import com.fq.android.fangtai.utils.FileUtils;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.android.fangtai.widgets.RoundImageView;
import com.fq.android.fangtai.widgets.StretchScrollView;
import com.fq.fangtai.entity.HotAdvertise;
import com.fq.fangtai.entity.MenuInfo;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CollectRecipeLogic;
import com.fq.fangtai.logic.DetailMenuLogic;
import com.fq.fangtai.logic.PraiseRecipeLogic;
import com.fq.lib.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MenuAdvertiseMixActivity extends BaseFragmentActivity {

	private RelativeLayout mTitleHeadLayout;
	private TextView mTitlePraise, mTitleCollect;
	private ImageView mTitleBack, mTitleShare;

	private RoundImageView mMasterImg;
	private com.fq.android.fangtai.widgets.ImageView mMenuImg;
	private com.fq.android.fangtai.widgets.ImageView mMenuBgImg;
	private RelativeLayout mMasterLayout;
	private LinearLayout mMainLayout, mStepLayout, mToolLayout;
	private StretchScrollView mScrollView;
	private MyListView mMainList, mToolList, mStepList;
	private TextView mMasterName, mMasterDes;
	private TextView mMenuType, mMenuTitle, mMenuDes, mMenuDiff, mMenuTime,
			mMenuWeight, mMasterComm;
	private RatingBar mRatBar;

	private ImageView mMenuBgLikeImg, mMenuBgCollImg;

	private ToolAdapter mToolAdapter;
	private MaterialMainAdapter mMainAdapter;
	private MenuStepAdapter mStepAdapter;
	/**
	 * Leaf name of the downloaded advertise photo, with a leading slash. It is joined with dir
	 * through FileUtils when building the local share path and the cache copy.
	 */
	private static final String FILE_NAME = "/pic_advertise_detail.jpg";

	private MenuInfo mDetailMenuInfo;
	private int recipeId;
	/**
	 * Current user id. It is read in init and again in each onResume, so praise and collect clicks
	 * use the id in force when the page resumes.
	 */
	private int cilentId;
	/**
	 * Praise flag from the loaded detail, 0 or 1. Only message 6 sets it; the praise result in
	 * message 10 changes the icons but not this field.
	 */
	private int isPraise;

	private HotAdvertise mHotAdvertise;
	/**
	 * Collect flag from the loaded detail, 0 or 1. Only message 6 sets it; message 12 does not
	 * update it.
	 */
	private int isCollect;

	/**
	 * Share link built once in init from the advertise's share URL plus a clientid query
	 * parameter, and reused for the title link, URL and site URL in showShare.
	 */
	private String mShareUrl;
	private String testImage;
	private DisplayImageOptions options;
	private DisplayImageOptions options2;

	private FileUtils fileUtils = null;
	/**
	 * Directory name handed to FileUtils both when saving the photo and when rebuilding its path
	 * for sharing, so the two must stay equal.
	 */
	private String dir = "fangtai";

	/**
	 * The what code for the share request. Sending it through mHandler makes showShare run in
	 * handleMessage instead of inside the click handler.
	 */
	private static final int INIT_SDK = 1;

	/**
	 * Created as a field during activity construction, so it is bound to the main thread's Looper.
	 * Whatever thread the logic callbacks run on, their posted messages are handled here, where
	 * touching views is allowed.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == INIT_SDK) {
				showShare();
			} else if (msg.what == 5) {
				String errMsg = (String) msg.obj;
				new ToastUtils(MenuAdvertiseMixActivity.this, errMsg);
				mToolLayout.setVisibility(View.GONE);
			} else if (msg.what == 6) {
				MenuInfo detailInfo = (MenuInfo) msg.obj;
				mDetailMenuInfo = detailInfo;
				isPraise = mDetailMenuInfo.getIsAgree();
				isCollect = mDetailMenuInfo.getIsFavorite();
				// A flag of 0 shows the plain icons and 1 the colored ones. Any other value leaves
				// the icons as they were, although the count texts are only set inside these two
				// branches.
				if (isPraise == 0) {
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_like_color_copy);
					mTitlePraise
							.setText(mDetailMenuInfo.getAgree() + "");
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgLikeImg
							.setImageResource(R.drawable.ico_like_big_white);
				} else if (isPraise == 1) {
					mTitlePraise.setText(mDetailMenuInfo
							.getAgree() + "");
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_like_color);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgLikeImg
							.setImageResource(R.drawable.ico_like_big_color);
				}

				if (isCollect == 0) {
					mTitleCollect.setText(mDetailMenuInfo
							.getFavorite() + "");
					Drawable collerawable = getResources().getDrawable(
							R.drawable.ico_collect_black);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							collerawable, null, null, null);
					mMenuBgCollImg
							.setImageResource(R.drawable.ico_collect_big_white);
				} else if (isCollect == 1) {
					mTitleCollect.setText(mDetailMenuInfo
							.getFavorite() + "");
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_collect_color);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgCollImg
							.setImageResource(R.drawable.ico_collect_big_color);
				}

				// The same recipe photo fills both the foreground image and the background image,
				// using the recipe placeholder options.
				ImageLoader.getInstance().displayImage(
						detailInfo.getPhoto(), mMenuImg, options);
				ImageLoader.getInstance().displayImage(
						detailInfo.getPhoto(), mMenuBgImg, options);
				mMenuTitle.setText(detailInfo.getName());
				mMenuTime.setText(detailInfo.getTime());
				mMenuDes.setText(detailInfo.getBenefit());

				ImageLoader.getInstance().displayImage(
						detailInfo.getMasterphoto(), mMasterImg, options2);
				// Uses the detail's score number as the star count of the rating bar, not as its
				// rating value.
				mRatBar.setNumStars(detailInfo.getScorenum());
				mMasterName.setText(detailInfo.getMastername());
				mMasterDes.setText(detailInfo.getIdentity());
				mMasterComm.setText(detailInfo.getMasterscore() + "个评分");
				// Empty and null tool lists are treated alike, and both hide the whole tool
				// section; the main materials section below follows the same rule. Steps are
				// always passed on, even when null.
				if (detailInfo.getToolList() == null
						|| detailInfo.getToolList().size() == 0) {
					mToolLayout.setVisibility(View.GONE);
				} else {
					mToolLayout.setVisibility(View.VISIBLE);
					mToolAdapter.setToolList(detailInfo.getToolList());
				}
				if (detailInfo.getMainMaterials() == null
						|| detailInfo.getMainMaterials().size() == 0) {
					mMainLayout.setVisibility(View.GONE);
				} else {
					mMainLayout.setVisibility(View.VISIBLE);
					mMainAdapter.setMainMaterials(detailInfo
							.getMainMaterials());
				}
				mStepAdapter.setPhotoSteps(detailInfo.getPhotoSteps());
			} else if (msg.what == 7) {
				String errMsg = (String) msg.obj;
				new ToastUtils(MenuAdvertiseMixActivity.this, errMsg);
			} else if (msg.what == 8) {
				JSONObject jsonReadMenu = (JSONObject) msg.obj;
				String readString = jsonReadMenu.optString("isTrue");
				if (!readString.equals("0")) {
					new ToastUtils(MenuAdvertiseMixActivity.this, "阅读失败！");
				}
			} else if (msg.what == 9) {
				String errMsg = (String) msg.obj;
				new ToastUtils(MenuAdvertiseMixActivity.this, errMsg);
			} else if (msg.what == 10) {
				Boolean istrue = (Boolean) msg.obj;
				if (istrue) {
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_like_color);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgLikeImg
							.setImageResource(R.drawable.ico_like_big_color);
				} else {
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_like_gray);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgLikeImg
							.setImageResource(R.drawable.ico_like_big_white);
				}
			} else if (msg.what == 11) {
				String errMsg = (String) msg.obj;
				new ToastUtils(MenuAdvertiseMixActivity.this, errMsg);
			} else if (msg.what == 12) {
				Boolean istrue = (Boolean) msg.obj;
				if (istrue) {
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_collect_color);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgCollImg
							.setImageResource(R.drawable.ico_collect_big_color);
				} else {
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_collect_gray);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgCollImg
							.setImageResource(R.drawable.ico_collect_big_white);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_detail_advertise);
		init();
		initListener();
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Refreshes the user id, for example after returning from the login screen. The share URL
		// built in init is not rebuilt here.
		cilentId = User.getInstance().getId();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void init() {
		// Recipe photo options: a placeholder for loading, empty and failed states, a disk cache
		// but no memory cache, exact scaling, and RGB_565 decoding, which uses half the memory of
		// ARGB_8888. options2 differs only in using the avatar placeholder.
		options = new DisplayImageOptions.Builder()
				// 设置图片下载期间显示的图片
				.showImageOnLoading(R.drawable.img_defaul_175_242)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)
				// 设置图片加载或解码过程中发生错误显示的图片
				.showImageOnFail(R.drawable.img_defaul_175_242).cacheInMemory(false)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(true).considerExifParams(true)
				// 设置图片以如何的编码方式显示
				.imageScaleType(ImageScaleType.EXACTLY)
				// 设置图片的解码类型
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		options2 = new DisplayImageOptions.Builder()
				// 设置图片下载期间显示的图片
				.showImageOnLoading(R.drawable.img_defaultavatar)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageForEmptyUri(R.drawable.img_defaultavatar)
				// 设置图片加载或解码过程中发生错误显示的图片
				.showImageOnFail(R.drawable.img_defaultavatar).cacheInMemory(false)
				// 设置下载的图片是否缓存在SD卡中
				.cacheOnDisk(true).considerExifParams(true)
				// 设置图片以如何的编码方式显示
				.imageScaleType(ImageScaleType.EXACTLY)
				// 设置图片的解码类型
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// The launching intent must carry a HotAdvertise under this key, because the next lines
		// dereference it directly.
		mHotAdvertise = (HotAdvertise) getIntent()
				.getSerializableExtra("SIMPLE_COURSE_ADVERTISE");
		cilentId = User.getInstance().getId();
		mShareUrl = mHotAdvertise.getShareurl() + "&clientid=" + cilentId;
		mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_menu_detail_advertise_title_layout);
		// The title bar starts fully transparent; the scroll listener in initListener raises its
		// alpha as the page scrolls.
		mTitleHeadLayout.getBackground().setAlpha(0);
		mTitleBack = (ImageView) findViewById(R.id.img_menu_detail_advertise_title_back);
		mTitleShare = (ImageView) findViewById(R.id.img_menu_detail_advertise_title_share);
		mTitlePraise = (TextView) findViewById(R.id.tv_menu_detail_advertise_title_praise);
		mTitleCollect = (TextView) findViewById(R.id.tv_menu_detail_advertise_title_collect);
		fileUtils = new FileUtils();
		
		mToolAdapter = new ToolAdapter(this);
		mMainAdapter = new MaterialMainAdapter(this);
		mStepAdapter = new MenuStepAdapter(this);
		mScrollView = (StretchScrollView) findViewById(R.id.scrollview_menu_detail_advertise);
		mScrollView.smoothScrollTo(0, 20);
		mMenuImg = (com.fq.android.fangtai.widgets.ImageView) findViewById(R.id.img_menu_detail_advertise_photo);
		mMenuType = (TextView) findViewById(R.id.tv_menu_detail_advertise_recipe_type);
		mMenuTitle = (TextView) findViewById(R.id.tv_menu_detail_advertise_recipe_name);
		mMenuDes = (TextView) findViewById(R.id.tv_menu_detail_advertise_recipe_descr);
		mMenuDiff = (TextView) findViewById(R.id.tv_menu_detail_advertise_diff);
		mMenuTime = (TextView) findViewById(R.id.tv_menu_detail_advertise_time);
		mMenuWeight = (TextView) findViewById(R.id.tv_menu_detail_advertise_weight);
		mMainLayout = (LinearLayout) findViewById(R.id.ll_menu_detail_advertise_main);
		mMasterLayout = (RelativeLayout) findViewById(R.id.rl_menu_detail_advertise_master);
		mToolLayout = (LinearLayout) findViewById(R.id.ll_menu_detail_advertise_tool);
		mStepLayout = (LinearLayout) findViewById(R.id.ll_menu_detail_advertise_step);

		mMasterImg = (RoundImageView) findViewById(R.id.rimg_menu_detail_advertise_master_head);
		mMasterName = (TextView) findViewById(R.id.tv_menu_detail_advertise_master_name);
		mMasterDes = (TextView) findViewById(R.id.tv_menu_detail_advertise_master_descr);
		mRatBar = (RatingBar) findViewById(R.id.rb_menu_detail_advertise_master_comment);
		mMasterComm = (TextView) findViewById(R.id.tv_menu_detail_advertise_master_comment);
		mMainList = (MyListView) findViewById(R.id.lv_menu_detail_advertise_main);
		mToolList = (MyListView) findViewById(R.id.lv_menu_detail_advertise_tool);
		mStepList = (MyListView) findViewById(R.id.lv_menu_detail_advertise_step);

		mMenuBgImg = (com.fq.android.fangtai.widgets.ImageView) findViewById(R.id.img_menu_detail_advertise_bg_photo);
		mMenuBgLikeImg = (ImageView) findViewById(R.id.img_menu_detail_advertise_bg_praise);
		mMenuBgCollImg = (ImageView) findViewById(R.id.img_menu_detail_advertise_bg_collect);

		mToolList.setAdapter(mToolAdapter);
		mMainList.setAdapter(mMainAdapter);
		mStepList.setAdapter(mStepAdapter);
		// The advertise id is used as the recipe id for the detail, praise and collect requests.
		recipeId = mHotAdvertise.getId();
		// The runnable goes onto the main thread's queue, so the detail request starts only after
		// onCreate has returned and initListener has attached the listeners.
		mHandler.postDelayed(new Runnable() {
			public void run() {
				getMenuDetailInfo(recipeId, cilentId);
			}
		}, 10);
		// Downloads the advertise photo off the main thread, because network I/O on the main
		// thread is not allowed on Android. Nothing waits for it, so a share may happen before the
		// file exists.
		new Thread() {
			public void run() {
				saveImg(dir, mHotAdvertise.getPhotoUrl(), "pic_advertise_detail.jpg");
			}
		}.start();
	}

	@Override
	protected void initListener() {
		mScrollView
				.setOnScrollChangedListener(new StretchScrollView.OnScrollChangedListener() {

					@Override
					public void onScrollChanged(ScrollView who, int l, int t,
							int oldl, int oldt) {

						// Over the first 600 pixels of scroll, the bar alpha grows linearly from 0
						// to 255. For example, t = 300 gives 300 / 600 * 255 = 127.5, which is
						// truncated to 127. Past 600 the bar is opaque and the back and share
						// icons switch from white to black.
						int lHeight = 600;
						if (t <= lHeight) {
							int progress = (int) ((new Float(t)
									/ new Float(lHeight)) * 255);
							mTitleHeadLayout.getBackground().setAlpha(progress);
							mTitleBack
									.setImageResource(R.drawable.navbar_back_white);
							mTitleShare
									.setImageResource(R.drawable.navbar_share_white);
						} else {
							mTitleHeadLayout.getBackground().setAlpha(255);
							mTitleBack
									.setImageResource(R.drawable.navbar_back_black);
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

		mTitlePraise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMenuPraise(cilentId, recipeId);
			}
		});

		mTitleCollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMenuCollect(cilentId, recipeId);
			}
		});

		mTitleShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing needs the islogin preference to be true. Otherwise the login screen is
				// opened and no share message is sent.
				boolean islogin = PrefsUtil.getBooleanPreference(
						MenuAdvertiseMixActivity.this, "islogin", false);
				if (islogin) {
					Message message = Message.obtain();
					message.what = INIT_SDK;
					mHandler.sendMessage(message);
				} else {
					startActivity(new Intent(MenuAdvertiseMixActivity.this,
							LandActivity.class));
				}
			}
		});

		mMenuBgLikeImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMenuPraise(cilentId, recipeId);
			}
		});

		mMenuBgCollImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getMenuCollect(cilentId, recipeId);
			}
		});
	}

	/********************************** 网络请求模块 ****************************************/

	private void getMenuDetailInfo(int recipeid, int cilentId) {
		// Only the constructor is called; nothing else is called on the instance, and results come
		// back through the callback as message 5 or 6.
		new DetailMenuLogic(
				new DetailMenuLogic.DetailMenuLogicInterface() {
					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 5;
						message.arg1 = 1;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

					@Override
					public void OnDetailMenu(MenuInfo detailMenu) {
						Message message = Message.obtain();
						message.what = 6;
						message.obj = detailMenu;
						mHandler.sendMessage(message);
					}

				}, recipeid, cilentId);
	}

	private void getMenuPraise(int clientId, int recipeid) {
		// Both the title praise text and the large background icon call this, so either tap sends
		// the same request with the current client and recipe ids.
		PraiseRecipeLogic praiseLogic = new PraiseRecipeLogic(
				new PraiseRecipeLogic.PraiseRecipeInterface() {
					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 9;
						message.arg1 = 1;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

					@Override
					public void onPraiseRecipe(Boolean isTrue) {
						Message message = Message.obtain();
						message.what = 10;
						message.obj = isTrue;
						mHandler.sendMessage(message);
					}
				});
		praiseLogic.praiseRecipe(clientId, recipeid);
	}

	private void getMenuCollect(int clientId, int recipeid) {
		// Mirrors getMenuPraise for collecting, with results sent as message 11 or 12.
		CollectRecipeLogic colletLogic = new CollectRecipeLogic(
				new CollectRecipeLogic.CollectRecipeInterface() {
					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 11;
						message.arg1 = 1;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

					@Override
					public void onCollectRecipe(Boolean isTrue) {
						Message message = Message.obtain();
						message.what = 12;
						message.obj = isTrue;
						mHandler.sendMessage(message);
					}
				});
		colletLogic.collectRecipe(clientId, recipeid);
	}

	/********************************** 分享模块 ****************************************/
	private void showShare() {
		// mDetailMenuInfo is set only when message 6 arrives, so sharing relies on the detail
		// having loaded first. Until then sharing does nothing.
		if (mDetailMenuInfo == null) {
			return;
		}
		// The SDK is initialized on every share, just before the one-key share panel is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(mDetailMenuInfo.getName());
		// titleUrl是标题的网络链接
		oks.setTitleUrl(mShareUrl);
		// text是分享文本
		oks.setText(mDetailMenuInfo.getBenefit());
		// imageUrl是图片的网络路径
		oks.setImageUrl(mHotAdvertise.getPhotoUrl());
		oks.setUrl(mShareUrl);
		// imagePath是图片的本地路径
		String path = fileUtils.getFilePath(dir, FILE_NAME);
		oks.setImagePath(path);
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(mShareUrl);
		// 启动分享GUI
		oks.show(this);
	}

	/**
	 * Copies the saved photo into the share library's cache directory as testImage, but only when
	 * that copy does not exist yet. The bitmap is re-encoded as JPEG at quality 100.
	 */
	private void initImagePath() {
		try {
			String cachePath = com.mob.tools.utils.R.getCachePath(this, null);
			testImage = cachePath + FILE_NAME;
			String path = fileUtils.getFilePath(dir, FILE_NAME);
			File file = new File(testImage);
			if (!file.exists()) {
				file.createNewFile();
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

	// 保存到SDCard
	private void saveImg(String dir, String url, String fileName) {
		URL urlTemp;
		try {
			// A malformed photo URL is caught by the outer handler and only logged, so the file is
			// not written.
			urlTemp = new URL(url);
			HttpURLConnection urlConnection = null;
			try {
				urlConnection = (HttpURLConnection) urlTemp.openConnection();
				BufferedInputStream input = new BufferedInputStream(
						urlConnection.getInputStream());
				// FileUtils writes the stream under dir with the given file name. Read failures
				// raise an IOException, which is logged, and the connection is then disconnected
				// in the finally block.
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
