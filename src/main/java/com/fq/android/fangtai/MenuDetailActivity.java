/*
 * Shows the full detail page of one recipe. It starts from an OnLineCourse passed in the launching
 * Intent, requests the complete MenuInfo through DetailMenuLogic, and fills the header, master
 * section and tool, material and step lists. Every network callback (detail, praise, collect) and
 * the share button posts a Message to mHandler, and its what code picks the UI update, so all view
 * changes happen on the main looper. mDetailMenuInfo is set only when the detail arrives, and the
 * title praise, title collect and share actions do nothing until then. A background thread
 * downloads the course photo to local storage so sharing can attach a local image path, and the
 * title bar fades in as the page scrolls.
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
import com.fq.fangtai.entity.MenuInfo;
import com.fq.fangtai.entity.OnLineCourse;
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

public class MenuDetailActivity extends BaseFragmentActivity {

	/**
	 * Leading slash lets it be appended straight to a directory string, as initImagePath does with
	 * the cache path; showShare passes it to FileUtils with dir.
	 */
	private static final String FILE_NAME = "/pic_menu_detail.jpg";
	private MaterialMainAdapter mMainAdapter;
	private ToolAdapter mToolAdapter;
	private MenuStepAdapter mStepAdapter;
	/**
	 * options is for the recipe photos and options2 for the master avatar; they differ only in
	 * placeholder, and both turn off memory and disk caching.
	 */
	private DisplayImageOptions options;
	private DisplayImageOptions options2;
	private StretchScrollView mScrollView;
	private ImageView mMenuBgLikeImg;
	private ImageView mMenuBgCollImg;
	private RoundImageView mMasterImg;
	private OnLineCourse mOnLineCourseInfo;
	private MenuInfo mDetailMenuInfo;
	private LinearLayout mToolLayout;
	private LinearLayout mMainLayout;
	private LinearLayout mStepLayout;
	private RelativeLayout mMasterLayout;
	private MyListView mToolList;
	private MyListView mMainList;
	private MyListView mStepList;
	private TextView mMenuTitle;
	private TextView mMenuTime;
	private TextView mMenuType;
	private TextView mMenuDes;
	private TextView mMenuDiff;
	private TextView mMenuWeight;
	private TextView mMasterName;
	private TextView mMasterDes;
	private TextView mMasterComm;
	private RatingBar mRatBar;
	private com.fq.android.fangtai.widgets.ImageView mMenuImg;
	private com.fq.android.fangtai.widgets.ImageView mMenuBgImg;
	private RelativeLayout mTitleHeadLayout;
	private ImageView mTitleBack;
	private TextView mTitlePraise;
	private TextView mTitleCollect;
	private ImageView mTitleShare;
	/**
	 * Copied from the loaded MenuInfo; the handler treats 0 as not yet praised/collected and 1 as
	 * already done, and any other value leaves the icons unchanged.
	 */
	private int isPraise;
	private int isCollect;
	/**
	 * Current user id, read again in onResume; it is sent with every detail, praise and collect
	 * request and is baked into mShareUrl once in init.
	 */
	private int cilentId;
	private int recipeId;
	private String testImage;
	private FileUtils fileUtils = null;
	/**
	 * Subdirectory given to FileUtils both when saveImg writes the photo and when showShare reads
	 * its path back.
	 */
	private String dir = "fangtai";
	private static final int INIT_SDK = 1;

	/**
	 * Created on the main thread as an activity field, so it runs on the main looper; background
	 * callbacks post here with what = 1 (share), 5/6 (detail error/result), 7/8 (read result),
	 * 9/10 (praise) or 11/12 (collect).
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == INIT_SDK) {
				showShare();
			} else if (msg.what == 5) {

				// Detail request failed: builds a ToastUtils with the server text and hides the
				// tool section, since no tool list will arrive.
				String errMsg = (String) msg.obj;
				ToastUtils mToast = new ToastUtils(MenuDetailActivity.this,
						errMsg);
				mToolLayout.setVisibility(View.GONE);
			} else if (msg.what == 6) {

				// Detail arrived: it is stored first because the click handlers, share and the
				// praise/collect count updates all read mDetailMenuInfo.
				MenuInfo detailInfo = (MenuInfo) msg.obj;
				mDetailMenuInfo = detailInfo;
				isPraise = mDetailMenuInfo.getIsAgree();
				isCollect = mDetailMenuInfo.getIsFavorite();
				System.out.println("isPraise==" + isPraise + "isCollect"
						+ isCollect);
				// For 0 the title shows an uncolored icon and the big background icon is white;
				// for 1 both are colored. The counter text is the server count in either case.
				if (isPraise == 0) {

					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_like_color_copy);
					mTitlePraise.setText(""
							+ mDetailMenuInfo.getAgree());
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgLikeImg
							.setImageResource(R.drawable.ico_like_big_white);
				} else if (isPraise == 1) {
					mTitlePraise.setText(""
							+ mDetailMenuInfo.getAgree());
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_like_color);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgLikeImg
							.setImageResource(R.drawable.ico_like_big_color);
				}
				if (isCollect == 0) {
					mTitleCollect.setText(""
							+ mDetailMenuInfo.getFavorite());
					Drawable collerawable = getResources().getDrawable(
							R.drawable.ico_collect_black);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							collerawable, null, null, null);
					mMenuBgCollImg
							.setImageResource(R.drawable.ico_collect_big_white);
				} else if (isCollect == 1) {
					mTitleCollect.setText(""
							+ mDetailMenuInfo.getFavorite());
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_collect_color);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					mMenuBgCollImg
							.setImageResource(R.drawable.ico_collect_big_color);
				}
				// The same photo URL fills both the foreground image and the background image
				// behind it.
				ImageLoader.getInstance().displayImage(
						detailInfo.getPhoto(), mMenuImg, options);
				ImageLoader.getInstance().displayImage(
						detailInfo.getPhoto(), mMenuBgImg, options);
				mMenuTitle.setText(detailInfo.getName());
				mMenuTime.setText(detailInfo.getTime());
				mMenuDes.setText(detailInfo.getBenefit());
				ImageLoader.getInstance().displayImage(
						detailInfo.getMasterphoto(), mMasterImg, options2);
				// getScorenum sets how many stars the bar has, not a rating value.
				mRatBar.setNumStars(detailInfo.getScorenum());
				mMasterName.setText(detailInfo.getMastername());
				mMasterDes.setText(detailInfo.getIdentity());
				mMasterComm.setText(detailInfo.getMasterscore() + "个评分");
				// A null or empty list hides the whole section instead of showing an empty list;
				// the step list below has no such check and is handed over as is.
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
				ToastUtils mToast1 = new ToastUtils(MenuDetailActivity.this,
						errMsg);
			} else if (msg.what == 8) {
				// Read result: only an isTrue value of exactly "0" counts as success; anything
				// else, a missing key included, builds the failure toast.
				JSONObject json = (JSONObject) msg.obj;
				String istrue = json.optString("isTrue");
				if (!istrue.equals("0")) {
					ToastUtils mToast1 = new ToastUtils(MenuDetailActivity.this,
							"阅读失败！");
				}

			} else if (msg.what == 9) {
				String errMsg = (String) msg.obj;
				ToastUtils mToast1 = new ToastUtils(MenuDetailActivity.this,
						errMsg);
			} else if (msg.what == 10) {
				// Praise result. On true the count shown is the loaded count plus one, without
				// changing mDetailMenuInfo: a loaded agree of 12 shows 13. On false only the icons
				// turn gray and the number stays.
				Boolean isTrue = (Boolean) msg.obj;
				if (isTrue) {
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_like_color);
					mTitlePraise.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					if (mDetailMenuInfo != null) {
						mTitlePraise.setText(""
								+ (mDetailMenuInfo.getAgree() + 1));
					}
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
				ToastUtils mToast1 = new ToastUtils(MenuDetailActivity.this,
						errMsg);
			} else if (msg.what == 12) {
				// Collect result, handled like praise: a loaded favorite of 4 shows 5 on true, and
				// false switches to gray icons and keeps the text.
				Boolean isTrue = (Boolean) msg.obj;
				if (isTrue) {
					Drawable likedrawable = getResources().getDrawable(
							R.drawable.ico_collect_color);
					mTitleCollect.setCompoundDrawablesWithIntrinsicBounds(
							likedrawable, null, null, null);
					if (mDetailMenuInfo != null) {
						mTitleCollect.setText(""
								+ (mDetailMenuInfo.getFavorite() + 1));
					}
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
	private boolean islogin;
	private String url_detail;
	private String mShareUrl;

	/************************** 数据操作 ************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// init must run before initListener, because the listeners are attached to views that init
		// looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_detail);
		init();
		initListener();

	}

	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this); // 统计时长
		// Re-read on every resume, so logging in through LandActivity and coming back enables
		// sharing without recreating the page.
		islogin = PrefsUtil.getBooleanPreference(this, "islogin", false);
		cilentId = User.getInstance().getId();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void init() {
		// IN_SAMPLE_INT subsamples large images by whole-number factors, and RGB_565 stores 2
		// bytes per pixel instead of 4, which lowers bitmap memory.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaul_175_242)
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)
				.showImageOnFail(R.drawable.img_defaul_175_242)
				.cacheInMemory(false).cacheOnDisk(false)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaultavatar)
				.showImageForEmptyUri(R.drawable.img_defaultavatar)
				.showImageOnFail(R.drawable.img_defaultavatar)
				.cacheInMemory(false).cacheOnDisk(false)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// Precondition: the Intent must carry a Serializable OnLineCourse under this key. Its id
		// and share URL are read right away, so a missing extra stops init.
		mOnLineCourseInfo = (OnLineCourse) getIntent().getSerializableExtra(
				"SIMPLE_RECIPE_INFO");
		cilentId = User.getInstance().getId();
		System.out.println("tester---" + cilentId + "recipeId"
				+ mOnLineCourseInfo.getId());
		// The client id is appended as one more query parameter: a share URL ending in "?id=5"
		// with client 42 becomes "?id=5&clientid=42". Later changes to cilentId do not update it.
		mShareUrl = mOnLineCourseInfo.getShareUrl() + "&clientid=" + cilentId;

		mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_menu_detail_title_layout);
		// The title bar starts fully transparent over the photo; the scroll listener raises its
		// alpha.
		mTitleHeadLayout.getBackground().setAlpha(0);
		mTitleBack = (ImageView) findViewById(R.id.img_menu_detail_title_back);
		mTitleShare = (ImageView) findViewById(R.id.img_menu_detail_title_share);
		mTitlePraise = (TextView) findViewById(R.id.tv_menu_detail_title_praise);
		mTitleCollect = (TextView) findViewById(R.id.tv_menu_detail_title_collect);
		fileUtils = new FileUtils();

		mToolAdapter = new ToolAdapter(this);
		mMainAdapter = new MaterialMainAdapter(this);
		mStepAdapter = new MenuStepAdapter(this);

		mScrollView = (StretchScrollView) findViewById(R.id.scrollview_menu_detail);
		mScrollView.smoothScrollTo(0, 20);
		mMenuImg = (com.fq.android.fangtai.widgets.ImageView) findViewById(R.id.img_menu_detail_photo);
		mMenuType = (TextView) findViewById(R.id.tv_menu_detail_recipe_type);
		mMenuTitle = (TextView) findViewById(R.id.tv_menu_detail_recipe_name);
		mMenuDes = (TextView) findViewById(R.id.tv_menu_detail_recipe_descr);
		mMenuDiff = (TextView) findViewById(R.id.tv_menu_detail_diff);
		mMenuTime = (TextView) findViewById(R.id.tv_menu_detail_time);
		mMenuWeight = (TextView) findViewById(R.id.tv_menu_detail_weight);
		mMainLayout = (LinearLayout) findViewById(R.id.ll_menu_detail_main);
		mMasterLayout = (RelativeLayout) findViewById(R.id.rl_menu_detail_master);
		mToolLayout = (LinearLayout) findViewById(R.id.ll_menu_detail_tool);
		mStepLayout = (LinearLayout) findViewById(R.id.ll_menu_detail_step);

		mMasterImg = (RoundImageView) findViewById(R.id.rimg_menu_detail_master_head);
		mMasterName = (TextView) findViewById(R.id.tv_menu_detail_master_name);
		mMasterDes = (TextView) findViewById(R.id.tv_menu_detail_master_descr);
		mRatBar = (RatingBar) findViewById(R.id.rb_menu_detail_master_comment);
		mMasterComm = (TextView) findViewById(R.id.tv_menu_detail_master_comment);

		mMainList = (MyListView) findViewById(R.id.lv_menu_detail_main);
		mToolList = (MyListView) findViewById(R.id.lv_menu_detail_tool);
		mStepList = (MyListView) findViewById(R.id.lv_menu_detail_step);

		mMenuBgImg = (com.fq.android.fangtai.widgets.ImageView) findViewById(R.id.img_menu_detail_bg_photo);
		mMenuBgLikeImg = (ImageView) findViewById(R.id.img_menu_detail_bg_praise);
		mMenuBgCollImg = (ImageView) findViewById(R.id.img_menu_detail_bg_collect);

		// Adapters are attached empty here; the what = 6 branch later gives them their data.
		mToolList.setAdapter(mToolAdapter);
		mMainList.setAdapter(mMainAdapter);
		mStepList.setAdapter(mStepAdapter);

		recipeId = mOnLineCourseInfo.getId();

		// Runs the detail request from the main looper about 10 ms after init returns, when every
		// view and adapter used by the result handler already exists.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				getMenuDetailInfo(recipeId, cilentId);
			}
		}, 10);
		// Downloads the course photo in parallel with the detail request; nothing in this class
		// waits for it, so the local file may not exist yet when sharing starts.
		Thread timer = new Thread() {
			public void run() {
				saveImg(dir, mOnLineCourseInfo.getPhotoUrl(), "pic_menu_detail.jpg");
			}
		};
		timer.start();

	}

	/************************** 点击操作 ************************************/
	@Override
	protected void initListener() {

		mScrollView
				.setOnScrollChangedListener(new StretchScrollView.OnScrollChangedListener() {
					@Override
					public void onScrollChanged(ScrollView who, int l, int t,
							int oldl, int oldt) {
						// Scroll offset over which the title bar goes from transparent to opaque.
						int lHeight = 600;
						int progress = 0;
						if (t <= lHeight) {

							// Alpha grows linearly with the offset: t = 300 gives 300 / 600 * 255
							// = 127.5, truncated to 127. Past 600 px the bar is opaque and the
							// icons switch to the dark versions.
							progress = (int) (new Float(t)
									/ new Float(lHeight) * 255);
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
		// The title counter acts only once the detail is loaded and its isAgree is 0. The handler
		// never changes mDetailMenuInfo, so this check still sees the loaded value after a
		// successful praise.
		mTitlePraise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mDetailMenuInfo != null) {
					if (mDetailMenuInfo.getIsAgree() == 0) {
						getMenuPraise(cilentId, recipeId);
					}
				}
			}
		});
		mTitleCollect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mDetailMenuInfo != null) {
					if (mDetailMenuInfo.getIsFavorite() == 0) {
						getMenuCollect(cilentId, recipeId);
					}
				}
			}
		});
		mTitleShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing depends on the login flag read in onResume; a logged-out user is sent to
				// LandActivity.
				if (islogin) {
					// Goes through the handler instead of calling showShare directly, so the share
					// UI is built on a later turn of the main loop.
					Message message = Message.obtain();
					message.what = INIT_SDK;
					mHandler.sendMessage(message);

				} else {
					startActivity(new Intent(MenuDetailActivity.this,
							LandActivity.class));
				}
			}
		});
		// Unlike the title counter, the large background icons send the request without checking
		// the loaded detail or the current state.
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

	/**
	 * Only constructs DetailMenuLogic with the ids and a callback; unlike the praise and collect
	 * methods, no separate request call follows. The result maps to what 6 and an error to what 5,
	 * and arg1 is set but never read by the handler.
	 */
	private void getMenuDetailInfo(int recipeid, int clientid) {
		DetailMenuLogic mMenuLogic = new DetailMenuLogic(
				new DetailMenuLogic.DetailMenuLogicInterface() {
					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 5;
						message.arg1 = 1;

						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

					public void OnDetailMenu(MenuInfo detailMenu) {
						Message message = Message.obtain();
						message.what = 6;
						message.obj = detailMenu;
						mHandler.sendMessage(message);
					}
				}, recipeid, clientid);
	}

	/**
	 * Sends the praise request; failure posts what 9 with the message text, and the Boolean result
	 * posts what 10.
	 */
	private void getMenuPraise(int clientId, int recipeid) {
		PraiseRecipeLogic praiseLogic = new PraiseRecipeLogic(
				new PraiseRecipeLogic.PraiseRecipeInterface() {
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

	/**
	 * Sends the collect request; failure posts what 11, and the Boolean result posts what 12.
	 */
	private void getMenuCollect(int clientId, int recipeid) {
		CollectRecipeLogic colletLogic = new CollectRecipeLogic(
				new CollectRecipeLogic.CollectRecipeInterface() {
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

	// 初始化SDK并显示分享
	private void showShare() {
		// Returns without doing anything until the detail has loaded, because the title and text
		// come from it.
		if (mDetailMenuInfo == null) {
			return;
		}
		ShareSDK.initSDK(MenuDetailActivity.this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 标题
		oks.setTitle(mDetailMenuInfo.getName());
		// 标题的网络链接
		oks.setTitleUrl(mShareUrl);
		// 分享文本
		oks.setText(mDetailMenuInfo.getBenefit());

		// The remote image comes from the Intent's course, while the title and text come from the
		// loaded detail.
		oks.setImageUrl(mOnLineCourseInfo.getPhotoUrl());
		// 分享链接
		oks.setUrl(mShareUrl);
		// 图片的本地路径
		String path = fileUtils.getFilePath(dir, FILE_NAME);
		oks.setImagePath(path);
		oks.setComment("我是测试评论文本");
		// 网站名称
		oks.setSite(getString(R.string.app_name));
		// 网站地址
		oks.setSiteUrl(mShareUrl);

		oks.show(MenuDetailActivity.this);

	}

	/**
	 * Copies the locally saved photo into the cache path as a JPEG at quality 100, only when the
	 * target does not exist yet. Any failure prints the error and sets testImage to null. The file
	 * is created before the write, so a failure after that leaves a file that later calls will not
	 * rewrite.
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

	/**
	 * description:保存网络图片
	 */
	private void saveImg(String dir, String url, String fileName) {
		// Streams the URL's body through FileUtils into dir/fileName. A malformed URL and I/O
		// errors are printed and swallowed, so the calling thread simply ends, and the finally
		// block disconnects after a successful write or a failed read.
		URL urlTemp;
		try {
			urlTemp = new URL(url);
			HttpURLConnection urlConnection = null;
			try {
				urlConnection = (HttpURLConnection) urlTemp.openConnection();
				BufferedInputStream mInputStream = new BufferedInputStream(
						urlConnection.getInputStream());
				fileUtils.write2SDFromInput(dir, fileName, mInputStream);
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
