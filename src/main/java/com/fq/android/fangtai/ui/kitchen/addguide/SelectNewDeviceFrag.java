/*
 * Lists the devices found by the search step in a three-column grid, lets the user pick some and
 * adds each pick to the current home. updateUI refills fotileDeviceList from the activity's found
 * list, and the adapter built over that same list in initData redraws; checkNext recolours the
 * Next text as the selection changes. clickNext seeds one timeout entry per pick in the activity's
 * partial failure list and sends one addDeviceToHome request per pick. The callbacks rewrite the
 * entry at their position and count outcomes until successCount plus failCount equals the number
 * of picks, then hide the waiting dialog and call setSearchResultItem(false).
 */
package com.fq.android.fangtai.ui.kitchen.addguide;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.dao.util.FotileDeviceDaoUtil;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.DeviceManage;
import com.fq.android.fangtai.manage.HomeDeviceManage;
import com.fq.android.fangtai.model.FotileDevice;
import com.fq.android.fangtai.model.FotileDevices;
import com.fq.android.fangtai.model.devicemsg.GeneralDeviceMsg;
import com.fq.android.fangtai.ui.device.wangguan.GateWayUtil;
import com.fq.android.fangtai.view.BaseFragment;
import com.fq.android.fangtai.view.adapter.SelectDeviceAdapter;

import io.xlink.wifi.sdk.XDevice;

import java.util.ArrayList;
import java.util.List;

public class SelectNewDeviceFrag extends BaseFragment<AddDeviceActivity> {

    @Bind(R.id.select_new_title)
    TextView titleText;
    @Bind(R.id.fgt_select_new_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.fgt_select_new_next)
    TextView nextView;

    private List<FotileDevice> fotileDeviceList = new ArrayList<>();
    private SelectDeviceAdapter selectDeviceAdapter;

    /**
     * Outcome counters for one batch of add requests; reset by clickNext and compared with the
     * selection size after each callback.
     */
    private int successCount = 0;
    private int failCount = 0;


    @Override
    protected int initLayoutID() {
        return R.layout.fgt_select_new;
    }

    @Override
    protected void initData() {
        selectDeviceAdapter = new SelectDeviceAdapter(fotileDeviceList,null);
    }

    @Override
    protected void initView(View v) {
        initRecyclerView ();
        checkNext();
    }

    @OnClick(R.id.fgt_select_new_next)
    void clickNext(){
        // With nothing selected only a tip is shown; otherwise a non-cancelable loading dialog
        // stays up until every request has reported, and the activity's scan is cancelled first.
        if(selectDeviceAdapter.getSelects().size()!=0){
            getCreatorActivity().showLoading("");
            getCreatorActivity().getWaitingDialog().setCancelable(false);
            getCreatorActivity().cancelScan();
            successCount = 0;
            failCount = 0;
            // Cleared before the loop because addDeviceToHome appends one entry per call, which
            // makes entry i belong to selection i; the callbacks later find their entry by that
            // index.
            getCreatorActivity().getPartialFailureList().clear();
            for(int i=0;i<selectDeviceAdapter.getSelects().size();i++){
                addDeviceToHome(i,selectDeviceAdapter.getSelects().get(i));
            }
        }else{
            getCreatorActivity().showDialogWithTips(getString(R.string.select_device_empty));
        }
    }

    /**
     * Empties the adapter's selection, so checkNext and clickNext then see zero picks.
     */
    @Override
    public void clearData() {
        super.clearData();
        if(selectDeviceAdapter!=null){
            selectDeviceAdapter.getSelects().clear();
        }
    }


