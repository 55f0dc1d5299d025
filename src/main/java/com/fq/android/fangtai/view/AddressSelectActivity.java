/*
 * Shows the user's shipping addresses in a list and lets them pick one to hand back to the screen
 * that opened it. initData requests the address list over HTTP and installs a Handler. The
 * get_address reply arrives through EventBus in onEventMainThread, which keeps the raw AddressBean
 * and rebuilds the adapter rows in updateAddressData. A selection message with what 1 copies the
 * chosen address into the string fields and checks that row. The confirm button then either
 * returns the entry as JSON or forwards the fields to an order confirmation screen, and delete or
 * set-default replies trigger a fresh address request.
 */
package com.fq.android.fangtai.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AddressBean;
import com.fq.android.fangtai.data.AddressInfo;
import com.fq.android.fangtai.data.CouponModel;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.AddressSelectAdapter;
import com.fq.android.fangtai.view.dialog.DeleteDialog;
import com.fq.android.fangtai.view.dialog.MsgDialog;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址选择
 */
public class AddressSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Adapter whose rows are replaced through setData each time the list or the checked row
     * changes.
     */
    private AddressSelectAdapter adapter;

    /**
     * Kept as a field so the delete reply can dismiss the dialog once the server reports success.
     */
    private DeleteDialog dialog;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_menu_btn)
    Button top_menu_btn;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.select_textview)
    TextView select_textview;
    /**
     * Public and static so other classes can post selection messages to this screen; while this
     * instance is alive it points at ownHandler.
     */
    public static Handler handler;
    /**
     * The instance's own handler, kept so onDestroy can tell whether the static handler still
     * refers to it.
     */
    private Handler ownHandler;
    /**
     * obtainSelAddressStr indexes this reply's data list with mSelPosition, which lines up with
     * mDatas because the rows are built from it in the same order.
     */
    private AddressBean mCurrentAddressBean;  // 客户端收货地址bean
    /**
     * Index of the checked row, or -1 when nothing is selected; it goes back to -1 whenever the
     * list is rebuilt.
     */
    private int mSelPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Any exception from register is printed and swallowed so the screen still starts.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped first. The static handler is then cleared only if it is
        // still this instance's, so a handler installed by a newer instance survives.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler) {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void initData() {

        // UserId is kept because the delete, set-default and reload requests reuse it.
        UserId = getAccountsTable().getId();
        // The reply comes back as a get_address HttpRequestEvent handled in onEventMainThread.
        CoreHttpApi.GetAddress(UserId);

        //消息处理者
        handler = ownHandler = new Handler() {
            //处理消息
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Message what 1 carries the chosen address in its Bundle. ID is also
                        // copied into AddressId, which is the id a delete request sends.
                        NAME = msg.getData().getString("NAME");
                        PHONE = msg.getData().getString("PHONE");
                        ID = msg.getData().getString("ID");
                        AddressId = ID;
                        Address = msg.getData().getString("Address");
                        ProvinceName = msg.getData().getString("ProvinceName");
                        CityName = msg.getData().getString("CityName");
                        AreaName = msg.getData().getString("AreaName");
                        int Position = msg.getData().getInt("Position");// 保存选中的item下标
                        mSelPosition = Position;
                        LogHelper.i("选中:" + NAME + " " + PHONE + " " + ID + "  " + Address + "   " + Position);
                        // Only one row may be checked, so every row is cleared and then the one at
                        // Position is set. Position must be a valid index into mDatas or get
                        // throws; for example, Position 2 in a list of four leaves rows 0, 1 and 3
                        // unchecked.
                        for (int i = 0; i < mDatas.size(); i++) {
                            mDatas.get(i).setChecked(false);
                        }
                        mDatas.get(Position).setChecked(true);// 选中
                        adapter.setData(mDatas);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        };
    }

    @Override
    protected void initView() {
        init();
        initListener();
        initRecycleview1();
    }


    private void init() {
        // The menu button opens the address manage screen in onClick.
        top_menu_btn.setText("管理");
        top_title_tv.setText(getResources().getString(R.string.address_select_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_menu_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        // The loading dialog opened here is closed by both HTTP event handlers, on success and on
        // error.
        LoadingDialog.showDialog(this, "请稍后");
    }

    /**
     * 事件监听注册
     */
    private void initListener() {
        top_back_btn.setOnClickListener(this);
        select_textview.setOnClickListener(this);
        top_menu_btn.setOnClickListener(this);
    }

    public void show_dialog() {
        // Confirm deletes the address whose id came from the last selection message, and the
        // dialog stays open until the delete reply reports status 200. Cancel just dismisses it.
        dialog = new DeleteDialog(AddressSelectActivity.this, R.style.MyDialog1, new MsgDialog.DialogListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                switch (view.getId()) {
                    case R.id.sure_textview:

                        CoreHttpApi.DeleteAddress(UserId, AddressId);
                        break;
                    case R.id.cancel_textview:
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }


    ///////////////接收到的数据(recyclerview)---------------------------------------------------
    private String UserId = "";
    /**
     * These fields hold the currently selected address. updateAddressData resets them to empty
     * strings and selection messages fill them in.
     */
    private String AddressId = "";
    private String NAME = "";
    private String PHONE = "";
    private String ID = "";
    private String Address = "";
    private String ProvinceName = "";
    private String CityName = "";
    private String AreaName = "";

    /**
     * Rows shown by the adapter; updateAddressData rebuilds them and hands them over with setData.
     */
    List<AddressInfo> mDatas = new ArrayList<>();

    private void initRecycleview1() {
        // This local list is empty, so the adapter shows no rows until setData is called.
        List<AddressInfo> mDatas = new ArrayList<>();
        adapter = new AddressSelectAdapter<>(this, mDatas);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerview.setItemAnimator(null);
        recyclerview.setAdapter(adapter);


        // The decoration leaves outRect untouched, so items get no extra offsets.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            }
        });
        recyclerview.setAdapter(adapter);
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.select_textview:
                // When the screen was opened from the web page's address chooser, the selected
                // entry goes back as an activity result instead of a message.
                boolean fromWebViewChooseAddress = getIntent().getBooleanExtra("FromWbChooseAdress", false);
                if (fromWebViewChooseAddress) {
                    // 从H5添加收货地址时选择
                    String chooseStr = obtainSelAddressStr();
                    Intent intent = new Intent();
                    intent.putExtra("FromWbChooseAdressData", chooseStr);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {

                    // Otherwise the selected fields go to the screen named by FromType: 1, 2 and 3
                    // pick OrderConfirmActivity, OrderConfirmActivity2 and OrderConfirmActivity3.
                    // Any other value, or none, sends nothing, and the screen closes in every
                    // case.
                    Message message = new Message();
                    message.what = 1;
                    Bundle bundle = new Bundle();//存放数据
                    bundle.putString("NAME", NAME);
                    bundle.putString("PHONE", PHONE);
                    bundle.putString("ID", ID);
                    bundle.putString("Address", Address);
                    bundle.putString("ProvinceName", ProvinceName);
                    bundle.putString("CityName", CityName);
                    bundle.putString("AreaName", AreaName);

                    message.setData(bundle);
                    String FromType = getIntent().getStringExtra("FromType");
                    if ("1".equals(FromType)) {
                        OrderConfirmActivity.handler.sendMessage(message);
                    } else if ("2".equals(FromType)) {
                        OrderConfirmActivity2.handler.sendMessage(message);
                    } else if ("3".equals(FromType)) {
                        OrderConfirmActivity3.handler.sendMessage(message);
                    }
                    finish();
                }
                break;
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_menu_btn:
                // Opens the address manage screen without closing this one.
                Intent intent = new Intent(AddressSelectActivity.this, AddressManageActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Serialises the selected AddressBean.Data with Gson. It returns an empty string when there is
     * no stored reply, no selection (mSelPosition -1, as right after a refresh) or no data. Any
     * exception, such as an index past the end of the list, is printed and also yields an empty
     * string.
     */
    private String obtainSelAddressStr() {
        String chooseStr = "";
        try {
            // 获取选择收货地址item
            if (mCurrentAddressBean != null && mSelPosition > -1 && mCurrentAddressBean.getData() != null) {
                AddressBean.Data d = mCurrentAddressBean.getData().get(mSelPosition);
                if (d != null) {
                    Gson gson = new Gson();
                    chooseStr = gson.toJson(d);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chooseStr;
    }


    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        // Each reply is matched by its api name, and the loading dialog is closed first whichever
        // api it was.
        switch (apiNo) {
            case "get_address":
                LogHelper.i(apiNo + "获取用户收货地址" + result);
                // The parsed bean is stored before the rows are built, so obtainSelAddressStr
                // reads the list in the same order.
                AddressBean address = GsonImplHelp.get().toObject(result, AddressBean.class);
                mCurrentAddressBean = address;
                updateAddressData(address);
                break;
            case "delete_address":
                LogHelper.i(apiNo + "删除用户收货地址" + result);
                // status1 stays 0 when the reply is not JSON or has no integer status, which
                // counts as a failure. For example, {"status":200} shows 删除成功, closes the dialog
                // and requests the list again.
                int status1 = 0;
                try {
                    status1 = new JSONObject(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status1 == 200) {
                    ToolsHelper.showInfo(this, "删除成功");
                    dialog.dismiss();
                    CoreHttpApi.GetAddress(UserId);
                } else {
                    ToolsHelper.showInfo(this, "删除失败");
                }
                break;
            case "addressSave":
                LogHelper.i(apiNo + "设为默认" + result);
                int status2 = 0;
                try {
                    status2 = new JSONObject(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A successful set-default also fetches the list again, which rebuilds the rows
                // and clears the selection.
                if (status2 == 200) {
                    ToolsHelper.showInfo(this, "设为默认成功");
                    CoreHttpApi.GetAddress(UserId);
                } else {
                    ToolsHelper.showInfo(this, "设为默认失败");
                }
                break;

        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // Errors are only logged, and the list keeps whatever it showed before.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "get_address":
                Log.i("FT", apiNo + "获取用户收货地址error" + result);
                break;
            case "delete_address":
                Log.i("FT", apiNo + "删除用户收货地址error" + result);
                break;
            case "addressSave":
                Log.i("FT", apiNo + "设置为默认error" + result);
                break;
        }
    }

    /**
     * @description 更新收货地址
     */
    private void updateAddressData(AddressBean addressBean) {
        // A null or empty reply returns early, leaving the current rows, selection and fields
        // unchanged.
        if (addressBean == null || addressBean.getData() == null || addressBean.getData().size() <= 0) {
            return;
        }

        // Every rebuilt row starts unchecked, so a refresh clears the selection.
        mDatas.clear();
        // The selected fields are emptied too, so confirming before a new selection sends empty
        // strings.
        mSelPosition = -1;
        NAME = "";
        PHONE = "";
        ID = "";
        Address = "";
        ProvinceName = "";
        CityName = "";
        AreaName = "";
        for (AddressBean.Data addressbean : addressBean.getData()) {
            AddressInfo model = new AddressInfo();
            // The numeric id becomes a string for AddressInfo, and the server's status value
            // becomes is_default.
            model.setId(String.valueOf(addressbean.getId()));
            model.setName(addressbean.getUserName());
            model.setProvinceId(addressbean.getProvinceId());
            model.setCityId(addressbean.getCityId());
            model.setAreaId(addressbean.getAreaId());
            model.setAddress(addressbean.getDetailAddress());
            model.setTel(addressbean.getTel());
            model.setIs_default(addressbean.getStatus());
            model.setChecked(false);
            model.setProvinceName(addressbean.getProvinceName());
            model.setCityName(addressbean.getCityName());
            model.setAreaName(addressbean.getAreaName());
            mDatas.add(model);
        }

        // The rebuilt list is passed in again before notifying, so the adapter draws the new rows.
        adapter.setData(mDatas);
        adapter.notifyDataSetChanged();
    }

}
