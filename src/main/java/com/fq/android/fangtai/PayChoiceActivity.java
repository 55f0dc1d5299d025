/*
 * Lets the user pay an order by tapping a WeChat or Alipay row, with the order number and price
 * taken from the launching intent and the price shown on screen. A tap calls payRequest, which
 * asks ChargeRequestLogic for a charge object; its callbacks post to mHandler, and on success it
 * launches the app's own wxapi.WXPayEntryActivity with the charge JSON for a result. PaymentTask
 * offers a second path that posts a PaymentRequest as JSON to URL and launches the same activity
 * with the raw reply. In both paths onActivityResult restores the row click listeners and, on
 * RESULT_OK, shows the payment result in a dialog built by showMsg.
 */
package com.fq.android.fangtai;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.fragment.CommonTitleBarFragment;
import com.fq.android.fangtai.fragment.CommonTitleBarFragment.ICommonTitleBarClickListener;
import com.fq.android.fangtai.fragment.FragmentCreator;
import com.fq.fangtai.logic.ChargeRequestLogic;
import com.fq.fangtai.logic.ChargeRequestLogic.ChargeRequestInterface;
import com.fq.lib.json.JSONObject;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.DecimalFormat;

public class PayChoiceActivity extends BaseFragmentActivity implements OnClickListener{

    /**
     * Passed to startActivityForResult so that onActivityResult can recognise the payment
     * activity's reply.
     */
    private  static  final  int REQUEST_CODE_PAYMENT  =   1 ;
    
    /**
     * Channel identifiers sent along with the order number in the charge request.
     */
    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    // 服务器接口地址
    private static String YOUR_URL = "http://pay.example/app/trade/charge";
    
