// Stand-in for linchaolong ImagePicker: a chooser of the gallery and, when the camera permission is granted,
// the camera (its photo goes to a new MediaStore entry); the picked image's Uri goes to onPickImage.
// Cropping is not done: the project only ever calls setCropImage(false).
package com.linchaolong.android.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

public class ImagePicker {
    public static final int PICK_IMAGE_REQUEST_CODE = 200;

    private CharSequence title;
    private boolean cropImage;
    private Callback callback;
    private Uri cameraUri;

    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startChooser(Activity activity, Callback callback) {
        this.callback = callback;
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(gallery, title);
        cameraUri = null;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            if (cameraUri != null) {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
            }
        }
        activity.startActivityForResult(chooser, PICK_IMAGE_REQUEST_CODE);
    }

    /** A gallery result carries its Uri; a camera result has none, and the photo is in cameraUri. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE || callback == null) {
            return;
        }
        Uri picked = data != null && data.getData() != null ? data.getData() : null;
        if (picked == null && cameraUri != null && resultCode == Activity.RESULT_OK) {
            picked = cameraUri;
        } else if (cameraUri != null) {
            activity.getContentResolver().delete(cameraUri, null, null);
        }
        cameraUri = null;
        if (resultCode == Activity.RESULT_OK && picked != null) {
            callback.onPickImage(picked);
        }
    }
}
