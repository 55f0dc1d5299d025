/*
 * Keeps two values across the steps: mRefId from the intent, and mPictureUrl, which only the
 * upload callback sets. Picking and cropping chain through onActivityResult by request code, and
 * the upload then fills mPictureUrl. send refuses to post until there is both a picture address
 * and a non-empty description. The post reply arrives on the EventBus, joined at the end of
 * initView and left in onDestroy, and closes the screen.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.yalantis.ucrop.UCrop;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Posts a work (a photo of the cooked dish with a few words) for a recipe
 * (MIntentUtil.openMakeMenuDryingWorkActivity, recipe id in "refid_key"). The picture is picked
 * from the gallery, cut square (DryingPicCutActivity) and uploaded (CoreHttpApi.uploadImage, whose
 * reply carries "download_url"); the work then goes out through CoreHttpApi.requestDryingWorkCreate
 * with the picture's address as the picture list, answering under "menu_drying_work_create_key". The screen
 * closes with RESULT_OK, so MenuDryingWorkActivity reloads its grid.
 */
public class MakeMenuDryingWorkActivity extends BaseActivity {

    /**
     * Request codes that tell the two onActivityResult results apart. The crop request is started
     * only from the pick result.
     */
    private static final int REQUEST_PICK = 201;
    private static final int REQUEST_CUT = 202;

    private String mRefId;
    private EditText mContentEt;
    private ImageView mPicIv;
    private View mSendBtn;
    /** The uploaded picture's address, or null while none was uploaded. */
    private String mPictureUrl;

    @Override
    protected int initContentView() {
        return R.layout.activity_make_menu_drying_work;
    }

    @Override
    protected void initView() {
        mRefId = getIntent().getStringExtra("refid_key");
        mContentEt = (EditText) findViewById(R.id.make_drying_work_content_et);
        mPicIv = (ImageView) findViewById(R.id.make_drying_work_pic_iv);
        mSendBtn = findViewById(R.id.make_drying_work_send_btn);
        findViewById(R.id.make_drying_work_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK);
            }
        });
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        EventBus.getDefault().register(this);
    }

    private void send() {
        String content = mContentEt.getText().toString().trim();
        // The picture is checked before the text, so with neither present only the picture message
        // shows.
        if (TextUtils.isEmpty(mPictureUrl)) {
            ToolsHelper.showInfo(this, "请添加作品图片");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToolsHelper.showInfo(this, "请输入作品描述");
            return;
        }
        // Disabled so repeated taps do not send the work again while the request is pending.
        mSendBtn.setEnabled(false);
        // One picture: its address is the whole list (ids would be joined by commas).
        CoreHttpApi.requestDryingWorkCreate(mPictureUrl, content, mRefId, MIntentUtil.getUserId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or a result without data, changes nothing, so an earlier
        // uploaded picture stays in place.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK && data.getData() != null) {
            // The content Uri is turned into a file path. If no path is found, the crop is not
            // started and no message is shown.
            String path = FeedBackActivity.getRealFilePath(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                startActivityForResult(MIntentUtil.makeDryingPicCutActivity(this, path), REQUEST_CUT);
            }
        } else if (requestCode == REQUEST_CUT) {
            // UCrop.getOutput reads the cropped file's Uri from the result; its path is what gets
            // uploaded.
            Uri out = UCrop.getOutput(data);
            if (out != null) {
                upload(out.getPath());
            }
        }
    }

    private void upload(final String path) {
        LoadingDialog.showDialog(this, "正在上传...");
        CoreHttpApi.uploadImage(path, null, "work", new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                super.onResponse(code, response);
                LoadingDialog.dismissDialog();
                try {
                    // A reply that is not JSON or lacks "download_url" leaves mPictureUrl null,
                    // which also drops the address from an earlier upload.
                    mPictureUrl = new JSONObject(response).optString("download_url", null);
                } catch (Exception e) {
                    mPictureUrl = null;
                }
                // The address is stored before this check, but the views are not touched once the
                // screen is finishing.
                if (isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(mPictureUrl)) {
                    ToolsHelper.showInfo(MakeMenuDryingWorkActivity.this, "图片上传失败");
                } else {
                    // The preview is loaded from the local cropped file, not from the uploaded
                    // address.
                    Glide.with(MakeMenuDryingWorkActivity.this).load(path).into(mPicIv);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                LoadingDialog.dismissDialog();
                if (!isFinishing()) {
                    ToolsHelper.showInfo(MakeMenuDryingWorkActivity.this, "图片上传失败");
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Any reply with this key counts as success; the reply body is not read.
        if (result != null && "menu_drying_work_create_key".equals(result.getApiNo())) {
            ToolsHelper.showInfo(this, "发布成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
