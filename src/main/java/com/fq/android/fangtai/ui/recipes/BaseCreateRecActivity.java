/*
 * Base activity for recipe screens that carries an ACTIVITY_TYPE mode from one screen to the next.
 * initDeviceData reads the mode from the launching intent, defaulting to 0, and treats 0 as create
 * mode. startActivity and backActivity put the same value on each outgoing intent and play a
 * forward or backward slide.
 */
package com.fq.android.fangtai.ui.recipes;

import android.content.Intent;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;

public class BaseCreateRecActivity extends BaseActivity {

    protected  boolean isCreate = false;
    /**是否跳转页面
     *
     * */
    private boolean clickStartActivity = false;
    protected int modeType;


    @Override
    protected int initContentView() {
        return 0;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // A launch without the extra gives 0 and so counts as create mode. For example, an
        // ACTIVITY_TYPE of 2 gives modeType 2 and isCreate false.
        modeType = getIntent().getIntExtra("ACTIVITY_TYPE",0);
        isCreate = (modeType== 0);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        if (isCreate) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        // Each forward start made through this activity passes modeType on, so the next screen
        // reaches the same isCreate result.
        intent.putExtra("ACTIVITY_TYPE",modeType);
        super.startActivity(intent);
        overridePendingTransition(R.anim.act_move_in_right, R.anim.act_move_out_left);
    }

    public void backActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("ACTIVITY_TYPE",modeType);
        backActivity(intent);
        }

    /**
     * Starts the intent exactly as given, without adding ACTIVITY_TYPE, and plays the reverse
     * slide. The Class overload adds the mode before calling this.
     */
    public void backActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.act_back_in_left, R.anim.act_backe_out_right);
    }
}
