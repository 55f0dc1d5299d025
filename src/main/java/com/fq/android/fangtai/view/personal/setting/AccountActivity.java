/*
 * Routes each row's click to an edit screen, a picker or an action. It keeps the shown profile
 * current by requesting userHome whenever the screen resumes and after a saved change. Replies
 * come through EventBus to onEventMainThread, which is registered only between onStart and onStop;
 * there the profile fills the views and stores phone and sex for the edit screens. A new head
 * picture is uploaded directly with xUtils in onActivityResult, and a successful upload requests
 * the profile again.
 */
package com.fq.android.fangtai.view.personal.setting;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.UserHomeBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.TimeHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.DataCleanManager;
import com.fq.android.fangtai.utils.PhotoUtil;
import com.fq.android.fangtai.view.AboutlActivity;
import com.fq.android.fangtai.view.AddressManageActivity;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.EmailAlterActivity;
import com.fq.android.fangtai.view.FeedBackActivity;
import com.fq.android.fangtai.view.MainActivity;
import com.fq.android.fangtai.view.NickNameAlterActivity;
import com.fq.android.fangtai.view.PassWordAlterActivity;
import com.fq.android.fangtai.view.SexAlterActivity;
import com.fq.android.fangtai.view.TelPhoneAlterActivity;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.fq.android.fangtai.view.widget.SelectPhotoPopwindow;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;

