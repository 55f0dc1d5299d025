/*
 * Shows the signed-in user's delivery addresses and lets the user delete one or change which one
 * is the default. initData requests the list for the account id and publishes a static handler.
 * Messages posted to that handler drive the work: what 1 opens a delete confirmation, and what 2
 * or 3 sends a default-status change with "EBL" or "DBL". Server replies arrive through EventBus
 * main-thread events keyed by apiNo. A successful delete or status change asks for the list again,
 * and each get_address reply refills mDatas and redraws the adapter. The loading dialog opened in
 * init is dismissed by the first reply or error of any kind.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.AddressBean;
import com.fq.android.fangtai.data.AddressInfo;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.adapter.AddressManageAdapter;
import com.fq.android.fangtai.view.dialog.DeleteDialog;
import com.fq.android.fangtai.view.dialog.MsgDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressManageActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    @Bind(R.id.address_listview)
    ListView address_listview;

    @Bind(R.id.add_textview)
    TextView add_textview;
    private AddressManageAdapter adapter;

    private DeleteDialog dialog;
    /**
     * The same list object is handed to the adapter; updateAddressData clears and refills it in
     * place.
     */
    List<AddressInfo> mDatas = new ArrayList<>();

    private String UserId = "";
    /**
     * Holds the id from the most recent what 1 message. The confirm button deletes whatever id is
     * stored when it is pressed, so a later message arriving before confirmation changes the
     * target.
     */
    private String AddressId = "";

    public static Handler handler;

    private Handler ownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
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
        // Dropping pending messages keeps queued work from running after destroy; the static
        // handler is cleared only while it is still this instance's.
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
        return R.layout.activity_address_manage;
    }

    @Override
    protected void initData() {
        UserId = getAccountsTable().getId();
        CoreHttpApi.GetAddress(UserId);
        // msg.obj is turned into text with String.valueOf, so any object type works; a null obj
        // becomes the string "null".
        ownHandler = handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        AddressId = String.valueOf(msg.obj);
                        show_dialog();
                        break;
                    //设置默认地址
                    case 2:
                        String DefaultId = String.valueOf((msg.obj));
                        String status = "EBL";
                        // Cases 2 and 3 differ only in the status string sent; both replies come
                        // back under apiNo "addressSave".
                        CoreHttpApi.Address_Set_Default(DefaultId, UserId, status);
                        break;
                    case 3:
                        String DefaultId1 = String.valueOf((msg.obj));
                        String status1 = "DBL";

                        CoreHttpApi.Address_Set_Default(DefaultId1, UserId, status1);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initView() {
        init();
        initListener();
        initdata();
    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.address_manage_title));
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
        // Dismissed in either event handler as soon as any reply or error arrives, whichever
        // request it belongs to.
        LoadingDialog.showDialog(this, "请稍后");
    }

    private void initListener() {
        top_back_btn.setOnClickListener(this);
        add_textview.setOnClickListener(this);
    }

    public void show_dialog() {
        // A new dialog is built on every call. Confirm only sends the delete; the dialog closes
        // when the delete reply reports success, so after a failure it stays open for another try.
        dialog = new DeleteDialog(this, R.style.MyDialog1, new MsgDialog.DialogListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.sure_textview:
                        CoreHttpApi.DeleteAddress(UserId, AddressId);

                        break;
                    case R.id.cancel_textview:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    private void initdata() {
        adapter = new AddressManageAdapter(this, mDatas);
        address_listview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_textview:
                Intent intent = new Intent(this, AddAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.top_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        String result;
        String apiNo;
        HttpResult httpResult = event.getResult();
        apiNo = httpResult.getApiNo();
        result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        // Stays 0 when the reply cannot be parsed, which falls into the failure branch.
        int status = 0;
        switch (apiNo) {
            case "get_address":
               Log.d("FT",apiNo+"获取用户收货地址"+result);
                AddressBean address = GsonImplHelp.get().toObject(result, AddressBean.class);
                // A null result from the parser leaves the current rows on screen (see
                // updateAddressData).
                updateAddressData(address);
                break;
            case "delete_address":
                Log.d("FT",apiNo+"删除用户收货地址"+result);
                try {
                    status = new JSONObject(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (status == 200) {
                    ToolsHelper.showInfo(this, "删除成功");
                    dialog.dismiss();
                    //刷新页面
                    CoreHttpApi.GetAddress(UserId);
                } else {
                    ToolsHelper.showInfo(this, "删除失败");
                }
                break;
            case "addressSave":
             Log.d("FT",apiNo+"设为默认"+result);
                try {
                    status = new JSONObject(result).getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(this, "修改成功");
                    //刷新页面
                    CoreHttpApi.GetAddress(UserId);
                } else {
                    ToolsHelper.showInfo(this, "修改失败");
                }
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        String result;
        String apiNo;
        HttpResult httpResult = event.getResult();
        apiNo = httpResult.getApiNo();
        result = httpResult.getResult();
        // Error replies only log after closing the loading dialog; nothing is shown to the user.
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "get_address":
                Log.i("FT",apiNo+"获取用户收货地址error"+result);
                break;
            case "delete_address":
               Log.i("FT",apiNo+"删除用户收货地址error"+result);
                break;
            case "addressSave":
               Log.i("FT",apiNo+"设置为默认error"+result);
                break;
            default:
                break;
        }


    }

    /**
     * A null bean or null data leaves mDatas and the adapter untouched, so the
     * previous rows stay on screen.
     */
    private void updateAddressData(AddressBean addressBean) {
        if (addressBean != null && addressBean.getData() != null) {
            mDatas.clear();
            for (AddressBean.Data addressbean : addressBean.getData()) {
                AddressInfo model = new AddressInfo();
                // The numeric id is stored as text so it matches the String ids used in the delete
                // and default requests.
                model.setId(String.valueOf(addressbean.getId()));
                model.setName(addressbean.getUserName());
                model.setProvinceId(addressbean.getProvinceId());
                model.setCityId(addressbean.getCityId());
                model.setAreaId(addressbean.getAreaId());
                model.setAddress(addressbean.getDetailAddress());
                model.setTel(addressbean.getTel());
                model.setIs_default(addressbean.getStatus());

                mDatas.add(model);
            }
            // The adapter gets the same refilled list back, and notifyDataSetChanged redraws the
            // rows.
            adapter.setData(mDatas);
            adapter.notifyDataSetChanged();
        }
    }

}
