/*
 * Shows the order confirmation for the cart. init adds a title bar fragment whose left button
 * finishes the screen, binds views and adapters, then fetches the cart again through
 * CartShopLogic. mHandler fills the product and course sections and sets fixed subtotal and total
 * texts. Tapping the address row opens AddressChoiceActivity for a result, and onActivityResult
 * copies the chosen name, phone and address into the header. Tapping submit opens
 * PayChoiceActivity with constant ORDER_NO and PRICE_NUM extras.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.adapter.CartCourseConfirmAdapter;
import com.fq.android.fangtai.adapter.CartProductConfirmAdapter;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.fangtai.entity.CartCourse;
import com.fq.fangtai.entity.CartProduct;
import com.fq.fangtai.entity.MyAddress;
import com.fq.fangtai.entity.ShopInfo;
import com.fq.fangtai.logic.CartShopLogic;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 确认订单
 */
public class ShopConfirmActivity extends BaseFragmentActivity {
	private RelativeLayout mAddressLayout;
	private TextView mTxtAddName, mTxtAddTel, mTxtAddDetail, mTxtPointDis;
	private TextView mTxtShopTotal, mTxtCourseTotal;
	private TextView mTxtSubtal, mTxtTotal;
	private FrameLayout mShopLayout, mCourseLayout, mCostLayout, mDiscountLayout;
	private FrameLayout mConfirmLayout; // 提交订单
	private MyListView mShopListView, mCourseListView;
	private CheckBox mAddCheck;

	private CartProductConfirmAdapter mProductConfirmAdapter;
	private CartCourseConfirmAdapter mCourseConfirmAdapter;
	/**
	 * Request code that links startActivityForResult in initListener with the check in
	 * onActivityResult.
	 */
	private int ADDRESS_RESULT = 100;

	private ArrayList<CartCourse> mCartCourseList = null;
	private ArrayList<CartProduct> mCartProductList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_confirm);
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
		CommonTitleBarFragment f = FragmentCreator.newCommonTitleBar(R.string.shop_confirm_title);
		// The title bar is added before the views are looked up, and setListener wires its
		// buttons. The right button does nothing.
		addFragment(R.id.shop_confirm_title_layout, f, false);
		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
			@Override
			public void onRightButtonClick() {
			}

			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});

		mAddressLayout = (RelativeLayout) findViewById(R.id.rl_shop_confirm_address);
		mAddCheck = (CheckBox) findViewById(R.id.cb_shop_confirm_chekbox);
		mTxtAddName = (TextView) findViewById(R.id.tv_shop_confirm_address_name);
		mTxtAddTel = (TextView) findViewById(R.id.tv_shop_confirm_address_tel);
		mTxtAddDetail = (TextView) findViewById(R.id.tv_shop_confirm_address_detail);

		mDiscountLayout = (FrameLayout) findViewById(R.id.fl_shop_confirm_point_discount);
		mTxtPointDis = (TextView) findViewById(R.id.tv_shop_confirm_point_discount);
		mShopLayout = (FrameLayout) findViewById(R.id.fl_shop_confirm_mall);
		mTxtShopTotal = (TextView) findViewById(R.id.tv_shop_confirm_mall_cost_total);
		mShopListView = (MyListView) findViewById(R.id.lv_shop_confirm_mall);
		mCourseLayout = (FrameLayout) findViewById(R.id.fl_shop_confirm_course);
		mTxtCourseTotal = (TextView) findViewById(R.id.tv_shop_confirm_course_cost_total);
		mCourseListView = (MyListView) findViewById(R.id.lv_shop_confirm_course);
		mCostLayout = (FrameLayout) findViewById(R.id.fl_shop_confirm_subtotal);
		mTxtSubtal = (TextView) findViewById(R.id.tv_shop_confirm_subtotal);
		mConfirmLayout = (FrameLayout) findViewById(R.id.fl_shop_confirm_confirm);
		mTxtTotal = (TextView) findViewById(R.id.tv_shop_confirm_total);

		mCartCourseList = new ArrayList<CartCourse>();
		mCourseConfirmAdapter = new CartCourseConfirmAdapter(this);
		mCourseListView.setAdapter(mCourseConfirmAdapter);
		mCartProductList = new ArrayList<CartProduct>();
		mProductConfirmAdapter = new CartProductConfirmAdapter(this);
		mShopListView.setAdapter(mProductConfirmAdapter);
		// Starts checked. It is set checked again whenever an address comes back.
		mAddCheck.setChecked(true);
		
		getShopInfo();
	}

	@Override
	protected void initListener() {
		mAddressLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShopConfirmActivity.this, AddressChoiceActivity.class);
				startActivityForResult(intent, ADDRESS_RESULT);
			}
		});
		mConfirmLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentpay = new Intent(ShopConfirmActivity.this, PayChoiceActivity.class);
				// Both extras are passed as Strings, including the price.
				intentpay.putExtra("ORDER_NO", "1234567");
				intentpay.putExtra("PRICE_NUM", "150");
				startActivity(intentpay);
			}
		});
	}

	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Unlike the cart screen, an error here is only printed to standard output. Nothing is
			// shown to the user.
			if (msg.what == 0) {
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
			} else if (msg.what == 1) {
				ShopInfo itemInfo = (ShopInfo) msg.obj;		
				mCartCourseList = itemInfo.getCartCourseList();
				mCartProductList = itemInfo.getCartProductList();
				// The discount row is always made visible, with its label only and no amount.
				mDiscountLayout.setVisibility(View.VISIBLE);
				mTxtPointDis.setText("已优惠：");
				if (mCartProductList != null){
					if (mCartProductList.size() == 0) {
						mShopLayout.setVisibility(View.GONE);
					} else {
						mShopLayout.setVisibility(View.VISIBLE);
						mTxtShopTotal.setText("小计：");
						mProductConfirmAdapter.addList(mCartProductList);
					}
				}
				if (mCartCourseList != null){
					if (mCartCourseList.size() == 0) {
						mCourseLayout.setVisibility(View.GONE);
					} else {
						mCourseLayout.setVisibility(View.VISIBLE);
						mTxtCourseTotal.setText("小计：");
						mCourseConfirmAdapter.addList(mCartCourseList);
					}
				}
				// These totals are constant strings, not computed from the lists above.
				mTxtSubtal.setText("￥5000.00");
				mTxtTotal.setText("合计￥5000.00");
			}
		}

	};

	public void getShopInfo() {
		// Same callback-to-Message bridge as the cart screen. Code 0 is error, code 1 is a
		// ShopInfo.
		new CartShopLogic(new CartShopLogic.CartShopLogicInterface() {

			@Override
			public void onError(int errCode, String errorMsg) {
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = errCode;
				message.obj = errorMsg;
				mHandler.sendMessage(message);
			}

			@Override
			public void OnCartShop(ShopInfo shopInfo) {
				Message message = Message.obtain();
				message.what = 1;
				message.obj = shopInfo;
				mHandler.sendMessage(message);
			}

		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ADDRESS_RESULT) {
			// Cancelled or other results leave the current address text unchanged.
			if (resultCode == RESULT_OK) {
				// Depends on the chooser returning an Intent whose ADDRESS_INFO extra holds a
				// serialized MyAddress. The fields are read straight from it.
				MyAddress addressInfo = (MyAddress) data.getSerializableExtra("ADDRESS_INFO");
				mAddCheck.setChecked(true);
				mTxtAddName.setText(addressInfo.getName());
				mTxtAddTel.setText(addressInfo.getPhone());
				mTxtAddDetail.setText(addressInfo.getAddress());
			}
		}
	}

}
