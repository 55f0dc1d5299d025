/*
 * Shows a theme article in a WebView under a header bar that fades from transparent to opaque as
 * the page scrolls, and lets a logged-in user share it. onCreate runs init, which reads the
 * ThemeNormal from the intent, sets up and loads the WebView, and starts a thread that downloads
 * the theme photo to local storage. initListener then wires up the scroll and button listeners.
 * The share, points and reading callbacks all reach mHandler as Message codes, so their toasts and
 * the share dialog run on the thread that created it. showShare attaches the image file that the
 * download thread writes.
 */
package com.fq.android.fangtai;

import com.fq.android.fangtai.helper.WebViewActivityHelper;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.utils.FileUtils;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.NotifyingScrollView;
import com.fq.fangtai.entity.ThemeNormal;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.RecordReadingLogic;
import com.fq.fangtai.logic.ShareGetPointLogic;
import com.fq.lib.json.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

@SuppressLint("NewApi")
public class ThemeNormalWebActivity extends BaseFragmentActivity{

	/**
	 * Message codes handled by mHandler; the points and reading callbacks also use the plain
	 * numbers 4, 5 and 6.
	 */
	private static final int			INIT_SDK			    = 3;//显示分享
	private static final int			SHARE_POINT_ERROR	    = 2;//分享获取积分失败

	private static final String		TAG						= CommonWebActivity.class.getSimpleName();
	private RelativeLayout			mTitleHeadLayout;
	private ImageView				mTitleBack;
	private ImageView				mTitleShare;
	private String					mUrl           			= null;
	private NotifyingScrollView		mScrollView;
	private WebView					mWebView       			= null;
	/**
	 * The same directory name goes to saveImg and to fileUtils.getFilePath, so the downloaded
	 * photo and the path handed to the share dialog point at one folder.
	 */
	private String					dir            			= "fangtai";
	private FileUtils				fileUtils      			= null;
	private String					url_pic;
	private static final String		FILE_NAME      			= "/pic_theme_normal.jpg";
	private ThemeNormal mNormalInfo;
	
