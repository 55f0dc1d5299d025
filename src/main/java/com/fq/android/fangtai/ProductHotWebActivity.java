/*
 * Shows a product promotion page in an embedded WebView, under a title bar that fades from
 * transparent to opaque as the user scrolls, with a share button. The ProductHot passed in the
 * Intent supplies the page link, the share title and text, and a photo. A background thread
 * downloads that photo so the share dialog can attach it once mImgSaved is set. Share clicks and
 * the replies for share points and reading records are all posted as Messages to mHandler, which
 * runs showShare or shows toasts on the main thread.
 */
package com.fq.android.fangtai;

import com.fq.android.fangtai.helper.WebViewActivityHelper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.fq.fangtai.entity.ProductHot;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.RecordReadingLogic;
import com.fq.fangtai.logic.ShareGetPointLogic;
import com.fq.lib.json.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.HashMap;

public class ProductHotWebActivity extends BaseFragmentActivity
{
    private static final String  TAG  = CommonWebActivity.class.getSimpleName();

    /**
     * The leading slash is kept for getFilePath in showShare, and saveImg strips it with
     * substring(1), so both refer to the same file name.
     */
    private static final String FILE_NAME = "/pic_product_hot.jpg";

    private String               mUrl = null;
    private WebView              mWebView = null;
    private String dir = "fangtai";
    private FileUtils fileUtils = null;
    
    
    /**
     * Message code that opens the share dialog; mHandler also uses literal codes 2 and 4 for
     * share-point error and result, and 5 and 6 for reading-record error and result.
     */
    private static final int INIT_SDK = 3;
    
