/*
 * Shows a two-button question as a DialogFragment. onCreateView drops the window title, inflates
 * dialog_double_style and fills its four texts from the argument Bundle. Each button gets its own
 * listener object, which calls back into the dialog's package-private onLeftClick or onRightClick.
 * Those two close the dialog and pass the answer on only if setCallBack has given a callback by
 * the time of the tap.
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
 * Question dialog with a title, a text and two buttons. The texts come from the arguments
 * "title_key", "info_key", "left_key" and "right_key"; either button closes the dialog and then
 * calls leftClick or rightClick.
 */
public class DoubleStyleDialog extends DialogFragment {

    /**
     * Receives the answer: each tap runs exactly one of these two, and only after dismiss has been
     * called.
     */
    public interface CallBack {
        void leftClick();

        void rightClick();
    }

    /**
     * Null until setCallBack runs; while null a tap still closes the dialog but reports nothing,
     * and a later setCallBack replaces the earlier one.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown embedded instead of as a dialog, and the
        // title feature has to be requested before the content view is set, so it happens here
        // before inflation.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // attachToRoot is false because the DialogFragment places the returned view itself.
        View view = inflater.inflate(R.layout.dialog_double_style, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // With no arguments an empty Bundle is read, so each getString yields null and the texts
        // show empty instead of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.dialog_double_style_title)).setText(args.getString("title_key"));
        ((TextView) view.findViewById(R.id.dialog_double_style_info)).setText(args.getString("info_key"));
        TextView left = (TextView) view.findViewById(R.id.dialog_double_style_left);
        TextView right = (TextView) view.findViewById(R.id.dialog_double_style_right);
        left.setText(args.getString("left_key"));
        right.setText(args.getString("right_key"));
        // A new listener object per button, each holding a strong reference to this dialog.
        left.setOnClickListener(LeftClickListener.of(this));
        right.setOnClickListener(RightClickListener.of(this));
    }

    /**
     * Package-private so the nested listeners can call it; dismiss runs before the callback, so
     * anything the callback opens comes after this dialog was asked to close.
     */
    void onLeftClick(View view) {
        dismiss();
        if (callBack != null) {
            callBack.leftClick();
        }
    }

    /**
     * Same order as onLeftClick: close first, then report rightClick if a callback is set.
     */
    void onRightClick(View view) {
        dismiss();
        if (callBack != null) {
            callBack.rightClick();
        }
    }

    /**
     * Click listener bound to one DoubleStyleDialog; each click forwards to onLeftClick between
     * the tracing enter and exit calls.
     */
    @NBSInstrumented
    private static final class LeftClickListener implements View.OnClickListener {
        private final DoubleStyleDialog dialog;

        private LeftClickListener(DoubleStyleDialog doubleStyleDialog) {
            this.dialog = doubleStyleDialog;
        }

        private static View.OnClickListener create(DoubleStyleDialog doubleStyleDialog) {
            return new LeftClickListener(doubleStyleDialog);
        }

        /**
         * Builds a fresh listener on each call, so nothing is shared between buttons or dialogs.
         */
        public static View.OnClickListener of(DoubleStyleDialog doubleStyleDialog) {
            return new LeftClickListener(doubleStyleDialog);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            // Placed between the enter and exit calls, so the traced click covers both the dismiss
            // and the callback.
            this.dialog.onLeftClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Click listener bound to one DoubleStyleDialog; each click forwards to onRightClick between
     * the tracing enter and exit calls.
     */
    @NBSInstrumented
    private static final class RightClickListener implements View.OnClickListener {
        private final DoubleStyleDialog dialog;

        private RightClickListener(DoubleStyleDialog doubleStyleDialog) {
            this.dialog = doubleStyleDialog;
        }

        private static View.OnClickListener create(DoubleStyleDialog doubleStyleDialog) {
            return new RightClickListener(doubleStyleDialog);
        }

        public static View.OnClickListener of(DoubleStyleDialog doubleStyleDialog) {
            return new RightClickListener(doubleStyleDialog);
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            VdsAgent.onClick(this, view);
            this.dialog.onRightClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
