/*
 * Hosts the password recovery flow. onCreate sets the layout and injects the annotated views and
 * click handler with xUtils. It then adds the activity to the application's activity list and
 * styles the header. On a fresh start it places the first recovery step fragment in find_pwd_main.
 * The back button closes the screen.
 */
package com.fq.android.fangtai.view;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.frgmt.FindBackPwd1Fragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 找回密码界面
 */
public class FindBackPwdActivity extends BaseFragmentActivity {

    @ViewInject(R.id.top_title_tv)
    private TextView top_title_tv;
    /**
     * 左侧返回按钮
     */
    @ViewInject(R.id.top_back_btn)
    private Button top_back_btn;

    @ViewInject(R.id.top_bg_iv)
    private ImageView top_bg_iv;

    /**
     * Set here at construction and again in onCreate; both assignments refer to this activity.
     */
    private Context mContext = this;

    private FindBackPwd1Fragment findBackPwd1Fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_back_pwd);
        // Injection runs after setContentView so the annotated ids can be found in the inflated
        // layout.
        ViewUtils.inject(this);
        mContext = this;
        MyApplication.getInstance().addActivity(this);

        init();

        // After a restore, the fragment manager brings back the earlier fragment, so adding it
        // again would stack a second copy; findBackPwd1Fragment then stays null.
        if (savedInstanceState == null) {
            setDefaultFragment();
        }
    }

    /**
     * 显示找回密码的第一个页面
     */
    private void setDefaultFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        findBackPwd1Fragment = new FindBackPwd1Fragment();
        transaction.add(R.id.find_pwd_main, findBackPwd1Fragment);
        transaction.commit();
    }

    /**
     * xUtils binds this handler during inject; only the back button id is listed, so the default
     * case is not reached through this binding.
     */
    @OnClick({R.id.top_back_btn})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取控件并初始化
     */
    private void init() {
        top_title_tv.setText("密码找回");
        top_back_btn.setVisibility(View.VISIBLE);
        top_title_tv.setTextColor(getResources().getColor(R.color.white));
        top_back_btn.setBackgroundColor(getResources().getColor(R.color.white));
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }
}
