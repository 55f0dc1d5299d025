/*
 * Shows the account settings screen: the avatar, nickname, sex, phone and email, the cache size,
 * and rows that open editing screens, sign out, or clear the cache. initData sends a userHome
 * request through CoreHttpApi. The reply comes back as an HttpRequestEvent on the EventBus, which
 * this activity receives only between onStart and onStop, and onEventMainThread fills the views
 * and keeps SEX and PHONE for later intents. An avatar change runs show_pop, then takePicture or
 * openAlbum, then onActivityResult and upload_Img. A successful upload requests userHome again, so
 * the new picture arrives through the same event path.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.UserHomeBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.DataCleanManager;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.SelectPhotoPopwindow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    @Bind(R.id.nickname_layout)
    RelativeLayout nickname_layout;
    @Bind(R.id.sex_layout)
    RelativeLayout sex_layout;
    @Bind(R.id.tel_phone_layout)
    RelativeLayout tel_phone_layout;
    @Bind(R.id.email_layout)
    RelativeLayout email_layout;
    @Bind(R.id.pwd_alter_layout)
    RelativeLayout pwd_alter_layout;
    @Bind(R.id.address_layout)
    RelativeLayout address_layout;
    @Bind(R.id.out_login_layout)
    RelativeLayout out_login_layout;

    @Bind(R.id.imageview)
    RoundImageView imageview;
    @Bind(R.id.head_layout)
    RelativeLayout head_layout;
    @Bind(R.id.nick_name_textview)
    TextView nick_name_textview;
    @Bind(R.id.sex_textview)
    TextView sex_textview;
    @Bind(R.id.tel_textview)
    TextView tel_textview;
    @Bind(R.id.email_textview)
    TextView email_textview;
    @Bind(R.id.ads_textview)
    TextView ads_textview;
    @Bind(R.id.size_textview)
    TextView size_textview;


    /**
     * These request codes tell camera and gallery results apart in onActivityResult; they only
     * need to differ from each other.
     */
    private static final int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    /**
     * Static, so the path set in takePicture is still available when the camera result reaches
     * onActivityResult. It only holds the most recent capture.
     */
    private static String picFileFullName;
    /**
     * A new popup is created on each show_pop call, and its listener dismisses it through this
     * field.
     */
    private SelectPhotoPopwindow selectPhotoPopwindow;

    @Bind(R.id.feedback_layout)
    RelativeLayout feedback_layout;
    @Bind(R.id.about_layout)
    RelativeLayout about_layout;
    @Bind(R.id.clear_layout)
    RelativeLayout clear_layout;
    /**
     * PHONE and SEX start empty and are filled by the userHome reply. Until that reply arrives,
     * the password and sex screens receive empty strings.
     */
    private String PHONE = "";
    private String SEX = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registration is wrapped so that an exception from the bus, such as registering an
            // already registered subscriber, is printed instead of crashing onStart.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the register call in onStart. HTTP replies posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        // Supplies the layout resource the base activity inflates for this screen.
        return R.layout.activity_account;
    }

    @Override
    protected void initData() {

        String user_id = getAccountsTable().getId();
        String token = getAccountsTable().getToken();
        // Returns nothing here; the profile data arrives later in onEventMainThread under the
        // apiNo userHome.
        CoreHttpApi.userHome(user_id, token);


        try {
            // Shows the cache size text with its unit. Any exception is only printed, so the label
            // keeps its layout text.
            size_textview.setText(DataCleanManager.getTotalCacheSize(AccountActivity.this));

            Log.d("CC", "缓存大小:" + DataCleanManager.getTotalCacheSize(AccountActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }


        clear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                try {
                    // Strips every unit suffix so the text parses as a number. For example, 2.3MB
                    // becomes 2.3. The unit is thrown away, so only whether the value is above
                    // zero is used.
                    String new_size = DataCleanManager.getTotalCacheSize(AccountActivity.this).replace("Byte", "").replace("KB", "").replace("MB", "").replace("GB", "").replace("TB", "");
                    Double total_size = Double.parseDouble(new_size);
                    // A size of zero or less means there is nothing to clear: a notice is shown
                    // and clearAllCache is not called. Text that still does not parse ends in the
                    // catch below.
                    if (total_size <= 0) {
                        ToolsHelper.showInfo(AccountActivity.this, "暂无可清理的数据");
                    } else {
                        DataCleanManager.clearAllCache(AccountActivity.this);
                        // The size is read again after clearing so the label shows what remains
                        // rather than the old value.
                        String cacheSize = DataCleanManager.getTotalCacheSize(AccountActivity.this);
                        // The remaining size is shown with the unit it was returned with.
                        size_textview.setText(cacheSize);
                        ToolsHelper.showInfo(AccountActivity.this, "清理成功");

                        Log.d("FT", DataCleanManager.getTotalCacheSize(AccountActivity.this));
                    }
                } catch (Exception e) {
                    LogHelper.e("清除缓存A", e);
                    e.printStackTrace();

                }

            }
        });
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }

    private void init() {
        // Sets the title and the top bar style. The back button ends with a null background, which
        // replaces the white colour set just before.
        top_title_tv.setText("设置");
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    /**
     * Routes each row to onClick below. Registering top_back_btn twice leaves a single listener,
     * since a view holds only one click listener.
     */
    private void initListener() {
        nickname_layout.setOnClickListener(this);
        sex_layout.setOnClickListener(this);
        tel_phone_layout.setOnClickListener(this);
        email_layout.setOnClickListener(this);
        pwd_alter_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        out_login_layout.setOnClickListener(this);
        top_back_btn.setOnClickListener(this);

        head_layout.setOnClickListener(this);

        about_layout.setOnClickListener(this);
        feedback_layout.setOnClickListener(this);

        top_back_btn.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Chooses the action by the clicked view's id. Ids that are not listed fall through and do
        // nothing.
        switch (v.getId()) {

            case R.id.head_layout: //头像更换
                show_pop();
                break;

            case R.id.nickname_layout:
                Intent nicknameIntent = new Intent(this, NickNameAlterActivity.class);
                startActivity(nicknameIntent);
                break;
            case R.id.sex_layout:
                Intent sexIntent = new Intent(this, SexAlterActivity.class);
                // Passes the raw SEX code from the latest userHome reply, or an empty string if no
                // reply has arrived yet.
                sexIntent.putExtra("SEX", SEX);
                startActivity(sexIntent);
                break;
            case R.id.tel_phone_layout:
                Intent telPhoneIntent = new Intent(this, TelPhoneAlterActivity.class);
                startActivity(telPhoneIntent);
                break;
            case R.id.email_layout:
                Intent emailIntent = new Intent(this, EmailAlterActivity.class);
                startActivity(emailIntent);
                break;
            case R.id.address_layout:
                Intent addressIntent = new Intent(this, AddressManageActivity.class);
                startActivity(addressIntent);
                break;

            case R.id.feedback_layout:
                Intent feed_intent1 = new Intent(this, FeedBackActivity.class);
                startActivity(feed_intent1);
                break;

            case R.id.about_layout:

                Intent aboutIntent = new Intent(this, AboutlActivity.class);
                startActivity(aboutIntent);
                break;

            case R.id.pwd_alter_layout:
                Intent pwdAlterIntent = new Intent(this, PassWordAlterActivity.class);
                // Passes the stored phone and then finishes this screen, so it is closed rather
                // than left underneath the password screen.
                pwdAlterIntent.putExtra("PHONE", PHONE);
                startActivity(pwdAlterIntent);
                finish();
                break;

            case R.id.out_login_layout:

                // Opens a confirm dialog. Cancel only hides it. Confirm signs the analytics
                // profile off, logs the app out, opens MainActivity, then hides the dialog and
                // closes this screen.
                showDialogWithTipsHaveTitle(getString(R.string.exit_account), getString(R.string.exit_login), getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        hideTipsDialog();
                    }
                }, getString(R.string.enter), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);

                        MobclickAgent.onProfileSignOff();
                        MyApplication.getApp().logout();

                        Intent mainIntent = new Intent(AccountActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                        hideTipsDialog();
                        finish();
                    }
                });
                break;

            case R.id.top_back_btn:

                finish();
                break;
        }
    }

    //自定义菜单窗口
    public void show_pop() {

        // Each choice in the popup dismisses it. Camera and album each start an activity whose
        // result returns to onActivityResult with their request code.
        selectPhotoPopwindow = new SelectPhotoPopwindow(AccountActivity.this, imageview, new SelectPhotoPopwindow.PopListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switch (v.getId()) {
                    case R.id.item_popupwindows_camera:
                        takePicture();
                        selectPhotoPopwindow.dismiss();
                        break;
                    case R.id.item_popupwindows_Photo:
                        openAlbum();
                        selectPhotoPopwindow.dismiss();
                        break;
                    case R.id.item_popupwindows_cancel:
                        selectPhotoPopwindow.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * 拍照获取图片
     */
    public void takePicture() {
        // The photo is written to the public Pictures directory, so external storage must be
        // mounted. Otherwise the method only logs and no camera is started.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //拍照
            File outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!outDir.exists()) {
                // Creates the Pictures directory if it is missing, so the camera app has somewhere
                // to write the output file.
                outDir.mkdirs();
            }
            // The file is named after the current time in milliseconds, giving each capture its
            // own .jpg name.
            File outFile = new File(outDir, System.currentTimeMillis() + ".jpg");

            // The path is stored before launching because the camera writes to EXTRA_OUTPUT.
            // onActivityResult uploads from this stored path rather than from the returned intent.
            picFileFullName = outFile.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        } else {
            Log.d("FT", "请确认已经插入SD卡");
        }
    }

    /**
     * 从图库中获取图片
     */
    public void openAlbum() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, PICK_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: OK uploads the stored file, cancel does nothing, and any other result
        // code is only logged.
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Log.d("FT", "获取图片成功，path=" + picFileFullName);

                String user_id = getAccountsTable().getId();
                String token = getAccountsTable().getToken();

                upload_Img(user_id, token, "2", picFileFullName);

            } else if (resultCode != RESULT_CANCELED) {
                Log.d("FT", "拍照失败");
            }

        } else if (requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Gallery result: the content uri is turned into a file path, because upload_Img
                // builds a File from a path. A null uri skips the upload.
                Uri uri = data.getData();
                if (uri != null) {
                    String realPath = getRealPathFromURI(uri);
                    Log.d("FT", "获取图片成功2，path=" + realPath);

                    String user_id = getAccountsTable().getId();
                    String token = getAccountsTable().getToken();

                    upload_Img(user_id, token, "2", realPath);

                }
            }
        }


    }

    /**
     * 获取选择图片的路径
     */
    public String getRealPathFromURI(Uri contentUri) {
        // Queries the media DATA column of the uri for a file path. If any step throws, the uri's
        // own path is returned instead.
        String res = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            res = cursor.getString(column_index);
        } catch (Exception e) {
            res = contentUri.getPath();
        }
        return res;
    }

    /**
     * 上传头像图片
     */
    public void upload_Img(String userid, String token, String type, String filePath) {
        // Builds a multipart POST with user id, token, type and the image file, using a new
        // HttpUtils for each upload.
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userid);
        params.addBodyParameter("token", token);
        params.addBodyParameter("type", type);
        params.addBodyParameter("addFile", new File(filePath));

        // Posts to the avatar upload address from Constants. The callbacks run once the request
        // finishes, not before this method returns.
        httpUtils.send(HttpRequest.HttpMethod.POST, Constants.getCoreUrls().Upload_UserImg(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                final String result = responseInfo.result;
                try {
                    JSONObject responseObject = new JSONObject(result);
                    // Reads status through get(...).toString(), so a numeric 200 and the string
                    // "200" both match.
                    String status = responseObject.get("status").toString();
                    if (status.equals("200")) {
                        ToolsHelper.showInfo(AccountActivity.this, "上传成功");

                        String user_id = getAccountsTable().getId();
                        String token = getAccountsTable().getToken();
                        // Requests userHome again after a successful upload, so the new avatar url
                        // is loaded through onEventMainThread. Other statuses show nothing, and
                        // parse errors are only printed.
                        CoreHttpApi.userHome(user_id, token);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed upload is only logged; the user sees no message and the avatar is not
                // changed.
                Log.d("FT:", "图片上传错误:" + s);
            }
        });

    }


    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // Every HttpRequestEvent posted on the bus lands here, and apiNo selects the handler. Only
        // userHome is handled; other apiNo values are ignored.
        HttpResult httpResult = event.getResult();

        final String apiNo = httpResult.getApiNo();
        final String result = httpResult.getResult();

        switch (apiNo) {
            case "userHome":
                Log.d("FT", apiNo + "个人中心-账户" + result);

                // Gson maps the reply into UserHomeBean, and the getter chains below read the
                // nested user data from it.
                UserHomeBean userHomeBean = GsonImplHelp.get().toObject(result, UserHomeBean.class);

                String url = userHomeBean.getData().getUserInfomation().getTitlePicture().getPath();
                String nickname = userHomeBean.getData().getUserInfomation().getNickName();
                // SEX and PHONE are kept in fields because the sex and password intents in onClick
                // read them later.
                SEX = userHomeBean.getData().getUserInfomation().getSex();
                PHONE = userHomeBean.getData().getUserInfomation().getTel();
                String email = userHomeBean.getData().getUserInfomation().getEmail();

                ImageLoaderManager.getInstance().displayImage(url, imageview);
                nick_name_textview.setText(nickname);
                tel_textview.setText(PHONE);
                // Code "0" and code "1" each set a fixed label. Any other value leaves
                // sex_textview as it was.
                if (SEX.equals("0")) {
                    sex_textview.setText("男");
                } else if (SEX.equals("1")) {
                    sex_textview.setText("女");
                }

                email_textview.setText(email);

                break;
        }
    }

    /**
     * Receives error replies from the same HTTP layer. It reads apiNo and result, but changes no
     * view and shows no message.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();

        final String apiNo2 = httpResult.getApiNo();
        final String result2 = httpResult.getResult();


    }
}
