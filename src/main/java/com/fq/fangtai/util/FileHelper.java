package com.fq.fangtai.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one serializable object in a file (the shopping list's JSON text).
 */
public class FileHelper {

    private FileHelper() {
    }

    /**
     * Writes the object to path, making its folder; false when it cannot be written.
     */
    public static boolean saveObject(Object obj, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(obj);
            return true;
        } catch (IOException e) {
            FQLog.e("FileHelper", "saveObject " + path + ": " + e);
            return false;
        }
    }

    /**
     * The object saved at path, or null when there is none.
     */
    public static Object readObject(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            FQLog.e("FileHelper", "readObject " + path + ": " + e);
            return null;
        }
    }
}
