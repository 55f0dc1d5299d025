package com.fq.android.fangtai.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.OrderConfirmModel2;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.utils.ShareUtil;
import com.saike.android.hybrid.HybridHandlerManager;
import com.saike.android.hybrid.HybridWebView;
import com.saike.android.hybrid.model.CallBackSaveModel;
import com.saike.android.hybrid.model.CallbackModel;
import com.saike.android.hybrid.model.HybridModel;
import com.saike.android.hybrid.utils.UtilTools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "NewApi", "HandlerLeak", "SetJavaScriptEnabled" }) public class WebViewActivity extends Activity {

	// Fallback page, used when the launching Intent's "url" extra is judged empty by
	// ToolsHelper.isNull.
	public static final String START_URL = "file:///android_asset/test/index.html";

	private ImageView top_back_btn, cordova_err, share_imageview;
	private Context mContext;
	private TextView top_title_tv;
	private HybridWebView webView;
	// Static, so it is shared by every instance: it is set in initData and cleared in onDestroy,
	// and is null outside that window.
	public static Handler mhandler;
	// Only reused as the loop variable in startLoadUrl; it keeps the last cookie examined.
	private Cookie cookie = null;
	// Saved by selectCoupon only when logged in, then echoed back in mhandler's reply so the page
	// can match it; a newer request overwrites it.
	private String Voucher_CallbackId = "";
	// Saved on every addToCart, even before the login check, and read when the HTTP result event
	// arrives.
	private String Shopping_Cart_CallbackId = "";
	private String Voucher_Title = "", Voucher_NUMBER = "", Voucher_TYPE = "";
	// The page loaded in onCreate. It is never updated on later navigation, so sharing always uses
	// this first address.
	private String URL = "";
	private ShareAction mShareAction;
	private UMShareListener mShareListener;

	//页面错误时显示对应的错误图片
	Handler handler = new Handler() {
		@Override public void handleMessage(Message msg) {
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
				default:
					break;
			}
		}
	};

	// startLoadUrl runs before webView.loadUrl so the injected cookies are in place for the first
	// request.
	@SuppressLint({ "JavascriptInterface" }) @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		mContext = this;
		top_title_tv = (TextView) findViewById(R.id.top_title_tv);
		top_back_btn = (ImageView) findViewById(R.id.top_back_btn);
		cordova_err = (ImageView) findViewById(R.id.cordova_err);
		share_imageview = (ImageView) findViewById(R.id.share_imageview);
		webView = (HybridWebView) findViewById(R.id.cordovaWebView);

		//设置WebView属性，能够执行Javascript脚本
		webView.getSettings().setJavaScriptEnabled(true);

		// This client decides which navigations the WebView loads itself and which are handled
		// natively.
		HybridHandlerManager.getInstance().setWebView(webView, new WebViewClient() {

			@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String urldecode = null;
				try {
					// The decoder runs twice. If either call throws UnsupportedEncodingException,
					// urldecode stays null and the method returns true, so the WebView does not
					// load that URL.
					urldecode = UtilTools.decoder(UtilTools.decoder(url));
					Log.d("FT", "拦截:" + urldecode);
					//将ft://截取掉
					if (urldecode.contains("ft://") && url.contains("callbackId")) {
						urldecode = urldecode.replace("ft://", "");
						HybridModel hybridModel = GsonImplHelp.get().toObject(urldecode, HybridModel.class);
						//判断是哪一个本地方法
						if (hybridModel != null && !TextUtils.isEmpty(hybridModel.getName())) {
							switch (hybridModel.getName()) {
								case "selectCoupon":
									//选择优惠券
									Log.d("FT",
											"Js-Native优惠券" + hybridModel.getName() + "\ncallbackId:" + hybridModel
													.getCallbackId() + "\nparams:" + hybridModel.getParam());

									Intent intent = new Intent();
									// If the user is not logged in, only the login screen opens:
									// no callbackId is stored, so the page gets no coupon reply.
									if (AccountManager.getInstance().getAccountsTable() != null) {
										//先登录后选择
										Voucher_CallbackId = hybridModel.getCallbackId();
										intent.setClass(mContext, VoucherSelectActivity.class);
									} else {
										intent.setClass(mContext, LoginActivity.class);
									}
									startActivity(intent);
									break;
								case "purchase":
									//直接购买
									Log.d("FT", "Js-Native直接购买:" + hybridModel.getName() + "\ncallbackId:"
											+ hybridModel.getCallbackId() + "\nparams:" + hybridModel.getParam());
									Intent intent2 = new Intent();
									if (AccountManager.getInstance().getAccountsTable() != null) {
										//先登录后跳转购买界面

										Map<String, Object> param = hybridModel.getParam();
										// String.valueOf turns a missing key into the text "null",
										// not a null reference, so the order model can hold "null"
										// strings.
										String Name = String.valueOf(param.get("name"));
										String picturepath = String.valueOf(param.get("picturepath"));
										String oldprice = String.valueOf(param.get("oldprice"));
										String price = String.valueOf(param.get("price"));
										String num = String.valueOf(param.get("num"));
										String starttime = String.valueOf(param.get("starttime"));
										String address1 = String.valueOf(param.get("address1"));
										String address2 = String.valueOf(param.get("address2"));
										String VoucherNumber = String.valueOf(param.get("voucherNumber"));
										String id = String.valueOf(param.get("id"));

										OrderConfirmModel2 orderConfirmModel = new OrderConfirmModel2();
										orderConfirmModel.setTitle(Name);
										orderConfirmModel.setImagePath(picturepath);
										orderConfirmModel.setOldPrice(oldprice);
										orderConfirmModel.setNewPrice(price);
										orderConfirmModel.setNumber(num);
										orderConfirmModel.setStatsTime(starttime);
										orderConfirmModel.setAddress1(address1);
										orderConfirmModel.setAddress2(address2);
										orderConfirmModel.setVoucherNumber(VoucherNumber);
										orderConfirmModel.setProductId(id);
										new ArrayList<>();
										intent2.setClass(WebViewActivity.this, OrderConfirmActivity2.class);
										// The whole order model travels to the confirmation screen
										// as the "OrderConfirmModel" extra.
										intent2.putExtra("OrderConfirmModel", orderConfirmModel);
										intent2.setClass(mContext, OrderConfirmActivity2.class);

									} else {
										intent2.setClass(mContext, LoginActivity.class);
									}
									startActivity(intent2);
									break;
								case "addToCart":
									//添加购物车
									Log.d("FT", "Js-Native接收添加购物车" + hybridModel.getName() + "\ncallbackId:"
											+ hybridModel.getCallbackId() + "\nparams:" + hybridModel.getParam());
									//加入购物车返回值
									Shopping_Cart_CallbackId = hybridModel.getCallbackId();
									Map<String, Object> param = hybridModel.getParam();
									String refId = String.valueOf(param.get("refId"));
									String count = String.valueOf(param.get("count"));
									String type = String.valueOf(param.get("type"));
									if (AccountManager.getInstance().getAccountsTable() != null) {
										String uid = AccountManager.getInstance().getAccountsTable().getId();
										// The request is asynchronous: its outcome comes back as
										// an HttpRequestEvent with apiNo "shoppingCart_add",
										// handled in onEventMainThread.
										CoreHttpApi.ShoppingCart_Add(uid, count, refId, type);
									} else {
										startActivity(new Intent(mContext, LoginActivity.class));
									}

									break;
								case "isLogin":
									//是否已经登录
									Log.d("FT", "Js-Native收藏" + hybridModel.getName() + "\ncallbackId:"
											+ hybridModel.getCallbackId() + "\nparams:" + hybridModel.getParam());
									Intent intent3 = new Intent();
									// When logged in, the reply is immediate: errorCode "1" with
									// the user id. Otherwise only the login screen opens and the
									// page receives nothing.
									if (AccountManager.getInstance().getAccountsTable() != null) {
										String uid2 = AccountManager.getInstance().getAccountsTable().getId();
										//已经登录回调值
										CallBackSaveModel callBackSaveModel = new CallBackSaveModel();
										CallBackSaveModel.ResultBean resultBean = new CallBackSaveModel.ResultBean();
										resultBean.setErrorCode("1");
										resultBean.setMsg("success");
										CallBackSaveModel.ResultBean.DataBean dataBean = new CallBackSaveModel.ResultBean.DataBean();
										dataBean.setUserId(uid2);
										resultBean.setData(dataBean);
										callBackSaveModel.setCallbackId(hybridModel.getCallbackId());
										callBackSaveModel.setResult(resultBean);
										//返回值
										String Collect = GsonImplHelp.get().toJson(callBackSaveModel);
										Log.d("FT", "收藏回传JS:" + Collect);
										// The JSON is inlined as the argument of a javascript:
										// URL; the coupon and cart replies use the same form.
										webView.loadUrl(
												"javascript:window.ft.callByNative(" + Collect + ")");

									} else {
										intent3.setClass(mContext, LoginActivity.class);
										startActivity(intent3);
									}
									break;
							}
						}
					}
					//拦截后加载地图的地址
					if (urldecode.contains("map.html")) {
						WebViewActivityHelper.startWebViewActivity(WebViewActivity.this, urldecode, "地图");
					}
					//拦截电话
					if (urldecode.contains("tel:")) {
						// Every "tel:" is removed, and the rest is the number handed to the
						// dialer.
						String tel = urldecode.replace("tel:", "");
						call(tel);
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Returning true keeps the WebView from loading the URL: decode failures, bridge
				// commands, map pages and phone links are blocked, and everything else loads
				// normally.
				return urldecode == null || urldecode.contains("ft://") || urldecode.contains("map.html")
						|| urldecode.contains("tel:"); //通知WebView对URL进行拦截,解析，处理
			}



		});

		top_back_btn.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				finish();
			}
		});

		URL = getIntent().getStringExtra("url");
		if (ToolsHelper.isNull(URL)) {
			URL = START_URL;
		}
		// Only sets cookies; the page itself is loaded a few lines below.
		startLoadUrl(URL);
		//使用Chrome Dev Tools 调试WebView
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			// Enabled only for debuggable builds on API 19 and later, where this static method
			// exists.
			WebView.setWebContentsDebuggingEnabled(true);
		}
		//加载页面
		webView.loadUrl(URL);

		// Creates mhandler, so coupon results cannot be delivered until this has run.
		initData();
		init_share_data();

	}

	@Override protected void onStart() {
		super.onStart();
		// Exceptions from register are printed and ignored, so a failed registration does not stop
		// the screen.
		try {
			EventBus.getDefault().register(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override protected void onStop() {
		// After this, cart results are no longer received, so a response arriving while the screen
		// is stopped never reaches the page.
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	//添加cookie
	public void startLoadUrl(final String url) {
		// Cookies from MyApplication.cookieStore whose domain matches the URL's host are written
		// to the WebView's CookieManager as "name=value; domain=d". Any exception is swallowed, so
		// the page still loads, just without those cookies.
		List<Cookie> cookies;
		try {
			cookies = MyApplication.cookieStore.getCookies();
			if (cookies != null) {
				// createInstance must run before getInstance().sync() below. Existing session
				// cookies are removed first, so only the copied set remains.
				CookieSyncManager.createInstance(mContext);
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.setAcceptCookie(true);
				cookieManager.removeSessionCookie();
				for (int i = 0; i < cookies.size(); i++) {
					cookie = cookies.get(i);
					if (matchesCookieDomain(url, cookie)) {
						String value =
								cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
						cookieManager.setCookie(url, value);
					}
				}
				CookieSyncManager.getInstance().sync();
			}
		} catch (Exception e) {

		}

	}

	// Case-insensitive, with a leading dot on the domain ignored. Example: host "m.example.com"
	// and domain ".example.com" become "m.example.com" and "example.com", and
	// endsWith(".example.com") is true. "badexample.com" fails because the dot is required. A null
	// or empty host or domain gives false.
	private boolean matchesCookieDomain(String url, Cookie c) {
		if (c == null || url == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		String domain = c.getDomain();
		if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
			return false;
		}
		host = host.toLowerCase();
		domain = domain.toLowerCase();
		if (domain.startsWith(".")) {
			domain = domain.substring(1);
		}
		return host.equals(domain) || host.endsWith("." + domain);
	}

	private void initData() {
		String appName = getIntent().getStringExtra("title");
		top_title_tv.setText(appName);
		top_back_btn.setVisibility(View.VISIBLE);
		share_imageview.setVisibility(View.VISIBLE);

		//优惠券
		mhandler = new Handler() {
			@Override public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						Voucher_Title = msg.getData().getString("Voucher_Title");
						Voucher_NUMBER = msg.getData().getString("Voucher_NUMBER");
						Voucher_TYPE = msg.getData().getString("Voucher_TYPE");
						//选择优惠券回传值
						CallbackModel selectCouponCallbackModel = new CallbackModel();
						CallbackModel.ResultBean resultBean = new CallbackModel.ResultBean();
						if (Voucher_NUMBER.equals("")) {
							resultBean.setErrorCode("0");
						} else {
							CallbackModel.ResultBean.DataBean dataBean = new CallbackModel.ResultBean.DataBean();
							dataBean.setNumber(Voucher_NUMBER);
							dataBean.setType(Voucher_TYPE);
							resultBean.setData(dataBean);
							resultBean.setErrorCode("1");
						}
						resultBean.setMsg("success");
						// Reuses the callbackId stored by the last selectCoupon request.
						selectCouponCallbackModel.setCallbackId(Voucher_CallbackId);
						selectCouponCallbackModel.setResult(resultBean);
						//返回值
						String selectCouponCallBackJson =
								GsonImplHelp.get().toJson(selectCouponCallbackModel);
						Log.d("FT", "优惠券回传JS:" + selectCouponCallBackJson);
						webView.loadUrl("javascript:window.ft.callByNative(" + selectCouponCallBackJson + ")");
						break;
				}
			}
		};

	}

	// The share board calls back with the chosen platform. A link card is shared only when
	// ShareUtil.isEnableInstallSina returns true for it, and results go to mShareListener.
	private void init_share_data() {
		mShareListener = new CustomShareListener(this);
		mShareAction = ShareUtil.makeShareAction(this, new ShareBoardlistener() {
			@Override public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
				if (ShareUtil.isEnableInstallSina(WebViewActivity.this, share_media)) {
					UMWeb web = new UMWeb(URL);
					web.setTitle("方太生活家");//标题
					web.setDescription("来自分享面板内容");//描述
					web.setThumb(new UMImage(WebViewActivity.this, R.drawable.logo));
					new ShareAction(WebViewActivity.this).withMedia(web)
							.setPlatform(share_media)
							.setCallback(mShareListener)
							.share();
				}
			}
		});

		share_imageview.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				mShareAction.open();
			}
		});
	}

	// Holds the activity weakly, so the listener handed to the share SDK does not keep a finished
	// activity alive.
	private static class CustomShareListener implements UMShareListener {

		private WeakReference<WebViewActivity> mActivity;

		private CustomShareListener(WebViewActivity activity) {
			mActivity = new WeakReference<>(activity);
		}

		@Override public void onStart(SHARE_MEDIA platform) {

		}

		@Override public void onResult(SHARE_MEDIA platform) {
			// The favorite platform is matched by enum name and gets its own message. The listed
			// platforms get no success toast; all others do.
			if (platform.name().equals("WEIXIN_FAVORITE")) {
				Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
			} else {
				if (platform != SHARE_MEDIA.MORE
						&& platform != SHARE_MEDIA.SMS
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
					Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override public void onError(SHARE_MEDIA platform, Throwable t) {
			// Same exclusion list as onResult. The throwable's message is logged only for
			// platforms that get the failure toast.
			if (platform != SHARE_MEDIA.MORE
					&& platform != SHARE_MEDIA.SMS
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
				Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
				if (t != null) {
					Log.d("throw", "throw:" + t.getMessage());
				}
			}
		}

		@Override public void onCancel(SHARE_MEDIA platform) {
			// Shown for every platform, without the exclusion list used above.
			Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	}


	private void call(String tel) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		startActivity(intent);
	}

	@Override public void onDestroy() {
		// Because the field is static, with two instances open the newer one's handler is active,
		// and destroying either clears it.
		mhandler = null;
		super.onDestroy();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not only Back, dismisses a visible error image. The WebView is shown again if
		// it has history, otherwise the screen closes. Web history itself is not navigated, and
		// the key always continues to the default Activity handling.
		if (cordova_err.getVisibility() == View.VISIBLE) {
			if (webView.canGoBack()) {
				webView.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
			cordova_err.setVisibility(View.GONE);
		}
		return super.onKeyDown(keyCode, event);
	}

	// EventBus calls this on the main thread. Only "shoppingCart_add" is handled. If "status"
	// cannot be parsed it stays 0 and is treated as a failure, and only 200 sends the page
	// errorCode "1" with fixed type and number "1".
	public void onEventMainThread(HttpRequestEvent event) {
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		String strResult = result.getResult();

		switch (apiNo) {
			case "shoppingCart_add":
				Log.d("FT", apiNo + "添加购物车面" + strResult);
				int status = 0;
				try {
					status = new JSONObject(strResult).getInt("status");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (status == 200) {
					//添加成功回调
					CallbackModel addToCartCallbackModel = new CallbackModel();
					CallbackModel.ResultBean resultBean = new CallbackModel.ResultBean();
					resultBean.setErrorCode("1");
					resultBean.setMsg("success");
					CallbackModel.ResultBean.DataBean dataBean = new CallbackModel.ResultBean.DataBean();
					dataBean.setType("1");
					dataBean.setNumber("1");
					resultBean.setData(dataBean);
					addToCartCallbackModel.setCallbackId(Shopping_Cart_CallbackId);
					addToCartCallbackModel.setResult(resultBean);

					String addToCarCallBackJson = GsonImplHelp.get().toJson(addToCartCallbackModel);
					Log.d("FT", "添加购物车回传JS:" + addToCarCallBackJson);
					webView.loadUrl("javascript:window.ft.callByNative(" + addToCarCallBackJson + ")");
				} else {
					ToolsHelper.showInfo(this, "购物车添加失败");
				}
				break;
		}
	}

	// Cart errors are only logged; the page's callback for that request is never invoked.
	public void onEventMainThread(HttpRequestErrorEvent event) {
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		String strResult = result.getResult();

		switch (apiNo) {
			case "shoppingCart_add":
				Log.d("FT", apiNo + "添加购物车error" + strResult);
				break;
		}
	}

}
