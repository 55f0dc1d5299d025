/*
 * Shows a tip dialog with one line of text and three buttons. The caller supplies the button
 * captions and click handlers through showTips. The constructor inflates view_dialog_finish_tips,
 * keeps references to the text view and the three buttons, and turns off cancelling; showTips then
 * fills these views and displays the dialog. The getters return the same views so callers can
 * style them further.
 */
package com.fq.android.fangtai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class MultithreadingFinishDialog extends Dialog {

    // 弹框文字布局
    private View mTextLayout;

    // 内容文字
    private TextView mTextContent;

    // 分线程设置 Top,Mid,Bot 三个可点击按钮
    private TextView mTopButton;
    private TextView mMidButton;
    private TextView mBotButton;

    /**
     * setCancelable(false) stops both the back key and outside touches from dismissing the dialog,
     * so closing it is left to the supplied handlers or an explicit dismiss().
     */
    public MultithreadingFinishDialog(Context context) {
        super(context, R.style.noTitleDialogStyle);
        setCustomDialog();
        // 点击外部不消失
        setCancelable(false);
    }

    /**
     * Must run before showTips or any getter is used, since it assigns every view field.
     */
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_finish_tips,null);
        mTextLayout = mView.findViewById(R.id.view_dialog_text_layout);
        mTextContent = (TextView) mView.findViewById(R.id.view_dialog_text_content);
        mTopButton = (TextView) mView.findViewById(R.id.view_dialog_tips_button_top);
        mMidButton = (TextView) mView.findViewById(R.id.view_dialog_tips_button_mid);
        mBotButton = (TextView) mView.findViewById(R.id.view_dialog_tips_button_bot);
        super.setContentView(mView);
    }

    /**
     * Each call overwrites the text and all three listeners, so one dialog instance can be reused
     * for different tips; passing a null listener leaves that button without a click handler.
     */
    public void showTips(String content,
                         String TopButtom, View.OnClickListener ToponClickListener,
                         String MidButtom, View.OnClickListener MidonClickListener,
                         String BotButtom, View.OnClickListener BotonClickListener){
        // 设置文字
        mTextContent.setText(content);

        mTopButton.setText(TopButtom);
        mTopButton.setOnClickListener(ToponClickListener);
        mMidButton.setText(MidButtom);
        mMidButton.setOnClickListener(MidonClickListener);
        mBotButton.setText(BotButtom);
        mBotButton.setOnClickListener(BotonClickListener);

        // This class extends Dialog, so the else branch runs and the dialog is handed to
        // VdsAgent.showDialog instead of calling show().
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
    }

    /**
     * Returns the live view, so changes made through it stay until the next showTips call
     * overwrites its text.
     */
    public TextView getmTextContent() {
        return mTextContent;
    }

    public TextView getmTopButton() {
        return mTopButton;
    }

    public TextView getmMidButton() {
        return mMidButton;
    }

    public TextView getmBotButton() {
        return mBotButton;
    }
}
