/*
 * Shows a course page in a WebView loaded from the server's course.jsp with the course id, plus a
 * price label and an enroll button set from the serialized course info in the intent. A background
 * thread downloads the course photo to a fixed file, which the share sheet later attaches. Sharing
 * and enrolling both check the stored login flag and otherwise open the login screen. Results from
 * the logic classes are posted as Messages to mHandler, which dispatches on what: 0 shows an error
 * dialog, 3 opens sharing, 4 reports points and 5 shows an error toast.
 */
package com.fq.android.fangtai;

import com.fq.android.fangtai.configure.SystemVariable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.fq.android.fangtai.utils.FileUtils;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.OffiineClassDetial;
import com.fq.fangtai.entity.OfflineClassInfo2;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.OffLineClassDetialLogic;
import com.fq.fangtai.logic.ShareGetPointLogic;
import com.fq.lib.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CourseDetailWebActivity extends BaseFragmentActivity {
	private static final String TAG = CommonWebActivity.class.getSimpleName();

	private OffiineClassDetial mDetail;
	private OfflineClassInfo2 mCourseInfo;
	private ImageView mBackBtn, mShareBtn;
	private TextView mTxtLeft, mTxtRight;
	private int remain_num;
	private double fee;
	private String mUrl = null;
	/**
	 * Course id from the "COURSE_ID" extra, defaulting to 115; it is also sent as the third-party
	 * id when claiming share points.
	 */
	private int ID;
	/**
	 * The id is appended in init; for example, id 42 gives a URL ending in course.jsp?id=42.
	 */
	private String url = SystemVariable.SERVER__REAL_IP + "/app/jsp/course.jsp?id=";

	private WebView mWebView = null;
	private String url_pic;

	/**
	 * Message code that makes the handler open the share sheet; the other codes appear only as
	 * literals.
	 */
	private static final int INIT_SDK = 3;

	/**
	 * Name under dir used to read the downloaded course photo back when sharing.
	 */
	private static final String FILE_NAME = "/pic_course.jpg";
	private String dir = "fangtai";
	private FileUtils fileUtils = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_detail_webview);

		init();
		initListener();
	}

	protected void init() {
		fileUtils = new FileUtils();
		mBackBtn = (ImageView) findViewById(R.id.img_course_detail_left);
		mShareBtn = (ImageView) findViewById(R.id.img_course_detail_share_right);

		mTxtLeft = (TextView) findViewById(R.id.tv_course_detail_pay_left);
		mTxtRight = (TextView) findViewById(R.id.tv_course_detail_pay_right);

		Intent intent = getIntent();
		ID = intent.getIntExtra("COURSE_ID", 115);
		// The extra must be present, because it is dereferenced on the next line.
		mCourseInfo = (OfflineClassInfo2) intent
				.getSerializableExtra("COURSE_INFO");
		remain_num = mCourseInfo.getEnrollNum();
		fee = mCourseInfo.getFee();
		mUrl = url + ID;
		mWebView = (WebView) findViewById(R.id.course_detail_webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.loadUrl(mUrl);
		mWebView.getSettings().setDomStorageEnabled(true);

		mWebView.setWebViewClient(new WebClient());

		// Shows sold out when the count is below 1 or when isBuy is "0"; for example, a count of 3
		// with isBuy "0" still shows sold out.
		if ((remain_num < 1)
				|| (mCourseInfo.getIsBuy().equals("0"))) {
			mTxtRight.setEnabled(false);
			mTxtRight.setText("已卖完");
			mTxtRight.setBackgroundResource(R.drawable.bg_my_order_soldoff);
		}else {
			mTxtRight.setEnabled(true);
			mTxtRight.setText("报名");
			mTxtRight.setBackgroundResource(R.drawable.bg_my_order_pay);
		}

		// Always prints two decimals; for example, 88.5 becomes "88.50" followed by the currency
		// suffix.
		DecimalFormat df2 = new DecimalFormat("#####0.00");
		mTxtLeft.setText(df2.format(fee) + "元");

		// Downloads off the UI thread, so the share image may not exist yet if the user shares
		// before the download ends.
		new Thread() {
			@Override
			public void run() {
				saveImg(dir, mCourseInfo.getPhoto(), "pic_course.jpg");

			}

		}.start();
	}

	protected void initListener() {

		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithAnimation();
			}
		});

		mShareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean islogin = PrefsUtil.getBooleanPreference(
						CourseDetailWebActivity.this, "islogin", false);
				// Sharing goes through the handler with INIT_SDK, which calls showShare.
				if (islogin) {
					Message message = Message.obtain();
					message.what = INIT_SDK;
					mHandler.sendMessage(message);

				} else {
					startActivity(new Intent(CourseDetailWebActivity.this,
							LandActivity.class));
				}
			}
		});

		mTxtRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (PrefsUtil.getBooleanPreference(
						CourseDetailWebActivity.this, "islogin", false)) {
					Intent intent = new Intent(CourseDetailWebActivity.this,
							NewOrderActivity.class);

					intent.putExtra("COURSE_INFO", mCourseInfo);
					startActivity(intent);

				} else {
					startActivity(new Intent(CourseDetailWebActivity.this,
							LandActivity.class));

				}

			}
		});
	}

	/**
	 * The back key first steps back through the web history; only when there is none does the
	 * activity handle it.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK
				&& mWebView.canGoBack()) {
			mWebView.goBack();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Errors post what 0 with the message, which the handler shows in the waiting dialog; data
	 * posts what 1, which the handler ignores.
	 */
	private void getCourseInfo(int id) {
		OffLineClassDetialLogic logic = new OffLineClassDetialLogic(
				new OffLineClassDetialLogic.OffLineClassDetialLogicInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 0;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

					@Override
					public void onDataReturn(OffiineClassDetial detial) {

						Message message = Message.obtain();
						message.what = 1;
						message.obj = detial;
						mHandler.sendMessage(message);
					}
				});

		logic.requireDataWithClassId(id);

	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				String tipMessage = (String) msg.obj;
				showWatingDialog(tipMessage);
			} else if (msg.what == 1) {
				// course detail data is not used here

			} else if (msg.what == INIT_SDK) {

				showShare();

			} else if (msg.what == 5) {
				String errMsg = (String) msg.obj;
				ToastUtils toastUtils = new ToastUtils(
						CourseDetailWebActivity.this, errMsg);

			} else if (msg.what == 4) {

				JSONObject jsonObject = (JSONObject) msg.obj;

				// The server's isTrue value "0" counts as points granted.
				if (jsonObject.optString("isTrue").equals("0")) {
					ToastUtils toastUtils = new ToastUtils(
							CourseDetailWebActivity.this, "已送你积分");

				} else {
					ToastUtils toastUtils = new ToastUtils(
							CourseDetailWebActivity.this, "获取积分失败");
				}
			}
		}
	};

	class WebClient extends WebViewClient {

		/**
		 * Loads every link in this same WebView and returns true to mark it handled, so no outside
		 * browser opens.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/** 分享 */
	private void showShare() {
		// The SDK is initialised again on every share.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();

		oks.setTitle(mCourseInfo.getTittle());
		oks.setTitleUrl(mUrl);
		oks.setText(mCourseInfo.getName());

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
			public void onComplete(Platform arg0, int arg1,
					HashMap<String, Object> arg2) {

				// A completed share claims points for the current user and this course; the
				// outcome comes back as what 4 or 5.
				int clientId = User.getInstance().getId();
				shareGetPoint(clientId, ID);

			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
			}
		});

		oks.show(this);
	}

	/**
	 * Fetches the URL with an HTTP GET and writes the body through FileUtils. Errors are only
	 * logged, and the finally block closes the stream and shuts down the connection manager in
	 * every case.
	 */
	private void saveImg(String dir, String url, String filename) {

		HttpClient client = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(url);
		InputStream input = null;
		try {
			HttpResponse response = client.execute(httpget);
			HttpEntity entity = response.getEntity();
			input = entity.getContent();
			fileUtils.write2SDFromInput(dir, filename, input);

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			client.getConnectionManager().shutdown();
		}
	}

	private void shareGetPoint(int clientId, int thirdId) {

		// Only the constructor is called here; its callbacks post what 5 with the error text, or
		// what 4 with the JSON reply.
		ShareGetPointLogic getPointLogic = new ShareGetPointLogic(
				new ShareGetPointLogic.ShareGetPointInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 5;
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
				}, clientId, thirdId);

	}

}
