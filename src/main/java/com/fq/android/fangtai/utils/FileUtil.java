package com.fq.android.fangtai.utils;

import android.os.Environment;
import android.os.StatFs;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.helper.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Folders of the photos taken or picked for the head picture and for recipes, the free space of
 * the external storage, and the app's trace file (writeToTXT) for the appliance connection.
 */
public class FileUtil {
    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/fotile";
    public static final String Photo_Head_Uri_TAKEPHOTO = ROOT + "/photo/head/takephoto";
    public static final String Photo_Head_Uri_PICK = ROOT + "/photo/head/pick";
    public static final String Photo_Recipes_Uri_TAKEPHOTO = ROOT + "/photo/recipes/takephoto";
    public static final String Photo_Recipes_Uri_PICK = ROOT + "/photo/recipes/pick";

    /** The trace file starts over once it is larger than this. */
    private static final long MAX_TRACE_SIZE = 1024 * 1024;

    private FileUtil() {
    }

    /**
     * Free space of the external storage in MB; 0 when it is not mounted.
     */
    public static long readSDCardStorage() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    /**
     * Appends one line "time title: content" to log/trace.txt under the app's cache folder.
     * Failures are only logged.
     */
    public static synchronized void writeToTXT(String content, String title) {
        if (MyApplication.getInstance() == null) {
            return;
        }
        Writer writer = null;
        try {
            File dir = new File(MyApplication.getLocalCachePath(), "log");
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            File file = new File(dir, "trace.txt");
            boolean append = file.length() < MAX_TRACE_SIZE;
            writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
            writer.write(time + " " + title + ": " + content + "\n");
        } catch (Exception e) {
            LogHelper.e("writeToTXT", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
