/*
 * Lets the user score a course from 0 to 10 with a picker and add a text comment, then submits
 * both. initData fills the picker, shows the course details passed in the Intent extras, and
 * requests course details. The top menu button sends the score and comment. Replies come through
 * EventBus while the screen is started, between onStart and onStop. A course_submit reply with
 * status 200 shows a success message, and a course_detail reply is accepted without any action.
 */
package com.fq.android.fangtai.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.helper.ToolsHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestErrorEvent;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.widget.PickerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseEvaluateActivity extends BaseActivity implements View.OnClickListener {
    // 顶部标题栏
    @Bind(R.id.top_title_tv)
    TextView top_title_tv;
    @Bind(R.id.top_back_btn)
    Button top_back_btn;
    @Bind(R.id.top_bg_iv)
    ImageView top_bg_iv;
    @Bind(R.id.top_menu_btn)
    Button top_menu_btn;
    @Bind(R.id.suggest_edt)
    EditText suggest_edt;
    @Bind(R.id.imageview)
    ImageView imageview;
    @Bind(R.id.name_textview)
    TextView name_textview;
    @Bind(R.id.textview2)
    TextView textview2;
    @Bind(R.id.textview4)
    TextView textview4;
    @Bind(R.id.textview5)
    TextView textview5;
    @Bind(R.id.minute_pv)
    PickerView minute_pv;
    /**
     * The last score picked, as the picker's text. It stays empty until onSelect fires, and in
     * that case the empty string is what gets submitted.
     */
    private String Point = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registration lasts from here until onStop, so only a started screen gets the submit reply.
     * The catch absorbs any exception from a repeated register.
     */
    protected void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_course_evaluate;
    }

    @Override
    protected void initData() {
        init_pickdata();
        Intent i = getIntent();
        String Id = i.getStringExtra("Id");
        String Img_Url = i.getStringExtra("Img_Url");
        String Content = i.getStringExtra("Content");
        String Start_Time = i.getStringExtra("Start_Time");
        String DetailAddress = i.getStringExtra("DetailAddress");
        String StoreAddress = i.getStringExtra("StoreAddress");
        // Start_Time comes in as a string extra and is turned into display text by
        // TimeUtil.stampToDate5 before it is shown.
        String time = TimeUtil.stampToDate5(Start_Time);

        ImageLoaderManager.getInstance().displayImage(Img_Url, imageview);
        name_textview.setText(Content);
        textview2.setText(time);
        textview4.setText(DetailAddress);
        textview5.setText(StoreAddress);
        CoreHttpApi.Course_Detail(Id);
    }

    @Override
    protected void initView() {
        init();
        initListener();

    }

    private void init() {
        top_title_tv.setText(getResources().getString(R.string.course_evaluate_title));
        top_menu_btn.setText("提交");
        top_title_tv.setVisibility(View.VISIBLE);
        top_menu_btn.setVisibility(View.VISIBLE);
        top_back_btn.setOnClickListener(this);
        top_menu_btn.setOnClickListener(this);
        top_back_btn.setVisibility(View.VISIBLE);
        top_back_btn.setBackground(null);
        top_bg_iv.setBackgroundColor(getResources().getColor(R.color.top_black));
    }

    private void init_pickdata() {
        List<String> data = new ArrayList<String>();
        // c runs from 0 to 10, so the picker offers eleven strings, "0" through "10".
        for (int c = 0; c < 11; c++) {
            data.add(c + "");
        }
        minute_pv.setData(data);
        minute_pv.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                ToolsHelper.showInfo(CourseEvaluateActivity.this, "选择了 " + text + " 分");
                // Stores the picked text as the score, so a pick of "7" submits "7".
                Point = text;
            }
        });
    }

    private void initListener() {
        top_menu_btn.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;

            case R.id.top_menu_btn:
                String user_id = getAccountsTable().getId();
                // The comment is trimmed, so text with only spaces is sent as an empty string.
                String COMMENTS = VdsAgent.trackEditTextSilent(suggest_edt).toString().trim();
                // The dialog is closed by either onEventMainThread handler. A reply that arrives
                // while the screen is stopped is not delivered, so in that case nothing closes the
                // dialog here.
                LoadingDialog.showDialog(getContext(), "正在提交");
                CoreHttpApi.Submit_CourseEvalue(Point, COMMENTS, "2", "111", user_id);
                break;

            default:
                break;
        }
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
        switch (apiNo) {
            case "course_detail":

                break;
            case "course_submit":
                // status stays 0 if the body is not JSON or has no int status field. Only an
                // explicit 200 shows the success message, and any other outcome shows nothing.
                int status = 0;
                try {
                    JSONObject jO = new JSONObject(result);
                    status = jO.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (status == 200) {
                    ToolsHelper.showInfo(CourseEvaluateActivity.this, "课程评价成功");
                }

                break;
        }
    }

    /**
     * Only closes the submit dialog; Point and the comment text are kept, so the user can tap
     * submit again.
     */
    public void onEventMainThread(HttpRequestErrorEvent event) {
        HttpResult httpResult = event.getResult();
        String apiNo = httpResult.getApiNo();
        String result = httpResult.getResult();
        LoadingDialog.dismissDialog();
    }

}
