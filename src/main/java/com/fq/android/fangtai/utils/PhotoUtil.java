/*
 * Runs the photo flow for a screen: doHandlerPhoto sends the camera to a file made by newFile,
 * openPhotos opens PhotoActivity, and cropImageUri starts CropperActivity with a UCrop intent that
 * writes into outPutUri. Each screen is started for a result, so the outcome returns to the
 * fragment's or activity's onActivityResult with the PIC_* request codes. One shared instance
 * comes from initInstance, and the static curType picks the head or the recipe directories. Static
 * helpers also turn bitmaps into JPEG bytes, decode large files downsampled and scale bitmaps
 * down.
 */
package com.fq.android.fangtai.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.ui.photo.CropperActivity;
import com.fq.android.fangtai.ui.photo.PhotoActivity;
import com.fq.android.fangtai.view.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@NBSInstrumented
public class PhotoUtil {

    /**
     * Request codes passed to startActivityForResult; callers compare them in onActivityResult.
     */
    public final static int PIC_FROM_CAMERA = 0; //相机
    public final static int PIC_FROM_LOCALPHOTO = 1; //相册
    public final static int PIC_CUT = 2; //裁剪
    public final static int PIC_RE_TAKE_PHOTO = 3;//重新拍照
    public final static int PIC_RE_LOAD_PIC = 4;//重新选择

    public final static int TYPE_HEAD = 1;

    /**
     * Static and shared by every caller; TYPE_HEAD selects the head directories in newFile, and
     * any other value selects the recipe directories.
     */
    private static int curType;
    /**
     * Built on the first initInstance call; it keeps that first activity and fragment until
     * clear() sets it back to null.
     */
    private static PhotoUtil photoUtil;
    private Activity activity;
    private BaseFragment fragment;
    private Uri outPutUri;
    private String photoName;
    private int photoH = 500, photoW = 500; //默认的裁剪的图片的大小

    public final static int TYPE_RECIPES = 2;
    public static final String CROP_TYPE = "CROP_TYPE";
    public static final String CROP_TYPE_CAMERA = "CROP_TYPE_CAMERA";
    public static final String CROP_TYPE_ALBUM = "CROP_TYPE_ALBUM";

