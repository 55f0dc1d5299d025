/*
 * Shows one offline course's details and lets the user enroll in it, favorite or unfavorite it,
 * open its address on a map, or jump to other courses for the same city. init reads the course id,
 * image URL and city from the launching Intent, binds views and listeners, then asks
 * OffLineClassDetialLogic for the course. That callback stores the result in mDetial, fills the
 * views on the UI thread and sets mDatePass. Enrolling and the favorite button both check
 * Constants.mToken first and offer a login dialog when it is null or empty. Favorite actions and
 * the enrolled-count update read mDetial, so they rely on the fetch having returned.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.adapter.CourseListAdapter;
import com.fq.android.fangtai.tools.Tool;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.widgets.CustomDialog;
import com.fq.android.fangtai.widgets.CustomProgressDialog;
import com.fq.android.fangtai.widgets.HorizontialListView;
import com.fq.android.fangtai.widgets.LittleTextDialog;
import com.fq.fangtai.entity.City;
import com.fq.fangtai.entity.OffiineClassDetial;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.CancelCollectActionLogic;
import com.fq.fangtai.logic.CollectActionLogic;
import com.fq.fangtai.logic.EnrollLogic;
import com.fq.fangtai.logic.OffLineClassDetialLogic;
import com.fq.fangtai.util.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 线下课程详情界面
 */

public class OFFCourseDetailActivity extends BaseActivity implements OnClickListener
{
	private HorizontialListView mCourseList;
	private TextView mCourseTitle, mCourseDate, mCourseDes, mTeacher, mCost,
			mCourseTime, mPeopleCount;
	private Button mBtnApply, mBtnSeeOther;
	private CourseListAdapter mAdapter;
	private String mCourseUrl;
	private ImageView mImgCourse, mTopRightBtn;
	/**
	 * Comes from the "courseId" extra and defaults to 0 when absent; it is sent to both the detail
	 * request and the enroll request.
	 */
	private int mCourseId;
	/**
	 * Built from the Intent with id defaulting to 1 and a name that may be null; it is copied into
	 * PushActivity's shared city when "see other" is tapped.
	 */
	private City city;
	private TextView mAddress;
	private RelativeLayout mAddressLayout;
	/**
	 * Set only in the detail callback; true lets the apply button open the enroll dialog, false
	 * makes it show the course-ended message. It stays false until the course data arrives.
	 */
	private boolean mDatePass;
	/**
	 * Null until onDataReturn runs; onTopRightBtnClick ignores taps while it is null, which keeps
	 * collectItem and cancelCollectItem from dereferencing it.
	 */
	private OffiineClassDetial mDetial;

	@Override
	public int getContentId()
	{
		return R.layout.activity_course_detail;
	}

	@Override
	public void init()
	{

		// The order matters: the adapter and city must exist before initWeights binds the list,
		// and listeners are attached before the asynchronous fetch starts.
		mCourseId = getIntent().getIntExtra("courseId", 0);
		mCourseUrl = getIntent().getStringExtra("courseUrl");
		mAdapter = new CourseListAdapter(this);
		city = new City();
		city.setId(getIntent().getIntExtra("cityId", 1));
		city.setName(getIntent().getStringExtra("cityName"));

		initWeights();
		initListener();
		getCourseInfo();

	}

	private void initWeights()
	{

		setTopLeftImgSrc(R.drawable.btn_back);
		setTopRightImgSrc(R.drawable.selector_img_collect_bg);
		// The top-right button's selected state stands for "already favorited" and decides whether
		// a tap collects or cancels.
		mTopRightBtn = getTopRightBtn();

		mCourseTitle = (TextView) findViewById(R.id.tv_course_detail_title);
		mCourseDes = (TextView) findViewById(R.id.tv_course_detail_des);
		mCourseDate = (TextView) findViewById(R.id.tv_course_detail_date);
		mCourseTime = (TextView) findViewById(R.id.tv_course_detail_time);
		mPeopleCount = (TextView) findViewById(R.id.tv_course_detail_people_count);
		mCost = (TextView) findViewById(R.id.tv_course_detail_fee);
		mTeacher = (TextView) findViewById(R.id.tv_course_detail_teacher);
		mBtnApply = (Button) findViewById(R.id.btn_course_detail_apply);
		mBtnSeeOther = (Button) findViewById(R.id.btn_course_detail_see_other);
		// Starts unselected so the button looks inactive until the fetched date decides its state.
		mBtnApply.setSelected(false);
		mImgCourse = (ImageView) findViewById(R.id.img_course_detail);
		mCourseList = (HorizontialListView) findViewById(R.id.hlv_course_detail_list);
		mCourseList.setAdapter(mAdapter);
		// The list image comes from the URL passed in the Intent, not from the fetched detail, so
		// it can load before the detail request returns.
		ImageManager.getInstance().displayImage(mImgCourse, mCourseUrl,
				R.drawable.default1);
		mAddress = (TextView) findViewById(R.id.address);
		mAddressLayout = (RelativeLayout) findViewById(R.id.relayout2);
	}

