/*
 * Lets the user confirm a course booking: choose how many people to enrol, see the remaining seats
 * and the total price, then submit an order. init reads the CourseDetail extra and fills the
 * views. initListener wires the count field and the +/- buttons. The TextWatcher on the count
 * field recomputes the remaining seats and the total. A pay tap disables the controls and calls
 * GenerateOrderLogic, whose callbacks post messages to mHandler. mHandler re-enables the controls
 * and, on success, opens PayChoiceActivity with the order number and the shown total.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.CourseDetail;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.GenerateOrderLogic;
import com.fq.lib.json.JSONException;
import com.fq.lib.json.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 功能简介：确认订单
 */
public class OrderPayActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private ImageView mImgCourse;
	private TextView mTxtCourseTitle;
	private TextView mTxtSinglePrice;
	private TextView mTxtPersonSum;
	private ImageView mImgPerReduce, mImgPerAdd;
	private EditText mEtPerson;
	private TextView mTxtPriceNum;
	private TextView mTxtPaySub;
	/**
	 * Upper bound for mPersonCost; comes from CourseDetail.getRemain() in init.
	 */
	private int mPersonNum;// 课程所对应的人数
	/**
	 * The buttons keep it between 1 and mPersonNum; clearing the field sets it to 0, and onClick
	 * then refuses to submit.
	 */
	private int mPersonCost = 1;// 输入框中的人数
	/**
	 * Always recomputed as mPersonNum - mPersonCost right after mPersonCost changes, and shown
	 * with the 人 suffix.
	 */
	private int mPersonRemain;// 剩余人数
	/**
	 * Stays 0 when the course fee is empty or the literal text null, so the total then shows 0.00.
	 */
	private double mFee;// 每人所花费用
	private String photoUrl;
	private CourseDetail mCourseInfo;

	/**
	 * what 0 carries an error string in obj and what 1 carries the order JSON. Both branches
	 * re-enable the +/- buttons and reattach the pay listener that onClick removed, so the user
	 * can retry.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				mImgPerReduce.setEnabled(true);
				mImgPerAdd.setEnabled(true);
				mTxtPaySub.setOnClickListener(OrderPayActivity.this);

				String errorMsg = (String) msg.obj;
				ToastUtils toastUtils = new ToastUtils(OrderPayActivity.this,
						errorMsg);
				System.out.println("errorMsg--" + errorMsg);

			} else if (msg.what == 1) {

				mImgPerReduce.setEnabled(true);
				mImgPerAdd.setEnabled(true);
				mTxtPaySub.setOnClickListener(OrderPayActivity.this);

				String orderno;
				String fee;

				JSONObject json = (JSONObject) msg.obj; // 强制转换
				// PRICE_NUM carries the total exactly as displayed, e.g. "37.50".
				String piceStr = mTxtPriceNum.getText().toString().trim();

				try {
					orderno = json.getString("orderno");
					fee = json.getString("fee");

					// 跳转到选择支付方式页面
					Intent intent = new Intent(OrderPayActivity.this,
							PayChoiceActivity.class);
					intent.putExtra("ORDER_NO", orderno);
					intent.putExtra("PRICE_NUM", piceStr);
					startActivity(intent);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);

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
		// 设置标题栏及其点击事件
		CommonTitleBarFragment commonTitleBarFragment = FragmentCreator
				.newCommonTitleBar(R.string.new_order_title);
		addFragment(R.id.order_pay_title_layout, commonTitleBarFragment, false);
		commonTitleBarFragment
				.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
					@Override
					public void onRightButtonClick() {
					}

					@Override
					public void onLeftButtonClick() {
						// 回到上一个界面
						finishWithAnimation();
					}
				});

		mCourseInfo = (CourseDetail) getIntent().getSerializableExtra(
				"COURSE_INFO");
		mPersonNum = mCourseInfo.getRemain();
		// Starts at one person, so a course with 5 seats left first shows 4人.
		mPersonRemain = mPersonNum - mPersonCost;
		// Parsing is skipped for an empty fee or the text null, leaving mFee at 0.
		if (!TextUtils.isEmpty(mCourseInfo.getFee())
				&& !mCourseInfo.getFee().equals("null"))
			mFee = Double.parseDouble(mCourseInfo.getFee());
		photoUrl = mCourseInfo.getPhotoUrl();

		mImgCourse = (ImageView) findViewById(R.id.img_order_pay_pic);
		mTxtCourseTitle = (TextView) findViewById(R.id.tv_order_pay_course_title);
		mTxtSinglePrice = (TextView) findViewById(R.id.tv_order_pay_single_price);
		mTxtPersonSum = (TextView) findViewById(R.id.tv_order_pay_person_remain_num);
		mImgPerReduce = (ImageView) findViewById(R.id.tv_order_pay_person_reduce);
		mImgPerAdd = (ImageView) findViewById(R.id.tv_order_pay_person_add);
		mEtPerson = (EditText) findViewById(R.id.et_order_pay_person_num);
		mTxtPriceNum = (TextView) findViewById(R.id.tv_order_pay_price_left);
		mTxtPaySub = (TextView) findViewById(R.id.tv_order_pay_pay_right);

		// Posted, so the image load runs after onCreate returns, on the handler's thread.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// 加载图片
				ImageManager.getInstance().displayImage(mImgCourse, photoUrl,
						R.drawable.default1);
			}
		});

		// 设置控件现实的值
		mTxtCourseTitle.setText(mCourseInfo.getName());
		DecimalFormat df2 = new DecimalFormat("###0.00");
		if (!mCourseInfo.getFee().equals("") && mCourseInfo.getFee() != null
				&& !mCourseInfo.getFee().equals("null"))
			mTxtSinglePrice.setText("￥"
					+ df2.format(Double.parseDouble(mCourseInfo.getFee())));
		mTxtPersonSum.setText(String.valueOf(mPersonRemain) + "人");
		mEtPerson.setText(String.valueOf(mPersonCost));
		// Puts the cursor after the digits, e.g. position 1 for "1".
		mEtPerson.setSelection(String.valueOf(mPersonCost).length());
		// Worked example: fee 12.5 with 3 people gives 37.5, which ###0.00 formats as 37.50.
		Double money = mPersonCost * mFee;
		// 设置保留两位小数
		mTxtPriceNum.setText(df2.format(money));

	}

	@Override
	protected void initListener() {
		// 人数选择
		mEtPerson.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// EditText输入框变化则调用此方法
				if (!"".equals(s.toString()) && s != null) {
					// Over the limit: clamp to mPersonNum and rewrite the field. The rewrite
					// re-enters this method with a value that takes the else branch. Example: with
					// 5 seats, typing 8 gives 5 people and 0人.
					if (Integer.parseInt(s.toString().trim()) > mPersonNum) {
						mPersonCost = mPersonNum;
						mPersonRemain = mPersonNum - mPersonCost;
						mEtPerson.setText(String.valueOf(mPersonCost));
						ToastUtils toastUtils = new ToastUtils(
								OrderPayActivity.this, "剩余人数不够");
					} else {
						mEtPerson.setSelection(s.length()); // 使光标只显示在后面
						mPersonCost = Integer.parseInt(s.toString().trim());
						mPersonRemain = mPersonNum - mPersonCost;

					}
				} else {
					// Empty field: the count becomes 0, and the "0" set here is overwritten below
					// with 0.00.
					mTxtPriceNum.setText("0");
					mPersonCost = 0;
					mPersonRemain = mPersonNum - mPersonCost;
				}

				mTxtPersonSum.setText(String.valueOf(mPersonRemain) + "人");
				Double money = mPersonCost * mFee;
				DecimalFormat df2 = new DecimalFormat("###0.00");
				// 设置保留两位小数
				mTxtPriceNum.setText(df2.format(money));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// EditText输入框变化之前调用此方法
			}

			@Override
			public void afterTextChanged(Editable s) {
				// EditText输入框变化之后调用此方法
			}
		});

		mImgPerReduce.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 减下限为1，剩余的人数与课程所能容纳的人数不能相同
				mPersonCost--;
				// Floor of 1. The price follows through the TextWatcher fired by setText below.
				if (mPersonCost < 1) {
					mPersonCost = 1;
				}
				mPersonRemain = mPersonNum - mPersonCost;

				mEtPerson.setText(String.valueOf(mPersonCost));
				mTxtPersonSum.setText(String.valueOf(mPersonRemain) + "人");
			}
		});

		mImgPerAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 加上限为课程剩余人数
				mPersonCost++;
				// Ceiling of mPersonNum, with a toast. Tapping + at 5 of 5 keeps 5.
				if (mPersonCost > mPersonNum) {
					mPersonCost = mPersonNum;
					ToastUtils toastUtils = new ToastUtils(
							OrderPayActivity.this, "剩余人数不够");
				}
				mPersonRemain = mPersonNum - mPersonCost;

				mEtPerson.setText(String.valueOf(mPersonCost));
				mTxtPersonSum.setText(String.valueOf(mPersonRemain) + "人");
			}
		});

		mTxtPaySub.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_order_pay_pay_right) {
			// 为了防止多次点击,同样让点击事件不可点
			mImgPerReduce.setEnabled(false);
			mImgPerAdd.setEnabled(false);
			// Removing the listener is what blocks a second submission; mHandler or the check
			// below reattaches it.
			mTxtPaySub.setOnClickListener(null);

			String fee;
			int client_id;

			client_id = User.getInstance().getId();

			fee = mTxtPriceNum.getText().toString().trim();

			// Nothing is sent when the count is 0, e.g. after the field was cleared, and the
			// controls are restored at once.
			if (mPersonCost < 1 || TextUtils.isEmpty(fee)) {
				mImgPerReduce.setEnabled(true);
				mImgPerAdd.setEnabled(true);
				mTxtPaySub.setOnClickListener(this);
			} else
				generateOrder(mPersonCost, client_id, 0, mCourseInfo.getId(),
						fee);
		}

	}

	/**
	 * Turns GenerateOrderLogic callbacks into messages, so their results reach the views through
	 * mHandler on whatever thread the callbacks run. errCode goes into arg1, but handleMessage
	 * reads only obj.
	 */
	private void generateOrder(int number, int clientId, int point,
			int courseId, String fee) {
		GenerateOrderLogic generateOrderLogic = new GenerateOrderLogic(
				new GenerateOrderLogic.GenerateOrderInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 0;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);

					}

					@Override
					public void onGenerateOrder(JSONObject json) {
						Message message = Message.obtain();
						message.what = 1;
						message.obj = json;
						mHandler.sendMessage(message);
					}

				});
		generateOrderLogic.generateOrder(number, clientId, point, courseId, fee);
	}
}
