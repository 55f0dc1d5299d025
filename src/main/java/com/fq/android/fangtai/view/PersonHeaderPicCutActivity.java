package com.fq.android.fangtai.view;

import android.net.Uri;
import android.os.Bundle;

import com.fq.android.fangtai.ui.photo.CropperActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Cuts a square head picture out of the image at the extra "data_path_key"
 * (MIntentUtil.makePersonHeaderPicCutActivity). The cut picture is written beside the app's cache
 * and handed back as UCrop's result (UCrop.getOutput).
 */
public class PersonHeaderPicCutActivity extends CropperActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("data_path_key");
        File out = new File(getCacheDir(), "person_header_" + System.currentTimeMillis() + ".jpg");
        getIntent().putExtras(UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out))
                .withAspectRatio(1, 1)
                .getIntent(this));
        super.onCreate(savedInstanceState);
    }
}
