/*
 * Drives a voice-recording dialog that swaps four views to show a level meter, a countdown number
 * or a status icon. showRecordingDialog must run first, because every other method checks that the
 * dialog exists and is showing before it touches any view; after dimissDialog, calls only log. Two
 * fields carry state between calls. The last countdown value makes recording() keep showing the
 * countdown instead of the meter. The cancel flag stops countdown updates while the cancel icon is
 * shown. reset clears both and is called by tooShort, tooLong and dimissDialog.
 */
package com.fq.android.fangtai.ui.health.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LogHelper;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 用于显示Dialog
 */
@SuppressLint("InflateParams")
public class DialogManager {
    private Context mContext;


    private Dialog mDialog;

    private ImageView mIcon;
    private ImageView mVoice;
    private ImageView mCDown;
    private TextView mCountdown;

    /**
     * Set by wantToCancel and cleared by recording or reset; while true, countdown stores its
     * value but leaves the cancel icon on screen.
     */
    private boolean isWantToCancel =false;
    /**
     * Last value passed to countdown; zero means no countdown is active, so recording shows the
     * level meter.
     */
    private int coutdown=0;


    public DialogManager(Context context) {
        mContext = context;
    }

    public void showRecordingDialog() {
        // Each call builds a new Dialog and assigns it to mDialog, so the view fields below always
        // refer to the most recent one.
        mDialog = new Dialog(mContext, R.style.Theme_audioDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_voice_dialog_manager, null);
        mDialog.setContentView(view);
        mIcon = (ImageView) mDialog.findViewById(R.id.dialog_icon);
        mVoice = (ImageView) mDialog.findViewById(R.id.dialog_voice);
        mCDown  = (ImageView)mDialog.findViewById(R.id.dialog_countdown);
        mCountdown = (TextView)mDialog.findViewById(R.id.countdown);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is made square with each side half the screen width, e.g. 540 by 540 on a
        // 1080-pixel-wide screen.
        int width = ScreenUtil.getScreenWidth(mContext)/2;
        lp.width = width;
        lp.height = width;
        dialogWindow.setAttributes(lp);
        // Back key and outside touches cannot close it, so it goes away only through dimissDialog.
        mDialog.setCancelable(false);
        VdsAgent.showDialog(mDialog);
    }

    public void recording() {
        isWantToCancel =false;
        if (mDialog != null && mDialog.isShowing()&&coutdown==0) {
            LogHelper.i("++++++++++++++++++++++++++录音界面");
            mIcon.setVisibility(View.GONE);
            mVoice.setVisibility(View.VISIBLE);
            mCountdown.setVisibility(View.GONE);
            mCDown.setVisibility(View.GONE);
        }else if(mDialog != null && mDialog.isShowing()){
            countdown(coutdown);
        }
    }

    public void reset() {
        coutdown = 0;
        isWantToCancel =false;
    }
    public void showDate(String d){
        LogHelper.i(d+"===============  countdown ="+coutdown+"is want to cancel = "+isWantToCancel);
    }

    public void wantToCancel() {
        isWantToCancel =true;
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mVoice.setVisibility(View.GONE);
            mCountdown.setVisibility(View.GONE);
            mCDown.setVisibility(View.GONE);
            // Icons are looked up by mipmap name at run time, and getIdentifier returns 0 if no
            // resource has that name.
            int resId =mContext.getResources().getIdentifier("back_to","mipmap",mContext.getPackageName() );
            mIcon.setImageResource(resId);
        }
        showDate("wantToCancel");
    }

    public void tooShort() {
        reset();
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mVoice.setVisibility(View.GONE);
            mCountdown.setVisibility(View.GONE);
            mCDown.setVisibility(View.GONE);
            int  resId = mContext.getResources().getIdentifier("too_short","mipmap",mContext.getPackageName() );
            mIcon.setImageResource(resId);
        }
        showDate("tooShort");
    }
    public void tooLong() {
        reset();
        if (mDialog != null && mDialog.isShowing()) {
            mIcon.setVisibility(View.VISIBLE);
            mVoice.setVisibility(View.GONE);
            mCountdown.setVisibility(View.GONE);
            mCDown.setVisibility(View.GONE);
            int  resId = mContext.getResources().getIdentifier("too_long","mipmap",mContext.getPackageName() );
            mIcon.setImageResource(resId);
        }
        showDate("tooLong");
    }


    public void countdown(int coutdown) {
        // The value is stored even when the view is not updated, so a later recording() call can
        // show it.
        this.coutdown =coutdown;
        if (mDialog != null && mDialog.isShowing()&&!isWantToCancel) {
            mIcon.setVisibility(View.GONE);
            mVoice.setVisibility(View.GONE);
            mCountdown.setVisibility(View.VISIBLE);
            mCDown.setVisibility(View.VISIBLE);
            LogHelper.i("++++++++++++++++++++++++剩余时间："+coutdown);
            mCountdown.setText(String.valueOf(coutdown));

        }
        showDate("countdown");
    }


    public void dimissDialog() {
        reset();
        // mDialog is cleared only when the dialog was showing, and the state is reset either way.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
        showDate("dimissDialog");
    }

    public void updateVoiceLevel(int level) {
        if (mDialog != null && mDialog.isShowing()) {
            int resId =0;
            // Integer levels 1 to 5 pick tb_voice1 to tb_voice5; any other value, such as 0, a
            // negative number or 6 and above, falls through to tb_voice6.
            if(level>=1&&level<2){
                resId = mContext.getResources().getIdentifier("tb_voice1","mipmap",mContext.getPackageName() );
            }else if(level>=2&&level<3){
                resId = mContext.getResources().getIdentifier("tb_voice2","mipmap",mContext.getPackageName() );
            }else if(level>=3&&level<4){
                resId = mContext.getResources().getIdentifier("tb_voice3","mipmap",mContext.getPackageName() );
            }else if(level>=4&&level<5){
                resId = mContext.getResources().getIdentifier("tb_voice4","mipmap",mContext.getPackageName() );
            }else if(level>=5&&level<6){
                resId = mContext.getResources().getIdentifier("tb_voice5","mipmap",mContext.getPackageName() );
            }else{
                resId = mContext.getResources().getIdentifier("tb_voice6","mipmap",mContext.getPackageName() );
            }
            mVoice.setImageResource(resId);
        }
        showDate("updateVoiceLevel");
    }
}
