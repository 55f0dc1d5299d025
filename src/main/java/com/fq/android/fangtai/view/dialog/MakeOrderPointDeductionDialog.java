package com.fq.android.fangtai.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;

/**
 * Tells how many points the order can deduct at most (argument order_point_deduction_key, set by
 * DialogUtils.showMakeOrderPointDeductionDialog); the button closes it.
 */
public class MakeOrderPointDeductionDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_make_order_point_deduction, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        long useMaxPoint = getArguments() == null ? 0 : getArguments().getLong("order_point_deduction_key");
        TextView pointTv = (TextView) view.findViewById(R.id.make_order_point_deduction_tv);
        pointTv.setText("本单最多可使用 " + useMaxPoint + " 积分抵扣");
        view.findViewById(R.id.make_order_point_deduction_ok_bt)
                .setOnClickListener(MakeOrderPointDeductionDialog$$Lambda$1.lambdaFactory$(this));
    }

    void _lambda$initView$0(View view) {
        dismiss();
    }
}
