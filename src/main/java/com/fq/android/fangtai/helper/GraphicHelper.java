package com.fq.android.fangtai.helper;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Pictures for the web pages' file chooser.
 */
public class GraphicHelper {

    /** The camera intent that saves the photo it takes at the given path. */
    public static Intent getPhotoIntent(String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }
}
