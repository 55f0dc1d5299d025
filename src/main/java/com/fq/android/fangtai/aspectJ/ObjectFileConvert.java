package com.fq.android.fangtai.aspectJ;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.aspectj.lang.JoinPoint;

/**
 * Writes an object to a file by Java serialization and reads it back. A relative path lies in the
 * files folder of the join point's target (an Activity).
 */
public class ObjectFileConvert {

    public static void object2File(JoinPoint joinPoint, Object object, String filePath) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(joinPoint, filePath)))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object stored in the file, or null when there is none or it cannot be read. */
    public static Object file2Object(JoinPoint joinPoint, String filePath) {
        File file = file(joinPoint, filePath);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File file(JoinPoint joinPoint, String filePath) {
        File file = new File(filePath);
        return file.isAbsolute() ? file : new File(((Context) joinPoint.getTarget()).getFilesDir(), filePath);
    }
}
