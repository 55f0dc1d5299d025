package com.fq.android.fangtai.helper;

import android.os.Environment;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.enums.FileType;

import java.io.File;
import java.util.Locale;

/**
 * Folders and names of the files the app saves: a folder per FileType under the app's cache
 * path, the file for a camera photo, and the kind of a file by its extension.
 */
public class FileHelper {

    private FileHelper() {
    }

    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The folder for downloads of this kind, ending in "/", created when missing.
     */
    public static String getSaveFilePath(FileType fileType) {
        File dir = new File(MyApplication.getLocalCachePath(), fileType.name().toLowerCase(Locale.US));
        if (!dir.exists() && !dir.mkdirs()) {
            LogHelper.e("getSaveFilePath: cannot create " + dir);
        }
        return dir.getPath() + File.separator;
    }

    /**
     * A new file path for the camera's photo, in the IMAGE folder.
     */
    public static String getTakePhotoPath() {
        return getSaveFilePath(FileType.IMAGE) + "photo_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * The extension with its dot, lower-cased: "a/b.PNG" gives ".png"; "" without one.
     */
    public static String getFileType(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot).toLowerCase(Locale.US);
    }

    /**
     * The kind of a file by its extension, as the ordinal of FileType.
     */
    public static int getFileTypeIcon(String fileName) {
        String type = getFileType(fileName);
        if (type.matches("\\.(jpg|jpeg|png|gif|bmp|webp)")) {
            return FileType.IMAGE.ordinal();
        }
        if (type.matches("\\.(mp3|wav|amr|aac|m4a)")) {
            return FileType.AUDIO.ordinal();
        }
        if (type.matches("\\.(mp4|3gp|avi|mkv|mov)")) {
            return FileType.VIDEO.ordinal();
        }
        return FileType.OTHER.ordinal();
    }

    /**
     * For a folder the number of entries in it, for a file its length in bytes.
     */
    public static long getChildCount(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            return children == null ? 0 : children.length;
        }
        return file.length();
    }
}
