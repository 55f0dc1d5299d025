/*
 * Shows one offline activity, fetched by the id passed in the launching intent, and lets the user
 * enroll in it or add it to and remove it from favorites. init reads the id and the city, builds
 * the views, then starts the detail request. The answer fills the views and sets mDetial and
 * mDataPass, on which the apply button and the top-right favorite icon depend. Until the answer
 * arrives, apply reports the activity as expired and the favorite icon ignores clicks. Each action
 * first checks for a non-empty Constants.mToken and otherwise offers the login screen.
 */
package com.fq.android.fangtai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.tools.Tool;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomDialog;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.City;
import com.fq.fangtai.entity.OfflineActivityInfo;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CancelCollectActionLogic;
import com.fq.fangtai.logic.CollectActionLogic;
import com.fq.fangtai.logic.EnrollLogic;
import com.fq.fangtai.logic.OffLineActivityDetialLogic;
import com.fq.fangtai.util.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OFFActionDetailActivity extends BaseActivity {
	// 主题内容
	private ImageView mImgActionPic;
	private TextView mActionTitle;
	private TextView mActionTime;
	private TextView mActionSpace;
	private TextView mActionDetail;
	private TextView mCountPeople;
	// 活动是否仍在有效期内
	private boolean mDataPass;

	/**
	 * Stays unselected until the detail arrives; after that its selected state mirrors whether the
	 * activity is still open for enrollment.
	 */
	private Button mBtnApply;
	private Button mBtnSeeOther;

	// 当前浏览的活动Id
	private int mActionId;
	//当前活动对象
	private OfflineActivityInfo mDetial;
	//收藏图标
	private ImageView mTopRightBtn;
	//城市对象
	private City city;


	/**
	 * Finds every view and wires the two bottom buttons. It runs before the detail request, so the
	 * handlers have to cope with mDetial still being null and mDataPass still being false.
	 */
	private void initWidgets() {
		// 主题活动基本内容
		setTopLeftImgSrc(R.drawable.btn_back);
		//右上角未收藏的图标
		setTopRightImgSrc(R.drawable.selector_img_collect_bg);
		mImgActionPic = (ImageView) findViewById(R.id.img_action_des_pic);
		mActionTitle = (TextView) findViewById(R.id.tv_action_des_title);
		mActionTime = (TextView) findViewById(R.id.tv_action_des_time);
		mActionSpace = (TextView) findViewById(R.id.tv_action_des_space);
		mActionDetail = (TextView) findViewById(R.id.tv_action_des_detail);
		mCountPeople = (TextView) findViewById(R.id.tv_action_des_count_people);
		mBtnApply = (Button) findViewById(R.id.btn_action_describe_apply);
		mBtnSeeOther = (Button) findViewById(R.id.btn_action_describe_see_other);

		// 数据返回前报名按钮为未选中状态
		mBtnApply.setSelected(false);
		// 右上角按钮，收藏图标
		mTopRightBtn = super.getTopRightBtn();

		// Button点击事件
		mBtnSeeOther.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 跳转到Push页面
				Intent mIntent = new Intent();
				mIntent.setClass(OFFActionDetailActivity.this,
						PushActivity.class);
				mIntent.putExtra("pushStyle", 2);
				// The city is handed over by writing into PushActivity's static mCurrentCity, not
				// as an intent extra, so it has to be set before startActivity.
				PushActivity.mCurrentCity.setId(city.getId());
				PushActivity.mCurrentCity.setName(city.getName());
				startActivity(mIntent);

			}
		});

		// 报名按钮的事件
		mBtnApply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 判断有无登陆
				if (Constants.mToken == null || Constants.mToken.equals("")) {
					// A null or empty token counts as logged out, the same test that guards
					// favoriting below; this dialog only offers a way to the login screen.
					CustomDialog mCustomDialog = new CustomDialog(
							OFFActionDetailActivity.this);
					mCustomDialog.setTitle("尚未登录账户！现在就去？");
					mCustomDialog.setNegativeButton(R.string.btn_cancel,
							new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mCustomDialog.dismiss();
						}
					});
					mCustomDialog.setPositiveListener(R.string.btn_sure,
							new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mCustomDialog.dismiss();
							startActivity(new Intent(
									OFFActionDetailActivity.this,
									LoginActivity.class));
						}
					});
				} else if (mDataPass) {
					// Reached only when logged in and mDataPass is true, which also means the
					// detail has arrived and mDetial is set.
					final CustomDialog dialog = new CustomDialog(
							OFFActionDetailActivity.this);
					dialog.setTitle("留下你的联系方式");
					// Both fields are prefilled from the account's name and mobile; the second
					// field uses phone input.
					dialog.setEdtFirstText(User.getInstance().getUserName());
					dialog.setEdtSecondText(User.getInstance().getMobile(),
							InputType.TYPE_CLASS_PHONE);
					dialog.setEdtFirstHint(R.string.hint_real_name);
					dialog.setEdtSecondHint(R.string.hint_phone);
					dialog.setSingleListener(R.string.apply, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String mUserName = dialog.getEdtFirstText();
							String mUserPhone = dialog.getEdtSecondText();
							// The checks run in order and stop at the first failure, keeping the
							// dialog open: an empty name, a name longer than 10 characters, then a
							// phone that is not exactly 11 characters long. A 10-digit phone, for
							// example, passes the name checks and fails at the third.
							if ("".equals(mUserName)) {
								showToast("请输入您的姓名", 1);
							} else if (mUserName.length() > 10) {
								showToast("姓名长度不能大于10", 1);
							} else if ("".equals(mUserPhone)
									|| mUserPhone.length() != 11) {
								showToast("请输入正确的手机号", 1);
							} else {
								// 关闭Dialog
								dialog.dismiss();
								//progressDialog请求对话框
								final CustomProgressDialog progressDialog = new CustomProgressDialog(
										OFFActionDetailActivity.this);
								// Both callbacks post their view changes with runOnUiThread, so
								// they work from whatever thread the request answers on.
								EnrollLogic logic = new EnrollLogic(
										new EnrollLogic.EnrollInteface() {
											@Override
											public void onError(int errCode,
													String errorMsg) {
												// 弹出错误信息
												runOnUiThread(new Runnable() {

													@Override
													public void run() {
														progressDialog.dismiss();
														LittleTextDialog textDialog = new LittleTextDialog(
																OFFActionDetailActivity.this);
														textDialog
														.setMessage(errorMsg);
													}
												});

											}

											@Override
											public void feedbackEnroll(
													int enrollNum) {
												dialog.dismiss();
												runOnUiThread(new Runnable() {

													@Override
													public void run() {
														progressDialog.dismiss();
														new LittleTextDialog(
																OFFActionDetailActivity.this)
														.setMessage("报名成功");
														// The returned enrollNum is not used; the text is
														// the loaded count plus one, so 5 of 20 becomes
														// "6/20人". The + runs left to right, so 5 and 1 are
														// added as numbers before the empty string turns the
														// sum into text.
														mCountPeople.setText(new StringBuilder().append(
																mDetial.getEnrollNum() + 1 + "").append("/")
																.append(mDetial
																		.getTotalNum()).append("人").toString());
													}
												});

											}

										});
								// The phone goes first and the name second, both read again from
								// the dialog fields after validation.
								logic.requestEnrollActivity(
										dialog.getEdtSecondText(),
										dialog.getEdtFirstText(), mActionId);
							}
						}
					});
				} else {
					// Also shown before the detail has loaded, because mDataPass starts false.
					new LittleTextDialog(OFFActionDetailActivity.this)
					.setMessage("活动已过期");
				}
			}
		});

	}

	@Override
	public int getContentId() {

		return R.layout.activity_action_describe;
	}

	/**
	 * The activity id falls back to 0 when the extra is absent. The views are built before the
	 * detail request starts, so its callback finds every view already in place.
	 */
	@Override
	public void init() {
		// 通过Intent传递过来的活动ID
		mActionId = getIntent().getIntExtra("actionId", 0);
		
		// The city falls back to id 1 when there is no "cityId" extra, and its name is null when
		// "cityName" is absent; only the see-other button uses it.
		city=new City();
		city.setId(getIntent().getIntExtra("cityId", 1));
		city.setName(getIntent().getStringExtra("cityName"));
		// 初始化UI
		initWidgets();
		// 获取活动详细信息
		getActionInfo();
	}

	// 从服务端传递过来的主题活动信息
	private void getActionInfo() {
		// progressDialog请求对话框
		final CustomProgressDialog progressDialog = new CustomProgressDialog(
				this);
		// The progress dialog is closed in both callbacks. On success every view update, including
		// storing mDetial, happens on the UI thread.
		OffLineActivityDetialLogic logic = new OffLineActivityDetialLogic(
				new OffLineActivityDetialLogic.ActivityDetialLogicInterface() {
					@Override
					public void onError(int errCode, String errorMsg) {
						progressDialog.dismiss();
						new LittleTextDialog(OFFActionDetailActivity.this)
						.setMessage("获取信息失败");
					}

					@Override
					public void onDataReturn(final OfflineActivityInfo detial) {
						progressDialog.dismiss();
						// 获得数据后，切换到UI线程处理
						runOnUiThread(new Runnable() {

							@SuppressLint("SimpleDateFormat")
							@Override
							public void run() {
								//便于收藏用
								mDetial = detial;
								//恢复收藏状态
								mTopRightBtn.setSelected(detial.isFavorite());
								// The favorite icon was set from isFavorite just above, and
								// onTopRightBtnClick reads that selected state to choose between
								// adding and removing the favorite.
								ImageManager
								.getInstance()
								.displayImage(mImgActionPic,
										detial.getPhoto(),
										R.drawable.default1);
								mActionTitle.setText(detial.getName());
								Date dateFrom, dateTo;
								// Dates arrive as yyyy-MM-dd and are shown as yyyy.MM.dd, joined
								// by a hyphen. If either date fails to parse, the time text keeps
								// its previous content and the remaining fields are still filled.
								try {
									dateFrom = new SimpleDateFormat(
											"yyyy-MM-dd").parse(detial
													.getDateFrom());
									dateTo = new SimpleDateFormat("yyyy-MM-dd").parse(detial
											.getDateTo());
									String mDateFrom = new SimpleDateFormat(
											"yyyy.MM.dd").format(dateFrom);
									String mDateTo = new SimpleDateFormat(
											"yyyy.MM.dd").format(dateTo);

									mActionTime.setText(new StringBuilder().append(mDateFrom).append("-")
											.append(mDateTo).toString());
								} catch (ParseException e) {
									e.printStackTrace();
								}

								mActionSpace.setText(detial.getAddress());
								mActionDetail.setText(detial.getDescription());
								// Shown as enrolled/total followed by 人, the same form the
								// enrollment success handler writes.
								mCountPeople.setText(new StringBuilder().append(detial.getEnrollNum()).append("/")
										.append(detial.getTotalNum()).append("人")
										.toString());
								// 判断时间是否过期
								mDataPass = Tool.compareDate(detial.getDateTo());

								//判断时候时间已经过期
								mBtnApply.setSelected(mDataPass);
								//已经过期
								if(!mDataPass){
									// mDataPass is set just above from Tool.compareDate on the end
									// date. It marks the apply button selected and gates
									// enrollment in its click handler; when it is false, the
									// button background is swapped as well.
									mBtnApply.setBackgroundResource(R.drawable.selector_btn_apply_bg);
								}
								
							}
						});

					}

				});
		//输入ID
		logic.requireDataWithActivityId(mActionId);
	}
	
	
	/**
	 * Does nothing until the detail has loaded, because collectItem and cancelCollectItem read
	 * mDetial's id. A selected icon means the activity is already a favorite, so a click removes
	 * it; otherwise the click adds it. Either way, a missing or empty token shows the login prompt
	 * instead.
	 */
	@Override
	public void onTopRightBtnClick(View view) {
		if(mDetial != null){
		// 判断mTopRightBtn的状态
		if (mTopRightBtn.isSelected()) {
			// 判断有无登陆
			if (Constants.mToken == null || Constants.mToken.equals("")) {
				CustomDialog mCustomDialog = new CustomDialog(
						OFFActionDetailActivity.this);
				mCustomDialog.setTitle("尚未登录账户！现在就去？");
				mCustomDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mCustomDialog.dismiss();
					}
				});
				mCustomDialog.setPositiveListener(R.string.btn_sure, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mCustomDialog.dismiss();
						startActivity(new Intent(OFFActionDetailActivity.this,LoginActivity.class));
					}
				});
			} else {
				// 点击后取消收藏操作
				cancelCollectItem();
			}
		} else {
				// 判断有无登陆
				if (Constants.mToken == null || Constants.mToken.equals("")) {
					CustomDialog mCustomDialog = new CustomDialog(
							OFFActionDetailActivity.this);
					mCustomDialog.setTitle("尚未登录账户！现在就去？");
					mCustomDialog.setNegativeButton(R.string.btn_cancel,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									mCustomDialog.dismiss();
								}
							});
					mCustomDialog.setPositiveListener(R.string.btn_sure,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									mCustomDialog.dismiss();
									startActivity(new Intent(
											OFFActionDetailActivity.this,
											LoginActivity.class));
								}
							});
				} else {
					// 点击后添加到收藏列表
					collectItem();
				}
			}
		}
	}

	/**
	 * 收藏
	 */
	private void collectItem() {
		//progressDialog请求对话框
		final CustomProgressDialog progressDialog = new CustomProgressDialog(
				this);
		// 请求收藏接口
		new CollectActionLogic(
				new CollectActionLogic.CollectActionLogicInterface() {

					@Override
					public void onError(int errCode, String errorMsg) {
						progressDialog.dismiss();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressDialog.dismiss();
								new LittleTextDialog(OFFActionDetailActivity.this)
								.setMessage("收藏失败");
							}
						});

					}

					// The icon is marked only after the server confirms, so after a failed request
					// the next click tries to add the favorite again.
					@Override
					public void onReturn(int responce) {
						progressDialog.dismiss();

						// 收藏成功
						new LittleTextDialog(OFFActionDetailActivity.this)
						.setMessage("收藏成功");

						// 改变收藏图片
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								mTopRightBtn.setSelected(true);
							}
						});

					}
				}, User.getInstance().getId(), mDetial.getId(), "activity");
	}

	/**
	 * 取消收藏操作
	 */
	private void cancelCollectItem() {
		//progressDialog请求对话框
		final CustomProgressDialog progressDialog = new CustomProgressDialog(
				this);
		// 请求取消收藏接口
		new CancelCollectActionLogic(
				new CancelCollectActionLogic.CancelCollectActionLogicInterface() {

					// A failure leaves the icon selected, so the next click tries to remove the
					// favorite again.
					@Override
					public void onError(int errCode, String errorMsg) {
						progressDialog.dismiss();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								new LittleTextDialog(OFFActionDetailActivity.this)
								.setMessage("取消收藏失败");
							}
						});

					}

					// On success the icon is cleared on the UI thread, so the next click adds the
					// favorite again.
					@Override
					public void onCancelReturn(int responce) {
						progressDialog.dismiss();
						// 取消收藏成功
						new LittleTextDialog(OFFActionDetailActivity.this)
						.setMessage("取消收藏");
						// 改变收藏图片
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								mTopRightBtn.setSelected(false);
							}
						});
					}
				}, User.getInstance().getId(), mDetial.getId(), "activity");

	}
}
