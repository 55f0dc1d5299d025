/*
 * Gathers user and device data for AspectJ advice, whose JoinPoint target is cast to Activity. It
 * reads the IMEI and version name, maps activity names to page ids, and tracks location.
 * getLocation picks a provider and registers a listener that overwrites the shared locationList
 * with the latest latitude and longitude; getUserLocation exposes that list. writeFile and
 * readFile keep a list of UserInnerInformationBean in a file through ObjectFileConvert, replacing
 * userBeanList with the file's contents.
 */
package com.fq.android.fangtai.aspectJ;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.fq.android.fangtai.aspectJ.userinformationbean.UserInnerInformationBean;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

//获取位置信息，手机信息，IMEI号。用AOP
public class UserInformationUtils {
    private SharedPreferences sp;

    //得到当前设备时间（毫秒）
    public Long getTimeMills() {
        return System.currentTimeMillis();
    }

    //得到Android设备的IMEI号
    public static String getIMEI(JoinPoint jointPoint) {
        // A JoinPoint whose target is not an Activity throws ClassCastException here.
        TelephonyManager tm = (TelephonyManager) ((Activity) jointPoint.getTarget()).getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = tm.getDeviceId();
        return tmDevice;
    }

    //得到定位信息
    private String locationProvider;
    /**
     * Holds at most one pair, latitude then longitude. getUserLocation returns this same object,
     * so callers see later updates.
     */
    private List<String> locationList = new ArrayList<String>();
    private final MyLocationListener locationListener = new MyLocationListener();

    public void getLocation(JoinPoint jointPoint) {
        Context context = (Activity) jointPoint.getTarget();
        //获取定位服务
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //获取当前可用的位置控制器
        List<String> list = locationManager.getProviders(true);

        // GPS is preferred over network. If neither is enabled, a toast is shown and
        // locationProvider keeps its earlier value, which is null on the first call.
        if (list.contains(LocationManager.GPS_PROVIDER)) {
            //是否为GPS位置控制器
            locationProvider = LocationManager.GPS_PROVIDER;

        } else if (list.contains(LocationManager.NETWORK_PROVIDER)) {
            //是否为网络位置控制器
            locationProvider = LocationManager.NETWORK_PROVIDER;

        } else {
            Toast toast = Toast.makeText(context, "没有可用的位置提供器", Toast.LENGTH_SHORT);
            // makeText returns a Toast, so the display goes through VdsAgent.showToast.
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
        }
        // This runs only when both fine and coarse location are denied. The list then becomes
        // ["0", "0"] and no updates are requested.
        if (ActivityCompat.checkSelfPermission(context,"android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED &&
               ActivityCompat.checkSelfPermission(context,"android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED){
            if (locationList.size() > 0) {
                locationList.clear();
            }
            locationList.add("0");
            locationList.add("0");
            return;
        }
        if (locationProvider == null) {
            return;
        }
        // Updates come at most every 3000 ms (3 s) or after 1 m of movement; every call re-registers
        // the same listener.
        locationManager.requestLocationUpdates(locationProvider, 3 * 1000, 1, locationListener);
    }

    private class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            // The location is reported to VdsAgent before being stored.
            VdsAgent.onLocationChanged(this, location);
            float accuracy = location.getAccuracy();//精度
            // String concatenation formats the coordinates; for example, 31.2 becomes "31.2". The
            // list is cleared first, so only the newest pair remains.
            String latitude = location.getLatitude() + "";//纬度
            String longitude = location.getLongitude() + "";//经度
            if (locationList.size() > 0) {
                locationList.clear();
            }
            locationList.add(latitude);
            locationList.add(longitude);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }

    public List<String> getUserLocation() {
        return locationList;
    }

    //得到版本号
    public String getVersion(JoinPoint jointPoint) {
        String version = null;
        String currentVersion = null;
        try {
            PackageManager pm = ((Activity) jointPoint.getTarget()).getPackageManager();
            PackageInfo pi = pm.getPackageInfo(((Activity) jointPoint.getTarget()).getPackageName(), 0);
            version = pi.versionName;
            // A versionName of "4.6.6", for example, gives "版本：4.6.6".
            currentVersion = "版本：" + version;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns this fixed text instead of a version.
            currentVersion = "找不到版本号";
        }
        return currentVersion;
    }

    /**
     * getPageId matches these values against its argument. This constant's value is
     * "C2HoodActivity", not its own name.
     */
    private final static String C2LampblackActivity = "C2HoodActivity";
    private final static String C2CookerActivity = "C2CookerActivity";
    private final static String C2SterilizerActivity = "C2SterilizerActivity";
    private final static String C2iSteamerActivity = "C2iSteamerActivity";
    private final static String C2iOvenActivity = "C2iOvenActivity";
    private final static String C2iMicroSteamActivity = "C2iMicroSteamActivity";

    //给Activity名称赋值
    public String getPageId(String str) {
        String pageId = null;
        // A String switch throws NullPointerException on null. Any other unmatched name gives "0";
        // for example, "C2iOvenActivity" gives "FT_Device_C2_Oven_Main".
        switch (str) {
            case C2LampblackActivity:
                pageId = "FT_Device_C2_Hood_Main";
                break;
            case C2CookerActivity:
                pageId = "FT_Device_C2_Cooker_Main";
                break;
            case C2SterilizerActivity:
                pageId = "FT_Device_C2_Sterilizer_Main";
                break;
            case C2iSteamerActivity:
                pageId = "FT_Device_C2_Steamer_Main";
                break;
            case C2iOvenActivity:
                pageId = "FT_Device_C2_Oven_Main";
                break;
            case C2iMicroSteamActivity:
                pageId = "FT_Device_C2_StreamMicroMachine_Main";
                break;
            default:
                pageId = "0";
                break;
        }

        return pageId;
    }

    private List<UserInnerInformationBean> userBeanList = new ArrayList<UserInnerInformationBean>();

    //给UserInnerInformationBean中的list赋值
    public void writeFile(JoinPoint jointPoint, String filePath, UserInnerInformationBean bean) {
        // When the file yields a list, that list replaces the field. The new bean is appended and
        // the whole list is written back, so the file grows by one entry per call.
        userBeanList.clear();
        if (ObjectFileConvert.file2Object(jointPoint, filePath) != null) {
            userBeanList = (List<UserInnerInformationBean>) ObjectFileConvert.file2Object(jointPoint, filePath);
        }
        userBeanList.add(bean);
        ObjectFileConvert.object2File(jointPoint, userBeanList, filePath);
    }

    public List readFile(JoinPoint jointPoint, String filePath) {
        // The returned list is the field itself, so the next writeFile or readFile call clears it
        // for the caller too. A null read returns null and leaves the field empty.
        userBeanList.clear();
        List<UserInnerInformationBean> stored = (List<UserInnerInformationBean>) ObjectFileConvert.file2Object(jointPoint, filePath);
        if (stored == null) {
            return null;
        }
        userBeanList = stored;
        return userBeanList;
    }
}
