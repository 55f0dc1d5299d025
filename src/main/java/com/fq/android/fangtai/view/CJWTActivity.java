/*
 * The two CJWTFragment instances are made once with the activity, and only their load type tells
 * them apart. The tab listener swaps one or the other into cjwt_content_fl, and initData puts the
 * points page there first.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.frgmt.CJWTFragment;

/**
 * 常见问题: the points description and the membership description pages (CJWTFragment), one per tab.
 */
public class CJWTActivity extends BaseActivity {

    private final CJWTFragment jfsmFragment = new CJWTFragment();
    private final CJWTFragment hysmFragment = new CJWTFragment();

    @Override
    protected int initContentView() {
        return R.layout.activity_cjwt_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("常见问题");
        Button back = (Button) findViewById(R.id.top_back_btn);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The load types are set before any replaceViewFragment call shows the fragments.
        jfsmFragment.setLoadType(CJWTFragment.TYPE_JFSM);
        hysmFragment.setLoadType(CJWTFragment.TYPE_HYSM);
        ((RadioGroup) findViewById(R.id.cjwt_tab_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the membership tab picks hysmFragment; any other checked id, including the
                // points tab, shows jfsmFragment.
                replaceViewFragment(checkedId == R.id.cjwt_hysm_rb ? hysmFragment : jfsmFragment, null, R.id.cjwt_content_fl);
            }
        });
    }

    @Override
    protected void initData() {
        replaceViewFragment(jfsmFragment, null, R.id.cjwt_content_fl);
    }
}