    public PhotoUtil(Activity activity, BaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Only curType changes on later calls; any new activity or fragment passed in is ignored while
     * an instance exists.
     */
    public static PhotoUtil initInstance(Activity activity, BaseFragment fragment, int type) {
        if (photoUtil == null)
            photoUtil = new PhotoUtil(activity, fragment);
        curType = type;
        return photoUtil;
    }

    public static PhotoUtil getInstance() {
        return photoUtil;
    }

    /**
     * 设置图片名
     *
     * @param photoName
     */
    public void setOutPutUri(String photoName) {
        // Only stores the name. cropImageUri later uses it to make a fresh output file, and when
        // it is empty the previous outPutUri is reused.
        this.photoName = photoName;
    }

    /**
     * 调用相机拍照
     */
    public void doHandlerPhoto(String photoName) {

        try {
            // Creates the target file in the camera directory and sets outPutUri, which the camera
            // is then told to write into.
            newFile(photoName, CROP_TYPE_CAMERA);
            // 调用系统的拍照功能
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定调用相机拍照后照片的储存路径
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
            // A non-null fragment is preferred, so the result goes to the fragment's
            // onActivityResult rather than the activity's.
            if (fragment != null) {
                fragment.startActivityForResult(cameraIntent, PIC_FROM_CAMERA);
            } else {
                activity.startActivityForResult(cameraIntent, PIC_FROM_CAMERA);
            }
        } catch (Exception e) {
            // Any failure, including one from newFile, is only logged, and no camera screen opens.
            Log.i("HandlerPicError", "处理图片出现错误");
        }

    }

    /**
     * 打开相册选择图片
     */
    public void openPhotos() {

        Intent intent = new Intent();
        if (fragment != null) {
            intent.setClass(fragment.getContext(), PhotoActivity.class);
            fragment.startActivityForResult(intent, PIC_FROM_LOCALPHOTO);
        } else {
            intent.setClass(activity, PhotoActivity.class);
            activity.startActivityForResult(intent, PIC_FROM_LOCALPHOTO);
        }
    }


    /**
     * Uses the file from the last doHandlerPhoto call as the crop source, so that call must come
     * first.
     */
    public void cropImageUriByTakePhoto() {
        cropImageUri(outPutUri, CROP_TYPE_CAMERA);
    }

    /**
     * 通过uri裁剪照片
     *
     * @param uri
     */
    public void cropImageUri(Uri uri, String type) {
        // Below 100, as reported by FileUtil.readSDCardStorage, a toast is shown and no crop
        // screen opens.
        if(FileUtil.readSDCardStorage()<100){
            if (fragment != null) {
                Toast toast = Toast.makeText(fragment.getActivity(),fragment.getString(R.string.storage_lack_tips),Toast.LENGTH_SHORT);
                if (toast instanceof Toast) {
                    VdsAgent.showToast(toast);
                } else {
                    toast.show();
                }
            }else {
                Toast toast = Toast.makeText(activity,activity.getString(R.string.storage_lack_tips),Toast.LENGTH_SHORT);
                if (toast instanceof Toast) {
                    VdsAgent.showToast(toast);
                } else {
                    toast.show();
                }
            }
        }else {
            if (!TextUtils.isEmpty(photoName)) {
                // The type decides whether the new output file goes into a camera directory or a
                // pick directory.
                newFile(photoName,type);
            }
            UCrop.Options options = new UCrop.Options();
            options.setHideBottomControls(true);
            options.setShowCropGrid(false);
            // With the default 500 by 500, the crop is square and the result is at most 500 pixels
            // on each side.
            UCrop uCrop = UCrop.of(uri, outPutUri)
                    .withAspectRatio(photoW, photoH)
                    .withMaxResultSize(photoW, photoH)
                    .withOptions(options);
            if (fragment != null) {
                Intent intent = uCrop.getIntent(fragment.getContext());
                intent.putExtra(CROP_TYPE, type);
                // Keeps UCrop's extras but sends them to the app's own CropperActivity; CROP_TYPE
                // tells that activity whether the source was the camera or the album.
                intent.setClass(fragment.getContext(), CropperActivity.class);
                fragment.startActivityForResult(intent, PhotoUtil.PIC_CUT);
            } else {
                Intent intent = uCrop.getIntent(activity);
                intent.putExtra(CROP_TYPE, type);
                intent.setClass(activity, CropperActivity.class);
                activity.startActivityForResult(intent, PhotoUtil.PIC_CUT);
            }
        }


    }

    /**
     * 创建保存图片的文件，并以它作为输出uri
     *
     */
    public File newFile(String photoName, String type) {
        File pictureFileDir = null;
        // Any type other than CROP_TYPE_CAMERA is treated as an album pick.
        if (type.equals(CROP_TYPE_CAMERA)) {
            if (curType == TYPE_HEAD) {
                pictureFileDir = new File(FileUtil.Photo_Head_Uri_TAKEPHOTO);
            } else {
                pictureFileDir = new File(FileUtil.Photo_Recipes_Uri_TAKEPHOTO);
            }

        } else {
            if (curType == TYPE_HEAD) {
                pictureFileDir = new File(FileUtil.Photo_Head_Uri_PICK);
            } else {
                pictureFileDir = new File(FileUtil.Photo_Recipes_Uri_PICK);
            }

        }

        if (!pictureFileDir.exists()) {
            pictureFileDir.mkdirs();
        }
        File picFile = new File(pictureFileDir, photoName);
        // An existing file with the same name is kept as it is and will be overwritten by whoever
        // writes to outPutUri.
        if (!picFile.exists()) {
            try {
                picFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        outPutUri = Uri.fromFile(picFile);
        return picFile;
    }

    /**
     * 设置裁剪分辨率
     *
     * @param width
     * @param high
     */
    public void setPhotoSize(int width, int high) {
        this.photoW = width;
        this.photoH = high;
    }

    /**
     * 返回拍照的图片的uri
     *
     * @return
     */
    public Uri getPhotoUri() {
        return outPutUri;
    }

    /**
     * @param bitmap 需要转换的位图
     * @return 转换成功后的图片
     */
    public static byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes at full JPEG quality with no size limit.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * description：最大支持到2M
     */
    public static byte[] compressImage(Bitmap image) {
        // Lowers the JPEG quality in steps of 10 until the output is at most 2048 KB; on any
        // exception it returns whatever bytes were written so far.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            LogHelper.e("=============== 图片的高度" + image.getHeight() + "图片的宽度" + image.getWidth());
            LogHelper.e("=============== 图片的Config" + image.getConfig().toString());
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;

            while (baos.toByteArray().length / 1024 > 2048) {
                LogHelper.w("====================== 当前的options" + options + "当前的大小：" + baos.toByteArray().length / 1024);
                baos.reset();// 重置baos即清空baos
                options -= 10;// 每次都减少10
                // Starting from 100, the steps go 90, 80 and so on down to 0; at 0, adding 15
                // gives a final attempt at quality 5, which is used whatever its size.
                if(options<=0){
                    options += 15;
                    image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                    break;
                }
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return baos.toByteArray();
        }


    }

    /**
     * maxSizeOfImage is used as the starting JPEG quality, and the target is at most 100 KB.
     */
    public static byte[] compressImage(Bitmap image, int maxSizeOfImage) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        LogHelper.e("=============== 图片的高度" + image.getHeight() + "图片的宽度" + image.getWidth());
        LogHelper.e("===============  图片质量压缩开始时间--------------------");
        image.compress(Bitmap.CompressFormat.JPEG, maxSizeOfImage, baos);
        int options = maxSizeOfImage;
        while (baos.toByteArray().length / 1024 > 100) {
            LogHelper.w("====================== 当前的options" + options + "当前的大小：" + baos.toByteArray().length / 1024);
            baos.reset();
            options -= 10;
            // Starting at 85, for example, the steps go 75 down to 5, then -5, which is replaced
            // by one last attempt at quality 10.
            if(options<=0){
                options = 10;
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                break;
            }else {
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

        }
        LogHelper.e("===============  图片质量压缩花费时间--------------------");
        byte[] bitmapStream = baos.toByteArray();
        return bitmapStream;
    }

    /**
     * 用于展示用
     *
     * @param path
     * @return
     * @throws IOException
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        // Decodes a file at a power-of-two sample size small enough for display, and returns null
        // if anything fails.
        Bitmap bitmap = null;
        try {
            File file= new File(path);
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            NBSBitmapFactoryInstrumentation.decodeStream(in, null, options);
            in.close();
            int i = 0;
            // Finds the smallest i with both sides shifted right by i at most 1000. A 4000 by 3000
            // image gives i = 2, so inSampleSize is 4 and the result is 1000 by 750.
            while (true) {
                if ((options.outWidth >> i <= 1000)
                        && (options.outHeight >> i <= 1000)) {
                    break;
                }
                i += 1;
            }
            // The first stream was consumed by the bounds pass, so a new stream is opened for the
            // real decode.
            BufferedInputStream in2 = new BufferedInputStream(
                    new FileInputStream(new File(path)));
            options.inSampleSize = (int) Math.pow(2.0D, i);
            options.inJustDecodeBounds = false;
            bitmap = NBSBitmapFactoryInstrumentation.decodeStream(in2, null, options);
            in2.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将截取的图片按比例缩小到最大宽高以内
     *
     * @param MaxWidth  最大宽度
     * @param MaxHeight 最大高度
     */
    public static Bitmap resetBitmapSize(int MaxWidth, int MaxHeight, Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        float wr = (float) MaxWidth / width;
        float hr = (float) MaxHeight / height;
        // Takes the smaller ratio so both limits hold and the aspect ratio is kept. A 2000 by 1000
        // image with limits of 500 by 500 gives min(0.25, 0.5) = 0.25, so the result is 500 by
        // 250.
        float scale = Math.min(wr, hr);
        if (scale >= 1) {
            // The same instance is returned unscaled when the image already fits.
            return image;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);//图片按比例缩放
        LogHelper.i("=================== 当前的图片缩放比例为" + scale);
        image = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
        LogHelper.i("=================== bitmap 转码花费时间");
        return image;
    }

    /**
     * 通过该方法删除未调用或不在前台显示的资源文件
     */
    public static void clear() {
        // Drops only the shared instance; the next initInstance call builds a new one with the
        // activity and fragment passed then.
        photoUtil = null;
    }

    /**
     * 重置VM策略，允许通过file uri与其他应用共享文件
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void makeCamera() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }
}
