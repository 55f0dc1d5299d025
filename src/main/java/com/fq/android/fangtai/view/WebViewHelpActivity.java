package com.fq.android.fangtai.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.OrderConfirmModel2;
import com.fq.android.fangtai.data.ShoppingCartModel2;
import com.fq.android.fangtai.data.StoreShoppingBean;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.event.device.BaseEvent;
import com.fq.android.fangtai.event.device.EventType;
import com.fq.android.fangtai.event.device.PlayLocalRecipesEvent;
import com.fq.android.fangtai.event.device.StartSmartRecipeResponse;
import com.fq.android.fangtai.event.device.StoveAddPromptsEvent;
import com.fq.android.fangtai.helper.FileHelper;
import com.fq.android.fangtai.helper.GraphicHelper;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.HttpHelper;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.ui.recipes.PlayRecipeWebViewSelectDeviceDialog;
import com.fq.android.fangtai.ui.recipes.RecipesDetailsActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesMicOvenActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesMicroSteamActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesOvenActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartRecipesSteamerActivity;
import com.fq.android.fangtai.ui.recipes.smart.SmartStovesSelectorActivity;
import com.fq.android.fangtai.utils.RecipesUtil;
import com.fq.android.fangtai.utils.ShareUtil;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.utils.StoreWebViewHelp;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.saike.android.hybrid.model.CallBackChooseAddressModel;
import com.saike.android.hybrid.model.CallBackLocationAddressModel;
import com.saike.android.hybrid.model.CallBackMModel;
import com.saike.android.hybrid.model.CallBackSaveModel;
import com.saike.android.hybrid.model.CallbackModel;
import com.saike.android.hybrid.model.HybridModel;
import com.saike.android.hybrid.utils.UtilTools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity built on BaseCordovaActivity that reuses the SystemWebView from its own layout rather
 * than creating one, so view lookup in onCreate must come before super.init(); most state below is
 * per-flow and is overwritten by the next request of the same kind.
 */
public class WebViewHelpActivity extends BaseCordovaActivity {
    /**
     * Static entry point assigned in initData to this instance's ownHandler; a message with what 1
     * and the Voucher_Title, Voucher_NUMBER and Voucher_TYPE bundle strings answers the pending
     * selectCoupon request. Being static, it refers to whichever instance ran initData last.
     */
    public static Handler mhandler;
    /**
     * This instance's own voucher handler, kept so onDestroy can clear mhandler only when it still
     * points here and not at a newer instance's handler.
     */
    private Handler ownHandler;
    private SystemWebView webView;
    /**
     * Bundled asset page loaded whenever the intent carries no usable url extra.
     */
    public static final String START_URL = "file:///android_asset/version.html";

    /**
     * Only a loop variable for startLoadUrl; it ends up holding the last cookie copied into the
     * WebView.
     */
    private Cookie cookie = null;

    private TextView top_title_tv;

    private ImageView top_back_btn;

    /**
     * Page address from the intent; besides loading, initData tests it for ad-page markers and the
     * share board shares it with "&device=android" removed.
     */
    private String URL = "";
    private ImageView cordova_err;
    private ImageView share_imageview;

    /**
     * Callback id of the last selectCoupon request, echoed when the voucher message reaches
     * ownHandler; a second request before the answer replaces the first id.
     */
    private String Voucher_CallbackId = "";
    /**
     * Callback id of the last addToCart request, echoed when the shoppingCart_add HTTP event
     * reports status 200.
     */
    private String Shopping_Cart_CallbackId = "";

    private String Voucher_Title = "";// 代金券标题
    private String Voucher_NUMBER = "";// 代金券编号
    private String Voucher_TYPE = ""; // 代金券类型

    private String Title = ""; // 分享标题
    private String Content = ""; // 分享内容

    private String Img_Url = ""; // 分享图片url
    /**
     * Written by the NetImageHandler thread and read on the UI thread when sharing, hence
     * volatile; stays null until the download finishes or when it fails, in which case the
     * launcher icon becomes the thumbnail.
     */
    private volatile Bitmap BitMap = null; // 分享图片 bitmap

    private UMShareListener mShareListener;
    private ShareAction mShareAction; // 分享(添加分享渠道,分享面板和分享动作)

    private RelativeLayout webview_top_layout;

    /**
     * Keep-screen-on switch; stays as the layout defines it until a page sends the MenuLinght
     * command, which makes it visible.
     */
    private CheckBox mLightCheckBox;

    /**
     * Recipe fetched for callKitchenware; later handed to the device and smart-recipe screens and
     * compared with event recipe ids.
     */
    private RecipesBean recipesBean;
    /**
     * Stays empty unless the intent supplies recipeId; an empty value makes callKitchenware show
     * an error toast instead of fetching anything.
     */
    private String recipeId = "";
    /**
     * Device chosen for the running recipe flow; the EventBus handlers ignore every device event
     * while it is null, and the flow sets it back to null when it ends or fails.
     */
    private FotileDevice fotileDevice;
    private Context mContext;
    /**
     * Main-looper handler created only in the recipe-detail response; since that happens before
     * fotileDevice is assigned there, any code that finds fotileDevice set can use mHandler.
     */
    private Handler mHandler;

    /**
     * Callback id of the pending chooseAddress request, answered from onActivityResult once the
     * address screen returns.
     */
    private String mCurrentCallBackId = "";

