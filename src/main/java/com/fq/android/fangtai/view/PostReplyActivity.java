/*
 * Sends one answer to a question and listens on EventBus from initView until onDestroy. Sending
 * needs non-empty text and a non-empty user id from MIntentUtil.getUserIdOrOnLogin. The button is
 * disabled while the request is out. A success reply for "menu_answer_create_key" closes the
 * screen, and an error reply for that key re-enables the button.
 */
package com.fq.android.fangtai.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;

import de.greenrobot.event.EventBus;

/**
 * Answers a question of a recipe (MIntentUtil.openPostReplyActivity: recipe id in "refid_key",
 * the question's id in "parentid_key"). Sent through CoreHttpApi.requestAnswerCreate, which
 * answers under "menu_answer_create_key"; the screen then closes with RESULT_OK.
 */
public class PostReplyActivity extends BaseActivity {

    private String mRefId;
    private String mParentId;
    private EditText mContentEt;
    private View mSendBtn;

    @Override
    protected int initContentView() {
        return R.layout.activity_post_reply;
    }

    @Override
    protected void initView() {
        mRefId = getIntent().getStringExtra("refid_key");
        mParentId = getIntent().getStringExtra("parentid_key");
        mContentEt = (EditText) findViewById(R.id.post_reply_content_et);
        mSendBtn = findViewById(R.id.post_reply_send_btn);
        findViewById(R.id.post_reply_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mContentEt.getText().toString().trim();
                // Trimming first means input made only of blanks is rejected with the prompt and
                // nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    ToolsHelper.showInfo(PostReplyActivity.this, "请输入回答");
                    return;
                }
                // An empty user id stops here, before the button is disabled, so the screen stays
                // usable for a later tap.
                if (TextUtils.isEmpty(MIntentUtil.getUserIdOrOnLogin(PostReplyActivity.this))) {
                    return;
                }
                mSendBtn.setEnabled(false);
                // A missing parent id goes out as an empty string rather than null.
                CoreHttpApi.requestAnswerCreate(content, mParentId == null ? "" : mParentId, mRefId, MIntentUtil.getUserId());
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        // Replies to other requests on the shared bus are ignored; RESULT_OK is set before
        // finishing so the caller can react.
        if (result != null && "menu_answer_create_key".equals(result.getApiNo())) {
            ToolsHelper.showInfo(this, "回答成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        // Only this request's failure re-enables the button; the entered text is kept.
        if (result != null && "menu_answer_create_key".equals(result.getApiNo())) {
            mSendBtn.setEnabled(true);
        }
    }
}
