package com.fq.android.fangtai.view;

import android.net.Uri;
import android.os.Bundle;

import com.fq.android.fangtai.ui.photo.CropperActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Cuts a 4:3 recipe cover or step picture out of the image at the extra "data_path_key"
 * (MIntentUtil.makeMenuUploadPicCutActivity). The cut picture is written to the app's cache and
 * handed back as UCrop's result (UCrop.getOutput).
 */
public class MenuUploadPicCutActivity extends CropperActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("data_path_key");
        File out = new File(getCacheDir(), "menu_upload_" + System.currentTimeMillis() + ".jpg");
        getIntent().putExtras(UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out))
                .withAspectRatio(4, 3)
                .getIntent(this));
        super.onCreate(savedInstanceState);
    }
}
