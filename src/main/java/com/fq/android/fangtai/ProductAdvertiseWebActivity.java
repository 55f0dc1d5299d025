/*
 * Shows a product advertisement page in a WebView inside a scroll view, with a title bar that
 * fades from transparent to opaque as the user scrolls. onCreate runs init, which reads the
 * ProductAdvertise passed in the intent, configures and loads the WebView, and starts a thread
 * that downloads the advertise photo to local storage; initListener then wires the scroll, back
 * and share controls. Pressing share while logged in posts INIT_SDK to mHandler, which opens the
 * share dialog using the downloaded image. A completed share asks the server for points, and the
 * reply returns to mHandler as a message that shows a toast.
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
import com.fq.fangtai.entity.ProductAdvertise;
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

public class ProductAdvertiseWebActivity extends BaseFragmentActivity {

    private final static String TAG = CommonWebActivity.class.getSimpleName();
    /**
     * Message code that makes mHandler open the share dialog; the other codes handled there (2, 4,
     * 5, 6) are written as literals.
     */
    private final static int INIT_SDK = 3;
    /**
     * Path passed to FileUtils.getFilePath in showShare; init saves the photo as
     * "pic_product_advertise.jpg" in the same dir, so both names must point at the same file.
     */
    private static final String FILE_NAME = "/pic_product_advertise.jpg";

    private RelativeLayout mTitleHeadLayout;
    private ImageView mTitleBack, mTitleShare;
    private NotifyingScrollView mScrollView;
    /**
     * Set in init from the intent extra "WEB_PRODUCT_ADVERTISE"; supplies the link URL, photo URL,
     * name, version and id used by loading, sharing and the points request.
     */
    private ProductAdvertise mAdvertiseInfo;

    private String url_pic;
    private String mUrl = null;
    private TextView mTxtLeft, mTxtRight;
    private WebView mWebView = null;
    /**
     * Storage folder shared by the photo download in init and the image path lookup in showShare.
     */
    private String dir = "fangtai";

    private FileUtils fileUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_advertise_webview);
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
        // Created first because both the download thread started below and showShare depend on it.
        fileUtils = new FileUtils();
        mTitleHeadLayout = (RelativeLayout) findViewById(R.id.rl_product_advertise_title_layout);
        // Starts the title bar fully transparent; the scroll listener raises the alpha as the page
        // scrolls.
        mTitleHeadLayout.getBackground().setAlpha(0);
        mTitleBack = (ImageView) findViewById(R.id.img_product_advertise_title_back);
        mTitleShare = (ImageView) findViewById(R.id.img_product_advertise_title_share);
        mScrollView = (NotifyingScrollView) findViewById(R.id.scrollview_product_advertise);
        mScrollView.scrollTo(0, 20);
        mScrollView.smoothScrollTo(0, 20);
        mTitleBack.setImageResource(R.drawable.navbar_back_white);
        mTitleShare.setImageResource(R.drawable.navbar_share_white);
        // The caller must supply this extra; if it is missing, mAdvertiseInfo is null and the next
        // line throws.
        mAdvertiseInfo = (ProductAdvertise) getIntent().getSerializableExtra("WEB_PRODUCT_ADVERTISE");
        mUrl = mAdvertiseInfo.getLinkUrl();
        mWebView = (WebView) findViewById(R.id.wv_product_advertise_webview);
        WebSettings mWebSettings = mWebView.getSettings();
        // 设置浏览器支持放大缩小操作
        mWebSettings.setSupportZoom(true);
        // 不显示缩放按钮
        mWebSettings.setBuiltInZoomControls(false);
        // 设置适应Html5页面的一些方法
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // 自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        // 支持js
        mWebSettings.setJavaScriptEnabled(true);
        // Multiple-window support, together with letting scripts open windows, routes window.open
        // calls to webChromeClient.onCreateWindow.
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        // 开启 Application Caches 功能
        mWebSettings.setAppCacheEnabled(true);
        String appCachePath = this.getApplicationContext().getCacheDir()
                .getAbsolutePath();
        // 设置缓存路径
        mWebSettings.setAppCachePath(appCachePath);
        // Both clients are set before loadUrl so the first page load already uses them.
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(mUrl);
        // 将图片下载到本地
        new Thread() {
            public void run() {
                saveImg(dir, mAdvertiseInfo.getPhotoUrl(), "pic_product_advertise.jpg");
            }
        }.start();

    }

    @Override
    protected void initListener() {
        mScrollView
                .setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged(ScrollView who, int l, int t,
                                                int oldl, int oldt) {
                        // Fade distance in pixels. For example, at t = 300 the alpha is 300 / 600
                        // * 255 = 127 and the icons stay white; past 600 the bar is fully opaque
                        // and the icons switch to black.
                        int lHeight = 600;
                        if (t <= lHeight) {
                            int progress = (int) ((new Float(t)).floatValue()
                                    / (new Float(lHeight)).floatValue() * 255);
                            mTitleHeadLayout.getBackground().setAlpha(progress);
                            mTitleBack.setImageResource(R.drawable.navbar_back_white);
                            mTitleShare.setImageResource(R.drawable.navbar_share_white);
                        } else {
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
                // The login flag comes from preferences, defaulting to false. Logged-in users
                // reach the share dialog through mHandler; others are sent to LandActivity
                // instead.
                boolean islogin = PrefsUtil.getBooleanPreference(ProductAdvertiseWebActivity.this,
                        "islogin", false);
                if (islogin) {
                    Message message = Message.obtain();
                    message.what = INIT_SDK;
                    ProductAdvertiseWebActivity.this.mHandler.sendMessage(message);
                } else {
                    startActivity(new Intent(ProductAdvertiseWebActivity.this,
                            LandActivity.class));
                }
            }

        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when no page is left to go back to
        // does the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Blanks the page, clears history and detaches the WebView from its parent before
        // destroy(), then drops the reference so the null check skips this work if it runs again.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    WebViewClient webViewClient = new WebViewClient() {

        // Every link the page follows is loaded in this same WebView, and returning true tells
        // WebView the app has handled the navigation.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
            // The dialog cannot be cancelled, so the callback is always answered by one of the two
            // buttons; the final false means the choice is not remembered for later requests.
            new AlertDialog.Builder(ProductAdvertiseWebActivity.this)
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
                    .setCancelable(false)
                    .show();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog,
                                      boolean userGesture, Message resultMsg) {
            // Pages that open a new window get a separate WebView through the transport. Its
            // navigations are loaded into this WebView, so window.open and target=_blank links
            // load in place. Returning true tells WebView a window was supplied.
            return WebViewActivityHelper.openWindowIn(view, resultMsg);
        }

    };

    /**
     * Created on the main thread, so handleMessage runs there and can show toasts. Codes: 3 opens
     * sharing, 2 and 5 show the error text in obj, 4 is the share-points reply and 6 is the
     * reading-record reply.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == INIT_SDK) {
                showShare();
            } else if (msg.what == 2) {
                String errMsg = (String) msg.obj;
                new ToastUtils(ProductAdvertiseWebActivity.this, errMsg);
            } else if (msg.what == 4) {
                JSONObject obj = (JSONObject) msg.obj;
                // optString gives an empty string for a missing key, so a reply without "isTrue"
                // is treated as a failure.
                if (obj.optString("isTrue").equals("0")) { // 分享获取积分接口执行成功
                    new ToastUtils(ProductAdvertiseWebActivity.this, "已送你积分");
                } else {
                    new ToastUtils(ProductAdvertiseWebActivity.this, "获取积分失败");
                }
            } else if (msg.what == 5) {
                String errMsg = (String) msg.obj;
                new ToastUtils(ProductAdvertiseWebActivity.this, errMsg);
            } else if (msg.what == 6) {// 阅读信息值返回
                JSONObject object = (JSONObject) msg.obj;
                // A successful reading record shows nothing; only a result other than "0" produces
                // a toast.
                if (!object.optString("isTrue").equals("0")) {
                    new ToastUtils(ProductAdvertiseWebActivity.this, "阅读失败！");
                }
            }
        }

        ;
    };

    // 分享
    private void showShare() {
        // The SDK is initialised before the OnekeyShare dialog is built, on each share.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(mAdvertiseInfo.getName());
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(mUrl);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(mAdvertiseInfo.getVersion());
        // Builds the local image path from the same dir and file name that saveImg wrote to in
        // init.
        String path = fileUtils.getFilePath(dir, FILE_NAME);
        // imagePath是图片的本地路径
        oks.setImagePath(path);
        // url在微信、Mobile QQ和QQ空间等文本分享时使用
        oks.setUrl(mUrl);
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // QQ分享站点设置
        oks.setSite(getString(R.string.app_name));
        // 站点地址
        oks.setSiteUrl(mUrl);

        // 分享操作
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {

            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
                // 分享成功之后，请求分享获取积分接口
                int clientId = User.getInstance().getId();
                shareGetPoint(clientId, mAdvertiseInfo.getId());
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {

            }
        });

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Opens an HTTP connection to url and streams the response body into fileName under dir
     * through FileUtils. A malformed URL or an I/O error is only printed, so no file is written
     * and the method returns normally.
     */
    private void saveImg(String dir, String url, String fileName) {
        URL urlTemp;
        try {
            urlTemp = new URL(url);
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) urlTemp.openConnection();
                BufferedInputStream input = new BufferedInputStream(
                        urlConnection.getInputStream());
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
     * 分享获取积分接口
     *
     * @param clientId 用户ID
     * @param thirdId  分享内容ID
     */
    private void shareGetPoint(int clientId, int thirdId) {
        // The callbacks do not touch the UI themselves; they post to mHandler, with the error code
        // in arg1 and the text or JSON reply in obj.
        new ShareGetPointLogic(new ShareGetPointLogic.ShareGetPointInterface() {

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
                // 请求成功之后发送消息
                Message message = Message.obtain();
                message.what = 4;
                message.obj = json;
                mHandler.sendMessage(message);
            }
        }, clientId, thirdId);
    }

    /**
     * 阅读信息值赠送积分
     */
    private void readingrecord(int keyId, int type) {

        // Same pattern as shareGetPoint: errors go to mHandler as code 5 and results as code 6.
        RecordReadingLogic readLogic = new RecordReadingLogic(
                new RecordReadingLogic.RecordReadingInterface() {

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
                        // 请求成功之后发送消息
                        Message message = Message.obtain();
                        message.what = 6;
                        message.obj = json;
                        mHandler.sendMessage(message);
                    }
                });
        // The request starts only after its listener is in place, so replies always reach
        // mHandler.
        readLogic.readingRecordNum(keyId, type);
    }

}
