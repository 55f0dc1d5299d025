/*
 * Lets the user pick one of a shop's online payment methods for an order and runs the matching
 * payment SDK. initView reads the order extras, registers this activity on EventBus and the
 * pay-callback receivers, and asks the server for the shop's payment methods. Every HTTP reply
 * arrives in onEventMainThread and is routed by its api number. The pay-method list fills the
 * RecyclerView through loadData, and a row click requests order info for WeChat or Alipay, which
 * is handed to WXPayHelper or AliPayHelper. The SDK result comes back through mWXPayCallBack or
 * mAliPayListener, and success opens the result screen and closes this one.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.StoreShopPayListBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.pay.AliPayHelper;
import com.fq.android.fangtai.pay.PayCallBackHelp;
import com.fq.android.fangtai.pay.WXPayBean;
import com.fq.android.fangtai.pay.WXPayHelper;
import com.fq.android.fangtai.utils.StoreUtil;
import com.fq.android.fangtai.view.adapter.BaseRecycleAdapter;
import com.fq.android.fangtai.view.adapter.StoreOnLinePayAdapter;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : 店铺线上支付界面
 */
public class StoreOnLinePayActivity extends BaseActivity {
    //-- Intent交换数据Key
    public static final String STORE_PAY_ORDER_ID_KEY = "store_pay_order_id_key";
    public static final String STORE_PAY_SHOP_NAME_KEY = "store_pay_shop_name_key";
    public static final String STORE_PAY_SHOP_ID_KEY = "store_pay_shop_id_key";
    /**
     * Boolean extra read by both exit paths; when absent it defaults to true, so the finish
     * broadcast via PayCallBackHelp.sendBackFinish is sent.
     */
    public static final String NEED_OPEN_OTHER_ACTIVITY_KEY = "need_open_other_activity_key";

    //-- 控件
    private RecyclerView mRecyclerView;
    /**
     * Created only in loadData, so it stays null and no rows exist until a non-empty pay-method
     * list arrives.
     */
    private StoreOnLinePayAdapter mPayAdapter;

    //-- 需要用到的变量
    private String mIndentNumber;
    private PayCallBackHelp mPayCallBackHelp;
    /**
     * Value of the "pay_from_key" extra; it decides where the back path navigates and is passed on
     * to the result screen.
     */
    private String mFromValue;
    /**
     * Sent with the Alipay order-info request and with both success notifications.
     */
    private  String mOrderId;
   private String mShopId;



    //-- 支付SDK
    private AliPayHelper mAaliPayHelper;
    /**
     * Created lazily on the first WeChat order-info reply and reused for later ones;
     * mAaliPayHelper is handled the same way for Alipay.
     */
    private WXPayHelper mWXPayHelper;

    //-- ONClickListener
    private BaseRecycleAdapter.OnItemClickLitener mOnItemClickListener = new BaseRecycleAdapter.OnItemClickLitener() {
        @Override
        public void onItemClick(View view, int position) {

            // Rows only carry the keys "WX" or "ZFB" set in loadData; a row with any other key
            // would do nothing on click.
            StoreOnLinePayAdapter.PayBean payBean = (StoreOnLinePayAdapter.PayBean)mPayAdapter.getDataList().get(position);
            if(payBean.payKey.equals("WX")){
                // The dialog is closed in whichever onEventMainThread handler receives the reply.
                LoadingDialog.showDialog(StoreOnLinePayActivity.this,"请稍候");
                requestObatinWXPayOrderInfo();
            }
            else if(payBean.payKey.equals("ZFB")){
                LoadingDialog.showDialog(StoreOnLinePayActivity.this,"请稍候");
                requestObtainPayOrderInfo();

            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };
    private View.OnClickListener mBackClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            onClickBackDoThing();
        }
    };

    /**
     * State codes handled: 0 success, -2 cancel, -1 failure; any other value is ignored.
     */
    private PayCallBackHelp.MWXPayCallBack mWXPayCallBack = new PayCallBackHelp.MWXPayCallBack() {
        @Override
        public void onPayCallBack(int state) {

            // -- success
            if(state == 0){

                // Reports the WeChat success to the server with the order id before the result
                // screen is opened.
                CoreHttpApi.getStoreWXPaySuccessCBUrl(mOrderId);
                StoreUtil.openPaySuccessActivity(StoreOnLinePayActivity.this,mFromValue,mIndentNumber);
                // Uses onBackDoThing rather than onClickBackDoThing so the order-info screen is
                // not opened on top of the result screen.
                onBackDoThing();
            }

            // -- cancel
            else if(state ==-2){

                StoreUtil.showPayDialog(StoreOnLinePayActivity.this,"取消已支付");
            }

            // -- fail
            else if(state==-1){

                StoreUtil.showPayDialog(StoreOnLinePayActivity.this,"支付失败");
            }

        }
    };

