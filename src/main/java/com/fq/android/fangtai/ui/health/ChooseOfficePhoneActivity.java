/*
 * Reuses the department flow with the phone departments and hours, a phone field filled from the
 * account, a phone request instead of a quick one, and a switch to the waiting screen on success.
 */
package com.fq.android.fangtai.ui.health;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.ui.health.db.request.SuperVipAskPromeRequest;

/**
 * 电话咨询：选科室、填电话，下单后等医生来电（WaitPhoneActivity）。
 */
public class ChooseOfficePhoneActivity extends ChooseOfficeActivity {
    EditText phoneCallEdit;

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_office_phone;
    }

    @Override
    protected boolean isQuick() {
        // false selects the phone department list and the phone hours endpoint in the base class.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        phoneCallEdit.setText(getAccountsTable().getTel());
    }

    @Override
    protected void ask(String clinicNo, FotileRequestCallBack callBack) {
        String phone = phoneCallEdit.getText().toString().trim();
        // An empty phone stops here with a tip. The callback is never called, so no request goes
        // out and nothing further happens.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, R.string.health_phone_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        SuperVipAskPromeRequest request = new SuperVipAskPromeRequest();
        request.setUer_id(Integer.valueOf(getAccount()));
        request.setClinic_no(clinicNo);
        request.setPhone(phone);
        CoreHttpApi.healthSVipAskQusetion(request, callBack);
    }

    @Override
    protected void onAsked(int problemId) {
        Intent intent = new Intent(this, WaitPhoneActivity.class);
        intent.putExtra("problem_id", problemId);
        // The same trimmed number that was sent is passed on to the waiting screen.
        intent.putExtra("phone", phoneCallEdit.getText().toString().trim());
        startActivity(intent);
        finish();
    }
}