	private TextView			    mTxtLeft;
	private TextView			    mTxtRight;

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_theme_normal_webview );

		init();
		initListener();
	}
	
	@Override
	public void onResume ( ) {
		super.onResume();
		// Paired with the onPause call below so the analytics library can track this screen's
		// session.
		MobclickAgent.onResume(this );
	}

	@Override
	public void onPause ( ) {
		super.onPause();		
		MobclickAgent.onPause(this );
	}

	@Override
	protected void init ( ) {
		fileUtils = new FileUtils();
		mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_theme_normal_title_layout);
		// The header starts fully transparent, and the scroll listener raises its alpha as the
		// page moves.
		mTitleHeadLayout.getBackground().setAlpha(0);
		mTitleBack = (ImageView) findViewById(R.id.img_theme_normal_title_back);
		mTitleShare = (ImageView) findViewById(R.id.img_theme_normal_title_share);
		mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_theme_normal);
		mScrollView.scrollTo(0, 20);
		mScrollView.smoothScrollTo(0, 20);
		mTitleBack.setImageResource(R.drawable.navbar_back_white);
		mTitleShare.setImageResource(R.drawable.navbar_share_white);
		// The launching intent must carry a ThemeNormal under WEB_THEME_NORMAL; it is used at
		// once, and its link URL is both the page loaded here and the link that gets shared.
		mNormalInfo = (ThemeNormal) getIntent()
				.getSerializableExtra("WEB_THEME_NORMAL");
		mUrl = mNormalInfo.getLinkUrl();
		
		// web-view的页面加载
		mWebView = (WebView) findViewById(R.id.wv_theme_normal_webview);
		// 设置webview属性
		WebSettings mWebSettings = mWebView.getSettings();
		// 是否支持Zoom,true表示支持
		mWebSettings.setSupportZoom(true);
		// 是否显示缩放button，false表示不显示
		mWebSettings.setBuiltInZoomControls(false);
		// WebView是否支持多屏窗口
		mWebSettings.setSupportMultipleWindows(true);
		// 设置适应屏幕，用WebView的一般靠这个属性
		mWebSettings.setUseWideViewPort(true);
		// 设置自适应屏幕，两者合用
		mWebSettings.setLoadWithOverviewMode(true);
		// 设置WebView属性，可以执行JavaScript脚本
		mWebSettings.setJavaScriptEnabled(true);
		//允许JavaScript自动打开窗口
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		//Application能够打开数据库
		mWebSettings.setDatabaseEnabled(true);
		// DOM storage lets the page use localStorage and sessionStorage.
		mWebSettings.setDomStorageEnabled(true);
		//允许载入图像
		mWebSettings.setLoadsImagesAutomatically(true);
		// 设置默认编码
		mWebSettings.setDefaultTextEncodingName("utf-8");
		//启动应用缓存
		mWebSettings.setAppCacheEnabled(true);
		//设置缓存路径
		String appCachePath = this.getApplicationContext().getCacheDir().getAbsolutePath();
		// The app's private cache directory serves as the application cache location.
		mWebSettings.setAppCachePath(appCachePath);
		// 设置WebChromeClient对象
		mWebView.setWebChromeClient(webChromeClient);
		// 设置WebViewClient对象
		mWebView.setWebViewClient(webViewClient);
		// 设置WebView访问的地址，调用webview的接口
		mWebView.loadUrl(mUrl);
		

		// 分享所用图片
		new Thread() {
			@Override
			public void run ( ) {
				// The download must stay off the main thread; this thread fetches the theme photo
				// into the file that showShare later attaches.
				saveImg(dir, mNormalInfo.getPhotoUrl(), "pic_theme_normal.jpg");
			};
		}.start();
	}

	@Override
	protected void initListener ( ) {
		
		mScrollView
				.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
					@Override
					public void onScrollChanged ( ScrollView who, int l, int t, int oldl,
							int oldt ) {
						// 滚动600以内标题栏背景随滚动逐渐变为不透明
						if (t <= 600) {
							// Maps a scroll offset of 0..600 linearly onto alpha 0..255. For
							// example, t = 300 gives 300/600 = 0.5 and alpha (int)127.5 = 127, and
							// the white icons stay readable on the still translucent bar.
							float lHeight = new Float(t) / new Float(600.00);
							int lAlph = (int)(255*lHeight);
							mTitleHeadLayout.getBackground().setAlpha(lAlph);
							mTitleBack.setImageResource(R.drawable.navbar_back_white);
							mTitleShare.setImageResource(R.drawable.navbar_share_white);
						} else {
							// Past 600 the bar is fully opaque, so the icons switch to their black
							// variants.
							mTitleHeadLayout.getBackground().setAlpha(255);
							mTitleBack.setImageResource(R.drawable.navbar_back_black);
							mTitleShare.setImageResource(R.drawable.navbar_share_black);
						}
					}
				});

		mTitleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				finishWithAnimation();
			}
		});

		mTitleShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick ( View v ) {
				//分享之前，先检测用户是否登录
					boolean islogin=PrefsUtil.getBooleanPreference(ThemeNormalWebActivity.this, "islogin",false);
					if(islogin)
					{
						// The share starts through mHandler with INIT_SDK rather than by a direct
						// call, the same dispatch path as the other message codes.
						Message message=Message.obtain();
						message.what=INIT_SDK;
						mHandler.sendMessage(message);
					}
					else
					{
						startActivity( new Intent( ThemeNormalWebActivity.this, LandActivity.class ) );
					}
			}
		});
	}

	/**
	 * Built as a field of the activity, so it belongs to the main thread and handleMessage runs
	 * there. Codes: INIT_SDK opens sharing, SHARE_POINT_ERROR and 5 carry an error string in obj,
	 * and 4 and 6 carry the server JSON.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage ( android.os.Message msg ) {
			if (msg.what == INIT_SDK) {
				//初始化SDK
				showShare();
			}
			else if (msg.what == SHARE_POINT_ERROR) {
				String strErrorMsg = (String) msg.obj;
				new ToastUtils(ThemeNormalWebActivity.this, strErrorMsg);
			}
			else if (msg.what == 4) {
				JSONObject jsonobject=(JSONObject) msg.obj;
				// Only an isTrue of "0" counts as success; optString returns an empty string when
				// the key is missing, which leads to the failure toast.
				if(jsonobject.optString("isTrue").equals("0"))
				{
					new ToastUtils(ThemeNormalWebActivity.this, "已送你积分");
				}
				else
				{
					new ToastUtils(ThemeNormalWebActivity.this, "获取积分失败");
				}
			}
			else if (msg.what == 5) {
				String strErrorMsg = (String) msg.obj;
				new ToastUtils(ThemeNormalWebActivity.this, strErrorMsg);
			}
			else if (msg.what == 6) {
				JSONObject jsonobject=(JSONObject) msg.obj;
				// For a reading record only failure is reported; success shows nothing.
				if(!jsonobject.optString("isTrue").equals("0"))
				{
					new ToastUtils(ThemeNormalWebActivity.this, "阅读失败！");
				}
			}
		}
	};

	WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading ( WebView view, String url ) {
			// Loading the URL here and returning true keeps link navigation inside this WebView
			// instead of handing it to another app.
			view.loadUrl(url);
			return true;
		}
	};

	WebChromeClient webChromeClient = new WebChromeClient() {
		@Override
		public void onReceivedIcon ( WebView view, Bitmap icon ) {
			super.onReceivedIcon(view, icon);
		}

		@Override
		public void onGeolocationPermissionsHidePrompt ( ) {
			super.onGeolocationPermissionsHidePrompt();
		}

		@Override
		public void onGeolocationPermissionsShowPrompt ( final String origin,
				final GeolocationPermissions.Callback callback ) {
			// The dialog cannot be cancelled, which forces an explicit OK or Cancel. The third
			// invoke argument, false, means the choice is not retained, so the origin is asked
			// again on later requests.
			new AlertDialog.Builder(ThemeNormalWebActivity.this)
					.setMessage(origin)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick ( DialogInterface dialog, int which ) {
							callback.invoke(origin, true, false);
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick ( DialogInterface dialog, int which ) {
							callback.invoke(origin, false, false);
						}
					})
					.show();
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		// 当打开第二个窗体时调用，在当前WebView中打开
		public boolean onCreateWindow ( WebView view, boolean isDialog,
				boolean isUserGesture, android.os.Message resultMsg ) {
			//取得WebView中的对象
			// Multiple windows are enabled, so pages may ask for new ones. A helper WebView takes
			// the new window and routes its URL into the existing WebView, and sendToTarget
			// completes the handoff.
			return WebViewActivityHelper.openWindowIn(view, resultMsg);
		}

	};

	/**
	 * @Description: 在webview中点击返回时使网页后退
	 * @param keyCode
	 * @param event
	 * @return
	 */
	@Override
	public boolean onKeyDown ( int keyCode, KeyEvent event ) {
		// Back first steps through the WebView's history; the activity handles the key only when
		// there is no page to return to.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy ( ) {
		// Teardown order: blank the page, clear the history, detach the WebView from its parent,
		// then destroy it. Setting the field to null makes a repeat of this check skip the
		// teardown.
		if (mWebView != null) {
			//加载空内容
			mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			//清除历史记录
			mWebView.clearHistory();
			((ViewGroup) mWebView.getParent()).removeView(mWebView);
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}

	/**
	 * @Description: 在这里执行分享代码
	 */
	private void showShare ( ) {
		// The share SDK is initialised on every share tap, before the dialog is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(mNormalInfo.getName());
		// titleUrl标题跳转链接
		oks.setTitleUrl(mUrl);
		// text是分享文本
		oks.setText(mNormalInfo.getName());
		// 单独指定转发图标
		String path = fileUtils.getFilePath(dir, FILE_NAME);
		// The image path points at the photo saved by the init thread under dir and FILE_NAME.
		oks.setImagePath(path);
		oks.setUrl(mUrl);
		// comment是我对这条分享的评论
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(mUrl);
		// Only a completed share triggers the points request, using the current user's id and this
		// theme's id; errors and cancels are ignored.
		oks.setCallback(new PlatformActionListener() {

			@Override
			public void onError ( Platform arg0, int arg1, Throwable arg2 ) {
			}

			@Override
			public void onComplete ( Platform arg0, int arg1,
					HashMap<String, Object> arg2 ) {
				int clientId = User.getInstance().getId();
				shareGetPoint(clientId, mNormalInfo.getId());
			}

			@Override
			public void onCancel ( Platform arg0, int arg1 ) {
			}
		});

		// 启动分享GUI
		oks.show(ThemeNormalWebActivity.this);
	}

	/**
	 * @Description: 保存图片到本地
	 * @param dir 文件存放目录
	 * @param url 图片地址
	 * @param fileFullName 文件存放名称
	 */
	private void saveImg ( String dir, String url, String fileFullName ) {
		URL urlTemp;
		try {
			// A malformed photo URL is caught by the outer try and only logged, so no image file
			// is written. I/O failures while opening or reading are caught by the inner try.
			urlTemp = new URL(url);
			HttpURLConnection urlConnection = null;
			try {
				//打开远程连接
				urlConnection = (HttpURLConnection) urlTemp.openConnection();
				// The response stream goes to fileUtils, which writes it under dir with the given
				// file name.
				BufferedInputStream in = new BufferedInputStream(
						urlConnection.getInputStream());
				//保存到本地
				fileUtils.write2SDFromInput(dir, fileFullName, in);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The connection is released whether or not the copy succeeded.
				urlConnection.disconnect();
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * 
	 * Description:分享获得积分
	 * 
	 * @param clientId
	 * 				用户id
	 * @param thirdId
	 * 				分享的主题id
	 * @return void
	 *
	 */
	private void shareGetPoint(int clientId,int thirdId){
		// Its callbacks turn the outcome into mHandler messages: SHARE_POINT_ERROR with the error
		// code in arg1 and the text in obj, or code 4 with the JSON result.
		ShareGetPointLogic shareGetpointLogic=new ShareGetPointLogic(new ShareGetPointLogic.ShareGetPointInterface(){
			@Override
			public void onError ( int errCode, String errorMsg ) {
				Message message = Message.obtain();
				message.what = SHARE_POINT_ERROR;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onShareGetPoint ( JSONObject json) {
				Message message = Message.obtain();
				message.what = 4;
				message.obj = json;
				mHandler.sendMessage(message);
			};
		},clientId,thirdId);
	}
	
	/**
	 * 
	 * Description:阅读记录
	 * 
	 * @param keyId
	 * 				记录的id
	 * @param type
	 * 				记录的类型
	 * @return void
	 *
	 */
	private void readingrecord(int keyId,int type){
		// Results come back as mHandler message 5 (error code in arg1, text in obj) or 6 (JSON);
		// readingRecordNum below sends the request with the record id and type.
		RecordReadingLogic readLogic=new RecordReadingLogic(new RecordReadingLogic.RecordReadingInterface(){

			@Override
			public void onError ( int errCode, String errorMsg ) {
				Message message = Message.obtain();
				message.what = 5;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onReadingRecordNum (JSONObject json ) {
				Message message = Message.obtain();
				message.what = 6;
				message.obj = json;
				mHandler.sendMessage(message);
			}
		});
		readLogic.readingRecordNum(keyId, type);
	}

}
