/*
 * Sends one question and waits for the server's reply on EventBus, registered from initView until
 * onDestroy. The send button is disabled while a request is out, so repeated taps cannot post
 * twice. A success reply for "menu_ask_create_key" finishes the screen; an error reply for the
 * same key enables the button again so the user can retry.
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
 * Asks a question about a recipe (MIntentUtil.openPostAQuestionActivity, recipe id in
 * "refid_key"). The text goes out through CoreHttpApi.requestAnswerCreate with parent "0", which
 * answers under "menu_ask_create_key"; the screen then closes with RESULT_OK.
 */
public class PostAQuestionActivity extends BaseActivity {

    private String mRefId;
    private EditText mContentEt;
    private View mSendBtn;

    @Override
    protected int initContentView() {
        return R.layout.activity_post_a_question;
    }

    @Override
    protected void initView() {
        mRefId = getIntent().getStringExtra("refid_key");
        mContentEt = (EditText) findViewById(R.id.post_question_content_et);
        mSendBtn = findViewById(R.id.post_question_send_btn);
        findViewById(R.id.post_question_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mContentEt.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows the prompt without sending.
                if (TextUtils.isEmpty(content)) {
                    ToolsHelper.showInfo(PostAQuestionActivity.this, "请输入问题");
                    return;
                }
                mSendBtn.setEnabled(false);
                // "0" fills the parent slot that PostReplyActivity fills with a question's id.
                CoreHttpApi.requestAnswerCreate(content, "0", mRefId, MIntentUtil.getUserId());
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
        // Replies to other requests are skipped. setResult comes before finish so the opener
        // receives RESULT_OK.
        if (result != null && "menu_ask_create_key".equals(result.getApiNo())) {
            ToolsHelper.showInfo(this, "提问成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult result = event.getResult();
        // Only a failure of this request re-enables sending; the typed text stays in the field for
        // another try.
        if (result != null && "menu_ask_create_key".equals(result.getApiNo())) {
            mSendBtn.setEnabled(true);
        }
    }
}
