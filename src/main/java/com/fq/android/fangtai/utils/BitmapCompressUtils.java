package com.fq.android.fangtai.utils;

import android.graphics.Bitmap;

import com.fq.android.fangtai.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Makes pictures small enough to upload.
 */
public class BitmapCompressUtils {

    /**
     * Scales the picture at path to at most 1000 pixels a side, writes it as a JPEG into the app's
     * cache and returns the new file's path. When the picture cannot be read or written, the
     * original path comes back.
     */
    public static String compressPicFromPathToPath2(String path) {
        FileOutputStream out = null;
        try {
            Bitmap bitmap = PhotoUtil.revitionImageSize(path);
            if (bitmap == null) {
                return path;
            }
            File dir = new File(MyApplication.getInstance().getCacheDir(), "compress");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