    /**
     * Refills the list in place instead of replacing it, because the adapter holds this same list
     * object from initData.
     */
    @Override
    public void updateUI() {
        fotileDeviceList.clear();
        for(XDevice xDevice:getCreatorActivity().getFindDeviceList()){
            FotileDevice<GeneralDeviceMsg> fotileDevice = new FotileDevice<>(xDevice);
            fotileDeviceList.add(fotileDevice);
        }
        selectDeviceAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager (new GridLayoutManager ( getCreatorActivity (), 3) );
        recyclerView.setItemAnimator ( null );
        recyclerView.setAdapter(selectDeviceAdapter);
        selectDeviceAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkNext();
            }
        });
    }

    /**
     * Next is drawn in the text_transparent_50 colour with no selection and white otherwise;
     * clicking it with no selection still reaches clickNext, which shows a tip.
     */
    private void checkNext(){
        if (selectDeviceAdapter.getSelects().size() == 0) {
            nextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_transparent_50));
        } else {
            nextView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Each entry starts as a timeout result (time_out text, code -10000); onSuccess rewrites it to
     * success and 200, onError to failure plus the error code, and onTimeOut leaves it as it is.
     * Example with three picks: success at 1, error 5 at 0, timeout at 2 give entries failure/5,
     * success/200, time_out/-10000, and the third callback makes 1 + 2 = 3 and closes the dialog.
     */
    public void addDeviceToHome(final int position, final FotileDevice fotileDevice) {
        ImageTextBean imageTextBean = new ImageTextBean();
        imageTextBean.setText(fotileDevice.getDefaultName());
        imageTextBean.setTimeMsg(fotileDevice.xDevice.getMacAddress());
        imageTextBean.setMsg(getString(R.string.time_out));
        imageTextBean.setMsgInt(-10000);
        getCreatorActivity().getPartialFailureList().add(imageTextBean);
        HomeDeviceManage.addDeviceToHome(position,fotileDevice.xDevice, new HomeDeviceManage.SetDeviceToHomeResponse() {
            @Override
            public void onSuccess(int position, XDevice xDevice) {
                // Each callback is skipped once the fragment has no activity, so such a result is
                // neither counted nor recorded.
                if (getCreatorActivity() != null) {
                    // The device is hidden from the kitchen view, given its initial name (also
                    // sent to the server), added to FotileDevices, stored for the current home and
                    // connected; being in FotileDevices also keeps it out of later
                    // SearchDeviceFrag results, which filter by MAC.
                    FotileDevice<GeneralDeviceMsg> fotileDevice1 = new FotileDevice<>(xDevice);
                    fotileDevice1.fDevice.setIsShowOnKitchen(false);
                    fotileDevice1.updateInitializeName();
                    setDeviceName(fotileDevice1.xDevice, fotileDevice1.getName());
                    FotileDevices.getInstance().add(fotileDevice1);
                    FotileDeviceDaoUtil.getInstance().insertOrUpdataCurHome(fotileDevice1.fDevice);
                    DeviceManage.connectDevice(xDevice);
                    successCount++;
                    getCreatorActivity().getPartialFailureList().get(position).setMsg(getString(R.string.success));
                    getCreatorActivity().getPartialFailureList().get(position).setMsgInt(200);

                    // The batch ends on whichever callback brings the total up to the selection
                    // size.
                    if (successCount + failCount == selectDeviceAdapter.getSelects().size()) {
                        getCreatorActivity().hideWaitingDialog();
                        getCreatorActivity().setSearchResultItem(false);
                    }

                    // Devices with this product id also have their sub-device list fetched through
                    // GateWayUtil.
                    if(fotileDevice1.xDevice.getProductId().equals("1607d4b07f982a001607d4b07f982a01")){
                        GateWayUtil.getInstance().getDeviceList(fotileDevice1);
                    }
                }
            }

            @Override
            public void onError(int position, XDevice xDevice, int errorCode) {
                if (getCreatorActivity() != null) {
                    failCount++;
                    getCreatorActivity().getPartialFailureList().get(position).setMsg(getString(R.string.failure));
                    getCreatorActivity().getPartialFailureList().get(position).setMsgInt(errorCode);

                    if (successCount + failCount == selectDeviceAdapter.getSelects().size()) {
                        getCreatorActivity().hideWaitingDialog();
                        getCreatorActivity().setSearchResultItem(false);
                    }
                }
            }

            @Override
            public void onTimeOut(int position) {
                if (getCreatorActivity() != null) {
                    failCount++;
                    if (successCount + failCount == selectDeviceAdapter.getSelects().size()) {
                        getCreatorActivity().hideWaitingDialog();
                        getCreatorActivity().setSearchResultItem(false);
                    }
                }
            }
        });
    }

    /**
     * Sends the name to the server, with the device id turned into its decimal text; both
     * callbacks only defer to FotileRequestCallBack, so the reply changes no local state here.
     */
    public void setDeviceName(XDevice xDevice, String name) {
        CoreHttpApi.setDeviceName(xDevice.getProductId(), xDevice.getDeviceId() + "", name, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
            }

            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
            }
        });
    }

}
