/*
 * Shows the cart and lets the user pick how many points to spend. init binds views and list
 * adapters, then getShopInfo asks CartShopLogic for the cart. Its callbacks post a Message to
 * mHandler, which shows an error toast or fills the product and course lists and computes the
 * point cap. Either edit label opens a points popup that is built on first use and then reused;
 * its plus and minus buttons move mPointCost while keeping mPointRemain equal to mPointNum minus
 * mPointCost. Both confirm buttons open ShopConfirmActivity, and onStop dismisses the popup if it
 * exists.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.adapter.CartCourseAdapter;
import com.fq.android.fangtai.adapter.CartProductAdapter;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.MyListView;
import com.fq.android.fangtai.widgets.PointPopupWindow;
import com.fq.fangtai.entity.CartCourse;
import com.fq.fangtai.entity.CartProduct;
import com.fq.fangtai.entity.ShopInfo;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CartShopLogic;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseFragmentActivity {
	private TextView mTitleName, mTitleNum, mTxtShopEdit, mTxtCourseEdit, mTxtCofirm;
	private TextView mTxtCost, mTxtPointRemain, mTxtPointMax, mTxtUse, mTxtPointDiscount;
	private ImageView mTitleBack, mImgPointReduce, mImgPointAdd;
	private FrameLayout mShopLayout, mCourseLayout, mCostLayout;
	private MyListView mShopListView, mCourseListView;

	private EditText mEtPointCost;
	private CartProductAdapter mProductAdapter;
	private CartCourseAdapter mCartCourseAdapter;
	private ArrayList<CartProduct> mCartProductList = null;
	private ArrayList<CartCourse> mCartCourseList = null;

	private int mPointNum;
	private int mPointRemain;
	/**
	 * Field initializers run in order while mPointNum is still 0, so this starts at 0. Loading the
	 * score later does not reset it.
	 */
	private int mPointCost = mPointNum;
	/**
	 * Cap on points for this cart. It stays 0 until the success message arrives.
	 */
	private int mPointMaxNum = 0;
	
	private PointPopupWindow mPopupPoint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_cart);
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
	protected void onStop() {
		super.onStop();
		// The popup is only created by showPoitPop, so it is null if the user never opened it.
		if (mPopupPoint != null) {
			mPopupPoint.dismiss();
		}
	}

	@Override
	protected void init() {
		mTitleBack = (ImageView) findViewById(R.id.img_shop_cart_title_back);
		mTitleName = (TextView) findViewById(R.id.tv_shop_cart_title_name);
		mTitleNum = (TextView) findViewById(R.id.tv_shop_cart_title_num);

		mTxtShopEdit = (TextView) findViewById(R.id.tv_shop_cart_mall_edit);
		mTxtCourseEdit = (TextView) findViewById(R.id.tv_shop_cart_course_edit);

		mShopLayout = (FrameLayout) findViewById(R.id.fl_shop_cart_mall);
		mCourseLayout = (FrameLayout) findViewById(R.id.fl_shop_cart_course);
		mShopListView = (MyListView) findViewById(R.id.lv_shop_cart_mall);
		mCourseListView = (MyListView) findViewById(R.id.lv_shop_cart_course);

		mCostLayout = (FrameLayout) findViewById(R.id.fl_shop_cart_cost);
		mTxtCofirm = (TextView) findViewById(R.id.tv_shop_cart_course_confirm);

		mProductAdapter = new CartProductAdapter(this);
		mShopListView.setAdapter(mProductAdapter);
		// Placeholder list that the success message replaces with the list from ShopInfo.
		mCartCourseList = new ArrayList<CartCourse>();
		mCartCourseAdapter = new CartCourseAdapter(this);
		mCourseListView.setAdapter(mCartCourseAdapter);
		
		// Runs last, after both adapters are attached, because the handler feeds results into
		// those adapters.
		getShopInfo();
	}

	@Override
	protected void initListener() {
		mTitleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithAnimation();
			}
		});
		mTxtShopEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPoitPop();
			}
		});
		mTxtCourseEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPoitPop();
			}
		});
		mTxtCofirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent confirmIntent = new Intent(ShopCartActivity.this, ShopConfirmActivity.class);
				startActivity(confirmIntent);
			}
		});

	}

	/**
	 * Handler() binds to the looper of the thread that builds the activity, so the view updates
	 * below run there. Message codes: 0 carries an error code in arg1 and text in obj; 1 carries a
	 * ShopInfo in obj.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				System.out.println("errCode--" + msg.arg1 + "errorMsg--" + (String) msg.obj);
				// The server's error text is shown to the user as a toast as well as printed.
				new ToastUtils(ShopCartActivity.this, (String) msg.obj);
			} else if (msg.what == 1) {
				ShopInfo itemInfo = (ShopInfo) msg.obj;
				
				mCartCourseList = itemInfo.getCartCourseList();
				mCartProductList = itemInfo.getCartProductList();
				// The account's points, and at most 10% of the cart's amount (in yuan) in points.
				mPointNum = User.getInstance().getScore();
				String amount = itemInfo.getAmount();
				// Example: amount "12.5" gives 12.5 * 100 = 1250, times 0.1 gives 125 points. A
				// null, empty or "null" amount gives 0. Any other non-numeric text makes
				// Double.parseDouble throw NumberFormatException.
				mPointMaxNum = (amount == null || amount.equals("") || amount.equals("null")) ? 0 : (int) ((Double.parseDouble(amount) * 100) * 0.1);
				// A null list leaves the section's visibility as the layout set it. An empty list
				// hides the section.
				if (mCartProductList != null){
					if (mCartProductList.size() == 0) {
						mShopLayout.setVisibility(View.GONE);
					} else {
						mShopLayout.setVisibility(View.VISIBLE);
						mProductAdapter.addList(mCartProductList);
					}
				}
				if (mCartCourseList != null){
					if (mCartCourseList.size() == 0) {
						mCourseLayout.setVisibility(View.GONE);
					} else {
						mCourseLayout.setVisibility(View.VISIBLE);
						mCartCourseAdapter.addList(mCartCourseList);
					}
				}				
			}
		}

	};

	public void getShopInfo() {
		// The logic object is not kept. Results come back only through the two callbacks, which
		// wrap them in Messages for mHandler instead of touching views directly.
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

	/**
	 * 显示积分选择吊框
	 */
	public void showPoitPop() {
		// The views are looked up and the listeners attached only once, on first open. Later calls
		// just show the same window again.
		if (null == mPopupPoint) {
			mPopupPoint = new PointPopupWindow(this, R.layout.popup_point_use);
			mPopupPoint.setWindow(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, R.style.popupAnimationUp);
			mTxtPointRemain = (TextView) mPopupPoint.getView().findViewById(R.id.tv_point_pop_point_current);
			mTxtPointMax = (TextView) mPopupPoint.getView().findViewById(R.id.tv_point_pop_point_all);
			mEtPointCost = (EditText) mPopupPoint.getView().findViewById(R.id.et_point_pop_point_num);
			mImgPointReduce = (ImageView) mPopupPoint.getView().findViewById(R.id.img_point_pop_point_reduce);
			mImgPointAdd = (ImageView) mPopupPoint.getView().findViewById(R.id.img_point_pop_point_add);
			mTxtPointDiscount = (TextView) mPopupPoint.getView().findViewById(R.id.tv_point_pop_point_discount);
			mTxtCost = (TextView) mPopupPoint.getView().findViewById(R.id.tv_point_pop_money_cost);
			mTxtUse = (TextView) mPopupPoint.getView().findViewById(R.id.tv_point_pop_confirm);
			mImgPointReduce.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Lower bound is 0. Example: at 0, a tap goes to -1 and is clamped back to 0,
					// leaving mPointRemain equal to the full score.
					mPointCost--;
					if (mPointCost < 0) {
						mPointCost = 0;
					}
					mPointRemain = mPointNum - mPointCost;
					mEtPointCost.setText(String.valueOf(mPointCost));
				    mTxtPointRemain.setText(String.valueOf(mPointRemain) + "分");
				}
			});
			mImgPointAdd.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The score limit is checked first, so a score below the cap wins. Otherwise,
					// after the increment, cost - 1 == mPointMaxNum means the value was already at
					// the cap. Example: with a cap of 125, 125 becomes 126, 126 - 1 == 125, and it
					// is set back to 125 with a toast. With a cap of 0, the first tap goes 0 to 1
					// and back to 0.
					mPointCost++;
					if (mPointCost > mPointNum) {
						mPointCost = mPointNum;
						new ToastUtils(ShopCartActivity.this, "积分已不够");
					}else if (mPointCost-1 == mPointMaxNum){
						mPointCost = mPointMaxNum;
						new ToastUtils(ShopCartActivity.this, "最多使用课价的10%,即" + mPointMaxNum + "积分");
					}
					mPointRemain = mPointNum - mPointCost;
					mEtPointCost.setText(String.valueOf(mPointCost));
					mTxtPointRemain.setText(String.valueOf(mPointRemain) + "分");
				}
			});
			// Opens the confirm screen with no extras, then closes the popup.
			mTxtUse.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent confirmIntent = new Intent(ShopCartActivity.this, ShopConfirmActivity.class);
					startActivity(confirmIntent);
					mPopupPoint.dismiss();
				}
			});
		}
		// Anchored to the root layout at the bottom. The text fields inside are only updated by
		// the plus and minus taps, not when the popup is shown.
		mPopupPoint.showAtLocation((View) findViewById(R.id.rl_shop_cart_layout), Gravity.BOTTOM, 0, 0);
	}

}
