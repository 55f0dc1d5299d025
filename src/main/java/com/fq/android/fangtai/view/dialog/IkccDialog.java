/*
 * Non-cancelable tip dialog built from ikcc_dialog_tips. The constructor inflates the layout and
 * keeps its title, four content lines and button. showDialogWithTips attaches the caller's button
 * handler and shows the dialog.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 信息提示标签
 */
public class IkccDialog extends Dialog {


    private View mTextLayout;
    private TextView mTextTitle;
    private TextView mTextContent1;
    private TextView mTextContent2;
    private TextView mTextContent3;
    private TextView mTextContent4;
    private TextView ikccBt;

    public IkccDialog(Context context) {
        super(context, R.style.noTitleDialogStyle);
        setCustomDialog();
        // With cancel disabled, the back key does not close the dialog, so the handler passed to
        // showDialogWithTips has to dismiss it.
        setCancelable(false);
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.ikcc_dialog_tips,null);

        //弹窗布局
        mTextLayout = mView.findViewById(R.id.view_dialog_text_layout);
        //弹窗标题
        mTextTitle = (TextView) mView.findViewById(R.id.view_dialog_text_title);
        //弹窗内容1
        mTextContent1 = (TextView) mView.findViewById(R.id.view_dialog_text_content1);
        //弹窗内容2
        mTextContent2 = (TextView) mView.findViewById(R.id.view_dialog_text_content2);
        //弹窗内容3
        mTextContent3 = (TextView) mView.findViewById(R.id.view_dialog_text_content3);
        //弹窗内容4
        mTextContent4 = (TextView) mView.findViewById(R.id.view_dialog_text_content4);
        //弹窗按钮
        ikccBt = (TextView) mView.findViewById(R.id.view_dialog_tips_button);

        super.setContentView(mView);

    }


    public void showDialogWithTips(View.OnClickListener onClickListener){

        // Replaces any handler from an earlier call, since setOnClickListener keeps only one.
        ikccBt.setOnClickListener(onClickListener);

        // This class extends Dialog, so the check is false and the dialog is shown through
        // VdsAgent.showDialog.
        if (!(this instanceof Dialog)) {
            this.show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }






}
