/*
 * Lets the user spend points on one mall item. The user's points, the item's points and the item
 * id come from the launching intent, and name, phone and address are prefilled from the User
 * singleton but can be edited. Confirm validates the form, copies the entered values into the
 * fields and sends the request through ScoreMallLogic with the button disabled. Both callbacks
 * switch to the UI thread, show a dialog and enable the button again; success also stores the
 * returned total in the User singleton and on screen.
 */
package com.fq.android.fangtai;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.GoodsDetail;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.ScoreMallLogic;

public class ExchangeActivity extends BaseActivity implements View.OnClickListener{

	private TextView mTextUserScore;
	private TextView mTextItemScore;
	private EditText mEdtUserName,mEdtUserPhone,mEdtUserAddr;
	private Button mBtnExchange;
	private int mUserScore;
	private int mItemScore;
	private String mUserName,mUserPhone,mUserAddr;
	private int mItemId;
	private LinearLayout mLayout;
	
	@Override
	public int getContentId() {
		return R.layout.activity_exchange;
	}

	/**
	 * initData must run before initWidgets, which copies the loaded fields into the views.
	 * initWidgets must run before initListener, which needs the button and layout already found.
	 */
	@Override
	public void init() {
		this.initData();
		this.initWidgets();
		this.initListener();
		this.setTopLeftImgSrc(R.drawable.btn_back);
	}

	/**
	 * 数据初始化
	 */
	private void initData(){
		User mUser = User.getInstance();
		// Each int field is still 0 here, so a missing extra leaves the value at 0.
		mUserScore = getIntent().getIntExtra("mUserScore", mUserScore);
		mItemScore = getIntent().getIntExtra("mItemScore", mItemScore);
		mItemId = getIntent().getIntExtra("mItemId", mItemId);
		mUserName = mUser.getUserName();
		mUserPhone = mUser.getMobile();
		mUserAddr = mUser.getAddress();
	}
	
	/**
	 * 控件初始化
	 */
	private void initWidgets(){
		mTextUserScore = (TextView) findViewById(R.id.tv_exchange_user_score);
		mTextItemScore = (TextView) findViewById(R.id.tv_exchange_item_score);
		mEdtUserName = (EditText) findViewById(R.id.et_exchange_people_name);
		mEdtUserPhone = (EditText) findViewById(R.id.et_exchange_people_phone);
		mEdtUserAddr = (EditText) findViewById(R.id.et_exchange_people_addr);
		mBtnExchange = (Button) findViewById(R.id.btn_exchange_sure);
		mLayout = (LinearLayout) findViewById(R.id.exchange_layout);
		mTextUserScore.setText(mUserScore+"");
		mTextItemScore.setText(mItemScore+"");
		mEdtUserName.setText(mUserName);
		mEdtUserPhone.setText(mUserPhone);
		mEdtUserAddr.setText(mUserAddr);
	}
	
	private void initListener(){
		mBtnExchange.setOnClickListener(this);
		mLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exchange_layout:
			try {
				InputMethodManager im=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// getCurrentFocus() gives null when no view has focus, and the catch turns that
				// into a plain break. The break in both branches keeps this case from falling into
				// the confirm case.
				im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				break;
			} catch (Exception e) {
				break;
			}
		case R.id.btn_exchange_sure:
			String phone=mEdtUserPhone.getText().toString().trim();
			// Only the length counts, so any 11 characters after trimming pass, and 10 or 12
			// characters show the message.
			if (phone.length()!=11) {
				new LittleTextDialog(ExchangeActivity.this).setMessage("请输入正确的手机号！");
			}else if ("".equals(mEdtUserName.getText().toString())||"".equals(mEdtUserPhone.getText().toString())||"".equals(mEdtUserAddr.getText().toString())) {
				new LittleTextDialog(ExchangeActivity.this).setMessage("信息不完整！");
			} else {
				// 使用表单中填写的收货信息
				mUserName = mEdtUserName.getText().toString();
				mUserPhone = phone;
				mUserAddr = mEdtUserAddr.getText().toString();
				this.exchangeLogic();
				// The button stays disabled until a callback in exchangeLogic enables it, so a
				// second tap cannot send another request while one is pending.
				mBtnExchange.setEnabled(false);
			}
			break;
		}
	}
	
	/**
	 * 兑换
	 */
	private void exchangeLogic(){
		ScoreMallLogic mLogic = new ScoreMallLogic(new ScoreMallLogic.ScoreMallLogicInterface() {

			@Override
			public void onError(int errCode, final String errorMsg) {
				ExchangeActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						LittleTextDialog textDialog = new LittleTextDialog(ExchangeActivity.this);
						textDialog.setMessage(errorMsg);
						mBtnExchange.setEnabled(true);
					}
				});
			}

			@Override
			public void onDetailReturn(GoodsDetail detail) {
				return;
			}

			@Override
			public void onExchaged(final int point) {
				// The new total is stored before the UI update is posted, so the singleton is
				// updated even if the screen is gone.
				User.getInstance().setScore(point);
				ExchangeActivity.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						mTextUserScore.setText(point+"");
						LittleTextDialog textDialog = new LittleTextDialog(ExchangeActivity.this);
						textDialog.setMessage("换购成功");
						mBtnExchange.setEnabled(true);
					}
				});
			}
		});
		mLogic.requireExchageGiftById(mItemId, mUserName, mUserPhone, mUserAddr);
	}
}
