/*
 * Shows an audit-failure message from the "info_key" argument with one dismiss control.
 * onCreateView removes the title bar, inflates the layout, and initView fills the text and binds a
 * DismissClickListener. Each click passes through two analytics hooks and then reaches
 * onDismissClick. A CallBack set with setCallBack before the click takes over the close action;
 * without one the dialog dismisses itself.
 */
package com.fq.android.fangtai.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Tells why a recipe did not pass the audit. The reason comes from the argument "info_key"; the
 * close button calls the CallBack, which closes the dialog.
 */
public class RecipeFaidHintDialog extends DialogFragment {

    public interface CallBack {
        void clickButton();
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is embedded instead of shown as a dialog, so the
        // title feature is requested only when a dialog window exists.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_recipe_faid_hint, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Without arguments an empty Bundle stands in, so getString yields null and the text stays
        // blank instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(args.getString("info_key"));
        view.findViewById(R.id.iv_dialog_dismiss).setOnClickListener(DismissClickListener.of(this));
    }

    /**
     * With a callback set, dismiss is not called here; closing is left to the callback.
     */
    void onDismissClick(View view) {
        if (callBack != null) {
            callBack.clickButton();
        } else {
            dismiss();
        }
    }

    /**
     * Click listener bound to one RecipeFaidHintDialog. It forwards every click to onDismissClick
     * and keeps a reference to the dialog while attached.
     */
    @NBSInstrumented
    private static final class DismissClickListener implements View.OnClickListener {
        private final RecipeFaidHintDialog dialog;

        private DismissClickListener(RecipeFaidHintDialog recipeFaidHintDialog) {
            this.dialog = recipeFaidHintDialog;
        }

        /**
         * create and of build the same listener.
         */
        private static View.OnClickListener create(RecipeFaidHintDialog recipeFaidHintDialog) {
            return new DismissClickListener(recipeFaidHintDialog);
        }

        public static View.OnClickListener of(RecipeFaidHintDialog recipeFaidHintDialog) {
            return new DismissClickListener(recipeFaidHintDialog);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // The enter and exit hooks bracket the forwarded call, so the tracing covers the
            // dialog's own handling.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.dialog.onDismissClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
