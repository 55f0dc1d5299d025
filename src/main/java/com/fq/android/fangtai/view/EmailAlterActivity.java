/*
 * Changes the account's e-mail address. The alter text checks the input with isEmail and sends it
 * to CoreHttpApi.Update_Email with the account id. EventBus delivers replies only between onStart
 * and onStop. On a status of 200 a MsgDialog is shown and the instance handler closes the screen
 * 1.5 seconds later; failures show the server's errorMessage.
 */
package com.fq.android.fangtai.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.view.dialog.MsgDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailAlterActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.top_back_btn)
	Button top_back_btn;
	@Bind(R.id.top_title_tv)
	TextView top_title_tv;
	@Bind(R.id.top_bg_iv)
	ImageView top_bg_iv;
	@Bind(R.id.email_edt)
	EditText email_edt;
	@Bind(R.id.alter_textview)
	TextView alter_textview;
	@Bind(R.id.clear_account)
	ImageView clear_account;
	private MsgDialog dialog;
	
	
	/**
	 * Created in init, which runs from initView; show_dialog needs it to be set first.
	 */
	public Handler mhandler;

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
	protected int initContentView() {
		return R.layout.activity_email_alter;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		init();
		initListener();

	}
	/**
	 * Removes a delayed message 1 that is still pending, so finish is not called again after the
	 * activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		  super.onDestroy();
		  if(mhandler!=null){
			  mhandler.removeCallbacksAndMessages(null);
			  mhandler = null;
		  }
		}
	private void init() {
		top_title_tv.setText(getResources().getString(R.string.email_alter_title));
		top_back_btn.setVisibility(View.VISIBLE);
		top_title_tv.setTextColor(getResources().getColor(R.color.white));
		top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
		top_back_btn.setBackground(null);
		top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
		mhandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what){
					// Dismisses the dialog before finishing so the dialog is not left attached to
					// the finishing activity.
					case 1:
						if(dialog!=null){
							dialog.dismiss();
						}
						finish();
						break;
				}
			}

		};
	}
	private void initListener() {
		top_back_btn.setOnClickListener(this);
		alter_textview.setOnClickListener(this);
		clear_account.setOnClickListener(this);
	}

	public void show_dialog(){
		// Queues message 1 to arrive after 1500 ms, before the dialog is shown. Tapping the
		// dialog's imageview finishes the activity sooner, and onDestroy then removes the pending
		// message.
		mhandler.sendEmptyMessageDelayed(1,1500);
		dialog=new MsgDialog(EmailAlterActivity.this,R.style.MyDialog1,new MsgDialog.DialogListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switch (v.getId()){
                    case R.id.imageview:
						finish();
                        break;
                }
            }
        });
		dialog.show();
	}
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			case R.id.top_back_btn:
		finish();
		break;
			case R.id.clear_account:
				// The clear icon empties the field without sending anything.
				email_edt.setText("");
				break;
			case R.id.alter_textview:
				String user_id = getAccountsTable().getId();
				String mail = email_edt.getText().toString().trim();

				// The empty check comes before the format check, so a blank field shows the "enter
				// an e-mail" message rather than the format error.
				if(mail.equals("")){
					ToolsHelper.showInfo(EmailAlterActivity.this,"请输入电子邮箱");
				}else if(!isEmail(mail)){
					ToolsHelper.showInfo(EmailAlterActivity.this,"输入电子邮箱格式非法");
				} else{
					CoreHttpApi.Update_Email(user_id,mail);
				}

		  break;
		}

	}

	/**
	 * 验证一个字符串是否是合法的电子邮件地址
	 * <p>
	 * 如果email为空或null，返回false。
	 *
	 * @param email
	 * @return boolean
	 */
	public static boolean isEmail(String email) {
		if (email == null || "".equals(email)) {
			return false;
		}

		String m = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(m);
		Matcher matcher = p.matcher(email);
		return matcher.matches();
	}

	@Override
	public void onEventMainThread(HttpRequestEvent event) {
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		String s = result.getResult();
		// status stays 0 if the body cannot be parsed, and any status other than 200 shows
		// nothing; only the log line records it.
		int status = 0;
		Log.i("FT",apiNo+"修改电子邮箱页面"+s);
		switch (apiNo) {
			case "alter_email":
				try {
					JSONObject json = new JSONObject(s);
					status = json.getInt("status");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (status == 200) {
					show_dialog();
				}
				break;

		}

	}

	/**
	 * Runs for failed requests of every apiNo, not just the e-mail update, and shows a message
	 * each time.
	 */
	public void onEventMainThread(HttpRequestErrorEvent event) {
		HttpResult result = event.getResult();
		String apiNo = result.getApiNo();
		String s = result.getResult();
		String errorMessage = s;
		Log.i("FT",apiNo+"修改电子邮箱error"+s);
		try {
			// If s is not JSON or lacks errorMessage, the raw body is shown.
			JSONObject json2 = new JSONObject(s);
			errorMessage = json2.getString("errorMessage");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ToolsHelper.showInfo(EmailAlterActivity.this, errorMessage);
	}
}
