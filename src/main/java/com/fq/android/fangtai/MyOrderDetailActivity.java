/*
 * Shows one order passed in through the launching Intent and offers the action that fits its pay
 * state. init fills the title bar, image and text fields from the OrderInfo, then picks the status
 * button's text, background and enabled state from the pay state code. initListener wires that
 * button to either the payment screen or a refund request, and the service row to the phone
 * dialer. A refund request runs through RefundOrderLogic, whose callbacks post Messages to
 * mHandler so the result toast is shown from the handler's thread. init must run before
 * initListener, because the listeners are set on views that init looks up.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.OrderInfo;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.RefundOrderLogic;
import com.fq.lib.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class MyOrderDetailActivity extends BaseFragmentActivity{

	/**
	 * Supplied by the launcher under ORDER_DETAIL_INFO; init and both click handlers read it, so
	 * the extra must be present when this screen starts.
	 */
	private OrderInfo mOrderInfo;

	private TextView mTxtCreatTime, mTxtCustom, mTxtMenuPayNum,
			mTxtMenuPrice, mTxtMenuTitle, mTxtMenuTradeDes, mTxtMoneyPay, mTxtOrderNum,
			mTxtPayTime, mTxtPointPay, mTxtSiteAddr, mTxtSiteName, mTxtSiteTime;
	private ImageView mTxtMenuImg;

	private int clientId;
	/**
	 * Image options for the order photo: one placeholder drawable for loading, empty URL and
	 * failure, disk cache only, stretched to fill the view, decoded as RGB_565 (2 bytes per pixel
	 * instead of 4).
	 */
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_detail);
		init();
		initListener();
	}

	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below so analytics counts the time spent on this
		// screen.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void init() {
		// 标题
		CommonTitleBarFragment f = FragmentCreator
				.newCommonTitleBar(R.string.my_order_detail_title);
		addFragment(R.id.my_order_detail_title_layout, f, false);
		// The left title button closes the screen with the shared exit animation; the right button
		// does nothing here.
		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {

			@Override
			public void onRightButtonClick() {
			}

			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});

		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaul_175_242)
				.showImageForEmptyUri(R.drawable.img_defaul_175_242)
				.showImageOnFail(R.drawable.img_defaul_175_242)
				.resetViewBeforeLoading(true).cacheInMemory(false)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// 获取数据
		mOrderInfo = (OrderInfo) getIntent()
				.getSerializableExtra("ORDER_DETAIL_INFO");
		clientId = User.getInstance().getId();

		// 初始化布局
		mTxtMenuImg = (ImageView) findViewById(R.id.my_order_detail_img);
		mTxtMenuTitle = (TextView) findViewById(R.id.my_order_detail_menu_name);
		mTxtMenuPrice = (TextView) findViewById(R.id.my_order_detail_menu_price_tv);
		mTxtMenuPayNum = (TextView) findViewById(R.id.my_order_detail_menu_num_tv);
		mTxtMenuTradeDes = (TextView) findViewById(R.id.my_order_detail_trade_status_btn);
		mTxtSiteName = (TextView) findViewById(R.id.my_order_detail_site_name);
		mTxtSiteAddr = (TextView) findViewById(R.id.my_order_detail_site_address);
		mTxtSiteTime = (TextView) findViewById(R.id.my_order_detail_site_date);

		mTxtOrderNum = (TextView) findViewById(R.id.my_order_detail_order_number);
		mTxtCreatTime = (TextView) findViewById(R.id.my_order_detail_order_create_time);
		mTxtPayTime = (TextView) findViewById(R.id.my_order_detail_order_pay_time);
		mTxtPointPay = (TextView) findViewById(R.id.my_order_detail_order_point_pay);
		mTxtMoneyPay = (TextView) findViewById(R.id.my_order_detail_order_money_pay);
		mTxtCustom = (TextView) findViewById(R.id.my_order_detail_order_custom_service);

		// Loads asynchronously; the placeholder from options is shown until the photo arrives or
		// fails.
		ImageLoader.getInstance().displayImage(mOrderInfo.getPhotoUrl(),
				mTxtMenuImg, options);
		mTxtMenuTitle.setText(mOrderInfo.getName());
		mTxtMenuPrice.setText("总价：￥" + mOrderInfo.getTotalFee());
		mTxtMenuPayNum.setText("人数:" + mOrderInfo.getEnrolmentNum());
		// Set from paydesc here, then replaced by the state switch below for codes 0, 3, 4 and 5;
		// a code outside 0 to 5 keeps this text and the layout's own background and enabled state.
		mTxtMenuTradeDes.setText(mOrderInfo.getPaydesc());
		mTxtSiteName.setText(mOrderInfo.getSiteName());
		mTxtSiteAddr.setText(mOrderInfo.getSiteaddress());
		mTxtSiteTime.setText(mOrderInfo.getCourseTime());
		mTxtOrderNum.setText("订单编号：" + mOrderInfo.getOrderno());

		mTxtCreatTime.setText("创建时间：" + mOrderInfo.getCreateTime());
		mTxtPayTime.setText("付款时间：" + mOrderInfo.getPayTime());
		DecimalFormat df2 = new DecimalFormat("####0.00");
		// Points are shown as money at 100 points per yuan: 250 points gives 250 * 0.01 = 2.5,
		// formatted as "2.50"; 5 points gives "0.05", since the pattern keeps at least one integer
		// digit and exactly two decimals.
		mTxtPointPay.setText("￥" + df2.format(mOrderInfo.getPoint() * 0.01));
		mTxtMoneyPay.setText("￥" + mOrderInfo.getFee());

		int stateCode = mOrderInfo.getPaystate();

		// Only states 0 (pay) and 2 (refund) leave the button enabled, matching the two codes the
		// click listener acts on; 1, 3, 4 and 5 disable it.
		if (stateCode == 0) {
			mTxtMenuTradeDes.setText("付款");
			mTxtMenuTradeDes.setBackgroundResource(R.drawable.bg_my_order_pay);
			mTxtMenuTradeDes.setEnabled(true);
		} else if (stateCode == 1) {
			mTxtMenuTradeDes.setText(mOrderInfo.getPaydesc());
			mTxtMenuTradeDes
					.setBackgroundResource(R.drawable.bg_my_order_soldoff);
			mTxtMenuTradeDes.setEnabled(false);
		} else if (stateCode == 2) {
			mTxtMenuTradeDes.setText(mOrderInfo.getPaydesc());
			mTxtMenuTradeDes
					.setBackgroundResource(R.drawable.bg_my_order_refund);
			mTxtMenuTradeDes.setEnabled(true);
		} else if (stateCode == 3) {
			mTxtMenuTradeDes.setText("退款审核");
			mTxtMenuTradeDes
					.setBackgroundResource(R.drawable.bg_my_order_refund);
			mTxtMenuTradeDes.setEnabled(false);
		} else if (stateCode == 4) {
			mTxtMenuTradeDes.setText("退款成功");
			mTxtMenuTradeDes
					.setBackgroundResource(R.drawable.bg_my_order_soldoff);
			mTxtMenuTradeDes.setEnabled(false);
		} else if (stateCode == 5) {
			mTxtMenuTradeDes.setText("订单取消");
			mTxtMenuTradeDes
					.setBackgroundResource(R.drawable.bg_my_order_soldoff);
			mTxtMenuTradeDes.setEnabled(false);
		}
	}

	@Override
	protected void initListener() {

		mTxtMenuTradeDes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Re-reads the state at click time; mOrderInfo is only assigned in init, so this
				// is the same code init used to style the button.
				int stateCode = mOrderInfo.getPaystate();
				if (stateCode == 0) {
					Intent payintent = new Intent(MyOrderDetailActivity.this,
							PayChoiceActivity.class);
					payintent.putExtra("ORDER_NO", mOrderInfo.getOrderno());
					// Passes the fee shown in the money-paid row, not the total shown beside the
					// menu price.
					payintent.putExtra("PRICE_NUM", mOrderInfo.getFee());
					startActivity(payintent);
				} else if (stateCode == 2) {
					refundOrder(mOrderInfo.getOrderno(), 0);
				}
			}

		});

		mTxtCustom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String telNumber = mOrderInfo.getPhone();
				startTelephone(telNumber);
			}
		});
	}

	@Override
	protected void startTelephone(String telNumber) {
		// Dials only numbers of 8 to 12 characters and silently ignores any other length.
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		if (7 < telNumber.length() && telNumber.length() < 13) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ telNumber));
			startActivity(intent);
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and can show toasts. what 0 is a failed request; what 1 is a server reply where isTrue of 0
	 * means the refund went into review and any other value is a failure.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				new ToastUtils(MyOrderDetailActivity.this, "退款失败");
			} else if (msg.what == 1) {
				int isTrue = ((JSONObject) msg.obj).optInt("isTrue");
				if (isTrue == 0) {
					new ToastUtils(MyOrderDetailActivity.this, "退款审核中！");
				} else {
					new ToastUtils(MyOrderDetailActivity.this, "退款失败");
				}
			}
		}
	};

	/**
	 * The callbacks only pack results into a Message for mHandler (what 0 with error code and
	 * text, what 1 with position and the reply JSON) and never touch views themselves; the only
	 * caller passes position 0.
	 */
	private void refundOrder(String orderno, final int position) {
		RefundOrderLogic refundLogic = new RefundOrderLogic(
				new RefundOrderLogic.RefundOrderInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 0;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

					@Override
					public void onRefundOrder(JSONObject json) {
						Message message = Message.obtain();
						message.what = 1;
						message.arg1 = position;
						message.obj = json;
						mHandler.sendMessage(message);
					}
				});
		// Starts the request; the outcome comes back only through the callbacks above.
		refundLogic.RefundOrder(orderno);
	}
}
