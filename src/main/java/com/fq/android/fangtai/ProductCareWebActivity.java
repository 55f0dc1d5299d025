/*
 * Shows a product-care web page in a WebView under a title bar that fades from transparent to
 * opaque as the user scrolls, and lets a logged-in user share the page for points. init reads the
 * ProductCare passed in the intent, loads its link URL, and starts a background thread that
 * downloads the item's photo to a local file; showShare later attaches that file as the share
 * image. Share and reading callbacks from the logic classes become Messages posted to mHandler,
 * which shows toasts on the UI thread. onDestroy blanks, detaches and destroys the WebView before
 * the activity goes away.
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
import com.fq.fangtai.entity.ProductCare;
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

public class ProductCareWebActivity extends BaseFragmentActivity {

	private static final String TAG = CommonWebActivity.class.getSimpleName();
	private ImageView mTitleBack, mTitleShare;
	private String mUrl = null;
	private WebView mWebView = null;
	private NotifyingScrollView mScrollView;
	private RelativeLayout mTitleHeadLayout;
	private TextView mTxtLeft, mTxtRight;
	private ProductCare mNormalInfo;
	private String url_pic;
	/**
	 * Folder name given to FileUtils both when the photo is written in saveImg and when showShare
	 * looks up its path, so the two must stay the same.
	 */
	private String dir = "fangtai";
	private FileUtils fileUtils = null;
	/**
	 * Message codes for mHandler: INIT_SDK comes from the share button, ERROR and
	 * SHARE_POINT_SUCCESS from shareGetPoint, ERROR1 and RECORD_READING_SUCCESS from
	 * readingrecord.
	 */
	private static final int INIT_SDK = 3;
	private static final int ERROR = 2;
	private static final int SHARE_POINT_SUCCESS = 4;
	private static final int ERROR1 = 5;
	private static final int RECORD_READING_SUCCESS = 6;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_normal_webview);
		init();
		initListener();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void init() {
		fileUtils = new FileUtils();
		mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_product_normal_title_layout);
		// Alpha 0 makes the title bar background fully transparent at first; the scroll listener
		// set in initListener raises it as the page scrolls.
		mTitleHeadLayout.getBackground().setAlpha(0);
		// 返回
		mTitleBack = (ImageView) findViewById(R.id.img_product_normal_title_back);
		mTitleShare = (ImageView) findViewById(R.id.img_product_normal_title_share);
		// 内容
		mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_product_normal);
		mScrollView.scrollTo(0, 20);
		mScrollView.smoothScrollTo(0, 20);

		mTitleBack.setImageResource(R.drawable.navbar_back_white);
		mTitleShare.setImageResource(R.drawable.navbar_share_white);

		// The intent must carry a ProductCare under "WEB_PRODUCT_CARE"; without it mNormalInfo is
		// null and the next line throws.
		mNormalInfo = (ProductCare) getIntent().getSerializableExtra(
				"WEB_PRODUCT_CARE");
		mUrl = mNormalInfo.getLinkUrl();		
		mWebView = (WebView) findViewById(R.id.wv_product_normal_webview);
		WebSettings mWebSettings = mWebView.getSettings();
		mWebSettings.setSupportZoom(true);// 支持缩放功能
		mWebSettings.setBuiltInZoomControls(false);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setDefaultTextEncodingName("utf-8");// 设置默认的文本编码，这里使用UTF-8
		mWebSettings.setLoadsImagesAutomatically(true);// 加载图片
		mWebSettings.setJavaScriptEnabled(true);
		// With multiple windows and script-opened windows enabled, popups reach onCreateWindow in
		// the chrome client below instead of being dropped.
		mWebSettings.setSupportMultipleWindows(true);
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置缓存
		mWebSettings.setDomStorageEnabled(true);// 设置适应Html5的一些方法
		mWebSettings.setDatabaseEnabled(true);
		mWebSettings.setAppCacheEnabled(true);
		// HTML5 app cache files go to the app's internal cache directory.
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		mWebSettings.setAppCachePath(appCachePath);
		mWebView.setWebChromeClient(webChromeClient);
		mWebView.setWebViewClient(webViewClient);


		mWebView.loadUrl(mUrl);
		
	// The photo download uses HttpURLConnection, so it runs on its own thread rather than the UI
	// thread; showShare reads the same file name through FILE_NAME without waiting for this
	// thread.
	new Thread(){
			
			@Override
			public void run() {
				saveImg(dir,mNormalInfo.getPhotoUrl(),"pic_product_care.jpg");//下载文件
			}
		}.start();	
	}

	@Override
	protected void initListener() {
		mScrollView
				.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
					public void onScrollChanged(ScrollView who, int l, int t,
							int oldl, int oldt) {
						// Over the first 600 pixels of scroll the alpha grows linearly, e.g. t =
						// 300 gives 300 / 600 * 255 = 127.5, cast to 127 (about half opaque); past
						// 600 the bar is fully opaque and the icons switch to black so they stay
						// visible on it.
						int lHeight = 600;
						if (t <= lHeight) {
							Float a = new Float(t);
							Float b = new Float(lHeight);
							int p = (int) ((a / b) * 255);
							mTitleHeadLayout.getBackground().setAlpha(p);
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

			public void onClick(View view) {
				finishWithAnimation();
			}
		});
		
		mTitleShare.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// Sharing goes through mHandler with INIT_SDK only when the stored "islogin" flag
				// is true; otherwise the user is sent to LandActivity and nothing is shared.
				final boolean islogin = PrefsUtil.getBooleanPreference(ProductCareWebActivity.this, "islogin", false);
				if(islogin){
					Message m = Message.obtain();
					m.what = INIT_SDK;
					mHandler.sendMessage(m);
				}else{
					startActivity(new Intent(ProductCareWebActivity.this,LandActivity.class));
				}
			}
		});
	}

	WebViewClient webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link is loaded into this same WebView, and returning true tells WebView the
			// app handled it, so no external browser opens.
			view.loadUrl(url);
			return true;
		}
	};

	WebChromeClient webChromeClient = new WebChromeClient() {

		@Override
		public void onReceivedIcon(WebView view, Bitmap icon) {
			super.onReceivedIcon(view, icon);

		}

		@Override
		public void onGeolocationPermissionsHidePrompt() {
			super.onGeolocationPermissionsHidePrompt();
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin,
				final GeolocationPermissions.Callback callback) {
			// The user's answer is passed back with retain set to false, so it is not remembered
			// and the page will prompt again next time; cancelling the dialog counts as a refusal,
			// so the callback is answered on every path.
			new AlertDialog.Builder(ProductCareWebActivity.this)
					.setMessage(origin + " 请求获取您的位置信息")
					.setPositiveButton("允许", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, true, false);
						}
					})
					.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, false, false);
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							callback.invoke(origin, false, false);
						}
					})
					.show();
		}

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog,
				boolean isUserGesture, Message resultMsg) {
			// Popup requests get a separate WebView that hands its URL to the existing WebView, so
			// pages that open new windows load in this view. sendToTarget must run after setWebView
			// or the window request never completes.
			return WebViewActivityHelper.openWindowIn(view, resultMsg);
		}
	};
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first steps through the WebView's history; only when there is none left does the
		// default back handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void onDestroy() {
		if (mWebView != null) {
			// The page is replaced by an empty document and its history cleared, then the view is
			// detached from its parent before destroy() because a WebView should not be destroyed
			// while still attached.
			mWebView
					.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			mWebView.clearHistory();
			((ViewGroup) mWebView.getParent()).removeView(mWebView);
			mWebView.destroy();
			mWebView = null;
		}
		super.onDestroy();
	}
	
	   Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Both error codes show the message text from msg.obj; for the two server replies
				// an "isTrue" value of "0" means success, so a share shows a credited or failed
				// toast, while a reading record toasts only on failure.
				if (msg.what == INIT_SDK) {
					showShare();//分享
				}else if(msg.what == ERROR){
					String error = (String) msg.obj;
				    ToastUtils toast = new ToastUtils(ProductCareWebActivity.this,error);
   
				}else if(msg.what == SHARE_POINT_SUCCESS){
				    JSONObject jo = (JSONObject) msg.obj;
					if (jo.optString("isTrue").equals("0")) {
						ToastUtils toast = new ToastUtils(
								ProductCareWebActivity.this, "已送你积分");
					} else {
						ToastUtils toast = new ToastUtils(
								ProductCareWebActivity.this, "获取积分失败");
					}
				}else if(msg.what == ERROR1){
					String error = (String) msg.obj;
				    ToastUtils toast = new ToastUtils(ProductCareWebActivity.this,error);
				}else if(msg.what == RECORD_READING_SUCCESS){
			        JSONObject jo = (JSONObject) msg.obj;
			       		if (!jo.optString("isTrue").equals("0")) {
			       			ToastUtils toast = new ToastUtils(
			       					ProductCareWebActivity.this, "阅读失败！");
			       		}
				}
					
			}
		};
		
		
		/**
		 * Names the same file that init's download thread writes as "pic_product_care.jpg" under
		 * dir.
		 */
		private static final String FILE_NAME = "/pic_product_care.jpg";
		private void showShare() {
			// ShareSDK is initialised on every share tap, just before the share panel is built.
			ShareSDK.initSDK(this);
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();

			// 标题
			oks.setTitle(mNormalInfo.getName());
			// 标题链接
			oks.setTitleUrl(mUrl);
			// 分享文本
			oks.setText(mNormalInfo.getVersion());
	
			String filePath = fileUtils.getFilePath(dir, FILE_NAME);
			oks.setImagePath(filePath);

			// 分享链接
			oks.setUrl(mUrl);
			// 评论
			oks.setComment("我是测试评论文本");
			// 网站名称
			oks.setSite(getString(R.string.app_name));
			// 网站地址
			oks.setSiteUrl(mUrl);

			// Only a completed share does anything: it asks the server to credit points to the
			// current user for this product's id; errors and cancels are ignored.
			oks.setCallback(new PlatformActionListener() {

				@Override
				public void onError(Platform platform, int action, Throwable throwable) {
				}

				@Override
				public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
					int clientId = User.getInstance().getId();
					int thirdId = mNormalInfo.getId();
					shareGetPoint(clientId, thirdId);
				}

				@Override
				public void onCancel(Platform platform, int action) {
					
				}

			});

			// 启动分享GUI
			oks.show(this);
		}
	    /**
	     * Streams the body at url into fileName under dir through FileUtils. A malformed URL or an
	     * I/O failure is only printed, so the caller cannot tell whether the file was written; the
	     * connection is closed in finally either way.
	     */
	    private void saveImg(String dir,String url,String fileName){      
            try {      
                URL urlTemp = new URL(url);
                HttpURLConnection urlConnection = null;
                 try {       
                     urlConnection = (HttpURLConnection) urlTemp.openConnection();      
                     BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream()); 
                     fileUtils.write2SDFromInput(dir, fileName, in);
                 } catch (IOException e) {        
                	 	e.printStackTrace();     
                 } finally {       
                     urlConnection.disconnect();      
                 }      
            } catch (MalformedURLException e1) {      
            	e1.printStackTrace();     
            }     
        }
	    
		/**
		 * The logic's callbacks are wrapped as Messages so the toasts run on the handler's thread
		 * whichever thread reports the result; errCode is kept in arg1, but the handler reads only
		 * obj.
		 */
		private void shareGetPoint(int userId,int thirdId){
			new ShareGetPointLogic(
					new ShareGetPointLogic.ShareGetPointInterface() {
						@Override
						public void onError(int errCode, String errorMsg) {
							Message m = Message.obtain();
							m.what = ERROR;
							m.arg1 = errCode;
							m.obj = errorMsg;
							mHandler.sendMessage(m);
						}

						@Override
						public void onShareGetPoint(JSONObject json) {
							Message m = Message.obtain();
							m.what = SHARE_POINT_SUCCESS;
							m.obj = json;
							mHandler.sendMessage(m);
						}
					}, userId, thirdId);
		}
		
		
	/**
	 * Records a reading of keyId with the given type and reports the outcome through mHandler
	 * using ERROR1 and RECORD_READING_SUCCESS, following the same callback-to-Message pattern as
	 * shareGetPoint.
	 */
	private void readingrecord(int keyId, int type) {
		RecordReadingLogic readLogic = new RecordReadingLogic(
				new RecordReadingLogic.RecordReadingInterface() {
					@Override
					public void onError(int errCode, String errorMsg) {
						Message m = Message.obtain();
						m.what = ERROR1;
						m.arg1 = errCode;
						m.obj = errorMsg;
						mHandler.sendMessage(m);
					}

					@Override
					public void onReadingRecordNum(JSONObject json) {
						Message m = Message.obtain();
						m.what = RECORD_READING_SUCCESS;
						m.obj = json;
						mHandler.sendMessage(m);
					}
				});
		readLogic.readingRecordNum(keyId, type);
	}
}
