/*
 * A three-button menu; each button opens its screen through the shared onClick.
 */
package com.fq.android.fangtai.ui.health;

import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBarGreat;

/**
 * 预约问诊：马上看医生（图文咨询）、医生团队（电话咨询）和我的问诊记录。
 */
public class MakingAppointmentActivity extends BaseActivity implements View.OnClickListener {
    TitleBarGreat titleBar;
    TextView seeDoctor;
    TextView doctorTeam;
    TextView myHistory;

    @Override
    protected int initContentView() {
        return R.layout.activity_making_appointment;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.health_making_appointment_title);
        seeDoctor.setOnClickListener(this);
        doctorTeam.setOnClickListener(this);
        myHistory.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons have this listener, and any view that is neither seeDoctor nor
        // doctorTeam opens HistoryActivity.
        openActivity(v == seeDoctor ? HealthConsultationActivity.class
                : v == doctorTeam ? ChooseOfficePhoneActivity.class : HistoryActivity.class);
    }
}
