/*
 * Builds the consult screen from one layout. ButterKnife binds six text views, the three intro
 * texts are filled from string resources, and one shared click handler opens the activity for
 * whichever title was tapped. The bindings are released when the view is destroyed.
 */
package com.fq.android.fangtai.ui.health.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.ChooseOfficeActivity;
import com.fq.android.fangtai.ui.health.ChooseOfficePhoneActivity;
import com.fq.android.fangtai.ui.health.HealthConsultationActivity;

/**
 * 在线问诊的三种方式：快速咨询（选科室）、图文咨询和电话咨询，各带一句介绍。
 */
public class ConsultFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.consult_quick)
    TextView mTxtQuick;
    @Bind(R.id.consult_picture)
    TextView mTxtPicture;
    @Bind(R.id.consult_phone)
    TextView mTxtPhone;
    @Bind(R.id.consult_quick_int)
    TextView mTxtQuickInt;
    @Bind(R.id.consult_picture_int)
    TextView mTxtPictureInt;
    @Bind(R.id.consult_phone_int)
    TextView mTxtPhoneInt;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consult, container, false);
        // Must run before the setText calls below, which need the bound views.
        ButterKnife.bind(this, view);
        mTxtQuickInt.setText(R.string.health_consult_quick_intro);
        mTxtPictureInt.setText(R.string.health_consult_picture_intro);
        mTxtPhoneInt.setText(R.string.health_consult_phone_intro);
        mTxtQuick.setOnClickListener(this);
        mTxtPicture.setOnClickListener(this);
        mTxtPhone.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Quick goes to ChooseOfficeActivity and phone to ChooseOfficePhoneActivity; any other
        // view, here the picture title, falls through to HealthConsultationActivity.
        Class<?> next = v == mTxtQuick ? ChooseOfficeActivity.class
                : v == mTxtPhone ? ChooseOfficePhoneActivity.class : HealthConsultationActivity.class;
        startActivity(new Intent(getActivity(), next));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references so a destroyed view is not held; the fields stay
        // null until onCreateView binds them again.
        ButterKnife.unbind(this);
    }
}
