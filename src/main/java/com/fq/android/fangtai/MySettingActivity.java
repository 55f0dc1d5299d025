/*
 * Runs the account settings screen: rows for avatar, background picture, nickname, sex, phone,
 * password and addresses, plus a log-out button. Each row checks the login flag that onResume
 * reads from preferences, then either opens the matching editor activity or opens LandActivity.
 * The avatar and background rows share one popup that starts the camera or the gallery.
 * onActivityResult decodes the picture, uploads it with HttpHelper, stores the returned URL on the
 * User singleton and posts the outcome to mHandler, which updates the views. Log-out clears the
 * User singleton, the token and the stored credentials, then restarts at HomeActivity.
 */
package com.fq.android.fangtai;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.android.fangtai.utils.ImageManager;
import com.fq.android.fangtai.utils.PrefsUtil;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.android.fangtai.widgets.DialogFactory;
import com.fq.android.fangtai.widgets.MyPopupWindow;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.RequestUserLogic;
import com.fq.fangtai.util.Constants;
import com.fq.http.async.FQHttpResponseHandle;
import com.fq.http.async.HttpHelper;
import com.fq.lib.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

public class MySettingActivity extends BaseFragmentActivity {
	private FrameLayout mHeadImgLayout;
	private FrameLayout mNickNameLayout;
	private FrameLayout mSexLayout;
	private FrameLayout mBackLayout;
	private FrameLayout mModifyTelLayout;
	private FrameLayout mModifyPwLayout;
	private FrameLayout mAddressManagerLayout;
	private ImageView mImgHead;
	private TextView mTxtNickBtn;
	private TextView mTxtSexkBtn;
	private TextView mTxtBackBtn;

	private MyPopupWindow mPopupHead;

	/**
	 * Recycled and set to null by destoryImage, both before each camera capture and in onDestroy.
	 */
	private Bitmap photo;
	/**
	 * True when the current pick is for the avatar and false for the background; the upload
	 * callbacks use it to choose setPhoto or setBackground, and mHandler uses it to decide whether
	 * mImgHead shows the new bitmap.
	 */
	private boolean isImgHead = true;

	/**
	 * Request codes that onActivityResult uses to tell camera results from gallery results, so the
	 * two values must differ.
	 */
	private int CAMERA_RESULT = 100;
	private int RESULT_LOAD_IMAGE = 200;
	/**
	 * Camera output file; set just before the camera is launched and checked again in
	 * onActivityResult.
	 */
	private File mPhotoFile;
	/**
	 * Temporary folder under external storage; initListener creates it if it is missing.
	 */
	private String saveDir = Environment.getExternalStorageDirectory()
			.getPath() + "/temp_image";
	/**
	 * Copy of the "islogin" preference, read again in every onResume.
	 */
	private boolean islogin;
	private User userInfo;
	/**
	 * User id sent with every upload; taken from the User singleton in onResume.
	 */
	private int clientId;
	/**
	 * Either "head" or "background"; sent as the upload kind and always set together with
	 * isImgHead.
	 */
	private String strisImgHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// init must run first because initListener attaches listeners to the views that init looks
		// up.
		init();
		initListener();
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void init() {
		CommonTitleBarFragment f = FragmentCreator
				.newCommonTitleBar(R.string.setting_title);
		addFragment(R.id.setting_title_layout, f, false);
		f.setListener(new CommonTitleBarFragment.ICommonTitleBarClickListener() {
			@Override
			public void onRightButtonClick() {
			}

			@Override
			public void onLeftButtonClick() {
				finishWithAnimation();
			}
		});

		mHeadImgLayout = (FrameLayout) findViewById(R.id.fl_setting_head_info);
		mImgHead = (ImageView) findViewById(R.id.rimg_setting_head);
		mNickNameLayout = (FrameLayout) findViewById(R.id.fl_setting_nickname);
		mSexLayout = (FrameLayout) findViewById(R.id.fl_setting_sex);
		mBackLayout = (FrameLayout) findViewById(R.id.fl_setting_background_pic);
		mModifyTelLayout = (FrameLayout) findViewById(R.id.fl_setting_modify_tel);
		mModifyPwLayout = (FrameLayout) findViewById(R.id.fl_setting_modify_password);		
		mAddressManagerLayout = (FrameLayout) findViewById(R.id.fl_setting_modify_address);
		mTxtNickBtn = (TextView) findViewById(R.id.tv_setting_nickname);
		mTxtSexkBtn = (TextView) findViewById(R.id.tv_setting_sex);
		mTxtBackBtn = (TextView) findViewById(R.id.tv_setting_back_btn);

		// Builds the shared display options used by every ImageLoader call here: the default
		// avatar shows while loading, for an empty URI and on failure; images are cached on disk
		// only; EXIF orientation is applied; RGB_565 uses 2 bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_defaultavatar)
				.showImageForEmptyUri(R.drawable.img_defaultavatar)
				.showImageOnFail(R.drawable.img_defaultavatar)
				.resetViewBeforeLoading(true).cacheInMemory(false)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

	}

