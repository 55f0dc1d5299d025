/*
 * Shows a hot-theme item's linked page in a WebView under a title bar that fades from transparent
 * to opaque as the user scrolls, and lets a logged-in user share the item. init reads the ThemeHot
 * item from the launching intent, loads its link and starts a background download of the item's
 * photo to local storage. showShare attaches that file only if the download has already finished.
 * Point-award and reading-record callbacks post Message codes to mHandler, which turns them into
 * toasts; onDestroy tears the WebView down before the superclass call.
 */
package com.fq.android.fangtai;

import com.fq.android.fangtai.helper.WebViewActivityHelper;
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
import com.fq.fangtai.entity.ThemeHot;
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

public class ThemeHotWebActivity extends BaseFragmentActivity
{
	private static final String	TAG							= CommonWebActivity.class.getSimpleName();
	/**
	 * Message what-code the share button sends to open the share UI; the other codes the handler
	 * checks (2, 4, 5, 6) are written as literals where they are sent.
	 */
	private static final int		INIT_SDK					= 3;
	private TextView mTxtLeft;
	private TextView mTxtRight;
	private String mUrl							= null;
	private WebView mWebView						= null;
	private RelativeLayout mTitleHeadLayout;
	private ImageView mTitleBack,mTitleShare;
	private NotifyingScrollView mScrollView;
	
	private String dir="fangtai";
    private static final String FILE_NAME = "/pic_theme_hot.jpg";
	
	private FileUtils fileUtils = null;
	private String url_pic;
	/**
	 * Volatile because the download thread writes it and showShare reads it on the main thread;
	 * until the write happens, shares go out without an image.
	 */
	private volatile boolean mImgSaved = false;