	private void initListener()
	{
		mBtnApply.setOnClickListener(this);
		mBtnSeeOther.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_course_detail_apply:
				// A null or empty token counts as logged out; the user is offered LoginActivity
				// instead of enrolling.
				if (Constants.mToken == null || Constants.mToken.equals(""))
				{

					final CustomDialog mCustomDialog = new CustomDialog(this);
					mCustomDialog.setTitle("尚未登录账户！现在就去？");
					mCustomDialog.setNegativeButton(R.string.btn_cancel,
							new OnClickListener()
							{
								@Override
								public void onClick(View arg0)
								{
									mCustomDialog.dismiss();
								}

							});
					mCustomDialog.setPositiveListener(R.string.btn_sure,
							new OnClickListener()
							{
								@Override
								public void onClick(View arg0)
								{
									mCustomDialog.dismiss();
									Intent mIntent = new Intent(OFFCourseDetailActivity.this,
											LoginActivity.class);
									startActivity(mIntent);
								}
							});
				} else
				{

					if (mDatePass)
					{
						final CustomDialog dialog = new CustomDialog(this);
						dialog.setTitle("留下你的联系方式");
						// Prefills the name and phone from the shared User; the second field also
						// receives 3, which CustomDialog interprets.
						dialog.setEdtFirstText(User.getInstance().getUserName());
						dialog.setEdtSecondText(User.getInstance().getMobile(), 3);
						dialog.setEdtFirstHint(R.string.hint_real_name);
						dialog.setEdtSecondHint(R.string.hint_phone);
						dialog.setSingleListener(R.string.apply, new OnClickListener()
						{

							@Override
							public void onClick(View arg0)
							{
								/**
								 * 报名
								 * 
								 * 验证输入信息
								 */
								String mUserName = dialog.getEdtFirstText();
								String mUserPhone = dialog.getEdtSecondText();
								// Checks run in order and stop at the first failure: an empty
								// name, then a name longer than 10 characters (an 11-character
								// name is rejected), then a phone that is empty or not exactly 11
								// characters (a 10-character entry is rejected).
								if ("".equals(mUserName))
								{
									showToast("请输入您的姓名", 1);
									return;
								} else if (mUserName.length() > 10)
								{
									showToast("姓名长度不能大于10", 1);
									return;
								}
									else if ("".equals(mUserPhone)
										|| mUserPhone.length() != 11)
								{
									showToast("请输入正确的手机号", 1);
									return;
								}
								dialog.dismiss();
								// The progress dialog is dismissed by whichever callback runs,
								// error or success.
								final CustomProgressDialog progressDialog = new CustomProgressDialog(
										OFFCourseDetailActivity.this);
								EnrollLogic logic = new EnrollLogic(new EnrollLogic.EnrollInteface()
								{

									@Override
									public void onError(int errCode, final String errorMsg)
									{
										// The callbacks may arrive off the UI thread, so dialog
										// and view changes are posted with runOnUiThread.
										runOnUiThread(new Runnable()
										{

											@Override
											public void run()
											{
												progressDialog.dismiss();
												final LittleTextDialog textDialog = new LittleTextDialog(
														OFFCourseDetailActivity.this);
												textDialog.setMessage(errorMsg);

											}

										});
									}

									@Override
									public void feedbackEnroll(int enrollNum)
									{
										dialog.dismiss();
										runOnUiThread(new Runnable()
										{

											@Override
											public void run()
											{
												progressDialog.dismiss();
												LittleTextDialog textDialog = new LittleTextDialog(
														OFFCourseDetailActivity.this);
												textDialog.setMessage("报名成功");

												// The count is rebuilt from the fetched mDetial plus
												// one rather than from enrollNum, and mDetial itself
												// is not changed; with 5 of 20 enrolled the label
												// becomes "6/20人".
												mPeopleCount.setText((mDetial.getEnrollNum() + 1)
														+ "/" + mDetial.getTotalNum()
														+ "人");
											}
										});
									}
								});
								// The enroll request reads the same two dialog fields that were
								// validated above, with the phone first and the name second.
								logic.requestEnrollCourse(dialog.getEdtSecondText(),
										dialog.getEdtFirstText(), mCourseId);

							}
						});

					} else
					{
						// Reached when mDatePass is false; returning skips the break, which has
						// the same effect here.
						new LittleTextDialog(this).setMessage("课程已结束");
						return;

					}

				}

				break;
			case R.id.btn_course_detail_see_other:
				Intent mIntent = new Intent();
				mIntent.setClass(this, PushActivity.class);
				mIntent.putExtra("pushStyle", 1);
				// PushActivity reads its city from a static field, so the id and name are written
				// before the activity starts; "pushStyle" 1 is passed as an extra.
				PushActivity.mCurrentCity.setId(city.getId());
				PushActivity.mCurrentCity.setName(city.getName());
				startActivity(mIntent);
				break;
			default:
				break;
		}

	}

	@Override
	public void onTopRightBtnClick(View view)
	{
		// Taps before the course data loads do nothing, because both actions need mDetial.getId().
		if (mDetial != null)
		{

			// Selected means the course is already a favorite, so a logged-in tap cancels it;
			// unselected means a logged-in tap adds it. Either way a missing token leads to the
			// login prompt.
			if (mTopRightBtn.isSelected())
			{
				if (Constants.mToken == null || Constants.mToken.equals(""))
				{

					final CustomDialog mCustomDialog = new CustomDialog(this);
					mCustomDialog.setTitle("尚未登录账户！现在就去？");
					mCustomDialog.setNegativeButton(R.string.btn_cancel,
							new OnClickListener()
							{
								@Override
								public void onClick(View arg0)
								{
									mCustomDialog.dismiss();
								}

							});
					mCustomDialog.setPositiveListener(R.string.btn_sure,
							new OnClickListener()
							{
								@Override
								public void onClick(View arg0)
								{
									mCustomDialog.dismiss();
									Intent mIntent = new Intent(OFFCourseDetailActivity.this,
											LoginActivity.class);
									startActivity(mIntent);
								}
							});
				} else
				{
					cancelCollectItem();
				}

			} else
			{
				if (Constants.mToken == null || Constants.mToken.equals(""))
				{

					final CustomDialog mCustomDialog = new CustomDialog(this);
					mCustomDialog.setTitle("尚未登录账户！现在就去？");
					mCustomDialog.setNegativeButton(R.string.btn_cancel,
							new OnClickListener()
							{
								@Override
								public void onClick(View arg0)
								{
									mCustomDialog.dismiss();
								}

							});
					mCustomDialog.setPositiveListener(R.string.btn_sure,
							new OnClickListener()
							{
								@Override
								public void onClick(View arg0)
								{
									mCustomDialog.dismiss();
									Intent mIntent = new Intent(OFFCourseDetailActivity.this,
											LoginActivity.class);
									startActivity(mIntent);
								}
							});
				} else
				{
					collectItem();
				}

			}
		}
	}

	/**
	 * 收藏课程
	 */
	private void collectItem()
	{

		final CustomProgressDialog progressDialog = new CustomProgressDialog(this);
		// Sends the user id, course id and the type string "course"; only a successful return
		// marks the button selected, so a failure leaves the state as it was.
		new CollectActionLogic(
				new CollectActionLogic.CollectActionLogicInterface()
				{

					@Override
					public void onError(int errCode, String errorMsg)
					{
						progressDialog.dismiss();
						runOnUiThread(new Runnable()
						{

							@Override
							public void run()
							{
								progressDialog.dismiss();
								final LittleTextDialog textDialog = new LittleTextDialog(
										OFFCourseDetailActivity.this);
								textDialog.setMessage("收藏失败");
							}

						});
					}

					@Override
					public void onReturn(int responce)
					{
						progressDialog.dismiss();
						runOnUiThread(new Runnable()
						{

							@Override
							public void run()
							{
								final LittleTextDialog textDialog = new LittleTextDialog(
										OFFCourseDetailActivity.this);
								textDialog.setMessage("收藏成功");
								mTopRightBtn.setSelected(true);
							}
						});
					}
				}, User.getInstance().getId(), mDetial.getId(), "course");
	}

	/**
	 * 取消收藏课程
	 */
	private void cancelCollectItem()
	{
		final CustomProgressDialog progressDialog = new CustomProgressDialog(this);
		// Mirrors collectItem with the cancel logic; success clears the selected state so the next
		// tap collects again.
		new CancelCollectActionLogic(
				new CancelCollectActionLogic.CancelCollectActionLogicInterface()
				{

					@Override
					public void onError(int errCode, String errorMsg)
					{
						progressDialog.dismiss();
						runOnUiThread(new Runnable()
						{

							@Override
							public void run()
							{
								final LittleTextDialog textDialog = new LittleTextDialog(
										OFFCourseDetailActivity.this);
								textDialog.setMessage("取消收藏失败");
							}

						});
					}

					@Override
					public void onCancelReturn(int responce)
					{
						progressDialog.dismiss();
						runOnUiThread(new Runnable()
						{

							@Override
							public void run()
							{
								final LittleTextDialog textDialog = new LittleTextDialog(
										OFFCourseDetailActivity.this);
								textDialog.setMessage("取消收藏");
								mTopRightBtn.setSelected(false);
							}
						});
					}
				}, User.getInstance().getId(), mDetial.getId(), "course");

	}

	/**
	 * 获取课程信息
	 */
	private void getCourseInfo()
	{
		final CustomProgressDialog progressDialog = new CustomProgressDialog(this);
		OffLineClassDetialLogic logic = new OffLineClassDetialLogic(
				new OffLineClassDetialLogic.OffLineClassDetialLogicInterface()
				{

					@Override
					public void onError(int errCode, String errorMsg)
					{
						progressDialog.dismiss();
						runOnUiThread(new Runnable()
						{

							@Override
							public void run()
							{
								final LittleTextDialog textDialog = new LittleTextDialog(
										OFFCourseDetailActivity.this);
								textDialog.setMessage("获取信息失败");
							}

						});

					}

					@Override
					public void onDataReturn(final OffiineClassDetial detial)
					{
						progressDialog.dismiss();
						// mDetial is assigned before the runnable is posted, so the UI code and
						// later clicks see the fetched object.
						mDetial = detial;
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{

								// The favorite flag from the server sets the initial collect or
								// cancel mode of the top-right button.
								mTopRightBtn.setSelected(detial.isFavorite());
								Date date;
								try
								{
									// Turns a date given as yyyy-MM-dd into a month-and-day label
									// of the form MM月dd日; if parsing fails the stack trace is
									// printed and the date label keeps its layout text while the
									// other fields are still filled.
									date = new SimpleDateFormat("yyyy-MM-dd").parse(detial
											.getDate());
									String nowDate = new SimpleDateFormat("MM月dd日")
											.format(date);
									mCourseDate.setText(nowDate);
								} catch (ParseException e)
								{
									e.printStackTrace();
								}

								mCourseTitle.setText(detial.getName());
								mCourseDes.setText(detial.getDescription());
								mCourseTime.setText(detial.getTime());
								// Shows enrolled over capacity, for example 5 and 20 give "5/20人".
								mPeopleCount.setText(detial.getEnrollNum() + "/"
										+ detial.getTotalNum() + "人");
								mCost.setText(detial.getFee() + "/人");
								mTeacher.setText(detial.getTeacher());
								mAdapter.addRecipe(detial.getRecipes());
								mAddress.setText(detial.getAddress());
								// Tool.compareDate on the course date decides whether enrolling is
								// allowed; the apply button is selected when it is, and otherwise
								// stays unselected and gets the selector background.
								mDatePass = Tool.compareDate(detial.getDate());
								if (mDatePass)
								{
									mBtnApply.setSelected(true);
								} else
								{
									mBtnApply.setSelected(false);
									mBtnApply
											.setBackgroundResource(R.drawable.selector_btn_apply_bg);
								}
								mAddressLayout.setOnClickListener(new OnClickListener()
								{

									@Override
									public void onClick(View arg0)
									{

										// BaiduMapActivity reads its position and address from
										// static state, so they are set before the map activity is
										// started.
										BaiduMapActivity.setLatitudeAndAddress(
												detial.getLatitude(), detial.getAddress());
										runOnUiThread(new Runnable()
										{

											@Override
											public void run()
											{
												Intent intent = new Intent(
														OFFCourseDetailActivity.this,
														BaiduMapActivity.class);
												startActivity(intent);

											}

										});

									}
								});

							}
						});

					}
				});
		logic.requireDataWithClassId(mCourseId);
	}

}
