/*
 * Entry screen for picture-and-text consultation. Tapping the chat-room button opens
 * BaseChatActivity, and a problem_id extra is added only when the most recent locally saved
 * question can still be continued.
 */
package com.fq.android.fangtai.ui.health;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.bean.ChatConstants;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBarGreat;

/**
 * 图文咨询入口：进入咨询室继续最近一个未关闭的问题，没有时开始新问题。
 */
public class HealthConsultationActivity extends BaseActivity {
    TitleBarGreat titleBar;
    TextView chatRoomBtn;

    @Override
    protected int initContentView() {
        return R.layout.activity_health_consultation;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(R.string.health_consultation_title);
        chatRoomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HealthConsultationActivity.this, BaseChatActivity.class);
                QuestionDetail recent = HealthDbHelper.getRecentQuestionDetail();
                // All three checks must pass: a question exists, its problem_id is not 0, and its
                // state is not CHAT_CLOSE_PROBLEM. For example, a recent question in the closed
                // state, or one still at problem_id 0, starts the chat with no extra, which means
                // a new question.
                if (recent != null && recent.getProblem_id() != 0
                        && !ChatConstants.CHAT_CLOSE_PROBLEM.equals(recent.getState())) {
                    intent.putExtra("problem_id", recent.getProblem_id());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
