/*
 * Shows a message passed in the ACTIVITY_TAG string extra under a hint title; the screen loads no
 * data and back simply closes it. If the extra is absent, the text view receives null and shows no
 * text.
 */
package com.fq.android.fangtai.ui.recipes.createrecipes;

import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;

public class CreateRecErrorTipsActivity extends BaseActivity{

    @Bind(R.id.createrec_errortips_text)
    TextView textView;
    @Bind(R.id.createrec_errortips_title)
    TitleBar titleBar;

    @Override
    protected int initContentView() {
        return R.layout.act_createrec_errortips;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        textView.setText(getIntent().getStringExtra("ACTIVITY_TAG"));
        titleBar.getCenterText().setText(getString(R.string.hint));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