    private AliPayHelper.PayListener mAliPayListener = new AliPayHelper.PayListener() {
        @Override
        public void onPayStart() {

        }

        @Override
        public void onPayProgressChange(int progress) {

        }

        @Override
        public void onSuccess(String resultStatus) {
            // Alipay success is reported through a different server call than WeChat success.
            CoreHttpApi.requestUpdatePayOrderState(mOrderId);
            StoreUtil.openPaySuccessActivity(StoreOnLinePayActivity.this,mFromValue,mIndentNumber);
            onBackDoThing();

        }

        @Override
        public void onFail(String resultStatus) {
            StoreUtil.showPayDialog(StoreOnLinePayActivity.this,"支付失败");

        }
    };


    @Override
    protected int initContentView() {
        return R.layout.activity_store_online_pay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must precede the pay-list request so its reply is delivered; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mFromValue = intent.getStringExtra("pay_from_key");

        //-- 控件实例化
        mPayCallBackHelp = new PayCallBackHelp(this);
        mPayCallBackHelp.registerMPayCallBackReceiver();
        mPayCallBackHelp.registerMWXPayCallBackReceiver(mWXPayCallBack);
       // -- 顶部栏
        TextView titleTv = (TextView)findViewById(R.id.top_title_tv);
        titleTv.setText("在线支付");
        View backBt = findViewById(R.id.top_back_btn);
        backBt.setVisibility(View.VISIBLE);
        backBt.setOnClickListener(mBackClickListener);
        //-- 支付方式列表
        mRecyclerView = (RecyclerView)findViewById(R.id.store_online_pay_recycler_view);

        // -- 获取需要的数据
        mOrderId = getIntent().getStringExtra(STORE_PAY_ORDER_ID_KEY);
        // mIndentNumber comes from the shop-name extra; it is sent with the WeChat order-info
        // request and passed to the result and order-info screens.
        mIndentNumber = getIntent().getStringExtra(STORE_PAY_SHOP_NAME_KEY);
        mShopId = getIntent().getStringExtra(STORE_PAY_SHOP_ID_KEY);
        // -- 先去获取在线支付方式,后去获取数据
       CoreHttpApi.getStoreShopPayListUrl(mShopId);
    }

    /**
     * Maps server method codes to rows in list order: "wechat" gives a WX row, "alipay" a ZFB row,
     * and unknown codes are skipped. For example, ["alipay","x","wechat"] yields two rows, ZFB
     * then WX. A code that appears twice produces two rows.
     */
    private void loadData(List<String> listData) {

        List<StoreOnLinePayAdapter.PayBean> adapterData = new ArrayList<>();
        for (String pay : listData){
            if(pay.equals("wechat")){
                adapterData.add(makePayBean("微信", R.mipmap.personal_wx_icon,"WX"));
            }
            else if(pay.equals("alipay")){
                adapterData.add(makePayBean("支付宝",R.drawable.personal_zfb_icon,"ZFB"));
            }
        }

        // A fresh adapter replaces any earlier one, so a second pay-list reply rebuilds the rows
        // rather than appending to them.
        mPayAdapter = new StoreOnLinePayAdapter(this,R.layout.item_store_online_pay,adapterData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mPayAdapter);
        mPayAdapter.setOnItemClickLitener(mOnItemClickListener);
    }

    /**
     * The WeChat order is requested by mIndentNumber, while the Alipay order below is requested by
     * mOrderId.
     */
    private  void  requestObatinWXPayOrderInfo(){
        CoreHttpApi.getWXOrderInfoData(mIndentNumber);
    }
    private void requestObtainPayOrderInfo(){
       CoreHttpApi.getZFBOrderInfoData(mOrderId);
    }

    private StoreOnLinePayAdapter.PayBean makePayBean(String name, int iconId,String key){
        StoreOnLinePayAdapter.PayBean payBean = new   StoreOnLinePayAdapter.PayBean();
        payBean.payName = name;
        payBean.payIconRes = iconId;
        payBean.payKey = key;
        return payBean;
    }

