package com.fq.android.fangtai.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.BaseTestUserinfo;
import com.fq.android.fangtai.data.DetailTestBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Questionnaire screen that holds 62 answers, submits them with the user id, and returns the user
 * info from the reply to the calling activity.
 */
public class DetailTestActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_menu_btn)
    Button top_menu_btn;
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;

    private String title;

    /**
     * One answer per question. 0 means unanswered, and any other value is sent as that question's
     * score.
     */
    private int Num1 = 0;
    private int Num2 = 0;
    private int Num3 = 0;
    private int Num4 = 0;
    private int Num5 = 0;
    private int Num6 = 0;
    private int Num7 = 0;
    private int Num8 = 0;
    private int Num9 = 0;
    private int Num10 = 0;
    private int Num11 = 0;
    private int Num12 = 0;
    private int Num13 = 0;
    private int Num14 = 0;
    private int Num15 = 0;
    private int Num16 = 0;
    private int Num17 = 0;
    private int Num18 = 0;
    private int Num19 = 0;
    private int Num20 = 0;
    private int Num21 = 0;
    private int Num22 = 0;
    private int Num23 = 0;
    private int Num24 = 0;
    private int Num25 = 0;
    private int Num26 = 0;
    private int Num27 = 0;
    private int Num28 = 0;
    private int Num29 = 0;
    private int Num30 = 0;
    private int Num31 = 0;
    private int Num32 = 0;
    private int Num33 = 0;
    private int Num34 = 0;
    private int Num35 = 0;
    private int Num36 = 0;
    private int Num37 = 0;
    private int Num38 = 0;
    private int Num39 = 0;
    private int Num40 = 0;
    private int Num41 = 0;
    private int Num42 = 0;
    private int Num43 = 0;
    private int Num44 = 0;
    private int Num45 = 0;
    private int Num46 = 0;
    private int Num47 = 0;
    private int Num48 = 0;
    private int Num49 = 0;
    private int Num50 = 0;
    private int Num51 = 0;
    private int Num52 = 0;
    private int Num53 = 0;
    private int Num54 = 0;
    private int Num55 = 0;
    private int Num56 = 0;
    private int Num57 = 0;
    private int Num58 = 0;
    private int Num59 = 0;
    private int Num60 = 0;
    private int Num61 = 0;
    private int Num62 = 0;

    @Override
    protected void initView() {
        // If TITLE is absent, the title view shows empty text.
        title=getIntent().getStringExtra("TITLE");
        top_title_tv.setText(title);
        top_menu_btn.setText("提交");
        top_title_tv.setVisibility(View.VISIBLE);
        top_menu_btn.setVisibility(View.VISIBLE);
        top_back_btn.setOnClickListener(this);
        top_menu_btn.setOnClickListener(this);
        top_back_btn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        try {
            // Registered in onStart and removed in onStop, so HTTP events reach this screen only
            // while it is visible. A reply that arrives while it is stopped is not handled here.
            // Failures are printed rather than thrown, so the screen still starts and stops.
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The tracking call comes first, so the click is recorded before the screen may finish.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.top_menu_btn://提交
                // Submit is allowed only when all 62 answers are non-zero, since 0 is the
                // unanswered state every field starts in. A new question needs a field, a check
                // here and an entry in the list below.
                if(Num1!=0&&Num2!=0&&Num3!=0&&Num4!=0&&Num5!=0&&Num6!=0&&Num7!=0&&Num8!=0&&
                        Num9!=0&&Num10!=0&&Num11!=0&&Num12!=0&&Num13!=0&&Num14!=0&&Num15!=0&&
                        Num16!=0&&Num17!=0&&Num18!=0&&Num19!=0&&Num20!=0&&Num21!=0&&Num22!=0&&
                        Num23!=0&&Num24!=0&&Num25!=0&&Num26!=0&&Num27!=0&&Num28!=0&&Num29!=0&&
                        Num30!=0&&Num31!=0&&Num32!=0&&Num33!=0&&Num34!=0&&Num35!=0&&Num36!=0&&
                        Num37!=0&&Num38!=0&&Num39!=0&&Num40!=0&&Num41!=0&&Num42!=0&&Num43!=0&&
                        Num44!=0&&Num45!=0&&Num46!=0&&Num47!=0&&Num48!=0&&Num49!=0&&Num50!=0&&
                        Num51!=0&&Num52!=0&&Num53!=0&&Num54!=0&&Num55!=0&&Num56!=0&&Num57!=0&&
                        Num58!=0&&Num59!=0&&Num60!=0&&Num61!=0&&Num62!=0){
                    // The dialog stays up until one of the event handlers below dismisses it on a
                    // reply or on an error.
                    LoadingDialog.showDialog(getContext(), "正在提交");
                    String user_id =getAccountsTable().getId();
                    // Scores are sent as strings in question order, Num1 at index 0 through Num62
                    // at index 61, so the list always holds 62 entries.
                    List<String> scores=new ArrayList<>();
                    scores.add(String.valueOf(Num1));
                    scores.add(String.valueOf(Num2));
                    scores.add(String.valueOf(Num3));
                    scores.add(String.valueOf(Num4));
                    scores.add(String.valueOf(Num5));
                    scores.add(String.valueOf(Num6));
                    scores.add(String.valueOf(Num7));
                    scores.add(String.valueOf(Num8));
                    scores.add(String.valueOf(Num9));
                    scores.add(String.valueOf(Num10));
                    scores.add(String.valueOf(Num11));
                    scores.add(String.valueOf(Num12));
                    scores.add(String.valueOf(Num13));
                    scores.add(String.valueOf(Num14));
                    scores.add(String.valueOf(Num15));
                    scores.add(String.valueOf(Num16));
                    scores.add(String.valueOf(Num17));
                    scores.add(String.valueOf(Num18));
                    scores.add(String.valueOf(Num19));
                    scores.add(String.valueOf(Num20));
                    scores.add(String.valueOf(Num21));
                    scores.add(String.valueOf(Num22));
                    scores.add(String.valueOf(Num23));
                    scores.add(String.valueOf(Num24));
                    scores.add(String.valueOf(Num25));
                    scores.add(String.valueOf(Num26));
                    scores.add(String.valueOf(Num27));
                    scores.add(String.valueOf(Num28));
                    scores.add(String.valueOf(Num29));
                    scores.add(String.valueOf(Num30));
                    scores.add(String.valueOf(Num31));
                    scores.add(String.valueOf(Num32));
                    scores.add(String.valueOf(Num33));
                    scores.add(String.valueOf(Num34));
                    scores.add(String.valueOf(Num35));
                    scores.add(String.valueOf(Num36));
                    scores.add(String.valueOf(Num37));
                    scores.add(String.valueOf(Num38));
                    scores.add(String.valueOf(Num39));
                    scores.add(String.valueOf(Num40));
                    scores.add(String.valueOf(Num41));
                    scores.add(String.valueOf(Num42));
                    scores.add(String.valueOf(Num43));
                    scores.add(String.valueOf(Num44));
                    scores.add(String.valueOf(Num45));
                    scores.add(String.valueOf(Num46));
                    scores.add(String.valueOf(Num47));
                    scores.add(String.valueOf(Num48));
                    scores.add(String.valueOf(Num49));
                    scores.add(String.valueOf(Num50));
                    scores.add(String.valueOf(Num51));
                    scores.add(String.valueOf(Num52));
                    scores.add(String.valueOf(Num53));
                    scores.add(String.valueOf(Num54));
                    scores.add(String.valueOf(Num55));
                    scores.add(String.valueOf(Num56));
                    scores.add(String.valueOf(Num57));
                    scores.add(String.valueOf(Num58));
                    scores.add(String.valueOf(Num59));
                    scores.add(String.valueOf(Num60));
                    scores.add(String.valueOf(Num61));
                    scores.add(String.valueOf(Num62));
                    DetailTestBean bean=new DetailTestBean();
                    bean.setUserId(user_id);
                    bean.setScores(scores);
                    CoreHttpApi.submitDetailTest(bean);
                }else{
                    ToolsHelper.showInfo(this, "您还有未答完的题目");
                }
                break;
        }
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This only forwards the change to VdsAgent for tracking.
        VdsAgent.onCheckedChanged(this, group, checkedId);
    }

    @Override
    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        // This runs before the apiNo check, so a reply to any request, not only this one, closes
        // the loading dialog.
        LoadingDialog.dismissDialog();
        if ("submitDetailTest".equals(apiNo)) {
            switch (apiNo) {
                case "submitDetailTest":
                    LoadingDialog.dismissDialog();
                    // The reply body is parsed into BaseTestUserinfo and returned to the caller
                    // under USER_INFO with RESULT_OK. A caller gets no data if the user leaves
                    // with back instead.
                    BaseTestUserinfo baseTestUserinfo = GsonImplHelp.get().toObject(result, BaseTestUserinfo.class);
                    Intent data = new Intent();
                    data.putExtra("USER_INFO", baseTestUserinfo);
                    this.setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }

    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        if ("submitDetailTest".equals(apiNo)) {
            switch (apiNo) {
                case "submitDetailTest":
                    // The error text is shown as received and the screen stays open, so the user
                    // can submit again.
                    ToolsHelper.showInfo(this, result);
                    break;
                default:
                    LoadingDialog.dismissDialog();
                    break;
            }
        }
    }
}
