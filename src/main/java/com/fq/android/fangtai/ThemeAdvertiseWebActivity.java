/*
 * Shows a theme advertisement page in a configurable WebView under a title bar that fades in as
 * the page scrolls. The page URL comes from a ThemeAdvertise carried in the launching Intent. init
 * loads the page and downloads the advert photo in the background for use as the share image.
 * Sharing is gated on the "islogin" preference. A completed share claims points through
 * shareGetPoint, whose callbacks reach mHandler as coded messages that become toasts. A
 * WebChromeClient asks the user before the page gets location access and routes new-window
 * requests into the same WebView, and onDestroy detaches and destroys the WebView.
 */
package com.fq.android.fangtai;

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
import com.fq.fangtai.entity.ThemeAdvertise;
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

public class ThemeAdvertiseWebActivity extends BaseFragmentActivity{

    private static final String TAG = ThemeAdvertiseWebActivity.class.getSimpleName();

    /**
     * showShare looks up the share image by this name; the download writes the same name without
     * the slash, with dir passed separately.
     */
    private static final String FILE_NAME = "/pic_theme_advertise.jpg";//分享图片存放位置
    private String url_pic;

    private String mUrl = null;
    private WebView mWebView = null;

    /**
     * Message code that makes mHandler open the share UI; the other codes are the literals 2, 4, 5
     * and 6.
     */
    private static final int INIT_SDK = 3;
    private String dir = "fangtai";
    private FileUtils fileUtils = null;

    private NotifyingScrollView mScrollView;
    private RelativeLayout mTitleHeadLayout;
    private ImageView mTitleBack;
    private ImageView mTitleShare;
    private TextView mTxtLeft,mTxtRight;

