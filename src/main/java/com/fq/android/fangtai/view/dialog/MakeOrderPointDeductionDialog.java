/*
 * Inflates a fixed layout and fills its text with the point limit read from the fragment
 * arguments. The OK button goes through a static traced listener class back to onOkClick, which
 * dismisses the dialog. Unlike the other dialogs here that call getDialog(), this one never
 * requests a window without a title.
 */
package com.fq.android.fangtai.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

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
        // Missing arguments give 0, and a bundle without the key also gives 0, because
        // Bundle.getLong defaults to 0.
        long useMaxPoint = getArguments() == null ? 0 : getArguments().getLong("order_point_deduction_key");
        TextView pointTv = (TextView) view.findViewById(R.id.make_order_point_deduction_tv);
        // The long is joined in as plain decimal digits, so a limit of 120 shows as the digits 120
        // between the fixed text parts.
        pointTv.setText("本单最多可使用 " + useMaxPoint + " 积分抵扣");
        view.findViewById(R.id.make_order_point_deduction_ok_bt)
                .setOnClickListener(OkClickListener.of(this));
    }

    /**
     * The view argument is not used; the button only closes the dialog.
     */
    void onOkClick(View view) {
        dismiss();
    }

    /**
     * Click listener that forwards to the dialog's onOkClick between the trace enter and exit
     * calls.
     */
    @NBSInstrumented
    private static final class OkClickListener implements View.OnClickListener {
        /**
         * Holds a strong reference to the dialog for as long as the listener stays attached to the
         * button.
         */
        private final MakeOrderPointDeductionDialog dialog;

        private OkClickListener(MakeOrderPointDeductionDialog makeOrderPointDeductionDialog) {
            this.dialog = makeOrderPointDeductionDialog;
        }

        private static View.OnClickListener create(MakeOrderPointDeductionDialog makeOrderPointDeductionDialog) {
            return new OkClickListener(makeOrderPointDeductionDialog);
        }

        /**
         * Each call returns a new listener bound to the given dialog. The private create builds the same
         * thing.
         */
        public static View.OnClickListener of(MakeOrderPointDeductionDialog makeOrderPointDeductionDialog) {
            return new OkClickListener(makeOrderPointDeductionDialog);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Enter comes before the forwarded call and exit after it, so the traced click spans
            // the dismiss; exit must stay last.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.dialog.onOkClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