    /**
     * Copies YOUR_URL once, during class initialisation; reassigning the non-final YOUR_URL later
     * would not change URL.
     */
    public static final  String URL  = YOUR_URL;
    private RelativeLayout mWxLayout;
    private RelativeLayout mAliLayout;
    private String mFee;
    private TextView mTxtPayNum;
    private String orderno;
    private Float fee;
    /**
     * Handler created on the main thread, so the charge callbacks can show dialogs and start
     * activities here. what 0 carries an error text that is only logged, because the dialog text
     * is fixed; what 1 carries the charge JSONObject.
     */
    Handler mHandler = new Handler(){
        
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                String errorMsg = (String)msg.obj;
                showMsg("请求出错", "请检查URL", "URL无法获取charge");
                System.out.println("errorMsg--"+errorMsg);
            }else if(msg.what == 1){
                JSONObject json = (JSONObject) msg.obj;
                String charge = json.toString().trim(); 
                System.out.println("charge--"+charge);
                // 调用 ping++ SDK
                Intent intent = new Intent();
                String packageName = getPackageName();
                // Resolves the payment entry activity inside this app's own package, such as
                // "<package>.wxapi.WXPayEntryActivity".
                ComponentName componentName = new ComponentName(packageName,packageName +
                        ".wxapi.WXPayEntryActivity");
                intent.setComponent(componentName);
                // The charge is passed as a string under this extra key, which the payment
                // activity reads.
                intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                startActivityForResult(intent, REQUEST_CODE_PAYMENT);
            }
        }
        
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_choice);
        init();
        initListener();
        
        
    }
    
    public void onResume() {
        super.onResume();
        //友盟  
        MobclickAgent.onResume(this);  
    }  
      
    
    public void onPause() {
        super.onPause();           
      //友盟  
        MobclickAgent.onPause(this);  
    } 
    
    @Override
    protected void init() {

        CommonTitleBarFragment titleBarFragment = FragmentCreator
                .newCommonTitleBar(R.string.pay_choice_title);
        addFragment(R.id.pay_choice_title_layout, titleBarFragment, false);
        titleBarFragment.setListener(new ICommonTitleBarClickListener() {

            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                finishWithAnimation();
            }
        });
        
        Intent intent = getIntent();
        orderno = intent.getStringExtra("ORDER_NO");
        // Both extras are required: a missing PRICE_NUM throws on trim, and a non-numeric price
        // throws in parseFloat.
        mFee = intent.getStringExtra("PRICE_NUM").trim();
        fee = Float.parseFloat(mFee);
        mTxtPayNum = (TextView) findViewById(R.id.tv_pay_choice_pay_num);
        mWxLayout = (RelativeLayout) findViewById(R.id.rl_pay_choice_wx);
        mAliLayout = (RelativeLayout) findViewById(R.id.rl_pay_choice_ali);
        DecimalFormat decimalFormat=new DecimalFormat("####0.00"); 
       
        // Shows the trimmed price string exactly as it was passed, prefixed with the yuan sign.
        mTxtPayNum.setText("￥" + mFee);
        
    }

    @Override
    protected void initListener() {
        
        mWxLayout.setOnClickListener(this);
        mAliLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        
        // Both rows share this activity as their listener, so the view id decides which channel is
        // requested.
        if(v.getId() == R.id.rl_pay_choice_wx){
            payRequest(orderno, CHANNEL_WECHAT);
            
        }else if(v.getId() == R.id.rl_pay_choice_ali){
            payRequest(orderno, CHANNEL_ALIPAY);
        }
    }

    /**
     * Gson serialises its fields order, channel and amount as the JSON body that PaymentTask
     * posts.
     */
    class PaymentRequest {
        
       String order = "FS4541447324213354";
       String channel;
       int amount;
        
       public PaymentRequest(String order,String channel, int amount) {
            this.channel = channel;
            this.amount = amount;
        }
        
        
    }
    
    /**
     * The callbacks only build messages, leaving every UI change to mHandler on the main thread.
     */
    private void payRequest(String orderno, String channel){
        
        ChargeRequestLogic requestLogic = new ChargeRequestLogic(new ChargeRequestInterface() {
            
            @Override
            public void onError(int errCode, String errorMsg) {
                
                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = errCode;
                message.obj = errorMsg;
                mHandler.sendMessage(message);
            }
            
            @Override
            public void onChargeRequest(JSONObject obj) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = obj;
                mHandler.sendMessage(message);
                
            }
        });
        requestLogic.chargeRequest(orderno, channel);
    }
    
    class PaymentTask extends AsyncTask<PaymentRequest, Void, String> {
        
        @Override
        protected void onPreExecute() {
            // Removes the row listeners so a second tap cannot start another request;
            // onActivityResult puts them back.
            mWxLayout.setOnClickListener(null);
            mAliLayout.setOnClickListener(null);
        }

        @Override
        protected String doInBackground(PaymentRequest... pr) {
            
            PaymentRequest paymentRequest = pr[0];
            Gson gson = new Gson();  
            String json = gson.toJson(paymentRequest); 
            String data = null;
            try {
                // Exceptions are caught and leave data null, which onPostExecute reports as a
                // request error.
                data = postJson(URL, json);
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
                Log.d("charge--", data);
                System.out.println("charge--" + data.toString());
                // 调用 ping++ SDK
                Intent intent = new Intent();
                String packageName = getPackageName();
                ComponentName componentName = new ComponentName(packageName,packageName +
                        ".wxapi.WXPayEntryActivity");
                intent.setComponent(componentName);
                intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", data);
                startActivityForResult(intent, REQUEST_CODE_PAYMENT);
        }
        
    }
    
    @Override  
    protected  void  onActivityResult(int requestCode,  int resultCode, Intent data)  {  
        // Listeners come back on every result, whatever the request code, because PaymentTask
        // removes them before a request.
        mWxLayout.setOnClickListener(this);
        mAliLayout.setOnClickListener(this);
         //支付页面返回处理  
         if  (requestCode == REQUEST_CODE_PAYMENT)  {  
             // Results other than RESULT_OK show nothing; on RESULT_OK the code expects the
             // returned intent to carry extras.
             if  ( resultCode  == Activity.RESULT_OK)  {  
                 String result = data.getExtras().getString( "pay_result" );  
                 String errorMsg = data.getExtras().getString( "error_msg" );  // 错误信息  
                 String extraMsg = data.getExtras().getString( "extra_msg" );  // 附加信息  
                 showMsg(result, errorMsg, extraMsg); 
             }  
         }  
    }
    
    /**
     * Joins non-empty parts with newlines and skips null or empty ones: ("T", "", "x") gives
     * "T\nx".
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
        builder.create().show();  
    }
    
    /**
     * Blocking call made with execute, so it must run off the main thread, as it does from
     * doInBackground. A new OkHttpClient is built for each call, and the reply body is returned as
     * a string whatever the HTTP status.
     */
    private static String postJson(String url, String json) throws IOException {
        
        MediaType JSON  =  MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder().url(url).post(body).build();
        OkHttpClient client = new OkHttpClient();
        Response response = client.newCall(request).execute();
        return response.body().string();
    }

}