    /**
     * Read from the Intent in init; provides the link URL, the photo URL, the share title and
     * text, and the id used when claiming points.
     */
    private ThemeAdvertise mAdvertiseInfo;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_advertise_webview);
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
        mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_theme_advertise_title_layout);
        // Starts the header fully transparent; the scroll listener raises the alpha as the user
        // scrolls.
        mTitleHeadLayout.getBackground().setAlpha(0);
        mTitleBack = (ImageView) findViewById(R.id.img_theme_advertise_title_back);
        mTitleShare = (ImageView) findViewById(R.id.img_theme_advertise_title_share);
        
        mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_theme_advertise);
        mScrollView.scrollTo(0, 20);
        mScrollView.smoothScrollTo(0, 20);
        mTitleBack.setImageResource(R.drawable.navbar_back_white);
        mTitleShare.setImageResource(R.drawable.navbar_share_white);

        // The Intent must carry a serializable ThemeAdvertise under this key; otherwise this is
        // null and the next line throws.
        mAdvertiseInfo = (ThemeAdvertise) getIntent().getSerializableExtra("WEB_THEME_ADVERTISE");
        mUrl = mAdvertiseInfo.getLinkUrl();
        
        mWebView = (WebView) findViewById(R.id.wv_theme_advertise_webview);

        // Wide viewport plus overview mode fit the page width to the screen, the zoom settings
        // allow pinch zoom, and scripts may open windows, which onCreateWindow redirects into this
        // WebView.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setBuiltInZoomControls(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setSupportZoom(true);
        
        // Both clients are attached before loadUrl, so the first page's navigations and window
        // requests already go through them.
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        
        mWebView.loadUrl(mUrl);
        
        // 后台下载分享用的图片
        new Thread() {
            @Override
            public void run() {
                // Blocking network work, so it runs off the main thread; a share started before it
                // completes finds no image file yet.
                saveImg(dir, mAdvertiseInfo.getPhotoUrl(), "pic_theme_advertise.jpg");
            }
        }.start();
    }
    
    @Override
    protected void initListener() {
        mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            // t is the vertical offset; t = 150 gives 150 / 600 * 255 = 63.75, truncated to 63,
            // and anything past 600 locks alpha at 255 and swaps to black icons.
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                int lHeight = 600;
                if(t <= lHeight) {
                    int progress = (int) ((new Float(t) / new Float(lHeight)) * 255.0f);
                    mTitleHeadLayout.getBackground().setAlpha(progress);
                    mTitleBack.setImageResource(R.drawable.navbar_back_white);
                    mTitleShare.setImageResource(R.drawable.navbar_share_white);
                }else {
                    mTitleHeadLayout.getBackground().setAlpha(255);
                    mTitleBack.setImageResource(R.drawable.navbar_back_black);
                    mTitleShare.setImageResource(R.drawable.navbar_share_black);
                }
            }
        });
        
    	mTitleBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishWithAnimation();
			}
    		
    	});
    	
    	mTitleShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Defaults to false, so users with no stored flag are sent to LandActivity.
				boolean islogin = PrefsUtil.getBooleanPreference(ThemeAdvertiseWebActivity.this, "islogin", false);
				if(islogin) {
                    Message message = Message.obtain();
                    message.what = INIT_SDK;
                    mHandler.sendMessage(message);
				}else {
					startActivity(new Intent(ThemeAdvertiseWebActivity.this, LandActivity.class));
				}
			}
    		
    	});
    }

    /**
     * Keeps every navigation inside this WebView by loading the URL itself and returning true.
     */
    WebViewClient webViewClient = new WebViewClient() {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
			}
    	};
    	
	/**
	 * Asks the user before granting the page's location request and reuses the current WebView for
	 * new-window requests; the other two overrides only call the superclass.
	 */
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
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
			// Copied into finals so the anonymous dialog listeners below can capture them.
			final String requestOrigin = origin;
			final GeolocationPermissions.Callback requestCallback = callback;
			new AlertDialog.Builder(ThemeAdvertiseWebActivity.this)
					.setMessage(requestOrigin + " 请求获取您的位置信息")
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The third argument false means the choice is not remembered, so the
							// page triggers the dialog again on its next request.
							requestCallback.invoke(requestOrigin, true, false);
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							requestCallback.invoke(requestOrigin, false, false);
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Dismissing the dialog counts as a denial, so the page's request
							// always gets an answer.
							requestCallback.invoke(requestOrigin, false, false);
						}
					})
					.show();
			}

			// 新窗口在当前 WebView 中打开
			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog,
					boolean isUserGesture, Message resultMsg) {
				// Instead of creating a new WebView, hands the existing mWebView back through the
				// transport, so the new window's content replaces the current page; returning true
				// tells the WebView a window was supplied.
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				transport.setWebView(mWebView);
				resultMsg.sendToTarget();

				return true;
			}
	};

    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Back walks the WebView's history first and reaches the superclass only when there is no
        // earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);  
    }  
    
    @Override  
    protected void onDestroy() {
        // Loads a blank page and clears history, then removes the WebView from its parent before
        // destroy(); nulling the field keeps the null check from running this twice.
        if (mWebView != null) {  
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);  
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);  
            mWebView.destroy();  
            mWebView = null;  
        }  
        super.onDestroy();
    }
    
    /**
     * Code 3 opens sharing; 4 and 2 carry the share-points JSON or error text; 6 and 5 carry the
     * reading-record JSON or error text; arg1 is never read.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == INIT_SDK) {
        		showShare();
			}else if (msg.what == 2) {
				String errMsg = (String) msg.obj;
				new ToastUtils(ThemeAdvertiseWebActivity.this, errMsg);
			}else if (msg.what == 4) {
				JSONObject results = (JSONObject) msg.obj;
				// "0" in "isTrue" shows the points-granted toast, and anything else shows the
				// failure toast.
				if (results.optString("isTrue").equals("0")) {
                    new ToastUtils(ThemeAdvertiseWebActivity.this, "已送你积分");
                }else {
                    new ToastUtils(ThemeAdvertiseWebActivity.this, "获取积分失败");
                }
			}else if (msg.what == 5) {
                String errMsg = (String) msg.obj;
                new ToastUtils(ThemeAdvertiseWebActivity.this, errMsg);
            }else if (msg.what == 6) {
                JSONObject results = (JSONObject) msg.obj;
                // Only a non-"0" reading result is reported; success is silent.
                if (!results.optString("isTrue").equals("0")) {
                    new ToastUtils(ThemeAdvertiseWebActivity.this, "阅读失败！");
                }
            }
        }
    };

    /**
     * Fills a OnekeyShare dialog with the advert name as title, its comment as text, the link URL
     * as every link field and the downloaded photo as image; only a completed share claims points.
     */
    private void showShare() {
		ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(mAdvertiseInfo.getName());
        // titleUrl跳转链接
        oks.setTitleUrl(mUrl);
        // text是分享文本
        oks.setText(mAdvertiseInfo.getComment());
        // imagePath是图片的本地路径
        String path = fileUtils.getFilePath(dir, FILE_NAME);
        // Resolves the same dir and name the background download writes to.
        oks.setImagePath(path);// 确保SDcard下面存在此张图片
        oks.setUrl(mUrl);
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mUrl);
        
        // Errors and cancellations are ignored; only completion triggers shareGetPoint.
        oks.setCallback(new PlatformActionListener() {
			
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
			}
			
			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> data) {
				// Points are credited to the current User singleton for this advert's id.
				int clientId = User.getInstance().getId();
                int thirdId = mAdvertiseInfo.getId();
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
     * Streams the HTTP response for url into FileUtils, which writes it as fileName under dir; I/O
     * and malformed-URL errors are printed and swallowed, so callers learn of failure only through
     * a missing file.
     */
    private void saveImg(String dir, String url, String fileName){
        try
        {

            HttpURLConnection urlConnection = null;

            URL urlTemp = new URL(url);
            try
            {
                urlConnection = (HttpURLConnection) urlTemp.openConnection();
                BufferedInputStream input = new BufferedInputStream(urlConnection.getInputStream());

                fileUtils.write2SDFromInput(dir, fileName, input);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                urlConnection.disconnect();
            }
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
    }
	
    /**
	 * 分享送积分
	 */
	private void shareGetPoint(int clientId,int thirdId) {
		// Posts the success JSON as code 4 and the error text as code 2 (error code in arg1), so
		// the result is shown on mHandler's thread.
		new ShareGetPointLogic(
				new ShareGetPointLogic.ShareGetPointInterface() {

					@Override
					public void onShareGetPoint(JSONObject json) {
                        Message message = Message.obtain();
                        message.what = 4;
                        message.obj = json;
                        mHandler.sendMessage(message);
					}

					@Override
					public void onError(int errCode, String errorMsg) {
                        Message message = Message.obtain();
                        message.what = 2;
                        message.arg1 = errCode;
                        message.obj = errorMsg;
                        mHandler.sendMessage(message);
					}
				},clientId,thirdId);
	}
	
	/**
	 * Records a read of keyId with the given type and reports back through mHandler as code 6 for
	 * the JSON result or code 5 for an error.
	 */
	private void readingrecord(int keyId, int type) {
		RecordReadingLogic readLogic = new RecordReadingLogic(new RecordReadingLogic.RecordReadingInterface() {
			
			@Override
			public void onReadingRecordNum(JSONObject json) {
                Message message = Message.obtain();
                message.what = 6;
                message.obj = json;
                mHandler.sendMessage(message);
			}
			
			@Override
			public void onError(int errCode, String errorMsg) {
                Message message = Message.obtain();
                message.what = 5;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
			}
		});
		readLogic.readingRecordNum(keyId, type);
	}
}
