/*
 * Lets the user pay for an order passed in the launching intent by choosing the WeChat or Alipay
 * row. The order number, amount, title and content go to ActiveChargeRequestLogic. The returned
 * charge JSON opens WXPayEntryActivity for a result. When that result reports success,
 * ActiveChargeCallBackLogic confirms the order and the screen closes. All logic callbacks reach
 * the UI as messages to mHandler, keyed by what (0 to 3). PaymentTask offers a second route that
 * posts a PaymentRequest straight to URL with OkHttp and starts the same payment activity.
 */
package com.fq.android.fangtai;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.logic.ActiveChargeCallBackLogic;
import com.fq.fangtai.logic.ActiveChargeRequestLogic;
import com.fq.lib.json.JSONObject;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.DecimalFormat;

public class ActivePayActivity extends BaseFragmentActivity implements View.OnClickListener{
	/**
	 * Built on the activity's creation thread, so every branch runs on the UI thread. Codes: 0 is
	 * a charge-request error, 1 a charge JSON, 2 a confirmation error and 3 a finished
	 * confirmation.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
			String string =(String) msg.obj;
					showMsg("请求出错", "请检查URL", "URL无法获取charge");
					System.out.println("errorMsg--"+string);
					
			}else if(msg.what==1){
				// The whole charge object is turned back into a string, because the payment
				// activity receives it as a string extra.
				JSONObject json=(JSONObject) msg.obj;
				String charge = json.toString().trim();
				Intent intent = new Intent();
				String packageName = getPackageName();
				ComponentName componentName = new ComponentName(packageName,packageName + ".wxapi.WXPayEntryActivity");
				intent.setComponent(componentName);
				intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
				// The outcome comes back to onActivityResult under REQUEST_CODE_PAYMENT.
				startActivityForResult(intent, REQUEST_CODE_PAYMENT);

			}else if(msg.what==2){
				String string =(String) msg.obj;
				new ToastUtils(ActivePayActivity.this,string);
			}else if(msg.what==3){
				// Reached after payCallBack's confirmation arrives, so a confirmed payment closes
				// the screen.
				finishWithAnimation();
			}
		}
	};
	private static final String CHANNEL_WECHAT = "wx";
	private static final String CHANNEL_ALIPAY = "alipay";
	private static String YOUR_URL = "http://pay.example/app/trade/charge";
	private static final int REQUEST_CODE_PAYMENT = 1;

	private RelativeLayout mWxLayout;
	private RelativeLayout mAliLayout;
	private TextView mTxtPayNum;
	/**
	 * Copies YOUR_URL once, when the class initializes, so a later assignment to YOUR_URL does not
	 * change URL.
	 */
	public static final String URL = YOUR_URL;
	private Double fee;
	private String orderno;
	private String mAmount;
	private String mFee;
	private String mTitle;
	private String mContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_choice);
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
		CommonTitleBarFragment f = FragmentCreator
				.newCommonTitleBar(R.string.pay_choice_title);
		addFragment(R.id.pay_choice_title_layout, f, false);
		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
			@Override
			public void onRightButtonClick() {
			}
			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});
		Intent intent=getIntent();
		orderno=intent.getStringExtra("ORDER_NO");
		// Both strings require a PRICE_NUM extra; if it is absent, getStringExtra returns null and
		// trim throws. mAmount goes to the server unchanged, while mFee is only used for display.
		mAmount=intent.getStringExtra("PRICE_NUM").trim();
		mFee=intent.getStringExtra("PRICE_NUM").trim();
		// PRICE_NUM is read as hundredths, so "1990" becomes 19.9. The pattern below then shows it
		// as ￥19.90.
		fee=Double.parseDouble(mFee)*0.01;
		mTitle=intent.getStringExtra("ORDER_TITLE");
		mContent=intent.getStringExtra("ORDER_CONTENT");
		mTxtPayNum = (TextView) findViewById(R.id.tv_pay_choice_pay_num);
		mWxLayout = (RelativeLayout) findViewById(R.id.rl_pay_choice_wx);
		mAliLayout = (RelativeLayout) findViewById(R.id.rl_pay_choice_ali);
		DecimalFormat df2  = new DecimalFormat("####0.00");  
		mTxtPayNum.setText("￥"+df2.format(fee));
	}

	@Override
	protected void initListener() {
		mWxLayout.setOnClickListener(this);
		mAliLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both rows share one request path and differ only in the channel code sent to the
		// backend.
		if (v.getId() == R.id.rl_pay_choice_wx) {
			payRequest(orderno, CHANNEL_WECHAT, mAmount,mTitle,mContent);
		} else if (v.getId() == R.id.rl_pay_choice_ali) {
			payRequest(orderno, CHANNEL_ALIPAY, mAmount,mTitle,mContent);
		}
	}
	/**支付请求
	 * @param orderno
	 * @param channel
	 * @param amount
	 * @param title
	 * @param content
	 */
	private void payRequest(String orderno,String channel,String amount,String title,String content){
		ActiveChargeRequestLogic requestLogic = new ActiveChargeRequestLogic(new ActiveChargeRequestLogic.ActiveChargeRequestInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onActiveChargeRequest(JSONObject json) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = json;
				mHandler.sendMessage(message);
			}

		});
		// The result returns through the anonymous interface above. Message codes 0 and 1 carry it
		// to the UI thread.
		requestLogic.activeChargeRequest(orderno, channel, amount, title, content);
	}
	/**支付确认
	 * @param orderno
	 */
	private void payCallBack(String orderno) {
		// Runs only after the payment activity reports success. It uses codes 2 and 3, so its
		// error shows a toast rather than a dialog.
		ActiveChargeCallBackLogic callbackLogic = new ActiveChargeCallBackLogic(new ActiveChargeCallBackLogic.ActiveChargeCallBackInterface() {
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 2;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void onActiveChargeCallBack(Boolean istrue) {
				Message message = Message.obtain();
				message.what = 3;
				message.obj = istrue;
				mHandler.sendMessage(message);
			}

		});
		callbackLogic.activeChargeCallBack(orderno);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Re-enables the rows, since PaymentTask.onPreExecute detaches their listeners while a
		// charge is being fetched.
		mWxLayout.setOnClickListener(this);
		mAliLayout.setOnClickListener(this);
		if (requestCode == REQUEST_CODE_PAYMENT) {
			if (resultCode == RESULT_OK) {
				// On RESULT_OK, data is assumed to carry extras.
				String result = data.getExtras().getString("pay_result");
				String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
				String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
				showMsg(result, errorMsg, extraMsg);
				// The order is confirmed only when pay_result contains "success"; other results
				// only show the dialog.
				if (result != null && result.length() != 0 && result.contains("success")) {
					payCallBack(orderno);
				}
			}
		}
	}
	/**
	 * Builds a dialog body from up to three lines. title must be non-null whenever msg1 is
	 * non-empty, since it is then searched for keywords.
	 */
	public void showMsg(String title, String msg1, String msg2) {
		String str = title;
		if (null != msg1 && msg1.length() != 0) {
			String strcharge = null;
			// Example: the charge-error call ("请求出错", "请检查URL", "URL无法获取charge") matches no
			// keyword. It yields "请求出错\n支付无效\nURL无法获取charge".
			if (title.contains("success")) {
				strcharge = "支付成功";
			} else if (title.contains("cancel")) {
				strcharge = "支付取消";
			} else if (title.contains("invalid")) {
				strcharge = "支付无效";
			} else {
				strcharge = "支付无效";
			}
			str += "\n" + strcharge;
		}

		if (null != msg2 && msg2.length() != 0) {
			str += "\n" + msg2;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(str);
		builder.setTitle("提示");
		builder.setPositiveButton("OK", null);
		builder.create().show();
	}

	/**
	 * Gson serializes this object in doInBackground, so its field names order, channel and amount
	 * become the JSON keys.
	 */
	class PaymentRequest {
		String order = "FS4541447324213354";
		String channel;
		int amount;
		public PaymentRequest(String order,String channel,int amount) {
			this.channel = channel;
			this.amount = amount;
		}
	}
	
	/**
	 * A blocking call, so it may only run off the main thread, as in doInBackground. OkHttp does
	 * not throw on an HTTP error status, so an error body is returned as if it were a charge.
	 */
	private static String postJson(String url, String json) throws IOException {
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body = RequestBody.create(JSON, json);
		Request request = new Request.Builder()
		.url(url)
		.post(body)
		.build();
		OkHttpClient client = new OkHttpClient();
		Response response = client.newCall(request).execute();
		return response.body().string();
	}
	
	class PaymentTask extends AsyncTask<PaymentRequest, Void, String> {
		
		
			@Override
			protected void onPreExecute() {
				// Detaching both listeners blocks a second tap until onActivityResult attaches
				// them again.
				mWxLayout.setOnClickListener(null);
				mAliLayout.setOnClickListener(null);
			}

			@Override
			protected String doInBackground(PaymentRequest... pr) {

				PaymentRequest paymentRequest = pr[0];
				String data = null;
				//create charge
				String json = new Gson().toJson(paymentRequest);
				
				// Any failure is swallowed and leaves data null, which onPostExecute turns into
				// the error dialog.
				try{
					data = postJson(URL, json);
				}catch (Exception e) {
					e.printStackTrace();
				}

				return data;
			}

			@Override
			protected void onPostExecute(String data) {
				if (data == null) {

					showMsg("请求出错", "请检查URL", "URL无法获取charge");
					return;
				}
				Log.d("charge--", data);
				System.out.println("charge--"+data.toString());

				Intent intent = new Intent();
				String packageName = getPackageName();
				ComponentName componentName = new ComponentName(packageName,packageName + ".wxapi.WXPayEntryActivity");
				intent.setComponent(componentName);
				intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", data);
				startActivityForResult(intent, REQUEST_CODE_PAYMENT);

			}


		}

}