	private void initView() {
		// Fills the avatar, nickname and sex only when logged in; userInfo must already be set,
		// which onResume does before calling this.
		if (islogin) {
			ImageLoader.getInstance()
					.displayImage(userInfo.getPhoto(), mImgHead, options);
			mTxtNickBtn.setText(userInfo.getUserName());
			mTxtSexkBtn.setText(userInfo.getSex());
		}

	}

	@Override
	protected void initListener() {
		mHeadImgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					// Sets both target flags before the popup opens, because the shared popup's
					// buttons do not know which row opened it.
					isImgHead = true;
					strisImgHead = "head";
					showHeadView();
				} else {
					startActivity(new Intent(MySettingActivity.this,
							LandActivity.class));
				}

			}
		});
		mBackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					isImgHead = false;
					strisImgHead = "background";
					showHeadView();
				} else {
					startActivity(new Intent(MySettingActivity.this,
							LandActivity.class));
				}

			}
		});
		mNickNameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent settingIntent = new Intent(MySettingActivity.this,
							ModifyNickNameActivity.class);
					startActivity(settingIntent);
				} else {
					startActivity(new Intent(MySettingActivity.this,
							LandActivity.class));
				}

			}
		});
		mSexLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent sexIntent = new Intent(MySettingActivity.this,
							ModifySexActivity.class);
					startActivity(sexIntent);
				} else {
					startActivity(new Intent(MySettingActivity.this,
							LandActivity.class));
				}

			}
		});
		mModifyTelLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent telIntent = new Intent(MySettingActivity.this,
							ModifyTelActivity.class);
					startActivity(telIntent);
				} else {
					startActivity(new Intent(MySettingActivity.this,
							LandActivity.class));
				}

			}
		});
		mModifyPwLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent settingIntent = new Intent(MySettingActivity.this,
							PasswordFindActivity.class);
					startActivity(settingIntent);
				} else {
					startActivity(new Intent(MySettingActivity.this,
							LandActivity.class));
				}

			}
		});

		mAddressManagerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					Intent settingIntent = new Intent(MySettingActivity.this,
							MyAddressManagerActivity.class);
					startActivity(settingIntent);
				} else {
					startActivity(new Intent(MySettingActivity.this,
							LandActivity.class));
				}

			}
		});
		mTxtBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (islogin) {
					showExitDialog();
				} else {
					// Shows the not-logged-in message through ToastUtils; unlike the other rows,
					// this one does not open LandActivity.
					new ToastUtils(MySettingActivity.this, "你没登陆哦，亲！");
				}

			}
		});
		// Makes sure the temporary folder exists before any camera capture writes temp.jpg into
		// it.
		File savePath = new File(saveDir);
		if (!savePath.exists()) {
			savePath.mkdirs();
		}
	}

	private void showExitDialog() {
		// Logs out only after the user confirms in the dialog built by DialogFactory.
		Dialog exitDialog = DialogFactory.createExitDialog(this,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Resets the User singleton by loading it from an empty JSON object.
						User.getInstance().setAttributeWithJson(
								new JSONObject());
						Intent backIntent = new Intent(MySettingActivity.this,
								HomeActivity.class);
						// NEW_TASK together with CLEAR_TASK makes HomeActivity the only activity
						// in a fresh task, so Back cannot return to settings.
						backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(backIntent);
						// Clears the login flag, the token and the saved phone and password, so
						// the next launch does not count as logged in.
						PrefsUtil.savePreference(MySettingActivity.this,
								"islogin", false);
						Constants.mToken = "";
						PrefsUtil.savePreference(MySettingActivity.this,
								"phone", "");
						PrefsUtil.savePreference(MySettingActivity.this,
								"password", "");
						finish();
					}
				});
		exitDialog.show();
	}

	public void showHeadView() {
		// The popup and its three button listeners are built once; later calls only show it again.
		if (mPopupHead == null) {
			mPopupHead = new MyPopupWindow(this, R.layout.popup_submit_work);
			mPopupHead.setWindow(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT,
					R.style.popupAnimationUp);

			mPopupHead.getView()
					.findViewById(R.id.btn_submit_work_camera)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mPopupHead.dismiss();
							// Frees any previous bitmap before the new capture starts.
							destoryImage();

							if (Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								mPhotoFile = new File(saveDir, "temp.jpg");
								// Deletes any earlier capture and creates an empty file for the
								// camera; if the delete fails, the old file is kept and reused.
								mPhotoFile.delete();
								if (!mPhotoFile.exists()) {
									try {
										// If the file cannot be created, a toast is shown and the
										// method returns without launching the camera.
										mPhotoFile.createNewFile();
									} catch (IOException e) {
										e.printStackTrace();
										Toast.makeText(getApplication(),
												"照片创建失败!", 1).show();
										return;
									}
								}

								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								// With EXTRA_OUTPUT the camera writes the image into mPhotoFile,
								// so onActivityResult reads that file rather than the returned
								// intent.
								intent.putExtra(MediaStore.EXTRA_OUTPUT,
										Uri.fromFile(mPhotoFile));
								startActivityForResult(intent, CAMERA_RESULT);
							} else {
								Toast.makeText(getApplication(),
										"sdcard无效或没有插入!", 0).show();
							}
						}
					});

			mPopupHead.getView()
					.findViewById(R.id.btn_submit_work_album)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mPopupHead.dismiss();
							// Picks from the shared image store; the result intent carries a
							// content Uri that onActivityResult turns into a file path.
							Intent intent = new Intent(Intent.ACTION_PICK,
									android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(intent, RESULT_LOAD_IMAGE);
						}
					});

			mPopupHead.getView()
					.findViewById(R.id.btn_submit_work_cancel)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mPopupHead.dismiss();
						}
					});

		}
		// Shows the popup at the bottom of the root layout on every call, including the first.
		mPopupHead.showAtLocation((View) findViewById(R.id.ll_setting_view),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	/**
	 * Called when an activity you launched exits, giving you the requestCode
	 * you started it with, the resultCode it returned, and any additional data
	 * from it. The <var>resultCode</var> will be {@link #RESULT_CANCELED} if
	 * the activity explicitly returned that, didn't return any result, or
	 * crashed during its operation.
	 * <p/>
	 * <p/>
	 * You will receive this call immediately before onResume() when your
	 * activity is re-starting.
	 * </p>
	 *
	 * @param requestCode The integer request code originally supplied to
	 *                    startActivityForResult(), allowing you to identify who this
	 *                    result came from.
	 * @param resultCode  The integer result code returned by the child activity
	 *                    through its setResult().
	 * @param data        An Intent, which can return result data to the caller
	 *                    (various data can be attached to Intent "extras").
	 * @see #startActivityForResult
	 * @see #createPendingResult
	 * @see #setResult(int)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles camera and gallery results in two separate checks; camera uploads report to
		// mHandler with codes 0 and 1, gallery uploads with codes 2 and 3.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CAMERA_RESULT && resultCode == RESULT_OK) {
			// Goes on only when the capture file was set by the camera button and still exists.
			if (mPhotoFile != null && mPhotoFile.exists()) {
				showWatingDialog("正在上传...");
				final BitmapFactory.Options mOptions = new BitmapFactory.Options();
				mOptions.inSampleSize = 8;
				
				// Reads the EXIF rotation and straightens the decoded bitmap; for example
				// ROTATE_90 gives 90, so a 400×300 decode becomes 300×400. If the degree is 0 or
				// decoding returned null, the decoded value is used as it is.
				int degree = readPictureDegree(mPhotoFile.getAbsolutePath());
				Bitmap decoded = ImageManager.decodeSampledBitmapFromFile(
						mPhotoFile.getPath(), 8);
				final Bitmap bitmap = (degree != 0 && decoded != null) ? rotaingImageView(
						degree, decoded) : decoded;

				// Uploads the original file path; the rotated bitmap is used only for local
				// display after success.
				HttpHelper.upLoadUserIcon(
						clientId,
						strisImgHead,
						mPhotoFile.getPath(),
						new FQHttpResponseHandle() {

							@Override
							public void onError(int errCode, String errorMsg) {
								Message message = Message.obtain();
								message.what = 0;
								message.arg1 = errCode;
								message.obj = errorMsg;
								mHandler.sendMessage(message);
							}

							@Override
							public void handleResponse(byte[] data) {

							}

							@Override
							public void handleJson(JSONObject json) {
								Message message = Message.obtain();
								message.what = 1;

								// A response_code of 0 means success: the "photo" URL from
								// "results" goes to the User singleton, and arg1 0 carries the
								// bitmap. Any other code sets arg1 1 and carries the server's
								// "msg".
								int response = json.optInt("response_code");
								if (response == 0) {
									String url = json.optJSONObject("results")
											.optString("photo");
									message.arg1 = 0;
									message.obj = bitmap;
									if (isImgHead) {
										User.getInstance().setPhoto(url);
									} else {
										User.getInstance().setBackground(url);
									}
								} else {
									String msg = json.optString("msg");
									message.arg1 = 1;
									message.obj = msg;
								}
								mHandler.sendMessage(message);
							}
						}, null);
			}
		}
		// 加载本地图库
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
				&& null != data) {
			showWatingDialog("正在上传...");
			// Turns the picked Uri into a file path through the DATA column.
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			String picturePath = "";
			// If the query returns no cursor, the Uri's own path is used; if there is no row or no
			// such column, picturePath stays empty.
			if (cursor == null) {
				picturePath = selectedImage.getPath();
			} else {
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (cursor.moveToFirst() && columnIndex >= 0) {
					picturePath = cursor.getString(columnIndex);
				}
				cursor.close();
			}

			// Gallery pictures are decoded with the same second argument of 8, but with no EXIF
			// rotation.
			final Bitmap bitmap = ImageManager.decodeSampledBitmapFromFile(
					picturePath, 8);

			HttpHelper.upLoadUserIcon(clientId, strisImgHead, picturePath,
					new FQHttpResponseHandle() {

						@Override
						public void onError(int errCode, String errorMsg) {
							Message message = Message.obtain();
							message.what = 2;
							message.arg1 = errCode;
							message.obj = errorMsg;
							mHandler.sendMessage(message);
						}

						@Override
						public void handleResponse(byte[] data) {
						}

						@Override
						public void handleJson(JSONObject json) {
							Message message = Message.obtain();
							message.what = 3;

							int response = json.optInt("response_code");
							if (response == 0) {
								String url = json.optJSONObject("results")
										.optString("photo");
								message.arg1 = 0;
								message.obj = bitmap;
								if (isImgHead) {
									User.getInstance().setPhoto(url);
								} else {
									User.getInstance().setBackground(url);
								}
								
							} else {
								String msg = json.optString("msg");
								message.arg1 = 1;
								message.obj = msg;
							}
							mHandler.sendMessage(message);
						}
					}, null);
		}
	}

	/**
	 * Maps the EXIF orientation tag to degrees; an IOException while reading the file leaves the
	 * result at 0.
	 */
	private static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Any other value, including the default NORMAL when the tag is missing, stays 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return degree;
	}

	private static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 旋转图片
		Matrix matrix = new Matrix();
		// Builds a new bitmap from the whole source with the rotation applied; true turns on
		// filtering while it is transformed.
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * Handles the upload and login callbacks on the thread that created the handler, which is the
	 * activity's thread, so view changes run there. Codes: 0/1 camera upload, 2/3 gallery upload,
	 * 4 login failure, 5 login success.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// On network errors and server rejections, the saved avatar URL is loaded again into
			// mImgHead after the message is shown.
			if (msg.what == 0) {
				hideWatingDialog();
				String erromsg = (String) msg.obj;
				new ToastUtils(MySettingActivity.this, erromsg);
				ImageLoader.getInstance().displayImage(
						userInfo.getPhoto(), mImgHead, options);
			} else if (msg.what == 1) {
				hideWatingDialog();
				if (msg.arg1 == 0) {
					Bitmap bitmap = (Bitmap) msg.obj;
					// A successful background upload leaves the avatar view unchanged.
					if (isImgHead) {
						mImgHead.setImageBitmap(bitmap);
					}

				} else if (msg.arg1 == 1) {
					String erromsg = (String) msg.obj;
					new ToastUtils(MySettingActivity.this, erromsg);
					ImageLoader.getInstance().displayImage(
							userInfo.getPhoto(), mImgHead, options);
				}

			} else if (msg.what == 2) {

				System.out.println("isImgHead----------------------------------------2");
				hideWatingDialog();
				String erromsg = (String) msg.obj;
				new ToastUtils(MySettingActivity.this, erromsg);
				ImageLoader.getInstance().displayImage(
						userInfo.getPhoto(), mImgHead, options);
			} else if (msg.what == 3) {
				hideWatingDialog();
				if (msg.arg1 == 0) {
					Bitmap bitmap = (Bitmap) msg.obj;
					if (isImgHead) {
						mImgHead.setImageBitmap(bitmap);
					}

				} else if (msg.arg1 == 1) {
					String erromsg = (String) msg.obj;
					new ToastUtils(MySettingActivity.this, erromsg);
					ImageLoader.getInstance().displayImage(
							userInfo.getPhoto(), mImgHead, options);
				}

			} else if (msg.what == 4) {
				// Login failure clears the stored login flag and credentials.
				hideWatingDialog();
				PrefsUtil.savePreference(MySettingActivity.this, "islogin",
						false);
				PrefsUtil.savePreference(MySettingActivity.this, "phone", "");
				PrefsUtil
						.savePreference(MySettingActivity.this, "password", "");
				String errorMessage = (String) msg.obj;
				new ToastUtils(MySettingActivity.this, errorMessage);
			} else if (msg.what == 5) {
				hideWatingDialog();
				
				// Login success loads "clientInfo" into the User singleton and saves the phone
				// number and login flag. The password preference is written back with its current
				// value.
				JSONObject mObject = (JSONObject) msg.obj;
				User user = User.getInstance();
				user.setAttributeWithJson(mObject
						.optJSONObject("clientInfo"));
				
				PrefsUtil.savePreference(MySettingActivity.this, "phone",
						user.getMobile());
				PrefsUtil.savePreference(MySettingActivity.this, "password",
						PrefsUtil.getPreference(MySettingActivity.this,
								"password"));
				PrefsUtil.savePreference(MySettingActivity.this, "islogin",
						true);
	
				// Refreshes the views only when the islogin field, last read in onResume, is
				// already true.
				if (islogin) {
					ImageLoader.getInstance().displayImage(
							userInfo.getPhoto(), mImgHead, options);
					mTxtNickBtn.setText(userInfo.getUserName());
					mTxtSexkBtn.setText(userInfo.getSex());

				}	
			}
		}
	};

	@Override
	protected void onStop() {
		super.onStop();
		// Dismisses the popup so it is not left open when the activity stops.
		if (mPopupHead != null) {
			mPopupHead.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// Frees the bitmap before the base class tears down the activity.
		destoryImage();
		super.onDestroy();
	}

	private void destoryImage() {
		if (photo != null) {
			photo.recycle();
			// Setting the field to null makes a second call do nothing.
			photo = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reads the login state again on every resume, so changes made in the editor activities
		// show when the user returns.
		islogin = PrefsUtil.getBooleanPreference(this, "islogin", false);
		if (islogin) {
			userInfo = User.getInstance();
			clientId = userInfo.getId();
			initView();

		} else {
			// userInfo and clientId are set even when logged out, so later code that reads them
			// has values.
			userInfo = User.getInstance();
			clientId = userInfo.getId();
		}

	}

	/**
	 * Logs in with the given credentials; a failure posts code 4 with the error message, and
	 * success posts code 5 with the response JSON.
	 */
	private void getUserInfo(String mobile, String password) {
		RequestUserLogic requestUserLogic = new RequestUserLogic(
				new RequestUserLogic.UserInterface() {
					@Override
					public void onError(int errCode, String errorMsg) {
						Message message = Message.obtain();
						message.what = 4;
						message.arg1 = errCode;
						message.obj = errorMsg;
						mHandler.sendMessage(message);
					}

					@Override
					public void requestUser(JSONObject json) {
						Message message = Message.obtain();
						message.what = 5;
						message.obj = json;
						mHandler.sendMessage(message);
					}
				});
		requestUserLogic.login(mobile, password);
	}

	/**
	 * Static, so it is shared by all instances; each init replaces it with an equal set of
	 * options.
	 */
	private static DisplayImageOptions options;
}