    private RelativeLayout mTitleHeadLayout ;
    private ImageView mTitleBack ;
    private ImageView mTitleShare ;
	private TextView mTxtLeft ;
	private TextView mTxtRight ;
	private NotifyingScrollView mScrollView ;
	private ProductHot mHotInfo ;
	private String url_pic ;
	/**
	 * Volatile because the download thread writes it in saveImg and the main thread reads it in
	 * showShare; while it is false, a share goes out without an image.
	 */
	private volatile boolean mImgSaved = false ;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_hot_webview);

        init();

        initListener();
    }
    
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }       
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }        

    @Override
    protected void init()
    {
    	fileUtils = new FileUtils();
		mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_product_hot_title_layout) ;
		// The title background starts fully transparent and onScrollChanged raises its alpha.
		mTitleHeadLayout.getBackground().setAlpha(0);
		mTitleBack = (ImageView) findViewById(R.id.img_product_hot_title_back) ;
		mTitleShare = (ImageView) findViewById(R.id.img_product_hot_title_share) ;
		mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_product_hot) ;
		mScrollView.scrollTo(0, 20);
		mScrollView.smoothScrollTo(0, 20);

		mTitleBack.setImageResource(R.drawable.navbar_back_white);
		mTitleShare.setImageResource(R.drawable.navbar_share_white);
		

		// Precondition: the starting Intent must carry a ProductHot under "WEB_PRODUCT_HOT",
		// because its link and photo URL are read straight away.
		mHotInfo = (ProductHot)getIntent().getSerializableExtra("WEB_PRODUCT_HOT") ;
		
		mUrl = mHotInfo.getLinkUrl() ;
		mWebView = (WebView) findViewById(R.id.wv_product_hot_webview);
		WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadsImagesAutomatically(true);
        
        // JavaScript, multiple windows and automatic window opening together let page-opened
        // windows reach onCreateWindow below.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportMultipleWindows(true);  
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);  
        mWebSettings.setAppCacheEnabled(true);
        String   appCachePath   =   getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath);

        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(mUrl);
        // The photo is downloaded off the main thread, since Android refuses network access on the
        // UI thread.
        new Thread(){
        	public void run() {
        		saveImg(dir, mHotInfo.getPhotoUrl(), FILE_NAME.substring(1));
        	}
        }.start();
    }

    @Override
    protected void initListener()
    {
    	mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
			
			public void onScrollChanged(ScrollView who, int l, int t, int oldl,
					int oldt) {
				// Example: t = 300 gives 300 / 600 * 255 = 127.5, truncated to 127, so the bar is
				// about half opaque; beyond 600 the alpha stays at 255 and the icons switch to
				// their black versions.
				int lHeight = 600;
				
				// Fade the title bar in over the first lHeight pixels of scrolling
				if(t<=lHeight){
					
					int progress = (int) (new Float(t) / new Float(lHeight) * 255);
					mTitleHeadLayout.getBackground().setAlpha(progress);
					mTitleBack.setImageResource(R.drawable.navbar_back_white);
					mTitleShare.setImageResource(R.drawable.navbar_share_white);

				}else{
					mTitleHeadLayout.getBackground().setAlpha(255);
					mTitleBack.setImageResource(R.drawable.navbar_back_black);
					mTitleShare.setImageResource(R.drawable.navbar_share_black);

				}
				
			}
		});
    	mTitleBack.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				finishWithAnimation();
			}
		});
    	
    	mTitleShare.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {		
				// The "islogin" preference defaults to false, so a user with no stored flag is
				// sent to LandActivity instead of the share dialog.
				boolean islogin =  PrefsUtil.getBooleanPreference(ProductHotWebActivity.this, "islogin", false);

				if(!islogin){
					startActivity(new Intent(ProductHotWebActivity.this, LandActivity.class));
					
				}else{
					// The share request goes through mHandler with INIT_SDK, so showShare runs on
					// the handler's thread.
					Message message = Message.obtain() ;
					message.what = INIT_SDK ;
					mHandler.sendMessage(message) ;
				}
			}
		});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean retValue = true;
        // Back first steps through the WebView's own history and consumes the key; only when there
        // is no earlier page does default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack())
        {
            mWebView.goBack();
        }
        else
        {
            retValue = super.onKeyDown(keyCode, event);
        }
        return retValue;
    }

    WebViewClient webViewClient = new WebViewClient()
    {
        // Each link is loaded in this same WebView, and returning true tells the WebView the app
        // has handled the navigation.
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            view.loadUrl(url);
            return true;
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient()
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
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
        {
            // Geolocation is granted only when the origin matches the loaded page; the false last
            // argument means the choice is not remembered, so the prompt recurs.
            callback.invoke(origin, isPageOrigin(origin), false);

            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
        {
            // Because multiple windows are enabled, new-window requests arrive here. A helper
            // WebView receives them and routes their URLs into this same WebView.
            return WebViewActivityHelper.openWindowIn(view, resultMsg);
        }
    };

    private boolean isPageOrigin(String origin)
    {
        if (origin == null || mUrl == null)
        {
            return false;
        }
        Uri page = Uri.parse(mUrl);
        Uri requested = Uri.parse(origin);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requested.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(requested.getHost())
                && page.getPort() == requested.getPort();
    }

    @Override
    protected void onDestroy()
    {
        if (mWebView != null)
        {
            // An empty page is loaded and the history cleared, then the view is detached from its
            // parent before destroy, and the field is nulled afterwards.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a OnekeyShare using the product name as the title, its version as the text and mUrl
     * for every link field. A successful share triggers a request for points; errors and cancels
     * are ignored.
     */
    private void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize(); 
	
		oks.setTitle(mHotInfo.getName());
		oks.setTitleUrl(mUrl);
		oks.setText(mHotInfo.getVersion());
		// Built with the slash-prefixed FILE_NAME, so it points to the file saveImg wrote under
		// dir.
		String path =fileUtils.getFilePath(dir, FILE_NAME);
		
		if (mImgSaved) {
			// The image is attached only after the download has finished; otherwise the share
			// carries text and links only.
			oks.setImagePath(path);
		}
		oks.setUrl(mUrl);
		oks.setComment("我是测试评论文本");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(mUrl);
		
		oks.setCallback(new PlatformActionListener() {
			
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				
			}
			
			@Override
			public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
				// The points are credited to the current user's id for this product's id.
				int clientId = User.getInstance().getId() ;
				shareGetPoint(clientId,mHotInfo.getId()); 
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				
			}
		});
		
		
		oks.show(ProductHotWebActivity.this);
	}
	/**
	 * Streams the HTTP response into dir/fileName through FileUtils. mImgSaved becomes true only
	 * if the write returns a non-null result. IO errors are printed and leave the flag as it was,
	 * and a malformed URL is caught by the outer try.
	 */
	private void saveImg(String dir,String url,String fileName){
		try {
			java.net.URL urlTemp = new java.net.URL(url);
			HttpURLConnection urlConnection = null;
			try{
			 urlConnection = (HttpURLConnection) urlTemp
					.openConnection();
			BufferedInputStream input = new BufferedInputStream(urlConnection.getInputStream());
			  mImgSaved = fileUtils.write2SDFromInput(dir,fileName,input) != null ;
			}catch(IOException e){
				e.printStackTrace();
			}finally{
				// The connection is released whether or not the download succeeded.
				urlConnection.disconnect();;
			}
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
	}
	
	
	private void shareGetPoint(int clientId,int thirdId){
		// Callbacks are turned into messages: code 4 carries the JSON on success, and code 2
		// carries the error code and text, so the toasts are shown from mHandler.
		new ShareGetPointLogic(new ShareGetPointLogic.ShareGetPointInterface() {
			
			@Override
			public void onShareGetPoint(JSONObject json) {
				Message message = Message.obtain() ;
				message.what = 4 ;
				message.obj = json ;
				mHandler.sendMessage(message) ;
			}
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain() ;
				message.what = 2 ;
				message.arg1 = errCode ;
				message.obj = errorMsg ;
				mHandler.sendMessage(message) ;
			}
		},clientId,thirdId);
	}
	
	
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == INIT_SDK) {
				showShare() ;
			}else if(msg.what == 2){
				String errMsg = (String)msg.obj ;
				@SuppressWarnings("unused")
				ToastUtils utils = new ToastUtils(ProductHotWebActivity.this, errMsg) ;
			}else if(msg.what == 4){
				JSONObject json = (JSONObject)msg.obj ;
				// An "isTrue" value of "0" counts as success; any other value shows the failure
				// toast.
				if(json.optString("isTrue").equals("0")){
					@SuppressWarnings("unused")
					ToastUtils utils = new ToastUtils(ProductHotWebActivity.this, "已送你积分") ;
				}else{
					@SuppressWarnings("unused")
					ToastUtils utils = new ToastUtils(ProductHotWebActivity.this, "获取积分失败") ;
				}
			}else if(msg.what == 5){
					String errMsg = (String)msg.obj ;
					@SuppressWarnings("unused")
					ToastUtils utils = new ToastUtils(ProductHotWebActivity.this, errMsg) ;
			}else if(msg.what == 6){
				// For reading records, a successful reply is silent and only a failure is toasted.
				JSONObject json = (JSONObject)msg.obj ;
				if(json.optString("isTrue").equals("0")){
				}else{
					@SuppressWarnings("unused")
					ToastUtils utils = new ToastUtils(ProductHotWebActivity.this, "阅读失败！") ;
				}
			}
		}
	} ;
	
	/**
	 * Records a read of keyId with the given type; the reply comes back as message 6 and an error
	 * as message 5, both handled in mHandler.
	 */
	private void readingrecord(int keyId,int type){
		RecordReadingLogic readLogic = new RecordReadingLogic(new RecordReadingLogic.RecordReadingInterface() {
			
			@Override
			public void onReadingRecordNum(JSONObject json) {
				Message message = Message.obtain() ;
				message.what = 6 ;
				message.obj = json ;
				mHandler.sendMessage(message) ;
			}
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain() ;
				message.what = 5 ;
				message.arg1 = errCode ;
				message.obj = errorMsg ;
				mHandler.sendMessage(message) ;
				
			}
		});
		
		readLogic.readingRecordNum(keyId, type);
	}
}
