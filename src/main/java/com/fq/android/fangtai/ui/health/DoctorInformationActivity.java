/*
 * Requests one doctor's details for the current user in initData and fills the profile fields from
 * the reply.
 */
package com.fq.android.fangtai.ui.health;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.ui.health.db.dao.Doctor;
import com.fq.android.fangtai.ui.health.db.request.DoctorDetailRequest;
import com.fq.android.fangtai.ui.health.db.response.CommonResponse;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBarGreat;
import com.google.gson.Gson;

/**
 * 医生详情：头像、姓名、科室、职称、医院和简介。Extra "doctor_id".
 */
public class DoctorInformationActivity extends BaseActivity {
    TitleBarGreat titleBar;
    ImageView doctorPortrait;
    TextView doctorName;
    TextView doctorDivision;
    TextView doctorLevel;
    TextView doctorHospitalt;
    TextView doctorIntroduction;
    LinearLayout doctorInformationLayout;

    @Override
    protected int initContentView() {
        return R.layout.activity_doctor_information;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.health_doctor_information_title);
        // Hidden until a successful reply fills it, so empty fields never show; INVISIBLE keeps
        // the layout's space.
        doctorInformationLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        DoctorDetailRequest request = new DoctorDetailRequest();
        request.setUserId(Integer.valueOf(getAccount()));
        request.setDoctorId(getIntent().getStringExtra("doctor_id"));
        CoreHttpApi.getDoctorDetail(request, new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                // No views are updated once the screen is closing.
                if (isFinishing()) {
                    return;
                }
                Gson gson = new Gson();
                CommonResponse result = gson.fromJson(response, CommonResponse.class);
                // A null or non-zero error stops here; a body that parses to nothing shows an
                // empty toast.
                if (result == null || result.getError() == null || result.getError() != 0) {
                    Toast.makeText(getContext(), result == null ? "" : result.getError_msg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same JSON is read a second time as a Doctor, so the profile fields sit at
                // the top level next to error.
                Doctor doctor = gson.fromJson(response, Doctor.class);
                // The portrait keeps its layout image when the reply has no picture.
                if (!TextUtils.isEmpty(doctor.getImage())) {
                    ImageLoaderManager.getInstance().displayImage(doctor.getImage(), doctorPortrait);
                }
                doctorName.setText(doctor.getName());
                doctorDivision.setText(doctor.getClinic_name());
                doctorLevel.setText(doctor.getTitle());
                doctorHospitalt.setText(doctor.getHospital_name());
                doctorIntroduction.setText(doctor.getDescription());
                doctorInformationLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(getContext(), R.string.NoConnectionError, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
