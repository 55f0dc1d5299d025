/*
 * Opens H5 pages in one of two web view activities, and packs and unpacks article info as one
 * delimited string. Each launcher uses the same flow: it picks the activity class by name, with
 * local test pages going to WebViewActivity and everything else to WebViewHelpActivity. Most
 * launchers then add a device marker to the URL, put the URL and share fields into Intent extras,
 * and start the activity. The getters parse strings built by getInfo and depend on its fixed field
 * order.
 */
package com.fq.android.fangtai.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 
 * webviewactivity创建帮助类
 */
public class WebViewActivityHelper {

	/**
	 * Separator between fields in getInfo strings. It has no regex metacharacters, so String.split
	 * matches it literally. A field that itself contains this sequence would shift every later
	 * index.
	 */
	private static final String SPLITER = "&%%&%&";

	/**
	 * Answers a page's request for a new window (WebChromeClient.onCreateWindow) with a WebView
	 * whose navigations load in the page's own WebView, so new windows open in place.
	 */
	public static boolean openWindowIn(final WebView page, Message resultMsg) {
		// The popup is never shown or attached to a layout. It only catches the new window's first
		// navigation and sends it on to the page.
		WebView popup = new WebView(page.getContext());
		popup.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading in the original WebView and returning true stops the popup from loading
				// the URL itself.
				page.loadUrl(url);
				return true;
			}
		});
		((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
		// For onCreateWindow, resultMsg.obj carries a WebView.WebViewTransport. Sending the
		// message after setWebView hands the popup back to the WebView that asked for the window.
		resultMsg.sendToTarget();
		// Returning true tells WebChromeClient that a window was supplied.
		return true;
	}

	/**
	 * 根据URL判断启动渐层式activity
	 * 
	 * @param activity
	 * @param url
	 * @param title
	 */
	public static void startWebViewActivity(final Context activity,
			String url, String title) {
		try {
			Class<?> c = null;
			// url must be non-null, or contains throws. The test asset page opens in
			// WebViewActivity, and any other URL opens in WebViewHelpActivity.
			if (url.contains("android_asset/test/index.html")) {
				// WebViewActivity扩展activity
				c = Class.forName("com.fq.android.fangtai.view.WebViewActivity");
				LogHelper.i("WebViewActivity加载H5:" + url);

			} else {

				c = Class.forName("com.fq.android.fangtai.view.WebViewHelpActivity");
				LogHelper.i("WebViewHelpActivity加载H5:" + url);
			}

			Intent intent = new Intent(activity, c);
			LogHelper.i("打开WEBVIEW：title=" + title + "url=" + url);
			intent.putExtra("title", title);
			// Only the stored extra is trimmed. The logged value keeps any surrounding whitespace.
			intent.putExtra("url", url.trim());
			activity.startActivity(intent);
		} catch (ClassNotFoundException e) {
			// If the activity class is not found, nothing starts and the error is only logged.
			LogHelper.e("startWebViewActivity", e);
		}

	}
	/**
     *
     *  根据URL判断启动渐层式activity
     *
     * @param activity
     * @param url
     * @param title
     */
    public static void startHWebViewActivity(final Context activity,
                                            String url, String title) {
        try {
            Class<?> c = null;
            if (url.contains("android_asset/test/index.html")) {
                // WebViewActivity扩展activity
                c = Class.forName("com.fq.android.fangtai.view.WebViewActivity");
                LogHelper.i("WebViewActivity加载H5:" + url);

            } else {

                c = Class.forName("com.fq.android.fangtai.view.WebViewHelpActivity");
                LogHelper.i("WebViewHelpActivity加载H5:" + url);
            }

            Intent intent = new Intent(activity, c);
            // Parsing decides whether the URL already has a query string. If new URL throws, the
            // flag stays false, so a malformed URL still gets the suffix.
            boolean emptyParmars = false;
            URL urlnnn = null;
            try {
                urlnnn = new URL(url);
                String q = urlnnn.getQuery();
                if ((q == null) || TextUtils.isEmpty(q)){
                    emptyParmars = true;
                } else {
                    emptyParmars = false;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // 如果url有参数，则在后面添加device值
            if (emptyParmars){
                // nothing
            } else {
                url += "&device=android";
            }

            LogHelper.i("打开WEBVIEW：title=" + title + "url=" + url);
            intent.putExtra("title", title);
            intent.putExtra("url", url.trim());
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            LogHelper.e("startWebViewActivity", e);
        }

    }
	/**
	 * 根据URL判断启动渐层式activity
	 * 
	 * @param activity
	 * @param url
	 * @param title
	 */
	public static void startWebViewActivity(final Context activity,
			String url, String title, String content, String img_url) {
		try {
			Class<?> c = null;
			if (url.contains("android_asset/test/index.html")) {
				// WebViewActivity扩展activity
				c = Class
						.forName("com.fq.android.fangtai.view.WebViewActivity");
				LogHelper.i("WebViewActivity加载H5:" + url);

			} else {

				c = Class
						.forName("com.fq.android.fangtai.view.WebViewHelpActivity");
				LogHelper.i("WebViewHelpActivity加载H5:" + url);
			}
			// Same query check as startHWebViewActivity. Here it also passes the share content and
			// thumbnail URL through to the page.
			boolean emptyParmars = false;
			URL urlnnn = null;
			try {
				urlnnn = new URL(url);
				String q = urlnnn.getQuery();
				if ((q == null) || TextUtils.isEmpty(q)) {
					emptyParmars = true;
				} else {
					emptyParmars = false;
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(activity, c);
			// 如果url有参数，则在后面添加device值
			if (emptyParmars) {
				// nothing
			} else {
				url += "&device=android";
			}
			intent.putExtra("url", url.trim());
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("img_url", img_url);
			activity.startActivity(intent);
		} catch (ClassNotFoundException e) {
			LogHelper.e("startWebViewActivity", e);
		}
	}
	
	/**
	 * Same as the five-argument startWebViewActivity, but it also sets has_state_bar to true for
	 * the target activity.
	 */
	public static void startHasBarWebActivity(final Context activity,
			String url, String title, String content, String img_url) {
		try {
			Class<?> c = null;
			if (url.contains("android_asset/test/index.html")) {
				// WebViewActivity扩展activity
				c = Class
						.forName("com.fq.android.fangtai.view.WebViewActivity");
				LogHelper.i("WebViewActivity加载H5:" + url);

			} else {

				c = Class
						.forName("com.fq.android.fangtai.view.WebViewHelpActivity");
				LogHelper.i("WebViewHelpActivity加载H5:" + url);
			}
			boolean emptyParmars = false;
			URL urlnnn = null;
			try {
				urlnnn = new URL(url);
				String q = urlnnn.getQuery();
				if ((q == null) || TextUtils.isEmpty(q)) {
					emptyParmars = true;
				} else {
					emptyParmars = false;
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(activity, c);
			// 如果url有参数，则在后面添加device值
			if (emptyParmars) {
				// nothing
			} else {
				url += "&device=android";
			}
			intent.putExtra("url", url.trim());
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("img_url", img_url);
			//是否要显示顶部
			intent.putExtra("has_state_bar", true);
			activity.startActivity(intent);
		} catch (ClassNotFoundException e) {
			LogHelper.e("startWebViewActivity", e);
		}
	}
	/**
	 * 用于创建启动H5页面的intent
	 * @param activity 上下文
	 * @param url	要加载的H5页面
	 * @param title	H5标题
	 * @param content	分享内容
	 * @param img_url	分享的缩略图url
	 * @return 启动H5页面的intent，找不到页面类时为null
	 */
	public static Intent makeWebViewActivityIntent(final Context activity,
			String url, String title, String content, String img_url) {
		// Builds the same Intent as the five-argument startWebViewActivity but does not start it.
		// The caller can add flags or use it with startActivityForResult.
		try {
			Class<?> c = null;
			if (url.contains("android_asset/test/index.html")) {
				// WebViewActivity扩展activity
				c = Class
						.forName("com.fq.android.fangtai.view.WebViewActivity");
				LogHelper.i("WebViewActivity加载H5:" + url);

			} else {

				c = Class
						.forName("com.fq.android.fangtai.view.WebViewHelpActivity");
				LogHelper.i("WebViewHelpActivity加载H5:" + url);
			}
			boolean emptyParmars = false;
			URL urlnnn = null;
			try {
				urlnnn = new URL(url);
				String q = urlnnn.getQuery();
				if ((q == null) || TextUtils.isEmpty(q)) {
					emptyParmars = true;
				} else {
					emptyParmars = false;
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(activity, c);
			// 如果url有参数，则在后面添加device值
			if (emptyParmars) {
				// nothing
			} else {
				url += "&device=android";
			}
			
			intent.putExtra("url", url.trim());
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("img_url", img_url);
			return intent;
		} catch (ClassNotFoundException e) {
			LogHelper.e("startWebViewActivity", e);
		}
		// Reached only when ClassNotFoundException was caught, so callers must check for null.
		return null;
	}
	/**
	 * 根据url加载菜谱界面
	 * @param activity
	 * @param url
	 * @param title
	 * @param recipeId
	 * @param content
	 * @param img_url
	 */
	public static void startWebViewActivity(final Context activity,
			String url, String title, String recipeId, String content,
			String img_url) {
		try {
			Class<?> c = null;
			if (url.contains("android_asset/test/index.html")) {
				// WebViewActivity扩展activity
				c = Class
						.forName("com.fq.android.fangtai.view.WebViewActivity");
				LogHelper.i("WebViewActivity加载H5:" + url);

			} else {

				c = Class
						.forName("com.fq.android.fangtai.view.WebViewHelpActivity");
				LogHelper.i("WebViewHelpActivity加载H5:" + url);
			}

			Intent intent = new Intent(activity, c);
			// 在url后面添加device值
			url += (url.contains("?") ? "&" : "?") + "device=android";

			LogHelper.i("打开WEBVIEW：title=" + title + "url=" + url);
			intent.putExtra("title", title);
			// The recipe id travels as its own extra next to the URL, so the target activity does
			// not need to parse it from the URL.
			intent.putExtra("recipeId", recipeId);
			intent.putExtra("url", url.trim());
			intent.putExtra("content", content);
			intent.putExtra("img_url", img_url);
			LogHelper.i("菜谱id:" + recipeId);
			activity.startActivity(intent);

		} catch (ClassNotFoundException e) {
			LogHelper.e("startWebViewActivity", e);
		}

	}

	/**
	 * 启动二级界面
	 * 
	 * @param activity
	 * @param className
	 */
	public static void startLocationActivity(Context activity, String className) {
		try {
			// Class.forName throws rather than returning null, so a bad name is handled by the
			// catch. The class must be an Activity declared in the manifest, or startActivity
			// fails at run time.
			Class<?> c = Class.forName(className);

			if (c != null) {
				Intent intent = new Intent(activity, c);

				activity.startActivity(intent);
			}
		} catch (ClassNotFoundException e) {
			LogHelper.e("startLocationActivity", e);
		}
	}

	public static String getInfo(String title, String date, String image,
			String count, String url, String content) {
		// Field order is title, date, image, count, url, content, and the getters read them by
		// index 0 to 5. Null arguments are concatenated as the text "null".
		String info = title + SPLITER + date + SPLITER + image + SPLITER
				+ count + SPLITER + url + SPLITER + content;
		return info;
	}

	public static String getTitle(String info) {
		String title = "";
		if (info != null) {
			// split drops trailing empty strings, so an empty content or url field gives a shorter
			// array. The length guards then return "" instead of throwing.
			String[] infos = info.split(SPLITER);
			// Any non-null input gives at least one element, so the title is the whole string when
			// no separator is present.
			if (infos.length >= 1) {
				title = infos[0];
			}
		}
		return title;
	}

	/**
	 * Index 3 holds count, and it needs at least four fields.
	 */
	public static String getCount(String info) {
		String title = "";
		if (info != null) {
			String[] infos = info.split(SPLITER);
			if (infos.length >= 4) {
				title = infos[3];
			}
		}
		return title;
	}

	public static String getDate(String info) {
		String date = "";
		if (info != null) {
			String[] infos = info.split(SPLITER);
			if (infos.length >= 2) {
				date = infos[1];
			}
		}
		return date;
	}

	public static String getImage(String info) {
		String image = "";
		if (info != null) {
			String[] infos = info.split(SPLITER);
			if (infos.length >= 3) {
				image = infos[2];
			}
		}
		return image;
	}
	
	/**
	 * Reads index 4, which getInfo fills with url, so this returns the same value as getUrl. The
	 * image field is at index 2 and is read by getImage.
	 */
	public static String getImageUrl(String info) {
		String image = "";
		if (info != null) {
			String[] infos = info.split(SPLITER);
			if (infos.length >= 5) {
				image = infos[4];
			}
		}
		return image;
	}

	public static String getContent(String info) {
		String content = "";
		if (info != null) {
			String[] infos = info.split(SPLITER);
			// Content is the last field. A string with exactly five separators yields it, and a
			// trailing empty content also returns "".
			if (infos.length >= 6) {
				content = infos[5];
			}
		}
		return content;
	}

	/**
	 * Index 4 is the url field. Fewer than five parts, or null input, returns "".
	 */
	public static String getUrl(String info) {
		String url = "";
		if (info != null) {
			String[] infos = info.split(SPLITER);
			if (infos.length >= 5) {
				url = infos[4];
			}
		}
		return url;
	}
}
