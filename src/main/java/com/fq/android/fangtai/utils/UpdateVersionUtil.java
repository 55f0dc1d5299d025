/*
 * Works out whether a newer app build should be offered and reports the result through
 * UpdateListener as an UpdateStatus code. checkVersion compares the installed version code with
 * the first entry the server returns, localCheckedVersion compares it with fixed data built on the
 * device, and checkedVersion offers the given URL without any comparison. showDialog turns a
 * result into an UpdateVersionDialog whose buttons record when the prompt was closed, shut the app
 * down, or open the download link. The remaining helpers read the installed version name and code,
 * build the download file name and path, collapse the status bar, and store an older download URL.
 */
package com.fq.android.fangtai.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.view.View;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.xlink.wifi.sdk.XlinkAgent;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class UpdateVersionUtil {
    private static Dialog sCurrentDialog;




    /**
     * an android
     */
    public static final String ANDROID_OS_TYPE = "2";



    public UpdateListener updateListener;

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * 检测版本更新
     *
     * @param updateListener 更新监听器
     */
    public static void checkVersion(final Context context, final UpdateListener updateListener) {
        HttpRequest.get(ServerReqAddress.UPDATA_VERSION_REQ, new HttpRequest.RequestCallBackListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Only the first element of the response's data array is read; a missing or
                    // empty array, or text that is not valid JSON, throws and ends in ERROR.
                    JSONObject jsonObject = JsonUtil.stringToJson(result)
                            .getJSONArray("data").getJSONObject(0);
                    VersionInfo mVersionInfo = JsonUtil.jsonToBean(
                            jsonObject instanceof JSONObject?NBSJSONObjectInstrumentation.toString(jsonObject):jsonObject.toString(), VersionInfo.class);
                    int clientVersionCode = ApkUtils.getVersionCode(context);
                    int serverVersionCode = mVersionInfo.getVersionCode();
                    // Example: installed code 402 against server code 403 goes on to the network
                    // check; equal or higher installed codes report NO with null info.
                    if (clientVersionCode < serverVersionCode) {
                        final int networkType = NetworkUtil.checkedNetWorkType(context);
                        // networkType 2 gives NOWIFI and 1 gives YES; for any other value the
                        // listener is not called at all, so a caller cannot count on a reply.
                        if (networkType == 2) {
                            updateListener.onUpdateReturned(UpdateStatus.NOWIFI, mVersionInfo);
                        } else if (networkType == 1) {
                            updateListener.onUpdateReturned(UpdateStatus.YES, mVersionInfo);
                        }
                    } else {
                        updateListener.onUpdateReturned(UpdateStatus.NO, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    updateListener.onUpdateReturned(UpdateStatus.ERROR, null);
                }
            }
            @Override
            public void onFailure(String result) {
                // Any failure is reported as TIMEOUT, whatever the failure text says, and carries
                // no VersionInfo.
                updateListener.onUpdateReturned(UpdateStatus.TIMEOUT, null);
            }
        });
    }

    /**
     * Makes the same decision as checkVersion, but against a VersionInfo built here with version
     * code 403 and the given url. Example: an installed code of 400 leads to the network check,
     * while 403 or higher reports NO.
     */
    public static void localCheckedVersion(final Context context, String url, final UpdateListener updateListener) {
        try {

            VersionInfo mVersionInfo = new VersionInfo();
            mVersionInfo.setDownloadUrl(url);
            mVersionInfo.setVersionDesc("您当前使用的版本过低无法使用,请更新到最新版本？");
            mVersionInfo.setVersionCode(403);
            mVersionInfo.setVersionName("403");
            mVersionInfo.setVersionSize("70M");
            mVersionInfo.setId("");
            int clientVersionCode = ApkUtils.getVersionCode(context);
            int serverVersionCode = mVersionInfo.getVersionCode();
            if (clientVersionCode < serverVersionCode) {
                final int networkType = NetworkUtil.checkedNetWorkType(context);
                if (networkType == 2) {
                    updateListener.onUpdateReturned(UpdateStatus.NOWIFI, mVersionInfo);
                } else if (networkType == 1) {
                    updateListener.onUpdateReturned(UpdateStatus.YES, mVersionInfo);
                }
            } else {
                updateListener.onUpdateReturned(UpdateStatus.NO, null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            updateListener.onUpdateReturned(UpdateStatus.ERROR, null);
        }
    }

    /**
     * Offers url with no version comparison: the status is NOWIFI or YES depending only on the
     * network type, and the VersionInfo carries only the download URL.
     */
    public static void checkedVersion(final Context context, String url, final UpdateListener updateListener) {
        try {

            VersionInfo mVersionInfo = new VersionInfo();
            mVersionInfo.setDownloadUrl(url);
            final int networkType = NetworkUtil.checkedNetWorkType(context);
            if (networkType == 2) {
                updateListener.onUpdateReturned(UpdateStatus.NOWIFI, mVersionInfo);
            } else if (networkType == 1) {
                updateListener.onUpdateReturned(UpdateStatus.YES, mVersionInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
            updateListener.onUpdateReturned(UpdateStatus.ERROR, null);
        }
    }


    /**
     * 显示版本更新对话框
     *
     * @param context
     * @param content
     * @param type
     * @param url
     */
    public static void showDialog(final Context context, String content, final int type, final String url) {

        // type 2 locks the dialog by changing its cancel label; type 1 is the case where closing
        // is recorded below.
        final UpdateVersionDialog dialog = new UpdateVersionDialog(context, content, type == 2);
        dialog.setListener(new UpdateVersionDialog.DialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel: {
                        // type 1 saves the moment of closing under Clouse_Time as a yyyy-MM-dd
                        // HH:mm:ss string, formatted in the device's default time zone.
                        if (type == 1) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());
                            String clousetime = formatter.format(curDate);
                            SharedPreferencesUtil.keepShared("Clouse_Time", clousetime);
                        } else if (type == 2) {
                            XlinkAgent.getInstance().removeAllDevice();
                            XlinkAgent.getInstance().stop();
                            Process.killProcess(Process.myPid());
                            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                            manager.killBackgroundProcesses(context.getPackageName());
                            System.exit(0);
                        }
                        dialog.dismiss();
                    }
                    break;
                    // The update view leaves the dialog open and hands url to whatever activity
                    // handles ACTION_VIEW; if no installed app can handle that URI, startActivity
                    // throws ActivityNotFoundException.
                    case R.id.tv_update: {
                        Uri uri = Uri.parse(url);
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(it);
                    }
                    break;
                }
            }
        });
        VdsAgent.showDialog(dialog);
    }


    /**
     * 下拉关闭消息栏
     *
     * @param context
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            // API 16 and older expose collapse, later versions collapsePanels; both are found by
            // reflection on the statusbar service, and any failure, such as a missing method or
            // permission, is only logged.
            if (Build.VERSION.SDK_INT <= 16) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取版本名字
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            // If the package lookup fails, the result is an empty string rather than null.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    public static String getAppVersionCode(Context context) {
        String versionCode;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The integer code becomes text, for example 403 becomes "403"; if the lookup fails,
            // the result is an empty string.
            versionCode = pi.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = "";
        }
        return versionCode;
    }


    public static String getUpdateAppFileName(String versionCode) {
        // Fixed prefix followed directly by versionCode, with no separator or file extension
        // added.
        return "fotile_app" + versionCode;
    }

    /**
     * apk 的路径
     */
    public static String getUpdateAppFilePath(String fileName) {
        // Joins the SD card root from SDCardUtils with a fixed updateVersion folder and fileName;
        // neither part is checked for a trailing or leading slash.
        return SDCardUtils.getRootDirectory() + "/Fotile/updateVersion/"
                + fileName;
    }

    /******************************************************************************************************************************************************
     *                                                                              内部存版本数据
     *****************************************************************************************************************************************************/

    private static void saveOldVersionDownUrl(String apkDownUrl) {
        // Stored under the APP_OLD_VERSION_URL preference key, which getOldVersionDownUrl reads
        // back.
        SharedPreferencesUtil.keepShared("APP_OLD_VERSION_URL", apkDownUrl);
    }

    private static String getOldVersionDownUrl() {
        return SharedPreferencesUtil.queryValue("APP_OLD_VERSION_URL");
    }


    /**
     * updateStatus is one of the UpdateStatus codes; versionInfo is null whenever this class
     * reports NO, ERROR or TIMEOUT.
     */
    public static interface UpdateListener {
        void onUpdateReturned(int updateStatus, VersionInfo versionInfo);
    }
}
