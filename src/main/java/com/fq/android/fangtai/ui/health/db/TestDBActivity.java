/*
 * Debug screen over the problem table: one click handler reads the id box, then finds, saves or
 * deletes through HealthDbHelper and prints the result in resultTxt. Save reads the stored row
 * first, so any field the screen does not overwrite keeps its stored value.
 */
package com.fq.android.fangtai.ui.health.db;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.view.BaseActivity;

/**
 * 问题表的测试页：按问题 id（editText）查、存（提问内容 editText2，状态 editText3）、删。
 * Finding with no id lists the ids of all stored problems.
 */
public class TestDBActivity extends BaseActivity {
    EditText editText;
    EditText editText2;
    EditText editText3;
    Button dbFind;
    Button dbUpdate;
    Button dbClear;
    TextView resultTxt;

    @Override
    protected int initContentView() {
        return R.layout.activity_test_db;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    void onViewClicked(View view) {
        String id = editText.getText().toString().trim();
        // isDigitsOnly is true for an empty string, hence the isEmpty check; a box that is empty
        // or holds non-digits, such as "12a" or "-3", gives id 0.
        int problemId = TextUtils.isDigitsOnly(id) && !id.isEmpty() ? Integer.parseInt(id) : 0;
        if (view == dbFind) {
            // Id 0 means list every stored id, separated by spaces: rows 3 and 7 print "3 7".
            if (problemId == 0) {
                StringBuilder ids = new StringBuilder();
                for (QuestionDetail qd : HealthDbHelper.getQuestionList()) {
                    ids.append(qd.getProblem_id()).append(' ');
                }
                resultTxt.setText(ids.toString().trim());
            } else {
                QuestionDetail qd = HealthDbHelper.getQuestionByProblem_id(problemId);
                resultTxt.setText(qd == null ? "null" : qd.toString());
            }
        } else if (view == dbUpdate) {
            QuestionDetail qd = HealthDbHelper.getQuestionByProblem_id(problemId);
            // With no row, or a row whose id is 0, a fresh QuestionDetail is built under the typed
            // id.
            if (qd == null || qd.getProblem_id() == 0) {
                qd = new QuestionDetail(problemId);
            }
            qd.setAsk_content(editText2.getText().toString());
            // An empty state box keeps the stored state, while the ask content is always
            // overwritten, even with an empty string.
            if (editText3.getText().length() > 0) {
                qd.setState(editText3.getText().toString());
            }
            resultTxt.setText(String.valueOf(HealthDbHelper.installQuestion(qd)));
        } else if (view == dbClear) {
            resultTxt.setText(String.valueOf(HealthDbHelper.deleteQuestionByProblemId(problemId)));
        }
    }
}
