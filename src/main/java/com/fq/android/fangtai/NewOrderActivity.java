/*
 * Order form for one course, passed in the intent extra COURSE_INFO. The user picks how many
 * people to book, up to the course's remaining places, and how many points to spend, up to their
 * score and a cap worth 10% of the fee. Each change to either field goes through a TextWatcher
 * that clamps the value and recomputes the remaining counts, the discount (one point is 0.01) and
 * the total. Pay disables the steppers, detaches its own listener and calls GenerateOrderLogic,
 * whose callbacks post to mHandler. mHandler re-enables the controls and, on success, opens
 * PayChoiceActivity.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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

public class NewOrderActivity  extends BaseFragmentActivity implements View.OnClickListener{
	
	private CourseDetail mCourseInfo;
	private TextView mTxtCourseTitle,mTxtSinglePrice,mTxtPersonSum,mTxtPointSum,
					mTxtDisCount,mTxtPriceNum,mTxtPaySub;
	private ImageView mImgCourse,mImgPerReduce,mImgPerAdd,mImgPoiReduce,mImgPoiAdd;
	private EditText mEtPerson,mEtPoint;
	/**
	 * mPersonNum is the course's remaining places and mPointNum is the user's score; the Cost
	 * fields hold the amounts chosen and the Remain fields what is left. mPointCost's initializer
	 * reads mPointNum before init sets it, so it starts at 0.
	 */
	private int mPersonNum,mPointNum,mPersonCost=1,mPersonRemain,mPointRemain,mPointCost=mPointNum,mPointMaxNum=0;
	private String photoUrl;
	private double mFee;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_order);
		init();
		initListener();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void init() {
		CommonTitleBarFragment f = FragmentCreator
				.newCommonTitleBar(R.string.new_order_title);
		addFragment(R.id.new_order_title_layout, f, false);
		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {

			@Override
			public void onRightButtonClick() {
			}

			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});
		mCourseInfo=(CourseDetail) getIntent().getSerializableExtra("COURSE_INFO");
		mPersonNum=mCourseInfo.getRemain();
		mPointNum=User.getInstance().getScore();
		mPersonRemain=mPersonNum-mPersonCost;
		String feeStr=mCourseInfo.getFee();
		// Missing, empty or literal "null" fee text counts as a fee of 0, which also makes the
		// point cap 0.
		mFee=(feeStr==null || feeStr.equals("") || feeStr.equals("null")) ? 0 : Double.parseDouble(feeStr);
		// The point cap is 10% of the fee in hundredths, truncated. A fee of 50 gives 5000 * 0.1 =
		// 500 points, worth 5.00 at 0.01 each.
		mPointMaxNum=(int) ((mFee*100)*0.1);
		// The first point spend is the smaller of cap and score: with cap 500 and score 300 it is
		// 300, leaving 0.
		if(mPointMaxNum > mPointNum){
			mPointCost=mPointNum;
		}else{
			mPointCost=mPointMaxNum;
		}
		mPointRemain=mPointNum-mPointCost;
		photoUrl=mCourseInfo.getPhotoUrl();
		mImgCourse=(ImageView) findViewById(R.id.img_new_order_pic);
		mTxtCourseTitle=(TextView) findViewById(R.id.tv_new_order_course_title);
		mTxtSinglePrice=(TextView) findViewById(R.id.tv_new_order_single_price);
		mTxtPersonSum=(TextView) findViewById(R.id.tv_new_order_person_remain_num);
		mTxtPointSum=(TextView) findViewById(R.id.tv_new_order_point_remain_num);
		mImgPerReduce=(ImageView) findViewById(R.id.tv_new_order_person_reduce);
		mImgPerAdd=(ImageView) findViewById(R.id.tv_new_order_person_add);
		mImgPoiReduce=(ImageView) findViewById(R.id.tv_new_order_point_reduce);
		mImgPoiAdd=(ImageView) findViewById(R.id.tv_new_order_point_add);
		mEtPerson=(EditText) findViewById(R.id.et_new_order_person_num);
		mEtPoint=(EditText) findViewById(R.id.et_new_order_point_num);
		mTxtDisCount=(TextView) findViewById(R.id.tv_new_order_discount_num);
		mTxtPriceNum=(TextView) findViewById(R.id.tv_new_order_price_left);
		mTxtPaySub=(TextView) findViewById(R.id.tv_new_order_pay_right);
		// Posting defers the image load until the main thread has finished init.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				ImageManager.getInstance().displayImage(mImgCourse,photoUrl, R.drawable.default1);
			}
		});
		mTxtCourseTitle.setText(mCourseInfo.getName());
		DecimalFormat df2 = new DecimalFormat("###0.00");
		if (!mCourseInfo.getFee().equals("")
				&& mCourseInfo.getFee() != null
				&& !mCourseInfo.getFee().equals("null")) {
			mTxtSinglePrice.setText("￥" + df2.format(Double.parseDouble(mCourseInfo.getFee())));
		}
		mTxtPersonSum.setText(mPersonRemain+"人");
		mEtPerson.setText(String.valueOf(mPersonCost));
		mEtPerson.setSelection(String.valueOf(mPersonCost).length());
		mTxtPointSum.setText(mPointRemain+"分");
		mEtPoint.setText(String.valueOf(mPointCost));
		mEtPoint.setSelection(String.valueOf(mPointCost).length());
		// Starting price for one person: with fee 50 and 300 points, the discount is 3.0 and the
		// total 47.00.
		float discount=(float) (mPointCost*0.01);
		Double money=mPersonCost*mFee-discount;
		mTxtDisCount.setText(String.valueOf(discount));
		mTxtPriceNum.setText(df2.format(money));
	}

	@Override
	protected void initListener() {
		// Calling setText on mEtPerson inside this callback fires it again with the clamped value,
		// which then takes the in-range branch.
		mEtPerson.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!"".equals(s.toString()) && s != null) {
					// Above the course's remaining places, the count is clamped to that number.
					// With 5 places, typing 8 resets the field to 5, shows 0 left and warns.
					if (Integer.parseInt(s.toString().trim()) > mPersonNum) {
						mPersonCost = mPersonNum;
						mPersonRemain = mPersonNum - mPersonCost;
						mEtPerson.setText(String.valueOf(mPersonCost));
						new ToastUtils(NewOrderActivity.this, "剩余人数不够");
					} else {
						mEtPerson.setSelection(s.length());
						mPersonCost = Integer.parseInt(s.toString().trim());
						mPersonRemain = mPersonNum - mPersonCost;
					}
				} else {
					// An empty field means no people, so the total shown is 0 rather than a
					// negative amount left by the discount.
					mTxtPriceNum.setText("0");
					mPersonCost = 0;
					mPersonRemain = mPersonNum - mPersonCost;
				}
				 mTxtPersonSum.setText(String.valueOf(mPersonRemain) + "人");
				 float discount=(float) (mPointCost*0.01);
				 Double money=mPersonCost==0 ? 0.0 : mPersonCost*mFee-discount;
				 mTxtDisCount.setText(String.valueOf(discount));
				 DecimalFormat df2 = new DecimalFormat("###0.00");
				 mTxtPriceNum.setText(df2.format(money));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Point input has three cases. Above the score, it is clamped to the cap or the score,
		// whichever is smaller. Within the score but above the cap, it is clamped to the cap.
		// Otherwise it is taken as typed. With score 1000 and cap 500, typing 600 becomes 500;
		// with score 300 and cap 500, typing 400 becomes 300.
		mEtPoint.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!"".equals(s.toString()) && s != null) {
					if (Integer.parseInt(s.toString().trim()) > mPointNum) {
						if(mPointMaxNum>mPointNum){
							mPointCost = mPointNum;
							new ToastUtils(NewOrderActivity.this, "输入积分超过你的值");
						}else{
							mPointCost = mPointMaxNum;
							new ToastUtils(NewOrderActivity.this, "最多使用课价的10%,即"+mPointMaxNum+"积分");
						}
						mPointRemain = mPointNum - mPointCost;
						mEtPoint.setText(String.valueOf(mPointCost));
					} else {
						if(Integer.parseInt(s.toString().trim())<=mPointMaxNum){
							mPointCost = Integer.parseInt(s.toString().trim());
							mEtPoint.setSelection(s.length());
						}else{
							mPointCost=mPointMaxNum;
							mEtPoint.setText(String.valueOf(mPointCost));
							new ToastUtils(NewOrderActivity.this, "最多使用课价的10%,即"+mPointMaxNum+"积分");
						}
						mPointRemain = mPointNum - mPointCost;
					}
				} else {
					mPointCost = 0;
					mPointRemain = mPointNum - mPointCost;
				}
				 mTxtPointSum.setText(String.valueOf(mPointRemain) + "分");
				 float discount=(float) (mPointCost*0.01);
				 // The total is people times fee, less the point discount: 2 people at 50 with 500
				 // points gives 100 - 5.0 = 95.00.
				 Double money=mPersonCost*mFee-discount;
				 mTxtDisCount.setText(String.valueOf(discount));
				 DecimalFormat df2 = new DecimalFormat("###0.00");
				 mTxtPriceNum.setText(df2.format(money));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The steppers only change the field text; the TextWatcher that setText fires then
		// recomputes the discount and total. Here the people count never goes below 1.
		mImgPerReduce.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mPersonCost = mPersonCost - 1;
				if (mPersonCost < 1) {
					mPersonCost = 1;
				}
				mPersonRemain = mPersonNum - mPersonCost;
				mEtPerson.setText(String.valueOf(mPersonCost));
				mTxtPersonSum.setText(String.valueOf(mPersonRemain) + "人");
			}
		});
		mImgPerAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mPersonCost = mPersonCost + 1;
				if (mPersonCost > mPersonNum) {
					mPersonCost = mPersonNum;
					new ToastUtils(NewOrderActivity.this, "剩余人数不够");
				}
				mPersonRemain = mPersonNum - mPersonCost;
				mEtPerson.setText(String.valueOf(mPersonCost));
				mTxtPersonSum.setText(String.valueOf(mPersonRemain) + "人");
			}
		});

		mImgPoiReduce.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mPointCost = mPointCost - 1;
				if (mPointCost < 0) {
					mPointCost = 0;
				}
				mPointRemain = mPointNum - mPointCost;
				mEtPoint.setText(String.valueOf(mPointCost));
				mTxtPointSum.setText(String.valueOf(mPointRemain) + "分");
			}
		});
		// The count is clamped to the score first. Otherwise, a step from exactly the cap to one
		// above it is undone, so with cap 500 a tap at 500 stays at 500.
		mImgPoiAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mPointCost = mPointCost + 1;
				if (mPointCost > mPointNum) {
					mPointCost = mPointNum;
					new ToastUtils(NewOrderActivity.this, "积分已不够");
				}else{
					if(mPointCost-1==mPointMaxNum){
						mPointCost=mPointMaxNum;
						new ToastUtils(NewOrderActivity.this, "最多使用课价的10%,即"+mPointMaxNum+"积分");
					}
				}
				mPointRemain = mPointNum - mPointCost;
				mEtPoint.setText(String.valueOf(mPointCost));
				mTxtPointSum.setText(String.valueOf(mPointRemain) + "分");
			}
		});
		mTxtPaySub.setOnClickListener(this);

	}
	
	/**
	 * Handles the order result on the main thread. Both outcomes restore the steppers and the pay
	 * listener removed in onClick; what 0 carries the error text and what 1 the order JSON.
	 */
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			if(msg.what==0){
				mImgPerReduce.setEnabled(true);
				mImgPerAdd.setEnabled(true);
				mImgPoiReduce.setEnabled(true);
				mImgPoiAdd.setEnabled(true);
				mTxtPaySub.setOnClickListener(NewOrderActivity.this);
				String errorMsg = (String)msg.obj;
				new ToastUtils(NewOrderActivity.this, errorMsg);
				System.out.println("errorMsg--" + errorMsg);
			}else if(msg.what==1){
				mImgPerReduce.setEnabled(true);
				mImgPerAdd.setEnabled(true);
				mImgPoiReduce.setEnabled(true);
				mImgPoiAdd.setEnabled(true);
				mTxtPaySub.setOnClickListener(NewOrderActivity.this);
				 JSONObject json=(JSONObject) msg.obj;
				 // The total passed on is the text shown in the price label, not a value from the
				 // response.
				 String piceStr=mTxtPriceNum.getText().toString().trim();
				 try {
					// A missing field throws JSONException, which is only printed, so no payment
					// screen opens.
					String orderno=json.getString("orderno");
					String fee=json.getString("fee");
					Intent intent =new Intent(NewOrderActivity.this,PayChoiceActivity.class);
 		  			intent.putExtra("ORDER_NO",orderno);
 		  			intent.putExtra("PRICE_NUM", piceStr);
 		  			startActivity(intent);
					System.out.println("order--"+orderno);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		};
	};

	/**
	 * Requires at least one person. The steppers are disabled and the pay listener detached so a
	 * second tap cannot send another order while one is pending.
	 */
	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.tv_new_order_pay_right){
			if(mPersonCost < 1){
				new ToastUtils(NewOrderActivity.this, "请输入人数");
				return;
			}
			mImgPerReduce.setEnabled(false);
			mImgPerAdd.setEnabled(false);
			mImgPoiReduce.setEnabled(false);
			mImgPoiAdd.setEnabled(false);
			mTxtPaySub.setOnClickListener(null);
			int clientId=User.getInstance().getId();
			// The fee sent with the order is the displayed total text.
			String cost=mTxtPriceNum.getText().toString().trim();
			String pointStr=mEtPoint.getText().toString().trim();
			// Point text that is empty or within the cap is submitted using mPointCost. A larger
			// value is reset to the cap and the pay listener reattached so the user can tap again.
			if(pointStr.equals("") || Integer.parseInt(pointStr) <= mPointMaxNum){
				generateOrder(mPersonCost,clientId,mPointCost,mCourseInfo.getId(),cost);
			}else{
				mEtPoint.setText(String.valueOf(mPointMaxNum));
				new ToastUtils(NewOrderActivity.this, "最多使用课价的10%,即"+mPointMaxNum+"积分");	
				mTxtPaySub.setOnClickListener(this);
			}
		}
	}
	
	/**
	 * Builds the logic with a callback that turns both results into Messages for mHandler. It then
	 * starts the request with the people count, user id, points, course id and total text.
	 */
	private void generateOrder(int number,int client,int point,int course,String fee){
		GenerateOrderLogic odLogic=new GenerateOrderLogic(new GenerateOrderLogic.GenerateOrderInterface() {
			
			@Override
			public void onGenerateOrder(JSONObject json) {
				Message message = Message.obtain();
				message.what=1;
				message.obj=json;
				mHandler.sendMessage(message);
			}
			
			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what=0;
				message.arg1=errCode;
				message.obj=errorMsg;
				mHandler.sendMessage(message);
			}
		});
		
		odLogic.generateOrder(number, client, point, course, fee);
		
	}

}
