/*
 * Runs an order checkout screen: it shows the order number and price passed in the Intent, and
 * lets the user choose one of two payment options. On confirm, it converts the displayed price to
 * cents and posts a JSON charge request on a background AsyncTask. Any charge object returned is
 * handed to the Ping++ SDK. The SDK's result comes back through onActivityResult, which maps it to
 * a message or opens the order list. Between onStart and onStop the activity is registered on
 * EventBus, whose HTTP events here only produce log lines.
 */
package com.fq.android.fangtai.view;

import com.fq.android.fangtai.configure.SystemVariable;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.Constants;
import com.fq.android.fangtai.data.OrderConfirmbean;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pingplusplus.android.Pingpp;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientSDKActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Ping++ channel codes. onClick sends only CHANNEL_ALIPAY, when Pay_Type is 1, or
     * CHANNEL_WECHAT, for any other value.
     */
    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_JDPAY_WAP = "jdpay_wap";
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String CHANNEL_BFB = "bfb";
    private static final String CHANNEL_UPACP = "upacp";
    private static final String CHANNEL_QPAY = "qpay";
    @Bind(R.id.pay_layout1)
    RelativeLayout pay_layout1;
    @Bind(R.id.pay_layout2)
    RelativeLayout pay_layout2;

    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.togglebutton1)
    ToggleButton togglebutton1;
    @Bind(R.id.togglebutton2)
    ToggleButton togglebutton2;
    @Bind(R.id.price_textview)
    TextView price_textview;
    @Bind(R.id.order_textview)
    TextView order_textview;
    @Bind(R.id.sure_textview)
    TextView sure_textview;

    private String currentAmount = "";
    /**
     * Selected payment option: 1 for the first toggle (Alipay), 2 for the second (WeChat). The
     * toggle listeners write it, and onClick reads it when the confirm view is tapped.
     */
    private int Pay_Type = 1;
    /**
     * Filled in initData, from the first order or from the "OrderNumber" extra, and read on the
     * background thread as the request's orderNo.
     */
    private String OrderNumber = "";
    /**
     * Static, so both URLs are computed once when the class loads. postJson is called only with
     * CHARGE_URL2.
     */
    private static String YOUR_URL1 = SystemVariable.SERVER__REAL_IP + "/demo/charge";
    private static String YOUR_URL2 = Constants.getCoreUrls().CreateCharge();
    public static final String CHARGE_URL1 = YOUR_URL1;
    public static final String CHARGE_URL2 = YOUR_URL2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // A registration exception is caught and printed so that onStart still completes. onStop
        // always unregisters.
        try {
            EventBus.getDefault().register(this);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_client_sdk;
    }

    @Override
    protected void initData() {
        pay_layout1.setOnClickListener(this);
        pay_layout2.setOnClickListener(this);
        togglebutton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                // Only checking a toggle reacts. Unchecking leaves Pay_Type at the last checked
                // option, so the two toggles stay mutually exclusive.
                if(b){
                    togglebutton2.setChecked(false);
                    Pay_Type = 1;
                }
            }
        });
        togglebutton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if(b){
                    togglebutton1.setChecked(false);
                    Pay_Type = 2;
                }
            }
        });
        Pingpp.DEBUG = true;

        // With an "OrderList" bean, only the first order's number is used, along with the bean's
        // actual total. An empty order list leaves both texts and OrderNumber unchanged.
        OrderConfirmbean orderConfirmbean = (OrderConfirmbean) getIntent().getSerializableExtra("OrderList");
        if(orderConfirmbean!=null){
            if(orderConfirmbean.getData().getOrderList().size()>=1) {
                order_textview.setText(orderConfirmbean.getData().getOrderList().get(0).getOrderNumber());
                price_textview.setText("￥" + orderConfirmbean.getData().getActuallyPriceTotal() + "");
                OrderNumber = orderConfirmbean.getData().getOrderList().get(0).getOrderNumber();
            }
        }else{
            // Without the bean, the screen relies on the "OrderNumber" and "TotalPrice" string
            // extras instead.
            Intent intent =this.getIntent();
            OrderNumber = intent.getStringExtra("OrderNumber");
            String TotalPrice = intent.getStringExtra("TotalPrice");
            order_textview.setText(OrderNumber);
            price_textview.setText("￥" + TotalPrice + "");
        }
    }

    @Override
    protected void initView() {
        init();
        initListener();
    }

   private void init(){
       top_title_tv.setText(getResources().getString(R.string.pay_title));
       top_back_btn.setVisibility(View.VISIBLE);
       top_title_tv.setTextColor(getResources().getColor(R.color.white));
       top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
       top_back_btn.setBackground(null);
       top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
   }

    private void initListener(){
        top_back_btn.setOnClickListener(this);
        sure_textview.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.top_back_btn) {
            finish();
        }
        String amount = price_textview.getText().toString();
        // The price text always carries the "￥" prefix set in initData, so this catches only a
        // text that was never set.
        if(amount.equals("")){
            ToolsHelper.showInfo(this,"价格为空");
            return;
        }
        // The price is shown as "￥" and the amount in yuan; the charge takes it in cents.
        String temp = amount.replace("￥", "");
        // Example: "￥12.34" becomes "12.34", and movePointRight(2) turns it into 1234. A value
        // that is not a decimal number makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(temp).movePointRight(2);
        // intValue drops any digits beyond two decimal places, so "12.345" gives 1234.
        int result =  bigDecimal.intValue();
        if(view.getId()==R.id.pay_layout1){
            togglebutton1.setChecked(true);
            togglebutton2.setChecked(false);
        }
        if(view.getId()==R.id.pay_layout2){
            togglebutton1.setChecked(false);
            togglebutton2.setChecked(true);
        }
        // The channel comes from Pay_Type, and the request runs off the UI thread in PaymentTask.
        if(view.getId()==R.id.sure_textview){
            if(Pay_Type==1){
                new PaymentTask().execute(new PaymentRequest(CHANNEL_ALIPAY, result));
            }else{
                new PaymentTask().execute(new PaymentRequest(CHANNEL_WECHAT, result));
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        pay_layout1.setOnClickListener(this);
        pay_layout2.setOnClickListener(this);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                Log.d("FT", "支付信息:"+errorMsg+":dd:"+extraMsg);
                // Known Ping++ error codes become user messages. An empty error and an empty extra
                // message together count as success: the order list opens and this screen
                // finishes, though the dialog is still requested.
                if(errorMsg.equals("user_cancelled")){
                    errorMsg = "支付已取消";
                }else  if(errorMsg.equals("wx_app_not_installed")){
                    errorMsg = " 您没有安装微信";
                }else if(errorMsg.equals("") && extraMsg.equals("")){
                    errorMsg = "支付成功";
                    Intent intent = new Intent(this, OrderActivity.class);
                    startActivity(intent);
                    finish();
                }
                showMsg(result, errorMsg, extraMsg);
            }
        }
    }


    /**
     * Joins the title with each non-null, non-empty message on its own line. For example, ("fail",
     * "", "x") gives "fail\nx". The dialog goes through VdsAgent.showDialog.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null !=msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null !=msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        VdsAgent.showDialog(builder.create());
    }

    /**
     * Holds the channel code and the amount in cents for one charge request.
     */
    class PaymentRequest {

        String channel;
        int amount;

        public PaymentRequest(String channel, int amount) {
            this.channel = channel;
            this.amount = amount;
        }
    }

    class PaymentTask extends AsyncTask<PaymentRequest, Void, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(PaymentRequest... pr) {
            PaymentRequest paymentRequest = pr[0];
            String data = null;
            try {
                String user_id  = getActivity().getAccountsTable().getId();
                JSONObject object = new JSONObject();
                object.put("channel", paymentRequest.channel);
                object.put("orderNo",OrderNumber);
                object.put("userId", user_id);
                object.put("amount", paymentRequest.amount);
                String json = object.toString();
                Log.d("FT",paymentRequest.channel+"请求获取Charge对象:" + json);
                data =  postJson(CHARGE_URL2, json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        @Override
        protected void onPostExecute(String data) {
            if (data == null) {
                showMsg("请求出错", "请检查URL", "URL无法获取charge");
                return;
            }
            Log.d("FT","回调返回数据:"+data);
            int status = 0;
            String  errorMessage = "";
            try {
                JSONObject jsonObject = new JSONObject(data);
                status = jsonObject.getInt("status");
                errorMessage = jsonObject.optString("errorMessage");
                // The charge object at data.charge is passed to Ping++ whenever it parses, before
                // status is checked. If it is missing, the JSONException resets status to 0, and
                // the toast shows errorMessage if that was read first, otherwise an empty string.
                String charge = new JSONObject(data).getJSONObject("data").getJSONObject("charge").toString();
                Pingpp.createPayment(ClientSDKActivity.this, charge);
            } catch (JSONException e){
                status = 0;
                e.printStackTrace();
            }
            // Only a status of 200 in the JSON body counts as a valid order; any other value shows
            // the server's errorMessage.
            if(status==200){
                ToolsHelper.showInfo(ClientSDKActivity.this,"订单有效");
            }else{
                ToolsHelper.showInfo(ClientSDKActivity.this,errorMessage);
            }
        }
    }


    /**
     * Posts the JSON with 8-second connect and read timeouts. It returns the response body only
     * for HTTP 200 and null for any other code. IOExceptions go to the caller, and the connection
     * is disconnected on every path.
     */
    private static String postJson(String url, String json) throws IOException {
        String result = null;
        URL postUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) postUrl
                .openConnection();
        //设置连接超时时间和读取超时时间
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        try {
            OutputStream out = connection.getOutputStream();
            try {
                out.write(json.getBytes());
            } finally {
                out.close();
            }
            // The body is read only after the request stream is closed, because the response code
            // can be read only once the request has been sent.
            if (connection.getResponseCode() == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        connection.getInputStream(), "utf-8"));
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    String line = null;
                    // readLine strips line breaks, so a body spread over several lines is joined
                    // without separators; the JSON parse accepts that.
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    result = stringBuilder.toString();
                    return result;
                } finally {
                    reader.close();
                }
            }
            return null;
        } finally {
            connection.disconnect();
        }
    }

    // 支付获取charge类
    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String methodResult = result.getResult();
        switch (apiNo) {
            case "createCharge":
                Log.i("FT",apiNo +"获取charge对象"+methodResult);
                break;
        }
    }

    /**
     * The same handling for failed requests: it only logs the "createCharge" result and ignores
     * other ids.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        String apiNo = result.getApiNo();
        String methodResult = result.getResult();
        switch (apiNo) {
            case "createCharge":
                Log.i("FT",apiNo +"获取charge对象error"+methodResult);
                break;
        }
    }

}
