/*
 * Reads the advice saved with one locally stored question, found by the problem_id extra, and
 * fills the four text views with it in initView; nothing is fetched over the network.
 */
package com.fq.android.fangtai.ui.health;

import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.Advice;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBarGreat;

/**
 * 医嘱：可能疾病、就诊建议、建议详情和饮食建议，取自本地保存的问题。Extra "problem_id" (int).
 */
public class HealthAdviceActivity extends BaseActivity {
    TitleBarGreat doctorAdvicesTitlebar;
    TextView possibleProblem;
    TextView doctorAdvices;
    TextView advicesDetils;
    TextView foodAdvices;

    @Override
    protected int initContentView() {
        return R.layout.activity_health_advice;
    }

    @Override
    protected void initView() {
        doctorAdvicesTitlebar.getCenterText().setText(R.string.health_advice_title);
        // A missing extra gives 0. When no question is found, or it has no advice, the text views
        // keep whatever the layout holds.
        QuestionDetail question = HealthDbHelper.getQuestionByProblem_id(getIntent().getIntExtra("problem_id", 0));
        Advice advice = question == null ? null : question.getAdvice();
        if (advice != null) {
            possibleProblem.setText(advice.getPossibleDisease());
            doctorAdvices.setText(advice.getDoctorAdvice());
            advicesDetils.setText(advice.getAdviceDetail());
            foodAdvices.setText(advice.getDietAdvice());
        }
    }

    @Override
    protected void initData() {
    }
}
