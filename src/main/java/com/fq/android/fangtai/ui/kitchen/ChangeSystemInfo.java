package com.fq.android.fangtai.ui.kitchen;

import android.widget.RadioGroup;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.configure.SystemVariable;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Staff test screen, opened by tapping the virtual kitchen's add-device entry six times as a home
 * manager: picks which servers the app talks to (SystemVariable.TYPE: production, test or
 * pre-release), which CoreUrls and XlinkManage read when they next build an address.
 */
public class ChangeSystemInfo extends BaseActivity {

    TitleBar titleBar;
    RadioGroup typeGroup;

    @Override
    protected int initContentView() {
        return R.layout.act_change_system_info;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        typeGroup = (RadioGroup) findViewById(R.id.system_type_group);
        titleBar.getCenterText().setText(getString(R.string.change_system_info));
        typeGroup.check(SystemVariable.TYPE == 0 ? R.id.system_type_production
                : SystemVariable.TYPE == 1 ? R.id.system_type_test : R.id.system_type_pre);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SystemVariable.TYPE = checkedId == R.id.system_type_production ? 0 : checkedId == R.id.system_type_test ? 1 : 2;
            }
        });
    }

    @Override
    protected void initData() {
    }
}
