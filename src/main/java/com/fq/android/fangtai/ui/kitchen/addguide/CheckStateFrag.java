/*
 * Asks the user to confirm the device state: the yes button moves AddDeviceActivity's pager to
 * page 2, and the no button swaps a new ResetDeviceFrag into the activity's add_device_frame.
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.view.View;

import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseFragment;

public class CheckStateFrag extends BaseFragment {

    @Override
    protected int initLayoutID() {
        return R.layout.fgt_check_tips;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.fgt_connect_yes})
    void clickNext() {
        getAddDeviceAct().setCurrentItem(2);
    }

    @OnClick({R.id.fgt_connect_no})
    void clickFail() {
        getAddDeviceAct().replaceViewFragment(new ResetDeviceFrag(),
                "", R.id.add_device_frame);
    }

    /**
     * BaseFragment is used raw here, so the host activity is cast; any host other than
     * AddDeviceActivity makes the cast throw ClassCastException.
     */
    private AddDeviceActivity getAddDeviceAct() {
        return (AddDeviceActivity) getActivity();
    }
}