/**
 * Account and settings in one screen: the profile rows (avatar, nickname, sex, birthday, phone, email,
 * password, addresses), feedback, about, the cache size with clearing, and logging out. The profile
 * comes from the userHome request and is loaded again each time the screen shows.
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {

    TextView top_title_tv;
    Button top_back_btn;
    RelativeLayout nickname_layout;
    RelativeLayout sex_layout;
    RelativeLayout tel_phone_layout;
    RelativeLayout email_layout;
    RelativeLayout pwd_alter_layout;
    RelativeLayout address_layout;
    RelativeLayout out_login_layout;
    RoundImageView imageview;
    TextView nick_name_textview;
    TextView sex_textview;
    TextView tel_textview;
    TextView email_textview;
    TextView ads_textview;
    RelativeLayout head_layout;
    RelativeLayout phone_layout;
    RelativeLayout birthday_layout;
    RelativeLayout push_layout;
    TextView tv_birthday;
    RelativeLayout feedback_layout;
    RelativeLayout about_layout;
    RelativeLayout clear_layout;
    TextView size_textview;

    /**
     * Both are empty until the first profile reply, so the password and sex screens get an empty
     * value if they open before it arrives.
     */
    private String phone = "";
    private String sex = "";
    /**
     * Kept in a field so the popup's own listener can dismiss it.
     */
    private SelectPhotoPopwindow photoWindow;
    private File picture; // the head picture taken or picked, uploaded when it comes back

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_account;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        top_title_tv.setText("设置");
        top_back_btn.setVisibility(View.VISIBLE);
        for (View row : new View[]{top_back_btn, head_layout, nickname_layout, sex_layout, birthday_layout, tel_phone_layout, email_layout,
                pwd_alter_layout, address_layout, out_login_layout, feedback_layout, about_layout, clear_layout}) {
            row.setOnClickListener(this);
        }
        // The cache size is shown once here and again after each clearing.
        showCacheSize();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only from start to stop, so replies that arrive while the screen is stopped
        // are not applied; the request in onResume refreshes the profile anyway.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When getAccountsTable returns null, no profile is requested and the rows keep their
        // text.
        if (getAccountsTable() != null) {
            CoreHttpApi.userHome(getAccountsTable().getId(), getAccountsTable().getToken());
        }
    }

    private void showCacheSize() {
        try {
            // If measuring the cache fails, the error is only logged and the previous text stays.
            size_textview.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_layout:
                photoWindow = new SelectPhotoPopwindow(this, imageview, new SelectPhotoPopwindow.PopListener() {
                    @Override
                    public void onClick(View choice) {
                        photoWindow.dismiss();
                        if (choice.getId() == R.id.item_popupwindows_camera) {
                            // The photo goes to a new file under the public pictures folder, named
                            // by the current time in milliseconds. Its directories are created
                            // first so the camera can write there.
                            picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                            picture.getParentFile().mkdirs();
                            PhotoUtil.makeCamera(); // lets the camera app have the file:// address
                            // This request code tells onActivityResult that the file is already
                            // held in picture.
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture)), PhotoUtil.PIC_FROM_CAMERA);
                        } else if (choice.getId() == R.id.item_popupwindows_Photo) {
                            // A gallery pick returns an address, which onActivityResult turns into
                            // a file.
                            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PhotoUtil.PIC_FROM_LOCALPHOTO);
                        }
                    }
                });
                break;
            case R.id.nickname_layout:
                startActivity(new Intent(this, NickNameAlterActivity.class));
                break;
            case R.id.sex_layout:
                startActivity(new Intent(this, SexAlterActivity.class).putExtra("SEX", sex));
                break;
            case R.id.birthday_layout:
                TimePickerView picker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                picker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date is sent to the server as epoch milliseconds; nothing on
                        // screen changes here.
                        CoreHttpApi.updateBirthday(getAccountsTable().getId(), date.getTime());
                    }
                });
                picker.show();
                break;
            case R.id.tel_phone_layout:
                startActivity(new Intent(this, TelPhoneAlterActivity.class));
                break;
            case R.id.email_layout:
                startActivity(new Intent(this, EmailAlterActivity.class));
                break;
            case R.id.pwd_alter_layout:
                startActivity(new Intent(this, PassWordAlterActivity.class).putExtra("PHONE", phone));
                break;
            case R.id.address_layout:
                startActivity(new Intent(this, AddressManageActivity.class));
                break;
            case R.id.feedback_layout:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.about_layout:
                startActivity(new Intent(this, AboutlActivity.class));
                break;
            case R.id.clear_layout:
                // The size is recomputed after clearing so the row shows the new total.
                DataCleanManager.clearAllCache(this);
                showCacheSize();
                ToolsHelper.showInfo(this, "清理成功");
                break;
            case R.id.out_login_layout:
                // Logout runs before MainActivity starts, and then this screen finishes.
                MyApplication.getApp().logout();
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            // Any clicked view whose id matches none of the cases finishes the screen.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery leaves picture as it was and uploads nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PhotoUtil.PIC_FROM_LOCALPHOTO) {
            // The gallery address is looked up in the media store to get its file path. If the
            // query yields no row, the address's own path is used instead.
            Cursor cursor = managedQuery(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            picture = new File(cursor != null && cursor.moveToFirst() ? cursor.getString(0) : data.getData().getPath());
        }
        // Any other OK result, which from this screen means the camera, uploads the file chosen
        // before the camera started.
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", getAccountsTable().getId());
        params.addBodyParameter("token", getAccountsTable().getToken());
        params.addBodyParameter("type", "2");
        // The picture is sent as a file part of a multipart POST body, together with the account's
        // id and token.
        params.addBodyParameter("addFile", picture);
        new HttpUtils().send(HttpRequest.HttpMethod.POST, Constants.getCoreUrls().Upload_UserImg(), params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) { // the new head shows from the profile
                CoreHttpApi.userHome(getAccountsTable().getId(), getAccountsTable().getToken());
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        if ("alter_sex".equals(httpResult.getApiNo())) { // a saved birthday (or sex) shows from the profile
            CoreHttpApi.userHome(getAccountsTable().getId(), getAccountsTable().getToken());
        }
        // Every reply other than the profile is ignored once the check above has run.
        if (!"userHome".equals(httpResult.getApiNo())) {
            return;
        }
        UserHomeBean bean = GsonImplHelp.get().toObject(httpResult.getResult(), UserHomeBean.class);
        // If any level of the reply is missing, every view stays as it was.
        if (bean == null || bean.getData() == null || bean.getData().getUserInfomation() == null) {
            return;
        }
        UserHomeBean.UserInfomation info = bean.getData().getUserInfomation();
        // Without a title picture, the current head image stays.
        if (info.getTitlePicture() != null) {
            ImageLoaderManager.getInstance().displayImage(info.getTitlePicture().getPath(), imageview);
        }
        phone = info.getTel();
        sex = info.getSex();
        nick_name_textview.setText(info.getNickName());
        tel_textview.setText(phone);
        email_textview.setText(info.getEmail());
        // Sex codes map "0" to 男 and "1" to 女; any other value, including null, shows blank.
        sex_textview.setText("0".equals(sex) ? "男" : "1".equals(sex) ? "女" : "");
        // A birthdate, when present, shows in yyyy-MM-dd form; a null birthdate blanks the row.
        tv_birthday.setText(info.getBirthdate() == null ? "" : TimeHelper.getDateStringString(info.getBirthdate(), "yyyy-MM-dd"));
    }
}