    @Override
    public void onBackPressed() {
        onClickBackDoThing();
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {

        // Dismissed before validation so the loading dialog also closes on replies that are
        // dropped below.
        LoadingDialog.dismissDialog();

        HttpResult result = (HttpResult)event.getResult();
        // A reply with an empty api number or an empty body is dropped without any message.
        String apiNo = result.getApiNo();
        String data = result.getResult();

        //--校验数据
        if(TextUtils.isEmpty(apiNo)){
            return;
        }
        if(TextUtils.isEmpty(data)){
            return;
        }

        //-- 处理支付宝
        if(apiNo.equals("store_pay_zfb_order_info_key")){
            if(mAaliPayHelper ==null){
                mAaliPayHelper = new AliPayHelper();
            }
            try {

                // The reply is expected to hold "status" and "data", plus "errorMessage" when
                // status is not 200. Because "data" is read before status is checked, a reply
                // without it ends in the catch below and no toast is shown.
                JSONObject jsonObject = new JSONObject(data);
                int status = jsonObject.getInt("status");
                String orderString = jsonObject.getString("data");

                if(status == 200) {
                    mAaliPayHelper.runPay(StoreOnLinePayActivity.this, orderString, mAliPayListener);
                }
                else {
                    String errorMesssge = jsonObject.getString("errorMessage");
                    VdsAgent.showToast(Toast.makeText(this,errorMesssge,Toast.LENGTH_SHORT));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //-- 处理微信
        else if(apiNo.equals("store_pay_wx_order_info_key")){
            if(mWXPayHelper ==null){
                mWXPayHelper = new WXPayHelper(this);
            }
            try {

                JSONObject jsonObject = new JSONObject(data);
                int status = jsonObject.getInt("status");
                String orderString = jsonObject.getString("data");

                if(status == 200) {
                    // For WeChat the "data" field is itself a JSON string, parsed a second time
                    // into WXPayBean.
                    WXPayBean wxPayBean = new Gson().fromJson(orderString,WXPayBean.class);
                    mWXPayHelper.goPay(StoreOnLinePayActivity.this, wxPayBean);
                }
                else {
                    String errorMesssge = jsonObject.getString("errorMessage");
                    VdsAgent.showToast(Toast.makeText(this,errorMesssge,Toast.LENGTH_SHORT));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // -- 获取店铺的支付
        else if(apiNo.equals("store_shop_pay_list_key")){
            // If the list is null or empty, loadData is skipped and the screen shows no payment
            // rows.
            StoreShopPayListBean storeShopPayListBean = new Gson().fromJson(data,StoreShopPayListBean.class);
            if(storeShopPayListBean.getData()!=null &&storeShopPayListBean.getData().size()>0){
                loadData(storeShopPayListBean.getData());
            }
        }

    }

    /**
     * Only the two order-info api numbers show the server's errorMessage here; other failed calls
     * just close the dialog.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {

        LoadingDialog.dismissDialog();

        HttpResult result = (HttpResult)event.getResult();
        String apiNo = result.getApiNo();
        String data = result.getResult();

        //--校验数据
        if(TextUtils.isEmpty(apiNo)){
            return;
        }
        if(TextUtils.isEmpty(data)){
            return;
        }

        //-- 获取订单
        if(apiNo.equals("store_pay_zfb_order_info_key")||apiNo.equals("store_pay_wx_order_info_key")){

            try {
                JSONObject jsonObject = new JSONObject(data);
                String errorMesssge = jsonObject.getString("errorMessage");
                VdsAgent.showToast(Toast.makeText(this,errorMesssge,Toast.LENGTH_SHORT));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Back-button path: the finish broadcast is sent unless the payment came from
     * "pay_from_order_value". Sources "pay_from_shop_care_value" and "pay_from_store_info_value"
     * also open the order-info screen with "1". For example, from the cart with no
     * NEED_OPEN_OTHER_ACTIVITY_KEY extra, the broadcast is sent and order info opens before
     * finishing.
     */
    private void onClickBackDoThing(){
        Intent intent = getIntent();
        boolean needHander = intent.getBooleanExtra(NEED_OPEN_OTHER_ACTIVITY_KEY,true);

        if(needHander==true && !"pay_from_order_value".equals(mFromValue)){
            PayCallBackHelp.sendBackFinish(this);
        }
        if(!TextUtils.isEmpty(mFromValue) &&( mFromValue.equals("pay_from_shop_care_value")||mFromValue.equals("pay_from_store_info_value"))){
            StoreUtil.openOrderInfoActivity(this,mFromValue,mIndentNumber,"1");
        }
        this.finish();
    }

    /**
     * Success path: sends the finish broadcast unless the extra is false, then closes without
     * opening order info.
     */
    private void onBackDoThing(){
        Intent intent = getIntent();
        boolean needHander = intent.getBooleanExtra(NEED_OPEN_OTHER_ACTIVITY_KEY,true);

        if(needHander){
            PayCallBackHelp.sendBackFinish(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Only the general pay receiver is unregistered here; the WeChat callback was registered
        // through the same helper.
        if (mPayCallBackHelp != null){
            mPayCallBackHelp.unRegisterMPayCallBackReceiver();
        }
        super.onDestroy();
    }
}
