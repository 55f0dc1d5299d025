/*
 * Runs the add-device wizard as six fragments in a pager, at positions 0 to 5: ConnectTipsFrag,
 * CheckStateFrag, WlanMsgFrag, SearchDeviceFrag, SelectNewDeviceFrag and AddFinishFrag. Page
 * changes go through setCurrentItem, setSearchResultItem or setCurrentItemNoScroll. The activity
 * also holds wizard-wide state behind public accessors: Wi-Fi name and password, local IP,
 * configure and reset flags, found devices and a partial-failure list. Entering page 3 calls
 * startCooee on the search fragment, and moving to any other index through setCurrentItem calls
 * its removeAllCallBack.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.IndexViewPager;
import com.fq.android.fangtai.view.adapter.MyFragmentPagerAdapter;

import io.xlink.wifi.sdk.XDevice;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends BaseActivity {

    @Bind(R.id.add_device_cancel)
    ImageView cancelView;

    @Bind(R.id.add_device_viewpager)
    IndexViewPager viewPager;

    private MyFragmentPagerAdapter pagersAdapter;
    /**
     * Order fixes the page indices used by onPageSelected and setCurrentItem: 3 is
     * SearchDeviceFrag, 4 SelectNewDeviceFrag and 5 AddFinishFrag, the last.
     */
    private BaseFragment[] baseFragment;
    private SearchDeviceFrag searchDeviceFrag;
    private SelectNewDeviceFrag selectNewDeviceFrag;
    private AddFinishFrag addFinishFrag;
    private String wifiPassword;
    private String wifiName;

    /**
     * Created empty and returned by reference, so additions made through getPartialFailureList
     * change this list itself.
     */
    private List<ImageTextBean> partialFailureList = new ArrayList<>();
    /**
     * Stays null until setfindDeviceList is called.
     */
    private List<XDevice> findDeviceList;
    private int mLocalIp;
    /**
     * Starts true, and isReset starts false; both change only through their public setters.
     */
    private boolean isConfigure = true;
    private boolean isReset = false;

    @Override
    protected int initContentView() {
        return R.layout.act_add_device;
    }

    @Override
    protected void initView() {
        ConnectTipsFrag connectTipsFrag = new ConnectTipsFrag();
        CheckStateFrag checkStateFrag = new CheckStateFrag();
        WlanMsgFrag connectWlanFrag = new WlanMsgFrag();
        searchDeviceFrag = new SearchDeviceFrag();
        selectNewDeviceFrag = new SelectNewDeviceFrag();
        addFinishFrag = new AddFinishFrag();
        baseFragment = new BaseFragment[]{connectTipsFrag, checkStateFrag, connectWlanFrag, searchDeviceFrag,
                selectNewDeviceFrag, addFinishFrag};
        pagersAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), baseFragment);
        viewPager.setAdapter(pagersAdapter);
        //让取消按钮在除最后一个界面和搜索界面外的其他界面正常显示
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //当界面切换到最后一个或正在搜索设备页面时，取消按钮不可见
                if (baseFragment.length - 1 == position || 3 == position) {
                    cancelView.setVisibility(View.INVISIBLE);
                } else {
                    cancelView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Asks for fine location at setup with request code 1 when it is not yet granted.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.add_device_cancel)
    void clickCancel() {
        // Closes the whole wizard; an invisible view takes no clicks, so this runs only from pages
        // where cancel is shown.
        finish();
    }

    public void setWifiName(String ssid) {
        wifiName = ssid;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiPassword(String password) {
        wifiPassword = password;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setmLocalIp(int mLocalIp) {
        this.mLocalIp = mLocalIp;
    }

    public int getmLocalIp() {
        return mLocalIp;
    }

    public boolean isConfigure() {
        return isConfigure;
    }

    public void setConfigure(boolean configure) {
        isConfigure = configure;
    }

    public boolean isReset() {
        return isReset;
    }

    public void setReset(boolean reset) {
        isReset = reset;
    }

    /**
     * Changes page only when index differs, yet still runs the calls below, so setCurrentItem(3)
     * while already on page 3 calls startCooee again.
     */
    public void setCurrentItem(int index) {

        if (index != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(index);
        }
        //下标3是正在扫描界面
        if (index == 3) {
            searchDeviceFrag.startCooee();
        } else {
            //当界面切换为选择设备的界面时，更新显示
            if (index == 4) {
                selectNewDeviceFrag.updateUI();
            }
            searchDeviceFrag.removeAllCallBack();
        }
    }

    public void setSearchResultItem(boolean result) {
        // The finish page's state is set before moving to page 5, and going through setCurrentItem
        // also calls removeAllCallBack.
        addFinishFrag.showIsSuccess(result);
        setCurrentItem(5);
    }

    public void cancelScan() {
        searchDeviceFrag.cancelScan();
    }

    public void clearSelectDevice() {
        selectNewDeviceFrag.clearData();
    }

    /**
     * Jumps without animation and skips setCurrentItem's startCooee, updateUI and
     * removeAllCallBack calls, though onPageSelected still updates the cancel button.
     */
    public void setCurrentItemNoScroll(int index) {
        viewPager.setCurrentItem(index, false);
    }

    public void setfindDeviceList(List<XDevice> xDevices) {
        findDeviceList = xDevices;
    }

    public List<ImageTextBean> getPartialFailureList() {
        return partialFailureList;
    }

    public List<XDevice> getFindDeviceList() {
        return findDeviceList;
    }
}
