/*
 * Static file helpers for paths under the external storage root: existence checks, directory
 * creation that is skipped when no storage is available, and recursive deletion. COMMON_CACHE_PATH
 * and SYT_IMAGECACHE_PATH are resolved once, when the class loads.
 */
package com.fq.android.fangtai.utils;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class PhotoFileUtil {

    /**
     * 公共缓存目录
     */
    public static final String COMMON_CACHE_PATH = Environment.getExternalStorageDirectory()
            .getPath();


    public static ArrayList<File> allFileDirectory = new ArrayList<>();
    public static ArrayList<File> allFile = new ArrayList<>();
    public final static String SYT_IMAGECACHE_PATH = COMMON_CACHE_PATH + "/image/cache";

    /**
     * @param filename 要判断的文件绝对路径
     * @return 该文件是否存在
     */
    public static boolean isExistFile(String filename) {
        File file = new File(filename);
        boolean isExist = file.exists();
        return isExist;
    }

    public static boolean isExsit(String filename) {

        File file = new File(filename);
        boolean isExist = file.exists();
        return isExist;
    }

    /**
     * @return sd卡是否存在
     */
    public static boolean isExistSDCard() {
        // Returns true when storage is mounted, or when it is built in and not removable, even if
        // it is not mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the directory when it is missing but never creates the file itself. Returns null
     * when isExistSDCard is false.
     */
    public static File getFile(String filePath, String fileName) {
        File file = null;
        if (isExistSDCard()) {
            File fileDic = new File(filePath);
            if (!isExistFile(filePath)) {
                fileDic.mkdirs();
            }
            file = new File(filePath, fileName);

        }
        return file;
    }

    /**
     * Despite its name, this creates directories only. It returns whether filePath exists
     * afterwards, and false when there is no storage.
     */
    public static boolean createFile(String filePath) {
        boolean flag = false;
        if (isExistSDCard()) {
            File fileDic = new File(filePath);
            if (!isExistFile(filePath)) {
                fileDic.mkdirs();
            }
            flag = isExistFile(filePath);
        }
        return flag;
    }

    /**
     * Only wraps the path and touches nothing on disk; it returns null when there is no storage.
     */
    public static File getFile(String filePath) {
        File file = null;
        if (isExistSDCard()) {
            file = new File(filePath);

        }
        return file;
    }

    /**
     * @param file 文件/文件夹
     * @功能 实现文件/文件夹的删除操作
     */
    public static void deleteFile(File file) {
        // Deletes depth first, because File.delete fails on a directory that still has entries.
        // listFiles returns null on an I/O error, so the directory is then deleted directly.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                } else {
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i]);
                    }
                    file.delete();
                }
            }

        }
    }

}
