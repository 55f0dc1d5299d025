package com.fq.android.fangtai.ui.photo;

import com.yalantis.ucrop.UCropActivity;

/**
 * The app's crop screen: PhotoUtil.cropImageUri starts it with UCrop's extras (source, output,
 * aspect ratio, options) and PhotoUtil.CROP_TYPE, and gets the cropped image back under
 * PhotoUtil.PIC_CUT as UCrop's result.
 */
public class CropperActivity extends UCropActivity {
}