    /**
     * Order matters here: EventBus registration and view lookups come first, then super.init(),
     * then intent extras, clients and cookies, then the load, and finally initData and share
     * setup, which need URL and Title to be already read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what routes the onEventMainThread methods below; onDestroy undoes it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_cordova_webview);

        mContext = this;
        mLightCheckBox = (CheckBox) findViewById(R.id.webview_light_switch_cb);
        // 标题
        top_title_tv = (TextView) findViewById(R.id.top_title_tv);
        // 返回按钮
        top_back_btn = (ImageView) findViewById(R.id.top_back_btn);
        // webview 加载错误页面
        cordova_err = (ImageView) findViewById(R.id.cordova_err);
        // 分享图标
        share_imageview = (ImageView) findViewById(R.id.share_imageview);

        webView = (SystemWebView) findViewById(R.id.cordovaWebView);

        // top 工具条 布局
        webview_top_layout = (RelativeLayout) findViewById(R.id.webview_top_layout);

        // 返回按钮
        top_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // makeWebView wraps the same SystemWebView found just above, and appView.getEngine() is
        // cast to SystemWebViewEngine a few steps later, so this call cannot move above the view
        // lookups or below the client setup.
        super.init();

        URL = getIntent().getStringExtra("url");
        Title = getIntent().getStringExtra("title");
        Content = getIntent().getStringExtra("content");
        Img_Url = getIntent().getStringExtra("img_url");
        // Reads the extra a second time only to keep the default empty string when it is absent.
        if(getIntent().getStringExtra("recipeId") != null){
            recipeId = getIntent().getStringExtra("recipeId");
        }


        // ToolsHelper decides what counts as missing; in that case the asset page START_URL is
        // used both for cookie copying and for loading.
        if (ToolsHelper.isNull(URL)) {
            URL = START_URL;
        }
        // Copies app cookies for URL before the WebView requests it, so the first request already
        // carries them.
        startLoadUrl(URL);

        // Remote inspection of the WebView is turned on only on KitKat or newer and only in builds
        // whose ApplicationInfo has FLAG_DEBUGGABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // 允许 https 页面中加载部分 http 资源
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Both custom clients take the engine so their super calls keep Cordova's own handling;
        // the chrome client is installed through VdsAgent rather than directly.
        MyWebChromeClient chromeClient = new MyWebChromeClient((SystemWebViewEngine) appView.getEngine());
        VdsAgent.setWebChromeClient(webView, chromeClient);

        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) appView.getEngine()));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Loads through Cordova rather than calling webView.loadUrl, after the clients above are
        // in place so the first onPageStarted already runs the status probe.
        super.loadUrl(URL);

        // Adds the JSESSIONID from the shared HTTP client on top of the cookies startLoadUrl
        // copied.
        syncCookie();
        initData();

        // 启动先设置share data
        init_share_data();

        mLightCheckBox.setOnCheckedChangeListener(mLightCheckBoxListener);
    }

    /**
     * Returns a Cordova view around the layout's SystemWebView instead of creating one; it also
     * installs the download handler and disables the HTTP cache, so every page load goes to the
     * network.
     */
    @Override
    protected CordovaWebView makeWebView() {
        webView.setDownloadListener(new MyWebViewDownLoadListener());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//加载不走缓存
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    /**
     * Does not call super, so whatever the base class would do when creating views is replaced by
     * a focus request on the view already placed in the layout.
     */
    @Override
    protected void createViews() {
        appView.getView().requestFocusFromTouch();
    }

    /**
     * 同步一下cookie
     */
    private void syncCookie() {
        // Finds the JSESSIONID in the app HTTP client's cookie store and writes it for the H5
        // host; with session abc and host H gives "JSESSIONID=abc;domain=H;path=/". With no such
        // cookie the value becomes the text null, and any exception, including a client that is
        // not a DefaultHttpClient, is only printed.
        try {
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            DefaultHttpClient httpClient = (DefaultHttpClient) HttpHelper.getHttpInstance().getHttpClient();
            CookieStore cookieStore = httpClient.getCookieStore();
            List<Cookie> cookies = cookieStore.getCookies();
            String jsessionid = null;
            for (int i = 0; i < cookies.size(); i++) {
                if ("JSESSIONID".equals(cookies.get(i).getName())) {
                    jsessionid = cookies.get(i).getValue();
                    break;
                }
            }

            String cookieValue = String.format("JSESSIONID=%s", jsessionid) + String.format(";domain=%s", Constants.getCoreUrls().H5_SERVER_HOST())
                    + String.format(";path=%s", "/");

            cookieManager.setCookie(Constants.getCoreUrls().H5_SERVER_HOST(), cookieValue);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            System.out.println("-----Exception:" + e.getMessage());
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Pending mGotoPlayingRunnable copies are removed so a delayed navigation cannot start from a
     * destroyed screen; mHandler may still be null when no recipe was fetched.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacks(mGotoPlayingRunnable);
        }
        // Clears the static handler only if this instance set it last; a newer instance's handler
        // is left in place.
        if (mhandler == ownHandler) {
            mhandler = null;
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // Deletes the two WebView database files by name from the application context.
        getApplicationContext().deleteDatabase("webview.db");
        getApplicationContext().deleteDatabase("webviewCache.db");
    }

    /**
     * 清除Cookie
     */
    private void clearCookie() {
        // Drops both session cookies and every stored cookie from the shared WebView cookie jar,
        // which affects all WebViews in the app.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    /**
     * Replaces the web view with an error image: ERROR_UNKNOWN shows the 404 picture, every other
     * error code the generic one.
     */
    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

        cordova_err.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

        switch (errorCode) {

            case WebViewClient.ERROR_UNKNOWN:
                cordova_err.setImageResource(R.drawable.html_err404);
                break;
            default:
                cordova_err.setImageResource(R.drawable.html_err);
                break;
        }
    }

    /**
     * While the error image shows, any key, not only back, hides it; the web view comes back if
     * there is history, otherwise the screen finishes. The key is still passed to super in every
     * case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 错误页面显示时, 能后退则恢复 webview, 否则关闭页面
        if (cordova_err.getVisibility() == View.VISIBLE) {
            if (appView.canGoBack()) {
                webView.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            cordova_err.setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }

    public class MyWebViewClient extends SystemWebViewClient {

        public MyWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        /**
         * Each page start spawns a thread that repeats the request with the page's cookies just to
         * read its HTTP status; the code is then handed to the UI-thread handler, which reacts
         * only to 403 and 404.
         */
        @Override
        public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // 异步请求http 头 通过拦截http 状态码返回错误页面
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Cookie manager setup runs on the worker thread so the cookie string for this
                    // url can be read without blocking page loading.
                    CookieSyncManager.createInstance(getApplicationContext());
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    String oldCookie = cookieManager.getCookie(url);

                    Message msg = new Message();
                    // getInputStream blocks on the network, which is why it runs here; failures
                    // come back as -1000, which the handler ignores.
                    msg.what = getInputStream(url, oldCookie);
                    // Only the code reaches the UI thread, as an empty message whose what is the
                    // status, since the error image can be changed only there.
                    WebViewHelpActivity.this.handler.sendEmptyMessage(msg.what);
                }
            }).start();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // 如果 url 是跟文本 编码先解码
            try {
                String urldecode = UtilTools.decoder(UtilTools.decoder(url));
                LogHelper.i("拦截:" + urldecode);

                // Both tests use the decoded text, and both can match the same URL, in which case
                // the second title wins.
                if(urldecode.contains("recomend-food.html")){

                    top_title_tv.setText("更多推荐健康餐");
                }
                if(urldecode.contains("recomend-health.html")){

                    top_title_tv.setText("更多推荐食材");
                }



                // ft:// 特殊协议处理逻辑
                if (urldecode.contains("ft://") && urldecode.contains("name") && url.contains("callbackId")) {

                    urldecode = urldecode.replace("ft://", "");
                    HybridModel model = GsonImplHelp.get().toObject(urldecode, HybridModel.class);
                    // A parse yielding null or a model with no name skips the dispatch silently,
                    // so the page gets no reply.
                    if (model != null && !TextUtils.isEmpty(model.getName())) {
                        switch (model.getName()) {
                            // 登录并拿到userID
                            case "isLogin": {
                                // 检查是够存在 登录信息 是 回传登录状态+userId  ,如果未登录 跳转登录页面
                                Intent intent = new Intent();
                                // Logged in means the accounts table exists; the reply then
                                // carries errorCode "1" and the user id. When logged out, only the
                                // login screen opens and the page receives no reply at all.
                                if (AccountManager.getInstance().getAccountsTable() != null) {

                                    // 拿到userId
                                    String userId = AccountManager.getInstance().getAccountsTable().getId();

                                    CallBackSaveModel saveModel = new CallBackSaveModel();
                                    CallBackSaveModel.ResultBean resultBean = new CallBackSaveModel.ResultBean();
                                    resultBean.setErrorCode("1"); // 0 未登录   1已登录
                                    resultBean.setMsg("success");
                                    CallBackSaveModel.ResultBean.DataBean dataBean = new CallBackSaveModel.ResultBean.DataBean();
                                    dataBean.setUserId(userId);
                                    resultBean.setData(dataBean);
                                    saveModel.setCallbackId(model.getCallbackId());
                                    saveModel.setResult(resultBean);

                                    String callBackJson = GsonImplHelp.get().toJson(saveModel);

                                    // 回调js
                                    webView.loadUrl("javascript:window.ft.callByNative(" + callBackJson + ")");

                                } else {
                                    intent.setClass(mContext, LoginActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            }

                            // 不登陆也可以
                            case "isLogin2": {

                                // 已登录 回传userId, 未登录 回传默认userId
                                Intent intent = new Intent();
                                String UserId = "";
                                // Unlike isLogin this always replies with errorCode "1", using
                                // user id "1" when nobody is logged in, so the page cannot tell
                                // the two cases apart from the error code.
                                if (AccountManager.getInstance().isLogin() == true) {

                                    // 拿到userId
                                    UserId = AccountManager.getInstance().getAccountsTable().getId();

                                } else {
                                    // 未登录的默认UserId
                                    UserId = "1";
                                }

                                CallBackSaveModel saveModel = new CallBackSaveModel();
                                CallBackSaveModel.ResultBean resultBean = new CallBackSaveModel.ResultBean();
                                resultBean.setErrorCode("1"); // 0 未登录   1已登录
                                resultBean.setMsg("success");
                                CallBackSaveModel.ResultBean.DataBean dataBean = new CallBackSaveModel.ResultBean.DataBean();
                                dataBean.setUserId(UserId);
                                resultBean.setData(dataBean);
                                saveModel.setCallbackId(model.getCallbackId());
                                saveModel.setResult(resultBean);

                                String callBackJson = GsonImplHelp.get().toJson(saveModel);

                                // 回调js
                                webView.loadUrl("javascript:window.ft.callByNative(" + callBackJson + ")");


                                break;
                            }

                            // 代金券
                            case "selectCoupon": {
                                // The callback id is stored before the coupon screen opens; the
                                // reply comes later through the static mhandler as message 1. When
                                // logged out the login screen opens and nothing is stored.
                                Intent intent = new Intent();
                                // 已登录 进入代金券选择页面, 否则跳转登录页面
                                if (AccountManager.getInstance().getAccountsTable() != null) {
                                    Voucher_CallbackId = model.getCallbackId();
                                    intent.setClass(mContext, VoucherSelectActivity.class);
                                } else {
                                    intent.setClass(mContext, LoginActivity.class);
                                }
                                startActivity(intent);
                                break;
                            }
                            // 加入购物车
                            case "addToCart": {
                                // 检查登录后再请求 增加商品到购物车
                                if (AccountManager.getInstance().getAccountsTable() != null) {
                                    // 请求 添加购物车接口回调

                                    Shopping_Cart_CallbackId = model.getCallbackId();
                                    // String.valueOf turns missing param keys into the text "null"
                                    // rather than failing; the HTTP answer is matched later in
                                    // onEventMainThread(HttpRequestEvent) by apiNo
                                    // shoppingCart_add.
                                    Map<String, Object> param = model.getParam();
                                    String userid = AccountManager.getInstance().getAccountsTable().getId();
                                    String refId = String.valueOf(param.get("refId"));
                                    String count = String.valueOf(param.get("count")); // 数量
                                    String type = String.valueOf(param.get("type"));

                                    CoreHttpApi.ShoppingCart_Add(userid, count, refId, type);

                                } else {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, LoginActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            }
                            // 购买
                            case "purchase": {

                                // 已登录则跳转订单确认页面, 否则跳转登录页面
                                Intent intent = new Intent();

                                // 从param 获取商品参数
                                if (AccountManager.getInstance().getAccountsTable() != null) {

                                    // Every field is copied with String.valueOf, so absent keys
                                    // reach the order screen as "null"; this case sends no reply
                                    // to the page.
                                    Map<String, Object> param = model.getParam();
                                    String title = String.valueOf(param.get("name")); // 商品名称
                                    String imagePath = String.valueOf(param.get("picturepath")); // 商品图片路径
                                    String oldPrice = String.valueOf(param.get("oldprice")); // 商品原价
                                    String newprice = String.valueOf(param.get("newprice")); // 商品新价
                                    String price = String.valueOf(param.get("price")); // 商品价格
                                    String number = String.valueOf(param.get("num")); // 商品数量
                                    String statsTime = String.valueOf(param.get("starttime")); // 商品生效时间
                                    String address1 = String.valueOf(param.get("address1"));
                                    String address2 = String.valueOf(param.get("address2"));

                                    String voucherNumber = String.valueOf(param.get("voucherNumber")); // 代金券编号

                                    String productId = String.valueOf(param.get("id")); // 产品编号

                                    OrderConfirmModel2 orderConfirmModel2 = new OrderConfirmModel2();

                                    orderConfirmModel2.setTitle(title);
                                    orderConfirmModel2.setImagePath(imagePath);
                                    orderConfirmModel2.setOldPrice(oldPrice);
                                    orderConfirmModel2.setNewPrice(newprice);
                                    orderConfirmModel2.setPrice(price);
                                    orderConfirmModel2.setNumber(number);
                                    orderConfirmModel2.setStatsTime(statsTime);
                                    orderConfirmModel2.setAddress1(address1);
                                    orderConfirmModel2.setAddress2(address2);
                                    orderConfirmModel2.setVoucherNumber(voucherNumber);
                                    orderConfirmModel2.setProductId(productId);

                                    List<OrderConfirmModel2> list = new ArrayList<>();

                                    intent.setClass(WebViewHelpActivity.this, OrderConfirmActivity2.class);

                                    intent.putExtra("OrderConfirmModel", orderConfirmModel2);

                                    intent.setClass(mContext, OrderConfirmActivity2.class);

                                } else {
                                    intent.setClass(mContext, LoginActivity.class);
                                }

                                startActivity(intent);
                                break;
                            }


                            // Returning true here claims the URL, so the WebView does not load it
                            // and the callKitchenware and menu-inpage checks below are skipped for
                            // this command.
                            case "purchaseGood": {
                                openOrderConfirmActivity(model);
                                return true;
                            }

                            // The callback id is captured in a final local because the location
                            // answer arrives later on another thread; the reply is built on the UI
                            // thread, and only a success reply with errorCode "1" exists in this
                            // path.
                            case "locationAddress": {
                                StoreWebViewHelp storeWebViewHelp = new StoreWebViewHelp();
                                final String callBackId = model.getCallbackId();
                                storeWebViewHelp.getLocation(WebViewHelpActivity.this, new StoreWebViewHelp.LocationListener() {
                                    @Override
                                    public void onSuccess(final String jsonStr) {
                                        WebViewHelpActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Gson gson = new Gson();
                                                CallBackLocationAddressModel.ResultBean.Data locationData = gson.fromJson(jsonStr, CallBackLocationAddressModel.ResultBean.Data.class);
                                                makeLocationAddressCallback(callBackId, "1", "success", locationData);
                                            }
                                        });
                                    }
                                });
                                break;
                            }

                            // The casts require skuUuid and count to arrive as JSON strings; count
                            // must also be an integer string, since requestAddShoppingCar passes
                            // it to Integer.parseInt, so "2" works and "2.0" throws.
                            case "addCartGood": {
                                String skuUuid = (String)model.getParam().get("skuUuid");
                                String count = (String)model.getParam().get("count");
                                requestAddShoppingCar("store_shopping_add_car_key", skuUuid, count);
                                break;
                            }
                            // Four string params are read by cast and passed on; the result comes
                            // back as HTTP event store_shopping_add_cp_key and no callback reply
                            // is sent.
                            case "addCartMenu": {
                                com.umeng.socialize.utils.Log.e("WebView--Test", "addCartMenu==" + model.getParam());
                                String cpId = (String)model.getParam().get("id");
                                String provinceName = (String)model.getParam().get("provinceName");
                                String cityName = (String)model.getParam().get("cityName");
                                String areaName = (String)model.getParam().get("areaName");
                                com.umeng.socialize.utils.Log.e("WebView--Test", "addCartMenu==cpId==" + cpId + ",provinceName==" + provinceName
                                        + ",cityName==" + cityName + ",areaName==" + areaName);
                                requestCPAddShoppingCar(cpId, provinceName, cityName, areaName);
                                break;
                            }
                            // Stores the callback id first, since the chosen address arrives only
                            // in onActivityResult after the helper's screen closes.
                            case "chooseAddress": {

                                mCurrentCallBackId = model.getCallbackId();

                                StoreWebViewHelp storeWebViewHelp = new StoreWebViewHelp();
                                storeWebViewHelp.chooseAddress(WebViewHelpActivity.this);
                                break;
                            }

                            // Reveals the keep-screen-on switch and acknowledges with errorCode
                            // "1" and empty data.
                            case "MenuLinght":
                                if (mLightCheckBox != null) {
                                    mLightCheckBox.setVisibility(View.VISIBLE);
                                }
                                backData(model.getCallbackId(), "1", "success", "");

                                break;


                            default:
                                break;
                        }
                    }

                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            // 处理 ft://callKitchenware
            if (url != null && url.contains("ft") && url.contains("callKitchenware") && url.contains("callbackId")) {

                // Without a recipe id from the intent nothing is fetched; a logged-out user is
                // sent to login instead of fetching.
                if(recipeId.equals("")){
                    Toast toast = Toast.makeText(mContext, getString(R.string.recipe_id_error), Toast.LENGTH_SHORT);
                    if(!(toast instanceof Toast)){
                        toast.show();
                    }else{
                        VdsAgent.showToast(toast);
                    }
                }else{
                    if (AccountManager.getInstance().getAccountsTable() != null) {
                        //获取详细页面数据---然后启动智能
                        Map<String, Object> parms = new HashMap<>();
                        // The request body nests the id under query, so recipe id r1 becomes
                        // {"query":{"_id":"r1"}} after JSONObject converts the inner map.
                        parms.put("query", Collections.singletonMap("_id", recipeId));
                        CoreHttpApi.getRecipeDetail(new JSONObject(parms).toString(), new FotileRequestCallBack(){
                            @Override
                            public void onResponse(int code, String response) {
                                super.onResponse(code, response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    Map<String, RecipesDetailsActivity.CookBeanItem> mRelativeDeviceMap = new HashMap<>();
                                    // Takes the first entry of list; an empty list, a missing key
                                    // or any later failure lands in the catch below and the flow
                                    // ends with no message to the user.
                                    recipesBean = new Gson().fromJson(jsonObject.getJSONArray("list").get(0).toString(),RecipesBean.class);
                                    //解析数据
                                    mRelativeDeviceMap = RecipesUtil.getInstance().analysisData(recipesBean,mRelativeDeviceMap,mContext);
                                    // The first listed device's id selects a CookBeanItem from the
                                    // map built by analysisData, and its first device becomes the
                                    // default choice.
                                    if(recipesBean.getDevices() != null &&recipesBean.getDevices().size() !=0){
                                        RecipesDetailsActivity.CookBeanItem cookBeanItem = mRelativeDeviceMap.get(recipesBean.getDevices().get(0).getId());
                                        fotileDevice = cookBeanItem.devices.get(0);
                                        // Created before any branch that can lead to device
                                        // events, so mHandler exists whenever fotileDevice is set.
                                        mHandler = new Handler(getMainLooper());

                                        //判断设备数量
                                        if(cookBeanItem.devices.size() == 1){  //只有一个设备则直接加载
                                            //判断设备是否正在播放菜谱
                                            if(!fotileDevice.deviceMsg.isPlaying && fotileDevice.deviceMsg.recipeLocalId == 0){
                                                // A device that is idle and has no local recipe goes
                                                // on: a virtual one leads to the appliance store
                                                // list, a real one opens its device page only when
                                                // state is -3, and any other state shows the offline
                                                // tip.
                                                if(fotileDevice.isVirtual()){
                                                    Intent assortIntent = new Intent();
                                                    assortIntent.putExtra("SEC_ENTRY", false);
                                                    assortIntent.setClass(mContext, StoreAssortListActivity.class);
                                                    assortIntent.putExtra("TITLE", "厨房电器");
                                                    assortIntent.putExtra("TYPE", "1");
                                                    startActivity(assortIntent);
                                                }else {
                                                    if(fotileDevice.state == -3){
                                                        RecipesUtil.getInstance().openDeviceActivity(fotileDevice,recipesBean,mContext);
                                                    }else{
                                                        MyApplication.getApp().getCurrentActivity().showDialogWithTips(getString(R.string.device_offline_tips));
                                                    }
                                                }
                                            }else{
                                                // A device already playing, or holding a non-zero
                                                // local recipe id, goes straight to its playing
                                                // screen.
                                                RecipesUtil.getInstance().openPlayingActivity(fotileDevice, mContext,recipesBean);
                                            }
                                        }else{//多个 在 弹框选择
                                            // With more than one device the user picks one; the
                                            // dialog's confirm handler repeats the playing check
                                            // for the choice.
                                            popupDeviceSelectDialog(cookBeanItem);
                                        }

                                    }else{
                                        // A recipe without devices sends the user to the same
                                        // appliance store list as a virtual device does.
                                        Intent assortIntent = new Intent();
                                        assortIntent.putExtra("SEC_ENTRY", false);
                                        assortIntent.setClass(mContext, StoreAssortListActivity.class);
                                        assortIntent.putExtra("TITLE", "厨房电器");
                                        assortIntent.putExtra("TYPE", "1");
                                        startActivity(assortIntent);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(int responseCode, String response) {
                                super.onError(responseCode, response);
                            }
                        });

                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                }

            } else if (url.contains("menu-inpage.html")) {
                LogHelper.i("二级H5");
                finish();
                WebViewActivityHelper.startWebViewActivity(mContext, url, "标题", "233", "内容", "图片");
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * 屏幕常亮开关
     */
    private CompoundButton.OnCheckedChangeListener mLightCheckBoxListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            VdsAgent.onCheckedChanged(this, buttonView, isChecked);
            // Checked turns keep-screen-on on for this activity through StoreUtil, unchecked turns
            // it off.
            if (isChecked) {
                StoreUtil.openKeepScreenOn(WebViewHelpActivity.this);
            } else {
                StoreUtil.closeKeepScreenOn(WebViewHelpActivity.this);
            }
        }
    };


    /**
     * Hands every download the WebView meets to whatever app handles ACTION_VIEW for that URL
     * instead of saving it here; if starting that app fails, an error message is shown.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(intent);
            } catch (Exception ex) {
                LogHelper.e("打开外部浏览器", ex);
                ToolsHelper.showInfo(WebViewHelpActivity.this, getString(R.string.switchimageactivity_openerror));
            }
        }
    }

    /**
     * 通过http 请求获取状态码
     *
     * @param httpUrl
     * @return
     */
    public int getInputStream(String httpUrl, String oldCookie) {

        // Returns the HTTP status of a GET to httpUrl, or -1000 when the URL is bad, the
        // connection fails or any other exception occurs; the connection is always disconnected.
        int code = -1000;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(httpUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Only the connect phase is limited to five seconds; no read timeout is set.
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestProperty("Charsert", "utf-8");
            // Sends the WebView's cookies for this URL so the probe sees the same status the page
            // request would, for example a 403 tied to the session.
            conn.setRequestProperty("Cookie", oldCookie);
            code = conn.getResponseCode();
        } catch (Exception e) {

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return code;
    }

    /**
     * 将应用中的 cookie 设置到 webview
     */
    public void startLoadUrl(String url) {
        // Copies every cookie in MyApplication.cookieStore into the WebView jar for url, one
        // "name=value; domain=d" string each, so sid=1 for domain D becomes "sid=1; domain=D"; a
        // null list leaves the jar untouched and any exception is ignored.
        try {
            List<Cookie> cookies = MyApplication.cookieStore.getCookies();
            if (cookies != null) {
                CookieSyncManager.createInstance(mContext);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Session cookies are cleared before copying, so only the copied ones and
                // persistent ones remain.
                cookieManager.removeSessionCookie();
                for (int i = 0; i < cookies.size(); i++) {
                    cookie = cookies.get(i);
                    String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
                    cookieManager.setCookie(url, cookieString);
                }
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据 http 状态码显示错误页面
     */

    Handler handler = new Handler() {
        // Created during field initialisation with the no-argument constructor, so it runs on the
        // looper of the thread that builds the activity; only 403 and 404 switch to an error
        // image.
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

                case 403:

                    cordova_err.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);

                    cordova_err.setImageResource(R.drawable.html_err403);
                    break;
                case 404:
                    cordova_err.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);

                    cordova_err.setImageResource(R.drawable.html_err404);
                    break;

                // Any other status, including 200 and the -1000 failure value, leaves the current
                // view, so an error image shown earlier stays until the back key clears it.
                default:
                    break;
            }

        }
    };

    private void initData() {

        // Title is read again from the intent, so this method works on its own even though
        // onCreate already read it.
        Title = getIntent().getStringExtra("title");
        top_title_tv.setText(Title);

        top_back_btn.setVisibility(View.VISIBLE);
        // 分享按钮显示
        share_imageview.setVisibility(View.VISIBLE);

        // 广告页面
        if (URL.contains("jf-info")
                || URL.contains("member-info")
                || URL.contains("coupon-info")
                || URL.contains("map.html")
                ||URL.contains("mybody.html")
                || URL.contains("http://www.vendor.example/service/index.html?utm_source=app")
                || "启动广告".equals(Title)) {

            top_title_tv.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams LayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            // Ad pages get the title bar visible and the web view pushed down by the bar's height,
            // a black bar and no share icon; all other pages keep the layout's own positions.
            int top = getResources().getDimensionPixelOffset(R.dimen.webview_top_height);
            LayoutParam.setMargins(0, top, 0, 0);
            webView.setLayoutParams(LayoutParam);

            // 广告 标题设置黑色 背景
            webview_top_layout.setBackgroundColor(getResources().getColor(R.color.top_black));

            share_imageview.setVisibility(View.GONE);

        }

        // Both fields get the same handler: mhandler lets other code reach this screen, ownHandler
        // lets onDestroy recognise it.
        mhandler = ownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {

                    case 1:

                        // 接收代金券数据之后 回调 js
                        Voucher_Title = msg.getData().getString("Voucher_Title");
                        // The title is stored but not sent; the reply carries only number and
                        // type.
                        Voucher_NUMBER = msg.getData().getString("Voucher_NUMBER");
                        Voucher_TYPE = msg.getData().getString("Voucher_TYPE");

                        CallbackModel selectCouponCallbackModel = new CallbackModel();
                        CallbackModel.ResultBean resultBean = new CallbackModel.ResultBean();


                        // An empty voucher number means no voucher was chosen: errorCode "0" and
                        // no data; otherwise errorCode "1" with number and type. Both use msg
                        // "success" and the callback id saved by selectCoupon.
                        if(Voucher_NUMBER.equals("")){
                            resultBean.setErrorCode("0");
                        }else{
                            CallbackModel.ResultBean.DataBean  dataBean = new CallbackModel.ResultBean.DataBean();
                            dataBean.setNumber(Voucher_NUMBER); // 代码券号
                            dataBean.setType(Voucher_TYPE); // 代金券类型
                            resultBean.setData(dataBean);
                            resultBean.setErrorCode("1");

                        }

                        resultBean.setMsg("success");

                        selectCouponCallbackModel.setCallbackId(Voucher_CallbackId);
                        selectCouponCallbackModel.setResult(resultBean);

                        String callBackJson = GsonImplHelp.get().toJson(selectCouponCallbackModel);

                        webView.loadUrl("javascript:window.ft.callByNative(" + callBackJson + ")");

                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     *
     * 初始化分享配置
     */
    private void init_share_data() {

        // 加载网络图片
        Thread imageViewHander = new Thread(new NetImageHandler());
        // The thumbnail download runs on a plain thread and writes BitMap; the share board below
        // reads that field when a platform is picked.
        imageViewHander.start();

        mShareListener = new CustomShareListener(this);

        mShareAction = ShareUtil.makeShareAction(this, new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                // Only the exact "&device=android" text is removed, so
                // "p.html?id=5&device=android" is shared as "p.html?id=5".
                String new_url = URL.replace("&device=android", "");

                LogHelper.i("分享----------------------" + new_url + "  " + Title + "  " + Content);

                UMWeb web = new UMWeb(new_url);
                web.setTitle(Title);//标题
                web.setDescription(Content);//描述

                // Uses the downloaded picture when ready, else the launcher icon, so a slow or
                // failed download never blocks sharing.
                if (BitMap != null) {
                    UMImage thumb = new UMImage(WebViewHelpActivity.this, BitMap);
                    web.setThumb(thumb);
                } else {
                    // 设置默认分享图片
                    web.setThumb(new UMImage(WebViewHelpActivity.this, R.drawable.ic_launcher));
                }

                // When ShareUtil reports the chosen platform unusable, the method stops here and
                // neither shares nor reports the share.
                if (!ShareUtil.isEnableInstallSina(WebViewHelpActivity.this, share_media)) {
                    return;
                }

                // 开始分享
                ShareAction shareAction = new ShareAction(WebViewHelpActivity.this).withMedia(web)
                        .setPlatform(share_media).setCallback(
                                mShareListener);
                // The result of the share goes to mShareListener, which only shows toasts.
                shareAction.share();

                // 上报分享
                TelephonyManager TelephonyMgr = (TelephonyManager) mContext
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String deviceId = TelephonyMgr.getDeviceId();
                String userId = "";
                if (AccountManager.getInstance().isLogin()) {
                    userId = AccountManager.getInstance().getAccountsTable().getId();
                }
                // Reports the share to the server with the device id and the user id, which stays
                // empty when logged out; the response is only logged via HttpRequestEvent
                // share_create.
                CoreHttpApi.Share_Create("411", deviceId, "4", userId);

            }
        });

        share_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mShareAction.open();
            }
        });

    }

    /**
     * 启动更多图片 获取
     *
     * @param uploadMsg
     */
    private void openPops(final ValueCallback<Uri> uploadMsg) {
        // Popup chooser for the older single-file callback: it fills the screen, is anchored below
        // top__iv, and each handled path, back key, background tap, camera and gallery, passes a
        // URI or null to uploadMsg so the page's file input is released.
        View ViewPop = LayoutInflater.from(mContext).inflate(R.layout.pop_type_file, null);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final PopupWindow popupWindow = new PopupWindow(wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight());
        popupWindow.setContentView(ViewPop);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View rootview = findViewById(R.id.top__iv);
        VdsAgent.showAsDropDown(popupWindow, rootview);
        LinearLayout pop_bg = (LinearLayout) ViewPop.findViewById(R.id.type_file_pop_bg);
        TextView pop_cancel = (TextView) ViewPop.findViewById(R.id.type_file_pop_cancel);
        TextView pop_formCamera = (TextView) ViewPop.findViewById(R.id.type_file_pop_camera);
        TextView pop_formPhoto = (TextView) ViewPop.findViewById(R.id.type_file_pop_photo);
        // 监听back 键
        pop_bg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // 关闭popwindow
                        uploadMsg.onReceiveValue(null);
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        // 关闭popupWindow
        pop_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                uploadMsg.onReceiveValue(null);
                popupWindow.dismiss();
            }
        });
        // 拍照
        pop_formCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // photoPath is a field because the result arrives later in the plugin callback; a
                // second chooser opened before then replaces it.
                photoPath = FileHelper.getTakePhotoPath();
                if (FileHelper.existSDCard()) {
                    Intent intent = GraphicHelper.getPhotoIntent(photoPath);
                    try {
                        // The request goes through cordovaInterface with code 5173 so the
                        // anonymous plugin receives the result; its onActivityResult ignores any
                        // other request code.
                        cordovaInterface.startActivityForResult(new CordovaPlugin() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                                if (5173 == requestCode) {
                                    if (Activity.RESULT_OK == resultCode) {
                                        if (!ToolsHelper.isNull(photoPath) && new File(photoPath) != null) {
                                            Uri uri = Uri.fromFile(new File(photoPath));
                                            uploadMsg.onReceiveValue(uri);
                                        } else {
                                            uploadMsg.onReceiveValue(null);
                                        }
                                    } else {
                                        uploadMsg.onReceiveValue(null);
                                    }
                                }
                            }
                        }, intent, 5173);
                    } catch (ActivityNotFoundException e) {
                        uploadMsg.onReceiveValue(null);
                    }
                } else {
                    ToolsHelper.showInfo(mContext, getString(R.string.switchimageactivity_no_sdkcard));
                    uploadMsg.onReceiveValue(null);
                }
                popupWindow.dismiss();
            }
        });
        // 相册
        pop_formPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (FileHelper.existSDCard()) {
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    try {
                        cordovaInterface.startActivityForResult(new CordovaPlugin() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                                if (5173 == requestCode) {
                                    if (Activity.RESULT_OK == resultCode) {
                                        // With RESULT_OK the gallery's data URI is passed on as
                                        // returned.
                                        Uri uri = intent.getData();
                                        uploadMsg.onReceiveValue(uri);
                                    } else {
                                        uploadMsg.onReceiveValue(null);
                                    }
                                }
                            }
                        }, i, 5173);
                    } catch (ActivityNotFoundException e) {
                        uploadMsg.onReceiveValue(null);
                    }
                } else {
                    ToolsHelper.showInfo(mContext, getString(R.string.switchimageactivity_no_sdkcard));
                    uploadMsg.onReceiveValue(null);
                }
                popupWindow.dismiss();
            }
        });
    }

    private String photoPath;

    /**
     * 启动更多图片 获取  安卓  api 21
     *
     * @param filePathsCallback
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openPop(final ValueCallback<Uri[]> filePathsCallback) {
        // Lollipop version of openPops delivering an array: successful picks arrive as a
        // one-element array, a cancelled or failed pick or no SD card as an empty array, and a
        // background tap or missing camera/gallery app as null. There is no back-key listener
        // here.
        View ViewPop = LayoutInflater.from(mContext).inflate(R.layout.pop_type_file, null);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final PopupWindow popupWindow = new PopupWindow(wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight());
        popupWindow.setContentView(ViewPop);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        View rootview = findViewById(R.id.top__iv);
        VdsAgent.showAsDropDown(popupWindow, rootview);
        LinearLayout pop_bg = (LinearLayout) ViewPop.findViewById(R.id.type_file_pop_bg);
        TextView pop_cancel = (TextView) ViewPop.findViewById(R.id.type_file_pop_cancel);
        TextView pop_formCamera = (TextView) ViewPop.findViewById(R.id.type_file_pop_camera);
        TextView pop_formPhoto = (TextView) ViewPop.findViewById(R.id.type_file_pop_photo);
        // 关闭popupWindow
        pop_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                filePathsCallback.onReceiveValue(null);
                popupWindow.dismiss();
            }
        });
        // 拍照
        pop_formCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                photoPath = FileHelper.getTakePhotoPath();
                if (FileHelper.existSDCard()) {
                    Intent intent = GraphicHelper.getPhotoIntent(photoPath);
                    try {
                        cordovaInterface.startActivityForResult(new CordovaPlugin() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                                if (5173 == requestCode) {
                                    if (Activity.RESULT_OK == resultCode) {
                                        if (!ToolsHelper.isNull(photoPath) && new File(photoPath) != null) {
                                            Uri uri = Uri.fromFile(new File(photoPath));
                                            filePathsCallback.onReceiveValue(new Uri[]{uri});
                                        } else {
                                            filePathsCallback.onReceiveValue(new Uri[0]);
                                        }
                                    } else {
                                        filePathsCallback.onReceiveValue(new Uri[0]);
                                    }
                                }
                            }
                        }, intent, 5173);
                    } catch (ActivityNotFoundException e) {
                        filePathsCallback.onReceiveValue(null);
                    }
                } else {
                    ToolsHelper.showInfo(mContext, getString(R.string.switchimageactivity_no_sdkcard));
                    filePathsCallback.onReceiveValue(new Uri[0]);
                }
                popupWindow.dismiss();
            }
        });
        // 相册
        pop_formPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (FileHelper.existSDCard()) {
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    try {
                        cordovaInterface.startActivityForResult(new CordovaPlugin() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                                if (5173 == requestCode) {
                                    if (Activity.RESULT_OK == resultCode) {
                                        Uri uri = intent.getData();
                                        filePathsCallback.onReceiveValue(new Uri[]{uri});
                                    } else {
                                        filePathsCallback.onReceiveValue(new Uri[0]);
                                    }
                                }
                            }
                        }, i, 5173);
                    } catch (ActivityNotFoundException e) {
                        filePathsCallback.onReceiveValue(null);
                    }
                } else {
                    ToolsHelper.showInfo(mContext, getString(R.string.switchimageactivity_no_sdkcard));
                    filePathsCallback.onReceiveValue(new Uri[0]);
                }
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Passes most chrome events to Cordova unchanged; the overrides that matter grant geolocation
     * and route file inputs to the two popup choosers.
     */
    public class MyWebChromeClient extends SystemWebChromeClient {

        public MyWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location to every origin for this request only, since retain is false, and
            // then lets Cordova's handler run as well.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Older WebViews use this single-URI entry, served by openPops.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openPops(uploadMsg);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathsCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            openPop(filePathsCallback);
            // Returning true tells the WebView the callback will be answered, which openPop does
            // on each handled path.
            return true;
        }
    }

    /*
     * 下载分享用的网络图片
     */
    class NetImageHandler implements Runnable {

        /**
         * Fetches Img_Url into BitMap; a null or malformed address fails as MalformedURLException,
         * an IOException, and is only printed, leaving BitMap null. A stream that is not an image
         * also leaves it null.
         */
        @Override
        public void run() {
            try {
                URL url = new URL(Img_Url);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                BitMap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    private class CustomShareListener implements UMShareListener {

        private WeakReference<WebViewHelpActivity> mActivity;

        private CustomShareListener(WebViewHelpActivity activity) {
            // Holds the activity weakly, so the listener alone does not keep a finished activity
            // reachable; toasts then receive whatever get() returns.
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // A favourite save is matched by enum name and always gets its own toast, before the
            // platform filter below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast toast = Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT);
                if(!(toast instanceof Toast)){
                    toast.show();
                }else{
                    VdsAgent.showToast(toast);
                }
            } else {
                // Platforms in this list get no success toast; of the rest, WEIXIN_CIRCLE and
                // WEIXIN have their own messages and every other platform the generic one.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {

                    // 分享成功后的处理

                    //判断是否是微信朋友圈
                    if (String.valueOf(platform).equals("WEIXIN_CIRCLE")) {

                        Toast toast = Toast.makeText(mActivity.get(), "微信朋友圈分享成功啦", Toast.LENGTH_SHORT);
                        if(!(toast instanceof Toast)){
                            toast.show();
                        }else{
                            VdsAgent.showToast(toast);
                        }

                    } else if (String.valueOf(platform).equals("WEIXIN")) {

                        Toast toast = Toast.makeText(mActivity.get(), "微信分享成功啦", Toast.LENGTH_SHORT);
                        if(!(toast instanceof Toast)){
                            toast.show();
                        }else{
                            VdsAgent.showToast(toast);
                        }


                    } else {

                        Toast toast = Toast.makeText(mActivity.get(), "分享成功啦", Toast.LENGTH_SHORT);
                        if(!(toast instanceof Toast)){
                            toast.show();
                        }else{
                            VdsAgent.showToast(toast);
                        }

                    }
                }
            }
        }

        /**
         * Same platform filter as onResult; listed platforms fail silently, others get a toast,
         * and the throwable's message is logged when present.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {

                Toast toast = Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT);
                if(!(toast instanceof Toast)){
                    toast.show();
                }else{
                    VdsAgent.showToast(toast);
                }

                if (t != null) {
                    com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        /**
         * Every platform, filtered or not, gets a cancel toast.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast toast = Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT);
            if(!(toast instanceof Toast)){
                toast.show();
            }else{
                VdsAgent.showToast(toast);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // super runs first, before the RESULT_OK test, so Cordova can deliver results to the 5173
        // chooser plugins even when they were cancelled.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The chosen address comes back as a JSON extra and is answered with errorCode "1"
                // on the saved chooseAddress id; a cancelled choice sends the page nothing.
                case StoreWebViewHelp.FROM_WB_CHOOSE_ADRESS_RESULT_CODE: {
                    if(data != null){
                        String jsonStr = data.getStringExtra("FromWbChooseAdressData");
                        Gson gson = new Gson();
                        CallBackChooseAddressModel.ResultBean.Data addressData = gson.fromJson(jsonStr, CallBackChooseAddressModel.ResultBean.Data.class);
                        makeChooseAddressCallback(mCurrentCallBackId, "1", "success", addressData);
                    }
                    break;
                }case StoreWebViewHelp.FROM_WB_CHOOSE_ADDRESS_OPEN_LOGIN_RESULT_CODE:{
                    // Returning from login reopens the address chooser so the pending
                    // chooseAddress request can still be answered.
                    StoreWebViewHelp storeWebViewHelp = new StoreWebViewHelp();
                    storeWebViewHelp.gotoChooseAddressIntent(this);
                break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Wraps errorCode, msg and address data in a result bean under callBackId, serialises it and
     * evaluates window.ft.callByNative with the JSON inserted as an object literal, then logs the
     * same script.
     */
    private void makeChooseAddressCallback(String callBackId, String errorCode, String msg, CallBackChooseAddressModel.ResultBean.Data data) {
        CallBackChooseAddressModel saveMModel = new CallBackChooseAddressModel();
        CallBackChooseAddressModel.ResultBean resultMBean = new CallBackChooseAddressModel.ResultBean();
        resultMBean.setErrorCode(errorCode);
        resultMBean.setMsg(msg);
        resultMBean.setData(data);
        saveMModel.setCallbackId(callBackId);
        saveMModel.setResult(resultMBean);

        String callBackJson = GsonImplHelp.get().toJson(saveMModel);

        // 回调js
        webView.loadUrl("javascript:window.ft.callByNative(" + callBackJson + ")");

        com.umeng.socialize.utils.Log.e("TTTTTTT", "javascript:window.ft.callByNative(" + callBackJson + ")");
    }

    /**
     * Same reply shape and delivery as makeChooseAddressCallback, with location data in place of
     * an address.
     */
    private void makeLocationAddressCallback(String callBackId, String errorCode, String msg, CallBackLocationAddressModel.ResultBean.Data data) {
        CallBackLocationAddressModel saveMModel = new CallBackLocationAddressModel();
        CallBackLocationAddressModel.ResultBean resultMBean = new CallBackLocationAddressModel.ResultBean();
        resultMBean.setErrorCode(errorCode);
        resultMBean.setMsg(msg);
        resultMBean.setData(data);
        saveMModel.setCallbackId(callBackId);
        saveMModel.setResult(resultMBean);

        String callBackJson = GsonImplHelp.get().toJson(saveMModel);

        // 回调js
        webView.loadUrl("javascript:window.ft.callByNative(" + callBackJson + ")");

        com.umeng.socialize.utils.Log.e("TTTTTTT", "javascript:window.ft.callByNative(" + callBackJson + ")");
    }

    /**
     * Generic reply whose data is a plain string, used by MenuLinght with empty data.
     */
    private void backData(String callBackId, String errorCode, String msg, String data) {
        CallBackMModel saveMModel = new CallBackMModel();
        CallBackMModel.ResultBean resultMBean = new CallBackMModel.ResultBean();
        resultMBean.setErrorCode(errorCode);
        resultMBean.setMsg(msg);
        resultMBean.setData(data);
        saveMModel.setCallbackId(callBackId);
        saveMModel.setResult(resultMBean);
        String callBackJson = GsonImplHelp.get().toJson(saveMModel);
        // 回调js
        webView.loadUrl("javascript:window.ft.callByNative(" + callBackJson + ")");
        com.umeng.socialize.utils.Log.e("TTTTTTT", "javascript:window.ft.callByNative(" + callBackJson + ")");
    }

    /**
     * Starts OrderConfirmActivity3 for a single product; both price and count must be numeric
     * strings, because the total is their double product, "12.5" and "2" giving "25.0", and a
     * non-number throws.
     */
    private void openOrderConfirmActivity(HybridModel model) {
        ShoppingCartModel2 model2 = makeShoppingCartModel2(model);
        Intent in = new Intent();
        in.putExtra("ShopName", (String)model.getParam().get("shopName"));
        in.putExtra("ShopUuid", (String)model.getParam().get("shopUuid"));
        String productPrice = (String)model.getParam().get("productPrice");
        String productCountNum = (String)model.getParam().get("productCountNum");
        String totalPrice = "" + Double.parseDouble(productPrice) * Double.parseDouble(productCountNum);
        in.putExtra("TotalPrice",totalPrice );
        in.putExtra("productPrice", productPrice);
        in.putExtra("productInventory", (String)model.getParam().get("productInventory"));
        in.putExtra("productCountNum", productCountNum);
        in.putExtra("areaName", (String)model.getParam().get("areaName"));
        in.putExtra("cityName", (String)model.getParam().get("cityName"));
        in.putExtra("provinceName", (String)model.getParam().get("provinceName"));
        List<ShoppingCartModel2> orderListList= new ArrayList<>();
        orderListList.add(model2);
        in.putExtra("OrderList", (Serializable)orderListList);
        in.putExtra("pay_from_key", "pay_from_store_info_value");
        in.putExtra("from_bug_quickly_key", true);
        in.setClass(this, OrderConfirmActivity3.class);
        startActivity(in);
    }

    /**
     * Copies shop, product and sku ids, names, count and price from param by String cast; absent
     * keys become null fields.
     */
    private ShoppingCartModel2 makeShoppingCartModel2(HybridModel model) {
        ShoppingCartModel2 model2 = new ShoppingCartModel2();
        model2.setShopuuid((String)model.getParam().get("shopUuid"));
        model2.setProductUuid((String)model.getParam().get("productUuid"));
        model2.setSkuUuid((String)model.getParam().get("skuUuid"));
        model2.setProduct_name((String)model.getParam().get("productName"));
        model2.setSkuname((String)model.getParam().get("skuName"));
        model2.setNumber((String)model.getParam().get("productCountNum"));
        model2.setPrice((String)model.getParam().get("productPrice"));
        return model2;
    }

    /**
     * 弹出设备选择框-----只有多个设备的时候才会弹
     * @param cookBeanItem
     */
    private void popupDeviceSelectDialog(RecipesDetailsActivity.CookBeanItem cookBeanItem) {
        // Confirming a device makes it the flow's device and opens either its playing screen or
        // its device page by the same playing test as the single-device path; confirming with no
        // selection changes nothing. Both confirm and cancel return true.
        PlayRecipeWebViewSelectDeviceDialog playRecipeWebViewSelectDeviceDialog = new PlayRecipeWebViewSelectDeviceDialog(mContext,cookBeanItem);
        playRecipeWebViewSelectDeviceDialog.setDialogListener(new PlayRecipeWebViewSelectDeviceDialog.DialogListener() {
            @Override
            public void onDismiss(PlayRecipeWebViewSelectDeviceDialog dialog) {

            }

            @Override
            public boolean onConfirm(PlayRecipeWebViewSelectDeviceDialog dialog, FotileDevice selectedDevice) {
                if (selectedDevice != null) {
                    fotileDevice = selectedDevice;
                    if (selectedDevice.deviceMsg.isPlaying || selectedDevice.deviceMsg.recipeLocalId != 0) {

                        RecipesUtil.getInstance().openPlayingActivity(selectedDevice, mContext, recipesBean);

                    } else {
                        RecipesUtil.getInstance().openDeviceActivity(selectedDevice,recipesBean,mContext);
                    }
                }
                return true;
            }

            @Override
            public boolean onCancel(PlayRecipeWebViewSelectDeviceDialog dialog) {
                return true;
            }
        });
        playRecipeWebViewSelectDeviceDialog.show();

    }

    public void onEventMainThread(StartSmartRecipeResponse event) {
        // Acts only on a response for the current device's MAC and the current recipe id; other
        // responses are ignored.
        if (fotileDevice != null && event.deviceMac.equals(fotileDevice.xDevice.getMacAddress()) && recipesBean != null && event.recipesId.equals(recipesBean.get_id())) {
            if (event.status == 0) {
                try {
                    fotileDevice.deviceMsg.recipeId = event.recipesId;
                    // Removing before posting keeps at most one pending navigation, which starts
                    // one second after a successful start.
                    mHandler.removeCallbacks(mGotoPlayingRunnable);
                    mHandler.postDelayed(mGotoPlayingRunnable, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                RecipesUtil.getInstance().hideWaitingDialog();
                RecipesUtil.getInstance().showDialogWithTips(getString(R.string.start_smart_recipe_error)+"("+event.status+")",mContext);
                // A failed start shows the status in the error text and ends the flow, so later
                // events for this device are ignored.
                fotileDevice = null;


            }
        }
    }

    public void onEventMainThread(final BaseEvent event) {
        if (fotileDevice != null && event.getType().equals(EventType.DEVICE_STATE_MSG_CHANGE)) {
            if (fotileDevice.xDevice.getMacAddress().equals(event.getParameter())) {
                // A state change showing the device playing or holding a local recipe schedules
                // navigation; repeated posts are harmless because the runnable removes its other
                // copies first.
                if (fotileDevice.deviceMsg.isPlaying || fotileDevice.deviceMsg.recipeLocalId != 0) {
                    mHandler.postDelayed(mGotoPlayingRunnable, 1000);
                }
            }
        }
    }

    private Runnable mGotoPlayingRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes other pending copies first, so several posts still lead to one navigation.
            mHandler.removeCallbacks(mGotoPlayingRunnable);
            if (fotileDevice != null) {
                RecipesUtil.getInstance().hideWaitingDialog();
                // 根据设备产品 id 跳转对应的智能菜谱页面
                Intent intent = null;
                // Four known product ids each select a smart-recipe screen; any other id leaves
                // intent null, nothing starts and the screen stays open.
                switch (fotileDevice.xDevice.getProductId()) {
                    case "1607d4b18ec304381607d4b18ec34c01":
                        intent = new Intent(mContext, SmartRecipesSteamerActivity.class);
                        break;
                    case "1607d6b18eb804381607d6b18eb81801":
                        intent = new Intent(mContext, SmartRecipesOvenActivity.class);
                        break;
                    case "1607d6b1450104381607d6b14501ec01":
                        intent = new Intent(mContext, SmartRecipesMicOvenActivity.class);
                        break;
                    case "1607d6b1450004381607d6b14500be01":
                        intent = new Intent(mContext, SmartRecipesMicroSteamActivity.class);
                        break;
                }
                // On a match the device MAC, the recipe and its id go to the new screen and this
                // one finishes.
                if (intent != null) {
                    intent.putExtra("DEVICE_MAC",fotileDevice.xDevice.getMacAddress());
                    intent.putExtra("RECIPES_BEAN",recipesBean);
                    intent.putExtra("RECIPES_ID",recipesBean.get_id());
                    startActivity(intent);
                    finish();
                }
                // The flow ends whether or not a screen was found.
                fotileDevice = null;
            }
        }
    };

    public void onEventMainThread(StoveAddPromptsEvent event) {
        Log.d(TAG, "onStoveAddPromptsEvent() called with: event = [" + event + "]");
        // Handles the stove case for the current device: the flow state is cleared before any
        // branch, so this event ends the flow either way.
        if (fotileDevice != null && event.deviceMac.equals(fotileDevice.xDevice.getMacAddress())) {
            FotileDevice device = fotileDevice;
            fotileDevice = null;
            RecipesUtil.getInstance().hideWaitingDialog();
            // The selector opens only when the event names a recipe and the fetched recipe is
            // still held; otherwise a failure dialog is shown.
            if (event.recipesId != null && recipesBean != null) {
                Intent intent = new Intent(this, SmartStovesSelectorActivity.class);
                Bundle args = new Bundle();
                args.putString("DEVICE_MAC", device.xDevice.getMacAddress());
                args.putParcelable("RECIPES_BEAN", recipesBean);
                args.putString("EXTRA_TITLE", recipesBean.getName());
                args.putString("RECIPES_ID", recipesBean.get_id());
                intent.putExtras(args);
                startActivity(intent);
            } else {
                RecipesUtil.getInstance().showDialogWithTips(getString(R.string.get_stove_playing_recipe_fail),mContext);
            }
        }
    }

    public void onEventMainThread(PlayLocalRecipesEvent event) {
        if (fotileDevice != null && event.getParameter().xDevice.getMacAddress().equals(fotileDevice.xDevice.getMacAddress()) && event.status != 0) {
            RecipesUtil.getInstance().hideWaitingDialog();
            String hint = "";
            // Status values 1 to 5 pick a specific reason; any other non-zero value leaves the
            // hint empty, so the dialog ends with "()".
            switch (event.status) {
                case 1:
                    hint = getString(R.string.play_local_recipe_error_0x01);
                    break;
                case 2:
                    hint = getString(R.string.play_local_recipe_error_0x02);
                    break;
                case 3:
                    hint = getString(R.string.play_local_recipe_error_0x03);
                    break;
                case 4:
                    hint = getString(R.string.play_local_recipe_error_0x04);
                    break;
                case 5:
                    hint = getString(R.string.play_local_recipe_error_0x05);
                    break;
            }
            // Unlike other failures, this does not clear fotileDevice, so later events for the
            // device are still handled.
            RecipesUtil.getInstance().showErrorDialog(getString(R.string.start_smart_recipe_error) + "(" + hint + ")", mContext);

        }
    }

    public void onEventMainThread(HttpRequestEvent event) {
        // Every HttpRequestEvent posted while this screen is registered dismisses the loading
        // dialog, whatever its apiNo; unknown apiNo values then fall through the switch unhandled.
        LoadingDialog.dismissDialog();

        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();

        switch (apiNo) {
            case "share_create":
                LogHelper.i(" 分享调用接口数据:" + result);
                break;
            case "shoppingCart_add":

                LogHelper.i(apiNo + "添加购物车面" + result);

                // {"data":"","errorMessage":"","status":200}
                int status = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // If the body is not JSON or lacks status, status stays 0 and the failure
                    // toast is shown.
                    status = jsonObject.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only status 200 answers the page, with errorCode "1" on the id saved by
                // addToCart; a failure shows a toast and the page never receives a reply.
                if (status == 200) {
                    // 添加购物车成功
                    CallbackModel addToCartCallbackModel = new CallbackModel();
                    CallbackModel.ResultBean resultBean = new CallbackModel.ResultBean();
                    resultBean.setErrorCode("1"); // 返回结果 0 失败  1 成功
                    resultBean.setMsg("success");

                    CallbackModel.ResultBean.DataBean dataBean = new CallbackModel.ResultBean.DataBean();
                    // Type and number are fixed at "1" and do not reflect the requested count.
                    dataBean.setType("1");
                    dataBean.setNumber("1");
                    resultBean.setData(dataBean);

                    addToCartCallbackModel.setCallbackId(Shopping_Cart_CallbackId);
                    addToCartCallbackModel.setResult(resultBean);

                    String callBackJson = GsonImplHelp.get().toJson(addToCartCallbackModel);

                    LogHelper.i("添加购物车回传JS:" + callBackJson);
                    // 回调js
                    webView.loadUrl("javascript:window.ft.callByNative(" + callBackJson + ")");
                } else {
                    //添加购物车失败

                    ToolsHelper.showInfo(this,"购物车添加失败");
                }

                break;

            case "store_shopping_add_car_key":
                LogHelper.i(" 商品加入购物车:" + result);
                LoadingDialog.dismissDialog();

                int storeShoppingstatus = 0;
                String storeShoppingsErrorMessage = "";
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    storeShoppingstatus = jsonObject.getInt("status");
                    storeShoppingsErrorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Success shows a fixed toast; any other status shows the server's errorMessage,
                // which is empty when parsing failed.
                if (storeShoppingstatus == 200) {
                    Toast toast = Toast.makeText(this, "已成功添加购物车,请在个人中心查看", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } else {
                    Toast toast = Toast.makeText(this, storeShoppingsErrorMessage, Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                }
                break;

            case "store_shopping_add_cp_key":
                com.umeng.socialize.utils.Log.e("STORE_SHOPPING_ADD_CP_KEY", result);
                /**
                 * {"data":{"failureList":[],"succeedList":["storeUuid"]},"errorMessage":"","status":200}
                 */
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject dataObject = (JSONObject) jsonObject.get("data");
                    // Both lists are passed on as their JSON text, for example "[]" for an empty
                    // failure list.
                    String outPutStr = dataObject.getString("failureList");
                    String succeedList = dataObject.getString("succeedList");
                    StoreUtil.getCPAddShopDialog(this, succeedList, outPutStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        LoadingDialog.dismissDialog();
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();

        switch (apiNo) {
            case "share_create":
                LogHelper.i(" 分享调用接口数据error:" + result);
                break;
            case "shoppingCart_add":

                LogHelper.i(apiNo + "添加购物车error" + result);

                break;

            case "store_shopping_add_car_key":
                LoadingDialog.dismissDialog();

                LogHelper.i("商品加入购物车error:" + result);

                break;
            case "store_shopping_add_cp_key":{
                LoadingDialog.dismissDialog();
                // Only the add-cp error shows the server's errorMessage, and only when the body is
                // non-empty JSON with a non-empty message; the other APIs' errors are just logged.
                if(!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String errMsg = jsonObject.getString("errorMessage");
                        if(!TextUtils.isEmpty(errMsg)) {
                            Toast toast = Toast.makeText(this, errMsg, Toast.LENGTH_SHORT);
                            if(!(toast instanceof Toast)){
                                toast.show();
                            }else{
                                VdsAgent.showToast(toast);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;

            }
        }
    }

    /**
     * 添加菜品至购物车
     * @param requestKey
     * @param skuUuid
     * @param count
     */
    private void requestAddShoppingCar(String requestKey,String skuUuid,String count) {
        // Wraps one sku and count into a single-item list; count goes through Integer.parseInt, so
        // "3" becomes 3 and a null or non-integer value throws.
        List<StoreShoppingBean.ShoppingBean> list = new ArrayList<>();
        StoreShoppingBean.ShoppingBean bean = new StoreShoppingBean.ShoppingBean();
        bean.setSkuUuid(skuUuid);
        bean.setCount(Integer.parseInt(count));
        list.add(bean);
        requestAddShoppingCar(requestKey,list);
    }

    /**
     * 添加商品至购物车
     * @param requestKey
     */
    private void requestAddShoppingCar(String requestKey, List<StoreShoppingBean.ShoppingBean> list) {
        // Requires a non-empty account; otherwise opens login with from_login_no_go_main_activity
        // set and sends no request, so the page gets no answer.
        String userId = AccountManager.getInstance().getAccount();
        if (!TextUtils.isEmpty(userId)) {
            StoreShoppingBean StoreShoppingBean = new StoreShoppingBean();
            StoreShoppingBean.setUserId(userId);
            StoreShoppingBean.setList(list);
            LoadingDialog.showDialog(this, "请稍后");
            CoreHttpApi.getAddShoppingCartUrl(requestKey, StoreShoppingBean);
        } else {
            // 跳转至登入界面
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("from_login_no_go_main_activity", true);
            startActivity(intent);
        }
    }

    /**
     * Same login rule as requestAddShoppingCar; note that the helper takes the place names in
     * area, city, province order, the reverse of this method's parameters.
     */
    private void requestCPAddShoppingCar(String cpid, String provinceName,String cityName,String areaName) {
        String userId = AccountManager.getInstance().getAccount();
        if (!TextUtils.isEmpty(userId)) {
            LoadingDialog.showDialog(this, "请稍候");
            CoreHttpApi.requestAddShoppingCPUrl(userId, cpid,areaName, cityName,provinceName);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("from_login_no_go_main_activity", true);
            startActivity(intent);
        }
    }
}