	private ThemeHot mHotInfo;
	/**
	 * Dispatches by what: 3 opens the share UI, 2 and 5 toast the error text in obj, 4 and 6 read
	 * a JSONObject result from obj.
	 */
	Handler			mHandler	= new Handler()
								{
									public void handleMessage(Message msg)
									{
										if (msg.what == INIT_SDK)
										{
											showShare();
										} else if (msg.what == 2)
										{
											String err = (String) msg.obj;
											new ToastUtils(ThemeHotWebActivity.this, err);
										}else if(msg.what == 4){
											JSONObject json = (JSONObject) msg.obj;
											// An isTrue of "0" counts as a successful point award;
											// any other value, including a missing key, gets the
											// failure toast.
											if (json.optString("isTrue").equals("0")) {
												new ToastUtils(ThemeHotWebActivity.this, "已送你积分");
											} else {
												new ToastUtils(ThemeHotWebActivity.this, "获取积分失败");
											}
										}
										else if(5 == msg.what){
											String err = (String) msg.obj;
											new ToastUtils(ThemeHotWebActivity.this, err);
										}else if(6 == msg.what){
											JSONObject json = (JSONObject)msg.obj;
											String isTrue = json.optString("isTrue");
											// Only a failed reading record is reported; success is
											// silent.
											if(!isTrue.equals("0")){
												new ToastUtils(ThemeHotWebActivity.this, "阅读失败！");
											}
										}
									}
								};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_theme_hot_webview);
		init();
		initListener();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void init()
	{
		fileUtils = new FileUtils();
		mTitleHeadLayout = (RelativeLayout)findViewById(R.id.rl_theme_hot_title_layout);
		// Starts fully transparent, the same alpha the scroll listener computes for a scroll
		// offset of 0.
		mTitleHeadLayout.getBackground().setAlpha(0);
		mTitleBack = (ImageView)findViewById(R.id.img_theme_hot_title_back);
		mTitleShare = (ImageView)findViewById(R.id.img_theme_hot_title_share);
		mScrollView = (NotifyingScrollView)findViewById(R.id.scrollview_theme_hot);
		mScrollView.scrollTo(0, 20);
		mScrollView.smoothScrollTo(0, 20);
		mTitleBack.setImageResource(R.drawable.navbar_back_white);
		mTitleShare.setImageResource(R.drawable.navbar_share_white);
		// The launching intent must carry a ThemeHot under this key, since its link URL and photo
		// URL are read right away.
		mHotInfo = (ThemeHot)getIntent().getSerializableExtra("WEB_THEME_HOT");
		mUrl = mHotInfo.getLinkUrl();
		
		mWebView = (WebView)findViewById(R.id.wv_theme_hot_webview);
		WebSettings mWebSettings = mWebView.getSettings();
		mWebSettings.setSupportZoom(true);
		mWebSettings.setBuiltInZoomControls(false);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setDefaultTextEncodingName("utf-8");
		mWebSettings.setLoadsImagesAutomatically(true);
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setSupportMultipleWindows(true);
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setDatabaseEnabled(true);
		mWebSettings.setAppCacheEnabled(true);
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		mWebSettings.setAppCachePath(appCachePath);
		mWebView.setWebChromeClient(webChromeClient);
		mWebView.setWebViewClient(webViewClient);
		mWebView.loadUrl(mUrl);	
		
		// download the share picture in the background
	     new Thread(){
				@Override
				public void run() {
					// Runs off the main thread because saveImg does blocking network I/O.
					saveImg(dir, mHotInfo.getPhotoUrl(), "pic_theme_hot.jpg");
			        
			}}.start();
	
	}

	@Override
	protected void initListener()
	{
		mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {          
		    @Override          
		    public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {         
		    	// Scroll distance in pixels over which the title bar fades in.
		    	int lHeight = 600;
		    	
		    	// fade the title bar in over the first lHeight pixels
		    	if(t <= lHeight){
		    		// Linear ramp from 0 to 255; for example t = 300 gives 300 / 600 * 255 =
		    		// 127.5, truncated to 127, and t = 600 gives 255.
		    		int alpha = (int)((new Float(t)) / new Float(lHeight) * 255);
		    		mTitleHeadLayout.getBackground().setAlpha(alpha);
		    		
		    		mTitleBack.setImageResource(R.drawable.navbar_back_white);
		    		mTitleShare.setImageResource(R.drawable.navbar_share_white);
		    	}else{
		    		// Past the fade distance the bar is opaque and the icons switch to black.
		    		mTitleHeadLayout.getBackground().setAlpha(255);
		    		mTitleBack.setImageResource(R.drawable.navbar_back_black);
		    		mTitleShare.setImageResource(R.drawable.navbar_share_black);
		    	}
		    }      
		}); 
		mTitleBack.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finishWithAnimation();
			
			}
		});
		
		mTitleShare.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Sharing needs a logged-in user because a completed share awards points to
				// User.getInstance().getId(); otherwise the login screen opens instead.
				boolean islogin = PrefsUtil.getBooleanPreference(ThemeHotWebActivity.this, "islogin",false);
				if (islogin){					         
		            Message message = Message.obtain();
					message.what = 3;
					mHandler.sendMessage(message);
				}else{
					startActivity(new Intent(ThemeHotWebActivity.this,LandActivity.class));
				}
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handle = false;
		// Back first walks the WebView's own history and only leaves the activity when there is no
		// earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack())
		{
			mWebView.goBack();
			handle = true;
		} else
		{
			handle = super.onKeyDown(keyCode, event);
		}

		return handle;
	}

	@Override
	protected void onDestroy()
	{
		if (mWebView != null)
		{
			// Blanks the page and clears history, then detaches the view from its parent before
			// destroy and drops the reference.
			mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			mWebView.clearHistory();
			((ViewGroup) mWebView.getParent()).removeView(mWebView);
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}

	WebViewClient	webViewClient	= new WebViewClient()
									{
										@Override
										public boolean shouldOverrideUrlLoading(WebView view, String url)
										{
											// Loads every followed link in this same WebView
											// rather than handing it to another app; returning
											// true marks the navigation as handled.
											view.loadUrl(url);
											return true;
										}
										
									};

	WebChromeClient	webChromeClient	= new WebChromeClient()
									{
										@Override
										public void onReceivedIcon(WebView view, Bitmap icon)
										{
											super.onReceivedIcon(view, icon);

										}

										@Override
										public void onGeolocationPermissionsHidePrompt()
										{
											super.onGeolocationPermissionsHidePrompt();
										}

										@Override
										public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback)
										{
											// Asks the user about the requesting origin; OK grants
											// location access and Cancel denies it, and the false
											// third argument means the choice is not remembered.
											new AlertDialog.Builder(ThemeHotWebActivity.this)
													.setMessage(origin)
													.setCancelable(false)
													.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
													{
														@Override
														public void onClick(DialogInterface dialog, int which)
														{
															callback.invoke(origin, true, false);
														}
													})
													.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
													{
														@Override
														public void onClick(DialogInterface dialog, int which)
														{
															callback.invoke(origin, false, false);
														}
													})
													.show();
											super.onGeolocationPermissionsShowPrompt(origin, callback);
										}

										@Override
										public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
										{
											// New windows, enabled by the settings in init, are
											// handled by WebViewActivityHelper using the given
											// resultMsg.
											return WebViewActivityHelper.openWindowIn(view, resultMsg);
										}
									};

	
	/**
	 * 一键分享
	 */
	private void showShare() {
		// Reached only through the handler's code 3, so it runs on the handler's thread after the
		// login check.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(mHotInfo.getName());
		// titleUrl链接
		oks.setTitleUrl(mUrl);
		// text是分享文本
		oks.setText(mHotInfo.getComment());
		
		// imagePath是图片的本地路径
		if (mImgSaved) {
			// The image is attached only when the background download reported success; otherwise
			// the share has text and links but no picture.
			String path=fileUtils.getFilePath(dir, FILE_NAME);
			oks.setImagePath(path);
		}
		// url链接
		oks.setUrl(mUrl);
		// comment是对这条分享的评论
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(mUrl);
		
		// Only a completed share does anything; errors and cancellations are ignored.
		oks.setCallback(new PlatformActionListener() {
			
			@Override
			public void onError(Platform platform, int arg1, Throwable arg2) {				
				
			}
			
			@Override
			public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
				// Awards points to the current user for this item's id; the outcome returns to
				// mHandler as code 4 or 2.
				int clientId = User.getInstance().getId();
				shareGetPoint(clientId, mHotInfo.getId());
				
			}
			
			@Override
			public void onCancel(Platform platform, int arg1) {
				
			}
		});

		// 启动分享GUI
		oks.show(this);
	}
	
	/**
	 * Opens an HTTP connection to url and passes the buffered stream to
	 * FileUtils.write2SDFromInput under dir and fileName.
	 */
	private void saveImg(String dir, String url, String fileName) {
		URL urlTemp;
		try {
			urlTemp = new URL(url);

			HttpURLConnection urlConnection = null;
			try {
				urlConnection = (HttpURLConnection) urlTemp.openConnection();
				final BufferedInputStream input = new BufferedInputStream(
						urlConnection.getInputStream());
				// Saved counts as true only when the write returns a non-null result; any
				// IOException skips this assignment and leaves the flag as it was.
				mImgSaved = fileUtils.write2SDFromInput(dir, fileName, input) != null;
			} catch (final IOException e) {
				e.printStackTrace();
			} finally {
				urlConnection.disconnect();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
    /**
     * 分享加积分
     */
	private void shareGetPoint(int clientId,int third){
		// Bridges the logic's callbacks to mHandler so the result toasts are shown by the handler
		// rather than from inside the callback.
		new ShareGetPointLogic(new ShareGetPointLogic.ShareGetPointInterface()
			{

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 2;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onShareGetPoint(JSONObject json) {
				Message message = Message.obtain();
				message.what = 4;
				message.obj = json;
				mHandler.sendMessage(message);

			}
		}, clientId,third);
	
	}
	/**
	 * 增加阅读记录
	 * @param keyId
	 * @param type
	 */
	private void readingrecord(int keyId,int type){
		
		// Reports a read of keyId of the given type; failures post code 5 with the error text and
		// results post code 6 with the JSON reply.
		RecordReadingLogic readLogic = new RecordReadingLogic(new RecordReadingLogic.RecordReadingInterface()
        {
	
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 5;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}
	
			@Override
			public void onReadingRecordNum(JSONObject json) {
				Message message = Message.obtain();
				message.what = 6;
				message.obj = json;
				mHandler.sendMessage(message);
	
			}
        });
		 // The request is started here, after the callback object is built.
		 readLogic.readingRecordNum(keyId, type);
		
	}
}
