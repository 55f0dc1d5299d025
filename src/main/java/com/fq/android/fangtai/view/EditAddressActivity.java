/*
 * Edits a saved delivery address. initData fills the name, phone, address text, region ids and an
 * on/off flag from the Intent, and creates the static mhandler, whose message 1 replaces the
 * region and address text. The title bar's menu button validates the three text fields and passes
 * them, the region values and the flag to CoreHttpApi.Address_Edit_Save. The reply comes back as
 * an EventBus event on the main thread; a status of 200 shows a message and closes the screen. The
 * region fields are shared by the Intent, the handler and the save call, so the save sends
 * whichever values were written last.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Being static, it is reachable as EditAddressActivity.mhandler from any code. It is created
     * in initData and set to null in onDestroy, so after destruction the field is null.
     */
    public static Handler mhandler;

    @Bind(R.id.tel_edt)
    EditText tel_edt;
    @Bind(R.id.area_textview)
    TextView area_textview;
    @Bind(R.id.name_edt)
    EditText name_edt;
    @Bind(R.id.address_edittextview)
    EditText address_edittextview;
    @Bind(R.id.address_layout)
    RelativeLayout address_layout;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_menu_btn)
    Button top_menu_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.togglebutton1)
    ToggleButton togglebutton1;

    /**
     * The flag value sent on save: "EBL" when the toggle is on and "DBL" when it is off. It stays
     * "" until initData has set the toggle from the Intent.
     */
    private String STATUS = "";
    /**
     * Filled from Intent extras in initData. ID is sent as the first save argument, and Status is
     * only compared with "EBL" to set the toggle.
     */
    private String Address, Status, ID, PHONE, name;
    /**
     * Province, City, Area and Code start as "" and are only set by handler message 1. If no
     * region arrives, the save sends "" for these names while the ids are still the ones from the
     * Intent.
     */
    private String Province = "";
    private String City = "";
    private String Area = "";
    private String Code = "";
    /**
     * Initially taken from the Intent; message 1 overwrites provinceId, cityId and areaId (areaId
     * with Code).
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Replaced by a new popup on every call to show_pop.
     */
    private AddressSelectPopwindow addressSelectPopwindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // EventBus throws if this object is already registered; the catch prints the error and
            // lets onStart finish.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the register call in onStart, so a save reply that arrives while the activity
        // is stopped is not delivered here.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The handler is an anonymous inner class that holds this activity. Removing its pending
        // messages and clearing the static field stops it from keeping the destroyed activity
        // reachable.
        if (mhandler != null) {
            mhandler.removeCallbacksAndMessages(null);
        }
        mhandler = null;
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData() {
        // A Handler built with no Looper uses the Looper of the thread running initData, so
        // handleMessage runs on that thread and can touch the views.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    // For message 1, obj holds the address text and the data Bundle holds
                    // Province, City, Area, Code, ProvinceId and CityId. The region's names and
                    // ids (the area's is Code) replace those from the Intent, with the address text.
                    case 1:
                        String address = (String) msg.obj;
                        Bundle bundle1 = msg.getData();
                        Province = (String) bundle1.getString("Province");
                        City = (String) bundle1.getString("City");
                        Area = (String) bundle1.getString("Area");
                        Code = (String) bundle1.getString("Code");
                        provinceId = bundle1.getString("ProvinceId");
                        cityId = bundle1.getString("CityId");
                        areaId = Code;
                        address_edittextview.setText(address);
                        break;
                    default:
                        break;
                }
            }
        };

        // The listener is set before the setChecked calls below, so setChecked(true) fires it and
        // sets STATUS to "EBL". setChecked(false) fires nothing if the toggle is already off,
        // which is why that branch sets STATUS itself.
        togglebutton1
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        if (isChecked) {
                            STATUS = "EBL";
                        } else {
                            STATUS = "DBL";

                        }

                    }

                });
        name = getIntent().getStringExtra("NAME");
        PHONE = getIntent().getStringExtra("PHONE");
        ID = getIntent().getStringExtra("ID");
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        areaId = getIntent().getStringExtra("areaId");
        Status = getIntent().getStringExtra("Status");
        Address = getIntent().getStringExtra("Address");
        name_edt.setText(name);
        tel_edt.setText(PHONE);
        address_edittextview.setText(Address);
        // The Intent must carry "Status"; if the extra is absent, getStringExtra returns null and
        // equals throws.
        if (Status.equals("EBL")) {
            togglebutton1.setChecked(true);
        } else {
            togglebutton1.setChecked(false);
            STATUS = "DBL";
        }

    }

    @Override
    protected void initView() {
        init();
        initListener();

    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.address_title));
        top_menu_btn.setText("保存");
        top_title_tv.setVisibility(View.VISIBLE);
        top_menu_btn.setVisibility(View.VISIBLE);
        top_back_btn.setOnClickListener(this);
        top_menu_btn.setOnClickListener(this);
        top_back_btn.setVisibility(View.VISIBLE);
        // Removes the back button's background drawable, so only its content is drawn over the
        // black title bar.
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void initListener() {
        top_menu_btn.setOnClickListener(this);
        address_layout.setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_menu_btn:
                // The checks run in this order: empty name, empty phone, empty address, name over
                // 30 characters, phone over 15 characters. Only the first failing check shows its
                // message, and nothing is sent. For example, a 31-character name with a blank
                // phone shows the phone message, because the empty checks come first.
                String nameText = name_edt.getText().toString().trim();
                String INTAtext = tel_edt.getText().toString().trim();
                String areaText = address_edittextview.getText().toString().trim();
                // Despite its name, phoneText holds the account id from getAccountsTable; it is
                // passed as the second save argument.
                String phoneText = getAccountsTable().getId();
                if (nameText.equals("")) {
                    ToolsHelper.showInfo(EditAddressActivity.this, "请输入收货人姓名");
                } else if (INTAtext.equals("")) {
                    ToolsHelper.showInfo(EditAddressActivity.this, "请输入联系电话");
                } else if (areaText.equals("")) {
                    ToolsHelper.showInfo(EditAddressActivity.this, "收货地址不能为空");
                } else {
                    if (nameText.length() > 30){
                        ToolsHelper.showInfo(EditAddressActivity.this, "收货人姓名长度不能超过30");
                    }else{
                        if (INTAtext.length() > 15){
                            ToolsHelper.showInfo(EditAddressActivity.this, "联系电话不能超过15位");
                        }else{
                            // The trimmed address text is sent in two argument positions, and
                            // STATUS is sent last. The reply is handled in onEventMainThread under
                            // apiNo "addressSave".
                            CoreHttpApi.Address_Edit_Save(ID, phoneText,
                                    provinceId, Province, cityId, City, areaId, Area,
                                    areaText, nameText, INTAtext, Code, areaText, STATUS);
                        }

                    }

                }

                break;
            case R.id.top_back_btn:
                // Compares the untrimmed text, so a field holding only spaces counts as filled and
                // brings up the dialog. The dialog's cancel button only hides it, and its enter
                // button hides it and finishes.
                if (name_edt.getText().toString().equals("") && tel_edt.getText().toString().equals("") && address_edittextview.getText().toString().equals("")) {
                    finish();
                } else {
                    showDialogWithTips(getString(R.string.edit_adds_exit), getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                        }
                    }, getString(R.string.enter), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            hideTipsDialog();
                            finish();
                        }
                    });
                }


                break;
            case R.id.address_layout:
                // The tap on the address row opens the region popup.
                show_pop();
                break;
        }

    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        // greenrobot EventBus calls onEventMainThread methods on the main thread. Only apiNo
        // "addressSave" is acted on, and other replies fall through the switch.
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String s = result.getResult();

        // status starts at 0, so a body that is not JSON or has no "status" counts as a failure.
        // Because getInt runs before getString, the body {"status":200} sets status to 200;
        // getString then throws, and the save is still treated as a success with errorMessage left
        // as "".
        int status = 0;
        String errorMessage = "";
        switch (apiNo) {
            case "addressSave":
                try {
                    JSONObject json = new JSONObject(s);
                    status = json.getInt("status");
                    errorMessage = json.getString("errorMessage");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(EditAddressActivity.this, "保存成功");
                    finish();
                } else {
                    ToolsHelper.showInfo(EditAddressActivity.this, "保存失败"
                            + errorMessage);
                }
                break;

        }
    }

    /**
     * Shows the raw result text for every failed request, whatever its apiNo; the switch below
     * takes no action.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String s = result.getResult();
        ToolsHelper.showInfo(EditAddressActivity.this, s);
        switch (apiNo) {
            case "addressSave":
                break;

        }
    }

    public void show_pop() {
        // The popup is built with the number 100 and anchored to address_layout. Its listener only
        // passes the click to VdsAgent; this method reads no selection back.
        addressSelectPopwindow = new AddressSelectPopwindow(this, 100,
                address_layout, new AddressSelectPopwindow.PopListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

}
