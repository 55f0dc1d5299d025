/*
 * Fetches the device's province, city and district through the Baidu LocationClient and delivers
 * them as a JSON string to a caller's listener. It also starts the address-selection screen, or
 * the login screen first when no account is signed in. getLocation starts the client on a new
 * thread, and MyLocationListener receives the fix, builds the JSON and stops that same client
 * after the first callback. Both activity launches use startActivityForResult, so the calling
 * Activity must handle the two request-code constants in onActivityResult.
 */
package com.fq.android.fangtai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fq.android.fangtai.db.AccountsTable;
import com.fq.android.fangtai.helper.WebViewActivityHelper;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.view.AddressSelectActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class StoreWebViewHelp {
    private LocationClient mLocationClient;
    /**
     * Passed as the request code when AddressSelectActivity is started.
     */
    public  static  final  int FROM_WB_CHOOSE_ADRESS_RESULT_CODE=1129;
    /**
     * Passed as the request code when login is started from chooseAddress.
     */
    public  static  final  int FROM_WB_CHOOSE_ADDRESS_OPEN_LOGIN_RESULT_CODE=1437;
    /**
     * Extra set to true on the login intent so the login screen can tell it was opened from
     * address selection.
     */
    public  static  final String FROM_CHOOSE_ADDRESS_ACTION="from_choose_address_action";
    public  static  final String FROM_LOGIN_NO_GO_MAIN_ACTIVITY="from_login_no_go_main_activity";

    public  static  final   String FROM_WB_CHOOSE_ADRESS_DATA="FromWbChooseAdressData";
    private static final String TAG = "StoreWebViewHelp";

    /**
     * Each call overwrites mLocationClient. The field is assigned on a new thread, and the callback
     * stops the client that its own call started.
     */
    public void getLocation(Context context, LocationListener listener) {
        // The wrapper is created before the thread and given the client before start(), so the
        // callback can stop the client it belongs to.
        MyLocationListener myListener = new MyLocationListener(listener);
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //声明LocationClient类
                LocationClient client = new LocationClient(context);
                myListener.client = client;
                mLocationClient = client;

                // Address details are requested so that the fix carries province, city and
                // district and not only coordinates.
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);
                option.setAddrType("all");
                client.setLocOption(option);
                //注册监听函数
                client.registerLocationListener(myListener);
                //启动定位
                client.start();
            }
        });
        //启动子线程
        mThread.start();
    }

    public interface LocationListener {
        void onSuccess(String str);
    }

    /**
     * client is volatile because it is written on the worker thread and read on the location
     * callback thread.
     */
    private class MyLocationListener implements BDLocationListener {
        private LocationListener listener;
        private volatile LocationClient client;

        MyLocationListener(LocationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            VdsAgent.onReceiveLocation(this, location);
            String makeStr="";
            try{
                // A null location or any other exception here falls back to the fixed default
                // place names in the catch.
                makeStr=  makeLocationStr(location.getProvince(),location.getCity(),location.getDistrict());
                Log.e("StoreWebViewHelp","makeStr=="+makeStr);
            }catch(Exception e){
                makeStr=  makeLocationStr("上海","上海","上海");
                e.printStackTrace();
            }
            // The listener is called with a string in both the success and the fallback case.
            if (listener!=null){
                listener.onSuccess(makeStr);
            }
            // Stopping after the first fix makes each getLocation call a one-shot request.
            if (client != null) {
                //停止定位
                client.stop();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }


    /**
     * Produces e.g. {"province":"A","city":"B","district":"C"}. Under org.json's put, a null value
     * removes the key, so a missing part leaves its key out of the string.
     */
    private String makeLocationStr(String province,String city,String distract){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("province",province);
            jsonObject.put("city", city);
            jsonObject.put("district", distract);
        }catch (JSONException e){
            try {
                jsonObject.put("province","上海");
                jsonObject.put("city", "上海");
                jsonObject.put("district", "上海");
            }catch (JSONException e2){
                e2.printStackTrace();
            }
            e.printStackTrace();
        }
     return    NBSJSONObjectInstrumentation.toString(jsonObject);
    }

    /**
     * With no account, or an account with an empty id, login opens with request code 1437.
     * Otherwise the address picker opens directly with request code 1129.
     */
    public void chooseAddress(Activity activity){
        AccountsTable accountsTable = AccountManager.getInstance().getAccountsTable();
        if (accountsTable == null || TextUtils.isEmpty(accountsTable.getId())) {
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra(FROM_CHOOSE_ADDRESS_ACTION,true);
            activity.startActivityForResult(intent, FROM_WB_CHOOSE_ADDRESS_OPEN_LOGIN_RESULT_CODE);
        } else {
            gotoChooseAddressIntent(activity);
        }
    }
    /**
     * The extras FromType "1" and FromWbChooseAdress true are what the picker receives for this
     * entry point.
     */
    public void gotoChooseAddressIntent(Activity activity){
        Intent  intent=new Intent(activity,AddressSelectActivity.class);
        intent.putExtra("FromType","1");
        intent.putExtra("FromWbChooseAdress",true);
        activity.startActivityForResult(intent, FROM_WB_CHOOSE_ADRESS_RESULT_CODE);
    }

    /**
     * Delegates unchanged to WebViewActivityHelper.startWebViewActivity.
     */
    public static void openStoreInfoWebViewActivity(Activity activity, final String data,final String title) {
        WebViewActivityHelper.startWebViewActivity(activity,data,title);
    }
}
