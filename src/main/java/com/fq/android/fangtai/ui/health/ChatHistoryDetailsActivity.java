/*
 * Shows a closed consultation read-only. The locally stored QuestionDetail is drawn at once, then
 * the server's detail is fetched, merged in, saved and drawn again. show is the single render step
 * and clears and refills the adapter, so it can run twice. The advice bar appears only when advice
 * with a possible disease exists, and tapping it opens the advice screen for the same problem id.
 */
package com.fq.android.fangtai.ui.health;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.ui.health.adapter.ChatAdapter;
import com.fq.android.fangtai.ui.health.bean.ChatConstants;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.bean.DoctorAndUserHandler;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.Content;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.ui.health.db.response.QuestionDetailResponse;
import com.fq.android.fangtai.ui.health.utils.ChatUtils;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBarGreat;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已结束的问诊记录（只读）：本地保存的对话，没有时从服务器取；有医嘱时可查看医嘱。
 * Extra "problem_id" (int).
 */
public class ChatHistoryDetailsActivity extends BaseActivity {
    TitleBarGreat chatTitleBar;
    EasyRecyclerView chatList;
    TextView madvices;
    LinearLayout layoutOfChatBottom;
    private ChatAdapter chatAdapter;
    private QuestionDetail questionDetail;

    @Override
    protected int initContentView() {
        return R.layout.activity_chat_history_details;
    }

    @Override
    protected void initView() {
        chatTitleBar.getCenterText().setText(R.string.health_history_title);
        chatAdapter = new ChatAdapter(this, new Handler());
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatList.setAdapter(chatAdapter);
        int problemId = getIntent().getIntExtra("problem_id", 0);
        questionDetail = HealthDbHelper.getQuestionByProblem_id(problemId);
        // A missing row, or one with id 0, is replaced by an empty record for the requested id.
        // show then finds no messages, and load still asks the server for that id.
        if (questionDetail == null || questionDetail.getProblem_id() == 0) {
            questionDetail = new QuestionDetail(problemId);
        }
        // Local data is drawn first; the server refresh then calls show again.
        show();
        load();
    }

    @Override
    protected void initData() {
    }

    private void show() {
        if (questionDetail.getDetail() != null && questionDetail.getDetail().getDoctor() != null) {
            // The doctor's picture goes to the shared handler before the messages are drawn.
            DoctorAndUserHandler.getInstance().setDoctorHandler(questionDetail.getDetail().getDoctor().getImage());
        }
        // Cleared first so that the second call after load does not duplicate messages.
        chatAdapter.clear();
        if (questionDetail.getMessage_info() != null) {
            chatAdapter.addAll(questionDetail.getMessage_info());
        }
        // Scrolls to the last message; with an empty list 0 - 1 gives -1, which is clamped to 0.
        chatList.scrollToPosition(Math.max(chatAdapter.getCount() - 1, 0));
        boolean hasAdvice = questionDetail.getAdvice() != null && questionDetail.getAdvice().getPossibleDisease() != null;
        layoutOfChatBottom.setVisibility(hasAdvice ? View.VISIBLE : View.GONE);
    }

    /**
     * The problem from the server, kept as a closed problem: its doctor and advice, and its messages
     * when none are stored here.
     */
    private void load() {
        CoreHttpApi.getQuestionDetail(getAccount(), String.valueOf(questionDetail.getProblem_id()), new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                QuestionDetailResponse result = new Gson().fromJson(response, QuestionDetailResponse.class);
                // The reply is ignored when the screen is closing or the body has no problem
                // detail.
                if (isFinishing() || result == null || result.getProblem_detail() == null) {
                    return;
                }
                // Messages stored here are kept; server content is converted only when there are
                // none.
                if (questionDetail.getMessage_info() == null || questionDetail.getMessage_info().isEmpty()) {
                    List<ChatMessageInfo> messages = new ArrayList<>();
                    if (result.getProblem_detail().getContent() != null) {
                        for (Content content : result.getProblem_detail().getContent()) {
                            messages.add(ChatUtils.getMessageInfoFromDateUtil(content));
                        }
                    }
                    questionDetail.setMessage_info(messages);
                }
                questionDetail.setDetail(result.getProblem_detail());
                questionDetail.setAdvice(result.getAdvice_detail());
                // Marked closed and saved, so the next visit can draw from the local copy.
                questionDetail.setState(ChatConstants.CHAT_CLOSE_PROBLEM);
                HealthDbHelper.installQuestion(questionDetail);
                show();
            }
        });
    }

    void onViewClicked() {
        Intent intent = new Intent(this, HealthAdviceActivity.class);
        // Hands the same problem id to the advice screen.
        intent.putExtra("problem_id", questionDetail.getProblem_id());
        startActivity(intent);
    }
}
