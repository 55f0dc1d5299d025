package com.fq.android.fangtai.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fq.android.fangtai.R;

/**
 * Question dialog with a title, a text and two buttons. The texts come from the arguments
 * "title_key", "info_key", "left_key" and "right_key"; either button closes the dialog and then
 * calls leftClick or rightClick.
 */
public class DoubleStyleDialog extends DialogFragment {

    public interface CallBack {
        void leftClick();

        void rightClick();
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_double_style, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.dialog_double_style_title)).setText(args.getString("title_key"));
        ((TextView) view.findViewById(R.id.dialog_double_style_info)).setText(args.getString("info_key"));
        TextView left = (TextView) view.findViewById(R.id.dialog_double_style_left);
        TextView right = (TextView) view.findViewById(R.id.dialog_double_style_right);
        left.setText(args.getString("left_key"));
        right.setText(args.getString("right_key"));
        left.setOnClickListener(DoubleStyleDialog$$Lambda$1.lambdaFactory$(this));
        right.setOnClickListener(DoubleStyleDialog$$Lambda$2.lambdaFactory$(this));
    }

    void _lambda$initView$0(View view) {
        dismiss();
        if (callBack != null) {
            callBack.leftClick();
        }
    }

    void _lambda$initView$1(View view) {
        dismiss();
        if (callBack != null) {
            callBack.rightClick();
        }
    }
}
