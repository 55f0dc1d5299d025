/*
 * Shows a product's H5 page inside a WebView that sits in a scrolling layout, where the title bar
 * fades in as the user scrolls; the page comes from the ProductInfo passed in the intent. init
 * sets up the views and the WebView, then starts a background thread that downloads the product
 * photo to local storage. initListener must run after init because its listeners use the views
 * init finds. Tapping share sends a logged-out user to LandActivity; otherwise it posts INIT_SDK
 * to mHandler, which opens the ShareSDK panel with the saved photo. A completed share asks the
 * server for points, and the reply comes back to mHandler as a message and is shown as a toast.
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
import com.fq.fangtai.entity.ProductInfo;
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

/**
 * 类描述: 使用webview加载H5界面
 */
public class ProductNormalWebActivity extends BaseFragmentActivity{

    private static final String TAG = CommonWebActivity.class.getSimpleName();
    private String mUrl = null;
    private WebView mWebView = null;
    private ProductInfo mNormalInfo;
    private NotifyingScrollView mScrollView;
    private ImageView mTitleBack;
    private ImageView mTitleShare;
    private RelativeLayout mTitleHeadLayout;
    private String dir = "fangtai";
    /**
     * Image name with a leading slash; showShare passes it with dir to fileUtils.getFilePath to
     * find the downloaded product photo.
     */
    private static final String FILE_NAME = "/pic_product_normal.jpg";
    private FileUtils fileUtils = null;
    private String url_pic;
    private TextView mTxtLeft;
    private TextView mTxtRight;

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
        // The title bar starts fully transparent; the scroll listener raises its alpha from 0 to
        // 255 over the first 600 px of scroll.
        mTitleHeadLayout.getBackground().setAlpha(0);
        mTitleBack = (ImageView) findViewById(R.id.img_product_normal_title_back);
        mTitleShare = (ImageView) findViewById(R.id.img_product_normal_title_share);
        mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_product_normal);
        mScrollView.scrollTo(0,20);
        mScrollView.smoothScrollTo(0,20);
        mTitleBack.setImageResource(R.drawable.navbar_back_white);
        mTitleShare.setImageResource(R.drawable.navbar_share_white);
        // The caller must put a ProductInfo under this key, because without it mNormalInfo is null
        // and the next line throws.
        mNormalInfo = (ProductInfo) getIntent().getSerializableExtra("WEB_PRODUCT_NORMAL");
        mUrl = mNormalInfo.getLinkUrl();
        mWebView = (WebView) findViewById(R.id.wv_product_normal_webview);
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadsImagesAutomatically(true);
        // JavaScript may open windows on its own, and multiple-window support is on, so
        // window.open calls reach webChromeClient.onCreateWindow.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        // DOM storage, the web database and the application cache are enabled, and the cache is
        // kept in the app's private cache directory.
        mWebSettings.setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebSettings.setAppCachePath(appCachePath);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(mUrl);
        // The photo download runs off the main thread because Android does not allow network I/O
        // on it; showShare later reads the file this thread writes.
        new Thread(){
            @Override
            public void run() {
                saveImg(dir,mNormalInfo.getPhotoUrl(),"pic_product_normal.jpg");
            }
        }.start();
    }

    @Override
    protected void initListener() {
        mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Fade range in pixels. At t = 300 the alpha is 300 / 600 * 255 = 127.5, cast to
                // 127, and at t = 600 it is 255. White icons stay while the bar is translucent;
                // past 600 the bar is opaque and the icons switch to black.
                int lHeight = 600;
                if (t<=lHeight) {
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
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
        mTitleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read from the "islogin" preference, which defaults to false when
                // absent, so a user who never logged in goes to LandActivity instead of the share
                // panel.
                boolean islogin = PrefsUtil.getBooleanPreference(ProductNormalWebActivity.this, "islogin", false);
                if (islogin) {
                    // Sharing is started through mHandler rather than called directly; INIT_SDK
                    // leads to showShare.
                    Message message = Message.obtain();
                    message.what = INIT_SDK;
                    mHandler.sendMessage(message);
                } else {
                    startActivity(new Intent(ProductNormalWebActivity.this, LandActivity.class));
                }
            }
        });
    }

    private static final int INIT_SDK = 3;

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and can
     * show toasts. The logic callbacks below post into it instead of acting themselves. INIT_SDK
     * opens sharing, what 2 carries a point-request error text in obj, and what 4 carries the
     * points reply JSON.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == INIT_SDK) {
                showShare();
            } else if (msg.what == 2) {
                String errMsg = (String) msg.obj;
                new ToastUtils(ProductNormalWebActivity.this, errMsg);
            } else if (msg.what == 4) {
                JSONObject responJson = (JSONObject) msg.obj;
                // The reply's "isTrue" field is "0" on success. optString returns an empty string
                // when the field is absent, which falls through to the failure toast.
                String code = responJson.optString("isTrue");
                if (code.equals("0")) {
                    new ToastUtils(ProductNormalWebActivity.this, "已送你积分");
                } else {
                    new ToastUtils(ProductNormalWebActivity.this, "获取积分失败");
                }
            }else if (msg.what == 5) {
                String errMsg = (String) msg.obj;
                new ToastUtils(ProductNormalWebActivity.this, errMsg);
            }else if (msg.what == 6) {
                JSONObject responJson = (JSONObject) msg.obj;
                String code = responJson.optString("isTrue");
                if(!code.equals("0")){
                    new ToastUtils(ProductNormalWebActivity.this, "阅读失败！");
                }
            }

        }
    };

    /***
     * 重写loadUrl
     */
    WebViewClient webViewClient = new WebViewClient() {
        // Every navigation is loaded into this same WebView and true is returned, so links never
        // open in an external browser.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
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
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The page's location request is put to the user. Allow grants it, while deny or
            // dismissing the dialog refuses it, so the callback always gets an answer. The final
            // false in each invoke means the choice is not remembered, so the origin asks again
            // next time.
            new AlertDialog.Builder(ProductNormalWebActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }

        // A hidden helper WebView is handed back as the "new" window and forwards its URL to
        // mWebView, so a popup replaces the current page. Returning true tells WebView that a
        // window was supplied.
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return WebViewActivityHelper.openWindowIn(view, resultMsg);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only when no history is left does it fall
        // through to the base key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is blanked, its history cleared and it is detached from its parent before
        // destroy(), since a WebView must be removed from the view tree before it is destroyed.
        // Nulling the field drops the activity's reference to it.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    //    调用分享功能
    private void showShare() {
        // ShareSDK is initialised on every share, before the OnekeyShare panel is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The title is the product name and the body text is the product version. The title link,
        // the share link and the site link all point at the loaded page URL.
        oks.setTitle(mNormalInfo.getName());
        oks.setTitleUrl(mUrl); // 标题的超链接
        oks.setText(mNormalInfo.getVersion());
//        调用FileUtils中的方法获取到图片文件夹的路径
        String path = fileUtils.getFilePath(dir, FILE_NAME);
        oks.setImagePath(path);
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
                // On a completed share, the logged-in user's id and the product's id are sent to
                // claim points; errors and cancels do nothing.
                int clientId = User.getInstance().getId();
                shareGetPoint(clientId,mNormalInfo.getId());
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * 保存图片
     *
     * @param dir
     * @param url
     * @param fileName
     */
    private void saveImg(String dir, String url, String fileName) {
        // Streams the response body of url into dir/fileName through FileUtils. A malformed URL or
        // an I/O error is only printed, and the method returns quietly.
        try {
            URL urlTemp = new URL(url);
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) urlTemp.openConnection();
                BufferedInputStream input = new BufferedInputStream(urlConnection.getInputStream());
                fileUtils.write2SDFromInput(dir, fileName, input);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享获取关联积分
     *
     * @param clientId  当前用户id
     * @param resultid    分享内容的id
     */
    private void shareGetPoint(int clientId,int resultid) {
        // The logic object gets both ids and reports back through this interface. Each callback
        // packs its result into a Message for mHandler: what 2 with the error code and text, or
        // what 4 with the reply JSON.
        ShareGetPointLogic shareLogic = new ShareGetPointLogic(new ShareGetPointLogic.ShareGetPointInterface() {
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
        }, clientId,resultid);
    }

    private void readingrecord(int keyId,int type) {
        RecordReadingLogic readLogic = new RecordReadingLogic(new RecordReadingLogic.RecordReadingInterface() {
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
        readLogic.readingRecordNum(keyId, type);
    }
}
