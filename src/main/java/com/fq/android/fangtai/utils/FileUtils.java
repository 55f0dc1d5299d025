package com.fq.android.fangtai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the older share screens under a folder of the external storage: a downloaded picture
 * is written to dir/fileName there, and read back by its path for the share.
 */
public class FileUtils {
    private final String sdPath = Environment.getExternalStorageDirectory().getPath() + "/";

    /**
     * The path of fileName in dir; fileName is appended as given (the callers pass "/name.jpg").
     */
    public String getFilePath(String dir, String fileName) {
        return sdPath + dir + fileName;
    }

    /**
     * Copies input into dir/fileName, creating dir; returns the file, or null when writing fails.
     * The input is not closed.
     */
    public File write2SDFromInput(String dir, String fileName, InputStream input) {
        File folder = new File(sdPath + dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName);
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            output.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The picture at path, or null when there is none.
     */
    public Bitmap readbitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
