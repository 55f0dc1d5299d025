/*
 * Checks camera and external-storage-write permissions on an Activity and, for any not yet
 * granted, starts a platform permission request with a fixed code per check. Each check returns at
 * once: true means already granted, while false means a request was just issued and the answer
 * will reach the Activity's permission result callback under that code. makeCamera separately
 * replaces the process's StrictMode VM policy.
 */
package com.fq.android.fangtai.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态获取权限
 */

public class MPermissionUtil {
    /**
     * The result handler tells the camera, storage and combined requests apart by these codes, so
     * they must stay distinct.
     */
    private static final int PERMISSION_CAMERA_CODE = 30001;
    private static final int PERMISSION_FILE_WRITE_CODE = 30002;
    private static final int PERMISSION_GROUP_CODE = 30000;

    private MPermissionUtil() {

    }

    /**
     * 重置 StrictMode 的 VmPolicy，使 file:// Uri 可以传给其他应用
     */
    public static void makeCamera() {
        // Installs a policy from a fresh builder, replacing whatever VM policy was active; below
        // API 18 nothing changes.
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 打开相机权限
     *
     * @param activity
     * @return true 为已开启权限
     */
    public static boolean checkCamera(Activity activity) {
        boolean b = true;
        // False means a request dialog was launched, not that the user refused; callers must wait
        // for the result under PERMISSION_CAMERA_CODE.
        int result = PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (result != PackageManager.PERMISSION_GRANTED) {
            b = false;
            String[] pp = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(activity, pp, PERMISSION_CAMERA_CODE);
        }
        return b;
    }

    /**
     * 文件写入权限
     *
     * @param activity
     */
    public static boolean checkFileWrite(Activity activity) {
        boolean b = true;
        int result = PermissionChecker.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result != PackageManager.PERMISSION_GRANTED) {
            b = false;
            String[] pp = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(activity, pp, PERMISSION_FILE_WRITE_CODE);
        }
        return b;
    }

    /**
     * 相机权限+文件读取权限(写)
     *
     * @param activity
     * @return true 已开启权限
     */
    public static boolean isHasUsePermission(Activity activity) {
        boolean isHasPermission;
        // Only the missing permissions are collected, so one request under PERMISSION_GROUP_CODE
        // asks for exactly those; e.g. camera granted and storage not gives a one-element request
        // and a false return.
        List<String> permissionList = new ArrayList<>();

        int camera = PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (camera != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        int fileWrite = PermissionChecker.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (fileWrite != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissionList.size() > 0) {
            isHasPermission = false;
            String[] pp = new String[]{};
            String[] permissions = permissionList.toArray(pp);
            ActivityCompat.requestPermissions(activity, permissions, PERMISSION_GROUP_CODE);
        } else {
            isHasPermission = true;
        }
        return isHasPermission;
    }
}
