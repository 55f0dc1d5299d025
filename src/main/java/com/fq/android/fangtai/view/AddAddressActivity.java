/*
 * Collects a new delivery address (receiver name, phone, region and detail text) and submits it to
 * the server. A message with what 1 posted to the public static mhandler carries the chosen
 * region: it fills Province, City, Area and Code and puts the address text into the edit field.
 * The save button checks the inputs and calls CoreHttpApi.Address_Add. The reply comes back
 * through EventBus as an HttpRequestEvent tagged "address_Add", and the screen closes when that
 * reply has status 200. EventBus registration lasts from onStart to onStop, so replies that arrive
 * while the activity is stopped are not handled here.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.widget.AddressSelectPopwindow;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_menu_btn)
    Button top_menu_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;

    @Bind(R.id.address_layout)
    RelativeLayout address_layout;
    @Bind(R.id.address_edittextview)
    EditText address_edittextview;
    @Bind(R.id.name_edt)
    EditText name_edt;
    @Bind(R.id.tel_edt)
    EditText tel_edt;

    @Bind(R.id.togglebutton1)
    ToggleButton togglebutton1;

    private AddressSelectPopwindow addressSelectPopwindow;
    /**
     * Starts empty and changes only when the toggle fires a change, so a save made without
     * touching the toggle sends the empty string.
     */
    private String STATUS = "";//EBL为设为默认地址，DBL为非默认地址


    /**
     * Points at the handler of the latest instance whose initData ran; onDestroy clears it only
     * while it still refers to this instance's handler.
     */
    public static Handler mhandler;
    private Handler ownHandler;
    /**
     * These four stay empty until a what 1 message arrives and are sent unchanged with the save; a
     * key missing from the message bundle turns the field into null.
     */
    private String Province = "";
    private String City = "";
    private String Area = "";
    private String Code = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // A failure here is only printed, and the activity then runs without receiving any
            // HTTP result events.
            EventBus.getDefault().register(this);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart, so each start/stop cycle registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static handler; clearing it only when it
        // is still ours keeps that newer handler working.
        if (mhandler == ownHandler) {
            mhandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        mhandler = ownHandler = new Handler(){
            public void handleMessage(Message message){
                switch(message.what){
                    case 1:
                        // obj must be a String or the cast throws; the region parts arrive
                        // separately in the bundle under fixed keys.
                        String address = (String)message.obj;
                        Bundle mbundle = message.getData();
                        Province = mbundle.getString("Province");
                        City = mbundle.getString("City");
                        Area = mbundle.getString("Area");
                        Code = mbundle.getString("Code");
                        address_edittextview.setText(address);
                        break;
                }
            }
        };
        //设置监听
        togglebutton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    STATUS = "EBL";
                } else {
                    STATUS = "DBL";
                }
            }
        });
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }


    private void init()
    {
        top_title_tv.setText(getResources().getString(R.string.address_title));
        top_menu_btn.setText("保存");

        top_title_tv.setVisibility(View.VISIBLE);
        top_menu_btn.setVisibility(View.VISIBLE);
        top_back_btn.setOnClickListener(this);
        top_menu_btn.setOnClickListener(this);

        top_back_btn.setVisibility(View.VISIBLE);
        // Removes the button's background drawable; the top bar colour comes from top_bg_iv on the
        // next line.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void initListener()
    {
        top_menu_btn.setOnClickListener(this);
        address_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.address_layout:
                show_pop();
                break;
            case R.id.top_back_btn:
                // These checks are not trimmed, unlike the save checks, so a name made only of
                // spaces counts as entered and leads to the confirm dialog instead of closing at
                // once.
                if(name_edt.getText().toString().equals("")&&tel_edt.getText().toString().equals("")&&address_edittextview.getText().toString().equals("")){
                    finish();
                }else {
                    // Cancel only hides the dialog; confirm hides it and then closes the screen,
                    // discarding the input.
                    showDialogWithTips(getString(R.string.edit_adds_exit), getString(R.string.cancel), new View.OnClickListener() {
                        public void onClick(View v) {
                            hideTipsDialog();
                        }
                    }, getString(R.string.enter), new View.OnClickListener() {
                        public void onClick(View v) {
                            hideTipsDialog();
                            finish();
                        }
                    });
                }
                break;
            case R.id.top_menu_btn:
                // Empty-field checks all run before the length checks, and the first failure shows
                // a toast and returns. For example, a 31-character name with an empty phone field
                // reports the missing phone, not the long name.
                String name,tel,address,user_id;
                name = name_edt.getText().toString().trim();
                tel = tel_edt.getText().toString().trim();
                address = address_edittextview.getText().toString().trim();
               user_id = getAccountsTable().getId();

                if (name.equals("")) {
                    ToolsHelper.showInfo(this, "请输入收货人姓名");
                    return;
                }
                if (tel.equals("")) {
                    ToolsHelper.showInfo(this, "请输入联系电话");
                    return;
                }
                if (address.equals("")) {
                    ToolsHelper.showInfo(this, "收货地址不能为空");
                    return;
                }
                if (name.length() > 30) {
                    ToolsHelper.showInfo(this, "收货人姓名长度不能超过30");
                    return;
                }
                if (tel.length() > 15) {
                    ToolsHelper.showInfo(this, "联系电话不能超过15位");
                    return;
                }
                // The trimmed detail address fills two parameter slots. Nothing is shown here; the
                // outcome arrives later in onEventMainThread.
                CoreHttpApi.Address_Add(user_id,Province,City,Area,address,name,tel,Code,address,STATUS);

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
        int status = 0;
        String errorMessage = "";
        // Switching on a String throws NullPointerException if apiNo is null.
        switch (apiNo) {
            case "address_Add":
                Log.d("FT","新增收货地址:"+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");
                    errorMessage = jsonObject.getString("errorMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status==200){
                    ToolsHelper.showInfo(this, "保存成功");
                    finish();
                }else {
                    ToolsHelper.showInfo(this, "保存失败"+errorMessage);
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
        // Every error result is shown here, and for address_Add it is shown a second time below.
        ToolsHelper.showInfo(this, result);
        switch (apiNo) {
            case "address_Add":
               Log.d("FT","新增收货地址error:"+result);
                ToolsHelper.showInfo(this, result);
                break;
            default:
                break;
        }
    }
    public void show_pop() {
        // Each tap builds a fresh popup and replaces the previous reference; the listener passed
        // in does nothing.
        addressSelectPopwindow = new AddressSelectPopwindow(this,200,address_layout,new AddressSelectPopwindow.PopListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
