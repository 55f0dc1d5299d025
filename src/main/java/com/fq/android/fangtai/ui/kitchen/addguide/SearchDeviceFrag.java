/*
 * Runs the Wi-Fi setup and device-search step of the add-device flow and moves the host activity's
 * pager once the outcome is known. startCooee sends the Wi-Fi name and password through three
 * paths (ElianNative, the multicast smart linker and Cooee), the last two from a worker thread,
 * then scanDeviceByProductId starts a second thread that keeps asking XlinkAgent to scan a fixed
 * set of product ids. Each new device reported to scanDeviceListener is added to findDeviceList
 * and handed to the activity, and the endScan runnable posted on mainHandler ends both loops after
 * 60 seconds. The threads share only the volatile isRunning and isScan flags, which cancelScan,
 * endScan and onDestroy clear to stop them.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.broadcom.cooee.Cooee;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.mediatek.elian.ElianNative;
import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;
import com.hiflying.smartlink.v7.MulticastSmartLinker;

import io.xlink.wifi.sdk.XDevice;
import io.xlink.wifi.sdk.XlinkAgent;
import io.xlink.wifi.sdk.listener.ScanDeviceListener;

import java.util.ArrayList;
import java.util.List;

public class SearchDeviceFrag extends BaseFragment<AddDeviceActivity> implements OnSmartLinkListener{
    @Bind(R.id.connecting_wlan_title)
    TextView titleText;
    @Bind(R.id.connecting_wlan_tips)
    TextView tipsText;

    /**
     * Main-thread handler that carries the 60-second endScan timeout; onDestroy clears its
     * callbacks and then drops it.
     */
    private Handler mainHandler = new Handler();
    protected ISmartLinker mSnifferSmartLinker;
    private Thread mThread;
    /**
     * Read by the send thread on each pass; volatile so a false written on the main thread is seen
     * by the worker.
     */
    volatile boolean isRunning = false;
    /**
     * Devices found in this search session; emptied by startCooee, and its size picks the found or
     * not-found page when the timeout fires.
     */
    private List<XDevice> findDeviceList;
    private Thread scanThread;
    /**
     * Loop guard for scanThread and filter for scanDeviceListener, which ignores results once it
     * is false.
     */
    private volatile boolean isScan = true;


    private String ssid;
    private String pwd;
    private ElianNative elian;
    /**
     * Set in startCooee; onDestroy only stops Elian when the native library loaded.
     */
    private boolean eLianLoadResult = false;

    private int mLocalIp;
    /**
     * While false, each pass of the send loop re-registers this fragment and restarts the smart
     * linker; endScan sets it true.
     */
    private boolean mIsConncting = false;

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_connecting_wlan;
    }

    @Override
    public void onResume() {
        // One screen serves both network configuration and plain searching, so the texts are
        // chosen from the activity's mode on every resume.
        if (getCreatorActivity().isConfigure()) {
            titleText.setText(getString(R.string.connect_wlan));
            tipsText.setText(getString(R.string.configure_network));
        }else{
            titleText.setText(getString(R.string.search_device));
            tipsText.setText(getString(R.string.searching_device));
        }
        super.onResume();
    }

    /**
     * Tears the search down: drops the pending timeout, stops both loops, and stops Elian and the
     * smart linker; any exception from the stop calls is printed and swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
        scanDeviceListener = null;
        cancelScan();
        try {
            if (eLianLoadResult) {
                elian.StopSmartConnection();
            }
            mSnifferSmartLinker.setOnSmartLinkListener(null);
            mSnifferSmartLinker.stop();
            mIsConncting = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * startCooee and onDestroy use the objects made here; the smart linker comes from getInstance
     * rather than being created per fragment.
     */
    @Override
    protected void initData() {
        findDeviceList = new ArrayList<>();
        elian = new ElianNative();
        mSnifferSmartLinker = MulticastSmartLinker.getInstance();
    }

    @Override
    protected void initView(View v) {    }

    /**
     * Back action: stops both loops and the timeout before navigating, so a late endScan cannot
     * move the pager after the user has left. Configure mode returns to page 2, reset mode swaps
     * in ResetDeviceFrag and shows page 1, and otherwise page 1 is set without scrolling and then
     * page 0 is shown.
     */
    @OnClick(R.id.fgt_connecting_loading)
    void clickLast(){
        cancelScan();
        removeAllCallBack();
        if (getCreatorActivity().isConfigure()) {
            getCreatorActivity().setCurrentItem(2);
        } else if (getCreatorActivity().isReset()) {
            getCreatorActivity().replaceViewFragment(new ResetDeviceFrag(), "", R.id.add_device_frame);
            getCreatorActivity().setCurrentItemNoScroll(1);

        } else {
            getCreatorActivity().setCurrentItemNoScroll(1);
            getCreatorActivity().setCurrentItem(0);
        }

    }

    /**
     * Starts one search session using the Wi-Fi name, password and local IP the activity already
     * holds; it first resets the found list and the activity's selection so results of an earlier
     * session do not carry over.
     */
    public void startCooee(){

        if (findDeviceList != null) {
            findDeviceList.clear();
        }
        getCreatorActivity().clearSelectDevice();

        ssid = getCreatorActivity().getWifiName();
        pwd = getCreatorActivity().getWifiPassword();
        mLocalIp = getCreatorActivity().getmLocalIp();

        eLianLoadResult = ElianNative.LoadLib();
        // Elian is started only when the library loaded and both name and password are non-null;
        // an empty password still passes this check.
        if (eLianLoadResult) {
            if (elian != null && ssid!=null && pwd!=null) {
                elian.InitSmartConnection(null, 0, 1);
                elian.StartSmartConnection(ssid, pwd, "");
            }
        }


        // With an empty or null name the send thread is skipped, but the product-id scan below
        // still runs and the 60-second timeout still applies.
        if (!TextUtils.isEmpty(ssid)) {
            mThread = new Thread() {
                @Override
                public void run() {
                    isRunning = true;
                    //开始执行
                    int i = 100;
                    // Post-decrement runs the body exactly 100 times (i checked from 100 down to
                    // 1) with no sleep, so the pace is set by how long the linker start and
                    // Cooee.send take.
                    while((i--)>0	){
                        // A failing linker start is only logged, and the Cooee send on this pass
                        // still happens.
                        if (!mIsConncting) {
                            try {
                                mSnifferSmartLinker.setOnSmartLinkListener(SearchDeviceFrag.this);
                                mSnifferSmartLinker.start(getContext(), pwd, ssid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Checked after the linker start but before the send, so once the flag is
                        // cleared at most one more linker start happens and no further Cooee
                        // packet goes out.
                        if(!isRunning){
                            break;
                        }

                        Cooee.send(ssid,pwd,mLocalIp);
                        LogHelper.d(" Cooee.send: ssid: "+ ssid);
                    }
                }
            };
            mThread.start();
        } else {
            LogHelper.d(" Cooee.send: ssid: "+ ssid);
        }

        scanDeviceByProductId();
    }

    /**
     * Scans until isScan is cleared: each pass requests 14 product ids in turn, pausing 500 ms
     * after the first ten and 1000 ms after the last four, so one pass takes 10 × 500 + 4 × 1000 =
     * 9000 ms plus the scan calls. The flag is read only at the top of a pass, so a pass under way
     * runs to its end after cancelScan; at most six full passes fit in the 60-second window.
     */
    public void scanDeviceByProductId(){
        isScan = true;

        scanThread = new Thread() {
            @Override
            public void run() {
                //依次按产品ID扫描设备
                while(isScan){
                    scanDevice("1607d4b0902400001607d4b090240001");
                    try {
                        // An interrupt is only logged and the pass continues, so this thread stops
                        // through isScan alone.
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d6b08fea5c001607d6b08fea5c01");
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d6b08ff092001607d6b08ff09201");
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d4b08ff544001607d4b08ff54401");
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d4b18ec304381607d4b18ec34c01");
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d6b18eb804381607d6b18eb81801");
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d6b1920b04381607d6b1920b9001");
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d6b1450004381607d6b14500be01");
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d4b18f2104381607d4b18f212e01");
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d6b1450104381607d6b14501ec01");
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d4b1920d04381607d4b1920d6e01");
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d6b05791c0001607d6b05791c001");
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d4b077ca1a001607d4b077ca1a01");
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    scanDevice("1607d4b07f982a001607d4b07f982a01");
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        scanThread.start();
        // The timeout is posted after the scan thread starts; removeAllCallBack cancels it when
        // the user leaves through clickLast.
        mainHandler.postDelayed(endScan,60000);
    }

    /**
     * The scan request's return value is only logged; devices come back through
     * scanDeviceListener.
     */
    private void scanDevice(String productId) {
        LogHelper.d(productId+" : "+XlinkAgent.getInstance().scanDeviceByProductId(productId, scanDeviceListener));
    }

    private ScanDeviceListener scanDeviceListener = new ScanDeviceListener() {
        @Override
        public void onGotDeviceByScan(XDevice xDevice) {
            // Drops results when the activity is gone or finishing and after cancelScan or endScan
            // has cleared isScan.
            if (getCreatorActivity() != null && !getCreatorActivity().isFinishing() && isScan) {
                LogHelper.d ( "扫描到设备:" + xDevice.toString () );
                // A device is kept once per session, by XDevice equality, and only if
                // FotileDevices holds no device with its MAC address, so devices already added to
                // the home are not offered again. Each new one moves the pager at once instead of
                // waiting for the timeout.
                if ( !findDeviceList.contains ( xDevice ) ) {
                    if ( FotileDevices.getInstance ().getByMac ( xDevice.getMacAddress () ) == null ) {
                        findDeviceList.add ( xDevice );
                        toSuccessNext();
                    }
                }
            }
        }
    };

    /**
     * Shows page 4 without scrolling and passes true to setSearchResultItem, where the found path
     * hands over the list and scrolls to page 4 instead.
     */
    private void toNotFoundNext() {
        getCreatorActivity().setCurrentItemNoScroll(4);
        getCreatorActivity().setSearchResultItem(true);
    }

    /**
     * Called for each newly found device and again at timeout when the list is non-empty, so page
     * 4 can be set several times in one session.
     */
    private void toSuccessNext() {
        getCreatorActivity().setfindDeviceList ( findDeviceList );
        getCreatorActivity().setCurrentItem ( 4 );
    }


    /**
     * Fires 60 s after scanDeviceByProductId: stops both loops, blocks further linker restarts and
     * routes by list size, e.g. 0 devices go to toNotFoundNext and 2 devices go to toSuccessNext
     * with both.
     */
    private Runnable endScan = new Runnable() {
        @Override
        public void run() {
            //超时后跳转
            isRunning = false;
            mThread = null;
            isScan = false;
            scanThread = null;


            mIsConncting = true;
            if (findDeviceList.size() == 0) {
                toNotFoundNext();
            } else {
                toSuccessNext();
            }
        }
    };


    /**
     * Removes only the timeout and leaves the loops running, which is why clickLast pairs it with
     * cancelScan.
     */
    public void removeAllCallBack() {
        mainHandler.removeCallbacks(endScan);
    }

    /**
     * Only clears the flags and drops the thread references; the threads end at their next flag
     * check rather than being interrupted.
     */
    public void cancelScan(){
        isRunning = false;
        mThread = null;
        isScan = false;
        scanThread = null;
    }

    /**
     * All three linker callbacks are empty, so linker outcomes change nothing here; found devices
     * arrive only through scanDeviceListener.
     */
    @Override //连接成功
    public void onLinked(SmartLinkedModule module) {

    }

    @Override //配置成功
    public void onCompleted() {
    }

    @Override //配置超时
    public void onTimeOut() {

    }
}
