/*
 * Shows a spot or course page in a WebView under a title bar that fades from transparent to opaque
 * as the page scrolls. The page URL comes from a CourseDetail carried in the launching Intent.
 * init loads that URL and starts a background download of the item's photo into local storage.
 * showShare later attaches that file by path. The share button sends an INIT_SDK message to
 * mHandler when the "islogin" preference is true, and opens LandActivity otherwise. A completed
 * share calls shareGetPoint, whose callbacks post coded messages back to mHandler, and mHandler
 * turns them into toasts on the thread that created the activity.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.utils.FileUtils;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.NotifyingScrollView;
import com.fq.fangtai.entity.CourseDetail;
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

public class SpotDetailWebActivity extends BaseFragmentActivity{

    /**
     * Name used by showShare to look up the share image; init's download writes the same name
     * without the leading slash, with the directory passed separately.
     */
    private static final String FILE_NAME = "/pic_spot_detail.jpg";
    private static final String TAG = CommonWebActivity.class.getSimpleName();
    /**
     * Message code that makes mHandler open the share UI; the other codes mHandler handles are the
     * literals 2, 4, 5 and 6.
     */
    private static final int INIT_SDK = 3;
    private String url_pic;

    private String mUrl = null;
    private WebView mWebView = null;

    /**
     * Subdirectory handed to FileUtils both when writing the downloaded photo and when building
     * the share image path.
     */
    private String dir = "fangtai";
    private FileUtils fileUtils = null;

    private NotifyingScrollView mScrollView;
    private RelativeLayout mTitleHeadLayout;
    private ImageView mTitleBack;
    private ImageView mTitleShare;

    /**
     * Set once in init from the Intent extra; it supplies the page URL, the photo URL, the share
     * title and text, and the id sent when claiming share points.
     */
    private CourseDetail mCourseDetail;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_detail_webview);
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
    	
        mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_spot_detail_title_layout);
        // Alpha 0 makes the header background fully transparent until the scroll listener raises
        // it.
        mTitleHeadLayout.getBackground().setAlpha(0);
        mTitleBack = (ImageView) findViewById(R.id.img_spot_detail_title_back);
        mTitleShare = (ImageView) findViewById(R.id.img_spot_detail_title_share);
        
        mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_spot_detail);
        mScrollView.scrollTo(0, 20);
        mScrollView.smoothScrollTo(0, 20);
        
        mTitleBack.setImageResource(R.drawable.navbar_back_white);
        mTitleShare.setImageResource(R.drawable.navbar_share_white);

        // The launching Intent must carry a serializable CourseDetail under this key; without it
        // this is null and the next line throws.
        mCourseDetail = (CourseDetail) getIntent().getSerializableExtra("URL_WEB_DETAIL");
        mUrl = mCourseDetail.getShopUrl();
        
        mWebView = (WebView) findViewById(R.id.wv_spot_detail_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mUrl);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Link clicks are routed through WebClient so they load inside this WebView.
        mWebView.setWebViewClient(new WebClient());
        
        // 后台下载分享用的图片
        new Thread() {
            @Override
            public void run() {
                // Runs on its own thread because saveImg does blocking network I/O; sharing does
                // not wait for it, so the image file exists only once this finishes.
                saveImg(dir, mCourseDetail.getPhotoUrl(), "pic_spot_detail.jpg");
            }
        }.start();
    }
    
    @Override
    protected void initListener() {
        mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            // t is the new vertical offset; for t = 300, 300 / 600 * 255 = 127.5, truncated to
            // 127, a half-opaque header with white icons, and any t above 600 gives alpha 255 with
            // black icons.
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
				// The login flag defaults to false, so a missing preference sends the user to
				// LandActivity instead of sharing.
				boolean islogin = PrefsUtil.getBooleanPreference(SpotDetailWebActivity.this, "islogin", false);
				if(islogin) {
                    Message message = Message.obtain();
                    message.what = INIT_SDK;
                    mHandler.sendMessage(message);
				}else {
					startActivity(new Intent(SpotDetailWebActivity.this, LandActivity.class));
				}
			}
    		
    	});
    }

    /**
     * Loads every navigated URL in the same WebView and returns true to tell the WebView the
     * request was handled here.
     */
    class WebClient extends WebViewClient {  
        public boolean shouldOverrideUrlLoading(WebView view, String url) {  
            view.loadUrl(url);  
            return true;
        }  
    }

    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Back first steps through the WebView's page history; only when there is nothing to go
        // back to does the superclass handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {  
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);  
    }

    /**
     * Code 3 opens sharing; 4 carries the share-points JSON and 2 its error text; 6 carries the
     * reading-record JSON and 5 its error text; arg1 error codes are not read.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        	if (msg.what == INIT_SDK) {
        		showShare();
			}else if (msg.what == 2) {
				String errMsg = (String) msg.obj;
				new ToastUtils(SpotDetailWebActivity.this, errMsg);
			}else if (msg.what == 4) {
				JSONObject results = (JSONObject) msg.obj;
				// An "isTrue" value of "0" shows the points-granted toast; any other value shows
				// the failure toast.
				if (results.optString("isTrue").equals("0")) {
                    new ToastUtils(SpotDetailWebActivity.this, "已送你积分");
                }else {
                    new ToastUtils(SpotDetailWebActivity.this, "获取积分失败");
                }
			}else if (msg.what == 5) {
                String errMsg = (String) msg.obj;
                new ToastUtils(SpotDetailWebActivity.this, errMsg);
            }else if (msg.what == 6) {
                JSONObject results = (JSONObject) msg.obj;
                // Unlike code 4, a "0" result shows nothing; only other values produce the failure
                // toast.
                if (!results.optString("isTrue").equals("0")) {
                    new ToastUtils(SpotDetailWebActivity.this, "阅读失败！");
                }
            }
        }

    };

	/**
	 * Builds a OnekeyShare dialog with the item name as title, the spot name as text, the page URL
	 * as every link field and the downloaded photo as image; only a completed share goes on to
	 * claim points.
	 */
	private void showShare() {
		ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(mCourseDetail.getName());
        // titleUrl跳转链接
        oks.setTitleUrl(mUrl);
        // text是分享文本
        oks.setText(mCourseDetail.getSpotname());
        // imagePath是图片的本地路径
        String path = fileUtils.getFilePath(dir, FILE_NAME);
        // Same dir and name that init's background download writes to.
        oks.setImagePath(path);// 确保SDcard下面存在此张图片
        oks.setUrl(mUrl);
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(mUrl);
        
        // Only onComplete does anything; errors and cancels are silently ignored.
        oks.setCallback(new PlatformActionListener() {
			
			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
			}
			
			@Override
			public void onComplete(Platform platform, int action,
					HashMap<String, Object> data) {
				// Points are claimed for the current User singleton against this item's id.
				int clientId = User.getInstance().getId();
                int thirdId = mCourseDetail.getId();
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
     * Opens an HTTP connection to url and hands the buffered response stream to FileUtils, which
     * writes it as fileName under dir; I/O and malformed-URL errors are printed and swallowed, so
     * a failure shows only as a missing file.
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
		// Success posts the JSON as code 4 and failure posts the error text as code 2 (error code
		// in arg1), so the toasts run on mHandler's thread.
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
	 * Records a read of keyId with the given type; the JSON result is posted as code 6 and errors
	 * as code 5.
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
