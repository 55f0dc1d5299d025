/*
 * Shows a one-button hint as a DialogFragment. onCreateView drops the window title, inflates
 * dialog_one_style and fills the title and text from the argument Bundle. The button's
 * ButtonClickListener routes the tap to onButtonClick, which closes the dialog and then calls the
 * CallBack if setCallBack has given one.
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
 * Hint dialog with a title, a text and one button. The texts come from the arguments
 * "title_key" and "info_key"; the button closes the dialog and then calls the CallBack.
 */
public class OneStyleDialog extends DialogFragment {

    public interface CallBack {
        void clickButton();
    }

    /**
     * Null until setCallBack runs; while null the button only closes the dialog.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null when the fragment is embedded; the title feature has to be requested before the
        // content view is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_one_style, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Missing arguments give an empty Bundle, so both texts are set to null and show empty.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.dialog_one_style_title)).setText(args.getString("title_key"));
        ((TextView) view.findViewById(R.id.dialog_one_style_info)).setText(args.getString("info_key"));
        view.findViewById(R.id.dialog_one_style_button).setOnClickListener(ButtonClickListener.of(this));
    }

    /**
     * Package-private so ButtonClickListener can call it; dismiss comes first, so the callback
     * runs after the dialog was asked to close.
     */
    void onButtonClick(View view) {
        dismiss();
        if (callBack != null) {
            callBack.clickButton();
        }
    }

    /**
     * Click listener holding one OneStyleDialog; each click tells VdsAgent of the click and runs
     * onButtonClick between the NBSEventTraceEngine enter and exit calls.
     */
    @NBSInstrumented
    private static final class ButtonClickListener implements View.OnClickListener {
        private final OneStyleDialog dialog;

        private ButtonClickListener(OneStyleDialog dialog) {
            this.dialog = dialog;
        }

        private static View.OnClickListener create(OneStyleDialog dialog) {
            return new ButtonClickListener(dialog);
        }

        /**
         * Returns a new listener on every call.
         */
        public static View.OnClickListener of(OneStyleDialog dialog) {
            return new ButtonClickListener(dialog);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            dialog.onButtonClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
