/*
 * Obtains one image, either from the system picture picker or from the camera capture app, as
 * chosen by the "type" extra. It writes that image as a JPEG to a fixed file in the local cache
 * and finishes with result code GET_IMAGE_OK. init launches the external activity at once.
 * onActivityResult stores the returned image in the static mFilterBitmap and then calls
 * saveMyBitmap, which reads that field, so the order matters. Callers collect the result through
 * the static getters after this activity has finished. CameraLoader wraps a Camera instance and
 * picks preview sizes from its supported list.
 */
package com.fq.android.fangtai;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fq.android.fangtai.utils.ImageManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ChoosePictureActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra key read as a boolean that defaults to false; when it is false, onResume and
     * onPause never touch the camera loader.
     */
    public static final String FILTER_NAME = "filter";
    /**
     * Intent extra key selecting the image source; a value other than the two constants below
     * makes init launch nothing.
     */
    public static final String RESOURCE_TYPE_NAME = "type";
    public static final int RESOURCE_TYPE_GALLERY = 1;
    /**
     * Also serves as the request code for the camera capture, so onActivityResult matches on it.
     */
    public static final int RESOURCE_TYPE_CAMERA = 2;
    private static final int FILTER_START_ID = 16725231;
    /**
     * Request code for the gallery pick; it shares the value 1 with RESOURCE_TYPE_GALLERY.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Static so a caller can fetch the image after this activity has finished; it is set in
     * onActivityResult and cleared by getBitmap.
     */
    private static Bitmap mFilterBitmap ;
    /**
     * Passed to setResult on success instead of RESULT_OK, so the caller must test for 409.
     */
    public final static int GET_IMAGE_OK = 409;
    public final static String EXTRA_BITMAP_NAME = "bitmap";
    /**
     * Briefly holds the picked file's own path, then is overwritten with the cache path before
     * saving.
     */
    private static String mBitmapPath;
    private Button leftButton;
    private Button rightButton;
    private boolean mIsUseFilter;
    private int mResourceType;

    private int mScreenWidth, mScreenHeight;

    private ImageView mSelectImageView; // 显示选择的图片

    private ImageButton takeButton;   // 拍照按钮
    private LinearLayout mFilterLayout;
    private Bitmap mSourceBitmap;
    private GLSurfaceView mGlSurfaceView;
    private CameraLoader mCamera;
    private MediaPlayer shootMP;

    /**
     * 1 is after take The photo.
     */
    private int state;
    
    /**
     * Hands the bitmap over only once: the field is cleared, so a second call returns null until
     * another image is stored.
     */
    public static Bitmap getBitmap() {
        Bitmap tmpBitmap = mFilterBitmap;
        mFilterBitmap = null;
        return tmpBitmap;
    }

    /**
     * Never cleared, so it returns the last cache path written by any earlier run, or null if none
     * was written.
     */
    public static String getBitmapPath() {
        return mBitmapPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the width is used later, to scale gallery images to a quarter of the screen width.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        init();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mIsUseFilter = intent.getBooleanExtra(FILTER_NAME, false);
        // A missing extra falls back to the gallery.
        mResourceType = intent.getIntExtra(RESOURCE_TYPE_NAME, RESOURCE_TYPE_GALLERY);
        if (mResourceType == RESOURCE_TYPE_GALLERY) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, REQUEST_PICK_IMAGE);
        } else if (mResourceType == RESOURCE_TYPE_CAMERA) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            
            // With no output URI extra, the capture app returns only a small bitmap in the "data"
            // extra, which onActivityResult reads.
            startActivityForResult(i, RESOURCE_TYPE_CAMERA);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsUseFilter) {
            // All three conditions must hold before the call is forwarded to the loader.
            if (mResourceType == RESOURCE_TYPE_CAMERA && mCamera != null) {
                mCamera.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause runs.
        if (mIsUseFilter) {
            if (mResourceType == RESOURCE_TYPE_CAMERA && mCamera != null) {
                mCamera.onPause();
            }
        }
        super.onPause();
    }

    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String img_path;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if(resultCode==RESULT_OK){
                    // gallery
                    
                    Uri mUri = data.getData();
                    if(mUri!=null){
                    try{
                        String[] proj = {MediaStore.MediaColumns.DATA};
                        // Looks up the file-system path column for the content URI; managedQuery
                        // ties the cursor to this activity's lifecycle.
                        Cursor actualimagecursor = managedQuery(mUri, proj, null, null, null);   
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        actualimagecursor.moveToFirst();   
                            
                        img_path = actualimagecursor.getString(actual_image_column_index);   
                        mBitmapPath = img_path;
                        // Passes a quarter of the screen width as the target width; for example, a
                        // 1080-pixel screen gives 270.
                        Bitmap bitmap = ImageManager.decodeBitmapFromFileAdjustWidth(
                                mBitmapPath, mScreenWidth / 4);
                        mFilterBitmap = bitmap;

                        // Replaces the original path with a fixed cache file, so each pick
                        // overwrites the previous copy and getBitmapPath then points to the copy.
                        mBitmapPath = MyApplication.getLocalCachePath() + "homework.jpeg";
                        // saveMyBitmap reads mFilterBitmap, so the field must already be assigned
                        // here.
                        saveMyBitmap(mBitmapPath);
                        Intent intent = new Intent();
                        setResult(GET_IMAGE_OK, intent);
                        finish();
                    }catch(Exception e){
                        Log.e("", "",e);
                        finish();
                    }
                    
                    }
                }
                else
                    finish();
                break;
            case RESOURCE_TYPE_CAMERA:
                // Each step is checked because the extras may be absent or may not hold a bitmap;
                // instanceof is also false for null.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null
                        && data.getExtras().get("data") instanceof Bitmap) {
                    try {
                        mFilterBitmap = (Bitmap) data.getExtras().get("data");
                        mBitmapPath = MyApplication.getLocalCachePath() + "homework.jpeg";
                        saveMyBitmap(mBitmapPath);
                        setResult(GET_IMAGE_OK, new Intent());
                    } catch (Exception e) {
                        Log.e("", "", e);
                    }
                }
                // Finishes in every case; GET_IMAGE_OK is set only when saving ran without
                // throwing.
                finish();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * Chooses JPEG quality by width: 2048 or more gives 40, 1024 or more gives 60, and anything
     * smaller gives 100. For example, a 1500-pixel-wide image is saved at 60.
     */
    public void saveMyBitmap(String path) {
        File f = new File(path);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        int quality = 100;
        int bitmapWidth = mFilterBitmap.getWidth();
        if (bitmapWidth >= 2048) {
            quality = 40;
        } else if (bitmapWidth >= 1024) {
            quality = 60;
        }
        mFilterBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Plays the click sound only when the notification stream volume is non-zero; the player is
     * created on first use and reused afterwards.
     */
    private void shootSound() {
        AudioManager meng = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = meng.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        if (volume != 0) {
            if (shootMP == null)
                shootMP = MediaPlayer.create(this, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
            if (shootMP != null)
                shootMP.start();
        }
    }

    /**
     * Sets the JPEG rotation to 90 and plays the sound before capturing. The callback decodes the
     * JPEG bytes into mSourceBitmap, switches the GL view to render on demand, sets state to 1 and
     * swaps the buttons to retake and use.
     */
    private void takePicture() {
        Camera.Parameters params = mCamera.mCameraInstance.getParameters();
        params.setRotation(90);
        mCamera.mCameraInstance.setParameters(params);
        shootSound();
        mCamera.mCameraInstance.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Recycles the previous capture before replacing it, so its pixel memory is freed.
                if (mSourceBitmap != null && !mSourceBitmap.isRecycled()) {
                    mSourceBitmap.recycle();
                }
                mSourceBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                state = 1;
                leftButton.setText("重拍");
                takeButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText("使用");
            }
        });
    }

    /**
     * Owns the Camera instance; onPause releases it, while onResume does nothing.
     */
    private class CameraLoader {
        private int mCurrentCameraId = 0;
        private Camera mCameraInstance;

        public void onResume() {
        }

        public void onPause() {
            releaseCamera();
        }

        // get camera minimum preview size
        public Camera.Size getMinSize() {
            // Keeps the first size, then takes a later size only if it is no larger in both
            // dimensions. For example, the list 1280x720, 640x480, 800x400 yields 640x480, because
            // 800 exceeds 640. An empty list yields null.
            Camera.Parameters parameters = mCameraInstance.getParameters();
            List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
            Camera.Size size = null;
            int PreviewWidth = 0;
            int PreviewHeight = 0;
            for (Iterator<Camera.Size> itor = sizeList.iterator(); itor.hasNext();) {
                Camera.Size cur = itor.next();
                if (PreviewHeight == 0 || (cur.width <= PreviewWidth && cur.height <= PreviewHeight)) {
                    size = cur;
                    PreviewWidth = size.width;
                    PreviewHeight = size.height;
                }
            }
            return size;
        }

        // get the preview size whose width is closest to half of the largest preview width
        public Camera.Size getMiddleSize() {
            // Targets half the largest width; ties keep the earlier size because the test is
            // strict. For example, with a max width of 1920 the target is 960, so from 1280, 960
            // and 640 it picks 960.
            Camera.Size maxSize = getMaxSize();
            Camera.Parameters parameters = mCameraInstance.getParameters();
            List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
            Camera.Size size = null;
            int PreviewHeight = 0;
            float distance = 0;
            for (Iterator<Camera.Size> itor = sizeList.iterator(); itor.hasNext();) {
                Camera.Size cur = itor.next();
                float tmpDis = Math.abs(maxSize.width / 2.0F - cur.width);
                if (PreviewHeight == 0 || tmpDis < distance) {
                    size = cur;
                    distance = tmpDis;
                    PreviewHeight = size.height;
                }
            }
            return size;
        }

        // get camera maximum preview size
        public Camera.Size getMaxSize() {
            // Mirrors getMinSize: a later size wins only if it is at least as large in both
            // dimensions. For example, 1280x720, 1920x1080, 1600x1200 yields 1920x1080, since 1600
            // is less than 1920.
            Camera.Parameters parameters = mCameraInstance.getParameters();
            List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
            Camera.Size size = null;
            int PreviewWidth = 0;
            int PreviewHeight = 0;
            for (Iterator<Camera.Size> itor = sizeList.iterator(); itor.hasNext();) {
                Camera.Size cur = itor.next();
                if (PreviewHeight == 0 || (cur.width >= PreviewWidth && cur.height >= PreviewHeight)) {
                    size = cur;
                    PreviewWidth = size.width;
                    PreviewHeight = size.height;
                }
            }
            return size;
        }

        private void releaseCamera() {
            // The preview callback is cleared before release. The field is then nulled so later
            // checks see that the camera is gone.
            mCameraInstance.setPreviewCallback(null);
            mCameraInstance.release();
            mCameraInstance = null;
        }
    }
}
