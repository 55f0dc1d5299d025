/*
 * Builds one radio button per department from ChooseBeanList, shows the service hours from the
 * server, and on the next tap creates a problem on the server for the chosen department. isQuick,
 * ask and onAsked are the points a subclass overrides: they choose the department list and hours
 * endpoint, the request that is sent, and what happens with the new problem id. Both the hours
 * request and asking need a logged-in user; asking without one opens login instead.
 */
package com.fq.android.fangtai.ui.health;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.ui.health.bean.ChatConstants;
import com.fq.android.fangtai.ui.health.bean.ChooseBean;
import com.fq.android.fangtai.ui.health.bean.ChooseBeanList;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.ui.health.db.dao.UserInfortationDB;
import com.fq.android.fangtai.ui.health.db.request.VipAskProblemRequest;
import com.fq.android.fangtai.ui.health.db.response.AskProblemResponse;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.TitleBarGreat;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

/**
 * 快速咨询：显示服务时间，选一个科室后由服务器建立问题（quick），然后进入聊天继续提问。
 */
public class ChooseOfficeActivity extends BaseActivity {
    TitleBarGreat healthChooseTitlebar;
    RadioGroup selectChoosePart;
    TextView next;
    TextView supportStartTime;
    TextView supportEndTime;
    protected List<ChooseBean> chooseBeans;

    @Override
    protected int initContentView() {
        return R.layout.activity_choose_office;
    }

    /** Quick consulting has its own set of departments. */
    protected boolean isQuick() {
        return true;
    }

    @Override
    protected void initView() {
        healthChooseTitlebar.getCenterText().setText(R.string.health_choose_office_title);
        // The departments depend on isQuick; the list is kept so the checked button can be mapped
        // back to its department.
        chooseBeans = new ChooseBeanList(isQuick()).getChooseBeanList();
        for (int i = 0; i < chooseBeans.size(); i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1, so id - 1 is the list index: the third button has id 3 and maps to
            // chooseBeans.get(2).
            button.setId(i + 1);
            button.setText(chooseBeans.get(i).getName());
            button.setCompoundDrawablesWithIntrinsicBounds(0, chooseBeans.get(i).getIcon(), 0, 0);
            selectChoosePart.addView(button);
        }
    }

    /** The service hours: {"error":0,"startTime":"08:00","endTime":"22:00"}. */
    @Override
    protected void initData() {
        // Without a login no hours are requested, and the labels stay as laid out.
        if (!AccountsUtil.hasLoginFromUserId()) {
            return;
        }
        FotileRequestCallBack callBack = new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                try {
                    JSONObject info = new JSONObject(response);
                    supportStartTime.setText(info.optString("startTime"));
                    supportEndTime.setText(info.optString("endTime"));
                } catch (Exception e) {
                    // A body that is not JSON goes to the base callback's handling.
                    super.onResponse(code, response);
                }
            }
        };
        if (isQuick()) {
            CoreHttpApi.getEmergencyGraphInfo(getAccount(), callBack);
        } else {
            CoreHttpApi.getEmergencyGraphPhoneInfo(getAccount(), callBack);
        }
    }

    void onViewClicked() {
        if (!AccountsUtil.hasLoginFromUserId()) {
            openActivity(LoginActivity.class);
            return;
        }
        int checked = selectChoosePart.getCheckedRadioButtonId();
        // With no button checked the id is -1, which fails the range check and shows the
        // pick-a-department tip.
        if (checked < 1 || checked > chooseBeans.size()) {
            Toast.makeText(this, R.string.health_choose_office_none, Toast.LENGTH_SHORT).show();
            return;
        }
        ask(chooseBeans.get(checked - 1).getClinicNo(), new FotileRequestCallBack() {
            @Override
            public void onResponse(int code, String response) {
                AskProblemResponse result = new Gson().fromJson(response, AskProblemResponse.class);
                if (isFinishing() || result == null) {
                    return;
                }
                // Success needs error 0 and a non-zero problem id; anything else shows the
                // server's message.
                if (result.getError() != null && result.getError() == 0 && result.getProblem_id() != 0) {
                    onAsked(result.getProblem_id());
                } else {
                    Toast.makeText(getContext(), result.getError_msg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A transport failure gets a generic no-connection toast.
                Toast.makeText(getContext(), R.string.NoConnectionError, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void ask(String clinicNo, FotileRequestCallBack callBack) {
        VipAskProblemRequest request = new VipAskProblemRequest();
        // The account string is sent as the integer user id.
        request.setUserId(Integer.valueOf(getAccount()));
        request.setClinicNo(clinicNo);
        CoreHttpApi.getVipAskQuestion(request, callBack);
    }

    /** The quick problem is kept as the recent one and opened in the chat, where the user asks. */
    protected void onAsked(int problemId) {
        QuestionDetail question = new QuestionDetail(problemId);
        // The problem is stored as a quick problem and recorded as the user's recent one before
        // the chat opens, so the chat finds it by id.
        question.setLevel(ChatConstants.QUICK);
        HealthDbHelper.installQuestion(question);
        UserInfortationDB user = HealthDbHelper.getUserInfortationDB();
        user.setRecent_vip_problem_id(String.valueOf(problemId));
        HealthDbHelper.updateUserInfortationDB(user);
        Intent intent = new Intent(this, BaseChatActivity.class);
        intent.putExtra("problem_id", problemId);
        startActivity(intent);
        // Finished so that going back from the chat skips the department picker.
        finish();
    }
}
