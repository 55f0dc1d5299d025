package com.fq.android.fangtai.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;

import java.io.File;

/**
 * Shows one picture full screen (MIntentUtil.openPhotoLookActivity: an address or a local path in
 * "photo_url_key"). With "edit_model_key" true it also offers deleting the picture: the screen
 * then closes with RESULT_OK and "photo_delete_key" true in the result, for the caller to drop it.
 * A tap on the picture closes the screen.
 */
public class PhotoLookActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_photo_look;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("photo_url_key");
        boolean editModel = getIntent().getBooleanExtra("edit_model_key", false);
        ImageView photo = (ImageView) findViewById(R.id.photo_look_iv);
        if (!TextUtils.isEmpty(url)) {
            File local = new File(url);
            if (local.exists()) {
                Glide.with(this).load(local).into(photo);
            } else {
                Glide.with(this).load(url).into(photo);
            }
        }
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View delete = findViewById(R.id.photo_look_delete_btn);
        delete.setVisibility(editModel ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("photo_delete_key", true);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
